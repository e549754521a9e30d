/*
 * Maps the JSON key QA to one nullable string field.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class VipPrice {
    @SerializedName("QA") var qa: String? = null
}
