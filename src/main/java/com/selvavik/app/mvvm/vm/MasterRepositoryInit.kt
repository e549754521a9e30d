/*
 * Function object that builds a new MasterRepository every time it is invoked.
 */
package com.selvavik.app.mvvm.vm

import com.selvavik.app.mvvm.repository.MasterRepository

internal object MasterRepositoryInit : () -> MasterRepository {
    override fun invoke(): MasterRepository {
        return MasterRepository()
    }
}
