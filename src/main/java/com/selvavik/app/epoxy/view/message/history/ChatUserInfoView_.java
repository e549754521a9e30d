/*
 * Implements ChatUserInfoViewBuilder as a concrete list model for a chat-history user-info row,
 * built on ChatUserInfoView. Each setter calls onMutation before storing a value and returns this,
 * so a model is configured by chained calls before addTo hands it to an EpoxyController. During
 * binding, handlePreBind and handlePostBind check that the model's state, as seen by equals and
 * hashCode, has not changed since it was added. The stored bound, unbound and visibility listeners
 * are invoked around the parent's own handling, and reset clears every value this class sets.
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
import com.selvavik.app.entity.ChatHistoryBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ChatUserInfoView_ extends ChatUserInfoView implements GeneratedModel<ChatUserInfoView.Holder>, ChatUserInfoViewBuilder {
  private OnModelBoundListener<ChatUserInfoView_, ChatUserInfoView.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ChatUserInfoView_, ChatUserInfoView.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ChatUserInfoView_, ChatUserInfoView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ChatUserInfoView_, ChatUserInfoView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // super.addTo adds the model first. addWithDebugValidation then records its state, which gives
    // the later validateStateHasNotChangedSinceAdded calls a baseline to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  @SuppressWarnings({"unchecked", "MixedOperatorsInspection"})
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, ChatUserInfoView.Holder dataBindingHolder, final int position) {
    // Runs before binding, so a setter call made after addTo but before the row is shown is
    // reported here with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @SuppressWarnings({"unchecked", "MixedOperatorsInspection"})
  public void handlePostBind(final ChatUserInfoView.Holder object, final int position) {
    // The bound listener runs after the parent's bind. The second check follows it, so bind code
    // or a listener that changes the model is reported with the "during the bind call" message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ChatUserInfoView_ onBind(
      OnModelBoundListener<ChatUserInfoView_, ChatUserInfoView.Holder> listener) {
    // onMutation comes before the assignment, so a model already added to a controller is checked
    // before its state changes. Every setter below follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ChatUserInfoView.Holder holder) {
    // The parent unbinds first, so the listener sees the holder after the row's own cleanup.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public ChatUserInfoView_ onUnbind(
      OnModelUnboundListener<ChatUserInfoView_, ChatUserInfoView.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ChatUserInfoView.Holder dataHolding) {
    // The order is the reverse of unbind: the listener gets the new state before the parent
    // handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataHolding, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataHolding);
  }

  @Override
  public ChatUserInfoView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChatUserInfoView_, ChatUserInfoView.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ChatUserInfoView.Holder dataHolding) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataHolding, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataHolding);
  }

  @Override
  public ChatUserInfoView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ChatUserInfoView_, ChatUserInfoView.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public ChatHistoryBean chatHistoryBean() {
    return chatHistoryBean;
  }

  @Override
  public ChatUserInfoView_ chatHistoryBean(ChatHistoryBean chatHistoryBean) {
    onMutation();
    this.chatHistoryBean = chatHistoryBean;
    return this;
  }

  public Function2<? super Integer, ? super ChatHistoryBean, Unit> onClickListener() {
    // The click callback lives in ChatUserInfoView and is read and written through its getter and
    // setter. By contrast, chatHistoryBean is assigned directly by this class.
    return super.getOnClickListener();
  }

  @Override
  public ChatUserInfoView_ onClickListener(Function2<? super Integer, ? super ChatHistoryBean, Unit> onClickListener) {
    onMutation();
    super.setOnClickListener(onClickListener);
    return this;
  }

  @Override
  public ChatUserInfoView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ChatUserInfoView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChatUserInfoView_ id(long id, long secondaryId) {
    super.id(id, secondaryId);
    return this;
  }

  @Override
  public ChatUserInfoView_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public ChatUserInfoView_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ChatUserInfoView_ id(CharSequence key, long secondaryId) {
    super.id(key, secondaryId);
    return this;
  }

  @Override
  public ChatUserInfoView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ChatUserInfoView_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout(int) has not been called.
    return com.selvavik.app.R.layout.ease_userinfo_show;
  }

  @Override
  public ChatUserInfoView_ show() {
    super.show();
    return this;
  }

  @Override
  public ChatUserInfoView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChatUserInfoView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ChatUserInfoView.Holder createNewHolder(ViewParent parent) {
    // Each call returns a fresh Holder; the parent argument is not used.
    return new Holder();
  }

  @Override
  public ChatUserInfoView_ reset() {
    // Clears all four listeners, the bean and the click callback, then lets the parent reset its
    // own state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.chatHistoryBean = null;
    super.setOnClickListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ChatUserInfoView_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ChatUserInfoView_ that = (ChatUserInfoView_) o;
    // Listeners count only by whether they are set, so replacing one listener with another does
    // not make two models unequal or fail the state checks. hashCode mirrors this with 1 or 0.
    if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The bean and the click callback are compared with their own equals. A callback that keeps
    // identity equality therefore makes two otherwise identical models differ.
    if (chatHistoryBean != null ? !chatHistoryBean.equals(that.chatHistoryBean) : that.chatHistoryBean != null) {
      return false;
    }
    if (getOnClickListener() != null ? !getOnClickListener().equals(that.getOnClickListener()) : that.getOnClickListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each term is folded into the running value with the factor 31. For example, with
    // super.hashCode() equal to 5 and only the bound listener set, this step gives 31*5+1 = 156
    // and the next gives 31*156+0 = 4836.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (chatHistoryBean != null ? chatHistoryBean.hashCode() : 0);
    result = 31 * result + (getOnClickListener() != null ? getOnClickListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only chatHistoryBean is printed here; the parent's text follows after the closing brace.
    return "ChatUserInfoView_{"
        + "chatHistoryBean=" + chatHistoryBean
        + "}"
        + super.toString();
  }
}
