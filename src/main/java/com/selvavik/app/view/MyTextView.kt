/*
 * Base text view for the round-corner and protocol text views. The one- and two-argument
 * constructors delegate to the three-argument one, which then calls the open init hook so
 * subclasses can read their attributes there.
 */
package com.selvavik.app.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class MyTextView : AppCompatTextView {
  constructor(context: Context) : this(context, null)
  constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
  constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
      context,
      attributeSet,
      defStyleAttr) {
    init(context, attributeSet)
  }

  open fun init(context: Context, attributeSet: AttributeSet?) {}

  override fun setTextSize(size: Float) {
    super.setTextSize(size)
  }

}
