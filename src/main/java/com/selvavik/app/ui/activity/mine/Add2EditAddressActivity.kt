/*
 * Lets the user add a new delivery address or edit an existing one, depending on whether the
 * intent extra "KEY" carries an address id. In edit mode the view model loads the address, and the
 * observer copies it into the fields and the views. Text watchers, the region picker and the
 * default switch keep the same fields current. The save button checks those fields in a fixed
 * order and sends them through createParams to vm.addAddress. The region picker and its three
 * nested option lists are built on the first tap from the bundled area.json.
 */
package com.selvavik.app.ui.activity.mine

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.reflect.TypeToken
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.CitysBean
import com.selvavik.app.ext.rFocus
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.textChange
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.MasterViewModel
import com.selvavik.app.mvvm.vm.MasterViewModel.MasterUiModel
import com.selvavik.app.util.JavaAreaUtil
import kotlinx.android.synthetic.main.activity_add2_edit_address.*

/**
 * 添加 / 编辑 收货地址
 */
class Add2EditAddressActivity : BaseVmActivity<MasterViewModel>() {

    // These fields, not the views, are what validation and createParams read; text watchers,
    // picker selection and the loaded detail all write them.
    var name: String? = null
    var mobile: String? = null
    var province: String? = null
    var city: String? = null
    var county: String? = null
    var address: String? = null
    // Built on the first tap of the region field, which checks isInitialized so the picker is
    // created only once.
    private lateinit var pvOptions: OptionsPickerView<String>
    var areaListData = ArrayList<CitysBean>()
    // The three lists are index-aligned: options2Items[i] holds the city names of province i, and
    // options3Items[i][j] holds the area names of city j in province i.
    var options1Items: MutableList<String> = ArrayList()
    var options2Items: MutableList<MutableList<String>> = ArrayList()
    var options3Items: MutableList<MutableList<MutableList<String>>> = ArrayList()
    // Address id from the intent; an empty value means add mode (see isAdd) and is still sent as
    // "aid".
    var said = ""

    // "1" marks the default address and "0" any other; the switch and the loaded detail both set
    // it.
    private var is_default: String? = "0"

    fun is_default(): String? {
        return is_default
    }

    fun set_default(is_default: String?) {
        this.is_default = is_default
    }

    // Appends to the option lists rather than replacing them, so it is only called while
    // areaListData is still empty. A null name becomes "" and a null city or area list adds an
    // empty inner list, which keeps every index aligned. For example, a province with 2 cities,
    // the first with 3 areas, adds 2 names to options2Items and [[3 areas], [...]] to
    // options3Items.
    fun initAreaBean() {
        val areaSize = areaListData.size
        for (i in 0 until areaSize) {
            val province = areaListData[i].name
            options1Items.add(province ?: "")
        }
        val count = areaListData.size
        for (j in 0 until count) {
            val province1Items = arrayListOf<String>()
            val cRaw = areaListData[j].city
            val length = cRaw?.size ?: 0
            val province2Items = ArrayList<MutableList<String>>()
            for (i in 0 until length) {
                val cityName = areaListData[j].city?.get(i)?.name ?: ""
                province1Items.add(cityName)
                val cityList = ArrayList<String>()
                val areas = areaListData[j].city?.get(i)?.area ?: ArrayList()
                cityList.addAll(areas)
                province2Items.add(cityList)
            }
            options2Items.add(province1Items)
            options3Items.add(province2Items)
        }
    }

    override fun createVm() = MasterViewModel()

    fun initViews() {
        // A missing extra becomes "", which selects add mode.
        said = intent.getStringExtra("KEY") ?: ""
        if (isAdd()) {//添加地址
            add2edit_name.rFocus(focusable = true)
            // The 300 ms delay gives the focus request time to apply before the keyboard is shown.
            ThreadUtils.runOnUiThreadDelayed({
                KeyboardUtils.showSoftInput(add2edit_name)
            }, 300L)
        } else {
            vm?.getAddressDetail(HashMap<String, String>().apply {
                put("aid", said)
            })
        }
        add2edit_name?.textChange { name = it }
        add2edit_phone?.textChange { mobile = it }
        add2edit_address_detail?.textChange { address = it }
        add2edit_address?.singleClickListener {
            // area.json is parsed only on the first tap; after that areaListData is non-empty and
            // the parsed data is reused.
            if (areaListData.size == 0) {
                val result = JavaAreaUtil.getJson("area.json", this)
                areaListData = GsonUtils.fromJson<ArrayList<CitysBean>>(
                    result,
                    object : TypeToken<ArrayList<CitysBean>>() {}.type
                )
                initAreaBean()
            }
            if (!::pvOptions.isInitialized) {
                pvOptions = OptionsPickerBuilder(this, object : OnOptionsSelectListener {
                    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                        // Each level falls back to "" when its list is empty, so a province
                        // without cities or a city without areas cannot index out of range.
                        val tx1 = if (options1Items.size > 0) options1Items[options1] else ""
                        val tx2 = if (options2Items.size > 0 && options2Items[options1].size > 0)
                            options2Items[options1][options2] else ""
                        val tx3 = if (options2Items.size > 0 && options3Items[options1].size > 0 &&
                            options3Items[options1][options2].size > 0
                        )
                            options3Items[options1][options2][options3] else ""

                        //省市同名时不显示省份，吉林除外
                        province = if (tx1 == tx2 && tx1 != "吉林") {
                            ""
                        } else {
                            tx1
                        }
                        // Worked case: tx1 "北京" and tx2 "北京" set province to "", so the address
                        // line shows only the city and county.
                        city = tx2
                        county = tx3
                        jointAddress()
                    }
                })
                    .setSubmitText("确定")
                    .setCancelText("取消")
                    .setTitleText("选择区域")
                    .setBgColor(0x01000000)
                    .setContentTextSize(14)
                    .setLabels("", "", "")
                    .setCyclic(false, false, false)
                    .setSelectOptions(0, 0, 0)
                    .setOutSideCancelable(true)
                    .isDialog(false)
                    .build<String>()
                // The options are set once, right after building, because the lists are already
                // complete at that point.
                pvOptions.setPicker(options1Items, options2Items, options3Items)
            }
            pvOptions.show()
        }
        // Maps the switch state onto the "1"/"0" string that createParams sends as "default".
        switch_address_default?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                set_default("1")
            } else {
                set_default("0")
            }
        }
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        initViews()
    }

    override fun initObserver() {
        super.initObserver()
        // One observer handles two results: the loaded address detail in edit mode and the status
        // of a save.
        vm?.liveData?.observe(this, Observer<MasterUiModel> {
            it.storeAddressDetail?.let { detail ->
                name = detail.name
                mobile = detail.mobile
                province = detail.province
                city = detail.city
                county = detail.county
                address = detail.address
                // All fields are set before jointAddress runs, since it builds the region text
                // from province, city and county.
                set_default(detail.is_default)
                //渲染UI
                add2edit_name?.setText(name.toString())
                add2edit_phone?.setText(mobile.toString())
                jointAddress()
                add2edit_address_detail?.setText(address.toString())
                val flag = is_default() == "1"
                if (flag) {//默认
                    // is_default was already set above, so the switch only has to show that value.
                    switch_address_default?.setCheckedImmediatelyNoEvent(true)
                } else {
                    switch_address_default?.setCheckedImmediatelyNoEvent(false)
                }
                add2edit_name?.rFocus(focusable = true)
                if (!TextUtils.isEmpty(name)) {
                    // Places the cursor after the loaded name.
                    add2edit_name?.setSelection(name?.length ?: 0)
                }
                KeyboardUtils.showSoftInput(add2edit_name)
            }
            it.addAddressStatus?.apply {
                // Only true shows the message and closes the screen; false or null leaves the form
                // open.
                if (this) {
                    showShortMsg("添加收货地址成功！")
                    ActivityUtils.finishActivity(this@Add2EditAddressActivity, true)
                }
            }
        })
    }

    // Joins the non-empty parts with "、" and drops the trailing separator. For example, "广东", "深圳"
    // and "" give "广东、深圳、" and then "广东、深圳". A non-empty result sets tag "1", which the save check
    // uses as proof that a region was chosen. An empty result leaves the tag as it was.
    fun jointAddress() {
        val builder = StringBuilder().apply {
            if (!TextUtils.isEmpty(province))
                append("$province、")
            if (!TextUtils.isEmpty(city))
                append("$city、")
            if (!TextUtils.isEmpty(county))
                append("$county、")
        }
        if (builder.lastOrNull() == '、') {
            builder.deleteCharAt(builder.length - 1)
        }
        add2edit_address?.text = builder.toString()
        if (!TextUtils.isEmpty(builder)) {
            add2edit_address?.tag = "1"
            add2edit_address?.setTextColor(Color.parseColor("#333333"))
        }
    }

    override fun initToolbar() {
        super.initToolbar()
        // The title follows the mode, which is decided by whether said is empty.
        if (isAdd()) {
            sTitle("添加收货地址")
        } else {
            sTitle("编辑收货地址")
        }
        commonRightTv?.visible()
        commonRightTv?.text = "保存"
        commonRightTv?.singleClickListener {
            // The first failing check wins, so the user is shown only one missing item at a time.
            // The region check tests the view tag instead of the fields, and the tag is set only
            // by jointAddress.
            when {
                TextUtils.isEmpty(name) -> {
                    showShortMsg("请填写姓名")
                    KeyboardUtils.showSoftInput(add2edit_name)
                }
                TextUtils.isEmpty(mobile) -> {
                    showShortMsg("请填写手机号")
                    KeyboardUtils.showSoftInput(add2edit_phone)
                }
                add2edit_address?.tag == null -> {
                    showShortMsg("请选择收货地址")
                    add2edit_address?.performClick()
                }
                TextUtils.isEmpty(address) -> {
                    showShortMsg("请填写详细收货地址")
                    KeyboardUtils.showSoftInput(add2edit_address_detail)
                }
                else -> {
                    // Add and edit use the same call; the "aid" value in the parameters is what
                    // separates the two.
                    vm?.addAddress(createParams())
                }
            }
        }
    }

    /**
     * 创建添加收货地址和编辑收货地址的 公用参数
     */
    private fun createParams() = HashMap<String, String>().apply {
        // Null fields are sent as "", so every map value is non-null.
        put("name", name ?: "")
        put("mobile", mobile ?: "")
        put("province", province ?: "")
        put("city", city ?: "")
        put("county", county ?: "")
        put("address", address ?: "")
        put("default", is_default ?: "0")
        put("aid", said)
    }

    private fun isAdd() = TextUtils.isEmpty(said)

    override fun fetchData() {

    }

    override fun getLayoutId() = R.layout.activity_add2_edit_address

    override fun needUseSoftInput() = true
}
