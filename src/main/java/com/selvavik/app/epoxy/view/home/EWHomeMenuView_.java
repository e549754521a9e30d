/*
 * Implements EWHomeMenuViewBuilder on top of EWHomeMenuView, holding a menu bean, a callback that
 * takes the bean, and four optional lifecycle listeners. Each setter for these calls onMutation()
 * before it writes. addTo registers the model with the controller for state checks, and
 * handlePreBind and handlePostBind repeat those checks around binding. equals and hashCode decide
 * whether Epoxy treats a rebuilt model as changed. reset clears every field this class adds before
 * the superclass clears its own.
 */
package com.selvavik.app.epoxy.view.home;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.EWMasterMenuBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EWHomeMenuView_ extends EWHomeMenuView
    implements GeneratedModel<EWHomeMenuView.Holder>, EWHomeMenuViewBuilder {
  /**
   * Optional; when set, it receives this model, the holder and the position after each bind.
   */
  private OnModelBoundListener<EWHomeMenuView_, EWHomeMenuView.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EWHomeMenuView_, EWHomeMenuView.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<EWHomeMenuView_, EWHomeMenuView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<EWHomeMenuView_, EWHomeMenuView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model with the controller so that later checks have a recorded state to
    // compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EWHomeMenuView.Holder object,
      final int position) {
    // Fails if any setter ran between addTo and this bind, since the model no longer matches what
    // the controller recorded.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final EWHomeMenuView.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that changes the model during binding is caught
    // here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EWHomeMenuView_ onBind(
      OnModelBoundListener<EWHomeMenuView_, EWHomeMenuView.Holder> listener) {
    // Comes before the assignment so that a model already added to a controller is flagged before
    // its state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EWHomeMenuView.Holder object) {
    // The base unbind finishes first, so the listener sees the holder after it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EWHomeMenuView_ onUnbind(
      OnModelUnboundListener<EWHomeMenuView_, EWHomeMenuView.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EWHomeMenuView.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener runs before the superclass handles the state change, which is the reverse of
      // the order in unbind.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object,  visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EWHomeMenuView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EWHomeMenuView_, EWHomeMenuView.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EWHomeMenuView.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object,  percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth );
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EWHomeMenuView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EWHomeMenuView_, EWHomeMenuView.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EWHomeMenuView_ bean(EWMasterMenuBean bean) {
    onMutation();
    // A null bean is accepted; equals and hashCode treat it as different from any non-null bean.
    this.bean = bean;
    return this;
  }

  public EWMasterMenuBean bean() {
    return this.bean;
  }

  @Override
  public EWHomeMenuView_ block(Function1<? super EWMasterMenuBean,Unit> block) {
    onMutation();
    this.block = block;
    return this;
  }

  public Function1<? super EWMasterMenuBean,Unit> block() {
    return this.block;
  }

  @Override
  public EWHomeMenuView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EWHomeMenuView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EWHomeMenuView_ id(long id, long idSuffix) {
    super.id(id, idSuffix);
    return this;
  }

  @Override
  public EWHomeMenuView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EWHomeMenuView_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public EWHomeMenuView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EWHomeMenuView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EWHomeMenuView_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EWHomeMenuView_ show() {
    super.show();
    return this;
  }

  @Override
  public EWHomeMenuView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EWHomeMenuView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected EWHomeMenuView.Holder createNewHolder(ViewParent parent) {
    // Each holder is created fresh, and the parent view is not used.
    return new EWHomeMenuView.Holder();
  }

  @Override
  public EWHomeMenuView_ reset() {
    // The listeners, bean and callback return to null so that a reused model carries nothing over;
    // super.reset then clears the state kept by the base model.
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
  protected int getDefaultLayout() {
    // This layout is used only when layout(int) was never called.
    return com.selvavik.app.R.layout.item_ew_home_menu_view;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EWHomeMenuView_)) return false;
    if (!super.equals(o)) return false;
    EWHomeMenuView_ that = (EWHomeMenuView_) o;
    // Listeners are compared only by presence, so replacing one non-null listener with another
    // leaves the two models equal, and Epoxy will not rebind for that change alone.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // bean is the only field compared by value, through EWMasterMenuBean.equals.
    if (bean != null ? !bean.equals(that.bean) : that.bean != null) return false;
    // block follows the same presence-only rule, so a new lambda on each build does not make the
    // model differ.
    if ((block == null) != (that.block == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, matching equals. For example, a super hash h with
    // no listeners, a null bean and block set gives 31^6·h + 1, with int overflow wrapping.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (bean != null ? bean.hashCode() : 0);
    _result = 31 * _result + (block == null ? 0 : 1);
    return _result;
  }

  @Override
  public String toString() {
    // Only bean is printed here; the listeners and block are left out, and the superclass text
    // follows.
    return "EWHomeMenuView_{" +
        "bean=" + bean +
        "}" + super.toString();
  }
}
