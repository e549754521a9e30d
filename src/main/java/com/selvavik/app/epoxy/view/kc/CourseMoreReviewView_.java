/*
 * Epoxy list model for one course review item, built on CourseMoreReviewView with chainable
 * setters for a DoubleReviewBean, two callback functions and four lifecycle listeners. Each setter
 * calls onMutation before writing its field, and the bind hooks check that the model's state still
 * matches what it was when added to a controller. equals and hashCode compare the bean by value
 * but callbacks and listeners only by whether they are set, so that comparison decides when Epoxy
 * sees the item as changed. reset clears every field before handing off to the base model.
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
import com.selvavik.app.R;
import com.selvavik.app.entity.DoubleReviewBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Generated model for {@link CourseMoreReviewView}. Add this model to a controller by calling
 * {@link #addTo(EpoxyController)} in your controller's buildModels method. You can use {@link
 * CourseMoreReviewViewBuilder#spanSizeOverride} if you need to control the span size of the model.
 *
 */
public class CourseMoreReviewView_ extends CourseMoreReviewView
    implements GeneratedModel<CourseMoreReviewView.Holder>, CourseMoreReviewViewBuilder {
  /**
   * Optional listener run after each bind; null means no callback, and the same holds for the
   * three listener fields below.
   */
  private OnModelBoundListener<CourseMoreReviewView_, CourseMoreReviewView.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CourseMoreReviewView_, CourseMoreReviewView.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CourseMoreReviewView_, CourseMoreReviewView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CourseMoreReviewView_, CourseMoreReviewView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public CourseMoreReviewView_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base class adds the model first; addWithDebugValidation then records its state so the
    // later validateStateHasNotChangedSinceAdded calls have something to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final CourseMoreReviewView.Holder object, final int position) {
    // Catches edits made between adding the model in buildModels and binding it to a view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CourseMoreReviewView.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the second state check, so a bound listener that calls a setter
      // on this model trips the "during the bind call" failure.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CourseMoreReviewView_ onBind(
      OnModelBoundListener<CourseMoreReviewView_, CourseMoreReviewView.Holder> listener) {
    // onMutation runs before the field is written so Epoxy can reject changes to a model already
    // added to a controller; every setter below follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CourseMoreReviewView.Holder object) {
    // Base unbind runs before the listener, the reverse of the two visibility hooks, which notify
    // their listener first and then the base class.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CourseMoreReviewView_ onUnbind(
      OnModelUnboundListener<CourseMoreReviewView_, CourseMoreReviewView.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final CourseMoreReviewView.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CourseMoreReviewView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CourseMoreReviewView_, CourseMoreReviewView.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final CourseMoreReviewView.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CourseMoreReviewView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CourseMoreReviewView_, CourseMoreReviewView.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CourseMoreReviewView_ bean(DoubleReviewBean bean) {
    onMutation();
    // bean is declared in CourseMoreReviewView and read there during binding; this setter only
    // stores it.
    this.bean = bean;
    return this;
  }

  public DoubleReviewBean bean() {
    return this.bean;
  }

  @Override
  public CourseMoreReviewView_ blockAnswer(
      Function3<? super DoubleReviewBean, ? super Integer, ? super Integer, Unit> blockAnswer) {
    onMutation();
    // The callback takes the bean and two Integer arguments.
    this.blockAnswer = blockAnswer;
    return this;
  }

  public Function3<? super DoubleReviewBean, ? super Integer, ? super Integer, Unit> blockAnswer() {
    return this.blockAnswer;
  }

  @Override
  public CourseMoreReviewView_ blockAnalysis(
      Function1<? super DoubleReviewBean, Unit> blockAnalysis) {
    onMutation();
    this.blockAnalysis = blockAnalysis;
    return this;
  }

  public Function1<? super DoubleReviewBean, Unit> blockAnalysis() {
    return this.blockAnalysis;
  }

  @Override
  public CourseMoreReviewView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CourseMoreReviewView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CourseMoreReviewView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CourseMoreReviewView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CourseMoreReviewView_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CourseMoreReviewView_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  @Override
  public CourseMoreReviewView_ layout(int arg) {
    super.layout(arg);
    return this;
  }

  @Override
  public CourseMoreReviewView_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback arg) {
    super.spanSizeOverride(arg);
    return this;
  }

  @Override
  public CourseMoreReviewView_ show() {
    super.show();
    return this;
  }

  @Override
  public CourseMoreReviewView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CourseMoreReviewView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CourseMoreReviewView.Holder createNewHolder(ViewParent parent) {
    // Each new view holder starts empty; Epoxy binds the holder's views to the layout it inflates.
    return new CourseMoreReviewView.Holder();
  }

  @Override
  public CourseMoreReviewView_ reset() {
    // Clears every listener and value so a reused model starts unset; super.reset then clears the
    // base fields such as id and layout.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    bean = null;
    blockAnswer = null;
    blockAnalysis = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CourseMoreReviewView_)) return false;
    // super.equals compares the base model fields, such as id, layout and visibility, before the
    // fields of this class are checked.
    if (!super.equals(o)) return false;
    CourseMoreReviewView_ that = (CourseMoreReviewView_) o;
    // Listeners count only by presence: two models whose listeners are different non-null objects
    // still compare equal here.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // The bean is the only field compared by value, so a changed bean that is not equal to the old
    // one makes Epoxy treat the item as changed.
    if (bean != null ? !bean.equals(that.bean) : that.bean != null) return false;
    // For example, two models with the same bean and different non-null blockAnswer functions are
    // equal, so replacing only the function does not by itself mark the item changed.
    if ((blockAnswer == null) != (that.blockAnswer == null)) return false;
    if ((blockAnalysis == null) != (that.blockAnalysis == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener or callback adds 1 when set and 0 when null, matching the presence-only
    // comparison in equals so that equal models hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // A null bean contributes 0, the same case that equals treats as matching only another null
    // bean.
    result = 31 * result + (bean != null ? bean.hashCode() : 0);
    result = 31 * result + (blockAnswer != null ? 1 : 0);
    result = 31 * result + (blockAnalysis != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the bean is printed here; the base model's own text is appended after the closing
    // brace.
    return "CourseMoreReviewView_{"
        + "bean=" + bean
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when layout(int) was never called; a value set through layout(int) takes its
    // place.
    return R.layout.item_more_course_review_item;
  }
}
