/*
 * Gson maps keys "Option" and "Right" here; isCheck keeps its own spelling and defaults to 0.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class OptionsItemBean {

    @SerializedName("Option") var option: String? = null
    @SerializedName("Right") var right: String? = null
    var isCheck: Int = 0
}
