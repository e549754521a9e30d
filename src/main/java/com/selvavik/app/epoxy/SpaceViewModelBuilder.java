package com.selvavik.app.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Chained setters for SpaceViewModel_; every method returns the builder so calls can be strung
 * together, and the two color overloads replace each other rather than combining.
 */
public interface SpaceViewModelBuilder {
  /**
   * Set the height of the space.
   */
  SpaceViewModelBuilder viewHeight(int viewHeight);

  SpaceViewModelBuilder id(long id);

  SpaceViewModelBuilder id(long id1, long id2);

  SpaceViewModelBuilder id(CharSequence key);

  /**
   * key1 is required and key2 adds more parts, so a call never ends up with zero keys.
   */
  SpaceViewModelBuilder id(CharSequence key1, CharSequence... key2);

  SpaceViewModelBuilder id(CharSequence key, long id);

  SpaceViewModelBuilder id(Number... ids);

  /**
   * Set the color of the space
   */
  SpaceViewModelBuilder color(String color);

  /**
   * Set the color of the space
   */
  SpaceViewModelBuilder color(int color);

  /**
   * arg0 is passed straight to EpoxyModel; SpaceViewModel_ also overrides getSpanSize to return
   * the full span count.
   */
  SpaceViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0);

  /**
   * Register a listener to be called after this model is bound. Only one listener is kept,
   * so this replaces a previous call.
   */
  SpaceViewModelBuilder onBind(OnModelBoundListener<SpaceViewModel_, SpaceView> listener);

  /**
   * Register a listener to be called when this model is unbound. Only one listener is kept,
   * so this replaces a previous call.
   */
  SpaceViewModelBuilder onUnbind(OnModelUnboundListener<SpaceViewModel_, SpaceView> listener);

  /**
   * Register a listener to be called when a model's visibility state changes. Only one listener is kept,
   * so this replaces a previous call.
   */
  SpaceViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SpaceViewModel_, SpaceView> listener);

  /**
   * Register a listener to be called when a model's visibility changes. Only one listener is kept,
   * so this replaces a previous call.
   */
  SpaceViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SpaceViewModel_, SpaceView> listener);
}
