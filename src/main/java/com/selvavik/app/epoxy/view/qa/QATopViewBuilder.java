/*
 * Declares the chainable setters for QATopView_, each returning the builder so calls can be strung
 * together. Listener types are bound to QATopView_ and QATopView.Holder, so callbacks receive that
 * exact model and holder.
 */
package com.selvavik.app.epoxy.view.qa;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link QATopView_}.
 */
public interface QATopViewBuilder {

  QATopViewBuilder layout(int layoutRes);

  QATopViewBuilder id(long id);

  QATopViewBuilder id(long id1, long id2);

  QATopViewBuilder id(CharSequence key);

  QATopViewBuilder id(CharSequence key1, CharSequence... keys);

  QATopViewBuilder id(CharSequence key, long id);

  /**
   * A set of numbers is combined into one id, as the other overloads combine their keys.
   */
  QATopViewBuilder id(Number... ids);

  QATopViewBuilder onBind(OnModelBoundListener<QATopView_, QATopView.Holder> listener);

  QATopViewBuilder onUnbind(OnModelUnboundListener<QATopView_, QATopView.Holder> listener);

  QATopViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<QATopView_, QATopView.Holder> listener);

  QATopViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<QATopView_, QATopView.Holder> listener);

  /**
   * The callback decides how many grid spans the row covers.
   */
  QATopViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
