package com.selvavik.app.epoxy.view.message;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.easeui.modules.conversation.model.EaseConversationInfo;
import com.selvavik.app.entity.TransBean;
import com.selvavik.app.mvvm.vm.MineViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder surface for the conversation row model. Each setter returns the builder so calls chain,
 * and the listing order fixes nothing; only the values set before the model is added count.
 */
public interface EWConversationItemViewBuilder {

    /**
     * @param id The stable id to hash.
     */
    EWConversationItemViewBuilder id(long id);

    /**
     * @param id1 The first id to hash. Should be unique within the containing controller.
     * @param id2 The second id to hash. Should be unique within the containing controller.
     */
    EWConversationItemViewBuilder id(long id1, long id2);

    /**
     * @param key The key that, along with the view type, create a stable id.
     */
    EWConversationItemViewBuilder id(CharSequence key);

    /**
     * @param key       The key that, along with the view type and group, create a stable id.
     * @param extraHash A optional second id. Should be unique within the containing controller.
     */
    EWConversationItemViewBuilder id(CharSequence key, long extraHash);

    /**
     * @param key The key that, along with the view type and group, create a stable id.
     */
    EWConversationItemViewBuilder id(CharSequence key, CharSequence... keys);

    /**
     * @param ids The ids that, along with the view type, create a stable id.
     */
    EWConversationItemViewBuilder id(Number... ids);

    /**
     * Set a layout res that will be inflated to create the view for this model.
     */
    EWConversationItemViewBuilder layout(int layoutRes);

    /**
     * Sets a listener that will be invoked when this model is bound to a view.
     */
    EWConversationItemViewBuilder onBind(
            OnModelBoundListener<EWConversationItemView_, EWConversationItemView.Holder> listener
    );

    /**
     * Sets a listener that will be invoked when this model is unbound from a view.
     */
    EWConversationItemViewBuilder onUnbind(
            OnModelUnboundListener<EWConversationItemView_, EWConversationItemView.Holder> listener
    );

    /**
     * Sets a listener that will be called when the model visibility state changes.
     */
    EWConversationItemViewBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<EWConversationItemView_, EWConversationItemView.Holder> listener
    );

    /**
     * Sets a listener that will be called when the model visibility changed.
     */
    EWConversationItemViewBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<EWConversationItemView_, EWConversationItemView.Holder> listener
    );

    /**
     * Conversation data for this row. The generated model compares it with equals, so a change in
     * its contents makes the row rebind.
     */
    EWConversationItemViewBuilder bean(EaseConversationInfo bean);

    /**
     * Callback that receives a TransBean. Only whether it is set affects model equality, so
     * swapping one non-null lambda for another does not cause a rebind.
     */
    EWConversationItemViewBuilder block(Function1<? super TransBean, Unit> block);

    /**
     * Callback that receives the conversation when the row is pinned. As with block, only its
     * presence takes part in the diff.
     */
    EWConversationItemViewBuilder topBlock(Function1<? super EaseConversationInfo, Unit> topBlock);

    /**
     * Callback that receives the conversation for deletion. Replacing it with a new lambda on each
     * build still leaves the model equal to the last one.
     */
    EWConversationItemViewBuilder deleteBlock(Function1<? super EaseConversationInfo, Unit> deleteBlock);

    /**
     * View model given to the row. Unlike the callbacks, it is compared with equals, so passing a
     * different instance can trigger a rebind.
     */
    EWConversationItemViewBuilder messageViewModel(MineViewModel messageViewModel);

    /**
     * Sets a callback that overrides how many spans this model will take up in a grid layout. The
     * callback receives the total number of spans in the grid and the position of the model in the
     * grid (not the adapter position) and returns the number of spans the model should occupy.
     * <p>
     * Note that this will only have an effect if the EpoxyModel is used with a grid layout
     * manager */
    EWConversationItemViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
