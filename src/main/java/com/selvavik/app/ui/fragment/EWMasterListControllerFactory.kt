/*
 * A no-argument function that builds a new EWMasterListController each time it is invoked.
 */
package com.selvavik.app.ui.fragment

import com.selvavik.app.epoxy.controller.EWMasterListController

private object EWMasterListControllerFactory: () -> EWMasterListController {
    override fun invoke(): EWMasterListController {
        return EWMasterListController()
    }

}
