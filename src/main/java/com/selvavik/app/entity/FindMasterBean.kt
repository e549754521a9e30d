/*
 * Maps capitalized JSON keys to a prompt and a product list through Gson's SerializedName, with
 * every property nullable and null until set.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class FindMasterBean {

    @SerializedName("Prompt") var prompt: String? = null

    /**
     * Holds DataBean items directly, skipping ProductBean's title and data grouping.
     */
    @SerializedName("ProductList") var productList: ArrayList<ProductBean.DataBean>? = null

    class ProductBean {

        var title: String? = null
        var data: List<DataBean>? = null

        class DataBean {

            @SerializedName("DPID") var dpid: String? = null
            @SerializedName("DPName") var dpName: String? = null
            @SerializedName("Summary") var summary: String? = null

        }
    }
}
