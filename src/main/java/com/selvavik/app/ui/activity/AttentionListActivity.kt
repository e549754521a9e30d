/*
 * Hosts a ViewPager whose pages come from arrayFragment through an inner FragmentPagerAdapter.
 * initView adds only MasterFragment, so the pager has one page. titleList holds two titles when
 * isAuditSwitch() is true and five otherwise.
 */
package com.selvavik.app.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.isAuditSwitch
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.ui.fragment.MasterFragment

/**
 * 关注列表
 */
class AttentionListActivity : BaseVmActivity<MineViewModel>() {

    private val titleList: ArrayList<String> =
        if (isAuditSwitch()) arrayListOf("术语", "宝典") else arrayListOf("术语", "问答", "课程", "老师", "宝典")
    private val arrayFragment = arrayListOf<Fragment>()
    override fun getLayoutId(): Int = R.layout.activity_attention_list
    override fun createVm(): MineViewModel = MineViewModel()

    override fun fetchData() {
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("关注收藏")
        findViewById<View>(R.id.toolbarLine)?.gone()
        initView()
    }

    private fun initView() {
        // The list must be filled before the adapter is set, because getCount and getItem read it
        // directly.
        arrayFragment.add(MasterFragment.createInstance())

        findViewById<ViewPager>(R.id.content_layout).run {
            adapter = mTabLayoutAdapter
        }
    }

    /**
     * Created lazily on first use in initView, when supportFragmentManager is available.
     */
    private val mTabLayoutAdapter by lazy { MyViewPagerAdapter() }

    inner class MyViewPagerAdapter : FragmentPagerAdapter(supportFragmentManager) {
        override fun getItem(position: Int): Fragment {
            return arrayFragment[position]
        }

        override fun getCount(): Int {
            return arrayFragment.size
        }

        /**
         * This does not call the superclass, so the adapter never removes a page's fragment when
         * it leaves the offscreen range.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        }

    }
}
