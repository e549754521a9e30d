/*
 * Model for the question row that uses item_question_no_share_layout: it adds four optional
 * lifecycle listeners and chainable overrides of the EpoxyModel setters to QuestionNoShareView. It
 * holds no data fields of its own, so beyond the superclass's equals and hashCode, only whether
 * each listener is present affects whether Epoxy sees a change. The listener setters call
 * onMutation before storing. addTo, handlePreBind and handlePostBind form Epoxy's debug check that
 * the hashCode stays as it was when the model was added. Listener callbacks run after binding or
 * unbinding and before the superclass handles visibility.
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

public class QuestionNoShareView_ extends QuestionNoShareView implements GeneratedModel<QuestionNoShareView.Holder>, QuestionNoShareViewBuilder {
  private OnModelBoundListener<QuestionNoShareView_, QuestionNoShareView.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<QuestionNoShareView_, QuestionNoShareView.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<QuestionNoShareView_, QuestionNoShareView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<QuestionNoShareView_, QuestionNoShareView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public QuestionNoShareView_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final QuestionNoShareView.Holder dataBindingHolder, final int position) {
    // If the hashCode recorded at addTo now differs, binding fails with this message, which points
    // at code that edited the model after adding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final QuestionNoShareView.Holder object, int position) {
    // The bound listener is called before the check runs again, so a listener that mutates the
    // model during binding is reported too.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public QuestionNoShareView_ onBind(
      OnModelBoundListener<QuestionNoShareView_, QuestionNoShareView.Holder> onModelBoundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void unbind(QuestionNoShareView.Holder dataBindingHolder) {
    // The unbound listener is notified only after the superclass has handled unbind.
    super.unbind(dataBindingHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
    }
  }

  public QuestionNoShareView_ onUnbind(
      OnModelUnboundListener<QuestionNoShareView_, QuestionNoShareView.Holder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final QuestionNoShareView.Holder dataBindingHolder) {
    // Both visibility callbacks pass the raw values to the listener before the superclass sees
    // them. The visibility state, percentages and pixel sizes pass through unchanged.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  public QuestionNoShareView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<QuestionNoShareView_, QuestionNoShareView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final QuestionNoShareView.Holder dataBindingHolder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  public QuestionNoShareView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<QuestionNoShareView_, QuestionNoShareView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  /**
   * The id overloads only narrow the return type. The overload used decides how the superclass
   * derives the id, so id(5) and id("5") can produce different ids.
   */
  @Override
  public QuestionNoShareView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public QuestionNoShareView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public QuestionNoShareView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public QuestionNoShareView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public QuestionNoShareView_ id(CharSequence key, CharSequence... others) {
    super.id(key, others);
    return this;
  }

  @Override
  public QuestionNoShareView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public QuestionNoShareView_ layout(int res) {
    super.layout(res);
    return this;
  }

  @Override
  public QuestionNoShareView_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * show, show(boolean) and hide set the superclass visibility flag and return this for chaining.
   */
  @Override
  public QuestionNoShareView_ show() {
    super.show();
    return this;
  }

  @Override
  public QuestionNoShareView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public QuestionNoShareView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected QuestionNoShareView.Holder createNewHolder(ViewParent parent) {
    // The holder is created without using the parent view.
    return new QuestionNoShareView.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_question_no_share_layout;
  }

  @Override
  public QuestionNoShareView_ reset() {
    // Only the listeners are cleared, since they are the only state this class adds; the
    // superclass then resets its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof QuestionNoShareView_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    QuestionNoShareView_ that = (QuestionNoShareView_) o;
    // Only null-ness is compared. Replacing one listener with another leaves the model equal,
    // while adding or removing a listener counts as a change.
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
    // Each listener adds 0 or 1, matching equals. For example, with a super hash of 0 and all four
    // listeners set, the steps give 1, 32, 993 and 30784.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints an empty brace pair before the superclass text, because this class has no data fields
    // to show.
    return "QuestionNoShareView_{"
        + "}"
        + super.toString();
  }
}
