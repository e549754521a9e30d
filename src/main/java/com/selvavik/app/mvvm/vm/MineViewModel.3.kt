package com.selvavik.app.mvvm.vm

import com.selvavik.app.base.BaseAppViewModel
import com.selvavik.app.ext.code200
import com.selvavik.app.ext.convertBean
import com.selvavik.app.ext.launch

/**
 * Every query here shares the single liveData, and each result gets its own fresh MineUiModel with
 * only one field set. Observers must tell results apart by which field was filled, and a later
 * emission replaces an earlier one.
 */
class MineViewModel : BaseAppViewModel() {

    /***********************    个人中心     ***********************/
    //查询用户收藏 列表
    fun getUserCollectTerm(map: Map<String, String> = HashMap()) {
        // The collect queries and the finance log pass 2 to launch, while the coupon and order
        // calls pass 1. Keep each method's argument when copying a method.
        launch(2) {
            val response = mineRepository.getUserCollect(map)
            val ui = MineUiModel()
            ui.collectListBean = response.convertBean()
            liveData.value = ui
        }
    }

    //查询用户收藏话题 列表
    fun getUserCollectTopic(map: Map<String, String> = HashMap()) {
        launch(2) {
            val response = mineRepository.getUserCollectTopic(map)
            val ui = MineUiModel()
            ui.collectTopicListBean = response.convertBean()
            liveData.value = ui
        }
    }

    //查询用户收藏课程 列表
    fun getUserCollectCourse(map: Map<String, String> = HashMap()) {
        launch(2) {
            val response = mineRepository.getUserCollectCourse(map)
            val ui = MineUiModel()
            ui.collectCourseListBean = response.convertBean()
            liveData.value = ui
        }
    }

    //查询用户收藏导师 列表
    fun getUserCollectMaster(map: Map<String, String> = HashMap()) {
        launch(2) {
            val response = mineRepository.getUserCollectMaster(map)
            val ui = MineUiModel()
            ui.collectMasterListBean = response.convertBean()
            liveData.value = ui
        }
    }

    //查询用户收藏导读 列表
    fun getUserCollectBook(map: Map<String, String> = HashMap()) {
        launch(2) {
            val response = mineRepository.getUserCollectBook(map)
            val ui = MineUiModel()
            ui.collectBookListBean = response.convertBean()
            liveData.value = ui
        }
    }

    //查询用户优惠券 列表
    fun getUserCoupon(map: Map<String, String>) {
        // getUserCoupon has no default map, so callers must always supply the request parameters.
        // The other queries fall back to an empty map.
        launch(1) {
            val response = mineRepository.getUserCoupon(map)
            val ui = MineUiModel()
            ui.couponListBean = response.convertBean()
            liveData.value = ui
        }
    }

    //查询用户订单列表
    fun getOrderList(map: Map<String, String> = HashMap()) {
        launch(1) {
            val response = mineRepository.getOrderList(map)
            val ui = MineUiModel()
            ui.orderListBean = response.convertBean()
            liveData.value = ui
        }
    }

    //查询用户订单详细
    fun getOrderDetails(map: Map<String, String> = HashMap()) {
        launch(1) {
            val response = mineRepository.getOrderDetails(map)
            val ui = MineUiModel()
            ui.orderDetailsBean = response.convertBean()
            liveData.value = ui
        }
    }

    //删除订单
    fun deleteOrder(map: Map<String, String> = HashMap()) {
        launch(1) {
            val response = mineRepository.deleteOrder(map)
            // Unlike the list queries, deletion reports only the code200() result of the response,
            // not a converted bean.
            val result = response.code200()
            val ui = MineUiModel()
            // This is the only field set, so observers read the outcome of a delete from
            // deleteOrderBean alone.
            ui.deleteOrderBean = result
            liveData.value = ui
        }
    }


    //查询用户余额列表
    fun getUserFinanceLog(map: Map<String, String> = HashMap()) {
        launch(2) {
            val response = mineRepository.getUserFinanceLog(map)
            val ui = MineUiModel()
            ui.balanceListBean = response.convertBean()
            liveData.value = ui
        }
    }
}
