/*
 * Holds one page of review items with the page count and five share-order texts, which default to
 * empty.
 */
package com.selvavik.app.entity

class AllShareBean {
    var pages: Int = 0
    var ShareOrderSuccess: String = ""
    var ShareOrderSuccessTwo: String = ""
    var ShareOrderRefuse: String = ""
    var ShareOrderChange: String = ""
    var ShareOrderChangeTwo: String = ""
    var list: List<EWReviewItemBean>? = null
}
