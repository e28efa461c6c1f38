/*
 * Looks up the check-detail activity's views once and stores them in the activity's fields, then
 * routes taps on five of those views to the activity's single onClick(View). Lookups start from
 * the view passed in. The one-argument constructor passes the window's decor view, so the
 * activity's content view must already be set when it runs. unbind undoes the work by nulling
 * every field and removing every listener, and it may run only once per binding.
 */
package com.evsavel.partshelper.qwj.ui.operate.check;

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

public class OperateCheckDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null to mark the binding as
   * cleared.
   */
  private OperateCheckDetailActivity target;

  /**
   * The clickable views are kept here as well as in the activity's fields, so unbind can still
   * detach their listeners after it has nulled those fields.
   */
  private View viewTxtClick1;

  private View viewTxtClick2;

  private View viewTxtClick3;

  private View viewLayoutDetailsShow;

  private View viewLayoutCar;

  public OperateCheckDetailActivity_ViewBinding(OperateCheckDetailActivity target) {
    // Searches the whole window from the decor view, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public OperateCheckDetailActivity_ViewBinding(final OperateCheckDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, with the quoted field description in its
    // message, if the id is missing from the layout or the view has the wrong type, so a layout
    // change fails at bind time instead of leaving a field null.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.stateImg = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'stateImg'", ImageView.class);
    target.stateTxt = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'stateTxt'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.carNumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_number, "field 'carNumberTxt'", TextView.class);
    target.carInfoTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_info, "field 'carInfoTxt'", TextView.class);
    target.customernameTxt = Utils.findRequiredViewAsType(source, R.id.txt_customername, "field 'customernameTxt'", TextView.class);
    target.customertelTxt = Utils.findRequiredViewAsType(source, R.id.txt_customertel, "field 'customertelTxt'", TextView.class);
    target.detailsSnTxt = Utils.findRequiredViewAsType(source, R.id.txt_details_sn, "field 'detailsSnTxt'", TextView.class);
    target.detailsVinTxt = Utils.findRequiredViewAsType(source, R.id.txt_details_vin, "field 'detailsVinTxt'", TextView.class);
    target.detailsPersonTxt = Utils.findRequiredViewAsType(source, R.id.txt_details_person, "field 'detailsPersonTxt'", TextView.class);
    target.detailsServicePersonTxt = Utils.findRequiredViewAsType(source, R.id.txt_details_service_person, "field 'detailsServicePersonTxt'", TextView.class);
    target.detailsEnterMileageTxt = Utils.findRequiredViewAsType(source, R.id.txt_details_enter_mileage, "field 'detailsEnterMileageTxt'", TextView.class);
    target.detailsEnterNeedTxt = Utils.findRequiredViewAsType(source, R.id.txt_details_enter_need, "field 'detailsEnterNeedTxt'", TextView.class);
    target.detailHiddenLayout = Utils.findRequiredViewAsType(source, R.id.layout_details_hidden, "field 'detailHiddenLayout'", LinearLayout.class);
    target.showDetailTxt = Utils.findRequiredViewAsType(source, R.id.txt_details_show, "field 'showDetailTxt'", TextView.class);
    target.showDetailImg = Utils.findRequiredViewAsType(source, R.id.img_details_show, "field 'showDetailImg'", ImageView.class);
    target.detailsTypeTxt = Utils.findRequiredViewAsType(source, R.id.txt_details_type, "field 'detailsTypeTxt'", TextView.class);
    target.detailsOilTxt = Utils.findRequiredViewAsType(source, R.id.txt_details_oil, "field 'detailsOilTxt'", TextView.class);
    target.detailsTimeTxt = Utils.findRequiredViewAsType(source, R.id.txt_details_time, "field 'detailsTimeTxt'", TextView.class);
    target.detailsExpectReceiveTimeTxt = Utils.findRequiredViewAsType(source, R.id.txt_details_expect_receive_time, "field 'detailsExpectReceiveTimeTxt'", TextView.class);
    target.detailsReoairmanTxt = Utils.findRequiredViewAsType(source, R.id.txt_details_repairman, "field 'detailsReoairmanTxt'", TextView.class);
    target.detailsReoairmanphoneTxt = Utils.findRequiredViewAsType(source, R.id.txt_details_repairman_phone, "field 'detailsReoairmanphoneTxt'", TextView.class);
    target.detailsUrgentTxt = Utils.findRequiredViewAsType(source, R.id.txt_details_urgent, "field 'detailsUrgentTxt'", TextView.class);
    target.detailsIntimateTxt = Utils.findRequiredViewAsType(source, R.id.txt_details_intimate, "field 'detailsIntimateTxt'", TextView.class);
    target.detailsFineTxt = Utils.findRequiredViewAsType(source, R.id.txt_details_fine, "field 'detailsFineTxt'", TextView.class);
    target.detailsUncheckedTxt = Utils.findRequiredViewAsType(source, R.id.txt_details_unChecked, "field 'detailsUncheckedTxt'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // One lookup serves three purposes: the typed field, the reference kept for unbind, and the
    // listener. Its description names both uses so a failure message points to both.
    view = Utils.findRequiredView(source, R.id.txt_click1, "field 'click1Txt' and method 'onClick'");
    target.click1Txt = Utils.castView(view, R.id.txt_click1, "field 'click1Txt'", TextView.class);
    viewTxtClick1 = view;
    // All five listeners call the same target.onClick, so the activity tells the taps apart by
    // view id. The debouncing listener drops a second tap that arrives before the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_click2, "field 'click2Txt' and method 'onClick'");
    target.click2Txt = Utils.castView(view, R.id.txt_click2, "field 'click2Txt'", TextView.class);
    viewTxtClick2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_click3, "field 'click3Txt' and method 'onClick'");
    target.click3Txt = Utils.castView(view, R.id.txt_click3, "field 'click3Txt'", TextView.class);
    viewTxtClick3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and layout_car have no field in the activity; only the listener and the reference
    // kept for unbind hold them.
    view = Utils.findRequiredView(source, R.id.layout_details_show, "method 'onClick'");
    viewLayoutDetailsShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_car, "method 'onClick'");
    viewLayoutCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OperateCheckDetailActivity target = this.target;
    // A second unbind fails loudly here instead of acting on nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining work, so any later call is caught by the check above.
    this.target = null;

    // Nulling the fields stops the activity from holding views after teardown.
    target.titleBar = null;
    target.stateImg = null;
    target.stateTxt = null;
    target.img = null;
    target.carNumberTxt = null;
    target.carInfoTxt = null;
    target.customernameTxt = null;
    target.customertelTxt = null;
    target.detailsSnTxt = null;
    target.detailsVinTxt = null;
    target.detailsPersonTxt = null;
    target.detailsServicePersonTxt = null;
    target.detailsEnterMileageTxt = null;
    target.detailsEnterNeedTxt = null;
    target.detailHiddenLayout = null;
    target.showDetailTxt = null;
    target.showDetailImg = null;
    target.detailsTypeTxt = null;
    target.detailsOilTxt = null;
    target.detailsTimeTxt = null;
    target.detailsExpectReceiveTimeTxt = null;
    target.detailsReoairmanTxt = null;
    target.detailsReoairmanphoneTxt = null;
    target.detailsUrgentTxt = null;
    target.detailsIntimateTxt = null;
    target.detailsFineTxt = null;
    target.detailsUncheckedTxt = null;
    target.list = null;
    target.click1Txt = null;
    target.click2Txt = null;
    target.click3Txt = null;

    // Each anonymous listener captured target, so removing it stops the views from reaching the
    // activity. The stored reference is then dropped too.
    viewTxtClick1.setOnClickListener(null);
    viewTxtClick1 = null;
    viewTxtClick2.setOnClickListener(null);
    viewTxtClick2 = null;
    viewTxtClick3.setOnClickListener(null);
    viewTxtClick3 = null;
    viewLayoutDetailsShow.setOnClickListener(null);
    viewLayoutDetailsShow = null;
    viewLayoutCar.setOnClickListener(null);
    viewLayoutCar = null;
  }
}
