package com.selvavik.app.easeui.widget.chatrow;

import android.content.Context;
import android.widget.TextView;

import com.hyphenate.chat.EMTextMessageBody;
import com.selvavik.app.R;
import com.selvavik.app.easeui.utils.EaseSmileUtils;

/**
 * Row of a plain text message (one without a card messageType).
 */
public class EaseChatRowText extends EaseChatRow {

    private TextView contentView;

    public EaseChatRowText(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(showSenderType ? R.layout.ease_row_sent_message : R.layout.ease_row_received_message, this);
    }

    @Override
    protected void onFindViewById() {
        contentView = findViewById(R.id.tv_chatcontent);
    }

    @Override
    protected void onSetUpView() {
        EMTextMessageBody body = (EMTextMessageBody) message.getBody();
        contentView.setText(EaseSmileUtils.getSmiledText(context, body.getMessage()), TextView.BufferType.SPANNABLE);
    }
}
