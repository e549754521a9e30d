/*
 * Displays a single line of hint text at the end of a list. If the caller sets no text, the
 * default hint is used, and bind copies it into the holder's text view.
 */
package com.selvavik.app.epoxy.view.term

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = R.layout.item_plate_no_more)
abstract class PlateNoMoreView : EpoxyModelWithHolder<PlateNoMoreView.Holder>() {
    /**
     * The default hint says that a long press records this user's divination and a swipe left
     * edits or deletes.
     */
    @EpoxyAttribute
    var contentStr: String = "长按可记录该用户的起卦，左滑可编辑删除"


    override fun bind(holder: Holder) {
        holder.mTvStr?.text = contentStr
    }

    class Holder : EpoxyHolder() {
        /**
         * The field stays null until bindView runs, which is why bind uses a safe call.
         */
        var mTvStr: MyTextView? = null

        override fun bindView(itemView: View) {
            mTvStr = itemView.findViewById(R.id.mTvStr)
        }
    }
}
