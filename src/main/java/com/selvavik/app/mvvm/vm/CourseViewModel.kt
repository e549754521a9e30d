/*
 * Fetches course data (chapters, details, tutors, comments, orders, study records, review
 * questions and course lists) through CourseRepository and publishes each result to observers.
 * Every public method takes the same path: it hands its string map to the matching repository call
 * inside launch, converts the response with convertBean to one bean type, wraps that bean in a new
 * CourseUiModel and assigns it to the one shared liveData. Because a single LiveData carries every
 * response, each emitted model has only one field assigned and the rest left null. An observer
 * tells results apart by which field is non-null. Nothing here enforces an order between the
 * methods.
 */
package com.selvavik.app.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.selvavik.app.base.BaseAppViewModel
import com.selvavik.app.base.BaseViewModel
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
import com.selvavik.app.ext.convertBean
import com.selvavik.app.ext.launch
import com.selvavik.app.mvvm.repository.CourseRepository

class CourseViewModel : BaseAppViewModel() {
    /**
     * Built on the first request, then reused by every method for the lifetime of this view model.
     */
    private val courseRepository by lazy { CourseRepository() }

    /**
     * This is the single channel for all responses, and LiveData keeps only its latest value. A
     * model from one request therefore replaces any earlier one before a slow observer sees it.
     */
    val liveData by lazy { MutableLiveData<CourseUiModel>() }

    //getCourseChartList 获取课程章节列表
    fun getCourseChartList(map: Map<String, String> = hashMapOf()) {
        // Each method passes a fixed int, 1 or 2, to launch. getCourseDetails is the only one that
        // picks the value at run time.
        launch(2){
            // The map reaches the repository unchanged. An omitted map becomes a new empty HashMap
            // on each call, so no default instance is shared between calls.
            courseRepository.getCourseChartList(map).convertBean<CourseBean>().also {
                CourseUiModel().apply {
                    courseBean = it
                }.let { c->
                    liveData.value = c
                }
            }
        }
    }

    //getCourseDetails 获取课程详情
    fun getCourseDetails(map: Map<String, String> = hashMapOf(), isRequestWindow: Boolean) {
        // isRequestWindow true passes 1 to launch and false passes 2, the same two values the
        // other methods hard-code.
        launch(if (isRequestWindow) 1 else 2) {
            courseRepository.getCourseDetails(map).convertBean<CourseDetailsBean>().also {
                CourseUiModel().apply {
                    courseDetailsBean = it
                }.let { c->
                    liveData.value = c
                }
            }
        }
    }

    //getCourseMaster 获取课程导师
    fun getCourseMaster(map: Map<String, String> = hashMapOf()) {
        launch(1) {
            courseRepository.getCourseMaster(map).convertBean<MaterListBean>().also {
                CourseUiModel().apply {
                    materListBean = it
                }.let { c->
                    liveData.value = c
                }
            }
        }
    }

    //getCourseTopicReply 课程评论接口
    fun getCourseTopicReply(map: Map<String, String> = hashMapOf()) {
        launch(2) {
            courseRepository.getCourseTopicReply(map).convertBean<ComListBean>().also {
                CourseUiModel().apply {
                    comListBean = it
                }.let { c->
                    liveData.value = c
                }
            }
        }
    }

    //getCourseCommentReply 课程评论回复接口
    fun getCourseCommentReply(map: Map<String, String> = hashMapOf()) {
        launch(1) {
            courseRepository.getCourseCommentReply(map).convertBean<CourseReplyBean>().also {
                CourseUiModel().apply {
                    courseReplyBean = it
                }.let { c->
                    liveData.value = c
                }
            }
        }
    }

    //createCourseComment 创建课程评论
    fun createCourseComment(map: Map<String, String> = hashMapOf()) {
        launch(1) {
            courseRepository.createCourseComment(map).convertBean<EmptyBean>().also {
                CourseUiModel().apply {
                    // The result has the same EmptyBean type as collectCourse but goes into
                    // createCommentBean, so an observer can tell a created comment from a collect
                    // result.
                    createCommentBean = it
                }.let { c->
                    liveData.value = c
                }
            }
        }
    }

    //collectCourse 课程收藏
    fun collectCourse(map: Map<String, String> = hashMapOf()) {
        launch(2) {
            courseRepository.collectCourse(map).convertBean<EmptyBean>().also {
                CourseUiModel().apply {
                    // Filled only here, so a non-null emptyBean marks a collect response.
                    emptyBean = it
                }.let { c->
                    liveData.value = c
                }
            }
        }
    }

    //createCourseOrder 课程下单
    fun createCourseOrder(map: Map<String, String> = hashMapOf()) {
        launch(1) {
            courseRepository.createCourseOrder(map).convertBean<CreateCourseOrderBean>().also {
                CourseUiModel().apply {
                    createCourseOrderBean = it
                }.let { c->
                    liveData.value = c
                }
            }
        }
    }

    //getChapterRecord 获取课程章节学习记录
    fun getChapterRecord(map: Map<String, String> = hashMapOf()) {
        launch(1) {
            courseRepository.getChapterRecord(map).convertBean<StudyCourseBean>().also {
                CourseUiModel().apply {
                    studyCourseBean = it
                }.let { c->
                    liveData.value = c
                }
            }
        }
    }

    //userCourseLog 课程用户表学习过的数据上报
    fun userCourseLog(map: Map<String, String> = hashMapOf()) {
        launch(1) {
            courseRepository.userCourseLog(map).convertBean<ErrorBean>().also {
                CourseUiModel().apply {
                    // The upload response is read as ErrorBean and stored in errorBean. No other
                    // method sets this field.
                    errorBean = it
                }.let { c->
                    liveData.value = c
                }
            }
        }
    }

    //getChapterReview 课程章节后回顾题
    fun getChapterReview(map: Map<String, String> = hashMapOf()) {
        launch(2) {
            courseRepository.getChapterReview(map).convertBean<ReviewListBean>().also {
                CourseUiModel().apply {
                    // The review questions land in reviewListBean; the other fields of this model
                    // stay null.
                    reviewListBean = it
                }.let { c->
                    liveData.value = c
                }
            }
        }
    }

    //getCourseChapter 获取课程下章节列表
    fun getCourseChapter(map: Map<String, String> = hashMapOf()) {
        launch(2) {
            courseRepository.getCourseChapter(map).convertBean<CourseChartBean>().also {
                CourseUiModel().apply {
                    // getCourseChapter converts to CourseChartBean, while getCourseChartList
                    // converts to CourseBean. The two results stay in separate fields even though
                    // both describe chapters.
                    courseChartBean = it
                }.let { c->
                    liveData.value = c
                }
            }
        }
    }

    //getCourseList 获取课程列表
    fun getCourseList(map: Map<String, String> = hashMapOf()) {
        launch(2) {
            courseRepository.getCourseList(map).convertBean<CourseListBean>().also {
                CourseUiModel().apply {
                    courseListBean = it
                }.let { c->
                    liveData.value = c
                }
            }
        }
    }

    //getMyCourseList 获取我的课程列表
    fun getMyCourseList(map: Map<String, String> = hashMapOf()) {
        launch(2) {
            courseRepository.getMyCourseList(map).convertBean<CourseListBean>().also {
                CourseUiModel().apply {
                    // The result has the same CourseListBean type as getCourseList but goes into
                    // myCourseListBean, so an observer can tell the user's own list from the
                    // general list.
                    myCourseListBean = it
                }.let { c->
                    liveData.value = c
                }
            }
        }
    }

    /**
     * Each ViewModel method fills exactly one property on a new instance of this model, and every
     * property starts null. Observers should branch on the non-null field rather than on the bean
     * type, because two pairs of fields share a type.
     */
    class CourseUiModel :  BaseViewModel.BaseModelBean(){
        var courseBean: CourseBean? = null

        var courseReplyBean: CourseReplyBean? = null

        var comListBean: ComListBean? = null

        var materListBean: MaterListBean? = null

        var courseDetailsBean: CourseDetailsBean? = null

        var emptyBean: EmptyBean? = null

        /**
         * Set only by createCourseComment; see emptyBean for the collect result of the same type.
         */
        var createCommentBean: EmptyBean? = null

        var createCourseOrderBean: CreateCourseOrderBean? = null

        var studyCourseBean: StudyCourseBean? = null

        var errorBean: ErrorBean? = null

        var reviewListBean: ReviewListBean? = null

        var courseChartBean: CourseChartBean? = null

        var courseListBean: CourseListBean? = null

        /**
         * Set only by getMyCourseList; courseListBean holds the general list of the same type.
         */
        var myCourseListBean: CourseListBean? = null
    }
}
