/*
 * Looks up recyclerView and springView by id under the given root view and assigns them to the
 * fragment, and unbind sets both back to null. The fields are usable only after the constructor
 * runs, and unbind may be called once.
 */
package com.evsavel.partshelper.fragments.error;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class ErrorCorrectionUnReplyFragment_ViewBinding implements Unbinder {
  private ErrorCorrectionUnReplyFragment target;

  @UiThread
  public ErrorCorrectionUnReplyFragment_ViewBinding(ErrorCorrectionUnReplyFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorCorrectionUnReplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind throw IllegalStateException.
    this.target = null;

    target.recyclerView = null;
    target.springView = null;
  }
}
