/*
 * Implements the share-user row model on top of ShareUserItemView: it stores the displayed bean
 * and up to four optional lifecycle listeners, and forwards each id, layout and visibility setter
 * to the parent while returning itself for chaining. Every setter that changes state here calls
 * onMutation first, so the Epoxy base class can reject edits made after the model was added to a
 * controller. During binding, handlePreBind and handlePostBind check that the state is unchanged,
 * and equals and hashCode decide whether the list treats the row as changed.
 */
package com.selvavik.app.epoxy.view.mine;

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
import com.selvavik.app.entity.ShareUserItemBean;

public class ShareUserItemView_ extends ShareUserItemView implements GeneratedModel<ShareUserItemView.Holder>, ShareUserItemViewBuilder {
  /**
   * Each listener field stays null until its setter is called; the callbacks below test for null,
   * so an unset listener is simply skipped.
   */
  private OnModelBoundListener<ShareUserItemView_, ShareUserItemView.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ShareUserItemView_, ShareUserItemView.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ShareUserItemView_, ShareUserItemView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ShareUserItemView_, ShareUserItemView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the controller's debug checks see the model as already added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, ShareUserItemView.Holder object,
      final int position) {
    // Fails if any field changed between addTo and binding, with the position in the message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ShareUserItemView.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the bound listener runs, so a listener that edits the model during bind is
    // caught too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ShareUserItemView_ onBind(
      OnModelBoundListener<ShareUserItemView_, ShareUserItemView.Holder> listener) {
    // Called before the assignment so an illegal change is refused before any field is touched.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ShareUserItemView.Holder object) {
    // The parent unbinds first; the unbound listener runs only after that.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ShareUserItemView_ onUnbind(
      OnModelUnboundListener<ShareUserItemView_, ShareUserItemView.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ShareUserItemView.Holder object) {
    // Here the listener runs before the parent's handling, the reverse of the order in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ShareUserItemView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ShareUserItemView_, ShareUserItemView.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ShareUserItemView.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ShareUserItemView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ShareUserItemView_, ShareUserItemView.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ShareUserItemView_ bean(ShareUserItemBean bean) {
    onMutation();
    this.bean = bean;
    return this;
  }

  /**
   * Plain getter without onMutation, so reading is allowed at any time.
   */
  public ShareUserItemBean bean() {
    return this.bean;
  }

  /**
   * Each id, layout and show or hide override only narrows the return type to ShareUserItemView_,
   * so chains keep the full type.
   */
  @Override
  public ShareUserItemView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ShareUserItemView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ShareUserItemView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ShareUserItemView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ShareUserItemView_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ShareUserItemView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ShareUserItemView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ShareUserItemView_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ShareUserItemView_ show() {
    super.show();
    return this;
  }

  @Override
  public ShareUserItemView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ShareUserItemView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ShareUserItemView.Holder createNewHolder(ViewParent parent) {
    // Returns a fresh Holder for each new view.
    return new ShareUserItemView.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_share_user_item;
  }

  @Override
  public ShareUserItemView_ reset() {
    // Clears every listener and the bean before the parent resets its own fields, leaving the
    // model as if newly made.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.bean = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ShareUserItemView_)) return false;
    if (!super.equals(o)) return false;
    ShareUserItemView_ that = (ShareUserItemView_) o;
    // Listeners count only by whether they are set: two models with different non-null bound
    // listeners are equal, so swapping a lambda alone does not mark the row as changed.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // Null-safe bean comparison: two null beans match, while a null and a non-null bean do not.
    if (bean != null ? !bean.equals(that.bean) : that.bean != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 in the usual multiply-by-31 chain, matching equals; for example,
    // with a parent hash of 0, only the bound listener set and a null bean, the result is 31^4 =
    // 923521.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (bean != null ? bean.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the bean, followed by the parent's text.
    return "ShareUserItemView_{" +
        "bean=" + bean +
        "}" + super.toString();
  }
}
