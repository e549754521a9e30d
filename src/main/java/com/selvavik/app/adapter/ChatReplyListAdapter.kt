/*
 * Lists reply texts from CheckReplyBean.ReplyBean items. Each row shows the content and passes the
 * tapped item to the ChatReplyItemClickListener, which can be set directly or through
 * setChatReplyItemClickListener.
 */
package com.selvavik.app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvavik.app.R
import com.selvavik.app.entity.CheckReplyBean
import com.selvavik.app.ext.singleClickListener
import kotlinx.android.synthetic.main.item_chat_reply_layout.view.*

open class ChatReplyListAdapter :BaseQuickAdapter<CheckReplyBean.ReplyBean, BaseViewHolder>(R.layout.item_chat_reply_layout)  {

    interface ChatReplyItemClickListener{
        fun clickStart(bean: CheckReplyBean.ReplyBean)
    }
    var listener:ChatReplyItemClickListener? = null

    override fun convert(holder: BaseViewHolder, item: CheckReplyBean.ReplyBean) {
        if (item == null )return
        holder.itemView.run {
            mTvReply.text = item.content
            // Bound on the whole row view; with no listener set, the tap is ignored.
            singleClickListener {
                listener?.clickStart(item)
            }
        }

    }

    open fun setChatReplyItemClickListener(listener: ChatReplyItemClickListener){
        this.listener = listener
    }


}
