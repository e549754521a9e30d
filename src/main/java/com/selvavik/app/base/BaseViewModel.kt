/*
 * Base AndroidViewModel on the app context whose lazily created complete LiveData carries
 * CommonBean events telling hosts when a request starts or ends and which loading UI it uses.
 */
package com.selvavik.app.base

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.Utils

open class  BaseViewModel :  AndroidViewModel(Utils.getApp()){
    open class BaseModelBean {
        var showLoading = true//请求时显示loading
        var cancelable = true//返回键取消请求
    }

    val complete: MutableLiveData<CommonBean> by lazy {
        MutableLiveData<CommonBean>()
    }
    /**
     * Hosts treat loadingType 0 as the LoadSir page and 1 as the loading dialog.
     */
    data class CommonBean(
            val loadingType: Int = 1,//0.空布局 1.加载中
            val complete: Boolean = false,//加载判断条件
            val showLoading: Boolean? = true,//加载时是否显示loading
            val serverErrCode: String? = "",//errCode
            val serverErrMessage: String? = null//descri
    ){}
}
