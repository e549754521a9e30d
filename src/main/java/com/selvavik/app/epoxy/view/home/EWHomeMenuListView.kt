/*
 * Binds one row of a home menu grid from a list bean, filling up to five image-and-label slots and
 * reporting taps through a callback. Epoxy builds the Holder, whose bindView caches the row's
 * views, then calls bind. bind picks a rounded background from the row's position flags and walks
 * the list by index. Slots past the list size are hidden with inVisible, and entries past the
 * fifth are never shown.
 */
package com.selvavik.app.epoxy.view.home

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.EWHomeMenuBean
import com.selvavik.app.entity.EWHomeMenuListBean
import com.selvavik.app.ext.inVisible
import com.selvavik.app.ext.loadNormal
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView

//首页菜单入口，每行最多5个
@EpoxyModelClass(layout = R.layout.view_home_menu_list)
abstract class EWHomeMenuListView : EpoxyModelWithHolder<EWHomeMenuListView.Holder>() {

    /**
     * Row data: bean.list supplies entries by index, and isFirstItem and isLastItem are compared
     * with 1 and 0 to shape the background.
     */
    @EpoxyAttribute
    lateinit var bean: EWHomeMenuListBean

    /**
     * Tap callback that receives the slot's entry, or null when slot one has no entry; if it is
     * never set, taps do nothing.
     */
    @EpoxyAttribute
    lateinit var blockMenu: (EWHomeMenuBean?) -> Unit

    override fun bind(holder: Holder) {
        super.bind(holder)

        // Without a bean, bind changes no view, so whatever a previous binding left on the views
        // stays.
        if (this::bean.isInitialized) {
            // The background is set only when the list has entries, so an empty or null list keeps
            // whatever background the view already had.
            if (bean.list.isNullOrEmpty().not()) {
                // With isFirstItem 1 and isLastItem 0 the top corners are rounded, with 0 and 1
                // the bottom corners, and with 1 and 1 all corners. Any other pair, such as 0 and
                // 0 for a middle row, gets the center drawable.
                val resId: Int = if (bean.isFirstItem == 1 && bean.isLastItem == 0) {
                    R.drawable.white_bg_round_top10
                } else if (bean.isFirstItem == 0 && bean.isLastItem == 1) {
                    R.drawable.white_bg_round_bottom10
                } else if (bean.isFirstItem == 1 && bean.isLastItem == 1) {
                    R.drawable.white_bg_round_all10
                } else if (bean.isFirstItem == 1) {
                    R.drawable.white_bg_round_center
                } else {
                    R.drawable.white_bg_round_center
                }
                holder.mConMainLayout.setBackgroundResource(resId)
            }
            // Slot one is filled even when the list is null or empty: getOrNull then gives null,
            // so loadNormal gets null, the label is set to null, and a tap passes null to
            // blockMenu.
            val menuOne = bean.list?.getOrNull(0)
            holder.mImMenuOne.loadNormal(menuOne?.imageURL)
            holder.mTvMenuOne.text = menuOne?.DPName
            holder.mLlMenuOne.singleClickListener {
                // The callback is checked at tap time, so one assigned after bind is still used;
                // the lambda keeps the entry read during this bind.
                if (this::blockMenu.isInitialized) {
                    blockMenu(menuOne)
                }
            }
            // Each deeper size check reveals one more slot. A list of three, for example, shows
            // slots one to three, and the else of the size > 3 check hides four and five.
            if ((bean.list?.size ?: 0) > 1) {
                holder.mLlMenuTwo.visible()
                val menuTwo = bean.list?.get(1)
                holder.mImMenuTwo.loadNormal(menuTwo?.imageURL)
                holder.mTvMenuTwo.text = menuTwo?.DPName
                holder.mLlMenuTwo.singleClickListener {
                    if (this::blockMenu.isInitialized) {
                        blockMenu(menuTwo)
                    }
                }
                // This line is reached only when size is above 1, so list is non-null here.
                if (bean.list?.size!! > 2) {
                    holder.mLlMenuThree.visible()
                    val menuThree = bean.list?.get(2)
                    holder.mImMenuThree.loadNormal(menuThree?.imageURL)
                    holder.mTvMenuThree.text = menuThree?.DPName
                    holder.mLlMenuThree.singleClickListener {
                        if (this::blockMenu.isInitialized) {
                            blockMenu(menuThree)
                        }
                    }
                    if (bean.list?.size!! > 3) {
                        holder.mLlMenuFour.visible()
                        val menuFour = bean.list?.get(3)
                        holder.mImMenuFour.loadNormal(menuFour?.imageURL)
                        holder.mTvMenuFour.text = menuFour?.DPName
                        holder.mLlMenuFour.singleClickListener {
                            if (this::blockMenu.isInitialized) {
                                blockMenu(menuFour)
                            }
                        }
                        if (bean.list?.size!! > 4) {
                            holder.mLlMenuFive.visible()
                            val menuFive = bean.list?.get(4)
                            holder.mImMenuFive.loadNormal(menuFive?.imageURL)
                            holder.mTvMenuFive.text = menuFive?.DPName
                            holder.mLlMenuFive.singleClickListener {
                                if (this::blockMenu.isInitialized) {
                                    blockMenu(menuFive)
                                }
                            }
                        } else {
                            holder.mLlMenuFive.inVisible()
                        }
                    } else {
                        holder.mLlMenuFour.inVisible()
                        holder.mLlMenuFive.inVisible()
                    }
                } else {
                    holder.mLlMenuThree.inVisible()
                    holder.mLlMenuFour.inVisible()
                    holder.mLlMenuFive.inVisible()
                }
            } else {
                // A list with at most one entry hides slots two to five; slot one's visibility is
                // not changed anywhere in bind.
                holder.mLlMenuTwo.inVisible()
                holder.mLlMenuThree.inVisible()
                holder.mLlMenuFour.inVisible()
                holder.mLlMenuFive.inVisible()
            }
        }
    }

    /**
     * Caches the row's views so bind can reach them without lookups; every field is lateinit and
     * must be set by bindView before bind runs.
     */
    class Holder : EpoxyHolder() {
        lateinit var mConMainLayout: ConstraintLayout
        lateinit var mLlMenuOne: MyLinearLayout
        lateinit var mImMenuOne: MyImageView
        lateinit var mTvMenuOne: MyTextView
        lateinit var mLlMenuTwo: MyLinearLayout
        lateinit var mImMenuTwo: MyImageView
        lateinit var mTvMenuTwo: MyTextView
        lateinit var mLlMenuThree: MyLinearLayout
        lateinit var mImMenuThree: MyImageView
        lateinit var mTvMenuThree: MyTextView
        lateinit var mLlMenuFour: MyLinearLayout
        lateinit var mImMenuFour: MyImageView
        lateinit var mTvMenuFour: MyTextView
        lateinit var mLlMenuFive: MyLinearLayout
        lateinit var mImMenuFive: MyImageView
        lateinit var mTvMenuFive: MyTextView

        /**
         * Each id must exist in view_home_menu_list with a view of the declared type; otherwise
         * the assignment throws when Epoxy creates the holder.
         */
        override fun bindView(itemView: View) {
            mConMainLayout = itemView.findViewById(R.id.mConMainLayout)
            mLlMenuOne = itemView.findViewById(R.id.mLlMenuOne)
            mImMenuOne = itemView.findViewById(R.id.mImMenuOne)
            mTvMenuOne = itemView.findViewById(R.id.mTvMenuOne)
            mLlMenuTwo = itemView.findViewById(R.id.mLlMenuTwo)
            mImMenuTwo = itemView.findViewById(R.id.mImMenuTwo)
            mTvMenuTwo = itemView.findViewById(R.id.mTvMenuTwo)
            mLlMenuThree = itemView.findViewById(R.id.mLlMenuThree)
            mImMenuThree = itemView.findViewById(R.id.mImMenuThree)
            mTvMenuThree = itemView.findViewById(R.id.mTvMenuThree)
            mLlMenuFour = itemView.findViewById(R.id.mLlMenuFour)
            mImMenuFour = itemView.findViewById(R.id.mImMenuFour)
            mTvMenuFour = itemView.findViewById(R.id.mTvMenuFour)
            mLlMenuFive = itemView.findViewById(R.id.mLlMenuFive)
            mImMenuFive = itemView.findViewById(R.id.mImMenuFive)
            mTvMenuFive = itemView.findViewById(R.id.mTvMenuFive)
        }
    }
}
