/*
 * Serves as a View click function that forwards the bound menu item's type to
 * EaseUIChatFragment.onTopViewSwitch; the clicked view is not used.
 */
package com.selvavik.app.ui.fragment

import android.view.View
import com.selvavik.app.entity.HxMenuBean
import com.selvavik.app.view.MyLinearLayout
import kotlin.jvm.functions.Function1

/** 点击菜单项时切换顶部视图 */
internal class SwitchInputLayoutClickLambda(
    private val hxMenuBean: HxMenuBean,
    private val layout: MyLinearLayout,
    private val fragment: EaseUIChatFragment,
    private val menuList: ArrayList<HxMenuBean>
) : Function1<View, Unit>{
    override fun invoke(it: View) {
        fragment.onTopViewSwitch(hxMenuBean.type)
    }
}
