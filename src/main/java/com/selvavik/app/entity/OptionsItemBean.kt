package com.selvavik.app.entity

class OptionsItemBean {

    var Option: String? = null
    var Right: String? = null
    /**
     * Plain Int flag with 0 as the default, not a Boolean.
     */
    var isCheck: Int = 0
}
