/*
 * Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat), com.hyphenate.chat.EMMessageBody: the content of
 * an EMMessage (text, command, voice or video).
 */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
