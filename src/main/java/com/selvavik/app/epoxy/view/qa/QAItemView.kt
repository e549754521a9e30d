/*
 * Renders one question card in an Epoxy list from a TopicItemBean. The holder looks up its views
 * once per inflated layout. Then bind fills them from the bean and wires the card's click to the
 * optional block callback. The bean must be set before bind has any effect.
 */
package com.selvavik.app.epoxy.view.qa

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.TopicItemBean
import com.selvavik.app.ext.IS_MASTER
import com.selvavik.app.ext.loadNormal
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.view.MyTextView
import de.hdodenhof.circleimageview.CircleImageView

@EpoxyModelClass(layout = R.layout.item_qa_answer_questions)
abstract class QAItemView : EpoxyModelWithHolder<QAItemView.Holder>() {

    @EpoxyAttribute
    lateinit var bean: TopicItemBean
    @EpoxyAttribute
    lateinit var block: (bean: TopicItemBean) -> Unit

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Without a bean, the holder's views are left as they are.
        if (!::bean.isInitialized) return
        holder.apply {
            mIvHead.loadNormal(bean.photoURL)
            mTvName.text = bean.nickName
            mTvTime.text = bean.createTime
            mTvQaContent.text = bean.material
            mTvScan.text = "${bean.lookCount}人已看"
            // When IS_MASTER is true, the label shows the bean's amount. Otherwise, a lookPrice of
            // "0" gives the free label, and any other value, such as "5", is placed into the paid
            // label.
            enterBtn.text = if (this@QAItemView.IS_MASTER) ("回答得" + bean.amount + "元") else when (bean.lookPrice) {
                "0" -> "免费，马上查看"
                else -> ("花" + bean.lookPrice + "铢偷偷看")
            }
            // The background depends only on lookPrice, even when IS_MASTER is true.
            enterBtn.background = itemView.resources.getDrawable(if (bean.lookPrice == "0") R.drawable.qa_btn_bg2 else R.drawable.qa_btn_bg)
            // The whole card is the click target, and a missing block makes the click do nothing.
            itemView.singleClickListener {
                if (::block.isInitialized) {
                    block(bean)
                }
            }
        }
    }

    class Holder : EpoxyHolder() {
        lateinit var mIvHead: CircleImageView
        lateinit var mTvName: MyTextView
        lateinit var mTvTime: MyTextView
        lateinit var mTvQaContent: MyTextView
        lateinit var enterBtn: MyTextView
        lateinit var mTvScan: MyTextView
        lateinit var itemView: View
        override fun bindView(itemView: View) {
            mIvHead = itemView.findViewById(R.id.mIvHead)
            mTvName = itemView.findViewById(R.id.mTvName)
            mTvTime = itemView.findViewById(R.id.mTvTime)
            mTvQaContent = itemView.findViewById(R.id.mTvQaContent)
            enterBtn = itemView.findViewById(R.id.enterBtn)
            mTvScan = itemView.findViewById(R.id.mTvScan)
            this.itemView = itemView
        }
    }

}
