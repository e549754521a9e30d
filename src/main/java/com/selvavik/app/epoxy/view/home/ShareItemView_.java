/*
 * Epoxy model for the home share item, built on ShareItemView and exposed through
 * ShareItemViewBuilder. Each property setter calls onMutation before writing, so Epoxy can report
 * a model changed after being added to a controller. Binding runs handlePreBind, then the bind in
 * between, then handlePostBind, which fires the optional bound listener. Validation checks before
 * and after binding that the model's state still matches what it was when added. equals and
 * hashCode define what Epoxy's diffing treats as a change, and reset restores every property to
 * its default.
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
import com.selvavik.app.R;
import com.selvavik.app.entity.EWReviewItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public class ShareItemView_ extends ShareItemView
        implements GeneratedModel<ShareItemView.MyHolder>, ShareItemViewBuilder {
  /**
   * The four listener fields start null, and each is invoked only when non-null; reset sets all
   * four back to null.
   */
  private OnModelBoundListener<ShareItemView_, ShareItemView.MyHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ShareItemView_, ShareItemView.MyHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ShareItemView_, ShareItemView.MyHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ShareItemView_, ShareItemView.MyHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The model is added through the parent first; Epoxy's debug validation then records its
    // state, which the checks in handlePreBind and handlePostBind compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ShareItemView.MyHolder myHolder, final int position) {
    // Runs before binding and fails, with this message, if a setter changed the model after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ShareItemView.MyHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the check, so a listener that mutates the model is reported with
      // the "during the bind call" message.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ShareItemView_ onBind(
      OnModelBoundListener<ShareItemView_, ShareItemView.MyHolder> onModelBoundListener_epoxyGeneratedModel) {
    // onMutation comes before the assignment so Epoxy can reject the change when the model is
    // already added, instead of the stored listener silently changing.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void unbind(ShareItemView.MyHolder holder) {
    // The parent unbinds first, so the listener sees the holder after the parent's own cleanup.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public ShareItemView_ onUnbind(
      OnModelUnboundListener<ShareItemView_, ShareItemView.MyHolder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ShareItemView.MyHolder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // Unlike unbind, the user listener runs before the parent's handling here and in
      // onVisibilityChanged.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public ShareItemView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ShareItemView_, ShareItemView.MyHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ShareItemView.MyHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public ShareItemView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ShareItemView_, ShareItemView.MyHolder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  /**
   * Each property has a setter that calls onMutation and forwards to the parent, plus a
   * no-argument overload that reads the value back from the parent.
   */
  public ShareItemView_ needMasterLayout(boolean needMasterLayout) {
    onMutation();
    super.setNeedMasterLayout(needMasterLayout);
    return this;
  }

  public boolean needMasterLayout() {
    return super.getNeedMasterLayout();
  }

  public ShareItemView_ needImg(boolean needImg) {
    onMutation();
    super.setNeedImg(needImg);
    return this;
  }

  public boolean needImg() {
    return super.getNeedImg();
  }

  public ShareItemView_ click(
      Function3<? super String, ? super String, ? super String, kotlin.Unit> click) {
    onMutation();
    super.setClick(click);
    return this;
  }

  public Function3<? super String, ? super String, ? super String, kotlin.Unit> click() {
    return super.getClick();
  }

  public ShareItemView_ sBean(EWReviewItemBean sBean) {
    onMutation();
    // sBean is written straight to the inherited field rather than through a parent setter, and
    // equals compares it by value rather than by presence.
    this.sBean = sBean;
    return this;
  }

  public EWReviewItemBean sBean() {
    return sBean;
  }

  public ShareItemView_ scroll(boolean scroll) {
    onMutation();
    super.setScroll(scroll);
    return this;
  }

  public boolean scroll() {
    return super.getScroll();
  }

  public ShareItemView_ needHideCommentView(boolean needHideCommentView) {
    onMutation();
    super.setNeedHideCommentView(needHideCommentView);
    return this;
  }

  public boolean needHideCommentView() {
    return super.getNeedHideCommentView();
  }

  @Override
  public ShareItemView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ShareItemView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ShareItemView_ id(long id, long subId) {
    super.id(id, subId);
    return this;
  }

  @Override
  public ShareItemView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ShareItemView_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ShareItemView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ShareItemView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ShareItemView_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ShareItemView_ show() {
    super.show();
    return this;
  }

  @Override
  public ShareItemView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ShareItemView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ShareItemView.MyHolder createNewHolder(ViewParent parent) {
    // Ignores parent and returns a fresh holder on each call.
    return new ShareItemView.MyHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when layout(int) has not been called.
    return R.layout.item_home_share;
  }

  @Override
  public ShareItemView_ reset() {
    // Listeners are cleared and every flag set to false, click and sBean to null, before the
    // parent resets its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setNeedMasterLayout(false);
    super.setNeedImg(false);
    super.setClick(null);
    this.sBean = null;
    super.setScroll(false);
    super.setNeedHideCommentView(false);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ShareItemView_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ShareItemView_ that = (ShareItemView_) o;
    // Listeners and click are compared only by whether they are null. Two models with different
    // non-null click lambdas are equal, so swapping one callback for another does not by itself
    // count as a change.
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
    if (getNeedMasterLayout() != that.getNeedMasterLayout()) {
      return false;
    }
    if (getNeedImg() != that.getNeedImg()) {
      return false;
    }
    if ((getClick() == null) != (that.getClick() == null)) {
      return false;
    }
    // A null sBean matches only a null one; otherwise the bean's own equals decides.
    if (sBean != null ? !sBean.equals(that.sBean) : that.sBean != null) {
      return false;
    }
    if (getScroll() != that.getScroll()) {
      return false;
    }
    if (getNeedHideCommentView() != that.getNeedHideCommentView()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each flag and each listener or click presence adds 0 or 1, sBean adds its
    // own hash, and each step multiplies the running result by 31 before adding. With a parent
    // hash of 0 and only needImg true, the result stays 0 until the needImg step makes it 1. The
    // four later steps then multiply it by 31 each time, giving 923521.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getNeedMasterLayout() ? 1 : 0);
    result = 31 * result + (getNeedImg() ? 1 : 0);
    result = 31 * result + (getClick() != null ? 1 : 0);
    result = 31 * result + (sBean != null ? sBean.hashCode() : 0);
    result = 31 * result + (getScroll() ? 1 : 0);
    result = 31 * result + (getNeedHideCommentView() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners and click are left out; only the flags and sBean are listed, followed by the
    // parent's string.
    return "ShareItemView_{"
        + "needMasterLayout=" + getNeedMasterLayout()
        + ", needImg=" + getNeedImg()
        + ", sBean=" + sBean
        + ", scroll=" + getScroll()
        + ", needHideCommentView=" + getNeedHideCommentView()
        + "}"
        + super.toString();
  }
}
