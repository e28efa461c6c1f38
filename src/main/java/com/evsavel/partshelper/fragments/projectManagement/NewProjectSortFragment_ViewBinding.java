/*
 * Binds NewProjectSortFragment's list and submit button to the views in its inflated layout and
 * clears both on unbind. A missing or wrongly typed view fails when binding runs.
 */
package com.evsavel.partshelper.fragments.projectManagement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;

public class NewProjectSortFragment_ViewBinding implements Unbinder {
  private NewProjectSortFragment target;

  public NewProjectSortFragment_ViewBinding(NewProjectSortFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    // The first unbind nulls the target; any later call finds it null and throws instead of
    // clearing again.
    NewProjectSortFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvSubmit = null;
  }
}
