/*
 * Connects thirty-six view fields of PartsMallGoodsDetailsActivity to views in its layout and
 * releases them again. All binding happens in the constructor, so the fields are usable as soon as
 * the binding exists, and unbind reverses it by nulling the same fields. Besides plain text, image
 * and layout views, the bound types include a SpringView refresh layout, a Banner, MyTextView
 * counters and a RecyclerView.
 */
package com.evsavel.partshelper.activitys.parts_mall.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.utils.MyTextView;
import com.liaoinstan.springview.widget.SpringView;
import com.youth.banner.Banner;

public class PartsMallGoodsDetailsActivity_ViewBinding implements Unbinder {
  private PartsMallGoodsDetailsActivity target;

  @UiThread
  public PartsMallGoodsDetailsActivity_ViewBinding(PartsMallGoodsDetailsActivity target) {
    // Uses the activity's decor view as the search root, so ids are resolved across the whole
    // window rather than one subtree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartsMallGoodsDetailsActivity_ViewBinding(PartsMallGoodsDetailsActivity target,
      View source) {
    this.target = target;

    // Every lookup is required and typed: findRequiredViewAsType throws, naming the quoted field,
    // if the id is absent from source or the view is not of the given class, so the layout must
    // contain all thirty-six ids.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.tvTitleGoods = Utils.findRequiredViewAsType(source, R.id.tv_title_goods, "field 'tvTitleGoods'", TextView.class);
    target.layoutTitleBarBack = Utils.findRequiredViewAsType(source, R.id.layout_titleBar_back, "field 'layoutTitleBarBack'", LinearLayout.class);
    target.layoutPartsMallMain = Utils.findRequiredViewAsType(source, R.id.layout_parts_mall_main, "field 'layoutPartsMallMain'", RelativeLayout.class);
    // The two count badges, this one and tvPartsMallCount below, are bound as MyTextView, so their
    // views in the layout must be of that class rather than a plain TextView.
    target.tvPartsMallInfoCount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_info_count, "field 'tvPartsMallInfoCount'", MyTextView.class);
    target.layoutPartsMallInfo = Utils.findRequiredViewAsType(source, R.id.layout_parts_mall_info, "field 'layoutPartsMallInfo'", RelativeLayout.class);
    target.layoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_titleBar, "field 'layoutTitleBar'", RelativeLayout.class);
    // The banner is bound as the Banner type from com.youth.banner and the refresh layout above as
    // SpringView, so both casts need those exact library classes in the layout.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvGoodsDetailsBrandGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_brand_goods, "field 'tvGoodsDetailsBrandGoods'", TextView.class);
    target.tvGoodsDetailsModelCode = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_model_code, "field 'tvGoodsDetailsModelCode'", TextView.class);
    target.tvGoodsDetailsRetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_retail_price, "field 'tvGoodsDetailsRetailPrice'", TextView.class);
    target.tvGoodsDetailsUnit = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_unit, "field 'tvGoodsDetailsUnit'", TextView.class);
    // These field names don't mirror their ids: plusImg maps to img_plus, lineTxt to txt_line,
    // plusTxt to txt_plus and carmodelLayout to layout_carmodel.
    target.plusImg = Utils.findRequiredViewAsType(source, R.id.img_plus, "field 'plusImg'", ImageView.class);
    target.lineTxt = Utils.findRequiredViewAsType(source, R.id.txt_line, "field 'lineTxt'", TextView.class);
    target.plusTxt = Utils.findRequiredViewAsType(source, R.id.txt_plus, "field 'plusTxt'", TextView.class);
    target.carmodelLayout = Utils.findRequiredViewAsType(source, R.id.layout_carmodel, "field 'carmodelLayout'", LinearLayout.class);
    // goodsQueryDetailsLayout is bound to the id item_layout_goods_query_details_bottom, and the
    // three goodsQuery text fields at the end also use item_-prefixed ids; they are still
    // required, so the layout shown on this screen must contain them.
    target.goodsQueryDetailsLayout = Utils.findRequiredViewAsType(source, R.id.item_layout_goods_query_details_bottom, "field 'goodsQueryDetailsLayout'", LinearLayout.class);
    target.tvGoodsDetailsReplace = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_replace, "field 'tvGoodsDetailsReplace'", TextView.class);
    target.tvGoodsDetailsReplaceCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_replace_count, "field 'tvGoodsDetailsReplaceCount'", TextView.class);
    target.tvGoodsDetailsSpecification = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_specification, "field 'tvGoodsDetailsSpecification'", TextView.class);
    target.tvGoodsDetailsOE = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_OE, "field 'tvGoodsDetailsOE'", TextView.class);
    target.tvGoodsDetailsOrigin = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_origin, "field 'tvGoodsDetailsOrigin'", TextView.class);
    target.tvGoodsDetailsMinNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_minNumber, "field 'tvGoodsDetailsMinNumber'", TextView.class);
    target.tvGoodsDetailsHighQuality = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_high_quality, "field 'tvGoodsDetailsHighQuality'", TextView.class);
    target.tvGoodsDetails4sShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_4sShop_price, "field 'tvGoodsDetails4sShopPrice'", TextView.class);
    target.tvGoodsDetailsUseCarModel = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_use_carModel, "field 'tvGoodsDetailsUseCarModel'", TextView.class);
    // The specification list is the only RecyclerView bound here, and this binding sets neither
    // its adapter nor its layout manager.
    target.recyclerViewSpecification = Utils.findRequiredViewAsType(source, R.id.recyclerView_specification, "field 'recyclerViewSpecification'", RecyclerView.class);
    target.layoutPartsMallShoppingCart = Utils.findRequiredViewAsType(source, R.id.layout_parts_mall_shopping_cart, "field 'layoutPartsMallShoppingCart'", RelativeLayout.class);
    target.tvPartsMallCount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_count, "field 'tvPartsMallCount'", MyTextView.class);
    target.layoutGoodsDetailsShoppingCart = Utils.findRequiredViewAsType(source, R.id.layout_goods_details_shopping_cart, "field 'layoutGoodsDetailsShoppingCart'", LinearLayout.class);
    target.tvGoodsDetailsShoppingCartAdd = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_shopping_cart_add, "field 'tvGoodsDetailsShoppingCartAdd'", TextView.class);
    target.tvGoodsDetailsOrder = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_order, "field 'tvGoodsDetailsOrder'", TextView.class);
    target.layoutGoodsDetailsSpecification = Utils.findRequiredViewAsType(source, R.id.layout_goods_details_specification, "field 'layoutGoodsDetailsSpecification'", LinearLayout.class);
    target.goodsQueryStockTxt = Utils.findRequiredViewAsType(source, R.id.item_tv_goods_query_stock, "field 'goodsQueryStockTxt'", TextView.class);
    target.goodsQueryRetailMallTxt = Utils.findRequiredViewAsType(source, R.id.item_tv_goods_query_retail_mall, "field 'goodsQueryRetailMallTxt'", TextView.class);
    target.goodsQueryAllTxt = Utils.findRequiredViewAsType(source, R.id.item_tv_goods_query_all, "field 'goodsQueryAllTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets the field be cleared first while the local is still used to
    // null the views.
    PartsMallGoodsDetailsActivity target = this.target;
    // Calling unbind twice throws IllegalStateException, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the thirty-six fields set in the constructor, in the same order, dropping the
    // activity's references to its views.
    target.refreshLayout = null;
    target.tvTitleGoods = null;
    target.layoutTitleBarBack = null;
    target.layoutPartsMallMain = null;
    target.tvPartsMallInfoCount = null;
    target.layoutPartsMallInfo = null;
    target.layoutTitleBar = null;
    target.banner = null;
    target.tvGoodsDetailsBrandGoods = null;
    target.tvGoodsDetailsModelCode = null;
    target.tvGoodsDetailsRetailPrice = null;
    target.tvGoodsDetailsUnit = null;
    target.plusImg = null;
    target.lineTxt = null;
    target.plusTxt = null;
    target.carmodelLayout = null;
    target.goodsQueryDetailsLayout = null;
    target.tvGoodsDetailsReplace = null;
    target.tvGoodsDetailsReplaceCount = null;
    target.tvGoodsDetailsSpecification = null;
    target.tvGoodsDetailsOE = null;
    target.tvGoodsDetailsOrigin = null;
    target.tvGoodsDetailsMinNumber = null;
    target.tvGoodsDetailsHighQuality = null;
    target.tvGoodsDetails4sShopPrice = null;
    target.tvGoodsDetailsUseCarModel = null;
    target.recyclerViewSpecification = null;
    target.layoutPartsMallShoppingCart = null;
    target.tvPartsMallCount = null;
    target.layoutGoodsDetailsShoppingCart = null;
    target.tvGoodsDetailsShoppingCartAdd = null;
    target.tvGoodsDetailsOrder = null;
    target.layoutGoodsDetailsSpecification = null;
    target.goodsQueryStockTxt = null;
    target.goodsQueryRetailMallTxt = null;
    target.goodsQueryAllTxt = null;
  }
}
