/*
 * Wraps topic-related calls on apiService. Each suspend method hands its parameter map to one
 * endpoint inside safeApiCall and returns the nullable BaseBean that the call yields. The class
 * declares no fields of its own, so the methods can be called in any order.
 */
package com.selvavik.app.mvvm.repository

import com.selvavik.app.bean.BaseBean
import com.selvavik.app.entity.EmptyBean
import com.selvavik.app.entity.TagListBean
import com.selvavik.app.entity.TopicListBean
import com.selvavik.app.ext.apiService
import com.selvavik.app.ext.toReqBody

/**
 * 描述　: 話題 Repository
 */
class TopicRepository : BaseRepository() {

    /**
     * 話題回復列表
     */
    suspend fun getTopicReplyList(map: Map<String, String>): BaseBean<TopicListBean>? {
        // Callers must handle a null result as well as the wrapped bean, since the declared return
        // type allows null.
        return safeApiCall { apiService.getTopicReplyList(map) }
    }

    /**
     * 獲取話題標簽列表
     */
    suspend fun getTagList(map: Map<String, String>): BaseBean<TagListBean>? {
        return safeApiCall { apiService.getTagList(map) }
    }

    /**
     * 個人發起話題較多人排序
     */
    suspend fun getUserTopicOrderList(map: Map<String, String>): BaseBean<TopicListBean>? {
        return safeApiCall { apiService.getUserTopicOrderList(map) }
    }

    /**
     * 個人查看話題排序列表
     */
    suspend fun getUserLookOrderList(map: Map<String, String>): BaseBean<TopicListBean>? {
        return safeApiCall { apiService.getUserLookOrderList(map) }
    }

    /**
     * 會員發起話題
     */
    suspend fun startTopicReply(map: Map<String, String>): BaseBean<EmptyBean>? {
        // Only this call converts the map with toReqBody before sending it; the four list calls
        // pass the map unchanged.
        return safeApiCall { apiService.startTopicReply(map.toReqBody()) }
    }

}
