/*
 * Connects the Q&A screens to QARepository for questions, topics, comments, rankings, challenges
 * and paid look orders. Each public method starts a launch block that calls one repository method.
 * It turns the reply into a typed bean through convertBean, or into a Boolean through code200. It
 * then posts a new QAUiModel that holds only that result on the shared liveData. Because every
 * request reports through this one LiveData, an observer tells replies apart by which QAUiModel
 * field is non-null. None of the shown methods needs another to run first.
 */
package com.selvavik.app.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.selvavik.app.base.BaseAppViewModel
import com.selvavik.app.base.BaseViewModel
import com.selvavik.app.entity.BaseListBean
import com.selvavik.app.entity.CreateTopicBean
import com.selvavik.app.entity.EmptyBean
import com.selvavik.app.entity.LookOrderBean
import com.selvavik.app.entity.QuesBankBean
import com.selvavik.app.entity.QuestionChallengeBean
import com.selvavik.app.entity.QuestionCommentItemBean
import com.selvavik.app.entity.QuestionDetailsBean
import com.selvavik.app.entity.QuestionListBean
import com.selvavik.app.entity.RankItemBean
import com.selvavik.app.entity.ReviewListBean
import com.selvavik.app.entity.SubmitChallengeBean
import com.selvavik.app.entity.TermItemBean
import com.selvavik.app.entity.TopicDetailsBean
import com.selvavik.app.ext.code200
import com.selvavik.app.ext.codeReturn
import com.selvavik.app.ext.convertBean
import com.selvavik.app.ext.launch
import com.selvavik.app.mvvm.repository.QARepository

class QAViewModel : BaseAppViewModel() {

    /**
     * Created on first use, so a view model that never makes a request never builds the
     * repository.
     */
    private val qARepository: QARepository by lazy { QARepository() }

    /**
     * The one output stream for every request in this class. Each post replaces the previous
     * value, and the value is assigned directly, so the launch blocks must run on the main thread,
     * as LiveData requires for setValue.
     */
    val liveData: MutableLiveData<QAUiModel> by lazy { MutableLiveData<QAUiModel>() }

    /**
     * Because of the safe call, a null repository result leaves publishSuccess null instead of
     * false, so observers have to handle three states.
     */
    fun publishTie(map: Map<String, String>) {
        launch(1, block = {
            val entity = qARepository.publishTie(map)?.code200()
            liveData.value = QAUiModel().apply { this.publishSuccess = entity }
        })
    }


    /**
     * Each call without an argument gets its own fresh empty map. The decoded list is published as
     * termList.
     */
    fun getQuestionTermList(map: Map<String, String> = hashMapOf()) {
        launch(2, block = {
            val entity = qARepository.getQuestionTermList(map).convertBean<List<TermItemBean>>()
            liveData.value = QAUiModel().apply { this.termList = entity }
        })
    }

    /**
     * Decodes to the same ReviewListBean type as getUserQuestionsList but fills reviewListBean,
     * which keeps the general feed apart from the user's own list.
     */
    fun getQuestionsList(map: Map<String, String> = hashMapOf()) {
        launch(1, block = {
            val result = qARepository.getQuestionsList(map).convertBean<ReviewListBean>()
            liveData.value = QAUiModel().apply { this.reviewListBean = result }
        })
    }

    /**
     * Fills userQuestionListBean rather than reviewListBean, so a screen observing both lists can
     * route each reply.
     */
    fun getUserQuestionsList(map: Map<String, String> = hashMapOf()) {
        launch(2, block = {
            val result = qARepository.getUserQuestionsList(map).convertBean<ReviewListBean>()
            liveData.value = QAUiModel().apply { this.userQuestionListBean = result }
        })
    }


    /**
     * The map has a default but bol does not, so a caller that omits the map must name the flag,
     * as in getRankList(bol = true). The flag picks launch's first argument: true gives 2 and
     * false gives 1.
     */
    fun getRankList(map: Map<String, String> = hashMapOf(), bol: Boolean) {
        launch(if (bol) 2 else 1, block = {
            qARepository.getRankList(map).run {
                // Only the exact string "200" from codeReturn leads to decoding. Any other status
                // posts clearBean, which gives observers a signal separate from rankListBean.
                when (codeReturn(this)) {
                    "200" -> {
                        liveData.value = QAUiModel().apply {
                            // this@run is needed because inside apply, this refers to the new
                            // QAUiModel and not to the repository response.
                            this.rankListBean = this@run.convertBean<List<RankItemBean>>()
                        }
                    }
                    else -> {
                        // The EmptyBean here is built locally rather than decoded from the
                        // response.
                        liveData.value = QAUiModel().apply { this.clearBean = EmptyBean() }
                    }
                }
            }

        })
    }

    fun getQuestionChallengeInfo(map: Map<String, String> = hashMapOf()) {
        launch(2, block = {
            val questionChallengeBean =
                qARepository.getQuestionChallengeInfo(map).convertBean<QuestionChallengeBean>()
            liveData.value = QAUiModel().apply { this.questionChallengeBean = questionChallengeBean }
        })
    }

    fun getQuestionDetails(map: Map<String, String> = hashMapOf()) {
        launch(2, block = {
            val quesBankBean = qARepository.getQuestionDetails(map).convertBean<QuesBankBean>()
            liveData.value = QAUiModel().apply { this.quesBankBean = quesBankBean }
        })
    }

    fun getQuestionList(map: Map<String, String> = hashMapOf()) {
        launch(1, block = {
            val questionListBean =
                qARepository.getQuestionList(map).convertBean<QuestionListBean>()
            liveData.value = QAUiModel().apply { this.questionListBean = questionListBean }
        })
    }

    fun getTopicDetails(map: Map<String, String> = hashMapOf()) {
        launch(2, block = {
            val topicDetailsBean =
                qARepository.getTopicDetails(map).convertBean<TopicDetailsBean>()
            liveData.value = QAUiModel().apply { this.topicDetailsBean = topicDetailsBean }
        })
    }

    /**
     * Takes a Map<String, Any>, unlike most methods here, so values that are not strings can be
     * passed to the repository.
     */
    fun createTopicDetails(map: Map<String, Any> = hashMapOf()) {
        launch(1, block = {
            val createTopicBean =
                qARepository.createTopicDetails(map).convertBean<CreateTopicBean>()
            liveData.value = QAUiModel().apply { this.createTopicBean = createTopicBean }
        })
    }

    /**
     * The collect reply is posted as emptyBean. Other EmptyBean replies use their own fields, so
     * this one is not confused with them.
     */
    fun collectQuestion(map: Map<String, String> = hashMapOf()) {
        launch(2, block = {
            val emptyBean =
                qARepository.collectQuestion(map).convertBean<EmptyBean>()
            liveData.value = QAUiModel().apply { this.emptyBean = emptyBean }
        })
    }

    fun getOneQuestionDetails(map: Map<String, String> = hashMapOf()) {
        launch(2, block = {
            val questionDetailsBean =
                qARepository.getOneQuestionDetails(map).convertBean<QuestionDetailsBean>()
            liveData.value = QAUiModel().apply { this.questionDetailsBean = questionDetailsBean }
        })
    }


    fun getOneQuestionComment(map: Map<String, String> = hashMapOf()) {
        launch(2, block = {
            val commentListBean = qARepository.getOneQuestionComment(map)
                .convertBean<BaseListBean<QuestionCommentItemBean>>()
            liveData.value = QAUiModel().apply { this.commentListBean = commentListBean }
        })
    }

    /**
     * The result goes into e2 rather than emptyBean, so a new comment and a collected question
     * arrive under different fields.
     */
    fun createQuestionComment(map: Map<String, String> = hashMapOf()) {
        launch(2, block = {
            val commentListBean = qARepository.createQuestionComment(map).convertBean<EmptyBean>()
            liveData.value = QAUiModel().apply { this.e2 = commentListBean }
        })
    }


    /**
     * Reuses the CreateTopicBean type but posts to createQuestionBean, so it stays separate from
     * createTopicDetails' createTopicBean.
     */
    fun createQuestion(map: Map<String, Any> = hashMapOf()) {
        launch(1, block = {
            val createQuestionBean = qARepository.createQuestion(map).convertBean<CreateTopicBean>()
            liveData.value = QAUiModel().apply { this.createQuestionBean = createQuestionBean }
        })
    }

    fun deleteQuestion(map: Map<String, String> = hashMapOf()) {
        launch(1, block = {
            val deleteQuestion = qARepository.deleteQuestion(map).convertBean<EmptyBean>()
            liveData.value = QAUiModel().apply { this.deleteQuestion = deleteQuestion }
        })
    }

    fun topicCollect(map: Map<String, String> = hashMapOf()) {
        launch(2, block = {
            val topicCollectBean = qARepository.topicCollect(map).convertBean<EmptyBean>()
            liveData.value = QAUiModel().apply { this.topicCollectBean = topicCollectBean }
        })
    }

    fun questionsAnswerLog(map: Map<String, String> = hashMapOf()) {
        launch(1, block = {
            val createQuesLogBean = qARepository.questionsAnswerLog(map).convertBean<EmptyBean>()
            liveData.value = QAUiModel().apply { this.createQuesLogBean = createQuesLogBean }
        })
    }


    /**
     * Like createQuestion and createTopicDetails, takes a map with Any values.
     */
    fun submitQuestionChallenge(map: Map<String, Any> = hashMapOf()) {
        launch(1, block = {
            val submitChallengeBean =
                qARepository.submitQuestionChallenge(map).convertBean<SubmitChallengeBean>()
            liveData.value = QAUiModel().apply { this.submitChallengeBean = submitChallengeBean }
        })
    }


    fun createLookOrder(map: Map<String, String> = hashMapOf()) {
        launch(1, block = {
            val createLookOrderBean = qARepository.createLookOrder(map).convertBean<LookOrderBean>()
            liveData.value = QAUiModel().apply { this.createLookOrderBean = createLookOrderBean }
        })
    }

    /**
     * Posts the Boolean from code200 without decoding a body, as startTopicReply does.
     */
    fun lookOrderPay(map: Map<String, String> = hashMapOf()) {
        launch(1, block = {
            val lookOrderPayBean = qARepository.lookOrderPay(map).code200()
            liveData.value = QAUiModel().apply { this.lookOrderPayBean = lookOrderPayBean }
        })
    }


    fun startTopicReply(map: Map<String, String> = hashMapOf()) {
        launch(1, block = {
            val startTopicBean = qARepository.startTopicReply(map).code200()
            liveData.value = QAUiModel().apply { this.startTopicBean = startTopicBean }
        })
    }

    /**
     * Carries a single result per instance. All fields start null and each launch block sets
     * exactly one, so an observer should check the field for the request it expects.
     */
    class QAUiModel : BaseViewModel.BaseModelBean() {
        var publishSuccess: Boolean? = null
        var reviewListBean: ReviewListBean? = null
        var userQuestionListBean: ReviewListBean? = null
        var quesBankBean: QuesBankBean? = null
        var submitResult: EmptyBean? = null
        var submitChallengeBean: SubmitChallengeBean? = null
        var questionChallengeBean: QuestionChallengeBean? = null
        /**
         * Set only by getRankList's "200" branch.
         */
        var rankListBean: List<RankItemBean>? = null
        var emptyBean: EmptyBean? = null
        /**
         * Set only by createQuestionComment.
         */
        var e2: EmptyBean? = null
        var commentListBean: BaseListBean<QuestionCommentItemBean>? = null
        var questionListBean: QuestionListBean? = null
        var topicDetailsBean: TopicDetailsBean? = null
        var createTopicBean: CreateTopicBean? = null
        var createQuestionBean: CreateTopicBean? = null
        /**
         * Boolean from code200 in lookOrderPay.
         */
        var lookOrderPayBean: Boolean? = null
        var createLookOrderBean: LookOrderBean? = null
        var deleteQuestion: EmptyBean? = null
        var createQuesLogBean: EmptyBean? = null
        var topicCollectBean: EmptyBean? = null
        var questionDetailsBean: QuestionDetailsBean? = null
        /**
         * Boolean from code200 in startTopicReply.
         */
        var startTopicBean: Boolean? = null
        /**
         * Set only by getRankList when the status is not "200".
         */
        var clearBean: EmptyBean? = null
        var termList: List<TermItemBean>? = null
    }
}
