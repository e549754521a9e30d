/*
 * Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat), com.hyphenate.EMMessageListener: hears messages
 * that the in-memory IM stand-in delivers to the signed-in user.
 */
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    /** chat messages (text, voice, video) that arrived for the signed-in user */
    void onMessageReceived(List<EMMessage> messages);

    /** command messages: not stored in any conversation, only heard here */
    default void onCmdMessageReceived(List<EMMessage> messages) {
    }

    /** messages of the signed-in user that the peer has read */
    default void onMessageRead(List<EMMessage> messages) {
    }

    /** messages of the signed-in user that reached the peer */
    default void onMessageDelivered(List<EMMessage> messages) {
    }
}
