/*
 * Each method here makes one question-and-answer call on apiService from a coroutine, runs it
 * inside BaseRepository's safeApiCall, and returns a nullable BaseBean envelope. Some methods pass
 * the caller's map to apiService unchanged. The rest turn it into a request body first: toReqBody
 * for string-valued maps, toReqBodyAny for maps whose values are typed Any. The class keeps no
 * state, so no method relies on another having run first.
 */
package com.selvavik.app.mvvm.repository

import com.selvavik.app.bean.BaseBean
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
import com.selvavik.app.ext.apiService
import com.selvavik.app.ext.toReqBody
import com.selvavik.app.ext.toReqBodyAny

/**
 * Extends BaseRepository for safeApiCall and adds no fields, so one instance can serve any number
 * of calls.
 */
class QARepository : BaseRepository() {
    /**
     * The map is converted with toReqBody before the call, and the payload type is EmptyBean, so
     * callers act on the BaseBean envelope rather than on returned data.
     */
    suspend fun publishTie(map: Map<String, String>): BaseBean<EmptyBean>? {
        // The declared result is nullable, so every caller of this method, like every caller of
        // its siblings, must handle a null BaseBean as well as a filled one.
        return safeApiCall {
            apiService.publishTie(map.toReqBody())
        }
    }
    /**
     * The map goes to apiService as it is, with no toReqBody step, unlike the body-converting
     * methods further down.
     */
    suspend fun getQuestionTermList(map: Map<String, String>): BaseBean<List<TermItemBean>>? {
        return safeApiCall {
            apiService.getQuestionTermList(map)
        }
    }
    /**
     * The payload is QuesBankBean, a different type from getOneQuestionDetails below, which
     * returns QuestionDetailsBean.
     */
    suspend fun getQuestionDetails(map: Map<String, String>): BaseBean<QuesBankBean>? {
        return safeApiCall {
            apiService.getQuestionDetails(map)
        }
    }
    suspend fun getQuestionsList(map: Map<String, String>): BaseBean<ReviewListBean>? {
        return safeApiCall {
            apiService.getQuestionsList(map)
        }
    }
    /**
     * Same map handling and ReviewListBean payload as getQuestionsList, but it calls a separate
     * apiService method.
     */
    suspend fun getUserQuestionsList(map: Map<String, String>): BaseBean<ReviewListBean>? {
        return safeApiCall {
            apiService.getUserQuestionsList(map)
        }
    }
    suspend fun getRankList(map: Map<String, String>): BaseBean<List<RankItemBean>>? {
        return safeApiCall {
            apiService.getRankList(map)
        }
    }

    suspend fun getQuestionChallengeInfo(
        map: Map<String, String>
    ): BaseBean<QuestionChallengeBean>? {
        return safeApiCall {
            apiService.getQuestionChallengeInfo(map)
        }
    }

    suspend fun getQuestionList(
        map: Map<String, String>,
    ): BaseBean<QuestionListBean>? {
        return safeApiCall {
            apiService.getQuestionList(map)
        }
    }

    suspend fun getTopicDetails(
        map: Map<String, String>
    ): BaseBean<TopicDetailsBean>? {
        return safeApiCall {
            apiService.getTopicDetails(map)
        }
    }

    /**
     * The map is typed Map<String, Any>, so values need not be strings, and it is converted with
     * toReqBodyAny instead of toReqBody.
     */
    suspend fun createTopicDetails(
        map: Map<String, Any>,
    ): BaseBean<CreateTopicBean>? {
        return safeApiCall {
            apiService.createTopicDetails(map.toReqBodyAny())
        }
    }

    suspend fun collectQuestion(
        map: Map<String, String>
    ): BaseBean<EmptyBean>? {
        return safeApiCall {
            apiService.collectQuestion(map.toReqBody())
        }
    }

    suspend fun getOneQuestionDetails(
        map: Map<String, String>,
    ): BaseBean<QuestionDetailsBean>? {
        return safeApiCall {
            apiService.getOneQuestionDetails(map)
        }
    }

    /**
     * The payload wraps QuestionCommentItemBean in the generic BaseListBean rather than in a plain
     * List, as getRankList's payload is.
     */
    suspend fun getOneQuestionComment(
        map: Map<String, String>,
    ): BaseBean<BaseListBean<QuestionCommentItemBean>>? {
        return safeApiCall {
            apiService.getOneQuestionComment(map)
        }
    }

    suspend fun createQuestionComment(
        map: Map<String, String>,
    ): BaseBean<EmptyBean>? {
        return safeApiCall {
            apiService.createQuestionComment(map.toReqBody())
        }
    }

    /**
     * Like createTopicDetails, it takes a Map<String, Any> through toReqBodyAny and returns
     * CreateTopicBean.
     */
    suspend fun createQuestion(
        map: Map<String, Any>
    ): BaseBean<CreateTopicBean>? {
        return safeApiCall {
            apiService.createQuestion(map.toReqBodyAny())
        }
    }

    suspend fun deleteQuestion(
        map: Map<String, String>
    ): BaseBean<EmptyBean>? {
        return safeApiCall {
            apiService.deleteQuestion(map.toReqBody())
        }
    }

    suspend fun topicCollect(
        map: Map<String, String>
    ): BaseBean<EmptyBean>? {
        return safeApiCall {
            apiService.topicCollect(map.toReqBody())
        }
    }

    suspend fun questionsAnswerLog(
        map: Map<String, String>): BaseBean<EmptyBean>? {
        return safeApiCall {
            apiService.questionsAnswerLog(map.toReqBody())
        }
    }

    /**
     * A Map<String, Any> is required here, so the body is built with toReqBodyAny, and the payload
     * type is SubmitChallengeBean.
     */
    suspend fun submitQuestionChallenge(
        map: Map<String, Any>): BaseBean<SubmitChallengeBean>? {
        return safeApiCall {
            apiService.submitQuestionChallenge(map.toReqBodyAny())
        }
    }

    suspend fun startTopicReply(map: Map<String, String>): BaseBean<EmptyBean>? {
        return safeApiCall {
            apiService.startTopicReply(map.toReqBody())
        }
    }

    /**
     * This is the only method with a LookOrderBean payload, and its map is converted with
     * toReqBody.
     */
    suspend fun createLookOrder(
        map: Map<String, String>
    ): BaseBean<LookOrderBean>? {
        return safeApiCall {
            apiService.createLookOrder(map.toReqBody())
        }
    }

    /**
     * Like createLookOrder, it converts its map with toReqBody, but its payload type is EmptyBean,
     * so callers act on the BaseBean envelope alone.
     */
    suspend fun lookOrderPay(
        map: Map<String, String>
    ): BaseBean<EmptyBean>? {
        return safeApiCall {
            apiService.lookOrderPay(map.toReqBody())
        }
    }


}
