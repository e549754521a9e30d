/*
 * Epoxy model that wraps NoMoreView with four optional listener slots and turns every
 * configuration call into a chaining builder call that returns this. It has no data fields of its
 * own and binds an EmptyHolder with a fixed default layout. Its equals and hashCode therefore
 * cover only the parent's state plus whether each listener is set. Setters call onMutation before
 * writing. addTo, handlePreBind and handlePostBind check that the state measured by hashCode is
 * still the state recorded when the model was added.
 */
package com.selvavik.app.epoxy.view;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.R;
import com.selvavik.app.epoxy.EmptyHolder;

public class NoMoreView_ extends NoMoreView implements GeneratedModel<EmptyHolder>, NoMoreViewBuilder {
  private OnModelBoundListener<NoMoreView_, EmptyHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<NoMoreView_, EmptyHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<NoMoreView_, EmptyHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<NoMoreView_, EmptyHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Records the model's state after the parent's add, giving the two bind checks a baseline.
   */
  @Override
  public void addTo(
          EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(
      @org.jetbrains.annotations.Nullable
          final EpoxyViewHolder holder, final EmptyHolder boundObject, final int position) {
    // Fails with this message when the hash-based state differs from the state recorded at add
    // time.
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final EmptyHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that changes the model is caught here.
    this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public NoMoreView_ onBind(
      @org.jetbrains.annotations.Nullable
      OnModelBoundListener<NoMoreView_, EmptyHolder> listener) {
    // Same order for every listener setter: onMutation first, then the write. A null argument
    // removes the listener.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(
      @org.jetbrains.annotations.Nullable
      final EmptyHolder object) {
    // The parent's unbind runs before the listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public NoMoreView_ onUnbind(
      @org.jetbrains.annotations.Nullable
      OnModelUnboundListener<NoMoreView_, EmptyHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState, final EmptyHolder object) {
    // The listener is notified before the parent handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public NoMoreView_ onVisibilityStateChanged(
      @org.jetbrains.annotations.Nullable
      OnModelVisibilityStateChangedListener<NoMoreView_, EmptyHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
      final int visibleHeight, final int visibleWidth, final EmptyHolder object) {
    // The listener receives all four measurements before the parent handles them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public NoMoreView_ onVisibilityChanged(
      @org.jetbrains.annotations.Nullable
      OnModelVisibilityChangedListener<NoMoreView_, EmptyHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The id, layout, span and show or hide overrides only forward to the parent and return this
   * class for chaining.
   */
  @Override
  public NoMoreView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NoMoreView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NoMoreView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NoMoreView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NoMoreView_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public NoMoreView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public NoMoreView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public NoMoreView_ spanSizeOverride(
      @org.jetbrains.annotations.Nullable
          EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public NoMoreView_ show() {
    super.show();
    return this;
  }

  @Override
  public NoMoreView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NoMoreView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected EmptyHolder createNewHolder(ViewParent parent) {
    // The holder carries nothing, and a new one is made for each view.
    return new EmptyHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_no_more_view;
  }

  @Override
  public NoMoreView_ reset() {
    // Drops all four listeners and then resets the parent.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof NoMoreView_)) return false;
    if (!super.equals(o)) return false;
    NoMoreView_ that = (NoMoreView_) o;
    // Only whether a listener is set matters, so swapping one listener object for another leaves
    // two models equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each set listener adds 1. For example, parent hash 0 with only the visibility-changed
    // listener set gives a result of 1, and setting only the bound listener gives 29791.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The braces are empty because this class has no fields to print.
    return "NoMoreView_{"
        + "}"
        + super.toString();
  }
}
