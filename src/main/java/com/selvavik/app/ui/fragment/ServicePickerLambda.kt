/*
 * Shows a single-level service picker that is built on the first click from serviceOptionsItems
 * and cached in fragment.serviceOptions. Choosing an entry stores the matching element of
 * masterServiceList as checkServiceBean. It then shows that service's DPName and its price with a
 * ¥ prefix, and shows or hides the mCheckInputPriceLayout layout.
 */
package com.selvavik.app.ui.fragment

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.selvavik.app.R
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView

internal class ServicePickerLambda(private val fragment: EaseUIChatFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (fragment.serviceOptions == null) {
            fragment.serviceOptions =
                OptionsPickerBuilder(fragment.context, OnOptionsSelectListener { options1, _, _, _ ->
                    fragment.checkServiceBean = fragment.masterServiceList[options1]
                    fragment.requireView().findViewById<MyTextView>(R.id.mTvCheckTypeContent)
                        .text = fragment.checkServiceBean?.DPName
                    fragment.requireView().findViewById<MyTextView>(R.id.mTvCheckTypePrice)
                        .text = "¥" + fragment.checkServiceBean?.price
                    val masterCheckTypeInput = "8888"
                    // The input layout is visible only when the chosen service's dpid is "8888"; a
                    // null bean or any other dpid hides it.
                    if (TextUtils.equals(masterCheckTypeInput, fragment.checkServiceBean?.dpid)) {
                        fragment.requireView()
                            .findViewById<MyLinearLayout>(R.id.mCheckInputPriceLayout).visible()
                    } else {
                        fragment.requireView()
                            .findViewById<MyLinearLayout>(R.id.mCheckInputPriceLayout).gone()
                    }
                })
                    .setSubmitText("确定")   //确认按钮文字
                    .setSubmitColor(Color.parseColor("#181A26"))
                    .setCancelText("取消")  //取消按钮文字
                    .setTitleText("")  //标题
                    .setBgColor(0x01000000) //almost fully transparent background
                    .setContentTextSize(16)//滚轮文字大小
                    .setLabels("", "", "")//设置选择的三级单位
                    .setCyclic(false, false, false)//循环与否
                    .setSelectOptions(0, 0, 0)  //设置默认选中项
                    .setOutSideCancelable(true) //点击外部dismiss
                    .isDialog(false) //是否显示为对话框样式
                    .build();
            // setPicker runs only when the picker is first created.
            fragment.serviceOptions?.setPicker(fragment.serviceOptionsItems)//添加数据
        }
        // Runs on every click, for a new or a cached picker.
        fragment.serviceOptions?.show();
    }
}
