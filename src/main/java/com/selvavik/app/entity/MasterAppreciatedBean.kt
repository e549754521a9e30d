package com.selvavik.app.entity

/**
 * Balance and AdmireAmount are strings and need parsing before arithmetic.
 */
class MasterAppreciatedBean {

    var ByName: String? = null
    var Balance: String? = null
    var AdmireNum: String? = null
    var AdmireAmount: String? = null
    var PhotoURL: String? = null
}
