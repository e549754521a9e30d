/*
 * Declares the chainable setter contract for the MasterTopView_ list model. Each method sets one
 * property and returns this builder type, so a caller can write bean(...).id(...).onBind(...) in
 * one expression. Listener setters are typed to MasterTopView_ and MasterTopView.Holder, so
 * callbacks receive the concrete model and holder.
 */
package com.selvavik.app.epoxy.view.master;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.MasterInfoBean;

/**
 * A builder interface that ensures all the non-final methods from the superclass are mocked out and
 * return the type of the generated model for more fluent chains
 */
abstract public interface MasterTopViewBuilder {
  /**
   * Sets the MasterInfoBean the row displays. The bean is compared by its own equals when models
   * are compared.
   */
  public MasterTopViewBuilder bean(MasterInfoBean entryIn);

  /**
   * Each id overload maps onto the Epoxy model id of the same shape, which identifies the row
   * across list rebuilds.
   */
  public MasterTopViewBuilder id(long id);

  public MasterTopViewBuilder id(long id, long id2);

  public MasterTopViewBuilder id(CharSequence key);

  public MasterTopViewBuilder id(CharSequence key, long id);

  public MasterTopViewBuilder id(CharSequence key, CharSequence... otherKeys);

  public MasterTopViewBuilder id(Number... ids);

  public MasterTopViewBuilder layout(int arg0);

  public MasterTopViewBuilder onBind(OnModelBoundListener<MasterTopView_, MasterTopView.Holder> arg0);

  public MasterTopViewBuilder onUnbind(OnModelUnboundListener<MasterTopView_, MasterTopView.Holder> arg0);

  public MasterTopViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MasterTopView_, MasterTopView.Holder> arg0);

  public MasterTopViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MasterTopView_, MasterTopView.Holder> arg0);

  public MasterTopViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0);
}
