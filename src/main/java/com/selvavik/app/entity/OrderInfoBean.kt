package com.selvavik.app.entity

/**
 * Information form of a shop order (Shop/Orders/orderDataInfo): the fields of one or two tabs.
 */
class OrderInfoBean {
    var did: String? = null
    var prompt: String? = null
    var template_tabs: List<String>? = null
    var template_list: List<OrderInfoBeanChild>? = null
    var template_other_list: List<OrderInfoBeanChild>? = null

    /**
     * One form field; type picks the input ("text", "textarea", ...), field is the submit key.
     */
    class OrderInfoBeanChild {
        var name: String? = null
        var field: String? = null
        var type: String? = null
        var value: String? = null
        var placeholder: String? = null
        var wordLimit: String? = null
    }
}
