/*
 * Wraps suspend API calls so that failures come back as a nullable BaseBean instead of
 * propagating. Subclasses pass each request as a lambda and get the server's reply, the server's
 * error payload, or null.
 */
package com.selvavik.app.mvvm.repository

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.selvavik.app.bean.BaseBean
import retrofit2.HttpException
import java.util.concurrent.CancellationException

open class BaseRepository {

    //安全请求(在viewmodel里调用suspend方法时必须在协程作用域内)
    suspend fun <V : Any> safeApiCall(block: suspend () -> BaseBean<V>): BaseBean<V>? {
        // Any exception from the block, except coroutine cancellation, ends as null or a parsed
        // error body, so callers must null-check.
        return try {
            block.invoke()
        } catch (e: HttpException) {
            // For an error HTTP status, the raw error body is read as JSON into a BaseBean, so the
            // caller still sees the server's own error fields. The cast to BaseBean<V> is not
            // checked.
            try {
                val errorBody = e.response()?.errorBody()
                val errorJson = errorBody?.string()
                GsonUtils.fromJson(errorJson, BaseBean::class.java) as BaseBean<V>
            } catch (e2: Exception) {
                try {
                    LogUtils.e("selvavik", "解析出错了：" + e2.message)
                    null
                } catch (e3: Exception) {
                    null
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            try {
                LogUtils.e("selvavik", "解析出错了：" + e.message)
                null
            } catch (e2: Exception) {
                null
            }
        }
    }
}
