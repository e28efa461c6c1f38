/*
 * Binds the views of GroupBookinDetailsActivity's layout to that activity's fields and releases
 * them again. The constructor resolves each field from its resource id under a root view, using a
 * required lookup with a type check. unbind clears every field the constructor set, along with its
 * own reference to the activity, so a second unbind throws. The fields are assigned directly, so
 * they must be visible from this package.
 */
package com.evsavel.partshelper.activitys.groupBooking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class GroupBookinDetailsActivity_ViewBinding implements Unbinder {
  private GroupBookinDetailsActivity target;

  @UiThread
  public GroupBookinDetailsActivity_ViewBinding(GroupBookinDetailsActivity target) {
    // The one-argument constructor searches the whole window through its decor view; the
    // two-argument form lets a caller pass a narrower root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupBookinDetailsActivity_ViewBinding(GroupBookinDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent under source
    // or its view is not of the given class. The constructor then stops, so fields bound before
    // the failing one stay set and those after it stay unset.
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvGroupPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_price, "field 'tvGroupPrice'", TextView.class);
    target.tvGroupUnprice = Utils.findRequiredViewAsType(source, R.id.tv_group_unprice, "field 'tvGroupUnprice'", TextView.class);
    target.tvGroupVisit = Utils.findRequiredViewAsType(source, R.id.tv_group_visit, "field 'tvGroupVisit'", TextView.class);
    target.tvGroupSale = Utils.findRequiredViewAsType(source, R.id.tv_group_sale, "field 'tvGroupSale'", TextView.class);
    target.tvGroupTime = Utils.findRequiredViewAsType(source, R.id.tv_group_time, "field 'tvGroupTime'", TextView.class);
    target.tvGroupState = Utils.findRequiredViewAsType(source, R.id.tv_group_state, "field 'tvGroupState'", TextView.class);
    target.layoutAllDate = Utils.findRequiredViewAsType(source, R.id.layout_all_date, "field 'layoutAllDate'", LinearLayout.class);
    target.tvTodayPrice = Utils.findRequiredViewAsType(source, R.id.tv_today_price, "field 'tvTodayPrice'", TextView.class);
    target.tvAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_attention_num, "field 'tvAttentionNum'", TextView.class);
    target.tvSuccessOrder = Utils.findRequiredViewAsType(source, R.id.tv_success_order, "field 'tvSuccessOrder'", TextView.class);
    target.tvDefeatedOrder = Utils.findRequiredViewAsType(source, R.id.tv_defeated_order, "field 'tvDefeatedOrder'", TextView.class);
    target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
    target.tvVisitorNum = Utils.findRequiredViewAsType(source, R.id.tv_visitor_num, "field 'tvVisitorNum'", TextView.class);
    target.layoutTodayDate = Utils.findRequiredViewAsType(source, R.id.layout_today_date, "field 'layoutTodayDate'", LinearLayout.class);
    target.layoutGroupDetail = Utils.findRequiredViewAsType(source, R.id.layout_group_detail, "field 'layoutGroupDetail'", LinearLayout.class);
    // Each lookup only reads from source, so the order of these lines does not matter; the title
    // bar sitting among the other fields changes nothing.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    // layoutGroupRule and layoutEmpty are bound as RelativeLayout and the other containers as
    // LinearLayout. Changing a container's type in the layout therefore needs the matching class
    // changed here and in the activity's field.
    target.layoutGroupRule = Utils.findRequiredViewAsType(source, R.id.layout_group_rule, "field 'layoutGroupRule'", RelativeLayout.class);
    target.layoutProjectDetails = Utils.findRequiredViewAsType(source, R.id.layout_project_details, "field 'layoutProjectDetails'", LinearLayout.class);
    // The list is bound as the support-library RecyclerView, matching this file's android.support
    // imports.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvBottomShare = Utils.findRequiredViewAsType(source, R.id.tv_bottom_share, "field 'tvBottomShare'", TextView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBookinDetailsActivity target = this.target;
    // target also serves as the bound flag: null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These resets cover exactly the twenty-five fields the constructor sets, so adding a binding
    // means adding its reset here too.
    target.imgHeader = null;
    target.tvGroupNum = null;
    target.tvGroupName = null;
    target.tvShare = null;
    target.tvGroupPrice = null;
    target.tvGroupUnprice = null;
    target.tvGroupVisit = null;
    target.tvGroupSale = null;
    target.tvGroupTime = null;
    target.tvGroupState = null;
    target.layoutAllDate = null;
    target.tvTodayPrice = null;
    target.tvAttentionNum = null;
    target.tvSuccessOrder = null;
    target.tvDefeatedOrder = null;
    target.tvShareNum = null;
    target.tvVisitorNum = null;
    target.layoutTodayDate = null;
    target.layoutGroupDetail = null;
    target.titleBar = null;
    target.layoutGroupRule = null;
    target.layoutProjectDetails = null;
    target.recyclerView = null;
    target.tvBottomShare = null;
    target.layoutEmpty = null;
  }
}
