/*
 * Renders one course-details block as either text or an image, both taken from the same
 * bean.content field and chosen by bean.type.
 */
package com.selvavik.app.epoxy.view.kc

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.CourseImgBean
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.loadNormal
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyTextView

/**
 * desc  :课程详情  文字或图片
 */
@EpoxyModelClass(layout = R.layout.item_course_details)
abstract class CourseDetailsView : EpoxyModelWithHolder<CourseDetailsView.Holder>() {
    @EpoxyAttribute
    lateinit var bean: CourseImgBean
    override fun bind(holder: Holder) {
        super.bind(holder)
        // Nothing changes when bean is unset, so a reused holder keeps its earlier content.
        if (this::bean.isInitialized) {
            // type 1 shows text, anything else shows an image
            if(bean.type==1){
                holder.mIvPic.gone()
                holder.mTvDec.visible()
                holder.mTvDec.text=bean.content
            }else{
                holder.mIvPic.visible()
                holder.mTvDec.gone()
                holder.mIvPic.loadNormal(bean.content)
            }
        }
    }

    class Holder : EpoxyHolder() {
        lateinit var mTvDec: MyTextView
        lateinit var mIvPic: MyImageView


        /**
         * Holds the row's root view, assigned in bindView next to the two child views.
         */
        lateinit var itemView :View

        override fun bindView(itemView: View) {
            with(itemView) {
                mTvDec = itemView.findViewById(R.id.mTvDec)
                mIvPic = itemView.findViewById(R.id.mIvPic)
                // The explicit this@Holder label is needed because the itemView parameter shadows
                // this property.
                this@Holder.itemView=itemView
            }
        }
    }

}
