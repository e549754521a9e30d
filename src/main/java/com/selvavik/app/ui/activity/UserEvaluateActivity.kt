/*
 * Runs the consultation-order review screen, which reads a TransBean from the intent, collects
 * three star ratings, up to three tags, a text review and, when sharing is on, up to three photos.
 * Submitting either posts the review at once or first uploads every selected photo through
 * ImageUploadViewModel. The upload observer gathers the returned paths and calls publishThis once
 * it has one path per selected image. publishThis builds the form map for
 * MineViewModel.postOrderReview, and a successful status in that view model's liveData shows a
 * message and closes the screen.
 */
package com.selvavik.app.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.forEachIndexed
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.flexbox.FlexboxLayout
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.ImageSizeBean
import com.selvavik.app.entity.TransBean
import com.selvavik.app.ext.getDp
import com.selvavik.app.ext.getScreenWidth
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.hideLoading2
import com.selvavik.app.ext.loadRoundFile
import com.selvavik.app.ext.requestWh
import com.selvavik.app.ext.showLoading2
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.textChange
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.ImageUploadViewModel
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.util.GlideEngine
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyTextView
import kotlinx.android.synthetic.main.activity_user_evaluate.*
import java.io.File

class UserEvaluateActivity : BaseVmActivity<MineViewModel>() {

    /**
     * aValue supplies the order id sent as doid, and pValue supplies the tag labels drawn in
     * initView.
     */
    private var mTransBean: TransBean? = null
    /**
     * Toggled by share_layout; when true, submitting requires at least one image and publishThis
     * adds the photosurl field.
     */
    var needShareOrder: Boolean = false

    val imageUploadViewModel by lazy { ImageUploadViewModel() }

    /**
     * Reset at the start of each upload round; this list holds each response's ztm path, and its
     * size is compared with images.size to detect that the round is complete.
     */
    private var uploadImagePathNormall = ArrayList<String>()
    private var uploadImagePathBig = ArrayList<String>()
    private var imgList = ArrayList<ImageSizeBean>()

    override fun createVm(): MineViewModel {
        return MineViewModel()
    }

    private var doid = ""

    /**
     * Reads the order data before the views are set up; if it is missing, a toast is shown and
     * finish is requested.
     */
    override fun fetchData() {
        mTransBean = intent.getSerializableExtra("data") as TransBean?
        if (mTransBean == null) {
            ToastUtils.showShort("数据异常")
            finish()
        }
        doid = mTransBean?.aValue.toString()
        sTitle("咨询订单评价")
        toolbarLine?.let { gone(it) }
    }

    /**
     * Called from onCreateV, so the rating, tag, keyboard, share, submit and upload-observer
     * wiring happens once per screen creation.
     */
    private fun initView() {
        // Clearing the map first means the tag selection starts empty.
        tagHashMap.clear()
        createImageFlex()
        // Each listener both updates its label and stores the raw float that publishThis later
        // converts with toInt, for example 4.0 is shown as "4分" and sent as "4".
        service_attitude_star.setOnRatingChangeListener { ratingBar, rating, fromUser ->
            service_attitude_text.text = String.format("%.0f", rating) + "分"
            serviceAttitude = rating
        }
        reply_speed_star.setOnRatingChangeListener { ratingBar, rating, fromUser ->
            reply_speed_text.text = String.format("%.0f", rating) + "分"
            replySpeed = rating
        }
        quality_star.setOnRatingChangeListener { ratingBar, rating, fromUser ->
            quality_text.text = String.format("%.0f", rating) + "分"
            quality = rating
        }

        (mTransBean?.pValue as ArrayList<String>?)?.apply {
            if (size > 0) {
                // Three tags per row: (screen width − getDp(60)) / 3 − getDp(1); with a width of
                // 360 and getDp returning 60 and 1, each tag is 99 wide.
                val tagWidth = (getScreenWidth(this@UserEvaluateActivity) - getDp(60)) / 3 - getDp(
                    1
                )
                val tagHeight = getDp(35)
                // The index becomes the tagHashMap key and is later matched against the child
                // position in tab_layout, so tags must be added in this order.
                forEachIndexed { index, s ->
                    createTag(tagWidth, tagHeight, s, index)
                }
            }
        }
        content.textChange {
            // Shows the current length against 140.
            content_num.text = "${it.length}/140"
        }
        // Stops the parent from taking the touch stream so the text box can scroll itself;
        // returning false still lets the EditText handle the event.
        content.setOnTouchListener { v, event ->
            content.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
        KeyboardUtils.registerSoftInputChangedListener(
            this@UserEvaluateActivity
        ) {
            // A positive keyboard height hides the surrounding views to give the text box room,
            // and they are shown again when the keyboard closes.
            if (it > 0) {
                gone(temp_view)
                gone(tab_layout)
                gone(v1)
                gone(v2)
                gone(v3)
            } else {
                visible(temp_view)
                visible(tab_layout)
                visible(v1)
                visible(v2)
                visible(v3)
            }
        }

        //分享至订单
        share_layout.setOnClickListener {
            needShareOrder = !needShareOrder
            if (needShareOrder) {
                share_icon.setImageResource(R.mipmap.dd_pj_sd1)
            } else {
                share_icon.setImageResource(R.mipmap.dd_pj_sd2)
            }

            if (needShareOrder) {
                visible(image_flex)
                // Posted so the scroll runs after image_flex has become visible and been laid out.
                scrollView.post {
                    scrollView.fullScroll(View.FOCUS_DOWN)
                }

            } else gone(image_flex)
        }
        // Validation order: the trimmed content must be non-empty, then, if sharing is on, at
        // least one image must be chosen; only then is loading shown.
        enter.singleClickListener {
            val contentStr = content.text?.toString() ?: ""
            if (TextUtils.isEmpty(contentStr.trim())) {
                showShortMsg("请输入评价内容")
                KeyboardUtils.showSoftInput(content)
                return@singleClickListener
            }
            var needUpload = false
            if (needShareOrder) {
                if (images.size != 0) needUpload = true
                else {
                    showShortMsg("请选择晒单图片")
                    return@singleClickListener
                }
            }
            if (needUpload) {
                uploadImagePathBig.clear()
                uploadImagePathNormall.clear()
                imgList.clear()
                showLoading2(this)
                images.forEachIndexed { index, localMedia ->
                    localMedia?.apply {
                        // One upload is started per image with type "4"; publishThis is not called
                        // here but from the liveData observer once the responses arrive.
                        imageUploadViewModel.uploadImage(File(compressPath ?: ""), "4")
                    }
                }
            } else {
                showLoading2(this)
                publishThis()
            }

        }
        // Each response carries one image bean; a response without one only hides the loading
        // indicator and adds nothing to the lists.
        imageUploadViewModel?.liveData?.observe(this@UserEvaluateActivity, Observer {
            if (images == null) return@Observer
            val imageBean = it.image
            if (imageBean == null) hideLoading2(this@UserEvaluateActivity)
            else {
                uploadImagePathBig.add(imageBean.big ?: "")
                uploadImagePathNormall.add(imageBean.ztm ?: "")
                imgList.add(imageBean)
            }
            // With three selected images, the third response that has an image triggers
            // publishing; paths are stored in arrival order.
            if (uploadImagePathNormall.size == images.size) {
                publishThis()
            }
        })
    }

    /**
     * Builds the request fields from the current view state and posts them; it does not hide the
     * loading indicator itself.
     */
    private fun publishThis() {
        val pairs = hashMapOf<String, String>()
        pairs["doid"] = doid
        val contentStr = content.text?.toString() ?: ""
        pairs["content"] = contentStr
        //标签
        if (tagHashMap.size > 0) {
            var tag = ""
            // Labels are joined in HashMap iteration order, not click order, and take drops the
            // trailing comma, for example "快,准," becomes "快,准".
            tagHashMap.values.forEach {
                tag += "$it,"
            }
            tag = tag.take(tag.length - 1)
            pairs["tag"] = tag
        }
        // The ratings default to 5 through their field initializers, and toInt truncates any
        // fractional rating.
        pairs["manner"] = serviceAttitude.toInt().toString() ?: "5"
        pairs["respond"] = replySpeed.toInt().toString() ?: "5"
        pairs["precision"] = quality.toInt().toString() ?: "5"
        pairs["flag"] = "2"

        if (needShareOrder) {
            if (uploadImagePathNormall.size > 0) {
                // photosurl is a JSON array of two arrays, the ztm paths first and the big paths
                // second, so index i in each refers to the same upload.
                val json = arrayListOf<Any>()
                json.add(uploadImagePathNormall)
                json.add(uploadImagePathBig)
                pairs["photosurl"] = GsonUtils.toJson(json)
            }

        }
        vm?.postOrderReview(pairs)
    }

    override fun initObserver() {
        super.initObserver()
        // Only a true orderReviewStatus reacts; the screen is finished after the message callback
        // runs.
        vm?.liveData?.observe(this, Observer {
            it ?: return@Observer
            if (it.orderReviewStatus == true) {
                showShortMsg("评价成功", this@UserEvaluateActivity) {
                    ActivityUtils.finishActivity(this@UserEvaluateActivity, true)
                }
            }
        })
    }

    /**
     * Start at 5 and are overwritten only by the rating-bar listeners.
     */
    var serviceAttitude = 5f
    var replySpeed = 5f
    var quality = 5f

    /**
     * Key is the tag's index, value its label; createTag keeps the size at three or fewer.
     */
    val tagHashMap: HashMap<Int, String> = hashMapOf()

    private fun createTag(width: Int, height: Int, label: String, index: Int) {
        val textView = MyTextView(this)
        // The view is added before its layoutParams are read so that they are
        // FlexboxLayout.LayoutParams.
        tab_layout.addView(textView)
        val lpLocation = textView.layoutParams as FlexboxLayout.LayoutParams
        lpLocation.width = width
        lpLocation.height = height
        textView.layoutParams = lpLocation
        textView.text = label
        textView.setGravity(Gravity.CENTER)
        textView.setBackgroundResource(R.drawable.user_evaluate_selector_bg)
        textView.setTextSize(13f)
        textView.setTextColor(
            ContextCompat.getColorStateList(
                this@UserEvaluateActivity,
                R.color.user_evaluate_tag_color
            )
        )
        // Tapping a selected tag removes it; adding a fourth is refused with a message. Afterwards
        // every child's selected state is refreshed by index, which drives the selector background
        // and text colors.
        textView.setOnClickListener {
            if (tagHashMap.containsKey(index)) {
                tagHashMap.remove(index)
            } else {
                if (tagHashMap.values.size == 3) {
                    showShortMsg("最多可选择3个标签")
                    return@setOnClickListener
                }
                tagHashMap[index] = label
            }

            tab_layout?.forEachIndexed { i, view ->
                view.isSelected = tagHashMap.containsKey(i)
            }
        }
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        initView()
    }

    /**
     * The current photo selection, shared by the picker, the thumbnail grid, the submit check and
     * the upload loop.
     */
    val images = mutableListOf<LocalMedia?>()

    val dp70 = getDp(70)
    /**
     * Rebuilds the whole grid each call: one thumbnail per image, where tapping a thumbnail
     * removes that image and rebuilds the grid. The add button follows only while the grid has
     * fewer than three children, for example two images give a button and three do not.
     */
    fun createImageFlex() {
        if (image_flex.childCount > 0) image_flex.removeAllViews()

        if (!images.isNullOrEmpty()) {
            images.forEachIndexed { index, localMedia ->
                localMedia?.apply {
                    val path = compressPath
                    MyImageView(this@UserEvaluateActivity).apply {
                        image_flex.addView(this)
                        requestWh(this, dp70, dp70)

                        scaleType = ImageView.ScaleType.CENTER_CROP
                        loadRoundFile(path)
                        setOnClickListener {
                            images.remove(localMedia)
                            createImageFlex()
                        }
                    }
                }
            }
        }
        if (image_flex.childCount < 3) {
            MyImageView(this@UserEvaluateActivity).apply {
                image_flex.addView(this)
                requestWh(this, dp70, dp70)

                scaleType = ImageView.ScaleType.FIT_XY
                setImageResource(R.mipmap.dd_pj_tp)
                setOnClickListener {
                    // The picker is opened with the current images preselected and a maximum of
                    // three; its result replaces the whole list rather than appending to it.
                    PictureSelector.create(this@UserEvaluateActivity)
                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isWeChatStyle(true)// 是否开启微信图片选择风格
                        .selectionData(images)// 是否传入已选图片
                        .maxSelectNum(3)// 最大图片选择数量 int
                        .isPreviewImage(true)// 是否可预览图片 true or false
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .isEnableCrop(false)// 是否裁剪 true or false
                        .isCompress(true)
                        .isPageStrategy(false)
                        .minimumCompressSize(1)// 小于1kb的图片不压缩
                        .queryMaxFileSize(5f)// 只查多少M以内的图片、视频、音频 单位M
                        .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎 必传项
                        .forResult(object : OnResultCallbackListener<LocalMedia?> {
                            override fun onResult(result: List<LocalMedia?>) {
                                images.clear()
                                images.addAll(result)
                                createImageFlex()
                            }

                            override fun onCancel() {
                            }
                        })
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_evaluate
    }


    override fun needUseSoftInput() = true
}
