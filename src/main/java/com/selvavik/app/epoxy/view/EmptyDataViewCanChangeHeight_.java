/*
 * Epoxy model for EmptyDataViewCanChangeHeight that adds a top-padding attribute, four optional
 * lifecycle listeners and fluent setters that return this concrete type for chaining. Each
 * attribute or listener setter calls onMutation before writing, and addTo records the model so the
 * pre-bind and post-bind hooks can check it was not changed after being added or during binding.
 * Bind, unbind and visibility callbacks forward to whichever listeners are set. equals and
 * hashCode use the padding and only whether each listener is present, and reset restores padding 0
 * with no listeners.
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

/**
 * Generated file. Do not modify! 
 */
public class EmptyDataViewCanChangeHeight_ extends EmptyDataViewCanChangeHeight implements GeneratedModel<EmptyDataViewCanChangeHeight.Holder>, EmptyDataViewCanChangeHeightBuilder {
  /**
   * Optional callbacks set through the fluent setters below; null means no callback, and each hook
   * method checks for null before calling.
   */
  private OnModelBoundListener<EmptyDataViewCanChangeHeight_, EmptyDataViewCanChangeHeight.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EmptyDataViewCanChangeHeight_, EmptyDataViewCanChangeHeight.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EmptyDataViewCanChangeHeight_, EmptyDataViewCanChangeHeight.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EmptyDataViewCanChangeHeight_, EmptyDataViewCanChangeHeight.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public EmptyDataViewCanChangeHeight_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the parent has added the model, so the state it records is the state the bind
    // hooks later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final EmptyDataViewCanChangeHeight.Holder object, final int position) {
    // Compares the model's current state with what was recorded at addTo, catching changes made
    // between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final EmptyDataViewCanChangeHeight.Holder object, int position) {
    // The bound listener runs before the check below, so a listener that changes the model during
    // binding is also caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EmptyDataViewCanChangeHeight_ onBind(
      OnModelBoundListener<EmptyDataViewCanChangeHeight_, EmptyDataViewCanChangeHeight.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EmptyDataViewCanChangeHeight.Holder object) {
    // Parent unbind runs first, then the listener, so the listener sees the holder after the base
    // cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EmptyDataViewCanChangeHeight_ onUnbind(
      OnModelUnboundListener<EmptyDataViewCanChangeHeight_, EmptyDataViewCanChangeHeight.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final EmptyDataViewCanChangeHeight.Holder object) {
    // The listener is notified before the parent handles the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EmptyDataViewCanChangeHeight_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EmptyDataViewCanChangeHeight_, EmptyDataViewCanChangeHeight.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final EmptyDataViewCanChangeHeight.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EmptyDataViewCanChangeHeight_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EmptyDataViewCanChangeHeight_, EmptyDataViewCanChangeHeight.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EmptyDataViewCanChangeHeight_ paddingTop(int paddingTop) {
    // onMutation must come before the write so the change is reported while the old value is still
    // in place.
    onMutation();
    super.setPaddingTop(paddingTop);
    return this;
  }

  /**
   * No-argument overload acting as a getter that reads the stored padding, unlike the one-argument
   * setter above.
   */
  public int paddingTop() {
    return super.getPaddingTop();
  }

  @Override
  public EmptyDataViewCanChangeHeight_ id(long id) {
    // The id overloads only narrow the return type for chaining; none of them call onMutation
    // here.
    super.id(id);
    return this;
  }

  @Override
  public EmptyDataViewCanChangeHeight_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EmptyDataViewCanChangeHeight_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EmptyDataViewCanChangeHeight_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EmptyDataViewCanChangeHeight_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EmptyDataViewCanChangeHeight_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EmptyDataViewCanChangeHeight_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EmptyDataViewCanChangeHeight_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EmptyDataViewCanChangeHeight_ show() {
    super.show();
    return this;
  }

  @Override
  public EmptyDataViewCanChangeHeight_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EmptyDataViewCanChangeHeight_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected EmptyDataViewCanChangeHeight.Holder createNewHolder(ViewParent parent) {
    // The parent argument is not used; each view gets a fresh Holder.
    return new EmptyDataViewCanChangeHeight.Holder();
  }

  @Override
  public EmptyDataViewCanChangeHeight_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Padding goes back to 0 before the parent reset, matching a newly built model.
    super.setPaddingTop(0);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EmptyDataViewCanChangeHeight_)) return false;
    if (!super.equals(o)) return false;
    EmptyDataViewCanChangeHeight_ that = (EmptyDataViewCanChangeHeight_) o;
    // Listeners count only as present or absent, so replacing one non-null listener with another
    // leaves two models equal and does not make diffing see a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (getPaddingTop() != that.getPaddingTop()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 to match the null checks in equals; for example, with a parent
    // hash of h and only the bound listener set, this step gives 31 * h + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Padding is folded in last, so with paddingTop 16 the running result r becomes 31 * r + 16.
    result = 31 * result + getPaddingTop();
    return result;
  }

  @Override
  public String toString() {
    // Only paddingTop is shown by name, followed by the parent's text.
    return "EmptyDataViewCanChangeHeight_{" +
        "paddingTop=" + getPaddingTop() +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when none is set through layout(int).
    return R.layout.empty_data_can_change_height;
  }
}
