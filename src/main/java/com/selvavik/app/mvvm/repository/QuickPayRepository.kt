/*
 * Wraps the app's bank-card audit, quick-card binding and unbinding, quick-payment, SMS-code and
 * vote requests as suspend calls. Each method passes its argument to the matching apiService call
 * inside the safeApiCall inherited from BaseRepository. It returns that call's BaseBean result as
 * a nullable value, so callers must handle null. The methods share no state and require no call
 * order.
 */
package com.selvavik.app.mvvm.repository

import com.selvavik.app.bean.BaseBean
import com.selvavik.app.entity.BankCardAuditResultEntity
import com.selvavik.app.entity.EmptyBean
import com.selvavik.app.entity.MiniAlipayBean
import com.selvavik.app.entity.OneKeyBindBankCardResultEntity
import com.selvavik.app.entity.QuickBoundCardEntity
import com.selvavik.app.entity.QuickBoundConfirmResultEntity
import com.selvavik.app.entity.QuickPayConfirmEntity
import com.selvavik.app.entity.VotesBean
import com.selvavik.app.ext.apiService
import com.selvavik.app.ext.toReqBody

/**
 * Holds no fields, so one instance can serve any number of callers.
 */
class QuickPayRepository : BaseRepository() {

    /**
     * Takes no parameters, so the request carries no data from the caller.
     */
    suspend fun checkIsAudit(): BaseBean<EmptyBean>? = safeApiCall { apiService.checkIsAudit() }

    /**
     * Converts the map with toReqBody before sending, while getBoundQuickCardList and the vote
     * calls pass the raw map to apiService.
     */
    suspend fun goAudit(map: Map<String, String>): BaseBean<BankCardAuditResultEntity>? = safeApiCall { apiService.goAudit(map.toReqBody()) }

    suspend fun getBoundQuickCardList(map: Map<String, String>): BaseBean<QuickBoundCardEntity>? = safeApiCall { apiService.getBoundQuickCardList(map) }
    suspend fun getMasterVoteTeacherData(map: Map<String, String>): BaseBean<EmptyBean>? = safeApiCall { apiService.getMasterVoteTeacherData(map) }
    suspend fun masterVoteCancel(map: Map<String, String>): BaseBean<EmptyBean>? = safeApiCall { apiService.masterVoteCancel(map) }
    /**
     * Both this and getmasterVoteCancel parse a VotesBean, while masterVoteCancel and
     * getMasterVoteTeacherData parse an EmptyBean.
     */
    suspend fun getMasterVoteData(map: Map<String, String>): BaseBean<VotesBean>? =
        safeApiCall { apiService.getMasterVoteData(map) }
    suspend fun getmasterVoteCancel(map: Map<String, String>): BaseBean<VotesBean>? = safeApiCall { apiService.getmasterVoteCancel(map) }
    /**
     * Returns the nested FastCardEntity rather than the QuickBoundCardEntity that
     * getBoundQuickCardList returns.
     */
    suspend fun createBindQuickCard(map: Map<String, String>): BaseBean<QuickBoundCardEntity.FastCardEntity>? = safeApiCall { apiService.createBindQuickCard(map.toReqBody()) }

    suspend fun enterBindQuickCard(map: Map<String, String>): BaseBean<QuickBoundConfirmResultEntity>? = safeApiCall { apiService.enterBindQuickCard(map.toReqBody()) }

    suspend fun createOneKeyBindBankCard(map: Map<String, String>): BaseBean<OneKeyBindBankCardResultEntity>? = safeApiCall { apiService.createOneKeyBindBankCard(map.toReqBody()) }

    suspend fun unBindBankCard(map: Map<String, String>): BaseBean<EmptyBean>? = safeApiCall { apiService.unBindBankCard(map.toReqBody()) }

    suspend fun confirmQuickPay(map: Map<String, String>): BaseBean<QuickPayConfirmEntity>? = safeApiCall { apiService.confirmQuickPay(map.toReqBody()) }

    suspend fun createQuickPaySmsCode(map: Map<String, String>): BaseBean<EmptyBean>? = safeApiCall { apiService.createQuickPaySmsCode(map.toReqBody()) }

    /**
     * Sends the map as a request body and parses the result as a MiniAlipayBean.
     */
    suspend fun getSumaPayInfo(map: Map<String, String>): BaseBean<MiniAlipayBean>? = safeApiCall { apiService.getSumaPayInfo(map.toReqBody()) }
}
