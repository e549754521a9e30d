/*
 * Declares the chainable setters for QATypeView_, each returning the builder. Its listener types
 * use QATypeView_ and QATypeView.Holder, so callbacks receive that model and holder.
 */
package com.selvavik.app.epoxy.view.qa;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link QATypeView_}.
 */
public interface QATypeViewBuilder {

  QATypeViewBuilder layout(int layoutRes);

  QATypeViewBuilder id(long id);

  QATypeViewBuilder id(long id1, long id2);

  QATypeViewBuilder id(CharSequence key);

  QATypeViewBuilder id(CharSequence key1, CharSequence... keys);

  QATypeViewBuilder id(CharSequence key, long id);

  QATypeViewBuilder id(Number... ids);

  /**
   * The listener is called with the model, its holder and the bound position.
   */
  QATypeViewBuilder onBind(OnModelBoundListener<QATypeView_, QATypeView.Holder> listener);

  QATypeViewBuilder onUnbind(OnModelUnboundListener<QATypeView_, QATypeView.Holder> listener);

  QATypeViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<QATypeView_, QATypeView.Holder> listener);

  QATypeViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<QATypeView_, QATypeView.Holder> listener);

  QATypeViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
