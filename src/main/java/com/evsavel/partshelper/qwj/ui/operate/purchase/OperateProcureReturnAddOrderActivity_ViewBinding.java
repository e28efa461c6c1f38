/*
 * Connects OperateProcureReturnAddOrderActivity to its layout by looking up each required view by
 * id and storing it in the activity's fields. It also wires seven clickable views to the
 * activity's single onClick(View) through debouncing listeners. References to those clickable
 * views are kept in this object so that unbind can detach their listeners later. A missing id
 * fails during construction with an error that quotes the description string. unbind may run only
 * once; it clears the activity's fields and the listeners so the views can be released.
 */
package com.evsavel.partshelper.qwj.ui.operate.purchase;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class OperateProcureReturnAddOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private OperateProcureReturnAddOrderActivity target;

  /**
   * This field and the six below hold the views that got click listeners, so unbind can clear each
   * one; chooseGoodsView, scanLayoutView, chooseOrderView and saveView are held only here, since
   * the activity has no field for them.
   */
  private View dateTxtView;

  private View userTxtView;

  private View showLayoutView;

  private View chooseGoodsView;

  private View scanLayoutView;

  private View chooseOrderView;

  private View saveView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's window can
   * be found.
   */
  public OperateProcureReturnAddOrderActivity_ViewBinding(
      OperateProcureReturnAddOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperateProcureReturnAddOrderActivity_ViewBinding(
      final OperateProcureReturnAddOrderActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: the view is found once, cast
    // for the field, and kept for unbinding.
    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.supplierTxt = Utils.findRequiredViewAsType(source, R.id.txt_supplier, "field 'supplierTxt'", TextView.class);
    target.customerTxt = Utils.findRequiredViewAsType(source, R.id.txt_customer, "field 'customerTxt'", TextView.class);
    target.telTxt = Utils.findRequiredViewAsType(source, R.id.txt_tel, "field 'telTxt'", TextView.class);
    // The description names both the field and the click method, and it appears in the exception
    // message if the id is missing.
    view = Utils.findRequiredView(source, R.id.txt_date, "field 'dateTxt' and method 'onClick'");
    target.dateTxt = Utils.castView(view, R.id.txt_date, "field 'dateTxt'", TextView.class);
    dateTxtView = view;
    // Every listener forwards to the same target.onClick, so the activity tells the sources apart
    // by the clicked view; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'codeEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_user, "field 'userTxt' and method 'onClick'");
    target.userTxt = Utils.castView(view, R.id.txt_user, "field 'userTxt'", TextView.class);
    userTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_show, "field 'showLayout' and method 'onClick'");
    target.showLayout = Utils.castView(view, R.id.layout_show, "field 'showLayout'", LinearLayout.class);
    showLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.showTxt = Utils.findRequiredViewAsType(source, R.id.txt_show, "field 'showTxt'", TextView.class);
    target.showImg = Utils.findRequiredViewAsType(source, R.id.img_show, "field 'showImg'", ImageView.class);
    target.otherLayout = Utils.findRequiredViewAsType(source, R.id.layout_other, "field 'otherLayout'", LinearLayout.class);
    target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'remarksEdt'", EditText.class);
    target.invoiceEdt = Utils.findRequiredViewAsType(source, R.id.edt_invoice, "field 'invoiceEdt'", EditText.class);
    target.taxrateEdt = Utils.findRequiredViewAsType(source, R.id.edt_taxrate, "field 'taxrateEdt'", EditText.class);
    target.logisticsMoneyEdt = Utils.findRequiredViewAsType(source, R.id.edt_logistics_money, "field 'logisticsMoneyEdt'", EditText.class);
    target.logisticsEdt = Utils.findRequiredViewAsType(source, R.id.edt_logistics, "field 'logisticsEdt'", EditText.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
    // This view and the three after it are bound only for clicks, so only a listener is attached
    // and no activity field is set.
    view = Utils.findRequiredView(source, R.id.txt_choose_goods, "method 'onClick'");
    chooseGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_scan, "method 'onClick'");
    scanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_choose_order, "method 'onClick'");
    chooseOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OperateProcureReturnAddOrderActivity target = this.target;
    // A second call finds the target already cleared and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views once unbinding is done.
    target.titleView = null;
    target.supplierTxt = null;
    target.customerTxt = null;
    target.telTxt = null;
    target.dateTxt = null;
    target.codeEdt = null;
    target.userTxt = null;
    target.showLayout = null;
    target.showTxt = null;
    target.showImg = null;
    target.otherLayout = null;
    target.remarksEdt = null;
    target.invoiceEdt = null;
    target.taxrateEdt = null;
    target.logisticsMoneyEdt = null;
    target.logisticsEdt = null;
    target.list = null;
    target.moneyTxt = null;

    // Listeners are removed before the views are released, since each listener holds a reference
    // to the activity.
    dateTxtView.setOnClickListener(null);
    dateTxtView = null;
    userTxtView.setOnClickListener(null);
    userTxtView = null;
    showLayoutView.setOnClickListener(null);
    showLayoutView = null;
    chooseGoodsView.setOnClickListener(null);
    chooseGoodsView = null;
    scanLayoutView.setOnClickListener(null);
    scanLayoutView = null;
    chooseOrderView.setOnClickListener(null);
    chooseOrderView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
