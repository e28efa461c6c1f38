/*
 * Connects PaymentBillDetailActivity's thirteen annotated fields and its copy, close and pay
 * buttons to the screen's views. The constructor finds each required view by id under the given
 * root and writes it into the activity. It hooks each of the three buttons to the activity's
 * single onClick through a debouncing listener, and the activity then tells them apart by view id.
 * unbind clears the target reference, every bound field and every listener, and can run only once.
 */
package com.evsavel.partshelper.qwj.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class PaymentBillDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private PaymentBillDetailActivity target;

  /**
   * The three button views are kept only so unbind can remove their listeners.
   */
  private View copyView;

  private View cancleView;

  private View payView;

  @UiThread
  public PaymentBillDetailActivity_ViewBinding(PaymentBillDetailActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentBillDetailActivity_ViewBinding(final PaymentBillDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing or has
    // another type, so the layout must contain every one of these views.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.statusTxt = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'statusTxt'", TextView.class);
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
    target.accountTxt = Utils.findRequiredViewAsType(source, R.id.txt_account, "field 'accountTxt'", TextView.class);
    target.customernameTxt = Utils.findRequiredViewAsType(source, R.id.txt_customername, "field 'customernameTxt'", TextView.class);
    target.snTxt = Utils.findRequiredViewAsType(source, R.id.txt_sn, "field 'snTxt'", TextView.class);
    target.pushtimeTxt = Utils.findRequiredViewAsType(source, R.id.txt_pushtime, "field 'pushtimeTxt'", TextView.class);
    target.payinfoLayout = Utils.findRequiredViewAsType(source, R.id.layout_payinfo, "field 'payinfoLayout'", LinearLayout.class);
    target.methodTxt = Utils.findRequiredViewAsType(source, R.id.txt_method, "field 'methodTxt'", TextView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'timeTxt'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.payLayout = Utils.findRequiredViewAsType(source, R.id.layout_pay, "field 'payLayout'", LinearLayout.class);
    // The same local view variable is reused for each button. The copy, close and pay buttons all
    // end in target.onClick, which switches on the clicked id.
    view = Utils.findRequiredView(source, R.id.txt_copy, "method 'onClick'");
    copyView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cancle, "method 'onClick'");
    cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_pay, "method 'onClick'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentBillDetailActivity target = this.target;
    // Throws when the bindings were already cleared, so unbind must be called at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.titleView = null;
    target.refreshLayout = null;
    target.statusTxt = null;
    target.moneyTxt = null;
    target.accountTxt = null;
    target.customernameTxt = null;
    target.snTxt = null;
    target.pushtimeTxt = null;
    target.payinfoLayout = null;
    target.methodTxt = null;
    target.timeTxt = null;
    target.list = null;
    target.payLayout = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call into
    // the activity.
    copyView.setOnClickListener(null);
    copyView = null;
    cancleView.setOnClickListener(null);
    cancleView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
