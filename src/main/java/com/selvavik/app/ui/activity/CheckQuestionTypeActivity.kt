/*
 * Lets the user pick one question type from a three-column grid and returns it to the calling
 * screen. fetchData sends the incoming TransBean's aValue as "fun", with type "1", to
 * HomeViewModel.getSetTopicTermList. The liveData observer then replaces mTermList with the
 * returned list and resets the adapter. Tapping a cell builds a TransBean from that item's ID and
 * name and finishes with result code 1001.
 */
package com.selvavik.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selvavik.app.R
import com.selvavik.app.adapter.QuestionTypeAdapter
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.TermItemBean
import com.selvavik.app.entity.TransBean
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.mvvm.vm.HomeViewModel
import com.selvavik.app.view.MyEpoxyRecyclerView

class CheckQuestionTypeActivity : BaseVmActivity<HomeViewModel>() {

    private var mTransBean: TransBean? = null
    /**
     * Holds only the latest response, because the observer clears it before adding.
     */
    private val mTermList = arrayListOf<TermItemBean>()
    private val mQuestionTypeAdapter by lazy { QuestionTypeAdapter()}

    override fun getLayoutId(): Int {
        return R.layout.activity_check_question_type
    }

    override fun fetchData() {
        super.fetchData()
        mTransBean = intent.getSerializableExtra("data") as TransBean
        if (mTransBean == null) {
            showShortMsg("数据异常")
            finish()
        }
        // The loading state stays over the refresh layout until the observer calls
        // hideViewLoadSir.
        showViewLoadSir(findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout))
        val params = java.util.HashMap<String, String>()
        params["fun"] = mTransBean?.aValue.toString()
        params["type"] = "1"
        vm?.getSetTopicTermList(params)
    }

    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this, object : Observer<HomeViewModel.HomeUiModel?> {
            override fun onChanged(t: HomeViewModel.HomeUiModel?) {
                t?.let {
                    // The observer only reacts when topicTermListBean is set; other updates on the
                    // same liveData are ignored here.
                    t?.topicTermListBean?.let {
                        var mTermListBean =  t?.topicTermListBean
                        hideViewLoadSir()
                        // Clearing first keeps repeated responses from piling up; when the
                        // response has no list, the grid ends up empty.
                        mTermList?.clear()
                        mTermListBean?.list?.let {
                            mTermList.addAll(mTermListBean?.list!!)
                        }
                        mQuestionTypeAdapter.setList(mTermList)
                    }
                }

            }
        })
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("选择类型")

        findViewById<View>(R.id.toolbarLine)?.gone()

        // Three cells per row.
        findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).layoutManager = GridLayoutManager(this, 3)
        findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).adapter = mQuestionTypeAdapter

        mQuestionTypeAdapter.setOnQueTypeCheckListener(object :QuestionTypeAdapter.OnQueTypeCheckListener{
            override fun clickItem(content: TermItemBean) {
                // A single tap ends the screen: aValue carries the item's ID, bValue its name, and
                // the result code is 1001.
                var mTransBean = TransBean().apply {
                    aValue =content.ID
                    bValue = content.name
                }

                val intent = Intent().apply {
                    putExtra("data", mTransBean) //给返回页面赋值
                }
                setResult(1001, intent)
                this@CheckQuestionTypeActivity.finish()
            }
        })
    }

    override fun createVm(): HomeViewModel = HomeViewModel()
}
