/*
 * Makes TagMoreView a complete Epoxy model. It adds fluent setters for list, block, ids and
 * layout, keeps up to four optional lifecycle listeners, and passes bind, unbind and visibility
 * events on to them. Every property setter calls onMutation first, so Epoxy can report changes
 * made after the model was added to a controller. addTo, handlePreBind and handlePostBind use
 * hashCode to check for such changes. That makes equals and hashCode decide both what counts as a
 * change and whether diffing rebinds the view.
 */
package com.selvavik.app.epoxy.view.term;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.TagsItemBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TagMoreView_ extends TagMoreView implements GeneratedModel<TagMoreView.Holder>, TagMoreViewBuilder {
  /**
   * Optional listener called after each bind; null means none. equals and hashCode look only at
   * whether it is set, not at which listener it is.
   */
  private OnModelBoundListener<TagMoreView_, TagMoreView.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TagMoreView_, TagMoreView.Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Optional listener for Epoxy visibility-state events. Like the other three listeners, reset
   * clears it.
   */
  private OnModelVisibilityStateChangedListener<TagMoreView_, TagMoreView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TagMoreView_, TagMoreView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation runs after super.addTo. It lets Epoxy record the model's hashCode at
    // add time, and the validate calls in the bind hooks compare against that value.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, TagMoreView.Holder holder,
      final int position) {
    // Fails when the current hashCode differs from the one recorded at add time, which means a
    // setter ran after the model was given to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(TagMoreView.Holder holder, int position) {
    // The bound listener runs before the post-bind check, so a listener that changes the model is
    // caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TagMoreView_ onBind(
      OnModelBoundListener<TagMoreView_, TagMoreView.Holder> onModelBoundListener) {
    // onMutation runs before the assignment, so a forbidden change is reported before any state is
    // touched.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(TagMoreView.Holder holder) {
    // The base class's own unbind work finishes before the unbound listener is told.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public TagMoreView_ onUnbind(
      OnModelUnboundListener<TagMoreView_, TagMoreView.Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TagMoreView.Holder holder) {
    // The listener is told first, then the base class handles the same visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public TagMoreView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TagMoreView_, TagMoreView.Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TagMoreView.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public TagMoreView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TagMoreView_, TagMoreView.Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public TagMoreView_ list(List<TagsItemBean> list) {
    onMutation();
    // Only the reference is stored. equals and hashCode use the list's content equality, so
    // editing its elements after adding changes hashCode and trips the debug checks.
    this.list = list;
    return this;
  }

  /**
   * Plain getter for the stored list, with no mutation check.
   */
  public List<TagsItemBean> list() {
    return this.list;
  }

  @Override
  public TagMoreView_ block(Function1<? super TagsItemBean, Unit> block) {
    onMutation();
    // Only whether block is null matters to equals and hashCode. Replacing one non-null function
    // with another never makes the model unequal by itself.
    this.block = block;
    return this;
  }

  public Function1<? super TagsItemBean, Unit> block() {
    return this.block;
  }

  @Override
  public TagMoreView_ id(long id) {
    // Each id and layout overload hands off to EpoxyModel, then returns this typed as TagMoreView_
    // so chains keep the subclass type.
    super.id(id);
    return this;
  }

  @Override
  public TagMoreView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TagMoreView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TagMoreView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TagMoreView_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TagMoreView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TagMoreView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TagMoreView_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TagMoreView_ show() {
    // The show and hide variants follow the same pattern: the base class does the work and this
    // returns the subclass type.
    super.show();
    return this;
  }

  @Override
  public TagMoreView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TagMoreView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected TagMoreView.Holder createNewHolder(ViewParent parent) {
    // The parent is ignored, and each call returns a fresh Holder that Epoxy binds to the inflated
    // view.
    return new TagMoreView.Holder();
  }

  @Override
  public TagMoreView_ reset() {
    // Clears all four listeners and both properties before super.reset clears the base state, so a
    // reused instance keeps nothing from its earlier setup.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.list = null;
    this.block = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any object that is not a TagMoreView_ is unequal, even another TagMoreView.
    if (!(o instanceof TagMoreView_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TagMoreView_ that = (TagMoreView_) o;
    // The listeners are compared only by whether they are present.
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
    // List.equals treats two distinct lists with equal elements in the same order as equal.
    if (list != null ? !list.equals(that.list) : that.list != null) {
      return false;
    }
    if ((block == null) != (that.block == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the base hash and folds in six terms with multiplier 31; the listeners and block
    // add only 1 or 0. Example: base 0, only onBind and block set, list null gives 1, 31, 961,
    // 29791, 923521, and finally 923521*31+1 = 28629152.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (list != null ? list.hashCode() : 0);
    _result = 31 * _result + (block != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Shows only list, followed by the base model's own string.
    return "TagMoreView_{"
        + "list=" + list
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Epoxy uses this layout whenever layout() was not called.
    return com.selvavik.app.R.layout.view_tag_more;
  }
}
