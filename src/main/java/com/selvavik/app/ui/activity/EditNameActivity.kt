/*
 * Lets the user change either their nickname or their phone number, chosen by the "key" extra and
 * prefilled from the "value" extra. On confirm, the trimmed text is checked first. A nickname goes
 * straight back to the caller under result code 1000. A phone number is sent through
 * MineViewModel.editUserInfo, and the activity finishes only when liveData delivers a model whose
 * editUserBean is set.
 */
package com.selvavik.app.ui.activity

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.EventMessageBean
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.setCustomMaxLength
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.view.MyTextView
import kotlinx.android.synthetic.main.activity_edit_name.*
import org.greenrobot.eventbus.EventBus

/**
 *  description : 修改昵称界面
 */
class EditNameActivity : BaseVmActivity<MineViewModel>() {


    /**
     * Stays 1 when "key" is missing or is neither "name" nor "phone", so any other key opens the
     * nickname page.
     */
    private var mPage: Int = 1      //1=昵称 2=手机号码


    override fun createVm(): MineViewModel {
        return MineViewModel()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_edit_name
    }


    override fun onCreateV(savedInstanceState: Bundle?) {
        val key = intent.getStringExtra("key")
        if (TextUtils.equals("name", key)) {
            mPage = 1
        } else if (TextUtils.equals("phone", key)) {
            mPage = 2
        }

        val value = intent.getStringExtra("value")
        mEtLayout.setText(value)
        mEtLayout.inputType = if (mPage == 1) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_NUMBER
        // Caps input at 8 characters for a nickname and 11 for a phone number. The numeric input
        // type above keeps phone entry to digits.
        mEtLayout.setCustomMaxLength(if (mPage == 1) 8 else 11)

        sTitle(if (mPage == 1) "修改昵称" else "修改手机号")

        findViewById<MyTextView>(R.id.commonRightTv)?.visible()
        findViewById<MyTextView>(R.id.commonRightTv)?.text="完成"

        // For the phone page the checks below run here and the edit request is sent; the result is
        // set once the request succeeds.
        findViewById<MyTextView>(R.id.commonRightTv)?.singleClickListener {
            // Trimming means input made only of spaces becomes empty and is rejected below.
            val content = mEtLayout.text.toString().trim()//内容
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort("输入内容不能为空")
                return@singleClickListener
            }
            //验证手机号
            if (mPage == 2 && !RegexUtils.isMobileSimple(content)) {
                ToastUtils.showShort("输入正确的手机号")
                return@singleClickListener
            }
            if (mPage == 1) {
                //编辑昵称，直接跳转返回
                val intent = intent
                intent.putExtra("value", content)
                // Reuses the launching intent, so the caller reads the new text from its "value"
                // extra under code 1000.
                setResult(1000, intent)
                finish()
            } else {
                editInfo(content)
            }
        }

    }

    override fun initObserver() {
        super.initObserver()
        // Only a model with editUserBean set is acted on. Other results from the shared liveData
        // are ignored here.
        vm?.liveData?.observe(this, Observer { model -> //请求成功的结果
            model?.let {
                when {
                    model.editUserBean != null -> { // 修改用户信息
                        // Reads the field again when the response arrives, rather than reusing the
                        // value passed to editInfo.
                        val content = mEtLayout.text.toString().trim()
                        val eventMessageBean = EventMessageBean()
                        // Status "5" tells EventBus subscribers to reload user data.
                        eventMessageBean.status = "5"
                        EventBus.getDefault().post(eventMessageBean)//刷新数据
                        val intent = intent
                        intent.putExtra("value", content)
                        setResult(1000, intent)
                        finish()
                    }
                }
            }
        })
    }

    @Suppress("SameParameterValue")
    private fun editInfo(content: String) {
        val map: HashMap<String, String> = HashMap()
        // "1" selects the phone field, and "val" carries the new number. Only the phone page
        // reaches this method.
        map["act"] = "1"//修改的字段
        map["val"] = content
        vm?.editUserInfo(map)
    }


}
