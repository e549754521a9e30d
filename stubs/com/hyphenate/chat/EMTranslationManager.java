/*
 * Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat), com.hyphenate.chat.EMTranslationManager: the
 * translations of messages. The app offers no translate action, so no message has one and the chat rows hide
 * their translation line.
 */
package com.hyphenate.chat;

public class EMTranslationManager {

    /** The translation of message {@code msgId}, or null when none was made (always, here). */
    public EMTranslationResult getTranslationResult(String msgId) {
        return null;
    }
}
