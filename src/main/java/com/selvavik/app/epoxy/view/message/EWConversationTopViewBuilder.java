package com.selvavik.app.epoxy.view.message;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.MessageTopBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builder surface for the header model of the conversation list. Setters chain and return the
 * builder, and should all be called before the model is added to a controller.
 */
public interface EWConversationTopViewBuilder {

    /**
     * @param id The stable id to hash.
     */
    EWConversationTopViewBuilder id(long id);

    /**
     * @param id1 The first id to hash. Should be unique within the containing controller.
     * @param id2 The second id to hash. Should be unique within the containing controller.
     */
    EWConversationTopViewBuilder id(long id1, long id2);

    /**
     * @param key The key that, along with the view type, create a stable id.
     */
    EWConversationTopViewBuilder id(CharSequence key);

    /**
     * @param key       The key that, along with the view type and group, create a stable id.
     * @param extraHash A optional second id. Should be unique within the containing controller.
     */
    EWConversationTopViewBuilder id(CharSequence key, long extraHash);

    /**
     * @param key The key that, along with the view type and group, create a stable id.
     */
    EWConversationTopViewBuilder id(CharSequence key, CharSequence... keys);

    /**
     * @param ids The ids that, along with the view type, create a stable id.
     */
    EWConversationTopViewBuilder id(Number... ids);

    /**
     * Set a layout res that will be inflated to create the view for this model.
     */
    EWConversationTopViewBuilder layout(int layoutRes);

    /**
     * Sets a listener that will be invoked when this model is bound to a view.
     */
    EWConversationTopViewBuilder onBind(
            OnModelBoundListener<EWConversationTopView_, EWConversationTopView.Holder> listener
    );

    /**
     * Sets a listener that will be invoked when this model is unbound from a view.
     */
    EWConversationTopViewBuilder onUnbind(
            OnModelUnboundListener<EWConversationTopView_, EWConversationTopView.Holder> listener
    );

    /**
     * Sets a listener that will be called when the model visibility state changes.
     */
    EWConversationTopViewBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<EWConversationTopView_, EWConversationTopView.Holder> listener
    );

    /**
     * Sets a listener that will be called when the model visibility changed.
     */
    EWConversationTopViewBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<EWConversationTopView_, EWConversationTopView.Holder> listener
    );

    /**
     * Header data shown in the top row. Generated models compare data fields by equals, so it
     * should implement equals if edits are meant to rebind the row.
     */
    EWConversationTopViewBuilder bean(MessageTopBean bean);

    /**
     * Callback with no arguments. Generated models usually compare such callbacks only by whether
     * they are set, so replacing one lambda with another does not redraw the row.
     */
    EWConversationTopViewBuilder sysBlock(Function0<Unit> sysBlock);

    /**
     * Another no-argument callback, set like sysBlock. Leaving it null means no action is
     * attached.
     */
    EWConversationTopViewBuilder rgBlock(Function0<Unit> rgBlock);

    /**
     * Third no-argument callback. Its effect in the view depends on the EWConversationTopView
     * binding.
     */
    EWConversationTopViewBuilder yhBlock(Function0<Unit> yhBlock);

    /**
     * Sets a callback that overrides how many spans this model will take up in a grid layout. The
     * callback receives the total number of spans in the grid and the position of the model in the
     * grid (not the adapter position) and returns the number of spans the model should occupy.
     * <p>
     * Note that this will only have an effect if the EpoxyModel is used with a grid layout
     * manager */
    EWConversationTopViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
