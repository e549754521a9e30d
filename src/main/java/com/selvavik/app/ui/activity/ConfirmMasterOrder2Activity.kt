/*
 * Lets the user enter text for an order and submit it, along with stored profile values. fetchData
 * reads the order's TransBean from the launching intent and closes the screen if it is missing.
 * The text watcher keeps a live character count. The submit button builds a form map and posts it
 * through MineViewModel. The observer waits for a fillInfo result, then opens the order detail
 * screen with the same order value and closes this one.
 */
package com.selvavik.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.TransBean
import com.selvavik.app.ext.getG_BIRTHDAY
import com.selvavik.app.ext.getG_NICKNAME
import com.selvavik.app.ext.getG_SEX
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.mvvm.vm.MineViewModel
import kotlinx.android.synthetic.main.activity_confirm_master_order2.*

class ConfirmMasterOrder2Activity : BaseVmActivity<MineViewModel>() {

    // Read from the "data" intent extra in fetchData; its aValue is both the order id sent on
    // submit and the id passed on to the detail screen.
    private var mTransBean: TransBean? = null

    override fun createVm(): MineViewModel {
        return MineViewModel()
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("确认订单")
        findViewById<View>(R.id.toolbarLine)?.gone()
        //输入监听
        mEtAliAccount?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Reads the field rather than s and trims it, so the counter shows 2 for "  ab ",
                // and 0 for empty or whitespace-only input.
                val content = mEtAliAccount?.text.toString().trim()
                if (content.isNotEmpty()){
                    mTvNum?.text = "${content.length}"
                }else{
                    mTvNum?.text = "0"
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        //确认
        mTvSubmit?.singleClickListener {
            val content = mEtAliAccount?.text.toString().trim()
            // Blank or whitespace-only input stops here, so no request is sent.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort("请输入内容")
                return@singleClickListener
            }
            val hashMap = HashMap<String, String>()
            hashMap["doid"] = "${mTransBean?.aValue}"
            // The same trimmed text is also sent as birth_address below, and birth_type is always
            // "1".
            hashMap["content"] = content
            //生日birthday doname sex
            hashMap["birthday"] = "${getG_BIRTHDAY(this)}"
            hashMap["doname"] = "${getG_NICKNAME(this)}"
            hashMap["sex"] = "${getG_SEX(this)}"
            hashMap["birth_type"] = "1"
            hashMap["birth_address"] = content
            vm?.postFillOrderInfo(hashMap)
        }
    }

    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this, Observer<MineViewModel.MineUiModel> {
            if (it != null) {
                // Only an update that carries fillInfo navigates; any other update from the shared
                // liveData is ignored.
                if (it.fillInfo != null) {
                    val intent = Intent(this@ConfirmMasterOrder2Activity, OrderDetailActivity::class.java)
                    // A fresh TransBean carrying only the order value is passed on, not the one
                    // received.
                    var transBean = TransBean()
                    transBean.aValue = "${mTransBean?.aValue}"
                    intent.putExtra("data", transBean)
                    ActivityUtils.startActivity(intent)
                    // Finishing removes this screen, so going back from the detail screen skips
                    // it.
                    finish()
                }
            }
        })
    }

    override fun fetchData() {
        super.fetchData()
        // A missing extra gives null and closes the screen; an extra of another type would make
        // this cast throw ClassCastException.
        mTransBean = intent.getSerializableExtra("data") as TransBean?
        if (mTransBean == null) {
            ToastUtils.showShort("数据异常")
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_confirm_master_order2
    }
}
