/*
 * Fills a chat name view and avatar view from an HXUser. It uses the passed user, or else looks up
 * the stored record for uid. Callers reach it through a lazily created shared instance.
 */
package com.selvavik.app.db

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.selvavik.app.ext.fullImageUrl
import com.selvavik.app.ext.loadAvatar

class HxUserUtils {

    companion object {
        val instance: HxUserUtils by lazy { HxUserUtils() }
    }

    /**
     * 填充聊天昵称和头像
     */
    fun setUserNameAvatar(
            mContext: Context?,
            uid: String?,
            textName: TextView?,
            ivAvatar: ImageView?,
            user: HXUser? = null
    ) {
        try {
            val hxUser = user ?: findHxUserFirstData(uid)
            // With no record the name is cleared; with a record whose name is empty, the view
            // keeps its previous text.
            if (hxUser == null) {
                textName?.text = ""
            } else if (!TextUtils.isEmpty(hxUser.name) && textName != null) {
                textName.text = hxUser.name
            }
            if (ivAvatar != null) {
                // Passes null when there is no record or no avatar.
                ivAvatar.loadAvatar(hxUser?.avatar?.fullImageUrl())
            }
        } catch (e: Exception) {
        }
    }
}
