/*
 * Binds the staff-list screen's title bar, SpringView, RecyclerView and search box to the fields
 * of a PartsMallStaffManageActivity, and nulls them again on unbind.
 */
package com.evsavel.partshelper.activitys.parts_mall.mine.staff;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class PartsMallStaffManageActivity_ViewBinding implements Unbinder {
  private PartsMallStaffManageActivity target;

  public PartsMallStaffManageActivity_ViewBinding(PartsMallStaffManageActivity target) {
    // Searches the window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PartsMallStaffManageActivity_ViewBinding(PartsMallStaffManageActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has another view class. The title bar here is
    // looked up under R.id.title_bar.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
  }

  @Override
  public void unbind() {
    PartsMallStaffManageActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.springView = null;
    target.recyclerView = null;
    target.etInput = null;
  }
}
