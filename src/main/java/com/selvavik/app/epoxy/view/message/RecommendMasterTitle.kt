/*
 * Epoxy title row shown above recommendations. bind shows or hides a divider based on chatListSize
 * and sets the title text from msgText, which has a built-in default.
 */
package com.selvavik.app.epoxy.view.message

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = R.layout.epoxy_title_recommend_master)
abstract class RecommendMasterTitle : EpoxyModelWithHolder<RecommendMasterTitle.Holder>() {
    @EpoxyAttribute
    var chatListSize: Int? = null

    @EpoxyAttribute
    var msgText: String = "为您智能推荐"

    override fun bind(holder: Holder) {
        super.bind(holder)
        // null and 0 both hide the divider. For example, 3 shows it and null hides it. Any other
        // value, negative ones included, shows it.
        if (chatListSize == 0 || chatListSize == null){
            holder.line.gone()
        }else{
            holder.line.visible()
        }
        // The text is set on every bind, so a recycled view never keeps an older title.
        holder.tv_msg.text = msgText.toString()
    }

    class Holder : EpoxyHolder() {
        lateinit var line:View
        lateinit var tv_msg:MyTextView
        override fun bindView(itemView: View) {
            line = itemView.findViewById(R.id.line)
            tv_msg = itemView.findViewById(R.id.tv_msg)
           }
    }
}
