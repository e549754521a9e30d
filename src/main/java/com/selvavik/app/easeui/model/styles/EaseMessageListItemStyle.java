package com.selvavik.app.easeui.model.styles;

/**
 * How the rows of a message list look. The app's rows carry their own layouts, so the list passes this to each
 * delegate only to keep them alike; there is nothing in it to set yet.
 */
public class EaseMessageListItemStyle {
}
