/*
 * Holds an Epoxy list row model for a chat history entry. The model carries a ChatHistoryBean, a
 * click callback and four optional lifecycle listeners, and inflates ease_rece_goods_message
 * unless layout() sets another layout. Each setter calls onMutation before writing. addTo
 * registers the model with debug validation, so Epoxy can check before and after bind that the
 * model's hash still matches the one taken when it was added. Bind, unbind and visibility events
 * from Epoxy reach the base class and whichever listener is set. equals and hashCode decide when
 * Epoxy's diffing treats two builds of the row as the same.
 */
package com.lorraro.providence.epoxy.view.message.history;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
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

public class ChatGoodsRecvItemView_ extends ChatGoodsRecvItemView implements GeneratedModel<ChatGoodsRecvItemView.Holder>, ChatGoodsRecvItemViewBuilder {
  /**
   * These are optional callbacks set through the builder. Each may be null, and then its event is
   * simply not forwarded. reset clears all four.
   */
  private OnModelBoundListener<ChatGoodsRecvItemView_, ChatGoodsRecvItemView.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ChatGoodsRecvItemView_, ChatGoodsRecvItemView.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ChatGoodsRecvItemView_, ChatGoodsRecvItemView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ChatGoodsRecvItemView_, ChatGoodsRecvItemView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * super.addTo adds the model first. addWithDebugValidation then records the model's hash with
   * the controller, which later validation calls compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before the holder is bound. If the hash differs from the one recorded at add time,
   * validation reports that the model changed after being added.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      ChatGoodsRecvItemView.Holder dataBindingHolder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener sees the holder after binding. The validation runs after the listener, so a
   * listener that changes this model is caught as well.
   */
  @Override
  public void handlePostBind(final ChatGoodsRecvItemView.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * As in every setter here, onMutation runs before the write, so Epoxy's validation can reject a
   * change made after the model was added. The listener is then stored and this is returned for
   * chaining.
   */
  @Override
  public ChatGoodsRecvItemView_ onBind(
      OnModelBoundListener<ChatGoodsRecvItemView_, ChatGoodsRecvItemView.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The base unbind runs before the listener, so the listener sees the holder after the row's own
   * unbind handling.
   */
  @Override
  public void unbind(ChatGoodsRecvItemView.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ChatGoodsRecvItemView_ onUnbind(
      OnModelUnboundListener<ChatGoodsRecvItemView_, ChatGoodsRecvItemView.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Unlike unbind, here the listener runs before the base handling. The same order holds for
   * onVisibilityChanged below.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, ChatGoodsRecvItemView.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ChatGoodsRecvItemView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChatGoodsRecvItemView_, ChatGoodsRecvItemView.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ChatGoodsRecvItemView.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ChatGoodsRecvItemView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ChatGoodsRecvItemView_, ChatGoodsRecvItemView.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Writes the inherited field directly, and the getter below reads that same field.
   */
  @Override
  public ChatGoodsRecvItemView_ chatHistoryBean(ChatHistoryBean chatHistoryBean) {
    onMutation();
    this.chatHistoryBean = chatHistoryBean;
    return this;
  }

  public ChatHistoryBean chatHistoryBean() {
    return this.chatHistoryBean;
  }

  /**
   * The click callback is stored through the base class setter, not in a field of this class, and
   * is read back with getOnClickListener.
   */
  @Override
  public ChatGoodsRecvItemView_ onClickListener(
      Function2<? super Integer, ? super String, Unit> onClickListener) {
    onMutation();
    super.setOnClickListener(onClickListener);
    return this;
  }

  public Function2<? super Integer, ? super String, Unit> onClickListener() {
    return super.getOnClickListener();
  }

  /**
   * The id, layout, span and show/hide overrides only delegate to EpoxyModel. They return this
   * typed as ChatGoodsRecvItemView_, so a chain keeps access to this row's own setters.
   */
  @Override
  public ChatGoodsRecvItemView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ChatGoodsRecvItemView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChatGoodsRecvItemView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ChatGoodsRecvItemView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChatGoodsRecvItemView_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public ChatGoodsRecvItemView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ChatGoodsRecvItemView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ChatGoodsRecvItemView_ spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ChatGoodsRecvItemView_ show() {
    super.show();
    return this;
  }

  @Override
  public ChatGoodsRecvItemView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChatGoodsRecvItemView_ hide() {
    super.hide();
    return this;
  }

  /**
   * Creates a fresh Holder for each new view holder. The parent is not used.
   */
  @Override
  protected ChatGoodsRecvItemView.Holder createNewHolder(ViewParent parent) {
    return new ChatGoodsRecvItemView.Holder();
  }

  /**
   * Used only when layout() has not set another layout.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.ease_rece_goods_message;
  }

  /**
   * Clears the four listeners, the bean and the click callback, then lets super.reset reset the
   * base model's state.
   */
  @Override
  public ChatGoodsRecvItemView_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.chatHistoryBean = null;
    super.setOnClickListener(null);
    super.reset();
    return this;
  }

  /**
   * Each listener counts only by whether it is set, so two builds that pass new listener instances
   * still compare equal. The bean and the click callback are compared with equals, so a different
   * callback instance does make the models differ.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ChatGoodsRecvItemView_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ChatGoodsRecvItemView_ that = (ChatGoodsRecvItemView_) o;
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
    if (chatHistoryBean != null ? !chatHistoryBean.equals(that.chatHistoryBean) : that.chatHistoryBean != null) {
      return false;
    }
    if (getOnClickListener() != null ? !getOnClickListener().equals(that.getOnClickListener()) : that.getOnClickListener() != null) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals: each listener adds 1 or 0, and the bean and click callback add their own hash,
   * each step multiplying by 31. With super.hashCode() 0, only the bound listener set, and the
   * bean and callback null, the steps give 1, 31, 961, 29791, 923521 and 28629151.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (chatHistoryBean != null ? chatHistoryBean.hashCode() : 0);
    result = 31 * result + (getOnClickListener() != null ? getOnClickListener().hashCode() : 0);
    return result;
  }

  /**
   * Only the bean is printed here, and the base model's fields follow from super.toString().
   */
  @Override
  public String toString() {
    return "ChatGoodsRecvItemView_{"
        + "chatHistoryBean=" + chatHistoryBean
        + "}"
        + super.toString();
  }
}
