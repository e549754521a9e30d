/*
 * Declares the chainable setter set for a chat-history evaluation row model, so a controller can
 * configure one row in a single expression. Each method returns the builder itself, and
 * ChatEvaluateUserItemView_ implements it with its own type as the return. The methods cover the
 * row's id, its layout, its bind, unbind and visibility callbacks, its grid span, and the
 * ChatHistoryBean the row shows.
 */
package com.selvavik.app.epoxy.view.message.history;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.ChatHistoryBean;

public interface ChatEvaluateUserItemViewBuilder {
  ChatEvaluateUserItemViewBuilder id(long id);

  ChatEvaluateUserItemViewBuilder id(long id1, long id2);

  ChatEvaluateUserItemViewBuilder id(CharSequence key);

  ChatEvaluateUserItemViewBuilder id(CharSequence key, long id);

  /**
   * The first key is required and the rest are varargs, so a call with no keys will not compile.
   */
  ChatEvaluateUserItemViewBuilder id(CharSequence key, CharSequence... others);

  ChatEvaluateUserItemViewBuilder id(Number... ids);

  ChatEvaluateUserItemViewBuilder layout(int layoutRes);

  ChatEvaluateUserItemViewBuilder onBind(
      OnModelBoundListener<ChatEvaluateUserItemView_, ChatEvaluateUserItemView.Holder> listener);

  ChatEvaluateUserItemViewBuilder onUnbind(
      OnModelUnboundListener<ChatEvaluateUserItemView_, ChatEvaluateUserItemView.Holder> listener);

  ChatEvaluateUserItemViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ChatEvaluateUserItemView_, ChatEvaluateUserItemView.Holder> listener);

  ChatEvaluateUserItemViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChatEvaluateUserItemView_, ChatEvaluateUserItemView.Holder> listener);

  ChatEvaluateUserItemViewBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * This is the only row-specific setter here; everything else is common Epoxy model
   * configuration.
   */
  ChatEvaluateUserItemViewBuilder chatHistoryBean(ChatHistoryBean chatHistoryBean);
}
