/*
 * Holds nullable string counts, banner items and an alert text.
 */
package com.selvavik.app.entity

class QuesTopBean {

    var pcount:String? = null
    var qcount:String? = null
    var banner:ArrayList<BannerItemBean>? = null
    var zcount:String? = null
    var alert:String? = null
}
