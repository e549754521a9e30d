/*
 * Declares chainable setters for an online-reminder list item model: id, layout and span options,
 * the OnLineReminderBean to show, a cancelled flag, an int flag, a callback that receives the
 * bean, and four lifecycle listeners. Every method returns the builder so calls can be chained.
 */
package com.selvavik.app.epoxy.view.mine;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.OnLineReminderBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface OnLineReminderItemViewBuilder {

  OnLineReminderItemViewBuilder id(long id);

  OnLineReminderItemViewBuilder id(long id1, long id2);

  OnLineReminderItemViewBuilder id(CharSequence key);

  OnLineReminderItemViewBuilder id(CharSequence key1, long id2);

  OnLineReminderItemViewBuilder id(CharSequence key1, CharSequence... key2s);

  OnLineReminderItemViewBuilder id(Number... ids);

  OnLineReminderItemViewBuilder layout(int layoutRes);

  OnLineReminderItemViewBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  OnLineReminderItemViewBuilder data(OnLineReminderBean data);

  /**
   * Takes a boxed Boolean, so a caller can pass null as well as true or false.
   */
  OnLineReminderItemViewBuilder cancelled(Boolean cancelled);

  OnLineReminderItemViewBuilder flag(int flag);

  /**
   * A Kotlin Function1 that takes the bean and returns Unit, so a Kotlin lambda can be passed in
   * directly.
   */
  OnLineReminderItemViewBuilder listener(
      Function1<? super OnLineReminderBean, Unit> listener);

  /**
   * Typed on OnLineReminderItemView_, so each callback gets the concrete model and its Holder.
   */
  OnLineReminderItemViewBuilder onBind(
      OnModelBoundListener<OnLineReminderItemView_, OnLineReminderItemView.Holder> onModelBoundListener);

  OnLineReminderItemViewBuilder onUnbind(
      OnModelUnboundListener<OnLineReminderItemView_, OnLineReminderItemView.Holder> onModelUnboundListener);

  OnLineReminderItemViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OnLineReminderItemView_, OnLineReminderItemView.Holder> onModelVisibilityStateChangedListener);

  OnLineReminderItemViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OnLineReminderItemView_, OnLineReminderItemView.Holder> onModelVisibilityChangedListener);
}
