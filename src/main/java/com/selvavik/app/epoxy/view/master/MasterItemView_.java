/*
 * Epoxy model for one row that shows a MasterItemBean in the item_master_list layout. It extends
 * MasterItemView with fluent setters, optional lifecycle listeners and checks that the model is
 * not changed at the wrong time. A controller calls addTo, which records the model's state so
 * handlePreBind and handlePostBind can detect later changes. The setters for bean, block and the
 * four listeners call onMutation for the same reason. equals and hashCode, which Epoxy diffing
 * relies on, compare bean by value but compare block and the listeners only by whether they are
 * set.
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
import com.selvavik.app.entity.MasterItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify! 
 */
public class MasterItemView_ extends MasterItemView implements GeneratedModel<MasterItemView.Holder>, MasterItemViewBuilder {
  /**
   * Optional callback run after each bind, from handlePostBind; null means none. Like the other
   * three listener fields, it counts toward equals and hashCode only by being null or not.
   */
  private OnModelBoundListener<MasterItemView_, MasterItemView.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MasterItemView_, MasterItemView.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MasterItemView_, MasterItemView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MasterItemView_, MasterItemView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the model is already in the controller when it records the state
    // that validateStateHasNotChangedSinceAdded later checks against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, MasterItemView.Holder dataBindingHolder,
      final int position) {
    // Fails with this message if the state that hashCode covers, such as bean, changed after addTo
    // and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final MasterItemView.Holder holder, int position) {
    // The listener is called before the validation below, so a listener that changes this model
    // during the bind is reported with the during-bind message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MasterItemView_ onBind(
          OnModelBoundListener<MasterItemView_, MasterItemView.Holder> listener) {
    // onMutation runs before the field is written, so a change to a model that is no longer
    // editable is refused before any state is touched; the bean and block setters follow the same
    // order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MasterItemView.Holder holder) {
    // Base unbinding happens first, and only then is the listener given the holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public MasterItemView_ onUnbind(
          OnModelUnboundListener<MasterItemView_, MasterItemView.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MasterItemView.Holder holder) {
    // Here the listener runs before the base class, the reverse of the order in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public MasterItemView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MasterItemView_, MasterItemView.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MasterItemView.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public MasterItemView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MasterItemView_, MasterItemView.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MasterItemView_ bean(MasterItemBean bean) {
    onMutation();
    this.bean = bean;
    return this;
  }

  /**
   * Plain getter with no onMutation call, so reading is allowed at any time.
   */
  public MasterItemBean bean() {
    return bean;
  }

  @Override
  public MasterItemView_ block(Function1<? super MasterItemBean, Unit> block) {
    onMutation();
    this.block = block;
    return this;
  }

  public Function1<? super MasterItemBean, Unit> block() {
    return block;
  }

  /**
   * The id, layout, span and show or hide overloads only delegate to EpoxyModel and narrow the
   * return type to MasterItemView_, so chained calls keep access to bean and block.
   */
  @Override
  public MasterItemView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MasterItemView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MasterItemView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MasterItemView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MasterItemView_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MasterItemView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MasterItemView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MasterItemView_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public MasterItemView_ show() {
    super.show();
    return this;
  }

  @Override
  public MasterItemView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MasterItemView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected MasterItemView.Holder createNewHolder(ViewParent parent) {
    // A new empty holder for each created view; parent is not used.
    return new MasterItemView.Holder();
  }

  @Override
  public MasterItemView_ reset() {
    // Clears the four listeners and both properties before super.reset restores the base model
    // defaults, so a reused instance starts with nothing set.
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
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MasterItemView_)) return false;
    if (!super.equals(o)) return false;
    MasterItemView_ that = (MasterItemView_) o;
    // Listeners are compared only by presence: two models that each have a bound listener are
    // equal even if the listeners differ, so replacing one lambda with another is not seen as a
    // change.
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
    // bean is the only field compared by value, through MasterItemBean.equals; two null beans
    // count as equal.
    if (bean != null ? !bean.equals(that.bean) : that.bean != null) {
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
    // Mirrors equals: each presence flag adds 1 or 0. Example: with no listeners, a null bean and
    // a block set, the result is super.hashCode() times 31 to the sixth power plus 1, wrapping on
    // int overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (bean != null ? bean.hashCode() : 0);
    result = 31 * result + (block != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only bean is printed; the listeners and block are left out.
    return "MasterItemView_{" +
        "bean=" + bean +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when layout(int) was not called.
    return com.selvavik.app.R.layout.item_master_list;
  }
}
