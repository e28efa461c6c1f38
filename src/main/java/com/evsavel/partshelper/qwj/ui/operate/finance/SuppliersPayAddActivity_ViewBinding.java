/*
 * Connects a SuppliersPayAddActivity to its layout: thirteen views are looked up by resource id
 * into the activity's fields. Five views (handler, order date, settle date, pay-method label and
 * the bottom bar) get debounced click listeners that all call the activity's onClick, which tells
 * them apart by id. unbind nulls the fields and detaches those listeners.
 */
package com.evsavel.partshelper.qwj.ui.operate.finance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class SuppliersPayAddActivity_ViewBinding implements Unbinder {
  private SuppliersPayAddActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View viewSettleDate;

  private View viewDate;

  private View viewPayMethod;

  private View viewUser;

  private View viewBottom;

  public SuppliersPayAddActivity_ViewBinding(SuppliersPayAddActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SuppliersPayAddActivity_ViewBinding(final SuppliersPayAddActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.suppliersTxt = Utils.findRequiredViewAsType(source, R.id.txt_suppliers, "field 'suppliersTxt'", TextView.class);
    target.customerNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_customer_name, "field 'customerNameTxt'", TextView.class);
    target.customerPhoneTxt = Utils.findRequiredViewAsType(source, R.id.txt_customer_phone, "field 'customerPhoneTxt'", TextView.class);
    // The view is fetched once so it can both fill the field through castView and carry the click
    // listener.
    view = Utils.findRequiredView(source, R.id.txt_user, "field 'userTxt' and method 'onClick'");
    target.userTxt = Utils.castView(view, R.id.txt_user, "field 'userTxt'", TextView.class);
    viewUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.moneyEdt = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'moneyEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_date, "field 'dateTxt' and method 'onClick'");
    target.dateTxt = Utils.castView(view, R.id.txt_date, "field 'dateTxt'", TextView.class);
    viewDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'remarksEdt'", EditText.class);
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
    target.payerTxt = Utils.findRequiredViewAsType(source, R.id.txt_payer, "field 'payerTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_settle_date, "field 'settleDateTxt' and method 'onClick'");
    target.settleDateTxt = Utils.castView(view, R.id.txt_settle_date, "field 'settleDateTxt'", TextView.class);
    viewSettleDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.paymentList = Utils.findRequiredViewAsType(source, R.id.list_payment, "field 'paymentList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_method, "field 'paymentTxt' and method 'onClick'");
    target.paymentTxt = Utils.castView(view, R.id.tv_pay_method, "field 'paymentTxt'", TextView.class);
    viewPayMethod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The bottom bar has no field; it is looked up only to attach the submit click.
    view = Utils.findRequiredView(source, R.id.layout_bottom, "method 'onClick'");
    viewBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SuppliersPayAddActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.suppliersTxt = null;
    target.customerNameTxt = null;
    target.customerPhoneTxt = null;
    target.userTxt = null;
    target.moneyEdt = null;
    target.dateTxt = null;
    target.remarksEdt = null;
    target.moneyTxt = null;
    target.payerTxt = null;
    target.settleDateTxt = null;
    target.paymentList = null;
    target.paymentTxt = null;

    // Listeners are removed after the fields are nulled; each view was saved in the constructor,
    // and its saved reference is dropped as well.
    viewUser.setOnClickListener(null);
    viewUser = null;
    viewDate.setOnClickListener(null);
    viewDate = null;
    viewSettleDate.setOnClickListener(null);
    viewSettleDate = null;
    viewPayMethod.setOnClickListener(null);
    viewPayMethod = null;
    viewBottom.setOnClickListener(null);
    viewBottom = null;
  }
}
