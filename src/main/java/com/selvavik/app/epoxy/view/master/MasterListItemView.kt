/*
 * Binds one list row of an Epoxy list to an EWMasterItemBean. Holder.bindView looks up the child
 * views once per inflated row and installs a row click that reads the UID which bind stores in the
 * item view's tag. bind then fills texts, switches badges and prices on or off, and rebuilds the
 * tag chips in the FlexboxLayout from the bean's "|"-separated title through createTag. Audit mode
 * (needAudit() and MyConstants.NEED_AUDIT) hides the bonus, the chat button, the resume, the tags
 * and the original price.
 */
package com.selvavik.app.epoxy.view.master

import android.graphics.Paint
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.flexbox.FlexboxLayout
import com.selvavik.app.MyConstants
import com.selvavik.app.R
import com.selvavik.app.entity.EWMasterItemBean
import com.selvavik.app.ext.dp18
import com.selvavik.app.ext.dp7
import com.selvavik.app.ext.fullImageUrl
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.loadAvatar
import com.selvavik.app.ext.needAudit
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = R.layout.master_list_item)
abstract class MasterListItemView : EpoxyModelWithHolder<MasterListItemView.Holder>() {

  @EpoxyAttribute
  var itemBean: EWMasterItemBean? = null

  @EpoxyAttribute
  var click: ((uid: String) -> Unit)? = null

  /**
   * Receives the bean's masterBonus, or "" when it is null, each time the bonus view is tapped.
   */
  @EpoxyAttribute
  var clicks: ((activityId: String) -> Unit)? = null

  @EpoxyAttribute
  var DisabilityPrompt: String? = null;

  override fun bind(holder: Holder) {
    super.bind(holder)
    // The row click listener is set once in bindView, so it reads the UID from this tag at click
    // time and always gets the bean currently bound to a recycled row.
    holder.itemView?.tag = itemBean?.UID

    holder.avatar?.loadAvatar(itemBean?.photoURL?.fullImageUrl())
    holder.name?.text = itemBean?.byName
    holder.regular_num?.text = itemBean?.regular_num.toString()
    if (itemBean?.rank == "5") {
      holder.isRankTop.visible()
      holder.avatar_border.visible()
    } else {
      holder.isRankTop.gone()
      holder.avatar_border.gone()
    }
    // Only exactly 0 hides the guarantee icon; null or any other value shows it.
    holder.iv_g?.visibility = if (itemBean?.is_guarantee == 0) View.GONE else View.VISIBLE
    holder.mtBonus!!.singleClickListener {
      clicks?.invoke(itemBean!!.masterBonus ?: "")
    }
    holder.score?.text = "${itemBean?.mScore}分"

    // The bonus view shows only for a non-empty masterBonus, and audit mode then hides it
    // regardless.
    holder.mtBonus?.visibility = (if (!TextUtils.isEmpty(itemBean!!.masterBonus)) View.VISIBLE else View.GONE)
    if (needAudit()) {
      holder.mtBonus.gone()
    }

    holder.content?.text = itemBean?.resume
    // Recycled holders keep the chips from the previously bound bean, so they are cleared before
    // new ones are added.
    if (holder.tag_layout.childCount > 0) {
      holder.tag_layout.removeAllViews()
    }
    if (MyConstants.NEED_AUDIT) {
      // Blanking the title changes the bean itself. The split below then yields [""], so one empty
      // chip is added to the hidden layout.
      itemBean?.title = ""
      holder.content?.gone()
      holder.tag_layout.gone()
    }
    // For example, "A|B" yields the chips "A" and "B", while a null title yields no chips.
    val tag = itemBean?.title?.split("|")

    tag?.forEach {
      createTag(holder.tag_layout, it)
    }

    holder.gz?.text = itemBean?.fansNum.toString()
    holder.hfsj?.text = itemBean?.featured
    holder.level?.text = itemBean?.rankName ?: ""
    // Only a rankName equal to "资深" picks master_list_type; null or any other value picks
    // master_list_type_gj.
    holder.level?.setBackgroundResource(
        if ((itemBean
                ?.rankName)
                .equals("资深")) R.drawable.master_list_type else R.drawable.master_list_type_gj
    )
    if (TextUtils.isEmpty(itemBean?.rankName)) {
      holder.level?.gone()
    } else {
      holder.level?.visible()
    }
    if (itemBean?.isNew
            .equals("1")
    ) {
      holder.new_tag?.visible()
    } else {
      holder.new_tag?.gone()
    }
    if (itemBean?.isBusy
            .equals("1")
    ) {
      holder.busy?.visible()
    } else {
      holder.busy?.gone()
    }
    if (itemBean?.price == null) {
      holder.price?.gone()
    } else {
      holder.price?.visible()
      // A price of 99, for example, renders as "¥ 99".
      holder.price?.text = "¥ " + itemBean?.price.toString()
      // The struck-through original price shows only when NEED_AUDIT is not set and originalPrice is
      // neither null nor "0".
      if (itemBean?.originalPrice == null || itemBean?.originalPrice == "0" || MyConstants.NEED_AUDIT) {
        holder.new_o_price?.gone()

      } else {
        holder.new_o_price?.visible()

        // Original price is shown struck through
        holder.new_o_price?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        holder.new_o_price?.text = "￥${itemBean?.originalPrice.toString()}";
      }
    }
  }

  /**
   * The holder is an inner class so that its row listener can reach the model's click callback.
   */
  inner class Holder : EpoxyHolder() {

    var itemView: View? = null
    var iv_g: MyImageView? = null

    var avatar: MyImageView? = null
    var avatar_border: MyImageView? = null
    var isRankTop: MyImageView? = null
    var name: MyTextView? = null
    var score: MyTextView? = null
    var level: MyTextView? = null
    var content: MyTextView? = null
    /**
     * bind uses this without a null check, so bindView must assign it first.
     */
    lateinit var tag_layout: FlexboxLayout
    var price: MyTextView? = null

    var hfsj: MyTextView? = null
    var gz: MyTextView? = null
    var regular_num: MyTextView? = null
    var new_tag: MyTextView? = null
    var new_o_price: MyTextView? = null
    var busy: MyTextView? = null
    var mtBonus: MyTextView? = null
    var ll_time: LinearLayout? = null
    var toChat: MyTextView? = null


    /**
     * Runs once per inflated view, before any bind on it, so the chat button's audit visibility is
     * fixed here rather than on every bind.
     */
    override fun bindView(itemView: View) {
      avatar = itemView.findViewById(R.id.avatar)
      isRankTop = itemView.findViewById(R.id.isRankTop)
      avatar_border = itemView.findViewById(R.id.avatar_border)
      iv_g = itemView.findViewById(R.id.iv_g)
      mtBonus = itemView.findViewById(R.id.mtBonus)
      name = itemView.findViewById(R.id.name)
      regular_num = itemView.findViewById(R.id.regular_num)
      ll_time = itemView.findViewById(R.id.ll_time)
      new_tag = itemView.findViewById(R.id.new_tag)
      busy = itemView.findViewById(R.id.busy)
      score = itemView.findViewById(R.id.score)
      level = itemView.findViewById(R.id.level)
      tag_layout = itemView.findViewById(R.id.tag_layout)
      content = itemView.findViewById(R.id.content)
      price = itemView.findViewById(R.id.price)
      gz = itemView.findViewById(R.id.gz)
      hfsj = itemView.findViewById(R.id.hfsj)

      new_o_price = itemView.findViewById(R.id.new_o_price)
      this.itemView = itemView
      toChat = itemView.findViewById(R.id.toChat)
      // The item view's tag holds the master's UID
      itemView.singleClickListener {
        val tag = it.tag
        // A tag that is not a String, such as a null UID, makes the click do nothing.
        if (tag is String) {
          click?.invoke(tag)
        }
      }
      if (needAudit()) {
        toChat.gone()
      } else {
        toChat.visible()
      }
    }


  }

  /**
   * Appends one chip 18dp high with 7dp horizontal padding.
   */
  private fun createTag(tag_layout: FlexboxLayout, tag: String) {

    val context = tag_layout.getContext()
    val textView = MyTextView(context)

    textView.text = tag
    // The view is added before its params are read because addView gives it
    // FlexboxLayout.LayoutParams, which the cast below relies on.
    tag_layout.addView(textView)
    val params = textView.layoutParams as FlexboxLayout.LayoutParams
    params.height = dp18
    params.width = ViewGroup.LayoutParams.WRAP_CONTENT
    textView.layoutParams = params
    textView.setBackgroundResource(R.drawable.master_list_tag)
    textView.setPadding(dp7, 0, dp7, 0)
    textView.gravity = Gravity.CENTER
    textView.setTextColor(0xFF535353.toInt())
    textView.textSize = 10f
  }
}
