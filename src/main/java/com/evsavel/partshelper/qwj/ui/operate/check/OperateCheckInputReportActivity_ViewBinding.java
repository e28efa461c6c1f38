/*
 * Connects OperateCheckInputReportActivity to its layout. The constructor looks up each annotated
 * view under a root view, checks its type and stores it in the activity field. The title bar, car
 * and package views and the list are plain fields. The hidden-toggle, batch and finish views also
 * route their clicks through debouncing listeners to the activity's onClick. unbind reverses all
 * of this exactly once.
 */
package com.evsavel.partshelper.qwj.ui.operate.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class OperateCheckInputReportActivity_ViewBinding implements Unbinder {
  private OperateCheckInputReportActivity target;

  /**
   * The three clickable views are kept here so that unbind can remove their listeners after the
   * activity fields are cleared.
   */
  private View viewAll;

  private View viewTestHidden;

  private View viewFinish;

  @UiThread
  public OperateCheckInputReportActivity_ViewBinding(OperateCheckInputReportActivity target) {
    // Without an explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateCheckInputReportActivity_ViewBinding(final OperateCheckInputReportActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.carNumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_number, "field 'carNumberTxt'", TextView.class);
    target.carInfoTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_info, "field 'carInfoTxt'", TextView.class);
    target.sametRecommLayout = Utils.findRequiredViewAsType(source, R.id.layout_samrt_recomm, "field 'sametRecommLayout'", LinearLayout.class);
    target.testPackageLayout = Utils.findRequiredViewAsType(source, R.id.layout_test_package, "field 'testPackageLayout'", RelativeLayout.class);
    // This view is both a field and a click source, so it is found once, cast to TextView, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.txt_test_hidden, "field 'hiddenTxt' and method 'onClick'");
    target.hiddenTxt = Utils.castView(view, R.id.txt_test_hidden, "field 'hiddenTxt'", TextView.class);
    viewTestHidden = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.instoreDemandTxt = Utils.findRequiredViewAsType(source, R.id.txt_instore_demand, "field 'instoreDemandTxt'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_all, "method 'onClick'");
    viewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_finish, "method 'onClick'");
    viewFinish = view;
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
    OperateCheckInputReportActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.carNumberTxt = null;
    target.carInfoTxt = null;
    target.sametRecommLayout = null;
    target.testPackageLayout = null;
    target.hiddenTxt = null;
    target.instoreDemandTxt = null;
    target.listView = null;

    // Removing the listeners stops later clicks from reaching an activity whose views are already
    // unbound.
    viewTestHidden.setOnClickListener(null);
    viewTestHidden = null;
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
  }
}
