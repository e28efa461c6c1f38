/*
 * Connects OperateAddGoodsActivity's form widgets to its view fields through ButterKnife's
 * Unbinder contract, and later disconnects them. The constructor searches one root view for each
 * resource id, casts the widget to the requested class and writes it into the activity's
 * package-visible field. unbind() nulls the same set of fields and drops the activity reference,
 * and it refuses to run twice. Both halves list the same fields in the same order, so a widget
 * added to or removed from the form needs an edit in each.
 */
package com.evsavel.partshelper.activitys.operate.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyTitleBar;

public class OperateAddGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled and cleared; non-null from construction until the first unbind(), after
   * which its null value blocks any later unbind().
   */
  private OperateAddGoodsActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * runs or the first required lookup throws.
   */
  public OperateAddGoodsActivity_ViewBinding(OperateAddGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
   * absent under source or the view is not of the requested class. Lookups run top to bottom, so a
   * failure leaves earlier fields assigned and later ones untouched.
   */
  public OperateAddGoodsActivity_ViewBinding(OperateAddGoodsActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvAddGoodsCloudName = Utils.findRequiredViewAsType(source, R.id.tv_add_goods_cloud_name, "field 'tvAddGoodsCloudName'", TextView.class);
    target.tvAddGoodsCloudCode = Utils.findRequiredViewAsType(source, R.id.tv_add_goods_cloud_code, "field 'tvAddGoodsCloudCode'", TextView.class);
    // Looked up as TextView although the field is named as an edit box, so any TextView subclass
    // under this id passes; the same holds for etAddGoodsBrand and etAddGoodsSupplier below.
    target.addGoodsErpIdEdt = Utils.findRequiredViewAsType(source, R.id.edt_add_goods_erpid, "field 'addGoodsErpIdEdt'", TextView.class);
    target.etAddGoodsName = Utils.findRequiredViewAsType(source, R.id.et_add_goods_name, "field 'etAddGoodsName'", EditText.class);
    target.etAddGoodsCode = Utils.findRequiredViewAsType(source, R.id.et_add_goods_code, "field 'etAddGoodsCode'", EditText.class);
    // The three CheckBoxes bound here (share, sales price, purchase price) are only located; their
    // checked state and listeners are handled outside this class.
    target.cbAddGoodsShare = Utils.findRequiredViewAsType(source, R.id.cb_add_goods_share, "field 'cbAddGoodsShare'", CheckBox.class);
    target.tvAddGoodsUnit = Utils.findRequiredViewAsType(source, R.id.tv_add_goods_unit, "field 'tvAddGoodsUnit'", TextView.class);
    target.tvAddGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_add_goods_type, "field 'tvAddGoodsType'", TextView.class);
    target.tvAddGoodsBusinessType = Utils.findRequiredViewAsType(source, R.id.tv_add_goods_business_type, "field 'tvAddGoodsBusinessType'", TextView.class);
    target.tvAddGoodsShiftShow = Utils.findRequiredViewAsType(source, R.id.tv_add_goods_shift_show, "field 'tvAddGoodsShiftShow'", TextView.class);
    target.imgAddGoodsShiftShow = Utils.findRequiredViewAsType(source, R.id.img_add_goods_shift_show, "field 'imgAddGoodsShiftShow'", ImageView.class);
    target.layoutAddGoodsShiftShow = Utils.findRequiredViewAsType(source, R.id.layout_add_goods_shift_show, "field 'layoutAddGoodsShiftShow'", LinearLayout.class);
    target.etAddGoodsBrand = Utils.findRequiredViewAsType(source, R.id.et_add_goods_brand, "field 'etAddGoodsBrand'", TextView.class);
    target.etAddGoodsSpecification = Utils.findRequiredViewAsType(source, R.id.et_add_goods_Specification, "field 'etAddGoodsSpecification'", EditText.class);
    target.etAddGoodsFactoryCode = Utils.findRequiredViewAsType(source, R.id.et_add_goods_factoryCode, "field 'etAddGoodsFactoryCode'", EditText.class);
    target.etAddGoodsBarCode = Utils.findRequiredViewAsType(source, R.id.et_add_goods_barCode, "field 'etAddGoodsBarCode'", EditText.class);
    target.etAddGoodsOE = Utils.findRequiredViewAsType(source, R.id.et_add_goods_OE, "field 'etAddGoodsOE'", EditText.class);
    target.etAddGoodsPlace = Utils.findRequiredViewAsType(source, R.id.et_add_goods_place, "field 'etAddGoodsPlace'", EditText.class);
    target.layoutAddGoodsShow = Utils.findRequiredViewAsType(source, R.id.layout_add_goods_show, "field 'layoutAddGoodsShow'", LinearLayout.class);
    target.etAddGoodsStartStock = Utils.findRequiredViewAsType(source, R.id.et_add_goods_start_stock, "field 'etAddGoodsStartStock'", EditText.class);
    target.etAddGoodsCost = Utils.findRequiredViewAsType(source, R.id.et_add_goods_cost, "field 'etAddGoodsCost'", EditText.class);
    // The tax-rate and sales-rate fields follow the layout ids et_tax_rate and et_sales_rate; a
    // renamed id must be changed on these lines.
    target.taxRateEdt = Utils.findRequiredViewAsType(source, R.id.et_tax_rate, "field 'taxRateEdt'", EditText.class);
    target.tvAddGoodsWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_add_goods_warehouse, "field 'tvAddGoodsWarehouse'", TextView.class);
    target.etAddGoodsSalesPrice = Utils.findRequiredViewAsType(source, R.id.et_add_goods_salesPrice, "field 'etAddGoodsSalesPrice'", EditText.class);
    target.cbAddGoodsSalesPrice = Utils.findRequiredViewAsType(source, R.id.cb_add_goods_salesPrice, "field 'cbAddGoodsSalesPrice'", CheckBox.class);
    target.etAddGoodsPurchasePrice = Utils.findRequiredViewAsType(source, R.id.et_add_goods_purchasePrice, "field 'etAddGoodsPurchasePrice'", EditText.class);
    target.cbAddGoodsPurchasePrice = Utils.findRequiredViewAsType(source, R.id.cb_add_goods_purchasePrice, "field 'cbAddGoodsPurchasePrice'", CheckBox.class);
    target.salesRateEdt = Utils.findRequiredViewAsType(source, R.id.et_sales_rate, "field 'salesRateEdt'", EditText.class);
    target.etAddGoodsLocation = Utils.findRequiredViewAsType(source, R.id.et_add_goods_location, "field 'etAddGoodsLocation'", EditText.class);
    target.etAddGoodsSupplier = Utils.findRequiredViewAsType(source, R.id.et_add_goods_supplier, "field 'etAddGoodsSupplier'", TextView.class);
    // The two spare buttons are bound one by one and this binding holds no RadioGroup for them.
    target.rbAddGoodsSpareYes = Utils.findRequiredViewAsType(source, R.id.rb_add_goods_spare_yes, "field 'rbAddGoodsSpareYes'", RadioButton.class);
    target.rbAddGoodsSpareNo = Utils.findRequiredViewAsType(source, R.id.rb_add_goods_spare_no, "field 'rbAddGoodsSpareNo'", RadioButton.class);
    target.etAddGoodsLower = Utils.findRequiredViewAsType(source, R.id.et_add_goods_lower, "field 'etAddGoodsLower'", EditText.class);
    target.etAddGoodsUpper = Utils.findRequiredViewAsType(source, R.id.et_add_goods_upper, "field 'etAddGoodsUpper'", EditText.class);
    target.etAddGoodsCarNumber = Utils.findRequiredViewAsType(source, R.id.et_add_goods_carNumber, "field 'etAddGoodsCarNumber'", EditText.class);
    target.etAddGoodsCarType = Utils.findRequiredViewAsType(source, R.id.et_add_goods_carType, "field 'etAddGoodsCarType'", EditText.class);
    target.etAddGoodsRemark = Utils.findRequiredViewAsType(source, R.id.et_add_goods_remark, "field 'etAddGoodsRemark'", EditText.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    // The field name repeats the id's spelling, tv_aad_goods_ok; the string here has to match the
    // layout exactly or the lookup throws.
    target.tvAadGoodsOk = Utils.findRequiredViewAsType(source, R.id.tv_aad_goods_ok, "field 'tvAadGoodsOk'", TextView.class);
    target.tvAddGoodsPriceMethod = Utils.findRequiredViewAsType(source, R.id.tv_add_goods_price_method, "field 'tvAddGoodsPriceMethod'", TextView.class);
    target.tvAddGoodsPriceStandard = Utils.findRequiredViewAsType(source, R.id.tv_add_goods_price_standard, "field 'tvAddGoodsPriceStandard'", TextView.class);
    target.layoutAddGoodsPriceStandard = Utils.findRequiredViewAsType(source, R.id.layout_add_goods_price_standard, "field 'layoutAddGoodsPriceStandard'", LinearLayout.class);
    // Only the RecyclerView itself is located here; nothing about its adapter or layout manager is
    // set by this binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
    // The field name does not follow the id: imgList is read from R.id.list and cast to
    // MyGridView, so a widget of another class under that id throws.
    target.imgList = Utils.findRequiredViewAsType(source, R.id.list, "field 'imgList'", MyGridView.class);
  }

  @Override
  public void unbind() {
    OperateAddGoodsActivity target = this.target;
    // The first unbind() nulls target, so a second call stops here with IllegalStateException
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is set back to null, so activity code that touches these widgets
    // after unbind() gets null and must not run.
    target.titleBar = null;
    target.tvAddGoodsCloudName = null;
    target.tvAddGoodsCloudCode = null;
    target.addGoodsErpIdEdt = null;
    target.etAddGoodsName = null;
    target.etAddGoodsCode = null;
    target.cbAddGoodsShare = null;
    target.tvAddGoodsUnit = null;
    target.tvAddGoodsType = null;
    target.tvAddGoodsBusinessType = null;
    target.tvAddGoodsShiftShow = null;
    target.imgAddGoodsShiftShow = null;
    target.layoutAddGoodsShiftShow = null;
    target.etAddGoodsBrand = null;
    target.etAddGoodsSpecification = null;
    target.etAddGoodsFactoryCode = null;
    target.etAddGoodsBarCode = null;
    target.etAddGoodsOE = null;
    target.etAddGoodsPlace = null;
    target.layoutAddGoodsShow = null;
    target.etAddGoodsStartStock = null;
    target.etAddGoodsCost = null;
    target.taxRateEdt = null;
    target.tvAddGoodsWarehouse = null;
    target.etAddGoodsSalesPrice = null;
    target.cbAddGoodsSalesPrice = null;
    target.etAddGoodsPurchasePrice = null;
    target.cbAddGoodsPurchasePrice = null;
    target.salesRateEdt = null;
    target.etAddGoodsLocation = null;
    target.etAddGoodsSupplier = null;
    target.rbAddGoodsSpareYes = null;
    target.rbAddGoodsSpareNo = null;
    target.etAddGoodsLower = null;
    target.etAddGoodsUpper = null;
    target.etAddGoodsCarNumber = null;
    target.etAddGoodsCarType = null;
    target.etAddGoodsRemark = null;
    target.layoutBottom = null;
    target.tvAadGoodsOk = null;
    target.tvAddGoodsPriceMethod = null;
    target.tvAddGoodsPriceStandard = null;
    target.layoutAddGoodsPriceStandard = null;
    target.recyclerView = null;
    target.layoutTop = null;
    target.imgList = null;
  }
}
