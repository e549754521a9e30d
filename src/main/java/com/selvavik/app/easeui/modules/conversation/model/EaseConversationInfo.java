package com.selvavik.app.easeui.modules.conversation.model;

import java.util.Objects;

/**
 * One entry of the conversation list: the conversation itself ({@code info}, an EMConversation), the time it is
 * sorted by (its last message), its unread count when the entry was made and whether the user pinned it to the
 * top. Two entries are equal when all four are, so the list redraws a row when its conversation gets a new
 * message, is read or is pinned.
 */
public class EaseConversationInfo {
    private Object info;
    private long timestamp;
    private int unreadCount;
    private boolean isTop;

    public Object getInfo() {
        return info;
    }

    public void setInfo(Object info) {
        this.info = info;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EaseConversationInfo)) {
            return false;
        }
        EaseConversationInfo that = (EaseConversationInfo) o;
        return timestamp == that.timestamp && unreadCount == that.unreadCount && isTop == that.isTop
                && Objects.equals(info, that.info);
    }

    @Override
    public int hashCode() {
        return Objects.hash(info, timestamp, unreadCount, isTop);
    }
}
