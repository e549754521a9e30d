/*
 * Epoxy model for a sent goods message in chat history. The bind method fills the avatar and
 * timestamp from the ChatHistoryBean. It then reads the bean's content as a string map to show the
 * goods thumbnail, name, price and order count. Tapping the bubble sends the goods URL to the
 * click callback. The Holder must look up its views in bindView before bind can use them.
 */
package com.lorraro.providence.epoxy.view.message.history

import android.text.TextUtils
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.gson.internal.LinkedTreeMap
import com.selvavik.app.R
import com.selvavik.app.entity.ChatHistoryBean
import com.selvavik.app.epoxy.view.message.history.EaseHolder
import com.selvavik.app.ext.fullImageUrl
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.loadAvatar
import com.selvavik.app.ext.loadRound
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = R.layout.ease_send_goods_message)
abstract class ChatGoodsSendItemView : EpoxyModelWithHolder<ChatGoodsSendItemView.Holder>() {

    @EpoxyAttribute
    lateinit var chatHistoryBean: ChatHistoryBean

    @EpoxyAttribute
    var onClickListener: ((Int, String) -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        // If chatHistoryBean was never set, bind leaves every view unchanged instead of throwing.
        if (this::chatHistoryBean.isInitialized) {
            holder.iv_userhead?.loadAvatar(chatHistoryBean.photoURL?.fullImageUrl())
            holder.timestamp?.text = chatHistoryBean.createTime.toString()
            try {
                @Suppress("UNCHECKED_CAST")
                val map = chatHistoryBean.content as LinkedTreeMap<String, String>
                holder.goods_img.loadRound(map["goodsThumb"] ?: "")
                holder.content.text = map["goodsName"].toString()
                holder.price.text = "¥" + map["goodsPrice"]
                // The count row is hidden when the value is missing or empty; a value of "12"
                // shows as "12人请购".
                if (TextUtils.isEmpty(map["goodsOrderCount"])) {
                    holder.num.gone()
                } else {
                    holder.num.text = map["goodsOrderCount"] + "人请购"
                    holder.num.visible()
                }
                holder.bubble?.singleClickListener {
                    // The callback gets the code 2 and the goods URL, or an empty string when the
                    // map has no URL.
                    onClickListener?.invoke(2, map["goodsUrl"] ?: "")
                }
            } catch(e: Exception) {
                // content that is not a goods map is left undisplayed
            }
        }
    }

    /**
     * Adds the four goods views to the views that EaseHolder already looks up.
     */
    class Holder : EaseHolder() {
        lateinit var goods_img: MyImageView
        lateinit var content: MyTextView
        lateinit var price: MyTextView
        lateinit var num: MyTextView

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            goods_img = itemView.findViewById<MyImageView>(R.id.goods_img)
            content = itemView.findViewById<MyTextView>(com.core.util.R.id.content)
            price = itemView.findViewById<MyTextView>(R.id.price)
            num = itemView.findViewById<MyTextView>(R.id.num)
        }
    }
}
