/*
 * Declares the fluent setters used to configure a sent voice-message row model. Each method
 * returns the builder so calls can chain, covering ids, layout, the four lifecycle listeners, the
 * row data and two click callbacks; unlike the received-row model it offers no userId or
 * fromImageInfoFrom setters.
 */
package com.selvavik.app.epoxy.view.message.history;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.ChatHistoryBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface ChatVoiceSendItemViewBuilder {
  /**
   * The id overloads accept one long, several numbers, two longs, text keys, or a text key plus a
   * long.
   */
  ChatVoiceSendItemViewBuilder id(long id);

  ChatVoiceSendItemViewBuilder id(Number... ids);

  ChatVoiceSendItemViewBuilder id(long key1, long key2);

  ChatVoiceSendItemViewBuilder id(CharSequence key);

  ChatVoiceSendItemViewBuilder id(CharSequence key1, CharSequence... key2);

  ChatVoiceSendItemViewBuilder id(CharSequence key, long id);

  ChatVoiceSendItemViewBuilder layout(int layoutRes);

  /**
   * The listeners are typed to the concrete ChatVoiceSendItemView_ model and its Holder.
   */
  ChatVoiceSendItemViewBuilder onBind(
      OnModelBoundListener<ChatVoiceSendItemView_, ChatVoiceSendItemView.Holder> listener);

  ChatVoiceSendItemViewBuilder onUnbind(
      OnModelUnboundListener<ChatVoiceSendItemView_, ChatVoiceSendItemView.Holder> listener);

  ChatVoiceSendItemViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChatVoiceSendItemView_, ChatVoiceSendItemView.Holder> listener);

  ChatVoiceSendItemViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ChatVoiceSendItemView_, ChatVoiceSendItemView.Holder> listener);

  ChatVoiceSendItemViewBuilder chatHistoryBean(ChatHistoryBean chatHistoryBean);

  ChatVoiceSendItemViewBuilder currentIndex(int currentIndex);

  ChatVoiceSendItemViewBuilder currentPlayIndex(int currentPlayIndex);

  /**
   * Both callbacks receive an Integer and the ChatHistoryBean of the row.
   */
  ChatVoiceSendItemViewBuilder onClickListener(
      Function2<? super Integer, ? super ChatHistoryBean, Unit> onClickListener);

  ChatVoiceSendItemViewBuilder onSelectClickStyleChangeListener(
      Function2<? super Integer, ? super ChatHistoryBean, Unit> onSelectClickStyleChangeListener);

  /**
   * Lets a grid give this row a custom span size.
   */
  ChatVoiceSendItemViewBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
