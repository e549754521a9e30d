/*
 * Concrete Epoxy model for the question-center menu row: it extends QuestionCenterMenuView with
 * four optional callback slots and chainable setters that return this type. Every listener setter
 * calls onMutation before writing, and addTo records the model's state at the moment it is added.
 * Binding then runs handlePreBind, which checks nothing changed since then; next handlePostBind
 * calls the bound listener and checks again. Unbind and the two visibility hooks forward to their
 * stored listeners. equals and hashCode look only at whether each listener is set, so swapping one
 * non-null listener for another is not seen as a change.
 */
package com.selvavik.app.epoxy.view.qa;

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

/**
 * Generated file. Do not modify!
 */
public class QuestionCenterMenuView_ extends QuestionCenterMenuView implements GeneratedModel<QuestionCenterMenuView.Holder>,
		QuestionCenterMenuViewBuilder {
	/**
	 * Each of these four slots is optional, and null means no callback. Only whether a slot is
	 * null takes part in equals and hashCode, never the listener instance itself.
	 */
	private OnModelBoundListener<QuestionCenterMenuView_, QuestionCenterMenuView.Holder> onModelBoundListener_epoxyGeneratedModel;
	private OnModelUnboundListener<QuestionCenterMenuView_, QuestionCenterMenuView.Holder> onModelUnboundListener_epoxyGeneratedModel;
	private OnModelVisibilityStateChangedListener<QuestionCenterMenuView_, QuestionCenterMenuView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
	private OnModelVisibilityChangedListener<QuestionCenterMenuView_, QuestionCenterMenuView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

	public QuestionCenterMenuView_() {
		super();
	}

	@Override
	public void addTo(EpoxyController controller) {
		super.addTo(controller);
		// Runs after super.addTo and records the model's state at that point, which gives the
		// later validateStateHasNotChangedSinceAdded calls their baseline.
		addWithDebugValidation(controller);
	}

	@Override
	public void handlePreBind(final EpoxyViewHolder epoxyHolder, QuestionCenterMenuView.Holder dataBindingHolder,
			final int position) {
		// Reports an error if the model now differs from its state when added, for example because
		// a setter ran in between; position identifies the row in that error.
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public void handlePostBind(QuestionCenterMenuView.Holder holder, int position) {
		if (onModelBoundListener_epoxyGeneratedModel != null)
		{
			// The listener receives this model, the holder that was just bound and the adapter
			// position.
			onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
		}
		// Checked again after the listener, so a listener or bind step that mutates the model is
		// caught too.
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public QuestionCenterMenuView_ onBind(OnModelBoundListener<QuestionCenterMenuView_, QuestionCenterMenuView.Holder> listener)
	{
		// onMutation runs before the field is written, so a model already added to a controller is
		// flagged before its state changes.
		onMutation();
		this.onModelBoundListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void unbind(QuestionCenterMenuView.Holder holder) {
		// The base class unbinds first, and only then is the listener told;
		// onVisibilityStateChanged below uses the opposite order.
		super.unbind(holder);
		if (onModelUnboundListener_epoxyGeneratedModel != null) {
			onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
		}
	}

	@Override
	public QuestionCenterMenuView_ onUnbind(
			OnModelUnboundListener<QuestionCenterMenuView_, QuestionCenterMenuView.Holder> listener) {
		onMutation();
		this.onModelUnboundListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void onVisibilityStateChanged(int visibilityState, QuestionCenterMenuView.Holder holder) {
		// The listener sees the new state before the base class handles it.
		if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
			onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
		}
		super.onVisibilityStateChanged(visibilityState, holder);
	}

	@Override
	public QuestionCenterMenuView_ onVisibilityStateChanged(
			OnModelVisibilityStateChangedListener<QuestionCenterMenuView_, QuestionCenterMenuView.Holder> listener) {
		onMutation();
		this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
			int visibleWidth, QuestionCenterMenuView.Holder holder) {
		if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
			onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
		}
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
	}

	@Override
	public QuestionCenterMenuView_ onVisibilityChanged(
			OnModelVisibilityChangedListener<QuestionCenterMenuView_, QuestionCenterMenuView.Holder> listener) {
		onMutation();
		this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
		return this;
	}

	/**
	 * Each id overload defers to EpoxyModel and only narrows the return type so chains stay on
	 * QuestionCenterMenuView_.
	 */
	@Override
	public QuestionCenterMenuView_ id(long id) {
		super.id(id);
		return this;
	}

	@Override
	public QuestionCenterMenuView_ id(Number... ids) {
		super.id(ids);
		return this;
	}

	@Override
	public QuestionCenterMenuView_ id(long id1, long id2) {
		super.id(id1, id2);
		return this;
	}

	@Override
	public QuestionCenterMenuView_ id(CharSequence key) {
		super.id(key);
		return this;
	}

	@Override
	public QuestionCenterMenuView_ id(CharSequence key, CharSequence... otherKeys) {
		super.id(key, otherKeys);
		return this;
	}

	@Override
	public QuestionCenterMenuView_ id(CharSequence key1, long id2) {
		super.id(key1, id2);
		return this;
	}

	@Override
	public QuestionCenterMenuView_ layout(int layoutRes) {
		super.layout(layoutRes);
		return this;
	}

	@Override
	public QuestionCenterMenuView_ spanSizeOverride(
			EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
		super.spanSizeOverride(spanSizeCallback);
		return this;
	}

	@Override
	public QuestionCenterMenuView_ show() {
		super.show();
		return this;
	}

	@Override
	public QuestionCenterMenuView_ show(boolean show) {
		super.show(show);
		return this;
	}

	@Override
	public QuestionCenterMenuView_ hide() {
		super.hide();
		return this;
	}

	@Override
	protected QuestionCenterMenuView.Holder createNewHolder(ViewParent parent) {
		// A new, empty Holder for each created view; the parent argument is not used.
		return new QuestionCenterMenuView.Holder();
	}

	@Override
	public QuestionCenterMenuView_ reset() {
		// All four listeners are cleared before super.reset, so a reused model starts with no
		// callbacks.
		this.onModelBoundListener_epoxyGeneratedModel = null;
		this.onModelUnboundListener_epoxyGeneratedModel = null;
		this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
		this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
		super.reset();
		return this;
	}

	@SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof QuestionCenterMenuView_)) return false;
		if (!super.equals(o)) return false;
		QuestionCenterMenuView_ that = (QuestionCenterMenuView_) o;
		// Only presence is compared: two models with different non-null bound listeners still
		// count as equal when super.equals agrees.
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
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Each listener adds 1 if set and 0 if not, which matches equals. Example: with a base
		// hash of 0 and only the bound listener set, the steps give 1, 31, 961, then 29791.
		// Overflow wraps as normal int arithmetic.
		result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		// This model adds no fields to the text, so the braces stay empty and the base class text
		// follows them.
		return "QuestionCenterMenuView_{"
			+ "}" + super.toString();
	}

	@Override
	protected int getDefaultLayout() {
		// Layout used when layout(int) was never called on this model.
		return R.layout.qa_type_center;
	}
}
