/*
 * Declares the same chained setter set as for LogItemView_, but for a LogItemViewTitle_ model with
 * LogItemViewTitle.Holder listeners and without the flag and type setters. Each method returns
 * this builder, so the setters chain.
 */
package com.selvavik.app.epoxy.view.mine;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.LogBean;

public interface LogItemViewTitleBuilder {
  LogItemViewTitleBuilder id(long id);

  LogItemViewTitleBuilder id(long id1, long id2);

  LogItemViewTitleBuilder id(CharSequence key);

  LogItemViewTitleBuilder id(CharSequence key1, long id1);

  LogItemViewTitleBuilder id(CharSequence key, CharSequence... otherKeys);

  LogItemViewTitleBuilder id(Number... ids);

  LogItemViewTitleBuilder layout(int layoutRes);

  /**
   * logBean is the only content setter here; the others configure id, layout, listeners and span
   * size.
   */
  LogItemViewTitleBuilder logBean(LogBean logBean);

  LogItemViewTitleBuilder onBind(
      OnModelBoundListener<LogItemViewTitle_, LogItemViewTitle.Holder> onModelBoundListener);

  LogItemViewTitleBuilder onUnbind(
      OnModelUnboundListener<LogItemViewTitle_, LogItemViewTitle.Holder> onModelUnboundListener);

  LogItemViewTitleBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LogItemViewTitle_, LogItemViewTitle.Holder> onModelVisibilityStateChangedListener);

  LogItemViewTitleBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LogItemViewTitle_, LogItemViewTitle.Holder> onModelVisibilityChangedListener);

  LogItemViewTitleBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
