/*
 * Assigns CustomerRemindActivity's title bar, refresh container, four reminder rows and their
 * count labels from the layout, and sends clicks on each row to the activity's onClick. Each row
 * is looked up once, cast to LinearLayout for its field, and also kept in its own View field so
 * that unbind can later detach its click listener. unbind clears every field it set on the
 * activity, removes the four listeners and refuses a second call.
 */
package com.evsavel.partshelper.qwj.ui.operate.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class CustomerRemindActivity_ViewBinding implements Unbinder {
  private CustomerRemindActivity target;

  private View careLayoutView;

  private View carLayoutView;

  private View checkLayoutView;

  private View customerLayoutView;

  public CustomerRemindActivity_ViewBinding(CustomerRemindActivity target) {
    // When only the activity is given, the window's decor view is the search root, so
    // setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerRemindActivity_ViewBinding(final CustomerRemindActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    // One lookup serves both the field and the click handler, and the description string names
    // both, so a missing view reports which binding needed it.
    view = Utils.findRequiredView(source, R.id.layout_care, "field 'careLayout' and method 'onClick'");
    // castView throws if the view with this id is not a LinearLayout.
    target.careLayout = Utils.castView(view, R.id.layout_care, "field 'careLayout'", LinearLayout.class);
    careLayoutView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before the activity's
    // own double-click check is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each count label is bound right after its row; loadData writes to all four labels, so the
    // layout must contain each of them.
    target.careCountTxt = Utils.findRequiredViewAsType(source, R.id.txt_care_count, "field 'careCountTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_car, "field 'carLayout' and method 'onClick'");
    target.carLayout = Utils.castView(view, R.id.layout_car, "field 'carLayout'", LinearLayout.class);
    carLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.carCountTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_count, "field 'carCountTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_check, "field 'checkLayout' and method 'onClick'");
    target.checkLayout = Utils.castView(view, R.id.layout_check, "field 'checkLayout'", LinearLayout.class);
    checkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkCountTxt = Utils.findRequiredViewAsType(source, R.id.txt_check_count, "field 'checkCountTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_customer, "field 'customerLayout' and method 'onClick'");
    target.customerLayout = Utils.castView(view, R.id.layout_customer, "field 'customerLayout'", LinearLayout.class);
    customerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.customerCountTxt = Utils.findRequiredViewAsType(source, R.id.txt_customer_count, "field 'customerCountTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerRemindActivity target = this.target;
    // A second unbind throws instead of failing on the already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.refreshLayout = null;
    target.careLayout = null;
    target.careCountTxt = null;
    target.carLayout = null;
    target.carCountTxt = null;
    target.checkLayout = null;
    target.checkCountTxt = null;
    target.customerLayout = null;
    target.customerCountTxt = null;

    // Removing the listeners breaks the link from the rows back to the activity, and nulling the
    // fields releases the views.
    careLayoutView.setOnClickListener(null);
    careLayoutView = null;
    carLayoutView.setOnClickListener(null);
    carLayoutView = null;
    checkLayoutView.setOnClickListener(null);
    checkLayoutView = null;
    customerLayoutView.setOnClickListener(null);
    customerLayoutView = null;
  }
}
