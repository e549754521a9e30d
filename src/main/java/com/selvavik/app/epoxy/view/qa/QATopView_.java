/*
 * Wraps the top row model of the QA screen for an Epoxy controller; it keeps no data fields of its
 * own, only four optional bound, unbound and visibility listeners. Setters call onMutation before
 * storing and return this for chaining. addTo records the hash that binding checks before and
 * after the bind, and equals and hashCode compare the listeners only by presence. The default
 * layout is item_qa_answer_top.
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

public class QATopView_ extends QATopView implements GeneratedModel<QATopView.Holder>, QATopViewBuilder {
  /**
   * Listener slots stay null until set through the builder methods and are cleared again by reset.
   */
  private OnModelBoundListener<QATopView_, QATopView.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<QATopView_, QATopView.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<QATopView_, QATopView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<QATopView_, QATopView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Captures the hash against which both bind-time checks compare, freezing the model from this
    // point.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final QATopView.Holder viewHolder,
      final int position) {
    // Throws when the hash changed after addTo, for example when a setter ran before the bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final QATopView.Holder holder, final int position) {
    // The listener runs before the post-bind check, so any change it makes to this model makes the
    // check throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public QATopView_ onBind(
      OnModelBoundListener<QATopView_, QATopView.Holder> onModelBoundListener) {
    // onMutation comes before the assignment so Epoxy can refuse the change if the model is
    // already added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(QATopView.Holder holder) {
    // The parent unbinds before the listener runs.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public QATopView_ onUnbind(
      OnModelUnboundListener<QATopView_, QATopView.Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, QATopView.Holder holder) {
    // The listener runs first and the parent after, the reverse of unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public QATopView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<QATopView_, QATopView.Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, QATopView.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public QATopView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<QATopView_, QATopView.Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public QATopView_ id(long id) {
    // Each id overload delegates to the parent and returns this class, so chained calls keep their
    // type.
    super.id(id);
    return this;
  }

  @Override
  public QATopView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public QATopView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public QATopView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public QATopView_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public QATopView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public QATopView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public QATopView_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public QATopView_ show() {
    super.show();
    return this;
  }

  @Override
  public QATopView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public QATopView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected QATopView.Holder createNewHolder(ViewParent parent) {
    // The parent view is not used; every holder is a fresh instance.
    return new QATopView.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used only when no layout was set through layout(int).
    return R.layout.item_qa_answer_top;
  }

  @Override
  public QATopView_ reset() {
    // Clears the listeners before the parent reset, so a reused model holds no earlier callbacks.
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
    if (!(o instanceof QATopView_)) return false;
    if (!super.equals(o)) return false;
    QATopView_ that = (QATopView_) o;
    // Listeners match when both are set or both are null, so fresh lambdas on each rebuild keep
    // models equal for diffing.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // With four presence flags, models that differ only in the bound listener differ in hash by
    // 31^3 = 29791.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // With no fields of its own, only the parent's text follows the class name.
    return "QATopView_{"
        + "}"
        + super.toString();
  }
}
