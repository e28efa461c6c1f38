/*
 * Binds the views of a MineFragment layout to its fields by resource id and releases them on
 * unbind. The constructor assigns every field from one root view. Most lookups also check the
 * view's class, and a missing id or a wrong class throws with the field named in the message.
 * Unbind can run once: it sets the stored fragment reference to null and then nulls every field
 * the constructor set, so the fragment must not touch these views afterwards.
 */
package com.evsavel.partshelper.fragments.parts_mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; set in the constructor and cleared by unbind, so its null state marks
     * a released binding.
     */
    private MineFragment target;

    /**
     * Source is the root view of the inflated layout; each id below must exist under it or
     * construction fails at that field.
     */
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        // The layout id and the field name differ here, so renaming either one means editing this
        // line, not just matching names.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
        target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
        target.tvMineShop = Utils.findRequiredViewAsType(source, R.id.tv_mine_shop, "field 'tvMineShop'", TextView.class);
        target.layoutMineTitle = Utils.findRequiredViewAsType(source, R.id.layout_mine_title, "field 'layoutMineTitle'", LinearLayout.class);
        // The found view is cast to TextView; the layout must declare a TextView or a subclass at
        // this id, whatever the field name suggests.
        target.imgPartsMallAll = Utils.findRequiredViewAsType(source, R.id.img_parts_mall_all, "field 'imgPartsMallAll'", TextView.class);
        target.recyclerViewMall = Utils.findRequiredViewAsType(source, R.id.recyclerView_Mall, "field 'recyclerViewMall'", RecyclerView.class);
        target.imgPartsMallSupplierAll = Utils.findRequiredViewAsType(source, R.id.img_parts_mall_supplier_all, "field 'imgPartsMallSupplierAll'", TextView.class);
        target.recyclerViewSupplier = Utils.findRequiredViewAsType(source, R.id.recyclerView_Supplier, "field 'recyclerViewSupplier'", RecyclerView.class);
        target.saleTxt = Utils.findRequiredViewAsType(source, R.id.txt_sale, "field 'saleTxt'", TextView.class);
        target.saleAllTxt = Utils.findRequiredViewAsType(source, R.id.txt_sale_all, "field 'saleAllTxt'", TextView.class);
        target.salesPromotionList = Utils.findRequiredViewAsType(source, R.id.list_sales_promotion, "field 'salesPromotionList'", RecyclerView.class);
        target.recyclerViewOther = Utils.findRequiredViewAsType(source, R.id.recyclerView_Other, "field 'recyclerViewOther'", RecyclerView.class);
        target.recyclerViewWarehouse = Utils.findRequiredViewAsType(source, R.id.recyclerView_warehouse, "field 'recyclerViewWarehouse'", RecyclerView.class);
        target.layoutSalesOrder = Utils.findRequiredViewAsType(source, R.id.layout_sales_order, "field 'layoutSalesOrder'", LinearLayout.class);
        target.tvSalesOrderUnOutWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_sales_order_unOutWarehouse, "field 'tvSalesOrderUnOutWarehouse'", TextView.class);
        // findRequiredView only checks that the id exists and returns it as a plain View without
        // any cast, so any kind of view in the layout is accepted for this field.
        target.viewSalesOrderUnOutWarehouse = Utils.findRequiredView(source, R.id.view_sales_order_unOutWarehouse, "field 'viewSalesOrderUnOutWarehouse'");
        target.layoutSalesOrderReturn = Utils.findRequiredViewAsType(source, R.id.layout_sales_order_return, "field 'layoutSalesOrderReturn'", LinearLayout.class);
        target.tvSalesOrderReturn = Utils.findRequiredViewAsType(source, R.id.tv_sales_order_return, "field 'tvSalesOrderReturn'", TextView.class);
        target.viewSalesOrderReturn = Utils.findRequiredView(source, R.id.view_sales_order_return, "field 'viewSalesOrderReturn'");
        target.layoutPurchase = Utils.findRequiredViewAsType(source, R.id.layout_purchase, "field 'layoutPurchase'", LinearLayout.class);
        target.tvPurchaseReturn = Utils.findRequiredViewAsType(source, R.id.tv_purchase_return, "field 'tvPurchaseReturn'", TextView.class);
        target.viewPurchaseReturn = Utils.findRequiredView(source, R.id.view_purchase_return, "field 'viewPurchaseReturn'");
        target.layoutPurchaseReturn = Utils.findRequiredViewAsType(source, R.id.layout_purchase_return, "field 'layoutPurchaseReturn'", LinearLayout.class);
        target.tvPurchaseReturnUnOutWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_purchase_return_unOutWarehouse, "field 'tvPurchaseReturnUnOutWarehouse'", TextView.class);
        target.viewPurchaseReturnUnOutWarehouse = Utils.findRequiredView(source, R.id.view_purchase_return_unOutWarehouse, "field 'viewPurchaseReturnUnOutWarehouse'");
        target.layoutWarehouse = Utils.findRequiredViewAsType(source, R.id.layout_warehouse, "field 'layoutWarehouse'", LinearLayout.class);
        // The message string names the field as written in the fragment, which is what a binding
        // failure reports, so it should follow any rename of the field.
        target.versionTxt = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'versionTxt'", TextView.class);
        target.layoutServiceShop = Utils.findRequiredViewAsType(source, R.id.layout_service_shop, "field 'layoutServiceShop'", LinearLayout.class);
        target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
        // Bound to the list_pay id as a RecyclerView; its adapter and layout manager are not set
        // here.
        target.payList = Utils.findRequiredViewAsType(source, R.id.list_pay, "field 'payList'", RecyclerView.class);
        target.checkLayout = Utils.findRequiredViewAsType(source, R.id.layout_check, "field 'checkLayout'", LinearLayout.class);
        target.moneyLayout = Utils.findRequiredViewAsType(source, R.id.layout_money, "field 'moneyLayout'", LinearLayout.class);
        target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
    }

    /**
     * A second call finds target already null and throws IllegalStateException; the local copy
     * lets the fields be cleared after the shared reference is gone.
     */
    @Override
    public void unbind() {
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field the constructor assigned is set back to null, in the same order; a field
        // bound above but left out here would keep its view alive.
        target.refreshLayout = null;
        target.imgLogo = null;
        target.tvMineName = null;
        target.tvMineShop = null;
        target.layoutMineTitle = null;
        target.imgPartsMallAll = null;
        target.recyclerViewMall = null;
        target.imgPartsMallSupplierAll = null;
        target.recyclerViewSupplier = null;
        target.saleTxt = null;
        target.saleAllTxt = null;
        target.salesPromotionList = null;
        target.recyclerViewOther = null;
        target.recyclerViewWarehouse = null;
        target.layoutSalesOrder = null;
        target.tvSalesOrderUnOutWarehouse = null;
        // The plain View fields from findRequiredView are cleared the same way as the cast ones.
        target.viewSalesOrderUnOutWarehouse = null;
        target.layoutSalesOrderReturn = null;
        target.tvSalesOrderReturn = null;
        target.viewSalesOrderReturn = null;
        target.layoutPurchase = null;
        target.tvPurchaseReturn = null;
        target.viewPurchaseReturn = null;
        target.layoutPurchaseReturn = null;
        target.tvPurchaseReturnUnOutWarehouse = null;
        target.viewPurchaseReturnUnOutWarehouse = null;
        target.layoutWarehouse = null;
        target.versionTxt = null;
        target.layoutServiceShop = null;
        target.tvLogout = null;
        target.payList = null;
        target.checkLayout = null;
        target.moneyLayout = null;
        target.moneyTxt = null;
    }
}
