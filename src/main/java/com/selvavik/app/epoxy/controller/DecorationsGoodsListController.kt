/*
 * Shows decoration goods orders either as an empty-data placeholder or as one row per item, using
 * a master row or a buyer row. The private list is replaced by setData and extended by addData,
 * and each change requests a rebuild. Buyer rows forward item, play and pay taps to three optional
 * callbacks, and taps before a setter is called are ignored.
 */
package com.selvavik.app.epoxy.controller

import com.selvavik.app.entity.DecorationsGoodsItemBean
import com.selvavik.app.epoxy.view.EmptyDataView_
import com.selvavik.app.epoxy.view.mine.DecorationsGoodsOrderItemView_
import com.selvavik.app.epoxy.view.mine.MasterDecorationsGoodsOrderItemView_
import com.selvavik.app.ext.IS_NOT_USER

class DecorationsGoodsListController :
    BaseListEpoxyController() {
    /**
     * When true, the buyer row is used even for master accounts.
     */
    var isMeBuy = false // 是 “我的” 购买
    /**
     * This is read once when the controller is created, so a later change to IS_NOT_USER does not
     * affect this instance.
     */
    private val isMaster = IS_NOT_USER
    private var list: MutableList<DecorationsGoodsItemBean> = mutableListOf()
    private lateinit var myBlock: (DecorationsGoodsItemBean) -> Unit
    private lateinit var myPlayBlock: (DecorationsGoodsItemBean) -> Unit
    private lateinit var myGoPayBlock: (DecorationsGoodsItemBean) -> Unit

    override fun buildViews() {
        if (list.size == 0) {
            EmptyDataView_().run {
                // The time-based id differs on each build, so the placeholder model counts as new
                // every time.
                id(System.currentTimeMillis())
                this@DecorationsGoodsListController.add(this)
            }
        } else {
            list.forEachIndexed { i, d ->
                if (d != null) {
                    // 大师端查看订单
                    if (isMaster && !isMeBuy) {
                        // For master accounts not in buy mode, a master row is built with no
                        // callbacks attached.
                        MasterDecorationsGoodsOrderItemView_().run {
                            id(i)
                            decorationsGoodsItemBean(d)
                            this@DecorationsGoodsListController.add(this)
                        }
                    } else if (d.data != null) {
                        d.data?.let {
                            if (it.isNotEmpty()) {
                                DecorationsGoodsOrderItemView_().run {
                                    // Ids are list positions, so the same position keeps the same
                                    // id across rebuilds.
                                    id(i)
                                    decorationsGoodsItemBean(d)
                                    block {
                                        if (this@DecorationsGoodsListController::myBlock.isInitialized) {
                                            this@DecorationsGoodsListController.myBlock.invoke(it)
                                        }
                                    }
                                    goPayBlock {
                                        if (this@DecorationsGoodsListController::myGoPayBlock.isInitialized) {
                                            this@DecorationsGoodsListController.myGoPayBlock.invoke(it)
                                        }
                                    }
                                    playBlock {
                                        if (this@DecorationsGoodsListController::myPlayBlock.isInitialized) {
                                            this@DecorationsGoodsListController.myPlayBlock.invoke(it)
                                        }
                                    }
                                    this@DecorationsGoodsListController.add(this)
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Null or empty input is ignored and triggers no rebuild.
     */
    fun addData(list: MutableList<DecorationsGoodsItemBean>? = null) {
        if (!list.isNullOrEmpty()) {
            this.list.addAll(list)
            requestModelBuild()
        }
    }

    /**
     * A non-empty list is kept as the same instance, so later addData calls append to the caller's
     * list. Null or empty input clears the list and sets emptyData.
     */
    fun setData(list: MutableList<DecorationsGoodsItemBean>? = null) {
        if (list.isNullOrEmpty()) {
            this.list.clear()
            emptyData = true
            requestModelBuild()
        } else {
            emptyData = false
            this.list = list
            requestModelBuild()
        }
    }

    fun setOnItemClickListener(myBlock: (DecorationsGoodsItemBean) -> Unit) {
        this.myBlock = myBlock
    }

    fun setOnItemClickPlayListener(myBlock: (DecorationsGoodsItemBean) -> Unit) {
        this.myPlayBlock = myBlock
    }

    fun setOnItemGoPayClickListener(myBlock: (DecorationsGoodsItemBean) -> Unit) {
        this.myGoPayBlock = myBlock
    }
}
