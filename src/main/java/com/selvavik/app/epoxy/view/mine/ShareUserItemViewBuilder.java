/*
 * Declares the chained setters for a list-item model that shows one ShareUserItemBean: every
 * method returns the builder itself, so layout, id, data, lifecycle listeners and span size can be
 * set in one expression.
 */
package com.selvavik.app.epoxy.view.mine;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.ShareUserItemBean;

public interface ShareUserItemViewBuilder {
  /**
   * @param layoutRes
   *     Layout resource id
   */
  ShareUserItemViewBuilder layout(int layoutRes);

  /**
   * Each id overload offers another way to form the model id, and ShareUserItemView_ passes each
   * one straight to the parent model.
   */
  ShareUserItemViewBuilder id(long id);

  ShareUserItemViewBuilder id(long id1, long id2);

  ShareUserItemViewBuilder id(CharSequence key);

  ShareUserItemViewBuilder id(CharSequence key, long id);

  ShareUserItemViewBuilder id(CharSequence key, CharSequence... otherKeys);

  ShareUserItemViewBuilder id(Number... ids);

  /**
   * Sets the entry the row displays; ShareUserItemView_ counts it in equals and hashCode.
   */
  ShareUserItemViewBuilder bean(ShareUserItemBean bean);

  ShareUserItemViewBuilder onBind(
      OnModelBoundListener<ShareUserItemView_, ShareUserItemView.Holder> listener);

  ShareUserItemViewBuilder onUnbind(
      OnModelUnboundListener<ShareUserItemView_, ShareUserItemView.Holder> listener);

  ShareUserItemViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ShareUserItemView_, ShareUserItemView.Holder> listener);

  ShareUserItemViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ShareUserItemView_, ShareUserItemView.Holder> listener);

  ShareUserItemViewBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
