/*
 * An Epoxy model that draws one question-and-answer chat message as either a left or a right
 * bubble, decided by the message's utype. Holder.bindView looks up every child view once, and bind
 * then fills the chosen side from bean: avatar, time, text and up to three images. When
 * collectBean.index is 0, bind also shows a spacer and a footer with the collect icon and the
 * collect and view counts. Tapping that footer passes collectBean to the block callback. Tapping a
 * left-side image opens LookImageActivity.
 */
package com.selvavik.app.epoxy.view.qa

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.blankj.utilcode.util.ActivityUtils
import com.selvavik.app.R
import com.selvavik.app.entity.CollectItemBean
import com.selvavik.app.entity.MessageInfo
import com.selvavik.app.entity.TransBean
import com.selvavik.app.ext.startMasterActivity
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.loadNormal
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.ui.activity.LookImageActivity
import com.selvavik.app.view.MyFrameLayout
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView
import com.selvavik.app.view.SquareZhengImageView
import de.hdodenhof.circleimageview.CircleImageView

/**
 * The item_msg_view layout must contain every id that Holder.bindView looks up, because the holder
 * reads each one by id.
 */
@EpoxyModelClass(layout = R.layout.item_msg_view)
abstract class QAMsgItemView : EpoxyModelWithHolder<QAMsgItemView.Holder>() {

    /**
     * The message being shown. Its utype picks the side, and head, time, content and images fill
     * that bubble.
     */
    @EpoxyAttribute
    lateinit var bean: MessageInfo

    /**
     * Drives the per-row extras. An index of 0 turns on the spacer and the footer, isCollect picks
     * the icon, and collectCount and lookCount feed the two labels.
     */
    @EpoxyAttribute
    lateinit var collectBean: CollectItemBean

    /**
     * Called with collectBean when a footer is tapped. The handlers check isInitialized first, so
     * if this is never set, a tap does nothing.
     */
    @EpoxyAttribute
    lateinit var block: (item: CollectItemBean) -> Unit

    /**
     * Each branch sets the visibility of both sides and of every optional view, because a recycled
     * holder keeps its last state. For example, a holder that last showed three images and is
     * bound again with one image hides pic2 and pic3.
     */
    override fun bind(holder: Holder) {
        super.bind(holder)
        // If either required attribute is unset, bind returns before touching any view, so the
        // holder keeps whatever the previous bind left on it.
        if (!::bean.isInitialized || !::collectBean.isInitialized) return
        holder.mViewTemp.visibility = if (collectBean.index == 0) View.VISIBLE else View.GONE
        // A utype of exactly "1" renders on the left. Any other value, null included, takes the
        // right branch, since TextUtils.equals compares null without throwing.
        if (TextUtils.equals("1", bean.utype)) {
            holder.mLeftLayout.visible()
            holder.mRightLayout.gone()
            holder.mIvLeftHead.loadNormal(bean.head)
            holder.mTvLeftTime.text = bean.time
            holder.mTvLeftContent.text = bean.content
            // A null or empty list hides the whole strip. Otherwise the slots fill in order: a
            // size of 2 shows pic1 and pic2 and hides pic3. Entries past the third get no slot,
            // but the click handlers still pass the full list to the viewer.
            val images = bean.images
            if (images.isNullOrEmpty()) {
                holder.mLlLeftPicLayout.gone()
            } else {
                holder.mLlLeftPicLayout.visible()
                holder.mIvLeftPic1.loadNormal(images[0])
                // The local TransBean shadows the bean property inside this lambda. aValue holds
                // the tapped image and qValue holds the whole list, sent under the "data" extra
                // key that LookImageActivity reads.
                holder.mIvLeftPic1.singleClickListener {
                    val intent = Intent(holder.mIvLeftPic1.context, LookImageActivity::class.java)
                    val bean = TransBean()
                    bean.aValue = images[0]
                    bean.qValue = images
                    intent.putExtra("data", bean)
                    ActivityUtils.startActivity(intent)
                }
                // The size checks are nested, so pic3 is only considered once pic2 exists, and the
                // else branch hides both later slots together.
                if (images.size > 1) {
                    holder.mIvLeftPic2.visible()
                    holder.mIvLeftPic2.loadNormal(images[1])
                    holder.mIvLeftPic2.singleClickListener {
                        val intent = Intent(holder.mIvLeftPic2.context, LookImageActivity::class.java)
                        val bean = TransBean()
                        bean.aValue = images[1]
                        bean.qValue = images
                        intent.putExtra("data", bean)
                        ActivityUtils.startActivity(intent)
                    }
                    if (images.size > 2) {
                        holder.mIvLeftPic3.visible()
                        holder.mIvLeftPic3.loadNormal(images[2])
                        holder.mIvLeftPic3.singleClickListener {
                            val intent = Intent(holder.mIvLeftPic3.context, LookImageActivity::class.java)
                            val bean = TransBean()
                            bean.aValue = images[2]
                            bean.qValue = images
                            intent.putExtra("data", bean)
                            ActivityUtils.startActivity(intent)
                        }
                    } else {
                        holder.mIvLeftPic3.gone()
                    }
                } else {
                    holder.mIvLeftPic2.gone()
                    holder.mIvLeftPic3.gone()
                }

            }
            // The footer appears for the same index-0 case that shows mViewTemp, so on any other
            // row both stay hidden.
            if (collectBean.index == 0) {
                holder.mFlLeftComment.visible()
                // An isCollect of exactly "1" selects dt_sc2, and anything else, null included,
                // selects dt_sc1.
                holder.mIvLeftCollect.setImageResource(if (TextUtils.equals("1", collectBean.isCollect)) R.mipmap.dt_sc2 else R.mipmap.dt_sc1)
                // Each count is inserted before a fixed suffix; for example, a collectCount of 12
                // gives "12人收藏".
                holder.mTvLeftCollect.text = "${collectBean.collectCount}人收藏"
                holder.mTvLeftScan.text = "${collectBean.lookCount}人已查看"
                // The listener reads block and collectBean from this model at the moment of the
                // tap, not at bind time.
                holder.mLlLeftCollect.singleClickListener {
                    if (::block.isInitialized) {
                        block(collectBean)
                    }
                }
            } else {
                holder.mFlLeftComment.gone()
            }
        } else {
            // The right-side bubble follows the same steps as the left one, except that its avatar
            // gets a tap handler and its images do not.
            holder.mLeftLayout.gone()
            holder.mRightLayout.visible()
            holder.mIvRightHead.loadNormal(bean.head)
            // The handler is set for every right-side message but acts only when utype is "2",
            // passing uid as a string to startMasterActivity.
            holder.mIvRightHead.singleClickListener {
                if (TextUtils.equals("2", bean.utype)) {
                    startMasterActivity(holder.mIvRightHead.context, bean.uid.toString())
                }
            }
            holder.mTvRightTime.text = bean.time
            holder.mTvRightContent.text = bean.content
            val images = bean.images
            // The slots follow the same in-order rule as the left strip: an empty or null list
            // hides the strip, and sizes 1 to 3 show that many slots.
            if (images.isNullOrEmpty()) {
                holder.mLlRightPicLayout.gone()
            } else {
                holder.mLlRightPicLayout.visible()
                holder.mIvRightPic1.loadNormal(images[0])
                if (images.size > 1) {
                    holder.mIvRightPic2.visible()
                    holder.mIvRightPic2.loadNormal(images[1])
                    if (images.size > 2) {
                        holder.mIvRightPic3.visible()
                        holder.mIvRightPic3.loadNormal(images[2])
                    } else {
                        holder.mIvRightPic3.gone()
                    }
                } else {
                    holder.mIvRightPic2.gone()
                    holder.mIvRightPic3.gone()
                }
            }
            // The right footer repeats the left footer's icon choice, labels and callback, using
            // the right-hand views.
            if (collectBean.index == 0) {
                holder.mFlRightComment.visible()
                holder.mIvRightCollect.setImageResource(if (TextUtils.equals("1", collectBean.isCollect)) R.mipmap.dt_sc2 else R.mipmap.dt_sc1)
                holder.mTvRightCollect.text = "${collectBean.collectCount}人收藏"
                holder.mTvRightScan.text = "${collectBean.lookCount}人已查看"
                holder.mLlRightCollect.singleClickListener {
                    if (::block.isInitialized) {
                        block(collectBean)
                    }
                }
            } else {
                holder.mFlRightComment.gone()
            }
        }
    }

    /**
     * Holds direct references to the row's child views, so bind never searches the view tree
     * again.
     */
    class Holder : EpoxyHolder() {
        lateinit var itemView: View
        lateinit var mLeftLayout: MyLinearLayout
        lateinit var mIvLeftHead: CircleImageView
        lateinit var mTvLeftTime: MyTextView
        lateinit var mTvLeftContent: MyTextView

        lateinit var mRightLayout: MyLinearLayout
        lateinit var mTvRightTime: MyTextView
        lateinit var mTvRightContent: MyTextView
        lateinit var mIvRightHead: CircleImageView

        lateinit var mLlLeftPicLayout: MyLinearLayout
        lateinit var mIvLeftPic1: SquareZhengImageView
        lateinit var mIvLeftPic2: SquareZhengImageView
        lateinit var mIvLeftPic3: SquareZhengImageView

        lateinit var mLlRightPicLayout: MyLinearLayout
        lateinit var mIvRightPic1: SquareZhengImageView
        lateinit var mIvRightPic2: SquareZhengImageView
        lateinit var mIvRightPic3: SquareZhengImageView

        lateinit var mFlLeftComment: MyFrameLayout
        lateinit var mFlRightComment: MyFrameLayout

        lateinit var mIvLeftCollect: MyImageView
        lateinit var mIvRightCollect: MyImageView

        lateinit var mTvLeftCollect: MyTextView
        lateinit var mTvRightCollect: MyTextView

        lateinit var mTvLeftScan: MyTextView
        lateinit var mTvRightScan: MyTextView

        lateinit var mLlLeftCollect: MyLinearLayout
        lateinit var mLlRightCollect: MyLinearLayout

        /**
         * A plain View whose only role is to be shown or hidden by the index-0 check in bind.
         */
        lateinit var mViewTemp:View

        /**
         * Epoxy calls this once for each newly created view, before any bind, so every lateinit
         * field here is set before bind reads it.
         */
        override fun bindView(itemView: View) {
            mLeftLayout = itemView.findViewById(R.id.mLeftLayout)
            mIvLeftHead = itemView.findViewById(R.id.mIvLeftHead)
            mTvLeftTime = itemView.findViewById(R.id.mTvLeftTime)
            mTvLeftContent = itemView.findViewById(R.id.mTvLeftContent)
            mRightLayout = itemView.findViewById(R.id.mRightLayout)
            mTvRightTime = itemView.findViewById(R.id.mTvRightTime)
            mTvRightContent = itemView.findViewById(R.id.mTvRightContent)
            mIvRightHead = itemView.findViewById(R.id.mIvRightHead)
            mLlLeftPicLayout = itemView.findViewById(R.id.mLlLeftPicLayout)
            mIvLeftPic1 = itemView.findViewById(R.id.mIvLeftPic1)
            mIvLeftPic2 = itemView.findViewById(R.id.mIvLeftPic2)
            mIvLeftPic3 = itemView.findViewById(R.id.mIvLeftPic3)
            mLlRightPicLayout = itemView.findViewById(R.id.mLlRightPicLayout)
            mIvRightPic1 = itemView.findViewById(R.id.mIvRightPic1)
            mIvRightPic2 = itemView.findViewById(R.id.mIvRightPic2)
            mIvRightPic3 = itemView.findViewById(R.id.mIvRightPic3)
            mFlLeftComment = itemView.findViewById(R.id.mFlLeftComment)
            mFlRightComment = itemView.findViewById(R.id.mFlRightComment)
            mIvLeftCollect = itemView.findViewById(R.id.mIvLeftCollect)
            mIvRightCollect = itemView.findViewById(R.id.mIvRightCollect)
            mTvLeftCollect = itemView.findViewById(R.id.mTvLeftCollect)
            mTvRightCollect = itemView.findViewById(R.id.mTvRightCollect)
            mTvLeftScan = itemView.findViewById(R.id.mTvLeftScan)
            mTvRightScan = itemView.findViewById(R.id.mTvRightScan)
            mLlLeftCollect = itemView.findViewById(R.id.mLlLeftCollect)
            mLlRightCollect = itemView.findViewById(R.id.mLlRightCollect)
            mViewTemp = itemView.findViewById(R.id.mViewTemp)
            this.itemView = itemView
        }
    }
}
