/*
 * Exposes book, tag and topic-reply endpoints of apiService to callers in coroutines, each routed
 * through safeApiCall so that a failed request returns null. Getters send the parameter map as it
 * is. The two write calls first convert it with toReqBody.
 */
package com.selvavik.app.mvvm.repository

import com.selvavik.app.bean.BaseBean
import com.selvavik.app.entity.BaseListBean
import com.selvavik.app.entity.BookDetailsBean
import com.selvavik.app.entity.BookListBean
import com.selvavik.app.entity.EmptyBean
import com.selvavik.app.entity.QuestionCommentItemBean
import com.selvavik.app.entity.ReviewListBean
import com.selvavik.app.entity.TagListBean
import com.selvavik.app.entity.TermDetailsBean
import com.selvavik.app.entity.TopicListBean
import com.selvavik.app.ext.apiService
import com.selvavik.app.ext.toReqBody

class BookRepository : BaseRepository() {
    //获取书籍列表
    suspend fun getBookList(map: Map<String, String>?): BaseBean<BookListBean>? {
        return safeApiCall { apiService.getBookList(map.orEmpty()) }
    }

    //获取书籍信息
    suspend fun getBookDetails(map: Map<String, String>): BaseBean<BookDetailsBean>? {
        return safeApiCall { apiService.getBookDetails(map) }
    }

    //获取书评列表
    suspend fun getBookEvaluateList(map: Map<String, String>): BaseBean<BaseListBean<QuestionCommentItemBean>>? {
        return safeApiCall { apiService.getBookEvaluateList(map) }
    }

    //操作书籍
    suspend fun operateBook(map: Map<String, String>): BaseBean<EmptyBean>? {
        return safeApiCall { apiService.operateBook(map.toReqBody()) }
    }

    //获取标签列表
    suspend fun getTagList(map: Map<String, String>?): BaseBean<TagListBean>? {
        return safeApiCall { apiService.getTagList(map.orEmpty()) }
    }

    //获取标签信息
    suspend fun getTagDetails(map: Map<String, String>): BaseBean<TermDetailsBean>? {
        return safeApiCall { apiService.getTagDetails(map) }
    }

    //获取标签下的问题
    suspend fun getTagQuestions(map: Map<String, String>): BaseBean<ReviewListBean>? {
        return safeApiCall { apiService.getTagQuestions(map) }
    }

    //收藏标签
    suspend fun setTagCollect(map: Map<String, String>): BaseBean<EmptyBean>? {
        return safeApiCall { apiService.setTagCollect(map.toReqBody()) }
    }

    //获取话题回复列表
    suspend fun getTopicReplyList(map: Map<String, String>?): BaseBean<TopicListBean>? {
        return safeApiCall { apiService.getTopicReplyList(map.orEmpty()) }
    }
}
