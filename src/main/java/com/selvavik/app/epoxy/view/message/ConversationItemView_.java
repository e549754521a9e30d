/*
 * Epoxy model for one conversation row that adds listener storage, chaining setters and value
 * equality on top of ConversationItemView. Each setter calls onMutation before writing its field,
 * and the pre-bind and post-bind hooks check that nothing changed after the model was added to a
 * controller. Bound, unbound and visibility listeners are kept in fields and called around the
 * superclass hooks. equals and hashCode compare bean by value but compare listeners and callbacks
 * only by whether they are set, so diffing rebinds a row when its conversation data changes, not
 * when a lambda is merely recreated.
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
import com.selvavik.app.easeui.modules.conversation.model.EaseConversationInfo;
import com.selvavik.app.entity.TransBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify! 
 */
public class ConversationItemView_ extends ConversationItemView
    implements GeneratedModel<ConversationItemView.Holder>, ConversationItemViewBuilder {
  /**
   * Each listener field stays null until its setter is called, and every hook checks for null
   * before calling it.
   */
  private OnModelBoundListener<ConversationItemView_, ConversationItemView.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ConversationItemView_, ConversationItemView.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ConversationItemView_, ConversationItemView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ConversationItemView_, ConversationItemView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time so the later validateStateHasNotChangedSinceAdded
    // calls have something to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ConversationItemView.Holder object, final int position) {
    // Catches setters called on this model after addTo but before the row is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ConversationItemView.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the second check, so a listener that changes the model is
      // caught here too.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ConversationItemView_ onBind(
      OnModelBoundListener<ConversationItemView_, ConversationItemView.Holder> listener) {
    // onMutation guards against changing a model that is already in a controller, so it must run
    // before the field is written.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ConversationItemView.Holder object) {
    // The superclass unbinds first, and only then does the listener see the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ConversationItemView_ onUnbind(
      OnModelUnboundListener<ConversationItemView_, ConversationItemView.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ConversationItemView.Holder object
      ) {
    // Here the listener runs before the superclass, the reverse of the order in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ConversationItemView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ConversationItemView_, ConversationItemView.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ConversationItemView.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ConversationItemView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ConversationItemView_, ConversationItemView.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ConversationItemView_ bean(EaseConversationInfo bean) {
    // Same mutation guard as the other setters; changing bean also changes equals and hashCode.
    onMutation();
    this.bean = bean;
    return this;
  }

  /**
   * Plain getters do not call onMutation, because they only read the field.
   */
  public EaseConversationInfo bean() {
    return bean;
  }

  @Override
  public ConversationItemView_ block(Function1<? super TransBean, Unit> block) {
    // Any non-null function counts the same for equality, so swapping one block for another does
    // not by itself trigger a rebind.
    onMutation();
    this.block = block;
    return this;
  }

  public Function1<? super TransBean, Unit> block() {
    return block;
  }

  @Override
  public ConversationItemView_ topBlock(Function1<? super EaseConversationInfo, Unit> topBlock) {
    onMutation();
    this.topBlock = topBlock;
    return this;
  }

  public Function1<? super EaseConversationInfo, Unit> topBlock() {
    return topBlock;
  }

  @Override
  public ConversationItemView_ deleteBlock(Function1<? super EaseConversationInfo, Unit> deleteBlock) {
    onMutation();
    this.deleteBlock = deleteBlock;
    return this;
  }

  public Function1<? super EaseConversationInfo, Unit> deleteBlock() {
    return deleteBlock;
  }

  @Override
  public ConversationItemView_ id(long id) {
    // Each id overload defers to EpoxyModel and only narrows the return type, so chained calls
    // keep the ConversationItemView_ type.
    super.id(id);
    return this;
  }

  @Override
  public ConversationItemView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ConversationItemView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ConversationItemView_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public ConversationItemView_ id(CharSequence id1, CharSequence... ids) {
    super.id(id1, ids);
    return this;
  }

  @Override
  public ConversationItemView_ id(CharSequence id, long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public ConversationItemView_ layout(int layoutRes) {
    // When layout is never called, Epoxy falls back to getDefaultLayout.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ConversationItemView_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ConversationItemView_ show() {
    // show, show(boolean) and hide also narrow the return type; the shown state they set is part
    // of the base equality.
    super.show();
    return this;
  }

  @Override
  public ConversationItemView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ConversationItemView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when no layout resource was set on the model.
    return com.selvavik.app.R.layout.layout_conversation_item;
  }

  @Override
  protected ConversationItemView.Holder createNewHolder(ViewParent parent) {
    // The parent is not used; the holder gets its views later, when Epoxy binds it.
    return new ConversationItemView.Holder();
  }

  @Override
  public ConversationItemView_ reset() {
    // Clears every field this class owns before the superclass resets its own state, so a reused
    // model carries no old listener or data.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    bean = null;
    block = null;
    topBlock = null;
    deleteBlock = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ConversationItemView_)) {
      return false;
    }
    // The base check compares shared model state such as id and layout before the fields below are
    // looked at.
    if (!super.equals(o)) {
      return false;
    }
    ConversationItemView_ that = (ConversationItemView_) o;
    // Only presence is compared, so two models whose listeners are different non-null lambdas
    // still count as equal.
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
    // Both null counts as equal; otherwise bean.equals decides, which is what makes new
    // conversation data rebind the row.
    if (bean != null ? !bean.equals(that.bean) : that.bean != null) {
      return false;
    }
    if ((block == null) != (that.block == null)) {
      return false;
    }
    if ((topBlock == null) != (that.topBlock == null)) {
      return false;
    }
    if ((deleteBlock == null) != (that.deleteBlock == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener or callback adds 1 when set and 0 when null, and bean adds its
    // own hash. For example, with base hash h, a null bean and only block set, the result is
    // 31^8·h + 961, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (bean != null ? bean.hashCode() : 0);
    result = 31 * result + (block != null ? 1 : 0);
    result = 31 * result + (topBlock != null ? 1 : 0);
    result = 31 * result + (deleteBlock != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only bean is printed here; the base model's text is appended after it.
    return "ConversationItemView_{" +
        "bean=" + bean +
        "}" + super.toString();
  }
}
