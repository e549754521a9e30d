/*
 * Basic user data read from JSON: id, photo link, nickname and a type code, all nullable strings.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class UserInfoBean {
    var UID: String? = null
    @SerializedName("PhotoURL") var photoURL: String? = null
    @SerializedName("NickName") var nickName: String? = null
    @SerializedName("Utype") var utype: String? = null
}
