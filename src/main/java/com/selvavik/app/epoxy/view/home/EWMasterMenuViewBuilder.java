package com.selvavik.app.epoxy.view.home;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.EWMasterItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder view of EWMasterMenuView_, so callers can chain setters without the concrete type. Every
 * method returns the builder for chaining.
 */
public interface EWMasterMenuViewBuilder {
  /**
   * @param id The stable id for this model, a CharSequence, String, or long.
   */
  EWMasterMenuViewBuilder id(CharSequence id);

  /**
   * @param id The stable id for this model, a CharSequence, String, or long.
   * @param other Other ids for multiple properties that form the stable id.
   */
  EWMasterMenuViewBuilder id(CharSequence id, CharSequence... other);

  /**
   * @param id The stable id for this model, a CharSequence, String, or long.
   */
  EWMasterMenuViewBuilder id(long id);

  /**
   * @param id The stable id for this model, a CharSequence, String, or long.
   * @param other Other ids for multiple properties that form the stable id.
   */
  EWMasterMenuViewBuilder id(long id, long other);

  /**
   * @param id The stable id for this model, a CharSequence, String, or long.
   * @param other Other ids for multiple properties that form the stable id.
   */
  EWMasterMenuViewBuilder id(CharSequence id, long other);

  /**
   * Each number is folded into one stable id; the same numbers in the same order give the same id.
   */
  EWMasterMenuViewBuilder id(Number... ids);

  /**
   * The bean is part of equality, so changing it makes the row rebind.
   */
  EWMasterMenuViewBuilder bean(EWMasterItemBean bean);

  /**
   * Only whether a block is set is compared, so replacing one block with another does not rebind a
   * row that is already shown.
   */
  EWMasterMenuViewBuilder block(
      Function1<? super EWMasterItemBean, Unit> block);

  /**
   * Overrides the default layout; the layout resource also forms part of the model's view type.
   */
  EWMasterMenuViewBuilder layout(int layoutRes);

  /**
   * @param listener Model will update the Holder when bound and notify this listener.
   */
  EWMasterMenuViewBuilder onBind(OnModelBoundListener<EWMasterMenuView_, EWMasterMenuView.Holder> listener);

  /**
   * @param listener Model will update the Holder when unbound and notify this listener.
   */
  EWMasterMenuViewBuilder onUnbind(OnModelUnboundListener<EWMasterMenuView_, EWMasterMenuView.Holder> listener);

  /**
   * @param listener Model will update the Holder when notifies visibility state has changed.
   */
  EWMasterMenuViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EWMasterMenuView_, EWMasterMenuView.Holder> listener);

  /**
   * @param listener Model will update the Holder when notifies visibility has changed.
   */
  EWMasterMenuViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EWMasterMenuView_, EWMasterMenuView.Holder> listener);

  /**
   * @param callback Called to override the span size of this model, or null to use the default {@link EpoxyModel#getSpanSize(int, int, int)} implementation.
   */
  EWMasterMenuViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
