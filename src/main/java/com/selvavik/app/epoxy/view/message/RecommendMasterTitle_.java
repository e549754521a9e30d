/*
 * Wraps RecommendMasterTitle as an Epoxy model that carries a chat-list size and a message text,
 * inflates R.layout.epoxy_title_recommend_master and creates a new Holder for each view. The
 * chained setters call onMutation before they write a data field or store one of four optional
 * lifecycle listeners, so Epoxy can reject changes once the model has been added to a controller.
 * addTo records the model's state, and handlePreBind and handlePostBind check that state again
 * around the bind. equals and hashCode cover the two data fields but only whether each listener is
 * set.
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
import com.selvavik.app.R;

/**
 * Generated file. Do not modify!
 */
public class RecommendMasterTitle_ extends RecommendMasterTitle implements GeneratedModel<RecommendMasterTitle.Holder>, RecommendMasterTitleBuilder {
  /**
   * Set by onBind and invoked from handlePostBind once the holder is bound; equality and hashing
   * look only at whether it is null.
   */
  private OnModelBoundListener<RecommendMasterTitle_, RecommendMasterTitle.Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Set by onUnbind and invoked after super.unbind(holder) has returned.
   */
  private OnModelUnboundListener<RecommendMasterTitle_, RecommendMasterTitle.Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Set by the listener overload of onVisibilityStateChanged and invoked before the base model
   * sees the new state.
   */
  private OnModelVisibilityStateChangedListener<RecommendMasterTitle_, RecommendMasterTitle.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Set by the listener overload of onVisibilityChanged and given the same four measurements the
   * base method receives.
   */
  private OnModelVisibilityChangedListener<RecommendMasterTitle_, RecommendMasterTitle.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This must come after super.addTo because it captures the state that handlePreBind and
    // handlePostBind compare against. A setter called after this point is then reported by
    // onMutation or by those checks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, RecommendMasterTitle.Holder holder,
      final int position) {
    // Throws with this message when the model's hashCode no longer matches the value captured in
    // addTo, meaning a field or listener was changed between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(RecommendMasterTitle.Holder holder, int position) {
    // The listener runs after the bind has finished. The check that follows therefore catches a
    // listener that changes the model itself.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RecommendMasterTitle_ onBind(
      OnModelBoundListener<RecommendMasterTitle_, RecommendMasterTitle.Holder> onModelBoundListener) {
    // onMutation runs before the field write, so a model that is already added is rejected before
    // its state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(RecommendMasterTitle.Holder holder) {
    // The base unbind runs first, so the listener sees the holder after the base model has
    // finished with it.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public RecommendMasterTitle_ onUnbind(
      OnModelUnboundListener<RecommendMasterTitle_, RecommendMasterTitle.Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, RecommendMasterTitle.Holder holder) {
    // The listener is called before super, so it runs ahead of the base model's own handling of
    // the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public RecommendMasterTitle_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RecommendMasterTitle_, RecommendMasterTitle.Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, RecommendMasterTitle.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public RecommendMasterTitle_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RecommendMasterTitle_, RecommendMasterTitle.Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public RecommendMasterTitle_ chatListSize(Integer chatListSize) {
    // Null is accepted here, and reset also puts null back. equals and hashCode treat null as a
    // distinct value.
    onMutation();
    super.setChatListSize(chatListSize);
    return this;
  }

  /**
   * The no-argument getters read through the base accessors. They do not call onMutation because
   * they change nothing.
   */
  public Integer chatListSize() {
    return super.getChatListSize();
  }

  @Override
  public RecommendMasterTitle_ msgText(String msgText) {
    onMutation();
    super.setMsgText(msgText);
    return this;
  }

  public String msgText() {
    return super.getMsgText();
  }

  /**
   * Each id, layout, span and show overload only narrows the return type to RecommendMasterTitle_
   * so calls keep chaining. The base method does the actual work.
   */
  @Override
  public RecommendMasterTitle_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RecommendMasterTitle_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RecommendMasterTitle_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RecommendMasterTitle_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RecommendMasterTitle_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public RecommendMasterTitle_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RecommendMasterTitle_ layout(int layoutRes) {
    // A layout set here replaces the one returned by getDefaultLayout.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RecommendMasterTitle_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public RecommendMasterTitle_ show() {
    super.show();
    return this;
  }

  @Override
  public RecommendMasterTitle_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RecommendMasterTitle_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.epoxy_title_recommend_master;
  }

  @Override
  protected RecommendMasterTitle.Holder createNewHolder(ViewParent parent) {
    // Each call returns a fresh Holder, so no two views share one.
    return new RecommendMasterTitle.Holder();
  }

  @Override
  public RecommendMasterTitle_ reset() {
    // The four listeners and both data fields are cleared to null before the base reset. A reused
    // model then compares equal to a freshly built one.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setChatListSize(null);
    super.setMsgText(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof RecommendMasterTitle_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RecommendMasterTitle_ that = (RecommendMasterTitle_) o;
    // Listeners count only as set or unset. Two models with different non-null bound listeners are
    // still equal, so replacing one listener with another is not seen as a change.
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
    // Null-safe check: two nulls match, a single null does not, and otherwise Integer.equals
    // decides. Two separate Integer objects holding 5 therefore match.
    if (getChatListSize() != null ? !getChatListSize().equals(that.getChatListSize()) : that.getChatListSize() != null) {
      return false;
    }
    if (getMsgText() != null ? !getMsgText().equals(that.getMsgText()) : that.getMsgText() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example with a base hash of 0, only the bound listener set, chatListSize 5 and msgText null.
    // The result goes 0 → 1 → 31 → 961 → 29791, then 29791·31+5 = 923526, then 923526·31 =
    // 28629306.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getChatListSize() != null ? getChatListSize().hashCode() : 0);
    result = 31 * result + (getMsgText() != null ? getMsgText().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the two data fields are printed, followed by the base model's own string.
    return "RecommendMasterTitle_{"
        + "chatListSize=" + getChatListSize()
        + ", msgText=" + getMsgText()
        + "}"
        + super.toString();
  }
}
