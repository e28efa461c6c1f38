/*
 * Binds the order one-key warehouse screen's view fields to the views in its layout, and clears
 * them again on unbind. Either constructor stores the activity, looks up each view by resource id
 * under a root view and casts it to the field's type. unbind then drops the stored activity and
 * sets every bound field back to null. unbind may run only once per binding, because a second call
 * finds no stored activity and throws.
 */
package com.evsavel.partshelper.activitys.parts_mall.order;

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

public class PartsMallOrderOneKeyWarehouseActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is null once unbind has run, and that null is how
   * a repeated unbind is detected.
   */
  private PartsMallOrderOneKeyWarehouseActivity target;

  /**
   * Uses the activity window's decor view as the lookup root, so any view in the window's layout
   * can be found, then hands off to the two-argument constructor.
   */
  public PartsMallOrderOneKeyWarehouseActivity_ViewBinding(
      PartsMallOrderOneKeyWarehouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. If an id has no view under source, or the view is not of the
   * stated class, ButterKnife's helper throws, so construction fails instead of leaving a field
   * null. The quoted field name only appears in that error message.
   */
  public PartsMallOrderOneKeyWarehouseActivity_ViewBinding(
      PartsMallOrderOneKeyWarehouseActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvOperateSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_operate_supplier_name, "field 'tvOperateSupplierName'", TextView.class);
    target.tvOperateSupplierPeople = Utils.findRequiredViewAsType(source, R.id.tv_operate_supplier_people, "field 'tvOperateSupplierPeople'", TextView.class);
    target.tvOperateSupplierPhone = Utils.findRequiredViewAsType(source, R.id.tv_operate_supplier_phone, "field 'tvOperateSupplierPhone'", TextView.class);
    target.tvOperateSupplierNumber = Utils.findRequiredViewAsType(source, R.id.tv_operate_supplier_number, "field 'tvOperateSupplierNumber'", TextView.class);
    target.tvProcureOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_time, "field 'tvProcureOrderTime'", TextView.class);
    target.imgProcureOrderTime = Utils.findRequiredViewAsType(source, R.id.img_procure_order_time, "field 'imgProcureOrderTime'", ImageView.class);
    target.tvProcureOrderName = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_name, "field 'tvProcureOrderName'", TextView.class);
    target.imgProcureOrderName = Utils.findRequiredViewAsType(source, R.id.img_procure_order_name, "field 'imgProcureOrderName'", ImageView.class);
    target.tvProcureOrderShow = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_show, "field 'tvProcureOrderShow'", TextView.class);
    target.imgProcureOrderShow = Utils.findRequiredViewAsType(source, R.id.img_procure_order_show, "field 'imgProcureOrderShow'", ImageView.class);
    target.layoutProcureOrderShow = Utils.findRequiredViewAsType(source, R.id.layout_procure_order_show, "field 'layoutProcureOrderShow'", LinearLayout.class);
    target.etProcureOrderRemark = Utils.findRequiredViewAsType(source, R.id.et_procure_order_remark, "field 'etProcureOrderRemark'", EditText.class);
    target.etProcureOrderInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.et_procure_order_invoice_number, "field 'etProcureOrderInvoiceNumber'", EditText.class);
    target.etProcureOrderTaxRate = Utils.findRequiredViewAsType(source, R.id.et_procure_order_tax_rate, "field 'etProcureOrderTaxRate'", EditText.class);
    target.etProcureOrderFreight = Utils.findRequiredViewAsType(source, R.id.et_procure_order_freight, "field 'etProcureOrderFreight'", EditText.class);
    target.etProcureOrderLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.et_procure_order_logistics_company, "field 'etProcureOrderLogisticsCompany'", EditText.class);
    target.layoutProcureOrderMore = Utils.findRequiredViewAsType(source, R.id.layout_procure_order_more, "field 'layoutProcureOrderMore'", LinearLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    // viewBottomTop is looked up without a class, so it stays a plain View and no type check is
    // made.
    target.viewBottomTop = Utils.findRequiredView(source, R.id.view_bottom_top, "field 'viewBottomTop'");
    target.tvCountType = Utils.findRequiredViewAsType(source, R.id.tv_count_type, "field 'tvCountType'", TextView.class);
    target.tvCountAmount = Utils.findRequiredViewAsType(source, R.id.tv_count_amount, "field 'tvCountAmount'", TextView.class);
    target.imgCountImage = Utils.findRequiredViewAsType(source, R.id.img_count_image, "field 'imgCountImage'", ImageView.class);
    target.layoutCountLeft = Utils.findRequiredViewAsType(source, R.id.layout_count_left, "field 'layoutCountLeft'", LinearLayout.class);
    target.tvCountTotal = Utils.findRequiredViewAsType(source, R.id.tv_count_total, "field 'tvCountTotal'", TextView.class);
    target.tvCountSave = Utils.findRequiredViewAsType(source, R.id.tv_count_save, "field 'tvCountSave'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field. The nulling below still reaches
    // the activity, while the binding itself no longer holds it.
    PartsMallOrderOneKeyWarehouseActivity target = this.target;
    // After the first unbind the stored target is already null, so a second call stops here with
    // an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer refers to its views through these fields. Any
    // later use of one of them fails with a NullPointerException instead of touching a stale view.
    target.titleBar = null;
    target.tvOperateSupplierName = null;
    target.tvOperateSupplierPeople = null;
    target.tvOperateSupplierPhone = null;
    target.tvOperateSupplierNumber = null;
    target.tvProcureOrderTime = null;
    target.imgProcureOrderTime = null;
    target.tvProcureOrderName = null;
    target.imgProcureOrderName = null;
    target.tvProcureOrderShow = null;
    target.imgProcureOrderShow = null;
    target.layoutProcureOrderShow = null;
    target.etProcureOrderRemark = null;
    target.etProcureOrderInvoiceNumber = null;
    target.etProcureOrderTaxRate = null;
    target.etProcureOrderFreight = null;
    target.etProcureOrderLogisticsCompany = null;
    target.layoutProcureOrderMore = null;
    target.layoutContent = null;
    target.recyclerViewGoods = null;
    target.viewBottomTop = null;
    target.tvCountType = null;
    target.tvCountAmount = null;
    target.imgCountImage = null;
    target.layoutCountLeft = null;
    target.tvCountTotal = null;
    target.tvCountSave = null;
  }
}
