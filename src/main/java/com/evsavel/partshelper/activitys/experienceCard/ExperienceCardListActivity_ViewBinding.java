/*
 * Fills the list screen's title bar and radio group fields from a layout, either the window decor
 * view or a given view, and clears them once in unbind; a second unbind throws
 * IllegalStateException.
 */
package com.evsavel.partshelper.activitys.experienceCard;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class ExperienceCardListActivity_ViewBinding implements Unbinder {
  private ExperienceCardListActivity target;

  @UiThread
  public ExperienceCardListActivity_ViewBinding(ExperienceCardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExperienceCardListActivity_ViewBinding(ExperienceCardListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    // Both views are required; if either id is missing under source, the lookup throws as the
    // screen binds.
    target.groupView = Utils.findRequiredViewAsType(source, R.id.view_group, "field 'groupView'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    ExperienceCardListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.groupView = null;
  }
}
