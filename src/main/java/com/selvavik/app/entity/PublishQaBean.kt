/*
 * Gson-mapped data for publishing a question: credit, categories and reward options.
 * SerializedName maps capitalised JSON keys to lowercase properties, while Credit and Category
 * keep their field names as keys.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class PublishQaBean {

    var Credit:String? = null

    var Category:List<PBean>? = null

    @SerializedName("RewardList") var rewardList:List<ReBean>? = null

    class PBean{
        @SerializedName("ID") var id:String? = null
        @SerializedName("Name") var name:String? = null
    }

    class ReBean{
        @SerializedName("Credit") var credit:String? = null
        @SerializedName("Explain") var explain:String? = null
    }

}
