/*
 * Holds the user data from a login response as Gson parses it, with the token fields nested in
 * TokenInfoBean.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class LoginBean {

    var UID: String? = null
    var Service: String? = null
    var Credit: String? = null
    var NickName: String? = null
    @SerializedName("CellPhone") var cellPhone: String? = null
    var PhotoURL: String? = null
    var ActiveOrderNumber: String? = null
    var Animal: String? = null
    var Balance: String? = null
    var IsRegister: String? = null

    /**
     * These start at "0", so they still read "0" when the JSON leaves them out, since the class is
     * built through its no-argument constructor.
     */
    var Utype: String? = "0"
    var Status: String? = "0"
    var TotalCredit: String? = "0"
    @SerializedName("UserRank") var userRank: String? = "0"
    var Source: String? = null
    var AddCredit: String? = "0"
    var TokenInfo: TokenInfoBean? = null
    var ChatCode: String? = null

    var App: String? = null
    var openid: String? = null

    /**
     * All token values are strings; expires_time and timestamp fall back to "0" when absent.
     */
    class TokenInfoBean {

        var old_token: String? = null
        var refresh_token: String? = null
        var token: String? = null
        var expires_time: String? = "0"
        var timestamp: String? = "0"
    }

}
