/*
 * Connects the personnel list screen's four view fields to the views with matching ids in its
 * layout, and clears them again on unbind.
 */
package com.evsavel.partshelper.activitys.personnelManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class PersonnelManagementActivity_ViewBinding implements Unbinder {
  private PersonnelManagementActivity target;

  @UiThread
  public PersonnelManagementActivity_ViewBinding(PersonnelManagementActivity target) {
    // With only the activity given, lookups start from the window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonnelManagementActivity_ViewBinding(PersonnelManagementActivity target, View source) {
    this.target = target;

    // Each lookup throws, with the field name in its message, if the id is missing or the view has
    // a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvAddPersonnel = Utils.findRequiredViewAsType(source, R.id.tv_add_personnel, "field 'tvAddPersonnel'", TextView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonnelManagementActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read null, as the null checks in its response
    // callbacks allow for.
    target.recyclerView = null;
    target.titleBar = null;
    target.tvAddPersonnel = null;
    target.mSpringView = null;
  }
}
