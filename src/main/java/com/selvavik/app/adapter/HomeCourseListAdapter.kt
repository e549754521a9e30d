/*
 * Binds CourseItem rows of the course list with a title, a summary and a cover image, and reports
 * row taps to an OnCourseItemClickListener. The listener is a public var and its setter is open,
 * so both callers and subclasses can replace it; while it is null, taps do nothing.
 */
package com.selvavik.app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvavik.app.R
import com.selvavik.app.entity.CourseItem
import com.selvavik.app.ext.getDp
import com.selvavik.app.ext.loadRound
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyTextView

/**
 * 直播页的 课程列表
 */
open class HomeCourseListAdapter :
    BaseQuickAdapter<CourseItem, BaseViewHolder>(R.layout.item_home_course_list) {
    var listener: OnCourseItemClickListener? = null

    override fun convert(holder: BaseViewHolder, courseBean: CourseItem) {
        if (courseBean == null) {
            return
        }
        val mTvLiveClassName = holder.itemView.findViewById<MyTextView>(R.id.mTvLiveClassName)
        val mTvCourseSummary = holder.itemView.findViewById<MyTextView>(R.id.mTvCourseSummary)
        val mClassHead = holder.itemView.findViewById<MyImageView>(R.id.mClassHead)
        val mIvIsLive = holder.itemView.findViewById<MyImageView>(R.id.mIvIsLive)

        mTvLiveClassName.text = courseBean.title
        mTvCourseSummary.text = courseBean.summary
        mClassHead.loadRound(courseBean.photoUrl, getDp(6))
        // Registered through singleClickListener on the whole row and capturing the item bound
        // now, so a recycled row reports its current course.
        holder.itemView.singleClickListener {
            listener?.clickItem(courseBean)
        }
    }

    open fun setOnCourseItemClickListener(listener: OnCourseItemClickListener) {
        this.listener = listener
    }

    interface OnCourseItemClickListener {
        fun clickItem(bean: CourseItem)
    }
}
