package com.selvavik.app.epoxy.view.term

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.flexbox.FlexboxLayout
import com.selvavik.app.entity.TermItemBean
import com.selvavik.app.ext.getDp
import com.selvavik.app.ext.screenWidth
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.view.MyTextView
import com.selvavik.app.R

@EpoxyModelClass(layout = R.layout.item_xg_term)
abstract class XGTermView : EpoxyModelWithHolder<XGTermView.Holder>() {
    lateinit var list: List<TermItemBean>

    lateinit var block: (TermItemBean) -> Unit

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Both lateinit fields are checked first so that a model bound before list is set shows no
        // labels instead of throwing.
        if (::list.isInitialized) {
            // Labels from an earlier bind are cleared first, so a reused holder shows only the
            // current ones.
            holder.tag_layout.removeAllViews()
            list.forEach {
                createLabelTv(holder.tag_layout, it)
            }
        }
    }

    private fun createLabelTv(
        tagLayout: FlexboxLayout,
        termItemBean: TermItemBean
    ) {
        val tv = MyTextView(
            tagLayout.context
        )
        tv.text = termItemBean.name
        // The view is added before its params are read, so tv.layoutParams is the one the
        // FlexboxLayout just assigned and can be copied below.
        tagLayout.addView(tv)
        tv.setBackgroundResource(R.drawable.shape_que_type_bg)
        tv.gravity = Gravity.CENTER
        tv.textSize = 14f
        tv.setTextColor(Color.parseColor("#333333"))
        // Three labels per row
        val tvp = FlexboxLayout.LayoutParams(tv.layoutParams)
        // With a 1080 px screen and 60 dp at 3x (180 px) this gives (1080 - 180) / 3 = 300 px per
        // label.
        tvp.width = (screenWidth - getDp(60)) / 3
        tvp.height = getDp(50)
        tv.layoutParams = tvp
        tv.singleClickListener {
            // A click before block is set does nothing instead of throwing.
            if (::block.isInitialized) {
                block.invoke(
                    termItemBean
                )
            }
        }
    }

    class Holder : EpoxyHolder() {
        lateinit var itemView: View
        lateinit var tag_layout: FlexboxLayout

        override fun bindView(itemView: View) {
            tag_layout = itemView.findViewById(R.id.tag_layout)
            this.itemView = itemView
        }
    }
}
