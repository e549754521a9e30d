/*
 * Fetches topic data through TopicRepository inside launch and publishes each result on one shared
 * liveData. Every call sends a new TopicUiModel with only its own field set, so observers tell
 * results apart by which field is non-null.
 */
package com.selvavik.app.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.selvavik.app.base.BaseAppViewModel
import com.selvavik.app.base.BaseViewModel
import com.selvavik.app.entity.TagListBean
import com.selvavik.app.entity.TopicListBean
import com.selvavik.app.ext.code200
import com.selvavik.app.ext.convertBean
import com.selvavik.app.ext.launch
import com.selvavik.app.mvvm.repository.TopicRepository

class TopicViewModel : BaseAppViewModel() {
    /**
     * All five calls share this. Value is assigned directly rather than posted, so each assignment
     * must run on the main thread.
     */
    val liveData by lazy { MutableLiveData<TopicUiModel>() }
    private val topicRepository by lazy { TopicRepository() }

    /**
     * The map defaults to an empty HashMap. Each method below follows the same pattern.
     */
    fun getTopicReplyList(map: Map<String, String> = HashMap()) =
        launch(2) { topicRepository.getTopicReplyList(map).let { liveData.value = TopicUiModel().apply { topicListBean = it.convertBean() }  }}

    fun getUserTopicOrderList(map: Map<String, String> = HashMap()) =
        launch(1) { topicRepository.getUserTopicOrderList(map).let { liveData.value = TopicUiModel().apply { topicOrderListBean = it.convertBean() }  }}

    fun getUserLookOrderList(map: Map<String, String> = HashMap()) =
        launch(1) { topicRepository.getUserLookOrderList(map).let { liveData.value = TopicUiModel().apply { topicLookListBean = it.convertBean() }  }}

    fun getTagList(map: Map<String, String> = HashMap()) =
        launch(2) { topicRepository.getTagList(map).let { liveData.value = TopicUiModel().apply { tagListBean = it.convertBean() }  }}

    /**
     * Stores the Boolean from code200 instead of a converted bean.
     */
    fun startTopicReply(map: Map<String, String> = HashMap()) = launch(1) {topicRepository.startTopicReply(map).let { liveData.value = TopicUiModel().apply { startTopicBean = it.code200() }  }}

    /**
     * Three fields share TopicListBean, so the field name, not the type, separates reply, order
     * and look lists.
     */
    class TopicUiModel: BaseViewModel.BaseModelBean() {
        var topicListBean: TopicListBean? = null
        var topicOrderListBean: TopicListBean? = null
        var topicLookListBean: TopicListBean? = null
        var tagListBean: TagListBean? = null
        var startTopicBean: Boolean? = null
    }
}
