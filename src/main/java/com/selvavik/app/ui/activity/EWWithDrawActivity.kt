/*
 * Shows the user's withdrawable balance and sends a withdrawal request with a name and an account.
 * fetchData asks MineViewModel for the current info, and the observer stores the reply in
 * mBalanceBean, pre-fills both fields and shows the balance. The submit button goes ahead only
 * once mBalanceBean holds a non-zero balance, and a true startWithDrawBean result closes the
 * screen.
 */
package com.selvavik.app.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.WithDrawBean
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.view.MyEditText
import com.selvavik.app.view.MyTextView

/**
 * @description 提现
 */

class EWWithDrawActivity : BaseVmActivity<MineViewModel>() {

    /**
     * Filled only by the observer; while it is null the submit button does nothing.
     */
    private var mBalanceBean: WithDrawBean? = null

    override fun createVm(): MineViewModel = MineViewModel()

    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("提现")
        findViewById<View>(R.id.toolbarLine)?.gone()
        findViewById<TextView>(R.id.enter)?.singleClickListener{
            // The balance check compares text, so only an empty balance or exactly "0" blocks the
            // request, and "0.00" still passes. Nothing is shown to the user when the request is
            // blocked.
            if (mBalanceBean != null && !TextUtils.isEmpty(mBalanceBean?.balance) && !TextUtils.equals("0",mBalanceBean?.balance)){
                //提现
                startWithDraw()
            }
        }
    }

    private fun startWithDraw(){
        // Both inputs are trimmed, so entries made only of spaces count as empty below.
        val mName = findViewById<MyEditText>(R.id.registerName).text.toString().trim()
        val mAccount = findViewById<MyEditText>(R.id.registerAccount).text.toString().trim()
        if (TextUtils.isEmpty(mName)){
            showShortMsg("请输入支付宝姓名")
            return
        }
        if (TextUtils.isEmpty(mAccount)){
            showShortMsg("请输入支付宝账号")
            return
        }
        val map : MutableMap<String,String>  = mutableMapOf()
        map["cash_name"] = mName
        map["cash_account"] = mAccount
        vm?.startWithDraw(map)
    }

    override fun fetchData() {
        super.fetchData()
        getWithDrawInfo()
    }

    /**
     * Sends an empty map, so this request takes no parameters from the screen.
     */
    private fun getWithDrawInfo(){
        val map : MutableMap<String,String> = mutableMapOf()
        vm?.getWithDrawInfo(map)
    }

    override fun initObserver() {
        super.initObserver()
        // One LiveData carries both results, and each branch runs only when its own field is
        // non-null.
        vm?.liveData?.observe(this){ it ->
            it?.let {
                it.withDrawBean?.let {
                    mBalanceBean = it
                    if (!TextUtils.isEmpty(it.cashName)){
                        findViewById<MyEditText>(R.id.registerName).setText(it.cashName)
                    }
                     if (!TextUtils.isEmpty(it.cashAccount)){
                         findViewById<MyEditText>(R.id.registerAccount).setText(it.cashAccount)
                     }

                    // A null balance is shown as 0.
                    findViewById<MyTextView>(R.id.mTvBalance).text = "可提现金额：¥"+(it.balance ?: "0")
                }
            }
            it?.startWithDrawBean?.let {
                if (it){
                    showShortMsg("提现申请已提交")
                    finish()
                }
            }
        }
    }

    override fun getLayoutId(): Int  = R.layout.activity_ew_with_draw
}
