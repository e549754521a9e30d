/*
 * Epoxy model that shows one store order's detail card from a GoodsOrderDetailBean: batch payment
 * section, prices, payment way, tracking info and an editable remark. Holder looks up every view
 * once in bindView, then bind fills those views from bean and attaches the click listeners. Remark
 * editing goes out over EventBus: the edit button posts UpdateMarketBtnClickEntity, and the
 * confirm button posts UpdateUserMarketEntity carrying the typed text. Whether the input layout or
 * the edit button shows depends on showUpdateBtn.
 */
package com.selvavik.app.epoxy.view.store

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.selvavik.app.R
import com.selvavik.app.entity.GoodsOrderDetailBean
import com.selvavik.app.entity.UpdateMarketBtnClickEntity
import com.selvavik.app.entity.UpdateUserMarketEntity
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.ui.activity.mine.FenPayActivity
import com.selvavik.app.view.MyEditText
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView
import org.greenrobot.eventbus.EventBus

@EpoxyModelClass(layout = R.layout.item_store_order_detail_info)
abstract class ItemViewStoreOrderDetailInfo : EpoxyModelWithHolder<ItemViewStoreOrderDetailInfo.Holder>(){

    /**
     * DoNotHash leaves bean out of the model's equals and hashCode, so Epoxy's diffing does not
     * count a change to bean alone as a model change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var bean : GoodsOrderDetailBean? = null
    /**
     * Has three states: true shows the remark input, false shows the edit button and clears the
     * input, and null keeps the visibility set by the payment and delivery check.
     */
    @EpoxyAttribute
    var showUpdateBtn : Boolean? = null

    override fun bind(holder: Holder) {
        super.bind(holder)

        // For batch orders (is_batch 1) the batch section is shown and the total shows
        // balance_money. The pay button appears only when batch_state is also 1.
        if(bean!=null && bean?.is_batch == 1){
            holder.llBatch.visible()
            holder.order_total_price.text = bean?.balance_money

            if(bean?.batch_state == 1){
                holder.toPay.visible()
            }

        }

        // The listener reads bean when tapped, not when bound, and passes its soid to
        // FenPayActivity under the "soid" key, started from the current top activity.
        holder.toPay.singleClickListener {
            val intent  = Intent(ActivityUtils.getTopActivity(),FenPayActivity::class.java)
            intent.putExtra("soid",bean?.soid)
            ActivityUtils.startActivity(intent)
        }

        holder.toBill.singleClickListener {
            ToastUtils.showShort("startLogActivity")
        }



        // Both fields are compared as strings: payment "1" with delivery "0" shows the edit
        // button, and any other pair hides it.
        if(bean?.payment =="1" && bean?.delivery =="0"){
            holder.update_market_btn?.visible()
        }else{
            holder.update_market_btn?.gone()
        }

        //显示修改按钮点击后跳到输入界面
        if(showUpdateBtn == true){
            holder.market_layout?.visible()
            holder.update_market_btn?.gone()
        }else if(showUpdateBtn == false){
            holder.market_layout?.gone()
            holder.update_market_btn?.visible()
            // Leaving edit mode empties the input, so it opens blank the next time.
            holder.mark_content?.setText("")
        }
        holder.update_market_btn?.singleClickListener {
            val entity = UpdateMarketBtnClickEntity()
            EventBus.getDefault().post(entity)
        }



        // toString() on a null bean or field gives the text "null", so these views are always set
        // to some text.
        holder.order_batch?.text = bean?.batch_amount.toString()
        holder.order_mark?.text = bean?.remark.toString()
        holder.order_no.text = bean?.soid.toString()
        holder.order_time.text = bean?.createtime.toString()

        holder.order_payway.text = bean?.paywayStr.toString()
        holder.order_price.text = bean?.good_money.toString()
        holder.order_freight.text = bean?.shipping_money.toString()
        // Batch orders keep the balance_money value set above; other orders show total_money.
        if(bean?.is_batch != 1){
            holder.order_total_price.text = bean?.total_money.toString()
        }

        // Tracking rows show only when express_num is non-empty and delivery parses to an int
        // above 0. For example, delivery "2" shows them, while "0" or an unparsable value (treated
        // as 0) hides them.
        if(!TextUtils.isEmpty(bean?.express_num)){
            if((bean?.delivery?.toIntOrNull() ?: 0) > 0){
                holder.tracking_layout.visible()
                holder.trackingName_layout.visible()

                holder.tracking_number.text = bean?.express_num.toString()
                holder.tracking_name.text = bean?.express_name.toString()
            }else{
                holder.tracking_layout.gone()
                holder.trackingName_layout.gone()
            }
        }else{
            holder.tracking_layout.gone()
            holder.trackingName_layout.gone()
        }

        // Checks express_num again at tap time, copies it to the clipboard and shows a short
        // confirmation message.
        holder.tracking_layout.setOnClickListener {
            if(!TextUtils.isEmpty(bean?.express_num)) {
                ClipboardUtils.copyText(bean?.express_num)
                holder.showShortMsg("已复制")
            }
        }

        // Blank input, or input of only spaces, is rejected with a prompt. The check uses the
        // trimmed text, but the untrimmed text is posted, so "  note " is sent with its spaces.
        holder.enter_update_market?.singleClickListener {
            val marketContent = holder.mark_content.text.toString()
            val content = marketContent.trim()
            if (TextUtils.isEmpty(content)) {
                holder.showShortMsg("请输入要修改的备注")
                return@singleClickListener
            }
            val entity = UpdateUserMarketEntity()
            entity.marketContent = marketContent
            EventBus.getDefault().post(entity)
        }
    }

    /**
     * The lateinit fields are set only in bindView, which Epoxy calls before bind reads them.
     */
    class Holder : EpoxyHolder(){

        lateinit var toBill: MyTextView
        lateinit var toPay: MyTextView
        lateinit var llBatch: MyLinearLayout
        lateinit var order_batch: MyTextView
        lateinit var order_no: MyTextView
        lateinit var order_time: MyTextView
        lateinit var order_payway: MyTextView
        lateinit var order_price: MyTextView
        lateinit var order_freight: MyTextView
        lateinit var order_total_price: MyTextView
        lateinit var tracking_layout: View
        lateinit var trackingName_layout: View
        lateinit var tracking_number: MyTextView
        lateinit var tracking_name: MyTextView
        lateinit var order_mark: MyTextView
        lateinit var mark_content: MyEditText
        lateinit var enter_update_market: MyTextView
        lateinit var market_layout : View
        lateinit var update_market_btn : MyTextView


        /**
         * Each id looked up here must exist in item_store_order_detail_info for the matching field
         * to be set.
         */
        override fun bindView(itemView: View) {
            toBill = itemView.findViewById(R.id.toBill)
            toPay = itemView.findViewById(R.id.toPay)
            llBatch = itemView.findViewById(R.id.llBatch)
            order_batch = itemView.findViewById(R.id.order_batch)
            order_no = itemView.findViewById(R.id.order_no)
            order_time = itemView.findViewById(R.id.order_time)
            order_payway = itemView.findViewById(R.id.order_payway)
            order_price = itemView.findViewById(R.id.order_price)
            order_freight = itemView.findViewById(R.id.order_freight)
            order_total_price = itemView.findViewById(R.id.order_total_price)
            tracking_layout = itemView.findViewById(R.id.tracking_layout)
            trackingName_layout = itemView.findViewById(R.id.trackingName_layout)
            tracking_number = itemView.findViewById(R.id.tracking_number)
            tracking_name = itemView.findViewById(R.id.tracking_name)
            order_mark = itemView.findViewById(R.id.order_mark)
            mark_content = itemView.findViewById(R.id.mark_content)
            enter_update_market = itemView.findViewById(R.id.enter_update_market)
            market_layout = itemView.findViewById(R.id.market_layout)
            update_market_btn = itemView.findViewById(R.id.update_market_btn)
        }
    }

}
