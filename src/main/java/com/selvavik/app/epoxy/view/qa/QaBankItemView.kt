/*
 * Shows one question-bank level from a QuesLevelBean as a row in an Epoxy list, with its icon,
 * name, participant and pass-score text, a cleared mark, a level badge, a difficulty star row and
 * a status block. Holder finds the row's child views once in bindView, and bind then fills them
 * from bean each time the model is bound. setStarShow turns the difficulty string into how many
 * stars are visible. A tap on the start area passes the bound bean to block.
 */
package com.selvavik.app.epoxy.view.qa

import android.text.TextUtils
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.QuesLevelBean
import com.selvavik.app.ext.loadNormal
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = R.layout.layout_qa_bank_item)
abstract class QaBankItemView : EpoxyModelWithHolder<QaBankItemView.Holder>() {

    @EpoxyAttribute
    lateinit var bean: QuesLevelBean

    @EpoxyAttribute
    lateinit var block: (QuesLevelBean) -> Unit

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Nothing is set when bean is unassigned, so the guard keeps the lateinit read from
        // throwing.
        if (::bean.isInitialized) {
            holder.icon.loadNormal(bean.icon)
            holder.title.text = bean.name
            // Only clearance "1" shows the cleared mark; any other value, null included, uses
            // GONE, so the mark takes no space.
            holder.mIvHasGo.visibility = if (TextUtils.equals(
                    "1",
                    bean.clearance
                )
            ) View.VISIBLE else View.GONE

            holder.mTvHasGo.text = "已有${bean.participant}人参与，${bean.score}分通过"
            // Levels "0", "1" and "2" hide the badge; any other level, including null, shows it.
            holder.mTvGoState.visibility =
                if (TextUtils.equals(
                        "0",
                        bean.level
                    ) || TextUtils.equals("1", bean.level) || TextUtils.equals("2", bean.level)
                ) View.GONE else View.VISIBLE
            // Only star1's image changes with difficulty: "0" gets one drawable and every other
            // value gets the other, while star1 itself is never hidden.
            holder.star1.setImageResource(
                if (TextUtils.equals(
                        "0",
                        bean.difficulty
                    )
                ) R.mipmap.ds_xq_gz else R.mipmap.ds_xx
            )

            // Difficulty "2" to "5" shows that many stars; any other value shows star1 only and
            // hides star2..star5.
            when (bean.difficulty) {
                "2" ->
                    setStarShow(holder.star2, holder.star3, holder.star4, holder.star5, 2)
                "3" ->
                    setStarShow(holder.star2, holder.star3, holder.star4, holder.star5, 3)
                "4" ->
                    setStarShow(holder.star2, holder.star3, holder.star4, holder.star5, 4)
                "5" ->
                    setStarShow(holder.star2, holder.star3, holder.star4, holder.star5, 5)
                else ->
                    setStarShow(holder.star2, holder.star3, holder.star4, holder.star5, 1)
            }

            // The status block shows only for status "0".
            holder.mLlState.visibility =
                if (TextUtils.equals("0", bean.status))
                    View.VISIBLE else View.GONE

            // The listener is set again on each bind, so a recycled row sends the bean of its
            // latest bind rather than an earlier one.
            holder.nowStartLayout.singleClickListener {
                // block is checked when the tap happens, not at bind time, so a tap with no
                // callback set does nothing.
                if (::block.isInitialized) block(bean)
            }
        }
    }


    /**
     * Each later star shows once index passes its position, e.g. index 3 shows star2 and star3 and
     * hides star4 and star5. INVISIBLE keeps the hidden stars' space, so the row width stays
     * fixed.
     */
    private fun setStarShow(
        star2: MyImageView,
        star3: MyImageView,
        star4: MyImageView,
        star5: MyImageView,
        index: Int
    ) {
        star2.visibility = if (index > 1) View.VISIBLE else View.INVISIBLE
        star3.visibility = if (index > 2) View.VISIBLE else View.INVISIBLE
        star4.visibility = if (index > 3) View.VISIBLE else View.INVISIBLE
        star5.visibility = if (index > 4) View.VISIBLE else View.INVISIBLE
    }

    class Holder : EpoxyHolder() {
        lateinit var icon: MyImageView
        lateinit var title: MyTextView
        lateinit var mTvHasGo: MyTextView
        lateinit var mLlStar: MyLinearLayout
        lateinit var star1: MyImageView
        lateinit var star2: MyImageView
        lateinit var star3: MyImageView
        lateinit var star4: MyImageView
        lateinit var star5: MyImageView
        lateinit var mIvHasGo: MyImageView
        lateinit var mTvGoState: MyTextView
        lateinit var mLlState: MyLinearLayout
        lateinit var nowStartLayout: MyLinearLayout

        /**
         * Epoxy calls this when it creates a row view, so each lookup runs once per view and not
         * on every bind.
         */
        override fun bindView(itemView: View) {
            icon = itemView.findViewById(cn.smssdk.R.id.icon)
            title = itemView.findViewById(R.id.title)
            mTvHasGo = itemView.findViewById(R.id.mTvHasGo)
            mLlStar = itemView.findViewById(R.id.mLlStar)
            star1 = itemView.findViewById(R.id.star1)
            star2 = itemView.findViewById(R.id.star2)
            star3 = itemView.findViewById(R.id.star3)
            star4 = itemView.findViewById(R.id.star4)
            star5 = itemView.findViewById(R.id.star5)
            mIvHasGo = itemView.findViewById(R.id.mIvHasGo)
            mTvGoState = itemView.findViewById(R.id.mTvGoState)
            mLlState = itemView.findViewById(R.id.mLlState)
            nowStartLayout = itemView.findViewById(R.id.nowStartLayout)
        }
    }
}
