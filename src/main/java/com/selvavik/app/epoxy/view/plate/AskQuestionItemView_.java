/*
 * Epoxy model that carries an AskQuestionItemBean, three bean callbacks and four lifecycle
 * listeners for AskQuestionItemView. Every setter calls onMutation before assigning and returns
 * this, so calls chain and Epoxy can flag changes made after the model was added to a controller.
 * addTo records the model's state, and handlePreBind and handlePostBind then check that it has not
 * changed since. equals and hashCode compare the bean by value but callbacks and listeners only by
 * whether they are set, and Epoxy's diffing relies on that. reset clears every field this class
 * adds, then defers to the parent.
 */
package com.selvavik.app.epoxy.view.plate;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.AskQuestionItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Model for {@link com.selvavik.app.epoxy.view.plate.AskQuestionItemView}.
 */
public class AskQuestionItemView_ extends AskQuestionItemView implements GeneratedModel<AskQuestionItemView.Holder>, AskQuestionItemViewBuilder {
  /**
   * Each listener stays null until its setter is called, and a null listener is skipped when its
   * event fires.
   */
  private OnModelBoundListener<AskQuestionItemView_, AskQuestionItemView.Holder> onModelBoundListener;

  private OnModelUnboundListener<AskQuestionItemView_, AskQuestionItemView.Holder> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<AskQuestionItemView_, AskQuestionItemView.Holder> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<AskQuestionItemView_, AskQuestionItemView.Holder> onModelVisibilityChangedListener;

  /**
   * The parent adds the model first, so addWithDebugValidation can record the model's state as it
   * was when added; later validation calls compare against that.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * This runs before the view is bound and fails with the given message if any setter changed the
   * model after addTo; the position is passed in for that error.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final AskQuestionItemView.Holder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs before the second validation, so a listener that changes the model
   * during bind is caught here with the "during the bind call" message.
   */
  @Override
  public void handlePostBind(final AskQuestionItemView.Holder object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AskQuestionItemView_ onBind(OnModelBoundListener<AskQuestionItemView_, AskQuestionItemView.Holder> listener) {
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  /**
   * The parent unbinds first, so the unbound listener sees the holder after the base view has
   * released it.
   */
  @Override
  public void unbind(AskQuestionItemView.Holder holder) {
    super.unbind(holder);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public AskQuestionItemView_ onUnbind(OnModelUnboundListener<AskQuestionItemView_, AskQuestionItemView.Holder> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  /**
   * The registered listener is notified before the parent's handling, and the visibility state is
   * passed through unchanged.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, AskQuestionItemView.Holder holder) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public AskQuestionItemView_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AskQuestionItemView_, AskQuestionItemView.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  /**
   * Both percentages and pixel sizes go to the listener in the same order they are received,
   * before the parent sees them.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AskQuestionItemView.Holder holder) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public AskQuestionItemView_ onVisibilityChanged(OnModelVisibilityChangedListener<AskQuestionItemView_, AskQuestionItemView.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  /**
   * The bean field lives in AskQuestionItemView; because equals compares beans by value, a new but
   * equal bean leaves the model equal to its earlier copy.
   */
  @Override
  public AskQuestionItemView_ bean(AskQuestionItemBean bean) {
    onMutation();
    this.bean = bean;
    return this;
  }

  public AskQuestionItemBean bean() {
    return this.bean;
  }

  /**
   * The block, editBlock and deleteBlock setters each store one callback that receives the bean,
   * and all three count only by presence in equals.
   */
  @Override
  public AskQuestionItemView_ block(Function1<? super AskQuestionItemBean, Unit> block) {
    onMutation();
    this.block = block;
    return this;
  }

  public Function1<? super AskQuestionItemBean, Unit> block() {
    return this.block;
  }

  @Override
  public AskQuestionItemView_ editBlock(Function1<? super AskQuestionItemBean, Unit> editBlock) {
    onMutation();
    this.editBlock = editBlock;
    return this;
  }

  public Function1<? super AskQuestionItemBean, Unit> editBlock() {
    return this.editBlock;
  }

  @Override
  public AskQuestionItemView_ deleteBlock(Function1<? super AskQuestionItemBean, Unit> deleteBlock) {
    onMutation();
    this.deleteBlock = deleteBlock;
    return this;
  }

  public Function1<? super AskQuestionItemBean, Unit> deleteBlock() {
    return this.deleteBlock;
  }

  /**
   * Each id overload only forwards to EpoxyModel and narrows the return type so chained calls keep
   * this model's setters available.
   */
  @Override
  public AskQuestionItemView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AskQuestionItemView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AskQuestionItemView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AskQuestionItemView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AskQuestionItemView_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public AskQuestionItemView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AskQuestionItemView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AskQuestionItemView_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public AskQuestionItemView_ show() {
    super.show();
    return this;
  }

  @Override
  public AskQuestionItemView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AskQuestionItemView_ hide() {
    super.hide();
    return this;
  }

  /**
   * The parent view is not used; a fresh Holder is created for each new view.
   */
  @Override
  protected AskQuestionItemView.Holder createNewHolder(ViewParent parent) {
    return new AskQuestionItemView.Holder();
  }

  /**
   * This layout applies unless layout() was called with another resource.
   */
  @Override
  protected int getDefaultLayout() {
    return com.selvavik.app.R.layout.item_ask_question;
  }

  /**
   * The fields are cleared before super.reset so that the parent's reset sees a model already
   * emptied of this class's state.
   */
  @Override
  public AskQuestionItemView_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    this.bean = null;
    this.block = null;
    this.editBlock = null;
    this.deleteBlock = null;
    super.reset();
    return this;
  }

  /**
   * For example, two models with equal beans but different non-null block lambdas are equal, while
   * one with a null block and one with any block are not.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AskQuestionItemView_)) return false;
    if (!super.equals(o)) return false;
    AskQuestionItemView_ that = (AskQuestionItemView_) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if (bean != null ? !bean.equals(that.bean) : that.bean != null) {
      return false;
    }
    if ((block == null) != (that.block == null)) {
      return false;
    }
    if ((editBlock == null) != (that.editBlock == null)) {
      return false;
    }
    if ((deleteBlock == null) != (that.deleteBlock == null)) {
      return false;
    }
    return true;
  }

  /**
   * This mirrors equals, so equal models hash alike: each callback or listener adds 1 if set and 0
   * if null, and only the bean adds its own hash.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (bean != null ? bean.hashCode() : 0);
    result = 31 * result + (block != null ? 1 : 0);
    result = 31 * result + (editBlock != null ? 1 : 0);
    result = 31 * result + (deleteBlock != null ? 1 : 0);
    return result;
  }

  /**
   * Only the bean is printed; callbacks and listeners are left out, and the parent's text follows.
   */
  @Override
  public String toString() {
    return "AskQuestionItemView_{"
        + "bean=" + bean
        + "}"
        + super.toString();
  }
}
