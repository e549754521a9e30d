/*
 * Epoxy model that shows one stored system notification in the item_sys_notification_view layout.
 * bind fills the title, the content, the unread marker and the formatted creation time. It also
 * stores the entity as the item view's tag and parses extraStr as JSON to decide whether the arrow
 * and more views show. Taps go to myBlock. Nothing is filled unless sysBean has been set.
 */
package com.selvavik.app.epoxy.view.message

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.selvavik.app.R
import com.selvavik.app.db.dbentity.SysNotificationEntity
import com.selvavik.app.entity.NotificationBean
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.inVisible
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyTextView
import java.util.Date

@EpoxyModelClass(layout = R.layout.item_sys_notification_view)
abstract class SysNotificationItemView : EpoxyModelWithHolder<SysNotificationItemView.Holder>() {
    @EpoxyAttribute
    lateinit var myBlock: (SysNotificationEntity) -> Unit

    @EpoxyAttribute
    lateinit var sysBean: SysNotificationEntity

    override fun bind(holder: Holder) {
        super.bind(holder)
        if (this::sysBean.isInitialized) {
            // String templates render a null title or content as the literal text null.
            holder.title.text = "${sysBean.title}"
            holder.content.text = "${sysBean.content}"
            // isRead equal to "1" removes the unread marker with gone, freeing its space. Any
            // other value shows it.
            if (sysBean.isRead == "1") {//已读
                holder.iv_read.gone()
            } else {
                holder.iv_read.visible()
            }
            // Date(Long) reads createTime as milliseconds since the epoch and formats it in the
            // default time zone, down to the minute.
            var time = TimeUtils.date2String(Date(sysBean.createTime), "yyyy-MM-dd HH:mm")
            holder.sys_time.text = "$time"
            val itemView=holder.viewItem
            // Storing the entity as the tag lets the bound notification be read back from the item
            // view itself.
            itemView.tag=sysBean
            var extra = sysBean.extraStr
            // Null is turned into an empty string, so a null or empty extraStr both skip JSON
            // parsing.
            if (extra == null) {
                extra = ""
            }
            //根据字符串去查找这个对应的  entity
            if (extra != "") {
                val notificationBean = GsonUtils.fromJson(extra, NotificationBean::class.java)
                // The arrow and more views appear only when the JSON parses and pagetype is not
                // "0", and a null pagetype counts as not "0". Otherwise inVisible hides them but
                // keeps their space, so the row layout does not shift.
                if (notificationBean != null && notificationBean.pagetype != "0") {
                    holder.arrow?.visible()
                    holder.more?.visible()
                } else {
                        holder.arrow?.inVisible()
                        holder.more?.inVisible()
                }
            }
            // myBlock is checked at tap time, so an unset handler makes the tap a no-op.
            holder.viewItem.singleClickListener {
                if (this::myBlock.isInitialized) {
                    myBlock.invoke(sysBean)
                }
            }
        }
    }

    inner class Holder : EpoxyHolder() {
        lateinit var viewItem: View
        lateinit var more: View
        lateinit var arrow: View
        lateinit var title: MyTextView
        lateinit var content: MyTextView
        lateinit var iv_read: View
        lateinit var sys_time: MyTextView
        override fun bindView(itemView: View) {
            viewItem = itemView
            more = itemView.findViewById(R.id.more)
            arrow = itemView.findViewById(R.id.arrow)
            title = itemView.findViewById(R.id.title)
            // As in the other item views, content is looked up with the id from com.core.util.R.
            content = itemView.findViewById(com.core.util.R.id.content)
            iv_read = itemView.findViewById(R.id.iv_read)
            sys_time = itemView.findViewById(R.id.sys_time)
        }
    }
}
