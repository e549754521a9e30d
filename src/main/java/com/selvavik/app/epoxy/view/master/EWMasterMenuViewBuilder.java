/*
 * Declares the chainable setters used to configure an EWMasterMenuView model: the EWMasterMenuBean
 * and a function that takes that bean, the list id, the layout, four bind and visibility
 * listeners, and a span-size override. Every method returns the builder, so calls can be chained.
 * EWMasterMenuView_ implements it and returns itself from each call.
 */
package com.selvavik.app.epoxy.view.master;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.EWMasterMenuBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder used to build an instance of {@link EWMasterMenuView} or any of its subclasses
 */
public interface EWMasterMenuViewBuilder {

  EWMasterMenuViewBuilder bean(EWMasterMenuBean bean);
  /**
   * In EWMasterMenuView_, only whether block is null or set counts in equals and hashCode, not
   * which function it is.
   */
  EWMasterMenuViewBuilder block(Function1<? super EWMasterMenuBean, Unit> block);

  /**
   * In EWMasterMenuView_, each id overload passes its arguments to the EpoxyModel id method with
   * the same parameters, which identifies the model in the controller's list.
   */
  EWMasterMenuViewBuilder id(long id);

  EWMasterMenuViewBuilder id(long id1, long id2);

  EWMasterMenuViewBuilder id(CharSequence key);

  EWMasterMenuViewBuilder id(CharSequence key, long id);

  EWMasterMenuViewBuilder id(CharSequence key, CharSequence... other);

  EWMasterMenuViewBuilder id(Number... other);

  EWMasterMenuViewBuilder layout(int layoutRes);

  EWMasterMenuViewBuilder onBind(OnModelBoundListener<EWMasterMenuView_, EWMasterMenuView.Holder> listener);

  EWMasterMenuViewBuilder onUnbind(OnModelUnboundListener<EWMasterMenuView_, EWMasterMenuView.Holder> listener);

  EWMasterMenuViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EWMasterMenuView_, EWMasterMenuView.Holder> listener);

  EWMasterMenuViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EWMasterMenuView_, EWMasterMenuView.Holder> listener);

  EWMasterMenuViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
