// Stand-in for the app's fork of Android-PickerView (com.bigkoo.pickerview.builder.OptionsPickerBuilder):
// collects the settings of a picker of one to three linked lists. Only the members the app calls.
package com.bigkoo.pickerview.builder

import android.content.Context
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView

class OptionsPickerBuilder(context: Context?, listener: OnOptionsSelectListener) {

    private val options = PickerOptions(requireNotNull(context) { "OptionsPickerBuilder needs a context" }).apply {
        optionsSelectListener = listener
        labels = arrayOfNulls(3)
    }

    fun setTitleText(text: String) = apply { options.titleText = text }

    fun setSubmitText(text: String) = apply { options.submitText = text }

    fun setCancelText(text: String) = apply { options.cancelText = text }

    fun setSubmitColor(color: Int) = apply { options.submitColor = color }

    fun setContentTextSize(textSizeSp: Int) = apply { options.contentTextSize = textSizeSp }

    /** Background of the wheels. */
    fun setBgColor(color: Int) = apply { options.bgColor = color }

    fun setCyclic(cyclic1: Boolean, cyclic2: Boolean, cyclic3: Boolean) =
        apply { options.cyclic = booleanArrayOf(cyclic1, cyclic2, cyclic3) }

    fun setSelectOptions(option1: Int, option2: Int, option3: Int) =
        apply { options.selectOptions = intArrayOf(option1, option2, option3) }

    fun setLabels(label1: String?, label2: String?, label3: String?) =
        apply { options.labels = arrayOf(label1, label2, label3) }

    fun setOutSideCancelable(cancelable: Boolean) = apply { options.outSideCancelable = cancelable }

    /** true: a centred dialog; false: a panel at the bottom of the activity. */
    fun isDialog(isDialog: Boolean) = apply { options.isDialog = isDialog }

    fun <T> build(): OptionsPickerView<T> = OptionsPickerView(options)
}
