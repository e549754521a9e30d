/*
 * Renders one question row in an Epoxy list, with a swipe menu that reveals a delete button.
 * MyHolder looks up the child views once in bindView, and bind then fills them from bean on each
 * binding. The row tap passes bean to block, and the delete tap passes it to deleteBlock after
 * closing the swipe menu.
 */
package com.selvavik.app.epoxy.view.master

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.willy.ratingbar.BaseRatingBar
import com.selvavik.app.R
import com.selvavik.app.entity.ReviewItemBean
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyTextView
import com.selvavik.app.view.swipeview.SwipeMenuLayout

@EpoxyModelClass(layout = R.layout.item_swipe_menu_question)
abstract class SwipeQuestionItemView : EpoxyModelWithHolder<SwipeQuestionItemView.MyHolder>() {
    @EpoxyAttribute
    lateinit var bean: ReviewItemBean
    @EpoxyAttribute
    lateinit var block: (ReviewItemBean) -> Unit
    @EpoxyAttribute
    lateinit var deleteBlock: (ReviewItemBean) -> Unit

    /**
     * Keeps direct references to the row's child views, so bind does not repeat the findViewById
     * lookups each time it runs.
     */
    class MyHolder : EpoxyHolder() {
        lateinit var mTvQue: MyTextView
        lateinit var mTvType: MyTextView
        lateinit var mTvNum: MyTextView
        lateinit var rating: BaseRatingBar
        lateinit var mIvDelete: MyImageView
        lateinit var mSwipeLayout: SwipeMenuLayout
        lateinit var mMyQuestion: ConstraintLayout
        lateinit var mTvQIndex: MyTextView
        lateinit var itemView: View


        override fun bindView(itemView: View) {
            mTvQue = itemView.findViewById(R.id.mTvQue)
            mTvType = itemView.findViewById(R.id.mTvType)
            mTvNum = itemView.findViewById(R.id.mTvNum)
            rating = itemView.findViewById(R.id.rating)
            mIvDelete = itemView.findViewById(R.id.mIvDelete)
            mSwipeLayout = itemView.findViewById(R.id.mSwipeLayout)
            mMyQuestion = itemView.findViewById(R.id.mMyQuestion)
            mTvQIndex = itemView.findViewById(R.id.mTvQIndex)
            this.itemView = itemView
        }
    }


    override fun bind(holder: MyHolder) {
        super.bind(holder)
        // If no bean was set, bind fills no view and sets no listener.
        if (!this::bean.isInitialized) {
            return
        }
        holder.mTvQue.text = bean.content
        holder.mTvType.text = bean.termName
        holder.mTvNum.text = "${bean.answerTotal}人参与"
        // level is a nullable string, so "3.5" gives 3.5 stars, while null or a non-number such as
        // "abc" gives 0.
        holder.rating.rating = bean.level?.toFloatOrNull() ?: 0f

        // block is checked when the tap happens, not at bind time, so an unset callback makes the
        // tap do nothing.
        holder.mMyQuestion.singleClickListener {
            if (this::block.isInitialized) {
                block.invoke(bean)
            }
        }

        holder.mTvQIndex.text = bean.qIndex.toString()

        holder.mIvDelete.singleClickListener {
            // Closes the open menu first, so the row is not left swiped open after deleteBlock
            // runs.
            holder.mSwipeLayout.smoothClose()
            if (this::deleteBlock.isInitialized) {
                deleteBlock.invoke(bean)
            }
        }
    }
}
