/*
 * Connects forty-two view fields of OrderManageDetailsActivity to views found by ID under one
 * root, and clears them all on unbind, following the same rules as the order list's binding. The
 * fields cover a refresh container and scroll view, order header details, the single item line,
 * amount breakdowns, a booking contact block, shared-user details, the title bar and three bottom
 * button groups. Every lookup runs in the constructor. The activity's layout must therefore
 * contain every one of these IDs, or construction fails at the first missing one.
 */
package com.evsavel.partshelper.activitys.orderManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class OrderManageDetailsActivity_ViewBinding implements Unbinder {
    private OrderManageDetailsActivity target;

    @UiThread
    public OrderManageDetailsActivity_ViewBinding(OrderManageDetailsActivity target) {
        // With no root given, the search starts at the window's decor view, which holds the whole
        // content set with setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderManageDetailsActivity_ViewBinding(OrderManageDetailsActivity target, View source) {
        this.target = target;

        // refreshLayout is found under the ID layout_refresh. Here, and for the share fields at
        // the end, field and ID names differ, so renaming either side means editing this line too.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.tvDetailsCode = Utils.findRequiredViewAsType(source, R.id.tv_details_code, "field 'tvDetailsCode'", TextView.class);
        target.tvDetailsCopy = Utils.findRequiredViewAsType(source, R.id.tv_details_copy, "field 'tvDetailsCopy'", TextView.class);
        target.tvDetailsPayState = Utils.findRequiredViewAsType(source, R.id.tv_details_pay_state, "field 'tvDetailsPayState'", TextView.class);
        target.tvDetailsOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_details_order_time, "field 'tvDetailsOrderTime'", TextView.class);
        target.tvDetailsPayTime = Utils.findRequiredViewAsType(source, R.id.tv_details_pay_time, "field 'tvDetailsPayTime'", TextView.class);
        target.tvDetailsPayMode = Utils.findRequiredViewAsType(source, R.id.tv_details_pay_mode, "field 'tvDetailsPayMode'", TextView.class);
        target.tvDetailsSource = Utils.findRequiredViewAsType(source, R.id.tv_details_source, "field 'tvDetailsSource'", TextView.class);
        target.imgDetailsImage = Utils.findRequiredViewAsType(source, R.id.img_details_image, "field 'imgDetailsImage'", ImageView.class);
        target.tvDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_details_name, "field 'tvDetailsName'", TextView.class);
        target.tvDetailsPrice = Utils.findRequiredViewAsType(source, R.id.tv_details_price, "field 'tvDetailsPrice'", TextView.class);
        target.tvDetailsCount = Utils.findRequiredViewAsType(source, R.id.tv_details_count, "field 'tvDetailsCount'", TextView.class);
        target.tvDetailsOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_details_order_amount, "field 'tvDetailsOrderAmount'", TextView.class);
        target.tvDetailsPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_details_pay_amount, "field 'tvDetailsPayAmount'", TextView.class);
        // layoutDetailsUnProject and layoutOrderDetailsProject are both bound unconditionally.
        // Whichever section the activity later hides or shows, both views must exist in the
        // layout.
        target.layoutDetailsUnProject = Utils.findRequiredViewAsType(source, R.id.layout_details_unProject, "field 'layoutDetailsUnProject'", LinearLayout.class);
        target.tvDetailsOrderProjectAmount = Utils.findRequiredViewAsType(source, R.id.tv_details_order_project_amount, "field 'tvDetailsOrderProjectAmount'", TextView.class);
        target.tvDetailsOrderProjectVoucher = Utils.findRequiredViewAsType(source, R.id.tv_details_order_project_voucher, "field 'tvDetailsOrderProjectVoucher'", TextView.class);
        target.tvDetailsOrderProjectRedPacket = Utils.findRequiredViewAsType(source, R.id.tv_details_order_project_redPacket, "field 'tvDetailsOrderProjectRedPacket'", TextView.class);
        target.tvDetailsOrderProjectVip = Utils.findRequiredViewAsType(source, R.id.tv_details_order_project_vip, "field 'tvDetailsOrderProjectVip'", TextView.class);
        target.tvDetailsProjectPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_details_project_pay_amount, "field 'tvDetailsProjectPayAmount'", TextView.class);
        target.layoutOrderDetailsProject = Utils.findRequiredViewAsType(source, R.id.layout_order_details_project, "field 'layoutOrderDetailsProject'", LinearLayout.class);
        // Only the RecyclerView itself is bound; this class sets no adapter or layout manager on
        // it.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.layoutDetailsSubscribe = Utils.findRequiredViewAsType(source, R.id.layout_details_subscribe, "field 'layoutDetailsSubscribe'", LinearLayout.class);
        target.tvDetailsCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_details_customer_name, "field 'tvDetailsCustomerName'", TextView.class);
        target.tvDetailsCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_details_customer_phone, "field 'tvDetailsCustomerPhone'", TextView.class);
        target.imgDetailsCall = Utils.findRequiredViewAsType(source, R.id.img_details_call, "field 'imgDetailsCall'", ImageView.class);
        // Lookup is by ID alone, so the order of these lines need not follow the screen. titleBar,
        // for instance, is bound between the customer block and the bottom buttons.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        // All three bottom groups are bound at once, whichever one is shown. These are a single
        // button, a left and right pair, and a left, center and right trio, each with its own
        // container, plus layoutDetailsBottom.
        target.tvDetailsBottomType01 = Utils.findRequiredViewAsType(source, R.id.tv_details_bottom_type01, "field 'tvDetailsBottomType01'", TextView.class);
        target.tvBottomType02Left = Utils.findRequiredViewAsType(source, R.id.tv_bottom_type02_left, "field 'tvBottomType02Left'", TextView.class);
        target.tvBottomType02Right = Utils.findRequiredViewAsType(source, R.id.tv_bottom_type02_right, "field 'tvBottomType02Right'", TextView.class);
        target.layoutDetailsBottomType02 = Utils.findRequiredViewAsType(source, R.id.layout_details_bottom_type02, "field 'layoutDetailsBottomType02'", LinearLayout.class);
        target.tvBottomType03Left = Utils.findRequiredViewAsType(source, R.id.tv_bottom_type03_left, "field 'tvBottomType03Left'", TextView.class);
        target.tvBottomType03Center = Utils.findRequiredViewAsType(source, R.id.tv_bottom_type03_center, "field 'tvBottomType03Center'", TextView.class);
        target.tvBottomType03Right = Utils.findRequiredViewAsType(source, R.id.tv_bottom_type03_right, "field 'tvBottomType03Right'", TextView.class);
        target.layoutDetailsBottomType03 = Utils.findRequiredViewAsType(source, R.id.layout_details_bottom_type03, "field 'layoutDetailsBottomType03'", LinearLayout.class);
        target.layoutDetailsBottom = Utils.findRequiredViewAsType(source, R.id.layout_details_bottom, "field 'layoutDetailsBottom'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.layoutDetailsPayTime = Utils.findRequiredViewAsType(source, R.id.layout_details_pay_time, "field 'layoutDetailsPayTime'", LinearLayout.class);
        // The share pairs map shareUserLayout to layout_share_user and shareUserTxt to
        // txt_share_user, and likewise for the tel pair. The IDs put the type prefix first, while
        // the fields put it last.
        target.shareUserLayout = Utils.findRequiredViewAsType(source, R.id.layout_share_user, "field 'shareUserLayout'", LinearLayout.class);
        target.shareUserTxt = Utils.findRequiredViewAsType(source, R.id.txt_share_user, "field 'shareUserTxt'", TextView.class);
        target.shareTelLayout = Utils.findRequiredViewAsType(source, R.id.layout_share_tel, "field 'shareTelLayout'", LinearLayout.class);
        target.shareTelTxt = Utils.findRequiredViewAsType(source, R.id.txt_share_tel, "field 'shareTelTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target into a local before clearing the member keeps the activity reachable for
        // the nulling below, while making this binding unusable.
        OrderManageDetailsActivity target = this.target;
        // A second unbind throws rather than running twice, because the first call already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here. A field added above needs its
        // matching line in this list, or the activity keeps a view reference after unbinding.
        target.refreshLayout = null;
        target.tvDetailsCode = null;
        target.tvDetailsCopy = null;
        target.tvDetailsPayState = null;
        target.tvDetailsOrderTime = null;
        target.tvDetailsPayTime = null;
        target.tvDetailsPayMode = null;
        target.tvDetailsSource = null;
        target.imgDetailsImage = null;
        target.tvDetailsName = null;
        target.tvDetailsPrice = null;
        target.tvDetailsCount = null;
        target.tvDetailsOrderAmount = null;
        target.tvDetailsPayAmount = null;
        target.layoutDetailsUnProject = null;
        target.tvDetailsOrderProjectAmount = null;
        target.tvDetailsOrderProjectVoucher = null;
        target.tvDetailsOrderProjectRedPacket = null;
        target.tvDetailsOrderProjectVip = null;
        target.tvDetailsProjectPayAmount = null;
        target.layoutOrderDetailsProject = null;
        target.recyclerView = null;
        target.layoutDetailsSubscribe = null;
        target.tvDetailsCustomerName = null;
        target.tvDetailsCustomerPhone = null;
        target.imgDetailsCall = null;
        target.titleBar = null;
        target.tvDetailsBottomType01 = null;
        target.tvBottomType02Left = null;
        target.tvBottomType02Right = null;
        target.layoutDetailsBottomType02 = null;
        target.tvBottomType03Left = null;
        target.tvBottomType03Center = null;
        target.tvBottomType03Right = null;
        target.layoutDetailsBottomType03 = null;
        target.layoutDetailsBottom = null;
        target.scrollView = null;
        target.layoutDetailsPayTime = null;
        target.shareUserLayout = null;
        target.shareUserTxt = null;
        target.shareTelLayout = null;
        target.shareTelTxt = null;
    }
}
