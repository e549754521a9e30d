/*
 * Defines an Epoxy model for a special coupon row: it extends SpecialCouponItemView with chainable
 * setters for the coupon bean, the two indexes and two click callbacks, and holds optional bind,
 * unbind and visibility listeners. Every data or listener setter calls onMutation before writing,
 * and addTo, handlePreBind and handlePostBind check that the model has not changed since it was
 * added to a controller. equals and hashCode compare data values but only the null-ness of
 * listeners and callbacks, and Epoxy relies on them when diffing rows. reset sets every field back
 * to null or zero, then runs the base reset.
 */
package com.selvavik.app.epoxy.view.mine;

import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.R;
import com.selvavik.app.entity.CouponItemBean;
import com.selvavik.app.entity.UseMuid;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SpecialCouponItemView_ extends SpecialCouponItemView
    implements GeneratedModel<SpecialCouponItemView.Holder>, SpecialCouponItemViewBuilder {
  /**
   * Each of the four listener fields is optional, and a null listener means that callback is
   * skipped.
   */
  private OnModelBoundListener<SpecialCouponItemView_, Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SpecialCouponItemView_, Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SpecialCouponItemView_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SpecialCouponItemView_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public SpecialCouponItemView_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state when it is added, so the later validate calls have something to
    // compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Holder boundHolder,
      final int position) {
    // Runs before binding and uses this message if a setter changed the model after addTo and
    // before the bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Holder object, int position) {
    // The listener runs after the base bind; validation runs again afterwards, so a change made
    // during bind or by the listener is still caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SpecialCouponItemView_ onBind(
      OnModelBoundListener<SpecialCouponItemView_, Holder> onModelBoundListener_epoxyGeneratedModel) {
    // onMutation comes before the assignment, so a change to a model that has already been added
    // is flagged before the field changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void unbind(Holder holder) {
    // Base unbind runs first, so the unbound listener sees the holder only after the base class
    // has finished with it.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public SpecialCouponItemView_ onUnbind(
      OnModelUnboundListener<SpecialCouponItemView_, Holder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder object) {
    // The listener is notified before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, (Holder)object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SpecialCouponItemView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SpecialCouponItemView_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, (Holder)object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    // As with the state callback, the listener is called before the base handler.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SpecialCouponItemView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SpecialCouponItemView_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public SpecialCouponItemView_ couponBean(CouponItemBean couponBean) {
    onMutation();
    // couponBean is written straight to the inherited field, while the other properties go through
    // the base class setters.
    this.couponBean = couponBean;
    return this;
  }

  public CouponItemBean couponBean() {
    return couponBean;
  }

  @Override
  public SpecialCouponItemView_ currentIndex(int currentIndex) {
    onMutation();
    // currentIndex and position are stored through the base class setters, and the getters below
    // read them back the same way.
    super.setCurrentIndex(currentIndex);
    return this;
  }

  public int currentIndex() {
    return super.getCurrentIndex();
  }

  @Override
  public SpecialCouponItemView_ position(int position) {
    onMutation();
    super.setPosition(position);
    return this;
  }

  public int position() {
    return super.getPosition();
  }

  @Override
  public SpecialCouponItemView_ click(@Nullable Function1<? super UseMuid, Unit> click) {
    onMutation();
    // Passing null is allowed and clears the callback.
    super.setClick(click);
    return this;
  }

  @Nullable
  public Function1<? super UseMuid, Unit> click() {
    return super.getClick();
  }

  @Override
  public SpecialCouponItemView_ lookUseClickListener(
      @Nullable Function1<? super Integer, Unit> lookUseClickListener) {
    onMutation();
    super.setLookUseClickListener(lookUseClickListener);
    return this;
  }

  @Nullable
  public Function1<? super Integer, Unit> lookUseClickListener() {
    return super.getLookUseClickListener();
  }

  @Override
  public SpecialCouponItemView_ id(long id) {
    // The id, layout, span and visibility overrides only call the base method and narrow the
    // return type, so a chain can continue into the coupon setters.
    super.id(id);
    return this;
  }

  @Override
  public SpecialCouponItemView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SpecialCouponItemView_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SpecialCouponItemView_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SpecialCouponItemView_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SpecialCouponItemView_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SpecialCouponItemView_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SpecialCouponItemView_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public SpecialCouponItemView_ show() {
    super.show();
    return this;
  }

  @Override
  public SpecialCouponItemView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SpecialCouponItemView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    // A new Holder is created without using the parent.
    return new Holder();
  }

  @Override
  public SpecialCouponItemView_ reset() {
    // Clears the listeners, the bean and both callbacks to null and both indexes to 0 before the
    // base reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.couponBean = null;
    super.setCurrentIndex(0);
    super.setPosition(0);
    super.setClick(null);
    super.setLookUseClickListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SpecialCouponItemView_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SpecialCouponItemView_ that = (SpecialCouponItemView_) o;
    // Listeners are compared only by whether they are set, so two models with different non-null
    // listeners are still equal.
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
    // The bean uses its own equals; a null bean equals only another null bean.
    if (couponBean != null ? !couponBean.equals(that.couponBean) : that.couponBean != null) {
      return false;
    }
    if (getCurrentIndex() != that.getCurrentIndex()) {
      return false;
    }
    if (getPosition() != that.getPosition()) {
      return false;
    }
    // Callbacks are also compared only by null-ness, so swapping one click lambda for another does
    // not make the models differ.
    if ((getClick() == null) != (that.getClick() == null)) {
      return false;
    }
    if ((getLookUseClickListener() == null) != (that.getLookUseClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The hash mirrors equals, where each listener or callback adds 1 if set and 0 if not; for
    // example, with only the bound listener set and a base hash h, the first two steps give 31*h+1
    // and then 31*(31*h+1)+0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (couponBean != null ? couponBean.hashCode() : 0);
    result = 31 * result + getCurrentIndex();
    result = 31 * result + getPosition();
    result = 31 * result + (getClick() != null ? 1 : 0);
    result = 31 * result + (getLookUseClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners and callbacks are left out of the text, and the base toString is appended after
    // the closing brace.
    return "SpecialCouponItemView_{"
        + "couponBean=" + couponBean
        + ", currentIndex=" + getCurrentIndex()
        + ", position=" + getPosition()
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used unless layout() was called with another resource.
    return R.layout.epoxy_user_coupon_item_view_only;
  }
}
