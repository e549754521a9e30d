/*
 * Gives view models one suspend method per course request: each method hands its parameter map to
 * the matching apiService call inside safeApiCall from BaseRepository and returns the nullable
 * BaseBean that comes back. Most methods forward the map unchanged. The three that create a
 * comment, collect a course or create an order first turn it into a request body with toReqBody.
 * The class keeps no state between calls.
 */
package com.selvavik.app.mvvm.repository

import com.selvavik.app.bean.BaseBean
import com.selvavik.app.entity.ComListBean
import com.selvavik.app.entity.CourseBean
import com.selvavik.app.entity.CourseChartBean
import com.selvavik.app.entity.CourseDetailsBean
import com.selvavik.app.entity.CourseListBean
import com.selvavik.app.entity.CourseReplyBean
import com.selvavik.app.entity.CreateCourseOrderBean
import com.selvavik.app.entity.EmptyBean
import com.selvavik.app.entity.ErrorBean
import com.selvavik.app.entity.MaterListBean
import com.selvavik.app.entity.ReviewListBean
import com.selvavik.app.entity.StudyCourseBean
import com.selvavik.app.ext.apiService
import com.selvavik.app.ext.toReqBody

class CourseRepository : BaseRepository() {
    suspend fun getCourseChartList(map: Map<String, @JvmSuppressWildcards String>): BaseBean<CourseBean>? {
        return safeApiCall({ apiService.getCourseChartList(map) })
    }

    suspend fun getCourseDetails(map: Map<String, @JvmSuppressWildcards String>): BaseBean<CourseDetailsBean>? {
        return safeApiCall({ apiService.getCourseDetails(map) })
    }

    suspend fun getCourseMaster(map: Map<String, @JvmSuppressWildcards String>): BaseBean<MaterListBean>? {
        return safeApiCall({ apiService.getCourseMaster(map) })
    }

    suspend fun getCourseTopicReply(map: Map<String, @JvmSuppressWildcards String>): BaseBean<ComListBean>? {
        return safeApiCall({ apiService.getCourseTopicReply(map) })
    }

    suspend fun getCourseCommentReply(map: Map<String, @JvmSuppressWildcards String>): BaseBean<CourseReplyBean>? {
        return safeApiCall({ apiService.getCourseCommentReply(map) })
    }

    suspend fun createCourseComment(map: Map<String, @JvmSuppressWildcards String>): BaseBean<EmptyBean>? {
        return safeApiCall({
            // Conversion sits inside the lambda, so it runs only when safeApiCall invokes the
            // block, together with the request itself.
            val reqMap = map.toReqBody()
            apiService.createCourseComment(reqMap)
        })
    }

    suspend fun collectCourse(map: Map<String, @JvmSuppressWildcards String>): BaseBean<EmptyBean>? {
        return safeApiCall({
            // Uses the same body conversion as createCourseComment, and the response payload is
            // typed only as EmptyBean.
            val reqMap = map.toReqBody()
            apiService.collectCourse(reqMap)
        })
    }

    suspend fun createCourseOrder(map: Map<String, @JvmSuppressWildcards String>): BaseBean<CreateCourseOrderBean>? {
        return safeApiCall({
            // Unlike the other two body-based calls, the response is typed as
            // CreateCourseOrderBean rather than EmptyBean.
            val reqMap = map.toReqBody()
            apiService.createCourseOrder(reqMap)
        })
    }

    suspend fun getChapterRecord(map: Map<String, @JvmSuppressWildcards String>): BaseBean<StudyCourseBean>? {
        return safeApiCall({ apiService.getChapterRecord(map) })
    }

    suspend fun userCourseLog(map: Map<String, @JvmSuppressWildcards String>): BaseBean<ErrorBean>? {
        return safeApiCall({ apiService.userCourseLog(map) })
    }


    suspend fun getChapterReview(map: Map<String, @JvmSuppressWildcards String>): BaseBean<ReviewListBean>? {
        return safeApiCall({ apiService.getChapterReview(map) })
    }

    suspend fun getCourseChapter(map: Map<String, @JvmSuppressWildcards String>): BaseBean<CourseChartBean>? {
        return safeApiCall({ apiService.getCourseChapter(map) })
    }


    suspend fun getCourseList(map: Map<String, @JvmSuppressWildcards String>): BaseBean<CourseListBean>? {
        return safeApiCall({ apiService.getCourseList(map) })
    }


    /**
     * Shares the CourseListBean response type with getCourseList; only the apiService method
     * called differs.
     */
    suspend fun getMyCourseList(map: Map<String, @JvmSuppressWildcards String>): BaseBean<CourseListBean>? {
        return safeApiCall({ apiService.getMyCourseList(map) })
    }
}
