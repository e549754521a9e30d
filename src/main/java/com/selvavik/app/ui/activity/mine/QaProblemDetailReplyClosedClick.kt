package com.selvavik.app.ui.activity.mine

import android.view.View

/**
 * The greyed "no replies left" entry of the page's own post: a tap on it does nothing.
 */
object QaProblemDetailReplyClosedClick : View.OnClickListener {
    override fun onClick(view: View?) = Unit
}
