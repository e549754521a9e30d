/*
 * Function object whose every invoke builds a new QaProblemDetailController instead of reusing
 * one.
 */
package com.selvavik.app.ui.activity.mine

import com.selvavik.app.epoxy.controller.QaProblemDetailController

/**
 * 问答详情页 EpoxyController 的工厂（单例风格）。
 */
internal object QaProblemDetailControllerFactory : () -> QaProblemDetailController {
    override fun invoke(): QaProblemDetailController = QaProblemDetailController()
}
