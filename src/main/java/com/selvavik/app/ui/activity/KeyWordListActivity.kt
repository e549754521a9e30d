/*
 * Shows a fixed set of keywords in a three-column grid and returns the ones the user selects to
 * the calling screen. initData fills mTypeList before the adapter receives it. The adapter reports
 * each click, and the confirm button is visible only while some entry has bol set. The confirm
 * button joins the selected contents and finishes with result code 1001.
 */
package com.selvavik.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.selvavik.app.R
import com.selvavik.app.adapter.KeywordAdapter
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.KeywordBean
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.view.MyEpoxyRecyclerView
import com.selvavik.app.view.MyTextView

class KeyWordListActivity : BaseVmActivity<MineViewModel>() {
    /**
     * Backing list shared with the adapter; each entry's bol flag is read here as its selected
     * state.
     */
    private val mTypeList = ArrayList<KeywordBean>()
    private val mKeywordAdapter: KeywordAdapter by lazy {
        KeywordAdapter()
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("关键词")
        // Runs first so the list already holds its entries when setList is called below.
        initData()
        val recyclerView = findViewById<MyEpoxyRecyclerView>(R.id.recycler_view)
        // Three columns, so the 15 entries lay out as 5 rows.
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).adapter = mKeywordAdapter
        mKeywordAdapter.setList(mTypeList)
        mKeywordAdapter.setOnKeywordCheckListener(object :
            KeywordAdapter.OnKeywordCheckListener {
            override fun clickItem(item: KeywordBean) {
                // Recomputed from the whole list on every click, so the button hides again once
                // the last selection is cleared.
                findViewById<MyTextView>(R.id.mTvSure).visibility =
                    if (hasSelectItem()) View.VISIBLE else View.GONE
            }
        })
        // Join the selected keywords with commas and return them to the caller
        findViewById<MyTextView>(R.id.mTvSure).singleClickListener {
            // Stays empty when nothing is selected; the first selected content is added without a
            // comma, so selecting the second and fourth entries yields "风水堪舆,手相面相".
            var sb = ""
            mTypeList.forEach {
                if (it.bol) {
                    if (sb == "") {
                        sb += it.content
                    } else {
                        sb += "," + it.content
                    }
                }
            }
            val intent = Intent()
            intent.putExtra("data", sb)
            setResult(1001, intent)
            finish()
        }
    }

    private fun hasSelectItem(): Boolean {
        var has = false
        mTypeList.forEach {
            if (it.bol) {
                has = true
                // return@forEach only ends the current lambda call, so every entry is still
                // visited; has stays true once any entry is selected.
                return@forEach
            }
        }
        return has
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_keyword_list
    }

    override fun createVm(): MineViewModel {
        return MineViewModel()
    }

    private fun initData() {
        mTypeList.add(KeywordBean("公共术语", false))
        mTypeList.add(KeywordBean("风水堪舆", false))
        mTypeList.add(KeywordBean("公共术语", false))
        mTypeList.add(KeywordBean("手相面相", false))
        mTypeList.add(KeywordBean("数字能量", false))
        mTypeList.add(KeywordBean("紫微斗数", false))
        mTypeList.add(KeywordBean("梅花易数", false))
        mTypeList.add(KeywordBean("奇门遁甲", false))
        mTypeList.add(KeywordBean("六爻", false))
        mTypeList.add(KeywordBean("六壬", false))
        mTypeList.add(KeywordBean("易经", false))
        mTypeList.add(KeywordBean("占星", false))
        mTypeList.add(KeywordBean("塔罗", false))
        mTypeList.add(KeywordBean("大六壬", false))
        mTypeList.add(KeywordBean("七政四余", false))

    }
}
