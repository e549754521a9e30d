package com.selvavik.app.epoxy.view.message;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.UpdateMasterBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to set attributes on an instance of UpdateMasterItemView View
 */
public interface UpdateMasterItemViewBuilder {

  /**
   * Every setter returns the builder so calls can be chained; the implementation also records the
   * change so a model altered after being added to a controller can be caught.
   */
  UpdateMasterItemViewBuilder updateMasterBean(UpdateMasterBean updateMasterBean);

  /**
   * The callback takes part in model equality, so passing a new lambda instance on each build
   * makes the model compare unequal and rebind.
   */
  UpdateMasterItemViewBuilder myBlock(Function1<? super UpdateMasterBean, Unit> myBlock);

  UpdateMasterItemViewBuilder showLine(boolean showLine);

  /**
   * Bound, unbound and visibility listeners affect equality only by whether they are set, not by
   * which instance is set.
   */
  UpdateMasterItemViewBuilder onBind(
      OnModelBoundListener<UpdateMasterItemView_, UpdateMasterItemView.Holder> onModelBoundListener);

  UpdateMasterItemViewBuilder onUnbind(
      OnModelUnboundListener<UpdateMasterItemView_, UpdateMasterItemView.Holder> onModelUnboundListener);

  UpdateMasterItemViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<UpdateMasterItemView_, UpdateMasterItemView.Holder> onModelVisibilityStateChangedListener);

  UpdateMasterItemViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<UpdateMasterItemView_, UpdateMasterItemView.Holder> onModelVisibilityChangedListener);

  UpdateMasterItemViewBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * All id overloads must give a stable value across builds so the same row is recognised between
   * model lists.
   */
  UpdateMasterItemViewBuilder id(CharSequence key, CharSequence... otherKeys);

  UpdateMasterItemViewBuilder id(CharSequence key, long secondaryKey);

  /**
   * @param id The default id for this model, until the next time {id(long)} is called. Consider
   *     making a helper that generates a hashcode based on your models properties to reuse here.
   */
  UpdateMasterItemViewBuilder id(long id);

  UpdateMasterItemViewBuilder id(long id1, long id2);

  UpdateMasterItemViewBuilder id(CharSequence id);

  UpdateMasterItemViewBuilder id(Number... ids);

  /** Set the layout for this model. The resource id should be a R.layout id. */
  UpdateMasterItemViewBuilder layout(int layoutRes);
}
