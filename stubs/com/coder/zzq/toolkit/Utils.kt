// Stand-in for SmartShow's toolkit (com.coder.zzq.toolkit.Utils): screen measures. Only the members the app calls.
package com.coder.zzq.toolkit

import android.content.res.Resources

object Utils {

    @JvmStatic
    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
