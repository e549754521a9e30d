package com.selvavik.app.util.download.manager

import android.content.Context
import com.blankj.utilcode.util.ThreadUtils
import com.selvavik.app.manager.RetrofitManager
import okhttp3.Request
import java.io.File

/**
 * 下载一个文件到应用的下载目录，结果在主线程回调
 */
class AndroidDownloadManager(private val context: Context, private val url: String) {

    private var listener: AndroidDownloadManagerListener? = null

    fun setListener(listener: AndroidDownloadManagerListener): AndroidDownloadManager {
        this.listener = listener
        return this
    }

    /**
     * Blocks until the file is written, so callers run it off the main thread.
     */
    fun download() {
        ThreadUtils.runOnUiThread { listener?.onPrepare() }
        try {
            val dir = context.getExternalFilesDir("download") ?: context.filesDir
            val file = File(dir, url.substringAfterLast("/").substringBefore("?").ifEmpty { "${System.currentTimeMillis()}" })
            RetrofitManager.instance.okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code}")
                response.body!!.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            }
            ThreadUtils.runOnUiThread { listener?.onSuccess(file.absolutePath) }
        } catch (e: Exception) {
            ThreadUtils.runOnUiThread { listener?.onFailed(e) }
        }
    }
}
