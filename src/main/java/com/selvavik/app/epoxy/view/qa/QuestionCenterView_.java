/*
 * Concrete Epoxy model for the question-center row, holding one QuestionDetailsBean plus four
 * optional callback slots on top of QuestionCenterView. Setters for the bean and the listeners
 * first call onMutation, then store the value and return this, so configuration is one chain
 * finished before addTo. At addTo the current state is recorded, and before and after each bind
 * the model is checked against it, with the bound listener called in between. equals and hashCode
 * cover the bean by value but the listeners only by presence, which decides whether a changed row
 * is seen as different.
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
import com.selvavik.app.entity.QuestionDetailsBean;

/**
 * Generated file. Do not modify!
 */
public class QuestionCenterView_ extends QuestionCenterView implements GeneratedModel<QuestionCenterView.Holder>,
		QuestionCenterViewBuilder {
	/**
	 * Each of these four slots is optional, and null means no callback. Only null-ness reaches
	 * equals and hashCode.
	 */
	private OnModelBoundListener<QuestionCenterView_, QuestionCenterView.Holder> onModelBoundListener_epoxyGeneratedModel;
	private OnModelUnboundListener<QuestionCenterView_, QuestionCenterView.Holder> onModelUnboundListener_epoxyGeneratedModel;
	private OnModelVisibilityStateChangedListener<QuestionCenterView_, QuestionCenterView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
	private OnModelVisibilityChangedListener<QuestionCenterView_, QuestionCenterView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

	public QuestionCenterView_() {
		super();
	}

	@Override
	public void addTo(EpoxyController controller) {
		super.addTo(controller);
		// Records the state right after super.addTo; the validateStateHasNotChangedSinceAdded
		// calls in the two bind hooks compare against it.
		addWithDebugValidation(controller);
	}

	@Override
	public void handlePreBind(final EpoxyViewHolder epoxyHolder, QuestionCenterView.Holder dataBindingHolder,
			final int position) {
		// Fails with the given message if the bean or a listener was changed after the model was
		// added.
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public void handlePostBind(QuestionCenterView.Holder holder, int position) {
		if (onModelBoundListener_epoxyGeneratedModel != null)
		{
			onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
		}
		// Runs after the bound listener, so a listener that calls a setter such as bean(...)
		// during binding is reported.
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public QuestionCenterView_ onBind(OnModelBoundListener<QuestionCenterView_, QuestionCenterView.Holder> listener)
	{
		// onMutation comes before the write, the same order every setter here follows.
		onMutation();
		this.onModelBoundListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void unbind(QuestionCenterView.Holder holder) {
		// Base unbinding first, listener second.
		super.unbind(holder);
		if (onModelUnboundListener_epoxyGeneratedModel != null) {
			onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
		}
	}

	@Override
	public QuestionCenterView_ onUnbind(
			OnModelUnboundListener<QuestionCenterView_, QuestionCenterView.Holder> listener) {
		onMutation();
		this.onModelUnboundListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void onVisibilityStateChanged(int visibilityState, QuestionCenterView.Holder holder) {
		// Listener before base handling, the reverse of unbind.
		if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
			onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
		}
		super.onVisibilityStateChanged(visibilityState, holder);
	}

	@Override
	public QuestionCenterView_ onVisibilityStateChanged(
			OnModelVisibilityStateChangedListener<QuestionCenterView_, QuestionCenterView.Holder> listener) {
		onMutation();
		this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
			int visibleWidth, QuestionCenterView.Holder holder) {
		// The listener receives the visible percentages and pixel sizes in the same order they
		// arrived.
		if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
			onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
		}
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
	}

	@Override
	public QuestionCenterView_ onVisibilityChanged(
			OnModelVisibilityChangedListener<QuestionCenterView_, QuestionCenterView.Holder> listener) {
		onMutation();
		this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public QuestionCenterView_ bean(QuestionDetailsBean bean) {
		// bean is an inherited field; it is written only after onMutation, so a change to a model
		// already added is caught first.
		onMutation();
		this.bean = bean;
		return this;
	}

	/**
	 * A plain read, so unlike the setter it does not call onMutation.
	 */
	public QuestionDetailsBean bean() {
		return bean;
	}

	/**
	 * The id overloads defer to EpoxyModel and return this typed as QuestionCenterView_.
	 */
	@Override
	public QuestionCenterView_ id(long id) {
		super.id(id);
		return this;
	}

	@Override
	public QuestionCenterView_ id(Number... ids) {
		super.id(ids);
		return this;
	}

	@Override
	public QuestionCenterView_ id(long id1, long id2) {
		super.id(id1, id2);
		return this;
	}

	@Override
	public QuestionCenterView_ id(CharSequence key) {
		super.id(key);
		return this;
	}

	@Override
	public QuestionCenterView_ id(CharSequence key, CharSequence... otherKeys) {
		super.id(key, otherKeys);
		return this;
	}

	@Override
	public QuestionCenterView_ id(CharSequence key1, long id2) {
		super.id(key1, id2);
		return this;
	}

	@Override
	public QuestionCenterView_ layout(int layoutRes) {
		super.layout(layoutRes);
		return this;
	}

	@Override
	public QuestionCenterView_ spanSizeOverride(
			EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
		super.spanSizeOverride(spanSizeCallback);
		return this;
	}

	@Override
	public QuestionCenterView_ show() {
		super.show();
		return this;
	}

	@Override
	public QuestionCenterView_ show(boolean show) {
		super.show(show);
		return this;
	}

	@Override
	public QuestionCenterView_ hide() {
		super.hide();
		return this;
	}

	@Override
	protected QuestionCenterView.Holder createNewHolder(ViewParent parent) {
		// A new, empty Holder for each created view; the parent is not read.
		return new QuestionCenterView.Holder();
	}

	@Override
	public QuestionCenterView_ reset() {
		this.onModelBoundListener_epoxyGeneratedModel = null;
		this.onModelUnboundListener_epoxyGeneratedModel = null;
		this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
		this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
		// bean is cleared along with the listeners, so a reused model carries no question data
		// into its next use.
		this.bean = null;
		super.reset();
		return this;
	}

	@SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof QuestionCenterView_)) return false;
		if (!super.equals(o)) return false;
		QuestionCenterView_ that = (QuestionCenterView_) o;
		// For listeners only presence matters: any two non-null bound listeners compare as the
		// same.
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
		// The bean is compared with its own equals, and a null bean equals only another null bean.
		// Two separate but equal bean objects therefore leave the model unchanged.
		if (bean != null ? !bean.equals(that.bean) : that.bean != null) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		// Example: with a base hash of 1, all listeners null and a null bean, each of the five
		// steps multiplies by 31, giving 28629151. A non-null bean adds its own hashCode at this
		// last step.
		result = 31 * result + (bean != null ? bean.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		// The bean is printed through its own toString, and a null bean prints as bean=null.
		return "QuestionCenterView_{"
			+ "bean=" + bean
			+ "}" + super.toString();
	}

	@Override
	protected int getDefaultLayout() {
		// Layout used when layout(int) was not called.
		return R.layout.question_center;
	}
}
