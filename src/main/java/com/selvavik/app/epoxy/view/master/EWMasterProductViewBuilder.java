/*
 * Declares the chainable setters used to configure an EWMasterProductView model: a
 * MasterServiceItemBean, a function that takes that bean, the list id, the layout, bind and
 * visibility listeners, and a span-size override. Every method returns the builder, so calls can
 * be chained. The listener types are tied to EWMasterProductView_ and its Holder, so each callback
 * receives that model and holder.
 */
package com.selvavik.app.epoxy.view.master;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.MasterServiceItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder used to build an instance of {@link EWMasterProductView} or any of its subclasses
 */
public interface EWMasterProductViewBuilder {

  EWMasterProductViewBuilder bean(MasterServiceItemBean bean);
  /**
   * The function takes a MasterServiceItemBean or any supertype of it, and returns Kotlin Unit.
   */
  EWMasterProductViewBuilder block(Function1<? super MasterServiceItemBean, Unit> block);

  /**
   * The six id overloads give different ways to set the model's identity: one or two longs, a
   * string key alone or with a long or more keys, or any number of Numbers.
   */
  EWMasterProductViewBuilder id(long id);

  EWMasterProductViewBuilder id(long id1, long id2);

  EWMasterProductViewBuilder id(CharSequence key);

  EWMasterProductViewBuilder id(CharSequence key, long id);

  EWMasterProductViewBuilder id(CharSequence key, CharSequence... other);

  EWMasterProductViewBuilder id(Number... other);

  EWMasterProductViewBuilder layout(int layoutRes);

  EWMasterProductViewBuilder onBind(OnModelBoundListener<EWMasterProductView_, EWMasterProductView.Holder> listener);

  EWMasterProductViewBuilder onUnbind(OnModelUnboundListener<EWMasterProductView_, EWMasterProductView.Holder> listener);

  EWMasterProductViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EWMasterProductView_, EWMasterProductView.Holder> listener);

  EWMasterProductViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EWMasterProductView_, EWMasterProductView.Holder> listener);

  EWMasterProductViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
