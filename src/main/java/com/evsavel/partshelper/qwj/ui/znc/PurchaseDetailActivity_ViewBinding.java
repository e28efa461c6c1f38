/*
 * Connects each view field of PurchaseDetailActivity to its view by resource ID, and sends clicks
 * on seven views to the activity's onClick. The constructor looks up views under a source view, by
 * default the window's decor view. It casts each one to its field type and sets a
 * DebouncingOnClickListener on every clickable one. The clickable views are kept in fields so that
 * unbind can later detach their listeners. unbind nulls the activity's view fields and those
 * listeners, and may run only once.
 */
package com.evsavel.partshelper.qwj.ui.znc;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

/**
 * As a ButterKnife Unbinder, it releases its bindings only when its owner calls unbind.
 */
public class PurchaseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value here is how a second unbind call is
   * detected.
   */
  private PurchaseDetailActivity target;

  /**
   * Each View field below keeps one clickable view only so unbind can remove its click listener.
   * Five of these views have no field in the activity.
   */
  private View statusRkTxtView;

  private View scanTxtView;

  private View imgStoreTelView;

  private View txtCopyView;

  private View statusCkwlTxtView;

  private View statusQsTxtView;

  private View statusQsrkTxtView;

  /**
   * Uses the window's decor view as the root, so IDs are searched across the whole activity
   * window. The content layout must already be set, or the required lookups fail.
   */
  public PurchaseDetailActivity_ViewBinding(PurchaseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. ButterKnife throws IllegalStateException when an ID is not found, or
   * when the found view cannot be cast to the field's type.
   */
  public PurchaseDetailActivity_ViewBinding(final PurchaseDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description strings are used only in those exception messages, to name the field
    // or method involved.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'statusImg'", ImageView.class);
    target.statusTxt = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'statusTxt'", TextView.class);
    target.logisticsLayout = Utils.findRequiredViewAsType(source, R.id.layout_logistics, "field 'logisticsLayout'", LinearLayout.class);
    target.logisticsAddTxt = Utils.findRequiredViewAsType(source, R.id.txt_logistics_add, "field 'logisticsAddTxt'", TextView.class);
    target.logisticsTimeTxt = Utils.findRequiredViewAsType(source, R.id.txt_logistics_time, "field 'logisticsTimeTxt'", TextView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'addressLayout'", LinearLayout.class);
    target.addressNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_address_name, "field 'addressNameTxt'", TextView.class);
    target.addressTelTxt = Utils.findRequiredViewAsType(source, R.id.txt_address_phone, "field 'addressTelTxt'", TextView.class);
    target.addressDetailTxt = Utils.findRequiredViewAsType(source, R.id.txt_address_details, "field 'addressDetailTxt'", TextView.class);
    target.storeNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_store_name, "field 'storeNameTxt'", TextView.class);
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'goodsList'", RecyclerView.class);
    target.totalCountTxt = Utils.findRequiredViewAsType(source, R.id.txt_total_count, "field 'totalCountTxt'", TextView.class);
    target.totalTxt = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'totalTxt'", TextView.class);
    target.orderNumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_num, "field 'orderNumberTxt'", TextView.class);
    target.orderXdtimeTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_xdtime, "field 'orderXdtimeTxt'", TextView.class);
    target.orderXduserTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_xduser, "field 'orderXduserTxt'", TextView.class);
    target.statusQsLayout = Utils.findRequiredViewAsType(source, R.id.layout_status_qs, "field 'statusQsLayout'", LinearLayout.class);
    target.orderQstimeTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_qstime, "field 'orderQstimeTxt'", TextView.class);
    target.orderQsuserTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_qsuser, "field 'orderQsuserTxt'", TextView.class);
    target.statusRkLayout = Utils.findRequiredViewAsType(source, R.id.layout_status_rk, "field 'statusRkLayout'", LinearLayout.class);
    target.orderRktimeTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_rktime, "field 'orderRktimeTxt'", TextView.class);
    target.orderRkuserTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_rkuser, "field 'orderRkuserTxt'", TextView.class);
    target.statusCkLayout = Utils.findRequiredViewAsType(source, R.id.layout_status_ck, "field 'statusCkLayout'", LinearLayout.class);
    target.orderCktimeTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_cktime, "field 'orderCktimeTxt'", TextView.class);
    target.orderCkuserTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_ckuser, "field 'orderCkuserTxt'", TextView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.layout_status, "field 'statusLayout'", LinearLayout.class);
    target.statusDshLayout = Utils.findRequiredViewAsType(source, R.id.layout_status_dsh, "field 'statusDshLayout'", LinearLayout.class);
    // For views that are both fields and click targets, the view is found once, cast into the
    // activity field, kept for unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.txt_status_rk, "field 'statusRkTxt' and method 'onClick'");
    target.statusRkTxt = Utils.castView(view, R.id.txt_status_rk, "field 'statusRkTxt'", TextView.class);
    statusRkTxtView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before its reset has run
    // on the main thread. The activity's onClick adds its own double-click check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_scan, "field 'scanTxt' and method 'onClick'");
    target.scanTxt = Utils.castView(view, R.id.txt_scan, "field 'scanTxt'", TextView.class);
    scanTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining five views are looked up only for their clicks and get no activity field, yet
    // they must still exist in the layout.
    view = Utils.findRequiredView(source, R.id.img_store_tel, "method 'onClick'");
    imgStoreTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_copy, "method 'onClick'");
    txtCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_status_ckwl, "method 'onClick'");
    statusCkwlTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_status_qs, "method 'onClick'");
    statusQsTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_status_qsrk, "method 'onClick'");
    statusQsrkTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target locally, fails if the bindings were already cleared, and nulls the target
    // first so any later call also fails.
    PurchaseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled, so code that runs after unbind sees null; the
    // refreshLayout checks in loadData and loadFail cover that case.
    target.titleView = null;
    target.refreshLayout = null;
    target.statusImg = null;
    target.statusTxt = null;
    target.logisticsLayout = null;
    target.logisticsAddTxt = null;
    target.logisticsTimeTxt = null;
    target.addressLayout = null;
    target.addressNameTxt = null;
    target.addressTelTxt = null;
    target.addressDetailTxt = null;
    target.storeNameTxt = null;
    target.goodsList = null;
    target.totalCountTxt = null;
    target.totalTxt = null;
    target.orderNumberTxt = null;
    target.orderXdtimeTxt = null;
    target.orderXduserTxt = null;
    target.statusQsLayout = null;
    target.orderQstimeTxt = null;
    target.orderQsuserTxt = null;
    target.statusRkLayout = null;
    target.orderRktimeTxt = null;
    target.orderRkuserTxt = null;
    target.statusCkLayout = null;
    target.orderCktimeTxt = null;
    target.orderCkuserTxt = null;
    target.statusLayout = null;
    target.statusDshLayout = null;
    target.statusRkTxt = null;
    target.scanTxt = null;

    // Each kept view loses its listener before its reference is dropped, so a view that outlives
    // the activity can no longer call into it.
    statusRkTxtView.setOnClickListener(null);
    statusRkTxtView = null;
    scanTxtView.setOnClickListener(null);
    scanTxtView = null;
    imgStoreTelView.setOnClickListener(null);
    imgStoreTelView = null;
    txtCopyView.setOnClickListener(null);
    txtCopyView = null;
    statusCkwlTxtView.setOnClickListener(null);
    statusCkwlTxtView = null;
    statusQsTxtView.setOnClickListener(null);
    statusQsTxtView = null;
    statusQsrkTxtView.setOnClickListener(null);
    statusQsrkTxtView = null;
  }
}
