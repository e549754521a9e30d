package com.selvavik.app.mvvm.vm

import com.selvavik.app.base.BaseAppViewModel
import com.selvavik.app.ext.code200
import com.selvavik.app.ext.convertBean
import com.selvavik.app.ext.launch

/**
 * Every call below posts a fresh MineUiModel to the shared liveData with only one field set, while
 * the others keep their defaults. Observers must tell the responses apart by which field is
 * filled, not by order.
 */
class MineViewModel : BaseAppViewModel() {

    /**
     * 查询用户申请状态
     */
    fun getMasterApply(map: MutableMap<String, String>) {
        launch(2) {
            val result = mineRepository.getMasterApply(map)
            liveData.value = MineUiModel().apply {
                masterApplyState = result.convertBean()
            }
        }
    }

    /**
     * 申请主播
     */
    fun applyMasterComeIn(map: MutableMap<String, String> = HashMap()) {
        // Actions that change server state (applying, withdrawing) pass 1 to launch. Pure queries
        // pass 2. Keep this split when adding calls.
        launch(1) {
            val result = mineRepository.applyMasterComeIn(map)
            liveData.value = MineUiModel().apply {
                // The safe call lets a null result yield a null status instead of throwing, so
                // observers must handle null as well as the code200 value.
                applyMasterStatus = result?.code200()
            }
        }
    }

    /**
     * 获取用户的分享情况
     */
    fun getUserReseller(map: MutableMap<String, String> = HashMap()) {
        launch(2) {
            val result = mineRepository.getUserReseller(map)
            liveData.value = MineUiModel().apply {
                userResellerBean = result.convertBean()
            }
        }
    }

    /**
     * 获取用户分享明细
     */
    fun getUserResellerDetails(map: MutableMap<String, String> = HashMap()) {
        launch(2) {
            val result = mineRepository.getUserResellerDetails(map)
            liveData.value = MineUiModel().apply {
                shareDetailsBean = result.convertBean()
            }
        }
    }

    /**
     * 获取用户分享列表
     */
    fun getUserResellerList(map: MutableMap<String, String> = HashMap()) {
        launch(2) {
            val result = mineRepository.getUserResellerList(map)
            liveData.value = MineUiModel().apply {
                shareListBean = result.convertBean()
            }
        }
    }

    /**
     * 获取 Hx 用户信息
     */
    fun getHxUserInfo(map: MutableMap<String, String> = HashMap()) {
        launch(2) {
            val result = mineRepository.getHxUserInfo(map)
            liveData.value = MineUiModel().apply {
                hxUserInfo = result.convertBean()
            }
        }
    }

    /*
    * 用户分成日志列表
    * -----------------------------------
    * */

    /**
     * 推荐金收支列表
     * */
    fun getResellerFinanceLog(map: MutableMap<String, String> = HashMap()) {
        launch(2) {
            val result = mineRepository.getResellerFinanceLog(map)
            liveData.value = MineUiModel().apply {
                resellerBalanceListBean = result.convertBean()
            }
        }
    }

    /**
     * 获取用户提现信息
     * */
    fun getWithDrawInfo(map: MutableMap<String, String> = HashMap()) {
        launch(2) {
            val result = mineRepository.getWithDrawInfo(map)
            liveData.value = MineUiModel().apply {
                withDrawBean = result.convertBean()
            }
        }
    }

    /**
     * 开始提现
     * */
    fun startWithDraw(map: MutableMap<String, String> = HashMap()) {
        // This uses the same launch argument as applyMasterComeIn, since it is an action rather
        // than a query.
        launch(1) {
            val result = mineRepository.startWithDraw(map)
            liveData.value = MineUiModel().apply {
                // Unlike applyMasterComeIn, this has no safe call, so the result is assumed to be
                // non-null here.
                startWithDrawBean = result.code200()
            }
        }
    }

    /**
     * 获取用户转帐记录
     * */
    fun getShareMoneyList(map: MutableMap<String, String> = HashMap()) {
        launch(2) {
            val result = mineRepository.getShareMoneyList(map)
            liveData.value = MineUiModel().apply {
                shareMoneyListBean = result.convertBean()
            }
        }
    }

}
