/*
 * Defines an Epoxy model for a scan-more row. It holds a CourseDetailsBean, a list of ComItemBean,
 * two callbacks that take the course, and optional bound, unbound and visibility listeners. Each
 * setter calls onMutation before assigning and returns this, so calls can be chained while the
 * model is built in a controller. addTo registers the model and records its state, so
 * handlePreBind and handlePostBind can detect a setter run after adding or during binding. equals
 * and hashCode compare the bean and list by value, but compare listeners and callbacks only by
 * whether they are set. reset clears all of them before the base reset.
 */
package com.selvavik.app.epoxy.view.kc;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.ComItemBean;
import com.selvavik.app.entity.CourseDetailsBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ScanMoreView_ extends ScanMoreView implements GeneratedModel<ScanMoreView.Holder>, ScanMoreViewBuilder {
  /**
   * Invoked from handlePostBind with the model, holder and position once binding finishes; null
   * means no callback.
   */
  private OnModelBoundListener<ScanMoreView_, ScanMoreView.Holder> onModelBound_OnModelBoundListener;

  private OnModelUnboundListener<ScanMoreView_, ScanMoreView.Holder> onModelUnbound_OnModelUnboundListener;

  private OnModelVisibilityStateChangedListener<ScanMoreView_, ScanMoreView.Holder> onModelVisibilityStateChanged_OnModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<ScanMoreView_, ScanMoreView.Holder> onModelVisibilityChanged_OnModelVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the state saved for the later validate calls is the state the
    // model had when it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ScanMoreView.Holder object,
      final int position) {
    // Compares the current state with the state saved in addTo and throws with this message if any
    // setter ran between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ScanMoreView.Holder object, int position) {
    if (onModelBound_OnModelBoundListener != null) {
      // The listener runs before the second validation, so a listener that changes this model is
      // caught by the check below.
      onModelBound_OnModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ScanMoreView_ onBind(
      OnModelBoundListener<ScanMoreView_, ScanMoreView.Holder> listener) {
    // Called before the field changes, so a model that has already been added is rejected before
    // it is modified.
    onMutation();
    this.onModelBound_OnModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(ScanMoreView.Holder object) {
    // The base unbind runs first and the listener runs after it, which is the opposite order to
    // the visibility callbacks below.
    super.unbind(object);
    if (onModelUnbound_OnModelUnboundListener != null) {
      onModelUnbound_OnModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public ScanMoreView_ onUnbind(
      OnModelUnboundListener<ScanMoreView_, ScanMoreView.Holder> listener) {
    onMutation();
    this.onModelUnbound_OnModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ScanMoreView.Holder object) {
    if (onModelVisibilityStateChanged_OnModelVisibilityStateChangedListener != null) {
      // The listener is notified before the base class handles the visibility state change.
      onModelVisibilityStateChanged_OnModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ScanMoreView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ScanMoreView_, ScanMoreView.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChanged_OnModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ScanMoreView.Holder object) {
    if (onModelVisibilityChanged_OnModelVisibilityChangedListener != null) {
      onModelVisibilityChanged_OnModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ScanMoreView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ScanMoreView_, ScanMoreView.Holder> listener) {
    onMutation();
    this.onModelVisibilityChanged_OnModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public ScanMoreView_ bean(CourseDetailsBean bean) {
    onMutation();
    // The bean takes part in equals and hashCode by value, so setting a different but equal bean
    // does not count as a change.
    this.bean = bean;
    return this;
  }

  public CourseDetailsBean bean() {
    return bean;
  }

  @Override
  public ScanMoreView_ beanList(List<ComItemBean> beanList) {
    onMutation();
    // The list is compared with List.equals, so a list with the same items in the same order
    // counts as unchanged.
    this.beanList = beanList;
    return this;
  }

  public List<ComItemBean> beanList() {
    return beanList;
  }

  @Override
  public ScanMoreView_ goAskBlock(Function1<? super CourseDetailsBean, Unit> goAskBlock) {
    onMutation();
    // Only whether goAskBlock is null affects equals, so replacing one non-null lambda with
    // another does not mark the model as changed.
    this.goAskBlock = goAskBlock;
    return this;
  }

  public Function1<? super CourseDetailsBean, Unit> goAskBlock() {
    return goAskBlock;
  }

  @Override
  public ScanMoreView_ scanMoreBlock(Function1<? super CourseDetailsBean, Unit> scanMoreBlock) {
    onMutation();
    // Like goAskBlock, only whether this is null matters for equals and hashCode.
    this.scanMoreBlock = scanMoreBlock;
    return this;
  }

  public Function1<? super CourseDetailsBean, Unit> scanMoreBlock() {
    return scanMoreBlock;
  }

  @Override
  public ScanMoreView_ id(long id) {
    // Each id overload passes its arguments to the base class and only narrows the return type, so
    // chained calls keep the ScanMoreView_ type.
    super.id(id);
    return this;
  }

  @Override
  public ScanMoreView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ScanMoreView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ScanMoreView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ScanMoreView_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ScanMoreView_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public ScanMoreView_ layout(int layoutRes) {
    // Overrides getDefaultLayout for this model when it is called before the model is added.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ScanMoreView_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ScanMoreView_ show() {
    super.show();
    return this;
  }

  @Override
  public ScanMoreView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ScanMoreView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ScanMoreView.Holder createNewHolder(ViewParent parent) {
    // The holder is built without using the parent.
    return new ScanMoreView.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout was not called.
    return com.selvavik.app.R.layout.scan_more_view;
  }

  @Override
  public ScanMoreView_ reset() {
    onModelBound_OnModelBoundListener = null;
    onModelUnbound_OnModelUnboundListener = null;
    onModelVisibilityStateChanged_OnModelVisibilityStateChangedListener = null;
    onModelVisibilityChanged_OnModelVisibilityChangedListener = null;
    this.bean = null;
    this.beanList = null;
    this.goAskBlock = null;
    this.scanMoreBlock = null;
    // Clears every listener and field declared here, then lets the base class reset its own state;
    // returns this so the call can be chained.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ScanMoreView_)) return false;
    if (!super.equals(o)) return false;
    ScanMoreView_ that = (ScanMoreView_) o;
    // Listeners are compared only by presence. Two models that each hold a different non-null
    // bound listener still pass this check.
    if ((onModelBound_OnModelBoundListener == null) != (that.onModelBound_OnModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnbound_OnModelUnboundListener == null) != (that.onModelUnbound_OnModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChanged_OnModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChanged_OnModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChanged_OnModelVisibilityChangedListener == null) != (that.onModelVisibilityChanged_OnModelVisibilityChangedListener == null)) {
      return false;
    }
    // Null-safe comparison: two null beans match, and a null bean never matches a non-null one.
    if (bean != null ? !bean.equals(that.bean) : that.bean != null) {
      return false;
    }
    if (beanList != null ? !beanList.equals(that.beanList) : that.beanList != null) {
      return false;
    }
    if ((goAskBlock == null) != (that.goAskBlock == null)) {
      return false;
    }
    // The last check returns its result directly, so the method is true only when every field
    // passed.
    return (scanMoreBlock == null) == (that.scanMoreBlock == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Adds 1 or 0 for presence, which matches equals. For example, a model with only the bound
    // listener set contributes 1 at this step and 0 for the other three listeners.
    result = 31 * result + (onModelBound_OnModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnbound_OnModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChanged_OnModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChanged_OnModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (bean != null ? bean.hashCode() : 0);
    result = 31 * result + (beanList != null ? beanList.hashCode() : 0);
    result = 31 * result + (goAskBlock != null ? 1 : 0);
    result = 31 * result + (scanMoreBlock != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the bean and the list are printed, followed by the base class string; the listeners and
    // callbacks are left out.
    return "ScanMoreView_{" +
        "bean=" + bean +
        ", beanList=" + beanList +
        "}" + super.toString();
  }
}
