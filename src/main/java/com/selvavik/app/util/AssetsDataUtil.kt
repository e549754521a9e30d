package com.selvavik.app.util

import android.app.Activity
import android.graphics.Color
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.KeyboardUtils

object AssetsDataUtil {
    /**
     * 单列选择器，选项为 items；确定时回调 listener
     */
    @JvmStatic
    fun initOptionPicker(activity: Activity, textView: TextView?, items: List<String>,
                         listener: OnOptionsSelectListener): OptionsPickerView<String> {
        // The keyboard is hidden first so that it does not cover the bottom picker.
        KeyboardUtils.hideSoftInput(activity)
        val options = OptionsPickerBuilder(activity, listener)
            .setSubmitText("确定")
            .setSubmitColor(Color.parseColor("#181A26"))
            .setCancelText("取消")
            .setTitleText("")
            .setBgColor(0x01000000)
            .setContentTextSize(16)
            .setLabels("", "", "")
            .setCyclic(false, false, false)
            .setSelectOptions(0, 0, 0)
            .setOutSideCancelable(true)
            .isDialog(false)
            .build<String>()
        options.setPicker(items)
        return options
    }
}
