/*
 * Builds the models for a course detail screen with Epoxy: each build adds a header and a tab
 * menu, then the one section that selectIndex picks (1 to 6). Public setters store or append data
 * and then call requestModelBuild, and buildModels reads only these fields, so the setters must
 * finish before the build runs. A menu tap writes selectIndex, reports it to the listener and
 * rebuilds. In the review section the answer and analysis callbacks rebuild mQuestionList, using
 * mQuestionList2 as the ordered record of every loaded question, so that result, analysis or
 * next-question rows appear. Navigation and collect events go only to the registered
 * OnMenuItemCheckListener.
 */
package com.selvavik.app.epoxy.controller

import android.text.TextUtils
import com.airbnb.epoxy.AsyncEpoxyController
import com.selvavik.app.entity.ComListBean
import com.selvavik.app.entity.CourseChartItemBean
import com.selvavik.app.entity.CourseDetailsBean
import com.selvavik.app.entity.CourseImgBean
import com.selvavik.app.entity.CourseReplyItemBean
import com.selvavik.app.entity.DoubleReviewBean
import com.selvavik.app.entity.MasterItemBean
import com.selvavik.app.entity.MaterListBean
import com.selvavik.app.epoxy.view.kc.courseChatItemView
import com.selvavik.app.epoxy.view.kc.courseDetailsView
import com.selvavik.app.epoxy.view.kc.courseMenuView
import com.selvavik.app.epoxy.view.kc.courseReplyItemView
import com.selvavik.app.epoxy.view.kc.courseReviewItemView
import com.selvavik.app.epoxy.view.kc.courseTopView
import com.selvavik.app.epoxy.view.kc.kCItemView
import com.selvavik.app.epoxy.view.kc.scanMoreView
import com.selvavik.app.epoxy.view.master.masterItemView
import com.selvavik.app.ext.showShortMsg

/**
 * AsyncEpoxyController builds and diffs models off the main thread, so buildModels must only read
 * fields, and the setters change state only by assigning or appending before they request a build.
 */
class CourseDetailController : AsyncEpoxyController() {
    /**
     * Stays null until setTopDetails is called, and is passed as is, possibly null, to the header
     * and to the "scan more" view of section 4.
     */
    private var courseDetails: CourseDetailsBean? = null

    /**
     * Values 1 to 6 pick a section in buildModels, and any other value shows only the header and
     * menu. Assigning it from outside does not rebuild by itself.
     */
    var selectIndex = 1  //默认选中课程详情

    /**
     * Holds only the rows for section 1. Entries made with 1 hold the description text, and
     * entries made with 0 hold image URLs.
     */
    private var courseImgList = arrayListOf<CourseImgBean>()

    /**
     * Grows with each setChartList call and is never cleared here.
     */
    private var mCourseCharList = arrayListOf<CourseChartItemBean>()

    private var mMasterListBean: MaterListBean? = null
    /**
     * Built only when a picture is present, and shown above the master list in section 3.
     */
    private var mMasterImgBean: CourseImgBean? = null


    private var mComListBean: ComListBean? = null

    /**
     * Rows shown in section 5. It holds the loaded questions plus the result and analysis rows
     * that the callbacks insert, so its positions do not match mQuestionList2.
     */
    private var mQuestionList = arrayListOf<DoubleReviewBean?>()
    /**
     * Holds only the loaded questions, in load order. It is appended in place and never rebuilt,
     * so the callbacks use it to find a question's position and the QID of the question after it.
     */
    private var mQuestionList2 = arrayListOf<DoubleReviewBean?>()

    /**
     * Grows with each setCommentList call and is never cleared here.
     */
    private var mCourseReplyList = arrayListOf<CourseReplyItemBean>()

    /**
     * Replaces the header bean and builds a new section-1 list. Example: desc "x" and imagesUrl
     * [a, b, c] give [(1,"x"), (0,b), (0,c)], because the loop skips the URL at index 0.
     */
    fun setTopDetails(bean: CourseDetailsBean) {
        courseDetails = bean
        courseImgList = arrayListOf()
        // TextUtils.isEmpty is true for null as well as "", so an empty description adds no row.
        if (!TextUtils.isEmpty(bean.desc)) {
            courseImgList.add(CourseImgBean(1, bean.desc))
        }
        bean.imagesUrl.forEachIndexed { index, url ->
            if (index > 0) {
                courseImgList.add(CourseImgBean(0, url))
            }
        }
        requestModelBuild()
    }

    /**
     * 知识点
     */
    fun setChartList(list: List<CourseChartItemBean>) {
        // Copies the list and then appends, so the field gets a new list and a build still reading
        // the old one is left alone. Example: 3 items plus a page of 2 gives 5, and a page sent
        // twice appears twice.
        mCourseCharList = ArrayList(mCourseCharList).apply { addAll(list) }
        requestModelBuild()
    }

    /**
     * 大咖名片
     */
    fun setMasterList(bean: MaterListBean?) {
        // If isEmpty is false, picture is non-null, so the !! on the next line cannot throw. A
        // bean with no picture leaves mMasterImgBean as it was.
        if (!TextUtils.isEmpty(bean?.picture)) {
            mMasterImgBean = CourseImgBean(0, bean?.picture!!)
        }
        // A null bean stores null, so section 3 then shows at most the picture row.
        mMasterListBean = bean
        requestModelBuild()
    }

    /**
     * 问大咖
     */
    fun setChatList(bean: ComListBean?) {
        // Replaces the whole chat list instead of appending, unlike the other list setters.
        mComListBean = bean
        requestModelBuild()
    }

    /**
     * 问答列表
     */
    fun setQuestionList(list: List<DoubleReviewBean>) {
        // The displayed list gets a new appended copy while the record list is appended in place.
        // After the callbacks have rebuilt mQuestionList, a new page is added after any inserted
        // rows.
        mQuestionList = ArrayList(mQuestionList).apply { addAll(list) }
        mQuestionList2.addAll(list)
        requestModelBuild()
    }

    /**
     * 评论列表
     */
    fun setCommentList(list: List<CourseReplyItemBean>) {
        // Same copy-then-append pattern as setChartList, so comment pages add up across calls.
        mCourseReplyList = ArrayList(mCourseReplyList).apply { addAll(list) }
        requestModelBuild()
    }

    /**
     * The controller does no navigation itself. Each tap in a row is passed through one of these
     * methods with the bean of the tapped row.
     */
    interface OnMenuItemCheckListener {
        fun clickMenuItem(index: Int)

        fun clickChartItem(bean: CourseChartItemBean)

        fun clickMasterItem(bean: MasterItemBean)

        fun collectCourse(course: CourseDetailsBean)

        fun goMoreQuestion(bean: DoubleReviewBean)

        fun goMoreChat(bean: CourseDetailsBean)
        fun goAskChat(bean: CourseDetailsBean)
        fun replyOther(bean: CourseReplyItemBean)
    }

    /**
     * While this is null, each `listener?.` call in the row callbacks does nothing, so taps made
     * before registration are lost.
     */
    private var listener: OnMenuItemCheckListener? = null

    /**
     * Model ids built from a prefix and the position must stay unique within one build. Sections
     * never share a build because `when` picks exactly one.
     */
    override fun buildModels() {

        // Added on every build, ahead of the menu and the section.
        courseTopView {
            id("courseTopView")
            bean(this@CourseDetailController.courseDetails)
            blockCollect{courseDetailsBean ->
                this@CourseDetailController.listener?.collectCourse(courseDetailsBean)
            }
        }

        // The selected tab is taken from selectIndex, so the menu shows the same highlight after
        // each rebuild.
        courseMenuView {
            id("courseMenuView")
            selectIndex(this@CourseDetailController.selectIndex)
            block { i ->
                this@CourseDetailController.selectIndex = i
                // The listener gets the new index before the rebuild is requested, so it can load
                // data for that tab while the rebuild switches the section.
                this@CourseDetailController.listener?.clickMenuItem(this@CourseDetailController.selectIndex)
                this@CourseDetailController.requestModelBuild()
            }
        }

        // Only this branch depends on selectIndex. An index with no branch adds no section models.
        when (selectIndex) {
            //课程详情
            1 ->
                courseImgList.forEachIndexed { index, courseImgBean ->
                    courseDetailsView {
                        // Ids come from positions, so when a row moves Epoxy sees an update to the
                        // same id rather than a moved item.
                        id("courseDetailsView$index")
                        bean(courseImgBean)
                    }
                }
            //知识点
            2 ->
                mCourseCharList.forEachIndexed { index, chartBean ->
                    kCItemView {
                        id("courseChartView$index")
                        bean(chartBean)
                        block { bean ->
                            this@CourseDetailController.listener?.clickChartItem(bean)
                        }
                    }
                }
            //大咖讲课
            3 -> {
                if (mMasterImgBean != null) {
                    courseDetailsView {
                        // This fixed id differs from every "courseDetailsView$index" id, since the
                        // index is never negative and so never gives "-10".
                        id("courseDetailsView-10")
                        bean(this@CourseDetailController.mMasterImgBean)
                    }
                }

                // If the bean or its list is null, the loop is skipped and no master rows are
                // added.
                mMasterListBean?.list?.forEachIndexed { index, masterItemBean ->
                    masterItemView {
                        id("courseMasterView$index")
                        bean(masterItemBean)
                        block { bean ->
                            this@CourseDetailController.listener?.clickMasterItem(bean)
                        }
                    }
                }
            }
            //问大咖
            4 -> {
                mComListBean?.list?.forEachIndexed { index, imList ->
                    courseChatItemView {
                        id("courseChatView$index")
                        bean(imList)
                    }
                }

                // Added even when the chat list is null or empty. The buttons give back the course
                // bean to goAskChat or goMoreChat.
                scanMoreView {
                    id("scanMoreChatView")
                    bean(this@CourseDetailController.courseDetails)
                    beanList(this@CourseDetailController.mComListBean?.list)
                    goAskBlock { bean->
                        this@CourseDetailController.listener?.goAskChat(bean)
                    }
                    scanMoreBlock { bean ->
                        this@CourseDetailController.listener?.goMoreChat(bean)
                    }
                }
            }
            //回顾训练营
            5 ->
                mQuestionList.forEachIndexed { index, bean ->
                    courseReviewItemView {
                        id("courseReviewView$index")
                        bean(bean)
                        block { b ->
                            this@CourseDetailController.listener?.goMoreQuestion(b)
                        }
                        // Here b is the answered question, choice is 0, 1 or 2 in the handled
                        // cases, and index is the option tapped (it hides the row index). Any
                        // other choice adds no result row and shows no toast.
                        blockAnswer { b, choice, index ->
                            var num = 0
                            var i = 0  //点击的是哪个序号
                            // Finds b by QID in the record list. The last match wins, and if none
                            // matches, i stays 0.
                            this@CourseDetailController.mQuestionList2.forEachIndexed { j, doubleReviewBean ->
                                if (TextUtils.equals(doubleReviewBean?.QID, b.QID)) {
                                    i = j
                                }
                            }
                            val list = ArrayList<DoubleReviewBean?>()  //结构重新组装
                            // When b is the last loaded question there is no next question to
                            // place a result row before, so the result row goes at the end of the
                            // list.
                            if (i == this@CourseDetailController.mQuestionList2.size - 1) { //最后一项

                                // num is the last display position holding b's QID, or 0 if none
                                // holds it.
                                this@CourseDetailController.mQuestionList.forEachIndexed { j, doubleReviewBean ->
                                    if (TextUtils.equals(doubleReviewBean?.QID, b.QID)) {
                                        num = j
                                    }
                                }

                                // Rows before num are kept, the row at num becomes the answered
                                // copy, and later rows are rebuilt with an empty first argument,
                                // no answer list, their rType (3 when null), and b's count,
                                // analysis and QID. Example: [Q1, R1, Q2] with b = Q2 and choice 0
                                // gives [Q1, R1, Q2', T], where T is added below.
                                this@CourseDetailController.mQuestionList.forEachIndexed { j, doubleReviewBean ->
                                    if (j < num) { //正常显示
                                        list.add(doubleReviewBean)
                                    } else if (j == num) { //加入新的
                                        //计算点击项
                                        var clickList2 =
                                            if (doubleReviewBean?.clickList == null) arrayListOf<Int>() else doubleReviewBean.clickList
                                        // The copy keeps the stored bean's clickList unchanged
                                        // while a new one is built.
                                        val clickList = ArrayList(clickList2)
                                        // Adds the tapped option unless choice is 0 or the option
                                        // is already recorded. Example: [1] with index 2 and
                                        // choice 1 gives [1, 2]; index 1 leaves [1]; choice 0
                                        // leaves [1].
                                        if (!(choice != null && choice == 0) && !this@CourseDetailController.includeInt(
                                                index,
                                                clickList2
                                            )
                                        ) {
                                            clickList.add(index)
                                        }
                                        // Rebuilds the answered row with 1 in the fourth position
                                        // and a fifth argument that is false only when choice is
                                        // 2.
                                        DoubleReviewBean(
                                            doubleReviewBean?.QID,
                                            doubleReviewBean?.question,
                                            doubleReviewBean?.answerList,
                                            1,
                                            !(choice != null && choice == 2),
                                            0,
                                            b.count,
                                            clickList,
                                            doubleReviewBean?.picList,
                                            doubleReviewBean?.analysis,
                                            doubleReviewBean?.QID
                                        ).let {
                                            list.add(it)
                                        }
                                    } else {
                                        DoubleReviewBean(
                                            "",
                                            doubleReviewBean?.question,
                                            null,
                                            if (doubleReviewBean?.rType == null) 3 else doubleReviewBean?.rType!!,
                                            false,
                                            0,
                                            b.count,
                                            arrayListOf<Int>(),
                                            arrayListOf<String>(),
                                            b.analysis,
                                            b.QID
                                        ).let {
                                            list.add(it)
                                        }
                                    }
                                }

                                // Adds a trailing row whose fourth argument is 2 for choice 2 and
                                // 3 for choice 0. In this branch its sixth argument is 1, while
                                // the next-question branch uses 0.
                                if (choice != null && choice == 2) {
                                    DoubleReviewBean(
                                        "",
                                        null,
                                        null,
                                        2,
                                        false,
                                        1,
                                        b.count,
                                        arrayListOf<Int>(),
                                        arrayListOf<String>(),
                                        b.analysis,
                                        b.QID
                                    ).let {
                                        list.add(it)
                                    }
                                } else if (choice != null && choice == 0) {
                                    DoubleReviewBean(
                                        "",
                                        null,
                                        null,
                                        3,
                                        false,
                                        1,
                                        b.count,
                                        arrayListOf<Int>(),
                                        arrayListOf<String>(),
                                        b.analysis,
                                        b.QID
                                    ).let {
                                        list.add(it)
                                    }
                                } else if (choice != null && choice == 1) {
                                    // Choice 1 adds no trailing row. It shows a toast saying the
                                    // question takes multiple answers and to continue, while the
                                    // tapped option was still added to clickList above.
                                    this@courseReviewItemView.showShortMsg("此题多选，请继续")
                                }
                            } else { //展示下一项item
                                // i is below size - 1 in this branch, so i + 1 is a valid index
                                // into mQuestionList2.
                                val nextId = this@CourseDetailController.mQuestionList2[i + 1]?.QID
                                // Copies every row and puts the result row just before the next
                                // question. Example: [Q1, Q2, Q3] with b = Q1 and choice 2 gives
                                // [Q1', R, Q2, Q3].
                                this@CourseDetailController.mQuestionList.forEachIndexed { j, doubleReviewBean ->
                                    if (TextUtils.equals(nextId, doubleReviewBean?.QID)) { //开始插入展示新的一项
                                        // The result row is added here, before the next-question
                                        // row itself is copied by the else branch below, which
                                        // puts it directly above that question.
                                        if (choice != null && choice == 2) {
                                            DoubleReviewBean(
                                                "",
                                                null,
                                                null,
                                                2,
                                                false,
                                                0,
                                                b.count,
                                                arrayListOf<Int>(),
                                                arrayListOf<String>(),
                                                b.analysis,
                                                b.QID
                                            ).let {
                                                list.add(it)
                                            }
                                        } else if (choice != null && choice == 0) {
                                            DoubleReviewBean(
                                                "",
                                                null,
                                                null,
                                                3,
                                                false,
                                                0,
                                                b.count,
                                                arrayListOf<Int>(),
                                                arrayListOf<String>(),
                                                b.analysis,
                                                b.QID
                                            ).let {
                                                list.add(it)
                                            }
                                        } else if (choice != null && choice == 1) {
                                            // The toast sits inside the loop, so it shows once for
                                            // each row whose QID equals nextId.
                                            this@courseReviewItemView.showShortMsg("此题多选，请继续")
                                        }
                                    }

                                    // This copy takes question, answers, pictures and analysis
                                    // from b, not from the stored row, and records the tapped
                                    // option as in the last-item branch.
                                    if (TextUtils.equals(doubleReviewBean?.QID, b.QID)) { //配置点击项

                                        var clickList2 =
                                            if (doubleReviewBean?.clickList == null) arrayListOf<Int>() else doubleReviewBean.clickList
                                        val clickList = ArrayList(clickList2)
                                        if (!(choice != null && choice == 0) && !this@CourseDetailController.includeInt(
                                                index,
                                                clickList2
                                            )
                                        ) {
                                            clickList.add(index)
                                        }

                                        DoubleReviewBean(
                                            b.QID,
                                            b.question,
                                            b.answerList,
                                            1,
                                            !(choice != null && choice == 2),
                                            0,
                                            b.count,
                                            clickList,
                                            b.picList,
                                            b.analysis,
                                            b.QID
                                        ).let {
                                            list.add(it)
                                        }
                                    } else {
                                        list.add(doubleReviewBean)
                                    }
                                }
                            }
                            // The displayed list is reassigned rather than changed in place, so a
                            // build still iterating the previous list is not disturbed. The
                            // lambdas read the field, so they keep reading the current contents.
                            this@CourseDetailController.mQuestionList = list

                            // Assigning the field does not tell Epoxy anything, so this call is
                            // what makes the rebuilt rows appear.
                            this@CourseDetailController.requestModelBuild()
                        }
                        // Here the question is found by matching the record QIDs against
                        // b.followId, not b.QID, so the tapped row must carry its question's QID
                        // in followId.
                        blockAnalysis { b ->
                            var i = 0  //点击的是哪个序号
                            this@CourseDetailController.mQuestionList2.forEachIndexed { j, doubleReviewBean ->
                                if (TextUtils.equals(doubleReviewBean?.QID, b.followId)) {
                                    i = j
                                }
                            }

                            val list = ArrayList<DoubleReviewBean?>()  //结构重新组装
                            // For the last question, only the final display row is replaced: a
                            // copy keeping its question and rType (2 when null), then an analysis
                            // row with 5 in the fourth position and 1 in the sixth.
                            if (i == this@CourseDetailController.mQuestionList2.size - 1) { //最后一项
                                this@CourseDetailController.mQuestionList.forEachIndexed { j, doubleReviewBean ->
                                    if (j == this@CourseDetailController.mQuestionList.size - 1) { //加入新的
                                        DoubleReviewBean(
                                            "",
                                            doubleReviewBean?.question,
                                            null,
                                            if (doubleReviewBean?.rType == null) 2 else doubleReviewBean.rType!!,
                                            false,
                                            0,
                                            doubleReviewBean?.count ?: "",
                                            arrayListOf<Int>(),
                                            arrayListOf<String>(),
                                            this@CourseDetailController.mQuestionList2[i]?.analysis,
                                            this@CourseDetailController.mQuestionList2[i]?.QID
                                        ).let {
                                            list.add(it)
                                        }

                                        DoubleReviewBean(
                                            "",
                                            this@CourseDetailController.mQuestionList2[i]?.analysis,
                                            null,
                                            5,
                                            false,
                                            1,
                                            this@CourseDetailController.mQuestionList2[i]?.count ?: "",
                                            arrayListOf<Int>(),
                                            arrayListOf<String>(),
                                            this@CourseDetailController.mQuestionList2[i]?.analysis,
                                            this@CourseDetailController.mQuestionList2[i]?.QID
                                        ).let {
                                            list.add(it)
                                        }
                                    } else {
                                        list.add(doubleReviewBean)
                                    }
                                }


                            } else { //展示下一项item
                                // Every display row is kept, and an analysis row (fourth argument
                                // 5, sixth 0) goes directly above the next question. Each call
                                // inserts one more row.
                                val nextId = this@CourseDetailController.mQuestionList2[i + 1]?.QID
                                this@CourseDetailController.mQuestionList.forEachIndexed { j, doubleReviewBean ->
                                    if (TextUtils.equals(nextId, doubleReviewBean?.QID)) { //开始插入展示新的一项
                                        DoubleReviewBean(
                                            "",
                                            this@CourseDetailController.mQuestionList2[i]?.analysis,
                                            null,
                                            5,
                                            false,
                                            0,
                                            this@CourseDetailController.mQuestionList2[i]?.count ?: "",
                                            arrayListOf<Int>(),
                                            arrayListOf<String>(),
                                            this@CourseDetailController.mQuestionList2[i]?.analysis,
                                            this@CourseDetailController.mQuestionList2[i]?.QID
                                        ).let {
                                            list.add(it)
                                        }
                                    }

                                    list.add(doubleReviewBean)
                                }
                            }

                            // A new list is assigned, as in the answer callback, and the rebuild
                            // below shows it.
                            this@CourseDetailController.mQuestionList = list
                            this@CourseDetailController.requestModelBuild()
                        }
                    }
                }
            //评论
            6 ->
                mCourseReplyList.forEachIndexed { index, replyItemBean ->
                    courseReplyItemView {
                        id("courseReplyView$index")
                        bean(replyItemBean)
                        block { b ->
                            this@CourseDetailController.listener?.replyOther(b)
                        }
                    }
                }
        }
    }


    /**
     * A linear search for position that returns false for a null or empty list. Example: position
     * 2 in [1, 2] gives true, and position 3 gives false.
     */
    private fun includeInt(position: Int, list: List<Int>?): Boolean {
        var flag = false
        var i = 0
        if (list != null && list.size > 0) {
            val size = list.size
            while (i < size) {
                if (position == list[i]) {
                    flag = true
                    break
                }
                i++
            }
        }
        return flag
    }

    /**
     * Replaces any listener set before. Only one receiver gets events at a time.
     */
    fun setOnMenuItemCheckListener(listener: OnMenuItemCheckListener) {
        this.listener = listener
    }
}
