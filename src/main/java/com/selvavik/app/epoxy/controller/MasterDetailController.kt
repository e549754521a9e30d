/*
 * Builds the scrolling content of a master's detail page as Epoxy models. A profile header and a
 * tab menu come first, then one of five content sections picked by selectIndex. Callers push data
 * through the setter methods, and each setter stores a fresh list and calls requestModelBuild, so
 * buildModels reads only those stored fields. Clicks inside the rows go back out through the
 * OnMasterClickListener set with setOnMasterClickListener. A click on the menu also changes
 * selectIndex and rebuilds the models, so switching tabs redraws the page without any caller
 * involved.
 */
package com.selvavik.app.epoxy.controller

import android.text.TextUtils
import com.airbnb.epoxy.AsyncEpoxyController
import com.selvavik.app.entity.BookItemsBean
import com.selvavik.app.entity.CourseImgBean
import com.selvavik.app.entity.EmptyViewBean
import com.selvavik.app.entity.EvaluateItemBean
import com.selvavik.app.entity.MasterInfoBean
import com.selvavik.app.entity.MasterServiceItemBean
import com.selvavik.app.entity.ReviewItemBean
import com.selvavik.app.entity.TopicItemBean
import com.selvavik.app.entity.TransBean
import com.selvavik.app.epoxy.view.scanMoreDataView
import com.selvavik.app.epoxy.view.kc.courseItemDetailsView
import com.selvavik.app.epoxy.view.master.emptyEvaluateView
import com.selvavik.app.epoxy.view.master.masterBookView
import com.selvavik.app.epoxy.view.master.masterEvaluateItemView
import com.selvavik.app.epoxy.view.master.masterMenuView
import com.selvavik.app.epoxy.view.master.masterProductView
import com.selvavik.app.epoxy.view.master.masterTopView
import com.selvavik.app.epoxy.view.master.questionItemView
import com.selvavik.app.epoxy.view.qa.qAItemView

/**
 * AsyncEpoxyController runs buildModels off the main thread, which is why the list fields below
 * are replaced with new copies instead of changed in place.
 */
class MasterDetailController : AsyncEpoxyController() {

    /**
     * Read by the header, by the tab 1 summary row and by every "view more" footer, which copies
     * its uid into TransBean.bValue.
     */
    private var mMasterInfoBean: MasterInfoBean? = null

    fun setMasterInfoBean(bean: MasterInfoBean?) {
        this.mMasterInfoBean = bean
        requestModelBuild()
    }

    /**
     * This setter replaces the info bean but appends to the existing service list, while
     * setServiceList replaces the list. Calling it twice with the same two services gives four
     * product rows.
     */
    fun setMasterInfoAndService(bean: MasterInfoBean?, list: List<MasterServiceItemBean>) {
        this.mMasterInfoBean = bean
        this.mMasterServiceList = ArrayList(this.mMasterServiceList).apply { addAll(list) }
        requestModelBuild()
    }

    fun setServiceList(list: List<MasterServiceItemBean>) {
        this.mMasterServiceList = ArrayList(list)
        requestModelBuild()
    }

    /**
     * Each call appends, so the evaluations build up across calls as paged loads arrive. For
     * example, 3 stored plus 2 new gives rows masterEvaluateView0 to masterEvaluateView4. Sending
     * the same page twice shows its entries twice.
     */
    fun setEvaluateList(list: List<EvaluateItemBean>) {
        this.mMasterEvaluateList = ArrayList(this.mMasterEvaluateList).apply { addAll(list) }
        requestModelBuild()
    }

    fun setReviewList(list: List<ReviewItemBean>) {
        this.mMasterReviewList = ArrayList(this.mMasterReviewList).apply { addAll(list) }
        requestModelBuild()
    }

    fun setTopicList(list: List<TopicItemBean>) {
        this.mTopicList = ArrayList(this.mTopicList).apply { addAll(list) }
        requestModelBuild()
    }

    fun setBookList(list: List<BookItemsBean>) {
        this.mBookList = ArrayList(this.mBookList).apply { addAll(list) }
        requestModelBuild()
    }

    @Volatile
    private var mMasterServiceList = ArrayList<MasterServiceItemBean>()

    @Volatile
    private var mMasterEvaluateList = ArrayList<EvaluateItemBean>()

    @Volatile
    private var mMasterReviewList = ArrayList<ReviewItemBean>()

    @Volatile
    private var mTopicList = ArrayList<TopicItemBean>()

    @Volatile
    private var mBookList = ArrayList<BookItemsBean>()

    /**
     * Tab number from 1 to 5, matching the when branches in buildModels. Any other value renders
     * only the header and the menu.
     */
    var selectIndex = 1

    override fun buildModels() {
        masterTopView {
            id("mastersTopView")
            bean(this@MasterDetailController.mMasterInfoBean)
        }
        masterMenuView {
            id("mastersMenuView")
            selectIndex(this@MasterDetailController.selectIndex)
            // The menu callback records the new tab before it notifies the listener, then rebuilds
            // so the matching section replaces the old one.
            block {
                this@MasterDetailController.selectIndex = it
                this@MasterDetailController.listener?.clickMenuItem(it)
                this@MasterDetailController.requestModelBuild()
            }
        }
        // Exactly one section is emitted per build, and the data of the other tabs stays stored
        // for when the user switches back.
        when (selectIndex) {
            // Service list
            1 -> {
                /*课程包头部介绍*/
                if (!TextUtils.isEmpty(mMasterInfoBean?.summary)) {
                    // TextUtils.isEmpty returns true for null, so this row is built only when the
                    // bean and its summary are both present, which is what the !! below relies on.
                    courseItemDetailsView {
                        id("mastersProductTopView")
                        bean(CourseImgBean(1, this@MasterDetailController.mMasterInfoBean?.summary!!))
                    }
                }
                // Row ids come from list positions, so with append-only lists an existing row
                // keeps its id when more rows arrive.
                this@MasterDetailController.mMasterServiceList.forEachIndexed { index, masterServiceItemBean ->
                    masterProductView {
                        id("mastersProductView$index")
                        bean(masterServiceItemBean)
                        block {
                            this@MasterDetailController.listener?.updateServiceItem(it)
                        }
                    }
                }
            }
            // Evaluate list
            2 -> {
                // An empty evaluation list shows a placeholder in place of the rows and gives no
                // "view more" footer.
                if (this@MasterDetailController.mMasterEvaluateList.isEmpty()) {
                    emptyEvaluateView {
                        id("emptyEvaluateView")
                        bean(EmptyViewBean("暂无评价"))
                    }
                } else {
                    this@MasterDetailController.mMasterEvaluateList.forEachIndexed { index, evaluateItemBean ->
                        masterEvaluateItemView {
                            id("masterEvaluateView$index")
                            bean(evaluateItemBean)
                        }
                    }
                    // The footer passes a TransBean with a label in aValue and the master's uid in
                    // bValue. The listener gets that bean back, and bValue may be null if no info
                    // bean has been set.
                    scanMoreDataView {
                        id("scanMoreEvaluateView")
                        val transBean = TransBean()
                        transBean.aValue = "查看更多评价"
                        transBean.bValue = this@MasterDetailController.mMasterInfoBean?.uid
                        bean(transBean)
                        block {
                            this@MasterDetailController.listener?.scanMoreEvaluate(it)
                        }
                    }
                }
            }
            // Book list
            3 -> {
                // With no books, tab 3 renders nothing below the menu, not even a placeholder.
                if(mBookList.isNotEmpty()) {
                    // The whole book list goes into a single model, not one model per book.
                    masterBookView {
                        id("masterBookView")
                        bean(this@MasterDetailController.mBookList)
                    }
                    scanMoreDataView {
                        id("scanMoreBookView")
                        val transBean = TransBean()
                        transBean.aValue = "查看更多宝典"
                        transBean.bValue = this@MasterDetailController.mMasterInfoBean?.uid
                        bean(transBean)
                        block {
                            this@MasterDetailController.listener?.scanMoreBook(it)
                        }
                    }
                }
            }
            // Topic list
            4 -> {
                // Tabs 4 and 5 follow the same pattern: one row per item with a click that opens
                // its details, then a footer only when the list has items.
                this@MasterDetailController.mTopicList.forEachIndexed { index, topicItemBean ->
                    qAItemView {
                        id("topicView$index")
                        bean(topicItemBean)
                        block {
                            this@MasterDetailController.listener?.jumpQADetails(it)
                        }
                    }
                }
                if(this@MasterDetailController.mTopicList.isNotEmpty()) {
                    scanMoreDataView {
                        id("scanMoreTopicView")
                        val transBean = TransBean()
                        transBean.aValue = "查看更多问答"
                        transBean.bValue = this@MasterDetailController.mMasterInfoBean?.uid
                        bean(transBean)
                        block {
                            this@MasterDetailController.listener?.scanMoreTopic(it)
                        }
                    }
                }
            }
            // Question list
            5 -> {
                this@MasterDetailController.mMasterReviewList.forEachIndexed { index, reviewItemBean ->
                    questionItemView {
                        id("questionView$index")
                        bean(reviewItemBean)
                        block {
                            this@MasterDetailController.listener?.jumpQuestionDetails(it)
                        }
                    }
                }
                if(this@MasterDetailController.mMasterReviewList.isNotEmpty()) {
                    scanMoreDataView {
                        id("scanMoreQuestionView")
                        val transBean = TransBean()
                        transBean.aValue = "查看更多题库"
                        transBean.bValue = this@MasterDetailController.mMasterInfoBean?.uid
                        bean(transBean)
                        block {
                            this@MasterDetailController.listener?.scanMoreQuestion(it)
                        }
                    }
                }
            }
        }

    }

    /**
     * Callbacks from the rendered rows. Each call site uses ?. on the listener, so clicks made
     * before a listener is set are dropped.
     */
    interface OnMasterClickListener {
        fun clickMenuItem(selectIndex: Int)
        fun updateServiceItem(item: MasterServiceItemBean)
        fun jumpQADetails(item: TopicItemBean)
        fun jumpQuestionDetails(item: ReviewItemBean)
        fun scanMoreEvaluate(e: TransBean)
        fun scanMoreTopic(e: TransBean)
        fun scanMoreQuestion(e: TransBean)
        fun scanMoreBook(e: TransBean)
    }

    /**
     * Setting the listener does not request a rebuild. Models built earlier still reach it,
     * because their blocks read the field when clicked.
     */
    internal var listener: OnMasterClickListener? = null

    fun setOnMasterClickListener(listener: OnMasterClickListener) {
        this.listener = listener
    }
}
