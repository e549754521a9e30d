/*
 * A property reference bound to one fragment whose get and set read and write that fragment's
 * pvOptions directly.
 */
package com.selvavik.app.ui.fragment

import com.bigkoo.pickerview.view.OptionsPickerView
import kotlin.jvm.internal.MutablePropertyReference0Impl

private class PvOptionsProperty constructor(fragment: EWMasterListFragment): MutablePropertyReference0Impl(fragment, EWMasterListFragment::class.java,"pvOptions",
    "getPvOptions()Lcom/bigkoo/pickerview/view/OptionsPickerView;",0) {
    override fun get(): Any? {
        return (receiver as EWMasterListFragment).pvOptions
    }

    /**
     * A value that is not an OptionsPickerView fails the cast and throws.
     */
    override fun set(newValue: Any?) {
        (receiver as EWMasterListFragment).pvOptions = newValue as OptionsPickerView<String>?
    }
}
