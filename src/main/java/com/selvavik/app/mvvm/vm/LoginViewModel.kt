/*
 * Runs the login-screen network calls and reports each result through one shared LiveData. Every
 * public method launches a coroutine with `launch`, calls the lazily created `LoginRepository`,
 * and turns the response into a bean or a Boolean with `convertBean` or `code200`. It then wraps
 * that value in a new `LoginUiModel` and assigns it to `liveData`. Observers see only the latest
 * model, so a second request can replace the first one's result before it is read.
 */
package com.selvavik.app.mvvm.vm

import androidx.lifecycle.MutableLiveData
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.selvavik.app.base.BaseAppViewModel
import com.selvavik.app.base.BaseViewModel
import com.selvavik.app.entity.AreaListBean
import com.selvavik.app.entity.ErrorBean
import com.selvavik.app.entity.LoginBean
import com.selvavik.app.entity.VerifyCodeBean
import com.selvavik.app.ext.code200
import com.selvavik.app.ext.convertBean
import com.selvavik.app.ext.launch
import com.selvavik.app.mvvm.repository.LoginRepository

class LoginViewModel: BaseAppViewModel() {
  /**
   * Each emission is a fresh instance with exactly one property filled and the rest null, so
   * observers tell which request finished by checking which property is non-null.
   */
  class LoginUiModel : BaseViewModel.BaseModelBean() {
    var resetPassword: Boolean? = null
    var updateUserInfoSuccess: Boolean? = null
    var completeRegister: Boolean? = null
    var error: ErrorBean? = null
    var logoutAccountSuccess: Boolean? = null
    var userAccountOperationSuccess: Boolean? = null
    var resetPasswordSuccess: Boolean? = null
    var areaListBean: MutableList<AreaListBean>? = null
    var bindWxBean: Boolean? = null
    var verifyCodeBean: VerifyCodeBean? = null
    var loginByAccountPasswordBean: LoginBean? = null
    var loginByQuickBean: LoginBean? = null //手机一键登录
  }

  //登录仓库
  private val loginRepository: LoginRepository by lazy { LoginRepository() }

  //liveData
  val liveData: MutableLiveData<LoginUiModel> by lazy { MutableLiveData<LoginUiModel>() }


  //获取登录验证码
  fun getVerifyCode (
    map: Map<String, String> = HashMap()
  ){
      // `liveData.value` is assigned directly rather than posted, and LiveData accepts that only
      // on the main thread.
      launch(2) {
          loginRepository.getVerifyCode(map).convertBean<VerifyCodeBean>().let {
              LoginUiModel().apply {
                  verifyCodeBean = it
              }.also { uiModel -> liveData.value = uiModel }
          }
      }
  }

  //一键登录token
  fun quickLogin (
    map: Map<String, String>
) {
      launch(2) {
          // The safe call lets a null repository result through, so `loginByQuickBean` can be
          // emitted as null.
          loginRepository.quickLogin(map)?.convertBean<LoginBean>().let {
          LoginUiModel().apply {
            loginByQuickBean = it
          }.also { uiModel -> liveData.value = uiModel }
          // This runs after the model is emitted, whether the login result was null or not.
          JVerificationInterface.dismissLoginAuthActivity(false, null)
      }
      }
  }


  /**
   * 绑定微信
   * @param map Map<String, String>
   * @return Unit
   */
  fun bindWx(map: Map<String, String>) {
    launch(1) {

      // A null repository result skips `code200`, so `bindWxBean` is emitted as null rather than
      // false.
      loginRepository.bindWx(map)?.code200().let {
        LoginUiModel().apply {
          bindWxBean = it
        }.also { uiModel -> liveData.value = uiModel }
      }

    }
  }

  //验证码登录/密码登录
  fun autoLoginRegister (
    map: Map<String, String>,
    errorCallback: ((ErrorBean) -> Unit)? = null
  ) {
      launch(1) {
          // `errorCallback` is forwarded to `convertBean` together with the two extra arguments.
          loginRepository.autoLoginRegister(map).convertBean<LoginBean>(true, null, errorCallback).let {

              // `accountLogin` writes this same property, so observers can't tell the two login
              // paths apart by field.
              LoginUiModel().apply {
                  loginByAccountPasswordBean = it
              }.also { uiModel -> liveData.value = uiModel }
          }
      }
  }

  //登录
  fun accountLogin(
    map: Map<String, String>,
    errorCallback: ((ErrorBean) -> Unit)? = null
  ) {
      launch(1) {
          loginRepository.accountLogin(map).convertBean<LoginBean>(true, null, errorCallback).let {
              LoginUiModel().apply {
                  loginByAccountPasswordBean = it
              }.also { uiModel -> liveData.value = uiModel }
          }
      }
  }


  //查询国家区号
  fun getAreaData (
    map: Map<String, String>
  ) {
    launch(2) {
      // The response is converted straight into a mutable list of area entries.
      loginRepository.getAreaData(map).convertBean<MutableList<AreaListBean>>().let {
        LoginUiModel().apply {
          areaListBean = it
        }.also { uiModel -> liveData.value = uiModel }
      }
    }
  }

  //重置密码 及忘记密码
  fun resetPassword (
    map: Map<String, String>
  ) {
    launch(1) {
      loginRepository.resetPassword(map = map).code200().let {
        LoginUiModel().apply {
          // The result goes into `resetPassword`, not `resetPasswordSuccess`.
          resetPassword = it
        }.also { uiModel -> liveData.value = uiModel }
      }
    }
  }

  //完善信息
  fun completeRegister (
    map: Map<String, String>
  ) {
    launch(1) {
      loginRepository.completeRegister(map = map).code200().let {
        LoginUiModel().apply {
          completeRegister = it
        }.also { uiModel -> liveData.value = uiModel }
      }
    }
  }





  //注销账号
  fun logoutAccount (
    map: Map<String, String>
  ) {
      launch(1) {
          // The result of `userAccountOperation` is reported as `logoutAccountSuccess`, and it is
          // null when the repository returns null.
          loginRepository.userAccountOperation(map)?.code200().let {
              LoginUiModel().apply {
                  logoutAccountSuccess = it
              }.also { uiModel -> liveData.value = uiModel }
          }
      }
  }


}
