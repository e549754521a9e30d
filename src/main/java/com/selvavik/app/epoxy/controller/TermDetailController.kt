/*
 * Builds an Epoxy detail page for a term: a header, its master, a tab menu, then content chosen by
 * selectIndex. Setters store data and request a rebuild, and the list setters append to copies of
 * the existing lists rather than replacing them. The menu callback updates selectIndex and
 * rebuilds, while other taps go to the registered OnTermClickListener.
 */
package com.selvavik.app.epoxy.controller

import com.airbnb.epoxy.AsyncEpoxyController
import com.selvavik.app.entity.BookItemsBean
import com.selvavik.app.entity.MasterItemBean
import com.selvavik.app.entity.ReviewItemBean
import com.selvavik.app.entity.TermInfoBean
import com.selvavik.app.entity.TermItemBean
import com.selvavik.app.entity.TopicItemBean
import com.selvavik.app.epoxy.view.master.MasterBookView_
import com.selvavik.app.epoxy.view.master.MasterItemView_
import com.selvavik.app.epoxy.view.master.QuestionItemView_
import com.selvavik.app.epoxy.view.qa.QAItemView_
import com.selvavik.app.epoxy.view.term.TermMenuView_
import com.selvavik.app.epoxy.view.term.TermMoreView_
import com.selvavik.app.epoxy.view.term.TermTopView_

class TermDetailController : AsyncEpoxyController() {


    private var mTermInfoBean: TermInfoBean? = null

    private var listener: OnTermClickListener? = null
    /**
     * Starts at 2, so the first build shows the review tab; values outside 1 to 4 show no tab
     * content.
     */
    var selectIndex: Int = 2

    private var mReviewList = ArrayList<ReviewItemBean>()
    private var mTermList = ArrayList<TermItemBean>()
    private var mTopicList = ArrayList<TopicItemBean>()
    private var mBookList = ArrayList<BookItemsBean>()

    fun setTermInfo(bean: TermInfoBean?) {
        this.mTermInfoBean = bean
        requestModelBuild()
    }

    fun setTermInfoAndList(bean: TermInfoBean?, list: List<TermItemBean>?) {
        this.mTermInfoBean = bean
        if (list.isNullOrEmpty().not()) {
            // A new ArrayList is built from the old items plus the incoming ones, so calls
            // accumulate: two calls with 10 items each give 20. A null or empty list keeps the old
            // items and updates only the info.
            this.mTermList = ArrayList(mTermList).apply { addAll(list!!) }
        }
        requestModelBuild()
    }

    fun setTermList(list: List<TermItemBean>) {
        // Same copy-then-append as above; no method in this class clears these lists.
        mTermList = ArrayList(mTermList).apply { addAll(list) }
        requestModelBuild()
    }

    fun setTopicList(list: List<TopicItemBean>) {
        mTopicList = ArrayList(mTopicList).apply { addAll(list) }
        requestModelBuild()
    }

    fun setBookList(list: List<BookItemsBean>) {
        mBookList = ArrayList(mBookList).apply { addAll(list) }
        requestModelBuild()
    }

    fun setReviewList(list: List<ReviewItemBean>) {
        mReviewList = ArrayList(mReviewList).apply { addAll(list) }
        requestModelBuild()
    }

    override fun buildModels() {


        // The header, master and menu models are added on every build whatever selectIndex is, and
        // the header and master may receive null beans.
        TermTopView_()
            .id("termTopView")
            .bean(mTermInfoBean)
            .block { listener?.collectTerm() }
            .addTo(this)

        MasterItemView_()
            .id("masterItemBean")
            .bean(mTermInfoBean?.master)
            .block { listener?.goMasterDetails(it) }
            .addTo(this)

        TermMenuView_()
            .id("termMenuView")
            .selectIndex(selectIndex)
            .block {
                // selectIndex is set before the listener runs and before the rebuild, so the next
                // buildModels shows the chosen tab.
                selectIndex = it
                listener?.clickMenuItem(it)
                requestModelBuild()
            }
            .addTo(this)

        when (selectIndex) {
            1 -> {
                // Each tab uses its own id prefix plus the index, so topic and review items never
                // share ids.
                mTopicList.forEachIndexed { index, bean ->
                    QAItemView_()
                        .id("topicItemView$index")
                        .bean(bean)
                        .block { listener?.goTopicDetails(it) }
                        .addTo(this)
                }
            }
            2 -> {
                mReviewList.forEachIndexed { index, bean ->
                    QuestionItemView_()
                        .id("reviewItemView$index")
                        .bean(bean)
                        .block { listener?.goQuestionDetails(it) }
                        .addTo(this)
                }
            }
            3 -> {
                // All books go into one model, which is left out when the list is empty.
                if (mBookList.isNullOrEmpty().not()) {
                    MasterBookView_()
                        .id("termBookView")
                        .bean(mBookList)
                        .addTo(this)
                }

            }
            4 -> {
                // Added even when mTermList is empty.
                TermMoreView_()
                    .id("termMoreView")
                    .list(mTermList)
                    .block { listener?.goTermDetails(it) }
                    .addTo(this)
            }
            else -> {}
        }

    }


    fun setOnTermClickListener(listener: OnTermClickListener) {
        this.listener = listener
    }

    /**
     * clickMenuItem receives the new tab index after selectIndex has already been updated.
     */
    interface OnTermClickListener {
        fun collectTerm()

        fun goMasterDetails(bean: MasterItemBean)

        fun clickMenuItem(index: Int)

        fun goQuestionDetails(bean: ReviewItemBean)

        fun goTopicDetails(bean: TopicItemBean)

        fun goTermDetails(bean: TermItemBean)
    }

}
