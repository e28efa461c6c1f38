/*
 * Connects an OperateChooseInsuranceActivity to its layout. Four views are written into the
 * activity's fields. The select-all row and the save button get debounced listeners that both call
 * the activity's onClick, whose switch on view id handles each one. unbind clears the fields,
 * detaches both listeners and throws if called a second time.
 */
package com.evsavel.partshelper.qwj.ui.operate.deposit_slip;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class OperateChooseInsuranceActivity_ViewBinding implements Unbinder {
  private OperateChooseInsuranceActivity target;

  private View view2131297653;

  private View view2131300208;

  public OperateChooseInsuranceActivity_ViewBinding(OperateChooseInsuranceActivity target) {
    // Looks up each id under the window's decor view, so it must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public OperateChooseInsuranceActivity_ViewBinding(final OperateChooseInsuranceActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleView'", MyTitleBar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.checkView = Utils.findRequiredViewAsType(source, R.id.view_check, "field 'checkView'", CheckBox.class);
    target.totalTxt = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'totalTxt'", TextView.class);
    // These two views are only clickable, so they are kept here for unbind rather than written
    // into the activity.
    view = Utils.findRequiredView(source, R.id.layout_check, "method 'onClick'");
    view2131297653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
    view2131300208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OperateChooseInsuranceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.list = null;
    target.checkView = null;
    target.totalTxt = null;

    view2131297653.setOnClickListener(null);
    view2131297653 = null;
    view2131300208.setOnClickListener(null);
    view2131300208 = null;
  }
}
