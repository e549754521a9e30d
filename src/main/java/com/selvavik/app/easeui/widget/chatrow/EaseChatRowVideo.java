package com.selvavik.app.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMVideoMessageBody;
import com.selvavik.app.R;

import java.io.File;
import java.util.Locale;

/**
 * Row of a video message: its first-frame picture and its length (m:ss); a tap opens it (EaseVideoViewHolder).
 */
public class EaseChatRowVideo extends EaseChatRow {

    private ImageView imageView;
    private TextView timeLengthView;

    public EaseChatRowVideo(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(showSenderType ? R.layout.ease_row_sent_video : R.layout.ease_row_received_video, this);
    }

    @Override
    protected void onFindViewById() {
        imageView = findViewById(R.id.chatting_content_iv);
        timeLengthView = findViewById(R.id.chatting_length_iv);
    }

    @Override
    protected void onSetUpView() {
        EMVideoMessageBody body = (EMVideoMessageBody) message.getBody();
        int duration = body.getDuration();
        timeLengthView.setText(String.format(Locale.ROOT, "%d:%02d", duration / 60, duration % 60));
        String thumb = body.getLocalThumb();
        if (!TextUtils.isEmpty(thumb) && new File(thumb).exists()) {
            imageView.setImageBitmap(BitmapFactory.decodeFile(thumb));
        } else {
            imageView.setImageDrawable(null);
        }
    }
}
