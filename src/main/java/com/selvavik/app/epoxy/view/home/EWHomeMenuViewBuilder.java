/*
 * Declares the chained setters for the home menu list model. Each method returns the builder, so
 * calls can be strung together before the model is added to an Epoxy controller, and
 * EWHomeMenuView_ returns itself from each one. The builder sets the model's identity, lifecycle
 * listeners, layout, span size, the menu bean and a callback that takes that bean.
 */
package com.selvavik.app.epoxy.view.home;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.EWMasterMenuBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * <p>首页menu epoxy model buider</p>
 **/
public interface EWHomeMenuViewBuilder {
  EWHomeMenuViewBuilder id(long id);

  EWHomeMenuViewBuilder id(long id, long idSuffix);

  EWHomeMenuViewBuilder id(CharSequence key);

  EWHomeMenuViewBuilder id(CharSequence key, long id);

  /**
   * Several numbers are merged into a single model id instead of being kept apart.
   */
  EWHomeMenuViewBuilder id(Number... ids);

  EWHomeMenuViewBuilder id(CharSequence key, CharSequence... keys);

  EWHomeMenuViewBuilder onBind(OnModelBoundListener<EWHomeMenuView_, EWHomeMenuView.Holder> onModelBoundListener);

  EWHomeMenuViewBuilder onUnbind(OnModelUnboundListener<EWHomeMenuView_, EWHomeMenuView.Holder> onModelUnboundListener);

  EWHomeMenuViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EWHomeMenuView_, EWHomeMenuView.Holder> onModelVisibilityStateChangedListener);

  EWHomeMenuViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EWHomeMenuView_, EWHomeMenuView.Holder> onModelVisibilityChangedListener);

  EWHomeMenuViewBuilder layout(int layoutRes);

  EWHomeMenuViewBuilder bean(EWMasterMenuBean bean);


  /**
   * The callback receives an EWMasterMenuBean and returns Unit, so only its side effect counts.
   */
  EWHomeMenuViewBuilder block(Function1< ? super EWMasterMenuBean, Unit> block);

  EWHomeMenuViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
