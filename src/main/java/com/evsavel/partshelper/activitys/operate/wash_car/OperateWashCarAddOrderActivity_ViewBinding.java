/*
 * Connects the view fields of OperateWashCarAddOrderActivity to views in its layout, and later
 * releases them, under ButterKnife's Unbinder contract. Either constructor looks up each view by
 * resource id under a root view and stores it in the matching field of the activity. The
 * one-argument form uses the window's decor view as that root. unbind() then nulls every one of
 * those fields and drops the activity, so the views are no longer held through them. The lookups
 * need the layout already inflated under the root, so construction must come after the activity's
 * content view is set, and unbind may run only once per instance.
 */
package com.evsavel.partshelper.activitys.operate.wash_car;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

/**
 * One instance serves one activity and is the Unbinder the activity keeps to undo the binding
 * later.
 */
public class OperateWashCarAddOrderActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind() runs; unbind treats null here as the sign that the
     * bindings are already cleared.
     */
    private OperateWashCarAddOrderActivity target;

    /**
     * Delegates to the two-argument constructor with getWindow().getDecorView() as source, so
     * every id below is searched across the whole window hierarchy. Calling it before the content
     * view exists makes the first required lookup fail.
     */
    public OperateWashCarAddOrderActivity_ViewBinding(OperateWashCarAddOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fields are assigned in a fixed order. If a lookup throws part-way, earlier fields stay set,
     * later ones stay untouched, and the constructor throws, so the caller gets no Unbinder to
     * clear the ones already assigned.
     */
    public OperateWashCarAddOrderActivity_ViewBinding(OperateWashCarAddOrderActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the view with this id under source and casts it to the
        // given class. If the id is absent it throws, using the quoted field description in the
        // message, and a view of another class also makes it throw. Every line below follows the
        // same rule, so a layout change that drops or retypes any of these ids breaks opening the
        // screen.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.imgCarDetailsLogo = Utils.findRequiredViewAsType(source, R.id.img_car_details_logo, "field 'imgCarDetailsLogo'", ImageView.class);
        target.tvRepairOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_number, "field 'tvRepairOrderNumber'", TextView.class);
        target.tvCarDetailsCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_details_carModel, "field 'tvCarDetailsCarModel'", TextView.class);
        target.tvRepairOrderHistoryConsume = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_history_consume, "field 'tvRepairOrderHistoryConsume'", TextView.class);
        target.tvRepairOrderName = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_name, "field 'tvRepairOrderName'", TextView.class);
        target.tvRepairOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_phone, "field 'tvRepairOrderPhone'", TextView.class);
        target.wechat2Img = Utils.findRequiredViewAsType(source, R.id.img_wechat2, "field 'wechat2Img'", ImageView.class);
        target.wechatLayout = Utils.findRequiredViewAsType(source, R.id.layout_wechat, "field 'wechatLayout'", LinearLayout.class);
        target.wechatTxt = Utils.findRequiredViewAsType(source, R.id.txt_wechat, "field 'wechatTxt'", TextView.class);
        target.cardTxt = Utils.findRequiredViewAsType(source, R.id.txt_card, "field 'cardTxt'", TextView.class);
        target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
        target.desmoneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_desmoney, "field 'desmoneyTxt'", TextView.class);
        target.owemoneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_owemoney, "field 'owemoneyTxt'", TextView.class);
        target.layoutRepairOrderCarInfo = Utils.findRequiredViewAsType(source, R.id.layout_repair_order_car_info, "field 'layoutRepairOrderCarInfo'", LinearLayout.class);
        target.tvRepairOrderPerfectInfo = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_perfect_info, "field 'tvRepairOrderPerfectInfo'", TextView.class);
        target.tvRepairOrderMaintainInfo = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_maintain_info, "field 'tvRepairOrderMaintainInfo'", TextView.class);
        target.tvRepairOrderReceiver = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_receiver, "field 'tvRepairOrderReceiver'", TextView.class);
        target.imgRepairOrderReceiver = Utils.findRequiredViewAsType(source, R.id.img_repair_order_receiver, "field 'imgRepairOrderReceiver'", ImageView.class);
        target.tvRepairOrderBusinessType = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_business_type, "field 'tvRepairOrderBusinessType'", TextView.class);
        target.imgRepairOrderBusinessType = Utils.findRequiredViewAsType(source, R.id.img_repair_order_business_type, "field 'imgRepairOrderBusinessType'", ImageView.class);
        // Looked up as EditText, so the layout view for this id must be an EditText or a subclass
        // of it, unlike the TextView lookups around it.
        target.etRepairOrderIntoMileage = Utils.findRequiredViewAsType(source, R.id.et_repair_order_intoMileage, "field 'etRepairOrderIntoMileage'", EditText.class);
        target.tvRepairOrderLastMileage = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_lastMileage, "field 'tvRepairOrderLastMileage'", TextView.class);
        target.tvRepairOrderShow = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_show, "field 'tvRepairOrderShow'", TextView.class);
        target.imgRepairOrderShow = Utils.findRequiredViewAsType(source, R.id.img_repair_order_show, "field 'imgRepairOrderShow'", ImageView.class);
        target.layoutRepairOrderShow = Utils.findRequiredViewAsType(source, R.id.layout_repair_order_show, "field 'layoutRepairOrderShow'", LinearLayout.class);
        target.layoutRepairOrderMore = Utils.findRequiredViewAsType(source, R.id.layout_repair_order_more, "field 'layoutRepairOrderMore'", LinearLayout.class);
        target.shopWayTxt = Utils.findRequiredViewAsType(source, R.id.txt_shop_way, "field 'shopWayTxt'", TextView.class);
        target.shopWayImg = Utils.findRequiredViewAsType(source, R.id.img_shop_way, "field 'shopWayImg'", ImageView.class);
        // Looked up as TextView despite the et prefix, so any TextView at this id satisfies the
        // check, an EditText included.
        target.etRepairOrderAccountType = Utils.findRequiredViewAsType(source, R.id.et_repair_order_account_type, "field 'etRepairOrderAccountType'", TextView.class);
        target.etRepairOrderRemark = Utils.findRequiredViewAsType(source, R.id.et_repair_order_remark, "field 'etRepairOrderRemark'", EditText.class);
        target.tvRepairOrderVip = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_vip, "field 'tvRepairOrderVip'", TextView.class);
        target.tvRepairOrderAddProject = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_add_project, "field 'tvRepairOrderAddProject'", TextView.class);
        target.tvRepairOrderChooseProject = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_choose_project, "field 'tvRepairOrderChooseProject'", TextView.class);
        target.tvRepairOrderAlways_project = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_always_project, "field 'tvRepairOrderAlways_project'", TextView.class);
        target.tvRepairOrderProjectBuilder = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_project_builder, "field 'tvRepairOrderProjectBuilder'", TextView.class);
        // The layout must hold, at this id, a RecyclerView of the support-library class imported
        // above, or the type check in the lookup fails.
        target.recyclerViewProject = Utils.findRequiredViewAsType(source, R.id.recyclerView_project, "field 'recyclerViewProject'", RecyclerView.class);
        target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
        target.imgOrderImage = Utils.findRequiredViewAsType(source, R.id.img_order_image, "field 'imgOrderImage'", ImageView.class);
        target.layoutOrderLeft = Utils.findRequiredViewAsType(source, R.id.layout_order_left, "field 'layoutOrderLeft'", LinearLayout.class);
        target.layoutOrderRight = Utils.findRequiredViewAsType(source, R.id.layout_order_right, "field 'layoutOrderRight'", LinearLayout.class);
        target.layoutBottomOrder = Utils.findRequiredViewAsType(source, R.id.layout_bottom_order, "field 'layoutBottomOrder'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the field into a local first, so the guard and all the clearing below act on the
        // same activity after this.target is nulled.
        OperateWashCarAddOrderActivity target = this.target;
        // A second call finds null here and throws IllegalStateException instead of quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference marks this instance as used up, so any later unbind() stops at
        // the guard above.
        this.target = null;

        // Nulls each field the constructor set, one per lookup there, in the same order. After
        // this point the activity's own code must not use these fields, since any access through
        // them gives a NullPointerException.
        target.titleBar = null;
        target.imgCarDetailsLogo = null;
        target.tvRepairOrderNumber = null;
        target.tvCarDetailsCarModel = null;
        target.tvRepairOrderHistoryConsume = null;
        target.tvRepairOrderName = null;
        target.tvRepairOrderPhone = null;
        target.wechat2Img = null;
        target.wechatLayout = null;
        target.wechatTxt = null;
        target.cardTxt = null;
        target.moneyTxt = null;
        target.desmoneyTxt = null;
        target.owemoneyTxt = null;
        target.layoutRepairOrderCarInfo = null;
        target.tvRepairOrderPerfectInfo = null;
        target.tvRepairOrderMaintainInfo = null;
        target.tvRepairOrderReceiver = null;
        target.imgRepairOrderReceiver = null;
        target.tvRepairOrderBusinessType = null;
        target.imgRepairOrderBusinessType = null;
        target.etRepairOrderIntoMileage = null;
        target.tvRepairOrderLastMileage = null;
        target.tvRepairOrderShow = null;
        target.imgRepairOrderShow = null;
        target.layoutRepairOrderShow = null;
        target.layoutRepairOrderMore = null;
        target.shopWayTxt = null;
        target.shopWayImg = null;
        target.etRepairOrderAccountType = null;
        target.etRepairOrderRemark = null;
        target.tvRepairOrderVip = null;
        target.tvRepairOrderAddProject = null;
        target.tvRepairOrderChooseProject = null;
        target.tvRepairOrderAlways_project = null;
        target.tvRepairOrderProjectBuilder = null;
        target.recyclerViewProject = null;
        target.tvOrderAmount = null;
        target.imgOrderImage = null;
        target.layoutOrderLeft = null;
        target.layoutOrderRight = null;
        // Last of the fields cleared. A field added to the constructor needs a matching null
        // assignment here, or that view stays referenced from the activity after unbind.
        target.layoutBottomOrder = null;
    }
}
