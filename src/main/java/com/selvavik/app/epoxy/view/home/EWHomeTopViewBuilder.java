/*
 * Declares the chained setters for the top section of the home list. Each method returns the
 * builder so the calls can be strung together before the model is added to a controller. Besides
 * the shared id, lifecycle, layout and span settings, it carries an EWHomeDataBean and two
 * callbacks: one takes a SystemInfoBean.BannerBean entry and the other an Integer.
 */
package com.selvavik.app.epoxy.view.home;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.EWHomeDataBean;
import com.selvavik.app.entity.SystemInfoBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * <p>首页top模块model</p>
 **/
public interface EWHomeTopViewBuilder {
  EWHomeTopViewBuilder id(long id);

  EWHomeTopViewBuilder id(long id, long idSuffix);

  EWHomeTopViewBuilder id(CharSequence key);

  EWHomeTopViewBuilder id(CharSequence key, long id);

  /**
   * Several numbers are merged into one model id.
   */
  EWHomeTopViewBuilder id(Number... ids);

  EWHomeTopViewBuilder id(CharSequence key, CharSequence... keys);

  EWHomeTopViewBuilder onBind(OnModelBoundListener<EWHomeTopView_, EWHomeTopView.Holder> onModelBoundListener);

  EWHomeTopViewBuilder onUnbind(OnModelUnboundListener<EWHomeTopView_, EWHomeTopView.Holder> onModelUnboundListener);

  EWHomeTopViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EWHomeTopView_, EWHomeTopView.Holder> onModelVisibilityStateChangedListener);

  EWHomeTopViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EWHomeTopView_, EWHomeTopView.Holder> onModelVisibilityChangedListener);

  /**
   * Replaces the default layout of the implementing model for this row only.
   */
  EWHomeTopViewBuilder layout(int layoutRes);

  EWHomeTopViewBuilder bean(EWHomeDataBean bean);

  /**
   * 点击banner
   */
  EWHomeTopViewBuilder blockBanner(Function1< ? super SystemInfoBean.BannerBean,Unit> blockBanner);
  /**
   * 点击tab
   */
  EWHomeTopViewBuilder block(Function1< ? super Integer,Unit> block);

  /**
   * Lets the row choose how many grid spans it occupies from the total span count, its position
   * and the item count.
   */
  EWHomeTopViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
