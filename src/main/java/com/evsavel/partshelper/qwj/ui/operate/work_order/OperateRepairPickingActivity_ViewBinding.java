/*
 * Connects the picking screen's layout to its fields: each view is found by id under the given
 * root and cast to the field's type. The person, date and bottom views get click listeners that
 * forward to the activity's onClick. Those three views are kept so unbind can detach their
 * listeners; unbind also nulls every bound field and works only once.
 */
package com.evsavel.partshelper.qwj.ui.operate.work_order;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class OperateRepairPickingActivity_ViewBinding implements Unbinder {
  private OperateRepairPickingActivity target;

  private View viewTxtPerson;

  private View viewTxtDate;

  private View viewLayoutBottom;

  @UiThread
  public OperateRepairPickingActivity_ViewBinding(OperateRepairPickingActivity target) {
    // Without a given root, the activity's decor view is searched, which covers its whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateRepairPickingActivity_ViewBinding(final OperateRepairPickingActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw if a view is missing or has another type, and the message names
    // the field or method that needed it.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    view = Utils.findRequiredView(source, R.id.txt_person, "field 'personTxt' and method 'onClick'");
    target.personTxt = Utils.castView(view, R.id.txt_person, "field 'personTxt'", TextView.class);
    viewTxtPerson = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, on top of the isDoubleClick check in onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_date, "field 'dateTxt' and method 'onClick'");
    target.dateTxt = Utils.castView(view, R.id.txt_date, "field 'dateTxt'", TextView.class);
    viewTxtDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'remarksEdt'", EditText.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // layout_bottom has no field; it is kept here only so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.layout_bottom, "method 'onClick'");
    viewLayoutBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OperateRepairPickingActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.personTxt = null;
    target.dateTxt = null;
    target.remarksEdt = null;
    target.list = null;

    viewTxtPerson.setOnClickListener(null);
    viewTxtPerson = null;
    viewTxtDate.setOnClickListener(null);
    viewTxtDate = null;
    viewLayoutBottom.setOnClickListener(null);
    viewLayoutBottom = null;
  }
}
