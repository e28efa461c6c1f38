/*
 * Fills the activity's view fields by id and clears them again. The one-argument constructor
 * searches the window's decor view. The two-argument constructor searches the view it is given.
 * Utils.findRequiredViewAsType fails when a view is missing or has another type, and the field
 * name is passed in so the error message names it.
 */
package com.evsavel.partshelper.activitys.groupBooking;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class GroupBookingDataDetailsActivity_ViewBinding implements Unbinder {
    private GroupBookingDataDetailsActivity target;

    public GroupBookingDataDetailsActivity_ViewBinding(GroupBookingDataDetailsActivity target) {
        // Searching the decor view covers the whole content that the activity set.
        this(target, target.getWindow().getDecorView());
    }

    public GroupBookingDataDetailsActivity_ViewBinding(GroupBookingDataDetailsActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.layoutAllDate = Utils.findRequiredViewAsType(source, R.id.layout_all_date, "field 'layoutAllDate'", LinearLayout.class);
        target.tvTodayPrice = Utils.findRequiredViewAsType(source, R.id.tv_today_price, "field 'tvTodayPrice'", TextView.class);
        target.tvAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_attention_num, "field 'tvAttentionNum'", TextView.class);
        target.tvSuccessOrder = Utils.findRequiredViewAsType(source, R.id.tv_success_order, "field 'tvSuccessOrder'", TextView.class);
        target.tvDefeatedOrder = Utils.findRequiredViewAsType(source, R.id.tv_defeated_order, "field 'tvDefeatedOrder'", TextView.class);
        target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
        target.tvVisitorNum = Utils.findRequiredViewAsType(source, R.id.tv_visitor_num, "field 'tvVisitorNum'", TextView.class);
        target.layoutTodayDate = Utils.findRequiredViewAsType(source, R.id.layout_today_date, "field 'layoutTodayDate'", LinearLayout.class);
        target.tvChoseTime = Utils.findRequiredViewAsType(source, R.id.tv_chose_time, "field 'tvChoseTime'", TextView.class);
        target.layoutChoseTime = Utils.findRequiredViewAsType(source, R.id.layout_chose_time, "field 'layoutChoseTime'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GroupBookingDataDetailsActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views, so they aren't used
        // after unbinding.
        target.titleBar = null;
        target.layoutAllDate = null;
        target.tvTodayPrice = null;
        target.tvAttentionNum = null;
        target.tvSuccessOrder = null;
        target.tvDefeatedOrder = null;
        target.tvShareNum = null;
        target.tvVisitorNum = null;
        target.layoutTodayDate = null;
        target.tvChoseTime = null;
        target.layoutChoseTime = null;
    }
}
