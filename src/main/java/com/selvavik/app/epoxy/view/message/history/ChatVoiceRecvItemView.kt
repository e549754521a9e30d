/*
 * Renders one received voice message in the chat history list. bind fills the avatar, time,
 * duration label and bubble width from chatHistoryBean, and asks HttpManager to download the audio
 * to a local voice path built from the last segment of imagesURL. Tapping the bubble goes through
 * the shared EaseChatRowVoicePlayer: it stops any current playback, reports the tap to the
 * callbacks, then plays the local file. On rebind, the play animation comes back only when this
 * row's index matches currentPlayIndex and the player is still playing this file.
 */
package com.selvavik.app.epoxy.view.message.history

import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.hyphenate.util.PathUtil
import com.selvavik.app.R
import com.selvavik.app.db.findClassVoiceStatusRead
import com.selvavik.app.db.setClassVoiceStatusRead
import com.selvavik.app.easeui.widget.chatrow.EaseChatRowVoicePlayer
import com.selvavik.app.entity.ChatHistoryBean
import com.selvavik.app.ext.fullImageUrl
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.loadAvatar
import com.selvavik.app.ext.visible
import com.selvavik.app.util.HttpManager

@EpoxyModelClass(layout = R.layout.ease_row_received_voice)
abstract class ChatVoiceRecvItemView : EpoxyModelWithHolder<ChatVoiceRecvItemView.Holder>() {



    /**
     * 播放语音动画相关代码
     */
    private var voiceAnimation: AnimationDrawable? = null

    @EpoxyAttribute
    lateinit var chatHistoryBean: ChatHistoryBean
    @EpoxyAttribute
    var onClickListener: ((type:Int, chatHistoryBean: ChatHistoryBean) -> Unit)? = null
    @EpoxyAttribute
    var fromImageInfoFrom:Boolean = false
    @EpoxyAttribute
    var userId:String = ""
    /**
     * The position of this row; the callbacks receive it, and it is compared with
     * currentPlayIndex.
     */
    @EpoxyAttribute
    var currentIndex = -1
    /**
     * The row the parent marks as playing; the animation is restored only when it equals
     * currentIndex.
     */
    @EpoxyAttribute
    var currentPlayIndex = -1
    @EpoxyAttribute
    var onSelectClickStyleChangeListener:((index:Int, chatHistoryBean: ChatHistoryBean)->Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        // chatHistoryBean is lateinit, so a bind without it leaves the holder untouched.
        if (this::chatHistoryBean.isInitialized) {

            if (fromImageInfoFrom){
                // Read state is kept only when fromImageInfoFrom is set, under the key userId
                // followed by DOFID, e.g. "u1" and 42 give "u142".
                if (findClassVoiceStatusRead(holder, userId + chatHistoryBean?.DOFID)){
                    holder?.iv_unread_voice?.gone()
                }else{
                    holder?.iv_unread_voice?.visible()
                }
            }
            holder?.iv_userhead?.loadAvatar(chatHistoryBean?.photoURL?.fullImageUrl())
            holder?.timestamp?.text = chatHistoryBean?.createTime.toString()

            val imagesURL = chatHistoryBean?.imagesURL ?:""
            // content holds the duration in seconds as text, so "7" shows as 7'' and an empty
            // value shows nothing.
            if (TextUtils.isEmpty(chatHistoryBean?.content.toString()))
                holder?.tv_length?.text = ""
            else
                holder?.tv_length?.text = chatHistoryBean?.content.toString() + "''"



            // Content that is not a number gives a width of 0.
            holder?.voiceResetWidth(chatHistoryBean?.content?.toString()?.toIntOrNull() ?:0, holder?.bubble)
            var url = chatHistoryBean?.imagesURL?.fullImageUrl() ?: ""
            // For "a/b/c.amr" pos is 4 and fileName is "c.amr"; with no slash, lastIndexOf returns
            // -1, so pos is 0 and the whole string is used.
            val pos = imagesURL.lastIndexOf("/")+1
            val fileName = imagesURL.substring(pos)
            var localUrl =  PathUtil.getInstance().voicePath.toString() + "/" + fileName

            // Runs on every bind, with localUrl as the target that the player later reads.
            HttpManager.getInstance(holder?.tv_length?.context).downLoadFile(fileName, url, localUrl)

            holder?.bubble?.setOnClickListener(View.OnClickListener {

                if (fromImageInfoFrom && holder?.iv_unread_voice?.visibility == View.VISIBLE){
                    setClassVoiceStatusRead(holder, userId + chatHistoryBean?.DOFID)
                    holder.iv_unread_voice?.gone()
                }

                // If the playing file is this row's file, the tap only stops it, so a second tap
                // toggles playback off; a different file is stopped and this one starts.
                if (EaseChatRowVoicePlayer.getInstance(it.context).isPlaying) {
                    EaseChatRowVoicePlayer.getInstance(it.context).stop()
                    stopVoicePlayAnimation(holder.voiceImageView)
                    if (localUrl == EaseChatRowVoicePlayer.getInstance(holder?.voiceImageView?.context).localUrl)
                        return@OnClickListener
                }
                onClickListener?.invoke(2, chatHistoryBean)
                // Lets the parent record this row as the one playing.
                onSelectClickStyleChangeListener?.invoke(currentIndex, chatHistoryBean)
                EaseChatRowVoicePlayer.getInstance(it.context).play(localUrl, MediaPlayer.OnCompletionListener {
                    stopVoicePlayAnimation(holder.voiceImageView)
                    // Index -1 tells the parent that no row is playing now.
                    onSelectClickStyleChangeListener?.invoke(-1, chatHistoryBean)
                })
            })
            // Clears first, because a recycled view may still show another row's animation.
            stopVoicePlayAnimation(holder.voiceImageView)
            if (currentIndex == currentPlayIndex){
                if (EaseChatRowVoicePlayer.getInstance(holder?.voiceImageView?.context).isPlaying &&
                        localUrl == EaseChatRowVoicePlayer.getInstance(holder?.voiceImageView?.context).localUrl)
                    startVoicePlayAnimation(holder.voiceImageView)
            }
        }



    }


    /**
     * The cast requires voice_from_icon to give an AnimationDrawable when the tag holds none.
     */
    public fun startVoicePlayAnimation(voiceImageView: ImageView) {
        voiceImageView.setImageResource(R.drawable.voice_from_icon)
        val imageDrawable = voiceImageView.getTag()
        if (imageDrawable is AnimationDrawable) {
            voiceAnimation = imageDrawable
        } else {
            voiceAnimation = voiceImageView.drawable as AnimationDrawable
            voiceImageView.tag = imageDrawable
        }
        voiceAnimation?.start()
    }

    public fun stopVoicePlayAnimation(voiceImageView: ImageView) {
        val imageDrawable = voiceImageView.tag
        if (imageDrawable is AnimationDrawable) {
            voiceAnimation = imageDrawable
        } else {
            voiceAnimation = null
            voiceImageView.clearAnimation()
        }

        // Stops the animation only while it runs; the static icon is set either way.
        voiceAnimation?.takeIf { it.isRunning() }?.stop()

        voiceImageView.setImageResource(R.mipmap.lt_left_yy3)
    }

    /**
     * Looks up the voice row views once for each inflated view; iv_unread_voice is nullable
     * because it is tested through safe calls.
     */
    class Holder: EaseHolder(){
        lateinit var voiceImageView: ImageView
        lateinit var tv_length: TextView
        lateinit var progress_bar: ProgressBar
        var iv_unread_voice: View? = null

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            progress_bar = itemView.findViewById(R.id.progress_bar)
            // The progress bar is hidden once here, and bind never shows it.
            progress_bar.gone()
            tv_length = itemView.findViewById(R.id.tv_length)
            voiceImageView = itemView.findViewById(R.id.iv_voice)
            iv_unread_voice = itemView.findViewById(R.id.iv_unread_voice)

        }
    }
}
