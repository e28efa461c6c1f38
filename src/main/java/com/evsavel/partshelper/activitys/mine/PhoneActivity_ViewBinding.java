/*
 * Binds PhoneActivity's title bar, bind button, both state layouts, the bound-number text and the
 * unbind button to views found by id under a root view, and nulls the same six fields on unbind.
 * Butter Knife's required-view lookup throws when an id is missing or has another type, so a
 * layout change that drops one of these views fails when the activity binds.
 */
package com.evsavel.partshelper.activitys.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class PhoneActivity_ViewBinding implements Unbinder {
  private PhoneActivity target;

  public PhoneActivity_ViewBinding(PhoneActivity target) {
    // The decor view is the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneActivity_ViewBinding(PhoneActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'tvBindPhone'", TextView.class);
    target.layoutUnBindPhone = Utils.findRequiredViewAsType(source, R.id.layout_unBindPhone, "field 'layoutUnBindPhone'", LinearLayout.class);
    target.tvBindFinishPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_finish_phone, "field 'tvBindFinishPhone'", TextView.class);
    target.layoutBindFinishPhone = Utils.findRequiredViewAsType(source, R.id.layout_bind_finish_phone, "field 'layoutBindFinishPhone'", LinearLayout.class);
    target.tvPhoneUnbind = Utils.findRequiredViewAsType(source, R.id.tv_phone_unbind, "field 'tvPhoneUnbind'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvBindPhone = null;
    target.layoutUnBindPhone = null;
    target.tvBindFinishPhone = null;
    target.layoutBindFinishPhone = null;
    target.tvPhoneUnbind = null;
  }
}
