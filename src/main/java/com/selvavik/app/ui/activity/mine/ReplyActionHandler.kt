/*
 * Dispatches reply-list events from the Q&A detail screen by numeric type code, reading and
 * writing state held on the activity. Codes 2 and 10 open a master page after setting the pay
 * channel. Codes 0 and 6 confirm through a CommonDialog before calling the view model. Codes 1 and
 * 3 pick the reply target and raise the keyboard unless replies are used up. Code 4 toggles voice
 * playback, and 5 and 7 send reward and like requests. Most branches act only when data has the
 * expected runtime type, and unlisted codes do nothing.
 */
package com.selvavik.app.ui.activity.mine

import android.media.MediaPlayer
import android.view.View

import com.blankj.utilcode.util.KeyboardUtils
import com.selvavik.app.MyConstants
import com.selvavik.app.R
import com.selvavik.app.dialog.CommonDialog
import com.selvavik.app.dialog.TalkPayDialog
import com.selvavik.app.easeui.widget.chatrow.EaseChatRowVoicePlayer
import com.selvavik.app.entity.TieDetailBean
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.startMasterActivity
import com.selvavik.app.view.MyTextView

class ReplyActionHandler(private val activity: QaProblemDetailActivity) : (Int, Any) -> Unit {
    override fun invoke(type: Int, data: Any) {
        //0 采纳回复 1回复 2咨询 3回复子回复 4播放语音 5打赏 6踩 7赞 10咨询
        when (type) {
            // Same behaviour as code 2: a String data is handed to startMasterActivity after
            // PAY_CHANNEL is tagged.
            10 -> {
                if (data is String) {
                    MyConstants.PAY_CHANNEL = "app-bbs-details"
                    activity.startMasterActivity(activity, data)
                }
            }
            0 -> {
                // Acceptance happens at most once per post: if any reply already has isSelected ==
                // "1" nothing happens. A null replyList counts as none selected, and a null
                // tieBean skips everything.
                if (activity.tieBean != null) {
                    if ((activity.tieBean?.replyList ?: ArrayList()).any {
                            it.isSelected == "1"
                        }) return
                    if (data is TieDetailBean.ReplyListBean) {
                        val mDialog = CommonDialog.getInstance()
                        mDialog.showInActivity(activity)
                        mDialog.title("采纳后问答自动结束，且无法修改")
                        mDialog.enterText("确认采纳")
                        mDialog.cancelText("取消")
                        // Only callback value 0 sends acceptTie; any other value just closes the
                        // flow. A null FBID is sent as an empty string.
                        mDialog.setOnClick {
                            when (it) {
                                0 -> {
                                    val params = HashMap<String, String>()
                                    params["fbid"] = data.FBID ?: ""
                                    activity.vm?.acceptTie(params, data.uid)
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                // The visibility of SurplusReplyNumber0 serves as the "no replies left" flag. The
                // used-up message is also shown when masterNotReply() is true, even if data has
                // the wrong type.
                val isZero = activity.findViewById<MyTextView>(R.id.SurplusReplyNumber0).visibility == View.VISIBLE
                if (!isZero && !activity.masterNotReply()) {
                    if (data is TieDetailBean.ReplyListBean) {
                        // replayBean and dataBean are kept mutually exclusive: this branch sets
                        // the reply and clears the sub-reply, and code 3 does the reverse.
                        activity.replayBean = data
                        activity.dataBean = null
                        KeyboardUtils.showSoftInput(activity)
                    }
                } else {
                    activity.showShortMsg("回复次数已用完")
                }
                return
            }
            2 -> {
                if (data is String) {
                    MyConstants.PAY_CHANNEL = "app-bbs-details"
                    activity.startMasterActivity(activity, data)
                }
            }
            3 -> {
                // Same remaining-replies gate as code 1, but the target is a sub-reply DataBean.
                val isZero = activity.findViewById<MyTextView>(R.id.SurplusReplyNumber0).visibility == View.VISIBLE
                if (!isZero && !activity.masterNotReply()) {
                    if (data is TieDetailBean.ReplyListBean.DataBean) {
                        activity.dataBean = data
                        activity.replayBean = null
                        KeyboardUtils.showSoftInput(activity)
                    }
                } else {
                    activity.showShortMsg("回复次数已用完")
                }
                return
            }
            4 -> {
                if (data is TieDetailBean.ReplyListBean) {
                    // The player is created on first use and then cached on the activity.
                    if (activity.voicePlayer == null) {
                        activity.voicePlayer = EaseChatRowVoicePlayer.getInstance(activity)
                    }
                    // imagesURL is used as the audio source and as the key that marks the playing
                    // row.
                    val imageUrl = data.imagesURL
                    val voicePlayer = activity.voicePlayer
                    // Tapping the reply that is already playing acts as stop: playback ends,
                    // currentPlayUrl is cleared, the list is rebuilt and the method returns. If a
                    // different clip was playing, it is stopped and the new one starts below.
                    if (voicePlayer != null && voicePlayer.isPlaying) {
                        val localUrl: String? = activity.voicePlayer?.localUrl
                        activity.voicePlayer?.stop()
                        if (imageUrl == localUrl) {
                            activity.controller.currentPlayUrl = ""
                            activity.controller?.requestModelBuild()
                            return
                        }
                    }
                    // localUrl is recorded before play so that the next tap can be compared with
                    // it.
                    activity.voicePlayer?.localUrl = imageUrl
                    activity.voicePlayer?.play(
                        imageUrl ?: "",
                        object : MediaPlayer.OnCompletionListener {
                            // When a clip finishes naturally, the playing highlight is cleared the
                            // same way as a manual stop.
                            override fun onCompletion(mp: MediaPlayer?) {
                                activity.controller.currentPlayUrl = ""
                                activity.controller?.requestModelBuild()
                            }
                        })
                    // currentPlayUrl marks the playing row, and requestModelBuild rebuilds the
                    // controller's models so the list reflects it.
                    activity.controller.currentPlayUrl = imageUrl ?: ""
                    activity.controller?.requestModelBuild()
                }
            }
            5 -> {
                // The reward dialog opens whatever data is; the request goes out only if data is a
                // ReplyListBean, with the picked amount turned into a string.
                val mDialog = TalkPayDialog.getInstance(activity)
                mDialog?.show()
                mDialog?.onClick {
                    if (data is TieDetailBean.ReplyListBean) {
                        val params = HashMap<String, String>()
                        params["amount"] = "$it"
                        params["bid"] = activity.bid
                        params["fbid"] = (data as TieDetailBean.ReplyListBean).FBID ?: ""
                        activity.vm?.tieReplyThank(params)
                    }
                }
            }
            6 -> {
                // A reply already marked is_cai == 1 gets no dialog; this branch only ever sends
                // act "1", so it never removes a downvote.
                if (data is TieDetailBean.ReplyListBean && data.is_cai != 1) {
                    val mDialog = CommonDialog.getInstance()
                    mDialog.showInActivity(activity)
                    mDialog.title("老师回答的一般，我要踩此条回答")
                    mDialog.enterText("确定")
                    mDialog.cancelText("取消")
                    mDialog.setOnClick {
                        when (it) {
                            0 -> {
                                val params = HashMap<String, String>()
                                params["bid"] = activity.bid
                                params["fbid"] = (data as TieDetailBean.ReplyListBean).FBID ?: ""
                                // type "2" identifies the downvote request; code 7 sends the same
                                // call with type "1".
                                params["type"] = "2"
                                params["act"] = "1"
                                activity.vm?.tieReplyLike(params)
                            }
                        }
                    }
                }
            }
            7 -> {
                if (data is TieDetailBean.ReplyListBean) {
                    val params = HashMap<String, String>()
                    params["bid"] = activity.bid
                    params["fbid"] = data.FBID ?: ""
                    params["type"] = "1"
                    // Toggles the like: is_zan 1 gives act "0", while 0 or any other value gives
                    // "1".
                    params["act"] = if (data.is_zan == 1) "0" else "1"
                    activity.vm?.tieReplyLike(params)
                }
            }
        }
    }
}
