/*
 * Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat), com.hyphenate.chat.EMChatManager: the signed-in
 * user's conversations on the in-memory IM service (EMServerStandIn), sending messages, unread counts and the
 * message listeners. A sent message lands in its conversation at once; the service hands a copy to the peer.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMClient client;
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /** The service keeps every conversation in memory, so there is nothing to load: they are all at hand. */
    public void loadAllConversations() {
    }

    /** The conversation with {@code username}, or null when there is none (or nobody is signed in). */
    public EMConversation getConversation(String username) {
        Map<String, EMConversation> store = store();
        return store == null ? null : store.get(EMClient.normalize(username));
    }

    public EMConversation getConversation(String username, EMConversation.EMConversationType type,
                                          boolean createIfNotExists) {
        EMConversation conversation = getConversation(username);
        if (conversation == null && createIfNotExists && client.isLoggedIn()) {
            conversation = EMServerStandIn.conversationOf(client.getCurrentUser(), EMClient.normalize(username), type);
        }
        return conversation;
    }

    /** The signed-in user's conversations by peer id (empty when signed out). */
    public Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> store = store();
        return store == null ? Collections.emptyMap() : new LinkedHashMap<>(store);
    }

    public boolean deleteConversation(String username, boolean deleteMessages) {
        Map<String, EMConversation> store = store();
        return store != null && EMServerStandIn.removeConversation(client.getCurrentUser(), EMClient.normalize(username));
    }

    /** Unread messages over all conversations. */
    public int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /**
     * Sends a message of the signed-in user. Chat messages go into the conversation with the receiver first
     * (status INPROGRESS), then the service takes them (SUCCESS) and the message's status callback hears the
     * result; nobody signed in gives FAIL with EMError.USER_NOT_LOGIN.
     */
    public void sendMessage(EMMessage message) {
        EMCallBack callback = message.getMessageStatusCallback();
        if (!client.isLoggedIn()) {
            message.setStatus(EMMessage.Status.FAIL);
            if (callback != null) {
                callback.onError(EMError.USER_NOT_LOGIN, "not signed in");
            }
            return;
        }
        message.setFrom(client.getCurrentUser());
        if (message.getType() != EMMessage.Type.CMD) {
            EMServerStandIn.conversationOf(client.getCurrentUser(), message.getTo(),
                    EMConversation.EMConversationType.Chat).appendMessage(message);
        }
        message.setStatus(EMMessage.Status.INPROGRESS);
        EMServerStandIn.accept(message);
        message.setStatus(EMMessage.Status.SUCCESS);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /** The service hands a message to the signed-in user: chat messages are already in their conversation. */
    void onIncoming(EMMessage message) {
        List<EMMessage> messages = new ArrayList<>(Collections.singletonList(message));
        for (EMMessageListener listener : messageListeners) {
            if (message.getType() == EMMessage.Type.CMD) {
                listener.onCmdMessageReceived(messages);
            } else {
                listener.onMessageReceived(messages);
            }
        }
    }

    private Map<String, EMConversation> store() {
        return client.isLoggedIn() ? EMServerStandIn.storeOf(client.getCurrentUser()) : null;
    }
}
