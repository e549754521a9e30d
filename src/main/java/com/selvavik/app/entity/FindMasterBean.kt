package com.selvavik.app.entity

/**
 * ProductList holds DataBean entries directly, without the title grouping that ProductBean adds.
 */
class FindMasterBean {

    var Prompt: String? = null

    var ProductList: ArrayList<ProductBean.DataBean>? = null

    /**
     * Each ProductBean pairs one title with its DataBean entries, and every field may be null.
     */
    class ProductBean {

        var title: String? = null
        var data: List<DataBean>? = null

        class DataBean {

            var DPID: String? = null
            var DPName: String? = null
            var Summary: String? = null

        }
    }
}
