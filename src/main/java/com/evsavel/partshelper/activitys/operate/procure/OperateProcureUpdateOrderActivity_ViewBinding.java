/*
 * Finds each widget of OperateProcureUpdateOrderActivity's screen by resource id, casts it to the
 * expected widget class and stores it in a field of that activity, so the activity can use its
 * views without calling findViewById itself. Construction does all lookups at once, and unbind
 * later sets the same fields back to null. The order of calls is fixed: build the binding after
 * the layout is inflated, use the fields, then call unbind at most once. Nothing else is shared
 * between the two phases except the stored target reference.
 */
package com.evsavel.partshelper.activitys.operate.procure;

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
 * Implements the ButterKnife Unbinder contract, so whoever holds this object can release every
 * bound view with a single unbind call.
 */
public class OperateProcureUpdateOrderActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity between construction and unbind; a null value marks the bindings as
     * already cleared, which unbind uses to reject a second call.
     */
    private OperateProcureUpdateOrderActivity target;

    /**
     * Convenience form that searches the activity's whole window, so the content layout must
     * already be set; otherwise the first required lookup finds nothing and throws.
     */
    public OperateProcureUpdateOrderActivity_ViewBinding(OperateProcureUpdateOrderActivity target) {
        // The decor view is the root of the window, so ids anywhere in the activity's layout, the
        // title bar included, can be reached from it.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source view is the root whose subtree is searched for every id; passing a narrower view
     * limits the lookups to that subtree.
     */
    public OperateProcureUpdateOrderActivity_ViewBinding(OperateProcureUpdateOrderActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, with the quoted field description
        // in the message, when the id is absent or the view is not of the requested class. A
        // layout change that drops or retypes any of these ids therefore fails here at bind time
        // rather than later.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.tvOperateSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_operate_supplier_name, "field 'tvOperateSupplierName'", TextView.class);
        target.tvOperateSupplierPeople = Utils.findRequiredViewAsType(source, R.id.tv_operate_supplier_people, "field 'tvOperateSupplierPeople'", TextView.class);
        target.tvOperateSupplierPhone = Utils.findRequiredViewAsType(source, R.id.tv_operate_supplier_phone, "field 'tvOperateSupplierPhone'", TextView.class);
        target.tvProcureOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_time, "field 'tvProcureOrderTime'", TextView.class);
        target.imgProcureOrderTime = Utils.findRequiredViewAsType(source, R.id.img_procure_order_time, "field 'imgProcureOrderTime'", ImageView.class);
        target.etProcureOrderNumber = Utils.findRequiredViewAsType(source, R.id.et_procure_order_number, "field 'etProcureOrderNumber'", EditText.class);
        target.tvProcureOrderName = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_name, "field 'tvProcureOrderName'", TextView.class);
        target.imgProcureOrderName = Utils.findRequiredViewAsType(source, R.id.img_procure_order_name, "field 'imgProcureOrderName'", ImageView.class);
        target.tvProcureOrderShow = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_show, "field 'tvProcureOrderShow'", TextView.class);
        target.imgProcureOrderShow = Utils.findRequiredViewAsType(source, R.id.img_procure_order_show, "field 'imgProcureOrderShow'", ImageView.class);
        target.layoutProcureOrderShow = Utils.findRequiredViewAsType(source, R.id.layout_procure_order_show, "field 'layoutProcureOrderShow'", LinearLayout.class);
        target.etProcureOrderRemark = Utils.findRequiredViewAsType(source, R.id.et_procure_order_remark, "field 'etProcureOrderRemark'", EditText.class);
        target.etProcureOrderInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.et_procure_order_invoice_number, "field 'etProcureOrderInvoiceNumber'", EditText.class);
        // The rateLayout field is bound to the id layout_rate, and rateTxt further down to
        // txt_rate, so field names and id names differ here; renaming either side needs this line
        // changed to match.
        target.rateLayout = Utils.findRequiredViewAsType(source, R.id.layout_rate, "field 'rateLayout'", LinearLayout.class);
        target.etProcureOrderTaxRate = Utils.findRequiredViewAsType(source, R.id.et_procure_order_tax_rate, "field 'etProcureOrderTaxRate'", EditText.class);
        target.etProcureOrderFreight = Utils.findRequiredViewAsType(source, R.id.et_procure_order_freight, "field 'etProcureOrderFreight'", EditText.class);
        target.etProcureOrderLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.et_procure_order_logistics_company, "field 'etProcureOrderLogisticsCompany'", EditText.class);
        target.layoutProcureOrderMore = Utils.findRequiredViewAsType(source, R.id.layout_procure_order_more, "field 'layoutProcureOrderMore'", LinearLayout.class);
        target.tvProcureOrderAddGoods = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_add_goods, "field 'tvProcureOrderAddGoods'", TextView.class);
        target.tvProcureOrderChooseGoods = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_choose_goods, "field 'tvProcureOrderChooseGoods'", TextView.class);
        target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);

        // Views of the bottom order bar are bound from the same source view, so they must also sit
        // in the inflated layout, not in a separately inflated view.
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
    public void unbind() {
        // Copies the field into a local so the fields can still be cleared after this.target has
        // been reset.
        OperateProcureUpdateOrderActivity target = this.target;
        // A second unbind call fails fast here rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first means this binding no longer keeps the activity reachable,
        // even if the binding object outlives it.
        this.target = null;

        // Each bound field is set back to null so the activity stops referencing its views after
        // unbind. Any code that touches these fields afterwards sees null and must check for it.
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
        target.tvProcureOrderAddGoods = null;
        target.tvProcureOrderChooseGoods = null;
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
