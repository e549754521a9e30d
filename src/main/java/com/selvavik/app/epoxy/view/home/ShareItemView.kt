/*
 * Binds one review entry (EWReviewItemBean) into an Epoxy list row. bind() fills the texts and
 * avatars, rebuilds a Flexbox grid of square images, and shows or hides the hide button, master
 * block and image area from the boolean attributes. MyHolder looks up its views once in bindView
 * and wires three click handlers; two report back through the click callback with a companion
 * code, and the master block opens another screen. Each bound bean is stored both on holder.sBean
 * and on itemView.tag, and the handlers read those at click time. MyConstants.NEED_AUDIT hides the
 * type label, blocks image preview, clears the bean's titles and sends the master click to the
 * confirm-order screen.
 */
package com.selvavik.app.epoxy.view.home

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.google.android.flexbox.FlexboxLayout
import com.willy.ratingbar.BaseRatingBar
import com.selvavik.app.MyConstants
import com.selvavik.app.R
import com.selvavik.app.entity.EWReviewItemBean
import com.selvavik.app.ext.dp
import com.selvavik.app.ext.dp1
import com.selvavik.app.ext.dp3
import com.selvavik.app.ext.dp4
import com.selvavik.app.ext.g_UID
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.inVisible
import com.selvavik.app.ext.loadNormal
import com.selvavik.app.ext.loadRound
import com.selvavik.app.ext.resetMarginTop
import com.selvavik.app.ext.screenWidth
import com.selvavik.app.ext.setDifText
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.startConfirmOrderActivity
import com.selvavik.app.ext.startImageLookActivity
import com.selvavik.app.ext.startMasterActivity
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyRelativeLayout
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = R.layout.item_home_share)
abstract class ShareItemView : EpoxyModelWithHolder<ShareItemView.MyHolder>() {

    /**
     * Codes passed as the first argument of click: the row click sends SHARE_VIEW and the hide
     * button sends HIDE_COMMENT_VIEW.
     */
    companion object {
        //分享
        const val SHARE_VIEW = "0"

        //大师
        const val MASTER_VIEW = "1"

        //隐藏评价
        const val HIDE_COMMENT_VIEW = "2"
    }

    @EpoxyAttribute
    var scroll = false

    @EpoxyAttribute
    lateinit var sBean: EWReviewItemBean

    /**
     * Arguments are (code, DOID, extra). The extra is DPID for a row click and DOID again for the
     * hide button.
     */
    @EpoxyAttribute
    var click: ((String, String, String?) -> Unit)? = null//跳转 删除

    /**
     * Even when true, the hide button appears only on entries whose MUID equals g_UID, ignoring
     * case.
     */
    @EpoxyAttribute
    var needHideCommentView = false //需要删除功能view

    @EpoxyAttribute
    var needMasterLayout = true //需要跳转 大师信息功能

    @EpoxyAttribute
    var needImg = true //需要显示 图片区域

    override fun unbind(holder: MyHolder) {
        super.unbind(holder)
    }

    /**
     * Text colour for the tag chips built by createTv.
     */
    private val color = Color.parseColor("#535353")
    override fun bind(holder: MyHolder) {
        super.bind(holder)
        // Every path sets the hide button explicitly, so a recycled holder never keeps the
        // previous entry's visibility.
        if (needHideCommentView) {
            if (sBean.MUID.equals(g_UID, true)){
                holder.hideEvaluation.visible()
            }else {
                holder.hideEvaluation.gone()
            }
        }else {
            holder.hideEvaluation.gone()
        }
        // The click handlers are created once in bindView, so they must read the bean from these
        // two fields to act on the entry bound right now.
        holder.sBean = sBean
        holder.itemView.tag = sBean
        holder.nickname.setDifText(sBean.nickName)
        // With featured "A" and regular_num 12 this shows "A  |  12回头客".
        holder.tvInfo.setDifText("${sBean.featured}  |  ${sBean.regular_num}回头客")
        holder.type.setDifText(sBean.DPName)

        if (MyConstants.NEED_AUDIT) {
            holder.type.gone()
        }
        // With no images the container is cleared and hidden, though the later needImg check may
        // make it visible again, empty.
        if (sBean!!.shareImg.isNullOrEmpty()) {
            holder.img_layout.removeAllViews()
            holder.img_layout.gone()
        } else {
            // Recycled holders still hold the previous entry's image views, so the grid is emptied
            // before new ones are added.
            holder.img_layout.removeAllViews()
        }
        sBean!!.shareImg?.forEach { img ->
            val imageView = MyImageView(context = ActivityUtils.getTopActivity())
            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            holder.img_layout.addView(imageView)
            imageView.loadNormal(img)
            val layoutParams = imageView.layoutParams as FlexboxLayout.LayoutParams
            // The images are sized to fit three per row after reserving 125.dp. For example, with
            // a 1080 px screen and 125.dp equal to 375 px, each image is (1080 − 375) / 3 = 235 px
            // on each side.
            val w = ((screenWidth - 125.dp) / 3f).toInt()
            layoutParams.width = w
            layoutParams.topMargin = 1.dp
            layoutParams.bottomMargin = 1.dp
            layoutParams.height = w
            imageView.layoutParams = layoutParams
            imageView.setPadding(dp1, dp1, dp1, dp1)
            imageView.setOnClickListener {
                if (MyConstants.NEED_AUDIT) return@setOnClickListener
                // The preview receives the full URL list plus the tapped URL, with a null URL
                // replaced by "".
                startImageLookActivity(ActivityUtils.getTopActivity(), sBean.shareImg as ArrayList<String>, img ?: "")
            }
        }
        holder.content.setDifText(sBean!!.shareContent?.trim())
        holder.masterName.setDifText(sBean!!.byName)
        // A null mScore is shown as "5.00".
        holder.score.setDifText(sBean!!.mScore ?: "5.00")
        holder.createTime.setDifText(sBean.createTime)
        // An agreeNum of 3 shows "3人赞同".
        holder.orderNum.text = "${sBean.agreeNum}人赞同"
        // Only memberType 2 shows the isNumber badge. Any other value, including null, hides it.
        holder.isNumber.visibility = if (sBean.memberType == 2) View.VISIBLE else View.GONE
        holder.avatar.loadRound(sBean.photoURL)
        holder.masterAvatar.loadRound(sBean.masterPhotoURL)
        if (MyConstants.NEED_AUDIT) {
            // This assigns a new empty list to the bean object passed in by the caller, so the
            // change is visible outside this row.
            sBean!!.title = arrayListOf()
            holder.masterName.resetMarginTop(12.dp)
            holder.score.resetMarginTop(20.dp)
        }
        // The last row hides its divider with inVisible rather than gone.
        if (sBean.isLast) holder.line.inVisible() else holder.line.visible()

        // Both branches set visibility, so a recycled holder always reflects this model's flag.
        if (!needMasterLayout){
            holder.masterLayout.gone()
        }else {
            holder.masterLayout.visible()
        }

        // This runs after the image branch above, so needImg overrides it: a bean without images
        // still shows the (empty) container when needImg is true.
        if (needImg){
            holder.img_layout.visible()
        }else{
            holder.img_layout.gone()
        }
    }

    /**
     * Holds the row's views and the currently bound bean. Click handlers are attached once here,
     * not in bind.
     */
    inner class MyHolder : EpoxyHolder() {
        lateinit var avatar: MyImageView
        lateinit var isNumber: MyTextView
        lateinit var masterAvatar: MyImageView
        lateinit var nickname: MyTextView
        lateinit var type: MyTextView
        lateinit var orderNum: MyTextView
        lateinit var tvInfo: MyTextView
        lateinit var content: MyTextView
        lateinit var masterName: MyTextView
        lateinit var score: MyTextView
        lateinit var createTime: MyTextView
        lateinit var line: View
        lateinit var rating: BaseRatingBar
        lateinit var img_layout: FlexboxLayout
        lateinit var itemView: View
        lateinit var tagLayout: FlexboxLayout
        var sBean: EWReviewItemBean? = null
        lateinit var hideEvaluation: TextView
        lateinit var masterLayout: MyRelativeLayout
        /**
         * Epoxy calls this once per holder. The lateinit views are only usable after it runs.
         */
        override fun bindView(itemView: View) {
            this.itemView = itemView
            avatar = itemView.findViewById(R.id.item_share_order_avatar)
            isNumber = itemView.findViewById(R.id.isNumber)
            masterAvatar = itemView.findViewById(R.id.item_share_order_avatar_master)
            nickname = itemView.findViewById(R.id.item_share_order_name)
            type = itemView.findViewById(R.id.item_share_order_type)
            orderNum = itemView.findViewById(R.id.orderNum)
            tvInfo = itemView.findViewById(R.id.tvInfo)
            content = itemView.findViewById(R.id.item_share_order_content)
            masterName = itemView.findViewById(R.id.item_share_order_name_master)
            score = itemView.findViewById(R.id.item_share_order_score_master)
            createTime = itemView.findViewById(R.id.item_share_order_time)
            line = itemView.findViewById(R.id.line)
            rating = itemView.findViewById(R.id.rating)
            img_layout = itemView.findViewById(R.id.img_layout)
            tagLayout = itemView.findViewById(R.id.tag_layout)
            hideEvaluation = itemView.findViewById(R.id.hideEvaluation)
            masterLayout = itemView.findViewById(R.id.master_layout)
            // The row click reads the bean from the view tag and does nothing when the tag is not
            // a bean or DOID is null.
            itemView.singleClickListener {
                (it.tag as? EWReviewItemBean)?.apply { DOID?.let { doid -> click?.invoke(SHARE_VIEW, doid, this.DPID) } }
            }
            hideEvaluation.singleClickListener {
                // The hide click reads holder.sBean and sends DOID as both the id and the extra
                // argument.
                sBean?.apply { DOID?.let { doid -> click?.invoke(HIDE_COMMENT_VIEW, doid, DOID) } }
            }
            masterLayout.singleClickListener {
                itemView?.apply ar@{
                    val itemBean = (this.tag as? EWReviewItemBean) ?: return@ar
                    // Before navigating, the master click writes three SPUtils keys prefixed with
                    // the MUID: the exposure and share-detail keys are set to -1 and the
                    // home-share key gets the current time. Nothing happens when MUID is null.
                    if (itemBean.MUID!=null){
                        val time = System.currentTimeMillis()
                        SPUtils.getInstance().put("${itemBean.MUID}_app-exposure", -1L)
                        SPUtils.getInstance().put("${itemBean.MUID}_app-home-share-detail", -1L)
                        SPUtils.getInstance().put("${itemBean.MUID}_app-home-share", time)

                        if (MyConstants.NEED_AUDIT) {
                            this@MyHolder.startConfirmOrderActivity(
                                masterLayout.context,
                                itemBean.DPID ?: "",
                                itemBean.MUID ?: ""
                            )
                        } else {
                            // A missing DPID falls back to an empty string, as on the audit path.
                            this@MyHolder.startMasterActivity(ActivityUtils.getTopActivity(), itemBean.MUID!!,itemBean.DPID ?: "")
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds one tag chip to the end of tagLayout with background, padding and colour; the 9f size
     * is in sp, as TextView.setTextSize uses.
     */
    private fun createTv(tagLayout: FlexboxLayout, tag: String) {
        val textView = MyTextView(tagLayout.context)
        textView.setBackgroundResource(R.drawable.item_share_order_tag_bg)
        tagLayout.addView(textView)
        textView.setPadding(dp4, dp3, dp4, dp3)
        textView.text = tag
        textView.setTextColor(color)
        textView.textSize = 9f
    }
}
