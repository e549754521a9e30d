/*
 * Fetches book, tag, review and topic data through a repository and publishes each result on one
 * shared LiveData. Each public method runs its repository call inside launch and converts the raw
 * response to a typed bean, or to a Boolean in operateBook. It then wraps that result in a new
 * BookUiModel in which only that one field is set. Observers tell the responses apart by checking
 * which field is non-null, so the order in which the calls finish decides the order of the
 * emissions.
 */
package com.selvavik.app.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.selvavik.app.base.BaseAppViewModel
import com.selvavik.app.base.BaseViewModel
import com.selvavik.app.entity.BaseListBean
import com.selvavik.app.entity.BookDetailsBean
import com.selvavik.app.entity.BookListBean
import com.selvavik.app.entity.EmptyBean
import com.selvavik.app.entity.QuestionCommentItemBean
import com.selvavik.app.entity.ReviewListBean
import com.selvavik.app.entity.TagListBean
import com.selvavik.app.entity.TermDetailsBean
import com.selvavik.app.entity.TopicListBean
import com.selvavik.app.ext.code200
import com.selvavik.app.ext.convertBean
import com.selvavik.app.ext.launch
import com.selvavik.app.mvvm.repository.BookRepository

class BookViewModel : BaseAppViewModel() {

    /**
     * Built on first use, so a view model that never issues a request never creates the
     * repository.
     */
    private val bookRepository: BookRepository by lazy { BookRepository() }

    /**
     * One channel carries every request's result. LiveData keeps only the latest value, so an
     * observer that is inactive while two responses arrive sees only the second one.
     */
    val liveData: MutableLiveData<BookUiModel> by lazy { MutableLiveData<BookUiModel>() }

    /**
     * The default argument creates a new empty HashMap on each call, so requests made without
     * parameters never share a map.
     */
    fun getBookList(map: MutableMap<String, String> = HashMap()) {
        launch(2) {
            val book = bookRepository.getBookList(map)
            val bookBean = book.convertBean<BookListBean>()
            // Assigning value rather than calling postValue requires the enclosing block to run on
            // the main thread, which LiveData enforces.
            liveData.value = BookUiModel().apply {
                this.bookListBean = bookBean
            }
        }
    }

    fun getBookDetails(map: MutableMap<String, String> = HashMap()) {
        launch(2) {
            val bookDetails = bookRepository.getBookDetails(map)
            val bookDetailsBean = bookDetails.convertBean<BookDetailsBean>()
            liveData.value = BookUiModel().apply {
                this.bookDetailsBean = bookDetailsBean
            }
        }
    }

    fun getBookEvaluateList(map: MutableMap<String, String> = HashMap()) {
        launch(2) {
            val bookEvaluate = bookRepository.getBookEvaluateList(map)
            val bookEvaluateBean = bookEvaluate.convertBean<BaseListBean<QuestionCommentItemBean>>()
            liveData.value = BookUiModel().apply {
                this.bookEvaluateList = bookEvaluateBean
            }
        }
    }

    fun operateBook(map: MutableMap<String, String> = HashMap()) {
        launch(1) {
            val operateBook = bookRepository.operateBook(map)
            // Unlike the other methods, the response is reduced by code200 to the Boolean stored
            // in operateBookBean instead of being converted to a bean.
            val operateBookBean = operateBook.code200()
            liveData.value = BookUiModel().apply {
                this.operateBookBean = operateBookBean
            }
        }
    }

    fun getTagList(map: MutableMap<String, String> = HashMap()) {
        launch(2) {
            val book = bookRepository.getTagList(map)
            val bookBean = book.convertBean<TagListBean>()
            liveData.value = BookUiModel().apply {
                this.tagListBean = bookBean
            }
        }
    }

    fun getTagDetails(map: MutableMap<String, String> = HashMap()) {
        launch(2) {
            val bookDetails = bookRepository.getTagDetails(map)
            val bookDetailsBean = bookDetails.convertBean<TermDetailsBean>()
            liveData.value = BookUiModel().apply {
                this.termDetailsBean = bookDetailsBean
            }
        }
    }

    fun getTagQuestions(map: MutableMap<String, String> = HashMap()) {
        launch(1) {
            val tagQuestions = bookRepository.getTagQuestions(map)
            val tagQuestionsBean = tagQuestions.convertBean<ReviewListBean>()
            // The tag questions response is stored in reviewListBean, not in a tag-named field, so
            // observers of tag questions must read that field.
            liveData.value =
                BookUiModel().apply { reviewListBean = tagQuestionsBean }
        }
    }

    fun getTopicReplyList(map: MutableMap<String, String> = HashMap()) {
        launch(1) {
            val topicReply = bookRepository.getTopicReplyList(map)
            val topicReplyBean = topicReply.convertBean<TopicListBean>()
            liveData.value = BookUiModel().apply {
                this.topicListBean = topicReplyBean
            }
        }
    }

    /***
     * 收藏
     */
    fun setTagCollect(map: MutableMap<String, String> = HashMap()) {
        launch(1) {
            val termCollect = bookRepository.setTagCollect(map)
            // The converted result is stored in termCollect, the only field of type EmptyBean.
            val termCollectBean = termCollect.convertBean<EmptyBean>()
            liveData.value = BookUiModel().apply {
                this.termCollect = termCollectBean
            }
        }
    }

    /**
     * Holds one nullable field per kind of request, and every field starts as null. Each method
     * sets exactly one field, so any emitted instance has at most one non-null field.
     */
    class BookUiModel : BaseViewModel.BaseModelBean() {
        var bookListBean: BookListBean? = null
        var bookDetailsBean: BookDetailsBean? = null
        var bookEvaluateList: BaseListBean<QuestionCommentItemBean>? = null
        var termDetailsBean: TermDetailsBean? = null
        var tagListBean: TagListBean? = null
        var reviewListBean: ReviewListBean? = null
        var topicListBean: TopicListBean? = null
        var operateBookBean: Boolean? = null
        var termCollect: EmptyBean? = null
    }

}
