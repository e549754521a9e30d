/*
 * Epoxy model that shows up to three tags from a list as text items and passes a tapped tag to a
 * callback. The Holder looks up the container and the three text views once in bindView, and bind
 * fills them on every bind. Slots with no matching list entry are hidden. The callback is excluded
 * from the model hash, so replacing only the callback does not count as a model change.
 */
package com.selvavik.app.epoxy.view.term

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.TagsItemBean
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView

/**
 * 标签更多
 */
@EpoxyModelClass(layout = R.layout.view_tag_more)
abstract class TagMoreView : EpoxyModelWithHolder<TagMoreView.Holder>() {

    /**
     * 点击事件
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var block: (TagsItemBean) -> Unit

    /**
     * This is part of the model hash, so a list with different contents causes a rebind. Only the
     * first three entries are ever shown.
     */
    @EpoxyAttribute
    lateinit var list: List<TagsItemBean?>

    override fun bind(holder: Holder) {
        super.bind(holder)
        // If the list was never set, bind returns early and leaves the recycled views exactly as
        // the previous bind left them.
        if (!this::list.isInitialized) return
        // An empty list hides the whole container; a non-empty list shows it again.
        if (list.isEmpty()) {
            holder.mTemp.gone()
        } else {
            holder.mTemp.visible()
            holder.mTvType1.text = list[0]?.name
            // The click handler reads the list at tap time and does nothing if the callback was
            // never set.
            holder.mTvType1.singleClickListener {
                if (this::block.isInitialized)
                    block.invoke(list[0]!!)
            }
            // For example, with a list of size 2, slots 1 and 2 are filled and slot 3 is hidden.
            if (list.size > 1) {
                holder.mTvType2.visible()
                holder.mTvType2.text = list[1]?.name
                holder.mTvType2.singleClickListener {
                    if (this::block.isInitialized)
                        block.invoke(list[1]!!)
                }
                if (list.size > 2) {
                    holder.mTvType3.visible()
                    holder.mTvType3.text = list[2]?.name
                    holder.mTvType3.singleClickListener {
                        if (this::block.isInitialized)
                            block.invoke(list[2]!!)
                    }
                } else {
                    // Each unused slot must be hidden explicitly, because a recycled holder may
                    // still show a tag from an earlier, longer list.
                    holder.mTvType3.gone()
                }
            } else {
                holder.mTvType2.gone()
                holder.mTvType3.gone()
            }
        }
    }

    class Holder : EpoxyHolder() {
        lateinit var itemView: View
        lateinit var mTemp: MyLinearLayout
        lateinit var mTvType1: MyTextView
        lateinit var mTvType2: MyTextView
        lateinit var mTvType3: MyTextView

        /**
         * The views are looked up once per holder and then reused on every later bind.
         */
        override fun bindView(itemView: View) {
            mTemp = itemView.findViewById(R.id.mTemp)
            mTvType1 = itemView.findViewById(R.id.mTvType1)
            mTvType2 = itemView.findViewById(R.id.mTvType2)
            mTvType3 = itemView.findViewById(R.id.mTvType3)
            this.itemView = itemView
        }
    }
}
