package com.selvavik.app.epoxy.view.message

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.MessageTopBean
import com.selvavik.app.ext.getIS_MASTER
import com.selvavik.app.ext.getNotReadSysMsgCount
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.isAuditSwitch
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = R.layout.layout_conversation_top)
abstract class ConversationTopView : EpoxyModelWithHolder<ConversationTopView.Holder>() {

    @EpoxyAttribute
    lateinit var bean: MessageTopBean
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var rgBlock: () -> Unit
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var yhBlock: () -> Unit
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var sysBlock: () -> Unit
    override fun bind(holder: Holder) {

        holder.mFlRenGong.singleClickListener {
            if (::rgBlock.isInitialized)
                rgBlock.invoke()
        }
        holder.mFlOffer.singleClickListener {
            if (::yhBlock.isInitialized)
                yhBlock.invoke()
        }
        holder.mFlSystem.singleClickListener {
            if (::sysBlock.isInitialized)
                sysBlock.invoke()
        }
        if (!::bean.isInitialized)
            return
        holder.mKfNum.visibility = if (bean.kfCount > 0) View.VISIBLE else View.GONE
        holder.mXtNum.visibility = if (bean.systemCount > 0) View.VISIBLE else View.GONE
        holder.mYhNum.visibility = if (bean.yhCount > 0) View.VISIBLE else View.GONE

        holder.mKfNum.text = if (bean.kfCount > 99) "99+" else "${bean.kfCount}"
        getNotReadSysMsgCount {
            if (it == 0) {
                holder.mXtNum.gone()
            } else {
                holder.mXtNum.visible()
                holder.mXtNum.text = if (it > 99) "99+" else "$it"
            }
        }
        holder.mXtNum.text = if (bean.systemCount > 99) "99+" else "${bean.systemCount}"

        holder.mYhNum.text = if (bean.yhCount > 99) "99+" else "${bean.yhCount}"
        val text = when {
            isAuditSwitch() -> {
                "平台公告"
            }
            getIS_MASTER() -> {
                "待办任务"
            }
            else -> "优惠活动"
        }
        val resId = when {
            isAuditSwitch() -> {
                R.mipmap.xx_yh
            }
            getIS_MASTER() -> {
                R.mipmap.icon_daiban
            }
            else -> R.mipmap.xx_yh
        }
        holder.icon2.setImageResource(resId)
        holder.mTvThirdText.text = text
    }

    inner class Holder : EpoxyHolder() {
        lateinit var mFlRenGong: ConstraintLayout
        lateinit var mFlSystem: ConstraintLayout
        lateinit var mFlOffer: ConstraintLayout
        lateinit var mKfNum: MyTextView
        lateinit var mXtNum: MyTextView
        lateinit var mYhNum: MyTextView
        lateinit var mTvThirdText: MyTextView
        lateinit var icon2: MyImageView
        override fun bindView(itemView: View) {
            mFlRenGong = itemView.findViewById(R.id.mFlRenGong)
            mFlSystem = itemView.findViewById(R.id.mFlSystem)
            mFlOffer = itemView.findViewById(R.id.mFlOffer)

            mKfNum = itemView.findViewById(R.id.mKfNum)
            mXtNum = itemView.findViewById(R.id.mXtNum)
            mYhNum = itemView.findViewById(R.id.mYhNum)

            mTvThirdText = itemView.findViewById(R.id.mTvThirdText)
            icon2 = itemView.findViewById(R.id.icon2)
        }

    }
}
