/*
 * Links DepositRefundActivity's annotated views to its fields and sends taps on the date text, the
 * payment text and the confirm layout to its onClick method. Each view is looked up by id under
 * the decor view, or under a given root, and must be present. The three clickable views are kept
 * in this binder's own fields so that unbind can remove their listeners after clearing the
 * activity's view fields.
 */
package com.evsavel.partshelper.qwj.ui.operate.customer;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class DepositRefundActivity_ViewBinding implements Unbinder {
  private DepositRefundActivity target;

  /**
   * These references exist only so that unbind can detach the click listeners. The confirm layout
   * has no field in the activity, so this is its only reference.
   */
  private View dateTxtView;
  private View paymentTxtView;
  private View affirmLayoutView;

  @UiThread
  public DepositRefundActivity_ViewBinding(DepositRefundActivity target) {
    // The decor view is the root for the lookups, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositRefundActivity_ViewBinding(final DepositRefundActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.customerTxt = Utils.findRequiredViewAsType(source, R.id.txt_customer, "field 'customerTxt'", TextView.class);
    target.levelTxt = Utils.findRequiredViewAsType(source, R.id.txt_level, "field 'levelTxt'", TextView.class);
    target.wechat1Img = Utils.findRequiredViewAsType(source, R.id.img_wechat1, "field 'wechat1Img'", ImageView.class);
    target.wechat2Img = Utils.findRequiredViewAsType(source, R.id.img_wechat2, "field 'wechat2Img'", ImageView.class);
    target.telTxt = Utils.findRequiredViewAsType(source, R.id.txt_tel, "field 'telTxt'", TextView.class);
    target.serviceTxt = Utils.findRequiredViewAsType(source, R.id.txt_service, "field 'serviceTxt'", TextView.class);
    target.depositTxt = Utils.findRequiredViewAsType(source, R.id.txt_deposit, "field 'depositTxt'", TextView.class);
    target.userTxt = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'userTxt'", TextView.class);
    // For the date text, the view is found once, cast for the field, stored for unbind, and given
    // a click listener. The error message names both the field and the method in case the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.txt_date, "field 'dateTxt' and method 'onClick'");
    target.dateTxt = Utils.castView(view, R.id.txt_date, "field 'dateTxt'", TextView.class);
    dateTxtView = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another one, even
    // before the activity's own double-click check runs. Then it hands the view to target.onClick,
    // which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.refundEdt = Utils.findRequiredViewAsType(source, R.id.edt_refund, "field 'refundEdt'", EditText.class);
    target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'remarksEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_payment, "field 'paymentTxt' and method 'onClick'");
    target.paymentTxt = Utils.castView(view, R.id.txt_payment, "field 'paymentTxt'", TextView.class);
    paymentTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the listener is bound here, because the activity keeps no field for this layout.
    view = Utils.findRequiredView(source, R.id.layout_affirm, "method 'onClick'");
    affirmLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DepositRefundActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.customerTxt = null;
    target.levelTxt = null;
    target.wechat1Img = null;
    target.wechat2Img = null;
    target.telTxt = null;
    target.serviceTxt = null;
    target.depositTxt = null;
    target.userTxt = null;
    target.dateTxt = null;
    target.refundEdt = null;
    target.remarksEdt = null;
    target.paymentTxt = null;

    // Removing the listeners means these views no longer hold the activity through the anonymous
    // listeners. The references are then dropped as well.
    dateTxtView.setOnClickListener(null);
    dateTxtView = null;
    paymentTxtView.setOnClickListener(null);
    paymentTxtView = null;
    affirmLayoutView.setOnClickListener(null);
    affirmLayoutView = null;
  }
}
