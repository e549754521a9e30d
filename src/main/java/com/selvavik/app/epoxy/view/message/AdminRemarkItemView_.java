/*
 * Wraps AdminRemarkItemView as an Epoxy model that holds an AdminRemarkRealm bean, a two-argument
 * callback myBlock, and optional bind, unbind and visibility listeners. Each setter calls
 * onMutation before writing a field and returns this for chaining. addTo records the model's
 * state, and both bind hooks check the current hashCode against that record, so equals and
 * hashCode must cover every field a setter writes. reset clears the fields before the parent
 * resets its own state.
 */
package com.selvavik.app.epoxy.view.message;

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
import com.selvavik.app.util.AdminRemarkRealm;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class AdminRemarkItemView_ extends AdminRemarkItemView
    implements GeneratedModel<AdminRemarkItemView.Holder>, AdminRemarkItemViewBuilder {
  /**
   * Set through onBind and invoked from handlePostBind. It takes part in equals and hashCode only
   * as set or unset.
   */
  private OnModelBoundListener<AdminRemarkItemView_, Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<AdminRemarkItemView_, Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AdminRemarkItemView_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AdminRemarkItemView_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Follows the parent's addTo so the recorded state is the one the model had when it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyViewHolder, Holder holder, final int position) {
    // Lets Epoxy throw when a setter ran between addTo and this bind, because hashCode would no
    // longer match the recorded value.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(Holder holder, int position) {
    // The bound listener runs before the final check, so a listener that changes the model
    // triggers that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AdminRemarkItemView_ onBind(
      OnModelBoundListener<AdminRemarkItemView_, Holder> listener) {
    // onMutation comes before the write, so a change made after the model was added is flagged at
    // this setter.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(Holder holder) {
    // The parent unbinds first; the listener then sees the holder after that work.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public AdminRemarkItemView_ onUnbind(
      OnModelUnboundListener<AdminRemarkItemView_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder holder) {
    // The listener is told before the parent handles the new state, the reverse of the order in
    // unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public AdminRemarkItemView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AdminRemarkItemView_, Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleTop, int visibleBottom, Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, holder);
  }

  @Override
  public AdminRemarkItemView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AdminRemarkItemView_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AdminRemarkItemView_ bean(AdminRemarkRealm bean) {
    // Changing the bean after add changes hashCode, so the bind checks would also catch a write
    // that skipped onMutation.
    onMutation();
    this.bean = bean;
    return this;
  }

  public AdminRemarkRealm bean() {
    return bean;
  }

  @Override
  public AdminRemarkItemView_ myBlock(
      Function2<? super Integer, ? super AdminRemarkRealm, Unit> myBlock) {
    onMutation();
    this.myBlock = myBlock;
    return this;
  }

  /**
   * Getter with no onMutation, so reading never counts as a change.
   */
  public Function2<? super Integer, ? super AdminRemarkRealm, Unit> myBlock() {
    return myBlock;
  }

  @Override
  public AdminRemarkItemView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AdminRemarkItemView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AdminRemarkItemView_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public AdminRemarkItemView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AdminRemarkItemView_ id(CharSequence key1,
      CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public AdminRemarkItemView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AdminRemarkItemView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AdminRemarkItemView_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public AdminRemarkItemView_ show() {
    super.show();
    return this;
  }

  @Override
  public AdminRemarkItemView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AdminRemarkItemView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    // A new holder for each view; Epoxy binds it to the layout from getDefaultLayout.
    return new Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Applies unless layout() was called with another resource.
    return R.layout.item_view_admin_remark;
  }

  @Override
  public AdminRemarkItemView_ reset() {
    // Clears every field this class adds before super.reset, so a reused model keeps no earlier
    // listener, bean or callback.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    bean = null;
    myBlock = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AdminRemarkItemView_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AdminRemarkItemView_ that = (AdminRemarkItemView_) o;
    // The four listeners compare by presence only; different non-null listeners do not make two
    // models unequal.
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
    // The bean compares by value through AdminRemarkRealm.equals, and two null beans are equal.
    if (bean != null ? !bean.equals(that.bean) : that.bean != null) {
      return false;
    }
    // Unlike the listeners, myBlock compares through its own equals, so swapping in a different
    // callback object can make two models unequal and change hashCode.
    if (myBlock != null ? !myBlock.equals(that.myBlock) : that.myBlock != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not. For example, with a parent hash of 7 and only the
    // bound listener set, result is 31 * 7 + 1 = 218 after this line.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (bean != null ? bean.hashCode() : 0);
    // Uses myBlock's own hashCode, which keeps hashCode consistent with the by-value comparison in
    // equals.
    result = 31 * result + (myBlock != null ? myBlock.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the bean, then the parent's string.
    return "AdminRemarkItemView_{" +
        "bean=" + bean +
        "}" + super.toString();
  }
}
