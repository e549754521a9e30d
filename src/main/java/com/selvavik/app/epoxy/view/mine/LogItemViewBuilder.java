/*
 * Declares the chained setters a LogItemView_ model offers: several id forms, a layout override,
 * the LogBean to show, two int fields flag and type, four bind and visibility listeners, and a
 * span size callback. Each one returns the builder, so calls can be strung into one expression.
 */
package com.selvavik.app.epoxy.view.mine;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.LogBean;

public interface LogItemViewBuilder {
  LogItemViewBuilder id(long id);

  LogItemViewBuilder id(long id1, long id2);

  LogItemViewBuilder id(CharSequence key);

  LogItemViewBuilder id(CharSequence key1, long id1);

  LogItemViewBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * The id forms that take several values or keys combine them into the single long id Epoxy uses
   * to tell rows apart.
   */
  LogItemViewBuilder id(Number... ids);

  LogItemViewBuilder layout(int layoutRes);

  LogItemViewBuilder logBean(LogBean logBean);

  LogItemViewBuilder onBind(
      OnModelBoundListener<LogItemView_, LogItemView.Holder> onModelBoundListener);

  LogItemViewBuilder onUnbind(
      OnModelUnboundListener<LogItemView_, LogItemView.Holder> onModelUnboundListener);

  LogItemViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LogItemView_, LogItemView.Holder> onModelVisibilityStateChangedListener);

  LogItemViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LogItemView_, LogItemView.Holder> onModelVisibilityChangedListener);

  LogItemViewBuilder flag(int flag);

  LogItemViewBuilder type(int type);

  LogItemViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
