/*
 * Declares the chainable setters that EWConversationEmptyView_ implements: the id variants,
 * layout, span size, the startZiXun callback and four lifecycle listeners. Each setter returns the
 * builder so calls can be chained.
 */
package com.selvavik.app.epoxy.view.message;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Generated file. Do not modify!
 */
public interface EWConversationEmptyViewBuilder {
  /**
   * All id overloads set one identity for the model; the forms with several numbers or keys are
   * combined by Epoxy into a single long id.
   */
  EWConversationEmptyViewBuilder id(long id);
  EWConversationEmptyViewBuilder id(long id1, long id2);
  EWConversationEmptyViewBuilder id(CharSequence id);
  EWConversationEmptyViewBuilder id(CharSequence key1, CharSequence... keys);
  EWConversationEmptyViewBuilder id(CharSequence key, long id);
  EWConversationEmptyViewBuilder id(Number... ids);
  EWConversationEmptyViewBuilder layout(int arg0);
  EWConversationEmptyViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0);
  /**
   * The implementing model compares this callback only by whether it is set, not by which lambda
   * it is.
   */
  EWConversationEmptyViewBuilder startZiXun(Function0<Unit> startZiXun);
  EWConversationEmptyViewBuilder onBind(
      OnModelBoundListener<EWConversationEmptyView_, EWConversationEmptyView.Holder> listener);
  EWConversationEmptyViewBuilder onUnbind(
      OnModelUnboundListener<EWConversationEmptyView_, EWConversationEmptyView.Holder> listener);
  EWConversationEmptyViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EWConversationEmptyView_, EWConversationEmptyView.Holder> listener);
  EWConversationEmptyViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EWConversationEmptyView_, EWConversationEmptyView.Holder> listener);
}
