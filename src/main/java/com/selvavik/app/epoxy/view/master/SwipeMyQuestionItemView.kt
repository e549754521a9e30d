/*
 * Epoxy model that renders one question as a swipeable row. MyHolder looks up each view once in
 * bindView, and bind then fills those views from bean: text fields, a rating parsed from level,
 * and a status label, label color and swipe flag chosen from status. Because bind reads the
 * holder's fields, bindView must run first. Taps on the row, the delete icon and the edit icon
 * each pass the bean to one of the three callback attributes, and delete and edit close the swipe
 * menu first.
 */
package com.selvavik.app.epoxy.view.master

import android.annotation.SuppressLint
import android.graphics.Color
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
import kotlin.text.toFloatOrNull

@EpoxyModelClass(layout = R.layout.item_swipe_my_question_master)
abstract class SwipeMyQuestionItemView : EpoxyModelWithHolder<SwipeMyQuestionItemView.MyHolder>() {

    @EpoxyAttribute
    lateinit var bean: ReviewItemBean
    /**
     * DoNotHash keeps these lambdas out of Epoxy's model diff, so a new lambda instance alone does
     * not mark the model as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var block: (ReviewItemBean) -> Unit
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var deleteBlock: (ReviewItemBean) -> Unit
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var editBlock: (ReviewItemBean) -> Unit

    @SuppressLint("SetTextI18n")
    override fun bind(holder: MyHolder) {
        super.bind(holder)
        // Returning early leaves the recycled views showing whatever the previous binding set.
        if (!this::bean.isInitialized) return
        // A null status, or any value other than "0", "1" or "-1", skips this block, so the label
        // text, color and swipe state keep their values from the recycled holder.
        bean.status?.let {
            when (it) {
                "0" -> {
                    holder.mTvNum.text = "待审核"
                    holder.mTvNum.setTextColor(Color.parseColor("#FF2405"))
                    holder.mSwipeLayout.setSwipeEnable(true)
                }
                "1" -> {
                    // Only status "1" shows the answer count and disables swiping; for example,
                    // answerTotal 12 gives "12人参与".
                    holder.mTvNum.text = "${bean.answerTotal}人参与"
                    holder.mTvNum.setTextColor(Color.parseColor("#707070"))
                    holder.mSwipeLayout.setSwipeEnable(false)
                }
                "-1" -> {
                    holder.mTvNum.text = "拒绝通过"
                    holder.mTvNum.setTextColor(Color.parseColor("#FF2405"))
                    holder.mSwipeLayout.setSwipeEnable(true)
                }
            }
        }
        //题号
        holder.mTvQIndex.text = "【${bean.qid}】"
        //标题
        holder.mTvQue.text = bean.content
        //学科
        holder.mTvType.text = bean.termName
        //难度系数
        val ratingInt = bean.level?.toFloatOrNull() ?: 0f
        // level is parsed from text: "3.5" gives 3.5, while null or non-numeric text such as "abc"
        // falls back to 0.
        holder.rating.rating = ratingInt

        holder.mQuestionLayout.singleClickListener {
            // The isInitialized checks let the model bind without callbacks set; a tap then does
            // nothing.
            if (this@SwipeMyQuestionItemView::block.isInitialized)
                block(bean)
        }
        holder.mIvDelete.singleClickListener {
            // The menu closes before the callback check, so it closes even when deleteBlock is
            // unset.
            holder.mSwipeLayout.smoothClose()
            if (this@SwipeMyQuestionItemView::deleteBlock.isInitialized)
                deleteBlock(bean)
        }
        holder.mIvEdit.singleClickListener {
            holder.mSwipeLayout.smoothClose()
            if (this@SwipeMyQuestionItemView::editBlock.isInitialized)
                editBlock(bean)
        }
    }

    class MyHolder : EpoxyHolder() {

        lateinit var mTvQue: MyTextView
        lateinit var mTvType: MyTextView
        lateinit var mTvNum: MyTextView
        lateinit var rating: BaseRatingBar

        lateinit var mIvDelete: MyImageView
        lateinit var mIvEdit: MyImageView

        lateinit var mSwipeLayout: SwipeMenuLayout
        lateinit var mQuestionLayout: ConstraintLayout
        lateinit var itemView: View
        lateinit var mTvQIndex: MyTextView

        override fun bindView(itemView: View) {
            mTvQue = itemView.findViewById(R.id.mTvQue)
            mTvType = itemView.findViewById(R.id.mTvType)
            mTvNum = itemView.findViewById(R.id.mTvNum)
            rating = itemView.findViewById(R.id.rating)

            mIvDelete = itemView.findViewById(R.id.mIvDelete)
            mIvEdit = itemView.findViewById(R.id.mIvEdit)

            mSwipeLayout = itemView.findViewById(R.id.mSwipeLayout)
            mQuestionLayout = itemView.findViewById(R.id.mQuestionLayout)
            mTvQIndex = itemView.findViewById(R.id.mTvQIndex)
            this.itemView = itemView
        }
    }
}
