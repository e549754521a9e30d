/*
 * Epoxy model that shows one question post from a TieListBean: its time, status, content, type,
 * view count and reply count. Each bind copies the bean into the holder's views, colours the
 * status label by status code and stores the bean in the item view's tag for the click listener.
 * When fromMine is set, a long press on a question with no replies passes the bean to onDelClick.
 * The holder and its click listener are reused across models, so bind must point the holder's
 * owner at the current model.
 */
package com.selvavik.app.epoxy.view.mine

import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.TieListBean
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = R.layout.item_qa_problem)
abstract class QaProblemItem:EpoxyModelWithHolder<QaProblemItem.Holder>() {

    @EpoxyAttribute
    lateinit var tieBean: TieListBean

    @EpoxyAttribute
    var fromMine = false

    @EpoxyAttribute
    var onClick:((TieListBean)->Unit)? = null

    @EpoxyAttribute
    var onDelClick:((TieListBean)->Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        // The click listener is installed only once, in bindView, so reassigning owner here makes
        // a recycled holder call this model's onClick rather than the onClick of an earlier model.
        holder.owner = this
        holder.time.text = tieBean.createTime
        holder.status.text = tieBean.statusText
        // Status values other than "1", "2" and "3" leave the text colour and background
        // unchanged, so a recycled view keeps the last status styling it was given.
        when(tieBean.Status){
            "1" -> {
                holder.status.setTextColor(statusColor1)
                holder.status.setBackgroundResource(statusBg1)
            }
            "2" -> {
                holder.status.setTextColor(statusColor2)
                holder.status.setBackgroundResource(statusBg2)
            }
            "3" -> {
                holder.status.setTextColor(statusColor3)
                holder.status.setBackgroundResource(statusBg3)
            }
        }
        holder.content.text = tieBean.content
        holder.type.text = tieBean.dPName
        holder.watchNum.text = "${tieBean.readCount}人围观"
        holder.replyNum.text = "${tieBean.replyNum}条回复"
        // The click listener reads the bean from this tag and does nothing when the tag is null or
        // not a TieListBean.
        holder.item.tag = tieBean
        // Cleared on every bind so a recycled view cannot keep a delete long-press from the
        // previous model.
        holder.item.setOnLongClickListener(null)
        if(fromMine){
            holder.status.gravity = Gravity.LEFT
            // Only questions without replies can be deleted
            if(tieBean.replyNum=="0"||tieBean.replyNum == null||tieBean.replyNum == ""){
                holder.item.setOnLongClickListener {
                    onDelClick?.invoke(tieBean)
                    // Returning true marks the long click as consumed.
                    true
                }
            }


        }
    }

    /**
     * The click listener reads onClick from the model last bound to this holder.
     */
    inner class Holder : EpoxyHolder(){
        /**
         * Defaults to the model that created the holder until bind reassigns it.
         */
        var owner: QaProblemItem = this@QaProblemItem
       lateinit var time:MyTextView
        lateinit var status:MyTextView
        lateinit var watchNum:MyTextView
        lateinit var replyNum:MyTextView
        lateinit var type:MyTextView
        lateinit var content:MyTextView
        lateinit var item:View
        override fun bindView(itemView: View) {
            time = itemView.findViewById(R.id.time)
            status = itemView.findViewById(R.id.status)
            content = itemView.findViewById(R.id.content)
            type = itemView.findViewById(R.id.type)
            watchNum = itemView.findViewById(R.id.watch_num)
            replyNum = itemView.findViewById(R.id.reply_num)
            item = itemView
            itemView.singleClickListener {
                if (it.tag!=null&&it.tag is TieListBean)
                    owner.onClick?.invoke(it.tag as TieListBean)
            }
        }
    }

    /**
     * Evaluated lazily, once per model instance, on first use in bind.
     */
    private val  statusColor1 by lazy { Color.parseColor("#3BB475") }
    private val  statusBg1 by lazy { R.drawable.ba_status_1 }
    private val statusColor2 by lazy { Color.parseColor("#4A8EFC") }
    private val  statusBg2 by lazy { R.drawable.ba_status_2 }
    private val  statusColor3 by lazy { Color.parseColor("#5B5B5B") }
    private val  statusBg3 by lazy { R.drawable.ba_status_3 }

}
