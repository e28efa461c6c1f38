/*
 * Binds the six views of AkaroaActivity by id into its fields and clears them again on unbind.
 */
package com.evsavel.partshelper.activitys.akaroa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class AkaroaActivity_ViewBinding implements Unbinder {
  private AkaroaActivity target;

  @UiThread
  public AkaroaActivity_ViewBinding(AkaroaActivity target) {
    // With no root given, the window's decor view is used as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AkaroaActivity_ViewBinding(AkaroaActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given type; the
    // quoted field name goes into that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.rbUnderway = Utils.findRequiredViewAsType(source, R.id.rb_underway, "field 'rbUnderway'", RadioButton.class);
    target.rbOver = Utils.findRequiredViewAsType(source, R.id.rb_over, "field 'rbOver'", RadioButton.class);
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
    target.addAkaroa = Utils.findRequiredViewAsType(source, R.id.add_akaroa, "field 'addAkaroa'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AkaroaActivity target = this.target;
    // A second unbind throws, because target was already set to null. Target is cleared before the
    // fields, so the binder keeps no reference to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rbUnderway = null;
    target.rbOver = null;
    target.rgTab = null;
    target.contentFrame = null;
    target.addAkaroa = null;
  }
}
