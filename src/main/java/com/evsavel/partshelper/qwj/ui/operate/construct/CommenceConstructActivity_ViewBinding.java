/*
 * ButterKnife view binding for the construct screen: it finds each required view by id inside a
 * root view, assigns it to the activity's field, and routes clicks on the station chooser and the
 * bottom bar to the activity's onClick. unbind reverses this by clearing the fields and removing
 * both click listeners, and the binding can be used only once.
 */
package com.evsavel.partshelper.qwj.ui.operate.construct;

import android.support.annotation.UiThread;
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

public class CommenceConstructActivity_ViewBinding implements Unbinder {
  private CommenceConstructActivity target;

  /**
   * Kept only so unbind can remove the station chooser's click listener.
   */
  private View view2131299866;

  /**
   * Kept only so unbind can remove the bottom bar's click listener.
   */
  private View view2131297610;

  @UiThread
  public CommenceConstructActivity_ViewBinding(CommenceConstructActivity target) {
    // Without an explicit root, the activity window's decor view is searched, covering the whole
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommenceConstructActivity_ViewBinding(final CommenceConstructActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // the layout or the view has another type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.layout_order, "field 'orderLayout'", LinearLayout.class);
    target.date1Txt = Utils.findRequiredViewAsType(source, R.id.txt_date1, "field 'date1Txt'", TextView.class);
    target.workTxt = Utils.findRequiredViewAsType(source, R.id.txt_work, "field 'workTxt'", TextView.class);
    target.carImg = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'carImg'", ImageView.class);
    target.carnumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_carnumber, "field 'carnumberTxt'", TextView.class);
    target.ordersnTxt = Utils.findRequiredViewAsType(source, R.id.txt_ordersn, "field 'ordersnTxt'", TextView.class);
    target.carmodelTxt = Utils.findRequiredViewAsType(source, R.id.txt_carmodel, "field 'carmodelTxt'", TextView.class);
    target.userTxt = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'userTxt'", TextView.class);
    target.date2Txt = Utils.findRequiredViewAsType(source, R.id.txt_date2, "field 'date2Txt'", TextView.class);
    target.workLayout = Utils.findRequiredViewAsType(source, R.id.layout_work, "field 'workLayout'", LinearLayout.class);
    // This view is both a field and a click target, so it is looked up once, then cast for the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.txt_choose_work, "field 'chooseWorkTxt' and method 'onClick'");
    target.chooseWorkTxt = Utils.castView(view, R.id.txt_choose_work, "field 'chooseWorkTxt'", TextView.class);
    view2131299866 = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the first one has been
    // handled, so rapid taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.clickTxt = Utils.findRequiredViewAsType(source, R.id.txt_click, "field 'clickTxt'", TextView.class);
    // The bottom bar has no field, only a click binding, so it is looked up but never cast.
    view = Utils.findRequiredView(source, R.id.layout_bottom, "method 'onClick'");
    view2131297610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommenceConstructActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.orderLayout = null;
    target.date1Txt = null;
    target.workTxt = null;
    target.carImg = null;
    target.carnumberTxt = null;
    target.ordersnTxt = null;
    target.carmodelTxt = null;
    target.userTxt = null;
    target.date2Txt = null;
    target.workLayout = null;
    target.chooseWorkTxt = null;
    target.list = null;
    target.clickTxt = null;

    // Listeners are detached so the views no longer refer to the activity after unbinding.
    view2131299866.setOnClickListener(null);
    view2131299866 = null;
    view2131297610.setOnClickListener(null);
    view2131297610 = null;
  }
}
