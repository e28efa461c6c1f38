/*
 * Binds the invoice screen's views to the activity's fields by resource id, failing if a required
 * view is missing or has the wrong type. Five clickable views (date, rate, add, verify, save) get
 * debouncing listeners that all forward to the activity's onClick, which tells them apart by view
 * id. unbind clears every field and listener and must run only once per binding.
 */
package com.evsavel.partshelper.qwj.ui.operate.finance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class InvoiceAddOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and later calls use that to detect a second
   * unbind.
   */
  private InvoiceAddOrderActivity target;

  /**
   * Clickable views are held so unbind can detach their listeners.
   */
  private View viewTxtDate;

  private View viewTxtRate;

  private View viewTxtAdd;

  private View viewTxtVerify;

  private View viewTxtSave;

  @UiThread
  public InvoiceAddOrderActivity_ViewBinding(InvoiceAddOrderActivity target) {
    // Binds against the window's decor view, so all ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceAddOrderActivity_ViewBinding(final InvoiceAddOrderActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleBar'", MyTitleBar.class);
    target.userTxt = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'userTxt'", TextView.class);
    // The date view is both a field and a click target, so it is found once, cast, and then given
    // a listener.
    view = Utils.findRequiredView(source, R.id.txt_date, "field 'dateTxt' and method 'onClick'");
    target.dateTxt = Utils.castView(view, R.id.txt_date, "field 'dateTxt'", TextView.class);
    viewTxtDate = view;
    // Each debouncing listener hands the click to the activity's single onClick handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.normalView = Utils.findRequiredViewAsType(source, R.id.view_normal, "field 'normalView'", RadioButton.class);
    target.specialView = Utils.findRequiredViewAsType(source, R.id.view_special, "field 'specialView'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.txt_rate, "field 'rateTxt' and method 'onClick'");
    target.rateTxt = Utils.castView(view, R.id.txt_rate, "field 'rateTxt'", TextView.class);
    viewTxtRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.numberEdt = Utils.findRequiredViewAsType(source, R.id.edt_number, "field 'numberEdt'", EditText.class);
    target.headerEdt = Utils.findRequiredViewAsType(source, R.id.edt_header, "field 'headerEdt'", EditText.class);
    target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'remarksEdt'", EditText.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.money1Txt = Utils.findRequiredViewAsType(source, R.id.txt_money1, "field 'money1Txt'", TextView.class);
    target.money2Txt = Utils.findRequiredViewAsType(source, R.id.txt_money2, "field 'money2Txt'", TextView.class);
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
    // The add, verify and save buttons have no fields and are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.txt_add, "method 'onClick'");
    viewTxtAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_verify, "method 'onClick'");
    viewTxtVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
    viewTxtSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceAddOrderActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.userTxt = null;
    target.dateTxt = null;
    target.normalView = null;
    target.specialView = null;
    target.rateTxt = null;
    target.numberEdt = null;
    target.headerEdt = null;
    target.remarksEdt = null;
    target.list = null;
    target.money1Txt = null;
    target.money2Txt = null;
    target.moneyTxt = null;

    // Listeners are removed before the held views are released, so the views no longer hold
    // references back to the activity.
    viewTxtDate.setOnClickListener(null);
    viewTxtDate = null;
    viewTxtRate.setOnClickListener(null);
    viewTxtRate = null;
    viewTxtAdd.setOnClickListener(null);
    viewTxtAdd = null;
    viewTxtVerify.setOnClickListener(null);
    viewTxtVerify = null;
    viewTxtSave.setOnClickListener(null);
    viewTxtSave = null;
  }
}
