/*
 * A tag entry whose Name and TID keys map onto name and tid, while QID keeps its key name.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class TagsItemBean {
    /**
     * Name :
     * QID : 1
     * TID : 153
     */
    @SerializedName("Name") var name: String ? = null
    var QID: String ? = null
    @SerializedName("TID") var tid: String ?  = null
}
