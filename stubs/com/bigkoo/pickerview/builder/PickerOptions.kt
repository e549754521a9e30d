// Stand-in for the app's fork of Android-PickerView: the settings that the builders collect for a picker.
package com.bigkoo.pickerview.builder

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import java.util.Calendar

internal class PickerOptions(val context: Context) {
    var optionsSelectListener: OnOptionsSelectListener? = null
    var timeSelectListener: OnTimeSelectListener? = null
    var timeSelectChangeListener: OnTimeSelectChangeListener? = null

    var titleText: String = ""
    var submitText: String = "确定"
    var cancelText: String = "取消"
    var submitColor: Int = 0xFF057DFF.toInt()
    var bgColor: Int = Color.WHITE
    /** In sp. */
    var contentTextSize: Int = 18
    var textColorCenter: Int = 0xFF2A2A2A.toInt()
    var lineSpacingMultiplier: Float = 1.6f
    var alphaGradient: Boolean = false
    var centerLabel: Boolean = true
    var outSideCancelable: Boolean = true
    var isDialog: Boolean = false
    var decorView: ViewGroup? = null

    /** Options picker: per wheel. */
    var cyclic = booleanArrayOf(false, false, false)
    var selectOptions = intArrayOf(0, 0, 0)

    /** Labels per wheel: 3 for the options picker, 6 (year .. second) for the time picker. */
    var labels: Array<String?> = arrayOfNulls(6)

    /** Time picker: which of year, month, day, hour, minute, second have a wheel. */
    var type = booleanArrayOf(true, true, true, true, true, false)
    var startDate: Calendar? = null
    var endDate: Calendar? = null
}
