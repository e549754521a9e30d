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
import com.selvavik.app.entity.CouponItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not edit directly
 */
public class UserCouponItemView_ extends UserCouponItemView
    implements GeneratedModel<UserCouponItemView.Holder>, UserCouponItemViewBuilder {
  private OnModelBoundListener<UserCouponItemView_, UserCouponItemView.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<UserCouponItemView_, UserCouponItemView.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<UserCouponItemView_, UserCouponItemView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<UserCouponItemView_, UserCouponItemView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public UserCouponItemView_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final UserCouponItemView.Holder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final UserCouponItemView.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public UserCouponItemView_ onBind(
      OnModelBoundListener<UserCouponItemView_, UserCouponItemView.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(UserCouponItemView.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public UserCouponItemView_ onUnbind(
      OnModelUnboundListener<UserCouponItemView_, UserCouponItemView.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, UserCouponItemView.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public UserCouponItemView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<UserCouponItemView_, UserCouponItemView.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, UserCouponItemView.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public UserCouponItemView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<UserCouponItemView_, UserCouponItemView.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public UserCouponItemView_ bean(CouponItemBean bean) {
    onMutation();
    this.bean = bean;
    return this;
  }

  public CouponItemBean bean() {
    return bean;
  }

  @Override
  public UserCouponItemView_ sbMid(String sbMid) {
    onMutation();
    super.setSbMid(sbMid);
    return this;
  }

  public String sbMid() {
    return super.getSbMid();
  }

  @Override
  public UserCouponItemView_ block(
      Function1<? super CouponItemBean, Unit> block) {
    onMutation();
    this.block = block;
    return this;
  }

  public Function1<? super CouponItemBean, Unit> block() {
    return block;
  }

  @Override
  public UserCouponItemView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public UserCouponItemView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public UserCouponItemView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public UserCouponItemView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public UserCouponItemView_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public UserCouponItemView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public UserCouponItemView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public UserCouponItemView_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public UserCouponItemView_ show() {
    super.show();
    return this;
  }

  @Override
  public UserCouponItemView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public UserCouponItemView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected UserCouponItemView.Holder createNewHolder(ViewParent parent) {
    return new UserCouponItemView.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_coupon;
  }

  @Override
  public UserCouponItemView_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.bean = null;
    super.setSbMid(null);
    this.block = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof UserCouponItemView_)) return false;
    if (!super.equals(o)) return false;
    UserCouponItemView_ that = (UserCouponItemView_) o;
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
    if (bean != null ? !bean.equals(that.bean) : that.bean != null) {
      return false;
    }
    if (getSbMid() != null ? !getSbMid().equals(that.getSbMid()) : that.getSbMid() != null) {
      return false;
    }
    if ((block == null) != (that.block == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (bean != null ? bean.hashCode() : 0);
    result = 31 * result + (getSbMid() != null ? getSbMid().hashCode() : 0);
    result = 31 * result + (block != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "UserCouponItemView_{"
        + "bean=" + bean
        + ", sbMid=" + getSbMid()
        + "}"
        + super.toString();
  }
}
