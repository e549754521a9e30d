/*
 * Shows one asked question as a swipeable Epoxy row. bindView in Holder looks up the row's views
 * once, and bind then fills them from bean and wires three single-click handlers. Tapping the
 * content area passes bean to block, while the edit and delete icons first close the swipe menu
 * and then pass bean to editBlock or deleteBlock. Each callback is optional and is skipped when
 * unset.
 */
package com.selvavik.app.epoxy.view.plate

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.AskQuestionItemBean
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyTextView
import com.selvavik.app.view.swipeview.SwipeMenuLayout

@EpoxyModelClass(layout = R.layout.item_ask_question)
abstract class AskQuestionItemView  :  EpoxyModelWithHolder<AskQuestionItemView.Holder>() {
    @EpoxyAttribute
    lateinit var bean:AskQuestionItemBean
    @EpoxyAttribute
    lateinit var editBlock:(AskQuestionItemBean)->Unit
    @EpoxyAttribute
    lateinit var deleteBlock:(AskQuestionItemBean)->Unit
    @EpoxyAttribute
    lateinit var block:(AskQuestionItemBean)->Unit

    override fun bind(holder: Holder) {
        // If bean was never set, bind returns before touching any view, so a reused holder keeps
        // the text it showed before.
        if (!::bean.isInitialized) return
        holder.run {
            // The term name is wrapped in brackets, so a termName of "Math" shows as "[Math]".
            mTvType.text = "[${bean.termName}]"
            mTvTime.text = bean.createTime
            mTvContent.text = bean.question
            mClContent.singleClickListener{
                // The callbacks are optional attributes, and reading an unset lateinit would
                // throw, so each call is guarded.
                if(::block.isInitialized){
                    block.invoke(bean)
                }
            }
            mIvEdit.singleClickListener {
                // The swipe menu is closed before the callback runs, so the row is not left open
                // behind the edit action.
                mSwipeLayout.smoothClose()
                if(::editBlock.isInitialized){
                    editBlock.invoke(bean)
                }
            }
            mIvDelete.singleClickListener {
                mSwipeLayout.smoothClose()
                if(::deleteBlock.isInitialized){
                    deleteBlock.invoke(bean)
                }
            }
        }
    }
    inner  class Holder : EpoxyHolder(){
        lateinit var mSwipeLayout: SwipeMenuLayout
        lateinit var mTvType: MyTextView
        lateinit var mTvTime: MyTextView
        lateinit var mTvContent: MyTextView
        lateinit var mClContent: ConstraintLayout
        lateinit var mIvEdit: MyImageView
        lateinit var mIvDelete: MyImageView
        lateinit var itemViews :View
        /**
         * The casts throw if a layout id points to a view of another type.
         */
        override fun bindView(itemView: View) {
            mSwipeLayout = itemView.findViewById(R.id.mSwipeLayout) as SwipeMenuLayout
            mClContent = itemView.findViewById(R.id.mClContent) as ConstraintLayout
            mTvType = itemView.findViewById(R.id.mTvType) as MyTextView
            mTvTime = itemView.findViewById(R.id.mTvTime) as MyTextView
            mTvContent = itemView.findViewById(R.id.mTvContent) as MyTextView
            mIvEdit = itemView.findViewById(R.id.mIvEdit) as MyImageView
            mIvDelete = itemView.findViewById(R.id.mIvDelete) as MyImageView
            itemViews = itemView
        }
    }
}
