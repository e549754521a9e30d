/*
 * Forwards a menu item click to the controller's current listener, if one is set.
 */
package com.selvavik.app.epoxy.controller

import com.selvavik.app.entity.EWHomeMenuBean

internal class EWHomeMenuItemClick(val controller: EWHomeController) : (EWHomeMenuBean) -> Unit {
    override fun invoke(bean: EWHomeMenuBean) {
        controller.listener?.menuItemClick(bean)
    }
}
