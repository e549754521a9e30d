/*
 * Binds a single post-detail record to the top header of a detail screen as an Epoxy model. Epoxy
 * calls Holder.bindView once per inflated view to cache child views, then calls bind with the
 * current data to fill texts, toggle sections and rebuild the image grid. A private profile
 * section appears when the record is replied to or owned by the viewer. The owner-only add-times
 * button forwards clicks to the block callback.
 */
package com.selvavik.app.epoxy.view.qa

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.flexbox.FlexboxLayout
import com.selvavik.app.R
import com.selvavik.app.entity.TieDetailBean
import com.selvavik.app.ext.screenWidth
import com.selvavik.app.ext.dp
import com.selvavik.app.ext.dp1
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.loadAvatar
import com.selvavik.app.ext.loadNormal
import com.selvavik.app.ext.shareTimeFormat
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.startImageLookActivity
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = R.layout.item_tiezi_detail_top)
abstract class TieDetailTopView : EpoxyModelWithHolder<TieDetailTopView.Holder>() {
    @EpoxyAttribute
    var data: TieDetailBean? = null
    @EpoxyAttribute
    var block: (() -> Unit)? = null

    /**
     * Every field is read through data?, so a null record yields texts like "null人" rather than a
     * crash.
     */
    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.avatar.loadAvatar(data?.photoURL)
        holder.name.text = data?.nickName
        holder.time.text = data?.createTime?.let { shareTimeFormat(it) }
        holder.price.text = "${data?.credit}太极铢"
        holder.content.text = data?.content
        holder.isNumber.visibility = if (data?.memberType == 2) View.VISIBLE else View.GONE
        holder.isAppoint.visibility = if (data?.isAppoint == 1) View.VISIBLE else View.GONE
        // Either flag equal to "1" opens the private section; any isReply value other than "0" or
        // "1" leaves its visibility as the previous bind left it.
        if (data?.isReply == "1" || data?.isSelf == "1") {
            holder.line.visible()
            holder.privateLayout.visible()
            when (data?.sex) {
                "0" -> holder.sex.text = "未知"
                "1" -> holder.sex.text = "男"
                "2" -> holder.sex.text = "女"
            }
            holder.address.text = data?.birth_Address
            holder.birthday.text = "${data?.birthday}（阳历生日）"
            // The check also catches null. The container of num is hidden or shown, not num
            // itself, so its label goes with it.
            if (TextUtils.isEmpty(data?.material)) {
                (holder.num.parent as View).gone()
            } else {
                (holder.num.parent as View).visible()
                // Commas become two spaces, so "3,5,8" displays as "3  5  8" with the suffix
                // appended.
                holder.num.text = data?.material?.replace(",", "  ") + " （随机报数）"
            }
        } else if (data?.isReply == "0") {
            holder.privateLayout.gone()
            holder.line.gone()
        }
        holder.qaPeopleNum.text = "${data?.readCount}人"
        holder.qaCount.text = "${data?.replyNum}次"

        if (data?.isSelf == "1") {
            // equals on a nullable value returns false for null, so a missing credit never shows
            // the button here.
            if (data?.credit.equals("100")) {
                holder.addTimes.visible()
            } else if (data?.credit.equals("300")) {
                holder.addTimes.visible()
            }
        }
        // The listener is set on every bind, so a recycled view always calls this model's current
        // block.
        holder.addTimes.singleClickListener {
            block?.invoke()
        }
        if (data?.replyNum == "0") {
            holder.allReplyTempView.gone()
        } else {
            holder.allReplyTempView.visible()
        }
        val imagesURL: ArrayList<String>? = data?.imagesURL
        // Old tiles are cleared only when new images exist; with none, the whole layout is hidden
        // instead.
        if (imagesURL != null && imagesURL.isNotEmpty()) {
            holder.imageLayout.visible()
            holder.imageLayout.removeAllViews()
        } else {
            holder.imageLayout.gone()
        }
        imagesURL?.forEach { img ->
            with(MyImageView(holder.imageLayout.context)) {
                setBackgroundResource(R.drawable.share_detail_img_bg)
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                // The view is added before its layoutParams are read, because addView assigns
                // FlexboxLayout's default params and the cast below depends on them.
                holder.imageLayout.addView(this)
                loadNormal(img)
                val params = layoutParams as FlexboxLayout.LayoutParams
                // Three square tiles per row: with 54.dp at 162 on a 1080-wide screen, each tile
                // is (1080 - 162) / 3 = 306 wide and 306 tall.
                params.width = ((this@TieDetailTopView.screenWidth - 54.dp) / 3f).toInt()
                params.topMargin = 1.dp
                params.bottomMargin = 1.dp
                params.height = params.width
                layoutParams = params
                setPadding(dp1, dp1, dp1, dp1)
                setOnClickListener {
                    // Passes the full URL list plus the tapped URL, so the viewer can open at the
                    // chosen image.
                    this@TieDetailTopView.startImageLookActivity(holder.imageLayout.context, data?.imagesURL
                            ?: arrayListOf(), img)
                }
            }
        }

    }

    /**
     * Caches child views so bind never repeats findViewById. Every lateinit field is assigned in
     * bindView, which Epoxy runs before bind.
     */
    class Holder : EpoxyHolder() {
        lateinit var avatar: MyImageView
        lateinit var imageLayout: FlexboxLayout
        lateinit var isNumber: MyImageView
        lateinit var line: View
        lateinit var name: MyTextView
        lateinit var addTimes: MyTextView
        lateinit var isAppoint: MyTextView
        lateinit var time: MyTextView
        lateinit var price: MyTextView
        lateinit var content: MyTextView
        lateinit var privateLayout: MyLinearLayout
        lateinit var sex: MyTextView
        lateinit var address: MyTextView
        lateinit var birthday: MyTextView
        lateinit var num: MyTextView
        lateinit var qaPeopleNum: MyTextView
        lateinit var qaCount: MyTextView
        lateinit var allReplyTempView: View
        override fun bindView(item: View) {
            imageLayout = item.findViewById(R.id.img_layout)
            isNumber = item.findViewById(R.id.isNumber)
            line = item.findViewById(R.id.line)
            avatar = item.findViewById(R.id.avatar)
            name = item.findViewById(R.id.name)
            addTimes = item.findViewById(R.id.addTimes)
            isAppoint = item.findViewById(R.id.isAppoint)
            time = item.findViewById(R.id.time)
            // price points at the view with id type.
            price = item.findViewById(R.id.type)
            content = item.findViewById(R.id.content)
            privateLayout = item.findViewById(R.id.private_layout)
            sex = item.findViewById(R.id.sex)
            address = item.findViewById(R.id.address)
            birthday = item.findViewById(R.id.birthday)
            num = item.findViewById(R.id.num)
            qaPeopleNum = item.findViewById(R.id.qa_people_num)
            qaCount = item.findViewById(R.id.qa_count)
            allReplyTempView = item.findViewById(R.id.temp_all_reply)
        }
    }
}
