/*
 * Renders one course chart entry as an Epoxy row. Holder looks up its child views once in
 * bindView, and bind then fills them from bean and routes a tap on the whole row to block. bean
 * must be set for bind to change anything, while block may stay unset.
 */
package com.selvavik.app.epoxy.view.kc

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.CourseChartItemBean
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = R.layout.kc_item_view)
abstract class KCItemView : EpoxyModelWithHolder<KCItemView.Holder>() {

    @EpoxyAttribute
    lateinit var bean: CourseChartItemBean
    @EpoxyAttribute
    lateinit var block: (bean: CourseChartItemBean?) -> Unit

    override fun bind(holder: Holder) {
        super.bind(holder)
        // With bean unset, bind returns before touching any view, so a reused holder keeps the
        // text and listener of whatever it showed before.
        if (!this::bean.isInitialized) return
        holder!!.mTvIndex.text = bean.titleIndex
        holder!!.mTvClassName.text = bean.title
        holder!!.mTvText1.text = if (bean.type == 1) "音频" else if (bean.type == 2) "视频" else if (bean.type == 3) "图文" else "图文"
        var drawId = if (bean.type == 1) R.mipmap.kc_yy else if (bean.type == 2) R.mipmap.kc_sp else if (bean.type == 3) R.mipmap.kc_tw else R.mipmap.kc_tw
        holder!!.mTvText2.text = bean.playNum.toString()
        holder!!.mTvText3.text = bean.aVTimeSTR.toString()
        // Only isFree equal to 1 shows the badge; any other value uses GONE, so the badge takes no
        // space.
        holder!!.mTvFree.visibility = if (bean.isFree==1) View.VISIBLE else View.GONE
        holder!!.mIvImg1.setImageResource(drawId)
        // The listener is set again on every bind, so it passes this model's bean; with block
        // unset, a tap does nothing.
        holder!!.itemsView.singleClickListener {
            if (this::block.isInitialized) block.invoke(bean)
        }
    }

    /**
     * Caches the row's child views so bind does not look them up again for each item.
     */
    inner class Holder : EpoxyHolder() {
        lateinit var mTvIndex: MyTextView
        lateinit var mTvClassName: MyTextView
        lateinit var mTvText1: MyTextView
        lateinit var mIvImg1: MyImageView
        lateinit var mTvText2: MyTextView
        lateinit var mTvText3: MyTextView
        lateinit var mTvFree: MyTextView

        lateinit var itemsView: View

        override fun bindView(itemView: View) {
            mTvIndex = itemView!!.findViewById(R.id.mTvIndex)
            mTvClassName = itemView!!.findViewById(R.id.mTvClassName)
            mIvImg1 = itemView!!.findViewById(R.id.mIvImg1)
            mTvText1 = itemView!!.findViewById(R.id.mTvText1)
            mTvText2 = itemView!!.findViewById(R.id.mTvText2)
            mTvText3 = itemView!!.findViewById(R.id.mTvText3)
            mTvFree = itemView!!.findViewById(R.id.mTvFree)

            // The root view is kept so that a tap anywhere on the row counts, not just on one
            // child.
            itemsView = itemView
        }
    }

}
