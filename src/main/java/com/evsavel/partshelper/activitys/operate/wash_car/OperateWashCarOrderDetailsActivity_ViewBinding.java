/*
 * Looks up every view that OperateWashCarOrderDetailsActivity reads from its layout and stores
 * each one in a field of that activity, then clears those fields again on request. The constructor
 * fills the fields in one fixed pass over a root view. Each lookup stops the pass with an
 * exception if its id is missing or the view has the wrong type. unbind reverses the pass field by
 * field and can run only once per binding, so the activity's view fields are usable only between
 * construction and unbind.
 */
package com.evsavel.partshelper.activitys.operate.wash_car;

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
 * Binds one activity instance. The same object that fills the fields is the one that must later be
 * asked to clear them.
 */
public class OperateWashCarOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset to null by unbind. A null value here marks the binding as
   * already cleared, which is what makes a second unbind fail.
   */
  private OperateWashCarOrderDetailsActivity target;

  /**
   * Binds against the activity's whole window. The activity's content view must already be set, or
   * the required lookups below find nothing and throw.
   */
  public OperateWashCarOrderDetailsActivity_ViewBinding(
      OperateWashCarOrderDetailsActivity target) {
    // The window's decor view is the root of the entire view tree, so ids anywhere in the
    // activity's layout are reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view that contains all the ids below. The first lookup that fails
   * throws out of the constructor, leaving fields already assigned on the target and later ones
   * unchanged.
   */
  public OperateWashCarOrderDetailsActivity_ViewBinding(OperateWashCarOrderDetailsActivity target,
      View source) {
    // Stored before the lookups so unbind knows which activity to clear. If a lookup throws, no
    // binding object is returned, so no unbind can follow.
    this.target = target;

    // The quoted text names the field in the error message that findRequiredViewAsType raises when
    // the view is missing or cannot be cast to the given class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    // Header and car-info views: state image and text, amount, logo, number, car model, name,
    // phone and their enclosing LinearLayout.
    target.imgWashCarOrderDetailsState = Utils.findRequiredViewAsType(source, R.id.img_wash_car_order_details_state, "field 'imgWashCarOrderDetailsState'", ImageView.class);
    target.tvWashCarOrderDetailsState = Utils.findRequiredViewAsType(source, R.id.tv_wash_car_order_details_state, "field 'tvWashCarOrderDetailsState'", TextView.class);
    target.tvWashCarOrderDetailsAmount = Utils.findRequiredViewAsType(source, R.id.tv_wash_car_order_details_amount, "field 'tvWashCarOrderDetailsAmount'", TextView.class);
    target.imgCarWashOrderDetailsLogo = Utils.findRequiredViewAsType(source, R.id.img_car_wash_car_order_details_logo, "field 'imgCarWashOrderDetailsLogo'", ImageView.class);
    target.tvWashCarOrderDetailsNumber = Utils.findRequiredViewAsType(source, R.id.tv_wash_car_order_details_number, "field 'tvWashCarOrderDetailsNumber'", TextView.class);
    target.tvWashCarOrderDetailsCarModel = Utils.findRequiredViewAsType(source, R.id.tv_wash_car_order_details_carModel, "field 'tvWashCarOrderDetailsCarModel'", TextView.class);
    target.tvWashCarOrderDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_wash_car_order_details_name, "field 'tvWashCarOrderDetailsName'", TextView.class);
    target.tvWashCarOrderDetailsPhone = Utils.findRequiredViewAsType(source, R.id.tv_wash_car_order_details_phone, "field 'tvWashCarOrderDetailsPhone'", TextView.class);
    target.layoutWashCarOrderDetailsCarInfo = Utils.findRequiredViewAsType(source, R.id.layout_wash_car_order_details_car_info, "field 'layoutWashCarOrderDetailsCarInfo'", LinearLayout.class);
    // From here each details section binds the same four-part shape: an ImageView, a top
    // LinearLayout, a RecyclerView and a bottom LinearLayout. The project, goods and surcharge
    // sections also bind a TextView first.
    target.imgBasicInfoTopShow = Utils.findRequiredViewAsType(source, R.id.img_basic_info_top_show, "field 'imgBasicInfoTopShow'", ImageView.class);
    target.layoutBasicInfoTop = Utils.findRequiredViewAsType(source, R.id.layout_basic_info_top, "field 'layoutBasicInfoTop'", LinearLayout.class);
    target.recyclerViewBasicInfo = Utils.findRequiredViewAsType(source, R.id.recyclerView_basic_info, "field 'recyclerViewBasicInfo'", RecyclerView.class);
    target.layoutBasicInfoBottom = Utils.findRequiredViewAsType(source, R.id.layout_basic_info_bottom, "field 'layoutBasicInfoBottom'", LinearLayout.class);
    // Project section; same shape as the basic-info block above, plus a leading TextView.
    target.tvWashCarOrderDetailsProjectShow = Utils.findRequiredViewAsType(source, R.id.tv_wash_car_order_details_project_show, "field 'tvWashCarOrderDetailsProjectShow'", TextView.class);
    target.imgWashCarOrderDetailsProject = Utils.findRequiredViewAsType(source, R.id.img_wash_car_order_details_project, "field 'imgWashCarOrderDetailsProject'", ImageView.class);
    target.layoutProjectTop = Utils.findRequiredViewAsType(source, R.id.layout_project_top, "field 'layoutProjectTop'", LinearLayout.class);
    target.recyclerViewProject = Utils.findRequiredViewAsType(source, R.id.recyclerView_project, "field 'recyclerViewProject'", RecyclerView.class);
    target.layoutProjectBottom = Utils.findRequiredViewAsType(source, R.id.layout_project_bottom, "field 'layoutProjectBottom'", LinearLayout.class);
    // Goods section, built like the project section.
    target.tvWashCarOrderDetailsGoodsShow = Utils.findRequiredViewAsType(source, R.id.tv_wash_car_order_details_goods_show, "field 'tvWashCarOrderDetailsGoodsShow'", TextView.class);
    target.imgWashCarOrderDetailsGoods = Utils.findRequiredViewAsType(source, R.id.img_wash_car_order_details_goods, "field 'imgWashCarOrderDetailsGoods'", ImageView.class);
    target.layoutGoodsTop = Utils.findRequiredViewAsType(source, R.id.layout_goods_top, "field 'layoutGoodsTop'", LinearLayout.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.layoutGoodsBottom = Utils.findRequiredViewAsType(source, R.id.layout_goods_bottom, "field 'layoutGoodsBottom'", LinearLayout.class);
    // Surcharge section, built like the project and goods sections.
    target.tvWashCarOrderDetailsSurchargeShow = Utils.findRequiredViewAsType(source, R.id.tv_wash_car_order_details_surcharge_show, "field 'tvWashCarOrderDetailsSurchargeShow'", TextView.class);
    target.imgWashCarOrderDetailsSurcharge = Utils.findRequiredViewAsType(source, R.id.img_wash_car_order_details_surcharge, "field 'imgWashCarOrderDetailsSurcharge'", ImageView.class);
    target.layoutSurchargeTop = Utils.findRequiredViewAsType(source, R.id.layout_surcharge_top, "field 'layoutSurchargeTop'", LinearLayout.class);
    target.recyclerViewSurcharge = Utils.findRequiredViewAsType(source, R.id.recyclerView_surcharge, "field 'recyclerViewSurcharge'", RecyclerView.class);
    target.layoutSurchargeBottom = Utils.findRequiredViewAsType(source, R.id.layout_surcharge_bottom, "field 'layoutSurchargeBottom'", LinearLayout.class);
    // Other-info section: image, top layout, list and bottom layout with no leading TextView,
    // matching the basic-info block.
    target.imgOtherInfoTopShow = Utils.findRequiredViewAsType(source, R.id.img_other_info_top_show, "field 'imgOtherInfoTopShow'", ImageView.class);
    target.layoutOtherInfoTop = Utils.findRequiredViewAsType(source, R.id.layout_other_info_top, "field 'layoutOtherInfoTop'", LinearLayout.class);
    target.recyclerViewOtherInfo = Utils.findRequiredViewAsType(source, R.id.recyclerView_other_info, "field 'recyclerViewOtherInfo'", RecyclerView.class);
    target.layoutOtherInfoBottom = Utils.findRequiredViewAsType(source, R.id.layout_other_info_bottom, "field 'layoutOtherInfoBottom'", LinearLayout.class);
    // Cost section: an image and top layout, followed by three groups (receivable, discount,
    // deduct). Each group binds a total TextView, an ImageView, a LinearLayout, breakdown
    // TextViews and a further LinearLayout whose id ends in _show.
    target.imgCostInfoTopShow = Utils.findRequiredViewAsType(source, R.id.img_cost_info_top_show, "field 'imgCostInfoTopShow'", ImageView.class);
    target.layoutCostInfoTop = Utils.findRequiredViewAsType(source, R.id.layout_cost_info_top, "field 'layoutCostInfoTop'", LinearLayout.class);
    // Receivable group. Its breakdown texts are project, goods and surcharge totals.
    target.tvWashCarOrderDetailsReceivableTotal = Utils.findRequiredViewAsType(source, R.id.tv_wash_car_order_details_receivable_total, "field 'tvWashCarOrderDetailsReceivableTotal'", TextView.class);
    target.imgWashCarOrderDetailsReceivableTotal = Utils.findRequiredViewAsType(source, R.id.img_wash_car_order_details_receivable_total, "field 'imgWashCarOrderDetailsReceivableTotal'", ImageView.class);
    target.layoutWashCarOrderDetailsReceivableTotal = Utils.findRequiredViewAsType(source, R.id.layout_wash_car_order_details_receivable_total, "field 'layoutWashCarOrderDetailsReceivableTotal'", LinearLayout.class);
    target.tvWashCarOrderDetailsProjectTotal = Utils.findRequiredViewAsType(source, R.id.tv_wash_car_order_details_project_total, "field 'tvWashCarOrderDetailsProjectTotal'", TextView.class);
    target.tvWashCarOrderDetailsGoodsTotal = Utils.findRequiredViewAsType(source, R.id.tv_wash_car_order_details_goods_total, "field 'tvWashCarOrderDetailsGoodsTotal'", TextView.class);
    target.tvWashCarOrderDetailsSurchargeTotal = Utils.findRequiredViewAsType(source, R.id.tv_wash_car_order_details_surcharge_total, "field 'tvWashCarOrderDetailsSurchargeTotal'", TextView.class);
    target.layoutWashCarOrderDetailsReceivableTotalShow = Utils.findRequiredViewAsType(source, R.id.layout_wash_car_order_details_receivable_total_show, "field 'layoutWashCarOrderDetailsReceivableTotalShow'", LinearLayout.class);
    // Discount group. Its breakdown has six TextViews, from project discount through the coupon
    // total.
    target.tvWashCarOrderDetailsDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_wash_car_order_details_discount_total, "field 'tvWashCarOrderDetailsDiscountTotal'", TextView.class);
    target.imgWashCarOrderDetailsDiscountTotal = Utils.findRequiredViewAsType(source, R.id.img_wash_car_order_details_discount_total, "field 'imgWashCarOrderDetailsDiscountTotal'", ImageView.class);
    target.layoutWashCarOrderDetailsDiscountTotal = Utils.findRequiredViewAsType(source, R.id.layout_wash_car_order_details_discount_total, "field 'layoutWashCarOrderDetailsDiscountTotal'", LinearLayout.class);
    target.tvWashCarOrderDetailsProjectDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_wash_car_order_details_project_discount_total, "field 'tvWashCarOrderDetailsProjectDiscountTotal'", TextView.class);
    target.tvWashCarOrderDetailsGoodsDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_wash_car_order_details_goods_discount_total, "field 'tvWashCarOrderDetailsGoodsDiscountTotal'", TextView.class);
    target.tvWashCarOrderDetailsVipDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_wash_car_order_details_vip_discount_total, "field 'tvWashCarOrderDetailsVipDiscountTotal'", TextView.class);
    // The field name does not follow the tv... pattern of its id, so the field name and the id
    // must be searched separately when renaming.
    target.washCarOrderDetailsCardTotalTxt = Utils.findRequiredViewAsType(source, R.id.tv_wash_car_order_details_card_total, "field 'washCarOrderDetailsCardTotalTxt'", TextView.class);
    target.tvWashCarOrderDetailsIntegralDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_wash_car_order_details_integral_discount_total, "field 'tvWashCarOrderDetailsIntegralDiscountTotal'", TextView.class);
    target.tvWashCarOrderDetailsAmountDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_wash_car_order_details_amount_discount_total, "field 'tvWashCarOrderDetailsAmountDiscountTotal'", TextView.class);
    // This id and field carry a repair prefix, unlike their neighbours. Any rename of the id in
    // the layout must be matched here by that exact name.
    target.tvRepairOrderDetailsAmountCouponTotal = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_amount_coupon_total, "field 'tvRepairOrderDetailsAmountCouponTotal'", TextView.class);
    target.layoutWashCarOrderDetailsDiscountTotalShow = Utils.findRequiredViewAsType(source, R.id.layout_wash_car_order_details_discount_total_show, "field 'layoutWashCarOrderDetailsDiscountTotalShow'", LinearLayout.class);
    // Deduct group. Besides its two breakdown TextViews it binds its own RecyclerView before the
    // _show layout.
    target.tvWashCarOrderDetailsDeductTotal = Utils.findRequiredViewAsType(source, R.id.tv_wash_car_order_details_deduct_total, "field 'tvWashCarOrderDetailsDeductTotal'", TextView.class);
    target.imgWashCarOrderDetailsDeductTotal = Utils.findRequiredViewAsType(source, R.id.img_wash_car_order_details_deduct_total, "field 'imgWashCarOrderDetailsDeductTotal'", ImageView.class);
    target.layoutWashCarOrderDetailsDeductTotal = Utils.findRequiredViewAsType(source, R.id.layout_wash_car_order_details_deduct_total, "field 'layoutWashCarOrderDetailsDeductTotal'", LinearLayout.class);
    target.tvWashCarOrderDetailsVipDeductTotal = Utils.findRequiredViewAsType(source, R.id.tv_wash_car_order_details_vip_deduct_total, "field 'tvWashCarOrderDetailsVipDeductTotal'", TextView.class);
    target.tvWashCarOrderDetailsStoredDeductTotal = Utils.findRequiredViewAsType(source, R.id.tv_wash_car_order_details_stored_deduct_total, "field 'tvWashCarOrderDetailsStoredDeductTotal'", TextView.class);
    target.recyclerViewDeductTotal = Utils.findRequiredViewAsType(source, R.id.recyclerView_deduct_total, "field 'recyclerViewDeductTotal'", RecyclerView.class);
    target.layoutWashCarOrderDetailsDeductTotalShow = Utils.findRequiredViewAsType(source, R.id.layout_wash_car_order_details_deduct_total_show, "field 'layoutWashCarOrderDetailsDeductTotalShow'", LinearLayout.class);
    // Seven bottom action TextViews, then their container. The container's id is
    // layout_bottom_function while its field is layoutButtonFunction.
    target.tvFunctionSettle = Utils.findRequiredViewAsType(source, R.id.tv_function_settle, "field 'tvFunctionSettle'", TextView.class);
    target.tvFunctionUpdate = Utils.findRequiredViewAsType(source, R.id.tv_function_update, "field 'tvFunctionUpdate'", TextView.class);
    target.tvFunctionWorker = Utils.findRequiredViewAsType(source, R.id.tv_function_worker, "field 'tvFunctionWorker'", TextView.class);
    target.tvFunctionPicking = Utils.findRequiredViewAsType(source, R.id.tv_function_picking, "field 'tvFunctionPicking'", TextView.class);
    target.tvFunctionFinish = Utils.findRequiredViewAsType(source, R.id.tv_function_finish, "field 'tvFunctionFinish'", TextView.class);
    target.tvFunctionTesting = Utils.findRequiredViewAsType(source, R.id.tv_function_testing, "field 'tvFunctionTesting'", TextView.class);
    target.tvFunctionCounterSettle = Utils.findRequiredViewAsType(source, R.id.tv_function_counterSettle, "field 'tvFunctionCounterSettle'", TextView.class);
    target.layoutButtonFunction = Utils.findRequiredViewAsType(source, R.id.layout_bottom_function, "field 'layoutButtonFunction'", LinearLayout.class);
    // Equity-deduction row: one LinearLayout and its TextView.
    target.equityDeductionLayout = Utils.findRequiredViewAsType(source, R.id.layout_equity_deduction, "field 'equityDeductionLayout'", LinearLayout.class);
    target.equityDeductionTxt = Utils.findRequiredViewAsType(source, R.id.txt_equity_deduction, "field 'equityDeductionTxt'", TextView.class);
    // Credit block: outer layout, total layout, total text, total image and a RecyclerView list,
    // mirroring the cost groups above.
    target.creditLayout = Utils.findRequiredViewAsType(source, R.id.layout_credit, "field 'creditLayout'", LinearLayout.class);
    target.creditTotalLayout = Utils.findRequiredViewAsType(source, R.id.layout_credit_total, "field 'creditTotalLayout'", LinearLayout.class);
    target.creditTotalTxt = Utils.findRequiredViewAsType(source, R.id.txt_credit_total, "field 'creditTotalTxt'", TextView.class);
    target.creditTotalImg = Utils.findRequiredViewAsType(source, R.id.img_credit_total, "field 'creditTotalImg'", ImageView.class);
    // Last lookup. Only after it succeeds does the constructor return, so a finished binding means
    // all of the fields above were assigned on the target.
    target.creditList = Utils.findRequiredViewAsType(source, R.id.list_credit, "field 'creditList'", RecyclerView.class);
  }

  /**
   * Clears every view field the constructor assigned. Any activity code that touches those fields
   * afterwards sees null.
   */
  @Override
  public void unbind() {
    // A local copy is needed because this.target is cleared before the field loop, yet the fields
    // still have to be reached through it.
    OperateWashCarOrderDetailsActivity target = this.target;
    // A second call, or a call after an earlier unbind, throws IllegalStateException instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the activity even if later code
    // runs; this also makes any later unbind throw.
    this.target = null;

    // The nulling runs in the same order as the constructor's assignments, one line per bound
    // field. A view added to the constructor needs a matching line here, or the activity keeps
    // holding that view after unbind.
    target.refreshLayout = null;
    target.titleBar = null;
    target.imgWashCarOrderDetailsState = null;
    target.tvWashCarOrderDetailsState = null;
    target.tvWashCarOrderDetailsAmount = null;
    target.imgCarWashOrderDetailsLogo = null;
    target.tvWashCarOrderDetailsNumber = null;
    target.tvWashCarOrderDetailsCarModel = null;
    target.tvWashCarOrderDetailsName = null;
    target.tvWashCarOrderDetailsPhone = null;
    target.layoutWashCarOrderDetailsCarInfo = null;
    target.imgBasicInfoTopShow = null;
    target.layoutBasicInfoTop = null;
    target.recyclerViewBasicInfo = null;
    target.layoutBasicInfoBottom = null;
    target.tvWashCarOrderDetailsProjectShow = null;
    target.imgWashCarOrderDetailsProject = null;
    target.layoutProjectTop = null;
    target.recyclerViewProject = null;
    target.layoutProjectBottom = null;
    target.tvWashCarOrderDetailsGoodsShow = null;
    target.imgWashCarOrderDetailsGoods = null;
    target.layoutGoodsTop = null;
    target.recyclerViewGoods = null;
    target.layoutGoodsBottom = null;
    target.tvWashCarOrderDetailsSurchargeShow = null;
    target.imgWashCarOrderDetailsSurcharge = null;
    target.layoutSurchargeTop = null;
    target.recyclerViewSurcharge = null;
    target.layoutSurchargeBottom = null;
    target.imgOtherInfoTopShow = null;
    target.layoutOtherInfoTop = null;
    target.recyclerViewOtherInfo = null;
    target.layoutOtherInfoBottom = null;
    target.imgCostInfoTopShow = null;
    target.layoutCostInfoTop = null;
    target.tvWashCarOrderDetailsReceivableTotal = null;
    target.imgWashCarOrderDetailsReceivableTotal = null;
    target.layoutWashCarOrderDetailsReceivableTotal = null;
    target.tvWashCarOrderDetailsProjectTotal = null;
    target.tvWashCarOrderDetailsGoodsTotal = null;
    target.tvWashCarOrderDetailsSurchargeTotal = null;
    target.layoutWashCarOrderDetailsReceivableTotalShow = null;
    target.tvWashCarOrderDetailsDiscountTotal = null;
    target.imgWashCarOrderDetailsDiscountTotal = null;
    target.layoutWashCarOrderDetailsDiscountTotal = null;
    target.tvWashCarOrderDetailsProjectDiscountTotal = null;
    target.tvWashCarOrderDetailsGoodsDiscountTotal = null;
    target.tvWashCarOrderDetailsVipDiscountTotal = null;
    target.washCarOrderDetailsCardTotalTxt = null;
    target.tvWashCarOrderDetailsIntegralDiscountTotal = null;
    target.tvWashCarOrderDetailsAmountDiscountTotal = null;
    target.tvRepairOrderDetailsAmountCouponTotal = null;
    target.layoutWashCarOrderDetailsDiscountTotalShow = null;
    target.tvWashCarOrderDetailsDeductTotal = null;
    target.imgWashCarOrderDetailsDeductTotal = null;
    target.layoutWashCarOrderDetailsDeductTotal = null;
    target.tvWashCarOrderDetailsVipDeductTotal = null;
    target.tvWashCarOrderDetailsStoredDeductTotal = null;
    target.recyclerViewDeductTotal = null;
    target.layoutWashCarOrderDetailsDeductTotalShow = null;
    target.tvFunctionSettle = null;
    target.tvFunctionUpdate = null;
    target.tvFunctionWorker = null;
    target.tvFunctionPicking = null;
    target.tvFunctionFinish = null;
    target.tvFunctionTesting = null;
    target.tvFunctionCounterSettle = null;
    target.layoutButtonFunction = null;
    target.equityDeductionLayout = null;
    target.equityDeductionTxt = null;
    target.creditLayout = null;
    target.creditTotalLayout = null;
    target.creditTotalTxt = null;
    target.creditTotalImg = null;
    // Final field cleared; after this the activity holds no view reference obtained through this
    // binding.
    target.creditList = null;
  }
}
