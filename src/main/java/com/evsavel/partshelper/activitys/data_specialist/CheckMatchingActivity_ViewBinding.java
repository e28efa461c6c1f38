/*
 * Looks up the three views the activity's fields expect and assigns them, then clears those fields
 * on unbind; a missing view or one of the wrong type makes the lookup throw instead of leaving a
 * field null.
 */
package com.evsavel.partshelper.activitys.data_specialist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;

public class CheckMatchingActivity_ViewBinding implements Unbinder {
  private CheckMatchingActivity target;

  @UiThread
  public CheckMatchingActivity_ViewBinding(CheckMatchingActivity target) {
    // With no explicit source, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckMatchingActivity_ViewBinding(CheckMatchingActivity target, View source) {
    this.target = target;

    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
    target.rbCheck = Utils.findRequiredViewAsType(source, R.id.rb_check, "field 'rbCheck'", RadioButton.class);
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckMatchingActivity target = this.target;
    // A second unbind call throws rather than silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentFrame = null;
    target.rbCheck = null;
    target.rgTab = null;
  }
}
