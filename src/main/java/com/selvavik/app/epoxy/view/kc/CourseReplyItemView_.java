/*
 * Epoxy model for a course reply row. It holds a nullable CourseReplyItemBean and a nullable
 * callback that takes that bean, and it adds optional bound, unbound and visibility listeners on
 * top of CourseReplyItemView. Each fluent setter returns this, so chained calls keep the concrete
 * type. Epoxy drives the lifecycle: addTo registers the model with debug validation, and
 * handlePreBind and handlePostBind check that the state has not changed since then. Equals and
 * hashCode decide whether a rebuilt model counts as changed when the controller diffs.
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
import com.selvavik.app.entity.CourseReplyItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CourseReplyItemView_ extends CourseReplyItemView implements GeneratedModel<CourseReplyItemView.Holder>, CourseReplyItemViewBuilder {
  /**
   * Optional hook run after each bind; null means no callback. Only its presence, not its
   * identity, takes part in equals and hashCode.
   */
  private OnModelBoundListener<CourseReplyItemView_, CourseReplyItemView.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CourseReplyItemView_, CourseReplyItemView.Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Receives Epoxy visibility state codes before the superclass handler sees them; reset() clears
   * it.
   */
  private OnModelVisibilityStateChangedListener<CourseReplyItemView_, CourseReplyItemView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Receives the visible percentages and pixel sizes of the row, ahead of the superclass override.
   */
  private OnModelVisibilityChangedListener<CourseReplyItemView_, CourseReplyItemView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass registration must come first. addWithDebugValidation then records the model's
    // current hashCode, so later checks can detect a mutation.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CourseReplyItemView.Holder object,
      final int position) {
    // Runs before the view is bound. If a setter changed bean or block after addTo, hashCode
    // differs from the recorded value and the library throws with this message and the adapter
    // position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CourseReplyItemView.Holder object, int position) {
    // The listener runs before the second check, so a listener that modifies the model during bind
    // is caught by validation.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CourseReplyItemView_ onBind(
      OnModelBoundListener<CourseReplyItemView_, CourseReplyItemView.Holder> listener) {
    // onMutation() comes before the assignment, so a change to a model already added to a
    // controller is rejected before any field is touched.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(final CourseReplyItemView.Holder object) {
    // The superclass unbind runs first, so the listener sees the holder after the view's own
    // cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CourseReplyItemView_ onUnbind(
      OnModelUnboundListener<CourseReplyItemView_, CourseReplyItemView.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState,
      final CourseReplyItemView.Holder object) {
    // The listener is notified first, then the superclass handler gets the same state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CourseReplyItemView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CourseReplyItemView_, CourseReplyItemView.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
      final int visibleHeight, final int visibleWidth, final CourseReplyItemView.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CourseReplyItemView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CourseReplyItemView_, CourseReplyItemView.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CourseReplyItemView_ bean(
      @org.jetbrains.annotations.Nullable CourseReplyItemBean bean) {
    // Null is allowed; equals then matches only another model whose bean is also null.
    onMutation();
    this.bean = bean;
    return this;
  }

  @org.jetbrains.annotations.Nullable
  public CourseReplyItemBean bean() {
    // Returns the stored reference as is.
    return bean;
  }

  @Override
  public CourseReplyItemView_ block(
      @org.jetbrains.annotations.Nullable Function1< ? super CourseReplyItemBean, Unit> block) {
    onMutation();
    // Stored as given. Because equals only checks whether block is null, replacing one callback
    // with another does not make the model differ in a diff.
    this.block = block;
    return this;
  }

  @org.jetbrains.annotations.Nullable
  public Function1< ? super CourseReplyItemBean, Unit> block() {
    return block;
  }

  @Override
  public CourseReplyItemView_ id(long id) {
    // Each id overload forwards to EpoxyModel and re-declares the return type, so chains like
    // id(...).bean(...) compile against this class.
    super.id(id);
    return this;
  }

  @Override
  public CourseReplyItemView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CourseReplyItemView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CourseReplyItemView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CourseReplyItemView_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CourseReplyItemView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CourseReplyItemView_ layout(int layoutRes) {
    // Overrides the resource from getDefaultLayout() for this model only.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CourseReplyItemView_ spanSizeOverride(
      @org.jetbrains.annotations.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CourseReplyItemView_ show() {
    super.show();
    return this;
  }

  @Override
  public CourseReplyItemView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CourseReplyItemView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CourseReplyItemView.Holder createNewHolder(ViewParent parent) {
    // The parent is not used; every new view gets its own empty Holder.
    return new CourseReplyItemView.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout inflated when layout(int) was not called.
    return com.selvavik.app.R.layout.layout_item_course_reply;
  }

  @Override
  public CourseReplyItemView_ reset() {
    // Clears every field this class adds so the model can be reused as if new, then lets the
    // superclass clear its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.bean = null;
    this.block = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // The instanceof check keeps other model types unequal even if their inherited fields match.
    if (!(o instanceof CourseReplyItemView_)) return false;
    if (!super.equals(o)) return false;
    CourseReplyItemView_ that = (CourseReplyItemView_) o;
    // Listeners are compared only by whether they are set. A model with a bound listener differs
    // from one without, but two models with different non-null listeners are equal here.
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
    // bean is the one field compared by value: two nulls are equal, while null versus non-null is
    // not.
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
    // Mirrors equals: each listener and block contribute 1 when set and 0 when not, and bean
    // contributes its own hashCode. Example: with super.hashCode() = 0, no listeners, bean null
    // and block set, result stays 0 through the first five steps and ends at 31*0+1 = 1.
    int result = super.hashCode();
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
    // Only bean is printed; listeners and block are left out, and the superclass string follows
    // the closing brace.
    return "CourseReplyItemView_{" +
        "bean=" + bean +
        "}" + super.toString();
  }
}
