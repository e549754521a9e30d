/*
 * Shows a sign-up screen that loads the user's application state, renders a banner, a requirement
 * list, a collapsible FAQ and an agreement link from it, and then collects the form needed to
 * continue. initViews wires the click handlers, and each option picker is built lazily on its
 * first tap and reused after that, so earlier choices stay selected. The picked values are held in
 * nullable fields, where null means not chosen yet, until the enter button checks them in a fixed
 * order. When they all pass, the values go into a string map that is handed on with
 * masterComeInBean. Some Status values from the observer skip the form and open another screen, or
 * close this one.
 */
package com.selvavik.app.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.forEachIndexed
import androidx.lifecycle.Observer
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.reflect.TypeToken
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.CitysBean
import com.selvavik.app.entity.MasterComeInBean
import com.selvavik.app.ext.expandClickArea
import com.selvavik.app.ext.fullImageUrl
import com.selvavik.app.ext.getDp
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.loadNormal
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.sortReturnKeyLists
import com.selvavik.app.ext.sortReturnStringList
import com.selvavik.app.ext.startMasterComeInActivity2
import com.selvavik.app.ext.startMasterComeInActivity4
import com.selvavik.app.ext.startWebViewActivity
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.util.JavaAreaUtil
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyTextView
import kotlinx.android.synthetic.main.activity_master_come_in.*

class MasterComeInActivity : BaseVmActivity<MineViewModel>() {
    override fun createVm(): MineViewModel = MineViewModel()

    // Address picker, created on the first tap of the address view and reused after that; the
    // isInitialized check guards against building it twice.
    private lateinit var pvOptions: OptionsPickerView<String>
    private lateinit var pvSxOptions: OptionsPickerView<String>
    private lateinit var pvFulltimeOptions: OptionsPickerView<String>
    private lateinit var pvOnlypartnerOptions: OptionsPickerView<String>
    lateinit var inf: LayoutInflater
    // Latest application state from the observer, passed to the next screens; it stays null until
    // data arrives, and the null is passed on as is.
    private var masterComeInBean: MasterComeInBean? = null
    // Selected zodiac label; null until the user confirms a choice, and the enter handler treats
    // null as missing.
    var sxStr: String? = null
    // "0" for the first work-type option and "1" for any other; null until picked.
    var fulltime: String? = null
    // Encoded like fulltime, but optional: enter sends an empty string when nothing was picked.
    var onlypartner: String? = null
    // Province, city and district joined with symbol, for example "A、B、C"; enter splits it again
    // on the same symbol.
    var addressStr: String? = null
    /**
     * 服务协议勾选
     * */
    private var protocolSelect = false


    // Parsed area.json, loaded on the first address tap; an empty list makes the next tap load it
    // again.
    var areaListData: ArrayList<CitysBean> = ArrayList()
    // Three parallel lists for the cascading picker: options2Items[i] holds the cities of province
    // i, and options3Items[i][j] holds the districts of city j in province i.
    var options1Items: MutableList<String> = ArrayList()
    var options2Items: MutableList<MutableList<String>> = ArrayList()
    var options3Items: MutableList<MutableList<MutableList<String>>> = ArrayList()
    // Separator used both to join the picked address and to split it in the enter handler, so the
    // two must stay the same.
    var symbol = "、"

    // Index of the FAQ row that is open, or -1 when all rows are collapsed.
    var selectQaIndex = -1

    // Fills the three picker lists from areaListData so that every level lines up by index; a
    // province with no cities still adds empty lists, which keeps later provinces at the right
    // index. It only appends, so it must run once per load.
    fun initAreaBean() {
        (0 until areaListData.size).forEach {
            val jsonBean = areaListData[it]
            options1Items.add(jsonBean.name ?: "")
        } //添加省
        (0 until areaListData.size).forEach { j ->
            val cityList: MutableList<String> = ArrayList() //添加城市
            // One district list per city of this province, in city order.
            val provinceAreaList: MutableList<MutableList<String>> = ArrayList() //添加地区的二维数据
            (0 until (areaListData[j].city?.size ?: 0)).forEach { k ->
                val cityName: String = areaListData[j].city?.get(k)?.name ?: ""
                cityList.add(cityName)  // 添加城市
                val provinceAreaList1 = ArrayList<String>()
                provinceAreaList1.addAll(areaListData[j].city?.get(k)?.area ?: arrayListOf()) //添加该城市所有地区数据
                provinceAreaList.add(provinceAreaList1)
            }
            /**
             * 添加城市数据
             */
            options2Items.add(cityList)
            /**
             * 添加地区数据
             */
            options3Items.add(provinceAreaList)
        }
    }

    private fun initViews() {
        sTitle("诸葛易问老师招募")


        // Stored for the observer, which checks isInitialized before inflating rows, because the
        // rows cannot be built without it.
        inf = LayoutInflater.from(this@MasterComeInActivity)
        tv_sx.singleClickListener {
            // The list of twelve labels is captured by the listener, so options1 maps straight to
            // a label.
            if (!::pvSxOptions.isInitialized) {
                val list: MutableList<String> = mutableListOf(
                    "鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"
                )
                val pvOptions = OptionsPickerBuilder(this@MasterComeInActivity,
                    OnOptionsSelectListener { options1, option2, options3, v ->
                        //返回的分别是三个级别的选中位置
                        sxStr = if (list.size > 0) list[options1] else ""
                        tv_sx.text = sxStr
                    }).setSubmitText("确定").setCancelText("取消").setTitleText("生肖")
                    .setBgColor(0x01000000).setContentTextSize(14).setLabels("", "", "")
                    .setCyclic(false, false, false).setSelectOptions(0, 0, 0)
                    .setOutSideCancelable(true).isDialog(false).build<String>()
                pvSxOptions = pvOptions
                pvSxOptions.setPicker(list, null, null)
            }
            pvSxOptions.show()
        }

        // Same lazy pattern as the zodiac picker; the label is shown to the user, while only the
        // "0"/"1" code is submitted.
        tv_fulltime.singleClickListener {
            if (!::pvFulltimeOptions.isInitialized) {
                val list: MutableList<String> = mutableListOf(
                    "兼职", "全职"
                )
                val pvOptions = OptionsPickerBuilder(this@MasterComeInActivity,
                    OnOptionsSelectListener { options1, option2, options3, v ->
                        //返回的分别是三个级别的选中位置
                        val str = if (list.size > 0) list[options1] else ""
                        // Matches on the exact label text, so renaming the first option would send
                        // "1" for both choices.
                        fulltime = if (str == "兼职") {
                            "0"
                        } else {
                            "1"
                        }
                        tv_fulltime.text = str
                    }).setSubmitText("确定").setCancelText("取消").setTitleText("从业类型")
                    .setBgColor(0x01000000).setContentTextSize(14).setLabels("", "", "")
                    .setCyclic(false, false, false).setSelectOptions(0, 0, 0)
                    .setOutSideCancelable(true).isDialog(false).build<String>()
                pvFulltimeOptions = pvOptions
                pvFulltimeOptions.setPicker(list, null, null)
            }
            pvFulltimeOptions.show()
        }

        tv_onlypartner.singleClickListener {
            if (!::pvOnlypartnerOptions.isInitialized) {
                val list: MutableList<String> = mutableListOf(
                    "非独家", "独家"
                )
                val pvOptions = OptionsPickerBuilder(this@MasterComeInActivity,
                    OnOptionsSelectListener { options1, option2, options3, v ->
                        //返回的分别是三个级别的选中位置
                        val str = if (list.size > 0) list[options1] else ""
                        // Same mapping as fulltime: the first label gives "0" and anything else
                        // gives "1".
                        onlypartner = if (str == "非独家") {
                            "0"
                        } else {
                            "1"
                        }
                        tv_onlypartner.text = str
                    }).setSubmitText("确定").setCancelText("取消").setTitleText("合作方式")
                    .setBgColor(0x01000000).setContentTextSize(14).setLabels("", "", "")
                    .setCyclic(false, false, false).setSelectOptions(0, 0, 0)
                    .setOutSideCancelable(true).isDialog(false).build<String>()
                pvOnlypartnerOptions = pvOptions
                pvOnlypartnerOptions.setPicker(list, null, null)
            }
            pvOnlypartnerOptions.show()
        }


        // The JSON is parsed and flattened only while areaListData is empty, so later taps reuse
        // the lists already built.
        address.singleClickListener {
            //add items
            if (areaListData.size == 0) {
                val str = JavaAreaUtil.getJson("area.json", this@MasterComeInActivity)
                areaListData =
                    GsonUtils.fromJson(str, object : TypeToken<ArrayList<CitysBean>>() {}.type)
                initAreaBean()
            }

            if (!::pvOptions.isInitialized) {
                // Listener reads the three lists by the picked indices and falls back to "" when a
                // level is empty, so the stored text can look like "A、、" for a province without
                // cities.
                pvOptions = OptionsPickerBuilder(this,
                    OnOptionsSelectListener { options1, option2, options3, v ->
                        //返回的分别是三个级别的选中位置
                        val tx: String =
                            options1Items.run { if (isNotEmpty()) this[options1] else "" }
                        var tx2 = options2Items.run {
                            if (options2Items.size > 0 && options2Items[options1].size > 0)
                                options2Items[options1][option2] else ""
                        }
                        val tx3 = options2Items.run {
                            if (options2Items.size > 0 &&
                                options3Items[options1].size > 0 &&
                                options3Items[options1][option2].size > 0
                            ) options3Items[options1][option2][options3]
                            else ""
                        }
                        // Always joins three parts, so addressStr has two separators even when
                        // parts are empty.
                        val tx4 = "$tx$symbol$tx2$symbol$tx3"
                        addressStr = tx4
                        address.text = addressStr
                    }).setSubmitText("确定").setCancelText("取消").setTitleText("所在城市")
                    .setBgColor(0x01000000).setContentTextSize(14).setLabels("", "", "")
                    .setCyclic(false, false, false).setSelectOptions(0, 0, 0)
                    .setOutSideCancelable(true).isDialog(false).build()
                // The lists are passed only when the picker is first built, so they must already
                // be filled; that is why initAreaBean runs above.
                pvOptions.setPicker(options1Items, options2Items, options3Items)
            }
            pvOptions.show()
        }

        // Checks run in a fixed order: name, zodiac, work type, address, then agreement. The first
        // failure shows a message, reopens the matching input and stops.
        enter?.singleClickListener {
            // This local shadows the nickName view, which is why the view is reached below through
            // the activity reference.
            val nickName = nickName.text?.toString() ?: ""
            if (TextUtils.isEmpty(nickName.trim())) {
                showShortMsg("艺名不可为空")
                KeyboardUtils.showSoftInput(this@MasterComeInActivity.nickName)
                return@singleClickListener
            }
            val tempSxStr = sxStr
            if (tempSxStr == null) {
                showShortMsg("生肖不可为空")
                // Opens the picker again so the user can fill in the missing field straight away.
                tv_sx.performClick()
                return@singleClickListener
            }
            val tempfulltime = fulltime
            if (tempfulltime == null) {
                showShortMsg("从业类型不可为空")
                tv_fulltime.performClick()
                return@singleClickListener
            }
            val temp = addressStr
            if (temp == null) {
                showShortMsg("所在城市不可为空")
                address.performClick()
                return@singleClickListener
            }
            // Only the agreement flag is checked here; it is toggled by the icon click handler
            // further down.
            if (!protocolSelect) {
                showShortMsg("请阅读《诸葛易问老师入驻条款》")
                return@singleClickListener
            }

            val map = HashMap<String, String>()
            map["byname"] = nickName
            map["animals"] = tempSxStr
            map["fulltime"] = tempfulltime
            map["onlypartner"] = onlypartner ?: ""
            // Only the first two segments are put in the map. For "A、B、C", area is "A" and city is
            // "B"; a string with no separator gives only area.
            val area = temp.split(symbol)
            area.run {
                if (size == 1) {
                    map["area"] = area[0]
                } else if (size >= 2) {
                    map["area"] = area[0]
                    map["city"] = area[1]
                }
            }
            startMasterComeInActivity2(this@MasterComeInActivity, masterComeInBean, map)
        }


        // Flips the agreement flag and swaps the icon to match, so the flag and the picture always
        // agree.
        protocol_icon_click?.setOnClickListener {
            protocolSelect = !protocolSelect
            if (protocolSelect) {
                protocol_icon.setImageResource(R.mipmap.wd_zm_xz)
            } else {
                protocol_icon.setImageResource(R.mipmap.wd_zm_wx)
            }
        }
    }


    override fun onCreateV(savedInstanceState: Bundle?) {

        // Every view listener and inf are set up here.
        initViews()

    }

    override fun fetchData() {
        // Shows the loading state over scrollView until the observer hides it when apply state
        // arrives.
        showViewLoadSir(scrollView)
        vm?.getMasterApply(HashMap())
    }

    override fun initObserver() {
        super.initObserver()
        // Skips emissions that are null or carry no masterApplyState, so the page only changes
        // when real state arrives.
        vm?.liveData?.observe(this, Observer { uiData ->
            uiData ?: return@Observer

            uiData.masterApplyState?.let { bean ->
                bean.SkillTagList = bean.skillTag?.sortReturnStringList()?.toMutableList()
                bean.SkillTagTermList = bean.skillTag?.sortReturnKeyLists()?.toMutableList()
                masterComeInBean = bean
                hideViewLoadSir()

                // Some statuses leave this screen before the banner or lists are drawn; the
                // returns make sure nothing below them runs.
                when (masterComeInBean?.Status) {
                    "0", "-2", "-1" -> {
                        // The 150 ms delay comes before navigating, and the alive check skips
                        // navigation if the activity has been destroyed in the meantime.
                        Handler().postDelayed({
                            if (ActivityUtils.isActivityAlive(this@MasterComeInActivity)) {
                                startMasterComeInActivity4(this@MasterComeInActivity, masterComeInBean)
                            }
                        }, 150)
                        return@Observer
                    }

                    "-3" -> {
                        //已经是老师
                        showShortMsg("您已是老师身份无需申请")
                        // Closes this screen because the status shows the user needs no
                        // application.
                        ActivityUtils.finishActivity(this@MasterComeInActivity, true)
                        return@Observer
                    }

                }
                banner.loadNormal(bean.banner?.image?.fullImageUrl())
                if (!TextUtils.isEmpty(bean.banner?.url)) {
                    // The click handler is attached only when a URL is present; with no URL the
                    // banner shows the image without a link.
                    banner.singleClickListener {
                        startWebViewActivity(this@MasterComeInActivity, bean.banner?.url)
                    }
                }

                if (::inf.isInitialized) {
                    // Clears the old rows first, so a second emission redraws the list instead of
                    // adding duplicates.
                    if (top_condition_ll.childCount > 0) {
                        top_condition_ll.removeAllViews()
                    }
                    bean.requirement?.forEachIndexed { index, item ->
                        val view = inf.inflate(
                            R.layout.item_master_come_in_conditiom,
                            top_condition_ll, false
                        )
                        top_condition_ll.addView(view)
                        val params = view.layoutParams as LinearLayout.LayoutParams
                        // The first row gets 23dp of top space and the others 15dp; for three
                        // items that gives 23, 15, 15.
                        if (index > 0) {
                            params.topMargin = 15.getDp()
                        } else {
                            params.topMargin = 23.getDp()
                        }
                        view.layoutParams = params
                        view.findViewById<MyTextView>(R.id.title).text = item?.title
                        view.findViewById<MyTextView>(R.id.description).text = item?.content
                    }

                    // The FAQ title shows only for a non-empty list; both null and empty hide it.
                    if (bean.questions != null) {
                        if (bean.questions?.size != 0) {
                            faq_title.visible()
                        } else {
                            faq_title.gone()
                        }
                    } else {
                        faq_title.gone()
                    }
                    if (qa_layout.childCount > 0) {
                        qa_layout.removeAllViews()
                    }
                    bean.questions?.forEachIndexed { index, item ->
                        val view = inf.inflate(
                            R.layout.item_master_come_in_qa,
                            qa_layout, false
                        )
                        qa_layout.addView(view)
                        val params = view.layoutParams as LinearLayout.LayoutParams
                        params.topMargin = 15.getDp()
                        // Only the last row gets a 23dp bottom margin, to space the list from what
                        // follows.
                        if (index == (bean.questions?.size ?: 0) - 1) {
                            params.bottomMargin = 23.getDp()
                        }
                        view.layoutParams = params
                        val title = view.findViewById<MyTextView>(R.id.title)
                        val content = view.findViewById<MyTextView>(R.id.content)
                        val clickLayout = view.findViewById<View>(R.id.click_layout)
                        clickLayout.expandClickArea(20.getDp())
                        clickLayout.setOnClickListener {
                            // Tapping the open row closes it (the index goes to -1); tapping
                            // another row opens that one. Then every child is redrawn, so at most
                            // one answer is visible at a time.
                            selectQaIndex = if (selectQaIndex == index) {
                                -1
                            } else {
                                index
                            }
                            // Matches on child position, which holds because qa_layout contains
                            // only these rows, added in index order.
                            qa_layout?.forEachIndexed { childIndex, childView ->
                                if (childIndex == selectQaIndex) {
                                    childView.findViewById<MyImageView>(R.id.icon).setImageResource(R.mipmap.wd_zm_gd2)
                                    childView.findViewById<View?>(R.id.content).visible()
                                } else {
                                    childView.findViewById<MyImageView>(R.id.icon).setImageResource(R.mipmap.wd_zm_gd1)
                                    childView.findViewById<View?>(R.id.content).gone()
                                }
                            }
                        }
                        title.text = item?.title
                        content.text = item?.answer

                    }
                }

                // Without a clause URL the protocol text keeps its layout default and gets no
                // click handler; a name is needed only to replace the text.
                if (!TextUtils.isEmpty(bean.clauseUrl?.url)) {
                    if (!TextUtils.isEmpty(bean.clauseUrl?.name)) {
                        tv_protocol.setProtocolContent("已阅读并同意${bean.clauseUrl?.name}", Color.parseColor("#4D6592"), 6)
                    }
                    tv_protocol.singleClickListener {
                        startWebViewActivity(this@MasterComeInActivity, bean.clauseUrl?.url)
                    }
                }
            }
        })
    }


    override fun getLayoutId(): Int = R.layout.activity_master_come_in
    override fun needUseSoftInput(): Boolean = true
}
