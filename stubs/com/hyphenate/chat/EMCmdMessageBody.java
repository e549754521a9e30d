/*
 * Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat), com.hyphenate.chat.EMCmdMessageBody: the action
 * name of a command message (for example "AppointCoupon").
 */
package com.hyphenate.chat;

public class EMCmdMessageBody extends EMMessageBody {
    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }
}
