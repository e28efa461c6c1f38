/*
 * Binds PurchaseLaidActivity's annotated view fields to views found under a root view. Clicks on
 * the scan icon, the submit text and the copy text are sent to its onClick through ButterKnife's
 * DebouncingOnClickListener. unbind clears the fields and detaches those listeners; it may run
 * only once, and a second call throws IllegalStateException.
 */
package com.evsavel.partshelper.qwj.ui.znc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

/**
 * Keeps the target and the three clickable views, so that unbind can remove their listeners.
 */
public class PurchaseLaidActivity_ViewBinding implements Unbinder {
  private PurchaseLaidActivity target;

  private View scanImgView;

  private View submitTxtView;

  private View copyTxtView;

  @UiThread
  public PurchaseLaidActivity_ViewBinding(PurchaseLaidActivity target) {
    // Uses the activity window's decor view as the root, so the layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseLaidActivity_ViewBinding(final PurchaseLaidActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type, and names the
    // field in the message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.orderNumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_num, "field 'orderNumberTxt'", TextView.class);
    target.orderXdtimeTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_xdtime, "field 'orderXdtimeTxt'", TextView.class);
    target.orderXduserTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_xduser, "field 'orderXduserTxt'", TextView.class);
    // The scan icon is both a field and a click target. It is looked up once, cast for the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_scan, "field 'scanImg' and method 'onClick'");
    target.scanImg = Utils.castView(view, R.id.img_scan, "field 'scanImg'", ImageView.class);
    scanImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'goodsList'", RecyclerView.class);
    target.checkNumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_check_number, "field 'checkNumberTxt'", TextView.class);
    target.totalNumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_total_number, "field 'totalNumberTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_submit, "field 'submitTxt' and method 'onClick'");
    target.submitTxt = Utils.castView(view, R.id.txt_submit, "field 'submitTxt'", TextView.class);
    submitTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The copy text has no field, only a click listener; it is kept solely so unbind can detach
    // it.
    view = Utils.findRequiredView(source, R.id.txt_copy, "method 'onClick'");
    copyTxtView = view;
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
    PurchaseLaidActivity target = this.target;
    // The target is cleared first, so any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.orderNumberTxt = null;
    target.orderXdtimeTxt = null;
    target.orderXduserTxt = null;
    target.scanImg = null;
    target.goodsList = null;
    target.checkNumberTxt = null;
    target.totalNumberTxt = null;
    target.submitTxt = null;

    // Detaching the listeners stops the views from calling back into the activity.
    scanImgView.setOnClickListener(null);
    scanImgView = null;
    submitTxtView.setOnClickListener(null);
    submitTxtView = null;
    copyTxtView.setOnClickListener(null);
    copyTxtView = null;
  }
}
