/*
 * An Epoxy model that shows up to three term entries from a list in three text slots inside one
 * container, and reports a click on a slot to a callback with that slot's entry. The Holder looks
 * up the container and the slots once in bindView, and bind fills them in each time this model is
 * bound. Both attributes are lateinit and checked with isInitialized, so an unset list leaves the
 * views as they were and an unset callback makes clicks do nothing.
 */
package com.selvavik.app.epoxy.view.term

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.TermItemBean
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView

/**
 * 最多展示三个条目，点击时回调对应条目
 */
@EpoxyModelClass(layout = com.selvavik.app.R.layout.item_term_more_view)
abstract class TermMoreView : EpoxyModelWithHolder<TermMoreView.Holder>() {

    /**
     * Only indices 0 to 2 are read, so any entries after the third are never shown; entries may be
     * null.
     */
    @EpoxyAttribute
    lateinit var list: List<TermItemBean?>

    /**
     * Called only with a non-null entry, the one in the slot that was clicked.
     */
    @EpoxyAttribute
    lateinit var block: (TermItemBean) -> Unit

    override fun bind(holder: Holder) {
        super.bind(holder)
        // With no list set, bind changes nothing, so a reused holder keeps the text, visibility
        // and listeners it was last given.
        if (::list.isInitialized) {
            // An empty list hides the whole container; a non-empty list makes it visible again.
            if (list.isEmpty()) {
                holder.mTemp.gone()
            } else {
                holder.mTemp.visible()
                // The first slot is never hidden here; a null entry shows empty text, and a click
                // on it is ignored.
                holder.mTvType1.text = list[0]?.name
                // The listener is replaced on every bind, and it reads list and block when the
                // click happens, not at bind time.
                holder.mTvType1.singleClickListener {
                    if (::block.isInitialized) {
                        list[0]?.let { block.invoke(it) }
                    }
                }
                // For example, a list of size 2 shows slots 1 and 2 and hides slot 3, while size 5
                // shows all three slots.
                if (list.size > 1) {
                    holder.mTvType2.visible()
                    holder.mTvType2.text = list[1]?.name
                    holder.mTvType2.singleClickListener {
                        if (::block.isInitialized) {
                            list[1]?.let { block.invoke(it) }
                        }
                    }
                    if (list.size > 2) {
                        holder.mTvType3.visible()
                        holder.mTvType3.text = list[2]?.name
                        holder.mTvType3.singleClickListener {
                            if (::block.isInitialized) {
                                list[2]?.let { block.invoke(it) }
                            }
                        }
                    } else {
                        holder.mTvType3.gone()
                    }
                } else {
                    holder.mTvType2.gone()
                    holder.mTvType3.gone()
                }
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
         * Runs once per inflated view; the lateinit fields throw if they are read before this
         * call.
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
