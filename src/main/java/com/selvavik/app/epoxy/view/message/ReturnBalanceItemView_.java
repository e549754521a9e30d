/*
 * Wraps ReturnBalanceItemView as an Epoxy model whose only data is a retrunBalanceClick callback,
 * inflating R.layout.return_balance_item_view with a new Holder per view. Setters call onMutation
 * before they store the callback or one of four optional lifecycle listeners. addTo captures the
 * model's state, and the pre- and post-bind hooks check that this state has not changed. Listeners
 * affect equality only through whether they are set. The callback, by contrast, is compared with
 * its own equals, so the identity of the function object decides whether two models match.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Generated file. Do not modify!
 */
public class ReturnBalanceItemView_ extends ReturnBalanceItemView implements GeneratedModel<ReturnBalanceItemView.Holder>, ReturnBalanceItemViewBuilder {
  /**
   * Assigned by onBind and invoked in handlePostBind after the holder is bound.
   */
  private OnModelBoundListener<ReturnBalanceItemView_, ReturnBalanceItemView.Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Assigned by onUnbind and invoked once super.unbind(holder) has returned.
   */
  private OnModelUnboundListener<ReturnBalanceItemView_, ReturnBalanceItemView.Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Assigned by the listener overload of onVisibilityStateChanged and called ahead of the base
   * handling.
   */
  private OnModelVisibilityStateChangedListener<ReturnBalanceItemView_, ReturnBalanceItemView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Assigned by the listener overload of onVisibilityChanged and passed the percent and pixel
   * visibility values.
   */
  private OnModelVisibilityChangedListener<ReturnBalanceItemView_, ReturnBalanceItemView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Placed after super.addTo so the state it captures is the final one. Later setter calls are
    // caught by onMutation or by the bind checks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, ReturnBalanceItemView.Holder holder,
      final int position) {
    // Throws with this message if the hashCode differs from the one captured in addTo, for example
    // after a new callback was set between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ReturnBalanceItemView.Holder holder, int position) {
    // Runs after binding is complete. The validation after it also catches changes made by this
    // listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ReturnBalanceItemView_ onBind(
      OnModelBoundListener<ReturnBalanceItemView_, ReturnBalanceItemView.Holder> onModelBoundListener) {
    // onMutation precedes the assignment, so a rejected change leaves the field untouched.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(ReturnBalanceItemView.Holder holder) {
    // The listener fires only after the base unbind has completed.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public ReturnBalanceItemView_ onUnbind(
      OnModelUnboundListener<ReturnBalanceItemView_, ReturnBalanceItemView.Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ReturnBalanceItemView.Holder holder) {
    // The listener sees the new visibility state before super processes it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public ReturnBalanceItemView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ReturnBalanceItemView_, ReturnBalanceItemView.Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ReturnBalanceItemView.Holder holder) {
    // The listener receives the same four measurements that are then passed to super.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public ReturnBalanceItemView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ReturnBalanceItemView_, ReturnBalanceItemView.Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public ReturnBalanceItemView_ retrunBalanceClick(Function0<Unit> retrunBalanceClick) {
    // Replacing the callback counts as a mutation. A lambda object normally equals only itself, so
    // a new lambda makes this model unequal to its previous copy.
    onMutation();
    super.setRetrunBalanceClick(retrunBalanceClick);
    return this;
  }

  /**
   * Returns the stored callback, which may be null after reset or if it was never set.
   */
  public Function0<Unit> retrunBalanceClick() {
    return super.getRetrunBalanceClick();
  }

  /**
   * The id, layout, span and show overloads only narrow the return type for chaining. The base
   * methods hold the logic.
   */
  @Override
  public ReturnBalanceItemView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ReturnBalanceItemView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ReturnBalanceItemView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ReturnBalanceItemView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ReturnBalanceItemView_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ReturnBalanceItemView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ReturnBalanceItemView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ReturnBalanceItemView_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ReturnBalanceItemView_ show() {
    super.show();
    return this;
  }

  @Override
  public ReturnBalanceItemView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ReturnBalanceItemView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Used unless layout(int) was called with another resource.
    return com.selvavik.app.R.layout.return_balance_item_view;
  }

  @Override
  protected ReturnBalanceItemView.Holder createNewHolder(ViewParent parent) {
    // A new Holder is created per call, so no holder is shared between views.
    return new ReturnBalanceItemView.Holder();
  }

  @Override
  public ReturnBalanceItemView_ reset() {
    // All four listeners and the callback are cleared before the base reset, so reuse starts from
    // the same state as a new model.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setRetrunBalanceClick(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ReturnBalanceItemView_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ReturnBalanceItemView_ that = (ReturnBalanceItemView_) o;
    // Only the presence of each listener is compared. Two different non-null listeners leave the
    // models equal.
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
    // Null-safe callback comparison: both null is equal, one null is not, and otherwise the
    // callback's own equals decides.
    if (getRetrunBalanceClick() != null ? !getRetrunBalanceClick().equals(that.getRetrunBalanceClick()) : that.getRetrunBalanceClick() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds 1 for a set listener or 0 for an unset one. With a base
    // hash of 0 and only the bound listener set, the result goes 0 → 1 → 31 → 961 → 29791, before
    // the callback's hash is folded in.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getRetrunBalanceClick() != null ? getRetrunBalanceClick().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows no fields of its own, because the callback is not printed. Only the base model's
    // string follows the empty braces.
    return "ReturnBalanceItemView_{"
        + "}"
        + super.toString();
  }
}
