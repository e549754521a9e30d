/*
 * Lets the user write text about an order and attach up to three pictures, then uploads each
 * picture and, once every upload has answered, posts the text with the picture paths. fetchData
 * reads a serialized TransBean from the intent and keeps its aValue as doid. initViews wires the
 * character counter, the publish button and the upload observer, and createImageFlex redraws the
 * picture grid from images. Upload results collect in two lists that publishThis sends as JSON
 * through the MineViewModel, whose observer closes the screen on success.
 */
package com.selvavik.app.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.TransBean
import com.selvavik.app.ext.getDp
import com.selvavik.app.ext.hideLoading2
import com.selvavik.app.ext.loadRoundFile
import com.selvavik.app.ext.requestWh
import com.selvavik.app.ext.showLoading2
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.textChange
import com.selvavik.app.mvvm.vm.ImageUploadViewModel
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.util.GlideEngine
import com.selvavik.app.view.MyImageView
import kotlinx.android.synthetic.main.activity_share_order_publish.*
import java.io.File

/**
 * 分享订单
 */
class ShareOrderActivity : BaseVmActivity<MineViewModel>() {
    /**
     * Only aValue is read from it, to fill doid.
     */
    private var mTransBean: TransBean? = null
    val imageUploadViewModel by lazy {
        ImageUploadViewModel()
    }
    /**
     * Thumbnail paths (ztm) collected from upload results in the order the results arrive, which
     * may differ from the order of images.
     */
    private var uploadImagePathNormall = ArrayList<String>()
    /**
     * Large image paths, filled in step with uploadImagePathNormall so both lists keep the same
     * length and order.
     */
    private var uploadImagePathBig = ArrayList<String>()

    override fun createVm(): MineViewModel {
        return MineViewModel()
    }

    private fun initViews() {
        sTitle("晒单")
        // Shows the current length against 300, for example 12 characters give "12/300".
        edit_text.textChange { text ->
            tv.text = "${text?.length}/300"
        }
        enter_publish.singleClickListener {
            val content = edit_text?.text?.toString() ?: ""
            // Whitespace-only text counts as empty, and the soft keyboard is shown instead of a
            // message.
            if (TextUtils.isEmpty(content.trim())) {
                //请填写晒单内容
                KeyboardUtils.showSoftInput(enter_publish)
            } else {
                if (images.size == 0) {
                    showShortMsg("请选择晒单图片")
                } else {
                    // Both lists are emptied on every tap so that a second tap does not add to
                    // paths from an earlier attempt.
                    uploadImagePathBig.clear()
                    uploadImagePathNormall.clear()
                    showLoading2()
                    // Each picture is uploaded on its own with type "4", and each upload answers
                    // through imageUploadViewModel.liveData.
                    images.forEach { input ->
                        val file = File(input.compressPath ?: "") //压缩
                        imageUploadViewModel.uploadImage(file, "4")
                    }
                }
            }
        }

        //观察图片上传
        imageUploadViewModel.liveData?.observe(this, Observer { item ->
            if (images != null) {
                // A result without an image hides the loading view and adds no path, so it does
                // not count toward the total below.
                if (item.image == null) {
                    hideLoading2()
                } else {
                    uploadImagePathBig.add(item?.image?.big ?: "")
                    uploadImagePathNormall.add(item?.image?.ztm ?: "")
                }
                //全部图片上传完成后发布
                if (uploadImagePathNormall.size == images.size) {
                    publishThis()
                }
            }
        })
    }

    private fun publishThis() {
        val content = edit_text?.text?.toString() ?: ""
        val parmasMap = HashMap<String, String>()
        // doid comes from fetchData.
        parmasMap.put("doid", doid)
        if (uploadImagePathNormall.isNotEmpty()) {
            // Each list is serialized as a JSON array of strings.
            val bigJson = GsonUtils.toJson(uploadImagePathBig)
            val normalJson = GsonUtils.toJson(uploadImagePathNormall)
            parmasMap.put("shareImg", normalJson)
            parmasMap.put("bigImg", bigJson)
        }
        parmasMap["shareContent"] = content
        parmasMap["act"] = "0"
        vm?.shareOrderPublish(parmasMap)
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        initViews()
        createImageFlex()
    }

    override fun initObserver() {
        super.initObserver()
        // Any result hides the loading view, but only a successful publish shows the message and
        // finishes the activity.
        vm?.liveData?.observe(this, Observer { item ->
            hideLoading2()
            if (item?.shareOrderPublishSuccess == true) {
                showShortMsg("晒单成功")
                ActivityUtils.finishActivity(this, true)
            }
        })
    }

    override fun fetchData() {
        mTransBean = intent.getSerializableExtra("data") as TransBean
        if (mTransBean == null) {
            showShortMsg("数据异常")
            finish()
        }
        doid = mTransBean?.aValue.toString()
    }

    val images = mutableListOf<LocalMedia>()
    private var doid = ""
    val dp70 = getDp(70)


    /**
     * Rebuilds the whole grid from images; tapping a thumbnail removes that picture and rebuilds
     * again.
     */
    fun createImageFlex() {
        if (image_flex.childCount > 0) {
            image_flex.removeAllViews()
        }

        images.forEach {
            val path = it.compressPath
            val selectMedia = it
            val image = MyImageView(this)
            image_flex.addView(image)
            image.requestWh(dp70, dp70)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            image.loadRoundFile(path)
            image.setOnClickListener {
                images.remove(selectMedia)
                createImageFlex()
            }
        }
        // The add tile appears only while the grid has fewer than three children, so with three
        // pictures there is no add tile.
        if (image_flex.childCount < 3) {
            val imageView = MyImageView(this)
            image_flex.addView(imageView)
            imageView.requestWh(dp70, dp70)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            imageView.setImageResource(R.mipmap.dd_pj_tp)
            imageView.setOnClickListener {
                // The picker starts with the current pictures selected and allows at most three,
                // matching the grid's limit.
                PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isWeChatStyle(true) // 是否使用微信图片选择风格
                    .selectionData(images)
                    .maxSelectNum(3)
                    .isPreviewImage(true)
                    .isCamera(true)
                    .isEnableCrop(false)
                    .isCompress(true)
                    .minimumCompressSize(1) // 小于1kb的图片不压缩
                    .isPageStrategy(false) // 不开启分页策略
                    .queryMaxFileSize(5f)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: MutableList<LocalMedia>) {
                            // The picker's result replaces the whole list rather than adding to
                            // it.
                            images.clear()
                            images.addAll(result)
                            createImageFlex()
                        }

                        override fun onCancel() {}
                    })
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_share_order_publish
    }

    override fun needUseSoftInput(): Boolean {
        return true
    }

}
