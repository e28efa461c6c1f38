/*
 * Binds PersonnelCustomersActivity's title bar, RecyclerView and SpringView under ButterKnife's
 * Unbinder contract. The constructor fills the three fields from a root view. unbind() nulls them
 * once, and that null SpringView field is what the activity's response handlers check before using
 * it.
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

public class PersonnelCustomersActivity_ViewBinding implements Unbinder {
  private PersonnelCustomersActivity target;

  @UiThread
  public PersonnelCustomersActivity_ViewBinding(PersonnelCustomersActivity target) {
    // The root defaults to the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonnelCustomersActivity_ViewBinding(PersonnelCustomersActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The layout's springView id is stored in the field named mSpringView. A missing id or another
    // view type throws IllegalStateException that names that field.
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonnelCustomersActivity target = this.target;
    // A second unbind() fails here because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.mSpringView = null;
  }
}
