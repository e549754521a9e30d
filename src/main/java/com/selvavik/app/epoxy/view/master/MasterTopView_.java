/*
 * Implements the MasterTopView list-item model, pairing the MasterInfoBean it shows with optional
 * bind, unbind and visibility listeners. Setters call onMutation, write one field and return this,
 * so a model is configured in one chain before addTo hands it to an EpoxyController. handlePreBind
 * and handlePostBind surround each bind with a check that the model still matches the state
 * recorded at addTo. equals and hashCode cover the bean and whether each listener is set, and this
 * decides when the list treats a row as changed.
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
import com.selvavik.app.entity.MasterInfoBean;

public class MasterTopView_ extends MasterTopView implements GeneratedModel<MasterTopView.Holder>, MasterTopViewBuilder {
  /**
   * Invoked from handlePostBind after each bind; null means no callback. Only whether it is set,
   * not which instance, affects equals and hashCode.
   */
  private OnModelBoundListener<MasterTopView_, MasterTopView.Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Invoked from unbind once the base unbind has finished.
   */
  private OnModelUnboundListener<MasterTopView_, MasterTopView.Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Told about each visibility state change before the base handler runs; null skips it.
   */
  private OnModelVisibilityStateChangedListener<MasterTopView_, MasterTopView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<MasterTopView_, MasterTopView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo must run first so the model belongs to the controller before
    // addWithDebugValidation records the state that the later validate calls compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, MasterTopView.Holder dataBindingHolder,
      final int position) {
    // Fails with this message when debug validation is on and the model's hash no longer matches
    // the one recorded at addTo, for example after calling bean(...) on a model that was already
    // added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final MasterTopView.Holder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener may read the freshly bound holder but must not change the model, because the
      // check that follows would reject the change.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MasterTopView_ onBind(
      OnModelBoundListener<MasterTopView_, MasterTopView.Holder> listener) {
    // onMutation runs before the field is written, so Epoxy can refuse a change to a model a
    // controller already holds.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MasterTopView.Holder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public MasterTopView_ onUnbind(
      OnModelUnboundListener<MasterTopView_, MasterTopView.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MasterTopView.Holder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    // The listener is notified before the base handler here, which is the reverse of the order
    // used in unbind.
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public MasterTopView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MasterTopView_, MasterTopView.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MasterTopView.Holder holder) {
    // Same order as above: the listener gets the raw percentages and pixel sizes first, and then
    // the base handler runs.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) { onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth); }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public MasterTopView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MasterTopView_, MasterTopView.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MasterTopView_ bean(MasterInfoBean bean) {
    onMutation();
    // A null bean is accepted and compares equal only to another null bean.
    this.bean = bean;
    return this;
  }

  public MasterInfoBean bean() {
    return bean;
  }

  @Override
  public MasterTopView_ id(long id) {
    // Every id overload only forwards to EpoxyModel and narrows the return type, so chains keep
    // the MasterTopView_ type.
    super.id(id);
    return this;
  }

  @Override
  public MasterTopView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MasterTopView_ id(long id, long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public MasterTopView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MasterTopView_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MasterTopView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MasterTopView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MasterTopView_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public MasterTopView_ show() {
    super.show();
    return this;
  }

  @Override
  public MasterTopView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MasterTopView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected MasterTopView.Holder createNewHolder(ViewParent parent) {
    // Returns a new, empty holder; the parent is not consulted.
    return new MasterTopView.Holder();
  }

  @Override
  public MasterTopView_ reset() {
    // Every listener and the bean are cleared before the base reset, so a reused model carries
    // nothing over from its last configuration.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    bean = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MasterTopView_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MasterTopView_ that = (MasterTopView_) o;
    // Listeners compare by presence only. Two models with the same bean and id, each with a
    // different onBind lambda instance, are equal, so recreating lambdas on every build does not
    // mark the row as changed.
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
    // The bean is compared with its own equals, so a changed MasterInfoBean makes the two models
    // differ.
    if (bean != null ? !bean.equals(that.bean) : that.bean != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0. With super.hashCode() = h and only onBind set,
    // this step gives 31h + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (bean != null ? bean.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the bean, followed by the base model text; the listeners are not shown.
    return "MasterTopView_{"
        + "bean=" + bean
        + "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used when layout(...) was never called on the model.
    return R.layout.item_master_top;
  }
}
