/*
 * Base fragment whose isActivityDisable reports whether the host activity is finishing.
 */
package com.selvavik.app.ui.fragment

import com.selvavik.app.base.BaseActivity
import com.selvavik.app.base.BaseFragment

abstract class EaseUIBaseFragment : BaseFragment() {
    protected fun isActivityDisable(): Boolean {
        return mActivity?.isFinishing!!
    }
}
