/*
 * Adds to EWMasterEvaluateTopView the chained setters, four optional lifecycle listeners and the
 * bean value. Setters call onMutation before writing, so Epoxy's debug validation can reject edits
 * after addTo. addTo registers the model and records its state, which the pre- and post-bind hooks
 * check again. Epoxy calls handlePreBind, then the parent's bind, then handlePostBind, which runs
 * the bound listener. unbind and the visibility callbacks likewise forward to a listener when one
 * is set. equals and hashCode decide when Epoxy rebinds the row.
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
import com.selvavik.app.R;
import com.selvavik.app.entity.EmptyViewBean;

public class EWMasterEvaluateTopView_ extends EWMasterEvaluateTopView
        implements GeneratedModel<EWMasterEvaluateTopView.MyHolder>,
        EWMasterEvaluateTopViewBuilder {
    /**
     * All four listeners stay null until set through the setters below; reset clears them, and
     * equals and hashCode look only at whether each is null.
     */
    private OnModelBoundListener<EWMasterEvaluateTopView_, EWMasterEvaluateTopView.MyHolder>
            onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<EWMasterEvaluateTopView_, EWMasterEvaluateTopView.MyHolder>
            onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<EWMasterEvaluateTopView_, EWMasterEvaluateTopView.MyHolder>
            onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<EWMasterEvaluateTopView_, EWMasterEvaluateTopView.MyHolder>
            onModelVisibilityChangedListener_epoxyGeneratedModel;

    public EWMasterEvaluateTopView_(
    ) {
        super();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // super.addTo places the model in the controller; this call then records the controller
        // and the model's hash at that moment, the baseline later checks compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(
            final EpoxyViewHolder holder, final EWMasterEvaluateTopView.MyHolder object,
            final int position) {
        // With debug validation on, compares the current hashCode with the one recorded in addTo
        // and throws with this message if they differ, for example when bean was reassigned in
        // between.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the "
                + "controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final EWMasterEvaluateTopView.MyHolder object, int position) {
        // Runs after the parent has bound the holder, so the listener sees the filled-in view; the
        // check that follows catches a listener that changed the model.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",
                position);
    }

    @Override
    public EWMasterEvaluateTopView_ onBind(
            OnModelBoundListener<EWMasterEvaluateTopView_, EWMasterEvaluateTopView.MyHolder>
                    listener) {
        // Must come before the write: onMutation is where Epoxy's validation rejects changing a
        // model a controller already holds.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(EWMasterEvaluateTopView.MyHolder object) {
        // The parent's unbind runs first, so the listener gets the holder after the parent's
        // cleanup.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public EWMasterEvaluateTopView_ onUnbind(
            OnModelUnboundListener<EWMasterEvaluateTopView_, EWMasterEvaluateTopView.MyHolder>
                    listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EWMasterEvaluateTopView.MyHolder object) {
        // Here the listener runs before the parent's handling, the opposite order from unbind.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this,
                    object,
                    visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public EWMasterEvaluateTopView_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<EWMasterEvaluateTopView_, EWMasterEvaluateTopView.MyHolder>
                    listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth,
                                    EWMasterEvaluateTopView.MyHolder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object,
                    percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
                visibleWidth, object);
    }

    @Override
    public EWMasterEvaluateTopView_ onVisibilityChanged(
            OnModelVisibilityChangedListener<EWMasterEvaluateTopView_, EWMasterEvaluateTopView.MyHolder>
                    listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public EWMasterEvaluateTopView_ bean(EmptyViewBean bean) {
        // Writes the field inherited from the parent class; it feeds equals and hashCode, so a new
        // value makes Epoxy's diff rebind the row.
        onMutation();
        this.bean = bean;
        return this;
    }

    /**
     * Plain getter; the result is null after reset or if bean was never set.
     */
    public EmptyViewBean bean() {
        return this.bean;
    }

    @Override
    public EWMasterEvaluateTopView_ id(long id) {
        // Each id overload only delegates to the parent and returns this as the concrete type, so
        // chaining keeps access to bean and the listener setters.
        super.id(id);
        return this;
    }

    @Override
    public EWMasterEvaluateTopView_ id(Number... idNumbers) {
        super.id(idNumbers);
        return this;
    }

    @Override
    public EWMasterEvaluateTopView_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EWMasterEvaluateTopView_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EWMasterEvaluateTopView_ id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public EWMasterEvaluateTopView_ id(CharSequence key, long id2) {
        super.id(key, id2);
        return this;
    }

    @Override
    public EWMasterEvaluateTopView_ layout(int layoutRes) {
        // Like show and hide below, only narrows the return type; without a layout call the model
        // uses getDefaultLayout.
        super.layout(layoutRes);
        return this;
    }

    @Override
    public EWMasterEvaluateTopView_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public EWMasterEvaluateTopView_ show() {
        super.show();
        return this;
    }

    @Override
    public EWMasterEvaluateTopView_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EWMasterEvaluateTopView_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected EWMasterEvaluateTopView.MyHolder createNewHolder(ViewParent parent) {
        // Returns a fresh, empty holder; Epoxy then binds it to the inflated view before the
        // model's bind.
        return new EWMasterEvaluateTopView.MyHolder();
    }

    @Override
    public EWMasterEvaluateTopView_ reset() {
        // Clears listeners and bean before the parent resets its own state, so a reused model
        // starts without leftover callbacks or data.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        bean = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // instanceof also admits subclasses; super.equals then compares the parent's state before
        // the fields here.
        if (!(o instanceof EWMasterEvaluateTopView_)) return false;
        if (!super.equals(o)) return false;
        EWMasterEvaluateTopView_ that = (EWMasterEvaluateTopView_) o;
        // Listeners compare only by presence: a model whose onBind lambda is replaced by a new
        // instance still equals the old one, while adding or removing a listener makes them
        // differ.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        // A null bean equals only another null bean; otherwise EmptyViewBean.equals decides.
        if (bean != null ? !bean.equals(that.bean) : that.bean != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals, so each listener adds 1 or 0. With parent hash h, only onBind set and
        // bean null, the result is (h*31+1)*31^4 in int arithmetic, which may wrap on overflow.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (bean != null ? bean.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Shows only bean; the listeners are left out, and the parent's description follows the
        // closing brace.
        return "EWMasterEvaluateTopView_{" +
                "bean=" + bean +
                "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // The layout used when layout() was never called.
        return R.layout.view_master_evaluate_top;
    }
}
