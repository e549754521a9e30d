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
import com.selvavik.app.entity.TieDetailBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Generated file. Do not edit directly
 */
public class TieItem_ extends TieItem
    implements GeneratedModel<TieItem.Holder>, TieItemBuilder {
  private OnModelBoundListener<TieItem_, TieItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TieItem_, TieItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TieItem_, TieItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TieItem_, TieItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public TieItem_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TieItem.Holder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TieItem.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TieItem_ onBind(
      OnModelBoundListener<TieItem_, TieItem.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TieItem.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TieItem_ onUnbind(
      OnModelUnboundListener<TieItem_, TieItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TieItem.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TieItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TieItem_, TieItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TieItem.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TieItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TieItem_, TieItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TieItem_ currentPlayUrl(String currentPlayUrl) {
    onMutation();
    super.setCurrentPlayUrl(currentPlayUrl);
    return this;
  }

  public String currentPlayUrl() {
    return super.getCurrentPlayUrl();
  }

  @Override
  public TieItem_ replyBean(TieDetailBean.ReplyListBean replyBean) {
    onMutation();
    super.setReplyBean(replyBean);
    return this;
  }

  public TieDetailBean.ReplyListBean replyBean() {
    return super.getReplyBean();
  }

  @Override
  public TieItem_ block(
      Function2<? super Integer, Object, Unit> block) {
    onMutation();
    super.setBlock(block);
    return this;
  }

  public Function2<? super Integer, Object, Unit> block() {
    return super.getBlock();
  }

  @Override
  public TieItem_ canReply(boolean canReply) {
    onMutation();
    super.setCanReply(canReply);
    return this;
  }

  public boolean canReply() {
    return super.getCanReply();
  }

  @Override
  public TieItem_ showAccept(boolean show) {
    onMutation();
    super.setShowAccept(show);
    return this;
  }

  public boolean showAccept() {
    return super.getShowAccept();
  }

  @Override
  public TieItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TieItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TieItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TieItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TieItem_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public TieItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TieItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TieItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public TieItem_ show() {
    super.show();
    return this;
  }

  @Override
  public TieItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TieItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected TieItem.Holder createNewHolder(ViewParent parent) {
    return new TieItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return com.selvavik.app.R.layout.tie_item;
  }

  @Override
  public TieItem_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setCurrentPlayUrl(null);
    super.setReplyBean(null);
    super.setBlock(null);
    super.setCanReply(false);
    super.setShowAccept(false);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TieItem_)) return false;
    if (!super.equals(o)) return false;
    TieItem_ that = (TieItem_) o;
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
    if (getCurrentPlayUrl() != null ? !getCurrentPlayUrl().equals(that.getCurrentPlayUrl()) : that.getCurrentPlayUrl() != null) {
      return false;
    }
    if (getReplyBean() != null ? !getReplyBean().equals(that.getReplyBean()) : that.getReplyBean() != null) {
      return false;
    }
    if ((getBlock() == null) != (that.getBlock() == null)) {
      return false;
    }
    if (getCanReply() != that.getCanReply()) {
      return false;
    }
    if (getShowAccept() != that.getShowAccept()) {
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
    result = 31 * result + (getCurrentPlayUrl() != null ? getCurrentPlayUrl().hashCode() : 0);
    result = 31 * result + (getReplyBean() != null ? getReplyBean().hashCode() : 0);
    result = 31 * result + (getBlock() != null ? 1 : 0);
    result = 31 * result + (getCanReply() ? 1 : 0);
    result = 31 * result + (getShowAccept() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TieItem_{"
        + "currentPlayUrl=" + getCurrentPlayUrl()
        + ", replyBean=" + getReplyBean()
        + ", canReply=" + getCanReply()
        + ", showAccept=" + getShowAccept()
        + "}"
        + super.toString();
  }
}
