/*
 * Withdrawal screen: when data is fetched, it asks MineViewModel for the user's withdrawal info.
 * The observer keeps the returned bean in mBalanceBean and fills the name and account fields and
 * the balance label from it. The confirm button only starts a withdrawal once that bean has
 * arrived with a balance that is neither empty nor the exact string "0". The request sends the
 * trimmed name and account. When the same liveData reports startWithDrawBean as true, a toast is
 * shown and the screen closes.
 */
package com.selvavik.app.ui.activity

import android.os.Bundle
import android.text.TextUtils
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.WithDrawBean
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.mvvm.vm.MineViewModel
import kotlinx.android.synthetic.main.activity_with_draw.*

/**
 * @description:提现
 */
class WithDrawActivity : BaseVmActivity<MineViewModel>() {

    private var mBalanceBean: WithDrawBean? = null

    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("提现")
        toolbarLine?.gone()
        enter?.singleClickListener {
            // Clicks before the info arrives, or with an empty or "0" balance, do nothing; only
            // the exact text "0" is compared, so "0.00" passes.
            if (mBalanceBean != null && !TextUtils.isEmpty(mBalanceBean?.balance) && !TextUtils.equals(
                    "0",
                    mBalanceBean?.balance
                )
            ) {
                startWithDraw()
            }
        }
    }

    private fun startWithDraw(){
        val mNickName = registerName.text.toString().trim()
        val mAliNumber = registerAccount.text.toString().trim()
        // The name is checked before the account, and each empty field stops with its own toast.
        if (TextUtils.isEmpty(mNickName)) {
            showShortMsg("请输入支付宝姓名")
            return
        }
        if (TextUtils.isEmpty(mAliNumber)) {
            showShortMsg("请输入支付宝账号")
            return
        }
        val paramsMap = hashMapOf<String, String>()
        paramsMap["cash_name"] = mNickName
        paramsMap["cash_account"] = mAliNumber
        vm?.startWithDraw(paramsMap)
    }

    override fun createVm(): MineViewModel {
        return MineViewModel()
    }

    override fun fetchData() {
        super.fetchData()
        getWithDrawInfo()
    }
    private fun getWithDrawInfo() {
        val paramsMap = hashMapOf<String, String>()
        vm?.getWithDrawInfo(paramsMap)
    }


    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this, {
            it?.withDrawBean?.let {
                mBalanceBean = it
                // Saved values only fill the fields when present, so empty server values leave
                // typed input untouched.
                if (!TextUtils.isEmpty(it.cashName)) {
                    registerName.setText(it.cashName)
                }
                if (!TextUtils.isEmpty(it.cashAccount)) {
                    registerAccount.setText(it.cashAccount)
                }
                // A null balance is shown as 0.
                mTvBalance.text = "可提现金额：¥${it.balance?:"0"}"
            }
            // This is checked separately from withDrawBean, so one emission may carry either
            // result or both.
            if(it?.startWithDrawBean == true){
                showShortMsg("提现申请已提交")
                finish()
            }

        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_with_draw
    }
}
