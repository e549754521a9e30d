/*
 * Epoxy model for the placeholder row shown when there are no evaluations, showing the text from
 * an EmptyViewBean in a single text view.
 */
package com.selvavik.app.epoxy.view.master

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.EmptyViewBean
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = R.layout.layout_ew_master_evaluate_no_content)
abstract class EmptyEvaluateView : EpoxyModelWithHolder<EmptyEvaluateView.MyHolder>() {

  /**
   * If this is never set, bind returns without touching mTvContent, so a reused view keeps its
   * earlier text.
   */
  @EpoxyAttribute
  lateinit var bean: EmptyViewBean

  override fun bind(holder: MyHolder) {
    super.bind(holder)
    if (!::bean.isInitialized)
      return
    holder.mTvContent.text = bean.content
  }

  class MyHolder : EpoxyHolder() {

    override fun bindView(itemView: View) {
      mTvContent = itemView.findViewById(R.id.mTvContent)
      this.itemView = itemView
    }

    lateinit var itemView: View
    lateinit var mTvContent: MyTextView
  }

}
