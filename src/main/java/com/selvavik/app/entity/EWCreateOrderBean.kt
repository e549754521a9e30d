/*
 * Pairs order info with its master item list; both stay null until assigned.
 */
package com.selvavik.app.entity

class EWCreateOrderBean {

    var info: EWCreateOrderInfoBean ?= null
    var list: List<MasterItemBean> ?= null

}
