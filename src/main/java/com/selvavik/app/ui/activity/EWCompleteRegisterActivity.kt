/*
 * Collects a new user's sex, birthday, optional referral code and optional avatar, then sends them
 * to LoginViewModel.completeRegister. The avatar is picked and cropped with PictureSelector and
 * uploaded at once by ImageUploadViewModel; the address it returns is kept until submit. The
 * birthday comes from a TimePickerView that is built on first use and stored as nsBean, and submit
 * will not send without it. The outcome arrives through vm.liveData in initObserver, which either
 * opens EWMainActivity or closes this screen. Both the back button and the system back action only
 * show a message and leave the screen open.
 */
package com.selvavik.app.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.widget.FrameLayout
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.ActivityUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.ext.hideLoading2
import com.selvavik.app.ext.showLoading2
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.mvvm.vm.ImageUploadViewModel
import com.selvavik.app.mvvm.vm.LoginViewModel
import com.selvavik.app.util.GlideEngine
import com.selvavik.app.util.MyTimeUtils
import com.selvavik.app.view.MyEditText
import com.selvavik.app.view.MyFrameLayout
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File

class EWCompleteRegisterActivity : BaseVmActivity<LoginViewModel>() {
    // 图片选择后的本地路径
    private var imagePath: String? = null
    // 生日选择器与时间结果
    private var pvTime: TimePickerView? = null
    /**
     * Stays null until a date is picked, and submit uses that null check as its required-birthday
     * rule; its submitCalendarString is both shown on screen and sent.
     */
    private var nsBean: MyTimeUtils.NSStringBean? = null
    // 上传成功后返回的网络图片地址
    private var netWorkImagePath: String? = null
    // 性别：0-男，1-女
    private var sex: Int = 0
    /**
     * Built on first access in initLayout, separately from vm, which comes from createVm.
     */
    val imageUploadViewModel: ImageUploadViewModel by lazy { ImageUploadViewModel() }

    override fun createVm(): LoginViewModel = LoginViewModel()

    override fun getLayoutId(): Int = R.layout.activity_ew_complete_register

    override fun onCreateV(savedInstanceState: Bundle?) {
        initLayout()
    }

    private fun initLayout() {
        // 图片上传
        imageUploadViewModel.liveData.observe(this) { resp ->
            if (imagePath == null) return@observe
            // The loading shown before the upload is dismissed once the answer is in; on success
            // netWorkImagePath keeps the address, which submit sends as photourl.
            hideLoading2()
            // Each upload response overwrites the address, so picking a new avatar replaces the
            // earlier one.
            netWorkImagePath = resp.path
        }
        // 生日选择
        findViewById<MyFrameLayout>(R.id.mLlBirthday)?.singleClickListener {
            // The picker is built only on the first tap and kept in pvTime, so later taps reopen
            // the same instance instead of building another.
            if (pvTime == null) {
                pvTime = TimePickerBuilder(this, OnTimeSelectListener { date, _, _, _ ->
                    val nsBean = MyTimeUtils.getTimeByDate(date, pvTime?.forgetHour())
                    this@EWCompleteRegisterActivity.nsBean = nsBean
                    findViewById<MyTextView>(R.id.mTvBirthday).text = nsBean.submitCalendarString.toString()
                })
                    .setSubmitColor(Color.parseColor("#181A26"))
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .setTimeSelectChangeListener(OnTimeSelectChangeListener { _, _ -> })
                    .build()
            }
            pvTime?.show()
        }
        // 选择头像
        findViewById<CircleImageView>(R.id.mCivHead)?.singleClickListener {
            PictureSelector.create(this@EWCompleteRegisterActivity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isEnableCrop(true)// 是否裁剪
                .isCompress(true)// 是否压缩
                .withAspectRatio(1, 1)// 裁剪比例
                .minimumCompressSize(1)// 小于1kb的图片不压缩
                .queryMaxFileSize(5f)// 可查询的最大文件选择，单位M
                .isPageStrategy(false)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: List<LocalMedia>) {
                        // Only a list with exactly one item is handled; an empty list, or a list
                        // with more than one item, is ignored without any message.
                        if (result.size == 1) {
                            if (result[0] != null) {
                                // The cropped path is preferred and the compressed path is the
                                // fallback; if both are empty, the message below is shown and
                                // nothing is uploaded.
                                imagePath = if (!TextUtils.isEmpty(result[0].cutPath)) {//裁剪路径
                                    result[0].cutPath
                                } else {//压缩路径
                                    result[0].compressPath
                                }
                                if (TextUtils.isEmpty(imagePath)) {
                                    showShortMsg("头像选择异常")
                                } else {
                                    // This loading is dismissed by the liveData observer at the
                                    // top of initLayout once the upload answer arrives.
                                    showLoading2()
                                    imageUploadViewModel.uploadImage(File(imagePath ?: ""), "1")
                                }
                            }
                        }
                    }
                    // Cancelling leaves imagePath and netWorkImagePath unchanged, so an avatar
                    // uploaded earlier is still submitted.
                    override fun onCancel() {

                    }
                })
        }
        // 选择性别：男
        findViewById<MyLinearLayout>(R.id.mLlBoy).setOnClickListener {
            // sex starts at 0, so submit sends "0" if neither option is tapped; the girl handler
            // below swaps the two icons back the other way.
            sex = 0
            findViewById<MyImageView>(R.id.mIvBoy).setImageResource(R.mipmap.ds_fw_xz)
            findViewById<MyImageView>(R.id.mIvGirl).setImageResource(R.mipmap.ds_fw_yx)
        }
        // 选择性别：女
        findViewById<MyLinearLayout>(R.id.mLlGirl).setOnClickListener {
            sex = 1
            findViewById<MyImageView>(R.id.mIvBoy).setImageResource(R.mipmap.ds_fw_yx)
            findViewById<MyImageView>(R.id.mIvGirl).setImageResource(R.mipmap.ds_fw_xz)
        }
        // 提交按钮
        findViewById<MyTextView>(R.id.enter).singleClickListener {
            submit()
        }
        // 返回按钮
        findViewById<FrameLayout>(R.id.commonBack).singleClickListener {
            // This only shows a hint and does not close the screen, matching onBackPressed.
            showShortMsg("请完善信息并提交")
        }
    }

    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this) {
            // On success this opens the main screen and finishes this activity.
            it?.completeRegister?.let { b -> if (b) {//注册成功
                // The navigation and finish run in the callback given to showShortMsg, not right
                // away.
                showShortMsg("注册成功", this) {
                    ActivityUtils.startActivity(Intent(this, EWMainActivity::class.java))
                    finish()
                }
            } }
            it?.updateUserInfoSuccess?.let { b -> if (b) {//修改成功
                showShortMsg("修改成功", this) {
                    ActivityUtils.finishActivity(this, true)
                }
            }
                // This runs for any non-null updateUserInfoSuccess, true or false; the
                // completeRegister branch above never calls it.
                hideLoading2()
            }
        }
    }

    private fun submit() {
        // Example: girl selected, birthday chosen, code field empty, avatar uploaded gives the
        // keys sex="1", birthday and photourl, with no referer key.
        val pars = HashMap<String, String>()
        // sex is put in before the birthday check, but the map is simply dropped on the early
        // return.
        pars["sex"] = sex.toString()
        if (nsBean == null) {
            showShortMsg("生日不可为空")
            return
        }
        pars["birthday"] = nsBean?.submitCalendarString ?: ""
        val referer = findViewById<MyEditText>(R.id.code)?.text?.toString() ?: ""
        if (referer.isNotEmpty()) {
            pars["referer"] = referer
        }
        // If an upload is still running, this holds the earlier address or null, so submit sends
        // the old photourl or none at all.
        if (!TextUtils.isEmpty(netWorkImagePath)) {
            pars["photourl"] = netWorkImagePath ?: ""
        }
        vm?.completeRegister(pars)
    }

    override fun onBackPressed() {
        // Because super is not called, the system back action never closes this activity.
        showShortMsg("请完善信息并提交")
    }
}
