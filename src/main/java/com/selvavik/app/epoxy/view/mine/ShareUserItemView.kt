/*
 * Renders one shared-user row in an Epoxy list. Epoxy creates a Holder whose bindView looks up the
 * row's views once, and bind then copies the bean's name, time, phone and photo into them. The
 * amount label is hidden only when the amount is exactly the string "0".
 */
package com.selvavik.app.epoxy.view.mine

import android.text.TextUtils
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.ShareUserItemBean
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.loadNormal
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyTextView
import de.hdodenhof.circleimageview.CircleImageView

@EpoxyModelClass(layout = R.layout.layout_share_user_item)
abstract class ShareUserItemView : EpoxyModelWithHolder<ShareUserItemView.Holder>() {

    /**
     * Lateinit: bind checks isInitialized, so a model built without a bean leaves a recycled
     * holder showing its previous row's values.
     */
    @EpoxyAttribute
    lateinit var bean:ShareUserItemBean

    override fun bind(holder: Holder) {
        super.bind(holder)
        if (this::bean.isInitialized){
            holder.mTvName.text = bean.nickName
            holder.mTvTime.text = bean.createTime
            holder.mTvPhone.text = bean.cellPhone
            holder.mIvHead.loadNormal(bean.photoURL)
            // This is an exact string match, so "0.00" does not count as zero and is shown as
            // "累计¥0.00".
            if (TextUtils.equals("0",bean.amount)){
                holder.mTvAmount.gone()
            }else{
                holder.mTvAmount.visible()
                holder.mTvAmount.text = "累计¥${bean.amount}"
            }
        }
    }

    class Holder:EpoxyHolder() {
        lateinit var mIvHead: CircleImageView
        lateinit var mTvAmount: MyTextView
        lateinit var mTvName: MyTextView
        lateinit var mTvTime: MyTextView
        lateinit var mTvPhone: MyTextView
        /**
         * Epoxy calls this once per created holder, before any bind, so the lateinit view fields
         * are set before bind reads them.
         */
        override fun bindView(itemView: View) {
            mIvHead = itemView.findViewById(R.id.mIvHead)
            mTvAmount = itemView.findViewById(R.id.mTvAmount)
            mTvName = itemView.findViewById(R.id.mTvName)
            mTvTime = itemView.findViewById(R.id.mTvTime)
            mTvPhone = itemView.findViewById(R.id.mTvPhone)
        }
    }
}
