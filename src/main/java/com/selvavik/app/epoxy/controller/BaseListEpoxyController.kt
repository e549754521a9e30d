/*
 * A base for paged list controllers: subclasses emit their rows in buildViews, and buildModels
 * then appends at most one footer. The footer is an empty-data view when emptyData is set, or a
 * no-more view once showNoMore has seen the last page. showNoMore also drives the optional
 * SmartRefreshLayout, ending load-more and refresh, so setRefreshLayout has to come first for
 * those calls to act. Open hooks let subclasses choose the empty and no-more variants.
 */
package com.selvavik.app.epoxy.controller

import com.airbnb.epoxy.EpoxyController
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selvavik.app.epoxy.view.emptyDataView
import com.selvavik.app.epoxy.view.emptyDataViewCanChangeHeight
import com.selvavik.app.epoxy.view.noMoreView
import com.selvavik.app.epoxy.view.term.plateNoMoreView

abstract class BaseListEpoxyController : EpoxyController() {
    var emptyData = false
    private var showNoMore = false
    private var smartRefreshLayout: SmartRefreshLayout? = null
    private var currentPage = 1
    /**
     * This is the text plateNoMoreView shows when useLoadMoreCustomView returns true, and
     * setNoMoreCustomContent replaces it.
     */
    private var noMoreStr = "长按可记录该用户的起卦，左滑可编辑删除"

    abstract fun buildViews()

    override fun buildModels() {
        buildViews()
        if (emptyData) {
            // When a subclass uses its own empty view, nothing is added here, so any empty
            // placeholder has to come from buildViews.
            if (!useEmptyCustomView()) {
                if (!needChangeEmptyHeight()) {
                    emptyDataView {
                        id(System.currentTimeMillis())
                    }
                } else {
                    emptyDataViewCanChangeHeight {
                        id(System.currentTimeMillis())
                    }
                }
            }
        } else {
            if (showNoMore) {
                if (!useLoadMoreCustomView()) {
                    noMoreView {
                        id(System.currentTimeMillis())
                    }
                } else {
                    plateNoMoreView {
                        id(System.currentTimeMillis())
                        contentStr(this@BaseListEpoxyController.noMoreStr)
                    }
                }
            }
        }

    }

    /**
     * 是否自定义数据为空的提示
     */
    open fun useEmptyCustomView() = false

    /**
     * 是否改版默认数字为空时的提示高度
     */
    open fun needChangeEmptyHeight() = false

    /**
     * 是否自定义显示加载更多的布局
     */
    open fun useLoadMoreCustomView() = false

    /**
     * 是否显示暂无更多的标识
     */
    open fun showNoMore(currentPage: Int, totalPage: Int) {
        this.currentPage = currentPage
        // For example, page 3 of 3 or page 4 of 3 gives true, page 2 of 3 gives false, and a
        // totalPage of 0 always gives true. No model build is requested here, so the footer only
        // changes on the next build.
        this.showNoMore = currentPage >= totalPage
        if (this.showNoMore) {
            smartRefreshLayout?.setNoMoreData(true)
            smartRefreshLayout?.finishLoadMoreWithNoMoreData()
        } else {
            smartRefreshLayout?.setNoMoreData(false)
            smartRefreshLayout?.finishLoadMore()
        }
        // Also ends a pull-to-refresh that is still running, so the refresh state is cleared after
        // a page result.
        if (smartRefreshLayout?.isRefreshing == true) {
            smartRefreshLayout?.finishRefresh()
        }
    }

    /**
     * 自定义noMoreView的内容
     */
    open fun setNoMoreCustomContent(str: String) {
        noMoreStr = str
    }

    fun setRefreshLayout(smartRefreshLayout: SmartRefreshLayout) {
        this.smartRefreshLayout = smartRefreshLayout
    }

}
