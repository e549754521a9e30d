// Stand-in for the app's fork of Android-PickerView (com.bigkoo.pickerview.view.TimePickerView): wheels for
// year, month, day, hour, minute and second (as the builder's type says), a choice of solar or lunar
// calendar and a box for "hour not known". Confirm hands the picked date to the listener.
// Only the members the app calls.
package com.bigkoo.pickerview.view

import android.view.Gravity
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.bigkoo.pickerview.builder.PickerOptions
import java.util.Calendar
import java.util.Date

class TimePickerView internal constructor(options: PickerOptions) : BasePickerView(options) {

    private val calendar = Calendar.getInstance().apply { set(Calendar.MILLISECOND, 0) }
    private val start: Calendar = options.startDate ?: Calendar.getInstance().apply { set(1900, Calendar.JANUARY, 1, 0, 0, 0) }
    private val end: Calendar = options.endDate ?: Calendar.getInstance().apply { set(2100, Calendar.DECEMBER, 31, 23, 59, 59) }
    private val wheels = arrayOfNulls<Wheel>(FIELDS.size)

    /** Whether the user chose the lunar calendar; the picked date itself is always solar. */
    var isLunarCalendar: Boolean = false
        private set

    private var hourForgotten = false

    init {
        for (i in FIELDS.indices) {
            if (options.type.getOrElse(i) { false }) {
                val wheel = addWheel(options.labels.getOrNull(i))
                wheel.picker.setOnValueChangedListener { _, _, newIndex -> onWheelChanged(i, newIndex) }
                wheels[i] = wheel
            }
        }
        addCalendarRow()
        clampAndRefresh()
    }

    /** "Hour not known" was ticked. */
    fun forgetHour(): Boolean = hourForgotten

    fun setDate(date: Calendar?) {
        calendar.timeInMillis = (date ?: Calendar.getInstance()).timeInMillis
        calendar.set(Calendar.MILLISECOND, 0)
        clampAndRefresh()
    }

    override fun onSubmit() {
        val date = pickedDate()
        options.timeSelectListener?.onTimeSelect(date, Date(date.time), submitView, if (isLunarCalendar) LUNAR else SOLAR)
    }

    private fun addCalendarRow() {
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            setPadding(dp(16), 0, dp(16), 0)
        }
        val solar = RadioButton(context).apply { text = SOLAR; id = ViewGroup.generateViewId() }
        val lunar = RadioButton(context).apply { text = LUNAR; id = ViewGroup.generateViewId() }
        val group = RadioGroup(context).apply {
            orientation = RadioGroup.HORIZONTAL
            addView(solar)
            addView(lunar)
            check(solar.id)
            setOnCheckedChangeListener { _, checkedId ->
                isLunarCalendar = checkedId == lunar.id
                notifyChanged()
            }
        }
        row.addView(group, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        if (wheels[HOUR] != null) {
            val forget = CheckBox(context).apply {
                text = "不知道时辰"
                setOnCheckedChangeListener { _, checked ->
                    hourForgotten = checked
                    for (i in HOUR until FIELDS.size) {
                        wheels[i]?.picker?.apply {
                            isEnabled = !checked
                            alpha = if (checked) 0.4f else 1f
                        }
                    }
                    notifyChanged()
                }
            }
            row.addView(forget)
        }
        contentContainer.addView(row, 1)
    }

    private fun onWheelChanged(field: Int, index: Int) {
        val value = range(field).first + index
        when (field) {
            YEAR, MONTH -> {
                // Keeps the day, but not past the end of the new month.
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                if (field == YEAR) calendar.set(Calendar.YEAR, value) else calendar.set(Calendar.MONTH, value - 1)
                calendar.set(Calendar.DAY_OF_MONTH, minOf(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)))
            }
            else -> calendar.set(FIELDS[field], value)
        }
        clampAndRefresh()
        notifyChanged()
    }

    private fun clampAndRefresh() {
        if (calendar.before(start)) calendar.timeInMillis = start.timeInMillis
        if (calendar.after(end)) calendar.timeInMillis = end.timeInMillis
        for (i in FIELDS.indices) {
            val wheel = wheels[i] ?: continue
            val range = range(i)
            wheel.cyclic = i != YEAR
            wheel.setItems(range.map { if (i == YEAR) it.toString() else "%02d".format(it) }, valueOf(i) - range.first)
        }
    }

    private fun range(field: Int): IntRange = when (field) {
        YEAR -> start.get(Calendar.YEAR)..end.get(Calendar.YEAR)
        MONTH -> 1..12
        DAY -> 1..calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        HOUR -> 0..23
        else -> 0..59
    }

    private fun valueOf(field: Int): Int =
        if (field == MONTH) calendar.get(Calendar.MONTH) + 1 else calendar.get(FIELDS[field])

    /** The wheels' date; a field without a wheel keeps its value, except seconds, which are then 0. */
    private fun pickedDate(): Date {
        val picked = calendar.clone() as Calendar
        if (wheels[SECOND] == null) picked.set(Calendar.SECOND, 0)
        return picked.time
    }

    private fun notifyChanged() {
        val date = pickedDate()
        options.timeSelectChangeListener?.onTimeSelectChanged(date, Date(date.time))
    }

    private companion object {
        val FIELDS = intArrayOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND)
        const val YEAR = 0
        const val MONTH = 1
        const val DAY = 2
        const val HOUR = 3
        const val SECOND = 5
        const val SOLAR = "阳历"
        const val LUNAR = "农历"
    }
}
