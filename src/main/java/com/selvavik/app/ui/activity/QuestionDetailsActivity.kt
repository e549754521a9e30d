/*
 * Shows one quiz question with its answer options and comment thread, and below it a two-page
 * bottom ViewPager that holds the collect button and the comment input. fetchData reads the
 * TransBean extra and asks QAViewModel for the details and the comments. The observer in
 * initObserver takes each result, normalizes it and hands it to the Epoxy controller. Option
 * clicks update mQuestionDetailsBean and unlock the pager, list scrolling picks the pager page,
 * and the keyboard listener clears any reply target. These paths share mQuestionDetailsBean,
 * cannotScroll, isSoftInputHidden, showViewPagerIndex and commentBean.
 */
package com.selvavik.app.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.selvavik.app.R
import com.selvavik.app.adapter.QuestionBottomAdapter
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.MasterItemBean
import com.selvavik.app.entity.OptionsItemBean
import com.selvavik.app.entity.QuestionCommentItemBean
import com.selvavik.app.entity.QuestionDetailsBean
import com.selvavik.app.entity.TransBean
import com.selvavik.app.epoxy.controller.QuestionDetailsController
import com.selvavik.app.ext.G_UTYPE
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.rFocus
import com.selvavik.app.ext.startMasterActivity
import com.selvavik.app.mvvm.vm.QAViewModel
import com.selvavik.app.view.MyEditText
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyTextView
import kotlinx.android.synthetic.main.activity_question_details.*
import java.util.ArrayList
import java.util.HashMap

class QuestionDetailsActivity : BaseVmActivity<QAViewModel>() {

    override fun createVm(): QAViewModel {
        return QAViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_question_details
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("答题")
        findViewById<View>(R.id.toolbarLine)?.gone()
        recycler_view.setControllerAndBuildModels(controller)
        controller.setOnQuestionClickListener(object : QuestionDetailsController.OnQuestionClickListener {
            override fun clickOptionsItem(index: Int, isRight: Boolean) {
                // Marks only the clicked option as checked; options picked earlier keep their
                // isCheck value.
                mQuestionDetailsBean?.options?.forEachIndexed { i, it ->
                    if (i == index) it.isCheck = 1
                }
                // A right pick counts toward answerNum. For example, with rightNum 2 the first
                // right pick makes answerNum 1, which is below 2, so the pager stays locked. The
                // second right pick makes it 2, which unlocks the pager and sets the "rightNum"
                // text.
                if (isRight) {
                    mQuestionDetailsBean?.answerNum = mQuestionDetailsBean?.answerNum!! + 1
                    if (mQuestionDetailsBean?.answerNum != null && mQuestionDetailsBean?.rightNum != null) {
                        if (mQuestionDetailsBean?.answerNum!! >= mQuestionDetailsBean?.rightNum!!) {
                            cannotScroll = false
                            mBottomLayout.findViewWithTag<MyTextView>("rightNum")?.text = "1"
                        }
                    }

                } else {
                    // One wrong pick sets answerNum to -1 and unlocks the pager at once, whatever
                    // was answered before.
                    mQuestionDetailsBean?.answerNum = -1
                    cannotScroll = false
                    mBottomLayout.findViewWithTag<MyTextView>("errorNum")?.text = "1"
                }
                // Passes the changed bean back so the controller rebuilds its models with the new
                // isCheck and answerNum values.
                if (mQuestionDetailsBean != null) {
                    controller.setQuestionDetailsBean(mQuestionDetailsBean!!)
                }
            }

            override fun clickAnswerItem(index: Int) {

            }

            override fun goMasterDetails(bean: MasterItemBean) {
                startMasterActivity(this@QuestionDetailsActivity, bean.uid.toString())
            }

            // Stores the comment being replied to; submitCommentQuestion reads it to add the pid.
            // Page 1 holds the tagged comment field, so the pager is moved there before the hint
            // and focus are set.
            override fun reviewComment(bean: QuestionCommentItemBean) {
                commentBean = bean
                KeyboardUtils.showSoftInput()
                if (showViewPagerIndex != 1) {
                    mBottomLayout.currentItem = 1
                }
                mBottomLayout.findViewWithTag<MyEditText>("etComment").hint = "回复@${bean.nickName}:"
                mBottomLayout.findViewWithTag<View>("etComment").rFocus(true)
            }

        })

        // A vertical scroll offset above 40 px shows page 1, and anything less shows page 0. While
        // the keyboard is up, neither switch happens, so the input page is not swapped out during
        // typing.
        recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recycler_view.computeVerticalScrollOffset() > 40) {
                    if (showViewPagerIndex != 1 && isSoftInputHidden) {
                        mBottomLayout.currentItem = 1
                    }
                } else {
                    if (showViewPagerIndex != 0 && isSoftInputHidden) {
                        mBottomLayout.currentItem = 0
                    }
                }
            }
        })
        mBottomLayout.adapter = adapter
        mBottomLayout.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Keeps the page index in sync so the scroll and reply code can skip setting
            // currentItem when that page is already showing.
            override fun onPageSelected(position: Int) {
                showViewPagerIndex = position
            }
        })
        adapter.setOnBottomLayoutClickListener(object : QuestionBottomAdapter.OnBottomLayoutClickListener {
            override fun collectQuestion() {
                collectOrCancelQuestion()
            }

            override fun sendMsg(content: String) {
                submitCommentQuestion(content)
            }
        })
        // Returning true consumes every touch, so the user cannot swipe between pages while
        // cannotScroll holds. Setting currentItem in code still changes the page.
        mBottomLayout.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                return cannotScroll
            }
        })

        // When the keyboard hides, commentBean is cleared so the next message becomes a top-level
        // comment, and the default hint comes back.
        KeyboardUtils.registerSoftInputChangedListener(this, object : KeyboardUtils.OnSoftInputChangedListener {
            override fun onSoftInputChanged(height: Int) {
                // A positive height means the keyboard is showing.
                if (height > 0) {
                    isSoftInputHidden = false
                } else {
                    isSoftInputHidden = true
                    commentBean = null
                    mBottomLayout.findViewWithTag<MyEditText>("etComment").hint = hintText
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreateV.
        KeyboardUtils.unregisterSoftInputChangedListener(window)
    }

    private val controller by lazy { QuestionDetailsController() }

    override fun fetchData() {
        super.fetchData()
        showViewLoadSir(smartRefreshLayout)
        // The question id for both requests below comes from this extra's aValue.
        mTransBean = intent.getSerializableExtra("data") as TransBean?
        if (mTransBean == null) {
            ToastUtils.showShort("数据异常")
            finish()
        }
        getQuestionDetails()
        getQuestionComment()
    }

    /**
     * Sends act "0" when isCollect is "1" and act "1" otherwise. The local isCollect flips only
     * when the success result (emptyBean) comes back in the observer.
     */
    private fun collectOrCancelQuestion() {
        if (mQuestionDetailsBean != null) {
            val map = HashMap<String, String>()
            map["qid"] = mQuestionDetailsBean?.qid.toString()
            map["type"] = "2"
            map["act"] = if (TextUtils.equals("1", mQuestionDetailsBean?.isCollect)) "0" else "1"
            vm?.collectQuestion(map)
        } else ToastUtils.showShort("数据异常")
    }

    private var commentBean: QuestionCommentItemBean? = null
    private fun submitCommentQuestion(content: String) {
        if (mQuestionDetailsBean != null) {
            val map = HashMap<String, String>()
            map["qid"] = mQuestionDetailsBean?.qid.toString()
            map["content"] = content
            // pid is sent only while a reply target is set, which makes the comment a reply.
            if (commentBean != null) map["pid"] = commentBean?.id.toString()
            vm?.createQuestionComment(map)
        } else ToastUtils.showShort("数据异常")
    }

    private fun getQuestionDetails() {
        val map = HashMap<String, String>()
        map["qid"] = mTransBean?.aValue.toString()
        map["utype"] = G_UTYPE
        vm?.getOneQuestionDetails(map)
    }

    private fun getQuestionComment() {
        val map = HashMap<String, String>()
        map["qid"] = mTransBean?.aValue.toString()
        vm?.getOneQuestionComment(map)
    }

    private var mTransBean: TransBean? = null
    /**
     * Set by the keyboard listener; it gates the automatic page switching in the scroll listener.
     */
    private var isSoftInputHidden = true
    private var showViewPagerIndex = 0
    private val adapter by lazy { QuestionBottomAdapter(this) }
    private var mQuestionDetailsBean: QuestionDetailsBean? = null
    /**
     * Default hint for the comment field, put back whenever the keyboard hides.
     */
    private var hintText = "请输入内容"
    private var cannotScroll = true // true 时拦截底部 ViewPager 的滑动

    override fun initObserver() {
        super.initObserver()
        // One emission can carry several results, and each non-null part is handled on its own.
        vm?.liveData?.observe(this@QuestionDetailsActivity, Observer { model ->
            model?.questionDetailsBean?.let {
                hideViewLoadSir()
                val list = ArrayList<OptionsItemBean>()
                var rightNum = 0
                // Keeps only options with non-empty text, copying them unchecked, and counts those
                // whose right is "1". For example, options A (right "1"), B (empty text) and C
                // (right "1") give a list of two and rightNum 2.
                it.options?.forEach { optionsItemBean ->
                    if (!TextUtils.isEmpty(optionsItemBean.option)) {
                        val u = OptionsItemBean()
                        u.option = optionsItemBean.option
                        u.right = optionsItemBean.right
                        u.isCheck = 0 // 0未选 1选中
                        if (TextUtils.equals("1", optionsItemBean.right)) rightNum += 1
                        list.add(u)
                    }
                }
                it.options = list
                // A fresh load starts with no correct picks counted.
                it.answerNum = 0
                it.rightNum = rightNum
                controller.setQuestionDetailsBean(it)
                mQuestionDetailsBean = it
                // showQuestionDetails looks up the collect icon inside the pager; any exception it
                // throws is dropped.
                try {
                    showQuestionDetails()
                } catch (e: Exception) {
                }
            }
            model?.commentListBean?.let {
                controller.setData(it.list.toMutableList())
            }
            // Collect request succeeded: flip the local isCollect to match the server and redraw
            // the icon.
            model?.emptyBean?.let {
                ToastUtils.showShort("操作成功")
                mQuestionDetailsBean?.isCollect = if (TextUtils.equals("1", mQuestionDetailsBean?.isCollect)) "0" else "1"
                showQuestionDetails()
            }
            // Whenever the model carries e2, the comment list is fetched again.
            model?.e2?.let {
                getQuestionComment()
            }
        })
    }

    private fun showQuestionDetails() {
        // Picks dt_sc2 when isCollect is "1" and dt_sc1 otherwise; the ?. leaves the icon
        // unchanged if the tagged view is not found.
        mBottomLayout.findViewWithTag<MyImageView>("ivCollect")?.setImageResource(if (TextUtils.equals("1", mQuestionDetailsBean?.isCollect)) R.mipmap.dt_sc2 else R.mipmap.dt_sc1)
    }

    override fun needUseSoftInput(): Boolean {
        return true
    }

}
