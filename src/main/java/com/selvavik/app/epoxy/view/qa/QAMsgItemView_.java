/*
 * Wraps the message-item row model so it can be added to an Epoxy controller, carrying a
 * MessageInfo, a CollectItemBean, a function that takes a CollectItemBean, and optional bound,
 * unbound and visibility listeners. Each setter calls onMutation before storing its value and
 * returns this for chaining. addTo records the model's hash, and binding checks that hash again
 * before and after the bind, so no field may change once the model is handed to the controller.
 * equals and hashCode feed Epoxy's diff, which uses them to decide when a row must be rebound.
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
import com.selvavik.app.entity.CollectItemBean;
import com.selvavik.app.entity.MessageInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class QAMsgItemView_ extends QAMsgItemView implements GeneratedModel<QAMsgItemView.Holder>, QAMsgItemViewBuilder {
  /**
   * Optional listener slots, null when not set; they are filled only through the matching builder
   * methods and cleared by reset.
   */
  private OnModelBoundListener<QAMsgItemView_, QAMsgItemView.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<QAMsgItemView_, QAMsgItemView.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<QAMsgItemView_, QAMsgItemView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<QAMsgItemView_, QAMsgItemView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the parent's addTo and captures the hash that both bind-time checks compare
    // against, so from here on the model counts as frozen.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final QAMsgItemView.Holder viewHolder,
      final int position) {
    // Throws if hashCode no longer matches the value captured in addTo, meaning a setter ran
    // between adding the model and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final QAMsgItemView.Holder holder, final int position) {
    // The bound listener runs before the post-bind check, so a listener that changes this model's
    // fields makes that check throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public QAMsgItemView_ onBind(
      OnModelBoundListener<QAMsgItemView_, QAMsgItemView.Holder> onModelBoundListener) {
    // onMutation runs before the assignment so Epoxy can refuse the change while the model is
    // already added; every setter below follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(QAMsgItemView.Holder holder) {
    // The parent unbinds first, so the listener sees the holder only after the parent's cleanup.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public QAMsgItemView_ onUnbind(
      OnModelUnboundListener<QAMsgItemView_, QAMsgItemView.Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, QAMsgItemView.Holder holder) {
    // Here the listener runs before the parent's handling, the reverse of the order in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public QAMsgItemView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<QAMsgItemView_, QAMsgItemView.Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, QAMsgItemView.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public QAMsgItemView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<QAMsgItemView_, QAMsgItemView.Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public QAMsgItemView_ bean(MessageInfo bean) {
    // Null is accepted; equals treats two null beans as equal and a null bean as different from
    // any non-null one.
    onMutation();
    this.bean = bean;
    return this;
  }

  public MessageInfo bean() {
    return bean;
  }

  @Override
  public QAMsgItemView_ collectBean(CollectItemBean collectBean) {
    onMutation();
    this.collectBean = collectBean;
    return this;
  }

  public CollectItemBean collectBean() {
    return collectBean;
  }

  @Override
  public QAMsgItemView_ block(Function1<? super CollectItemBean, Unit> block) {
    // Only whether block is null reaches equals and hashCode, so swapping one non-null function
    // for another leaves the model equal for diffing and does not by itself cause a rebind.
    onMutation();
    this.block = block;
    return this;
  }

  public Function1<? super CollectItemBean, Unit> block() {
    return block;
  }

  @Override
  public QAMsgItemView_ id(long id) {
    // Every id overload delegates to the parent and narrows the return type, so a chain can
    // continue with this class's own setters.
    super.id(id);
    return this;
  }

  @Override
  public QAMsgItemView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public QAMsgItemView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public QAMsgItemView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public QAMsgItemView_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public QAMsgItemView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public QAMsgItemView_ layout(int layoutRes) {
    // A layout set here takes the place of getDefaultLayout's value.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public QAMsgItemView_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public QAMsgItemView_ show() {
    super.show();
    return this;
  }

  @Override
  public QAMsgItemView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public QAMsgItemView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected QAMsgItemView.Holder createNewHolder(ViewParent parent) {
    // The parent view is ignored; each holder starts as a fresh instance.
    return new QAMsgItemView.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used only when no layout was set through layout(int).
    return com.selvavik.app.R.layout.item_msg_view;
  }

  @Override
  public QAMsgItemView_ reset() {
    // Clears every field this class adds and then resets the parent, leaving the model as if newly
    // built.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    bean = null;
    collectBean = null;
    block = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof QAMsgItemView_)) return false;
    // The parent's state is checked first, so two models with equal data but different parent
    // state still differ.
    if (!super.equals(o)) return false;
    QAMsgItemView_ that = (QAMsgItemView_) o;
    // Listeners count as equal when both are set or both are null, so lambdas recreated on each
    // rebuild do not make models unequal; bean and collectBean use their own equals.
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
    if (bean != null ? !bean.equals(that.bean) : that.bean != null) {
      return false;
    }
    if (collectBean != null ? !collectBean.equals(that.collectBean) : that.collectBean != null) {
      return false;
    }
    if ((block == null) != (that.block == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each presence flag adds 0 or 1 and is then multiplied by 31 once per later term, so two
    // models that differ only in the bound listener differ in hash by 31^6 = 887503681, with int
    // arithmetic wrapping on overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (bean != null ? bean.hashCode() : 0);
    result = 31 * result + (collectBean != null ? collectBean.hashCode() : 0);
    result = 31 * result + (block != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners and block are left out; only the two data objects and the parent's text appear.
    return "QAMsgItemView_{"
        + "bean=" + bean
        + ", collectBean=" + collectBean
        + "}"
        + super.toString();
  }
}
