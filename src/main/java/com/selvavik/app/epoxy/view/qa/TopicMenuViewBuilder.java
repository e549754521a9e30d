package com.selvavik.app.epoxy.view.qa;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder interface for the generated TopicMenuView_ model.
 */
public interface TopicMenuViewBuilder {

    /**
     * @param key The new ID to assign to this model.
     * @return This builder to continue chaining.
     */
    TopicMenuViewBuilder id(CharSequence key);

    /**
     * @param key The new ID to assign to this model.
     * @return This builder to continue chaining.
     */
    TopicMenuViewBuilder id(CharSequence key, long id);

    /**
     * @param key The new ID to assign to this model.
     * @return This builder to continue chaining.
     */
    TopicMenuViewBuilder id(CharSequence key, CharSequence... others);

    /**
     * @param id The new ID to assign to this model.
     * @return This builder to continue chaining.
     */
    TopicMenuViewBuilder id(long id);

    /**
     * @param ids The new ID to assign to this model.
     * @return This builder to continue chaining.
     */
    TopicMenuViewBuilder id(Number... ids);

    /**
     * @param id1 The new ID to assign to this model.
     * @return This builder to continue chaining.
     */
    TopicMenuViewBuilder id(long id1, long id2);

    /**
     * @param layoutRes The new layout resource used for this view.
     * @return This builder to continue chaining.
     */
    TopicMenuViewBuilder layout(int layoutRes);

    /**
     * Sets an override for the span size of this model.
     *
     * @param spanSizeCallback A callback to compute the desired span size for the given model
     */
    TopicMenuViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Sets the index handed to the model; on the generated model it counts as state, so equals and
     * hashCode compare it and reset clears it to null.
     */
    TopicMenuViewBuilder selectIndex(Integer selectIndex);

    /**
     * Callback that receives an Integer; the generated model compares it with equals, so passing a
     * new lambda instance each build makes the model differ from the last one.
     */
    TopicMenuViewBuilder block(Function1<? super Integer, Unit> block);

    /**
     * Listener run after each bind; only whether it is set takes part in equals and hashCode, so
     * swapping one listener for another does not count as a change.
     */
    TopicMenuViewBuilder onBind(OnModelBoundListener<TopicMenuView_, TopicMenuView.Holder> listener);

    /**
     * Listener run after the base unbind has finished; like the other listeners, only its presence
     * or absence affects model equality.
     */
    TopicMenuViewBuilder onUnbind(OnModelUnboundListener<TopicMenuView_, TopicMenuView.Holder> listener);

    /**
     * Listener for visibility state changes, called before the base class sees the same change.
     */
    TopicMenuViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TopicMenuView_, TopicMenuView.Holder> listener);

    TopicMenuViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TopicMenuView_, TopicMenuView.Holder> listener);

}
