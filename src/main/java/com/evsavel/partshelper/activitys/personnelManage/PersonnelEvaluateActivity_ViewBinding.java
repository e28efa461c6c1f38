/*
 * Binds PersonnelEvaluateActivity's title bar, list and pull-to-refresh container to their layout
 * views by resource id, and each lookup requires the view to exist with the field's type. unbind
 * clears the target and the three fields, and fails if called a second time.
 */
package com.evsavel.partshelper.activitys.personnelManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class PersonnelEvaluateActivity_ViewBinding implements Unbinder {
  private PersonnelEvaluateActivity target;

  @UiThread
  public PersonnelEvaluateActivity_ViewBinding(PersonnelEvaluateActivity target) {
    // Searches the activity's decor view, which covers its whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonnelEvaluateActivity_ViewBinding(PersonnelEvaluateActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonnelEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields makes any later unbind call throw.
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.mSpringView = null;
  }
}
