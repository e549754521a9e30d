/*
 * Epoxy model for a row of the master_list_item layout that shows an EWMasterItemBean. It extends
 * MasterListItemView with fluent setters, optional lifecycle listeners and change checks. Unlike
 * MasterItemView_, its four properties (itemBean, click, clicks and DisabilityPrompt) live in the
 * base class and are reached through its setters and getters. addTo records the model's state,
 * each property and listener setter calls onMutation before writing, and handlePreBind and
 * handlePostBind check that the state has not changed since. equals and hashCode compare itemBean
 * and DisabilityPrompt by value, but click, clicks and the listeners only by presence.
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
import com.selvavik.app.entity.EWMasterItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify! 
 */
public class MasterListItemView_ extends MasterListItemView implements GeneratedModel<MasterListItemView.Holder>, MasterListItemViewBuilder {
  /**
   * Set by onBind and called from handlePostBind; reset clears it. Its identity never affects
   * equals, only whether it is null.
   */
  private OnModelBoundListener<MasterListItemView_, MasterListItemView.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MasterListItemView_, MasterListItemView.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MasterListItemView_, MasterListItemView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MasterListItemView_, MasterListItemView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Called after super.addTo. It captures the state that both
    // validateStateHasNotChangedSinceAdded checks compare with, so setters must be finished before
    // this point.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, MasterListItemView.Holder dataBindingHolder,
      final int position) {
    // Catches changes made after addTo but before this bind to the state that hashCode covers.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final MasterListItemView.Holder holder, int position) {
    // Listener first, then the check, so a listener that changes itemBean or DisabilityPrompt
    // during bind fails with the during-bind message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MasterListItemView_ onBind(
          OnModelBoundListener<MasterListItemView_, MasterListItemView.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MasterListItemView.Holder holder) {
    // Base unbind runs before the listener is told. This is the reverse of the visibility methods,
    // where the listener runs first.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public MasterListItemView_ onUnbind(
          OnModelUnboundListener<MasterListItemView_, MasterListItemView.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MasterListItemView.Holder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public MasterListItemView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MasterListItemView_, MasterListItemView.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MasterListItemView.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public MasterListItemView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MasterListItemView_, MasterListItemView.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MasterListItemView_ itemBean(EWMasterItemBean itemBean) {
    // onMutation comes before super.setItemBean, so a refused change leaves the stored bean
    // untouched.
    onMutation();
    super.setItemBean(itemBean);
    return this;
  }

  /**
   * The getter reads through super.getItemBean and does not call onMutation.
   */
  public EWMasterItemBean itemBean() {
    return super.getItemBean();
  }

  @Override
  public MasterListItemView_ click(Function1<? super String, Unit> click) {
    // click and clicks are separate callbacks of the same type, stored independently; equality
    // only records whether each is set.
    onMutation();
    super.setClick(click);
    return this;
  }

  public Function1<? super String, Unit> click() {
    return super.getClick();
  }

  @Override
  public MasterListItemView_ clicks(Function1<? super String, Unit> clicks) {
    onMutation();
    super.setClicks(clicks);
    return this;
  }

  public Function1<? super String, Unit> clicks() {
    return super.getClicks();
  }

  @Override
  public MasterListItemView_ DisabilityPrompt(String DisabilityPrompt) {
    onMutation();
    super.setDisabilityPrompt(DisabilityPrompt);
    return this;
  }

  public String DisabilityPrompt() {
    return super.getDisabilityPrompt();
  }

  /**
   * The overloads from here to hide only delegate to EpoxyModel and return this typed as
   * MasterListItemView_, so chains can continue with itemBean or the click setters.
   */
  @Override
  public MasterListItemView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MasterListItemView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MasterListItemView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MasterListItemView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MasterListItemView_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MasterListItemView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MasterListItemView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MasterListItemView_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public MasterListItemView_ show() {
    super.show();
    return this;
  }

  @Override
  public MasterListItemView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MasterListItemView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected MasterListItemView.Holder createNewHolder(ViewParent parent) {
    // One fresh holder for each created view; parent is ignored.
    return new MasterListItemView.Holder();
  }

  @Override
  public MasterListItemView_ reset() {
    // Nulls the listeners and all four base properties before super.reset, so a reused model
    // carries no earlier bean, callbacks or prompt.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setItemBean(null);
    super.setClick(null);
    super.setClicks(null);
    super.setDisabilityPrompt(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MasterListItemView_)) return false;
    if (!super.equals(o)) return false;
    MasterListItemView_ that = (MasterListItemView_) o;
    // Presence checks: a model with any bound listener equals another model with a different bound
    // listener.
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
    // itemBean uses EWMasterItemBean.equals, and null equals null; both sides are read through the
    // getters.
    if (getItemBean() != null ? !getItemBean().equals(that.getItemBean()) : that.getItemBean() != null) {
      return false;
    }
    // click and clicks compare only by null-ness, so swapping in a new lambda leaves the models
    // equal and diffing sees no change.
    if ((getClick() == null) != (that.getClick() == null)) {
      return false;
    }
    if ((getClicks() == null) != (that.getClicks() == null)) {
      return false;
    }
    // DisabilityPrompt compares by String value: two distinct String objects holding the same text
    // are equal.
    if (getDisabilityPrompt() != null ? !getDisabilityPrompt().equals(that.getDisabilityPrompt()) : that.getDisabilityPrompt() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Uses the same fields and rules as equals, so equal models hash equal. Example: if only
    // DisabilityPrompt p is set, the result is super.hashCode() times 31 to the eighth power plus
    // p.hashCode(), wrapping in int.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getItemBean() != null ? getItemBean().hashCode() : 0);
    result = 31 * result + (getClick() != null ? 1 : 0);
    result = 31 * result + (getClicks() != null ? 1 : 0);
    result = 31 * result + (getDisabilityPrompt() != null ? getDisabilityPrompt().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only itemBean and DisabilityPrompt, followed by the base description.
    return "MasterListItemView_{" +
        "itemBean=" + getItemBean() +
        ", DisabilityPrompt=" + getDisabilityPrompt() +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Default layout unless layout(int) was called with another resource.
    return com.selvavik.app.R.layout.master_list_item;
  }
}
