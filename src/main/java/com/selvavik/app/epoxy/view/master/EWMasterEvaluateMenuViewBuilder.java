/*
 * Declares the chainable setup calls for an EWMasterEvaluateMenuView_ model: id overloads, layout,
 * the four bind and visibility listeners, spanSizeOverride, a selected index and an Integer
 * callback. Every method returns the builder, so calls can be strung together.
 */
package com.selvavik.app.epoxy.view.master;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface EWMasterEvaluateMenuViewBuilder {
  EWMasterEvaluateMenuViewBuilder id(long id);

  EWMasterEvaluateMenuViewBuilder id(long p0, long p1);

  EWMasterEvaluateMenuViewBuilder id(CharSequence id);

  EWMasterEvaluateMenuViewBuilder id(CharSequence p0, long p1);

  EWMasterEvaluateMenuViewBuilder id(CharSequence p0, CharSequence... p1);

  EWMasterEvaluateMenuViewBuilder id(Number... p0);

  EWMasterEvaluateMenuViewBuilder layout(int id);

  EWMasterEvaluateMenuViewBuilder onBind(
      OnModelBoundListener<EWMasterEvaluateMenuView_, EWMasterEvaluateMenuView.Holder>
          p0);

  EWMasterEvaluateMenuViewBuilder onUnbind(
      OnModelUnboundListener<EWMasterEvaluateMenuView_, EWMasterEvaluateMenuView.Holder>
          p0);

  EWMasterEvaluateMenuViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EWMasterEvaluateMenuView_, EWMasterEvaluateMenuView.Holder>
          p0);

  EWMasterEvaluateMenuViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EWMasterEvaluateMenuView_, EWMasterEvaluateMenuView.Holder>
          p0);

  /**
   * Takes a boxed Integer, so null can be passed; how null is treated is up to the implementing
   * model.
   */
  EWMasterEvaluateMenuViewBuilder selectIndex(Integer selectIndex);

  /**
   * Receives an Integer and returns Unit, the Kotlin function type for a lambda that returns
   * nothing.
   */
  EWMasterEvaluateMenuViewBuilder block(Function1<? super Integer, Unit> block);

  EWMasterEvaluateMenuViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0);
}
