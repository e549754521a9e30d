/*
 * Renders one coupon card as an Epoxy model with a price, a minimum spend and an expiry date, plus
 * a live countdown when the remaining seconds are under a day. When position equals currentIndex,
 * the card also expands two bottom rows, built at bind time from the coupon's use_muid and
 * use_dp_info lists. bind fills the Holder's views and keeps the running CountDownTimer in start,
 * and unbind cancels that timer. Taps are passed on through the click and lookUseClickListener
 * lambdas, or they open screens through startMasterActivity and startMasterListActivity.
 */
package com.selvavik.app.epoxy.view.mine

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.blankj.utilcode.util.ActivityUtils
import com.selvavik.app.R
import com.selvavik.app.entity.CouponItemBean
import com.selvavik.app.entity.DpInfo
import com.selvavik.app.entity.UseMuid
import com.selvavik.app.ext.dp
import com.selvavik.app.ext.fullImageUrl
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.loadRound
import com.selvavik.app.ext.resetMarginLeft
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.startMasterActivity
import com.selvavik.app.ext.startMasterListActivity
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView
import com.selvavik.app.view.RatioImageView

@EpoxyModelClass(layout = R.layout.epoxy_user_coupon_item_view_only)
abstract class SpecialCouponItemView : EpoxyModelWithHolder<SpecialCouponItemView.Holder>() {
    /**
     * lateinit: if it was never set, bind leaves every view untouched.
     */
    @EpoxyAttribute
    lateinit var couponBean: CouponItemBean
    /**
     * Reassigned on each createMasterItem or createDpidItem call, from the context of the target
     * layout.
     */
    lateinit var inf: LayoutInflater
    /**
     * bind cancels this before it starts a new timer, and unbind cancels it too, so only the
     * newest timer from this model keeps ticking.
     */
    var start: CountDownTimer? = null
    /**
     * DoNotHash keeps these lambdas out of model equality, so a new lambda instance by itself does
     * not cause a rebind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var click: ((UseMuid) -> Unit)? = null
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var lookUseClickListener: ((Int) -> Unit)? = null

    @EpoxyAttribute
    var currentIndex: Int = -1 // 与 position 相等时展开底部的可用列表
    @EpoxyAttribute
    var position: Int = 0
    /**
     * Wraps the two callbacks in a CountDownTimer, starts it, and stores it in start; onTick
     * receives the remaining milliseconds.
     */
    fun startCountDownTimer(
        millisInFuture: Long,
        countDownInterval: Long,
        onTick: (Long) -> Unit,
        onFinish: () -> Unit
    ) {
        val countDownTimer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                onTick.invoke(millisUntilFinished)
            }

            override fun onFinish() {
                onFinish.invoke()
            }
        }
        // CountDownTimer.start() returns the same timer, so start points to the running instance.
        start = countDownTimer.start()
    }

    /**
     * Example: 3,725,000 ms gives 3725 s, then seconds 5, totalMinutes 62, minutes 2 and hours 1,
     * which formats as "01:02:05". Hours do not wrap at 24, but callers here pass under a day, so
     * they stay at 23 or below.
     */
    fun convertMillisecondsToTime(milliseconds: Long): String {
        val totalSeconds = milliseconds / 1000
        val seconds = totalSeconds % 60
        val totalMinutes = totalSeconds / 60
        val minutes = totalMinutes % 60
        val hours = totalMinutes / 60

        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    override fun bind(holder: Holder) {
        super.bind(holder)
        if (::couponBean.isInitialized) {
            holder.price.text = couponBean.type_money
            holder.use_scope.text = "使用条件：满${couponBean.min_goods_amount}元可用"
            holder.use_time.text = "有效日期：${couponBean.use_last_date}"
            holder.look_use.setOnClickListener {
                lookUseClickListener?.invoke(position)
            }
            holder.item.singleClickListener {
                couponBean.use_muid?.let {
                    if (it.size > 0) {
                        // The first entry of a non-empty use_muid opens that master's page; a null
                        // or empty list falls through to the general master list.
                        startMasterActivity(ActivityUtils.getTopActivity(), it[0].UID!!)
                        return@singleClickListener
                    }
                }
                startMasterListActivity(ActivityUtils.getTopActivity())
            }
            // 更新特惠券的有效期等逻辑
            // 剩余时间（秒）不足一天时显示倒计时，否则隐藏
            val shengTime = couponBean.sheng_time
            // Needs status "0" and a non-empty value that is not the permanent-validity text. The
            // "-" check keeps negative numbers and date strings away from toLong. Example: "3600"
            // passes and starts a one-hour countdown.
            if (couponBean.status == "0" && shengTime != null && shengTime.isNotEmpty() && shengTime != "永久有效"
                && shengTime.indexOf("-") == -1 && shengTime.toLong() < 86400
            ) {
                // cancel stops ticks from the previous timer, and the direct onFinish call runs
                // that timer's closure, hiding the couponTimes view it was bound to.
                start?.cancel()
                start?.onFinish()
                holder.couponTimes.visible()
                // Seconds become milliseconds and the text updates every second. Example: "90"
                // starts at 90,000 ms and shows about "00:01:30后失效".
                startCountDownTimer(shengTime.toLong() * 1000, 1000, {
                    holder.couponTimes.text = convertMillisecondsToTime(it) + "后失效"
                }, {
                    holder.couponTimes.gone()
                })
            } else {
                holder.couponTimes.gone()
                start?.cancel()
                start?.onFinish()
            }

            // 当前选中的条目展开可用列表，其他条目隐藏
            if (currentIndex == position) {
                // If use_muid is null or empty, master_layout_bottom stays hidden on the recycled
                // holder.
                holder.master_layout_bottom.gone()
                couponBean.use_muid?.let {
                    if (it.size > 0) {
                        holder.master_layout_bottom.visible()
                        // Clearing first stops repeated binds from stacking duplicate rows.
                        if (holder.master_ll_layout.childCount > 0) {
                            holder.master_ll_layout.removeAllViews()
                        }
                        it.forEachIndexed { index, useMuid ->
                            createMasterItem(index, useMuid, holder.master_ll_layout)
                        }
                    }
                }

                // Shop rows follow the same pattern: hidden by default, then shown and rebuilt
                // only when use_dp_info is non-empty.
                holder.dpid_layout_bottom.gone()
                couponBean.use_dp_info?.let {
                    if (it.size > 0) {
                        holder.dpid_layout_bottom.visible()
                        if (holder.dpid_ll_layout.childCount > 0) {
                            holder.dpid_ll_layout.removeAllViews()
                        }
                        it.forEachIndexed { index, useMuid ->
                            createDpidItem(index, useMuid, holder.dpid_ll_layout)
                        }
                    }
                }
            } else {
                holder.master_layout_bottom.gone()
                holder.dpid_layout_bottom.gone()
            }
        }
    }

    /**
     * Inflating with a null root gives the view no layout params. addView then supplies default
     * LinearLayout params, which is why the cast has to come after addView.
     */
    private fun createMasterItem(index: Int, useMuid: UseMuid?, masterLlLayout: MyLinearLayout) {
        inf = LayoutInflater.from(masterLlLayout.context)
        val item = inf.inflate(R.layout.item_coupon_recommend, null)
        masterLlLayout.addView(item)
        val layoutParams = item.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = 53.dp
        layoutParams.leftMargin = 12.dp
        item.layoutParams = layoutParams
        val image: ImageView = item.findViewById(R.id.img)
        val url = useMuid?.photoURL?.fullImageUrl()
        image.loadRound(url)
        item.findViewById<MyTextView>(R.id.name).text = useMuid?.byName
        // The tap is passed on only when this entry is non-null.
        item.singleClickListener { useMuid?.let { click?.invoke(it) } }
    }

    /**
     * Each shop becomes a text chip; tapping it opens the master list for that DPID.
     */
    private fun createDpidItem(index: Int, dpInfo: DpInfo, masterLlLayout: MyLinearLayout) {
        inf = LayoutInflater.from(masterLlLayout.context)
        val item = inf.inflate(R.layout.item_tv_search, null) as MyTextView
        masterLlLayout.addView(item)
        item.text = dpInfo.DPName
        item.resetMarginLeft(12)
        item.singleClickListener {
            startMasterListActivity(ActivityUtils.getTopActivity(), dpInfo.DPID!!)
        }
    }

    /**
     * onFinish is not called here, so couponTimes keeps its last text until the next bind sets it.
     */
    override fun unbind(holder: Holder) {
        super.unbind(holder)
        start?.cancel()
    }

    /**
     * bindView runs once per inflated item view; item is that root view itself, and it receives
     * the card tap.
     */
    inner class Holder : EpoxyHolder() {
        lateinit var top_img: RatioImageView
        lateinit var price: MyTextView
        lateinit var use_scope: MyTextView
        lateinit var use_time: MyTextView
        lateinit var look_use: View
        lateinit var couponTimes: MyTextView
        lateinit var master_layout_bottom: View
        lateinit var dpid_layout_bottom: View
        lateinit var root: MyLinearLayout
        lateinit var item: View
        lateinit var master_ll_layout: MyLinearLayout
        lateinit var dpid_ll_layout: MyLinearLayout
        override fun bindView(itemView: View) {
            price = itemView.findViewById(R.id.price)
            use_scope = itemView.findViewById(R.id.use_scope)
            use_time = itemView.findViewById(R.id.use_time)
            top_img = itemView.findViewById(R.id.top_img)
            look_use = itemView.findViewById(R.id.look_use)
            couponTimes = itemView.findViewById(R.id.couponTimes)
            master_layout_bottom = itemView.findViewById(R.id.master_layout_bottom)
            dpid_layout_bottom = itemView.findViewById(R.id.dpid_layout_bottom)
            root = itemView.findViewById(R.id.root)
            item = itemView
            master_ll_layout = itemView.findViewById(R.id.master_ll_layout)
            dpid_ll_layout = itemView.findViewById(R.id.dpid_ll_layout)
        }

    }
}
