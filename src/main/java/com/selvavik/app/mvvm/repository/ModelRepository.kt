/*
 * Reads and submits order data through apiService inside the inherited safeApiCall. The read sends
 * the map directly, while the submit converts it with toReqBody and returns only an EmptyBean
 * payload.
 */
package com.selvavik.app.mvvm.repository

import com.selvavik.app.bean.BaseBean
import com.selvavik.app.entity.EmptyBean
import com.selvavik.app.entity.OrderInfoBean
import com.selvavik.app.ext.apiService
import com.selvavik.app.ext.toReqBody

class ModelRepository : BaseRepository() {
    suspend fun getOrderDataInfo(map: MutableMap<String, String>): BaseBean<OrderInfoBean>? = safeApiCall { apiService.getOrderDataInfo(map) }
    suspend fun postOrderDataInfo(map: MutableMap<String, String>): BaseBean<EmptyBean>? = safeApiCall { apiService.postOrderDataInfo(map.toReqBody()) }

}
