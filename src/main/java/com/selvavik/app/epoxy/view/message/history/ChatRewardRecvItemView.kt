/*
 * Epoxy model that renders a received chat history entry for reward or appointment messages.
 * Epoxy's generated subclass supplies chatHistoryBean and messageType. Holder.bindView looks up
 * the icon and title views once per inflated layout, and bind fills them on each binding. The
 * timestamp view comes from EaseHolder and is set here to the entry's createTime.
 */
package com.selvavik.app.epoxy.view.message.history

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.ChatHistoryBean
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyTextView

//打赏 与 预约 与评价共用 同一张view
@EpoxyModelClass(layout = R.layout.item_chat_reward_recv)
abstract class ChatRewardRecvItemView : EpoxyModelWithHolder<ChatRewardRecvItemView.Holder>() {
    @EpoxyAttribute
    lateinit var chatHistoryBean: ChatHistoryBean

    /**
     * Chooses the branch in bind, and stays "reward" when the caller sets nothing.
     */
    @EpoxyAttribute
    var messageType : String = "reward"

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Skips all binding when the attribute was never set, since reading a lateinit property
        // before that would throw.
        if (this::chatHistoryBean.isInitialized) {
            holder.timestamp?.text = chatHistoryBean?.createTime.toString()
            when(messageType){
                "reward"->{
                    holder.recv_icon.setImageResource(R.mipmap.lt_ds)
                    holder.recv_title.text = chatHistoryBean.content.toString()
                }
                "appointment"->{
                    holder.recv_icon.setImageResource(R.mipmap.lt_yy2)
                    holder.recv_title.text = chatHistoryBean.content.toString()
                }
                "evaluation"->{

                }
            }
        }
    }

    class Holder : EaseHolder() {
        lateinit var recv_icon: MyImageView
        lateinit var recv_title: MyTextView

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            recv_icon = itemView.findViewById<MyImageView>(R.id.recv_icon)
            recv_title = itemView.findViewById<MyTextView>(R.id.recv_title)
        }
    }
}
