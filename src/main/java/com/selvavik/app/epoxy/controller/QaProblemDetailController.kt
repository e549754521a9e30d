/*
 * Renders a question's detail page as Epoxy models. When tieBean is set, it builds a header from
 * it and one TieItem per entry in replyList. An empty-state view is added after them when there
 * are no replies to show. The callbacks registered through setOnClick and setOnClickAdd are read
 * when the header and item blocks fire, so they can be set before or after setData.
 */
package com.selvavik.app.epoxy.controller

import com.airbnb.epoxy.AsyncEpoxyController
import com.selvavik.app.entity.TieDetailBean
import com.selvavik.app.epoxy.view.EmptyDataViewCanChangeHeight_
import com.selvavik.app.epoxy.view.mine.TieItem_
import com.selvavik.app.epoxy.view.qa.TieDetailTopView_

//问题详情 adapter
const val ACCEPT_ANSWER = 0 //采纳回答
const val REPLY_FLOOR = 1 //楼主回复
const val MASTER = 2 //擂主楼
const val REPLY_FLOOR2 = 3 //楼主盖楼
const val PLAY_VOICE = 4 //播放语音
const val PLAY_TALK = 5 //播放视频
const val CAI = 6 //踩
const val ZAN = 7 //点赞
const val USER_DETAIL = 10 //点击头像
class QaProblemDetailController: AsyncEpoxyController() {
    private var click: ((Int, Any) -> Unit)? = null
    private var clickAdd: (() -> Unit)? = null
    var tieBean: TieDetailBean? = null
    /**
     * Every reply item gets this value on each build, but assigning it alone triggers no rebuild;
     * items see a new value only after setData or requestModelBuild.
     */
    var currentPlayUrl: String = ""

    override fun buildModels() {
        tieBean?.apply {

            TieDetailTopView_().id("tieDetailTopView")
                .data(this)
                .block { clickAdd?.invoke() }
                .addTo(this@QaProblemDetailController)

            replyList?.run {
                for (i in indices) {
                    // Ids are list indexes, so Epoxy matches reply models by position rather than
                    // by reply.
                    TieItem_().id(i)
                    .replyBean(get(i))
                    .block { t, u -> click?.invoke(t, u) }
                    .currentPlayUrl(currentPlayUrl)
                    .showAccept(this@apply.isSelf=="1")
                    .canReply(this@apply.isReply=="1")
                    .addTo(this@QaProblemDetailController)
                }
            }



        }

        // The else branch also runs when tieBean is null (its replyList reads as null) or
        // replyList is null. When replyNum is "0", the empty view is added even if replies were
        // rendered above.
        if(tieBean?.replyNum != "0" && tieBean?.replyList?:null != null){  //如果评论个数大于0


            if(tieBean?.replyList?.size == 0){  //如果没有评论
                EmptyDataViewCanChangeHeight_().id(System.currentTimeMillis())
                    .addTo(this@QaProblemDetailController)
            }
        }else{
            EmptyDataViewCanChangeHeight_().id(System.currentTimeMillis())  //用时间戳作为id让它更新
                .addTo(this@QaProblemDetailController)
        }


    }

    /**
     * Assigning tieBean directly skips the rebuild, so this is the call that refreshes the page.
     */
    fun setData(tieBean: TieDetailBean){
        this.tieBean = tieBean
        requestModelBuild()
    }

    fun setOnClick(block: ((Int, Any) -> Unit)? = null){
        this.click = block
    }

    fun setOnClickAdd(block: (() -> Unit)? = null){
        this.clickAdd = block
    }
}
