/*
 * Wraps the app's server calls for masters, mall orders, delivery addresses, rewards and payments
 * as suspend functions. Each function sends one apiService request inside safeApiCall, which comes
 * from BaseRepository. Most functions take a String-to-String parameter map: some convert it with
 * toReqBody() before sending, and others pass the map unchanged. The class holds no fields, so no
 * call depends on an earlier one having run. Every result is typed as a nullable BaseBean of the
 * endpoint's entity, so callers must handle null.
 */
package com.selvavik.app.mvvm.repository

import com.selvavik.app.bean.BaseBean
import com.selvavik.app.entity.BatchPayInfo
import com.selvavik.app.entity.BookListBean
import com.selvavik.app.entity.ConfirmMasterOrderBean
import com.selvavik.app.entity.CreateMasterOrderBean
import com.selvavik.app.entity.CreateOrderVo
import com.selvavik.app.entity.EWMasterItemBean
import com.selvavik.app.entity.EmptyBean
import com.selvavik.app.entity.EvaluateListBean
import com.selvavik.app.entity.FastPayOrderInfoBean
import com.selvavik.app.entity.FindMasterBean
import com.selvavik.app.entity.GoodsOrderDetailBean
import com.selvavik.app.entity.HideCommentOrderBean
import com.selvavik.app.entity.MasterAppreciatedBean
import com.selvavik.app.entity.MasterInfoBean
import com.selvavik.app.entity.MasterRewardData
import com.selvavik.app.entity.MaterListBean
import com.selvavik.app.entity.PayResultDataVo
import com.selvavik.app.entity.ReviewListBean
import com.selvavik.app.entity.StoreAddressListBean
import com.selvavik.app.entity.StoreEnterOrderResultBean
import com.selvavik.app.entity.TopicListBean
import com.selvavik.app.ext.apiService
import com.selvavik.app.ext.toReqBody

/**
 * Gets safeApiCall from BaseRepository and declares no state of its own, so each function's
 * behaviour depends only on its arguments and the service.
 */
class MasterRepository : BaseRepository() {

    //余额支付付款
    suspend fun payBalance(map: Map<String, String>): BaseBean<EmptyBean>? = safeApiCall {
        // toReqBody() turns the map into a request body before the call, so the entries travel as
        // the body and not as a map argument. Every function below that calls toReqBody works the
        // same way.
        apiService.payBalance(map.toReqBody())
    }

    //删除商城订单
    suspend fun deleteGoodsOrder(map: Map<String, String>): BaseBean<EmptyBean>? = safeApiCall {
        apiService.deleteGoodsOrder(map.toReqBody())
    }

    //获取商城订单详情
    suspend fun getGoodsOrderDetail(map: Map<String, String>): BaseBean<GoodsOrderDetailBean>? = safeApiCall {
        // The map goes to the service as-is, without toReqBody. How its entries reach the server
        // is decided by how apiService binds a map parameter.
        apiService.getGoodsOrderDetail(map)
    }

    //更新商城订单收货地址
    suspend fun updateGoodsAddress(map: Map<String, String>): BaseBean<EmptyBean>? = safeApiCall {
        apiService.updateGoodsAddress(map.toReqBody())
    }

    //获取收货地址列表
    suspend fun getAddressList(map: Map<String, String>): BaseBean<StoreAddressListBean>? = safeApiCall {
        apiService.getAddressList(map)
    }

    //获取收货地址详情
    suspend fun getAddressDetail(map: Map<String, String>): BaseBean<StoreAddressListBean.StoreAddressItemBean>? = safeApiCall {
        apiService.getAddressDetail(map)
    }

    //新增收货地址
    suspend fun addAddress(map: Map<String, String>): BaseBean<EmptyBean>? = safeApiCall {
        apiService.addAddress(map.toReqBody())
    }

    //批量支付信息
    suspend fun batchPayInfo(map: Map<String, String>): BaseBean<BatchPayInfo>? = safeApiCall {
        apiService.batchPayInfo(map.toReqBody())
    }

    //支付
    suspend fun batchPayOrder(map: Map<String, String>): BaseBean<StoreEnterOrderResultBean>? = safeApiCall {
        apiService.batchPayOrder(map.toReqBody())
    }

    //追回订单悬赏
    suspend fun getReplacementOrderData(map: Map<String, String>): BaseBean<MasterRewardData>? = safeApiCall {
        apiService.getReplacementOrderData(map)
    }

    //追回订单 发送消息回复大师
    suspend fun postUrgeReply(map: Map<String, String>): BaseBean<EmptyBean>? = safeApiCall {
        apiService.postUrgeReply(map.toReqBody())
    }

    //创建删贴订单
    suspend fun createOrderOfDeletePosts(map: Map<String, String>): BaseBean<HideCommentOrderBean>? = safeApiCall {
        apiService.createOrderOfDeletePosts(map.toReqBody())
    }

    //获取大师列表
    suspend fun getMasterList(map: Map<String, String>): BaseBean<MaterListBean>? = safeApiCall {
        apiService.getMasterList(map)
    }

    //获取觅大师类型列表
    suspend fun getProductList(): BaseBean<FindMasterBean>? = safeApiCall {
        // This is the only function with no parameters, so no caller input can change the request.
        apiService.getProductList()
    }

    //获取相似大师列表
    suspend fun getSimilarMasterList(map: Map<String, String>): BaseBean<MutableList<EWMasterItemBean>>? = safeApiCall {
        // The data is a bare MutableList of EWMasterItemBean, not a list wrapper bean like
        // MaterListBean. Callers read the items straight from BaseBean's data.
        apiService.getSimilarMasterList(map)
    }

      //获取首页大师列表
    suspend fun getHomeMasterList(map: Map<String, String>): BaseBean<MaterListBean>? = safeApiCall {
          // The "dpid" entry picks the endpoint: a missing key or an empty string goes to
          // getHomeMasterList, and any other value goes to getMasterListDataWithDpid. For example,
          // mapOf("dpid" to "") and a map without dpid both use the home list, while mapOf("dpid"
          // to "12") uses the dpid variant. The whole map, including dpid, is forwarded either
          // way, and both branches return MaterListBean.
          if (map["dpid"].isNullOrEmpty()) apiService.getHomeMasterList(map)
          else apiService.getMasterListDataWithDpid(map)
    }


    //关注大师
    suspend fun postFans(map: Map<String, String>): BaseBean<EmptyBean>? = safeApiCall {
        apiService.postFans(map.toReqBody())
    }

    //大师详情
    suspend fun getMasterDetails(map: Map<String, String>): BaseBean<MasterInfoBean>? = safeApiCall {
        apiService.getMasterDetails(map)
    }

    //大师赞赏详情
    suspend fun getAppreciatesDetail(map: Map<String, String>): BaseBean<MasterAppreciatedBean>? = safeApiCall {
        apiService.getAppreciatesDetail(map)
    }

    //创建大师赞赏订单
    suspend fun postAppreciatesCreateOrder(map: Map<String, String>): BaseBean<CreateOrderVo>? = safeApiCall {
        apiService.postAppreciatesCreateOrder(map.toReqBody())
    }

    //大师评价列表
    suspend fun getMasterEvaluateList(map: Map<String, String>): BaseBean<EvaluateListBean>? = safeApiCall {
        apiService.getMasterEvaluateList(map)
    }

    //订单评价列表
    suspend fun getOrderReview(map: Map<String, String>): BaseBean<EvaluateListBean>? = safeApiCall {
        apiService.getOrderReview(map)
    }

    //大师作品列表
    suspend fun getMasterBookList(map: Map<String, String>): BaseBean<BookListBean>? = safeApiCall {
        apiService.getMasterBookList(map)
    }

    //网友讨论列表
    suspend fun getMasterTopicReply(map: Map<String, String>): BaseBean<TopicListBean>? = safeApiCall {
        apiService.getMasterTopicReply(map)
    }

    //大师问答
    suspend fun getMasterQuestions(map: Map<String, String>): BaseBean<ReviewListBean>? = safeApiCall {
        apiService.getMasterQuestions(map)
    }

    //关注大师
    suspend fun attentionMaster(map: Map<String, String>): BaseBean<EmptyBean>? = safeApiCall {
        // This has the same comment as postFans but calls a separate service method,
        // attentionMaster. Changing one of the two does not affect the other.
        apiService.attentionMaster(map.toReqBody())
    }

    //确认大师知识付费
    suspend fun confirmMasterOrder(map: Map<String, String>): BaseBean<ConfirmMasterOrderBean>? = safeApiCall {
        apiService.confirmMasterOrder(map.toReqBody())
    }

    //快捷支付订单生成
    suspend fun createQuickPayOrder(map: Map<String, String>): BaseBean<FastPayOrderInfoBean>? = safeApiCall {
        apiService.createQuickPayOrder(map.toReqBody())
    }

    //快捷支付
    suspend fun hupiPay(map: Map<String, String>): BaseBean<PayResultDataVo>? = safeApiCall {
        // Sends the converted map to the hupiPay endpoint. Its result type, PayResultDataVo, is
        // the same one getPayMsg returns, so one handler can read both.
        apiService.hupiPay(map.toReqBody())
    }

    //大师通用订单创建
    suspend fun createMasterOrder(map: Map<String, String>): BaseBean<CreateMasterOrderBean>? = safeApiCall {
        apiService.createMasterOrder(map.toReqBody())
    }

    //获取支付信息
    suspend fun getPayMsg(map: Map<String, String>): BaseBean<PayResultDataVo>? = safeApiCall {
        apiService.getPayMsg(map.toReqBody())
    }

    //大师偏好参数
    suspend fun getMasterLabels(map: Map<String, String>): BaseBean<MutableList<String>>? = safeApiCall {
        // The data is a plain list of strings in BaseBean, with no entity wrapper.
        apiService.getMasterLabels(map)
    }

    //支付结果查询
    suspend fun getQuickPayResult(paymentId: String): BaseBean<EmptyBean>? = safeApiCall {
        // This is the only function that takes a single paymentId string instead of a map, so no
        // toReqBody conversion happens here. The data is typed as EmptyBean, so any result must be
        // read from BaseBean itself.
        apiService.getQuickPayResult(paymentId)
    }
}
