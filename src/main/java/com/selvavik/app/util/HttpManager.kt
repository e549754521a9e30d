package com.selvavik.app.util

import android.content.Context
import com.selvavik.app.manager.RetrofitManager
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Downloads a file (the voice messages) to a local path once, through the app's HTTP client, so it
 * reaches the same server as the API calls.
 */
class HttpManager private constructor(val context: Context?) {

    companion object {
        @JvmStatic
        fun getInstance(context: Context?) = HttpManager(context?.applicationContext)
    }

    fun downLoadFile(fileName: String, url: String, localPath: String) {
        val file = File(localPath)
        if (url.isEmpty() || file.exists()) return
        val request = Request.Builder().url(url).build()
        RetrofitManager.instance.okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    if (!it.isSuccessful) return
                    file.parentFile?.mkdirs()
                    val part = File(file.parentFile, "$fileName.part")
                    it.body?.byteStream()?.use { input -> part.outputStream().use { out -> input.copyTo(out) } }
                    part.renameTo(file)
                }
            }
        })
    }
}
