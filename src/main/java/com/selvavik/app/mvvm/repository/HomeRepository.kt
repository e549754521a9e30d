/*
 * Forwards each request to the matching apiService call, wrapped in safeApiCall, and returns the
 * nullable BaseBean it yields. No method keeps state or depends on another, so callers may invoke
 * them in any order and must handle a null result.
 */
package com.selvavik.app.mvvm.repository

import com.selvavik.app.bean.BaseBean
import com.selvavik.app.entity.AllShareBean
import com.selvavik.app.entity.BaseListBean
import com.selvavik.app.entity.EWHomeDataBean
import com.selvavik.app.entity.HomeDataBean
import com.selvavik.app.entity.ShareDetailBean
import com.selvavik.app.entity.TermItemBean
import com.selvavik.app.entity.TopicTermListBean
import com.selvavik.app.ext.apiService

class HomeRepository : BaseRepository() {

    // 首页数据
    suspend fun getHomeData(map: Map<String, String>): BaseBean<HomeDataBean>? =
        safeApiCall {
            // The query map is passed through as given; this layer adds no keys and checks none.
            apiService.getHomeData(map)
        }

    // 首页条目列表
    suspend fun getHomeTermList(map: Map<String, String>): BaseBean<List<TermItemBean>>? =
        safeApiCall {
            apiService.getHomeTermList(map)
        }

    // 专题条目列表
    suspend fun getSetTopicTermList(map: Map<String, String>): BaseBean<TopicTermListBean>? =
        safeApiCall {
            apiService.getSetTopicTermList(map)
        }

    // 条目分页列表
    suspend fun getTermList(map: Map<String, String>): BaseBean<BaseListBean<TermItemBean>>? =
        safeApiCall {
            // Unlike getHomeTermList, this result wraps the items in BaseListBean rather than a
            // bare List.
            apiService.getTermList(map)
        }

    // EW 首页数据
    suspend fun getEWHomeData(map: Map<String, String>): BaseBean<EWHomeDataBean>? =
        safeApiCall {
            apiService.getEWHomeData(map)
        }

    // 分享家列表数据
    suspend fun getShareListData(map: Map<String, String>): BaseBean<AllShareBean>? =
        safeApiCall {
            apiService.getShareListData(map)
        }

    // 分享家订单数据
    suspend fun getShareOrderData(map: Map<String, String>): BaseBean<ShareDetailBean>? =
        safeApiCall {
            apiService.getShareOrderData(map)
        }
}
