/*
 * Binds the repair-order screen's views to fields of OperateRepairAddOrderActivity, then releases
 * them when asked. A constructor looks up each view by resource id under a root view and stores it
 * in the matching activity field. unbind() later sets the same fields back to null. The single
 * target reference is the state the two sides share: the constructor sets it, and unbind() clears
 * it, so binding must come before unbinding and unbinding can happen only once.
 */
package com.evsavel.partshelper.activitys.operate.repair;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyTitleBar;

/**
 * The class implements ButterKnife's Unbinder, so a caller can hold the returned object and call
 * unbind() without knowing the activity's field names. Every lookup and every clearing step works
 * by assigning to the activity's fields directly, so those fields must be visible from this
 * package rather than private.
 */
public class OperateRepairAddOrderActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields were filled. It stays non-null from construction until the
     * first unbind(), and unbind() uses it as the marker of whether bindings are still live.
     */
    private OperateRepairAddOrderActivity target;

    /**
     * Uses the activity's whole window as the search root, so views anywhere in the content layout
     * can be found.
     */
    public OperateRepairAddOrderActivity_ViewBinding(OperateRepairAddOrderActivity target) {
        // Passes the decor view to the two-argument constructor. The activity's content must
        // already be set when this runs; otherwise the first required lookup finds nothing and
        // throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Accepts any root view, so the same bindings can be made against a view other than the
     * window's decor view, as long as it contains every id below.
     */
    public OperateRepairAddOrderActivity_ViewBinding(OperateRepairAddOrderActivity target, View source) {
        // Stores the target before any lookup runs. If a later lookup throws, the object is never
        // returned to the caller, so the stored reference is not used afterward.
        this.target = target;

        // Each findRequiredViewAsType call finds the view with the given id under source and casts
        // it to the given class. It throws IllegalStateException, with the quoted field
        // description in the message, if the view is absent or has the wrong type. Lookups run in
        // sequence with no rollback. For example, if layout_wechat were absent, the six fields
        // bound at titleBar through tvRepairOrderPhone would already be set, wechatLayout would
        // not, and nothing after it would run.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.imgCarDetailsLogo = Utils.findRequiredViewAsType(source, R.id.img_car_details_logo, "field 'imgCarDetailsLogo'", ImageView.class);
        target.tvRepairOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_number, "field 'tvRepairOrderNumber'", TextView.class);
        target.tvCarDetailsCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_details_carModel, "field 'tvCarDetailsCarModel'", TextView.class);
        target.tvRepairOrderName = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_name, "field 'tvRepairOrderName'", TextView.class);
        target.tvRepairOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_phone, "field 'tvRepairOrderPhone'", TextView.class);
        target.wechatLayout = Utils.findRequiredViewAsType(source, R.id.layout_wechat, "field 'wechatLayout'", LinearLayout.class);
        target.wechatTxt = Utils.findRequiredViewAsType(source, R.id.txt_wechat, "field 'wechatTxt'", TextView.class);
        target.wechat2Img = Utils.findRequiredViewAsType(source, R.id.img_wechat2, "field 'wechat2Img'", ImageView.class);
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
        target.insuranceClaimLayout = Utils.findRequiredViewAsType(source, R.id.layout_insurance_claim, "field 'insuranceClaimLayout'", LinearLayout.class);
        target.insuranceClaimTxt = Utils.findRequiredViewAsType(source, R.id.txt_insurance_claim, "field 'insuranceClaimTxt'", TextView.class);
        // This field is bound as MyGridView, so the view with id view_insurance must be that class
        // or a subclass for the cast to succeed.
        target.insuranceView = Utils.findRequiredViewAsType(source, R.id.view_insurance, "field 'insuranceView'", MyGridView.class);
        target.tvRepairOrderReceiveTime = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_receive_time, "field 'tvRepairOrderReceiveTime'", TextView.class);
        target.imgRepairOrderReceiveTime = Utils.findRequiredViewAsType(source, R.id.img_repair_order_receive_time, "field 'imgRepairOrderReceiveTime'", ImageView.class);
        target.tvRepairOrderExpectReceiveTime = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_expect_receive_time, "field 'tvRepairOrderExpectReceiveTime'", TextView.class);
        target.imgRepairOrderExpectReceiveTime = Utils.findRequiredViewAsType(source, R.id.img_repair_order_expect_receive_time, "field 'imgRepairOrderExpectReceiveTime'", ImageView.class);
        // The mileage, VIN, repairman, phone and remark inputs below are bound as EditText, so the
        // activity can read and edit their text directly.
        target.etRepairOrderIntoMileage = Utils.findRequiredViewAsType(source, R.id.et_repair_order_intoMileage, "field 'etRepairOrderIntoMileage'", EditText.class);
        target.tvRepairOrderLastMileage = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_lastMileage, "field 'tvRepairOrderLastMileage'", TextView.class);
        target.etRepairOrderVin = Utils.findRequiredViewAsType(source, R.id.et_repair_order_vin, "field 'etRepairOrderVin'", EditText.class);
        target.imgRepairOrderVinScan = Utils.findRequiredViewAsType(source, R.id.img_repair_order_vin_scan, "field 'imgRepairOrderVinScan'", ImageView.class);
        target.layoutRepairOrderVinScan = Utils.findRequiredViewAsType(source, R.id.layout_repair_order_vin_scan, "field 'layoutRepairOrderVinScan'", LinearLayout.class);
        target.shopWayTxt = Utils.findRequiredViewAsType(source, R.id.txt_shop_way, "field 'shopWayTxt'", TextView.class);
        target.shopWayImg = Utils.findRequiredViewAsType(source, R.id.img_shop_way, "field 'shopWayImg'", ImageView.class);
        target.tvRepairOrderShow = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_show, "field 'tvRepairOrderShow'", TextView.class);
        target.imgRepairOrderShow = Utils.findRequiredViewAsType(source, R.id.img_repair_order_show, "field 'imgRepairOrderShow'", ImageView.class);
        target.layoutRepairOrderShow = Utils.findRequiredViewAsType(source, R.id.layout_repair_order_show, "field 'layoutRepairOrderShow'", LinearLayout.class);
        target.layoutRepairOrderMore = Utils.findRequiredViewAsType(source, R.id.layout_repair_order_more, "field 'layoutRepairOrderMore'", LinearLayout.class);
        target.etRepairOrderRepairman = Utils.findRequiredViewAsType(source, R.id.et_repair_order_repairman, "field 'etRepairOrderRepairman'", EditText.class);
        target.etRepairOrderRepairmanPhone = Utils.findRequiredViewAsType(source, R.id.et_repair_order_repairman_phone, "field 'etRepairOrderRepairmanPhone'", EditText.class);
        // Despite its et_ id prefix, this view is bound as TextView, so the layout element only
        // needs to be a TextView or subclass. Code reading it through this field sees only
        // TextView methods.
        target.etRepairOrderAccountType = Utils.findRequiredViewAsType(source, R.id.et_repair_order_account_type, "field 'etRepairOrderAccountType'", TextView.class);
        target.imgRepairOrderAccountType = Utils.findRequiredViewAsType(source, R.id.img_repair_order_account_type, "field 'imgRepairOrderAccountType'", ImageView.class);
        target.tvRepairOrderOil = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_oil, "field 'tvRepairOrderOil'", TextView.class);
        target.imgRepairOrderOil = Utils.findRequiredViewAsType(source, R.id.img_repair_order_oil, "field 'imgRepairOrderOil'", ImageView.class);
        target.etRepairOrderRemark = Utils.findRequiredViewAsType(source, R.id.et_repair_order_remark, "field 'etRepairOrderRemark'", EditText.class);
        target.etRepairOrderFaultRemark = Utils.findRequiredViewAsType(source, R.id.et_repair_order_fault_remark, "field 'etRepairOrderFaultRemark'", EditText.class);
        target.etRepairOrderRepairPropose = Utils.findRequiredViewAsType(source, R.id.et_repair_order_repair_propose, "field 'etRepairOrderRepairPropose'", EditText.class);
        target.projectSalersTxt = Utils.findRequiredViewAsType(source, R.id.txt_project_salers, "field 'projectSalersTxt'", TextView.class);
        target.tvRepairOrderProjectBuilder = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_project_builder, "field 'tvRepairOrderProjectBuilder'", TextView.class);
        // The project, goods and surcharge lists are each bound as a RecyclerView. Adapters and
        // layout managers are not set here, so the activity must attach them after binding.
        target.recyclerViewProject = Utils.findRequiredViewAsType(source, R.id.recyclerView_project, "field 'recyclerViewProject'", RecyclerView.class);
        target.goodsSalersTxt = Utils.findRequiredViewAsType(source, R.id.txt_goods_salers, "field 'goodsSalersTxt'", TextView.class);
        target.tvRepairOrderGoodsBuilder = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_goods_builder, "field 'tvRepairOrderGoodsBuilder'", TextView.class);
        target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
        target.tvRepairOrderAddSurcharge = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_add_surcharge, "field 'tvRepairOrderAddSurcharge'", TextView.class);
        target.recyclerViewSurcharge = Utils.findRequiredViewAsType(source, R.id.recyclerView_surcharge, "field 'recyclerViewSurcharge'", RecyclerView.class);
        // The total-amount text and the bottom bar's left, right and container layouts are bound
        // separately, so each can be shown, hidden or updated on its own.
        target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
        target.imgOrderImage = Utils.findRequiredViewAsType(source, R.id.img_order_image, "field 'imgOrderImage'", ImageView.class);
        target.layoutOrderLeft = Utils.findRequiredViewAsType(source, R.id.layout_order_left, "field 'layoutOrderLeft'", LinearLayout.class);
        target.layoutOrderRight = Utils.findRequiredViewAsType(source, R.id.layout_order_right, "field 'layoutOrderRight'", LinearLayout.class);
        target.layoutBottomOrder = Utils.findRequiredViewAsType(source, R.id.layout_bottom_order, "field 'layoutBottomOrder'", LinearLayout.class);
        target.tvGoodsUrgent = Utils.findRequiredViewAsType(source, R.id.tv_goods_urgent, "field 'tvGoodsUrgent'", TextView.class);
        target.tvRepairOrderHistoryConsume = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_history_consume, "field 'tvRepairOrderHistoryConsume'", TextView.class);
        target.purchaseTxt = Utils.findRequiredViewAsType(source, R.id.txt_purchase, "field 'purchaseTxt'", TextView.class);
        // The button list is also a RecyclerView and, like the other lists, has no adapter
        // attached at this point.
        target.buttonList = Utils.findRequiredViewAsType(source, R.id.list_button, "field 'buttonList'", RecyclerView.class);
        // This is the last of 65 lookups. A maintainer adding a bound view needs a matching line
        // here and a matching null assignment in unbind(), or the field keeps its view after
        // unbinding.
        target.quotationTxt = Utils.findRequiredViewAsType(source, R.id.txt_quotation, "field 'quotationTxt'", TextView.class);
    }

    /**
     * Called when the activity no longer needs its bound views. It may be called only once per
     * binding object.
     */
    @Override
    public void unbind() {
        // Copies the reference into a local variable, so the field can be cleared before the
        // activity's fields are reset while the local copy is still used for the assignments
        // below.
        OperateRepairAddOrderActivity target = this.target;
        // A second call finds target already null and throws IllegalStateException instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means that if anything later in this method fails, a retry
        // still hits the check above rather than running again.
        this.target = null;

        // Sets each of the 65 fields filled by the constructor back to null, in the same order, so
        // the activity no longer holds references to those views. Code in the activity that
        // touches any of these fields after unbind() gets null.
        target.titleBar = null;
        target.imgCarDetailsLogo = null;
        target.tvRepairOrderNumber = null;
        target.tvCarDetailsCarModel = null;
        target.tvRepairOrderName = null;
        target.tvRepairOrderPhone = null;
        // The wechat layout, text and image fields are cleared together with the other fields,
        // with no special handling.
        target.wechatLayout = null;
        target.wechatTxt = null;
        target.wechat2Img = null;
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
        target.insuranceClaimLayout = null;
        target.insuranceClaimTxt = null;
        // The grid view field is cleared like the rest. Nothing here detaches adapters or
        // listeners from the views themselves.
        target.insuranceView = null;
        target.tvRepairOrderReceiveTime = null;
        target.imgRepairOrderReceiveTime = null;
        target.tvRepairOrderExpectReceiveTime = null;
        target.imgRepairOrderExpectReceiveTime = null;
        target.etRepairOrderIntoMileage = null;
        target.tvRepairOrderLastMileage = null;
        target.etRepairOrderVin = null;
        target.imgRepairOrderVinScan = null;
        target.layoutRepairOrderVinScan = null;
        target.shopWayTxt = null;
        target.shopWayImg = null;
        target.tvRepairOrderShow = null;
        target.imgRepairOrderShow = null;
        target.layoutRepairOrderShow = null;
        target.layoutRepairOrderMore = null;
        target.etRepairOrderRepairman = null;
        target.etRepairOrderRepairmanPhone = null;
        target.etRepairOrderAccountType = null;
        target.imgRepairOrderAccountType = null;
        target.tvRepairOrderOil = null;
        target.imgRepairOrderOil = null;
        target.etRepairOrderRemark = null;
        target.etRepairOrderFaultRemark = null;
        target.etRepairOrderRepairPropose = null;
        target.projectSalersTxt = null;
        target.tvRepairOrderProjectBuilder = null;
        // Only the activity's references to the three list views are dropped here. Any adapters
        // attached to those views are not touched by this method.
        target.recyclerViewProject = null;
        target.goodsSalersTxt = null;
        target.tvRepairOrderGoodsBuilder = null;
        target.recyclerViewGoods = null;
        target.tvRepairOrderAddSurcharge = null;
        target.recyclerViewSurcharge = null;
        target.tvOrderAmount = null;
        target.imgOrderImage = null;
        target.layoutOrderLeft = null;
        target.layoutOrderRight = null;
        target.layoutBottomOrder = null;
        target.tvGoodsUrgent = null;
        target.tvRepairOrderHistoryConsume = null;
        target.purchaseTxt = null;
        target.buttonList = null;
        // This is the final field to clear, matching the constructor's last lookup. After this
        // line the binding object holds no references to the activity or its views.
        target.quotationTxt = null;
    }
}
