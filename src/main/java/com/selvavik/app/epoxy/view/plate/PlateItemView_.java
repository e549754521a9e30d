/*
 * An Epoxy model that adds chainable setters for a PlateItemBean and two callbacks that take it,
 * plus optional bind, unbind and visibility listeners and the equals/hashCode that Epoxy's diffing
 * uses. A controller adds the model through addTo, which also records it for debug validation.
 * Around each bind, Epoxy checks that the state has not changed since the model was added, and
 * each field and listener setter calls onMutation first so later changes are caught. In equals and
 * hashCode, listeners and callbacks count only by whether they are set, while bean is compared by
 * value.
 */
package com.selvavik.app.epoxy.view.plate;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.PlateItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify! 
 */
public class PlateItemView_ extends PlateItemView
    implements GeneratedModel<PlateItemView.Holder>, PlateItemViewBuilder {
  /**
   * Called from handlePostBind after the holder is bound; null means no listener.
   */
  private OnModelBoundListener<PlateItemView_, PlateItemView.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<PlateItemView_, PlateItemView.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<PlateItemView_, PlateItemView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<PlateItemView_, PlateItemView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model right after it is added, so handlePreBind and handlePostBind can compare
    // later state against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, PlateItemView.Holder object,
      final int position) {
    // Compares the current state with the state recorded in addTo, so a change made after adding
    // but before binding is reported with this message and the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(PlateItemView.Holder object, int position) {
    // The listener runs before the check below, so a listener that mutates the model is caught as
    // a change during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PlateItemView_ onBind(
      OnModelBoundListener<PlateItemView_, PlateItemView.Holder> listener) {
    // onMutation runs before the field is assigned, so setting a listener on a model that is
    // already in a controller is flagged rather than silently taking effect.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PlateItemView.Holder object) {
    // The base unbind runs first, so the listener sees the holder after the base class has
    // finished with it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PlateItemView_ onUnbind(
      OnModelUnboundListener<PlateItemView_, PlateItemView.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState, PlateItemView.Holder object) {
    // The listener is notified before the base class handles the same visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PlateItemView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PlateItemView_, PlateItemView.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
      final int visibleHeight, final int visibleWidth, PlateItemView.Holder object) {
    // As with the state callback, the listener gets the visible fraction and pixel sizes before
    // the base class does.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PlateItemView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PlateItemView_, PlateItemView.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PlateItemView_ bean(PlateItemBean bean) {
    // bean is the only field compared by value in equals, so replacing it with an unequal bean
    // changes the model as far as diffing is concerned.
    onMutation();
    this.bean = bean;
    return this;
  }

  public PlateItemBean bean() {
    return this.bean;
  }

  @Override
  public PlateItemView_ block(Function1<? super PlateItemBean, Unit> block) {
    onMutation();
    this.block = block;
    return this;
  }

  /**
   * The getters return whatever the setters last stored, or null after reset.
   */
  public Function1<? super PlateItemBean, Unit> block() {
    return this.block;
  }

  @Override
  public PlateItemView_ longBlock(Function1<? super PlateItemBean, Unit> longBlock) {
    onMutation();
    this.longBlock = longBlock;
    return this;
  }

  public Function1<? super PlateItemBean, Unit> longBlock() {
    return this.longBlock;
  }

  /**
   * The id and display overrides only delegate to the base class and narrow the return type, so
   * chained calls keep this type.
   */
  @Override
  public PlateItemView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PlateItemView_ id(Number... idKey) {
    super.id(idKey);
    return this;
  }

  @Override
  public PlateItemView_ id(long firstId, long secondId) {
    super.id(firstId, secondId);
    return this;
  }

  @Override
  public PlateItemView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PlateItemView_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PlateItemView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PlateItemView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PlateItemView_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PlateItemView_ show() {
    super.show();
    return this;
  }

  @Override
  public PlateItemView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PlateItemView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return com.selvavik.app.R.layout.item_plate_layout;
  }

  @Override
  protected PlateItemView.Holder createNewHolder(ViewParent parent) {
    // A new Holder is built for each call and parent is not used.
    return new Holder();
  }

  @Override
  public PlateItemView_ reset() {
    // Every listener and field is cleared before super.reset clears the base state, so a reused
    // model keeps no callbacks from its previous use.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.bean = null;
    this.block = null;
    this.longBlock = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PlateItemView_)) return false;
    if (!super.equals(o)) return false;
    PlateItemView_ that = (PlateItemView_) o;
    // Listeners and callbacks are compared only by whether they are set, so a fresh lambda on each
    // build does not by itself make two models unequal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // bean uses its own equals, and two null beans count as equal.
    if (bean != null ? !bean.equals(that.bean) : that.bean != null) {
      return false;
    }
    if ((block == null) != (that.block == null)) {
      return false;
    }
    if ((longBlock == null) != (that.longBlock == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: a 1 or 0 for each listener and callback, and the bean's hash. With super
    // hash h, all listeners unset, bean null, block set and longBlock null, the result is h*31^7 +
    // 31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (bean != null ? bean.hashCode() : 0);
    result = 31 * result + (block != null ? 1 : 0);
    result = 31 * result + (longBlock != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only bean is printed, followed by the base class's string.
    return "PlateItemView_{"
        + "bean=" + bean
        + "}"
        + super.toString();
  }
}
