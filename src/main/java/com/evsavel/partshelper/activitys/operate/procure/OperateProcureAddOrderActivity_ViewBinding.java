/*
 * Connects thirty-two view fields of OperateProcureAddOrderActivity to views found by id under a
 * root view, and unbind sets every one back to null. Each field needs a matching id in the layout,
 * since a missing id or a wrong view class throws during binding. Unbind clears the stored
 * activity first, so a second call throws instead of running again. Adding a view takes one line
 * in the constructor and one in unbind.
 */
package com.evsavel.partshelper.activitys.operate.procure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class OperateProcureAddOrderActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private OperateProcureAddOrderActivity target;


    @UiThread
    public OperateProcureAddOrderActivity_ViewBinding(OperateProcureAddOrderActivity target) {

        // Searching from the decor view means any view in the window with a given id can match,
        // not only those in the content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OperateProcureAddOrderActivity_ViewBinding(OperateProcureAddOrderActivity target, View source) {

        // Stored before any lookup so unbind can later reach the same activity.
        this.target = target;

        // Each lookup passes a description naming the field; it appears in the exception message
        // when the view is missing or has another class.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        // Supplier name, people and phone are three plain TextViews.
        target.tvOperateSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_operate_supplier_name, "field 'tvOperateSupplierName'", TextView.class);
        target.tvOperateSupplierPeople = Utils.findRequiredViewAsType(source, R.id.tv_operate_supplier_people, "field 'tvOperateSupplierPeople'", TextView.class);
        target.tvOperateSupplierPhone = Utils.findRequiredViewAsType(source, R.id.tv_operate_supplier_phone, "field 'tvOperateSupplierPhone'", TextView.class);
        // The order time and name rows each pair a TextView with a separately bound ImageView.
        target.tvProcureOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_time, "field 'tvProcureOrderTime'", TextView.class);
        target.imgProcureOrderTime = Utils.findRequiredViewAsType(source, R.id.img_procure_order_time, "field 'imgProcureOrderTime'", ImageView.class);
        // Order number, and below it remark, invoice number, tax rate, freight and logistics
        // company, are EditTexts whose text the activity can read.
        target.etProcureOrderNumber = Utils.findRequiredViewAsType(source, R.id.et_procure_order_number, "field 'etProcureOrderNumber'", EditText.class);
        target.tvProcureOrderName = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_name, "field 'tvProcureOrderName'", TextView.class);
        target.imgProcureOrderName = Utils.findRequiredViewAsType(source, R.id.img_procure_order_name, "field 'imgProcureOrderName'", ImageView.class);
        target.tvProcureOrderShow = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_show, "field 'tvProcureOrderShow'", TextView.class);
        target.imgProcureOrderShow = Utils.findRequiredViewAsType(source, R.id.img_procure_order_show, "field 'imgProcureOrderShow'", ImageView.class);
        // layoutProcureOrderShow, rateLayout and layoutProcureOrderMore bind whole LinearLayout
        // containers rather than single values.
        target.layoutProcureOrderShow = Utils.findRequiredViewAsType(source, R.id.layout_procure_order_show, "field 'layoutProcureOrderShow'", LinearLayout.class);
        target.etProcureOrderRemark = Utils.findRequiredViewAsType(source, R.id.et_procure_order_remark, "field 'etProcureOrderRemark'", EditText.class);
        target.etProcureOrderInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.et_procure_order_invoice_number, "field 'etProcureOrderInvoiceNumber'", EditText.class);
        // Here the field name does not match the id spelling: rateLayout comes from layout_rate.
        // The same holds for scanGoodsTxt (txt_scan_goods) and rateTxt (txt_rate), so search by
        // the id when tracing a view.
        target.rateLayout = Utils.findRequiredViewAsType(source, R.id.layout_rate, "field 'rateLayout'", LinearLayout.class);
        target.etProcureOrderTaxRate = Utils.findRequiredViewAsType(source, R.id.et_procure_order_tax_rate, "field 'etProcureOrderTaxRate'", EditText.class);
        target.etProcureOrderFreight = Utils.findRequiredViewAsType(source, R.id.et_procure_order_freight, "field 'etProcureOrderFreight'", EditText.class);
        target.etProcureOrderLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.et_procure_order_logistics_company, "field 'etProcureOrderLogisticsCompany'", EditText.class);
        target.layoutProcureOrderMore = Utils.findRequiredViewAsType(source, R.id.layout_procure_order_more, "field 'layoutProcureOrderMore'", LinearLayout.class);
        target.tvProcureOrderChooseGoods = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_choose_goods, "field 'tvProcureOrderChooseGoods'", TextView.class);
        target.tvProcureOrderAddGoods = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_add_goods, "field 'tvProcureOrderAddGoods'", TextView.class);
        // Only the goods RecyclerView itself is found; the binding sets no adapter or layout
        // manager.
        target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
        // The bottom bar's type, symbol, amount, image, left and right containers, save text and
        // the enclosing layoutBottomOrder are each bound as a separate field.
        target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
        target.tvOrderSymbol = Utils.findRequiredViewAsType(source, R.id.tv_order_symbol, "field 'tvOrderSymbol'", TextView.class);
        target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
        target.imgOrderImage = Utils.findRequiredViewAsType(source, R.id.img_order_image, "field 'imgOrderImage'", ImageView.class);
        target.layoutOrderLeft = Utils.findRequiredViewAsType(source, R.id.layout_order_left, "field 'layoutOrderLeft'", LinearLayout.class);
        target.tvOrderSave = Utils.findRequiredViewAsType(source, R.id.tv_order_save, "field 'tvOrderSave'", TextView.class);
        target.layoutOrderRight = Utils.findRequiredViewAsType(source, R.id.layout_order_right, "field 'layoutOrderRight'", LinearLayout.class);
        target.layoutBottomOrder = Utils.findRequiredViewAsType(source, R.id.layout_bottom_order, "field 'layoutBottomOrder'", LinearLayout.class);
        target.scanGoodsTxt = Utils.findRequiredViewAsType(source, R.id.txt_scan_goods, "field 'scanGoodsTxt'", TextView.class);
        target.rateTxt = Utils.findRequiredViewAsType(source, R.id.txt_rate, "field 'rateTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        // Copied to a local so the field can be cleared before the views are released.
        OperateProcureAddOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Same order as the constructor; a field added there without a line here keeps its view
        // referenced after unbind.
        target.titleBar = null;
        target.tvOperateSupplierName = null;
        target.tvOperateSupplierPeople = null;
        target.tvOperateSupplierPhone = null;
        target.tvProcureOrderTime = null;
        target.imgProcureOrderTime = null;
        target.etProcureOrderNumber = null;
        target.tvProcureOrderName = null;
        target.imgProcureOrderName = null;
        target.tvProcureOrderShow = null;
        target.imgProcureOrderShow = null;
        target.layoutProcureOrderShow = null;
        target.etProcureOrderRemark = null;
        target.etProcureOrderInvoiceNumber = null;
        target.rateLayout = null;
        target.etProcureOrderTaxRate = null;
        target.etProcureOrderFreight = null;
        target.etProcureOrderLogisticsCompany = null;
        target.layoutProcureOrderMore = null;
        target.tvProcureOrderChooseGoods = null;
        target.tvProcureOrderAddGoods = null;
        target.recyclerViewGoods = null;
        target.tvOrderType = null;
        target.tvOrderSymbol = null;
        target.tvOrderAmount = null;
        target.imgOrderImage = null;
        target.layoutOrderLeft = null;
        target.tvOrderSave = null;
        target.layoutOrderRight = null;
        target.layoutBottomOrder = null;
        target.scanGoodsTxt = null;
        target.rateTxt = null;
    }
}
