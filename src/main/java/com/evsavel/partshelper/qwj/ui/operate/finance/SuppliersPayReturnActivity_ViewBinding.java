/*
 * Binds SuppliersPayReturnActivity's fields to views found by id. It routes clicks on the date,
 * payment and submit views to the activity's onClick through debouncing listeners. Each lookup is
 * required, so the constructor throws if the content view lacks one of these ids. unbind reverses
 * the binding by nulling the target's fields and detaching the three listeners. Because target is
 * cleared first, a second unbind throws.
 */
package com.evsavel.partshelper.qwj.ui.operate.finance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class SuppliersPayReturnActivity_ViewBinding implements Unbinder {
  /**
   * This field is cleared by unbind, and a null value marks the bindings as already released.
   */
  private SuppliersPayReturnActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View txtDateView;

  private View txtPaymentView;

  private View layoutBottomView;

  @UiThread
  public SuppliersPayReturnActivity_ViewBinding(SuppliersPayReturnActivity target) {
    // When only the activity is given, views are looked up in its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuppliersPayReturnActivity_ViewBinding(final SuppliersPayReturnActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.suppliersTxt = Utils.findRequiredViewAsType(source, R.id.txt_suppliers, "field 'suppliersTxt'", TextView.class);
    target.customerNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_customer_name, "field 'customerNameTxt'", TextView.class);
    target.customerPhoneTxt = Utils.findRequiredViewAsType(source, R.id.txt_customer_phone, "field 'customerPhoneTxt'", TextView.class);
    target.payTxt = Utils.findRequiredViewAsType(source, R.id.txt_pay, "field 'payTxt'", TextView.class);
    target.userTxt = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'userTxt'", TextView.class);
    target.moneyEdt = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'moneyEdt'", EditText.class);
    // One lookup serves both the field and the click listener. The description names both, so an
    // error for a missing view says what needed it.
    view = Utils.findRequiredView(source, R.id.txt_date, "field 'dateTxt' and method 'onClick'");
    target.dateTxt = Utils.castView(view, R.id.txt_date, "field 'dateTxt'", TextView.class);
    txtDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_payment, "field 'paymentTxt' and method 'onClick'");
    target.paymentTxt = Utils.castView(view, R.id.txt_payment, "field 'paymentTxt'", TextView.class);
    txtPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'remarksEdt'", EditText.class);
    // The submit area is not stored on the activity; it is looked up only to forward its clicks.
    view = Utils.findRequiredView(source, R.id.layout_bottom, "method 'onClick'");
    layoutBottomView = view;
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
    SuppliersPayReturnActivity target = this.target;
    // target is nulled before the fields, so a repeated call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.suppliersTxt = null;
    target.customerNameTxt = null;
    target.customerPhoneTxt = null;
    target.payTxt = null;
    target.userTxt = null;
    target.moneyEdt = null;
    target.dateTxt = null;
    target.paymentTxt = null;
    target.remarksEdt = null;

    txtDateView.setOnClickListener(null);
    txtDateView = null;
    txtPaymentView.setOnClickListener(null);
    txtPaymentView = null;
    layoutBottomView.setOnClickListener(null);
    layoutBottomView = null;
  }
}
