/*
 * Builds the question detail screen as Epoxy rows: a header always, then, if the question passes
 * the answer-count check, a body, an optional master card, a menu row and either the comment rows
 * or an empty placeholder. Each setter stores its state and asks for an asynchronous rebuild, so
 * buildModels reads whatever was set last. Clicks in the header, master card and comments go to
 * the listener from setOnQuestionClickListener, and do nothing if none is set.
 */
package com.selvavik.app.epoxy.controller

import com.airbnb.epoxy.AsyncEpoxyController
import com.selvavik.app.entity.MasterItemBean
import com.selvavik.app.entity.QuestionCommentItemBean
import com.selvavik.app.entity.QuestionDetailsBean
import com.selvavik.app.epoxy.view.master.masterItemView
import com.selvavik.app.epoxy.view.qa.questionCenterMenuView
import com.selvavik.app.epoxy.view.qa.questionCenterView
import com.selvavik.app.epoxy.view.qa.questionCommentView
import com.selvavik.app.epoxy.view.qa.questionNoShareView
import com.selvavik.app.epoxy.view.qa.questionTopView

class QuestionDetailsController : AsyncEpoxyController() {
    private var mQuestionDetailsBean: QuestionDetailsBean? = null
    private var commentList: MutableList<QuestionCommentItemBean> = mutableListOf()
    private var listener: OnQuestionClickListener? = null

    fun setQuestionDetailsBean(bean: QuestionDetailsBean){
        this.mQuestionDetailsBean = bean
        requestModelBuild()
    }

    /**
     * Null or empty input is ignored with no rebuild. Otherwise a new list joining old and new
     * comments replaces the field, e.g. 10 existing plus 5 loaded gives 15 rows.
     */
    fun addData(list: List<QuestionCommentItemBean>? = null) {
        if(list != null && list.isNotEmpty()){
            commentList = (commentList + list).toMutableList()
            requestModelBuild()
        }
    }

    /**
     * Unlike addData, null or empty input clears the comments, so the placeholder shows after the
     * rebuild. A non-empty list is kept as the caller's own object.
     */
    fun setData(list: MutableList<QuestionCommentItemBean>? = null) {
        if(list != null && list.isNotEmpty()){
            commentList = list
            requestModelBuild()
        }else {
            commentList = mutableListOf()
            requestModelBuild()
        }
    }

    override fun buildModels() {
        questionTopView {
            id("questionTopView")
            bean(this@QuestionDetailsController.mQuestionDetailsBean)
            block { index, bol ->
                this@QuestionDetailsController.listener?.clickOptionsItem(index, bol)
            }
        }
        // These returns leave buildModels itself, so only the header is built in three cases: the
        // bean is null, either count is null, or answerNum (other than -1) is below rightNum, e.g.
        // 2 answers with rightNum 4.
        mQuestionDetailsBean?.let{
            if(it.answerNum == null || it.rightNum == null) return
            // answerNum 为 -1 时不做数量比较
            if(mQuestionDetailsBean?.answerNum != -1 && mQuestionDetailsBean?.answerNum!! < mQuestionDetailsBean?.rightNum!!) return
        } ?: return
        questionCenterView {
            id("questionCenterView")
            bean(this@QuestionDetailsController.mQuestionDetailsBean)
        }

        if(mQuestionDetailsBean?.master != null){
            masterItemView {
                id("questionMasterView")
                bean(this@QuestionDetailsController.mQuestionDetailsBean?.master)
                block {
                    this@QuestionDetailsController.listener?.goMasterDetails(it)
                }
            }
        }

        questionCenterMenuView {
            id("questionCenterMenuView")
        }

        if(commentList.isEmpty()){
            questionNoShareView {
                id("questionNoShareView")
            }
        }else{
            // Row ids come from list position, so every comment gets a distinct id within one
            // build.
            commentList.forEachIndexed { index, commentBean ->
                questionCommentView {
                    id("questionCommentView$index")
                    bean(commentBean)
                    block {
                        this@QuestionDetailsController.listener?.reviewComment(it)
                    }
                }
            }

        }

    }


    fun setOnQuestionClickListener(listener: OnQuestionClickListener){
        this.listener = listener
    }


    interface OnQuestionClickListener {
        //点击选项item
        fun clickOptionsItem(index: Int, bol: Boolean)
        //点击答案item
        fun clickAnswerItem(index: Int)
        //查看详情
        fun goMasterDetails(bean: MasterItemBean)
        //查看评论
        fun reviewComment(bean: QuestionCommentItemBean)
    }
}
