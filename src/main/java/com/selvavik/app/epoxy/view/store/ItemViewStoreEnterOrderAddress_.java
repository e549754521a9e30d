/*
 * An Epoxy model for the order address row that adds listener hooks, chainable setters and value
 * equality on top of ItemViewStoreEnterOrderAddress. Each setter for a listener, the bean or the
 * block calls onMutation before writing, so a change after the model is added to a controller can
 * be reported. handlePreBind and handlePostBind then check that state stayed the same from addTo
 * through the bind. equals and hashCode feed the controller's diffing: listeners count only by
 * whether they are set, while the bean and the block count by value.
 */
package com.selvavik.app.epoxy.view.store;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.GoodsEnterOrderBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ItemViewStoreEnterOrderAddress_ extends ItemViewStoreEnterOrderAddress
        implements GeneratedModel<ItemViewStoreEnterOrderAddress.Holder>,ItemViewStoreEnterOrderAddressBuilder  {
    /**
     * Each listener is null until its setter runs and goes back to null in reset; a null listener
     * is skipped when its event fires.
     */
    private OnModelBoundListener<ItemViewStoreEnterOrderAddress_, Holder> onModelBoundListener;
    private OnModelUnboundListener<ItemViewStoreEnterOrderAddress_, Holder> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<ItemViewStoreEnterOrderAddress_, Holder> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<ItemViewStoreEnterOrderAddress_, Holder> onModelVisibilityChangedListener;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers the model with the controller's debug validation, which the later
        // validateStateHasNotChangedSinceAdded checks compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder epoxyHolder, Holder object, final int position) {
        // Fails if any property changed after addTo, so every setter must run before the model is
        // added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(Holder object, int position) {
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        // Runs after the bound listener, so a listener that mutates the model during bind is also
        // caught.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public ItemViewStoreEnterOrderAddress_ onBind(
            OnModelBoundListener<ItemViewStoreEnterOrderAddress_, Holder> listener) {
        // onMutation comes before the assignment, so setting a listener after addTo is reported
        // instead of passing silently.
        onMutation();
        this.onModelBoundListener = listener;
        return this;
    }

    @Override
    public void unbind(Holder holder) {
        // The parent's unbind runs first, so the listener sees the holder after the base cleanup.
        super.unbind(holder);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public ItemViewStoreEnterOrderAddress_ onUnbind(
            OnModelUnboundListener<ItemViewStoreEnterOrderAddress_, Holder> listener) {
        onMutation();
        this.onModelUnboundListener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Holder object) {
        if (onModelVisibilityStateChangedListener != null) {
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        // Here the listener is told before the parent logic, the reverse of the order in unbind.
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public ItemViewStoreEnterOrderAddress_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ItemViewStoreEnterOrderAddress_, Holder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, Holder object) {
        if (onModelVisibilityChangedListener != null) {
            onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public ItemViewStoreEnterOrderAddress_ onVisibilityChanged(
            OnModelVisibilityChangedListener<ItemViewStoreEnterOrderAddress_, Holder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener = listener;
        return this;
    }

    @Override
    public ItemViewStoreEnterOrderAddress_ goodsEnterBean(GoodsEnterOrderBean goodsEnterBean) {
        onMutation();
        // The bean takes part in equals and hashCode, so replacing it with an unequal bean makes
        // the controller treat the row as changed and rebind it.
        super.setGoodsEnterBean(goodsEnterBean);
        return this;
    }

    public GoodsEnterOrderBean goodsEnterBean() {
        return super.getGoodsEnterBean();
    }

    @Override
    public ItemViewStoreEnterOrderAddress_ block(Function1<? super String, Unit> block) {
        onMutation();
        // Unlike the listeners, the block is compared with its own equals, so passing a different
        // function object can make the model unequal and trigger a rebind.
        super.setBlock(block);
        return this;
    }

    public Function1<? super String, Unit> block() {
        return super.getBlock();
    }

    @Override
    public ItemViewStoreEnterOrderAddress_ id(long id) {
        // The id overloads delegate straight to the parent and call no onMutation of their own
        // here, only narrowing the return type for chaining.
        super.id(id);
        return this;
    }

    @Override
    public ItemViewStoreEnterOrderAddress_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ItemViewStoreEnterOrderAddress_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ItemViewStoreEnterOrderAddress_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ItemViewStoreEnterOrderAddress_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ItemViewStoreEnterOrderAddress_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ItemViewStoreEnterOrderAddress_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }


    @Override
    public ItemViewStoreEnterOrderAddress_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public ItemViewStoreEnterOrderAddress_ show() {
        super.show();
        return this;
    }

    @Override
    public ItemViewStoreEnterOrderAddress_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ItemViewStoreEnterOrderAddress_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected Holder createNewHolder(ViewParent parent) {
        // Each new view gets an empty Holder; the parent fills it from the inflated view.
        return new Holder();
    }

    @Override
    protected int getDefaultLayout() {
        // Used when layout(int) was never called on this model.
        return com.selvavik.app.R.layout.item_store_enter_order_address;
    }

    @Override
    public ItemViewStoreEnterOrderAddress_ reset() {
        // Clears every field this class owns before super.reset, returning the instance to the
        // state of a new model so it can be reused.
        onModelBoundListener = null;
        onModelUnboundListener = null;
        onModelVisibilityStateChangedListener = null;
        onModelVisibilityChangedListener = null;
        super.setGoodsEnterBean(null);
        super.setBlock(null);
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ItemViewStoreEnterOrderAddress_)) return false;
        if (!super.equals(o)) return false;

        ItemViewStoreEnterOrderAddress_ that = (ItemViewStoreEnterOrderAddress_) o;

        // Listeners are compared only by whether they are set, so swapping one bound listener for
        // another never counts as a change, but adding or removing one does.
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) return false;
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) return false;
        if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null))
            return false;
        if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null))
            return false;
        if (getGoodsEnterBean() != null ? !getGoodsEnterBean().equals(that.getGoodsEnterBean()) : that.getGoodsEnterBean() != null)
            return false;
        if (getBlock() != null ? !getBlock().equals(that.getBlock()) : that.getBlock() != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds a 1 or 0 at its position; for example, with a super hash of 10 and
        // only the bound listener set, these four lines give ((((10*31+1)*31+0)*31+0)*31+0) =
        // 9,235,241 before the bean and block are folded in.
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (getGoodsEnterBean() != null ? getGoodsEnterBean().hashCode() : 0);
        result = 31 * result + (getBlock() != null ? getBlock().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the bean is printed here; the block and listeners are left out, and the parent's
        // text is appended after the closing brace.
        return "ItemViewStoreEnterOrderAddress_{" +
                "goodsEnterBean=" + getGoodsEnterBean() +
                "}" + super.toString();
    }
}
