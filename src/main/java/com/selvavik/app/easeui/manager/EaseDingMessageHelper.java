package com.selvavik.app.easeui.manager;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * Group messages that ask every member to confirm reading ("ding" messages). The chat rows show the read count
 * under such a message when it is their own.
 */
public class EaseDingMessageHelper {

    /** The message attribute that marks a group message as one that asks for read confirmations. */
    private static final String KEY_DING = "ding";

    private static final EaseDingMessageHelper instance = new EaseDingMessageHelper();

    public interface IAckUserUpdateListener {
        void onUpdate(List<String> ackedUsers);
    }

    public static EaseDingMessageHelper get() {
        return instance;
    }

    /** Only group messages can be ding messages; the app's chats are one-to-one, so theirs never are. */
    public boolean isDingMessage(EMMessage message) {
        return message != null && message.getChatType() == EMMessage.ChatType.GroupChat
                && message.getBooleanAttribute(KEY_DING, false);
    }
}
