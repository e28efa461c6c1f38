/*
 * Looks up seventy-four views of the activity's layout through Utils.findRequiredViewAsType and
 * stores each in a field of OperateSaleOrderDetailsActivity. The ids fall into groups by prefix: a
 * header with state, amount and car info; then basic info, project, goods, surcharge and other
 * info blocks; then receivable, discount, deduction and credit totals; and last the bottom
 * function buttons. unbind clears this.target first and then nulls every field in the same order.
 * An instance can therefore be unbound only once, and the activity must not read these fields
 * afterwards.
 */
package com.evsavel.partshelper.activitys.operate.sale;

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

public class OperateSaleOrderDetailsActivity_ViewBinding implements Unbinder {
  private OperateSaleOrderDetailsActivity target;

  public OperateSaleOrderDetailsActivity_ViewBinding(OperateSaleOrderDetailsActivity target) {
    // Uses the window's decor view as the search root, so this constructor needs the content view
    // to be set already; otherwise the first lookup, refreshLayout, throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view. Every id below must be found somewhere under source, and the view
   * there must be an instance of the class named for it.
   */
  public OperateSaleOrderDetailsActivity_ViewBinding(OperateSaleOrderDetailsActivity target,
      View source) {
    // The target is stored before any lookup. If a lookup throws partway through, the object that
    // holds target is never returned, and the fields already assigned on the activity stay set.
    this.target = target;

    // The SpringView type comes from the imported refresh library. The layout element with id
    // layout_refresh must be that class or a subclass, or this first lookup fails with a
    // wrong-type message naming refreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    // titleBar uses the same id as in the examine screen's binding. This does not clash, because
    // each lookup is scoped to its own source view.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.imgSaleOrderDetailsState = Utils.findRequiredViewAsType(source, R.id.img_sale_order_details_state, "field 'imgSaleOrderDetailsState'", ImageView.class);
    target.tvSaleOrderDetailsState = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_state, "field 'tvSaleOrderDetailsState'", TextView.class);
    target.tvSaleOrderDetailsAmount = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_amount, "field 'tvSaleOrderDetailsAmount'", TextView.class);
    // The field is named imgSaleOrderDetailsLogo but is bound to img_car_sale_order_details_logo.
    // A lookup failure reports the field name, so search by both names when tracing it.
    target.imgSaleOrderDetailsLogo = Utils.findRequiredViewAsType(source, R.id.img_car_sale_order_details_logo, "field 'imgSaleOrderDetailsLogo'", ImageView.class);
    target.tvSaleOrderDetailsNumber = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_number, "field 'tvSaleOrderDetailsNumber'", TextView.class);
    target.tvSaleOrderDetailsCarModel = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_carModel, "field 'tvSaleOrderDetailsCarModel'", TextView.class);
    target.tvSaleOrderDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_name, "field 'tvSaleOrderDetailsName'", TextView.class);
    target.tvSaleOrderDetailsPhone = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_phone, "field 'tvSaleOrderDetailsPhone'", TextView.class);
    target.layoutSaleOrderDetailsCarInfo = Utils.findRequiredViewAsType(source, R.id.layout_sale_order_details_car_info, "field 'layoutSaleOrderDetailsCarInfo'", LinearLayout.class);
    // The basic info block follows a pattern that repeats below: an image, a top LinearLayout, a
    // RecyclerView and a bottom LinearLayout. The project, goods and surcharge blocks add a
    // TextView ahead of the image, while other info uses the same four pieces.
    target.imgBasicInfoTopShow = Utils.findRequiredViewAsType(source, R.id.img_basic_info_top_show, "field 'imgBasicInfoTopShow'", ImageView.class);
    target.layoutBasicInfoTop = Utils.findRequiredViewAsType(source, R.id.layout_basic_info_top, "field 'layoutBasicInfoTop'", LinearLayout.class);
    // RecyclerView here is the android.support.v7 class. A layout that declares a different
    // RecyclerView class fails this type check.
    target.recyclerViewBasicInfo = Utils.findRequiredViewAsType(source, R.id.recyclerView_basic_info, "field 'recyclerViewBasicInfo'", RecyclerView.class);
    target.layoutBasicInfoBottom = Utils.findRequiredViewAsType(source, R.id.layout_basic_info_bottom, "field 'layoutBasicInfoBottom'", LinearLayout.class);
    target.tvSaleOrderDetailsProjectShow = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_project_show, "field 'tvSaleOrderDetailsProjectShow'", TextView.class);
    target.imgSaleOrderDetailsProject = Utils.findRequiredViewAsType(source, R.id.img_sale_order_details_project, "field 'imgSaleOrderDetailsProject'", ImageView.class);
    target.layoutProjectTop = Utils.findRequiredViewAsType(source, R.id.layout_project_top, "field 'layoutProjectTop'", LinearLayout.class);
    target.recyclerViewProject = Utils.findRequiredViewAsType(source, R.id.recyclerView_project, "field 'recyclerViewProject'", RecyclerView.class);
    target.layoutProjectBottom = Utils.findRequiredViewAsType(source, R.id.layout_project_bottom, "field 'layoutProjectBottom'", LinearLayout.class);
    // The goods ids layout_goods_top, recyclerView_goods and layout_goods_bottom also appear in
    // the examine screen's binding. They resolve independently because the search root differs.
    target.tvSaleOrderDetailsGoodsShow = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_goods_show, "field 'tvSaleOrderDetailsGoodsShow'", TextView.class);
    target.imgSaleOrderDetailsGoods = Utils.findRequiredViewAsType(source, R.id.img_sale_order_details_goods, "field 'imgSaleOrderDetailsGoods'", ImageView.class);
    target.layoutGoodsTop = Utils.findRequiredViewAsType(source, R.id.layout_goods_top, "field 'layoutGoodsTop'", LinearLayout.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.layoutGoodsBottom = Utils.findRequiredViewAsType(source, R.id.layout_goods_bottom, "field 'layoutGoodsBottom'", LinearLayout.class);
    target.tvSaleOrderDetailsSurchargeShow = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_surcharge_show, "field 'tvSaleOrderDetailsSurchargeShow'", TextView.class);
    target.imgSaleOrderDetailsSurcharge = Utils.findRequiredViewAsType(source, R.id.img_sale_order_details_surcharge, "field 'imgSaleOrderDetailsSurcharge'", ImageView.class);
    target.layoutSurchargeTop = Utils.findRequiredViewAsType(source, R.id.layout_surcharge_top, "field 'layoutSurchargeTop'", LinearLayout.class);
    target.recyclerViewSurcharge = Utils.findRequiredViewAsType(source, R.id.recyclerView_surcharge, "field 'recyclerViewSurcharge'", RecyclerView.class);
    target.layoutSurchargeBottom = Utils.findRequiredViewAsType(source, R.id.layout_surcharge_bottom, "field 'layoutSurchargeBottom'", LinearLayout.class);
    target.imgOtherInfoTopShow = Utils.findRequiredViewAsType(source, R.id.img_other_info_top_show, "field 'imgOtherInfoTopShow'", ImageView.class);
    target.layoutOtherInfoTop = Utils.findRequiredViewAsType(source, R.id.layout_other_info_top, "field 'layoutOtherInfoTop'", LinearLayout.class);
    target.recyclerViewOtherInfo = Utils.findRequiredViewAsType(source, R.id.recyclerView_other_info, "field 'recyclerViewOtherInfo'", RecyclerView.class);
    target.layoutOtherInfoBottom = Utils.findRequiredViewAsType(source, R.id.layout_other_info_bottom, "field 'layoutOtherInfoBottom'", LinearLayout.class);
    // The cost info block has only an image and a top layout here. The totals that follow are
    // looked up separately by their own ids.
    target.imgCostInfoTopShow = Utils.findRequiredViewAsType(source, R.id.img_cost_info_top_show, "field 'imgCostInfoTopShow'", ImageView.class);
    target.layoutCostInfoTop = Utils.findRequiredViewAsType(source, R.id.layout_cost_info_top, "field 'layoutCostInfoTop'", LinearLayout.class);
    // The receivable total group holds a TextView, an ImageView and a LinearLayout. Its three
    // breakdown TextViews for project, goods and surcharge come next, and the group ends with
    // layoutSaleOrderDetailsReceivableTotalShow.
    target.tvSaleOrderDetailsReceivableTotal = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_receivable_total, "field 'tvSaleOrderDetailsReceivableTotal'", TextView.class);
    target.imgSaleOrderDetailsReceivableTotal = Utils.findRequiredViewAsType(source, R.id.img_sale_order_details_receivable_total, "field 'imgSaleOrderDetailsReceivableTotal'", ImageView.class);
    target.layoutSaleOrderDetailsReceivableTotal = Utils.findRequiredViewAsType(source, R.id.layout_sale_order_details_receivable_total, "field 'layoutSaleOrderDetailsReceivableTotal'", LinearLayout.class);
    target.tvSaleOrderDetailsProjectTotal = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_project_total, "field 'tvSaleOrderDetailsProjectTotal'", TextView.class);
    target.tvSaleOrderDetailsGoodsTotal = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_goods_total, "field 'tvSaleOrderDetailsGoodsTotal'", TextView.class);
    target.tvSaleOrderDetailsSurchargeTotal = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_surcharge_total, "field 'tvSaleOrderDetailsSurchargeTotal'", TextView.class);
    target.layoutSaleOrderDetailsReceivableTotalShow = Utils.findRequiredViewAsType(source, R.id.layout_sale_order_details_receivable_total_show, "field 'layoutSaleOrderDetailsReceivableTotalShow'", LinearLayout.class);
    // The discount total group has the same shape as the receivable group: a text, an image and a
    // layout, then six breakdown TextViews, then a layout ending in Show.
    target.tvSaleOrderDetailsDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_discount_total, "field 'tvSaleOrderDetailsDiscountTotal'", TextView.class);
    target.imgSaleOrderDetailsDiscountTotal = Utils.findRequiredViewAsType(source, R.id.img_sale_order_details_discount_total, "field 'imgSaleOrderDetailsDiscountTotal'", ImageView.class);
    target.layoutSaleOrderDetailsDiscountTotal = Utils.findRequiredViewAsType(source, R.id.layout_sale_order_details_discount_total, "field 'layoutSaleOrderDetailsDiscountTotal'", LinearLayout.class);
    target.tvSaleOrderDetailsProjectDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_project_discount_total, "field 'tvSaleOrderDetailsProjectDiscountTotal'", TextView.class);
    target.tvSaleOrderDetailsGoodsDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_goods_discount_total, "field 'tvSaleOrderDetailsGoodsDiscountTotal'", TextView.class);
    target.tvSaleOrderDetailsVipDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_vip_discount_total, "field 'tvSaleOrderDetailsVipDiscountTotal'", TextView.class);
    // This field uses the sales spelling and a Txt suffix, and the next-but-two field carries a
    // repair prefix. Both lookups still use their own ids exactly as written, so renaming a field
    // means changing the quoted string to match it.
    target.salesOrderDetailCardTotalTxt = Utils.findRequiredViewAsType(source, R.id.tv_sales_order_details_card_total, "field 'salesOrderDetailCardTotalTxt'", TextView.class);
    target.tvSaleOrderDetailsIntegralDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_integral_discount_total, "field 'tvSaleOrderDetailsIntegralDiscountTotal'", TextView.class);
    target.tvSaleOrderDetailsAmountDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_amount_discount_total, "field 'tvSaleOrderDetailsAmountDiscountTotal'", TextView.class);
    target.tvRepairOrderDetailsAmountCouponTotal = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_amount_coupon_total, "field 'tvRepairOrderDetailsAmountCouponTotal'", TextView.class);
    target.layoutSaleOrderDetailsDiscountTotalShow = Utils.findRequiredViewAsType(source, R.id.layout_sale_order_details_discount_total_show, "field 'layoutSaleOrderDetailsDiscountTotalShow'", LinearLayout.class);
    // The deduction total group holds a text, an image and a layout, then two breakdown TextViews
    // plus a RecyclerView, closing with layoutSaleOrderDetailsDeductTotalShow.
    target.tvSaleOrderDetailsDeductTotal = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_deduct_total, "field 'tvSaleOrderDetailsDeductTotal'", TextView.class);
    target.imgSaleOrderDetailsDeductTotal = Utils.findRequiredViewAsType(source, R.id.img_sale_order_details_deduct_total, "field 'imgSaleOrderDetailsDeductTotal'", ImageView.class);
    target.layoutSaleOrderDetailsDeductTotal = Utils.findRequiredViewAsType(source, R.id.layout_sale_order_details_deduct_total, "field 'layoutSaleOrderDetailsDeductTotal'", LinearLayout.class);
    target.tvSaleOrderDetailsVipDeductTotal = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_vip_deduct_total, "field 'tvSaleOrderDetailsVipDeductTotal'", TextView.class);
    target.tvSaleOrderDetailsStoredDeductTotal = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_details_stored_deduct_total, "field 'tvSaleOrderDetailsStoredDeductTotal'", TextView.class);
    target.recyclerViewDeductTotal = Utils.findRequiredViewAsType(source, R.id.recyclerView_deduct_total, "field 'recyclerViewDeductTotal'", RecyclerView.class);
    target.layoutSaleOrderDetailsDeductTotalShow = Utils.findRequiredViewAsType(source, R.id.layout_sale_order_details_deduct_total_show, "field 'layoutSaleOrderDetailsDeductTotalShow'", LinearLayout.class);
    target.againTxt = Utils.findRequiredViewAsType(source, R.id.txt_again, "field 'againTxt'", TextView.class);
    // The four TextViews and the LinearLayout from here through layout_bottom_function_sale share
    // the bottom area ids. The field layout_bottom_function_sale keeps the id's own underscore
    // spelling.
    target.tvFunctionSaleUpdate = Utils.findRequiredViewAsType(source, R.id.tv_function_sale_update, "field 'tvFunctionSaleUpdate'", TextView.class);
    target.tvFunctionSaleExamine = Utils.findRequiredViewAsType(source, R.id.tv_function_sale_examine, "field 'tvFunctionSaleExamine'", TextView.class);
    target.tvFunctionSaleSettle = Utils.findRequiredViewAsType(source, R.id.tv_function_sale_settle, "field 'tvFunctionSaleSettle'", TextView.class);
    target.tvFunctionCounterSettle = Utils.findRequiredViewAsType(source, R.id.tv_function_counterSettle, "field 'tvFunctionCounterSettle'", TextView.class);
    target.layout_bottom_function_sale = Utils.findRequiredViewAsType(source, R.id.layout_bottom_function_sale, "field 'layout_bottom_function_sale'", LinearLayout.class);
    // The equity deduction lookups are required like every other lookup here. The layout must
    // always contain layout_equity_deduction and txt_equity_deduction, even if the activity hides
    // them.
    target.equityDeductionLayout = Utils.findRequiredViewAsType(source, R.id.layout_equity_deduction, "field 'equityDeductionLayout'", LinearLayout.class);
    target.equityDeductionTxt = Utils.findRequiredViewAsType(source, R.id.txt_equity_deduction, "field 'equityDeductionTxt'", TextView.class);
    // The credit group has two LinearLayouts, a TextView, an ImageView and a RecyclerView;
    // creditList is the last field bound.
    target.creditLayout = Utils.findRequiredViewAsType(source, R.id.layout_credit, "field 'creditLayout'", LinearLayout.class);
    target.creditTotalLayout = Utils.findRequiredViewAsType(source, R.id.layout_credit_total, "field 'creditTotalLayout'", LinearLayout.class);
    target.creditTotalTxt = Utils.findRequiredViewAsType(source, R.id.txt_credit_total, "field 'creditTotalTxt'", TextView.class);
    target.creditTotalImg = Utils.findRequiredViewAsType(source, R.id.img_credit_total, "field 'creditTotalImg'", ImageView.class);
    target.creditList = Utils.findRequiredViewAsType(source, R.id.list_credit, "field 'creditList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OperateSaleOrderDetailsActivity target = this.target;
    // A second unbind call gets here, because the first call nulls this.target before it touches
    // any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared before the fields are nulled, so the binding stops referring to the
    // activity even while the field clearing runs.
    this.target = null;

    // The fields are nulled in the same order they were assigned, from refreshLayout to
    // creditList. A field added to the constructor needs a matching line here, or the activity
    // keeps that view reachable after unbind.
    target.refreshLayout = null;
    target.titleBar = null;
    target.imgSaleOrderDetailsState = null;
    target.tvSaleOrderDetailsState = null;
    target.tvSaleOrderDetailsAmount = null;
    target.imgSaleOrderDetailsLogo = null;
    target.tvSaleOrderDetailsNumber = null;
    target.tvSaleOrderDetailsCarModel = null;
    target.tvSaleOrderDetailsName = null;
    target.tvSaleOrderDetailsPhone = null;
    target.layoutSaleOrderDetailsCarInfo = null;
    target.imgBasicInfoTopShow = null;
    target.layoutBasicInfoTop = null;
    target.recyclerViewBasicInfo = null;
    target.layoutBasicInfoBottom = null;
    target.tvSaleOrderDetailsProjectShow = null;
    target.imgSaleOrderDetailsProject = null;
    target.layoutProjectTop = null;
    target.recyclerViewProject = null;
    target.layoutProjectBottom = null;
    target.tvSaleOrderDetailsGoodsShow = null;
    target.imgSaleOrderDetailsGoods = null;
    target.layoutGoodsTop = null;
    target.recyclerViewGoods = null;
    target.layoutGoodsBottom = null;
    target.tvSaleOrderDetailsSurchargeShow = null;
    target.imgSaleOrderDetailsSurcharge = null;
    target.layoutSurchargeTop = null;
    target.recyclerViewSurcharge = null;
    target.layoutSurchargeBottom = null;
    target.imgOtherInfoTopShow = null;
    target.layoutOtherInfoTop = null;
    target.recyclerViewOtherInfo = null;
    target.layoutOtherInfoBottom = null;
    target.imgCostInfoTopShow = null;
    target.layoutCostInfoTop = null;
    target.tvSaleOrderDetailsReceivableTotal = null;
    target.imgSaleOrderDetailsReceivableTotal = null;
    target.layoutSaleOrderDetailsReceivableTotal = null;
    target.tvSaleOrderDetailsProjectTotal = null;
    target.tvSaleOrderDetailsGoodsTotal = null;
    target.tvSaleOrderDetailsSurchargeTotal = null;
    target.layoutSaleOrderDetailsReceivableTotalShow = null;
    target.tvSaleOrderDetailsDiscountTotal = null;
    target.imgSaleOrderDetailsDiscountTotal = null;
    target.layoutSaleOrderDetailsDiscountTotal = null;
    target.tvSaleOrderDetailsProjectDiscountTotal = null;
    target.tvSaleOrderDetailsGoodsDiscountTotal = null;
    target.tvSaleOrderDetailsVipDiscountTotal = null;
    target.salesOrderDetailCardTotalTxt = null;
    target.tvSaleOrderDetailsIntegralDiscountTotal = null;
    target.tvSaleOrderDetailsAmountDiscountTotal = null;
    target.tvRepairOrderDetailsAmountCouponTotal = null;
    target.layoutSaleOrderDetailsDiscountTotalShow = null;
    target.tvSaleOrderDetailsDeductTotal = null;
    target.imgSaleOrderDetailsDeductTotal = null;
    target.layoutSaleOrderDetailsDeductTotal = null;
    target.tvSaleOrderDetailsVipDeductTotal = null;
    target.tvSaleOrderDetailsStoredDeductTotal = null;
    target.recyclerViewDeductTotal = null;
    target.layoutSaleOrderDetailsDeductTotalShow = null;
    target.againTxt = null;
    target.tvFunctionSaleUpdate = null;
    target.tvFunctionSaleExamine = null;
    target.tvFunctionSaleSettle = null;
    target.tvFunctionCounterSettle = null;
    target.layout_bottom_function_sale = null;
    target.equityDeductionLayout = null;
    target.equityDeductionTxt = null;
    target.creditLayout = null;
    target.creditTotalLayout = null;
    target.creditTotalTxt = null;
    target.creditTotalImg = null;
    // After this line none of the seventy-four fields refers to a view, so any activity code that
    // reads them after unbind gets null.
    target.creditList = null;
  }
}
