package com.selvavik.app.easeui.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.selvavik.app.easeui.interfaces.MessageListItemClickListener;
import com.selvavik.app.easeui.widget.chatrow.EaseChatRowVoice;
import com.selvavik.app.easeui.widget.chatrow.EaseChatRowVoicePlayer;

/**
 * Holder of a voice row: a tap plays the voice, a tap on the one that plays stops it.
 */
public class EaseVoiceViewHolder extends EaseChatRowViewHolder {

    public EaseVoiceViewHolder(@NonNull View itemView, MessageListItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
    }

    @Override
    protected boolean onBubbleClick(EMMessage message) {
        EaseChatRowVoicePlayer player = EaseChatRowVoicePlayer.getInstance(getContext());
        String path = ((EMVoiceMessageBody) message.getBody()).getLocalUrl();
        EaseChatRowVoice row = (EaseChatRowVoice) getChatRow();
        if (player.isPlaying() && path.equals(player.getLocalUrl())) {
            player.stop();
            row.showPlaying(false);
            return true;
        }
        row.showPlaying(true);
        player.play(path, mp -> row.showPlaying(false));
        return true;
    }
}
