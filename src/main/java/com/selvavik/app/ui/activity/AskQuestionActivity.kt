/*
 * Runs the screen where a user writes a question, optionally attaches up to three images and picks
 * a category and a master, then submits it and pays for the order it creates. Each chosen image is
 * uploaded at once, and the server path it returns is kept per slot. The pay button copies the
 * form into mPlatePostBean and sends it through the QA view model. The returned CreateTopicBean
 * feeds the pay dialog, which pays either from the balance through MineViewModel or through
 * another channel via MasterViewModel. Success ends the screen through paySuccess, but only while
 * the shared payPageSign still holds this screen's value.
 */
package com.selvavik.app.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.dialog.PayDialog
import com.selvavik.app.entity.CouponItemBean
import com.selvavik.app.entity.CreateTopicBean
import com.selvavik.app.entity.PaySuccess
import com.selvavik.app.entity.PlatePostBean
import com.selvavik.app.entity.TransBean
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.hideLoading2
import com.selvavik.app.ext.loadNormal
import com.selvavik.app.ext.setG_BALANCE
import com.selvavik.app.ext.showLoading2
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.HomeViewModel
import com.selvavik.app.mvvm.vm.ImageUploadViewModel
import com.selvavik.app.mvvm.vm.MasterViewModel
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.mvvm.vm.QAViewModel
import com.selvavik.app.util.GlideEngine
import com.selvavik.app.view.MyEditText
import com.selvavik.app.view.MyFrameLayout
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyTextView
import kotlinx.android.synthetic.main.activity_ask_question.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.math.BigDecimal

/**
 * 提问
 */
class AskQuestionActivity : BaseVmActivity<QAViewModel>() {

    /**
     * Request object passed in under the "data" extra. Its fromHome value decides which selectors
     * are shown and editable, and submission writes the form's values back into it before createQA
     * reads them.
     */
    private var mPlatePostBean: PlatePostBean? = null

    override fun onResume() {
        super.onResume()
        // Written on every resume, so this screen claims the shared sign again whenever it returns
        // to the foreground. paySuccess compares against the same value and ignores payment events
        // that arrive while another page has set the sign.
        appInstance()?.payPageSign = "PAY_ASK"
    }

    override fun createVm(): QAViewModel = QAViewModel()

    private val homeViewModel: HomeViewModel by lazy {
        HomeViewModel()
    }

    /**
     * Reads the request object, then asks the home view model for the topic-term list (fun=4,
     * type=1). The observer set up in onCreateV uses only that list's alert text.
     */
    override fun fetchData() {
        super.fetchData()
        mPlatePostBean = intent.getSerializableExtra("data") as PlatePostBean
        if (null == mPlatePostBean) {
            ToastUtils.showShort("数据异常")
            finish()
        }
        val params = HashMap<String, String>()
        params["fun"] = "4"
        params["type"] = "1"
        homeViewModel.getSetTopicTermList(params)
    }

    /**
     * Toggle states for the master, picture and public switches. Each click flips the flag and
     * mirrors it into the matching icon's selected state.
     */
    private var mBolCheckMaster = false
    private var mBolAddPic = false
    private var mBolPublic = false

    /**
     * Picker results. The aValue of each is the id sent to the server, and bValue is the label
     * shown on screen.
     */
    private var mCheckTermBean: TransBean? = null
    private var mCheckMasterBean: TransBean? = null
    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("提问")
        findViewById<View>(R.id.toolbarLine)?.gone()

        // fromHome 1 hides both the category and master rows; 2 hides only the master row; any
        // other value, including a null request, shows both.
        when (mPlatePostBean?.fromHome) {
            1 -> {
                findViewById<MyFrameLayout>(R.id.mFlJumpType).gone()
                findViewById<MyFrameLayout>(R.id.mFlJumpMasterLayout).gone()
            }
            2 -> {
                findViewById<MyFrameLayout>(R.id.mFlJumpMasterLayout).gone()
                findViewById<MyFrameLayout>(R.id.mFlJumpType).visible()
            }
            else -> {
                findViewById<MyFrameLayout>(R.id.mFlJumpType).visible()
                findViewById<MyFrameLayout>(R.id.mFlJumpMasterLayout).visible()
            }
        }

        initListener()

        // Receives every finished upload and routes it by checkImgType. The slot is therefore
        // decided by the most recent checkPicFromLocal call when the response arrives, not by the
        // call that started the upload.
        imageUploadViewModel.liveData.observe(this, object : Observer<ImageUploadViewModel.ImageModel> {
            override fun onChanged(model: ImageUploadViewModel.ImageModel?) {
                when (checkImgType) {
                    0 -> {
                        // An empty local path means the slot was cleared after the upload began,
                        // so the response is dropped. In that case the loading indicator is not
                        // hidden here.
                        if (TextUtils.isEmpty(imagePath1)) {
                            return
                        }
                        hideLoading2()
                        netWorkImagePath1 = model?.path.toString()
                        findViewById<MyImageView>(R.id.mIvAddPic1).loadNormal(netWorkImagePath1)
                    }
                    1 -> {
                        if (TextUtils.isEmpty(imagePath2)) {
                            return
                        }
                        hideLoading2()
                        netWorkImagePath2 = model?.path.toString()
                        findViewById<MyImageView>(R.id.mIvAddPic2).loadNormal(netWorkImagePath2)
                    }
                    2 -> {
                        if (TextUtils.isEmpty(imagePath3)) {
                            return
                        }
                        hideLoading2()
                        netWorkImagePath3 = model?.path.toString()
                        findViewById<MyImageView>(R.id.mIvAddPic3).loadNormal(netWorkImagePath3)
                    }
                }
                // Runs after each accepted upload so that the delete icon appears for the slot
                // that now holds a server path.
                showDeleteLayout()
            }
        })

        // Opens the coupon picker with the order's coupon list. Its answer comes back in
        // onActivityResult under request 1098.
        payDialog?.setCheckCouponCallback { type ->
            val intent = Intent(this, CheckUserCouponActivity::class.java)
            val mTransBean = TransBean()
            mTransBean.coupListValue = mCreateTopicBean?.couponList
            intent.putExtra("data", mTransBean)
            ActivityUtils.startActivityForResult(this, intent, 1098)
        }

        // Balance payment sends only the order id plus the chosen coupon's sbmid. Any other
        // channel goes through getPayMsg, which sends an amount.
        payDialog?.setCallback { type ->
            if (payDialog != null && payDialog!!.payByBalance()) {
                val params = HashMap<String, String>()
                params["doid"] = "${mCreateTopicBean?.orderID}"
                if (checkCoupon != null) {
                    params["sbmid"] = "${checkCoupon?.sbmid}"
                }
                mineViewModel.payBalance(params)
            } else {
                getPayMsg()
            }
        }

        //余额支付
        mineViewModel.liveData?.observe(this, object : Observer<MineViewModel.MineUiModel> {
            // Only a non-null paySuccessBean counts. false just hides the loading indicator, while
            // true calls paySuccess directly with platform "YE" instead of posting through the
            // event bus.
            override fun onChanged(model: MineViewModel.MineUiModel?) {
                model?.let {
                    it.paySuccessBean?.let {
                        hideLoading2()
                        if (it) {
                            val mPaySuccess = com.selvavik.app.entity.PaySuccess()
                            mPaySuccess.platform = "YE"
                            paySuccess(mPaySuccess)
                        }
                    }
                }
            }
        })

        //其他支付 获取方式
        masterViewModel.liveData?.observe(this, object : Observer<MasterViewModel.MasterUiModel> {
            // A payResultDataVo carries the channel data that payDialog.pay needs to launch the
            // payment. Any exception thrown while launching shows a failure message instead of
            // crashing.
            override fun onChanged(model: MasterViewModel.MasterUiModel?) {
                model?.let {
                    it.payResultDataVo?.let {
                        hideLoading2()
                        try {
                            payDialog?.pay(it)
                        } catch (e: Exception) {
                            showShortMsg("支付失败")
                        }
                    }
                }
            }
        })

        // Shows the server's alert text above the form only when it is non-empty. Otherwise the
        // alert view keeps its layout visibility.
        homeViewModel.liveData.observe(this, object : Observer<HomeViewModel.HomeUiModel> {
            override fun onChanged(model: HomeViewModel.HomeUiModel?) {
                model?.let { model ->
                    model.topicTermListBean?.run {
                        if (!TextUtils.isEmpty(alert)) {
                            findViewById<MyTextView>(R.id.mTvAlertView).visible()
                            findViewById<MyTextView>(R.id.mTvAlertView).text = alert
                        }
                    }
                }
            }
        })
    }

    /**
     * Receives PaySuccess events on the main thread and is also called directly after a balance
     * payment. It does nothing if the activity is gone or the pay sign belongs to another page.
     * Otherwise it shows the success message and then dismisses the dialog and closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccess(event: PaySuccess) {
        if (!ActivityUtils.isActivityAlive(this)) {
            return
        }
        if (appInstance()?.payPageSign != "PAY_ASK") {
            return
        }
        showShortMsg("支付成功", this) {
            payDialog?.dismiss()
            finish()
        }
    }

    /**
     * Builds the channel-payment request from the dialog's former pay price, the chosen channel
     * and the coupon. Any exception, such as a non-numeric price string, ends the method silently
     * without a request.
     */
    private fun getPayMsg() {
        try {
            val params = HashMap<String, String>()
            params["order_no"] = mCreateTopicBean?.orderID.toString()
            val payPriceStr = payDialog?.getFormerPayPrice()?.toString() ?: "0"
            val bBalance = BigDecimal(payPriceStr)
            // The price is converted to the smallest currency unit, keeping the BigDecimal scale.
            // For example, "12.5" becomes 1250.0 and the null default "0" becomes "0".
            val amountStr = bBalance.multiply(BigDecimal.valueOf(100)).toString()
            params["amount"] = amountStr
            params["channel"] = payDialog?.getChannel() ?: ""
            if (checkCoupon != null) {
                params["sbmid"] = "${checkCoupon?.sbmid}"
            }
            masterViewModel.getPayMsg(params)
        } catch (e: Exception) {
        }
    }

    /**
     * Shows each slot's delete icon only when that slot has an uploaded server path. A picked
     * image whose upload has not returned yet has no icon.
     */
    private fun showDeleteLayout() {
        if (TextUtils.isEmpty(netWorkImagePath1)) {
            findViewById<MyImageView>(R.id.mIvDeletePic1).gone()
        } else {
            findViewById<MyImageView>(R.id.mIvDeletePic1).visible()
        }
        if (TextUtils.isEmpty(netWorkImagePath2)) {
            findViewById<MyImageView>(R.id.mIvDeletePic2).gone()
        } else {
            findViewById<MyImageView>(R.id.mIvDeletePic2).visible()
        }
        if (TextUtils.isEmpty(netWorkImagePath3)) {
            findViewById<MyImageView>(R.id.mIvDeletePic3).gone()
        } else {
            findViewById<MyImageView>(R.id.mIvDeletePic3).visible()
        }
    }

    private fun initListener() {
        mLlCheckMaster.singleClickListener {
            // Only fromHome 0 lets the user choose a master; every other value just shows a
            // message.
            if (mPlatePostBean?.fromHome == 0) {
                // Switching the master option on requires a category first, because the master
                // list is opened with the category bean. Switching it off needs no check.
                if (!mBolCheckMaster && mCheckTermBean == null) {
                    ToastUtils.showShort("请选择术数分类")
                    return@singleClickListener
                }
                mBolCheckMaster = !mBolCheckMaster
                mIvCheckMaster.isSelected = mBolCheckMaster
                mTvCheckMaster.visibility = (
                    when {
                        mBolCheckMaster -> View.GONE
                        else -> View.VISIBLE
                    }
                    )
                mFlJumpMaster.visibility = (
                    when {
                        mBolCheckMaster -> View.VISIBLE
                        else -> View.GONE
                    }
                    )
                // Each time the option is switched on, the master list opens right away. Its
                // result arrives as result code 1002 under request 1000.
                if (mBolCheckMaster) {
                    val intent = Intent(this, CheckMasterListActivity::class.java)
                    intent.putExtra("data", mCheckTermBean)
                    ActivityUtils.startActivityForResult(this, intent, 1000)
                }
            } else {
                ToastUtils.showShort("无法重新指定老师")
            }
        }

        // Only shows or hides the picture row. Images already uploaded stay in their slots and are
        // still submitted when the row is hidden.
        mLlAddPic.singleClickListener {
            mBolAddPic = !mBolAddPic
            mIvAddPic.isSelected = mBolAddPic
            mFlAddPicLayout.visibility = (
                when {
                    mBolAddPic -> View.VISIBLE
                    else -> View.GONE
                }
                )
        }

        // Sets the flag that becomes isopen (1 or 0) on submission.
        mLlPublic.singleClickListener {
            mBolPublic = !mBolPublic
            mIvPublic.isSelected = mBolPublic
        }

        // Opens the category picker with aValue "4". The picker answers with result code 1001
        // under the request code the master picker also uses.
        mFlJumpType.singleClickListener {
            if (mPlatePostBean?.fromHome == 1) {
                ToastUtils.showShort("无法重新选择术数")
            } else {
                val intent = Intent(this, CheckQuestionTypeActivity::class.java)
                val mTransBean = TransBean()
                mTransBean.aValue = "4"
                intent.putExtra("data", mTransBean)
                ActivityUtils.startActivityForResult(this, intent, 1000)
            }
        }

        // Lets the user change the master once the master option is on, passing the current
        // category selection again.
        mFlJumpMaster.singleClickListener {
            val intent = Intent(this, CheckMasterListActivity::class.java)
            intent.putExtra("data", mCheckTermBean)
            ActivityUtils.startActivityForResult(this, intent, 1000)
        }

        findViewById<MyTextView>(R.id.mTvPay)?.singleClickListener {
            KeyboardUtils.hideSoftInput(this)
            // A category is needed unless fromHome is 1, where the request object already carries
            // one.
            if ((mPlatePostBean?.fromHome == 1) || mCheckTermBean != null) {} else {
                ToastUtils.showShort("请选择术数类型")
                return@singleClickListener
            }

            var aliAccount = findViewById<MyEditText>(R.id.mEtAliAccount).text.toString()
            aliAccount = aliAccount.trim()
            if (TextUtils.isEmpty(aliAccount)) {
                ToastUtils.showShort("请输入问答内容")
                return@singleClickListener
            }

            // When fromHome is 1 the termid already in the request object is kept. Otherwise the
            // picked category id replaces it.
            if (mPlatePostBean?.fromHome != 1) {
                mPlatePostBean?.termid = mCheckTermBean?.aValue.toString()
            }

            // A master id is copied only on the fromHome 0 path and only if one was picked.
            if ((mPlatePostBean?.fromHome == 0)) {
                if (mCheckMasterBean != null) {
                    mPlatePostBean?.muidSTR = mCheckMasterBean?.aValue.toString()
                }
            }

            mPlatePostBean?.content = aliAccount
            mPlatePostBean?.isopen = if (mBolPublic) 1 else 0

            // Collects only slots that finished uploading, in slot order. Slots 1 and 3 filled
            // therefore give the two-item list [path1, path3].
            val picture = ArrayList<String>()
            if (!TextUtils.isEmpty(netWorkImagePath1)) {
                picture.add(netWorkImagePath1)
            }
            if (!TextUtils.isEmpty(netWorkImagePath2)) {
                picture.add(netWorkImagePath2)
            }
            if (!TextUtils.isEmpty(netWorkImagePath3)) {
                picture.add(netWorkImagePath3)
            }

            mPlatePostBean?.picture = picture

            createQA()
        }

        // Each picture slot opens the picker with its own index: 0, 1 or 2.
        findViewById<MyImageView>(R.id.mIvAddPic1)?.singleClickListener {
            checkPicFromLocal(0)
        }

        findViewById<MyImageView>(R.id.mIvAddPic2)?.singleClickListener {
            checkPicFromLocal(1)
        }

        findViewById<MyImageView>(R.id.mIvAddPic3)?.singleClickListener {
            checkPicFromLocal(2)
        }

        // Clears both paths, so the slot is no longer submitted and any upload still in flight for
        // it is ignored by the observer. The slot's placeholder and delete icon are reset.
        findViewById<MyImageView>(R.id.mIvDeletePic1)?.singleClickListener {
            imagePath1 = ""
            netWorkImagePath1 = ""
            findViewById<MyImageView>(R.id.mIvAddPic1).setImageResource(R.mipmap.hd_ft_zp)
            showDeleteLayout()
        }

        findViewById<MyImageView>(R.id.mIvDeletePic2)?.singleClickListener {
            imagePath2 = ""
            netWorkImagePath2 = ""
            findViewById<MyImageView>(R.id.mIvAddPic2).setImageResource(R.mipmap.hd_ft_zp)
            showDeleteLayout()
        }

        findViewById<MyImageView>(R.id.mIvDeletePic3)?.singleClickListener {
            imagePath3 = ""
            netWorkImagePath3 = ""
            findViewById<MyImageView>(R.id.mIvAddPic3).setImageResource(R.mipmap.hd_ft_zp)
            showDeleteLayout()
        }
    }

    /**
     * Local files chosen for slots 1 to 3. They act as the "slot still wanted" check when upload
     * results come back.
     */
    private var imagePath1 = ""
    private var imagePath2 = ""
    private var imagePath3 = ""

    /**
     * Index of the slot most recently opened in the picker; it is shared by all three slots.
     */
    private var checkImgType = 0

    /**
     * Server paths returned by the upload. These, not the local paths, decide both the delete
     * icons and the submitted picture list.
     */
    private var netWorkImagePath1 = ""
    private var netWorkImagePath2 = ""
    private var netWorkImagePath3 = ""

    /**
     * type 图片位置 0、1、2 分别对应第一、二、三张图片
     */
    private fun checkPicFromLocal(type: Int) {

        // Set before the picker opens, so the upload observer sends the result to this slot.
        checkImgType = type

        PictureSelector.create(this as Activity?).openGallery(PictureMimeType.ofImage())
            .selectionMode(1)
            .isWeChatStyle(true)  //是否WeChat主题风格
            .isPreviewImage(true)  //预览图片效果
            .isCamera(true)   // 显示相机
            .isEnableCrop(true)   // 是否裁剪
            .isCompress(true)     //压缩
            .withAspectRatio(1, 1)// 图片宽高比 裁剪比例
            .minimumCompressSize(1)// 小于多少kb的图片不压缩
            .queryMaxFileSize(5f)
            .isPageStrategy(false)
            .imageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>) {
                    // Only a single selection is handled; an empty or cancelled result leaves the
                    // slot unchanged.
                    if (result.size == 1) {
                        val localMedia = result[0]
                        if (localMedia != null) {
                            if (type == 0) {
                                // The cropped file is preferred and the compressed file is the
                                // fallback. If both are empty, an error is shown and nothing is
                                // uploaded.
                                imagePath1 = if (TextUtils.isEmpty(localMedia.cutPath)) localMedia.compressPath else localMedia.cutPath
                                if (TextUtils.isEmpty(imagePath1)) {
                                    showShortMsg("图片选择异常")
                                    return
                                }
                                showLoading2()
                                // Shows the loading indicator until the observer accepts the
                                // uploaded path; the file is uploaded with type "4".
                                imageUploadViewModel.uploadImage(File(imagePath1), "4")
                            } else if (type == 1) {
                                imagePath2 = if (TextUtils.isEmpty(localMedia.cutPath)) localMedia.compressPath else localMedia.cutPath
                                if (TextUtils.isEmpty(imagePath2)) {
                                    showShortMsg("图片选择异常")
                                    return
                                }
                                showLoading2()
                                imageUploadViewModel.uploadImage(File(imagePath2), "4")
                            } else if (type == 2) {
                                imagePath3 = if (TextUtils.isEmpty(localMedia.cutPath)) localMedia.compressPath else localMedia.cutPath
                                if (TextUtils.isEmpty(imagePath3)) {
                                    showShortMsg("图片选择异常")
                                    return
                                }
                                showLoading2()
                                imageUploadViewModel.uploadImage(File(imagePath3), "4")
                            }
                        }
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * Sends the request object's fields, including the request's own cid and ccid, to create the
     * question. The response reaches initObserver as a CreateTopicBean carrying the order id,
     * amount, balance and coupons.
     */
    private fun createQA() {
        val params = HashMap<String, Any?>()
        params["termid"] = mPlatePostBean?.termid
        params["content"] = mPlatePostBean?.content
        params["picture"] = mPlatePostBean?.picture
        params["muidSTR"] = mPlatePostBean?.muidSTR
        params["cid"] = mPlatePostBean?.createCid
        params["ccid"] = mPlatePostBean?.createCcid
        vm?.createTopicDetails(params as Map<String, Any>)
    }

    private var mCreateTopicBean: CreateTopicBean? = null

    /**
     * A created question opens payment. The bean is stored for the later pay calls and coupon
     * changes, the balance is published through setG_BALANCE, and the dialog is shown with its
     * coupons and price.
     */
    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this, object : Observer<QAViewModel.QAUiModel> {
            override fun onChanged(model: QAViewModel.QAUiModel?) {
                model?.run {
                    createTopicBean?.let { createTopicBean ->
                        mCreateTopicBean = createTopicBean
                        setG_BALANCE(createTopicBean?.balance.toString())
                        payDialog?.show()
                        var couponList = createTopicBean?.couponList
                        // A null coupon list is swapped for an empty one, so the dialog always
                        // gets a list.
                        if (couponList == null) {
                            couponList = ArrayList()
                        }
                        payDialog?.showCouponLayout(couponList)
                        payDialog?.setPrice(createTopicBean.amount)
                    }
                }
            }
        })
    }

    private val imageUploadViewModel: ImageUploadViewModel by lazy {
        ImageUploadViewModel()
    }

    private val mineViewModel: MineViewModel by lazy {
        MineViewModel()
    }

    private val masterViewModel: MasterViewModel by lazy {
        MasterViewModel()
    }

    /**
     * Shared pay dialog from PayDialog.getInstance. Every use goes through safe calls in case it
     * is null.
     */
    private val payDialog: PayDialog? by lazy {
        PayDialog.getInstance(this)
    }

    /**
     * Coupon chosen in the coupon picker. When present, its sbmid goes into both the balance and
     * the channel payment requests.
     */
    private var checkCoupon: CouponItemBean? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Category and master pickers share request 1000 and are told apart by result code: 1001
        // for a category and 1002 for a master. Other result codes change nothing.
        if (requestCode == 1000) {
            when (resultCode) {
                1001 -> {
                    val mTransBean = data?.getSerializableExtra("data") as TransBean
                    mCheckTermBean = mTransBean
                    mTvTypeResult.text = mTransBean.bValue
                }
                1002 -> {
                    val mTransBean = data?.getSerializableExtra("data") as TransBean
                    mCheckMasterBean = mTransBean
                    mTvMasterResult.text = mTransBean.bValue
                }
            }
        }
        // After a coupon is chosen, the dialog shows it and gets the order amount again so it can
        // reprice.
        if (requestCode == 1098 && resultCode == 1099) {
            checkCoupon = data?.getSerializableExtra("data") as CouponItemBean
            payDialog?.setCouponShow(checkCoupon!!)
            payDialog?.setPrice(mCreateTopicBean?.amount)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_ask_question

    /**
     * Returning true enables event-bus delivery, which is how paySuccess receives PaySuccess
     * events.
     */
    override fun openEventBus(): Boolean = true
}
