/*
 * Wraps SwipeQuestionItemView as an Epoxy model that holds a ReviewItemBean, two ReviewItemBean
 * callbacks (block and deleteBlock), and optional bind, unbind and visibility listeners. Each
 * fluent setter calls onMutation before it writes a field and returns this, so calls can be
 * chained while Epoxy watches for changes made after the model was added. addTo records the
 * model's state, and the pre-bind and post-bind hooks compare the current hashCode against that
 * record. For that reason equals and hashCode must cover every field a setter writes. reset clears
 * all of these fields before handing off to the parent's reset.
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

public class SwipeQuestionItemView_ extends SwipeQuestionItemView
    implements GeneratedModel<SwipeQuestionItemView.MyHolder>, SwipeQuestionItemViewBuilder {
  /**
   * Set through onBind and called from handlePostBind once the view is bound. Only whether it is
   * set counts in equals and hashCode, not which listener it is.
   */
  private OnModelBoundListener<SwipeQuestionItemView_, MyHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SwipeQuestionItemView_, MyHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SwipeQuestionItemView_, MyHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SwipeQuestionItemView_, MyHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the parent's addTo, so the state recorded here matches the model as it was added.
    // Both validate calls below compare against this record.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyViewHolder, MyHolder holder, final int position) {
    // Lets Epoxy throw when a setter changed the model between addTo and this bind, because
    // hashCode would then differ from the recorded value.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(MyHolder holder, int position) {
    // The listener runs before the second validation, so a listener that mutates the model is
    // caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SwipeQuestionItemView_ onBind(
      OnModelBoundListener<SwipeQuestionItemView_, MyHolder> listener) {
    // Called before the field write, so a change to a model already added to a controller is
    // flagged at the setter rather than later at bind.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MyHolder holder) {
    // The parent's unbind runs first, so the listener gets the holder after the view's own unbind
    // work.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public SwipeQuestionItemView_ onUnbind(
      OnModelUnboundListener<SwipeQuestionItemView_, MyHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MyHolder holder) {
    // Unlike unbind, here the listener is told before the parent handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public SwipeQuestionItemView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SwipeQuestionItemView_, MyHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleTop, int visibleBottom, MyHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, holder);
  }

  @Override
  public SwipeQuestionItemView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SwipeQuestionItemView_, MyHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SwipeQuestionItemView_ bean(ReviewItemBean bean) {
    onMutation();
    this.bean = bean;
    return this;
  }

  /**
   * Plain getter with no onMutation call, so reading a field never counts as a change.
   */
  public ReviewItemBean bean() {
    return bean;
  }

  @Override
  public SwipeQuestionItemView_ block(Function1<? super ReviewItemBean, Unit> block) {
    onMutation();
    this.block = block;
    return this;
  }

  public Function1<? super ReviewItemBean, Unit> block() {
    return block;
  }

  @Override
  public SwipeQuestionItemView_ deleteBlock(Function1<? super ReviewItemBean, Unit> deleteBlock) {
    onMutation();
    this.deleteBlock = deleteBlock;
    return this;
  }

  public Function1<? super ReviewItemBean, Unit> deleteBlock() {
    return deleteBlock;
  }

  @Override
  public SwipeQuestionItemView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SwipeQuestionItemView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SwipeQuestionItemView_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SwipeQuestionItemView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SwipeQuestionItemView_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SwipeQuestionItemView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SwipeQuestionItemView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SwipeQuestionItemView_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SwipeQuestionItemView_ show() {
    super.show();
    return this;
  }

  @Override
  public SwipeQuestionItemView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SwipeQuestionItemView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected MyHolder createNewHolder(ViewParent parent) {
    // A fresh holder for each new view; Epoxy fills it from the layout that getDefaultLayout
    // returns.
    return new SwipeQuestionItemView.MyHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used only when layout() has not set another resource.
    return com.selvavik.app.R.layout.item_swipe_menu_question;
  }

  @Override
  public SwipeQuestionItemView_ reset() {
    // Every field this class adds goes back to null before super.reset, so a reused model carries
    // no listener or callback from its earlier use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    bean = null;
    block = null;
    deleteBlock = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SwipeQuestionItemView_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SwipeQuestionItemView_ that = (SwipeQuestionItemView_) o;
    // Listeners compare only by whether they are set, so two models holding different non-null
    // bound listeners are still equal.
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
    // The bean is the only field here compared by value, through ReviewItemBean.equals; two null
    // beans count as equal.
    if (bean != null ? !bean.equals(that.bean) : that.bean != null) {
      return false;
    }
    // block and deleteBlock also compare by presence only. Replacing one non-null lambda with
    // another leaves both equals and hashCode unchanged, so Epoxy sees no change in the model.
    if ((block == null) != (that.block == null)) {
      return false;
    }
    if ((deleteBlock == null) != (that.deleteBlock == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step is 31 * result plus a term. For example, with a parent hash of 7 and a bound
    // listener set, result becomes 31 * 7 + 1 = 218 before the next line.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // A null bean adds 0, which agrees with equals treating two null beans as equal.
    result = 31 * result + (bean != null ? bean.hashCode() : 0);
    result = 31 * result + (block != null ? 1 : 0);
    result = 31 * result + (deleteBlock != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the bean, followed by the parent's own string.
    return "SwipeQuestionItemView_{" +
        "bean=" + bean +
        "}" + super.toString();
  }
}
