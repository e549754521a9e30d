/*
 * Epoxy model that adds four optional listeners and two function properties to NoMoreViewCoupon,
 * and makes every setter a chaining builder call that returns this. Each setter calls onMutation
 * before writing, so Epoxy can reject changes to a model that has already been added to a
 * controller. addTo records the model's state, and handlePreBind and handlePostBind compare the
 * current state against that record. equals and hashCode define that state, so they also decide
 * when Epoxy treats the model as changed. Binding uses a fresh NoMoreViewCoupon.Holder and a fixed
 * default layout resource.
 */
package com.selvavik.app.epoxy.view;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class NoMoreViewCoupon_ extends NoMoreViewCoupon implements GeneratedModel<NoMoreViewCoupon.Holder>, NoMoreViewCouponBuilder {
  /**
   * Set through onBind and called after each bind. All four listener fields stay null until they
   * are set, and reset clears them.
   */
  private OnModelBoundListener<NoMoreViewCoupon_, NoMoreViewCoupon.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<NoMoreViewCoupon_, NoMoreViewCoupon.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<NoMoreViewCoupon_, NoMoreViewCoupon.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<NoMoreViewCoupon_, NoMoreViewCoupon.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Runs after the parent's add, so the recorded state is the one the controller holds.
   * handlePreBind and handlePostBind later check the model against this record.
   */
  @Override
  public void addTo(
          EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(
      @org.jetbrains.annotations.Nullable
          final EpoxyViewHolder holder, final NoMoreViewCoupon.Holder boundObject, final int position) {
    // Throws with this message if the model's state, as measured by hashCode, differs from the
    // state recorded at add time. This catches changes made after adding but before binding.
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final NoMoreViewCoupon.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the listener, so a bound listener that changes the model also fails this check.
    this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public NoMoreViewCoupon_ onBind(
      @org.jetbrains.annotations.Nullable
      OnModelBoundListener<NoMoreViewCoupon_, NoMoreViewCoupon.Holder> listener) {
    // onMutation comes before the write, so a model that has already been added is rejected before
    // any field changes. Passing null clears the listener.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(
      @org.jetbrains.annotations.Nullable
      final NoMoreViewCoupon.Holder object) {
    // The parent unbinds first, so the listener receives the holder after the model's own unbind
    // work.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public NoMoreViewCoupon_ onUnbind(
      @org.jetbrains.annotations.Nullable
      OnModelUnboundListener<NoMoreViewCoupon_, NoMoreViewCoupon.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState, final NoMoreViewCoupon.Holder object) {
    // Here the listener runs before the parent handler, which is the reverse of the order in
    // unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public NoMoreViewCoupon_ onVisibilityStateChanged(
      @org.jetbrains.annotations.Nullable
      OnModelVisibilityStateChangedListener<NoMoreViewCoupon_, NoMoreViewCoupon.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
      final int visibleHeight, final int visibleWidth, final NoMoreViewCoupon.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public NoMoreViewCoupon_ onVisibilityChanged(
      @org.jetbrains.annotations.Nullable
      OnModelVisibilityChangedListener<NoMoreViewCoupon_, NoMoreViewCoupon.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public NoMoreViewCoupon_ block(Function0<Unit> block) {
    onMutation();
    // Stored as given, including null. Unlike the listeners, it counts in equals and hashCode
    // through its own equals and hashCode.
    this.block = block;
    return this;
  }

  public Function0<Unit> block() {
    return block;
  }

  @Override
  public NoMoreViewCoupon_ blocks(Function0<Unit> blocks) {
    onMutation();
    this.blocks = blocks;
    return this;
  }

  public Function0<Unit> blocks() {
    return blocks;
  }

  /**
   * The id overloads only narrow the return type to this class, so chained calls keep the
   * builder's methods.
   */
  @Override
  public NoMoreViewCoupon_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NoMoreViewCoupon_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NoMoreViewCoupon_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NoMoreViewCoupon_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NoMoreViewCoupon_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public NoMoreViewCoupon_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public NoMoreViewCoupon_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public NoMoreViewCoupon_ spanSizeOverride(
      @org.jetbrains.annotations.Nullable
          EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public NoMoreViewCoupon_ show() {
    super.show();
    return this;
  }

  @Override
  public NoMoreViewCoupon_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NoMoreViewCoupon_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected NoMoreViewCoupon.Holder createNewHolder(ViewParent parent) {
    // Creates a new holder for each view, and ignores the parent.
    return new NoMoreViewCoupon.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.guan_zhu_no_more;
  }

  @Override
  public NoMoreViewCoupon_ reset() {
    // Clears every field this class adds, then lets the parent reset its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    block = null;
    blocks = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof NoMoreViewCoupon_)) return false;
    if (!super.equals(o)) return false;
    NoMoreViewCoupon_ that = (NoMoreViewCoupon_) o;
    // Listeners compare only by whether they are set, so replacing one listener with another does
    // not count as a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (block != null ? !block.equals(that.block) : that.block != null) return false;
    if (blocks != null ? !blocks.equals(that.blocks) : that.blocks != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals, with each listener adding 1 or 0. For example, with parent hash h and only
    // the bound listener set, the four steps give (h*31+1)*31^3 = h*31^4 + 29791, before block and
    // blocks are mixed in.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (block != null ? block.hashCode() : 0);
    result = 31 * result + (blocks != null ? blocks.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Adds no fields of its own, and the parent's string follows the empty braces.
    return "NoMoreViewCoupon_{"
        + "}"
        + super.toString();
  }
}
