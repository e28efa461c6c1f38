/*
 * Binds the RecyclerView and SpringView with the given ids to an AkaroaOverFragment's fields, and
 * throws if either is missing or of the wrong type. unbind() nulls both fields and drops the
 * fragment reference; calling it a second time throws IllegalStateException.
 */
package com.evsavel.partshelper.fragments.akaroa;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class AkaroaOverFragment_ViewBinding implements Unbinder {
  private AkaroaOverFragment target;

  public AkaroaOverFragment_ViewBinding(AkaroaOverFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
  }

  @Override
  public void unbind() {
    AkaroaOverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mSpringView = null;
  }
}
