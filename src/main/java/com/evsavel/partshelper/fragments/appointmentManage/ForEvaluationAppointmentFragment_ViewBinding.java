/*
 * Fills the fragment's recyclerView and mSpringView fields from the inflated view by id, failing
 * if either view is missing or of the wrong type. unbind sets both fields back to null.
 */
package com.evsavel.partshelper.fragments.appointmentManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class ForEvaluationAppointmentFragment_ViewBinding implements Unbinder {
	private ForEvaluationAppointmentFragment target;

	@UiThread
	public ForEvaluationAppointmentFragment_ViewBinding(
	ForEvaluationAppointmentFragment target, View source) {
		this.target = target;

		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ForEvaluationAppointmentFragment target = this.target;
		// unbind works once; a second call throws because target was already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
		target.mSpringView = null;
	}
}
