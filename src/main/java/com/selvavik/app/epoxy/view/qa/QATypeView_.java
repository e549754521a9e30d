/*
 * Wraps the QATypeView base model so the item_qa_answer_type row can carry four optional per-model
 * callbacks and be configured in one chained expression. Each callback setter calls onMutation()
 * before storing its listener, and the bind, unbind and visibility hooks forward to the stored
 * listener only when it is non-null. addTo registers the model with the controller's debug
 * validation, and handlePreBind and handlePostBind then check that the model's hashCode has not
 * changed since, so setters must not be called after addTo. equals and hashCode look only at
 * whether each callback is set, not at which instance it is.
 */
package com.selvavik.app.epoxy.view.qa;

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

/**
 * Epoxy model for R.layout.item_qa_answer_type that adds optional bound, unbound and visibility
 * listeners on top of QATypeView; every setter returns this so calls can be chained.
 */
public class QATypeView_ extends QATypeView implements GeneratedModel<QATypeView.Holder>, QATypeViewBuilder {
  /**
   * Stored by onBind and run from handlePostBind once the holder is bound; null means no callback.
   */
  private OnModelBoundListener<QATypeView_, QATypeView.Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Stored by onUnbind and run from unbind after the base class has unbound the holder.
   */
  private OnModelUnboundListener<QATypeView_, QATypeView.Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Stored by onVisibilityStateChanged(listener) and run before the base visibility-state hook.
   */
  private OnModelVisibilityStateChangedListener<QATypeView_, QATypeView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Stored by onVisibilityChanged(listener) and run before the base visibility hook with the
   * visible sizes and percentages.
   */
  private OnModelVisibilityChangedListener<QATypeView_, QATypeView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the model is added, its current state is recorded so the later pre- and post-bind
    // checks have something to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final QATypeView.Holder holder,
      final int position) {
    // Fails if any setter changed the model between addTo and this bind, for example a bean or
    // listener set after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final QATypeView.Holder holder, final int position) {
    // The listener runs before the second check, so a listener that changes this model is caught
    // as a change during the bind call.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public QATypeView_ onBind(
      OnModelBoundListener<QATypeView_, QATypeView.Holder> listener) {
    // onMutation comes before the assignment so Epoxy can reject the change if the model is
    // already in a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(QATypeView.Holder holder) {
    // The base unbind runs first, so the listener sees a holder the base class has already
    // unbound.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public QATypeView_ onUnbind(
      OnModelUnboundListener<QATypeView_, QATypeView.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      QATypeView.Holder holder) {
    // The listener is notified before the base class handles the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public QATypeView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<QATypeView_, QATypeView.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, QATypeView.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public QATypeView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<QATypeView_, QATypeView.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public QATypeView_ id(long id) {
    // Each id and display overload only delegates to the base and narrows the return type, so a
    // chain like id(5).onBind(l) keeps returning QATypeView_.
    super.id(id);
    return this;
  }

  @Override
  public QATypeView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public QATypeView_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public QATypeView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public QATypeView_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public QATypeView_ id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public QATypeView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public QATypeView_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public QATypeView_ show() {
    super.show();
    return this;
  }

  @Override
  public QATypeView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public QATypeView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected QATypeView.Holder createNewHolder(ViewParent parent) {
    // The parent is not used; every new view gets its own empty Holder.
    return new QATypeView.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout(int) value was set on the model.
    return R.layout.item_qa_answer_type;
  }

  @Override
  public QATypeView_ reset() {
    // Clearing the listeners first means a reset model counts as having none in equals and
    // hashCode.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof QATypeView_)) return false;
    // The base comparison covers the base model's state; listeners are then compared only by
    // whether they are set, so two models with different non-null onBind lambdas are equal.
    if (!super.equals(o)) return false;
    QATypeView_ that = (QATypeView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Each set listener adds 1 after a multiply by 31; with base hash h and only onBind set the
    // result is 923521h + 29791.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // No own fields are printed, so the text is QATypeView_{} followed by the base model's string.
    return "QATypeView_{"
        + "}"
        + super.toString();
  }
}
