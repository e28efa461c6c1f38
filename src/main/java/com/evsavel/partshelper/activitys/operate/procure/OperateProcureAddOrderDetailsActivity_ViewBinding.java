/*
 * Looks up every view this order-details screen uses in a root view and stores each one in a field
 * of the activity, then clears those same fields when unbind is called. One constructor starts the
 * lookup from the activity's window decor view; the other accepts any root view, and both end up
 * in the same assignments. A binding object holds the activity until unbind runs, and unbind may
 * succeed only once. The lookups run top to bottom: title, status and supplier rows, then the
 * collapsible sections and the bottom action bar.
 */
package com.evsavel.partshelper.activitys.operate.procure;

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
 * Implements the ButterKnife Unbinder contract: the constructor fills the activity's view fields,
 * and unbind() later sets each one back to null.
 */
public class OperateProcureAddOrderDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Set to the bound activity in the constructor and set to null by unbind(), so a null value
     * means the bindings are already cleared.
     */
    private OperateProcureAddOrderDetailsActivity target;

    /**
     * Searches the window's decor view, so it must run after the activity has set its content
     * view; otherwise the required lookups below find nothing and throw.
     */
    public OperateProcureAddOrderDetailsActivity_ViewBinding(OperateProcureAddOrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each assignment asks Utils.findRequiredViewAsType for a view by id under source and casts it
     * to the given class. A missing id or a wrong view type throws IllegalStateException, and the
     * quoted "field '…'" text names the field in that message. The fields have package access,
     * which is why this class can assign them directly.
     */
    public OperateProcureAddOrderDetailsActivity_ViewBinding(OperateProcureAddOrderDetailsActivity target, View source) {
        this.target = target;

        // MyTitleBar is the app's own view class, so the id must resolve to that type and not just
        // to any View.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        // The refresh container is a SpringView from the springview library, not a platform
        // widget; the layout must declare that exact class.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.imgProcureOrderDetailsState = Utils.findRequiredViewAsType(source, R.id.img_procure_order_details_state, "field 'imgProcureOrderDetailsState'", ImageView.class);
        target.tvProcureOrderDetailsState = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_details_state, "field 'tvProcureOrderDetailsState'", TextView.class);
        target.tvProcureOrderDetailsAmount = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_details_amount, "field 'tvProcureOrderDetailsAmount'", TextView.class);
        // These four supplier rows use item_-prefixed ids, but they are still searched directly
        // under source like every other lookup here.
        target.itemTvOperateSupplierName = Utils.findRequiredViewAsType(source, R.id.item_tv_operate_supplier_name, "field 'itemTvOperateSupplierName'", TextView.class);
        target.itemTvOperateSupplierPeople = Utils.findRequiredViewAsType(source, R.id.item_tv_operate_supplier_people, "field 'itemTvOperateSupplierPeople'", TextView.class);
        target.itemTvOperateSupplierPhone = Utils.findRequiredViewAsType(source, R.id.item_tv_operate_supplier_phone, "field 'itemTvOperateSupplierPhone'", TextView.class);
        target.itemTvOperateSupplierNumber = Utils.findRequiredViewAsType(source, R.id.item_tv_operate_supplier_number, "field 'itemTvOperateSupplierNumber'", TextView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        // From here, each section usually binds a header image or text, a top LinearLayout, a
        // RecyclerView and a bottom LinearLayout, one set per section: basic info, project, goods,
        // surcharge and other info.
        target.imgBasicInfoTopShow = Utils.findRequiredViewAsType(source, R.id.img_basic_info_top_show, "field 'imgBasicInfoTopShow'", ImageView.class);
        target.layoutBasicInfoTop = Utils.findRequiredViewAsType(source, R.id.layout_basic_info_top, "field 'layoutBasicInfoTop'", LinearLayout.class);
        target.recyclerViewBasicInfo = Utils.findRequiredViewAsType(source, R.id.recyclerView_basic_info, "field 'recyclerViewBasicInfo'", RecyclerView.class);
        target.layoutBasicInfoBottom = Utils.findRequiredViewAsType(source, R.id.layout_basic_info_bottom, "field 'layoutBasicInfoBottom'", LinearLayout.class);
        target.tvProcureOrderDetailsProjectShow = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_details_project_show, "field 'tvProcureOrderDetailsProjectShow'", TextView.class);
        target.imgProcureOrderDetailsProject = Utils.findRequiredViewAsType(source, R.id.img_procure_order_details_project, "field 'imgProcureOrderDetailsProject'", ImageView.class);
        target.layoutProjectTop = Utils.findRequiredViewAsType(source, R.id.layout_project_top, "field 'layoutProjectTop'", LinearLayout.class);
        target.recyclerViewProject = Utils.findRequiredViewAsType(source, R.id.recyclerView_project, "field 'recyclerViewProject'", RecyclerView.class);
        target.layoutProjectBottom = Utils.findRequiredViewAsType(source, R.id.layout_project_bottom, "field 'layoutProjectBottom'", LinearLayout.class);
        target.tvProcureOrderDetailsGoodsShow = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_details_goods_show, "field 'tvProcureOrderDetailsGoodsShow'", TextView.class);
        target.imgProcureOrderDetailsGoods = Utils.findRequiredViewAsType(source, R.id.img_procure_order_details_goods, "field 'imgProcureOrderDetailsGoods'", ImageView.class);
        target.layoutGoodsTop = Utils.findRequiredViewAsType(source, R.id.layout_goods_top, "field 'layoutGoodsTop'", LinearLayout.class);
        target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
        target.layoutGoodsBottom = Utils.findRequiredViewAsType(source, R.id.layout_goods_bottom, "field 'layoutGoodsBottom'", LinearLayout.class);
        target.tvProcureOrderDetailsSurchargeShow = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_details_surcharge_show, "field 'tvProcureOrderDetailsSurchargeShow'", TextView.class);
        target.imgProcureOrderDetailsSurcharge = Utils.findRequiredViewAsType(source, R.id.img_procure_order_details_surcharge, "field 'imgProcureOrderDetailsSurcharge'", ImageView.class);
        target.layoutSurchargeTop = Utils.findRequiredViewAsType(source, R.id.layout_surcharge_top, "field 'layoutSurchargeTop'", LinearLayout.class);
        target.recyclerViewSurcharge = Utils.findRequiredViewAsType(source, R.id.recyclerView_surcharge, "field 'recyclerViewSurcharge'", RecyclerView.class);
        target.layoutSurchargeBottom = Utils.findRequiredViewAsType(source, R.id.layout_surcharge_bottom, "field 'layoutSurchargeBottom'", LinearLayout.class);
        // The cost-info section has no RecyclerView; instead it binds four total TextViews and a
        // separate layout wrapping the receivable total.
        target.imgCostInfoTopShow = Utils.findRequiredViewAsType(source, R.id.img_cost_info_top_show, "field 'imgCostInfoTopShow'", ImageView.class);
        target.layoutCostInfoTop = Utils.findRequiredViewAsType(source, R.id.layout_cost_info_top, "field 'layoutCostInfoTop'", LinearLayout.class);
        target.tvProcureOrderDetailsReceivableTotal = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_details_receivable_total, "field 'tvProcureOrderDetailsReceivableTotal'", TextView.class);
        target.tvProcureOrderDetailsCumulativeTotal = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_details_cumulative_total, "field 'tvProcureOrderDetailsCumulativeTotal'", TextView.class);
        target.tvProcureOrderDetailsPayTotal = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_details_pay_total, "field 'tvProcureOrderDetailsPayTotal'", TextView.class);
        target.tvProcureOrderDetailsUnPayTotal = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_details_unPay_total, "field 'tvProcureOrderDetailsUnPayTotal'", TextView.class);
        target.layoutProcureOrderDetailsReceivableTotal = Utils.findRequiredViewAsType(source, R.id.layout_procure_order_details_receivable_total, "field 'layoutProcureOrderDetailsReceivableTotal'", LinearLayout.class);
        target.imgOtherInfoTopShow = Utils.findRequiredViewAsType(source, R.id.img_other_info_top_show, "field 'imgOtherInfoTopShow'", ImageView.class);
        target.layoutOtherInfoTop = Utils.findRequiredViewAsType(source, R.id.layout_other_info_top, "field 'layoutOtherInfoTop'", LinearLayout.class);
        target.recyclerViewOtherInfo = Utils.findRequiredViewAsType(source, R.id.recyclerView_other_info, "field 'recyclerViewOtherInfo'", RecyclerView.class);
        target.layoutOtherInfoBottom = Utils.findRequiredViewAsType(source, R.id.layout_other_info_bottom, "field 'layoutOtherInfoBottom'", LinearLayout.class);
        // The field name againTxt does not follow its id txt_again, so search by the id when
        // tracing this view in the layout.
        target.againTxt = Utils.findRequiredViewAsType(source, R.id.txt_again, "field 'againTxt'", TextView.class);

        // The bottom function bar binds three action TextViews and the LinearLayout that holds
        // them; their ids use the sale_ prefix even on this procure screen.
        target.tvFunctionSaleUpdate = Utils.findRequiredViewAsType(source, R.id.tv_function_sale_update, "field 'tvFunctionSaleUpdate'", TextView.class);
        target.tvFunctionSaleExamine = Utils.findRequiredViewAsType(source, R.id.tv_function_sale_examine, "field 'tvFunctionSaleExamine'", TextView.class);
        target.tvFunctionSaleSettle = Utils.findRequiredViewAsType(source, R.id.tv_function_sale_settle, "field 'tvFunctionSaleSettle'", TextView.class);
        target.layoutBottomFunctionSale = Utils.findRequiredViewAsType(source, R.id.layout_bottom_function_sale, "field 'layoutBottomFunctionSale'", LinearLayout.class);
    }

    /**
     * A second call throws IllegalStateException, so callers must unbind exactly once, usually
     * when the activity is destroyed.
     */
    @Override
    public void unbind() {
        // Copies the field into a local so the activity can still be reached after this.target is
        // cleared below.
        OperateProcureAddOrderDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this first means a repeated call hits the null check above instead of nulling
        // the fields again.
        this.target = null;

        // Nulling each field drops the activity's references to the views; any activity code that
        // reads these fields after unbind sees null.
        target.titleBar = null;
        target.refreshLayout = null;
        target.imgProcureOrderDetailsState = null;
        target.tvProcureOrderDetailsState = null;
        target.tvProcureOrderDetailsAmount = null;
        target.itemTvOperateSupplierName = null;
        target.itemTvOperateSupplierPeople = null;
        target.itemTvOperateSupplierPhone = null;
        target.itemTvOperateSupplierNumber = null;
        target.layoutTitle = null;
        target.imgBasicInfoTopShow = null;
        target.layoutBasicInfoTop = null;
        target.recyclerViewBasicInfo = null;
        target.layoutBasicInfoBottom = null;
        target.tvProcureOrderDetailsProjectShow = null;
        target.imgProcureOrderDetailsProject = null;
        target.layoutProjectTop = null;
        target.recyclerViewProject = null;
        target.layoutProjectBottom = null;
        target.tvProcureOrderDetailsGoodsShow = null;
        target.imgProcureOrderDetailsGoods = null;
        target.layoutGoodsTop = null;
        target.recyclerViewGoods = null;
        target.layoutGoodsBottom = null;
        target.tvProcureOrderDetailsSurchargeShow = null;
        target.imgProcureOrderDetailsSurcharge = null;
        target.layoutSurchargeTop = null;
        target.recyclerViewSurcharge = null;
        target.layoutSurchargeBottom = null;
        target.imgCostInfoTopShow = null;
        target.layoutCostInfoTop = null;
        target.tvProcureOrderDetailsReceivableTotal = null;
        target.tvProcureOrderDetailsCumulativeTotal = null;
        target.tvProcureOrderDetailsPayTotal = null;
        target.tvProcureOrderDetailsUnPayTotal = null;
        target.layoutProcureOrderDetailsReceivableTotal = null;
        target.imgOtherInfoTopShow = null;
        target.layoutOtherInfoTop = null;
        target.recyclerViewOtherInfo = null;
        target.layoutOtherInfoBottom = null;
        target.againTxt = null;

        // The bottom-bar fields are cleared last, in the same order they were bound.
        target.tvFunctionSaleUpdate = null;
        target.tvFunctionSaleExamine = null;
        target.tvFunctionSaleSettle = null;
        target.layoutBottomFunctionSale = null;
    }
}
