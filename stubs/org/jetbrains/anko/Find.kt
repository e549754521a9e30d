// Stand-in for Anko commons (org.jetbrains.anko): Activity.find, a typed findViewById that fails when the
// view is missing. Only the member the app calls.
package org.jetbrains.anko

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes

inline fun <reified T : View> Activity.find(@IdRes id: Int): T = findViewById<T>(id) as T
