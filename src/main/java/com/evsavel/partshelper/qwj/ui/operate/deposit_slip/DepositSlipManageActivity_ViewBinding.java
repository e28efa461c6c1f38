/*
 * Finds the title bar, search box, receiver label, tab strip and pager of the management screen
 * and stores them on the activity. No click listeners are set here; the activity sets its own in
 * setListener. unbind clears these fields and throws if it is called a second time.
 */
package com.evsavel.partshelper.qwj.ui.operate.deposit_slip;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

public class DepositSlipManageActivity_ViewBinding implements Unbinder {
  private DepositSlipManageActivity target;

  public DepositSlipManageActivity_ViewBinding(DepositSlipManageActivity target) {
    // This uses the window's decor view, so the activity's layout must already be set when it
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public DepositSlipManageActivity_ViewBinding(DepositSlipManageActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    target.serviceTxt = Utils.findRequiredViewAsType(source, R.id.txt_receive, "field 'serviceTxt'", TextView.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'tabView'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DepositSlipManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields are cleared is what makes a repeated unbind detectable.
    this.target = null;

    target.titleView = null;
    target.inputEdt = null;
    target.serviceTxt = null;
    target.tabView = null;
    target.viewPager = null;
  }
}
