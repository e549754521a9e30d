/*
 * Epoxy model subclass that wraps EWMasterMenuView for one master menu item, storing a bean and a
 * click-style callback that receives an EWMasterItemBean. Field setters mark the model as mutated
 * and then return this, so calls chain through the EWMasterMenuViewBuilder interface. addTo
 * registers the model for debug validation, and both bind hooks then check that nothing changed
 * it. Unbind and visibility events go to the stored listeners and to the base class. equals and
 * hashCode, used by Epoxy's diffing, compare bean by value and compare every callback only by
 * presence.
 */
package com.selvavik.app.epoxy.view.home;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.EWMasterItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify! 
 */
public class EWMasterMenuView_ extends EWMasterMenuView
    implements GeneratedModel<EWMasterMenuView.Holder>, EWMasterMenuViewBuilder {
  /**
   * Each listener is null until its setter is called, and each call site checks for null before
   * calling it.
   */
  private OnModelBoundListener<EWMasterMenuView_, EWMasterMenuView.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EWMasterMenuView_, EWMasterMenuView.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EWMasterMenuView_, EWMasterMenuView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EWMasterMenuView_, EWMasterMenuView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public EWMasterMenuView_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Called after super.addTo, so the state recorded for validation matches what the controller
    // holds.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, EWMasterMenuView.Holder dataBindingHolder,
      final int position) {
    // No views are touched before binding. This only checks that the model was not changed after
    // addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final EWMasterMenuView.Holder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs after Epoxy's base bind, and the validation after it, so a
      // listener that mutates this model is also caught.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EWMasterMenuView_ onBind(
      OnModelBoundListener<EWMasterMenuView_, EWMasterMenuView.Holder> listener) {
    // onMutation comes before the assignment in each field setter of this class.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EWMasterMenuView.Holder holder) {
    // The base class finishes unbinding before the listener sees the holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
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
  public void onVisibilityStateChanged(int visibilityState, EWMasterMenuView.Holder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener is notified first, then the base class, which is the opposite of the order in
      // unbind.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public EWMasterMenuView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EWMasterMenuView_, EWMasterMenuView.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EWMasterMenuView.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Visible percentages and pixel sizes are passed through as received, along with this model
      // and the holder.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public EWMasterMenuView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EWMasterMenuView_, EWMasterMenuView.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EWMasterMenuView_ bean(EWMasterItemBean bean) {
    // A bean that is not equal to the previous one changes equals and hashCode, so Epoxy rebinds
    // the item.
    onMutation();
    this.bean = bean;
    return this;
  }

  public EWMasterItemBean bean() {
    return bean;
  }

  @Override
  public EWMasterMenuView_ block(Function1<? super EWMasterItemBean, Unit> block) {
    // Only the null state of block affects equality. Changing one non-null function to another is
    // not seen as a change.
    onMutation();
    this.block = block;
    return this;
  }

  public Function1<? super EWMasterItemBean, Unit> block() {
    return this.block;
  }

  @Override
  public EWMasterMenuView_ id(long id) {
    // These overloads, like layout, spanSizeOverride, show and hide, delegate to the base model.
    // They return EWMasterMenuView_ so chaining can continue to bean and block.
    super.id(id);
    return this;
  }

  @Override
  public EWMasterMenuView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EWMasterMenuView_ id(long key1, long key2) {
    super.id(key1, key2);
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
  public EWMasterMenuView_ id(CharSequence key, long key2) {
    super.id(key, key2);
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
    // A new Holder is made for each created view, and the parent argument is not used.
    return new EWMasterMenuView.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout applies unless layout(int) set another one.
    return com.selvavik.app.R.layout.layout_ew_master_menu_item_view;
  }

  @Override
  public EWMasterMenuView_ reset() {
    // This class's fields are nulled before super.reset clears the base model's state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    bean = null;
    block = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EWMasterMenuView_)) return false;
    if (!super.equals(o)) return false;
    EWMasterMenuView_ that = (EWMasterMenuView_) o;
    // Listeners are compared by presence alone, because function objects generally have no value
    // equality.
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
    // Two null beans are equal and one null bean is not. Otherwise bean.equals decides.
    if (bean != null ? !bean.equals(that.bean) : that.bean != null) {
      return false;
    }
    // Unlike EWHomeTopView_, this model has one callback, so this is the last check.
    if ((block == null) != (that.block == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each set callback adds 1 before the next multiply by 31. For example, if super.hashCode()
    // were 0 and only the bound listener were set, the steps give 1, 31, 961, 29791, then 923521
    // with a null bean, and 28629151 with a null block.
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
    // Only bean appears in the text, and the base class output follows after the closing brace.
    return "EWMasterMenuView_{"
        + "bean=" + bean
        + "}"
        + super.toString();
  }
}
