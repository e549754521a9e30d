/*
 * Builds the Epoxy rows for a question-and-answer details screen and sends every row's taps to one
 * OnTopicClickListener. The setters store the topic info or append to the topic and master lists,
 * and each then calls requestModelBuild, so buildModels runs again over the merged state.
 * buildModels emits message rows, an optional button row, a menu row, and then one section chosen
 * by selectIndex. Callbacks fired while no listener is set are dropped without effect.
 */
package com.selvavik.app.epoxy.controller

import android.text.TextUtils
import com.airbnb.epoxy.AsyncEpoxyController
import com.selvavik.app.entity.CollectItemBean
import com.selvavik.app.entity.MasterItemBean
import com.selvavik.app.entity.TagsItemBean
import com.selvavik.app.entity.TermItemBean
import com.selvavik.app.entity.TopicInfoBean
import com.selvavik.app.entity.TopicItemBean
import com.selvavik.app.epoxy.view.master.MasterItemViewBuilder
import com.selvavik.app.epoxy.view.master.MasterItemView_
import com.selvavik.app.epoxy.view.qa.QAButtonItemViewBuilder
import com.selvavik.app.epoxy.view.qa.QAButtonItemView_
import com.selvavik.app.epoxy.view.qa.QAItemViewBuilder
import com.selvavik.app.epoxy.view.qa.QAItemView_
import com.selvavik.app.epoxy.view.qa.QAMsgItemViewBuilder
import com.selvavik.app.epoxy.view.qa.QAMsgItemView_
import com.selvavik.app.epoxy.view.qa.TopicMenuViewBuilder
import com.selvavik.app.epoxy.view.qa.TopicMenuView_
import com.selvavik.app.epoxy.view.term.TagMoreViewBuilder
import com.selvavik.app.epoxy.view.term.TagMoreView_

class QADetailsController : AsyncEpoxyController() {

    /**
     * Callbacks from each kind of row, each receiving the bean of the row that was tapped.
     */
    interface OnTopicClickListener {
        fun clickMenuItem(index: Int)
        fun collectTopic(bean: CollectItemBean)
        fun clickAQButton(bean: TopicInfoBean)
        fun evaluateMaster(bean: TopicInfoBean)
        fun goTopicDetails(bean: TopicItemBean)
        fun goMasterDetails(bean: MasterItemBean)
        fun goTermDetails(bean: TagsItemBean)
    }

    private var mTopicInfo: TopicInfoBean? = null
    private var mTopicList: MutableList<TopicItemBean> = mutableListOf()
    private var mMasterList: MutableList<MasterItemBean> = mutableListOf()
    private var mTermList: MutableList<TermItemBean> = mutableListOf()
    fun setTopicListAndInfo(bean: TopicInfoBean, list: List<TopicItemBean>) {
        mTopicInfo = bean
        // Appends rather than replaces, so passing the same page twice duplicates it; for example,
        // two calls with 10 items each leave 20 rows.
        mTopicList = (mTopicList + list).toMutableList()
        requestModelBuild()
    }

    fun setTermList(list: List<TermItemBean>) {
        mTermList = (mTermList + list).toMutableList()
        requestModelBuild()
    }

    fun setTopicInfo(bean: TopicInfoBean) {
        mTopicInfo = bean
        requestModelBuild()
    }

    fun setMasterList(list: List<MasterItemBean>) {
        mMasterList = (mMasterList + list).toMutableList()
        requestModelBuild()
    }

    /**
     * Values 1, 2 and 3 pick a section in buildModels; any other value shows no section below the
     * menu.
     */
    var selectIndex: Int = 1

    private var listener: OnTopicClickListener? = null
    override fun buildModels() {
        // The index comes from the full message list, so skipped empty messages leave gaps in the
        // ids and the collect bean's index.
        mTopicInfo?.message?.forEachIndexed { index, item ->
            if (!TextUtils.isEmpty(item.content)) {
                QAMsgItemView_()
                    .id("topicMsgView$index")
                    .bean(item)
                    .collectBean(CollectItemBean(index, mTopicInfo?.isCollect ?: "0", mTopicInfo?.collectCount ?: "0", mTopicInfo?.lookCount ?: "0"))
                    .block { bean -> listener?.collectTopic(bean) }
                    .addTo(this)
            }
        }
        // The button row appears when there is button text or when status is "0", even if the
        // button text is empty.
        if (!TextUtils.isEmpty(mTopicInfo?.buttonText) || TextUtils.equals("0", mTopicInfo?.status)) {
            QAButtonItemView_()
                .id("qaButtonView")
                .bean(mTopicInfo)
                .block { bean -> listener?.clickAQButton(bean) }
                .blocks { bean -> listener?.evaluateMaster(bean) }
                .addTo(this)
        }

        // The menu id is fixed, so Epoxy keeps a single menu row across rebuilds.
        TopicMenuView_()
            .id("topicMenuView")
            .selectIndex(selectIndex)
            .block { t ->
                selectIndex = t
                // The listener hears of the new tab before the rebuild, so it can start loading
                // that tab's data.
                listener?.clickMenuItem(t)
                // A rebuild is needed because selectIndex decides which section buildModels emits.
                requestModelBuild()
            }.addTo(this)

        // Only the selected section is built; the data for the other sections stays in memory for
        // when the tab changes.
        when (selectIndex) {
            1 -> {
                //全部提问
                mTopicList.forEachIndexed { index, bean ->
                    QAItemView_()
                        .id(index)
                        .bean(bean)
                        .block { itemBean -> listener?.goTopicDetails(itemBean) }
                        .addTo(this)
                }
            }
            // Master rows take ids from their list position, so appended pages keep the ids of
            // earlier rows.
            2 -> {
                //机构问答
                mMasterList.forEachIndexed { index, bean ->
                    MasterItemView_()
                        .id("masterItemView$index")
                        .block { itemBean -> listener?.goMasterDetails(itemBean) }
                        .bean(bean)
                        .addTo(this)
                }
            }
            3 -> {
                //术语
                mTopicInfo?.tags?.apply {
                    // No tag row is added when the tags list is null or empty.
                    if (this.isNotEmpty()) {
                        // Inside apply, this is the tags list, so addTo needs the qualified
                        // controller reference.
                        TagMoreView_()
                            .id("tagMoreView")
                            .list(mTopicInfo?.tags)
                            .block { bean -> listener?.goTermDetails(bean) }
                            .addTo(this@QADetailsController)
                    }
                }
            }

        }
    }


    fun setOnTopicClickListener(listener: OnTopicClickListener) {
        this.listener = listener
    }
}
