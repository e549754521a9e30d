/*
 * Concrete list model for one course row: it stores a CourseItemBean and a callback in fields of
 * CourseItemView, holds four optional lifecycle listeners, and implements each setter of
 * CourseItemViewBuilder by calling onMutation before it writes. addTo records the model's state,
 * and handlePreBind and handlePostBind check that state against the current hashCode, so equals
 * and hashCode must cover every field a setter writes. reset clears everything back to defaults so
 * the instance can be reused.
 */
package com.selvavik.app.epoxy.view.kc;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.CourseItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CourseItemView_ extends CourseItemView implements GeneratedModel<CourseItemView.Holder>, CourseItemViewBuilder {

    /**
     * Each listener field stays null until its setter is called, and every callback method below
     * checks for null before invoking it.
     */
    private OnModelBoundListener<CourseItemView_, CourseItemView.Holder> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<CourseItemView_, CourseItemView.Holder> onModelUnboundListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<CourseItemView_, CourseItemView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<CourseItemView_, CourseItemView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public CourseItemView_() {
        super();
    }


    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Runs after the base addTo; the two validateStateHasNotChangedSinceAdded calls in the
        // bind hooks compare against what addWithDebugValidation notes here.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder viewHolder, final CourseItemView.Holder holder, final int position) {
        // Runs before the row is bound; if a setter changed the model after it was added, the
        // check reports it with this message and the adapter position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }

    @Override
    public void handlePostBind(final CourseItemView.Holder holder, int position) {
        // The bound listener runs before the check, so a listener that changes the model is caught
        // as a change made during the bind call.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public CourseItemView_ onBind(OnModelBoundListener<CourseItemView_, CourseItemView.Holder> listener) {
        // onMutation runs before the field is written, so the base model can flag a write made
        // after the model was added to a controller.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(CourseItemView.Holder holder) {
        // Base unbind finishes before the unbound listener runs, the opposite order to the two
        // visibility hooks below, which call their listener first.
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public CourseItemView_ onUnbind(OnModelUnboundListener<CourseItemView_, CourseItemView.Holder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, CourseItemView.Holder holder) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public CourseItemView_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CourseItemView_, CourseItemView.Holder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CourseItemView.Holder holder) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public CourseItemView_ onVisibilityChanged(OnModelVisibilityChangedListener<CourseItemView_, CourseItemView.Holder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public CourseItemView_ bean(CourseItemBean bean) {
        onMutation();
        // Writes the field on CourseItemView directly; a null bean is accepted and is also what
        // reset leaves behind.
        super.bean = bean;
        return this;
    }

    /**
     * Reads without calling onMutation, since reading changes nothing the hash covers.
     */
    public CourseItemBean bean() {
        return super.bean;
    }

    @Override
    public CourseItemView_ block(Function1<? super CourseItemBean, Unit> block) {
        onMutation();
        super.block = block;
        return this;
    }

    public Function1<? super CourseItemBean, Unit> block() {
        return super.block;
    }

    @Override
    public CourseItemView_ id(long id) {
        // Each id, layout, spanSizeOverride and show or hide override delegates to the base and
        // returns this as CourseItemView_, so bean and block stay reachable in a call chain.
        super.id(id);
        return this;
    }

    @Override
    public CourseItemView_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CourseItemView_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CourseItemView_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CourseItemView_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public CourseItemView_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public CourseItemView_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public CourseItemView_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public CourseItemView_ show() {
        super.show();
        return this;
    }

    @Override
    public CourseItemView_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public CourseItemView_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected CourseItemView.Holder createNewHolder(ViewParent parent) {
        // Each newly created view gets its own empty Holder.
        return new CourseItemView.Holder();
    }

    @Override
    protected int getDefaultLayout() {
        // Used whenever layout() was not called on this model.
        return com.selvavik.app.R.layout.layout_item_course;
    }

    @Override
    public CourseItemView_ reset() {
        // Listeners, bean and block are cleared before super.reset restores the base state,
        // leaving the model as if newly constructed.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.bean = null;
        this.block = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CourseItemView_)) return false;
        // super.equals decides the base state such as the id; the checks below add this model's
        // own fields.
        if (!super.equals(o)) return false;
        CourseItemView_ that = (CourseItemView_) o;
        // Listeners count only by being set or not, so replacing one non-null listener with
        // another leaves two models equal.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        if (bean != null ? !bean.equals(that.bean) : that.bean != null) return false;
        // The block likewise matters only as null or non-null, whereas the bean is compared with
        // its own equals.
        if ((block == null) != (that.block == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: a set listener or block adds 1 and a bean adds its hashCode. Example:
        // base hash 0, only the bound listener and block set, bean null, gives 1·31^5 + 1 =
        // 28629152.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (bean != null ? bean.hashCode() : 0);
        result = 31 * result + (block != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the bean is printed, followed by the base model's text; the block and listeners are
        // left out.
        return "CourseItemView_{" +
                "bean=" + bean +
                "}" + super.toString();
    }
}
