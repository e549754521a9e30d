/*
 * Shows a list of phone area codes and hands the tapped code back to the caller. fetchData asks
 * the LoginViewModel for area data with an empty parameter map. The observer appends any area list
 * in the emitted model to the adapter. A click on an item with a non-null code returns it under
 * "AREA_CODE" with result code 111 and closes the screen.
 */
package com.selvavik.app.ui.activity

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.selvavik.app.R
import com.selvavik.app.adapter.SelectAreaCodeAdapter
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.AreaListBean
import com.selvavik.app.ext.isLinearLayoutManager
import com.selvavik.app.mvvm.vm.LoginViewModel
import com.selvavik.app.view.MyRecycleView
import com.selvavik.app.view.MyTextView

/**
 * 描   述: 选择区域号码
 */
class SelectAreaCodeActivity : BaseVmActivity<LoginViewModel>() {

    override fun createVm(): LoginViewModel {
        return LoginViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_select_area_code
    }

    private var adapter: SelectAreaCodeAdapter? = null

    override fun onCreateV(savedInstanceState: Bundle?) {
        adapter = SelectAreaCodeAdapter()
        findViewById<MyRecycleView>(R.id.recycleView).isLinearLayoutManager(this)
        findViewById<MyRecycleView>(R.id.recycleView).adapter = adapter
        // Items that are not AreaListBean, or whose code is null, are ignored, and the screen
        // stays open.
        adapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position]
            if (item is AreaListBean) {
                val code: String? = item.code
                if (null != code) {
                    val intent = Intent()
                    intent.putExtra("AREA_CODE", code)
                    // The calling screen must check for result code 111 to read the "AREA_CODE"
                    // extra.
                    setResult(111, intent)
                    ActivityUtils.finishActivity(this, true)
                }
            }
        }
    }

    /**
     * 初始化toolbar的变化
     */
    override fun initToolbar() {
        super.initToolbar()
        findViewById<MyTextView>(R.id.commonTitle).text = "选择国家或地区"
    }

    override fun fetchData() {
        //获取全部手机区域数据
        val map = hashMapOf<String, String>()
        vm?.getAreaData(map)
    }


    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this) { loginUiModel ->
            loginUiModel?.areaListBean?.let {
                LogUtils.eTag("地理位置：", GsonUtils.toJson(loginUiModel))
                // addData appends rather than replaces, so each emission that carries an area list
                // adds more rows to the existing ones.
                adapter?.addData(it as ArrayList<AreaListBean>)
                // Ending load-more right away treats the whole list as a single page.
                adapter?.loadMoreModule?.loadMoreEnd()
            }
        }
    }
}
