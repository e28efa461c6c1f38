/*
 * Wires an OperateWashCarUpdateOrderActivity to its layout: the constructor looks up each view by
 * resource id under a root view and stores it in the matching package-visible field of the
 * activity, and unbind later sets each of those fields back to null. The one-argument constructor
 * delegates to the two-argument one with the window's decor view as root, so the activity's
 * content view must already be set when binding runs. Calls go construct, then unbind once; a
 * second unbind throws because the stored target is cleared on the first call.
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

public class OperateWashCarUpdateOrderActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the activity; it is nulled on unbind and doubles as the
     * already-unbound flag.
     */
    private OperateWashCarUpdateOrderActivity target;

    public OperateWashCarUpdateOrderActivity_ViewBinding(OperateWashCarUpdateOrderActivity target) {
        // Uses the decor view as the search root, so each id below is looked up across the whole
        // window hierarchy; setContentView must have run first or the lookups find nothing and
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view passed in; a subtree limits the search to it, and an id not
     * found there stops construction with an exception instead of leaving a null field.
     */
    public OperateWashCarUpdateOrderActivity_ViewBinding(OperateWashCarUpdateOrderActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by id, checks it is an instance of the given class and casts
        // it; the quoted description only names the field in the exception message when the id is
        // missing or the type does not match.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.imgCarDetailsLogo = Utils.findRequiredViewAsType(source, R.id.img_car_details_logo, "field 'imgCarDetailsLogo'", ImageView.class);
        target.tvRepairOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_number, "field 'tvRepairOrderNumber'", TextView.class);
        target.tvCarDetailsCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_details_carModel, "field 'tvCarDetailsCarModel'", TextView.class);
        target.tvRepairOrderHistoryConsume = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_history_consume, "field 'tvRepairOrderHistoryConsume'", TextView.class);
        target.tvRepairOrderName = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_name, "field 'tvRepairOrderName'", TextView.class);
        target.tvRepairOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_phone, "field 'tvRepairOrderPhone'", TextView.class);
        // The wechat, card and money views are looked up like all others; each assignment is
        // independent, so their order has no effect on the result.
        target.wechat2Img = Utils.findRequiredViewAsType(source, R.id.img_wechat2, "field 'wechat2Img'", ImageView.class);
        target.wechatLayout = Utils.findRequiredViewAsType(source, R.id.layout_wechat, "field 'wechatLayout'", LinearLayout.class);
        target.wechatTxt = Utils.findRequiredViewAsType(source, R.id.txt_wechat, "field 'wechatTxt'", TextView.class);
        target.cardTxt = Utils.findRequiredViewAsType(source, R.id.txt_card, "field 'cardTxt'", TextView.class);
        target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
        target.desmoneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_desmoney, "field 'desmoneyTxt'", TextView.class);
        target.owemoneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_owemoney, "field 'owemoneyTxt'", TextView.class);

        // A missing id anywhere in this list leaves the fields before it already set and those
        // after it unset, because the exception aborts the constructor midway.
        target.layoutRepairOrderCarInfo = Utils.findRequiredViewAsType(source, R.id.layout_repair_order_car_info, "field 'layoutRepairOrderCarInfo'", LinearLayout.class);
        target.tvRepairOrderPerfectInfo = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_perfect_info, "field 'tvRepairOrderPerfectInfo'", TextView.class);
        target.tvRepairOrderMaintainInfo = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_maintain_info, "field 'tvRepairOrderMaintainInfo'", TextView.class);
        target.tvRepairOrderReceiver = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_receiver, "field 'tvRepairOrderReceiver'", TextView.class);
        target.imgRepairOrderReceiver = Utils.findRequiredViewAsType(source, R.id.img_repair_order_receiver, "field 'imgRepairOrderReceiver'", ImageView.class);
        target.tvRepairOrderBusinessType = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_business_type, "field 'tvRepairOrderBusinessType'", TextView.class);
        target.imgRepairOrderBusinessType = Utils.findRequiredViewAsType(source, R.id.img_repair_order_business_type, "field 'imgRepairOrderBusinessType'", ImageView.class);
        target.etRepairOrderIntoMileage = Utils.findRequiredViewAsType(source, R.id.et_repair_order_intoMileage, "field 'etRepairOrderIntoMileage'", EditText.class);
        target.tvRepairOrderLastMileage = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_lastMileage, "field 'tvRepairOrderLastMileage'", TextView.class);
        target.tvRepairOrderShow = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_show, "field 'tvRepairOrderShow'", TextView.class);
        target.imgRepairOrderShow = Utils.findRequiredViewAsType(source, R.id.img_repair_order_show, "field 'imgRepairOrderShow'", ImageView.class);
        target.layoutRepairOrderShow = Utils.findRequiredViewAsType(source, R.id.layout_repair_order_show, "field 'layoutRepairOrderShow'", LinearLayout.class);
        target.layoutRepairOrderMore = Utils.findRequiredViewAsType(source, R.id.layout_repair_order_more, "field 'layoutRepairOrderMore'", LinearLayout.class);
        target.shopWayTxt = Utils.findRequiredViewAsType(source, R.id.txt_shop_way, "field 'shopWayTxt'", TextView.class);
        target.shopWayImg = Utils.findRequiredViewAsType(source, R.id.img_shop_way, "field 'shopWayImg'", ImageView.class);
        // Declared as TextView although its id starts with et_; the class check accepts any
        // TextView subclass, so an EditText in the layout would also pass here.
        target.etRepairOrderAccountType = Utils.findRequiredViewAsType(source, R.id.et_repair_order_account_type, "field 'etRepairOrderAccountType'", TextView.class);
        target.etRepairOrderRemark = Utils.findRequiredViewAsType(source, R.id.et_repair_order_remark, "field 'etRepairOrderRemark'", EditText.class);
        target.tvRepairOrderVip = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_vip, "field 'tvRepairOrderVip'", TextView.class);
        target.tvRepairOrderAddProject = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_add_project, "field 'tvRepairOrderAddProject'", TextView.class);
        target.tvRepairOrderChooseProject = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_choose_project, "field 'tvRepairOrderChooseProject'", TextView.class);

        target.tvRepairOrderAlways_project = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_always_project, "field 'tvRepairOrderAlways_project'", TextView.class);
        target.tvRepairOrderProjectBuilder = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_project_builder, "field 'tvRepairOrderProjectBuilder'", TextView.class);
        // Only the lookup happens here; this class attaches no adapter or layout manager to the
        // RecyclerView.
        target.recyclerViewProject = Utils.findRequiredViewAsType(source, R.id.recyclerView_project, "field 'recyclerViewProject'", RecyclerView.class);
        target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
        target.imgOrderImage = Utils.findRequiredViewAsType(source, R.id.img_order_image, "field 'imgOrderImage'", ImageView.class);
        target.layoutOrderLeft = Utils.findRequiredViewAsType(source, R.id.layout_order_left, "field 'layoutOrderLeft'", LinearLayout.class);
        target.layoutOrderRight = Utils.findRequiredViewAsType(source, R.id.layout_order_right, "field 'layoutOrderRight'", LinearLayout.class);
        target.layoutBottomOrder = Utils.findRequiredViewAsType(source, R.id.layout_bottom_order, "field 'layoutBottomOrder'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the activity's fields can still be cleared after this.target is
        // reset.
        OperateWashCarUpdateOrderActivity target = this.target;
        // A second call finds target null and throws, so each binding may be unbound at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping this reference first marks the binding as spent and releases its hold on the
        // activity.
        this.target = null;

        // Each field assigned in the constructor is set back to null here, in the same order, so
        // the activity keeps no references to views of its window; a field added to one list must
        // be added to the other.
        target.titleBar = null;
        target.imgCarDetailsLogo = null;
        target.tvRepairOrderNumber = null;
        target.tvCarDetailsCarModel = null;
        target.tvRepairOrderHistoryConsume = null;
        target.tvRepairOrderName = null;
        target.tvRepairOrderPhone = null;
        target.wechat2Img = null;
        target.wechatLayout = null;
        target.wechatTxt  = null;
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
        target.layoutBottomOrder = null;
    }
}
