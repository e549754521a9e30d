/*
 * Shows one goods order's details and lets the user pay for it or delete it. The order id comes
 * from the launching intent. Each onResume stores this screen's tag as the app's payPageSign and
 * asks the view model for the detail. Replies arrive on one live data stream, and initObserver
 * handles each non-null field of the UI model in turn. The loaded detail is kept in bean for the
 * epoxy controller and the buttons, while payment runs through a lazily made PayDialog whose
 * replies are passed back to it. EventBus events on the main thread report payment success, a
 * chosen address and note edits.
 */
package com.selvavik.app.ui.activity.mine

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.dialog.CommonDialog
import com.selvavik.app.dialog.OrderDetailDialog
import com.selvavik.app.dialog.PayDialog
import com.selvavik.app.entity.CreateMasterOrderBean
import com.selvavik.app.entity.GoodsOrderDetailBean
import com.selvavik.app.entity.ItemBean
import com.selvavik.app.entity.PaySuccess
import com.selvavik.app.entity.PaypalPayBean
import com.selvavik.app.entity.StoreAddressListBean
import com.selvavik.app.entity.UpdateMarketBtnClickEntity
import com.selvavik.app.entity.UpdateUserMarketEntity
import com.selvavik.app.epoxy.controller.GoodsOrderDetailController
import com.selvavik.app.ext.getG_WEBVIEW_PAY_URL
import com.selvavik.app.ext.hideLoading2
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.setG_BALANCE
import com.selvavik.app.ext.showLoading2
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.startModel1Activity
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.MasterViewModel
import com.selvavik.app.view.MyEpoxyRecyclerView
import com.selvavik.app.view.MyTextView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal

class GoodsOrderDetailActivity : BaseVmActivity<MasterViewModel>() {
  
  /**
   * Created on first use. Each payment path reaches it through safe calls, so a null instance
   * makes those paths do nothing.
   */
  private val payDialog: PayDialog? by lazy {
    PayDialog.getInstance(
      this
    )
  }
  
  val controller by lazy {
    GoodsOrderDetailController()
  }
  /**
   * Latest order detail from the view model. It stays null until the first reply, and the pay
   * callback checks for that before paying.
   */
  var bean: GoodsOrderDetailBean? = null
  /**
   * Order id from the intent extra KEY. It is sent as id when loading the detail and as oid when
   * changing the address or note.
   */
  var oid = ""
  /**
   * Set from the BOOL extra. When true, the pay button is clicked once automatically after the
   * first detail that allows paying. It is then cleared so later refreshes don't reopen the
   * dialog.
   */
  var fromClickPay = false
  override fun createVm(): MasterViewModel = MasterViewModel()
  
  override fun getLayoutId(): Int = R.layout.activity_goods_order_detail
  
  override fun needUseSoftInput(): Boolean = true
  
  
  override fun fetchData() {
    
  }
  
  override fun openEventBus(): Boolean = true
  
  private fun getPayMsg(resultVo: CreateMasterOrderBean) {
    try {
      val map = HashMap<String, String>()
      map["order_no"] = resultVo.doid ?: ""
      // The dialog's price is read back as a BigDecimal, with 0 when none is set.
      val p = (payDialog?.getFormerPayPrice()?.toString() ?: "0").toBigDecimal()
      map["channel"] = payDialog?.getChannel() ?: ""
      map["type"] = "SP"
      // fast_pay also sends the quick-pay token saved in the dialog.
      if (map["channel"] == "fast_pay") {
        map["token_no"] = payDialog?.quickPayTokenNo() ?: ""
      }
      
      // This case is tested first and returns early. It sends the price unscaled (12.5 stays 12.5)
      // and sets no PaypalPayBean.
      if (getG_WEBVIEW_PAY_URL().contains("ada_wx_lite") && payDialog?.isWeChatMiniAvailable() == true) {
        map["amount"] = p.multiply(BigDecimal.valueOf(1)).toString()
        map["channel"] = "ada_wx_lite"
        vm?.getPayMsg(map)
        return
      }
      // Only the channel changes here; the amount is still scaled below. The reply is later sent
      // to goWeixin under the same test.
      if (getG_WEBVIEW_PAY_URL().contains("xunhupay_wechat") && payDialog?.isWeChatMiniAvailable() == true) {
        map["channel"] = "wx_app"
      }
      // Multiplying a BigDecimal keeps the price's scale, so 12.5 becomes 1250.0. The same string
      // goes into the PaypalPayBean.
      map["amount"] = p.multiply(BigDecimal.valueOf(100)).toString()
      payDialog?.setPaypalPayBean(PaypalPayBean(resultVo.doid ?: "", "SP", map["amount"] ?: ""))
      vm?.getPayMsg(map)
    } catch (e: Exception) {
    
    }
  }
  
  fun initViews() {
    oid = intent.getStringExtra("KEY") ?: ""
    fromClickPay = intent.getBooleanExtra("BOOL", false)
    findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).setControllerAndBuildModels(controller)
    val refreshLayout = findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
    showViewLoadSir(refreshLayout)
    
    // Controller click callback. The first argument picks the action and the second carries its
    // data.
    controller.myBlock = { i, any ->
      when (i) {
        0 -> {
          if (bean != null && any != null && any is String) {
          
          }
        }
        2 -> {
          // A goods row opens its page with the order's soid and the row's sid and solid.
          if (any is GoodsOrderDetailBean.GoodsOrderDetailGoodsItemBean) {
            startModel1Activity(
              this,
              bean?.soid ?: "",
              any.sid,
              any.solid
            )
          }
        }
        1 -> {
          val b = any as GoodsOrderDetailBean
          // Each path is labelled by its last segment, so a/b/c.mp4 becomes c.mp4 with its list
          // index. A null list gives no items.
          val list = b.video_path?.mapIndexed { index, s ->
            if (s.contains("/")) ItemBean(
              s.split("/").last(), index
            )
              else ItemBean(s, index)
          } ?: listOf<ItemBean>()
          val d = OrderDetailDialog.getInstance(this)
          d?.show()
          d?.setItems(
            list.toMutableList()
          ) a@{ position, item ->
            // positions from 100 up copy the link instead of playing it
            if (position >= 100) {
              // Position 102, for example, copies video_path entry 2.
              ClipboardUtils.copyText(b.video_path!![position - 100])
              showShortMsg("复制成功")
              return@a
            }
            startActivity(
              Intent(
                this,
                MyUrlPlayerActivity::class.java
              ).apply {
                putExtra("KEY", b.video_path!![position])
              }
            )
          }
        }
        else -> {
        
        }
      }
    }
  
    
    findViewById<MyTextView>(R.id.pay_order)?.singleClickListener {
      // Orders with is_batch 1 are paid on FenPayActivity, keyed by soid, instead of in the
      // dialog.
      if (bean?.is_batch == 1) {
        startActivity(Intent(this, FenPayActivity::class.java).apply {
          putExtra("soid", bean?.soid)
        })
        return@singleClickListener
      }
      payDialog?.show()
      payDialog?.let { it.setPrice(bean?.amount?.toString()) }
    }
    payDialog?.setCallback {
      if (bean == null) {
        showShortMsg("未获取到支付信息！")
        return@setCallback
      }
      // Balance payment sends the order's oid as doid. Success comes back as paySuccessBean.
      if (payDialog?.payByBalance() == true) {
        var map = HashMap<String, String>()
        map["doid"] = bean?.oid ?: ""
        map["type"] = "SP"
        vm?.payBalance(map)
      } else {
        // Other channels copy amount, balance and oid into a CreateMasterOrderBean so getPayMsg
        // can read the order number from doid.
        val resultVo = CreateMasterOrderBean()
        
        resultVo.amount = bean?.amount?.toString()
        resultVo.balance = bean?.balance
        resultVo.doid = bean?.oid
        resultVo.sbmid = ""
        
        getPayMsg(resultVo)
      }
    }
    // The result of the quick-pay check arrives as quickPayResult, which closes the dialog.
    payDialog?.setQuickPayCheckListener {
      showLoading2()
      vm?.getQuickPayResult(it)
    }
    findViewById<MyTextView>(R.id.delete_order)?.singleClickListener {
      CommonDialog.getInstance().apply {
        showInActivity(this@GoodsOrderDetailActivity)
        
        title("确定删除订单吗？")
        
        enterText("确定")
        
        cancelText("取消")
        
        setOnClick {
          // Only choice 0 deletes. Success arrives as deleteGoodsOrderStatus, which finishes the
          // screen.
          if (it == 0) {
            val map = HashMap<String, String>()
            map["soid"] = bean?.soid ?: ""
            vm?.deleteGoodsOrder(map)
          }
        }
      }
    }
  }
  
  override fun initObserver() {
    super.initObserver()
    vm?.liveData?.observe(
      this,
      Observer<MasterViewModel.MasterUiModel> {
        it.payResultDataHpj?.let {
          hideLoading2()
          payDialog?.payHpj(it.url!!)
        }
        it.goodsOrderDetailBean?.let {
          hideViewLoadSir { }
          bean = it
          // The order's balance is stored app-wide (0 when missing) before the list is rebuilt.
          setG_BALANCE(bean?.balance ?: "0")
          controller.setData(it)
          // When both flags are 0 the whole bottom bar is hidden. Otherwise each button follows
          // its own flag.
          if (it.isShowDelete == "0" && it.isShowPay == "0") {
            findViewById<ConstraintLayout>(R.id.bottom_layout)?.gone()
          } else {
            findViewById<ConstraintLayout>(R.id.bottom_layout)?.visible()
            if (it.isShowPay == "1") {
              findViewById<MyTextView>(R.id.pay_order)?.visible()
              if (fromClickPay) {
                fromClickPay = false
                findViewById<MyTextView>(R.id.pay_order)?.performClick()
              }
            } else {
              findViewById<MyTextView>(R.id.pay_order)?.gone()
            }
            
            if (it.isShowDelete == "1") {
              findViewById<MyTextView>(R.id.delete_order)?.visible()
            } else {
              findViewById<MyTextView>(R.id.delete_order)?.gone()
            }
          }
        }
        it.payResultDataVoNew?.let {
          hideLoading2()
          try {
            payDialog?.payNew(it)
          } catch (e: Exception) {
            showShortMsg("支付失败")
          }
        }
        it.payResultDataVo?.let {
          hideLoading2()
          try {
            // The same URL and mini-program test as in getPayMsg chooses goWeixin over the plain
            // pay flow.
            if (getG_WEBVIEW_PAY_URL().contains("xunhupay_wechat") && payDialog?.isWeChatMiniAvailable() == true) {
              payDialog?.goWeixin(it)
            } else {
              payDialog?.pay(it)
            }
          } catch (e: Exception) {
            showShortMsg("支付失败")
          }
        }
        it.paySuccessBean?.let {
          hideLoading2()
          // Only a true result counts. It is reported as a payment with platform YE.
          if (it) {
            paySuccess(PaySuccess().apply {
              platform = "YE"
            })
          }
        }
        if (it.deleteGoodsOrderStatus == true) {
          showShortMsg("删除订单成功！")
          ActivityUtils.finishActivity(this)
        }
        // An address or note change reloads the detail so the list shows the new value.
        if (it.updateAddressStatus == true) {
          showShortMsg("修改成功！")
          refreshData()
        }
        it.fastPayResultDataVo?.let {
          hideLoading2()
          payDialog?.fastPay(it)
        }
        it.quickPayResult?.let {
          hideLoading2()
          payDialog?.dismiss()
          if (it) {
            paySuccess(null)
          }
        }
      }
    )
  }
  
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun paySuccess(event: PaySuccess?) {
    if (!ActivityUtils.isActivityAlive(this)) return
    // Success is ignored unless payPageSign holds this screen's tag, which onResume sets. An event
    // sent while another page holds the tag does nothing here.
    if (appInstance()?.payPageSign != "PAY_GOODS_ORDER_DETAIL") return
    showShortMsg("支付成功", this) {
    
    }
    refreshData()
    payDialog?.dismiss()
  }
  
  override fun onCreateV(savedInstanceState: Bundle?) {
    initViews()
  }
  
  override fun onResume() {
    super.onResume()
    // Each return to the screen reloads the order, so a payment made on another screen shows up
    // here.
    appInstance()?.payPageSign = "PAY_GOODS_ORDER_DETAIL"
    refreshData()
  }
  
  private fun refreshData() {
    var map = HashMap<String, String>()
    map["id"] = oid
    vm?.getGoodsOrderDetail(map)
  }
  
  override fun initToolbar() {
    super.initToolbar()
    sTitle("订单详情")
  }
  
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun selectAddress(b: StoreAddressListBean.StoreAddressItemBean?) {
    if (!ActivityUtils.isActivityAlive(this)) return
    if (b == null) return
    var map = HashMap<String, String>()
    map["oid"] = oid
    // act 1 sends the chosen address id as data. The note change below uses act 2 on the same
    // call.
    map["act"] = "1"
    map["data"] = b.said ?: ""
    vm?.updateGoodsAddress(map)
  }
  
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun getMarketContentFun(b: UpdateUserMarketEntity?) {
    if (b == null) return
    var marketContent = b.marketContent
    if (TextUtils.isEmpty(marketContent)) {
      showShortMsg("请输入要修改的备注")
      return
    }
    // Hides the note's edit button before sending; updateMarketBtnClick shows it again.
    controller.showUpdateMarketBtn = false
    controller.requestModelBuild()
    var map = HashMap<String, String>()
    map["oid"] = oid
    map["act"] = "2"
    map["data"] = marketContent ?: ""
    vm?.updateGoodsAddress(map)
  }
  
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun updateMarketBtnClick(b: UpdateMarketBtnClickEntity) {
    controller.showUpdateMarketBtn = true
    controller.requestModelBuild()
  }
}
