/*
 * Binds one master row in an Epoxy list. bind picks a rounded white background from the item's
 * first/last flags, loads the avatar with 10dp rounding, and fills the name, follower, order and
 * featured text. It then rebuilds the tag chips in the flexbox and routes clicks on the row to
 * block. Holder.bindView caches the views once per inflated layout, and bind reuses them for every
 * model attached to it.
 */
package com.selvavik.app.epoxy.view.home

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.flexbox.FlexboxLayout
import com.selvavik.app.R
import com.selvavik.app.entity.EWMasterItemBean
import com.selvavik.app.ext.getDp
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.loadRound
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = R.layout.layout_ew_master_menu_item_view)
abstract class EWMasterMenuView : EpoxyModelWithHolder<EWMasterMenuView.Holder>() {
    @EpoxyAttribute lateinit var bean: EWMasterItemBean
    @EpoxyAttribute lateinit var block: (EWMasterItemBean)->Unit

    override fun bind(holder: Holder) {
        super.bind(holder)

        if (this::bean.isInitialized) {
            // Only the exact flag pairs pick partial rounding: first=1,last=0 gives top corners,
            // 0/1 gives bottom corners, and 0/0 gives the square-cornered center piece. Any other
            // pair, such as 1/1 or 0/2, gets all four corners rounded.
            val background = when {
                bean.isFirstItem == 1 && bean.isLastItem == 0 -> R.drawable.white_bg_round_top10
                bean.isFirstItem == 0 && bean.isLastItem == 1 -> R.drawable.white_bg_round_bottom10
                bean.isFirstItem == 0 -> {
                    if (bean.isLastItem == 0) R.drawable.white_bg_round_center else R.drawable.white_bg_round_all10
                }
                else -> R.drawable.white_bg_round_all10
            }

            holder.mConMasterLayout.setBackgroundResource(background)

            // A 10dp rounded rectangle used as the avatar's background, matching the 10dp radius
            // passed to loadRound.
            var drawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = getDp(10).toFloat()
            }

            holder.mIvHead.loadRound(bean.photoURL, getDp(10))
            holder.mIvHead.background = drawable

            holder.mTvMasterName.text = bean.byName
            // The follower count is shown as fansNum followed by a fixed suffix, so a null fansNum
            // prints "null" before it.
            holder.mTvAttention.text = "${bean.fansNum}人关注"
            holder.mTvServiceNum.text = bean.torder
            holder.mTvServiceTime.text = bean.featured

            // Holders are reused across rows, so chips from the previously bound bean must be
            // removed before new ones are added.
            if (holder.mFbTips.childCount>0) holder.mFbTips.removeAllViews()

            // A null masterTag, or one whose text is empty, falls back to label, which is split on
            // "|". For example, "a|b" gives two chips. When label is also empty, the flexbox's
            // visibility is left as it was.
            if (bean.masterTag?.toString().isNullOrEmpty()) {
                if (!TextUtils.isEmpty(bean.label)) {
                    holder.mFbTips.visible()

                    bean.label?.split("|")?.apply {
                        for (content in this) {
                            createFlowLayout(holder.mFbTips, content)
                        }
                    }
                }
            } else {
                holder.mFbTips.visible()

                // A list gives one chip per element's toString(). A string is split on "|", so
                // "x|y|z" gives three chips. Any other type leaves the box visible with no chips.
                if (bean.masterTag is MutableList<*>) {
                    (bean.masterTag as MutableList<*>).forEach {
                        createFlowLayout(holder.mFbTips, it.toString())
                    }

                } else if (bean.masterTag is String) {
                    val masterTag = bean.masterTag as String
                    if (masterTag.isEmpty()) {
                        holder.mFbTips.gone()
                    } else {
                        holder.mFbTips.visible()

                        masterTag.split("|").forEach {
                            createFlowLayout(holder.mFbTips, it)
                        }
                    }
                }
            }

            // block is a lateinit attribute, so it is checked when the click happens rather than
            // when the row is bound.
            holder.itemViews.singleClickListener {
                if (this@EWMasterMenuView::block.isInitialized) block(bean)
            }

            // INVISIBLE hides the divider under the last row but keeps its space, so the row
            // height stays the same as the others.
            holder.mViewLine.visibility = if (bean.isLastItem == 1) View.INVISIBLE else View.VISIBLE
        }
    }

    private fun createFlowLayout(tabLayout: FlexboxLayout, content: String) {
        // Inflated with no parent, so the chip gets its layout params from FlexboxLayout when
        // addView is called.
        val view = View.inflate(tabLayout.context, R.layout.layout_ew_master_tip_item, null)
        view.findViewById<MyTextView>(R.id.mTvTip).text = content
        tabLayout.addView(view)
    }

    class Holder : EpoxyHolder() {
        lateinit var itemViews: View
        lateinit var mConMasterLayout: ConstraintLayout
        lateinit var mIvHead: MyImageView
        lateinit var mTvMasterName: MyTextView
        lateinit var mTvAttention: MyTextView
        lateinit var mFbTips: FlexboxLayout
        lateinit var mTvGoZx: MyTextView
        lateinit var mTvServiceNum: MyTextView
        lateinit var mTvServiceTime: MyTextView
        lateinit var mViewLine: View

        /**
         * Epoxy calls this once per inflated view, and every lateinit field read by bind must be
         * assigned here first.
         */
        override fun bindView(itemView: View) {
            itemViews = itemView
            mConMasterLayout = itemView.findViewById(R.id.mConMasterLayout)
            mIvHead = itemView.findViewById(R.id.mIvHead)
            mTvMasterName = itemView.findViewById(R.id.mTvMasterName)
            mTvAttention = itemView.findViewById(R.id.mTvAttention)
            mFbTips = itemView.findViewById(R.id.mFbTips)
            mTvServiceNum = itemView.findViewById(R.id.mTvServiceNum)
            mTvServiceTime = itemView.findViewById(R.id.mTvServiceTime)
            mViewLine = itemView.findViewById(R.id.mViewLine)
            mTvGoZx = itemView.findViewById(R.id.mTvGoZx)
        }
    }
}
