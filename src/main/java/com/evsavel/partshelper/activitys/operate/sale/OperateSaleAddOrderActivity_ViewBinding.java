/*
 * Looks up each view field of OperateSaleAddOrderActivity by its resource id and assigns it, then
 * sets all of those fields back to null when unbind is called. The short constructor searches
 * under the activity window's decor view, while the long one searches under any root view it is
 * given; both run the same lookups. Every lookup is required, so a missing id or a view of another
 * type stops binding with an exception whose message names the field. After unbind the activity's
 * view fields are null, so the activity must not use them after that point.
 */
package com.evsavel.partshelper.activitys.operate.sale;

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
 * Implements ButterKnife's Unbinder, so whoever creates this binding must keep it in order to call
 * unbind later.
 */
public class OperateSaleAddOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. Null afterwards marks the binding as cleared, and
   * that is what unbind checks to reject a second call.
   */
  private OperateSaleAddOrderActivity target;

  public OperateSaleAddOrderActivity_ViewBinding(OperateSaleAddOrderActivity target) {
    // getWindow().getDecorView() is the window's top-level view, so every id in the content layout
    // lies beneath it. The content view has to be set before this runs, or the required lookups
    // find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public OperateSaleAddOrderActivity_ViewBinding(OperateSaleAddOrderActivity target, View source) {
    // Stored first so that unbind can later reach the same activity whose fields are filled in
    // below.
    this.target = target;

    // Each call finds the view under source by id, casts it to the given class and throws if
    // either step fails. The quoted string is used only to name the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.imgCarDetailsLogo = Utils.findRequiredViewAsType(source, R.id.img_car_details_logo, "field 'imgCarDetailsLogo'", ImageView.class);
    target.tvSaleOrderName = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_name, "field 'tvSaleOrderName'", TextView.class);
    target.tvCarDetailsCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_details_carModel, "field 'tvCarDetailsCarModel'", TextView.class);
    target.tvRepairOrderHistoryConsume = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_history_consume, "field 'tvRepairOrderHistoryConsume'", TextView.class);
    target.tvSaleOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_phone, "field 'tvSaleOrderPhone'", TextView.class);
    target.tvSaleOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_number, "field 'tvSaleOrderNumber'", TextView.class);
    target.layoutSaleOrderCarInfo = Utils.findRequiredViewAsType(source, R.id.layout_sale_order_car_info, "field 'layoutSaleOrderCarInfo'", LinearLayout.class);
    target.wechat2Img = Utils.findRequiredViewAsType(source, R.id.img_wechat2, "field 'wechat2Img'", ImageView.class);
    target.wechatLayout = Utils.findRequiredViewAsType(source, R.id.layout_wechat, "field 'wechatLayout'", LinearLayout.class);
    target.wechatTxt = Utils.findRequiredViewAsType(source, R.id.txt_wechat, "field 'wechatTxt'", TextView.class);
    target.cardTxt = Utils.findRequiredViewAsType(source, R.id.txt_card, "field 'cardTxt'", TextView.class);
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
    target.desmoneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_desmoney, "field 'desmoneyTxt'", TextView.class);
    target.owemoneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_owemoney, "field 'owemoneyTxt'", TextView.class);
    target.tvSaleOrderReceiver = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_receiver, "field 'tvSaleOrderReceiver'", TextView.class);
    target.imgSaleOrderReceiver = Utils.findRequiredViewAsType(source, R.id.img_sale_order_receiver, "field 'imgSaleOrderReceiver'", ImageView.class);
    target.tvSaleOrderBusinessType = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_business_type, "field 'tvSaleOrderBusinessType'", TextView.class);
    target.imgSaleOrderBusinessType = Utils.findRequiredViewAsType(source, R.id.img_sale_order_business_type, "field 'imgSaleOrderBusinessType'", ImageView.class);
    target.shopWayTxt = Utils.findRequiredViewAsType(source, R.id.txt_shop_way, "field 'shopWayTxt'", TextView.class);
    target.shopWayImg = Utils.findRequiredViewAsType(source, R.id.img_shop_way, "field 'shopWayImg'", ImageView.class);
    // Found and cast as a TextView, so the view under this id may be a TextView or any subclass of
    // it, an EditText included.
    target.etRepairOrderAccountType = Utils.findRequiredViewAsType(source, R.id.et_repair_order_account_type, "field 'etRepairOrderAccountType'", TextView.class);
    target.etSaleOrderRemark = Utils.findRequiredViewAsType(source, R.id.et_sale_order_remark, "field 'etSaleOrderRemark'", EditText.class);
    target.layoutSaleOrderVip = Utils.findRequiredViewAsType(source, R.id.layout_sale_order_vip, "field 'layoutSaleOrderVip'", LinearLayout.class);
    target.saleOrderAddGoodsTxt = Utils.findRequiredViewAsType(source, R.id.txt_sale_order_add_goods, "field 'saleOrderAddGoodsTxt'", TextView.class);
    target.chooseGoodsTxt = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_choose_goods, "field 'chooseGoodsTxt'", TextView.class);
    target.tvSaleOrderGoodsBuilder = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_goods_builder, "field 'tvSaleOrderGoodsBuilder'", TextView.class);
    // The RecyclerView is only located here. Its layout manager and adapter are left to the
    // activity.
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderSymbol = Utils.findRequiredViewAsType(source, R.id.tv_order_symbol, "field 'tvOrderSymbol'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.imgOrderImage = Utils.findRequiredViewAsType(source, R.id.img_order_image, "field 'imgOrderImage'", ImageView.class);
    target.layoutOrderLeft = Utils.findRequiredViewAsType(source, R.id.layout_order_left, "field 'layoutOrderLeft'", LinearLayout.class);
    target.tvOrderSave = Utils.findRequiredViewAsType(source, R.id.tv_order_save, "field 'tvOrderSave'", TextView.class);
    target.layoutOrderRight = Utils.findRequiredViewAsType(source, R.id.layout_order_right, "field 'layoutOrderRight'", LinearLayout.class);
    target.layoutBottomOrder = Utils.findRequiredViewAsType(source, R.id.layout_bottom_order, "field 'layoutBottomOrder'", LinearLayout.class);
    target.scanGoodsLayout = Utils.findRequiredViewAsType(source, R.id.layout_scan_goods, "field 'scanGoodsLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OperateSaleAddOrderActivity target = this.target;
    // A second unbind on the same binding fails here instead of running the clearing steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared before the fields, so the binding object no longer holds the
    // activity even while the nulling below runs.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the views stop being reachable
    // through the activity. A field added to the constructor needs a matching line in this list.
    target.titleBar = null;
    target.imgCarDetailsLogo = null;
    target.tvSaleOrderName = null;
    target.tvCarDetailsCarModel = null;
    target.tvRepairOrderHistoryConsume = null;
    target.tvSaleOrderPhone = null;
    target.tvSaleOrderNumber = null;
    target.layoutSaleOrderCarInfo = null;
    target.wechat2Img = null;
    target.wechatLayout = null;
    target.wechatTxt = null;
    target.cardTxt = null;
    target.moneyTxt = null;
    target.desmoneyTxt = null;
    target.owemoneyTxt = null;
    target.tvSaleOrderReceiver = null;
    target.imgSaleOrderReceiver = null;
    target.tvSaleOrderBusinessType = null;
    target.imgSaleOrderBusinessType = null;
    target.shopWayTxt = null;
    target.shopWayImg = null;
    target.etRepairOrderAccountType = null;
    target.etSaleOrderRemark = null;
    target.layoutSaleOrderVip = null;
    target.saleOrderAddGoodsTxt = null;
    target.chooseGoodsTxt = null;
    target.tvSaleOrderGoodsBuilder = null;
    target.recyclerViewGoods = null;
    target.tvOrderType = null;
    target.tvOrderSymbol = null;
    target.tvOrderAmount = null;
    target.imgOrderImage = null;
    target.layoutOrderLeft = null;
    target.tvOrderSave = null;
    target.layoutOrderRight = null;
    target.layoutBottomOrder = null;
    target.scanGoodsLayout = null;
  }
}
