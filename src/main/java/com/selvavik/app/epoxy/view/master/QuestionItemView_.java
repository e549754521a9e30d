/*
 * Implements the QuestionItemView list-item model, which carries a ReviewItemBean, a block
 * callback and optional bind, unbind and visibility listeners. Every setter calls onMutation,
 * writes one field and returns this, so a model is built in one chain and then given to an
 * EpoxyController through addTo. handlePreBind and handlePostBind surround each bind with a check
 * that nothing changed since addTo. In equals and hashCode only the bean is compared by value; the
 * block and the listeners count by presence alone.
 */
package com.selvavik.app.epoxy.view.master;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.ReviewItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class QuestionItemView_ extends QuestionItemView implements GeneratedModel<QuestionItemView.MyHolder>, QuestionItemViewBuilder {
  /**
   * Invoked from handlePostBind after the holder is bound; null skips it.
   */
  private OnModelBoundListener<QuestionItemView_, MyHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Invoked after the base unbind has run.
   */
  private OnModelUnboundListener<QuestionItemView_, MyHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<QuestionItemView_, MyHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<QuestionItemView_, MyHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo, so the state it records is the one the model has once it sits in
    // the controller.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, MyHolder dataBindingHolder,
      final int position) {
    // Fails with this message when debug validation is on and the model's hash no longer matches
    // the one recorded at addTo, for example after a bean or block call on a model that was
    // already added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final MyHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // The check comes after the listener, so a listener that mutates the model is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public QuestionItemView_ onBind(
      OnModelBoundListener<QuestionItemView_, MyHolder> listener) {
    // onMutation precedes the write, letting Epoxy refuse the change if a controller already holds
    // the model.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MyHolder holder) {
    super.unbind(holder);
    // The base unbind finishes before the listener is told.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public QuestionItemView_ onUnbind(
      OnModelUnboundListener<QuestionItemView_, MyHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MyHolder holder) {
    // The listener runs first and the base handler second; unbind uses the opposite order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public QuestionItemView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<QuestionItemView_, MyHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MyHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) { onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth); }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public QuestionItemView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<QuestionItemView_, MyHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public QuestionItemView_ bean(ReviewItemBean bean) {
    // A null bean is allowed and equals only another null bean.
    onMutation();
    this.bean = bean;
    return this;
  }

  public ReviewItemBean bean() {
    return bean;
  }

  @Override
  public QuestionItemView_ block(Function1<? super ReviewItemBean, Unit> block) {
    // The callback is stored as given. Replacing one non-null block with another leaves equals
    // unchanged, so that swap alone does not make the row differ.
    onMutation();
    this.block = block;
    return this;
  }

  public Function1<? super ReviewItemBean, Unit> block() {
    return block;
  }

  @Override
  public QuestionItemView_ id(long id) {
    // The id overloads forward to EpoxyModel unchanged and only narrow the return type to
    // QuestionItemView_.
    super.id(id);
    return this;
  }

  @Override
  public QuestionItemView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public QuestionItemView_ id(long id, long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public QuestionItemView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public QuestionItemView_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public QuestionItemView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public QuestionItemView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public QuestionItemView_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public QuestionItemView_ show() {
    super.show();
    return this;
  }

  @Override
  public QuestionItemView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public QuestionItemView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected MyHolder createNewHolder(ViewParent parent) {
    // Returns a new, empty MyHolder; the parent is not consulted.
    return new MyHolder();
  }

  @Override
  public QuestionItemView_ reset() {
    // All four listeners, the bean and the block are cleared before the base reset, so the model
    // returns to an unconfigured state.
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
    if (!(o instanceof QuestionItemView_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    QuestionItemView_ that = (QuestionItemView_) o;
    // Listeners compare by null-ness only. Two models with equal beans and ids are still equal
    // when their onBind lambdas are different instances.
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
    // The block also counts only by presence, so a new lambda created on each list build leaves
    // the model equal to its previous version.
    if ((block == null) != (that.block == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Matches equals field by field: each listener and the block add 1 or 0, and the bean adds its
    // own hashCode, or 0 when it is null.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (bean != null ? bean.hashCode() : 0);
    result = 31 * result + (block != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the bean, followed by the base text; the block and the listeners are left out.
    return "QuestionItemView_{"
        + "bean=" + bean
        + "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used when layout(...) has not been set on the model.
    return com.selvavik.app.R.layout.item_question_master;
  }
}
