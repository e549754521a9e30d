/*
 * Passes a top view index click to the controller's listener, if set.
 */
package com.selvavik.app.epoxy.controller

internal class EWHomeTopViewIndexClick(val controller: EWHomeController) : (Int)->Unit {
    override fun invoke(index: Int) {
        controller.listener?.topViewIndexItemClick(index)
    }
}
