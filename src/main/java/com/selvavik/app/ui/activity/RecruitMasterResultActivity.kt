/*
 * Shows a result screen whose submit button opens MasterComeIn4Activity.
 */
package com.selvavik.app.ui.activity

import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.view.MyTextView

class RecruitMasterResultActivity : BaseVmActivity<MineViewModel>() {
    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("身份信息")
        findViewById<MyTextView>(R.id.mTvSubmit).singleClickListener {
            ActivityUtils.startActivity(MasterComeIn4Activity::class.java)
        }
    }

    override fun createVm(): MineViewModel = MineViewModel()
    override fun getLayoutId(): Int = R.layout.activity_recruit_master_result
}
