/*
 * Holds a product row's bean, click callback and optional lifecycle listeners, and passes them
 * into Epoxy's bind, unbind and visibility callbacks. Unlike the menu model, bean and block are
 * written straight into inherited fields, and block counts in equals and hashCode only by whether
 * it is set. addTo records the state as of adding, and the pre-bind and post-bind hooks check the
 * model against it. The bean's own equals and hashCode therefore decide whether a row is treated
 * as changed. reset sets everything back to null before the base reset.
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
import com.selvavik.app.R;
import com.selvavik.app.entity.MasterServiceItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify! */
public class MasterProductView_ extends MasterProductView implements GeneratedModel<MasterProductView.Holder>, MasterProductViewBuilder {
  /**
   * Optional listener called after each bind; null means none. All four listeners count in equals
   * and hashCode only as set or unset.
   */
  private OnModelBoundListener<MasterProductView_, MasterProductView.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MasterProductView_, MasterProductView.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MasterProductView_, MasterProductView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MasterProductView_, MasterProductView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public MasterProductView_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo and records the model's state as of adding, for the checks made at
    // bind time.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final MasterProductView.Holder holder,
      final int position) {
    // Reports any setter call made after the model was added, by comparing against the state
    // recorded in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final MasterProductView.Holder holder, int position) {
    // The listener runs before the check, so a listener that calls bean or block on this model is
    // reported right after it returns.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MasterProductView_ onBind(
      OnModelBoundListener<MasterProductView_, MasterProductView.Holder> listener) {
    // onMutation is called before each field changes, so the base class hears of every change made
    // through these setters.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MasterProductView.Holder holder) {
    // The base unbind runs before the unbound listener.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public MasterProductView_ onUnbind(
      OnModelUnboundListener<MasterProductView_, MasterProductView.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MasterProductView.Holder holder) {
    // Here the listener runs before the base handler, the reverse of unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public MasterProductView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MasterProductView_, MasterProductView.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MasterProductView.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public MasterProductView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MasterProductView_, MasterProductView.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MasterProductView_ bean(MasterServiceItemBean bean) {
    onMutation();
    // Written directly to the inherited field and kept by reference. Changing data inside the same
    // bean later does not go through onMutation, but it does change hashCode if that data counts
    // in the bean's hashCode.
    this.bean = bean;
    return this;
  }

  /**
   * Returns the stored bean; null after reset.
   */
  public MasterServiceItemBean bean() {
    return bean;
  }

  @Override
  public MasterProductView_ block(Function1<? super MasterServiceItemBean, Unit> block) {
    onMutation();
    // Only the presence of block counts in equals and hashCode. A rebuild that merely swaps one
    // callback for another is therefore not seen as a change.
    this.block = block;
    return this;
  }

  public Function1<? super MasterServiceItemBean, Unit> block() {
    return block;
  }

  /**
   * The id and layout overrides hand off to the base class and narrow the return type, so chains
   * keep this model type.
   */
  @Override
  public MasterProductView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MasterProductView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MasterProductView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MasterProductView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MasterProductView_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public MasterProductView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MasterProductView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MasterProductView_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public MasterProductView_ show() {
    super.show();
    return this;
  }

  @Override
  public MasterProductView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MasterProductView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected MasterProductView.Holder createNewHolder(ViewParent parent) {
    // The parent is not used; each call returns a new holder.
    return new MasterProductView.Holder();
  }

  @Override
  public MasterProductView_ reset() {
    // Clears the listeners, bean and block before the base reset, so nothing from the previous row
    // survives reuse.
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
  protected int getDefaultLayout() {
    // Layout used when layout(int) has not been called.
    return R.layout.item_master_product;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MasterProductView_)) return false;
    if (!super.equals(o)) return false;
    MasterProductView_ that = (MasterProductView_) o;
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
    // Null-safe: two null beans match, null against a bean does not, and otherwise the bean's own
    // equals decides.
    if (bean != null ? !bean.equals(that.bean) : that.bean != null) {
      return false;
    }
    // Only whether block is set is compared, in line with the 1-or-0 term in hashCode.
    if ((block == null) != (that.block == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: no listeners are set, the bean's hashCode is 5, block is set, and h is
    // super.hashCode(). The steps give 31h, then three more ×31 steps, then 31r+5, then 31r+1.
    int result = super.hashCode();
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
    // Prints the bean and then the base description. The listeners and block are left out.
    return "MasterProductView_{"
        + "bean=" + bean
        + "}"
        + super.toString();
  }
}
