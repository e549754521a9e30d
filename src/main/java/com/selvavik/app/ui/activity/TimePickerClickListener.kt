/*
 * Click handler that builds the activity's time picker on the first click, caches it in
 * activity.qpTime and only re-shows it afterwards. Confirming a time converts the date with
 * MyTimeUtils and sends kind, id and birthday to vm.createOrderTemp.
 */
package com.selvavik.app.ui.activity

import android.graphics.Color
import android.view.View
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.selvavik.app.util.MyTimeUtils
import java.util.Calendar

internal class TimePickerClickListener(private val activity: EWPreChatActivity) : View.OnClickListener {
    override fun onClick(clickedView: View?) {
        // A cached picker is shown as it was, without resetting its date to now.
        if (activity.qpTime != null) {
            activity.qpTime?.show()
            return
        }
        //时间选择器
        activity.qpTime = TimePickerBuilder(activity, OnTimeSelectListener { date, v, view, s ->

            val timeBean = MyTimeUtils.getTimeByDate(date, activity.qpTime?.forgetHour())

            val mp = hashMapOf<String, String>()
            mp["kind"] = "2"
            mp["id"] = activity.leftEwCreateOrderBean?.info?.id.toString()
            mp["birthday"] = timeBean.submitCalendarString.toString()
            activity.vm?.createOrderTemp(mp)

        }).setSubmitColor(Color.parseColor("#181A26"))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setTimeSelectChangeListener { _, _ ->
            }
            .build()
        // Only a newly built picker starts at the current time.
        activity.qpTime?.apply {
            setDate(Calendar.getInstance())
            show()
        }
    }
}
