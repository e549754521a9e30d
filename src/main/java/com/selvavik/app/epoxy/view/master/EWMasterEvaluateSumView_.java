/*
 * Lets a caller configure a MasterInfoBean-backed model with chained calls and hook its lifecycle.
 * The bean setter and each listener setter call onMutation before storing, so a model already
 * added to a controller refuses changes, and all of them return this. Adding the model lets the
 * controller record its state through addWithDebugValidation, and handlePreBind and handlePostBind
 * compare against that record, so changes made after adding or inside the bound callback fail.
 * equals and hashCode combine the base identity, which listeners are set, and the bean.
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

/**
 * Epoxy model that shows a MasterInfoBean using the view_master_evaluate layout, with
 * optional lifecycle listeners.
 */
public class EWMasterEvaluateSumView_ extends EWMasterEvaluateSumView implements GeneratedModel<EWMasterEvaluateSumView.Holder>, EWMasterEvaluateSumViewBuilder {
  /**
   * Optional callbacks, null until set; each is invoked only when non-null, and reset clears all
   * four.
   */
  private OnModelBoundListener<EWMasterEvaluateSumView_, EWMasterEvaluateSumView.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EWMasterEvaluateSumView_, EWMasterEvaluateSumView.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EWMasterEvaluateSumView_, EWMasterEvaluateSumView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EWMasterEvaluateSumView_, EWMasterEvaluateSumView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base add so the controller can record this model's state for the bind-time
    // checks below.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final EWMasterEvaluateSumView.Holder object, final int position) {
    // Fails with this message when the model's state differs from what was recorded when it was
    // added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final EWMasterEvaluateSumView.Holder holder, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // Runs after the bound listener, so a listener that mutates the model during bind is caught
    // here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EWMasterEvaluateSumView_ onBind(
      OnModelBoundListener<EWMasterEvaluateSumView_, EWMasterEvaluateSumView.Holder> listener) {
    // Must precede the assignment so a model already added to a controller rejects the change.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EWMasterEvaluateSumView.Holder holder) {
    // Base unbind first, then the listener, which therefore runs after the base class has released
    // the holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public EWMasterEvaluateSumView_ onUnbind(
      OnModelUnboundListener<EWMasterEvaluateSumView_, EWMasterEvaluateSumView.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EWMasterEvaluateSumView.Holder holder) {
    // The listener hears the new state before the base class handles it; onVisibilityChanged below
    // keeps the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public EWMasterEvaluateSumView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EWMasterEvaluateSumView_, EWMasterEvaluateSumView.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EWMasterEvaluateSumView.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public EWMasterEvaluateSumView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EWMasterEvaluateSumView_, EWMasterEvaluateSumView.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EWMasterEvaluateSumView_ bean(MasterInfoBean bean) {
    // Assigns the inherited field directly after the mutation check; null is allowed and is what
    // reset restores.
    onMutation();
    this.bean = bean;
    return this;
  }

  /**
   * Getter without a mutation check, readable at any time.
   */
  public MasterInfoBean bean() {
    return bean;
  }

  /**
   * The id, layout, span and visibility overloads below delegate to EpoxyModel and only narrow the
   * return type so chaining can continue with bean().
   */
  @Override
  public EWMasterEvaluateSumView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EWMasterEvaluateSumView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EWMasterEvaluateSumView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EWMasterEvaluateSumView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EWMasterEvaluateSumView_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public EWMasterEvaluateSumView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EWMasterEvaluateSumView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EWMasterEvaluateSumView_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EWMasterEvaluateSumView_ show() {
    super.show();
    return this;
  }

  @Override
  public EWMasterEvaluateSumView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EWMasterEvaluateSumView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected EWMasterEvaluateSumView.Holder createNewHolder(ViewParent parent) {
    // A fresh holder per view; the parent argument is not used.
    return new EWMasterEvaluateSumView.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Default layout, used unless layout(int) picked another.
    return R.layout.view_master_evaluate;
  }

  @Override
  public EWMasterEvaluateSumView_ reset() {
    // Clears every listener and the bean before the base class resets its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.bean = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof EWMasterEvaluateSumView_)) {
      return false;
    }
    // Base equality first, then the fields this class adds.
    if (!super.equals(o)) {
      return false;
    }
    EWMasterEvaluateSumView_ that = (EWMasterEvaluateSumView_) o;
    // Listeners are compared only by presence, so swapping one non-null listener for another does
    // not make the model differ.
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
    // Null-safe: two null beans match; otherwise MasterInfoBean's own equals decides.
    if (bean != null ? !bean.equals(that.bean) : that.bean != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Multiply-by-31 chain that wraps on int overflow; with a base hash of 0, no listeners set and
    // a bean whose hash is 5, it gives 0, 0, 0, 0 and then 5.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (bean != null ? bean.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the bean is printed, followed by the base class's own text.
    return "EWMasterEvaluateSumView_{"
        + "bean=" + bean
        + "}"
        + super.toString();
  }
}
