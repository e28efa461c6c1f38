/*
 * Connects an OperateRepairPickingReturnActivity to the views of its layout through ButterKnife.
 * The constructor looks up each required view, stores it in the activity's fields, and routes
 * clicks on the person, date and bottom-bar views to the activity's single onClick method, which
 * tells them apart by view id. unbind reverses this and may run only once.
 */
package com.evsavel.partshelper.qwj.ui.operate.work_order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class OperateRepairPickingReturnActivity_ViewBinding implements Unbinder {
  private OperateRepairPickingReturnActivity target;

  /**
   * Kept only so unbind can detach its click listener, since the bottom layout has no field on the
   * activity.
   */
  private View viewLayoutBottom;

  private View viewTxtPerson;

  private View viewTxtDate;

  public OperateRepairPickingReturnActivity_ViewBinding(OperateRepairPickingReturnActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public OperateRepairPickingReturnActivity_ViewBinding(final OperateRepairPickingReturnActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    // findRequiredView throws an exception naming the field when the id is absent from the layout,
    // so a layout that drops one of these ids fails as soon as the binding is created.
    view = Utils.findRequiredView(source, R.id.txt_person, "field 'personTxt' and method 'onClick'");
    target.personTxt = Utils.castView(view, R.id.txt_person, "field 'personTxt'", TextView.class);
    viewTxtPerson = view;
    // The debouncing listener drops a click that follows too closely on an earlier one before it
    // reaches the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_date, "field 'dateTxt' and method 'onClick'");
    target.dateTxt = Utils.castView(view, R.id.txt_date, "field 'dateTxt'", TextView.class);
    viewTxtDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'remarksEdt'", EditText.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_bottom, "method 'onClick'");
    viewLayoutBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OperateRepairPickingReturnActivity target = this.target;
    // A second unbind finds target already null and throws, instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.personTxt = null;
    target.dateTxt = null;
    target.remarksEdt = null;
    target.list = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // captures the activity.
    viewTxtPerson.setOnClickListener(null);
    viewTxtPerson = null;
    viewTxtDate.setOnClickListener(null);
    viewTxtDate = null;
    viewLayoutBottom.setOnClickListener(null);
    viewLayoutBottom = null;
  }
}
