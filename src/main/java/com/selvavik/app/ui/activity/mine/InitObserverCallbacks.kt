package com.selvavik.app.ui.activity.mine

/**
 * The outer object the InitObserver* lambdas of the detail page's observer share: the page itself.
 */
internal class InitObserverCallbacks(val activity: QaProblemDetailActivity)
