/*
 * Fluent setter contract that MasterListItemView_ implements, so a controller can configure a list
 * row by chaining calls; each method returns the builder.
 */
package com.selvavik.app.epoxy.view.master;

import com.airbnb.epoxy.EpoxyModel;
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
public interface MasterListItemViewBuilder {
  public MasterListItemViewBuilder id(long id);

  public MasterListItemViewBuilder id(Number... ids);

  public MasterListItemViewBuilder id(long id1, long id2);

  public MasterListItemViewBuilder id(CharSequence key);

  public MasterListItemViewBuilder id(CharSequence key, CharSequence... otherKeys);

  public MasterListItemViewBuilder id(CharSequence key, long id);

  public MasterListItemViewBuilder layout(int layoutRes);

  public MasterListItemViewBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Sets the row's EWMasterItemBean; in MasterListItemView_ it takes part in equals and hashCode
   * by value.
   */
  public MasterListItemViewBuilder itemBean(EWMasterItemBean itemBean);

  /**
   * click and clicks both take a callback that receives a String; the implementation compares each
   * only by whether it is set.
   */
  public MasterListItemViewBuilder click(Function1<? super String, Unit> click);

  public MasterListItemViewBuilder clicks(Function1<? super String, Unit> clicks);

  /**
   * The capitalized name is kept as declared; the implementation stores the String and compares it
   * by value.
   */
  public MasterListItemViewBuilder DisabilityPrompt(String DisabilityPrompt);

  /**
   * The four listener setters take callbacks typed to MasterListItemView_ and its Holder.
   */
  public MasterListItemViewBuilder onBind(
      OnModelBoundListener<MasterListItemView_, MasterListItemView.Holder> listener);

  public MasterListItemViewBuilder onUnbind(
      OnModelUnboundListener<MasterListItemView_, MasterListItemView.Holder> listener);

  public MasterListItemViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MasterListItemView_, MasterListItemView.Holder> listener);

  public MasterListItemViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MasterListItemView_, MasterListItemView.Holder> listener);
}
