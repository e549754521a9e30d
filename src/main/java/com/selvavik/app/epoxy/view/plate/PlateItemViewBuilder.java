package com.selvavik.app.epoxy.view.plate;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.PlateItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder for {@link com.selvavik.app.epoxy.view.plate.PlateItemView} models.
 */
public interface PlateItemViewBuilder {
  /**
   * Every builder method returns the builder so calls can be chained; an id must be set before the
   * model is added to a controller.
   */
  PlateItemViewBuilder id(CharSequence key);

  PlateItemViewBuilder id(CharSequence key, long id);

  PlateItemViewBuilder id(long id);

  /**
   * Combines the keys into one id, so the same keys in the same order always give the same id.
   */
  PlateItemViewBuilder id(CharSequence key, CharSequence... keys);

  PlateItemViewBuilder id(Number... ids);

  PlateItemViewBuilder id(long id, long secondId);

  /**
   * Replaces the default layout for this model only.
   */
  PlateItemViewBuilder layout(int layoutRes);

  /**
   * The callback decides how many grid spans this item takes in a grid layout.
   */
  PlateItemViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0);

  /** Setter for the property "bean". */
  PlateItemViewBuilder bean(PlateItemBean bean);

  /** Setter for the property "block". */
  PlateItemViewBuilder block(Function1<? super PlateItemBean, Unit> block);

  /** Setter for the property "longBlock". */
  PlateItemViewBuilder longBlock(Function1<? super PlateItemBean, Unit> longBlock);

  /** Set a callback to be notified when model is bound to a view. */
  PlateItemViewBuilder onBind(OnModelBoundListener<PlateItemView_, PlateItemView.Holder> listener);

  /** Set a callback to be notified when model is unbound from a view. */
  PlateItemViewBuilder onUnbind(OnModelUnboundListener<PlateItemView_, PlateItemView.Holder> listener);

  /**
   * Set a callback to be notified when the visibility state of the view for this model changes.
   */
  PlateItemViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PlateItemView_, PlateItemView.Holder> listener);

  /**
   * Set a callback to be notified when the visibility of the view for this model changes.
   */
  PlateItemViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PlateItemView_, PlateItemView.Holder> listener);
}
