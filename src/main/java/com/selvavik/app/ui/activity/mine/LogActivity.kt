/*
 * Builds a two-page log screen whose title, header text and buttons depend on the integer "TYPE"
 * extra, and fills a pager with two LogFragment pages (second argument 0 and 1) tied to a tab
 * strip. initViews fills arrayFragment and the tab titles first, then createTab attaches the
 * adapter and builds tabs from them. Selecting a tab moves the pager and restyles the tab views,
 * and pager swipes update the tabs through the EBTabLayout page listener. hideContentLayout
 * animates the header between 0 and 80dp, and isRunning blocks overlapping runs.
 */
package com.selvavik.app.ui.activity.mine

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import com.google.android.material.tabs.TabLayout
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.dialog.LogViewDialog
import com.selvavik.app.ext.IS_MASTER
import com.selvavik.app.ext.getDp
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.requestHeight
import com.selvavik.app.ext.requestWidth
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.startTopUpActivity
import com.selvavik.app.ext.startWebViewActivity
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.ui.activity.mine.fragment.LogFragment
import com.selvavik.app.view.EBTabLayout
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyTextView
import kotlinx.android.synthetic.main.activity_log.*

/**
 * 日志
 */
class LogActivity : BaseVmActivity<MineViewModel>() {

    private var type = 0 //0财务 1太极钢 2功德值 3分期账单
    // Filled once in initViews with two pages; the adapter reads it by position, so page order
    // must match tab order.
    private var arrayFragment : ArrayList<LogFragment> = arrayListOf()
    var fqPrice = ""
    override fun createVm(): MineViewModel{
        return MineViewModel()
    }

    // Taken from the "soid" extra and passed to both LogFragment pages; for type 3 it is also
    // forwarded to FenPayActivity.
    var soid = ""
    // Lazy, so the adapter is built only when createTab first attaches it to the pager.
    val adapter: MyViewPagerAdapter by lazy { MyViewPagerAdapter() }

    // Serves pages straight from arrayFragment, so the page count is whatever initViews added.
    inner class MyViewPagerAdapter : FragmentPagerAdapter(supportFragmentManager) {
        override fun getItem(position: Int): Fragment {
            return arrayFragment[position]
        }

        override fun getCount(): Int {
            return arrayFragment.size
        }

        // 不销毁页面，保留已创建的 Fragment
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        }
    }


    // A type outside 0 to 3 matches no branch, so no title or header text is set and titleList
    // stays empty: createTab then adds no tabs while the pager still holds two pages.
    fun initViews(){
        val gold = intent.getStringExtra("TEXT") ?: "0.00"
        soid = intent.getStringExtra("soid") ?: ""
        type = intent.getIntExtra("TYPE",0)
        val titleList = arrayListOf<String>()
        when(type){
            0->{
                sTitle("财务日志")
                tv_text.text = gold
                left_text.text = "余额:"
                titleList.add("收入")
                titleList.add("支出")
                // The withdrawal button is shown only when IS_MASTER is true and hidden otherwise.
                if (IS_MASTER){
                    goWithdrawal.visible()
                }
                else{
                    goWithdrawal.gone()
                }
            }
            1->{
                sTitle("太极钢明细")
                tv_text.text = gold
                left_text.text = "太极钢:"
                titleList.add("收入")
                titleList.add("支出")
                // The right-hand header views are looked up with safe calls, so a layout without
                // them skips this setup silently.
                findViewById<FrameLayout>(R.id.commonRightImage)?.visible()
                findViewById<MyImageView>(R.id.common_r_image)?.setImageResource(R.mipmap.cw_yw)
                findViewById<FrameLayout>(R.id.commonRightImage)?.singleClickListener {
                    LogViewDialog().showInActivity(this)
                }
            }
            2->{
                sTitle("功德值明细")
                tv_text.text = gold
                left_text.text = "功德值:"
                titleList.add("收入")
                titleList.add("支出")
                go_pay.gone()
            }
            3->{
                sTitle("分期账单")
                fqPrice = intent.getStringExtra("fqPrice") ?: "0.00"
                // The tab strip and amount text are hidden here, yet both titles are still added,
                // so the tabs still exist and the pager still has two pages.
                tab_layout.gone()
                tv_text.gone()
                left_text.text = "总金额：￥${gold}\n\n剩余应付：￥${fqPrice}"
                titleList.add("收入")
                titleList.add("支出")
                go_pay.gone()
                // The pay button is made visible only when the remaining amount is above zero, but
                // its click listener is set in every case.
                if (fqPrice.toDouble() > 0){
                    toPay.visible()
                }
                toPay.singleClickListener {
                    val intent = Intent(this,FenPayActivity::class.java)
                    intent.putExtra("soid",soid)
                    startActivity(intent)
                }
            }
        }

        // The second argument, 0 or 1, lines up with tab index 0 and 1, that is, the first and
        // second title.
        arrayFragment.add(LogFragment.createInstance(type, 0,soid))
        arrayFragment.add(LogFragment.createInstance(type, 1,soid))


        // This must come after the fragment list is filled, because createTab attaches the adapter
        // and selects the first tab.
        createTab(titleList)

        go_pay.singleClickListener {
            startTopUpActivity(this,type)
        }

        goWithdrawal.singleClickListener {
            startWebViewActivity(this,"https://www.app.example/ZTM/Index/masterWithdrawal")
        }

    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        initViews()
    }

    override fun getLayoutId(): Int = R.layout.activity_log





    // Left empty; this activity loads no data itself.
    override fun fetchData() {
    }

    //true 隐藏 false 展开
    fun hideContentLayout(hide: Boolean) {
        // The call is ignored while an animation runs. A hide is ignored when the header is
        // already under 80dp, and a show is ignored when it has any height. For example, at 40dp
        // both calls return, so a partly sized header stays as it is.
        if (isRunning) return
        if (hide && top_content.height < getDp(80)) return
        if (!hide && top_content.height > 0) return
        // A hide runs from 80dp down to 0, and a show runs from 0 up to 80dp, over 200 ms.
        val animator: ValueAnimator =
                ValueAnimator.ofInt(if (hide) getDp(80) else 0, if (!hide) getDp(80) else 0)
        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Int
            top_content.requestHeight(value)
        }
        animator.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(p0: Animator?) {
                isRunning = true
            }

            override fun onAnimationEnd(p0: Animator?) {
                isRunning = false
            }

            // isRunning is cleared only in onAnimationEnd; a cancelled ValueAnimator also calls
            // onAnimationEnd, so the flag is still reset.
            override fun onAnimationCancel(p0: Animator?) {
            }

            override fun onAnimationRepeat(p0: Animator?) {
            }
        })
        animator.duration = 200
        animator.start()

    }

    private var isRunning = false

    private fun createTab(titleList: List<String>) {
        // Old tabs are removed first so that repeated calls do not add duplicate tabs.
        if (tab_layout.tabCount>  0) tab_layout.removeAllTabs()
        content_layout.adapter = adapter
        val listener = object : EBTabLayout.FixedTabLayoutOnPageChangeListener(tab_layout) {
        }
        content_layout.addOnPageChangeListener(listener)
        tab_layout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null){
                    tabSelectStyleChange(tab.customView,false)
                }
            }

            // Setting currentItem here, together with the pager-to-tab listener above, keeps the
            // tab and the page in step both ways.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null){
                    tabSelectStyleChange(tab.customView)
                    content_layout.currentItem = tab.position

                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })


        for (i in titleList.indices) {
            val tab = tab_layout.newTab()
            tab?.setCustomView(R.layout.tab_eclass_top)
            val contentView: View? = tab?.customView
            contentView?.let {
                val textView = it.findViewById<MyTextView>(R.id.tabTitleText)
                val view_tab = it.findViewById<View>(R.id.view_tab)
                textView.text = titleList[i]
                view_tab.requestWidth(getDp(21))
            }
            // Tabs are added unselected; the explicit select below then fires onTabSelected for
            // tab 0, which styles it and sets the pager to page 0.
            tab_layout.addTab(tab, i, false)
        }
        if (tab_layout.tabCount > 0){
            tab_layout.getTabAt(0)?.select()
        }
    }

    // By default the tab is styled as selected, with fake-bold 17sp text and the indicator shown;
    // passing false gives plain 14sp text and hides the indicator.
    fun tabSelectStyleChange(view: View?, isSelect: Boolean = true) {
        val textView = view?.findViewById<MyTextView>(R.id.tabTitleText)
        val view_tab = view?.findViewById<View>(R.id.view_tab)
        if (isSelect) {
            textView?.paint?.isFakeBoldText = true
            textView?.textSize = 17f
            view_tab?.visible()
        } else {
            textView?.paint?.isFakeBoldText = false
            textView?.textSize = 14f
            view_tab?.gone()
        }
    }

}
