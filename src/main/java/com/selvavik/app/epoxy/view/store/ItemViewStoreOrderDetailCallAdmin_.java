/*
 * Wraps ItemViewStoreOrderDetailCallAdmin as an Epoxy model that holds a GoodsOrderDetailBean and
 * two click callbacks, and adds optional bind, unbind and visibility listeners. Each property
 * setter calls onMutation before storing its value, and the stored values feed equals and
 * hashCode. Epoxy diffs models with those two methods, and addTo, handlePreBind and handlePostBind
 * check that the state has not changed since the model was added. Setters return this cast to the
 * concrete type, so calls chain inside an EpoxyController. reset clears every field back to null.
 */
package com.selvavik.app.epoxy.view.store;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.GoodsOrderDetailBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify! 
 */
public class ItemViewStoreOrderDetailCallAdmin_ extends ItemViewStoreOrderDetailCallAdmin implements GeneratedModel<ItemViewStoreOrderDetailCallAdmin.Holder>, ItemViewStoreOrderDetailCallAdminBuilder {
  /**
   * Listener fields default to null and are called only when set. equals and hashCode look only at
   * whether each one is null, so replacing one non-null listener with another does not make two
   * models differ.
   */
  private OnModelBoundListener<ItemViewStoreOrderDetailCallAdmin_, ItemViewStoreOrderDetailCallAdmin.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ItemViewStoreOrderDetailCallAdmin_, ItemViewStoreOrderDetailCallAdmin.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ItemViewStoreOrderDetailCallAdmin_, ItemViewStoreOrderDetailCallAdmin.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ItemViewStoreOrderDetailCallAdmin_, ItemViewStoreOrderDetailCallAdmin.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass adds the model first. The debug validation then records its state so that
    // later mutations can be detected.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ItemViewStoreOrderDetailCallAdmin.Holder holderObject, final int position) {
    // Fails if any property was changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ItemViewStoreOrderDetailCallAdmin.Holder holderObject,
      final int position) {
    // The listener runs after the view is bound.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holderObject, position);
    }
    // The check comes after the listener call, so a change made inside the listener is also
    // caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemViewStoreOrderDetailCallAdmin_ onBind(
      OnModelBoundListener<ItemViewStoreOrderDetailCallAdmin_, ItemViewStoreOrderDetailCallAdmin.Holder> listener) {
    // onMutation comes before the assignment, so Epoxy can reject the change before the model is
    // altered.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(final ItemViewStoreOrderDetailCallAdmin.Holder holderObject) {
    // The superclass unbinds before the listener is told, so the listener sees a holder that is
    // already unbound.
    super.unbind(holderObject);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holderObject);
    }
  }

  @Override
  public ItemViewStoreOrderDetailCallAdmin_ onUnbind(
      OnModelUnboundListener<ItemViewStoreOrderDetailCallAdmin_, ItemViewStoreOrderDetailCallAdmin.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState, final ItemViewStoreOrderDetailCallAdmin.Holder holderObject) {
    // This listener is notified before the superclass handles the state change. The
    // visibility-change override below follows the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holderObject, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holderObject);
  }

  @Override
  public ItemViewStoreOrderDetailCallAdmin_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemViewStoreOrderDetailCallAdmin_, ItemViewStoreOrderDetailCallAdmin.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
      final int visibleHeight, final int visibleWidth,
      final ItemViewStoreOrderDetailCallAdmin.Holder holderObject) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holderObject, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holderObject);
  }

  @Override
  public ItemViewStoreOrderDetailCallAdmin_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemViewStoreOrderDetailCallAdmin_, ItemViewStoreOrderDetailCallAdmin.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemViewStoreOrderDetailCallAdmin_ bean(GoodsOrderDetailBean bean) {
    // Each property setter follows this pattern: onMutation, then store through the superclass
    // setter, then return this for chaining.
    onMutation();
    super.setBean(bean);
    return this;
  }

  /**
   * A plain getter with no mutation check, so it can be read at any time.
   */
  public GoodsOrderDetailBean bean() {
    return super.getBean();
  }

  @Override
  public ItemViewStoreOrderDetailCallAdmin_ block(
      Function1<? super GoodsOrderDetailBean, Unit> block) {
    // The callback takes part in equals through its own equals method. A new function object that
    // does not override equals therefore makes the model differ and forces a rebind.
    onMutation();
    super.setBlock(block);
    return this;
  }

  public Function1<? super GoodsOrderDetailBean, Unit> block() {
    return super.getBlock();
  }

  @Override
  public ItemViewStoreOrderDetailCallAdmin_ blockHopeInfo(
      Function1<? super GoodsOrderDetailBean, Unit> blockHopeInfo) {
    onMutation();
    super.setBlockHopeInfo(blockHopeInfo);
    return this;
  }

  public Function1<? super GoodsOrderDetailBean, Unit> blockHopeInfo() {
    return super.getBlockHopeInfo();
  }

  @Override
  public ItemViewStoreOrderDetailCallAdmin_ id(long id) {
    // The id overloads only delegate and narrow the return type for chaining. Unlike the property
    // setters, they call onMutation only if the superclass does.
    super.id(id);
    return this;
  }

  @Override
  public ItemViewStoreOrderDetailCallAdmin_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemViewStoreOrderDetailCallAdmin_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ItemViewStoreOrderDetailCallAdmin_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemViewStoreOrderDetailCallAdmin_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ItemViewStoreOrderDetailCallAdmin_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemViewStoreOrderDetailCallAdmin_ layout(int layoutRes) {
    // Overrides the layout from getDefaultLayout for this model.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemViewStoreOrderDetailCallAdmin_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public ItemViewStoreOrderDetailCallAdmin_ show() {
    // show and hide change the model's visible state through the superclass and return this.
    super.show();
    return this;
  }

  @Override
  public ItemViewStoreOrderDetailCallAdmin_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemViewStoreOrderDetailCallAdmin_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ItemViewStoreOrderDetailCallAdmin.Holder createNewHolder(ViewParent parent) {
    // Creates an empty holder for each new view. Epoxy fills it in from the inflated view.
    return new ItemViewStoreOrderDetailCallAdmin.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout(int) was never called.
    return com.selvavik.app.R.layout.item_view_store_order_detail_call_admin;
  }

  @Override
  public ItemViewStoreOrderDetailCallAdmin_ reset() {
    // Clears the listeners and properties before super.reset so that a reused model keeps no
    // callbacks from a previous use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setBean(null);
    super.setBlock(null);
    super.setBlockHopeInfo(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ItemViewStoreOrderDetailCallAdmin_)) return false;
    if (!super.equals(o)) return false;
    ItemViewStoreOrderDetailCallAdmin_ that = (ItemViewStoreOrderDetailCallAdmin_) o;
    // Only the presence of each listener is compared, in step with hashCode.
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
    // For a null bean, equality holds only if the other bean is also null. Otherwise the result
    // depends on GoodsOrderDetailBean.equals.
    if (getBean() != null ? !getBean().equals(that.getBean()) : that.getBean() != null) {
      return false;
    }
    if (getBlock() != null ? !getBlock().equals(that.getBlock()) : that.getBlock() != null) {
      return false;
    }
    if (getBlockHopeInfo() != null ? !getBlockHopeInfo().equals(that.getBlockHopeInfo()) : that.getBlockHopeInfo() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching equals, which compares only presence.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // A null property adds 0. This keeps hashCode consistent with the null-aware checks in equals.
    result = 31 * result + (getBean() != null ? getBean().hashCode() : 0);
    result = 31 * result + (getBlock() != null ? getBlock().hashCode() : 0);
    result = 31 * result + (getBlockHopeInfo() != null ? getBlockHopeInfo().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the bean is printed. The callbacks and listeners are left out.
    return "ItemViewStoreOrderDetailCallAdmin_{" +
        "bean=" + getBean() +
        "}" + super.toString();
  }
}
