package com.selvavik.app.easeui.interfaces;

import android.view.View;

import com.hyphenate.chat.EMMessage;

/**
 * Clicks on a row of the chat message list. Each returns true when it handled the click.
 */
public interface MessageListItemClickListener {

    boolean onBubbleClick(EMMessage message);

    boolean onBubbleLongClick(View v, EMMessage message);

    /** the red mark of a message that failed to send */
    boolean onResendClick(EMMessage message);
}
