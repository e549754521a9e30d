/*
 * An Epoxy model for an update-master list item, built on UpdateMasterItemView, with chainable
 * setters for its bean, its callback block and its showLine flag, plus optional bind, unbind and
 * visibility listeners. The bean, block, flag and listener setters call onMutation before storing
 * their value, so Epoxy can notice changes made to a model after it was handed to a controller.
 * addTo records the model with the controller, and handlePreBind and handlePostBind then check
 * that its state has not changed since then or during binding. Listeners are called around the
 * superclass callbacks. equals and hashCode see a listener only as present or absent.
 */
package com.selvavik.app.epoxy.view.message;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.UpdateMasterBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify! 
 */
public class UpdateMasterItemView_ extends UpdateMasterItemView implements GeneratedModel<UpdateMasterItemView.Holder>, UpdateMasterItemViewBuilder {
  /**
   * Each listener stays null until its setter is called and is cleared by reset. Every callback
   * below checks for null, so an unset listener is skipped.
   */
  private OnModelBoundListener<UpdateMasterItemView_, UpdateMasterItemView.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<UpdateMasterItemView_, UpdateMasterItemView.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<UpdateMasterItemView_, UpdateMasterItemView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<UpdateMasterItemView_, UpdateMasterItemView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo must run before the debug validation so that the model is already in the
    // controller when its state is recorded for the later checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final UpdateMasterItemView.Holder holder,
      final int position) {
    // Compares the current state with the state recorded in addWithDebugValidation. The position
    // only goes into the error message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final UpdateMasterItemView.Holder holder, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the check below, so a listener that changes this model
      // during binding is caught by that check.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public UpdateMasterItemView_ onBind(
      OnModelBoundListener<UpdateMasterItemView_, UpdateMasterItemView.Holder> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(UpdateMasterItemView.Holder holder) {
    // The superclass unbind runs first and the listener second, which is the reverse of the
    // visibility callbacks, where the listener runs before super.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public UpdateMasterItemView_ onUnbind(
      OnModelUnboundListener<UpdateMasterItemView_, UpdateMasterItemView.Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, UpdateMasterItemView.Holder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener is told before the superclass handles the new visibility state. Its arguments
      // are reordered to put the model and holder first.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public UpdateMasterItemView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<UpdateMasterItemView_, UpdateMasterItemView.Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, UpdateMasterItemView.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Passes the visible fractions and pixel sizes through unchanged, then lets the superclass
      // handle them.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public UpdateMasterItemView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<UpdateMasterItemView_, UpdateMasterItemView.Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @SuppressWarnings({"unchecked", "UnusedReturnValue"})
  @Override
  public UpdateMasterItemView_ updateMasterBean(UpdateMasterBean updateMasterBean) {
    onMutation();
    // Stored straight into the inherited field. The matching no-argument overload below reads it
    // back without any copying.
    this.updateMasterBean = updateMasterBean;
    return this;
  }

  public UpdateMasterBean updateMasterBean() {
    return this.updateMasterBean;
  }

  @SuppressWarnings({"unchecked", "UnusedReturnValue"})
  @Override
  public UpdateMasterItemView_ myBlock(
      Function1<? super UpdateMasterBean, Unit> myBlock) {
    onMutation();
    this.myBlock = myBlock;
    return this;
  }

  public Function1<? super UpdateMasterBean, Unit> myBlock() {
    return this.myBlock;
  }

  @SuppressWarnings({"unchecked", "UnusedReturnValue"})
  @Override
  public UpdateMasterItemView_ showLine(boolean showLine) {
    onMutation();
    // Unlike the bean and block, showLine goes through the inherited setter and getter instead of
    // a field, so any logic in setShowLine applies here as well.
    super.setShowLine(showLine);
    return this;
  }

  public boolean showLine() {
    return super.getShowLine();
  }

  @Override
  public UpdateMasterItemView_ id(long id) {
    // The id, layout, spanSizeOverride, show and hide overloads only delegate to the superclass.
    // They exist to return this subclass type so calls can be chained.
    super.id(id);
    return this;
  }

  @Override
  public UpdateMasterItemView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public UpdateMasterItemView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public UpdateMasterItemView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public UpdateMasterItemView_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public UpdateMasterItemView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public UpdateMasterItemView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public UpdateMasterItemView_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride)
  {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public UpdateMasterItemView_ show() {
    super.show();
    return this;
  }

  @Override
  public UpdateMasterItemView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public UpdateMasterItemView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected UpdateMasterItemView.Holder createNewHolder(ViewParent parent) {
    // Returns a fresh, empty holder. The parent view is not used, and the holder gets its views
    // when Epoxy binds it.
    return new UpdateMasterItemView.Holder();
  }

  @Override
  public UpdateMasterItemView_ reset() {
    // Returns every property to its default, with showLine set to false, before super.reset clears
    // the base model state, so the instance can be reused as if new.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.updateMasterBean = null;
    this.myBlock = null;
    super.setShowLine(false);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof UpdateMasterItemView_)) return false;
    if (!super.equals(o)) return false;
    UpdateMasterItemView_ that = (UpdateMasterItemView_) o;
    // Listeners are compared only by whether they are set. For example, two models that each have
    // a different non-null onBind listener still count as equal here, so replacing a listener
    // alone does not make Epoxy rebind the view.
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
    if (updateMasterBean != null ? !updateMasterBean.equals(that.updateMasterBean) : that.updateMasterBean != null) {
      return false;
    }
    // myBlock is compared with its own equals. A block that does not override equals matches only
    // the very same object, so a new block instance each build makes the models unequal.
    if (myBlock != null ? !myBlock.equals(that.myBlock) : that.myBlock != null) {
      return false;
    }
    return getShowLine() == that.getShowLine();
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds only a 1 or a 0. For example, with only onBind set, the
    // first step gives 31*h+1, where h is the superclass hash, and the other three listener steps
    // add 0 after multiplying by 31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (updateMasterBean != null ? updateMasterBean.hashCode() : 0);
    result = 31 * result + (myBlock != null ? myBlock.hashCode() : 0);
    result = 31 * result + (getShowLine() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Leaves out the listeners and myBlock and adds the superclass description after the closing
    // brace.
    return "UpdateMasterItemView_{"
        + "updateMasterBean=" + updateMasterBean
        + ", showLine=" + getShowLine()
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // The layout inflated when layout(int) has not been given a resource.
    return com.selvavik.app.R.layout.item_update_master;
  }
}
