/*
 * Shows goods orders as swipeable pages under a tab indicator, with one list page for every role
 * and a second page plus a search bar only when IS_MASTER is set. initViews decides the title and
 * fills fragmentList, and only then does initMagicIndicator hand that list to the ViewPager
 * adapter, so onCreateV must keep this order. The search bar writes each edit into
 * currentInputContent, and searchD passes that text to every list fragment already attached. The
 * title strip and the pager are tied together both ways through ViewPagerHelper and the title
 * click listeners.
 */
package com.selvavik.app.ui.activity.mine

import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.blankj.utilcode.util.SizeUtils
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.ext.IS_MASTER
import com.selvavik.app.ext.IS_NOT_USER
import com.selvavik.app.ext.IS_USER
import com.selvavik.app.ext.needAudit
import com.selvavik.app.ext.rFocus
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.textChange
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.ui.activity.mine.fragment.GoodsOrderListFragment
import com.selvavik.app.view.MyTextView
import kotlinx.android.synthetic.main.activity_goods_order.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 饰品订单
 */
class GoodsOrderActivity : BaseVmActivity<MineViewModel>() {

    /**
     * Latest search text. Text edits set it, cancel resets it to empty, and searchD reads it when
     * it refreshes the attached fragments.
     */
    var currentInputContent: String = ""
    //title类型
    val titleList = listOf("推荐商品", "自购商品")

    /**
     * Filled once by initViews and then read by the pager adapter for its count and its pages, so
     * it must hold all pages before initMagicIndicator runs.
     */
    private val fragmentList = ArrayList<Fragment>()

    override fun createVm(): MineViewModel = MineViewModel()

    /**
     * Non-user roles replace the title set just before. Every role gets the page created with
     * false, and masters also get the tab strip, the search wiring and the page created with true,
     * so masters see two pages and others see one.
     */
    fun initViews() {
        sTitle("饰品订单")
        if (IS_NOT_USER) {
            sTitle("推荐饰品订单")
        } else if (IS_USER) {
        }
        fragmentList.add(GoodsOrderListFragment.createInstance("9",false))
        if (IS_MASTER){
            tabLayout.visible()
            initSearch()
            fragmentList.add(GoodsOrderListFragment.createInstance("9",true))
        }
    }

    /**
     * Only masters search. Fragments for which isAdded is false are skipped, so a page the pager
     * has not yet attached gets no refresh call from here.
     */
    private fun searchD(){
        if (IS_MASTER) {
            fragmentList?.forEach {
                if (it.isAdded) {
                    if (it is GoodsOrderListFragment) {
                        it.searchRefresh(currentInputContent)
                    }
                }
            }
        }
    }

    private fun initSearch(){
        search_bg_top?.visible()
        // Every text change stores the text and refreshes straight away, with no delay or minimum
        // length in this code.
        search_et?.textChange {
            currentInputContent = it
            searchD()
        }

        // Clicking cancel refreshes the lists with an empty query.
        cancel?.singleClickListener {
            currentInputContent = ""
            searchD()
        }
        cancel.rFocus(true)
    }

    /**
     * initViews has to run first, because initMagicIndicator sets the adapter, which takes its
     * page count from fragmentList.
     */
    override fun onCreateV(savedInstanceState: Bundle?) {
        initViews()
        initMagicIndicator()
        view_pager.currentItem = 0
    }

    override fun initToolbar() {
        super.initToolbar()
        if (needAudit(this).not() && IS_MASTER) {
            findViewById<MyTextView>(R.id.commonRightTv)?.visible()
            commonRightTv?.text = "进入开运商城"
            commonRightTv?.setTextColor(
                ContextCompat.getColor(this, R.color.black333)
            )
            commonRightTv?.singleClickListener {
            }
        }
    }

    override fun fetchData() {
    }

    private fun initMagicIndicator() {
        // FragmentPagerAdapter keeps its pages in supportFragmentManager, and getItem indexes
        // fragmentList directly by position.
        view_pager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return fragmentList?.size ?: 0
            }

            override fun getItem(position: Int): Fragment {
                return fragmentList!![position]
            }
        }

        val commonNavigator = CommonNavigator(this)
        // Tab titles come from titleList by index: index 0 is the first title and index 1 is the
        // second.
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = object : SimplePagerTitleView(context) {}
                simplePagerTitleView.selectedColor = ContextCompat.getColor(
                    this@GoodsOrderActivity,
                    R.color.colorPrimary
                )
                simplePagerTitleView.normalColor = ContextCompat.getColor(
                    this@GoodsOrderActivity,
                    R.color.black333
                )
                simplePagerTitleView.text = titleList[index]
                simplePagerTitleView.textSize = 14f
                simplePagerTitleView.setPadding(SizeUtils.dp2px(15f), 0, SizeUtils.dp2px(15f), 0)
                // A tap on a title moves the pager to that page, and ViewPagerHelper.bind moves
                // the indicator when the user swipes.
                simplePagerTitleView.setOnClickListener {
                    view_pager.currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // The 2dp line height is converted to pixels for the current screen density.
                indicator.lineHeight = SizeUtils.dp2px(2f).toFloat()
                indicator.setColors(
                    ContextCompat.getColor(
                        this@GoodsOrderActivity,
                        R.color.colorPrimary
                    )
                )
                indicator.roundRadius = 20f
                // With MODE_WRAP_CONTENT the underline is as wide as the title text, not the whole
                // tab cell.
                indicator.mode = (LinePagerIndicator.MODE_WRAP_CONTENT)
                return indicator
            }
        }

        magicIndicator.navigator = commonNavigator
        // bind forwards the pager's scroll and selection events to the indicator so the underline
        // follows the current page.
        ViewPagerHelper.bind(magicIndicator, view_pager)
    }

    override fun getLayoutId(): Int = R.layout.activity_goods_order

    override fun needUseSoftInput(): Boolean = true
}
