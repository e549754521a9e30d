/*
 * Wraps the login, registration, verification-code, bindWx, area-list and account endpoints of
 * apiService. Each method runs its request inside the inherited safeApiCall and returns a nullable
 * BaseBean, so callers must handle a null result.
 */
package com.selvavik.app.mvvm.repository

import com.selvavik.app.bean.BaseBean
import com.selvavik.app.entity.AreaListBean
import com.selvavik.app.entity.BindWXBean
import com.selvavik.app.entity.EmptyBean
import com.selvavik.app.entity.LoginBean
import com.selvavik.app.entity.VerifyCodeBean
import com.selvavik.app.ext.apiService
import com.selvavik.app.ext.toReqBody

class LoginRepository : BaseRepository() {
    /**
     * The map is passed to apiService as-is, without toReqBody; getAreaData does the same, while
     * every other call here converts the map first.
     */
    suspend fun getVerifyCode(map: Map<String, String>): BaseBean<VerifyCodeBean>? = safeApiCall { apiService.getVerifyCode(map) }
    /**
     * The map is converted with toReqBody before sending; quickLogin, autoLoginRegister and
     * accountLogin all yield a LoginBean payload.
     */
    suspend fun quickLogin(map: Map<String, String>): BaseBean<LoginBean>? = safeApiCall { apiService.quickLogin(map.toReqBody()) }
    suspend fun bindWx(map: Map<String, String>): BaseBean<BindWXBean>? = safeApiCall { apiService.bindWx(map.toReqBody()) }
    suspend fun autoLoginRegister(map: Map<String, String>): BaseBean<LoginBean>? = safeApiCall { apiService.autoLoginRegister(map.toReqBody()) }
    suspend fun accountLogin(map: Map<String, String>): BaseBean<LoginBean>? = safeApiCall { apiService.accountLogin(map.toReqBody()) }
    suspend fun getAreaData(map: Map<String, String>): BaseBean<MutableList<AreaListBean>>? = safeApiCall { apiService.getAreaData(map) }
    /**
     * resetPassword, completeRegister and userAccountOperation carry only an EmptyBean payload.
     */
    suspend fun resetPassword(map: Map<String, String>): BaseBean<EmptyBean>? = safeApiCall { apiService.resetPassword(map.toReqBody()) }
    suspend fun completeRegister(map: Map<String, String>): BaseBean<EmptyBean>? = safeApiCall { apiService.completeRegister(map.toReqBody()) }
    suspend fun userAccountOperation(map: Map<String, String>): BaseBean<EmptyBean>? = safeApiCall { apiService.userAccountOperation(map.toReqBody()) }
}
