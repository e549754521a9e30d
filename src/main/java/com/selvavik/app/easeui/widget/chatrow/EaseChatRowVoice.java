package com.selvavik.app.easeui.widget.chatrow;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMVoiceMessageBody;
import com.selvavik.app.HxMessageType;
import com.selvavik.app.R;

/**
 * Row of a voice message: its length in seconds and a bubble as wide as the length (up to the recording limit);
 * a tap plays it (EaseVoiceViewHolder).
 */
public class EaseChatRowVoice extends EaseChatRow {

    private ImageView voiceImageView;
    private TextView voiceLengthView;

    public EaseChatRowVoice(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(showSenderType ? R.layout.ease_row_sent_voice : R.layout.ease_row_received_voice, this);
    }

    @Override
    protected void onFindViewById() {
        voiceImageView = findViewById(R.id.iv_voice);
        voiceLengthView = findViewById(R.id.tv_length);
    }

    @Override
    protected void onSetUpView() {
        EMVoiceMessageBody body = (EMVoiceMessageBody) message.getBody();
        int length = body.getLength();
        voiceLengthView.setText(length + "\"");
        if (bubbleLayout != null) {
            int width = HxMessageType.INSTANCE.getMinWidth()
                    + HxMessageType.INSTANCE.getSpringWidth() * Math.min(length, HxMessageType.INSTANCE.getMaxTime())
                    / HxMessageType.INSTANCE.getMaxTime();
            ViewGroup.LayoutParams params = bubbleLayout.getLayoutParams();
            params.width = width;
            bubbleLayout.setLayoutParams(params);
        }
        showPlaying(false);
    }

    /** The voice icon is marked while this message plays. */
    public void showPlaying(boolean playing) {
        voiceImageView.setSelected(playing);
        voiceImageView.setAlpha(playing ? 0.5f : 1f);
    }
}
