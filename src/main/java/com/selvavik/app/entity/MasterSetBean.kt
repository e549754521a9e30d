/*
 * Holds busy, meet and order flags that Gson reads as nullable strings.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class MasterSetBean {
    @SerializedName("IsBusy") var isBusy: String? = null
    var IsMeet: String? = null
    @SerializedName("IsOrder") var isOrder: String? = null

}
