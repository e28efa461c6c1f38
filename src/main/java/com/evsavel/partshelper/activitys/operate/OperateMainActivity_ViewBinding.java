/*
 * Connects OperateMainActivity's content frame, two tab radio buttons and their radio group to
 * views found under a root view, and nulls them again on unbind. The one-argument constructor uses
 * the activity window's decor view as that root. Each lookup is required and typed, so a missing
 * id or a view of another class fails while binding.
 */
package com.evsavel.partshelper.activitys.operate;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;

public class OperateMainActivity_ViewBinding implements Unbinder {
  private OperateMainActivity target;

  public OperateMainActivity_ViewBinding(OperateMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperateMainActivity_ViewBinding(OperateMainActivity target, View source) {
    this.target = target;

    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
    target.rbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    target.rbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    OperateMainActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentFrame = null;
    target.rbHome = null;
    target.rbMine = null;
    target.rgTab = null;
  }
}
