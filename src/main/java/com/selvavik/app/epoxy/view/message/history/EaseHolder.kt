/*
 * Base holder for the chat history rows. bindView finds the optional timestamp, avatar and bubble
 * views and hides the timestamp, and subclasses call it before they look up their own views. The
 * sizing helpers map message data onto view bounds: a length becomes a bubble width between
 * minWidth and maxWidth, and image dimensions are fitted into the WIDTH by HEIGHT box, either
 * through layout params or by scaling the bitmap.
 */
package com.selvavik.app.epoxy.view.message.history

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.selvavik.app.HxMessageType
import com.selvavik.app.R
import com.selvavik.app.easeui.widget.EaseImageView
import com.selvavik.app.ext.getDp
import com.selvavik.app.ext.gone

open class EaseHolder : EpoxyHolder() {

    private val maxTime = HxMessageType.maxTime
    private val maxWidth = HxMessageType.maxWidth
    private val minWidth = HxMessageType.minWidth
    private val springWidth = maxWidth - minWidth

    fun voiceResetWidth(len: Int, bubble: View?) {
        if (null == bubble) return
        // A zero or negative length leaves the bubble's current width untouched.
        if (len > 0) {
            val lp = bubble.layoutParams as RelativeLayout.LayoutParams?
            lp?.let {

                // Width grows linearly with len. For example, if minWidth were 60, maxWidth 200
                // and maxTime 60, len 30 gives 60 + 140 * 0.5 = 130, while len 90 gives 270 and is
                // clamped to 200.
                var width = minWidth + (springWidth * (len.toFloat() / maxTime)).toInt()
                if (width < minWidth) {
                    width = minWidth
                } else if (width > maxWidth) {
                    width = maxWidth
                }
                lp.width = width
                bubble.layoutParams = lp
            }
        }
    }

    fun resetHeight(height: Int, viewContainer: View) {
        val lp = viewContainer.layoutParams as FrameLayout.LayoutParams
        // -1 selects WRAP_CONTENT, and any other value is used as pixels. The container must carry
        // FrameLayout params or the cast throws.
        if (height == -1) {
            lp.height = FrameLayout.LayoutParams.WRAP_CONTENT
        } else {
            lp.height = height
        }
        viewContainer.layoutParams = lp
    }


    val WIDTH = getDp(140)
    val HEIGHT = getDp(140)

    fun handleImageSize(img: ImageView, content: String) {
        if (content == "")
            return
        if (content.contains("|")) {
            val sizes = content.split("|")
            if (sizes.size == 2) {
                val width = sizes[0].toFloatOrNull() ?: 0f
                val height = sizes[1].toFloatOrNull() ?: 0f

                // Missing or unparsable parts become 0 and leave the view unchanged.
                if (width == 0f || height == 0f) {
                    return
                }

                var lwidth = 0f
                var lheight = 0f

                // The longer side is pinned to the box and the other side scaled by the same
                // ratio, so "300|150" gives WIDTH by WIDTH/2. Equal sides take the height branch.
                if (width > height) {
                    lwidth = WIDTH.toFloat()
                    lheight = height / (width / lwidth)
                } else {
                    lheight = HEIGHT.toFloat()
                    lwidth = width / (height / lheight)
                }

                val lp = img.layoutParams
                lp.width = lwidth.toInt()
                lp.height = lheight.toInt()

                img.layoutParams = lp
            }

        }

    }

    fun checkBitmap(bitmap: Bitmap?): Bitmap? {
        var tmpBitmap = bitmap
        if (bitmap != null) {
            var w = bitmap.width
            var h = bitmap.height
            val wh = w.toFloat() / h
            // Null, and bitmaps inside the box, are returned as given. A bitmap 2*WIDTH wide and
            // WIDTH high becomes WIDTH by WIDTH/2, keeping the ratio wh.
            if (w > WIDTH || h > HEIGHT) {
                if (w > WIDTH) {
                    w = WIDTH
                    h = (w / wh).toInt()
                } else if (h > HEIGHT) {
                    h = HEIGHT
                    w = (h * wh).toInt()
                }

                tmpBitmap = Bitmap.createScaledBitmap(bitmap, w, h, true)
            }
        }
        return tmpBitmap
    }

    var timestamp: TextView? = null
    var iv_userhead: EaseImageView? = null
    var bubble: View? = null
    /**
     * These fields are nullable because findViewById returns null when a layout lacks the id.
     */
    override fun bindView(itemView: View) {
        timestamp = itemView.findViewById(R.id.timestamp)
        iv_userhead = itemView.findViewById(R.id.iv_userhead)
        bubble = itemView.findViewById(R.id.bubble)
        timestamp?.gone()
    }
}
