/*
 * Turns the QaBankCenterView base model into a chainable Epoxy model for the item_qa_bank_center
 * row, holding a TermItemBean, a callback taking that bean and four optional lifecycle listeners.
 * Every setter calls onMutation() before it writes, and addTo followed by the pre- and post-bind
 * checks fails when the hashCode changes after the model was added, so the bean and callback must
 * be set before addTo. equals and hashCode include the bean's own equals and hashCode but only
 * whether the callback and listeners are set. reset clears all six fields before the base reset.
 */
package com.selvavik.app.epoxy.view.qa;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.TermItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Epoxy model for R.layout.item_qa_bank_center that holds a TermItemBean and a callback, plus
 * optional bound, unbound and visibility listeners.
 */
public class QaBankCenterView_ extends QaBankCenterView implements GeneratedModel<QaBankCenterView.Holder>, QaBankCenterViewBuilder {
  /**
   * Stored by onBind and run from handlePostBind after the holder is bound; null means none.
   */
  private OnModelBoundListener<QaBankCenterView_, QaBankCenterView.Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Stored by onUnbind and run by unbind after the base unbind.
   */
  private OnModelUnboundListener<QaBankCenterView_, QaBankCenterView.Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Stored by onVisibilityStateChanged(listener) and called before the base visibility-state hook.
   */
  private OnModelVisibilityStateChangedListener<QaBankCenterView_, QaBankCenterView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Stored by onVisibilityChanged(listener) and called before the base hook with sizes and
   * percentages.
   */
  private OnModelVisibilityChangedListener<QaBankCenterView_, QaBankCenterView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The state recorded here is what the pre- and post-bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final QaBankCenterView.Holder holder,
      final int position) {
    // Fails if the bean, block or a listener was set between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final QaBankCenterView.Holder holder, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Because the listener runs before the check below, a listener that changes this model is
      // reported as a change during the bind call.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public QaBankCenterView_ onBind(
      OnModelBoundListener<QaBankCenterView_, QaBankCenterView.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(QaBankCenterView.Holder holder) {
    // The base unbind runs before the listener is told.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public QaBankCenterView_ onUnbind(
      OnModelUnboundListener<QaBankCenterView_, QaBankCenterView.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      QaBankCenterView.Holder holder) {
    // Listener first, then the base class, matching the other visibility hook.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public QaBankCenterView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<QaBankCenterView_, QaBankCenterView.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, QaBankCenterView.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public QaBankCenterView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<QaBankCenterView_, QaBankCenterView.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public QaBankCenterView_ bean(TermItemBean bean) {
    // Setting the bean changes hashCode through bean.hashCode(), so it must happen before addTo.
    onMutation();
    this.bean = bean;
    return this;
  }

  /**
   * Plain getter with no onMutation call, usable after the model is added.
   */
  public TermItemBean bean() {
    return bean;
  }

  @Override
  public QaBankCenterView_ block(Function1<? super TermItemBean, Unit> block) {
    // Only the null-ness of block reaches equals and hashCode, so replacing one non-null callback
    // with another does not change them.
    onMutation();
    this.block = block;
    return this;
  }

  public Function1<? super TermItemBean, Unit> block() {
    return block;
  }

  @Override
  public QaBankCenterView_ id(long id) {
    // The id and display overloads delegate unchanged and only narrow the return type for
    // chaining.
    super.id(id);
    return this;
  }

  @Override
  public QaBankCenterView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public QaBankCenterView_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public QaBankCenterView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public QaBankCenterView_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public QaBankCenterView_ id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public QaBankCenterView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public QaBankCenterView_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public QaBankCenterView_ show() {
    super.show();
    return this;
  }

  @Override
  public QaBankCenterView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public QaBankCenterView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected QaBankCenterView.Holder createNewHolder(ViewParent parent) {
    // The parent is not used; each new view gets a fresh Holder.
    return new QaBankCenterView.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout(int) value was set.
    return com.selvavik.app.R.layout.item_qa_bank_center;
  }

  @Override
  public QaBankCenterView_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // bean and block are cleared along with the listeners, so a reset model equals a fresh one for
    // these fields.
    bean = null;
    block = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof QaBankCenterView_)) return false;
    if (!super.equals(o)) return false;
    QaBankCenterView_ that = (QaBankCenterView_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // Null-safe: two null beans match, a null and a non-null bean do not, otherwise the bean's own
    // equals decides.
    if (bean != null ? !bean.equals(that.bean) : that.bean != null) return false;
    // The callback counts only by whether it is set, not by which function it is.
    if ((block == null) != (that.block == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // With base hash h, no listeners, bean hash b and a block set, the steps give 923521h, then
    // 28629151h + b, then 887503681h + 31b + 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (bean != null ? bean.hashCode() : 0);
    result = 31 * result + (block == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // The bean is printed through its own toString; the block and listeners are left out.
    return "QaBankCenterView_{"
        + "bean=" + bean
        + "}"
        + super.toString();
  }
}
