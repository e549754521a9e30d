/*
 * Loads and submits order data through ModelRepository and posts each outcome as a fresh Model on
 * one LiveData. A load sets only orderInfoBean and a submit sets only submitSuccess, so the other
 * field stays null in that Model.
 */
package com.selvavik.app.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.selvavik.app.base.BaseAppViewModel
import com.selvavik.app.base.BaseViewModel
import com.selvavik.app.entity.OrderInfoBean
import com.selvavik.app.ext.code200
import com.selvavik.app.ext.convertBean
import com.selvavik.app.ext.launch
import com.selvavik.app.mvvm.repository.ModelRepository
import java.util.HashMap

class ModelViewModel : BaseAppViewModel() {

    /**
     * Created the first time either request method runs.
     */
    private val repository by lazy { ModelRepository() }

    class Model : BaseViewModel.BaseModelBean() {
        var submitSuccess: Boolean? = null
        var orderInfoBean: OrderInfoBean? = null
    }

    val liveData: MutableLiveData<Model> by lazy {
        MutableLiveData<Model>()
    }

    fun getOrderDataInfo(map: HashMap<String, String>) {
        launch(2) {
            // This is also null when the repository returns null, so observers then receive a
            // Model with orderInfoBean null.
            val result = repository.getOrderDataInfo(map)?.convertBean<OrderInfoBean>()
            val model = Model()
            model.orderInfoBean = result
            liveData.value = model
        }
    }

    fun postOrderDataInfo(map: HashMap<String, String>) {
        launch(1) {
            // submitSuccess becomes null, not false, when the repository returns null.
            val result = repository.postOrderDataInfo(map)?.code200()
            val model = Model()
            model.submitSuccess = result
            liveData.value = model
        }
    }
}
