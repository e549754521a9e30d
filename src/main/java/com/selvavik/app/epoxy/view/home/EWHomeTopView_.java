/*
 * Epoxy model subclass that wraps EWHomeTopView with optional listener hooks, chained setters and
 * debug change checks for the home top item. Each field setter calls onMutation before storing its
 * value, so a change made after the model joined a controller can be flagged. addTo lets the base
 * class remember the added state, and the pre-bind and post-bind hooks check it again. Bind,
 * unbind and visibility calls from the adapter are forwarded to the stored listeners and to the
 * base class. equals and hashCode decide when Epoxy's diff treats the model as changed: bean is
 * compared by value, and callbacks only by whether they are set.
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
import com.selvavik.app.entity.EWHomeDataBean;
import com.selvavik.app.entity.SystemInfoBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify! 
 */
public class EWHomeTopView_ extends EWHomeTopView
    implements GeneratedModel<EWHomeTopView.Holder>, EWHomeTopViewBuilder {
  /**
   * Optional per-model listeners. Each stays null until its setter is called, and each call site
   * checks for null before using it.
   */
  private OnModelBoundListener<EWHomeTopView_, EWHomeTopView.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EWHomeTopView_, EWHomeTopView.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EWHomeTopView_, EWHomeTopView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EWHomeTopView_, EWHomeTopView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public EWHomeTopView_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the state kept for later validation is the one the controller
    // actually holds.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, EWHomeTopView.Holder dataBindingHolder,
      final int position) {
    // Nothing is bound here. The only step checks that no setter ran between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final EWHomeTopView.Holder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Epoxy calls handlePostBind after the base bind, so the listener gets a filled holder. The
      // check runs after the listener, so a listener that changes this model is reported too.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EWHomeTopView_ onBind(
      OnModelBoundListener<EWHomeTopView_, EWHomeTopView.Holder> listener) {
    // onMutation runs before the field is written. Every field setter in this class follows the
    // same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EWHomeTopView.Holder holder) {
    // The listener is told only after the base class has finished its own unbind work.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public EWHomeTopView_ onUnbind(
      OnModelUnboundListener<EWHomeTopView_, EWHomeTopView.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EWHomeTopView.Holder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // Here the listener is told before the base class, the reverse of the order in unbind.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public EWHomeTopView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EWHomeTopView_, EWHomeTopView.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EWHomeTopView.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Percentages and pixel sizes reach the listener unchanged, together with this model and its
      // holder.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public EWHomeTopView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EWHomeTopView_, EWHomeTopView.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EWHomeTopView_ bean(EWHomeDataBean bean) {
    // bean is the only property compared by value in equals and hashCode. Setting a bean that is
    // not equal to the old one makes Epoxy treat the model as changed.
    onMutation();
    this.bean = bean;
    return this;
  }

  public EWHomeDataBean bean() {
    return bean;
  }

  @Override
  public EWHomeTopView_ block(Function1<? super Integer, Unit> block) {
    onMutation();
    // equals only checks whether block is null. Replacing one non-null function with another does
    // not count as a change.
    this.block = block;
    return this;
  }

  public Function1<? super Integer, Unit> block() {
    return this.block;
  }

  @Override
  public EWHomeTopView_ blockBanner(Function1<? super SystemInfoBean.BannerBean, Unit> blockBanner) {
    onMutation();
    this.blockBanner = blockBanner;
    return this;
  }

  public Function1<? super SystemInfoBean.BannerBean, Unit> blockBanner() {
    return this.blockBanner;
  }

  @Override
  public EWHomeTopView_ id(long id) {
    // The id overloads and the layout, span and show/hide methods leave the work to the base
    // class. They only narrow the return type to EWHomeTopView_, so chained calls can still reach
    // the generated setters.
    super.id(id);
    return this;
  }

  @Override
  public EWHomeTopView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EWHomeTopView_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EWHomeTopView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EWHomeTopView_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public EWHomeTopView_ id(CharSequence key, long key2) {
    super.id(key, key2);
    return this;
  }

  @Override
  public EWHomeTopView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EWHomeTopView_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EWHomeTopView_ show() {
    super.show();
    return this;
  }

  @Override
  public EWHomeTopView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EWHomeTopView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected EWHomeTopView.Holder createNewHolder(ViewParent parent) {
    // A new Holder is created for each view, and the parent is not needed to build it.
    return new EWHomeTopView.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Epoxy uses this layout when layout(int) has not been called on the model.
    return com.selvavik.app.R.layout.item_ew_home_top_view;
  }

  @Override
  public EWHomeTopView_ reset() {
    // Every value added by this class is cleared before super.reset clears the base model's own
    // state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    bean = null;
    block = null;
    blockBanner = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EWHomeTopView_)) return false;
    if (!super.equals(o)) return false;
    EWHomeTopView_ that = (EWHomeTopView_) o;
    // Listeners and callbacks are compared only by presence, because function objects generally
    // lack value equality. Two models with different non-null listeners compare as equal.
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
    // Null-safe comparison: two null beans are equal, one null bean is not, and otherwise
    // bean.equals decides.
    if (bean != null ? !bean.equals(that.bean) : that.bean != null) {
      return false;
    }
    if ((block == null) != (that.block == null)) {
      return false;
    }
    if ((blockBanner == null) != (that.blockBanner == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each set callback adds 1 before the next multiply by 31. For example, if super.hashCode()
    // were 0 and only the bound listener were set, the steps give 1, 31, 961, 29791, 923521 with a
    // null bean, then 28629151 and 887503681.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (bean != null ? bean.hashCode() : 0);
    result = 31 * result + (block != null ? 1 : 0);
    result = 31 * result + (blockBanner != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only bean is printed. The callbacks are left out, and the base class text follows after the
    // closing brace.
    return "EWHomeTopView_{"
        + "bean=" + bean
        + "}"
        + super.toString();
  }
}
