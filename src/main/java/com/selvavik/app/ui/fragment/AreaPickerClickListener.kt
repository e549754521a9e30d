/*
 * Handles a tap on the area selector: it loads the area list from assets only when none is loaded
 * yet, builds the two-level options picker once and keeps it on the fragment, then shows it on
 * every tap. The picker's callback joins the chosen first- and second-level names into the
 * fragment's addressStr and puts that text in mTvCheckAddressContent. All state (areaListData, the
 * option lists, pvOptions, addressStr) lives on the fragment, so the listener holds nothing but
 * the fragment reference.
 */
package com.selvavik.app.ui.fragment

import android.graphics.Color
import android.view.View
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.selvavik.app.R
import com.selvavik.app.entity.CitysBean
import com.selvavik.app.util.JavaAreaUtil
import com.selvavik.app.view.MyTextView

private class AreaPickerClickListener(private val fragment: EWMasterListFragment): (View) -> Unit {
    override fun invoke(it: View) {
        // An empty list means nothing is loaded yet; after the first parse fills it, the file is
        // not read again on later taps.
        if (fragment.areaListData.size == 0) {
            // 从 assets 读取地址数据
            val json = JavaAreaUtil.getJson("area.json", fragment.mActivity)
            fragment.areaListData = GsonUtils.fromJson(
                json,
                object : TypeToken<ArrayList<CitysBean>>() {}.type
            )
            // Runs only after areaListData has been filled and before the picker is built below.
            fragment.initAreaBean()
        }
        //条件选择器
        if (fragment.pvOptions == null) {
            fragment.pvOptions =
                OptionsPickerBuilder(
                    fragment.mActivity,
                    object : OnOptionsSelectListener {
                        override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                            //返回的分别是三个级别的选中位置
                            val tx: String =
                                (if (fragment.options1Items.size > 0) fragment.options1Items.get(options1) else "") + "-" +
                                        (if (fragment.options2Items.size > 0 &&
                                            fragment.options2Items[options1].size > 0
                                        )
                                            fragment.options2Items[options1][option2]
                                        else
                                            "")
                            // For example options1 = 2 and option2 = 0 give options1Items[2] + "-"
                            // + options2Items[2][0]; an empty level adds "" instead, so with both
                            // levels empty the text is just "-".
                            fragment.addressStr = tx
                            val mTvCheckAddressContent =
                                fragment.requireView().findViewById<MyTextView>(R.id.mTvCheckAddressContent)
                            mTvCheckAddressContent.text = fragment.addressStr
                        }
                    }
                )
                    .setSubmitText("确定") //确定按钮文字
                    .setSubmitColor(Color.parseColor("#181A26"))
                    .setCancelText("取消")
                    .setTitleText("") //标题
                    .setBgColor(0x01000000)
                    .setContentTextSize(14)
                    .setLabels("", "", "")
                    .setCyclic(false, false, false)
                    .setSelectOptions(0, 0, 0)
                    .setOutSideCancelable(true)
                    .isDialog(false)
                    .build<String>()
            // Runs only when the picker is first built, so it gets the option lists as they are at
            // that moment.
            fragment.pvOptions?.setPicker(fragment.options1Items, fragment.options2Items)
        }
        fragment.pvOptions?.show()
    }
}
