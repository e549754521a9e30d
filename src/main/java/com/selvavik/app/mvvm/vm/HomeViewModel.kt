/*
 * Loads home-screen data through a repository and publishes every result to one shared LiveData.
 * Each public fetch runs its repository call inside launch, converts the raw result with
 * convertBean and wraps it in a new HomeUiModel with only the matching field assigned. Observers
 * tell results apart by which field is non-null. The calls are independent, and whichever emission
 * arrives last becomes the current value.
 */
package com.selvavik.app.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.selvavik.app.base.BaseAppViewModel
import com.selvavik.app.base.BaseViewModel
import com.selvavik.app.entity.AllShareBean
import com.selvavik.app.entity.BaseListBean
import com.selvavik.app.entity.EWHomeDataBean
import com.selvavik.app.entity.HomeDataBean
import com.selvavik.app.entity.ShareDetailBean
import com.selvavik.app.entity.TermItemBean
import com.selvavik.app.entity.TopicTermListBean
import com.selvavik.app.ext.convertBean
import com.selvavik.app.ext.launch
import com.selvavik.app.ext.setG_DELETE_REVIEW_INFO
import com.selvavik.app.mvvm.repository.HomeRepository

class HomeViewModel : BaseAppViewModel() {
    /**
     * One stream carries every kind of result, and each emission is a fresh model, so fields set
     * by an earlier call are not carried into later emissions.
     */
    val liveData by lazy { MutableLiveData<HomeUiModel>() }

    private val homeRepository by lazy { HomeRepository() }

    /**
     * All fields start as null, and each fetch assigns exactly one of them, which may itself stay
     * null if conversion yields nothing.
     */
    class HomeUiModel : BaseViewModel.BaseModelBean() {
        var homeDataBean: HomeDataBean? = null
        var ewHomeDataBean: EWHomeDataBean? = null
        var termList: List<TermItemBean>? = null
        var shareListBean: AllShareBean? = null
        var shareDetailBean: ShareDetailBean? = null
        var termInfoList: BaseListBean<TermItemBean>? = null
        var topicTermListBean: TopicTermListBean? = null
    }

    /**
     * The default empty map sends the request with no parameters; the map is handed to the
     * repository unchanged.
     */
    fun getHomeData(map: MutableMap<String, String> = hashMapOf()) {
        launch(2) {
            val homeBean: HomeDataBean? = homeRepository.getHomeData(map).convertBean()
            liveData.value = HomeUiModel().run {
                homeDataBean = homeBean
                this
            }
        }
    }

    fun getHomeTermList(map: MutableMap<String, String> = hashMapOf()) {
        launch(2) {
            val termList: List<TermItemBean>? = homeRepository.getHomeTermList(map).convertBean()
            liveData.value = HomeUiModel().run {
                this.termList = termList
                this
            }
        }
    }

    fun getSetTopicTermList(map: MutableMap<String, String> = hashMapOf()) {
        launch(2) {
            val topicTermListBean: TopicTermListBean? =
                    homeRepository.getSetTopicTermList(map).convertBean()
            liveData.value = HomeUiModel().run {
                this.topicTermListBean = topicTermListBean
                this
            }
        }
    }

    fun getTermList(map: MutableMap<String, String> = hashMapOf()) {
        launch(2) {
            val baseSetBean: BaseListBean<TermItemBean>? =
                    homeRepository.getTermList(map).convertBean()
            liveData.value = HomeUiModel().run {
                this.termInfoList = baseSetBean
                this
            }
        }
    }

    fun getEWHomeData(map: MutableMap<String, String> = hashMapOf()) {
        launch(2) {
            val homeBean: EWHomeDataBean? = homeRepository.getEWHomeData(map).convertBean()
            val uiModel = HomeUiModel().run {
                ewHomeDataBean = homeBean
                this
            }
            // The model is posted first, and only then is deleteReviewInfo stored; if
            // ewHomeDataBean is null, null is passed to setG_DELETE_REVIEW_INFO.
            liveData.value = uiModel
            setG_DELETE_REVIEW_INFO(uiModel.ewHomeDataBean?.deleteReviewInfo)
        }
    }

    /**
     * There is no default map here; a missing "p" or any other value, such as "2", selects mode 2.
     */
    fun getShareListData(map: MutableMap<String, String>) {
        // the first page ("p" == "1") is launched with mode 0, later pages with mode 2
        launch(if (map["p"] == "1") 0 else 2) {
            val result = homeRepository.getShareListData(map)
            val shareData: AllShareBean? = result.convertBean()
            liveData.value = HomeUiModel().let { homeUiModel ->
                homeUiModel.shareListBean = shareData
                homeUiModel
            }
        }
    }

    fun getShareOrderData(map: MutableMap<String, String>) {
        launch(2) {
            // The safe call skips convertBean when the repository returns null, so a model with a
            // null shareDetailBean is still posted.
            val shareDetailBean: ShareDetailBean? =
                    homeRepository.getShareOrderData(map)?.convertBean()
            liveData.value = HomeUiModel().let { homeUiModel ->
                homeUiModel.shareDetailBean = shareDetailBean
                homeUiModel
            }
        }
    }

}
