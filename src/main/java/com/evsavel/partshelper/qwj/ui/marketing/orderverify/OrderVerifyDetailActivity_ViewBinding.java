/*
 * Binds the views of OrderVerifyDetailActivity with ButterKnife. The constructor looks up each
 * view in source, assigns it to the activity's field, and routes clicks on four views to
 * target.onClick through DebouncingOnClickListener. The clickable views are kept in their own
 * fields so unbind can detach their listeners. unbind then nulls every bound field and can run
 * only once.
 */
package com.evsavel.partshelper.qwj.ui.marketing.orderverify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.BorderTextView;
import com.evsavel.partshelper.views.MyTitleBar;

public class OrderVerifyDetailActivity_ViewBinding implements Unbinder {
  private OrderVerifyDetailActivity target;

  /**
   * Clickable views are held here because txt_copy has no field on the activity, and unbind needs
   * every view whose listener it must remove.
   */
  private View viewTxtCopy;

  private View viewTxtOrdersn;

  private View viewTxtConstruction;

  private View viewTxtAffirm;

  @UiThread
  public OrderVerifyDetailActivity_ViewBinding(OrderVerifyDetailActivity target) {
    // With no source given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderVerifyDetailActivity_ViewBinding(final OrderVerifyDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and its
    // message names the field.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.nicknameTxt = Utils.findRequiredViewAsType(source, R.id.txt_nickname, "field 'nicknameTxt'", TextView.class);
    target.telTxt = Utils.findRequiredViewAsType(source, R.id.txt_tel, "field 'telTxt'", TextView.class);
    // For views that are both a field and a click target, the view is found once, cast for the
    // field, and kept for its listener.
    view = Utils.findRequiredView(source, R.id.txt_ordersn, "field 'ordersnTxt' and method 'onClick'");
    target.ordersnTxt = Utils.castView(view, R.id.txt_ordersn, "field 'ordersnTxt'", TextView.class);
    viewTxtOrdersn = view;
    // ButterKnife's debounce here works alongside the NoDoubleClickUtils check inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.codeTxt = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'codeTxt'", TextView.class);
    target.statusTxt = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'statusTxt'", BorderTextView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'nameTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_construction, "field 'constructionTxt' and method 'onClick'");
    target.constructionTxt = Utils.castView(view, R.id.txt_construction, "field 'constructionTxt'", TextView.class);
    viewTxtConstruction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.verifyLayout = Utils.findRequiredViewAsType(source, R.id.layout_verify, "field 'verifyLayout'", LinearLayout.class);
    target.verifyTxt = Utils.findRequiredViewAsType(source, R.id.txt_verify, "field 'verifyTxt'", TextView.class);
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'dateTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_affirm, "field 'affirmTxt' and method 'onClick'");
    target.affirmTxt = Utils.castView(view, R.id.txt_affirm, "field 'affirmTxt'", TextView.class);
    viewTxtAffirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // txt_copy gets only a click listener and no activity field.
    view = Utils.findRequiredView(source, R.id.txt_copy, "method 'onClick'");
    viewTxtCopy = view;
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
    OrderVerifyDetailActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.nicknameTxt = null;
    target.telTxt = null;
    target.ordersnTxt = null;
    target.codeTxt = null;
    target.statusTxt = null;
    target.nameTxt = null;
    target.constructionTxt = null;
    target.verifyLayout = null;
    target.verifyTxt = null;
    target.dateTxt = null;
    target.affirmTxt = null;

    // Removing the listeners drops their references to target, so the views no longer hold the
    // activity.
    viewTxtOrdersn.setOnClickListener(null);
    viewTxtOrdersn = null;
    viewTxtConstruction.setOnClickListener(null);
    viewTxtConstruction = null;
    viewTxtAffirm.setOnClickListener(null);
    viewTxtAffirm = null;
    viewTxtCopy.setOnClickListener(null);
    viewTxtCopy = null;
  }
}
