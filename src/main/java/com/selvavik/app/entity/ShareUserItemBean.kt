/*
 * Holds one user row of a share list, and every field starts null until Gson fills it.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class ShareUserItemBean {
    @SerializedName("Amount") var amount: String? = null
    @SerializedName("CellPhone") var cellPhone: String? = null
    @SerializedName("CreateTime") var createTime: String? = null
    @SerializedName("NickName") var nickName: String? = null
    @SerializedName("PhotoURL") var photoURL: String? = null
    /**
     * Without an annotation, Gson reads the key spelled exactly UID.
     */
    var UID: String? = null
}
