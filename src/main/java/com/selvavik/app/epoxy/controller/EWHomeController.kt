/*
 * Builds the home screen's Epoxy model list from two separately supplied inputs, the home data
 * bean and the menu list, and forwards row clicks to one registered listener. Each setter stores
 * its input and calls requestModelBuild, so buildModels reruns with whatever both fields hold at
 * that time. A null field drops its rows, but the top view is still added with a null bean. Models
 * go in fixed order: the top view, menu rows, a header and master rows, a header and share rows,
 * then the bottom view. Click handlers read listener only when clicked, so a listener set after a
 * build still receives clicks.
 */
package com.selvavik.app.epoxy.controller

import com.airbnb.epoxy.AsyncEpoxyController
import com.selvavik.app.entity.EWHomeDataBean
import com.selvavik.app.entity.EWHomeMenuBean
import com.selvavik.app.entity.EWHomeMenuListBean
import com.selvavik.app.entity.EWMasterItemBean
import com.selvavik.app.entity.EWMasterMenuBean
import com.selvavik.app.entity.EWReviewItemBean
import com.selvavik.app.entity.SystemInfoBean
import com.selvavik.app.epoxy.view.home.EWHomeBottomView_
import com.selvavik.app.epoxy.view.home.EWHomeEvaluateView_
import com.selvavik.app.epoxy.view.home.EWHomeMenuListView_
import com.selvavik.app.epoxy.view.home.EWHomeMenuView_
import com.selvavik.app.epoxy.view.home.EWHomeTopView_
import com.selvavik.app.epoxy.view.home.EWMasterMenuView_

class EWHomeController : AsyncEpoxyController() {
    interface OnEWHomeViewClickListener {
        fun goMasterDetails(bean: EWMasterItemBean)
        fun goMasterEvaluate(bean: EWReviewItemBean)
        fun goMasterList()
        fun lookMoreEvaluate()
        fun startShaiDanDetails(bean: EWReviewItemBean)
        fun menuItemClick(bean: EWHomeMenuBean)
        fun bannerItemClick(bean: SystemInfoBean.BannerBean)
        fun topViewIndexItemClick(index: Int)
    }

    private var mEWHomeData: EWHomeDataBean? = null
    private var menuList: List<EWHomeMenuListBean>? = null
    /**
     * Internal rather than private so the separate click classes in this package can read it;
     * while null, every click is ignored.
     */
    internal var listener: OnEWHomeViewClickListener? = null
    fun setOnEWHomeViewClickListener(listener: OnEWHomeViewClickListener) {
        this.listener = listener
    }

    fun setEWHomeDetails(bean: EWHomeDataBean) {
        mEWHomeData = bean
        requestModelBuild()
    }

    fun setMenuList(list: List<EWHomeMenuListBean>) {
        menuList = list
        requestModelBuild()
    }

    override fun buildModels() {
        EWHomeTopView_()
            .id("ewHomeTopView")
            .bean(mEWHomeData)
            .block(EWHomeTopViewIndexClick(this))
            .blockBanner(EWHomeTopViewBannerClick(this))
            .addTo(this)
        // The index in each id keeps rows distinct, e.g. two menu lists give ewHomeMenuList0 and
        // ewHomeMenuList1; a null menu item passed to blockMenu is dropped before reaching the
        // listener.
        menuList?.forEachIndexed { index, bean ->
            EWHomeMenuListView_()
                .id("ewHomeMenuList$index")
                .bean(bean)
                .blockMenu { it?.let(EWHomeMenuItemClick(this)) }
                .addTo(this)
        }
        // Both header rows are added even when the list below them is null or empty.
        EWHomeMenuView_()
            .id("ewHomeMenuView1")
            .bean(EWMasterMenuBean(0,"推荐老师",0,""))
            .block { listener?.goMasterList() }
            .addTo(this)
        mEWHomeData?.master?.forEachIndexed { index, bean ->
            EWMasterMenuView_()
                .id("ewMasterView$index")
                .bean(bean)
                .block { listener?.goMasterDetails(it) }
                .addTo(this)
        }
        EWHomeMenuView_()
            .id("ewHomeMenuView2")
            .bean(EWMasterMenuBean(1, "用户晒单", 0, ""))
            .block { listener?.lookMoreEvaluate() }
            .addTo(this)
        mEWHomeData?.share?.forEachIndexed { index, bean ->
            EWHomeEvaluateView_()
                .id("ewHomeEvaluate$index")
                .bean(bean)
                .block { listener?.goMasterEvaluate(it) }
                .itemOnClick { listener?.startShaiDanDetails(it) }
                .addTo(this)
        }
        // Added unconditionally and last, after any share rows.
        EWHomeBottomView_()
            .id("ewHomeBottomView")
            .addTo(this)
    }
}
