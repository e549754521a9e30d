/*
 * A mutable property reference to the serviceOptions property of one fragment; get reads it and
 * set writes it back. set casts to OptionsPickerView<String>?, so a non-null value that is not a
 * picker throws ClassCastException.
 */
package com.selvavik.app.ui.fragment

import com.bigkoo.pickerview.view.OptionsPickerView
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class ServiceOptionsReference(fragment: EaseUIChatFragment) :
    MutablePropertyReference0Impl(
        fragment,
        EaseUIChatFragment::class.java,
        "serviceOptions",
        "getServiceOptions()Lcom/bigkoo/pickerview/view/OptionsPickerView;",
        0,
    ) {
    override fun get(): Any? = (receiver as EaseUIChatFragment).serviceOptions

    override fun set(value: Any?) {
        (receiver as EaseUIChatFragment).serviceOptions = value as OptionsPickerView<String>?
    }
}
