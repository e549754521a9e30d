/*
 * EWMasterMenuView_ extends EWMasterMenuView with a bean, a block function and four optional
 * listeners, and implements the builder by returning itself from each setter. Each setter first
 * calls onMutation, the base model's check against edits after the model was added to a
 * controller. addTo records the model's state, and handlePreBind and handlePostBind check that the
 * state still matches around binding. equals and hashCode compare the bean by value but the
 * listeners and the block only by presence, and Epoxy's diffing relies on that result.
 */
package com.selvavik.app.epoxy.view.master;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.EWMasterMenuBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify! 
 */
public class EWMasterMenuView_ extends EWMasterMenuView implements GeneratedModel<EWMasterMenuView.Holder>, EWMasterMenuViewBuilder {
  /**
   * A null listener means its callback is skipped; a set one counts only as present in equals and
   * hashCode.
   */
  private OnModelBoundListener<EWMasterMenuView_, EWMasterMenuView.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EWMasterMenuView_, EWMasterMenuView.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EWMasterMenuView_, EWMasterMenuView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EWMasterMenuView_, EWMasterMenuView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state when it is added, so the validateStateHasNotChangedSinceAdded
    // calls during binding have something to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void handlePreBind(final EpoxyViewHolder holder, EWMasterMenuView.Holder object, final int position) {
    // Runs before the view is bound and fails if the state differs from what was recorded at add
    // time, for example if bean was replaced after adding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void handlePostBind(EWMasterMenuView.Holder object, int position) {
    // The listener runs after binding, so the check that follows also catches changes made by the
    // listener or by bind itself.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EWMasterMenuView_ onBind(
      OnModelBoundListener<EWMasterMenuView_, EWMasterMenuView.Holder> listener) {
    // onMutation comes before the assignment, so its check runs before the model's state changes;
    // the other listener setters follow the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void unbind(EWMasterMenuView.Holder object) {
    // The base unbind runs first, so the listener sees the holder after the parent class has
    // finished with it; the visibility callbacks below use the opposite order.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EWMasterMenuView_ onUnbind(
      OnModelUnboundListener<EWMasterMenuView_, EWMasterMenuView.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onVisibilityStateChanged(int visibilityState, EWMasterMenuView.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EWMasterMenuView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EWMasterMenuView_, EWMasterMenuView.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EWMasterMenuView.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EWMasterMenuView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EWMasterMenuView_, EWMasterMenuView.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EWMasterMenuView_ bean(EWMasterMenuBean bean) {
    onMutation();
    // bean is compared with equals, so an unequal bean gives a different hashCode and makes the
    // model count as changed.
    this.bean = bean;
    return this;
  }

  /**
   * The getter skips onMutation, because reading does not change the model.
   */
  public EWMasterMenuBean bean() {
    return bean;
  }

  @Override
  public EWMasterMenuView_ block(Function1<? super EWMasterMenuBean, Unit> block) {
    onMutation();
    // Swapping one non-null function for another leaves equals true, so that change alone does not
    // make the model count as changed.
    this.block = block;
    return this;
  }

  public Function1<? super EWMasterMenuBean, Unit> block() {
    return block;
  }

  @Override
  public EWMasterMenuView_ id(long id) {
    // The id, layout, spanSizeOverride, show and hide overrides only call the base method and
    // narrow the return type, so chained calls keep the EWMasterMenuView_ type.
    super.id(id);
    return this;
  }

  @Override
  public EWMasterMenuView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EWMasterMenuView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EWMasterMenuView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EWMasterMenuView_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public EWMasterMenuView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EWMasterMenuView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EWMasterMenuView_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EWMasterMenuView_ show() {
    super.show();
    return this;
  }

  @Override
  public EWMasterMenuView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EWMasterMenuView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected EWMasterMenuView.Holder createNewHolder(ViewParent parent) {
    // Each view gets its own new Holder; parent is not used here.
    return new EWMasterMenuView.Holder();
  }

  @Override
  public EWMasterMenuView_ reset() {
    // Clears every field of this class before super.reset clears the base state, leaving a model
    // with no bean, block or listeners.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.bean = null;
    this.block = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EWMasterMenuView_)) return false;
    // super.equals first compares the base model's own state; the checks below cover only this
    // class's fields.
    if (!super.equals(o)) return false;
    EWMasterMenuView_ that = (EWMasterMenuView_) o;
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
    if (bean != null ? !bean.equals(that.bean) : that.bean != null) {
      return false;
    }
    if ((block == null) != (that.block == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener and block adds 1 if set and 0 if not, and bean adds its own
    // hashCode. Example with a base hash of 0, only the bound listener and block set, and bean
    // null: 1, 31, 961, 29791, 923521, then 28629151 + 1 = 28629152.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (bean != null ? bean.hashCode() : 0);
    result = 31 * result + (block != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the bean is printed, followed by the base model's own string.
    return "EWMasterMenuView_{" +
        "bean=" + bean +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used as the layout when layout(int) has not been called.
    return com.selvavik.app.R.layout.item_ew_master_menu;
  }
}
