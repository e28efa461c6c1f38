/*
 * Finds the views of the add-order screen in a given root, stores them on the activity's fields,
 * and connects eight clickable views to the activity's single onClick(View) through debouncing
 * listeners. The first constructor uses the window's decor view as the root, and the second
 * accepts any root. Each clickable view is also kept in one of the view fields so that unbind can
 * later detach its listener. Construct the binding once, after the layout is set, and call unbind
 * once when the screen is torn down.
 */
package com.evsavel.partshelper.qwj.ui.operate.deposit_slip;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class DepositSlipAddOrderActivity_ViewBinding implements Unbinder {
  /**
   * This holds the bound activity. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private DepositSlipAddOrderActivity target;

  /**
   * Each view field holds one clickable view so that unbind can remove its listener; only this
   * class reads these fields.
   */
  private View view2131300302;

  private View view2131297125;

  private View view2131297633;

  private View view2131300186;

  private View view2131299919;

  private View view2131299802;

  private View view2131300061;

  private View view2131300208;

  public DepositSlipAddOrderActivity_ViewBinding(DepositSlipAddOrderActivity target) {
    // This binds against the whole window, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DepositSlipAddOrderActivity_ViewBinding(final DepositSlipAddOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the named class.
    // The quoted field name goes into that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.imgCarDetailsLogo = Utils.findRequiredViewAsType(source, R.id.img_car_details_logo, "field 'imgCarDetailsLogo'", ImageView.class);
    target.carNumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_carnumber, "field 'carNumberTxt'", TextView.class);
    target.carModelTxt = Utils.findRequiredViewAsType(source, R.id.txt_carModel, "field 'carModelTxt'", TextView.class);
    target.customerTxt = Utils.findRequiredViewAsType(source, R.id.txt_customer, "field 'customerTxt'", TextView.class);
    target.customerPhoneTxt = Utils.findRequiredViewAsType(source, R.id.txt_customer_phone, "field 'customerPhoneTxt'", TextView.class);
    // A clickable view that is also a field is found once, cast to its type, kept for unbind and
    // given a listener. Every listener forwards to the same onClick, so the activity must tell the
    // views apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.img_wechat2, "field 'wechat2Img' and method 'onClick'");
    target.wechat2Img = Utils.castView(view, R.id.img_wechat2, "field 'wechat2Img'", ImageView.class);
    view2131297125 = view;
    // ButterKnife's DebouncingOnClickListener drops any click that arrives before the previous
    // click's re-enable has run on the main thread, so a quick double tap does not trigger two
    // actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_wechat, "field 'wechatTxt' and method 'onClick'");
    target.wechatTxt = Utils.castView(view, R.id.txt_wechat, "field 'wechatTxt'", TextView.class);
    view2131300302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_receiver, "field 'receiverTxt' and method 'onClick'");
    target.receiverTxt = Utils.castView(view, R.id.txt_receiver, "field 'receiverTxt'", TextView.class);
    view2131300186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_date, "field 'dateTxt' and method 'onClick'");
    target.dateTxt = Utils.castView(view, R.id.txt_date, "field 'dateTxt'", TextView.class);
    view2131299919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_length, "field 'lengthTxt' and method 'onClick'");
    target.lengthTxt = Utils.castView(view, R.id.txt_length, "field 'lengthTxt'", TextView.class);
    view2131300061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'remarksEdt'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // These three views have no field on the activity. They are looked up only to receive the
    // shared click handler.
    view = Utils.findRequiredView(source, R.id.layout_car_info, "method 'onClick'");
    view2131297633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_add, "method 'onClick'");
    view2131299802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
    view2131300208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DepositSlipAddOrderActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later call sees the cleared state, while the
    // local copy is still used below.
    this.target = null;

    target.titleBar = null;
    target.imgCarDetailsLogo = null;
    target.carNumberTxt = null;
    target.carModelTxt = null;
    target.customerTxt = null;
    target.customerPhoneTxt = null;
    target.wechat2Img = null;
    target.wechatTxt = null;
    target.receiverTxt = null;
    target.dateTxt = null;
    target.lengthTxt = null;
    target.remarksEdt = null;
    target.list = null;

    // Each anonymous listener captures the activity, so removing the listeners keeps a view that
    // outlives the screen from holding the activity.
    view2131297125.setOnClickListener(null);
    view2131297125 = null;
    view2131300302.setOnClickListener(null);
    view2131300302 = null;
    view2131300186.setOnClickListener(null);
    view2131300186 = null;
    view2131299919.setOnClickListener(null);
    view2131299919 = null;
    view2131300061.setOnClickListener(null);
    view2131300061 = null;
    view2131297633.setOnClickListener(null);
    view2131297633 = null;
    view2131299802.setOnClickListener(null);
    view2131299802 = null;
    view2131300208.setOnClickListener(null);
    view2131300208 = null;
  }
}
