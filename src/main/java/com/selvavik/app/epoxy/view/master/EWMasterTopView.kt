/*
 * Epoxy model that fills a header layout with the fields of a MasterInfoBean, one text view per
 * field plus an avatar and a row of label chips. Epoxy first has Holder.bindView look up every
 * child view, and only then calls bind. bind copies the bean's strings into those views and
 * rebuilds the chip row from scratch on each call.
 */
package com.selvavik.app.epoxy.view.master

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.flexbox.FlexboxLayout
import com.selvavik.app.R
import com.selvavik.app.entity.MasterInfoBean
import com.selvavik.app.ext.loadAvatar
import com.selvavik.app.view.MyTextView
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Epoxy generates a concrete subclass from this abstract class and inflates the named layout for
 * each holder it creates.
 */
@EpoxyModelClass(layout = R.layout.layout_ew_master_top_items)
abstract class EWMasterTopView : EpoxyModelWithHolder<EWMasterTopView.Holder>() {

  /**
   * Must be set before the model is shown; if it is not, bind returns early and recycled views
   * keep whatever they showed before.
   */
  @EpoxyAttribute
  lateinit var bean: MasterInfoBean

  override fun bind(holder: Holder) {
    super.bind(holder)
    if (!::bean.isInitialized)
      return
    holder.mCivHead.loadAvatar(bean.photoURL)

    holder.mTvName.text = bean.byName
    holder.mTvWorkYear.text = bean.hiredate
    // The settle date is shown with a fixed suffix appended, so an empty settleDate still displays
    // the suffix alone.
    holder.mTvComeYear.text = bean.settleDate + "入驻"
    holder.mTvOrderNum.text = bean.torder
    holder.mTvFansNum.text = bean.fansNum
    holder.mTvOrderTime.text = bean.featured
    holder.mTvLevel.text = bean.rankName
    holder.mTvGoodAtContent.text = bean.resume
    holder.mTvInfoContent.text = bean.summary
    // Holders are recycled, so old chips must go first; otherwise binding two labels and then
    // three would leave five chips.
    if (holder.mFbTips.childCount > 0) {
      holder.mFbTips.removeAllViews()
    }

    // A null label list leaves the row empty; otherwise each string becomes one chip, in list
    // order.
    bean.label?.forEach { createFlowLayout(holder.mFbTips, it) }
  }


  /**
   * 标签
   */
  private fun createFlowLayout(tabLayout: FlexboxLayout, content: String) {
    // With a null parent the tip layout's root layout params are dropped, and addView gives it the
    // FlexboxLayout defaults.
    val inflate = View.inflate(tabLayout.context, R.layout.layout_ew_master_tip_items, null)
    inflate.findViewById<MyTextView>(R.id.mTvTip).text = content
    tabLayout.addView(inflate)
  }


  /**
   * bind reads every lateinit field set here, so a view id missing from the layout surfaces later
   * as an exception in bind.
   */
  class Holder : EpoxyHolder() {
    override fun bindView(itemView: View) {
      this.itemView = itemView
      mTvLevel = itemView.findViewById(R.id.mTvLevel)
      mCivHead = itemView.findViewById(R.id.mCivHeadView)
      mTvName = itemView.findViewById(R.id.mTvName)
      mTvWorkYear = itemView.findViewById(R.id.mTvWorkYear)
      mTvComeYear = itemView.findViewById(R.id.mTvComeYear)
      mTvOrderNum = itemView.findViewById(R.id.mTvOrderNum)
      mTvFansNum = itemView.findViewById(R.id.mTvFansNum)
      mTvOrderTime = itemView.findViewById(R.id.mTvOrderTime)
      mTvGoodAtContent = itemView.findViewById(R.id.mTvGoodAtContent)
      mFbTips = itemView.findViewById(R.id.mFbTips)
      mTvInfoContent = itemView.findViewById(R.id.mTvInfoContent)
    }

    lateinit var itemView: View
    lateinit var mTvLevel: MyTextView
    lateinit var mCivHead: CircleImageView
    lateinit var mTvName: MyTextView
    lateinit var mTvWorkYear: MyTextView
    lateinit var mTvComeYear: MyTextView
    lateinit var mTvOrderNum: MyTextView
    lateinit var mTvFansNum: MyTextView
    lateinit var mTvOrderTime: MyTextView
    lateinit var mTvGoodAtContent: MyTextView
    lateinit var mFbTips: FlexboxLayout
    lateinit var mTvInfoContent: MyTextView
  }
}
