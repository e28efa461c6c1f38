/*
 * Connects the repair-order-details screen's layout to its activity. The constructors look up each
 * view by resource id under a root view, check it against the expected widget class, and store it
 * in a field of the target activity. unbind later sets all those fields back to null. The
 * one-argument constructor only picks the window's decor view as the root and passes it to the
 * two-argument constructor, which does every lookup in a fixed sequence. The target reference is
 * the only state kept here: it is set before any lookup and cleared by the first unbind, so
 * binding comes before unbinding and unbind works once per instance.
 */
package com.evsavel.partshelper.activitys.operate.repair;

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

/**
 * OperateRepairOrderDetailsActivity 视图绑定器
 */
public class OperateRepairOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Entry point for an activity that has already set its content view. Views are searched under
     * the window's decor view, so calling this before the layout is inflated makes the first
     * required lookup throw.
     */
    public OperateRepairOrderDetailsActivity_ViewBinding(OperateRepairOrderDetailsActivity activity) {
        // Delegating keeps a single lookup routine. The decor view is the top of the activity's
        // view hierarchy, so every view of the inflated layout lies below it.
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Fills the target's view fields from the tree under source, one lookup after another,
     * stopping at the first failure. If an id is absent from source, or the view found is not an
     * instance of the requested class, findRequiredViewAsType throws IllegalStateException. The
     * fields before that point are then already set and the ones after it stay unassigned.
     */
    public OperateRepairOrderDetailsActivity_ViewBinding(OperateRepairOrderDetailsActivity target, View source) {
        // Stored before any lookup. unbind reads this reference and treats null as already
        // unbound.
        this.target = target;
        // The quoted text only names the field in the exception message when the lookup fails; it
        // plays no part in choosing the view. It therefore has to be kept in step with the field
        // name by hand for errors to stay readable. The field must not be private in the activity,
        // because this class writes it directly from the same package.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        // MyTitleBar and SpringView are specific view classes. The layout must declare these
        // classes, or subclasses of them, at these ids, or the type check throws.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.imgRepairOrderDetailsState = Utils.findRequiredViewAsType(source, R.id.img_repair_order_details_state, "field 'imgRepairOrderDetailsState'", ImageView.class);
        target.tvRepairOrderDetailsState = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_state, "field 'tvRepairOrderDetailsState'", TextView.class);
        target.tvRepairOrderDetailsAmount = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_amount, "field 'tvRepairOrderDetailsAmount'", TextView.class);
        target.imgCarRepairOrderDetailsLogo = Utils.findRequiredViewAsType(source, R.id.img_car_repair_order_details_logo, "field 'imgCarRepairOrderDetailsLogo'", ImageView.class);
        target.tvRepairOrderDetailsNumber = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_number, "field 'tvRepairOrderDetailsNumber'", TextView.class);
        target.tvRepairOrderDetailsCarModel = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_carModel, "field 'tvRepairOrderDetailsCarModel'", TextView.class);
        target.tvRepairOrderDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_name, "field 'tvRepairOrderDetailsName'", TextView.class);
        target.tvRepairOrderDetailsPhone = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_phone, "field 'tvRepairOrderDetailsPhone'", TextView.class);
        // Closes the top block of state, amount, logo, number, car model, name and phone views
        // bound above.
        target.layoutRepairOrderDetailsCarInfo = Utils.findRequiredViewAsType(source, R.id.layout_repair_order_details_car_info, "field 'layoutRepairOrderDetailsCarInfo'", LinearLayout.class);
        // From here to the cost block, each section repeats one pattern: an ImageView, a top
        // LinearLayout, a RecyclerView and a bottom LinearLayout (basic info, project, goods,
        // surcharge, other info). Project, goods and surcharge also bind a TextView whose id ends
        // in _show.
        target.imgBasicInfoTopShow = Utils.findRequiredViewAsType(source, R.id.img_basic_info_top_show, "field 'imgBasicInfoTopShow'", ImageView.class);
        target.layoutBasicInfoTop = Utils.findRequiredViewAsType(source, R.id.layout_basic_info_top, "field 'layoutBasicInfoTop'", LinearLayout.class);
        // Typed as the android.support.v7 RecyclerView. The layout must use that class at this id
        // for the type check to pass, and the same holds for every RecyclerView field below.
        target.recyclerViewBasicInfo = Utils.findRequiredViewAsType(source, R.id.recyclerView_basic_info, "field 'recyclerViewBasicInfo'", RecyclerView.class);
        target.layoutBasicInfoBottom = Utils.findRequiredViewAsType(source, R.id.layout_basic_info_bottom, "field 'layoutBasicInfoBottom'", LinearLayout.class);
        target.tvRepairOrderDetailsProjectShow = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_project_show, "field 'tvRepairOrderDetailsProjectShow'", TextView.class);
        target.imgRepairOrderDetailsProject = Utils.findRequiredViewAsType(source, R.id.img_repair_order_details_project, "field 'imgRepairOrderDetailsProject'", ImageView.class);
        target.layoutProjectTop = Utils.findRequiredViewAsType(source, R.id.layout_project_top, "field 'layoutProjectTop'", LinearLayout.class);
        target.recyclerViewProject = Utils.findRequiredViewAsType(source, R.id.recyclerView_project, "field 'recyclerViewProject'", RecyclerView.class);
        target.layoutProjectBottom = Utils.findRequiredViewAsType(source, R.id.layout_project_bottom, "field 'layoutProjectBottom'", LinearLayout.class);
        target.tvRepairOrderDetailsGoodsShow = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_goods_show, "field 'tvRepairOrderDetailsGoodsShow'", TextView.class);
        target.imgRepairOrderDetailsGoods = Utils.findRequiredViewAsType(source, R.id.img_repair_order_details_goods, "field 'imgRepairOrderDetailsGoods'", ImageView.class);
        target.layoutGoodsTop = Utils.findRequiredViewAsType(source, R.id.layout_goods_top, "field 'layoutGoodsTop'", LinearLayout.class);
        target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
        target.layoutGoodsBottom = Utils.findRequiredViewAsType(source, R.id.layout_goods_bottom, "field 'layoutGoodsBottom'", LinearLayout.class);
        target.tvRepairOrderDetailsSurchargeShow = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_surcharge_show, "field 'tvRepairOrderDetailsSurchargeShow'", TextView.class);
        target.imgRepairOrderDetailsSurcharge = Utils.findRequiredViewAsType(source, R.id.img_repair_order_details_surcharge, "field 'imgRepairOrderDetailsSurcharge'", ImageView.class);
        target.layoutSurchargeTop = Utils.findRequiredViewAsType(source, R.id.layout_surcharge_top, "field 'layoutSurchargeTop'", LinearLayout.class);
        target.recyclerViewSurcharge = Utils.findRequiredViewAsType(source, R.id.recyclerView_surcharge, "field 'recyclerViewSurcharge'", RecyclerView.class);
        target.layoutSurchargeBottom = Utils.findRequiredViewAsType(source, R.id.layout_surcharge_bottom, "field 'layoutSurchargeBottom'", LinearLayout.class);
        // The other-info section mirrors basic info: image, top row, list and bottom row, with no
        // extra TextView.
        target.imgOtherInfoTopShow = Utils.findRequiredViewAsType(source, R.id.img_other_info_top_show, "field 'imgOtherInfoTopShow'", ImageView.class);
        target.layoutOtherInfoTop = Utils.findRequiredViewAsType(source, R.id.layout_other_info_top, "field 'layoutOtherInfoTop'", LinearLayout.class);
        target.recyclerViewOtherInfo = Utils.findRequiredViewAsType(source, R.id.recyclerView_other_info, "field 'recyclerViewOtherInfo'", RecyclerView.class);
        target.layoutOtherInfoBottom = Utils.findRequiredViewAsType(source, R.id.layout_other_info_bottom, "field 'layoutOtherInfoBottom'", LinearLayout.class);
        // The cost block starts here. Receivable, discount and deduct each get a TextView, an
        // ImageView and a LinearLayout, followed by further TextViews and then a LinearLayout
        // whose id ends in _show.
        target.imgCostInfoTopShow = Utils.findRequiredViewAsType(source, R.id.img_cost_info_top_show, "field 'imgCostInfoTopShow'", ImageView.class);
        target.layoutCostInfoTop = Utils.findRequiredViewAsType(source, R.id.layout_cost_info_top, "field 'layoutCostInfoTop'", LinearLayout.class);
        target.tvRepairOrderDetailsReceivableTotal = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_receivable_total, "field 'tvRepairOrderDetailsReceivableTotal'", TextView.class);
        target.imgRepairOrderDetailsReceivableTotal = Utils.findRequiredViewAsType(source, R.id.img_repair_order_details_receivable_total, "field 'imgRepairOrderDetailsReceivableTotal'", ImageView.class);
        target.layoutRepairOrderDetailsReceivableTotal = Utils.findRequiredViewAsType(source, R.id.layout_repair_order_details_receivable_total, "field 'layoutRepairOrderDetailsReceivableTotal'", LinearLayout.class);
        target.tvRepairOrderDetailsProjectTotal = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_project_total, "field 'tvRepairOrderDetailsProjectTotal'", TextView.class);
        target.tvRepairOrderDetailsGoodsTotal = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_goods_total, "field 'tvRepairOrderDetailsGoodsTotal'", TextView.class);
        target.tvRepairOrderDetailsSurchargeTotal = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_surcharge_total, "field 'tvRepairOrderDetailsSurchargeTotal'", TextView.class);
        target.layoutRepairOrderDetailsReceivableTotalShow = Utils.findRequiredViewAsType(source, R.id.layout_repair_order_details_receivable_total_show, "field 'layoutRepairOrderDetailsReceivableTotalShow'", LinearLayout.class);
        target.tvRepairOrderDetailsDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_discount_total, "field 'tvRepairOrderDetailsDiscountTotal'", TextView.class);
        target.imgRepairOrderDetailsDiscountTotal = Utils.findRequiredViewAsType(source, R.id.img_repair_order_details_discount_total, "field 'imgRepairOrderDetailsDiscountTotal'", ImageView.class);
        target.layoutRepairOrderDetailsDiscountTotal = Utils.findRequiredViewAsType(source, R.id.layout_repair_order_details_discount_total, "field 'layoutRepairOrderDetailsDiscountTotal'", LinearLayout.class);
        target.tvRepairOrderDetailsProjectDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_project_discount_total, "field 'tvRepairOrderDetailsProjectDiscountTotal'", TextView.class);
        target.tvRepairOrderDetailsGoodsDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_goods_discount_total, "field 'tvRepairOrderDetailsGoodsDiscountTotal'", TextView.class);
        target.tvRepairOrderDetailsVipDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_vip_discount_total, "field 'tvRepairOrderDetailsVipDiscountTotal'", TextView.class);
        // Field and id names differ here: repairOrderDetailsCardTotalTxt is filled from
        // tv_repair_order_details_card_total. Only the id decides which view is used, so when
        // renaming, check both the id and the field. The same split appears in printTxt,
        // functionCancelTxt, layoutButtonFunction and the groups further down.
        target.repairOrderDetailsCardTotalTxt = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_card_total, "field 'repairOrderDetailsCardTotalTxt'", TextView.class);
        target.tvRepairOrderDetailsIntegralDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_integral_discount_total, "field 'tvRepairOrderDetailsIntegralDiscountTotal'", TextView.class);
        target.tvRepairOrderDetailsAmountDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_amount_discount_total, "field 'tvRepairOrderDetailsAmountDiscountTotal'", TextView.class);
        target.tvRepairOrderDetailsAmountCouponTotal = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_amount_coupon_total, "field 'tvRepairOrderDetailsAmountCouponTotal'", TextView.class);
        target.layoutRepairOrderDetailsDiscountTotalShow = Utils.findRequiredViewAsType(source, R.id.layout_repair_order_details_discount_total_show, "field 'layoutRepairOrderDetailsDiscountTotalShow'", LinearLayout.class);
        target.tvRepairOrderDetailsDeductTotal = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_deduct_total, "field 'tvRepairOrderDetailsDeductTotal'", TextView.class);
        target.imgRepairOrderDetailsDeductTotal = Utils.findRequiredViewAsType(source, R.id.img_repair_order_details_deduct_total, "field 'imgRepairOrderDetailsDeductTotal'", ImageView.class);
        target.layoutRepairOrderDetailsDeductTotal = Utils.findRequiredViewAsType(source, R.id.layout_repair_order_details_deduct_total, "field 'layoutRepairOrderDetailsDeductTotal'", LinearLayout.class);
        target.tvRepairOrderDetailsVipDeductTotal = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_vip_deduct_total, "field 'tvRepairOrderDetailsVipDeductTotal'", TextView.class);
        target.tvRepairOrderDetailsStoredDeductTotal = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_stored_deduct_total, "field 'tvRepairOrderDetailsStoredDeductTotal'", TextView.class);
        // The only RecyclerView in the cost block. The others are the per-section lists above and
        // creditList and insuranceClaimList below.
        target.recyclerViewDeductTotal = Utils.findRequiredViewAsType(source, R.id.recyclerView_deduct_total, "field 'recyclerViewDeductTotal'", RecyclerView.class);
        target.layoutRepairOrderDetailsDeductTotalShow = Utils.findRequiredViewAsType(source, R.id.layout_repair_order_details_deduct_total_show, "field 'layoutRepairOrderDetailsDeductTotalShow'", LinearLayout.class);
        // From here on, the ids no longer share the repair_order_details prefix, so searching the
        // layout by field name will not find them.
        target.printTxt = Utils.findRequiredViewAsType(source, R.id.txt_print, "field 'printTxt'", TextView.class);
        // The tv_function_* TextViews (settle, update, worker, picking, finish, cancel, testing,
        // counterSettle) are each bound on their own. Only the cancel one breaks the tvFunction
        // field naming.
        target.tvFunctionSettle = Utils.findRequiredViewAsType(source, R.id.tv_function_settle, "field 'tvFunctionSettle'", TextView.class);
        target.tvFunctionUpdate = Utils.findRequiredViewAsType(source, R.id.tv_function_update, "field 'tvFunctionUpdate'", TextView.class);
        target.tvFunctionWorker = Utils.findRequiredViewAsType(source, R.id.tv_function_worker, "field 'tvFunctionWorker'", TextView.class);
        target.tvFunctionPicking = Utils.findRequiredViewAsType(source, R.id.tv_function_picking, "field 'tvFunctionPicking'", TextView.class);
        target.tvFunctionFinish = Utils.findRequiredViewAsType(source, R.id.tv_function_finish, "field 'tvFunctionFinish'", TextView.class);
        target.functionCancelTxt = Utils.findRequiredViewAsType(source, R.id.tv_function_cancel, "field 'functionCancelTxt'", TextView.class);
        target.tvFunctionTesting = Utils.findRequiredViewAsType(source, R.id.tv_function_testing, "field 'tvFunctionTesting'", TextView.class);
        target.tvFunctionCounterSettle = Utils.findRequiredViewAsType(source, R.id.tv_function_counterSettle, "field 'tvFunctionCounterSettle'", TextView.class);
        // The field is named layoutButtonFunction but is filled from layout_bottom_function.
        target.layoutButtonFunction = Utils.findRequiredViewAsType(source, R.id.layout_bottom_function, "field 'layoutButtonFunction'", LinearLayout.class);
        // These two ids use the shorter repair_order prefix, unlike the detail ids above.
        target.tvRepairOrderPerfectInfo = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_perfect_info, "field 'tvRepairOrderPerfectInfo'", TextView.class);
        target.layoutRepairOrderPerfectInfo = Utils.findRequiredViewAsType(source, R.id.layout_repair_order_perfect_info, "field 'layoutRepairOrderPerfectInfo'", LinearLayout.class);
        // The equity deduction, credit, owner sign and insurance claim groups use txt_, img_,
        // layout_ and list_ id prefixes. Their fields put the widget kind last instead
        // (equityDeductionTxt, creditList), so trace these views by id.
        target.equityDeductionLayout = Utils.findRequiredViewAsType(source, R.id.layout_equity_deduction, "field 'equityDeductionLayout'", LinearLayout.class);
        target.equityDeductionTxt = Utils.findRequiredViewAsType(source, R.id.txt_equity_deduction, "field 'equityDeductionTxt'", TextView.class);
        // The credit group has an outer LinearLayout, its own total row (layout, TextView,
        // ImageView) and a list, the same shape as the cost totals above.
        target.creditLayout = Utils.findRequiredViewAsType(source, R.id.layout_credit, "field 'creditLayout'", LinearLayout.class);
        target.creditTotalLayout = Utils.findRequiredViewAsType(source, R.id.layout_credit_total, "field 'creditTotalLayout'", LinearLayout.class);
        target.creditTotalTxt = Utils.findRequiredViewAsType(source, R.id.txt_credit_total, "field 'creditTotalTxt'", TextView.class);
        target.creditTotalImg = Utils.findRequiredViewAsType(source, R.id.img_credit_total, "field 'creditTotalImg'", ImageView.class);
        target.creditList = Utils.findRequiredViewAsType(source, R.id.list_credit, "field 'creditList'", RecyclerView.class);
        target.ownerSignLayout = Utils.findRequiredViewAsType(source, R.id.layout_owner_sign, "field 'ownerSignLayout'", LinearLayout.class);
        target.ownerSignTxt = Utils.findRequiredViewAsType(source, R.id.txt_owner_sign, "field 'ownerSignTxt'", TextView.class);
        target.ownerSignImg = Utils.findRequiredViewAsType(source, R.id.img_owner_sign, "field 'ownerSignImg'", ImageView.class);
        // img_sign is bound apart from img_owner_sign. Both are plain ImageViews, so swapping the
        // two ids in the layout passes the type check and puts each image in the other's field.
        target.signImg = Utils.findRequiredViewAsType(source, R.id.img_sign, "field 'signImg'", ImageView.class);
        target.insuranceClaimLayout = Utils.findRequiredViewAsType(source, R.id.layout_insurance_claim, "field 'insuranceClaimLayout'", LinearLayout.class);
        target.insuranceClaimImg = Utils.findRequiredViewAsType(source, R.id.img_insurance_claim, "field 'insuranceClaimImg'", ImageView.class);
        target.insuranceClaimList = Utils.findRequiredViewAsType(source, R.id.list_insurance_claim, "field 'insuranceClaimList'", RecyclerView.class);
        // Last lookup. Once it returns, every field that unbind clears has been assigned from
        // source.
        target.lookTxt = Utils.findRequiredViewAsType(source, R.id.txt_look, "field 'lookTxt'", TextView.class);
    }

    /**
     * Drops the activity's references to the bound views so those fields no longer keep the views
     * reachable. Allowed once per binder.
     */
    @Override
    public void unbind() {
        // Read into a local so the member can be cleared before the fields are nulled.
        OperateRepairOrderDetailsActivity target = this.target;
        // A second call finds null here and throws, so a double unbind shows up at once instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the binder's own reference means this object no longer holds the activity.
        this.target = null;

        // Each field set in the constructor is cleared here, in the same order. A field added to
        // the constructor must also be added here, or the activity keeps holding that view after
        // unbinding.
        target.refreshLayout = null;
        target.titleBar = null;
        target.imgRepairOrderDetailsState = null;
        target.tvRepairOrderDetailsState = null;
        target.tvRepairOrderDetailsAmount = null;
        target.imgCarRepairOrderDetailsLogo = null;
        target.tvRepairOrderDetailsNumber = null;
        target.tvRepairOrderDetailsCarModel = null;
        target.tvRepairOrderDetailsName = null;
        target.tvRepairOrderDetailsPhone = null;
        target.layoutRepairOrderDetailsCarInfo = null;
        target.imgBasicInfoTopShow = null;
        target.layoutBasicInfoTop = null;
        target.recyclerViewBasicInfo = null;
        target.layoutBasicInfoBottom = null;
        target.tvRepairOrderDetailsProjectShow = null;
        target.imgRepairOrderDetailsProject = null;
        target.layoutProjectTop = null;
        target.recyclerViewProject = null;
        target.layoutProjectBottom = null;
        target.tvRepairOrderDetailsGoodsShow = null;
        target.imgRepairOrderDetailsGoods = null;
        target.layoutGoodsTop = null;
        target.recyclerViewGoods = null;
        target.layoutGoodsBottom = null;
        target.tvRepairOrderDetailsSurchargeShow = null;
        target.imgRepairOrderDetailsSurcharge = null;
        target.layoutSurchargeTop = null;
        target.recyclerViewSurcharge = null;
        target.layoutSurchargeBottom = null;
        target.imgOtherInfoTopShow = null;
        target.layoutOtherInfoTop = null;
        target.recyclerViewOtherInfo = null;
        target.layoutOtherInfoBottom = null;
        target.imgCostInfoTopShow = null;
        target.layoutCostInfoTop = null;
        target.tvRepairOrderDetailsReceivableTotal = null;
        target.imgRepairOrderDetailsReceivableTotal = null;
        target.layoutRepairOrderDetailsReceivableTotal = null;
        target.tvRepairOrderDetailsProjectTotal = null;
        target.tvRepairOrderDetailsGoodsTotal = null;
        target.tvRepairOrderDetailsSurchargeTotal = null;
        target.layoutRepairOrderDetailsReceivableTotalShow = null;
        target.tvRepairOrderDetailsDiscountTotal = null;
        target.imgRepairOrderDetailsDiscountTotal = null;
        target.layoutRepairOrderDetailsDiscountTotal = null;
        target.tvRepairOrderDetailsProjectDiscountTotal = null;
        target.tvRepairOrderDetailsGoodsDiscountTotal = null;
        target.tvRepairOrderDetailsVipDiscountTotal = null;
        target.repairOrderDetailsCardTotalTxt = null;
        target.tvRepairOrderDetailsIntegralDiscountTotal = null;
        target.tvRepairOrderDetailsAmountDiscountTotal = null;
        target.tvRepairOrderDetailsAmountCouponTotal = null;
        target.layoutRepairOrderDetailsDiscountTotalShow = null;
        target.tvRepairOrderDetailsDeductTotal = null;
        target.imgRepairOrderDetailsDeductTotal = null;
        target.layoutRepairOrderDetailsDeductTotal = null;
        target.tvRepairOrderDetailsVipDeductTotal = null;
        target.tvRepairOrderDetailsStoredDeductTotal = null;
        target.recyclerViewDeductTotal = null;
        target.layoutRepairOrderDetailsDeductTotalShow = null;
        // The print, function and later groups are cleared the same way as the section views. Only
        // the activity's references change; the views themselves are left as they are.
        target.printTxt = null;
        target.tvFunctionSettle = null;
        target.tvFunctionUpdate = null;
        target.tvFunctionWorker = null;
        target.tvFunctionPicking = null;
        target.tvFunctionFinish = null;
        target.functionCancelTxt = null;
        target.tvFunctionTesting = null;
        target.tvFunctionCounterSettle = null;
        target.layoutButtonFunction = null;
        target.tvRepairOrderPerfectInfo = null;
        target.layoutRepairOrderPerfectInfo = null;
        target.equityDeductionLayout = null;
        target.equityDeductionTxt = null;
        target.creditLayout = null;
        target.creditTotalLayout = null;
        target.creditTotalTxt = null;
        target.creditTotalImg = null;
        target.creditList = null;
        target.ownerSignLayout = null;
        target.ownerSignTxt = null;
        target.ownerSignImg = null;
        target.signImg = null;
        target.insuranceClaimLayout = null;
        target.insuranceClaimImg = null;
        target.insuranceClaimList = null;
        // From here on, every view field of the activity is null, so activity code that reads one
        // after unbind gets a NullPointerException.
        target.lookTxt = null;
    }

    /**
     * The activity being bound. It is non-null from construction until the first unbind and is the
     * only state this binder holds.
     */
    private OperateRepairOrderDetailsActivity target;
}
