/*
 * Looks up each view of an OperateCustomerDetailsActivity layout and stores it in a matching field
 * on the activity, then clears those fields again when unbind is called. The constructor does all
 * the lookups at once from one root view, so the layout must already be set. A view that is
 * missing or of the wrong type makes ButterKnife throw an IllegalStateException that names the
 * field. The binding keeps a reference to the activity until unbind, which may run once; a second
 * call throws.
 */
package com.evsavel.partshelper.activitys.operate.car_customer;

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
import com.liaoinstan.springview.widget.SpringView;

/**
 * Links one activity to its views; it is returned as an Unbinder so the owner can release the
 * views later.
 */
public class OperateCustomerDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, and that null is also how a
     * repeated unbind is detected.
     */
    private OperateCustomerDetailsActivity target;

    /**
     * Uses the window's decor view as the search root, so it only works once the activity has a
     * window with its content set; the lookups then cover the whole window, title bar included.
     */
    public OperateCustomerDetailsActivity_ViewBinding(OperateCustomerDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Searches source for each id and writes each result straight into the target's fields, which
     * are package-visible on the activity. Fields are filled in order, so if one lookup throws,
     * the fields before it are already set and the rest stay untouched.
     */
    public OperateCustomerDetailsActivity_ViewBinding(OperateCustomerDetailsActivity target, View source) {
        this.target = target;

        // The quoted text is used only in the exception message, when the view is absent or cannot
        // be cast to MyTitleBar.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.recyclerViewCar = Utils.findRequiredViewAsType(source, R.id.recyclerView_car, "field 'recyclerViewCar'", RecyclerView.class);
        target.tvCarDetailsCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_car_details_customer_name, "field 'tvCarDetailsCustomerName'", TextView.class);
        target.wechatLayout = Utils.findRequiredViewAsType(source, R.id.layout_wechat, "field 'wechatLayout'", LinearLayout.class);
        target.wechatTxt = Utils.findRequiredViewAsType(source, R.id.txt_wechat, "field 'wechatTxt'", TextView.class);
        target.wechat2Img = Utils.findRequiredViewAsType(source, R.id.img_wechat2, "field 'wechat2Img'", ImageView.class);
        target.tvCarDetailsCustomerRank = Utils.findRequiredViewAsType(source, R.id.tv_car_details_customer_rank, "field 'tvCarDetailsCustomerRank'", TextView.class);
        // Despite its tv prefix, this field gets the view with that id as a LinearLayout, so the
        // layout must declare it as one or the lookup fails.
        target.tvCarDetailsCustomerUpdate = Utils.findRequiredViewAsType(source, R.id.tv_car_details_customer_update, "field 'tvCarDetailsCustomerUpdate'", LinearLayout.class);
        target.tvCarDetailsCustomerAdvisor = Utils.findRequiredViewAsType(source, R.id.tv_car_details_customer_advisor, "field 'tvCarDetailsCustomerAdvisor'", TextView.class);
        target.tvCarDetailsCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_car_details_customer_phone, "field 'tvCarDetailsCustomerPhone'", TextView.class);
        target.layoutHistoricalConsume = Utils.findRequiredViewAsType(source, R.id.layout_historical_consume, "field 'layoutHistoricalConsume'", LinearLayout.class);
        target.tvCarDetailsHistoricalConsume = Utils.findRequiredViewAsType(source, R.id.tv_car_details_historical_consume, "field 'tvCarDetailsHistoricalConsume'", TextView.class);
        target.tvCatDetailsLastInShop = Utils.findRequiredViewAsType(source, R.id.tv_cat_details_last_inShop, "field 'tvCatDetailsLastInShop'", TextView.class);
        target.tvCatDetailsLastConsume = Utils.findRequiredViewAsType(source, R.id.tv_cat_details_last_consume, "field 'tvCatDetailsLastConsume'", TextView.class);
        target.tvCatDetailsCumulativeConsume = Utils.findRequiredViewAsType(source, R.id.tv_cat_details_cumulative_consume, "field 'tvCatDetailsCumulativeConsume'", TextView.class);
        target.tvCatDetailsCumulativeInShop = Utils.findRequiredViewAsType(source, R.id.tv_cat_details_cumulative_inShop, "field 'tvCatDetailsCumulativeInShop'", TextView.class);
        target.tvCatDetailsResidualAccount = Utils.findRequiredViewAsType(source, R.id.tv_cat_details_residual_account, "field 'tvCatDetailsResidualAccount'", TextView.class);
        target.layoutStored = Utils.findRequiredViewAsType(source, R.id.layout_stored, "field 'layoutStored'", LinearLayout.class);
        target.tvCarDetailsStoredShow = Utils.findRequiredViewAsType(source, R.id.tv_car_details_stored_show, "field 'tvCarDetailsStoredShow'", TextView.class);
        target.recyclerViewStored = Utils.findRequiredViewAsType(source, R.id.recyclerView_stored, "field 'recyclerViewStored'", RecyclerView.class);
        target.layoutTimesCount = Utils.findRequiredViewAsType(source, R.id.layout_timesCount, "field 'layoutTimesCount'", LinearLayout.class);
        target.tvCarDetailsTimesCountShow = Utils.findRequiredViewAsType(source, R.id.tv_car_details_timesCount_show, "field 'tvCarDetailsTimesCountShow'", TextView.class);
        target.recyclerViewTimesCount = Utils.findRequiredViewAsType(source, R.id.recyclerView_timesCount, "field 'recyclerViewTimesCount'", RecyclerView.class);
        target.tvCarMoreShow = Utils.findRequiredViewAsType(source, R.id.tv_car_more_show, "field 'tvCarMoreShow'", TextView.class);
        target.imgCarMoreShow = Utils.findRequiredViewAsType(source, R.id.img_car_more_show, "field 'imgCarMoreShow'", ImageView.class);
        target.layoutCarMoreShow = Utils.findRequiredViewAsType(source, R.id.layout_car_more_show, "field 'layoutCarMoreShow'", LinearLayout.class);
        target.layoutCarDetailsCustomer = Utils.findRequiredViewAsType(source, R.id.layout_car_details_customer, "field 'layoutCarDetailsCustomer'", LinearLayout.class);
        target.layoutCarDetailsCustomerAdvisor = Utils.findRequiredViewAsType(source, R.id.layout_car_details_customer_advisor, "field 'layoutCarDetailsCustomerAdvisor'", LinearLayout.class);
        target.layoutCarDetailsAdd = Utils.findRequiredViewAsType(source, R.id.layout_carDetails_add, "field 'layoutCarDetailsAdd'", LinearLayout.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
        target.layoutCustomerDetailsCar = Utils.findRequiredViewAsType(source, R.id.layout_customer_details_car, "field 'layoutCustomerDetailsCar'", LinearLayout.class);
        // The field name differs from the id it is bound to; tv_car_details_car_show is the id
        // that must exist in the layout.
        target.carDetailAddTxt = Utils.findRequiredViewAsType(source, R.id.tv_car_details_car_show, "field 'carDetailAddTxt'", TextView.class);
    }

    /**
     * Releases the activity's references to its views so they can no longer be reached through it.
     */
    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before any view field is
        // nulled, so a second call sees null and throws instead of running again.
        OperateCustomerDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is set back to null here. A field added to one list
        // must be added to the other.
        target.titleBar = null;
        target.refreshLayout = null;
        target.recyclerViewCar = null;
        target.tvCarDetailsCustomerName = null;
        target.wechatLayout = null;
        target.wechatTxt = null;
        target.wechat2Img = null;
        target.tvCarDetailsCustomerRank = null;
        target.tvCarDetailsCustomerUpdate = null;
        target.tvCarDetailsCustomerAdvisor = null;
        target.tvCarDetailsCustomerPhone = null;
        target.layoutHistoricalConsume = null;
        target.tvCarDetailsHistoricalConsume = null;
        target.tvCatDetailsLastInShop = null;
        target.tvCatDetailsLastConsume = null;
        target.tvCatDetailsCumulativeConsume = null;
        target.tvCatDetailsCumulativeInShop = null;
        target.tvCatDetailsResidualAccount = null;
        target.layoutStored = null;
        target.tvCarDetailsStoredShow = null;
        target.recyclerViewStored = null;
        target.layoutTimesCount = null;
        target.tvCarDetailsTimesCountShow = null;
        target.recyclerViewTimesCount = null;
        target.tvCarMoreShow = null;
        target.imgCarMoreShow = null;
        target.layoutCarMoreShow = null;
        target.layoutCarDetailsCustomer = null;
        target.layoutCarDetailsCustomerAdvisor = null;
        target.layoutCarDetailsAdd = null;
        target.layoutBottom = null;
        target.layoutCustomerDetailsCar = null;
        target.carDetailAddTxt = null;
    }
}
