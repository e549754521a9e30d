/*
 * Builds a new date-time picker on every click, stores it in fragment.pvTime and shows it for the
 * birthday field. While the wheels scroll, the title tracks the date in the picker's current
 * calendar mode. On confirm, MyTimeUtils formats the date. The result is prefixed with 阳历 or 农历,
 * depending on the clicked label, then saved to enterInfoBirthday and shown in the enter_time
 * view.
 */
package com.selvavik.app.ui.fragment

import android.view.View
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.builder.TimeUtils
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.selvavik.app.R
import com.selvavik.app.util.MyTimeUtils
import com.selvavik.app.view.MyTextView
import java.util.Date

internal class EnterInfoTimeLambda(private val fragment: EaseUIChatFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.pvTime = TimePickerBuilder(fragment.mActivity, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date, v: Date, view: View, clickString: String) {
                // forgetHour is read from the picker stored in pvTime; if pvTime were null, the
                // safe call would pass null instead.
                val bean: MyTimeUtils.NSStringBean = MyTimeUtils.getTimeByDate(date, fragment.pvTime?.forgetHour())
                fragment.enterInfoBirthday = bean.solarCalendarString.toString()
                if (clickString == "阳历") {
                    fragment.enterInfoBirthday = "阳历 " + bean.solarCalendarString
                } else {
                    fragment.enterInfoBirthday = "农历 " + bean.lunarCalendarString
                }
                val tvTime: MyTextView = fragment.requireView().findViewById(R.id.enter_time)
                tvTime.text = fragment.enterInfoBirthday.toString()
            }
        })
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setTimeSelectChangeListener(object : OnTimeSelectChangeListener {
                override fun onTimeSelectChanged(date: Date, v: Date?) {
                    val bean: MyTimeUtils.NSStringBean =
                        MyTimeUtils.getTimeByDate(date, fragment.pvTime?.forgetHour())
                    // In lunar mode the title shows normalLunarCalendarString; otherwise it shows
                    // the solar string.
                    if (fragment.pvTime?.isLunarCalendar == true) {
                        fragment.pvTime?.setTitleText("农历：${bean.normalLunarCalendarString}")
                    } else {
                        fragment.pvTime?.setTitleText("阳历：${bean.solarCalendarString}")
                    }
                }
            })
            .setTitleText(
                "阳历：" + TimeUtils.date2String(
                    Date(),
                    TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm")
                )
            ).build()
        fragment.pvTime?.show()
    }
}
