/*
 * Concrete list model for the course menu: it holds a selected index and an Integer callback, read
 * and written through setSelectIndex, getSelectIndex, setBlock and getBlock on CourseMenuView,
 * plus four optional lifecycle listeners. Each setter calls onMutation before writing. addTo
 * records the state, and handlePreBind and handlePostBind check it against the current hashCode,
 * so equals and hashCode cover every field the setters touch. reset nulls all of it and then
 * resets the base model so the instance can be reused.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Extends CourseMenuView for its fields and binding, and implements the builder interface so the
 * listener setters can be typed to this class.
 */
public class CourseMenuView_ extends CourseMenuView implements GeneratedModel<CourseMenuView.Holder>, CourseMenuViewBuilder {

    /**
     * Null until set; every callback method below checks for null before calling it.
     */
    private OnModelBoundListener<CourseMenuView_, CourseMenuView.Holder> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<CourseMenuView_, CourseMenuView.Holder> onModelUnboundListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<CourseMenuView_, CourseMenuView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<CourseMenuView_, CourseMenuView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public CourseMenuView_() {
        super();
    }


    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Runs after the base addTo; the two validateStateHasNotChangedSinceAdded calls below
        // compare against what addWithDebugValidation notes here.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder viewHolder, final CourseMenuView.Holder holder, final int position) {
        // Catches a setter call made between adding and binding; the message and adapter position
        // go into the report.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }

    @Override
    public void handlePostBind(final CourseMenuView.Holder holder, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            // The listener runs first and the check after it, so a listener that calls a setter
            // such as selectIndex is caught as a change during bind.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public CourseMenuView_ onBind(OnModelBoundListener<CourseMenuView_, CourseMenuView.Holder> listener) {
        // onMutation runs before the field is written, letting the base model flag writes made
        // after the model was added.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(CourseMenuView.Holder holder) {
        // Base unbind finishes before the unbound listener runs.
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public CourseMenuView_ onUnbind(OnModelUnboundListener<CourseMenuView_, CourseMenuView.Holder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, CourseMenuView.Holder holder) {
        // Here and in onVisibilityChanged, the listener is notified before the base handler.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public CourseMenuView_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CourseMenuView_, CourseMenuView.Holder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CourseMenuView.Holder holder) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public CourseMenuView_ onVisibilityChanged(OnModelVisibilityChangedListener<CourseMenuView_, CourseMenuView.Holder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public CourseMenuView_ selectIndex(Integer index) {
        onMutation();
        // Goes through the setter on CourseMenuView; null is passed through and is also what reset
        // stores.
        super.setSelectIndex(index);
        return this;
    }

    public Integer selectIndex() {
        // Reads without calling onMutation, as reading changes nothing the hash sees.
        return super.getSelectIndex();
    }

    @Override
    public CourseMenuView_ block(Function1<? super Integer, Unit> block) {
        onMutation();
        // Stored as given; equals later compares it with the function object's own equals, so
        // unless that object defines equals, a new instance on each build makes the model differ
        // from the last one.
        super.setBlock(block);
        return this;
    }

    public Function1<? super Integer, Unit> block() {
        return super.getBlock();
    }

    @Override
    public CourseMenuView_ id(long id) {
        // The id, layout, spanSizeOverride, show and hide overrides only narrow the return type to
        // CourseMenuView_, so chains can continue into selectIndex and block.
        super.id(id);
        return this;
    }

    @Override
    public CourseMenuView_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CourseMenuView_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CourseMenuView_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CourseMenuView_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public CourseMenuView_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public CourseMenuView_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public CourseMenuView_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public CourseMenuView_ show() {
        super.show();
        return this;
    }

    @Override
    public CourseMenuView_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public CourseMenuView_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected CourseMenuView.Holder createNewHolder(ViewParent parent) {
        // Each newly created view gets its own empty Holder.
        return new CourseMenuView.Holder();
    }

    @Override
    protected int getDefaultLayout() {
        // Used when no layout was set on the model.
        return com.selvavik.app.R.layout.item_course_menu;
    }

    @Override
    public CourseMenuView_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        // Cleared through the setters, after which super.reset restores the base state.
        super.setSelectIndex(null);
        super.setBlock(null);
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CourseMenuView_)) return false;
        // super.equals decides base fields such as the id before this model's own fields are
        // compared.
        if (!super.equals(o)) return false;
        CourseMenuView_ that = (CourseMenuView_) o;
        // Listeners compare only by presence, so two models with different non-null bound
        // listeners are still equal.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        if (getSelectIndex() != null ? !getSelectIndex().equals(that.getSelectIndex()) : that.getSelectIndex() != null)
            return false;
        // Unlike CourseItemView_, the block here is compared with equals, not just by null-ness.
        if (getBlock() != null ? !getBlock().equals(that.getBlock()) : that.getBlock() != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Matches equals: listeners add 1 or 0, while the index and block add their hashCode.
        // Example: base hash 0, no listeners, index 2, block null gives 31·0 + 2 = 2, then 31·2 +
        // 0 = 62.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (getSelectIndex() != null ? getSelectIndex().hashCode() : 0);
        result = 31 * result + (getBlock() != null ? getBlock().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints only selectIndex before the base text; the block and listeners are omitted.
        return "CourseMenuView_{" +
                "selectIndex=" + getSelectIndex() +
                "}" + super.toString();
    }
}
