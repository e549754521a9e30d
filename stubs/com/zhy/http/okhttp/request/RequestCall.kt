// Stand-in for okhttputils (com.zhy.http.okhttp.request.RequestCall): runs a built GET request on OkHttp
// and hands the result to the callback. Only the members the app calls.
package com.zhy.http.okhttp.request

import android.os.Handler
import android.os.Looper
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.FileCallBack
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class RequestCall internal constructor(private val request: Request) {

    /** Runs the request in the background; the callback is called on the main thread. */
    fun execute(callback: FileCallBack) {
        val main = Handler(Looper.getMainLooper())
        OkHttpUtils.client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { callback.onError(call, e, ID) }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    if (!response.isSuccessful) {
                        throw IOException("HTTP ${response.code} for ${request.url}")
                    }
                    val file = callback.saveFile(response) { progress, total ->
                        main.post { callback.inProgress(progress, total, ID) }
                    }
                    main.post { callback.onResponse(file, ID) }
                } catch (e: Exception) {
                    main.post { callback.onError(call, e, ID) }
                } finally {
                    response.close()
                }
            }
        })
    }

    private companion object {
        const val ID = 0
    }
}
