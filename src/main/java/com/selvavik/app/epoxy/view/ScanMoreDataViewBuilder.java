/*
 * Builder interface for the ScanMoreDataView Epoxy model, where every method returns the builder
 * so calls can be chained. bean and block set a TransBean and a function that receives one. The
 * other methods set the id, layout, span size, and the four listener kinds typed on
 * ScanMoreDataView_ and its Holder.
 */
package com.selvavik.app.epoxy.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.TransBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ScanMoreDataViewBuilder {
  ScanMoreDataViewBuilder bean(TransBean bean);

  /**
   * Accepts a function taking a TransBean or any supertype of it, with a Unit result.
   */
  ScanMoreDataViewBuilder block(
      Function1<? super TransBean, Unit> block);

  /**
   * The overloads offer different inputs for building one id: a long, several numbers, two longs,
   * one or more strings, or a string with a long.
   */
  ScanMoreDataViewBuilder id(long id);

  ScanMoreDataViewBuilder id(Number... ids);

  ScanMoreDataViewBuilder id(long id1, long id2);

  ScanMoreDataViewBuilder id(CharSequence key);

  ScanMoreDataViewBuilder id(CharSequence key1,
      CharSequence... keys);

  ScanMoreDataViewBuilder id(CharSequence key, long id);

  ScanMoreDataViewBuilder layout(int layoutRes);

  ScanMoreDataViewBuilder onBind(
      OnModelBoundListener<ScanMoreDataView_, ScanMoreDataView.Holder> listener);

  ScanMoreDataViewBuilder onUnbind(
      OnModelUnboundListener<ScanMoreDataView_, ScanMoreDataView.Holder> listener);

  ScanMoreDataViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ScanMoreDataView_, ScanMoreDataView.Holder> listener);

  ScanMoreDataViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ScanMoreDataView_, ScanMoreDataView.Holder> listener);

  ScanMoreDataViewBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback);
}
