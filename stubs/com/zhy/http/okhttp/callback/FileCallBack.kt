// Stand-in for okhttputils (com.zhy.http.okhttp.callback.FileCallBack): saves a response body as
// destFileDir/destFileName and reports progress, the file or the error. Only the members the app calls.
package com.zhy.http.okhttp.callback

import okhttp3.Call
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

abstract class FileCallBack(private val destFileDir: String, private val destFileName: String) {

    abstract fun onError(call: Call, e: Exception, id: Int)

    abstract fun onResponse(file: File, id: Int)

    /** [progress] runs from 0 to 1; [total] is the body length in bytes, -1 when unknown. */
    open fun inProgress(progress: Float, total: Long, id: Int) {
    }

    internal fun saveFile(response: Response, onProgress: (Float, Long) -> Unit): File {
        val body = response.body ?: throw IOException("empty response body")
        val dir = File(destFileDir)
        if (!dir.exists() && !dir.mkdirs()) {
            throw IOException("cannot create $dir")
        }
        val file = File(dir, destFileName)
        val total = body.contentLength()
        var done = 0L
        var reported = -1
        body.byteStream().use { input ->
            FileOutputStream(file).use { output ->
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer)
                    if (read == -1) break
                    output.write(buffer, 0, read)
                    done += read
                    if (total > 0) {
                        val percent = (done * 100 / total).toInt()
                        if (percent != reported) {
                            reported = percent
                            onProgress(done.toFloat() / total, total)
                        }
                    }
                }
            }
        }
        if (total <= 0) {
            onProgress(1f, done)
        }
        return file
    }
}
