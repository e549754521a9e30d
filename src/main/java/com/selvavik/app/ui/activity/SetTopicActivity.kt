/*
 * Hosts two tabs: a topic editor (index 0) and the user's own question list (index 1). switchTag
 * restyles the tab headers and calls switchFragment, which adds a fragment on its first visit,
 * tagged with its index, or shows it later while hiding the previous one. A delete overlay is
 * confirmed here and passed to the list fragment. jumpCheckQuestionType opens the type picker with
 * request code 1000. onActivityResult passes a 1001 result to the editor fragment.
 */
package com.selvavik.app.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.ToastUtils
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.ReviewItemBean
import com.selvavik.app.entity.TransBean
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.QAViewModel
import com.selvavik.app.ui.fragment.MyQuestionListFragment
import com.selvavik.app.ui.fragment.SetTopicFragment
import com.selvavik.app.view.MyFrameLayout
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView

/**
 * 发布试题界面
 */
class SetTopicActivity : BaseVmActivity<QAViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_set_topic
    }


    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("出题")
        findViewById<View>(R.id.toolbarLine)?.gone()
        initListener()
        initView()
    }

    private fun initView() {
        createFragment()
        switchTag(0)
    }

    override fun createVm(): QAViewModel {
        return QAViewModel()
    }

    private val arrayFragment = ArrayList<Fragment>()
    /**
     * A value of -1 means no tab has been shown yet, so the first switchTag(0) in initView is not
     * skipped as a repeat.
     */
    private var currentIndex = -1
    private var oldIndex = -1

    /**
     * These lazy instances are the same objects placed in arrayFragment, so calls made from this
     * activity reach the fragments that are displayed.
     */
    private val mSetTopicFragment by lazy {
        SetTopicFragment.getInstance()
    }
    private val mMyQuestionListFragment by lazy {
        MyQuestionListFragment.getInstance()
    }

    private fun createFragment() {
        // Clearing first keeps exactly two entries, so positions 0 and 1 match the tab indexes.
        if (arrayFragment.size > 0) {
            arrayFragment.clear()
        }
        arrayFragment.add(mSetTopicFragment)
        arrayFragment.add(mMyQuestionListFragment)
    }

    private fun initListener() {
        findViewById<MyLinearLayout>(R.id.mLlIndex1)?.setOnClickListener {
            switchTag(0)
        }
        findViewById<MyLinearLayout>(R.id.mLlIndex2)?.setOnClickListener {
            switchTag(1)
        }
        findViewById<MyFrameLayout>(R.id.mFlDeleteLayout).singleClickListener {
            findViewById<MyFrameLayout>(R.id.mFlDeleteLayout).gone()
        }
        findViewById<MyTextView>(R.id.mTvCancel).singleClickListener {
            findViewById<MyFrameLayout>(R.id.mFlDeleteLayout).gone()
        }
        findViewById<MyTextView>(R.id.mTvSure).singleClickListener {
            findViewById<MyFrameLayout>(R.id.mFlDeleteLayout).gone()
            // Confirming only deletes when the list tab is current; on tab 0 it just hides the
            // overlay.
            if (currentIndex == 1) {
                mMyQuestionListFragment.deleteQuestion()
            }
        }
    }

    fun showDeleteQuestionLayout() {
        findViewById<MyFrameLayout>(R.id.mFlDeleteLayout).visible()
    }

    /**
     * This flag is read in the show branch of switchFragment and cleared after every switch.
     */
    private var needRefresh = false

    /**
     * 刷新我的出题列表
     */
    fun setRefresh() {
        needRefresh = true
    }

    /**
     * 设置试题详情
     */
    fun setQuestionDetails(bean: ReviewItemBean) {
        mSetTopicFragment.setQuestionBean(bean)
    }

    private fun switchFragment() {
        // The fragment is treated as new only if it is not added and no fragment carries its index
        // tag. For example, the first visit to tab 1 adds it with the tag "1".
        if (!arrayFragment[currentIndex].isAdded &&
            supportFragmentManager.findFragmentByTag(currentIndex.toString()) == null
        ) {
            //如果从未添加
            if (oldIndex != -1) FragmentUtils.hide(arrayFragment[oldIndex])
            //添加
            FragmentUtils.add(
                supportFragmentManager,
                arrayFragment[currentIndex],
                R.id.content_container,
                currentIndex.toString()
            )
        } else {
            //显示隐藏交替
            if (oldIndex != -1) FragmentUtils.hide(arrayFragment[oldIndex])
            FragmentUtils.show(arrayFragment[currentIndex])
            // The list refresh runs whichever tab is being shown, so returning to tab 0 after
            // setRefresh also refreshes the list fragment.
            if (needRefresh) {
                // 刷新
                mMyQuestionListFragment.refresh()
            }
        }
        // The shown index is recorded here so the next switch knows which fragment to hide.
        oldIndex = currentIndex
        needRefresh = false
    }

    /**
     * 切换索引
     */
    fun switchTag(index: Int) {
        // Tapping the current tab does nothing, so no restyle, switch or refresh happens.
        if (currentIndex == index) return
        currentIndex = index
        // The active header gets its indicator image, 17f text and colour #FAC095; the other
        // header gets INVISIBLE, 15f and #666666.
        findViewById<MyImageView>(R.id.mIvIndexImg1).visibility =
            if (index == 0) View.VISIBLE else View.INVISIBLE
        findViewById<MyImageView>(R.id.mIvIndexImg2).visibility =
            if (index == 1) View.VISIBLE else View.INVISIBLE
        findViewById<MyTextView>(R.id.mTvIndexText1).textSize = if (index == 0) 17f else 15f
        findViewById<MyTextView>(R.id.mTvIndexText1).setTextColor(Color.parseColor(if (index == 0) "#FAC095" else "#666666"))
        findViewById<MyTextView>(R.id.mTvIndexText2).textSize = if (index == 1) 17f else 15f
        findViewById<MyTextView>(R.id.mTvIndexText2).setTextColor(Color.parseColor(if (index == 1) "#FAC095" else "#666666"))
        //切换
        switchFragment()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result 1001 for request 1000 from jumpCheckQuestionType is handled; all other
        // results are ignored.
        if (requestCode == 1000 && resultCode == 1001) {
            //选择分类
            try {
                // If data or the "data" extra is missing, the cast throws and the empty catch
                // swallows it, so the editor stays unchanged.
                val bean = data?.getSerializableExtra("data") as TransBean
                if (null != bean) {
                    mSetTopicFragment.showCheckQUesType(bean)
                } else
                    ToastUtils.showShort("术数获取失败")
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 跳转到题型选择界面
     */
    fun jumpCheckQuestionType() {
        val intent = Intent(this, CheckQuestionTypeActivity::class.java)
        val bean = TransBean()
        //题型
        bean.aValue = "3"
        // The bean travels as a serializable extra under "data", the same key read back in
        // onActivityResult.
        intent.putExtra("data", bean)
        ActivityUtils.startActivityForResult(this, intent, 1000)
    }

    /**
     * 提示窗口内容
     */
    fun setAlertContent(str: String) {
        findViewById<MyTextView>(R.id.mTvTitle).visible()
        findViewById<MyTextView>(R.id.mTvTitle).text = str
    }
}
