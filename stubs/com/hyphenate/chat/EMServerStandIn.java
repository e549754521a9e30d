/*
 * Stand-in for the Easemob IM service itself (the sign-in and messaging server behind io.hyphenate:hyphenate-chat),
 * which this build cannot reach: accounts and every user's conversations, in memory, in this process. The app's
 * EMClient talks to it; tests and a local run use deliver/deliverCmd to send the signed-in user a message from
 * someone else ("receive" it), and signInElsewhere to close the session as a second device would.
 */
package com.hyphenate.chat;

import com.hyphenate.EMError;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class EMServerStandIn {
    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, Map<String, EMConversation>> stores = new HashMap<>();

    private EMServerStandIn() {
    }

    /**
     * Delivers a text message from {@code from} to {@code to}, with custom attributes (String, Integer or Boolean
     * values; may be null). It is stored, unread, in {@code to}'s conversation with {@code from}; when {@code to}
     * is the signed-in user the message listeners hear it at once.
     */
    public static EMMessage deliver(String from, String to, String text, Map<String, ?> attributes) {
        EMMessage message = new EMMessage(EMMessage.Type.TXT, EMMessage.Direct.RECEIVE, new EMTextMessageBody(text),
                EMClient.normalize(from), EMClient.normalize(to));
        return handOver(message, attributes);
    }

    /** Delivers a command message (for example action "AppointCoupon"); commands are heard, never stored. */
    public static EMMessage deliverCmd(String from, String to, String action, Map<String, ?> attributes) {
        EMMessage message = new EMMessage(EMMessage.Type.CMD, EMMessage.Direct.RECEIVE, new EMCmdMessageBody(action),
                EMClient.normalize(from), EMClient.normalize(to));
        return handOver(message, attributes);
    }

    /** {@code user} signs in on another device: if that is the signed-in user here, this session ends (206). */
    public static void signInElsewhere(String user) {
        EMClient client = EMClient.getInstance();
        if (client.isLoggedIn() && client.getCurrentUser().equals(EMClient.normalize(user))) {
            client.signedOutByServer(EMError.USER_LOGIN_ANOTHER_DEVICE);
        }
    }

    /** Forgets all accounts and messages and signs the client out (a fresh service, for the next test). */
    public static synchronized void reset() {
        passwords.clear();
        stores.clear();
        EMClient.getInstance().logout(false, null);
    }

    static synchronized int signIn(String user, String password) {
        String known = passwords.get(user);
        if (known == null) {
            passwords.put(user, password);
            return 0;
        }
        return known.equals(password) ? 0 : EMError.USER_AUTHENTICATION_FAILED;
    }

    static synchronized Map<String, EMConversation> storeOf(String user) {
        Map<String, EMConversation> store = stores.get(user);
        if (store == null) {
            store = new LinkedHashMap<>();
            stores.put(user, store);
        }
        return store;
    }

    static synchronized EMConversation conversationOf(String user, String peer,
                                                     EMConversation.EMConversationType type) {
        Map<String, EMConversation> store = storeOf(user);
        EMConversation conversation = store.get(peer);
        if (conversation == null) {
            conversation = new EMConversation(peer, type);
            store.put(peer, conversation);
        }
        return conversation;
    }

    static synchronized boolean removeConversation(String user, String peer) {
        return storeOf(user).remove(peer) != null;
    }

    /** A message sent by a user of this process: the receiver gets a copy. */
    static void accept(EMMessage sent) {
        handOver(sent.copyForReceiver(), null);
    }

    private static EMMessage handOver(EMMessage message, Map<String, ?> attributes) {
        if (attributes != null) {
            for (Map.Entry<String, ?> entry : attributes.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof Integer) {
                    message.setAttribute(entry.getKey(), (Integer) value);
                } else if (value instanceof Boolean) {
                    message.setAttribute(entry.getKey(), (Boolean) value);
                } else if (value != null) {
                    message.setAttribute(entry.getKey(), value.toString());
                }
            }
        }
        message.setUnread(true);
        message.setStatus(EMMessage.Status.SUCCESS);
        if (message.getType() != EMMessage.Type.CMD) {
            conversationOf(message.getTo(), message.getFrom(), EMConversation.EMConversationType.Chat)
                    .appendMessage(message);
        }
        EMClient client = EMClient.getInstance();
        if (client.isLoggedIn() && client.getCurrentUser().equals(message.getTo())) {
            client.chatManager().onIncoming(message);
        }
        return message;
    }
}
