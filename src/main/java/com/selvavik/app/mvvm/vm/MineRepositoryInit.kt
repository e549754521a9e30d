/*
 * Function object that builds a new MineRepository every time it is invoked.
 */
package com.selvavik.app.mvvm.vm

import com.selvavik.app.mvvm.repository.MineRepository

internal object MineRepositoryInit : () -> MineRepository {
    override fun invoke(): MineRepository {
        return MineRepository()
    }
}
