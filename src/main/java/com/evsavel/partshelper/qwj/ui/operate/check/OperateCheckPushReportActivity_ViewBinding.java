/*
 * Connects the activity's view fields and both click targets to views in the layout. The
 * one-argument constructor searches the window's decor view. Taps on txt_push and on layout_wechat
 * both go to the activity's onClick through a debouncing listener. Each clickable view is also
 * kept in a field so unbind can detach its listener.
 */
package com.evsavel.partshelper.qwj.ui.operate.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.BorderTextView;
import com.evsavel.partshelper.views.MyTitleBar;

public class OperateCheckPushReportActivity_ViewBinding implements Unbinder {
  private OperateCheckPushReportActivity target;

  private View pushView;

  private View wechatView;

  @UiThread
  public OperateCheckPushReportActivity_ViewBinding(OperateCheckPushReportActivity target) {
    // The decor view is used as the root so the whole window content is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateCheckPushReportActivity_ViewBinding(final OperateCheckPushReportActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", MyTitleBar.class);
    target.carImg = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'carImg'", ImageView.class);
    target.carNumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_number, "field 'carNumberTxt'", TextView.class);
    target.carInfoTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_model, "field 'carInfoTxt'", BorderTextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // The view is found once and then cast, because it serves both as the pushTxt field and as a
    // click source.
    view = Utils.findRequiredView(source, R.id.txt_push, "field 'pushTxt' and method 'onClick'");
    target.pushTxt = Utils.castView(view, R.id.txt_push, "field 'pushTxt'", TextView.class);
    pushView = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, before onClick's
    // own double-click check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wechat, "method 'onClick'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateCheckPushReportActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.carImg = null;
    target.carNumberTxt = null;
    target.carInfoTxt = null;
    target.img = null;
    target.pushTxt = null;

    // Listeners are removed so the views no longer hold the activity through the click callbacks.
    pushView.setOnClickListener(null);
    pushView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
  }
}
