/*
 * One page of question results, with the total page and item counts.
 */
package com.selvavik.app.entity

data class QuestionListBean(
        val pages: Int,//总页数
        val list: List<QuestionItemBean>,//一级数据
        val count: Int//总条数
)
