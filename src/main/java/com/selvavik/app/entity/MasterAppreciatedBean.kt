/*
 * Holds five nullable strings read from capitalised JSON keys, for example AdmireNum into
 * admireNum.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class MasterAppreciatedBean {

    @SerializedName("ByName") var byName: String? = null
    @SerializedName("Balance") var balance: String? = null
    @SerializedName("AdmireNum") var admireNum: String? = null
    @SerializedName("AdmireAmount") var admireAmount: String? = null
    @SerializedName("PhotoURL") var photoURL: String? = null
}
