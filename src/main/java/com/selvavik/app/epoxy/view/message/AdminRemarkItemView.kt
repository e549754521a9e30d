/*
 * Epoxy model that renders one admin remark row with its avatar, name, timestamp and content,
 * using placeholder text for missing fields. bind copies the fields into the views and stores bean
 * in the root view's tag. The click listeners set once in Holder.bindView read that tag, so a
 * recycled row reports the remark bound last. Clicks are wired only if myBlock was assigned before
 * the holder bound its views.
 */
package com.selvavik.app.epoxy.view.message

import android.text.TextUtils
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.hyphenate.util.DateUtils
import com.selvavik.app.MyConstants
import com.selvavik.app.R
import com.selvavik.app.ext.fullImageUrl
import com.selvavik.app.ext.loadAvatar
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.util.AdminRemarkRealm
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyTextView
import java.util.Date

@EpoxyModelClass(layout = R.layout.item_view_admin_remark)
abstract class AdminRemarkItemView : EpoxyModelWithHolder<AdminRemarkItemView.Holder>() {
    /**
     * Excluded from the model's hash, so a changed bean alone does not make Epoxy treat the model
     * as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var bean: AdminRemarkRealm

    /**
     * Called with MyConstants.CLICK_SHORT_EVENT or CLICK_LONG_EVENT plus the tagged remark.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var myBlock: (Int, AdminRemarkRealm) -> Unit

    override fun bind(holder: Holder) {
        super.bind(holder)
        if (::bean.isInitialized) {
            holder.rootView.tag = bean
            // time is a millisecond string, so null or a non-numeric value such as "abc" falls
            // back to 0L, the epoch.
            holder.last_time.text = DateUtils.getTimestampString(Date((bean.time?.toLongOrNull()
                    ?: 0L)))
            // isEmpty is true for both null and "", so both show the placeholder.
            if (TextUtils.isEmpty(bean.content)) {
                holder.content.text = "（空）"
            } else {
                holder.content.text = bean.content ?: ""
            }
            holder.nickname.text = bean.name ?: "（未知）"
            holder.user_head.loadAvatar(bean.photourl?.fullImageUrl())
        }
    }

    inner class Holder : EpoxyHolder() {
        lateinit var user_head: MyImageView
        lateinit var market: View
        lateinit var nickname: MyTextView
        lateinit var last_time: MyTextView
        lateinit var content: MyTextView
        lateinit var rootView: View

        override fun bindView(itemView: View) {
            user_head = itemView.findViewById(R.id.user_head)
            market = itemView.findViewById(R.id.market)
            nickname = itemView.findViewById(R.id.nickname)
            last_time = itemView.findViewById(R.id.last_time)
            content = itemView.findViewById(com.core.util.R.id.content)
            rootView = itemView
            if (::myBlock.isInitialized) {
                // The bound AdminRemarkRealm is stored in the root view's tag
                itemView.singleClickListener {
                    (it.tag as? AdminRemarkRealm)?.let { info ->
                        myBlock(MyConstants.CLICK_SHORT_EVENT, info)
                    }
                }
                itemView.setOnLongClickListener {
                    (it?.tag as? AdminRemarkRealm)?.let { info ->
                        myBlock(MyConstants.CLICK_LONG_EVENT, info)
                    }
                    // Returning true consumes the long press.
                    return@setOnLongClickListener true
                }
            }
        }
    }
}
