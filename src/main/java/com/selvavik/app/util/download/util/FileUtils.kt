package com.selvavik.app.util.download.util

import android.content.ContentValues
import android.content.Context
import android.provider.MediaStore
import java.io.File

object FileUtils {
    /**
     * 把图片文件存入相册
     */
    @JvmStatic
    fun saveImage(context: Context, file: File) {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/*")
        }
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
        context.contentResolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } }
    }
}
