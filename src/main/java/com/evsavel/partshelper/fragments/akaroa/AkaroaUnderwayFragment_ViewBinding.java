/*
 * Binds AkaroaUnderwayFragment's recyclerView and mSpringView fields to views found by id under
 * the given root view, and clears both fields on unbind.
 */
package com.evsavel.partshelper.fragments.akaroa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class AkaroaUnderwayFragment_ViewBinding implements Unbinder {
  private AkaroaUnderwayFragment target;

  @UiThread
  public AkaroaUnderwayFragment_ViewBinding(AkaroaUnderwayFragment target, View source) {
    this.target = target;

    // Lookups must find a view of the stated type; the quoted field name is used in the error
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AkaroaUnderwayFragment target = this.target;
    // unbind works once; after target is nulled, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mSpringView = null;
  }
}
