/*
 * Drives a step-by-step review list. Each entry of list becomes a courseMoreReviewView, and the
 * view's two callbacks rewrite list in place and then ask Epoxy to rebuild. The answer callback
 * finds the question row by QID, replaces it with a copy that records the tapped position, and
 * puts a result row either at the end or just before the next question. The analysis callback
 * finds a question through a row's followId and inserts an analysis row the same way. Follow-up
 * rows carry an empty QID, so only rows with a non-empty QID count when searching for the next
 * question.
 */
package com.selvavik.app.epoxy.controller

import android.text.TextUtils
import com.selvavik.app.entity.DoubleReviewBean
import com.selvavik.app.epoxy.view.kc.courseMoreReviewView
import com.selvavik.app.ext.showShortMsg

class MoreReviewListController: BaseTListController<DoubleReviewBean>() {

    /**
     * Linear search for key; a null or empty array yields false. It keeps a tapped position from
     * being recorded twice in a clickList.
     */
    private fun includeInt(key: Int, array: List<Int>?): Boolean {
        if (array!=null&&array.isNotEmpty()) {
            for (i in 0 until array.size) {
                if (key == array[i]) {
                    return true
                }
            }
        }
        return false
    }

    override fun buildViews() {
        // Model ids are built from the list index, so once a row is inserted every later bean gets
        // a different id on the next build.
        list.forEachIndexed { index, bean ->
            courseMoreReviewView {
                id("courseMoreReviewView$index")
                this.bean(bean)
                // answerType picks the outcome: 0 and 2 add a result row, with 3 or 2 as its
                // fourth argument; 1 only records the tap and shows a prompt to keep choosing.
                // position is the tapped answer index.
                blockAnswer { response, answerType, position ->
                    var titleIndex = 0
                    // titleIndex ends as the index of the first row whose QID equals response.QID.
                    // When none matches it equals list.size, so no row is rebuilt below but the
                    // result row is still appended.
                    for (b in this@MoreReviewListController.list){
                        if (TextUtils.equals(b?.QID,response.QID)){
                            break
                        }
                        titleIndex += 1
                    }
                    var preAnswerIsAllEmpty = true
                    // Stays true when no row after titleIndex has a non-empty QID, and result and
                    // analysis rows made here have an empty QID. Example: for list [a, b],
                    // answering a gives false because index 1 holds QID b.
                    this@MoreReviewListController.list.forEachIndexed { listIndex, bean ->
                        if ((listIndex > titleIndex)) {
                            if (!TextUtils.isEmpty(bean?.QID)){
                                preAnswerIsAllEmpty = false
                            }
                        }
                    }
                    var newDoubleChoseBeanList: MutableList<DoubleReviewBean> = mutableListOf()
                    if (preAnswerIsAllEmpty){
                        //当前题目之后没有其他题目
                        this@MoreReviewListController.list.forEachIndexed { questionListIndex, doubleReviewBean ->
                            if (questionListIndex==titleIndex){
                                // Copies the old clickList into a new ArrayList so the stored
                                // bean's list is left unchanged; a null clickList starts empty.
                                val clickList: List<Int> = doubleReviewBean?.clickList ?: mutableListOf()
                                val clickArrayList: ArrayList<Int> = arrayListOf()
                                clickList.forEach {
                                    clickArrayList.add(it)
                                }
                                // Answer type 0 does not record the tap; otherwise position is
                                // added once. Example: clickList [1] with position 3 gives [1, 3],
                                // while position 1 leaves [1].
                                if (answerType != 0 && (!this@MoreReviewListController.includeInt(
                                        position,
                                        clickList
                                    ))
                                ) {
                                    //之前没选择过该item
                                    clickArrayList.add(position)
                                }
                                // The rebuilt question row keeps the stored QID, question,
                                // answers, pictures and analysis. Its fourth argument becomes 1,
                                // the fifth (canClick in the named call below) turns false when
                                // answerType is 2, and count comes from response.
                                newDoubleChoseBeanList.add(
                                    DoubleReviewBean(
                                        doubleReviewBean?.QID,
                                        doubleReviewBean?.question,
                                        doubleReviewBean?.answerList,
                                        1,
                                        answerType != 2,
                                        0,
                                        response.count,
                                        clickArrayList,
                                        doubleReviewBean?.picList,
                                        doubleReviewBean?.analysis,
                                        doubleReviewBean?.QID
                                    )
                                )
                            }else{
                                newDoubleChoseBeanList.add(doubleReviewBean)
                            }
                        }
                        // With no later question the result row goes at the end. Its sixth
                        // argument is 1 here but 0 when the row is inserted before a later
                        // question, and its last argument keeps response.QID so the analysis
                        // callback can find the question again.
                        if (answerType == 2) {
                            newDoubleChoseBeanList.add(
                                DoubleReviewBean(
                                    "",
                                    null,
                                    null,
                                    2,
                                    false,
                                    1,
                                    response.count,
                                    arrayListOf(),
                                    arrayListOf(),
                                    response?.analysis,
                                    response?.QID
                                )
                            )
                        } else if (answerType == 0) {
                            newDoubleChoseBeanList.add(
                                DoubleReviewBean(
                                    "",
                                    null,
                                    null,
                                    3,
                                    false,
                                    1,
                                    response.count,
                                    arrayListOf(),
                                    arrayListOf(),
                                    response?.analysis,
                                    response?.QID
                                )
                            )
                        } else if (answerType == 1) {
                            //多选
                            showShortMsg("此题多选，请继续")
                        }
                    }else{
                        //找到当前题目之后的第一个题目
                        val nextAnswerType = run {
                            // run with a labelled return yields the QID of the first row after
                            // titleIndex whose QID is non-empty. The trailing empty string is
                            // reached only if no such row exists, which this branch has already
                            // ruled out.
                            this@MoreReviewListController.list.forEachIndexed { firstAnswerIndex, doubleReviewBean ->
                                if (firstAnswerIndex > titleIndex) {
                                    if (!TextUtils.isEmpty(doubleReviewBean?.QID)) {
                                        return@run doubleReviewBean?.QID.toString()
                                    }
                                }
                            }
                            ""
                        }
                        // One pass copies every row, places the new result row directly before the
                        // next question, and rebuilds each row whose QID equals response.QID.
                        // Example: [a, b] with answerType 2 on a becomes [rebuilt a, result row,
                        // b].
                        this@MoreReviewListController.list.forEach {
                            if (TextUtils.equals(nextAnswerType, it?.QID)) {
                                if (answerType == 2) {
                                    newDoubleChoseBeanList.add(
                                        DoubleReviewBean(
                                            "",
                                            null,
                                            null,
                                            2,
                                            false,
                                            0,
                                            response.count,
                                            arrayListOf(),
                                            arrayListOf(),
                                            response?.analysis,
                                            response?.QID
                                        )
                                    )
                                } else if (answerType == 0) {
                                    newDoubleChoseBeanList.add(
                                        DoubleReviewBean(
                                            "",
                                            null,
                                            null,
                                            3,
                                            false,
                                            0,
                                            response.count,
                                            arrayListOf(),
                                            arrayListOf(),
                                            response?.analysis,
                                            response?.QID
                                        )
                                    )
                                } else {
                                    // Any answerType other than 0 or 2, not only 1, shows the
                                    // prompt here and inserts no row.
                                    showShortMsg("此题多选，请继续")
                                }
                            }
                            if (TextUtils.equals(it?.QID, response.QID)) {
                                val clickList: List<Int> = it?.clickList ?: mutableListOf()
                                val clickArrayList: ArrayList<Int> = arrayListOf()
                                clickList.forEach {
                                    clickArrayList.add(it)
                                }
                                if (answerType != 0 && (!this@MoreReviewListController.includeInt(
                                        position,
                                        clickList
                                    ))
                                ) {
                                    //之前没选择过该item
                                    clickArrayList.add(position)
                                }
                                // Unlike the end-of-list branch, this copy takes question,
                                // answers, pictures and analysis from response rather than from
                                // the stored row.
                                newDoubleChoseBeanList.add(
                                    DoubleReviewBean(
                                        QID = response.QID,
                                        question = response.question,
                                        answerList = response.answerList,
                                        rType = 1,
                                        canClick = answerType != 2,
                                        isLast = 0,
                                        count = response.count,
                                        clickList = clickArrayList,
                                        picList = response?.picList,
                                        analysis = response?.analysis,
                                        followId = response?.QID
                                    )
                                )
                            } else {
                                newDoubleChoseBeanList.add(it)
                            }
                        }
                    }
                    // newDoubleChoseBeanList is filled from list, so it must be complete before
                    // list is cleared. requestModelBuild then rebuilds the models from the new
                    // contents.
                    this@MoreReviewListController.list.clear()
                    this@MoreReviewListController.list.addAll(newDoubleChoseBeanList)
                    this@MoreReviewListController.requestModelBuild()

                }
                // it is the row whose analysis was requested, and its followId names the question
                // to place the analysis after. The new row has fourth argument 5 and passes
                // it.analysis as both its second and its tenth argument.
                blockAnalysis {
                        //当前题目之后没有其他题目时追加解析，否则插在下一题之前
                        var titleIndex = 0
                        for (b in this@MoreReviewListController.list){
                            if (TextUtils.equals(b?.QID,it.followId)){
                                break
                            }
                            titleIndex += 1
                        }
                        // This is the same later-question test as in blockAnswer. When no QID
                        // matches followId, titleIndex equals list.size, so this stays true and
                        // the row is appended at the end.
                        var preAnswerIsAllEmpty = true
                        this@MoreReviewListController.list.forEachIndexed { listIndex, bean ->
                            if ((listIndex > titleIndex)) {
                                if (!TextUtils.isEmpty(bean?.QID)){
                                    preAnswerIsAllEmpty = false
                                }
                            }
                        }
                        val newDoubleChoseBeanList: MutableList<DoubleReviewBean> = mutableListOf()
                        if (preAnswerIsAllEmpty){
                            this@MoreReviewListController.list.forEach {
                                newDoubleChoseBeanList.add(it)
                            }
                            newDoubleChoseBeanList.add(
                                DoubleReviewBean(
                                    "", it.analysis, null, 5, false, 0, it.count, arrayListOf(), arrayListOf(), it?.analysis, it?.QID))
                        }else{
                            //找到当前题目之后的第一个题目
                            val nextAnswerType = run {
                                this@MoreReviewListController.list.forEachIndexed { firstAnswerIndex, doubleReviewBean ->
                                    if (firstAnswerIndex > titleIndex) {
                                        if (!TextUtils.isEmpty(doubleReviewBean?.QID)) {
                                            return@run doubleReviewBean?.QID.toString()
                                        }
                                    }
                                }
                                ""
                            }
                            // The analysis row is placed right before the next question and every
                            // existing row is kept, so [a, result row, b] becomes [a, result row,
                            // analysis row, b].
                            this@MoreReviewListController.list.forEach { doubleReviewBean ->
                                if (TextUtils.equals(nextAnswerType, doubleReviewBean?.QID)) {
                                    newDoubleChoseBeanList.add(
                                        DoubleReviewBean(
                                            "",
                                            it.analysis,
                                            null,
                                            5,
                                            false,
                                            0,
                                            it.count,
                                            arrayListOf(),
                                            arrayListOf(),
                                            it?.analysis,
                                            it?.QID
                                        )
                                    )
                                }
                                newDoubleChoseBeanList.add(doubleReviewBean)
                            }
                        }
                        this@MoreReviewListController.list.clear()
                        this@MoreReviewListController.list.addAll(newDoubleChoseBeanList)
                        this@MoreReviewListController.requestModelBuild()

                }

            }
        }
    }
}
