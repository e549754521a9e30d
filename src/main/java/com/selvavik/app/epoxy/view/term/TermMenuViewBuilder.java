/*
 * Declares the chainable setters used to configure a TermMenuView_ model: ids, layout, four
 * lifecycle listeners, the selected index and a selection callback. Each returns the builder so
 * calls can be chained, and TermMenuView_ narrows every return type to itself.
 */
package com.selvavik.app.epoxy.view.term;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface TermMenuViewBuilder {
  TermMenuViewBuilder id(long id);

  TermMenuViewBuilder id(long id1, long id2);

  TermMenuViewBuilder id(CharSequence id);

  TermMenuViewBuilder id(CharSequence id1, long id2);

  TermMenuViewBuilder id(CharSequence id1, CharSequence... id2);

  TermMenuViewBuilder id(Number... ids);

  TermMenuViewBuilder layout(int layoutRes);

  TermMenuViewBuilder onBind(OnModelBoundListener<TermMenuView_, TermMenuView.Holder> listener);

  TermMenuViewBuilder onUnbind(OnModelUnboundListener<TermMenuView_, TermMenuView.Holder> listener);

  TermMenuViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TermMenuView_, TermMenuView.Holder> listener);

  TermMenuViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TermMenuView_, TermMenuView.Holder> listener);

  /**
   * selectIndex is a boxed Integer, so null is accepted; null is also what reset stores.
   */
  TermMenuViewBuilder selectIndex(Integer selectIndex);

  /**
   * block takes a Kotlin function of one Integer returning Unit, so Kotlin callers can pass a
   * lambda.
   */
  TermMenuViewBuilder block(Function1<? super Integer, Unit> block);

  TermMenuViewBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
