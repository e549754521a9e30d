/*
 * Renders one course-details block as text only. It writes bean.content into the single text view
 * whatever bean.type holds.
 */
package com.selvavik.app.epoxy.view.kc

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.CourseImgBean
import com.selvavik.app.view.MyTextView

/**
 * desc  :课程详情  文字
 */
@EpoxyModelClass(layout = R.layout.item_course_chat_details)
abstract class CourseItemDetailsView : EpoxyModelWithHolder<CourseItemDetailsView.Holder>() {
    @EpoxyAttribute
    lateinit var bean: CourseImgBean
    override fun bind(holder: Holder) {
        super.bind(holder)
        // An unset bean leaves the text untouched, so a recycled holder would keep the earlier
        // row's text.
        if (this::bean.isInitialized) {
            holder.mTvDec.text=bean.content
        }
    }

    class Holder : EpoxyHolder() {
        lateinit var mTvDec: MyTextView

        /**
         * Holds the row's root view, assigned in bindView.
         */
        lateinit var itemView :View

        override fun bindView(itemView: View) {
            with(itemView) {
                mTvDec = itemView.findViewById(R.id.mTvDec)
                // The this@Holder label selects the property, because the itemView parameter
                // shadows it.
                this@Holder.itemView=itemView
            }
        }
    }

}
