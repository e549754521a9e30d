package com.selvavik.app.mvvm.vm

import com.selvavik.app.base.BaseAppViewModel
import com.selvavik.app.entity.BuyCreditBean
import com.selvavik.app.entity.BuyCreditSuccessBean
import com.selvavik.app.entity.EmptyBean
import com.selvavik.app.entity.MasterSetBean
import com.selvavik.app.entity.ShareUserResBean
import com.selvavik.app.entity.UserShareBean
import com.selvavik.app.ext.code200
import com.selvavik.app.ext.convertBean
import com.selvavik.app.ext.launch

// Network calls that load alert, top-up, profile, master-set, credit, cancellation,
// reseller and share data, each pushing its result into the live data as a MineUiModel.
// Members used here, declared elsewhere in the class:
//   val mineRepository: MineRepository
//   val liveData: MutableLiveData<MineUiModel>
//   class MineUiModel : BaseViewModel.BaseModelBean
//   var editUserBean: EmptyBean?
//   var cancelUserBean: Boolean?
//   var alertBean: EmptyBean?
//   var editUserSuccess: Boolean?
//   var userShareBean: UserShareBean?
//   var masterSetBean: MasterSetBean?
//   var shareUserResBean: ShareUserResBean?
//   var buyCreditBean: BuyCreditBean?
//   var buyCreditSuccessBean: BuyCreditSuccessBean?
class MineViewModel : BaseAppViewModel() {

    fun getAlertInfo(map: Map<String, String> = HashMap()) = launch(loadingType = 2) {
        convertBean<EmptyBean>(mineRepository.getAlertInfo(map)).apply {
            // A fresh MineUiModel is posted for every call with only one field set, so observers
            // must check which field is non-null to tell which request finished.
            liveData.value = MineUiModel().also { it.alertBean = this }
        }
    }
    fun getTopUpDetail(map: Map<String, String> = HashMap()) = launch(loadingType = 2) {
        // This fills the same buyCreditBean field as buyCreditList, so an observer cannot tell
        // which of the two calls produced the value.
        convertBean<BuyCreditBean>(mineRepository.getTopUpDetail(map)).apply {
            liveData.value = MineUiModel().also { it.buyCreditBean = this }
        }
    }

    fun editUserInfo(map: Map<String, String> = HashMap()) = launch(loadingType = 1){
        convertBean<EmptyBean>(mineRepository.editUserInfo(map)).apply {
            liveData.value = MineUiModel().also { it.editUserBean = this }
        }
    }
    fun getMasterSet(map: Map<String, String> = HashMap()) = launch(loadingType = 2){
        // Unlike the other loaders, this passes false as the second argument to convertBean.
        convertBean<MasterSetBean>(mineRepository.getMasterSet(map), false).apply {
            liveData.value = MineUiModel().also { it.masterSetBean = this }
        }
    }
    fun buyCreditList(map: Map<String, String> = HashMap()) = launch(loadingType = 2){
        convertBean<BuyCreditBean>(mineRepository.buyCreditList(map)).apply {
            liveData.value = MineUiModel().also { it.buyCreditBean = this }
        }
    }
    fun buyCredit(map: Map<String, String> = HashMap()) = launch(loadingType = 1){
        convertBean<BuyCreditSuccessBean>(mineRepository.buyCredit(map)).apply {
            liveData.value = MineUiModel().also { it.buyCreditSuccessBean = this }
        }
    }
    fun postMasterSet(map: Map<String, String> = HashMap()) = launch(loadingType = 1){
        // Only the code200 result of the response is kept; its body is dropped.
        val bean = mineRepository.postMasterSet(map)
        // This reuses editUserSuccess, the same field a profile-edit success flag would use, so
        // observers read a master-set save there too.
        liveData.value = MineUiModel().also { it.editUserSuccess = bean.code200() }
    }
    fun cancelAccount(map: Map<String, String> = HashMap()) = launch(loadingType = 1){
        // Inside apply, this is the Boolean from code200(), not a bean, so cancelUserBean holds a
        // success flag.
        mineRepository.cancelAccount(map).code200().apply {
            liveData.value = MineUiModel().also { it.cancelUserBean = this }
        }
    }
    fun getResellerUser(map: Map<String, String> = HashMap()) = launch(loadingType = 2){
        convertBean<ShareUserResBean>(mineRepository.getResellerUser(map)).apply {
            liveData.value = MineUiModel().also { it.shareUserResBean = this } }

    }
    fun getUserShareData(map: Map<String, String> = HashMap()) = launch(loadingType = 1){
        convertBean<UserShareBean>(mineRepository.getUserShareData(map)).apply {
            liveData.value = MineUiModel().also { it.userShareBean = this } }
    }
}
