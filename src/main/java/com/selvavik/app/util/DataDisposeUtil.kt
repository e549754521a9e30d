/*
 * Prepares share review items for display in place, then returns the same list, or null when none
 * is given.
 */
package com.selvavik.app.util

import com.selvavik.app.entity.EWReviewItemBean
import com.selvavik.app.ext.fullImageUrl
import com.selvavik.app.ext.shareTimeFormat

class DataDisposeUtil {
    companion object {
        fun allShareDataDispose(
            list: MutableList<EWReviewItemBean>? = null
        ): MutableList<EWReviewItemBean>? {
            list?.forEachIndexed { index, element ->
                element?.shareContent = element?.shareContent.orEmpty().take(90)
                element?.photoURL = element?.photoURL?.fullImageUrl()
                element?.masterPhotoURL = element?.masterPhotoURL?.fullImageUrl()
                element?.createTime = element?.createTime?.shareTimeFormat()

                try {
                    // A null or unparsable score falls back to 5f, for example "abc" makes toFloat
                    // throw and the catch sets 5f.
                    element?.mScoreFloat = element?.mScore?.toFloat() ?: 5f
                } catch (e: Exception) {
                    element?.mScoreFloat = 5f
                }

                // Only the final element is marked: in a list of 3, only index 2 gets isLast true.
                element?.isLast = (index == list.size - 1)
                list[index] = element
            }
            return list
        }
    }
}
