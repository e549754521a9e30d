package com.selvavik.app.entity

/**
 * 大佬列表，分页数据
 */
data class MaterListBean (
        val pages: Int,
        val list: MutableList<MasterItemBean>,
        val picture: String,
        var info: InfoEntity,
        var bbsChooseMaster: MutableList<BbsChooseMasterBean>? = null
)
