/*
 * Fronts a quick-pay card flow: each public method passes its map of parameters to
 * QuickPayRepository inside launch(2), turns the reply into one typed value and publishes it
 * through liveData. Every call builds a new Model with just one field set, so observers tell the
 * replies apart by which field is non-null. Nothing is kept between calls besides the shared
 * repository and liveData, and the shown code imposes no order on the calls.
 */
package com.selvavik.app.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.selvavik.app.base.BaseAppViewModel
import com.selvavik.app.base.BaseViewModel
import com.selvavik.app.entity.BankCardAuditResultEntity
import com.selvavik.app.entity.EmptyBean
import com.selvavik.app.entity.MiniAlipayBean
import com.selvavik.app.entity.OneKeyBindBankCardResultEntity
import com.selvavik.app.entity.QuickBoundCardEntity
import com.selvavik.app.entity.QuickBoundConfirmResultEntity
import com.selvavik.app.entity.QuickPayConfirmEntity
import com.selvavik.app.ext.code200
import com.selvavik.app.ext.convertBean
import com.selvavik.app.ext.launch
import com.selvavik.app.mvvm.repository.QuickPayRepository

class QuickPayViewModel : BaseAppViewModel() {

    /**
     * Built on first use and reused by every request from this instance.
     */
    private val quickPayRepository by lazy {
        QuickPayRepository()
    }

    /**
     * One stream carries the replies from all methods, and each new reply replaces the previous
     * value, so an observer that subscribes late sees only the most recent Model.
     */
    val liveData by lazy {
        MutableLiveData<Model>()
    }

    fun checkIsAudit() {
        launch(2) {
            val data = quickPayRepository.checkIsAudit()
            val m = Model()
            // When the repository returns null, the safe call leaves isAudit null rather than
            // false.
            m.isAudit = data?.code200()
            liveData.value = m
        }
    }

    fun goAudit(map: Map<String, String>) {
        launch(2) {
            val data = quickPayRepository.goAudit(map)
            val m = Model()
            // The target type of convertBean is inferred from the property, here
            // BankCardAuditResultEntity, and a null reply leaves the field null.
            m.auditResult = data?.convertBean()
            liveData.value = m
        }
    }

    fun getBoundQuickCardList(map: Map<String, String>) {
        launch(2) {
            val data = quickPayRepository.getBoundQuickCardList(map)
            val m = Model()
            m.boundCardListEntity = data?.convertBean()
            liveData.value = m
        }
    }

    fun createBindQuickCard(map: Map<String, String>) {
        launch(2) {
            val data = quickPayRepository.createBindQuickCard(map)
            val m = Model()
            m.bindQuickCardResult = data?.convertBean()
            liveData.value = m
        }
    }

    fun enterBindQuickCard(map: Map<String, String>) {
        launch(2) {
            val data = quickPayRepository.enterBindQuickCard(map)
            val m = Model()
            m.bindCardResultEntity = data?.convertBean()
            liveData.value = m
        }
    }

    fun createOneKeyBindBankCard(map: Map<String, String>) {
        launch(2) {
            val data = quickPayRepository.createOneKeyBindBankCard(map)
            val m = Model()
            m.oneKeyBindBankCardResultEntity = data?.convertBean()
            liveData.value = m
        }

    }

    fun unBindBankCard(map: Map<String, String>) {
        launch(2) {
            val data = quickPayRepository.unBindBankCard(map)
            val m = Model()
            m.unBindCardSuccess = data?.code200()
            liveData.value = m
        }
    }

    fun confirmQuickPay(map: Map<String, String>) {
        launch(2) {
            val data = quickPayRepository.confirmQuickPay(map)
            val m = Model()
            // The type argument is written out here, though the property type would infer the same
            // one.
            m.quickPayConfirmEntity = data?.convertBean<QuickPayConfirmEntity>()
            liveData.value = m
        }
    }

    fun createQuickPaySmsCode(map: Map<String, String>) {
        launch(2) {
            val data = quickPayRepository.createQuickPaySmsCode(map)
            val m = Model()
            // The converted value is not kept, so observers get a Model whose fields are all null.
            data?.convertBean<EmptyBean>()
            liveData.value = m
        }
    }

    fun getSumaPayInfo(map: Map<String, String>) {
        launch(2) {
            val data = quickPayRepository.getSumaPayInfo(map)
            val m = Model()
            m.sumaInfoBean = data?.convertBean()
            liveData.value = m
        }
    }

    /**
     * Holds one optional field per kind of request, and every field stays null except the one set
     * by the method that built this instance.
     */
    class Model : BaseViewModel.BaseModelBean() {
        var isAudit: Boolean? = null
        var auditResult: BankCardAuditResultEntity? = null
        var boundCardListEntity: QuickBoundCardEntity? = null
        var bindQuickCardResult: QuickBoundCardEntity.FastCardEntity? = null
        var bindCardResultEntity: QuickBoundConfirmResultEntity? = null
        var oneKeyBindBankCardResultEntity: OneKeyBindBankCardResultEntity? = null
        var unBindCardSuccess: Boolean? = null
        var sumaInfoBean: MiniAlipayBean? = null
        var quickPayConfirmEntity: QuickPayConfirmEntity? = null
    }
}
