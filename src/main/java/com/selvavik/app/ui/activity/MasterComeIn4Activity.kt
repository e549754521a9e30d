/*
 * Shows the last screen of the application flow: a QR code, a prompt and a title taken from the
 * MasterComeInBean passed as "BEAN", with a default title when none is given. A Status of "0" or
 * "1" makes the main button open ExamUrl in a web view; any other status makes it return to
 * EWMainActivity. The toolbar back button and system back also go straight to EWMainActivity
 * rather than to earlier steps. Saving writes the qr_code view to a file only when a QR code value
 * exists.
 */
package com.selvavik.app.ui.activity

import android.os.Bundle
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.MasterComeInBean
import com.selvavik.app.ext.fullImageUrl
import com.selvavik.app.ext.loadNormal
import com.selvavik.app.ext.saveView2File
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.startWebViewActivity
import com.selvavik.app.mvvm.vm.MineViewModel
import kotlinx.android.synthetic.main.activity_master_come_in_4.*

/**
 *  入驻完成
 */
class MasterComeIn4Activity : BaseVmActivity<MineViewModel>() {

    // Null when the intent has no "BEAN" extra; the views then show empty text and the default
    // title.
    var masterComeInBean: MasterComeInBean? = null

    override fun createVm(): MineViewModel = MineViewModel()

    override fun getLayoutId(): Int = R.layout.activity_master_come_in_4

    override fun onCreateV(savedInstanceState: Bundle?) {
        initViews()
    }

    override fun fetchData() {
    }

    private fun initViews() {
        sTitle("诸葛易问老师招募")
        val parcelable: MasterComeInBean? =
            intent.getParcelableExtra("BEAN")
        if (parcelable != null) {
            masterComeInBean = parcelable
            if (masterComeInBean == null) {
                ActivityUtils.finishActivity(this, true)
                return
            }
        }

        qr_code?.loadNormal(masterComeInBean?.Qrcode?.fullImageUrl())
        alert_content?.text = masterComeInBean?.CompletePrompt ?: ""
        alert_title?.text = masterComeInBean?.completeTitle ?: "入驻信息已提交"

        // Worked out once; the click handler reuses this value rather than reading Status again.
        val isExam = ("0" == masterComeInBean?.Status) || ("1" == masterComeInBean?.Status)
        if (isExam) {
            enter?.text = "进入考试"
        } else {
            enter?.text = "确定"
        }
        enter.setOnClickListener {
            if (isExam) {
                startWebViewActivity(this, masterComeInBean?.ExamUrl)
            } else {
                // Closes every activity above EWMainActivity while keeping it open, so the earlier
                // form steps are removed from the back stack.
                ActivityUtils.finishToActivity(EWMainActivity::class.java, false, true)
            }
        }
        save_code.singleClickListener {
            // With an empty or missing Qrcode, the tap does nothing.
            if (!masterComeInBean?.Qrcode.isNullOrEmpty()) {
                saveView2File(this, qr_code)
            }
        }
    }

    override fun initToolbar() {
        super.initToolbar()
        // Replaces the back handler that the base class sets up, so the toolbar arrow behaves the
        // same way as the main button's non-exam path.
        findViewById<FrameLayout>(R.id.commonBack)?.setOnClickListener {
            ActivityUtils.finishToActivity(EWMainActivity::class.java, false, true)
        }
    }

    // super is not called, so system back never returns to the earlier steps.
    override fun onBackPressed() {
        ActivityUtils.finishToActivity(EWMainActivity::class.java, false, true)
    }

}
