/*
 * Forwards a top view banner click to the controller's listener when one is set.
 */
package com.selvavik.app.epoxy.controller

import com.selvavik.app.entity.SystemInfoBean

internal class EWHomeTopViewBannerClick(val controller: EWHomeController) : (SystemInfoBean.BannerBean)->Unit {
    override fun invoke(bean: SystemInfoBean.BannerBean) {
        controller.listener?.bannerItemClick(bean)
    }
}
