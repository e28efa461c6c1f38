/*
 * Connects the history activity's view fields to views in its layout by id, and clears them again
 * on unbind.
 */
package com.evsavel.partshelper.activitys.customerManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class CustomerVoucherHistoryActivity_ViewBinding implements Unbinder {
  private CustomerVoucherHistoryActivity target;

  @UiThread
  public CustomerVoucherHistoryActivity_ViewBinding(CustomerVoucherHistoryActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerVoucherHistoryActivity_ViewBinding(CustomerVoucherHistoryActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or its view has another type; the quoted
    // field name is used in that error message.
    target.rbUnderway = Utils.findRequiredViewAsType(source, R.id.rb_underway, "field 'rbUnderway'", RadioButton.class);
    target.rbHistory = Utils.findRequiredViewAsType(source, R.id.rb_history, "field 'rbHistory'", RadioButton.class);
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerVoucherHistoryActivity target = this.target;
    // A second unbind fails here, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view references; code that reads them afterwards, such as late
    // callbacks, must handle null.
    target.rbUnderway = null;
    target.rbHistory = null;
    target.rgTab = null;
    target.contentFrame = null;
    target.titleBar = null;
  }
}
