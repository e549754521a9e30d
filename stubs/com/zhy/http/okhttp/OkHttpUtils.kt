// Stand-in for okhttputils (com.zhy.http.okhttp.OkHttpUtils): builds requests that run on OkHttp 4 and report
// back on the main thread. Only the members the app calls.
package com.zhy.http.okhttp

import com.zhy.http.okhttp.builder.GetBuilder
import okhttp3.OkHttpClient

object OkHttpUtils {

    internal val client: OkHttpClient by lazy { OkHttpClient() }

    @JvmStatic
    fun get(): GetBuilder = GetBuilder()
}
