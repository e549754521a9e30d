/*
 * A RecyclerView list model for one goods order row. It holds a DecorationsGoodsItemBean, three
 * click callbacks (block, goPayBlock, playBlock) and optional Epoxy bind, unbind and visibility
 * listeners. Chained setters store each value after onMutation(). The controller then adds the
 * model through addTo, and the bind hooks check that no field changed since that add. The row is
 * inflated from item_user_goods_order into a fresh Holder. equals and hashCode compare the bean by
 * value but the callbacks and listeners only by whether they are set, so Epoxy's diffing rebinds a
 * row when its bean changes, not when a lambda instance is swapped.
 */
package com.selvavik.app.epoxy.view.mine;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.DecorationsGoodsItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements both the Epoxy model contract for DecorationsGoodsOrderItemView.Holder and
 * DecorationsGoodsOrderItemViewBuilder, so every setter returns this concrete type and calls can
 * be chained.
 */
public class DecorationsGoodsOrderItemView_ extends DecorationsGoodsOrderItemView
    implements GeneratedModel<DecorationsGoodsOrderItemView.Holder>, DecorationsGoodsOrderItemViewBuilder {
  /**
   * All four listener fields start null and stay null unless set through onBind, onUnbind or the
   * two visibility setters; reset() clears them again.
   */
  private OnModelBoundListener<DecorationsGoodsOrderItemView_, DecorationsGoodsOrderItemView.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DecorationsGoodsOrderItemView_, DecorationsGoodsOrderItemView.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DecorationsGoodsOrderItemView_, DecorationsGoodsOrderItemView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DecorationsGoodsOrderItemView_, DecorationsGoodsOrderItemView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController epoxyController) {
    // Calls super first, then addWithDebugValidation records the model's state so
    // validateStateHasNotChangedSinceAdded can later detect a field changed after adding.
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DecorationsGoodsOrderItemView.Holder object,
      final int position) {
    // Runs before the view is bound and fails with this message if any field changed after addTo,
    // since the diff the controller computed would then be out of date.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DecorationsGoodsOrderItemView.Holder object, int position) {
    // The bound listener runs before the second check, so a listener that mutates this model is
    // itself reported as a change during bind.
    if(onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DecorationsGoodsOrderItemView_ onBind(
      OnModelBoundListener<DecorationsGoodsOrderItemView_, DecorationsGoodsOrderItemView.Holder> listener) {
    // onMutation() comes before the assignment, so a setter called on a model already added to a
    // controller is caught before the stored value changes; every setter below keeps this order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DecorationsGoodsOrderItemView.Holder object) {
    // The holder's own unbind work runs first and then the unbound listener, the reverse of the
    // two visibility hooks, where the listener runs before super.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DecorationsGoodsOrderItemView_ onUnbind(
      OnModelUnboundListener<DecorationsGoodsOrderItemView_, DecorationsGoodsOrderItemView.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DecorationsGoodsOrderItemView.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DecorationsGoodsOrderItemView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DecorationsGoodsOrderItemView_, DecorationsGoodsOrderItemView.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DecorationsGoodsOrderItemView.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DecorationsGoodsOrderItemView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DecorationsGoodsOrderItemView_, DecorationsGoodsOrderItemView.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DecorationsGoodsOrderItemView_ block(
      Function1<? super DecorationsGoodsItemBean, Unit> block) {
    onMutation();
    this.block = block;
    return this;
  }

  public Function1<? super DecorationsGoodsItemBean, Unit> block() {
    return block;
  }

  @Override
  public DecorationsGoodsOrderItemView_ goPayBlock(
      Function1<? super DecorationsGoodsItemBean, Unit> goPayBlock) {
    onMutation();
    this.goPayBlock = goPayBlock;
    return this;
  }

  public Function1<? super DecorationsGoodsItemBean, Unit> goPayBlock() {
    return goPayBlock;
  }

  @Override
  public DecorationsGoodsOrderItemView_ playBlock(
      Function1<? super DecorationsGoodsItemBean, Unit> playBlock) {
    onMutation();
    this.playBlock = playBlock;
    return this;
  }

  public Function1<? super DecorationsGoodsItemBean, Unit> playBlock() {
    return playBlock;
  }

  @Override
  public DecorationsGoodsOrderItemView_ decorationsGoodsItemBean(
      DecorationsGoodsItemBean decorationsGoodsItemBean) {
    onMutation();
    this.decorationsGoodsItemBean = decorationsGoodsItemBean;
    return this;
  }

  public DecorationsGoodsItemBean decorationsGoodsItemBean() {
    return decorationsGoodsItemBean;
  }

  @Override
  public DecorationsGoodsOrderItemView_ id(long id) {
    // Each id overload delegates to EpoxyModel and returns this, so chaining keeps the concrete
    // model type.
    super.id(id);
    return this;
  }

  @Override
  public DecorationsGoodsOrderItemView_ id(Number... arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public DecorationsGoodsOrderItemView_ id(long arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public DecorationsGoodsOrderItemView_ id(CharSequence arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public DecorationsGoodsOrderItemView_ id(CharSequence arg0, CharSequence... arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public DecorationsGoodsOrderItemView_ id(CharSequence arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public DecorationsGoodsOrderItemView_ layout(int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public DecorationsGoodsOrderItemView_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public DecorationsGoodsOrderItemView_ show() {
    super.show();
    return this;
  }

  @Override
  public DecorationsGoodsOrderItemView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DecorationsGoodsOrderItemView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected DecorationsGoodsOrderItemView.Holder createNewHolder(ViewParent parent) {
    // parent is not used; each call returns a new, empty Holder.
    return new DecorationsGoodsOrderItemView.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Default layout, used unless layout(int) was called with another res.
    return com.selvavik.app.R.layout.item_user_goods_order;
  }

  @Override
  public DecorationsGoodsOrderItemView_ reset() {
    // Returns the model to its starting state: the listeners, callbacks and bean become null
    // before super.reset() clears the state kept in EpoxyModel.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.block = null;
    this.goPayBlock = null;
    this.playBlock = null;
    this.decorationsGoodsItemBean = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DecorationsGoodsOrderItemView_)) return false;
    // super.equals must pass first, so models that differ in base state are never equal, whatever
    // the fields below hold.
    if (!super.equals(o)) return false;
    DecorationsGoodsOrderItemView_ that = (DecorationsGoodsOrderItemView_) o;
    // Listeners and callbacks match when both are set or both are null; two models with different
    // goPayBlock lambdas but equal beans are therefore equal.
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
    if ((block == null) != (that.block == null)) {
      return false;
    }
    if ((goPayBlock == null) != (that.goPayBlock == null)) {
      return false;
    }
    if ((playBlock == null) != (that.playBlock == null)) {
      return false;
    }
    // A null bean matches only another null bean; otherwise DecorationsGoodsItemBean.equals
    // decides.
    if (decorationsGoodsItemBean != null ? !decorationsGoodsItemBean.equals(that.decorationsGoodsItemBean) : that.decorationsGoodsItemBean != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener or callback adds 1 if set and 0 if not, and the bean adds its
    // own hash or 0 when null. Example with super.hashCode() = 0, only block set and a null bean:
    // the four listener steps leave 0, block gives 31*0+1 = 1, goPayBlock gives 31, playBlock 961
    // and the bean step 29791. Larger values wrap around in int arithmetic.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (block != null ? 1 : 0);
    result = 31 * result + (goPayBlock != null ? 1 : 0);
    result = 31 * result + (playBlock != null ? 1 : 0);
    result = 31 * result + (decorationsGoodsItemBean != null ? decorationsGoodsItemBean.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the bean, not the callbacks or listeners, then appends the base model's
    // toString.
    return "DecorationsGoodsOrderItemView_{"
        + "decorationsGoodsItemBean=" + decorationsGoodsItemBean
        + "}"
        + super.toString();
  }
}
