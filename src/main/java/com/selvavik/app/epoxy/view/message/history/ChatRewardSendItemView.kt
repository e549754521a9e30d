/*
 * Epoxy model for a sent reward, appointment or evaluation message. bind picks an icon and a fixed
 * text by messageType and reads nothing from chatHistoryBean beyond the initialization check.
 * Holder.bindView finds the icon, cancel button and text views once per inflated layout and hides
 * the cancel button there. bind hides the inherited timestamp on every binding.
 */
package com.selvavik.app.epoxy.view.message.history

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.ChatHistoryBean
import com.selvavik.app.ext.gone
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyTextView

//打赏 与 预约 与评价共用 同一张view
@EpoxyModelClass(layout = R.layout.item_chat_reward_send)
abstract class ChatRewardSendItemView : EpoxyModelWithHolder<ChatRewardSendItemView.Holder>() {
    @EpoxyAttribute
    lateinit var chatHistoryBean: ChatHistoryBean

    @EpoxyAttribute
    var messageType : String = "reward"

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Nothing is bound until chatHistoryBean is set, and a messageType outside the three
        // strings leaves the icon and text as they were.
        if (this::chatHistoryBean.isInitialized) {
            holder.timestamp?.gone()
            when(messageType){
                "reward"->{
                    holder.icon.setImageResource(R.mipmap.lt_ds_zs)
                    holder.tv_chatcontent.text = "发送了邀请赞赏消息"
                }
                "appointment"->{
                    holder.icon.setImageResource(R.mipmap.lt_ds_yy)
                    holder.tv_chatcontent.text = "发送了预约沟通消息"
                }
                "evaluation"->{
                    holder.icon.setImageResource(R.mipmap.lt_ds_pj)
                    holder.tv_chatcontent.text = "发送了邀请评价消息"
                }
            }
        }
    }

    class Holder : EaseHolder() {
        lateinit var icon: MyImageView
        lateinit var cancel_order: MyTextView
        lateinit var tv_chatcontent: MyTextView

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            icon = itemView.findViewById(R.id.icon)
            cancel_order = itemView.findViewById(R.id.cancel_order)
            tv_chatcontent = itemView.findViewById(R.id.tv_chatcontent)

            // Hidden once when the holder binds its layout, and bind never shows it again.
            cancel_order.gone()
        }
    }
}
