/*
 * Collects the last form fields before the apply request: the payout account name and number,
 * front and back identity photos, and up to four optional extra pictures. Photos are picked with
 * PictureSelector and uploaded through ImageUploadViewModel. The returned paths are joined into
 * the "card" entry of the parameter map received from the previous screen. mCurrentType tells the
 * single upload observer which picture a result belongs to, so uploads run front, then back, then
 * the extras. The final map goes to MineViewModel.applyMasterComeIn, and its observer opens step
 * 4.
 */
package com.selvavik.app.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.tools.PictureFileUtils
import com.tencent.mm.opensdk.utils.Log
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.MasterComeInBean
import com.selvavik.app.ext.getDp
import com.selvavik.app.ext.getScreenWidth
import com.selvavik.app.ext.hideLoading2
import com.selvavik.app.ext.loadRoundFile
import com.selvavik.app.ext.requestWh
import com.selvavik.app.ext.showLoading2
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.startMasterComeInActivity4
import com.selvavik.app.mvvm.vm.ImageUploadViewModel
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.util.GlideEngine
import com.selvavik.app.view.MyImageView
import kotlinx.android.synthetic.main.activity_master_come_in_3.*
import java.io.File

class MasterComeIn3Activity : BaseVmActivity<MineViewModel>() {
    /**
     * Taken from the "BEAN" extra and passed on unchanged to step 4; it stays null when the extra
     * is absent.
     */
    var masterComeInBean: MasterComeInBean? = null

    //id z位代表id正面照片
    private var PHOTO_Z = 0

    //id f位代表id反面照片
    private val PHOTO_F = 1

    //普通照片
    private val PHOTO_NORMAL = 2

    override fun createVm(): MineViewModel = MineViewModel()
    /**
     * Separate from vm; its liveData is observed once in initViews and delivers every upload
     * result, one per uploadImage call.
     */
    private val imageUploadViewModel: ImageUploadViewModel by lazy {
        ImageUploadViewModel()
    }

    override fun initObserver() {
        super.initObserver()
        // Step 4 opens only when the apply result reports applyMasterStatus true. Any result hides
        // the loading dialog, so after a refusal (its message shown by code200) the user can try
        // again.
        vm?.liveData?.observe(this) {
            hideLoading2()
            if (it != null && it.applyMasterStatus == true) {
                startMasterComeInActivity4(this, masterComeInBean)

            }
        }
    }

    override fun fetchData() {
    }

    /**
     * Starts empty and is replaced by the "PARAMS" extra; payname, payaccount and card are added
     * to it before submission.
     */
    var map = hashMapOf<String, String>()
    override fun getLayoutId(): Int = R.layout.activity_master_come_in_3

    private fun initViews() {
        sTitle("星辰问答老师招募")
        val params = intent.getSerializableExtra("PARAMS")
        // Only a map extra replaces the default; an empty one closes the screen at once. A missing
        // or non-map extra leaves the map empty and the screen stays open.
        if (params is HashMap<*, *>) {
            map = params as HashMap<String, String>
            if (map.size == 0) {
                ActivityUtils.finishActivity(this, true)
                return
            }
        }
        val bean = intent.getParcelableExtra<MasterComeInBean?>("BEAN")
        if (bean != null) {
            masterComeInBean = bean
        }

        KeyboardUtils.showSoftInput(ali_name)
        // With images still empty, this shows only the add tile.
        createPhoto()

        id_z_photo.singleClickListener {
            // Exactly one picture, cropped to 158:100, the same ratio createPhoto uses for its
            // tiles (height = width / 1.58).
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(1)
                .isWeChatStyle(true)
                .isPreviewImage(true)
                .isCamera(true)
                .isEnableCrop(true)
                .isCompress(true)
                .withAspectRatio(158, 100)
                .minimumCompressSize(1)
                .isPageStrategy(false)
                .queryMaxFileSize(5f)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: List<LocalMedia>) {
                        // With cropping enabled, cutPath is preferred and compressPath is the
                        // fallback. The path is kept only locally until submission.
                        if (result.size != 1) {
                            return
                        }
                        result[0]?.let {
                            val path = if (!TextUtils.isEmpty(it.cutPath)) it.cutPath else it.compressPath
                            id_z_photo.loadRoundFile(path ?: "")
                            localIdPhotoZ = path
                        }
                    }

                    override fun onCancel() {
                    }
                })

        }
        id_f_photo.singleClickListener {
            // Same picker settings as the front photo; the result goes to localIdPhotoF instead.
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(1)
                .isWeChatStyle(true)
                .isPreviewImage(true)
                .isCamera(true)
                .isEnableCrop(true)
                .isCompress(true)
                .withAspectRatio(158, 100)
                .minimumCompressSize(1)
                .isPageStrategy(false)
                .queryMaxFileSize(5f)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: List<LocalMedia>) {
                        if (result.size != 1) {
                            return
                        }
                        result[0]?.let {
                            val path = if (!TextUtils.isEmpty(it.cutPath)) it.cutPath else it.compressPath
                            id_f_photo.loadRoundFile(path ?: "")
                            localIdPhotoF = path
                        }
                    }

                    override fun onCancel() {
                    }
                })

        }

        enter.singleClickListener {
            // Checks run in order (name, account, front photo, back photo), and the first failure
            // shows its message and stops. Name and account are written into map before the photo
            // checks.
            val accountName = ali_name?.text?.toString() ?: ""
            val accountId = ali_id?.text?.toString() ?: ""
            if (accountName.isEmpty()) {
                showShortMsg("请填写支付宝姓名")
                KeyboardUtils.showSoftInput(ali_name)
                return@singleClickListener
            }
            if (accountId.isEmpty()) {
                showShortMsg("请填写支付宝账号")
                KeyboardUtils.showSoftInput(ali_id)
                return@singleClickListener
            }
            map["payname"] = accountName
            map["payaccount"] = accountId

            if (TextUtils.isEmpty(localIdPhotoZ)) {
                showShortMsg("请选择身份证正面照")
                return@singleClickListener
            }
            if (TextUtils.isEmpty(localIdPhotoF)) {
                showShortMsg("请选择身份证背面照")
                return@singleClickListener
            }

            // Earlier upload results are cleared, so a repeated tap after a failed attempt starts
            // from the front photo again.
            showLoading2()
            uploadIdPhotoZ = ""
            uploadIdPhotoF = ""
            uploadImagePath.clear()
            mCurrentType = PHOTO_Z
            imageUploadViewModel.uploadImage(File(localIdPhotoZ), "2")
        }

        // An empty path ends the chain: loading is hidden and nothing is submitted, so the user
        // can tap enter again.
        imageUploadViewModel?.liveData?.observe(this) {
            if (TextUtils.isEmpty(it.path)) {
                //防止图片加载失败 url为空 却继续传递url
                hideLoading2()
            } else {
                // The front result stores its path, switches the mode and starts the back upload,
                // so the two identity uploads run strictly one after the other.
                if (mCurrentType == PHOTO_Z) {
                    uploadIdPhotoZ = it.path ?: ""
                    mCurrentType = PHOTO_F
                    imageUploadViewModel.uploadImage(File(localIdPhotoF), "2")
                } else if (mCurrentType == PHOTO_F) {
                    uploadIdPhotoF = it.path ?: ""
                    // Without extra pictures the form is submitted right away. Otherwise every
                    // extra upload starts at once in PHOTO_NORMAL mode, and their results are
                    // counted below.
                    if (images.size == 0) {
                        publishThis()
                    } else {
                        images.forEach { localMedia ->
                            if (localMedia != null) {
                                mCurrentType = PHOTO_NORMAL
                                imageUploadViewModel.uploadImage(File(localMedia.compressPath ?: ""), "2")
                            }
                        }
                    }
                } else if (mCurrentType == PHOTO_NORMAL) {
                    // Each extra result adds one path, and submission waits until the counts
                    // match. For example, with 3 pictures, the third result gives 3 == 3 and
                    // publishThis runs.
                    uploadImagePath.add(it.path ?: "")
                    if (images.size == uploadImagePath.size) {
                        publishThis()
                    }
                }
            }
        }

    }

    /**
     * Both identity paths must be present. The card value lists front, back, then any extras,
     * separated by "|". For example, "a", "b", "c" first build "a|b|c|", and the trailing bar is
     * cut to give "a|b|c". The request result arrives in the initObserver observer.
     */
    private fun publishThis() {
        if (TextUtils.isEmpty(uploadIdPhotoZ)) {
            showShortMsg("身份证照片正面上传异常")
            return
        }
        if (TextUtils.isEmpty(uploadIdPhotoF)) {
            showShortMsg("身份证照片背面上传异常")
            return
        }
        val params = arrayListOf<String>()
        params.add(uploadIdPhotoZ)
        params.add(uploadIdPhotoF)
        if (uploadImagePath != null && uploadImagePath.size > 0) {
            params.addAll(uploadImagePath)
        }
        var result = ""
        params.forEach {
            result += "$it|"
        }
        result = if (!TextUtils.isEmpty(result)) {
            result.take(result.length - 1)
        } else {
            result
        }
        map["card"] = result

        Log.e("最终参数集合", GsonUtils.toJson(map))
        vm?.applyMasterComeIn(map)
    }

    //第1个事Z位，第2个是F位
    private var mCurrentType = PHOTO_Z
    private var uploadIdPhotoZ = ""
    private var uploadIdPhotoF = ""
    private var uploadImagePath = arrayListOf<String>()

    /**
     * Clears PictureSelector's cache directory before the views are built; any exception is
     * ignored so that opening the screen goes on.
     */
    override fun onCreateV(savedInstanceState: Bundle?) {
        try {
            PictureFileUtils.deleteAllCacheDirFile(this)
        } catch (e: java.lang.Exception) {
        }
        initViews()
    }

    /**
     * Empty until a picture is chosen; the enter handler checks these before uploading and passes
     * them to File().
     */
    internal var localIdPhotoZ = ""
    internal var localIdPhotoF = ""
    //选择的结果
    internal val images: MutableList<LocalMedia> = arrayListOf()

    /**
     * Rebuilds the whole grid from images on each call. Tile width is half of the screen width
     * minus 66dp. For example, on a 1080px screen at 3x density, (1080 - 198) / 2 = 441 and 441 /
     * 1.58 = 279.1, truncated to 279.
     */
    internal fun createPhoto() {
        if (image_photo.childCount > 0) {
            image_photo.removeAllViews()
        }
        val width = (getScreenWidth() - 66.getDp()) / 2
        val height = (width / 1.58f).toInt()
        images.forEach { imgLocalMedia ->
            if (imgLocalMedia != null) {
                val imageView = MyImageView(this)
                image_photo.addView(imageView)
                imageView.requestWh(width, height)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                imageView.loadRoundFile(imgLocalMedia.compressPath)
                // Tapping a picture removes it from images and rebuilds the grid.
                imageView.setOnClickListener {
                    images.remove(imgLocalMedia)
                    createPhoto()
                }
            }
        }
        // The add tile appears only while there are fewer than four children, so it disappears
        // once four pictures are selected.
        if (image_photo.childCount < 4) {
            val imageView = MyImageView(this)
            image_photo.addView(imageView)
            imageView.requestWh(width, height)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.setImageResource(R.mipmap.wd_zm_zp)
            // Opens the picker with the current images preselected and a limit of 4, without
            // cropping, so only compressPath is used later.
            imageView.singleClickListener {
                //选择图片
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isWeChatStyle(true)
                        .selectionData(images)
                        .maxSelectNum(4)
                        .isPreviewImage(true)
                        .isCamera(true)
                        .isEnableCrop(false)
                        .isCompress(true)
                        .minimumCompressSize(1)
                        .isPageStrategy(false)
                        .queryMaxFileSize(5f)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: List<LocalMedia>) {
                                // The selector returns the full selection, including the
                                // preselected items, so the list is replaced rather than appended
                                // to.
                                images.clear()
                                images.addAll(result)
                                createPhoto()
                            }

                            override fun onCancel() {
                            }
                        })

            }
        }
    }
}
