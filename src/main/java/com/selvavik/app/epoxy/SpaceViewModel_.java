/*
 * Describes one full-width SpaceView row for an Epoxy list, with a height and a color that is
 * given either as a string or as an int. Each setter calls onMutation before it changes state and
 * returns this, so calls can be chained. A BitSet records which color form was chosen, and binding
 * reads it to decide which setColor overload runs. The diffing bind uses the previous model to
 * apply only values that changed. The listener setters store one callback each, which runs at
 * post-bind, unbind or a visibility change, and equals and hashCode count only whether each
 * listener is set.
 */
package com.selvavik.app.epoxy;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

public class SpaceViewModel_ extends EpoxyModel<SpaceView> implements GeneratedModel<SpaceView>, SpaceViewModelBuilder {
  private OnModelBoundListener<SpaceViewModel_, SpaceView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SpaceViewModel_, SpaceView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SpaceViewModel_, SpaceView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SpaceViewModel_, SpaceView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 means color(String) was called and bit 1 means color(int) was called; each color setter
   * sets its own bit and clears the other, so at most one is set.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  private String color_String;

  /**
   * Stays 0 unless color(int) sets it, because the constructor, color(String) and reset all write
   * 0 here; with no color chosen, bind passes this 0.
   */
  private int color_Int;

  private int viewHeight_Int;

  public SpaceViewModel_() {
    super();
    this.color_Int = 0;
    this.viewHeight_Int = 0;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Adding with debug validation lets the validate calls in handlePreBind and handlePostBind
    // compare the model against its state at the time it was added.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected SpaceView buildView(ViewGroup parent) {
    SpaceView v = new SpaceView(parent.getContext());
    // The view is built in code with full parent width and wrap-content height, so the height
    // comes only from what setViewHeight does in bind.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SpaceView object, final int position) {
    // Fails with this message if the model's state no longer matches the state recorded when it
    // was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(SpaceView object) {
    super.bind(object);
    // The string color takes precedence, so the view gets the form of color that was set last.
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.setColor(color_String);
    } else if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.setColor(color_Int);
    } else {
      object.setColor(color_Int);
    }
    object.setViewHeight(viewHeight_Int);
  }

  @Override
  public void bind(SpaceView object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare against, so every value is
    // applied.
    if (!(previousModel instanceof SpaceViewModel_)) {
      bind(object);
      return;
    }
    SpaceViewModel_ that = (SpaceViewModel_) previousModel;
    super.bind(object);
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      // setColor(String) runs only if the previous model also used a string and the two strings
      // differ (compared null-safely), or if the previous model used an int color or none.
      if(that.assignedAttributes_epoxyGeneratedModel.get(0)) {
          if (color_String != null ? !color_String.equals(that.color_String) : that.color_String != null) {
            object.setColor(color_String);
          }
      } else {
        object.setColor(color_String);
      }
    } else if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      if (color_Int != that.color_Int) {
        object.setColor(color_Int);
      }
    } else if(that.assignedAttributes_epoxyGeneratedModel.get(0) || that.assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.setColor(color_Int);
    }
    // The height is pushed only when it differs, for example 20 after 20 skips the call.
    if (viewHeight_Int != that.viewHeight_Int) {
      object.setViewHeight(viewHeight_Int);
    }
  }

  @Override
  public void handlePostBind(final SpaceView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The check runs after the listener, so it covers the whole bind, the listener included.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public SpaceViewModel_ onBind(
      OnModelBoundListener<SpaceViewModel_, SpaceView> listener) {
    // onMutation runs before the field is written, so if the base class rejects the change, the
    // old listener is kept.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SpaceView object) {
    // The base unbind runs first, and the listener is told afterwards.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public SpaceViewModel_ onUnbind(
      OnModelUnboundListener<SpaceViewModel_, SpaceView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SpaceView object) {
    // The listener sees the new state before the base class handles it; the same order holds in
    // onVisibilityChanged.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public SpaceViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SpaceViewModel_, SpaceView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SpaceView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public SpaceViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SpaceViewModel_, SpaceView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public SpaceViewModel_ color(String color) {
    // A null is rejected, so only color(int) or reset removes a string color.
    if (color == null) {
      throw new IllegalArgumentException("color cannot be null");
    }
    // Picking the string form also zeroes color_Int, which keeps equals and hashCode from being
    // affected by an earlier int color.
    assignedAttributes_epoxyGeneratedModel.set(0);
    assignedAttributes_epoxyGeneratedModel.clear(1);
    this.color_Int = 0;
    onMutation();
    this.color_String = color;
    return this;
  }

  public String colorString() {
    return color_String;
  }

  public SpaceViewModel_ color(int color) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    assignedAttributes_epoxyGeneratedModel.clear(0);
    // Picking the int form drops any string color, so bind and equals see only this int.
    this.color_String = null;
    onMutation();
    this.color_Int = color;
    return this;
  }

  public int colorInt() {
    return color_Int;
  }

  public SpaceViewModel_ viewHeight(int viewHeight) {
    onMutation();
    // Any int is accepted, with no range check.
    this.viewHeight_Int = viewHeight;
    return this;
  }

  public int viewHeight() {
    return viewHeight_Int;
  }

  /**
   * Each id overload hands off to EpoxyModel and returns this as SpaceViewModel_, so chained calls
   * can still reach color and viewHeight.
   */
  @Override
  public SpaceViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SpaceViewModel_ id(Number... id) {
    super.id(id);
    return this;
  }

  @Override
  public SpaceViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SpaceViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SpaceViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SpaceViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SpaceViewModel_ layout(int layoutRes) {
    // The view is always built in buildView, so a layout resource cannot be set; getDefaultLayout
    // throws for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SpaceViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public SpaceViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SpaceViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SpaceViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public SpaceViewModel_ reset() {
    // Clears listeners, color bits and values back to the constructor defaults, then lets the base
    // class reset its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.color_String = null;
    this.color_Int = 0;
    this.viewHeight_Int = 0;
    super.reset();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always fills the whole grid width, for example all 4 spans in a 4-column grid.
    return totalSpanCount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SpaceViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SpaceViewModel_ that = (SpaceViewModel_) o;
    // Listeners are compared only by whether they are set, so two models holding different
    // non-null listeners still count as equal here.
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
    // Color and height are compared by value, and the string is compared null-safely, so two
    // models with no string color match.
    if (color_String != null ? !color_String.equals(that.color_String) : that.color_String != null) {
      return false;
    }
    if (color_Int != that.color_Int) {
      return false;
    }
    if (viewHeight_Int != that.viewHeight_Int) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Follows equals field by field, and each listener adds 1 when set and 0 when not, so models
    // that are equal get equal hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (color_String != null ? color_String.hashCode() : 0);
    result = 31 * result + color_Int;
    result = 31 * result + viewHeight_Int;
    return result;
  }

  @Override
  public String toString() {
    // The output leaves out listeners and the color bits, and the base class's text is added at
    // the end.
    return "SpaceViewModel_{" +
        "color_String=" + color_String +
        ", color_Int=" + color_Int +
        ", viewHeight_Int=" + viewHeight_Int +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // Returns a fixed 0 rather than a layout resource id, which this model never has.
    return 0;
  }
}
