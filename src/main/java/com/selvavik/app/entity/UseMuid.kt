/*
 * Holds a user's id, display name and photo link as strings, in a Serializable object that can be
 * written whole.
 */
package com.selvavik.app.entity

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class UseMuid : Serializable {
    var UID: String? = null
    @SerializedName("ByName") var byName: String? = null
    @SerializedName("PhotoURL") var photoURL: String? = null
}
