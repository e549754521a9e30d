/*
 * Builds one TextView per AnswerBean for a DoubleTagFlowLayout, showing each answer's content.
 * Views are inflated with the owning ReviewListAdapter's context.
 */
package com.selvavik.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selvavik.app.R
import com.selvavik.app.entity.AnswerBean
import com.selvavik.app.entity.DReviewBean
import com.selvavik.app.view.flow.DoubleTagFlowLayout
import com.selvavik.app.view.flow.FlowLayout
import com.selvavik.app.view.flow.TagAdapter

class ReviewListTagAdapter(
    private val adapter: ReviewListAdapter,
    private val flowLayout: DoubleTagFlowLayout,
    private val reviewBean: DReviewBean, list: MutableList<AnswerBean>
) : TagAdapter<AnswerBean>(list) {
    override fun getView(parent: FlowLayout, position: Int, t: AnswerBean?): View {
        val tv = LayoutInflater
            .from(adapter.context)
            .inflate(R.layout.layout_item_tag, flowLayout, false) as TextView
        tv.text = t?.content
        return tv
    }
}
