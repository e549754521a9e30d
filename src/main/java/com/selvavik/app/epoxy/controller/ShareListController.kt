/*
 * Turns a list of EWReviewItemBean into one share item row each, and maps each row's string click
 * type to an integer code passed with a payload to a callback given through setOnClick. setData
 * replaces the list and sets the inherited emptyData flag, while addData appends. Both then
 * request a rebuild. buildViews reads the two layout flags on every rebuild, so changing them
 * takes effect at the next build.
 */
package com.selvavik.app.epoxy.controller

import com.selvavik.app.MyConstants
import com.selvavik.app.entity.EWReviewItemBean
import com.selvavik.app.epoxy.view.home.shareItemView

class ShareListController : BaseListEpoxyController() {
    companion object {
        /**
         * Integer codes sent as the first callback argument. Of these, buildViews only ever sends
         * SHARE, MASTER and HIDE_COMMENT.
         */
        const val TOP = 0
        const val MENU = 1 //目录
        const val BANNER = 2 //滚动图片
        const val MASTER = 3 //毕业大学和学科专业
        const val LIST = 4 //当前id下的信息
        const val SHARE = 5 //跳转到分享
        const val MASTER_MORE = 6 //更多大学和更多专业
        const val SHARE_MORE = 7 //查看更多分享
        const val MAN = 8 //点击头像,点击姓名
        const val TOP_MENU = 9 //年级切换
        const val MAIN_ASK=10//我的提问
        const val VIEW1=11//影响最大的资格
        const val VIEW2=12//如何提前锁定考研初试资质
        const val VIEW3=13//预约免费提前锁定初试资质咨询
        const val VIEW4=14//找我之前请先详细阅读以下内容


        const val HW_FREE_STUDY=101//免费领取会员

        const val HIDE_COMMENT = 8 //点击评论

    }

    /**
     * Starts false and can only be switched on through needHideCommentView. Nothing here switches
     * it back off.
     */
    private var needHideCommentView = false
    private lateinit var block: (Int, Any?) -> Unit


    private val list = arrayListOf<EWReviewItemBean>()

    private var needMasterLayout: Boolean = true

    /**
     * Stores b as given: false turns the master layout off, and true keeps it on.
     */
    fun dontNeedMasterLayout(b:Boolean){
        needMasterLayout = b
    }


    fun needHideCommentView() {
        needHideCommentView = true
    }


    override fun buildViews() {
        list.forEach {
            it?.let {
                it.isLast = false

                shareItemView {
                    // Each model id is the hash of DOID, so every item whose DOID is null gets id
                    // 0.
                    id(it.DOID?.hashCode() ?: 0)
                    sBean(it)
                    scroll(false)
                    needMasterLayout(this@ShareListController.needMasterLayout)
                    needImg(true)
                    needHideCommentView(this@ShareListController.needHideCommentView)
                    click { type, p1, p2 ->
                        //订单分享列表
                        MyConstants.PAY_CHANNEL="app-ordershare-list"
                        // "0" forwards p1 with SHARE, "1" forwards the whole item with MASTER, "2"
                        // forwards p2 with HIDE_COMMENT, and any other type does nothing more.
                        when (type) {
                            "0" -> {
                                this@ShareListController.block.invoke(SHARE, p1)
                            }
                            "1" -> {
                                this@ShareListController.block.invoke(MASTER, it)
                            }
                            "2" -> {
                                this@ShareListController.block.invoke(HIDE_COMMENT, p2)
                            }
                        }
                    }
                }
            }

        }
    }


    fun setData(list: List<EWReviewItemBean>?) {
        // Null and empty input are treated alike: the old items are dropped and emptyData becomes
        // true.
        if (list.isNullOrEmpty()) {
            this.list.clear()
            emptyData = true
            requestModelBuild()
            return
        }
        emptyData = false
        this.list.clear()
        this.list.addAll(list)
        requestModelBuild()
    }

    fun addData(list: List<EWReviewItemBean>?) {
        // Null or empty input changes nothing and triggers no rebuild. emptyData is never touched
        // here, so it keeps whatever setData last set.
        if (list.isNullOrEmpty()) {
            return
        }
        this.list.addAll(list)
        requestModelBuild()
    }


    /**
     * Must be called before any row click, because block is lateinit and is invoked without an
     * initialization check.
     */
    fun setOnClick(block: (Int, Any?) -> Unit) {
        this.block = block
    }
}
