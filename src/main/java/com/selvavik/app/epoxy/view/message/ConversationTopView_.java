/*
 * Builds the list-item model for the conversation top row. It holds a MessageTopBean, three
 * callbacks named rgBlock, yhBlock and sysBlock, and four optional lifecycle listeners, and it
 * inflates layout_conversation_top into a new Holder each time. Each setter calls onMutation()
 * before writing, and Epoxy uses that call to reject changes once the model has been added to a
 * controller. equals and hashCode decide when the model counts as changed: the bean is compared by
 * value, and listeners and callbacks only by whether they are set. hashCode also feeds the debug
 * check that the model was not altered after it was added.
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
import com.selvavik.app.entity.MessageTopBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Generated file. Do not modify!
 */
public class ConversationTopView_ extends ConversationTopView
    implements GeneratedModel<ConversationTopView.Holder>, ConversationTopViewBuilder {
  /**
   * Optional hook stored by onBind and called from handlePostBind; while it is null, nothing is
   * notified after a bind.
   */
  private OnModelBoundListener<ConversationTopView_, Holder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Stored by onUnbind and called from unbind, after the base class has finished its own
   * unbinding.
   */
  private OnModelUnboundListener<ConversationTopView_, Holder> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Stored by the listener overload of onVisibilityStateChanged and called before the base class
   * reacts to the same state change.
   */
  private OnModelVisibilityStateChangedListener<ConversationTopView_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Stored by the listener overload of onVisibilityChanged and passed the visible percentages and
   * pixel sizes before the base class sees them.
   */
  private OnModelVisibilityChangedListener<ConversationTopView_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The base addTo registers the model first, and then its current state is recorded, so that
    // the later validate calls have a baseline to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder_epoxyGeneratedModel, final Holder holder,
      final int position) {
    // Runs before binding; if the model's hash no longer matches the one recorded at addTo, Epoxy
    // reports this message with the adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Holder holder, final int position) {
    // The listener runs before the check, so a property changed by the bind or by this listener is
    // caught and reported with the "during the bind call" message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ConversationTopView_ onBind(
      OnModelBoundListener<ConversationTopView_, Holder> onModelBoundListener_epoxyGeneratedModel) {
    // onMutation comes before the assignment so a model that is already in a controller refuses
    // the change instead of silently diverging from what the diff recorded.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void unbind(Holder holder) {
    // The base unbind runs first, and only afterwards is the optional listener told, with the same
    // holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public ConversationTopView_ onUnbind(
      OnModelUnboundListener<ConversationTopView_, Holder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder holder) {
    // Unlike unbind, the listener is notified here before the base class handles the state change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public ConversationTopView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ConversationTopView_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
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
  public ConversationTopView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ConversationTopView_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public ConversationTopView_ bean(MessageTopBean bean) {
    onMutation();
    // Writes the inherited field directly; null is accepted and counts as equal to another null
    // bean in equals.
    super.bean = bean;
    return this;
  }

  public MessageTopBean bean() {
    return super.bean;
  }

  @Override
  public ConversationTopView_ rgBlock(Function0<Unit> rgBlock) {
    onMutation();
    // equals and hashCode only see whether a callback is set, so replacing one non-null lambda
    // with another leaves the model equal to its previous version and gives the same hash.
    super.rgBlock = rgBlock;
    return this;
  }

  public Function0<Unit> rgBlock() {
    return super.rgBlock;
  }

  @Override
  public ConversationTopView_ yhBlock(Function0<Unit> yhBlock) {
    onMutation();
    super.yhBlock = yhBlock;
    return this;
  }

  public Function0<Unit> yhBlock() {
    return super.yhBlock;
  }

  @Override
  public ConversationTopView_ sysBlock(Function0<Unit> sysBlock) {
    onMutation();
    super.sysBlock = sysBlock;
    return this;
  }

  public Function0<Unit> sysBlock() {
    return super.sysBlock;
  }

  @Override
  public ConversationTopView_ id(long id) {
    // Each id overload delegates to EpoxyModel and returns this subtype, so chained calls keep
    // access to the bean and callback setters.
    super.id(id);
    return this;
  }

  @Override
  public ConversationTopView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ConversationTopView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ConversationTopView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ConversationTopView_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ConversationTopView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ConversationTopView_ layout(int arg0) {
    // Replaces the resource from getDefaultLayout for this model; the argument is a layout
    // resource id.
    super.layout(arg0);
    return this;
  }

  @Override
  public ConversationTopView_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public ConversationTopView_ show() {
    super.show();
    return this;
  }

  @Override
  public ConversationTopView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ConversationTopView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    // A fresh, empty Holder for every view; the parent is not consulted.
    return new Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used whenever layout(int) has not supplied another resource.
    return com.selvavik.app.R.layout.layout_conversation_top;
  }

  @Override
  public ConversationTopView_ reset() {
    // Clears all four listeners and all four properties held here before the base class resets its
    // own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.bean = null;
    this.rgBlock = null;
    this.yhBlock = null;
    this.sysBlock = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // instanceof rejects other model classes, and super.equals then compares the base model state
    // before any field here is looked at.
    if (!(o instanceof ConversationTopView_)) return false;
    if (!super.equals(o)) return false;
    ConversationTopView_ that = (ConversationTopView_) o;
    // Listeners are compared only by whether they are present, because two lambdas doing the same
    // work are distinct objects.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // Null-safe value comparison: two null beans match, and a null bean never matches a non-null
    // one.
    if (bean != null ? !bean.equals(that.bean) : that.bean != null) return false;
    if ((rgBlock == null) != (that.rgBlock == null)) return false;
    if ((yhBlock == null) != (that.yhBlock == null)) return false;
    if ((sysBlock == null) != (that.sysBlock == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Each step folds one field in as 31 * result + term, with 1 or 0 for a set or unset listener
    // or callback. For example, if super.hashCode() is 0 and only sysBlock is set, every step
    // stays 0 until the last one gives 31 * 0 + 1 = 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (bean != null ? bean.hashCode() : 0);
    result = 31 * result + (rgBlock != null ? 1 : 0);
    result = 31 * result + (yhBlock != null ? 1 : 0);
    result = 31 * result + (sysBlock != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only bean is printed; listeners and callbacks are left out, and the base model's description
    // is appended after the closing brace.
    return "ConversationTopView_{"
        + "bean=" + bean
        + "}"
        + super.toString();
  }
}
