/*
 * Configures and tracks one received voice-message row as an Epoxy model. Every fluent setter for
 * row data or a lifecycle listener calls onMutation before storing its value, so a model cannot be
 * changed once it is added to a controller, and addTo then enables the debug checks. handlePreBind
 * and handlePostBind check that the state still matches what was added, and the four optional
 * listener fields run around bind, unbind and visibility callbacks. equals and hashCode compare
 * the row data but only whether each listener is set, and Epoxy uses them when diffing to decide
 * whether to rebind a row.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ChatVoiceRecvItemView_ extends ChatVoiceRecvItemView implements GeneratedModel<ChatVoiceRecvItemView.Holder>, ChatVoiceRecvItemViewBuilder {
  /**
   * Optional callback run after each bind; null means none. It is set through onBind, cleared by
   * reset, and only its presence counts in equals and hashCode.
   */
  private OnModelBoundListener<ChatVoiceRecvItemView_, ChatVoiceRecvItemView.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ChatVoiceRecvItemView_, ChatVoiceRecvItemView.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ChatVoiceRecvItemView_, ChatVoiceRecvItemView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ChatVoiceRecvItemView_, ChatVoiceRecvItemView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added first and then registered for the debug validation that handlePreBind and
    // handlePostBind rely on, so it has a state to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ChatVoiceRecvItemView.Holder dataBindingHolder, final int position) {
    // Fails with this message when the state differs from the state at addTo, for example when a
    // setter ran after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ChatVoiceRecvItemView.Holder object, int position) {
    // The listener runs before the post-bind check, so a listener that mutates the model is caught
    // by the validation below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ChatVoiceRecvItemView_ onBind(
      OnModelBoundListener<ChatVoiceRecvItemView_, ChatVoiceRecvItemView.Holder> onModelBoundListener_epoxyGeneratedModel) {
    // onMutation stops changes to a model already added to a controller; each data and listener
    // setter below calls it before storing its value.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void unbind(ChatVoiceRecvItemView.Holder object) {
    // The superclass unbind runs first, so the listener is notified after the base cleanup, the
    // reverse of the order in the visibility callbacks below.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ChatVoiceRecvItemView_ onUnbind(
      OnModelUnboundListener<ChatVoiceRecvItemView_, ChatVoiceRecvItemView.Holder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ChatVoiceRecvItemView.Holder object) {
    // The listener is told before the superclass handler runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ChatVoiceRecvItemView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChatVoiceRecvItemView_, ChatVoiceRecvItemView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ChatVoiceRecvItemView.Holder object) {
    // As with the state callback, the listener sees the change before the superclass handler.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ChatVoiceRecvItemView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ChatVoiceRecvItemView_, ChatVoiceRecvItemView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public ChatVoiceRecvItemView_ fromImageInfoFrom(boolean fromImageInfoFrom) {
    onMutation();
    // Most properties are stored through superclass setters; chatHistoryBean is instead written
    // straight to the field.
    super.setFromImageInfoFrom(fromImageInfoFrom);
    return this;
  }

  /**
   * Read accessors skip onMutation because reading does not change the model's state.
   */
  public boolean fromImageInfoFrom() {
    return super.getFromImageInfoFrom();
  }

  @Override
  public ChatVoiceRecvItemView_ userId(String userId) {
    onMutation();
    super.setUserId(userId);
    return this;
  }

  public String userId() {
    return super.getUserId();
  }

  @Override
  public ChatVoiceRecvItemView_ chatHistoryBean(ChatHistoryBean chatHistoryBean) {
    onMutation();
    this.chatHistoryBean = chatHistoryBean;
    return this;
  }

  public ChatHistoryBean chatHistoryBean() {
    return chatHistoryBean;
  }

  @Override
  public ChatVoiceRecvItemView_ currentIndex(int currentIndex) {
    onMutation();
    super.setCurrentIndex(currentIndex);
    return this;
  }

  public int currentIndex() {
    return super.getCurrentIndex();
  }

  @Override
  public ChatVoiceRecvItemView_ currentPlayIndex(int currentPlayIndex) {
    onMutation();
    super.setCurrentPlayIndex(currentPlayIndex);
    return this;
  }

  public int currentPlayIndex() {
    return super.getCurrentPlayIndex();
  }

  @Override
  public ChatVoiceRecvItemView_ onClickListener(
      Function2<? super Integer, ? super ChatHistoryBean, Unit> onClickListener) {
    // The callback receives an Integer and the ChatHistoryBean; because equals compares it with
    // equals, a new lambda instance on every rebuild makes the model unequal and forces a rebind.
    onMutation();
    super.setOnClickListener(onClickListener);
    return this;
  }

  public Function2<? super Integer, ? super ChatHistoryBean, Unit> onClickListener() {
    return super.getOnClickListener();
  }

  @Override
  public ChatVoiceRecvItemView_ onSelectClickStyleChangeListener(
      Function2<? super Integer, ? super ChatHistoryBean, Unit> onSelectClickStyleChangeListener) {
    onMutation();
    super.setOnSelectClickStyleChangeListener(onSelectClickStyleChangeListener);
    return this;
  }

  public Function2<? super Integer, ? super ChatHistoryBean, Unit> onSelectClickStyleChangeListener(
      ) {
    return super.getOnSelectClickStyleChangeListener();
  }

  /**
   * The id, layout, show, hide and span overloads only forward to the superclass and return this,
   * so a call chain keeps the ChatVoiceRecvItemView_ type.
   */
  @Override
  public ChatVoiceRecvItemView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ChatVoiceRecvItemView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChatVoiceRecvItemView_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ChatVoiceRecvItemView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChatVoiceRecvItemView_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ChatVoiceRecvItemView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ChatVoiceRecvItemView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ChatVoiceRecvItemView_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ChatVoiceRecvItemView_ show() {
    super.show();
    return this;
  }

  @Override
  public ChatVoiceRecvItemView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChatVoiceRecvItemView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ChatVoiceRecvItemView.Holder createNewHolder(ViewParent parent) {
    // Each new view gets an empty Holder, which Epoxy then fills from the inflated layout.
    return new ChatVoiceRecvItemView.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // The layout used when layout() was not called on the model.
    return R.layout.ease_row_received_voice;
  }

  @Override
  public ChatVoiceRecvItemView_ reset() {
    // Listeners are cleared and every property goes back to its Java default (false, null, 0)
    // before the superclass resets its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setFromImageInfoFrom(false);
    super.setUserId(null);
    this.chatHistoryBean = null;
    super.setCurrentIndex(0);
    super.setCurrentPlayIndex(0);
    super.setOnClickListener(null);
    super.setOnSelectClickStyleChangeListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ChatVoiceRecvItemView_)) return false;
    if (!super.equals(o)) return false;
    ChatVoiceRecvItemView_ that = (ChatVoiceRecvItemView_) o;
    // Listeners are compared only by whether they are set: two models with different non-null
    // bound listeners still count as equal, so swapping one does not trigger a rebind.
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
    if (getFromImageInfoFrom() != that.getFromImageInfoFrom()) {
      return false;
    }
    // Null-safe comparison: two null userIds are equal, while null and non-null are not.
    if (getUserId() != null ? !getUserId().equals(that.getUserId()) : that.getUserId() != null) {
      return false;
    }
    if (chatHistoryBean != null ? !chatHistoryBean.equals(that.chatHistoryBean) : that.chatHistoryBean != null) {
      return false;
    }
    if (getCurrentIndex() != that.getCurrentIndex()) {
      return false;
    }
    if (getCurrentPlayIndex() != that.getCurrentPlayIndex()) {
      return false;
    }
    // Function2 values are compared with equals, which for lambdas means the same instance.
    if (getOnClickListener() != null ? !getOnClickListener().equals(that.getOnClickListener()) : that.getOnClickListener() != null) {
      return false;
    }
    if (getOnSelectClickStyleChangeListener() != null ? !getOnSelectClickStyleChangeListener().equals(that.getOnSelectClickStyleChangeListener()) : that.getOnSelectClickStyleChangeListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // hashCode follows equals, so each listener adds only 1 or 0. For example, a set onBind
    // listener adds 1 before the next multiplication by 31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getFromImageInfoFrom() ? 1 : 0);
    result = 31 * result + (getUserId() != null ? getUserId().hashCode() : 0);
    result = 31 * result + (chatHistoryBean != null ? chatHistoryBean.hashCode() : 0);
    result = 31 * result + getCurrentIndex();
    result = 31 * result + getCurrentPlayIndex();
    result = 31 * result + (getOnClickListener() != null ? getOnClickListener().hashCode() : 0);
    result = 31 * result + (getOnSelectClickStyleChangeListener() != null ? getOnSelectClickStyleChangeListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The output leaves out the listeners and both click callbacks, then appends the superclass
    // description.
    return "ChatVoiceRecvItemView_{"
        + "fromImageInfoFrom=" + getFromImageInfoFrom()
        + ", userId=" + getUserId()
        + ", chatHistoryBean=" + chatHistoryBean
        + ", currentIndex=" + getCurrentIndex()
        + ", currentPlayIndex=" + getCurrentPlayIndex()
        + "}"
        + super.toString();
  }
}
