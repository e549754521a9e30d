/*
 * Declares the chainable setter contract for a TieItem_ model: Epoxy identity, layout and span
 * options, bind, unbind and visibility listeners typed to TieItem_ and its Holder, and the row
 * data. The row data is a reply bean, accept and reply flags, a play URL and a two-argument
 * callback. Every method returns the builder so calls can be chained.
 */
package com.selvavik.app.epoxy.view.mine;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.TieDetailBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface TieItemBuilder {
  /**
   * The id overloads build the model id from a long, from one or more char sequences, from
   * numbers, or from a mix of these.
   */
  TieItemBuilder id(long id);

  TieItemBuilder id(@Nullable CharSequence key);

  TieItemBuilder id(@Nullable Number... idKeyValues);

  TieItemBuilder id(long key1, long key2);

  TieItemBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys);

  TieItemBuilder id(@Nullable CharSequence key, long id);

  TieItemBuilder layout(@LayoutRes int layoutRes);

  TieItemBuilder onBind(
      OnModelBoundListener<TieItem_, TieItem.Holder> onModelBoundListener);

  TieItemBuilder onUnbind(
      OnModelUnboundListener<TieItem_, TieItem.Holder> onModelUnboundListener);

  TieItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TieItem_, TieItem.Holder> onModelVisibilityStateChangedListener);

  TieItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TieItem_, TieItem.Holder> onModelVisibilityChangedListener);

  TieItemBuilder replyBean(TieDetailBean.ReplyListBean replyBean);

  TieItemBuilder showAccept(boolean showAccept);

  TieItemBuilder canReply(boolean canReply);

  TieItemBuilder currentPlayUrl(String currentPlayUrl);

  /**
   * The callback receives an Integer and an untyped Object and returns Unit.
   */
  TieItemBuilder block(Function2<? super Integer, Object, Unit> block);

  TieItemBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
