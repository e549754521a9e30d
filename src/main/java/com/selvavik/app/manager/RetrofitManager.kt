package com.selvavik.app.manager

import com.selvavik.app.MyConstants
import com.selvavik.app.ext.G_TOKEN
import com.selvavik.app.ext.G_UID
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The one Retrofit client of the app. Its server is MyConstants.BASEURL unless the setting
 * `app.base.url` (a system property) names another; then every request of the app, the uploads and
 * downloads on the image hosts included, goes to that server instead, keeping its path and query.
 * The session the login stored goes with each request to the API's own server (not the image and
 * upload hosts) as `ztmuid` and `ztmtoken`, the names the web pages get it under.
 */
class RetrofitManager private constructor() {

    companion object {
        val instance: RetrofitManager by lazy { RetrofitManager() }
    }

    private val serverSetting: String? = System.getProperty("app.base.url")

    val baseUrl: String = serverSetting ?: MyConstants.BASEURL

    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val url = chain.request().url.newBuilder().apply {
                serverSetting?.toHttpUrl()?.let { scheme(it.scheme).host(it.host).port(it.port) }
                if (chain.request().url.host == baseUrl.toHttpUrl().host) {
                    addQueryParameter("ztmuid", G_UID).addQueryParameter("ztmtoken", G_TOKEN)
                }
            }.build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }
        .build()

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    val apiService: ApiService? = retrofit.create(ApiService::class.java)

    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
