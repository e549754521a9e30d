/*
 * Epoxy model for one question comment row, with the commenter's avatar and name, a praise count
 * and icon, the comment text, its nested replies, and a reply button. Holder looks up the child
 * views once, when Epoxy creates it for this layout. bind then fills them from bean every time the
 * row is shown, so a recycled holder gets the current comment's data. bean and block must be
 * assigned before binding. If bean is unset, bind leaves the views unchanged, and block is called
 * only when the reply button is tapped.
 */
package com.selvavik.app.epoxy.view.qa

import android.text.Html
import android.text.TextUtils
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.QuestionCommentItemBean
import com.selvavik.app.ext.loadNormal
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView
import de.hdodenhof.circleimageview.CircleImageView

@EpoxyModelClass(layout = R.layout.item_question_layout)
abstract class QuestionCommentView :
    EpoxyModelWithHolder<QuestionCommentView.Holder>() {

    /**
     * Source of every value shown in the row, including its nested reply list in data.
     */
    @EpoxyAttribute
    lateinit var bean: QuestionCommentItemBean

    /**
     * Receives the bound bean when the reply button is tapped.
     */
    @EpoxyAttribute
    lateinit var block: (QuestionCommentItemBean) -> Unit

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Without bean the whole bind is skipped, so a recycled holder keeps the previous row's
        // content.
        if (::bean.isInitialized) {
            holder.mIvHead.loadNormal(bean.photoURL)
            holder.mTvName.text = bean.nickName
            // Counts above 99 collapse to a label, for example "150" shows "99+" while "12" shows
            // as is; a null count compares as 0 and the raw null value is assigned.
            holder.mTvZan.text = if ((bean.praiseNumber?.toInt()
                    ?: 0) > 99
            ) "99+" else bean.praiseNumber
            // Only the exact string "1" selects the dz2 icon; any other value, null included,
            // selects dz1.
            holder.mIvZanState.setImageResource(
                if (TextUtils.equals(
                        "1",
                        bean.isChoosy
                    )
                ) R.mipmap.dt_fx_dz2 else R.mipmap.dt_fx_dz1
            )
            holder.mTvContent.text = bean.content

            // Holders are reused, so old reply views must be removed or replies from earlier
            // comments would pile up under this one.
            if (holder.mLlReviewLayout.childCount > 0) {
                holder.mLlReviewLayout.removeAllViews()
            }
            if (!bean.data.isNullOrEmpty()) {
                bean.data?.forEach {
                    // Each reply gets its own freshly inflated view, with no parent until addView
                    // attaches it.
                    val view = View.inflate(
                        holder.mLlReviewLayout.context,
                        R.layout.item_review_layout,
                        null
                    )
                    val textView = view.findViewById<MyTextView>(R.id.mTvContent)
                    // Nickname and content are HTML-escaped before going into the font tags, so
                    // user text containing characters such as < or & is shown literally instead of
                    // being read as markup.
                    val content =
                        "<font color='#A8A7B4'>${TextUtils.htmlEncode("${it.nickName}")}：</font><font color='#333333'>${TextUtils.htmlEncode("${it.content}")}</font>"
                    textView.text = Html.fromHtml(content)
                    holder.mLlReviewLayout.addView(view)
                }
            }
            // The listener is replaced on every bind so the click passes the bean currently bound,
            // not one from an earlier use of this holder.
            holder.mTvReview.singleClickListener {
                if (::block.isInitialized) {
                    block(bean)
                }
            }
        }
    }

    class Holder : EpoxyHolder() {
        lateinit var itemView: View

        //头像
        lateinit var mIvHead: CircleImageView

        //用户名
        lateinit var mTvName: MyTextView

        //点赞布局
        lateinit var mLlZanState: MyLinearLayout

        //回复布局
        lateinit var mLlReviewLayout: MyLinearLayout

        //点赞数量
        lateinit var mTvZan: MyTextView

        //点赞图标
        lateinit var mIvZanState: MyImageView

        //内容
        lateinit var mTvContent: MyTextView

        //等级
        lateinit var mTvLevel: MyTextView

        //回复
        lateinit var mTvReview: MyTextView

        /**
         * Runs once per holder, so later binds reuse these references instead of searching the
         * layout again.
         */
        override fun bindView(itemView: View) {
            mIvHead = itemView.findViewById(R.id.mIvHead)
            mTvName = itemView.findViewById(R.id.mTvName)
            mLlZanState = itemView.findViewById(R.id.mLlZanState)
            mLlReviewLayout = itemView.findViewById(R.id.mLlReviewLayout)
            mTvZan = itemView.findViewById(R.id.mTvZan)
            mIvZanState = itemView.findViewById(R.id.mIvZanState)
            mTvContent = itemView.findViewById(R.id.mTvContent)
            mTvLevel = itemView.findViewById(R.id.mTvLevel)
            mTvReview = itemView.findViewById(R.id.mTvReview)
            this.itemView = itemView
        }
    }
}
