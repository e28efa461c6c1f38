/*
 * Connects PersonnelDetailsActivity's view fields to the views in its layout, and clears them
 * again. The one-argument constructor searches the activity's decor view. The two-argument
 * constructor looks up each field's view by resource id and casts it to the field's type. unbind
 * drops the target and nulls every field the constructor set, and it can succeed only once.
 */
package com.evsavel.partshelper.activitys.personnelManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class PersonnelDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled. unbind sets it to null, which marks the binding as
   * cleared.
   */
  private PersonnelDetailsActivity target;

  @UiThread
  public PersonnelDetailsActivity_ViewBinding(PersonnelDetailsActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonnelDetailsActivity_ViewBinding(PersonnelDetailsActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the field's type. The quoted field name
    // identifies which field failed in the error message.
    target.rb = Utils.findRequiredViewAsType(source, R.id.rb, "field 'rb'", RatingBar.class);
    target.layoutCustomer = Utils.findRequiredViewAsType(source, R.id.layout_customer, "field 'layoutCustomer'", LinearLayout.class);
    target.layoutEvaluate = Utils.findRequiredViewAsType(source, R.id.layout_evaluate, "field 'layoutEvaluate'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvPersonnelName = Utils.findRequiredViewAsType(source, R.id.tv_personnel_name, "field 'tvPersonnelName'", TextView.class);
    target.tvPersonnelYear = Utils.findRequiredViewAsType(source, R.id.tv_personnel_year, "field 'tvPersonnelYear'", TextView.class);
    target.tvPersonnelJoinTime = Utils.findRequiredViewAsType(source, R.id.tv_personnel_join_time, "field 'tvPersonnelJoinTime'", TextView.class);
    target.tvPersonnelPost = Utils.findRequiredViewAsType(source, R.id.tv_personnel_post, "field 'tvPersonnelPost'", TextView.class);
    target.tvPersonnelMoney = Utils.findRequiredViewAsType(source, R.id.tv_personnel_money, "field 'tvPersonnelMoney'", TextView.class);
    target.tvPersonnelServiceNum = Utils.findRequiredViewAsType(source, R.id.tv_personnel_service_num, "field 'tvPersonnelServiceNum'", TextView.class);
    target.tvPersonnelSort = Utils.findRequiredViewAsType(source, R.id.tv_personnel_sort, "field 'tvPersonnelSort'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutCall = Utils.findRequiredViewAsType(source, R.id.layout_call, "field 'layoutCall'", RelativeLayout.class);
    target.tvCustomerNum = Utils.findRequiredViewAsType(source, R.id.tv_customer_num, "field 'tvCustomerNum'", TextView.class);
    target.tvEvaluateNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_num, "field 'tvEvaluateNum'", TextView.class);
    target.imgPersonnelLogo = Utils.findRequiredViewAsType(source, R.id.img_personnel_logo, "field 'imgPersonnelLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonnelDetailsActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the activity stop holding its views once unbound. Any later
    // use of these fields meets null.
    target.rb = null;
    target.layoutCustomer = null;
    target.layoutEvaluate = null;
    target.titleBar = null;
    target.tvPersonnelName = null;
    target.tvPersonnelYear = null;
    target.tvPersonnelJoinTime = null;
    target.tvPersonnelPost = null;
    target.tvPersonnelMoney = null;
    target.tvPersonnelServiceNum = null;
    target.tvPersonnelSort = null;
    target.recyclerView = null;
    target.layoutCall = null;
    target.tvCustomerNum = null;
    target.tvEvaluateNum = null;
    target.imgPersonnelLogo = null;
  }
}
