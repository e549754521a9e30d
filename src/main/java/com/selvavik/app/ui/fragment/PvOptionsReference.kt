/*
 * A mutable property reference to the pvOptions property of one fragment; get and set go straight
 * to that property. set casts the value to OptionsPickerView<String>?.
 */
package com.selvavik.app.ui.fragment

import com.bigkoo.pickerview.view.OptionsPickerView
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class PvOptionsReference(fragment: EaseUIChatFragment) : MutablePropertyReference0Impl(
    fragment,
    EaseUIChatFragment::class.java,
    "pvOptions",
    "getPvOptions()Lcom/bigkoo/pickerview/view/OptionsPickerView;",
    0,
) {
    override fun get(): Any? = (receiver as EaseUIChatFragment).pvOptions

    override fun set(value: Any?) {
        (receiver as EaseUIChatFragment).pvOptions = value as OptionsPickerView<String>?
    }
}
