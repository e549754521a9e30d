/*
 * An Epoxy model for one decorations-goods order row. It holds a single DecorationsGoodsItemBean
 * and up to four optional lifecycle listeners, inflates
 * R.layout.item_master_decorations_goods_record into a new Holder, and passes bind, unbind and
 * visibility events on to whichever listeners are set. Each field setter calls onMutation before
 * assigning and returns this, so calls can be chained. equals and hashCode compare the bean by
 * value but each listener only by whether it is set, so Epoxy's diffing sees a replaced listener
 * as no change.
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
import com.selvavik.app.R;
import com.selvavik.app.entity.DecorationsGoodsItemBean;

public class MasterDecorationsGoodsOrderItemView_ extends MasterDecorationsGoodsOrderItemView implements GeneratedModel<MasterDecorationsGoodsOrderItemView.Holder>, MasterDecorationsGoodsOrderItemViewBuilder {
  /**
   * Set through onBind(...) and called after each bind; null means no callback. The other three
   * listener fields follow the same pattern.
   */
  private OnModelBoundListener<MasterDecorationsGoodsOrderItemView_, Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<MasterDecorationsGoodsOrderItemView_, Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<MasterDecorationsGoodsOrderItemView_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<MasterDecorationsGoodsOrderItemView_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state when it is added, which gives the two
    // validateStateHasNotChangedSinceAdded checks below a baseline to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, Holder object, final int position) {
    // Runs before the view is bound, so a change made between adding and binding is reported here,
    // together with the adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Holder holder, int position) {
    // The bound listener runs before the second check, so a listener that changes this model
    // during binding is also caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MasterDecorationsGoodsOrderItemView_ onBind(
      OnModelBoundListener<MasterDecorationsGoodsOrderItemView_, Holder> onModelBoundListener) {
    // onMutation comes before the assignment so that changing a model that has already been added
    // is flagged before any field changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(Holder holder) {
    // The base unbind runs first and the listener runs after it, so the listener sees the holder
    // once the base class has finished with it.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public MasterDecorationsGoodsOrderItemView_ onUnbind(
      OnModelUnboundListener<MasterDecorationsGoodsOrderItemView_, Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder holder) {
    // The listener is notified before the base handler, which is the reverse of the order used in
    // unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public MasterDecorationsGoodsOrderItemView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MasterDecorationsGoodsOrderItemView_, Holder> onModelVisibilityStateChangedListener_) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public MasterDecorationsGoodsOrderItemView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MasterDecorationsGoodsOrderItemView_, Holder> onModelVisibilityChangedListener_) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_;
    return this;
  }


  @Override
  public MasterDecorationsGoodsOrderItemView_ decorationsGoodsItemBean(
      DecorationsGoodsItemBean decorationsGoodsItemBean) {
    onMutation();
    // The bean takes part in equals and hashCode, so replacing it with an unequal bean makes Epoxy
    // treat the row as changed.
    this.decorationsGoodsItemBean = decorationsGoodsItemBean;
    return this;
  }

  public DecorationsGoodsItemBean decorationsGoodsItemBean() {
    return this.decorationsGoodsItemBean;
  }

  @Override
  public MasterDecorationsGoodsOrderItemView_ id(long id) {
    // These overloads only narrow the return type, so chained calls can still reach
    // decorationsGoodsItemBean(...). The id rules are those of the base EpoxyModel.
    super.id(id);
    return this;
  }

  @Override
  public MasterDecorationsGoodsOrderItemView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MasterDecorationsGoodsOrderItemView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MasterDecorationsGoodsOrderItemView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MasterDecorationsGoodsOrderItemView_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MasterDecorationsGoodsOrderItemView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MasterDecorationsGoodsOrderItemView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MasterDecorationsGoodsOrderItemView_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MasterDecorationsGoodsOrderItemView_ show() {
    super.show();
    return this;
  }

  @Override
  public MasterDecorationsGoodsOrderItemView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MasterDecorationsGoodsOrderItemView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    // Returns a new Holder on every call and never reads parent.
    return new Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used unless layout(int) has set another one.
    return R.layout.item_master_decorations_goods_record;
  }

  @Override
  public MasterDecorationsGoodsOrderItemView_ reset() {
    // Clears every listener and the bean before the base reset, leaving the model as it would be
    // with nothing set.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    decorationsGoodsItemBean = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MasterDecorationsGoodsOrderItemView_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MasterDecorationsGoodsOrderItemView_ that = (MasterDecorationsGoodsOrderItemView_) o;
    // Only the presence of a listener is compared. Two models that each carry a different non-null
    // bound listener are still equal at this step.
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
    if (decorationsGoodsItemBean != null ? !decorationsGoodsItemBean.equals(that.decorationsGoodsItemBean) : that.decorationsGoodsItemBean != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0. For example, with a base hash h and only the
    // bound listener set, this line gives 31*h + 1 and the next three listeners each multiply by
    // 31 and add 0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (decorationsGoodsItemBean != null ? decorationsGoodsItemBean.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only the bean, then appends the base model's own text.
    return "MasterDecorationsGoodsOrderItemView_{" +
        "decorationsGoodsItemBean=" + decorationsGoodsItemBean +
        "}" + super.toString();
  }
}
