/*
 * Shows one sent voice message in the chat history list and plays it when tapped. bind fills in
 * the avatar, time and length label, and sizes the bubble from the numeric content. It then builds
 * a local file path from the last segment of imagesURL and passes that path, with the remote url,
 * to HttpManager. Taps go through the shared EaseChatRowVoicePlayer, and the voiceAnimation field
 * is used by both animation helpers. A rebound row resumes its animation only if currentIndex
 * matches currentPlayIndex.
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
import com.selvavik.app.easeui.widget.chatrow.EaseChatRowVoicePlayer
import com.selvavik.app.entity.ChatHistoryBean
import com.selvavik.app.ext.fullImageUrl
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.loadAvatar
import com.selvavik.app.util.HttpManager

@EpoxyModelClass(layout = R.layout.item_history_chat_voice_send)
abstract class ChatVoiceSendItemView : EpoxyModelWithHolder<ChatVoiceSendItemView.Holder>() {

    @EpoxyAttribute
    lateinit var chatHistoryBean: ChatHistoryBean

    @EpoxyAttribute
    var onClickListener: ((Int, ChatHistoryBean) -> Unit)? = null

    @EpoxyAttribute
    var onSelectClickStyleChangeListener: ((Int, ChatHistoryBean) -> Unit)? = null

    /**
     * Compared with currentIndex in bind. Both default to -1, so the path check against the player
     * is what keeps unset rows from animating.
     */
    @EpoxyAttribute
    var currentPlayIndex = -1
    @EpoxyAttribute
    var currentIndex = -1

    private var voiceAnimation: AnimationDrawable? = null


    class Holder : EaseHolder() {

        lateinit var progress_bar: ProgressBar
        lateinit var tv_length: TextView
        lateinit var voiceImageView: ImageView

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            progress_bar = itemView.findViewById(R.id.progress_bar)
            progress_bar.gone()
            tv_length = itemView.findViewById(R.id.tv_length)
            voiceImageView = itemView.findViewById(R.id.iv_voice)
        }

    }


    override fun bind(holder: Holder) {
        super.bind(holder)

        // Returns before any view is touched when the bean was never set, because reading an unset
        // lateinit property throws.
        if (!::chatHistoryBean.isInitialized) {
            return
        }

        holder.iv_userhead?.let {
            it.loadAvatar(chatHistoryBean.photoURL?.fullImageUrl())
        }
        holder.timestamp?.let {
            it.text = chatHistoryBean.createTime.toString()
        }

        val imagesURL = chatHistoryBean.imagesURL ?: ""
        if (TextUtils.isEmpty(chatHistoryBean.content.toString())) {
            holder.tv_length.text = ""
        } else {
            holder.tv_length.text = "${chatHistoryBean.content}''"
        }

        holder.voiceResetWidth(chatHistoryBean.content?.toString()?.toIntOrNull() ?: 0, holder.bubble)
        val url = chatHistoryBean.imagesURL?.fullImageUrl() ?: ""
        // Keeps the text after the last '/', so "a/b/c" gives "c". With no '/', lastIndexOf
        // returns -1 and the whole string is kept.
        val localUrl = imagesURL.substring(imagesURL.lastIndexOf("/") + 1)
        val voicePath = "${PathUtil.getInstance().voicePath}/${localUrl}"
        HttpManager.getInstance(holder.tv_length.context).downLoadFile(localUrl, url, voicePath)

        holder.bubble?.setOnClickListener {
            // The player is one shared instance, so this checks whatever file is playing. After
            // stopping it, a tap on that same path ends here, which makes the bubble a toggle.
            if (EaseChatRowVoicePlayer.getInstance(it.context).isPlaying) {
                EaseChatRowVoicePlayer.getInstance(it.context).stop()
                stopVoicePlayAnimation(holder.voiceImageView)
                //判断点击是否是正在播放的
                if (voicePath == EaseChatRowVoicePlayer.getInstance(holder.voiceImageView.context).localUrl)
                    return@setOnClickListener
            }

            // The host is told before playback starts. The completion callback later reports -1 so
            // the host can clear the playing row.
            onClickListener?.invoke(2, chatHistoryBean)
            onSelectClickStyleChangeListener?.invoke(currentIndex, chatHistoryBean)

            EaseChatRowVoicePlayer.getInstance(it.context).play(voicePath, MediaPlayer.OnCompletionListener {
                stopVoicePlayAnimation(holder.voiceImageView)
                onSelectClickStyleChangeListener?.invoke(-1, chatHistoryBean)
            })

        }
        // Rows are recycled, so every bind first resets the icon. The animation restarts only when
        // both this row's index and its path match the player.
        stopVoicePlayAnimation(holder.voiceImageView)

        if (currentIndex == currentPlayIndex && EaseChatRowVoicePlayer.getInstance(holder.voiceImageView.context).isPlaying) {
            if (voicePath == EaseChatRowVoicePlayer.getInstance(holder.voiceImageView.context).localUrl)
                startVoicePlayAnimation(holder.voiceImageView)
        }
    }

    /**
     * start voice play animation
     */
    fun startVoicePlayAnimation(voiceImageView: ImageView) {
        voiceImageView.setImageResource(R.drawable.voice_to_icon)
        val tag = voiceImageView.tag
        if (tag != null && tag as? AnimationDrawable != null) {
            voiceAnimation = voiceImageView.tag as AnimationDrawable
        } else {
            voiceAnimation = voiceImageView.drawable as AnimationDrawable?
            voiceImageView.tag = tag
        }
        voiceAnimation?.start()
    }

    fun stopVoicePlayAnimation(voiceImageView: ImageView) {
        val tag = voiceImageView.tag
        if (tag != null && tag as? AnimationDrawable != null) {
            voiceAnimation = voiceImageView.tag as AnimationDrawable
        } else {
            // With no stored animation there is nothing to stop, so the field is cleared before
            // the static icon is set.
            voiceAnimation = null
            voiceImageView.clearAnimation()
        }

        if (voiceAnimation != null && voiceAnimation!!.isRunning) {
            voiceAnimation?.stop()
        }
        voiceImageView.setImageResource(R.mipmap.lt_right_yy3)
    }

}
