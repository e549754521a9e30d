/*
 * Extends the chat voice-send list item with an Epoxy model that holds per-row state and up to
 * four optional lifecycle listeners. The row state is the chat history entry, the row's index, the
 * index currently playing, and two callbacks. Every state setter calls onMutation before writing,
 * so Epoxy can detect changes made after the model was added to a controller. The bind hooks check
 * that the state stayed unchanged from add through bind. equals and hashCode cover the same state,
 * so diffing rebinds a row only when something in it differs, and reset returns the instance to
 * defaults for reuse.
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

public class ChatVoiceSendItemView_ extends ChatVoiceSendItemView implements GeneratedModel<ChatVoiceSendItemView.Holder>, ChatVoiceSendItemViewBuilder {
  /**
   * Optional listener, null when unset; the other three listener fields below follow the same
   * rule. equals and hashCode look only at whether each one is set, not at which listener it is,
   * so replacing one listener with another does not count as a model change.
   */
  private OnModelBoundListener<ChatVoiceSendItemView_, ChatVoiceSendItemView.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ChatVoiceSendItemView_, ChatVoiceSendItemView.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ChatVoiceSendItemView_, ChatVoiceSendItemView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ChatVoiceSendItemView_, ChatVoiceSendItemView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public ChatVoiceSendItemView_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base add so the model is registered with the controller's debug validation.
    // This gives the later validateStateHasNotChangedSinceAdded checks a baseline to compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ChatVoiceSendItemView.Holder object,
      final int position) {
    // Before the view is bound, this fails with the message if any state covered by the model has
    // changed since addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ChatVoiceSendItemView.Holder object, int position) {
    // The bound listener runs first and validation second, so a listener that mutates the model
    // during bind is also reported.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ChatVoiceSendItemView_ onBind(
      OnModelBoundListener<ChatVoiceSendItemView_, ChatVoiceSendItemView.Holder> onModelBoundListener) {
    // Setting a listener is a mutation too; onMutation must come before the write so a change
    // after adding is flagged rather than silently applied.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(ChatVoiceSendItemView.Holder object) {
    // The base unbind runs before the unbound listener, so the listener sees the holder after the
    // base cleanup. The visibility hooks below use the opposite order.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ChatVoiceSendItemView_ onUnbind(
      OnModelUnboundListener<ChatVoiceSendItemView_, ChatVoiceSendItemView.Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ChatVoiceSendItemView.Holder object) {
    // Unlike unbind, the listener is told before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ChatVoiceSendItemView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChatVoiceSendItemView_, ChatVoiceSendItemView.Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ChatVoiceSendItemView.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ChatVoiceSendItemView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ChatVoiceSendItemView_, ChatVoiceSendItemView.Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public ChatVoiceSendItemView_ chatHistoryBean(ChatHistoryBean chatHistoryBean) {
    onMutation();
    // The entry is written straight to the inherited field, while the indexes and callbacks below
    // go through the parent's setters.
    this.chatHistoryBean = chatHistoryBean;
    return this;
  }

  public ChatHistoryBean chatHistoryBean() {
    return this.chatHistoryBean;
  }

  @Override
  public ChatVoiceSendItemView_ currentIndex(int currentIndex) {
    onMutation();
    // Stored through the parent setter; reset puts it back to 0.
    super.setCurrentIndex(currentIndex);
    return this;
  }

  public int currentIndex() {
    return super.getCurrentIndex();
  }

  @Override
  public ChatVoiceSendItemView_ currentPlayIndex(int currentPlayIndex) {
    onMutation();
    // Likely the index of the item being played back; the parent uses it alongside currentIndex,
    // and reset sets it to 0.
    super.setCurrentPlayIndex(currentPlayIndex);
    return this;
  }

  public int currentPlayIndex() {
    return super.getCurrentPlayIndex();
  }

  @Override
  public ChatVoiceSendItemView_ onClickListener(
      Function2<? super Integer, ? super ChatHistoryBean, Unit> onClickListener) {
    onMutation();
    // The callback receives an Integer and the ChatHistoryBean; null clears it.
    super.setOnClickListener(onClickListener);
    return this;
  }

  public Function2<? super Integer, ? super ChatHistoryBean, Unit> onClickListener() {
    return super.getOnClickListener();
  }

  @Override
  public ChatVoiceSendItemView_ onSelectClickStyleChangeListener(
      Function2<? super Integer, ? super ChatHistoryBean, Unit> onSelectClickStyleChangeListener) {
    onMutation();
    // Same callback shape as onClickListener, stored separately and compared separately in equals.
    super.setOnSelectClickStyleChangeListener(onSelectClickStyleChangeListener);
    return this;
  }

  public Function2<? super Integer, ? super ChatHistoryBean, Unit> onSelectClickStyleChangeListener(
      ) {
    return super.getOnSelectClickStyleChangeListener();
  }

  @Override
  protected int getDefaultLayout() {
    // Used unless layout(int) sets a different resource.
    return R.layout.item_history_chat_voice_send;
  }

  @Override
  public ChatVoiceSendItemView_ id(long id) {
    // The id, layout, span and show/hide overloads here only forward to the base model and return
    // this for chaining. They add no onMutation call of their own.
    super.id(id);
    return this;
  }

  @Override
  public ChatVoiceSendItemView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChatVoiceSendItemView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ChatVoiceSendItemView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChatVoiceSendItemView_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ChatVoiceSendItemView_ id(CharSequence key1, long id) {
    super.id(key1, id);
    return this;
  }

  @Override
  public ChatVoiceSendItemView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ChatVoiceSendItemView_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ChatVoiceSendItemView_ show() {
    super.show();
    return this;
  }

  @Override
  public ChatVoiceSendItemView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChatVoiceSendItemView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ChatVoiceSendItemView.Holder createNewHolder(ViewParent parent) {
    // Each call gives a fresh, empty holder; the view is attached to it by the base class.
    return new ChatVoiceSendItemView.Holder();
  }

  @Override
  public ChatVoiceSendItemView_ reset(
      ) {
    // Clears every field this class covers, including listeners, so a reused instance carries
    // nothing over from its last use.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.chatHistoryBean = null;
    // Both indexes return to 0, the same value an int field starts with.
    super.setCurrentIndex(0);
    super.setCurrentPlayIndex(0);
    super.setOnClickListener(null);
    super.setOnSelectClickStyleChangeListener(null);
    // The base reset runs last, after this class's state is cleared.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ChatVoiceSendItemView_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ChatVoiceSendItemView_ that = (ChatVoiceSendItemView_) o;
    // Compares only whether each listener is present on both sides, matching the 1/0 terms in
    // hashCode.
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
    // Null-safe: two null entries are equal, and a null entry never equals a non-null one.
    if (this.chatHistoryBean != null ? !this.chatHistoryBean.equals(that.chatHistoryBean) : that.chatHistoryBean != null) {
      return false;
    }
    if (this.getCurrentIndex() != that.getCurrentIndex()) {
      return false;
    }
    if (this.getCurrentPlayIndex() != that.getCurrentPlayIndex()) {
      return false;
    }
    // Callbacks are compared with equals. For a callback type that doesn't override it, a new
    // instance on every build counts as a change and causes a rebind.
    if (this.getOnClickListener() != null ? !this.getOnClickListener().equals(that.getOnClickListener()) : that.getOnClickListener() != null) {
      return false;
    }
    if (this.getOnSelectClickStyleChangeListener() != null ? !this.getOnSelectClickStyleChangeListener().equals(that.getOnSelectClickStyleChangeListener()) : that.getOnSelectClickStyleChangeListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the same fields as equals, in the same order, multiplying by 31 at each step. For
    // example, from 0 with only currentIndex = 3 set, the result goes 0, 3, 93, 2883, 89373
    // through the last four lines.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (chatHistoryBean != null ? chatHistoryBean.hashCode() : 0);
    result = 31 * result + getCurrentIndex();
    result = 31 * result + getCurrentPlayIndex();
    result = 31 * result + (getOnClickListener() != null ? getOnClickListener().hashCode() : 0);
    result = 31 * result + (getOnSelectClickStyleChangeListener() != null ? getOnSelectClickStyleChangeListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only the entry and the two indexes; listeners and callbacks are left out. The base
    // model's own text follows the closing brace.
    return "ChatVoiceSendItemView_{"
        + "chatHistoryBean=" + chatHistoryBean
        + ", currentIndex=" + getCurrentIndex()
        + ", currentPlayIndex=" + getCurrentPlayIndex()
        + "}"
        + super.toString();
  }
}
