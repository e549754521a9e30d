/*
 * Holds a nullable DoubleReviewBean and three nullable callbacks for CourseReviewItemView. Two of
 * the callbacks take just the bean, and blockAnswer takes the bean plus two Integer values. Four
 * optional listeners let a caller observe bind, unbind and visibility events. Epoxy calls addTo
 * when the controller builds, handlePreBind and handlePostBind around each bind, and unbind when
 * the view is released. The hashCode recorded at addTo is checked again around binding. Diffing
 * relies on equals and hashCode, which compare bean by value and every callback only by presence.
 */
package com.selvavik.app.epoxy.view.kc;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.DoubleReviewBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Epoxy model for a course review row, inflated from layout_item_double_review. It follows the same
 * mutation rule as the reply model: each setter calls onMutation() first so that changes made
 * after adding the model are detected.
 */
public class CourseReviewItemView_ extends CourseReviewItemView implements GeneratedModel<CourseReviewItemView.Holder>, CourseReviewItemViewBuilder {
  /**
   * Called with this model, its holder and the adapter position after every bind; it stays null
   * unless onBind is used.
   */
  private OnModelBoundListener<CourseReviewItemView_, CourseReviewItemView.Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called after the superclass unbind, with this model and its holder.
   */
  private OnModelUnboundListener<CourseReviewItemView_, CourseReviewItemView.Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Forwards visibility state codes from Epoxy's visibility tracking to the caller.
   */
  private OnModelVisibilityStateChangedListener<CourseReviewItemView_, CourseReviewItemView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Forwards visible percentage and pixel size updates for this row.
   */
  private OnModelVisibilityChangedListener<CourseReviewItemView_, CourseReviewItemView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // Order matters: the model must be added before addWithDebugValidation records its hashCode. A
    // later setter that changes hashCode then fails validation.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CourseReviewItemView.Holder object,
      final int position) {
    // Throws with this message if any field that feeds hashCode changed between addTo and this
    // bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CourseReviewItemView.Holder object, int position) {
    // The bound listener runs inside the validated window, so a change it makes to the model is
    // reported by the check below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CourseReviewItemView_ onBind(
      OnModelBoundListener<CourseReviewItemView_, CourseReviewItemView.Holder> listener) {
    // onMutation() runs before the store, so a model that was already added is rejected before any
    // field changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(final CourseReviewItemView.Holder object) {
    // Superclass cleanup runs first, then the listener, which still gets the same holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CourseReviewItemView_ onUnbind(
      OnModelUnboundListener<CourseReviewItemView_, CourseReviewItemView.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState,
      final CourseReviewItemView.Holder object) {
    // The listener is told first; the superclass handler runs afterwards with the same arguments.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CourseReviewItemView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CourseReviewItemView_, CourseReviewItemView.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
      final int visibleHeight, final int visibleWidth, final CourseReviewItemView.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Arguments are reordered to fit the listener's signature: model, holder, the two
      // percentages, then the two pixel sizes.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CourseReviewItemView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CourseReviewItemView_, CourseReviewItemView.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CourseReviewItemView_ bean(@org.jetbrains.annotations.Nullable DoubleReviewBean bean) {
    // A null bean is accepted; equals and hashCode treat it as matching only another null bean.
    onMutation();
    this.bean = bean;
    return this;
  }

  @org.jetbrains.annotations.Nullable
  public DoubleReviewBean bean() {
    return bean;
  }

  @Override
  public CourseReviewItemView_ block(
      @org.jetbrains.annotations.Nullable Function1< ? super DoubleReviewBean, Unit> block) {
    onMutation();
    // Replacing a non-null block with another non-null block keeps equals and hashCode the same,
    // so a diff will not see the change.
    this.block = block;
    return this;
  }

  @org.jetbrains.annotations.Nullable
  public Function1< ? super DoubleReviewBean, Unit> block() {
    return block;
  }

  @Override
  public CourseReviewItemView_ blockAnswer(
      @org.jetbrains.annotations.Nullable Function3< ? super DoubleReviewBean,? super Integer,? super Integer, Unit> blockAnswer) {
    onMutation();
    // The callback is only stored here; this class never invokes it, and its presence is all that
    // equals and hashCode see.
    this.blockAnswer = blockAnswer;
    return this;
  }

  @org.jetbrains.annotations.Nullable
  public Function3< ? super DoubleReviewBean,? super Integer,? super Integer, Unit> blockAnswer() {
    return blockAnswer;
  }

  @Override
  public CourseReviewItemView_ blockAnalysis(
      @org.jetbrains.annotations.Nullable Function1< ? super DoubleReviewBean, Unit> blockAnalysis) {
    // The same presence-only comparison as block and blockAnswer applies to this callback.
    onMutation();
    this.blockAnalysis = blockAnalysis;
    return this;
  }

  @org.jetbrains.annotations.Nullable
  public Function1< ? super DoubleReviewBean, Unit> blockAnalysis() {
    return blockAnalysis;
  }

  @Override
  public CourseReviewItemView_ id(long id) {
    // The id overloads delegate to EpoxyModel and narrow the return type to this class, so the
    // fluent chain can continue with bean or callback setters.
    super.id(id);
    return this;
  }

  @Override
  public CourseReviewItemView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CourseReviewItemView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CourseReviewItemView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CourseReviewItemView_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CourseReviewItemView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CourseReviewItemView_ layout(int layoutRes) {
    // Replaces the layout_item_double_review default for this model only.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CourseReviewItemView_ spanSizeOverride(
      @org.jetbrains.annotations.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // A null callback is accepted and passed to the superclass unchanged.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CourseReviewItemView_ show() {
    // show and hide change visibility through the superclass and return this for chaining.
    super.show();
    return this;
  }

  @Override
  public CourseReviewItemView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CourseReviewItemView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CourseReviewItemView.Holder createNewHolder(ViewParent parent) {
    // A new Holder is made for each created view; the parent argument is ignored.
    return new CourseReviewItemView.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Fallback layout used when layout(int) was not called.
    return com.selvavik.app.R.layout.layout_item_double_review;
  }

  @Override
  public CourseReviewItemView_ reset() {
    // Every listener and callback is dropped, not just the bean, so a reused model cannot keep
    // firing old callbacks. super.reset() then clears the inherited state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.bean = null;
    this.block = null;
    this.blockAnswer = null;
    this.blockAnalysis = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CourseReviewItemView_)) return false;
    // Inherited fields are checked before this class's own fields.
    if (!super.equals(o)) return false;
    CourseReviewItemView_ that = (CourseReviewItemView_) o;
    // Each listener and callback below counts only as present or absent.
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
    // bean is compared with its own equals, so two distinct but equal beans make equal models.
    if (bean != null ? !bean.equals(that.bean) : that.bean != null) {
      return false;
    }
    if ((block == null) != (that.block == null)) {
      return false;
    }
    if ((blockAnswer == null) != (that.blockAnswer == null)) {
      return false;
    }
    if ((blockAnalysis == null) != (that.blockAnalysis == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Built in the same field order as equals. Example: with super.hashCode() = 2, only the bound
    // listener set, bean null and no callbacks, the first step gives 2*31+1 = 63. That value is
    // then multiplied by 31 eight more times; int overflow simply wraps.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (bean != null ? bean.hashCode() : 0);
    result = 31 * result + (block != null ? 1 : 0);
    result = 31 * result + (blockAnswer != null ? 1 : 0);
    result = 31 * result + (blockAnalysis != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only bean is printed; the three callbacks and four listeners are omitted.
    return "CourseReviewItemView_{" +
        "bean=" + bean +
        "}" + super.toString();
  }
}
