/*
 * Epoxy model for one online-reminder entry. bind fills the name, avatar, featured text and
 * service count from an OnLineReminderBean, then sets up the confirm button. The cancelled
 * attribute decides both the button's label and background and whether a tap reaches the listener,
 * which gets the bean itself. When data is null, nothing is bound.
 */
package com.selvavik.app.epoxy.view.mine

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.OnLineReminderBean
import com.selvavik.app.ext.fullImageUrl
import com.selvavik.app.ext.loadAvatar
import com.selvavik.app.ext.singleClickListener
import de.hdodenhof.circleimageview.CircleImageView

@EpoxyModelClass(layout = R.layout.item_rv_master_dialog_reminder_online)
abstract class OnLineReminderItemView : EpoxyModelWithHolder<OnLineReminderItemView.Holder>() {

    @EpoxyAttribute
    var data: OnLineReminderBean? = null
    @EpoxyAttribute
    var cancelled: Boolean? = null
    @EpoxyAttribute
    var flag: Int = 0
    @EpoxyAttribute
    var listener: ((onLineReminderBean: OnLineReminderBean) -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)

        data?.apply {
            holder.name.text = this.byName
            holder.avatar.loadAvatar(this.photoURL.fullImageUrl())
            holder.replyNeedTime.text = this.featured
            holder.serviceCount.text = "服务：${this.torder}人次"

            // The handler captures this bean, so a recycled view always reports the bean from its
            // latest bind.
            holder.confirm.singleClickListener {
                // Null counts as not cancelled. The model never sets cancelled itself, so the
                // caller must rebuild the model with cancelled true to stop further callbacks.
                if (cancelled == null || !cancelled!!) {
                    listener?.invoke(this)
                }
            }

            // Only an explicit true shows the "cancelled" label on shape_r3_cf. Both false and
            // null show the "cancel reminder" label on pri_button.
            if (cancelled == true) {
                holder.confirm.text = "已取消"
                holder.confirm.background = ContextCompat.getDrawable(holder.confirm.context, R.drawable.shape_r3_cf)
            } else {
                holder.confirm.text = "取消提醒"
                holder.confirm.background = ContextCompat.getDrawable(holder.confirm.context, R.drawable.pri_button)
            }

        }

    }

    class Holder : EpoxyHolder() {
        lateinit var avatar: CircleImageView
        lateinit var name: TextView
        lateinit var serviceCount: TextView
        lateinit var replyNeedTime: TextView
        lateinit var confirm: TextView

        override fun bindView(itemView: View) {
            avatar = itemView.findViewById(R.id.avatar)
            name = itemView.findViewById(R.id.name)
            serviceCount = itemView.findViewById(R.id.serviceCount)
            replyNeedTime = itemView.findViewById(R.id.replyNeedTime)
            confirm = itemView.findViewById(R.id.confirm)
        }
    }
}
