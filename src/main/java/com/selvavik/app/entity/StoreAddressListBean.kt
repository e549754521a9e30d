package com.selvavik.app.entity

/**
 * The user's delivery addresses (Shop/Users/addressList).
 */
class StoreAddressListBean {
    var list: List<StoreAddressItemBean>? = null

    class StoreAddressItemBean {
        var said: String? = null
        var name: String? = null
        var mobile: String? = null
        var province: String? = null
        var city: String? = null
        var county: String? = null
        var address: String? = null
        /**
         * "1" for the default address.
         */
        var is_default: String? = null
    }
}
