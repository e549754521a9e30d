/*
 * Shows a feedback form that sends either general feedback or, when the incoming TransBean flag is
 * set, a customer-service rating picked from four tags. On submit the content is checked, and each
 * picked image is uploaded through ImageUploadViewModel. Once the number of returned paths equals
 * the number of picked images, the form is posted through MineViewModel; with no images it is
 * posted at once. The same MineViewModel liveData also delivers pages of earlier feedback into an
 * Epoxy controller, driven by refresh and load-more. onCreateV reads fromAnim, which fetchData
 * sets from the intent.
 */
package com.selvavik.app.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.flexbox.FlexboxLayout
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.FeedBackServiceBean
import com.selvavik.app.entity.TransBean
import com.selvavik.app.epoxy.controller.UserFeedController
import com.selvavik.app.ext.getDp
import com.selvavik.app.ext.getG_USER_PHONE
import com.selvavik.app.ext.getScreenWidth
import com.selvavik.app.ext.loadRoundFile
import com.selvavik.app.ext.requestWh
import com.selvavik.app.ext.rFocus
import com.selvavik.app.ext.showLoading2
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.ImageUploadViewModel
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.util.GlideEngine
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyTextView
import kotlinx.android.synthetic.main.activity_feedback.*
import java.io.File

class FeedbackActivity : BaseVmActivity<MineViewModel>() {
    private var mTransBean: TransBean? = null
    var serviceOnlyFeedBack: FeedBackServiceBean? = null
    var currentServiceId: String? = null
    var fromAnim = false
    override fun getLayoutId() = R.layout.activity_feedback
    /**
     * Adds one tag view to service_layout, sized so four tags fit per row: width is (screen − 30dp
     * − 3×20dp) / 4, so with a 1080px screen and getDp(n) = 3n that is (1080 − 90 − 180) / 4 =
     * 202px. Tapping a tag deselects every child before selecting itself, so at most one tag is
     * selected, and its item becomes serviceOnlyFeedBack.
     */
    private fun createTag(item: FeedBackServiceBean? = null, index: Int) {
        val flexboxLayout = findViewById<FlexboxLayout>(R.id.service_layout)
        val textView = MyTextView(this)
        flexboxLayout.addView(textView)
        val conVLayoutParams = (textView.layoutParams as FlexboxLayout.LayoutParams)
        conVLayoutParams.height = getDp(24)
        // The first tag in the row gets no left margin.
        if (index > 0) {
            conVLayoutParams.leftMargin = getDp(8)
        }
        textView.setPadding(getDp(7), 0, getDp(7), 0)
        conVLayoutParams.width = (getScreenWidth() - getDp(30) - getDp(20) * 3) / 4
        textView.layoutParams = conVLayoutParams
        textView.text = item?.strText.toString()
        textView.gravity = Gravity.CENTER
        textView.setBackgroundResource(R.drawable.feed_back_item)
        textView.textSize = 12f
        textView.setTextColor(ContextCompat.getColorStateList(this, R.color.feed_back_item))
        textView.setOnClickListener {
            flexboxLayout?.forEach {
                it.isSelected = false
            }
            it.isSelected = true
            serviceOnlyFeedBack = item
        }
    }
    /**
     * reFresh resets this to 0 and loadMore increments it before requesting, so the first request
     * asks for page 1.
     */
    var currentPage: Int = 0
    var pageSize = 10

    override fun createVm(): MineViewModel {
        return MineViewModel()
    }

    override fun needUseSoftInput() = true
    /**
     * Builds the submit map: contact and content only when non-blank, and imagesurl as a JSON
     * array of the uploaded paths.
     */
    private fun publishFeedback() {
        val queryMap = hashMapOf<String, String>()
        val title = my_title?.text?.toString()?.trim()
        if (!TextUtils.isEmpty(title)) {
            queryMap["contact"] = title ?: ""
        }
        val content = my_content?.text?.toString()?.trim()
        if (!TextUtils.isEmpty(content)) {
            queryMap["content"] = content ?: ""
        }
        if (serviceImages.size > 0) {
            queryMap["imagesurl"] = GsonUtils.toJson(serviceImages)
        }
        // This default is always replaced below: in service mode by the selected tag's id (it
        // stays "1" only if no tag is selected), otherwise by "0".
        queryMap["type"] = "1"
        if (fromAnim) {
            // The aid key is sent only in service mode.
            if (!TextUtils.isEmpty(currentServiceId)) {
                queryMap["aid"] = currentServiceId ?: ""
            }
            serviceOnlyFeedBack?.let {
                queryMap["type"] = it.strId ?: ""
            }
        } else {
            queryMap["type"] = "0"//意见
        }
        Log.e("Bean", GsonUtils.toJson(queryMap))
        vm?.userFeedback(queryMap)
    }

    /**
     * The one liveData carries two results: feedBackBean means the submit succeeded, so the screen
     * shows a toast and closes. userFeedBean is a page of earlier feedback.
     */
    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this, Observer {
            it?.let { model ->
                model.feedBackBean?.let {
                    showShortMsg("提交成功！")
                    finish()
                }
            }
            it?.let { model ->
                model.userFeedBean?.let {
                    //判断是否在刷新和加载
                    if (mLlMainLayout.isLoading)
                        mLlMainLayout.finishLoadMore()
                    if (mLlMainLayout.isRefreshing)
                        mLlMainLayout.finishRefresh()
                    //如果有数据
                    it.data?.let { feedList ->
                        if (currentPage > 1) {
                            userFeedController.addData(feedList.toMutableList())
                        } else {
                            userFeedController.setData(feedList.toMutableList())
                        }
                    }
                    //如果没有数据
                        ?: if (currentPage < 2) {
                        //如果是第一页刷新没有数据隐藏这个页
                        mLlMainLayout.visibility = View.GONE

                    } else if (userFeedController.useEmptyCustomView()) {
                        mLlMainLayout.visibility = View.GONE
                    }

                }
            }

        })

    }


    val userFeedController: UserFeedController by lazy {
        UserFeedController()

    }

    /**
     * The "data" extra is cast straight to TransBean; its oValue turns on service-rating mode, and
     * its aValue becomes the service id sent as aid.
     */
    override fun fetchData() {
        mTransBean = intent.getSerializableExtra("data") as TransBean
        fromAnim = mTransBean?.oValue ?: false
        currentServiceId = mTransBean?.aValue.toString()

    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        // The default title is replaced below when in service mode.
        sTitle("意见反馈")
        KeyboardUtils.hideSoftInput(this)
        if (fromAnim) {
            sTitle("评价客服")
            my_content.hint = "对客服的服务你还有什么建议吗？请告诉我们。"
            service_layout?.visible()
            if (service_layout.childCount > 0) {
                service_layout.removeAllViews()
            }
            val data = arrayListOf(
                    FeedBackServiceBean("1", "服务满意"),
                    FeedBackServiceBean("2", "回复太慢"),
                    FeedBackServiceBean("3", "态度不好"),
                    FeedBackServiceBean("4", "违规操作")
            )
            data.forEachIndexed { index, feedBackServiceBean ->
                createTag(feedBackServiceBean, index)
            }
            // Clicking the first tag makes one option selected by default, so serviceOnlyFeedBack
            // is set before any submit.
            if (service_layout.childCount > 0) {
                service_layout.getChildAt(0).performClick()
            }
        }
        commonRightTv?.visible()
        commonRightTv?.text = "提交"
        my_title.setText(getG_USER_PHONE())
        commonRightTv?.singleClickListener {
            // Blank content stops the submit before any upload starts.
            if (TextUtils.isEmpty(my_content.text?.trim())) {
                showShortMsg("请填写反馈内容")
                return@singleClickListener
            }
            showLoading2()
            if (serviceImages.size > 0) {
                // Paths from an earlier attempt are cleared so the count check in the upload
                // observer starts from zero.
                serviceImages.clear()
            }
            if (images.size > 0) {
                images.forEach {
                    imageUploadViewModel.uploadImage(File(it.compressPath), "2")
                }
            } else {
                publishFeedback()
            }
        }
        createImageFlex()
        my_title.rFocus(true)
        // Each upload result adds its path (an empty string if the path is null). The form is
        // published only when the count reaches images.size, so every image must report back
        // first.
        imageUploadViewModel.liveData.observe(this, Observer {
            serviceImages.add(it.path ?: "")
            if (serviceImages.size == images.size) {
                publishFeedback()
            }
        })
        // A stored phone number fills the contact field with the cursor at its end, and focus
        // moves to the content field.
        getG_USER_PHONE().takeIf { !it.isNullOrEmpty() }?.run {
            my_title.setText("$this")
            my_title.setSelection("$this".length)
            my_content.rFocus(true)
        }
        mLlMainLayout.setOnRefreshListener {
            reFresh()
        }
        mLlMainLayout.setOnLoadMoreListener {
            loadMore()
        }
        // Binds the feedback list to its controller, then loads page 1.
        merv_jl.setControllerAndBuildModels(userFeedController)
        reFresh()
    }

    /**
     * Requests page currentPage with pageSize items; the result comes back through the
     * userFeedBean branch of initObserver.
     */
    private fun loadMore() {
        currentPage++
        val queryMap = hashMapOf<String, String>()
        queryMap["p"] = "$currentPage"
        queryMap["length"] = "$pageSize"
        vm?.getUserFeedBack(queryMap)
    }

    private fun reFresh() {
        currentPage = 0
        loadMore()
    }

    val imageUploadViewModel: ImageUploadViewModel by lazy {
        ImageUploadViewModel()
    }
    val images = mutableListOf<LocalMedia>()
    /**
     * Server paths returned by the uploads, in the order they arrive.
     */
    private val serviceImages = arrayListOf<String>()
    lateinit var inf: LayoutInflater
    /**
     * Size in pixels applied to each thumbnail's delete view.
     */
    val dpWh = getDp(80)

    /**
     * Rebuilds image_flex from images each time: one thumbnail per picked image, each with a
     * delete view that removes that media and rebuilds again. An add button is appended while
     * fewer than three children are present.
     */
    internal fun createImageFlex() {
        if (!::inf.isInitialized) {
            inf = LayoutInflater.from(this)
        }
        if (image_flex.childCount > 0) {
            image_flex.removeAllViews()
        }
        images.forEach {
            val imgPath = it.compressPath
            val imgRoot =
                    inf.inflate(
                            R.layout.item_feedback_img,
                            image_flex,
                            false
                    )
            val delImg = imgRoot.findViewById<View>(R.id.delImg)
            val img = imgRoot.findViewById<MyImageView>(R.id.img)
            image_flex.addView(imgRoot)
            delImg.requestWh(dpWh, dpWh)
            img.loadRoundFile(imgPath)
            delImg.setOnClickListener { _ ->
                images.remove(it)
                createImageFlex()
            }
        }
        // For example, with two images there are two children, so the add button appears; with
        // three it does not, matching maxSelectNum(3).
        if (image_flex.childCount < 3) {
            val addImg = MyImageView(this)
            image_flex.addView(
                    addImg
            )
            addImg.requestWh(getDp(70), getDp(70))
            addImg.scaleType = ImageView.ScaleType.FIT_XY
            addImg.setImageResource(R.mipmap.dd_pj_tp)
            addImg.setOnClickListener { _ ->
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isWeChatStyle(true)
                        .selectionData(images)
                        .maxSelectNum(3)
                        .isPreviewImage(true)
                        .isCamera(true)
                        .isEnableCrop(false)
                        .isCompress(true)
                        .isPageStrategy(false)
                        .minimumCompressSize(1)
                        .queryMaxFileSize(5f)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            // The result replaces the whole list, because the picker was seeded
                            // with the existing selection and returns the full set.
                            override fun onResult(result: MutableList<LocalMedia>) {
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
