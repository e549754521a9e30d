/*
 * Four text fields, each non-null and starting as an empty string until assigned.
 */
package com.selvavik.app.entity

class OperateBookPostBean {

    var nid: String = ""
    var action: String = ""
    var nrid: String = ""
    var content: String = ""
}
