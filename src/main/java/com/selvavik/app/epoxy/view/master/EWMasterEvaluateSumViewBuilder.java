/*
 * Declares the chained setters for the MasterInfoBean model: the bean, the id and layout
 * overloads, span sizing and the four lifecycle listeners. Each method returns the builder, and
 * EWMasterEvaluateSumView_ implements every one by returning itself, so calls can be strung
 * together.
 */
package com.selvavik.app.epoxy.view.master;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.MasterInfoBean;

/**
 * A builder interface to set property values before building the view
 */
public interface EWMasterEvaluateSumViewBuilder {
  /**
   * The one content property; EWMasterEvaluateSumView_ stores it after onMutation and includes it
   * in equals and hashCode.
   */
  EWMasterEvaluateSumViewBuilder bean(MasterInfoBean bean);

  EWMasterEvaluateSumViewBuilder id(long id);

  EWMasterEvaluateSumViewBuilder id(long id1, long id2);

  EWMasterEvaluateSumViewBuilder id(CharSequence key);

  EWMasterEvaluateSumViewBuilder id(CharSequence key1, long id2);

  EWMasterEvaluateSumViewBuilder id(CharSequence key1, CharSequence... key2s);

  EWMasterEvaluateSumViewBuilder id(Number... ids);

  EWMasterEvaluateSumViewBuilder layout(int layoutRes);

  /**
   * Listener type parameters name the concrete model and its holder, so callbacks receive the
   * typed model rather than a plain EpoxyModel.
   */
  EWMasterEvaluateSumViewBuilder onBind(OnModelBoundListener<EWMasterEvaluateSumView_, EWMasterEvaluateSumView.Holder> listener);

  EWMasterEvaluateSumViewBuilder onUnbind(OnModelUnboundListener<EWMasterEvaluateSumView_, EWMasterEvaluateSumView.Holder> listener);

  EWMasterEvaluateSumViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EWMasterEvaluateSumView_, EWMasterEvaluateSumView.Holder> listener);

  EWMasterEvaluateSumViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EWMasterEvaluateSumView_, EWMasterEvaluateSumView.Holder> listener);

  EWMasterEvaluateSumViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
