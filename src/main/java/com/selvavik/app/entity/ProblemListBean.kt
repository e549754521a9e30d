/*
 * Holds a page count and a nullable list of TieListBean entries.
 */
package com.selvavik.app.entity

class ProblemListBean {

    var pages = 0
    var list:ArrayList<TieListBean>? = null

}
