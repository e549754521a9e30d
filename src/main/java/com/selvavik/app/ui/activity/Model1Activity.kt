/*
 * Builds an order's information form from a server template and submits the values the user
 * enters. fetchData reads the soid, gid and solid extras, shows a loading state and asks
 * ModelViewModel for the template. The observer in initObserver hides the loading state and passes
 * the template lists to exeList. exeList either renders one list or wires two tabs that each
 * rebuild the form through createUi. createUi inflates one row per item and records each field's
 * value in dataMap and its warning text in dataAlertMap. The submit button posts dataMap as JSON
 * once no value is empty, and a later liveData update with submitSuccess closes the screen.
 */
package com.selvavik.app.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.OrderInfoBean
import com.selvavik.app.ext.*
import com.selvavik.app.mvvm.vm.ModelViewModel
import com.selvavik.app.util.MyTimeUtils
import com.selvavik.app.view.MyEditText
import com.selvavik.app.view.MyFrameLayout
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyScrollView
import com.selvavik.app.view.MyTextView
import java.util.Date

/**
 * inf is only assigned in initViews, which fetchData calls, so createUi depends on fetchData
 * having run before the template arrives.
 */
class Model1Activity : BaseVmActivity<ModelViewModel>() {
    lateinit var inf: LayoutInflater
    /**
     * Holds the picker most recently built by a datepicker row; its select and change callbacks
     * read it back for forgetHour and the calendar mode.
     */
    private var pvTime: TimePickerView? = null
    /**
     * Request keys read from the launching intent and sent unchanged in both the load and the
     * submit requests; gid travels under the key "sid", and did comes from the loaded data
     * instead.
     */
    var soid: String = ""
    var solid: String = ""
    var gid: String = ""
    var did: String = ""
    /**
     * Becomes true only when the loaded data has a non-empty template_other_list and more than one
     * tab name; nothing in this class sets it back to false.
     */
    var hasTab: Boolean = false
    /**
     * Maps each field key to its entered value in the order the rows were added; it is submitted
     * as the ritual JSON and holds only the fields of the list currently shown.
     */
    val dataMap: MutableMap<String, String> = LinkedHashMap()
    /**
     * Maps each field key to the message shown when that field is empty, formed from the item name
     * followed by 未填写.
     */
    val dataAlertMap: MutableMap<String, String> = LinkedHashMap()

    /**
     * A missing extra becomes an empty string, and the inflater is prepared before the loading
     * overlay covers the scroll view.
     */
    fun initViews() {
        soid = intent.getStringExtra("soid") ?: ""
        gid = intent.getStringExtra("gid") ?: ""
        solid = intent.getStringExtra("solid") ?: ""
        inf = LayoutInflater.from(this)
        val contentView = findViewById<MyScrollView>(R.id.content_view)
        showViewLoadSir(contentView)
    }

    /**
     * Sets the screen title and turns the right-hand header text into a 提交 button.
     */
    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("信息填写")
        findViewById<MyTextView?>(R.id.commonRightTv)?.apply { visible() }
        findViewById<MyTextView>(R.id.commonRightTv)?.apply { text = "提交" }
        findViewById<MyTextView>(R.id.commonRightTv)?.apply {
            singleClickListener {
                // Nothing is sent if any value is empty, because checkSubmitData has already shown
                // that field's warning.
                if (checkSubmitData()) {
                    val params = HashMap<String, String>()
                    params["soid"] = soid
                    params["sid"] = gid
                    params["solid"] = solid
                    // Serialises the whole map as one JSON object in row order, so fields a and b
                    // become {"a":"x","b":"1"}.
                    val ritual = GsonUtils.toJson(dataMap)
                    params["ritual"] = ritual
                    // The id key is added only when the loaded data carried a did.
                    if (did != "") {
                        params["id"] = did
                    }
                    vm?.postOrderDataInfo(params)
                }
            }
        }
    }

    override fun createVm(): ModelViewModel = ModelViewModel()

    /**
     * initViews runs first so the extras are read before they are copied into the load request.
     */
    override fun fetchData() {
        initViews()
        val params = HashMap<String, String>()
        params["soid"] = soid
        params["sid"] = gid
        params["solid"] = solid
        vm?.getOrderDataInfo(params)
    }

    override fun getLayoutId(): Int = R.layout.activity_model1

    /**
     * Each liveData emission may carry a loaded template, a submit result, or both, and the two
     * parts are handled independently.
     */
    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this) {
            it.orderInfoBean.apply {
                if (this != null) {
                    hideViewLoadSir()
                    // A null or empty prompt hides the banner instead of showing a blank line.
                    if (prompt != null && prompt != "") {
                        findViewById<MyTextView?>(R.id.prompt_tv)?.apply { visible() }
                        findViewById<MyTextView?>(R.id.prompt_tv)?.apply { text = prompt }
                    } else {
                        findViewById<MyTextView?>(R.id.prompt_tv)?.apply { gone() }
                    }
                    val tabList = this.template_tabs
                    val templateList = this.template_list
                    val templateOtherList = this.template_other_list
                    // Keeps the loaded record id for the submit request, storing null as empty so
                    // the id key is skipped.
                    this@Model1Activity.did = this.did ?: ""
                    // Every branch calls exeList with the same arguments; only the case with other
                    // items and at least two tab names first turns hasTab on. Tab names A and B
                    // with a non-empty other list show tabs, while a single tab name A renders
                    // template_list alone.
                    if (templateOtherList == null || templateOtherList.isEmpty()) {
                        exeList(templateList, templateOtherList, tabList)
                    } else {
                        if (tabList != null && tabList.size > 1) {
                            hasTab = true
                            exeList(templateList, templateOtherList, tabList)
                        } else {
                            exeList(templateList, templateOtherList, tabList)
                        }
                    }
                }
            }
            // After a successful submit the toast is shown and the activity finishes.
            if (it.submitSuccess == true) {
                showShortMsg("提交成功！")
                ActivityUtils.finishActivity(this, true)
            }
        }
    }

    /**
     * 只有全部都不为空才允许提交
     */
    private fun checkSubmitData(): Boolean {
        // Iteration follows insertion order, so the first empty field in form order is the one
        // reported; radio rows always hold 1 or 2, so only text, textarea and date rows can stop
        // submission here.
        dataMap.forEach {
            if (it.value == "") {
                val tip = dataAlertMap[it.key]
                showShortMsg(tip.toString())
                return false
            }
        }
        return true
    }

    /**
     * singleList is the first tab's form, or the only form; otherList is the second tab's form,
     * and tabsList supplies the two tab titles.
     */
    private fun exeList(
        singleList: List<OrderInfoBean.OrderInfoBeanChild>?,
        otherList: List<OrderInfoBean.OrderInfoBeanChild>?,
        tabsList: List<String>?
    ) {
        if (hasTab) {
            findViewById<MyLinearLayout?>(R.id.tab_layout)?.apply { visible() }
            // Only the first two titles are read, and any further entries are ignored.
            val name1 = tabsList?.get(0) ?: ""
            val name2 = tabsList?.get(1) ?: ""

            findViewById<MyTextView>(R.id.tab1).text = name1
            findViewById<MyTextView>(R.id.tab2).text = name2
            findViewById<View>(R.id.line1).visible()
            findViewById<View>(R.id.line2).gone()

            // Selecting a tab highlights it, hides the other indicator and rebuilds the form; this
            // discards anything typed in the other tab, because createUi clears dataMap.
            findViewById<MyFrameLayout?>(R.id.tab_click_1)?.apply {
                singleClickListener {
                    this@Model1Activity.findViewById<View>(R.id.line1).visible()
                    this@Model1Activity.findViewById<View>(R.id.line2).gone()
                    this@Model1Activity.findViewById<MyTextView>(R.id.tab1).apply { setTextColor(Color.parseColor("#FAC095")) }
                    this@Model1Activity.findViewById<MyTextView>(R.id.tab2).apply { setTextColor(Color.parseColor("#a7a7a7")) }
                    createUi(singleList)
                }
            }
            findViewById<MyFrameLayout?>(R.id.tab_click_2)?.apply {
                singleClickListener {
                    this@Model1Activity.findViewById<View>(R.id.line1).gone()
                    this@Model1Activity.findViewById<View>(R.id.line2).visible()
                    this@Model1Activity.findViewById<MyTextView>(R.id.tab1).apply { setTextColor(Color.parseColor("#a7a7a7")) }
                    this@Model1Activity.findViewById<MyTextView>(R.id.tab2).apply { setTextColor(Color.parseColor("#FAC095")) }
                    createUi(otherList)
                }
            }
            // 手动点击一下第一个
            findViewById<MyFrameLayout?>(R.id.tab_click_1)?.performClick()
        } else {
            // Without tabs only template_list is shown, and template_other_list is not rendered.
            createUi(singleList)
        }
    }

    /**
     * Rebuilds child_layout from scratch for the given list; a null or empty list leaves both the
     * form and dataMap empty, so submit then passes validation and posts an empty JSON object.
     */
    private fun createUi(
        list: List<OrderInfoBean.OrderInfoBeanChild>?
    ) {
        // Clearing both maps here ties submission to the rows currently on screen.
        dataMap.clear()
        dataAlertMap.clear()
        if (findViewById<MyLinearLayout>(R.id.child_layout).childCount > 0) {
            findViewById<MyLinearLayout>(R.id.child_layout).removeAllViews()
        }
        list?.forEach { item ->
            val placeholder = item.placeholder ?: ""
            val `val` = item.value ?: ""
            // A missing or non-numeric limit becomes 0, which means no limit: "30" gives 30, and
            // "abc" gives 0.
            val wordLimit = item.wordLimit?.toIntOrNull() ?: 0
            val field = item.field ?: ""
            val name = item.name
            val pickerType = item.type
            // Items of any other type are skipped and add nothing to dataMap.
            when (pickerType) {
                "text" -> {
                    val itemRoot = inf.inflate(R.layout.item_information_model_text, null)
                    findViewById<MyLinearLayout>(R.id.child_layout).apply {
                        addView(itemRoot)
                    }

                    val tvLeftTitle = itemRoot.findViewById<MyTextView>(R.id.text_tv)
                    val etContent = itemRoot.findViewById<MyEditText>(R.id.text_et)
                    tvLeftTitle.text = name.toString()
                    etContent.hint = placeholder
                    if (wordLimit != 0) {
                        etContent.setCustomMaxLength(wordLimit)
                    }
                    // The field is registered as empty first, so a blank row fails validation
                    // until text is typed or a preset value fills it.
                    dataMap[field] = ""
                    dataAlertMap[field] = "$name" + "未填写"
                    if (`val` != "") {
                        dataMap[field] = `val`
                        etContent.setText(`val`)
                        // Places the cursor after the preset text.
                        etContent.setSelection(`val`.length)
                    }

                    // Each edit overwrites the stored value, so clearing the box makes the field
                    // empty again.
                    etContent.textChange {
                        dataMap[field] = it
                    }
                }
                "textarea" -> {
                    val itemRoot = inf.inflate(R.layout.item_information_model_textarea, null)
                    findViewById<MyLinearLayout>(R.id.child_layout).apply {
                        addView(itemRoot)
                    }

                    val tvLeftTitle = itemRoot.findViewById<MyTextView>(R.id.textarea_tv)
                    val etContent = itemRoot.findViewById<MyEditText>(R.id.textarea_et)
                    val tvLimit = itemRoot.findViewById<MyTextView>(R.id.limit)
                    tvLeftTitle.text = name.toString()
                    etContent.hint = placeholder
                    if (wordLimit != 0) {
                        etContent.setCustomMaxLength(wordLimit)
                        // The counter starts at 0 and then tracks the text length; a preset of
                        // "hello" with a limit of 50 shows 5/50.
                        tvLimit.text = "0/$wordLimit"
                    } else {
                        tvLimit.gone()
                    }
                    dataMap[field] = ""
                    dataAlertMap[field] = "$name" + "未填写"
                    if (`val` != "") {
                        dataMap[field] = `val`
                        etContent.setText(`val`)
                        etContent.setSelection(`val`.length)
                        if (wordLimit != 0) {
                            tvLimit.text = "${`val`.length}/$wordLimit"
                        }
                    }

                    etContent.textChange {
                        dataMap[field] = it
                        if (wordLimit != 0) {
                            tvLimit.text = "${it.length}/$wordLimit"
                        }
                    }
                }
                "datepicker" -> {
                    val itemRoot = inf.inflate(R.layout.item_information_model_time, null)
                    findViewById<MyLinearLayout>(R.id.child_layout).apply {
                        addView(itemRoot)
                    }

                    val tvLeftTitle = itemRoot.findViewById<MyTextView>(R.id.time_left_tv)
                    val tvRightSelect = itemRoot.findViewById<MyTextView>(R.id.time_right_select)
                    // A null name, or any name containing 出生年月日, is shown as exactly 出生年月日.
                    tvLeftTitle.text = if (name != null && name.indexOf("出生年月日") == -1) {
                        name.toString()
                    } else {
                        "出生年月日"
                    }
                    tvRightSelect.hint = placeholder
                    dataMap[field] = ""
                    dataAlertMap[field] = "$name" + "未填写"
                    if (`val` != "") {
                        dataMap[field] = `val`
                        tvRightSelect.text = `val`
                    }

                    // Each tap hides the keyboard so it does not cover the picker, then builds a
                    // fresh picker that replaces pvTime.
                    tvRightSelect.singleClickListener {
                        KeyboardUtils.hideSoftInput(this)
                        pvTime = TimePickerBuilder(this, object : OnTimeSelectListener {
                            override fun onTimeSelect(date: Date, p1: Date?, v: View?, pickerType: String?) {
                                val bean = MyTimeUtils.getTimeByDate(date, pvTime?.forgetHour())
                                // The picker reports its mode as a string, and anything other than
                                // 阳历 is stored as a lunar date; the stored value carries the same
                                // prefix as the label, such as "阳历 " followed by the solar string.
                                if (pickerType == "阳历") {
                                    tvRightSelect.text = "阳历 ${bean?.solarCalendarString}"
                                    tvRightSelect.setTextColor(Color.parseColor("#333333"))
                                    dataMap[field] = "阳历 ${bean?.solarCalendarString ?: ""}"
                                } else {
                                    tvRightSelect.text = "农历 ${bean?.lunarCalendarString}"
                                    tvRightSelect.setTextColor(Color.parseColor("#333333"))
                                    dataMap[field] = "农历 ${bean?.lunarCalendarString ?: ""}"
                                }
                            }
                        }).setLabel("年", "月", "日", "时", "分", "秒")
                            .setTimeSelectChangeListener { date, _ ->
                                val bean = MyTimeUtils.getTimeByDate(date, pvTime?.forgetHour())
                                // While the wheels move, the title previews the date in the
                                // picker's current calendar mode.
                                if (pvTime?.isLunarCalendar == true) {
                                    pvTime?.setTitleText("农历：${bean.normalLunarCalendarString}")
                                } else {
                                    pvTime?.setTitleText("阳历：${bean.solarCalendarString}")
                                }
                            }
                            .setTitleText("阳历：${
                                TimeUtils.date2String(
                                    Date(),
                                    TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm")
                                )
                            }")
                            .build()
                        pvTime?.show()
                    }
                }
                "radio" -> {
                    val itemRoot = inf.inflate(R.layout.item_information_model_sex, null)
                    findViewById<MyLinearLayout>(R.id.child_layout).apply {
                        addView(itemRoot)
                    }

                    val itemTitle = itemRoot.findViewById<MyTextView>(R.id.sex_tv)
                    itemTitle.text = name.toString()
                    val llMan = itemRoot.findViewById<View>(R.id.sex_left_man)
                    val llWoman = itemRoot.findViewById<View>(R.id.sex_right_woman)
                    val imageMan = itemRoot.findViewById<MyImageView>(R.id.select_image_1)
                    val imageWoman = itemRoot.findViewById<MyImageView>(R.id.select_image_2)
                    // Choosing an option swaps the two indicator images and stores "1" for the
                    // first option or "2" for the second.
                    llMan.setOnClickListener {
                        imageMan.setBackgroundResource(R.drawable.select_information_sex_selected)
                        imageWoman.setBackgroundResource(R.drawable.select_information_sex_normal)
                        dataMap[field] = "1"
                    }
                    llWoman.setOnClickListener {
                        imageWoman.setBackgroundResource(R.drawable.select_information_sex_selected)
                        imageMan.setBackgroundResource(R.drawable.select_information_sex_normal)
                        dataMap[field] = "2"
                    }
                    // Only a preset of exactly "2" selects the second option; anything else, empty
                    // included, selects the first, so radio fields never block submission.
                    if (`val` == "2") {
                        llWoman.performClick()
                    } else {
                        llMan.performClick()
                    }
                }
                else -> {}
            }
            // This runs after every item, so focus is requested on the first row each time a row
            // is added.
            if (findViewById<MyLinearLayout>(R.id.child_layout).childCount > 0) {
                findViewById<MyLinearLayout>(R.id.child_layout).getChildAt(0).rFocus(true)
            }
        }
    }
}
