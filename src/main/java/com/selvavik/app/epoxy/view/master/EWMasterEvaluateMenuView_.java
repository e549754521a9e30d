/*
 * Wraps the base menu model so callers can configure it with chained calls and observe its
 * lifecycle. Each property or listener setter first calls onMutation, which lets Epoxy refuse
 * changes once the model has been added to a controller, then stores the value and returns this.
 * Adding the model lets the controller record its state, and handlePreBind and handlePostBind
 * compare against that record so later changes fail at bind time. The stored listeners are called
 * around the base class's own bind, unbind and visibility handling. equals and hashCode fold in
 * which listeners are set and the two menu properties, which is what Epoxy's diffing compares.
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
 * Epoxy model that adds bind, unbind and visibility listeners plus chainable setters on top of
 * EWMasterEvaluateMenuView, and is rendered with the activity_master_evaluate_top_score_menu layout.
 */
public class EWMasterEvaluateMenuView_ extends EWMasterEvaluateMenuView implements GeneratedModel<EWMasterEvaluateMenuView.Holder>, EWMasterEvaluateMenuViewBuilder {
  /**
   * Optional callbacks, null until set through the matching chainable setter; each is invoked only
   * when non-null, and reset clears all four.
   */
  private OnModelBoundListener<EWMasterEvaluateMenuView_, EWMasterEvaluateMenuView.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EWMasterEvaluateMenuView_, EWMasterEvaluateMenuView.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EWMasterEvaluateMenuView_, EWMasterEvaluateMenuView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EWMasterEvaluateMenuView_, EWMasterEvaluateMenuView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The base class adds the model first; addWithDebugValidation then lets the controller
    // remember this model's state so later checks can detect changes made after adding.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final EWMasterEvaluateMenuView.Holder object, final int position) {
    // Runs before the view is bound: if the model's state no longer matches what was recorded at
    // add time, validation fails with this message, catching changes made between building and
    // binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final EWMasterEvaluateMenuView.Holder holder, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // Checked after the bound listener runs, so a listener that changes the model during bind is
    // reported here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EWMasterEvaluateMenuView_ onBind(
      OnModelBoundListener<EWMasterEvaluateMenuView_, EWMasterEvaluateMenuView.Holder> listener) {
    // onMutation comes before the assignment so a model already added to a controller rejects the
    // change instead of silently altering what was diffed.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EWMasterEvaluateMenuView.Holder holder) {
    // The base unbind runs first, so the unbound listener sees the holder after the base class has
    // finished with it.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public EWMasterEvaluateMenuView_ onUnbind(
      OnModelUnboundListener<EWMasterEvaluateMenuView_, EWMasterEvaluateMenuView.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EWMasterEvaluateMenuView.Holder holder) {
    // The listener hears about the new state before the base class handles it; onVisibilityChanged
    // below keeps the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public EWMasterEvaluateMenuView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EWMasterEvaluateMenuView_, EWMasterEvaluateMenuView.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EWMasterEvaluateMenuView.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public EWMasterEvaluateMenuView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EWMasterEvaluateMenuView_, EWMasterEvaluateMenuView.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Stores the value through the base class setter; null is accepted and is also what reset
   * restores.
   */
  @Override
  public EWMasterEvaluateMenuView_ selectIndex(Integer selectIndex) {
    onMutation();
    super.setSelectIndex(selectIndex);
    return this;
  }

  /**
   * Plain getter with no mutation check, so it can be read at any time, including after the model
   * was added.
   */
  public Integer selectIndex() {
    return super.getSelectIndex();
  }

  /**
   * Stored like selectIndex; equals and hashCode use the block's own equals and hashCode, so
   * replacing it with a different instance can make the model compare as changed.
   */
  @Override
  public EWMasterEvaluateMenuView_ block(Function1<? super Integer, Unit> block) {
    onMutation();
    super.setBlock(block);
    return this;
  }

  public Function1<? super Integer, Unit> block() {
    return super.getBlock();
  }

  /**
   * The id, layout, span and visibility overloads below delegate to EpoxyModel and only narrow the
   * return type to this class, so a chain keeps access to the menu setters.
   */
  @Override
  public EWMasterEvaluateMenuView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EWMasterEvaluateMenuView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EWMasterEvaluateMenuView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EWMasterEvaluateMenuView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EWMasterEvaluateMenuView_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public EWMasterEvaluateMenuView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EWMasterEvaluateMenuView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EWMasterEvaluateMenuView_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EWMasterEvaluateMenuView_ show() {
    super.show();
    return this;
  }

  @Override
  public EWMasterEvaluateMenuView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EWMasterEvaluateMenuView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected EWMasterEvaluateMenuView.Holder createNewHolder(ViewParent parent) {
    // Each view gets a fresh holder; the parent argument is not used.
    return new EWMasterEvaluateMenuView.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout was chosen through layout(int).
    return com.selvavik.app.R.layout.activity_master_evaluate_top_score_menu;
  }

  @Override
  public EWMasterEvaluateMenuView_ reset() {
    // Clears every listener and both properties back to null before the base class resets its own
    // state.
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
    if (this == o) {
      return true;
    }
    if (!(o instanceof EWMasterEvaluateMenuView_)) {
      return false;
    }
    // Base equality is checked first, then only the fields this class adds.
    if (!super.equals(o)) {
      return false;
    }
    EWMasterEvaluateMenuView_ that = (EWMasterEvaluateMenuView_) o;
    // Listeners count only by whether they are set, so replacing one non-null listener with
    // another leaves equals and hashCode unchanged.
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
    // Null-safe comparison: two nulls are equal, while a null and a non-null value are not.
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
    // Multiply-by-31 chain that wraps on int overflow; with a base hash of 0, only the bound
    // listener set and both properties null, the steps give 1, 31, 961, 29791, 923521 and
    // 28629151.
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
    // Only selectIndex is printed; the block and listeners are left out, and the base class's text
    // follows the closing brace.
    return "EWMasterEvaluateMenuView_{"
        + "selectIndex=" + getSelectIndex()
        + "}"
        + super.toString();
  }
}
