/*
 * Builds the list-item model that inflates layout_ew_conversation_empty_view. Its only property is
 * the startZiXun callback, alongside four optional lifecycle listeners. Each setter first calls
 * onMutation(), so Epoxy can reject edits once the model is in a controller. addTo records the
 * model's state, and handlePreBind and handlePostBind later check that state against hashCode.
 * Because equals and hashCode only look at whether the callback and listeners are present,
 * swapping one non-null lambda for another does not mark the model as changed.
 */
package com.selvavik.app.epoxy.view.message;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Generated file. Do not modify!
 */
public class EWConversationEmptyView_ extends EWConversationEmptyView
    implements GeneratedModel<EWConversationEmptyView.Holder>, EWConversationEmptyViewBuilder {
  /**
   * Optional bind hook stored by onBind and called from handlePostBind before the post-bind
   * validation runs.
   */
  private OnModelBoundListener<EWConversationEmptyView_, Holder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called from unbind only after the base class has unbound the holder.
   */
  private OnModelUnboundListener<EWConversationEmptyView_, Holder> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Receives the visibility state before the base class handles it.
   */
  private OnModelVisibilityStateChangedListener<EWConversationEmptyView_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Receives the visible percentages and pixel sizes before the base class handles them.
   */
  private OnModelVisibilityChangedListener<EWConversationEmptyView_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Recording the state right after registration gives the later validate calls a baseline; a
    // setter that bypasses onMutation would show up there as a hash mismatch.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder_epoxyGeneratedModel, final Holder holder,
      final int position) {
    // Fails with this message if the hash differs from the one recorded at addTo, meaning the
    // model was edited between being added and being bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Holder holder, final int position) {
    // The listener runs first and the state check second, so an edit made by the listener itself
    // is reported as a change during the bind call.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EWConversationEmptyView_ onBind(
      OnModelBoundListener<EWConversationEmptyView_, Holder> onModelBoundListener_epoxyGeneratedModel) {
    // onMutation must run before the field is written so that a model already added to a
    // controller rejects the change rather than holding state the diff never saw.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void unbind(Holder holder) {
    // The base unbind completes before the listener hears about it.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public EWConversationEmptyView_ onUnbind(
      OnModelUnboundListener<EWConversationEmptyView_, Holder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public EWConversationEmptyView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EWConversationEmptyView_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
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
  public EWConversationEmptyView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EWConversationEmptyView_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public EWConversationEmptyView_ startZiXun(Function0<Unit> startZiXun) {
    onMutation();
    // Stores the callback in the inherited field; null is allowed and makes the model unequal to
    // one whose callback is set.
    super.startZiXun = startZiXun;
    return this;
  }

  public Function0<Unit> startZiXun() {
    return super.startZiXun;
  }

  @Override
  public EWConversationEmptyView_ id(long id) {
    // Delegates to EpoxyModel and returns this subtype, keeping startZiXun and the listener
    // setters available in a chain.
    super.id(id);
    return this;
  }

  @Override
  public EWConversationEmptyView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EWConversationEmptyView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EWConversationEmptyView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EWConversationEmptyView_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public EWConversationEmptyView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EWConversationEmptyView_ layout(int arg0) {
    // Overrides the resource that getDefaultLayout would otherwise supply.
    super.layout(arg0);
    return this;
  }

  @Override
  public EWConversationEmptyView_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public EWConversationEmptyView_ show() {
    super.show();
    return this;
  }

  @Override
  public EWConversationEmptyView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EWConversationEmptyView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    // Every view gets its own new Holder; the parent argument is unused.
    return new Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return com.selvavik.app.R.layout.layout_ew_conversation_empty_view;
  }

  @Override
  public EWConversationEmptyView_ reset() {
    // Drops every listener and the callback, then lets the base model reset what it owns.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.startZiXun = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EWConversationEmptyView_)) return false;
    // Base model state is compared before the fields declared here.
    if (!super.equals(o)) return false;
    EWConversationEmptyView_ that = (EWConversationEmptyView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // Presence check only: two models with different non-null startZiXun lambdas still compare
    // equal.
    if ((startZiXun == null) != (that.startZiXun == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the base hash and folds in a 1 or 0 for each of the five fields. For example,
    // with a base hash of 0 and only startZiXun set, every step gives 0 except the last, which
    // gives 31 * 0 + 1 = 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (startZiXun != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Nothing declared here is printed; the base model's description follows the empty braces.
    return "EWConversationEmptyView_{"
        + "}"
        + super.toString();
  }
}
