/*
 * Uploads a local file as a multipart request and publishes the outcome on one shared LiveData.
 * Both upload methods build a file part with a timestamp-prefixed name, call
 * apiService.imageUpload, then turn the response into a new ImageModel: parsed size data when the
 * data parses, the raw data string as path when it does not. Observers have to tell the outcome
 * apart by which ImageModel fields are set.
 */
package com.selvavik.app.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.selvavik.app.base.BaseAppViewModel
import com.selvavik.app.entity.ImageSizeBean
import com.selvavik.app.ext.apiService
import com.selvavik.app.ext.launch
import com.selvavik.app.ext.showShortMsg
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class ImageUploadViewModel : BaseAppViewModel() {
    /**
     * Both upload methods post here. Each call that finishes posts one new ImageModel, so a failed
     * upload arrives as an ImageModel whose fields are all null.
     */
    val liveData: MutableLiveData<ImageModel> by lazy {
        MutableLiveData<ImageModel>()
    }

    fun uploadImage(file: File, act: String = "2", type: Int = 1) {
        launch {
            val requestFile1 = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            // The current milliseconds prefix the name, so uploading photo.jpg at 1700000000000
            // sends 1700000000000_photo.jpg, and repeated uploads of one file get different names.
            val imgPart = MultipartBody.Part.createFormData(
                "file",
                "${System.currentTimeMillis()}_${file.name}",
                requestFile1
            )
            val actPart = MultipartBody.Part.createFormData("act", act)
            val typePart = MultipartBody.Part.createFormData("fileType", "$type")
            val result = apiService.imageUpload(file = imgPart, act = actPart, fileType = typePart)
            val image = ImageModel()
            if (result != null) {
                // errcode is compared as a string. Any other code shows errmsg, or an empty
                // message if errmsg is null, and still posts an empty ImageModel.
                if (result.errcode == "200")
                    try {
                        // If parsing data as ImageSizeBean throws, the catch keeps data as a plain
                        // string path along with the requested type.
                        image.image = GsonUtils.fromJson(result.data.toString(), ImageSizeBean::class.java)
                    } catch (e: Exception) {
                        image.path = result.data.toString()
                        image.type = type
                    }
                else {
                    showShortMsg(result.errmsg ?: "")
                }
            } else {
                // path is already null at this point, so a null response is reported the same way
                // as a rejected upload.
                image.path = null
            }
            liveData.value = image
        }
    }

    fun uploadVoice(file: File, fileType: String = "2") {
        launch {
            val requestFile1 = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            val imgPart = MultipartBody.Part.createFormData(
                "file",
                "${System.currentTimeMillis()}_${file.name}",
                requestFile1
            )
            val typePart = MultipartBody.Part.createFormData("fileType", fileType)
            // This call sends only the file part and the fileType part. ImageModel.type stays null
            // in every outcome of uploadVoice.
            val result = apiService.imageUpload(file = imgPart, act = typePart)
            val image = ImageModel()
            if (result != null) {
                if (result.errcode == "200")
                    try {
                        image.image = GsonUtils.fromJson(result.data.toString(), ImageSizeBean::class.java)
                    } catch (e: Exception) {
                        image.path = result.data.toString()
                    }
                else {
                    showShortMsg(result.errmsg ?: "")
                }
            } else {
                image.path = null
            }
            liveData.value = image
        }
    }

    /**
     * image is set when the response data parsed and path when it did not. type is set only by
     * uploadImage's fallback branch.
     */
    class ImageModel {
        var type: Int? = null
        var path: String? = null
        var image: ImageSizeBean? = null
    }
}
