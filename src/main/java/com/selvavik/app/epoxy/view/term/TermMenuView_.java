/*
 * Makes TermMenuView a complete Epoxy model with fluent setters, four optional lifecycle
 * listeners, and passing of bind, unbind and visibility events to them. selectIndex and block are
 * not fields here. They are read and written through TermMenuView's getSelectIndex,
 * setSelectIndex, getBlock and setBlock accessors. Every setter calls onMutation first, and
 * handlePreBind and handlePostBind compare hashCode with the value recorded in addTo. equals and
 * hashCode therefore decide both what counts as a late change and when diffing rebinds. Unlike the
 * listeners, block takes part in equality by its own equals and hashCode.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TermMenuView_ extends TermMenuView implements GeneratedModel<TermMenuView.Holder>, TermMenuViewBuilder {
  /**
   * Optional listener called after each bind; only whether it is set affects equals and hashCode.
   */
  private OnModelBoundListener<TermMenuView_, TermMenuView.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TermMenuView_, TermMenuView.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TermMenuView_, TermMenuView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TermMenuView_, TermMenuView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation follows super.addTo and lets Epoxy record the hashCode that the two
    // validate calls below compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, TermMenuView.Holder holder,
      final int position) {
    // Fails when hashCode has changed since the model was added, that is, when a setter ran after
    // adding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(TermMenuView.Holder holder, int position) {
    // The listener runs before the post-bind check, so changes it makes to the model are caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TermMenuView_ onBind(
      OnModelBoundListener<TermMenuView_, TermMenuView.Holder> onModelBoundListener) {
    // onMutation comes before the assignment, so a forbidden late change is reported before any
    // state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(TermMenuView.Holder holder) {
    // The base unbind runs first, and then the optional listener is told.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public TermMenuView_ onUnbind(
      OnModelUnboundListener<TermMenuView_, TermMenuView.Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TermMenuView.Holder holder) {
    // The listener is told before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public TermMenuView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TermMenuView_, TermMenuView.Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TermMenuView.Holder holder) {
    // The same order applies here: the listener first, then the base class with the same
    // measurements.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public TermMenuView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TermMenuView_, TermMenuView.Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public TermMenuView_ selectIndex(Integer selectIndex) {
    onMutation();
    // The value goes through the base class setter, because the base class holds the property.
    super.setSelectIndex(selectIndex);
    return this;
  }

  /**
   * Reads through the base getter and may return null after reset.
   */
  public Integer selectIndex() {
    return super.getSelectIndex();
  }

  @Override
  public TermMenuView_ block(Function1<? super Integer, Unit> block) {
    onMutation();
    // The function is stored through the base setter. Its own equals and hashCode then feed this
    // model's equality.
    super.setBlock(block);
    return this;
  }

  /**
   * Returns the callback through the base getter; it may be null.
   */
  public Function1<? super Integer, Unit> block() {
    return super.getBlock();
  }

  @Override
  public TermMenuView_ id(long id) {
    // Each id, layout, show and hide override hands off to EpoxyModel and returns this typed as
    // TermMenuView_, so chains keep the subclass type.
    super.id(id);
    return this;
  }

  @Override
  public TermMenuView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TermMenuView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TermMenuView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TermMenuView_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TermMenuView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TermMenuView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TermMenuView_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TermMenuView_ show() {
    super.show();
    return this;
  }

  @Override
  public TermMenuView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TermMenuView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected TermMenuView.Holder createNewHolder(ViewParent parent) {
    // The parent is ignored, and each call returns a fresh Holder that Epoxy binds to the inflated
    // view.
    return new TermMenuView.Holder();
  }

  @Override
  public TermMenuView_ reset() {
    // Clears the listeners, then sets both base properties to null through their setters, before
    // super.reset clears the remaining model state.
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
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Anything that is not a TermMenuView_ is unequal, even a plain TermMenuView.
    if (!(o instanceof TermMenuView_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TermMenuView_ that = (TermMenuView_) o;
    // The four listeners are compared only by whether each is present.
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
    // Null-safe Integer comparison: two nulls match, and a null and a number do not.
    if (getSelectIndex() != null ? !getSelectIndex().equals(that.getSelectIndex()) : that.getSelectIndex() != null) {
      return false;
    }
    // block is compared with its own equals. Two models holding distinct function objects differ
    // unless that function type defines equality otherwise, and diffing then treats the model as
    // changed.
    if (getBlock() != null ? !getBlock().equals(that.getBlock()) : that.getBlock() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the base hash and folds in six terms with multiplier 31. Example: base 0, no
    // listeners, selectIndex 2, block null gives 0 through the four listener terms, then 0*31+2 =
    // 2, then 2*31+0 = 62.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (getSelectIndex() != null ? getSelectIndex().hashCode() : 0);
    _result = 31 * _result + (getBlock() != null ? getBlock().hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Shows only selectIndex, then appends the base model's string.
    return "TermMenuView_{"
        + "selectIndex=" + getSelectIndex()
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Epoxy uses this layout whenever layout() was not called.
    return com.selvavik.app.R.layout.view_term_menu;
  }
}
