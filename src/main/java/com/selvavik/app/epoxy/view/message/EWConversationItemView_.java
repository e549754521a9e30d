/*
 * Turns EWConversationItemView into an Epoxy model that a controller can add, bind and compare.
 * Its builder-style setters store a conversation bean, three Kotlin callbacks, a MineViewModel and
 * four lifecycle listeners, and each setter calls onMutation first so a change made after the
 * model was added can be detected. The bind, unbind and visibility hooks pass events to whichever
 * listeners are set, alongside the parent's own handling. equals and hashCode decide whether a row
 * must be rebound: the bean and the view model compare by value, while callbacks and listeners
 * count only as set or unset. reset clears every setter-backed value so the instance can be
 * reused.
 */
package com.selvavik.app.epoxy.view.message;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.easeui.modules.conversation.model.EaseConversationInfo;
import com.selvavik.app.entity.TransBean;
import com.selvavik.app.mvvm.vm.MineViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EWConversationItemView_ extends EWConversationItemView
        implements GeneratedModel<EWConversationItemView.Holder>,
                   EWConversationItemViewBuilder {
    /**
     * These four listener fields stay null until the matching setter runs, and every hook checks
     * for null before calling one, so an unset listener is simply skipped.
     */
    private OnModelBoundListener<EWConversationItemView_, EWConversationItemView.Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<EWConversationItemView_, EWConversationItemView.Holder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<EWConversationItemView_, EWConversationItemView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<EWConversationItemView_, EWConversationItemView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        // Epoxy's addWithDebugValidation records the model's state here, and the
        // validateStateHasNotChangedSinceAdded calls in the bind hooks compare against that
        // record.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
            final EWConversationItemView.Holder object, final int position) {
        // This runs before the view is bound, so a setter called between adding the model and
        // binding it is reported here, with the adapter position included in the message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final EWConversationItemView.Holder object, int position) {
        // The bound listener runs before the second validation, so a listener that mutates this
        // model during binding is reported by the check below.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public EWConversationItemView_ onBind(
            OnModelBoundListener<EWConversationItemView_, EWConversationItemView.Holder> listener) {
        // Every setter calls onMutation before writing, so a change to a model already added to a
        // controller is caught before the new value is stored.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(EWConversationItemView.Holder object) {
        // The parent's unbind work runs first and the listener is notified afterwards, which is
        // the reverse of the order in the visibility hooks.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public EWConversationItemView_ onUnbind(
            OnModelUnboundListener<EWConversationItemView_, EWConversationItemView.Holder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(final int visibilityState,
            final EWConversationItemView.Holder view) {
        // The listener sees the new visibility state before the parent's own
        // onVisibilityStateChanged runs.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public EWConversationItemView_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<EWConversationItemView_, EWConversationItemView.Holder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(final float percentVisibleHeight,
            final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
            final EWConversationItemView.Holder view) {
        // The listener gets the same four measurements the parent receives, in the order height
        // percent, width percent, visible height, visible width.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public EWConversationItemView_ onVisibilityChanged(
            OnModelVisibilityChangedListener<EWConversationItemView_, EWConversationItemView.Holder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public EWConversationItemView_ bean(EaseConversationInfo bean) {
        onMutation();
        // The bean is written straight to the inherited field, while the view model goes through
        // the parent's setter below.
        super.bean = bean;
        return this;
    }

    /**
     * The getters do not call onMutation, so reading a value is allowed at any point, even after
     * the model has been added.
     */
    public EaseConversationInfo bean() {
        return super.bean;
    }

    @Override
    public EWConversationItemView_ block(Function1<? super TransBean, Unit> block) {
        onMutation();
        this.block = block;
        return this;
    }

    public Function1<? super TransBean, Unit> block() {
        return block;
    }

    @Override
    public EWConversationItemView_ topBlock(Function1<? super EaseConversationInfo, Unit> topBlock) {
        onMutation();
        this.topBlock = topBlock;
        return this;
    }

    public Function1<? super EaseConversationInfo, Unit> topBlock() {
        return topBlock;
    }

    @Override
    public EWConversationItemView_ deleteBlock(Function1<? super EaseConversationInfo, Unit> deleteBlock) {
        onMutation();
        this.deleteBlock = deleteBlock;
        return this;
    }

    public Function1<? super EaseConversationInfo, Unit> deleteBlock() {
        return deleteBlock;
    }

    @Override
    public EWConversationItemView_ messageViewModel(MineViewModel messageViewModel) {
        onMutation();
        // The view model is stored through the parent's setter and read back through its getter,
        // so any logic in those accessors also applies here.
        super.setMessageViewModel(messageViewModel);
        return this;
    }

    public MineViewModel messageViewModel() {
        return super.getMessageViewModel();
    }

    /**
     * Each id overload hands off to EpoxyModel and returns this with the subclass type, so chained
     * calls keep access to bean, block and the other setters.
     */
    @Override
    public EWConversationItemView_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EWConversationItemView_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EWConversationItemView_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EWConversationItemView_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EWConversationItemView_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EWConversationItemView_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public EWConversationItemView_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public EWConversationItemView_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * show and hide return this with the subclass type so visibility can be set in the middle of a
     * builder chain.
     */
    @Override
    public EWConversationItemView_ show() {
        super.show();
        return this;
    }

    @Override
    public EWConversationItemView_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EWConversationItemView_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected EWConversationItemView.Holder createNewHolder(ViewParent parent) {
        // A fresh Holder is made for each new view and the parent argument is ignored, so Holder
        // relies on its own bind step to find its views.
        return new EWConversationItemView.Holder();
    }

    @Override
    public EWConversationItemView_ reset() {
        // Every value a setter can change is cleared here, including the view model through its
        // setter, before the parent resets the id, layout and other base state.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.bean = null;
        this.block = null;
        this.topBlock = null;
        this.deleteBlock = null;
        super.setMessageViewModel(null);
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EWConversationItemView_)) return false;
        if (!super.equals(o)) return false;
        EWConversationItemView_ that = (EWConversationItemView_) o;
        // Listeners and callbacks are compared only by whether they are set. A new lambda passed
        // on every build therefore does not mark the row as changed, and replacing one non-null
        // callback with another does not cause a rebind.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // The bean is compared with its own equals, and two null beans count as a match.
        if (bean != null ? !bean.equals(that.bean) : that.bean != null) {
            return false;
        }
        if ((block == null) != (that.block == null)) {
            return false;
        }
        if ((topBlock == null) != (that.topBlock == null)) {
            return false;
        }
        if ((deleteBlock == null) != (that.deleteBlock == null)) {
            return false;
        }
        // The view model is compared by value, in the same way as the bean.
        if (getMessageViewModel() != null ? !getMessageViewModel().equals(that.getMessageViewModel())
                : that.getMessageViewModel() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash follows the same rules as equals. For example, if only the bound listener is
        // set and the parent hash is h, the first step gives 31*h+1, and each unset listener,
        // callback or null value after that contributes 0.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (bean != null ? bean.hashCode() : 0);
        result = 31 * result + (block != null ? 1 : 0);
        result = 31 * result + (topBlock != null ? 1 : 0);
        result = 31 * result + (deleteBlock != null ? 1 : 0);
        result = 31 * result + (getMessageViewModel() != null ? getMessageViewModel().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the bean and the view model are printed, followed by the parent's description.
        // Listeners and callbacks are left out.
        return "EWConversationItemView_{" +
                "bean=" + bean +
                ", messageViewModel=" + getMessageViewModel() +
                "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // This layout is inflated whenever layout() has not been called with another resource.
        return com.selvavik.app.R.layout.layout_ew_conversation_item;
    }
}
