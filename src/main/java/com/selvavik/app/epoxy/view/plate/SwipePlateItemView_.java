/*
 * Defines the Epoxy model for a swipeable plate row: it extends SwipePlateItemView with chainable
 * setters for a PlateItemBean, four PlateItemBean callbacks (block, longBlock, editBlock,
 * deleteBlock) and four optional lifecycle listeners. Each setter calls onMutation before writing
 * its field, so Epoxy's debug validation can catch a change made after the model joined a
 * controller. Binding runs handlePreBind, the parent's bind, then handlePostBind. equals and
 * hashCode decide whether Epoxy treats two models as the same content when it diffs them.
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
import com.selvavik.app.entity.PlateItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SwipePlateItemView_ extends SwipePlateItemView
    implements GeneratedModel<SwipePlateItemView.Holder>, SwipePlateItemViewBuilder {
  /**
   * Optional listeners; each stays null until its matching setter runs, and reset sets them back
   * to null.
   */
  private OnModelBoundListener<SwipePlateItemView_, SwipePlateItemView.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SwipePlateItemView_, SwipePlateItemView.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SwipePlateItemView_, SwipePlateItemView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SwipePlateItemView_, SwipePlateItemView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The parent adds the model first, then addWithDebugValidation records its state so the bind
    // checks below have something to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final SwipePlateItemView.Holder object,
      final int position) {
    // Throws if any field tracked by hashCode changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final SwipePlateItemView.Holder object, int position) {
    // The listener runs before the check on the next line, so a listener that changes the model
    // fails here with the "during the bind call" message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   */
  @Override
  public SwipePlateItemView_ onBind(
      OnModelBoundListener<SwipePlateItemView_, SwipePlateItemView.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SwipePlateItemView.Holder object) {
    // The parent's unbind runs before the listener, so the listener sees the view after the parent
    // has finished with it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Register a listener that will be called when this model is unbound from a view.
   */
  @Override
  public SwipePlateItemView_ onUnbind(
      OnModelUnboundListener<SwipePlateItemView_, SwipePlateItemView.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SwipePlateItemView.Holder object) {
    // Unlike unbind, the listener runs before the parent's handling of the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Register a listener that will be called when this models visibility state has changed.
   */
  @Override
  public SwipePlateItemView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SwipePlateItemView_, SwipePlateItemView.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SwipePlateItemView.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Register a listener that will be called when this models visibility has changed.
   */
  @Override
  public SwipePlateItemView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SwipePlateItemView_, SwipePlateItemView.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * bean is the only field compared by value in equals, so a new bean with different content makes
   * Epoxy rebind the row.
   */
  @Override
  public SwipePlateItemView_ bean(PlateItemBean bean) {
    onMutation();
    this.bean = bean;
    return this;
  }

  public PlateItemBean bean() {
    return bean;
  }

  @Override
  public SwipePlateItemView_ block(Function1<? super PlateItemBean, Unit> block) {
    onMutation();
    this.block = block;
    return this;
  }

  public Function1<? super PlateItemBean, Unit> block() {
    return block;
  }

  @Override
  public SwipePlateItemView_ longBlock(Function1<? super PlateItemBean, Unit> longBlock) {
    onMutation();
    this.longBlock = longBlock;
    return this;
  }

  public Function1<? super PlateItemBean, Unit> longBlock() {
    return longBlock;
  }

  @Override
  public SwipePlateItemView_ editBlock(Function1<? super PlateItemBean, Unit> editBlock) {
    onMutation();
    this.editBlock = editBlock;
    return this;
  }

  public Function1<? super PlateItemBean, Unit> editBlock() {
    return editBlock;
  }

  @Override
  public SwipePlateItemView_ deleteBlock(Function1<? super PlateItemBean, Unit> deleteBlock) {
    onMutation();
    this.deleteBlock = deleteBlock;
    return this;
  }

  public Function1<? super PlateItemBean, Unit> deleteBlock() {
    return deleteBlock;
  }

  /**
   * The id overloads only forward to EpoxyModel and narrow the return type, so chained calls keep
   * this model's setters available.
   */
  @Override
  public SwipePlateItemView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SwipePlateItemView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SwipePlateItemView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SwipePlateItemView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SwipePlateItemView_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SwipePlateItemView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * layout overrides the default from getDefaultLayout for this model.
   */
  @Override
  public SwipePlateItemView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SwipePlateItemView_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SwipePlateItemView_ show() {
    super.show();
    return this;
  }

  @Override
  public SwipePlateItemView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SwipePlateItemView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SwipePlateItemView.Holder createNewHolder(ViewParent parent) {
    // Returns a new, empty Holder for each view Epoxy creates; filling it with views is left to
    // Holder itself.
    return new SwipePlateItemView.Holder();
  }

  @Override
  public SwipePlateItemView_ reset() {
    // Clears every field this class adds before the parent clears its own, so a reused model
    // carries no earlier bean or callback.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.bean = null;
    this.block = null;
    this.longBlock = null;
    this.editBlock = null;
    this.deleteBlock = null;
    super.reset();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Used whenever layout(int) has not been called.
    return com.selvavik.app.R.layout.item_swipe_plate_layout;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // instanceof rather than a class check, so a subclass instance can compare equal if its fields
    // match.
    if (!(o instanceof SwipePlateItemView_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SwipePlateItemView_ that = (SwipePlateItemView_) o;
    // Listeners compare by presence only: two models that both have a bound listener are equal
    // even when the listeners differ.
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
    // Null-safe comparison: two null beans match, a null and a non-null bean do not, and otherwise
    // PlateItemBean.equals decides.
    if (bean != null ? !bean.equals(that.bean) : that.bean != null) {
      return false;
    }
    if ((block == null) != (that.block == null)) {
      return false;
    }
    if ((longBlock == null) != (that.longBlock == null)) {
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

  @Override
  public int hashCode() {
    // Each presence flag adds 1 or 0, matching equals. For example, if super.hashCode() is 7,
    // every listener and callback is null and bean is null, the result is 7 multiplied by 31 nine
    // times, with int overflow wrapping.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (bean != null ? bean.hashCode() : 0);
    result = 31 * result + (block != null ? 1 : 0);
    result = 31 * result + (longBlock != null ? 1 : 0);
    result = 31 * result + (editBlock != null ? 1 : 0);
    result = 31 * result + (deleteBlock != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only bean and the parent's fields; listeners and callbacks are left out.
    return "SwipePlateItemView_{" +
        "bean=" + bean +
        "}" + super.toString();
  }
}
