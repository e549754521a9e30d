/*
 * Implements the Epoxy model for a chat-history evaluation row on top of ChatEvaluateUserItemView.
 * It stores the optional lifecycle listeners and the ChatHistoryBean, and each setter calls
 * onMutation before writing so that changes made after the model was added to a controller are
 * rejected. During binding, handlePreBind and handlePostBind check that the model's state has not
 * drifted, with the bind listener invoked between those checks. Its equals and hashCode decide
 * whether Epoxy's diffing sees two models as the same content.
 */
package com.selvavik.app.epoxy.view.message.history;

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
import com.selvavik.app.entity.ChatHistoryBean;

/**
 * The id, layout and span overrides add nothing but the narrower return type, so chained calls
 * keep access to the row-specific setters.
 */
public class ChatEvaluateUserItemView_ extends ChatEvaluateUserItemView implements GeneratedModel<ChatEvaluateUserItemView.Holder>, ChatEvaluateUserItemViewBuilder {
  /**
   * The listener fields are null until set, and every callback site checks for null first, so
   * leaving any of them unset is allowed.
   */
  private OnModelBoundListener<ChatEvaluateUserItemView_, ChatEvaluateUserItemView.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ChatEvaluateUserItemView_, ChatEvaluateUserItemView.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ChatEvaluateUserItemView_, ChatEvaluateUserItemView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ChatEvaluateUserItemView_, ChatEvaluateUserItemView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The debug validation runs after the model has been added, so it checks the state as the
   * controller holds it.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Any setter call between adding the model and binding it changes its state, and this check
   * throws with that message.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder_epoxyGeneratedModel, final ChatEvaluateUserItemView.Holder object, final int position_epoxyGeneratedModel) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position_epoxyGeneratedModel);
  }

  /**
   * The bound listener runs before the second check, so a listener that changes the model inside
   * the callback is caught here.
   */
  @Override
  public void handlePostBind(final ChatEvaluateUserItemView.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * onMutation runs before the field is written, so an invalid late change fails before any state
   * is touched.
   */
  public ChatEvaluateUserItemView_ onBind(
      OnModelBoundListener<ChatEvaluateUserItemView_, ChatEvaluateUserItemView.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The parent's unbind runs first, so the listener sees the holder after base cleanup.
   */
  @Override
  public void unbind(ChatEvaluateUserItemView.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public ChatEvaluateUserItemView_ onUnbind(
      OnModelUnboundListener<ChatEvaluateUserItemView_, ChatEvaluateUserItemView.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The user listener is called first, then the parent's handling.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, ChatEvaluateUserItemView.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public ChatEvaluateUserItemView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChatEvaluateUserItemView_, ChatEvaluateUserItemView.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ChatEvaluateUserItemView.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public ChatEvaluateUserItemView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ChatEvaluateUserItemView_, ChatEvaluateUserItemView.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Writes the chatHistoryBean field inherited from ChatEvaluateUserItemView, so the parent's bind
   * code reads the same value.
   */
  public ChatEvaluateUserItemView_ chatHistoryBean(ChatHistoryBean chatHistoryBean) {
    onMutation();
    this.chatHistoryBean = chatHistoryBean;
    return this;
  }

  /**
   * A plain getter with no onMutation call, because reading does not change state.
   */
  public ChatHistoryBean chatHistoryBean() {
    return chatHistoryBean;
  }

  @Override
  public ChatEvaluateUserItemView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ChatEvaluateUserItemView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChatEvaluateUserItemView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ChatEvaluateUserItemView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChatEvaluateUserItemView_ id(CharSequence key, CharSequence... others) {
    super.id(key, others);
    return this;
  }

  @Override
  public ChatEvaluateUserItemView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ChatEvaluateUserItemView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ChatEvaluateUserItemView_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * The show and hide overrides only narrow the return type for chaining.
   */
  @Override
  public ChatEvaluateUserItemView_ show() {
    super.show();
    return this;
  }

  @Override
  public ChatEvaluateUserItemView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChatEvaluateUserItemView_ hide() {
    super.hide();
    return this;
  }

  /**
   * Each new view gets a fresh Holder; the parent view is not used to build it.
   */
  @Override
  protected ChatEvaluateUserItemView.Holder createNewHolder(ViewParent parent) {
    return new ChatEvaluateUserItemView.Holder();
  }

  /**
   * Clears every field set here before the parent reset, so a reused model carries no old
   * listeners or bean.
   */
  @Override
  public ChatEvaluateUserItemView_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.chatHistoryBean = null;

    super.reset();
    return this;
  }

  /**
   * Listeners are compared only by whether they are present. Two models with different bound
   * listeners are equal, but one with a listener and one without are not. The bean is compared
   * with its own equals, and null matches only null.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ChatEvaluateUserItemView_)) return false;
    if (!super.equals(o)) return false;
    ChatEvaluateUserItemView_ that = (ChatEvaluateUserItemView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (chatHistoryBean != null ? !chatHistoryBean.equals(that.chatHistoryBean) : that.chatHistoryBean != null) return false;
    return true;
  }

  /**
   * Mirrors equals: each listener adds 1 or 0, and the bean adds its own hash. For example, with a
   * parent hash of 2, only the bound listener set and a null bean, the result is
   * ((((2*31+1)*31+0)*31+0)*31+0)*31+0 = 58,188,483.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (chatHistoryBean != null ? chatHistoryBean.hashCode() : 0);
    return result;
  }

  /**
   * Only the bean is printed, followed by the parent's text; the listeners are left out.
   */
  @Override
  public String toString() {
    return "ChatEvaluateUserItemView_{"
        + "chatHistoryBean=" + chatHistoryBean
        + "}"
        + super.toString();
  }

  /**
   * Used when layout() was never called on this model.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.item_chat_history_evaluate;
  }
}
