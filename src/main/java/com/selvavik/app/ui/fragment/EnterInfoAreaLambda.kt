/*
 * Opens a three-level option picker that fills the address field of the enter-info form. The area
 * list is parsed from area.json only while the fragment's list is empty. The picker is built once
 * and cached in the fragment's pvOptions, so later clicks only show it again. On confirm, the
 * three chosen names are joined with "、", stored in enterInfoAddress and written into the
 * enter_address text view.
 */
package com.selvavik.app.ui.fragment

import android.view.View
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.selvavik.app.R
import com.selvavik.app.entity.CitysBean
import com.selvavik.app.util.JavaAreaUtil
import com.selvavik.app.view.MyTextView

internal class EnterInfoAreaLambda(private val fragment: EaseUIChatFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // Parsing and initAreaBean run only while areaListData is empty; initAreaBean is called
        // right after the parsed list replaces it.
        if (fragment.areaListData.isEmpty()) {
            val areaStr = JavaAreaUtil.getJson("area.json", fragment.mActivity)
            fragment.areaListData = GsonUtils.fromJson(
                areaStr,
                object : TypeToken<ArrayList<CitysBean>>() {}.type
            )
            fragment.initAreaBean()
        }
        if (fragment.pvOptions == null) {
            fragment.pvOptions = OptionsPickerBuilder(
                fragment.mActivity,
                object : OnOptionsSelectListener {
                    override fun onOptionsSelect(
                        options1: Int,
                        options2: Int,
                        options3: Int,
                        v: View?
                    ) {
                        // Each level falls back to an empty string when its list is empty, so a
                        // province "X" with no city or area entries yields "X、、".
                        val province =
                            if (fragment.options1Items.size > 0) fragment.options1Items[options1] as String else ""
                        val city =
                            if (fragment.options2Items.size > 0 && (fragment.options2Items[options1] as MutableList<*>).size > 0) fragment.options2Items[options1][options2] as String else ""
                        val area =
                            if (fragment.options2Items.size > 0 && (fragment.options3Items[options1] as MutableList<*>).size > 0 && (fragment.options3Items[options1][options2] as MutableList<*>).size > 0) fragment.options3Items[options1][options2][options3] as String else ""

                        val tx = province + "、" + city + "、" + area
                        fragment.enterInfoAddress = tx
                        fragment.requireView().findViewById<MyTextView>(R.id.enter_address)
                            ?.text = tx
                    }
                }
            )
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("出生地")
                //almost fully transparent background
                .setBgColor(0x01000000)
                .setContentTextSize(14)
                .setLabels("", "", "")
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0).setOutSideCancelable(true)
                .isDialog(false)
                .build()

            // setPicker runs only when the picker is first created, using the fragment's option
            // lists as they are at that moment.
            fragment.pvOptions?.setPicker(
                fragment.options1Items,
                fragment.options2Items,
                fragment.options3Items
            )//三级选择器
        }
        // Runs on every click, whether the picker was just built or reused from an earlier click.
        fragment.pvOptions?.show()
    }
}
