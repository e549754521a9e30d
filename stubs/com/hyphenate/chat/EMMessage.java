/*
 * Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat), com.hyphenate.chat.EMMessage: one IM message with
 * its body, sender, receiver, time, direction, chat type, unread flag, send status and custom attributes
 * (messageType, orderID, nickname, avatar_url...). Sent through EMChatManager.sendMessage; received ones come from
 * EMServerStandIn.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {

    public enum Type {TXT, VOICE, VIDEO, CMD}

    public enum Direct {SEND, RECEIVE}

    public enum ChatType {Chat, GroupChat, ChatRoom}

    public enum Status {CREATE, INPROGRESS, SUCCESS, FAIL}

    private final Type type;
    private final Direct direct;
    private final EMMessageBody body;
    private String msgId = UUID.randomUUID().toString();
    private String from;
    private String to;
    private long msgTime = System.currentTimeMillis();
    private ChatType chatType = ChatType.Chat;
    private boolean unread;
    private Status status = Status.CREATE;
    private EMCallBack statusCallback;
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    EMMessage(Type type, Direct direct, EMMessageBody body, String from, String to) {
        this.type = type;
        this.direct = direct;
        this.body = body;
        this.from = from;
        this.to = to;
    }

    /** A text message from the signed-in user to {@code username}. */
    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(Type.TXT, Direct.SEND, new EMTextMessageBody(content),
                EMClient.getInstance().getCurrentUser(), EMClient.normalize(username));
    }

    /** A voice message from the signed-in user to {@code username}; {@code timeLength} in seconds. */
    public static EMMessage createVoiceSendMessage(String filePath, int timeLength, String username) {
        return new EMMessage(Type.VOICE, Direct.SEND, new EMVoiceMessageBody(new File(filePath), timeLength),
                EMClient.getInstance().getCurrentUser(), EMClient.normalize(username));
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    void setFrom(String from) {
        this.from = from;
    }

    public long getMsgTime() {
        return msgTime;
    }

    void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public Direct direct() {
        return direct;
    }

    /** The peer's id: the receiver of a sent message, the sender of a received one. */
    public String conversationId() {
        return direct == Direct.SEND ? to : from;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public Status status() {
        return status;
    }

    void setStatus(Status status) {
        this.status = status;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.statusCallback = callback;
    }

    EMCallBack getMessageStatusCallback() {
        return statusCallback;
    }

    /** Read receipts of group messages; the app has one-to-one chats only, so nobody acks. */
    public int groupAckCount() {
        return 0;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, int value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, boolean value) {
        attributes.put(key, value);
    }

    /** The attribute as text (a number is given as its digits), or {@code defaultValue} when it is not set. */
    public String getStringAttribute(String key, String defaultValue) {
        Object value = attributes.get(key);
        return value == null ? defaultValue : value.toString();
    }

    /** The attribute as a number (digits in text count too), or {@code defaultValue} when it is not set or no number. */
    public int getIntAttribute(String key, int defaultValue) {
        Object value = attributes.get(key);
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        Object value = attributes.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value == null ? defaultValue : Boolean.parseBoolean(value.toString());
    }

    /** A copy for the other side of the line: same id, time, body and attributes, seen as received and unread. */
    EMMessage copyForReceiver() {
        EMMessage copy = new EMMessage(type, Direct.RECEIVE, body, from, to);
        copy.msgId = msgId;
        copy.msgTime = msgTime;
        copy.chatType = chatType;
        copy.unread = true;
        copy.status = Status.SUCCESS;
        copy.attributes.putAll(attributes);
        return copy;
    }

    @Override
    public String toString() {
        return "EMMessage{" + type + " " + direct + " " + from + "->" + to + " " + status + " " + attributes + "}";
    }
}
