/*
 * Renders one to-do row in an Epoxy list from a NeedTaskItemBean. On each bind it uses the bean's
 * status and kind to choose a badge color and label, fills in the title, summary and creation
 * time, and greys out completed items. It shows the arrow and more views and attaches the click
 * callback only when pageType is not "0". The Holder looks up the row's views once in bindView,
 * and bind reads those cached references.
 */
package com.selvavik.app.epoxy.view.message

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.NeedTaskItemBean
import com.selvavik.app.ext.dp
import com.selvavik.app.ext.inVisible
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = R.layout.item_to_do_view)
abstract class ToDoItemView : EpoxyModelWithHolder<ToDoItemView.Holder>() {

    /**
     * Lateinit: if it is never set, bind skips everything and the recycled views keep whatever a
     * previous bind left in them.
     */
    @EpoxyAttribute
    lateinit var bean: NeedTaskItemBean
    /**
     * Receives the same bean when the row is tapped; it is called only if it was set.
     */
    @EpoxyAttribute
    lateinit var block: (NeedTaskItemBean) -> Unit



    override fun bind(holder: Holder) {
        super.bind(holder)
        if (this::bean.isInitialized){
            //kind 0普通 1重要 2紧急 3重要又紧急
            //status 0未完成 1已完成
            val bgColor = if (TextUtils.equals("1",bean.status)){
                "#aeaeae"
            }else{
                // Reached only when status is not "1". For example, kind "2" gives "#FFA500",
                // while any unlisted kind falls back to the same grey used for completed items.
                when(bean.kind){
                    "0"->"#008000"
                    "1"->"#0000FF"
                    "2"-> "#FFA500"
                    "3"-> "#FF0000"
                    else->"#aeaeae"
                }
            }

            // Any unlisted kind is labelled "普通", even though its badge color above is grey.
            val kindName = if (TextUtils.equals("1",bean.status)){
                "已完成"
            }else{
                when(bean.kind){
                    "0"->"普通"
                    "1"->"重要"
                    "2"-> "紧急"
                    "3"-> "重要又紧急"
                    else->"普通"
                }
            }
            // A new drawable is built on every bind, so the color set here applies only to this
            // row's badge.
            val gradientDrawable = GradientDrawable()
            gradientDrawable.shape = GradientDrawable.RECTANGLE // 设置图形的类型，这里设置为矩形

            gradientDrawable.cornerRadius = 10.dp.toFloat() // 设置圆角大小

            gradientDrawable.setColor(Color.parseColor(bgColor)) // 设置背景颜色

            holder.mTvStatus.background = gradientDrawable

            holder.mTvStatus.text = kindName

            holder.title.text = bean.title

            holder.content.text = bean.summary.toString()

            // Title and summary use the same rule: grey for completed items, dark text otherwise.
            val color = if (TextUtils.equals("1",bean.status)){
                "#aeaeae"
            }else{
                "#333333"
            }
            holder.content.setTextColor(Color.parseColor(color))

            holder.title.setTextColor(Color.parseColor(color))

            holder.sys_time.text = bean.createTime.toString()

            // TextUtils.equals returns false for a null pageType, so a missing value takes the
            // else branch and the row is clickable.
            if (TextUtils.equals("0",bean.pageType)){
                holder.arrow.inVisible()
                holder.more.inVisible()
                holder.viewItem.setOnClickListener(null)
            }else{
                holder.arrow.visible()
                holder.more.visible()
                // The click listener is set only on this branch and cleared in the "0"
                // branch, so a recycled holder drops the listener from a previous bind.
                holder.viewItem.singleClickListener {
                    if (this::block.isInitialized) {
                        block.invoke(bean)
                    }
                }
            }
        }
    }

    /**
     * Holds view references so bind does not repeat findViewById on every rebind.
     */
    inner class Holder: EpoxyHolder() {
        lateinit var sys_time:MyTextView
        lateinit var mTvStatus:MyTextView
        lateinit var title:MyTextView
        lateinit var content:MyTextView
        lateinit var viewItem:View
        lateinit var arrow:View
        lateinit var more:View

        override fun bindView(itemView: View) {
            viewItem=itemView
            more = itemView.findViewById<View>(R.id.more)
            arrow = itemView.findViewById<View>(R.id.arrow)
            title = itemView.findViewById<MyTextView>(R.id.title)
            // This id comes from com.core.util's R class, not the app's R.
            content = itemView.findViewById<MyTextView>(com.core.util.R.id.content)
            mTvStatus = itemView.findViewById<MyTextView>(R.id.mTvStatus)
            sys_time = itemView.findViewById<MyTextView>(R.id.sys_time)

        }
    }
}
