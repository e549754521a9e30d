/*
 * Model for a question comment row in an Epoxy list: it adds four optional lifecycle listeners,
 * the bean and block values, and chainable setters to QuestionCommentView. Each setter calls
 * onMutation before writing, so Epoxy's debug validation can report edits made after the model has
 * gone into a controller. addTo records the model's hashCode, and the pre-bind and post-bind hooks
 * compare the current hashCode against it. equals and hashCode together decide whether Epoxy
 * treats two models as the same content, so a new field has to be added to both.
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
import com.selvavik.app.entity.QuestionCommentItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class QuestionCommentView_ extends QuestionCommentView implements GeneratedModel<QuestionCommentView.Holder>, QuestionCommentViewBuilder {
  private OnModelBoundListener<QuestionCommentView_, QuestionCommentView.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<QuestionCommentView_, QuestionCommentView.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<QuestionCommentView_, QuestionCommentView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<QuestionCommentView_, QuestionCommentView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public QuestionCommentView_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final QuestionCommentView.Holder dataBindingHolder, final int position) {
    // Runs before the view is bound. If the hashCode no longer matches the value recorded at
    // addTo, Epoxy reports this message, which catches edits made between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final QuestionCommentView.Holder object, int position) {
    // The bound listener runs before the second check, so a listener that changes this model
    // during the bind is also caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public QuestionCommentView_ onBind(
      OnModelBoundListener<QuestionCommentView_, QuestionCommentView.Holder> onModelBoundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void unbind(QuestionCommentView.Holder dataBindingHolder) {
    // The superclass finishes its unbind before the listener is notified.
    super.unbind(dataBindingHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
    }
  }

  public QuestionCommentView_ onUnbind(
      OnModelUnboundListener<QuestionCommentView_, QuestionCommentView.Holder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final QuestionCommentView.Holder dataBindingHolder) {
    // The listener hears of the new state before the superclass handles it, and visibilityState is
    // passed on unchanged.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  public QuestionCommentView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<QuestionCommentView_, QuestionCommentView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final QuestionCommentView.Holder dataBindingHolder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  public QuestionCommentView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<QuestionCommentView_, QuestionCommentView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  /**
   * bean feeds equals and hashCode, so setting it counts as a mutation and belongs before the
   * model is added to a controller.
   */
  public QuestionCommentView_ bean(QuestionCommentItemBean bean) {
    onMutation();
    this.bean = bean;
    return this;
  }

  public QuestionCommentItemBean bean() {
    return bean;
  }

  /**
   * equals and hashCode look only at whether block is null. Swapping one non-null function for
   * another therefore does not make Epoxy see a change.
   */
  public QuestionCommentView_ block(
      Function1<? super QuestionCommentItemBean, Unit> block) {
    onMutation();
    this.block = block;
    return this;
  }

  public Function1<? super QuestionCommentItemBean, Unit> block() {
    return block;
  }

  /**
   * Each id overload defers to the superclass and returns this as QuestionCommentView_, so chained
   * calls keep the concrete type.
   */
  @Override
  public QuestionCommentView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public QuestionCommentView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public QuestionCommentView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public QuestionCommentView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public QuestionCommentView_ id(CharSequence key, CharSequence... others) {
    super.id(key, others);
    return this;
  }

  @Override
  public QuestionCommentView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public QuestionCommentView_ layout(int res) {
    super.layout(res);
    return this;
  }

  @Override
  public QuestionCommentView_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public QuestionCommentView_ show() {
    super.show();
    return this;
  }

  @Override
  public QuestionCommentView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public QuestionCommentView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected QuestionCommentView.Holder createNewHolder(ViewParent parent) {
    // The holder is built without using the parent view.
    return new QuestionCommentView.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used unless layout(int) has set another resource.
    return com.selvavik.app.R.layout.item_question_layout;
  }

  @Override
  public QuestionCommentView_ reset() {
    // Clears every field this class and its setters write, then lets the superclass reset its own
    // state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    bean = null;
    block = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The check uses instanceof rather than the exact class, so a subclass instance can still be
    // equal if the later checks pass.
    if (!(o instanceof QuestionCommentView_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    QuestionCommentView_ that = (QuestionCommentView_) o;
    // Listeners are compared only by whether they are set. Models that differ only in which
    // listener instance they hold count as equal, and Epoxy does not treat that alone as a change.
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
    // bean is the only field compared by value. Two null beans match; a null bean and a non-null
    // bean do not.
    if (bean != null ? !bean.equals(that.bean) : that.bean != null) {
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
    // Each set listener adds 1 and each unset one adds 0, which keeps hashCode consistent with the
    // null-only equality. For example, with a super hash of 7 and only the bound listener set, the
    // four steps give 218, 6758, 209498 and 6494438.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // bean contributes its own hashCode, matching the equals call used for it above.
    result = 31 * result + (bean != null ? bean.hashCode() : 0);
    result = 31 * result + (block != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only bean is printed; the listeners and block are left out.
    return "QuestionCommentView_{"
        + "bean=" + bean
        + "}"
        + super.toString();
  }
}
