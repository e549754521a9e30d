// Stand-in for the app's fork of Android-PickerView (com.bigkoo.pickerview.builder.TimePickerBuilder):
// collects the settings of a date/time picker. Only the members the app calls.
package com.bigkoo.pickerview.builder

import android.content.Context
import android.view.ViewGroup
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import java.util.Calendar

class TimePickerBuilder(context: Context?, listener: OnTimeSelectListener) {

    private val options = PickerOptions(requireNotNull(context) { "TimePickerBuilder needs a context" }).apply {
        timeSelectListener = listener
    }

    fun setType(type: BooleanArray) = apply { options.type = type }

    fun setLabel(year: String?, month: String?, day: String?, hours: String?, mins: String?, seconds: String?) =
        apply { options.labels = arrayOf(year, month, day, hours, mins, seconds) }

    fun isCenterLabel(centerLabel: Boolean) = apply { options.centerLabel = centerLabel }

    /** Dates outside [startDate, endDate] cannot be picked; null leaves that end at 1900 or 2100. */
    fun setRangDate(startDate: Calendar?, endDate: Calendar?) = apply {
        options.startDate = startDate
        options.endDate = endDate
    }

    fun setContentTextSize(textSizeSp: Int) = apply { options.contentTextSize = textSizeSp }

    fun setSubmitColor(color: Int) = apply { options.submitColor = color }

    fun setTitleText(text: String) = apply { options.titleText = text }

    fun setTimeSelectChangeListener(listener: OnTimeSelectChangeListener) = apply { options.timeSelectChangeListener = listener }

    fun setOutSideCancelable(cancelable: Boolean) = apply { options.outSideCancelable = cancelable }

    fun setLineSpacingMultiplier(multiplier: Float) = apply { options.lineSpacingMultiplier = multiplier }

    fun setTextColorCenter(color: Int) = apply { options.textColorCenter = color }

    fun isAlphaGradient(alphaGradient: Boolean) = apply { options.alphaGradient = alphaGradient }

    /** The view the picker is shown in; null takes the activity's content view. */
    fun setDecorView(decorView: ViewGroup?) = apply { options.decorView = decorView }

    fun build(): TimePickerView = TimePickerView(options)
}
