package com.selvavik.app.easeui.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.DateUtils;
import com.selvavik.app.HxMessageType;
import com.selvavik.app.R;
import com.selvavik.app.easeui.interfaces.MessageListItemClickListener;
import com.selvavik.app.ext.StrExtKt;

import java.util.Date;

/**
 * One row of the chat message list. A subclass inflates its own layout (sent or received look) and fills it from
 * the message; this base shows what every row shares when its layout has the view: the time above the message,
 * the sender's avatar, the sending state (spinner, red mark to resend) and the bubble's clicks.
 */
public abstract class EaseChatRow extends LinearLayout {

    protected final LayoutInflater inflater;
    protected final Context context;
    protected EMMessage message;
    protected int position;
    protected Object adapter;
    /** the message was sent by the signed-in user */
    protected boolean isSender;
    /** the row uses the sent look (right side) */
    protected boolean showSenderType;
    protected MessageListItemClickListener itemClickListener;

    protected TextView timeStampView;
    protected ImageView userAvatarView;
    protected View bubbleLayout;
    protected ProgressBar progressBar;
    protected ImageView statusView;
    protected TextView ackedView;

    public EaseChatRow(Context context, boolean isSender) {
        super(context);
        this.context = context;
        this.isSender = isSender;
        this.showSenderType = isSender;
        this.inflater = LayoutInflater.from(context);
        setOrientation(VERTICAL);
        onInflateView();
        timeStampView = findViewById(R.id.timestamp);
        userAvatarView = findViewById(R.id.iv_userhead);
        bubbleLayout = findViewById(R.id.bubble);
        progressBar = findViewById(R.id.progress_bar);
        statusView = findViewById(R.id.msg_status);
        ackedView = findViewById(R.id.tv_ack);
        onFindViewById();
    }

    public EaseChatRow(Context context, EMMessage message, int position, Object adapter) {
        this(context, message.direct() == EMMessage.Direct.SEND);
        this.message = message;
        this.position = position;
        this.adapter = adapter;
    }

    public boolean isSender() {
        return isSender;
    }

    /** Shows {@code message} in this row; the time line only when {@code showTimestamp}. */
    public void setUpView(EMMessage message, int position, MessageListItemClickListener itemClickListener,
                          boolean showTimestamp) {
        this.message = message;
        this.position = position;
        this.itemClickListener = itemClickListener;
        if (timeStampView != null) {
            if (showTimestamp) {
                timeStampView.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
                timeStampView.setVisibility(VISIBLE);
            } else {
                timeStampView.setVisibility(GONE);
            }
        }
        if (userAvatarView != null) {
            // every message carries its sender's avatar
            String avatar = message.getStringAttribute(HxMessageType.AVATAR_URL, "");
            if (TextUtils.isEmpty(avatar)) {
                userAvatarView.setImageResource(R.mipmap.zw_tx);
            } else {
                Glide.with(context).load(StrExtKt.fullImageUrl(avatar)).placeholder(R.mipmap.zw_tx)
                        .into(userAvatarView);
            }
        }
        setUpListeners();
        onSetUpView();
        switch (message.status()) {
            case CREATE:
                onMessageCreate();
                break;
            case INPROGRESS:
                onMessageInProgress();
                break;
            case SUCCESS:
                onMessageSuccess();
                break;
            case FAIL:
                onMessageError();
                break;
        }
    }

    private void setUpListeners() {
        if (bubbleLayout != null) {
            bubbleLayout.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onBubbleClick(message);
                }
            });
            bubbleLayout.setOnLongClickListener(v ->
                    itemClickListener != null && itemClickListener.onBubbleLongClick(v, message));
        }
        if (statusView != null) {
            statusView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onResendClick(message);
                }
            });
        }
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onSetUpView();

    /** The sending state as {@link #showSendStatus()} shows it, unless the row shows it its own way. */
    protected void onMessageCreate() {
        showSendStatus();
    }

    protected void onMessageSuccess() {
        showSendStatus();
    }

    protected void onMessageInProgress() {
        showSendStatus();
    }

    /** A failed message: its red mark offers a resend. */
    protected void onMessageError() {
        showSendStatus();
    }

    /** Spinner while sending, red mark when failed. */
    private void showSendStatus() {
        if (progressBar != null) {
            progressBar.setVisibility(message.status() == EMMessage.Status.INPROGRESS
                    || message.status() == EMMessage.Status.CREATE ? VISIBLE : GONE);
        }
        if (statusView != null) {
            statusView.setVisibility(message.status() == EMMessage.Status.FAIL ? VISIBLE : GONE);
        }
    }
}
