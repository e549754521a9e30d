/*
 * Holds a menu row's settings and optional lifecycle listeners, and feeds them into Epoxy's bind,
 * unbind and visibility callbacks. Setters announce the change through onMutation and then store
 * the value. addTo records the model's state as of adding, and the pre-bind and post-bind hooks
 * check the model against that record. equals and hashCode decide whether a rebuilt row counts as
 * changed, so they must agree: listeners count only by whether they are set, while selectIndex and
 * block count by value. reset sets every field back to null before the base reset, so the instance
 * can be reused.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify! */
public class MasterMenuView_ extends MasterMenuView implements GeneratedModel<MasterMenuView.Holder>, MasterMenuViewBuilder {
  /**
   * Optional listener called after each bind; null means none. Like the other three listeners, it
   * counts in equals and hashCode only as set or unset.
   */
  private OnModelBoundListener<MasterMenuView_, MasterMenuView.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MasterMenuView_, MasterMenuView.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MasterMenuView_, MasterMenuView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MasterMenuView_, MasterMenuView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public MasterMenuView_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo and records this model's state as of adding; the checks in
    // handlePreBind and handlePostBind compare against that record.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final MasterMenuView.Holder holder,
      final int position) {
    // Compares the current state with the state recorded in addTo, so a setter called after the
    // model was added is reported here, before the holder is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final MasterMenuView.Holder holder, int position) {
    // The bound listener runs before the second check, so a listener that changes this model, for
    // example by calling selectIndex, is reported by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MasterMenuView_ onBind(
      OnModelBoundListener<MasterMenuView_, MasterMenuView.Holder> listener) {
    // Each listener and value setter calls onMutation before it changes a field, so the base class
    // hears of every change.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MasterMenuView.Holder holder) {
    // The base unbind runs first and the unbound listener second.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public MasterMenuView_ onUnbind(
      OnModelUnboundListener<MasterMenuView_, MasterMenuView.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MasterMenuView.Holder holder) {
    // Unlike unbind, the listener runs here before the base handler.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public MasterMenuView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MasterMenuView_, MasterMenuView.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MasterMenuView.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public MasterMenuView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MasterMenuView_, MasterMenuView.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MasterMenuView_ selectIndex(Integer selectIndex) {
    onMutation();
    // Stored through the base class setter rather than by direct field access, so any logic in
    // setSelectIndex also runs.
    super.setSelectIndex(selectIndex);
    return this;
  }

  /**
   * Reads back the value stored by selectIndex(Integer) through the base getter; it is null after
   * reset.
   */
  public Integer selectIndex() {
    return super.getSelectIndex();
  }

  @Override
  public MasterMenuView_ block(Function1<? super Integer, Unit> block) {
    onMutation();
    super.setBlock(block);
    return this;
  }

  public Function1<? super Integer, Unit> block() {
    return super.getBlock();
  }

  /**
   * The id, layout and spanSizeOverride calls hand off to the base class and only narrow the
   * return type, so chained calls keep this model type.
   */
  @Override
  public MasterMenuView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MasterMenuView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MasterMenuView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MasterMenuView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MasterMenuView_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public MasterMenuView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MasterMenuView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MasterMenuView_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public MasterMenuView_ show() {
    super.show();
    return this;
  }

  @Override
  public MasterMenuView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MasterMenuView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected MasterMenuView.Holder createNewHolder(ViewParent parent) {
    // The parent is not used; each call returns a new, separate holder.
    return new MasterMenuView.Holder();
  }

  @Override
  public MasterMenuView_ reset() {
    // Clears all four listeners and both values before the base reset, so a reused instance
    // carries nothing over from its previous row.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setSelectIndex(null);
    super.setBlock(null);
    super.reset();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when layout(int) has not been called.
    return com.selvavik.app.R.layout.item_master_menu;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // The instanceof test rejects the product model and every other type. super.equals then
    // compares the base model's own state before the fields below are checked.
    if (!(o instanceof MasterMenuView_)) return false;
    if (!super.equals(o)) return false;
    MasterMenuView_ that = (MasterMenuView_) o;
    // Listeners are compared only by whether they are set. Swapping one lambda for another
    // therefore leaves the models equal.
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
    // selectIndex and block are compared with equals and allow null: two nulls match, but null
    // against a value does not. A new block instance that keeps Object.equals makes each newly
    // built model differ from the previous one.
    if (getSelectIndex() != null ? !getSelectIndex().equals(that.getSelectIndex()) : that.getSelectIndex() != null) {
      return false;
    }
    if (getBlock() != null ? !getBlock().equals(that.getBlock()) : that.getBlock() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field, so equal models hash alike. Example: only the bound listener
    // is set, selectIndex is 2 and block is null, and h is super.hashCode(). The steps give 31h+1,
    // then three steps of ×31+0, then 31r+2, then 31r+0, where r is the running result.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getSelectIndex() != null ? getSelectIndex().hashCode() : 0);
    result = 31 * result + (getBlock() != null ? getBlock().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only selectIndex is printed; listeners and block are left out, and the base description
    // follows the closing brace.
    return "MasterMenuView_{"
        + "selectIndex=" + getSelectIndex()
        + "}"
        + super.toString();
  }
}
