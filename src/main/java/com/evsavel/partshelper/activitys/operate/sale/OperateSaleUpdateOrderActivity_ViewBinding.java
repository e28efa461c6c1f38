/*
 * Connects the views of a sale order editing layout to fields of OperateSaleUpdateOrderActivity
 * and later disconnects them. One constructor looks up each layout id inside a root view, checks
 * its type and stores it in the matching activity field. The other constructor supplies the
 * window's decor view as that root. unbind drops the stored target and sets the same fields back
 * to null. The two lists must stay paired, and the object supports binding once and unbinding
 * once, because a second unbind throws.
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
 * Implements Unbinder so the activity can release all of its bound views through a single unbind
 * call.
 */
public class OperateSaleUpdateOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private OperateSaleUpdateOrderActivity target;

  /**
   * Searches from the decor view of the activity's window, so the content view must already be set
   * when this runs; otherwise the required lookups find nothing and throw.
   */
  public OperateSaleUpdateOrderActivity_ViewBinding(OperateSaleUpdateOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches source for the id and casts the view to the given class.
   * Utils.findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
   * is missing or the view has another type, so a layout that drops one of these ids fails here,
   * not later.
   */
  public OperateSaleUpdateOrderActivity_ViewBinding(OperateSaleUpdateOrderActivity target,
      View source) {
    this.target = target;

    // Lookups run in this order and stop at the first failure. The fields before it are set and
    // the ones after it stay as they were.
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
    // Bound as a TextView although the id starts with et; the layout element only needs to be a
    // TextView or a subclass such as EditText for the cast to pass.
    target.etRepairOrderAccountType = Utils.findRequiredViewAsType(source, R.id.et_repair_order_account_type, "field 'etRepairOrderAccountType'", TextView.class);
    target.etSaleOrderRemark = Utils.findRequiredViewAsType(source, R.id.et_sale_order_remark, "field 'etSaleOrderRemark'", EditText.class);
    target.layoutSaleOrderVip = Utils.findRequiredViewAsType(source, R.id.layout_sale_order_vip, "field 'layoutSaleOrderVip'", LinearLayout.class);
    target.saleOrderAddGoodsTxt = Utils.findRequiredViewAsType(source, R.id.txt_sale_order_add_goods, "field 'saleOrderAddGoodsTxt'", TextView.class);
    // Field names and ids do not always match: chooseGoodsTxt reads tv_repair_order_choose_goods.
    // When changing the layout, search by id rather than by field name.
    target.chooseGoodsTxt = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_choose_goods, "field 'chooseGoodsTxt'", TextView.class);
    target.tvSaleOrderGoodsBuilder = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_goods_builder, "field 'tvSaleOrderGoodsBuilder'", TextView.class);
    // The goods RecyclerView is only located here; nothing in this class attaches an adapter or
    // layout manager to it.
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
    // Copies target to a local before clearing the field, so the nulling below still has an object
    // to work on.
    OperateSaleUpdateOrderActivity target = this.target;
    // After the first unbind the field is null, so a second call ends here with an exception
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fields the constructor filled so the activity stops referencing its views;
    // the views themselves are not changed.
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
