/*
 * Lets the user pick up to three appointment slots across six days and returns them to the caller.
 * initDateTime builds the day list with half-hour slots. initView turns each day into a tappable
 * column and wires the confirm button, and checkTimeLayout redraws the slot grid for the chosen
 * day. Chosen slots are kept in checkTimeList, which holds tap order, and in each slot's isCheck
 * flag, which restores highlighting when a day is reopened. initView reads orderDateList, so it
 * draws days only if that list is already filled.
 */
package com.selvavik.app.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.forEach

import com.blankj.utilcode.util.ToastUtils
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.OrderDateBean
import com.selvavik.app.entity.OrderTimeBean
import com.selvavik.app.ext.getDp
import com.selvavik.app.ext.getScreenWidth
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.secondChar
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView
import kotlinx.android.synthetic.main.activity_order_time.*

/**
 *   预约时间
 */
class OrderTimeActivity : BaseVmActivity<MineViewModel>() {
    // Six days filled by initDateTime, each with day text, weekday text and its own slot list.
    private val orderDateList = ArrayList<OrderDateBean>()//时间数据


    // fullTime strings of the selected slots in tap order, at most three. The slot clicks, the
    // labels and the confirm button all share this list.
    val checkTimeList = ArrayList<String>()
    override fun createVm(): MineViewModel {
        return MineViewModel()
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("预约时间")
        findViewById<View>(R.id.toolbarLine)?.gone()
        initView()
    }

    override fun fetchData() {
        super.fetchData()
        initDateTime()
    }

    private fun initView() {
        if (mDataLayout.childCount > 0) mDataLayout.removeAllViews()
        // Each date column is a sixth of the screen width minus 30dp, so six days fill one row.
        orderDateList.forEachIndexed { index, orderDateBean ->
            val rootView = View.inflate(this, R.layout.item_order_date_layout, null)
            val mTvWeek: MyTextView = rootView.findViewById(R.id.mTvWeek)
            val mTvDay: MyTextView = rootView.findViewById(R.id.mTvDay)
            mTvWeek.text = orderDateBean.week
            mTvDay.text = orderDateBean.day
            rootView.setOnClickListener {
                // Tapping the day already shown does nothing, so its grid is not rebuilt.
                if (rootView.isSelected) {
                    return@setOnClickListener
                }
                checkTimeLayout(index)
            }
            mDataLayout.addView(rootView)
            val viewLayoutParams = rootView.layoutParams
            val llp = LinearLayout.LayoutParams(viewLayoutParams)
            llp.width = (getScreenWidth(this) - getDp(30)) / 6//宽
            llp.height = ViewGroup.LayoutParams.MATCH_PARENT//高
            rootView.layoutParams = llp
            checkTimeLayout(0)
        }
        findViewById<MyTextView>(R.id.mTvShare)?.singleClickListener {
            if (checkTimeList.isEmpty()) {
                ToastUtils.showShort("请选择预约时间")
                return@singleClickListener
            }
            // Joins the selections with | in tap order, so [A, B, C] becomes "A|B|C". The caller
            // receives it as extra "data" with result code 100.
            var checkTime = checkTimeList[0]
            checkTimeList.forEachIndexed { index, item ->
                if (index > 0) {
                    checkTime += "|$item"
                }
            }
            val intent = Intent()
            intent.putExtra("data", checkTime)
            setResult(100, intent)
            finish()
        }
    }

    fun checkTimeLayout(index: Int) {
        (mDataLayout as ViewGroup).forEach {
            if (it.isSelected) {
                it.isSelected = false
            }
        }
        mDataLayout.getChildAt(index).isSelected = true

        // All five rows are emptied before refilling, so slots from the previously shown day do
        // not remain.
        if (mTimeLayout1.childCount > 0) mTimeLayout1.removeAllViews()
        if (mTimeLayout2.childCount > 0) mTimeLayout2.removeAllViews()
        if (mTimeLayout3.childCount > 0) mTimeLayout3.removeAllViews()
        if (mTimeLayout4.childCount > 0) mTimeLayout4.removeAllViews()
        if (mTimeLayout5.childCount > 0) mTimeLayout5.removeAllViews()
        orderDateList[index].timeList.forEachIndexed { index, orderTimeBean ->
            val rootView = View.inflate(this, R.layout.item_order_time_layout, null)
            val mTvOrderTime: MyTextView = rootView.findViewById(R.id.mTvOrderTime)
            // Shows only the HH:mm part of the "yyyy-MM-dd HH:mm" string.
            mTvOrderTime.text = orderTimeBean.fullTime.split(" ")[1]
            // Past slots are grey, and clicking them only shows a toast, so they never enter
            // checkTimeList.
            if (System.currentTimeMillis() > orderTimeBean.time) {//大于当前时间点
                mTvOrderTime.setBackgroundColor(Color.parseColor("#F4F4F4"))
            } else {
                mTvOrderTime.setBackgroundResource(R.drawable.selector_order_time_bg)
            }

            // Highlighting comes from the bean, so selections survive switching between days.
            rootView.isSelected = orderTimeBean.isCheck
            rootView.setOnClickListener {
                if (System.currentTimeMillis() > orderTimeBean.time) {//大于当前时间点
                    ToastUtils.showShort("时间点已过请勿选择")
                } else {
                    if (rootView.isSelected) {
                        rootView.isSelected = false
                        orderTimeBean.isCheck = false
                        checkTimeList.remove(orderTimeBean.fullTime)
                    } else {
                        // The limit is checked before adding, so a fourth tap is rejected and
                        // nothing changes.
                        if (checkTimeList.size >= 3) {
                            ToastUtils.showShort("最多选择3个时间点")
                            return@setOnClickListener
                        }
                        rootView.isSelected = true
                        orderTimeBean.isCheck = true
                        checkTimeList.add(orderTimeBean.fullTime)
                    }
                    showTimeLayout()
                }
            }
            // Seven slots per row. A day has 35 slots (6:00 to 23:00 inclusive every 30 minutes,
            // 17×2+1), which fill exactly five rows; index 7 is the first slot of row two.
            when (index) {
                in 0..6 -> {
                    mTimeLayout1.addView(rootView)
                }
                in 7..13 -> {
                    mTimeLayout2.addView(rootView)
                }
                in 14..20 -> {
                    mTimeLayout3.addView(rootView)
                }
                in 21..27 -> {
                    mTimeLayout4.addView(rootView)
                }
                in 28..34 -> {
                    mTimeLayout5.addView(rootView)
                }
            }
            val viewLayoutParams = rootView.layoutParams
            val llp = LinearLayout.LayoutParams(viewLayoutParams)
            // Seven slots share a row, so each is a seventh of the screen width minus 30dp.
            llp.width = (getScreenWidth(this) - getDp(30)) / 7//宽
            llp.height = ViewGroup.LayoutParams.MATCH_PARENT//高
            rootView.layoutParams = llp
        }
    }

    // Fills the three labels from the first three entries and leaves a label blank when fewer are
    // chosen. It runs after every accepted slot change.
    fun showTimeLayout() {
        var s1 = ""
        if (checkTimeList.size > 0) {
            s1 = checkTimeList[0]
        }
        mTvCheckTime1.text = "第一时间点：$s1"
        var s2 = ""
        if (checkTimeList.size > 1) {
            s2 = checkTimeList[1]
        }
        mTvCheckTime2.text = "第二时间点：$s2"
        var s3 = ""
        if (checkTimeList.size > 2) {
            s3 = checkTimeList[2]
        }
        mTvCheckTime3.text = "第三时间点：$s3"
    }

    // Builds six days starting today. startDay uses a fixed eight-hour offset, while the labels
    // below are formatted by DateFormat in the device's own zone.
    private fun initDateTime() {
        //显示6天数据
        //Unix时间戳 距离1970年1月1日的秒数
        val unixTime: Long = System.currentTimeMillis() / 1000
        //秒
        var longDay = 24 * 60 * 60
        //当前秒-（当前秒+北京时差）%一天秒数  得到今天凌晨0点的秒数
        val startDay: Long = (unixTime - (unixTime + 8 * 60 * 60) % longDay) * 1000
        // Cleared first, so a repeated fetchData does not append a second set of days.
        orderDateList.clear()
        intArrayOf(0, 1, 2, 3, 4, 5).forEach {
            //今天凌晨0点加上it天 得到当天凌晨
            val dayStart = startDay + 24 * 60 * 60 * 1000 * it
            //早上6点
            val startTime = dayStart + 6 * 60 * 60 * 1000L

            //得到23点
            val endTime = dayStart + 23 * 60 * 60 * 1000L

            //每天6点-23点 间隔30分 闭区间
            val longs = (startTime..endTime).step(30 * 60 * 1000L)
            // Splits the start time into day of month and weekday name. list[0] is the day and
            // list[1] is the weekday.
            val sdf = DateFormat.format("dd EEEE", startTime)
            val list = sdf.split(" ")

            val timeList = ArrayList<OrderTimeBean>()
            timeList.clear()
            // Each slot stores its formatted text, the epoch millis used by the past-time checks,
            // and an unselected flag.
            longs.forEach {
                timeList.add(OrderTimeBean(DateFormat.format("yyyy-MM-dd HH:mm", it).toString(), it, false))
            }
            var day = list[0]
            if (list[0].startsWith("0")) {
                day = list[0].secondChar()//天  如果是单数
            }
            // The weekday text is stored without its first two characters.
            orderDateList.add(
                //日，周，时间列表
                OrderDateBean(day, list[1].substring(2), timeList)
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_order_time
    }
}
