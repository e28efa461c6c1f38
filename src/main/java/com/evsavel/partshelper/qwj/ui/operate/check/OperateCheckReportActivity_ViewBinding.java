/*
 * Binds the check report screen's views into fields of OperateCheckReportActivity. It also sends
 * taps on the store phone image and the send text to the activity's onClick, and unbind undoes
 * both. The constructor looks up each view by id under one root view and casts it to the field's
 * type. A missing id or wrong type fails right there, with an exception message naming the field.
 * The two clickable views are kept only so unbind can detach their listeners. unbind may run once;
 * a second call throws IllegalStateException.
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
import com.evsavel.partshelper.views.BorderTextView;
import com.evsavel.partshelper.views.MyTitleBar;

public class OperateCheckReportActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private OperateCheckReportActivity target;

  /**
   * Held only so unbind can remove its click listener, since the activity has no field for this
   * view.
   */
  private View storeTelImgView;

  private View sendTxtView;

  public OperateCheckReportActivity_ViewBinding(OperateCheckReportActivity target) {
    // Uses the window's decor view as the lookup root, so this must run after the activity's
    // content view is set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public OperateCheckReportActivity_ViewBinding(final OperateCheckReportActivity target,
      View source) {
    this.target = target;

    // Reused local for each clickable view found, which is then stored in its own field before the
    // next lookup.
    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", MyTitleBar.class);
    target.carImg = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'carImg'", ImageView.class);
    target.carNumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_number, "field 'carNumberTxt'", TextView.class);
    // The layout's view for this id must be a BorderTextView, not a plain TextView, or the cast
    // check fails.
    target.carKmTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_km, "field 'carKmTxt'", BorderTextView.class);
    target.carInfoTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_model, "field 'carInfoTxt'", TextView.class);
    target.storeNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_store_name, "field 'storeNameTxt'", TextView.class);
    target.storeTelTxt = Utils.findRequiredViewAsType(source, R.id.txt_store_tel, "field 'storeTelTxt'", TextView.class);
    target.urgentTxt = Utils.findRequiredViewAsType(source, R.id.txt_urgent, "field 'urgentTxt'", TextView.class);
    target.deeplyTxt = Utils.findRequiredViewAsType(source, R.id.txt_deeply, "field 'deeplyTxt'", TextView.class);
    target.goodTxt = Utils.findRequiredViewAsType(source, R.id.txt_good, "field 'goodTxt'", TextView.class);
    target.urgentCountTxt = Utils.findRequiredViewAsType(source, R.id.txt_urgent_count, "field 'urgentCountTxt'", TextView.class);
    target.urgentImg = Utils.findRequiredViewAsType(source, R.id.img_urgent, "field 'urgentImg'", ImageView.class);
    target.urgentList = Utils.findRequiredViewAsType(source, R.id.list_urgent, "field 'urgentList'", RecyclerView.class);
    target.warningCountTxt = Utils.findRequiredViewAsType(source, R.id.txt_warning_count, "field 'warningCountTxt'", TextView.class);
    target.warningImg = Utils.findRequiredViewAsType(source, R.id.img_warning, "field 'warningImg'", ImageView.class);
    target.warningList = Utils.findRequiredViewAsType(source, R.id.list_warning, "field 'warningList'", RecyclerView.class);
    target.fineCountTxt = Utils.findRequiredViewAsType(source, R.id.txt_fine_count, "field 'fineCountTxt'", TextView.class);
    target.fineImg = Utils.findRequiredViewAsType(source, R.id.img_fine, "field 'fineImg'", ImageView.class);
    target.fineList = Utils.findRequiredViewAsType(source, R.id.list_fine, "field 'fineList'", RecyclerView.class);
    target.sendLayout = Utils.findRequiredViewAsType(source, R.id.layout_send, "field 'sendLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_store_tel, "method 'onClick'");
    storeTelImgView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both clickable views call the same onClick, so the activity must tell them apart by the
        // clicked view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_send, "method 'onClick'");
    sendTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared at once while the local is still used to null
    // the activity's fields.
    OperateCheckReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity keeps no view references after unbinding.
    target.titleView = null;
    target.carImg = null;
    target.carNumberTxt = null;
    target.carKmTxt = null;
    target.carInfoTxt = null;
    target.storeNameTxt = null;
    target.storeTelTxt = null;
    target.urgentTxt = null;
    target.deeplyTxt = null;
    target.goodTxt = null;
    target.urgentCountTxt = null;
    target.urgentImg = null;
    target.urgentList = null;
    target.warningCountTxt = null;
    target.warningImg = null;
    target.warningList = null;
    target.fineCountTxt = null;
    target.fineImg = null;
    target.fineList = null;
    target.sendLayout = null;

    // The anonymous listeners capture target, so removing them breaks the path from the views back
    // to the activity.
    storeTelImgView.setOnClickListener(null);
    storeTelImgView = null;
    sendTxtView.setOnClickListener(null);
    sendTxtView = null;
  }
}
