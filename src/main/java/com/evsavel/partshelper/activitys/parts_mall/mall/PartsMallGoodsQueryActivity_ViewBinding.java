/*
 * Connects the goods query screen's views to fields of its activity: an EditText input, image and
 * check views, filter rows, a refreshable list, cart count and amount views, and others. Both
 * constructors end in the two-argument one, which resolves all twenty-seven views from a root view
 * in one pass. unbind later nulls those same fields. A binding supports only one unbind: the
 * second call finds the stored activity gone and throws IllegalStateException.
 */
package com.evsavel.partshelper.activitys.parts_mall.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.utils.MyTextView;
import com.evsavel.partshelper.views.CheckableLinearLayout;
import com.liaoinstan.springview.widget.SpringView;

public class PartsMallGoodsQueryActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is cleared by unbind, which uses its null state to refuse a
   * second unbind.
   */
  private PartsMallGoodsQueryActivity target;

  public PartsMallGoodsQueryActivity_ViewBinding(PartsMallGoodsQueryActivity target) {
    // Searches the window's decor view, so this must run after the activity has set its content
    // view, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PartsMallGoodsQueryActivity_ViewBinding(PartsMallGoodsQueryActivity target, View source) {
    // Kept so unbind can reach the activity. Each required lookup throws if the id is missing
    // under source or the view cannot be cast to the requested class; the quoted field description
    // appears in that error.
    this.target = target;

    target.layoutTitleBarBack = Utils.findRequiredViewAsType(source, R.id.layout_titleBar_back, "field 'layoutTitleBarBack'", LinearLayout.class);
    target.etPartsMallInput = Utils.findRequiredViewAsType(source, R.id.et_parts_mall_input, "field 'etPartsMallInput'", EditText.class);
    target.tvPartsMallCount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_count, "field 'tvPartsMallCount'", MyTextView.class);
    target.layoutPartsMallShoppingCart = Utils.findRequiredViewAsType(source, R.id.layout_parts_mall_shopping_cart, "field 'layoutPartsMallShoppingCart'", RelativeLayout.class);
    target.scanImg = Utils.findRequiredViewAsType(source, R.id.img_scan, "field 'scanImg'", ImageView.class);
    // Despite its tv prefix, this field is cast to CheckBox, so the layout element with this id
    // must be a CheckBox or a subclass.
    target.tvGoodsQueryOnlyWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_goods_query_only_warehouse, "field 'tvGoodsQueryOnlyWarehouse'", CheckBox.class);
    target.tvGoodsQuerySort = Utils.findRequiredViewAsType(source, R.id.tv_goods_query_sort, "field 'tvGoodsQuerySort'", TextView.class);
    target.layoutGoodsQuerySort = Utils.findRequiredViewAsType(source, R.id.layout_goods_query_sort, "field 'layoutGoodsQuerySort'", LinearLayout.class);
    target.tvGoodsQueryBrand = Utils.findRequiredViewAsType(source, R.id.tv_goods_query_brand, "field 'tvGoodsQueryBrand'", TextView.class);
    target.layoutGoodsQueryBrand = Utils.findRequiredViewAsType(source, R.id.layout_goods_query_brand, "field 'layoutGoodsQueryBrand'", LinearLayout.class);
    target.tvGoodsQueryType = Utils.findRequiredViewAsType(source, R.id.tv_goods_query_type, "field 'tvGoodsQueryType'", TextView.class);
    target.layoutGoodsQueryType = Utils.findRequiredViewAsType(source, R.id.layout_goods_query_type, "field 'layoutGoodsQueryType'", LinearLayout.class);
    target.tvGoodsQueryMore = Utils.findRequiredViewAsType(source, R.id.tv_goods_query_more, "field 'tvGoodsQueryMore'", TextView.class);
    target.layoutGoodsQueryMore = Utils.findRequiredViewAsType(source, R.id.layout_goods_query_more, "field 'layoutGoodsQueryMore'", LinearLayout.class);
    target.tvGoodsQueryCarModel = Utils.findRequiredViewAsType(source, R.id.tv_goods_query_car_model, "field 'tvGoodsQueryCarModel'", TextView.class);
    target.layoutGoodsQueryCarModel = Utils.findRequiredViewAsType(source, R.id.layout_goods_query_car_model, "field 'layoutGoodsQueryCarModel'", LinearLayout.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The id here drops the query part that the field name has. Ids in this block do not always
    // mirror field names, so match them by the R.id reference when editing the layout.
    target.tvGoodsQueryCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsQueryCount'", MyTextView.class);
    target.layoutGoodsQueryShoppingCart = Utils.findRequiredViewAsType(source, R.id.layout_goods_shopping_cart, "field 'layoutGoodsQueryShoppingCart'", RelativeLayout.class);
    target.tvGodsQueryAmount = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount, "field 'tvGodsQueryAmount'", TextView.class);
    target.tvGodsQueryBuy = Utils.findRequiredViewAsType(source, R.id.tv_goods_buy, "field 'tvGodsQueryBuy'", TextView.class);
    target.layoutScrollTop = Utils.findRequiredViewAsType(source, R.id.layout_scroll_top, "field 'layoutScrollTop'", LinearLayout.class);
    target.cbGoodsQueryOnlyShop = Utils.findRequiredViewAsType(source, R.id.cb_goods_query_only_shop, "field 'cbGoodsQueryOnlyShop'", CheckBox.class);
    // These last three fields take snake_case names that match their ids. The final one is cast to
    // the app's CheckableLinearLayout, so the layout must use that class for the cast to succeed.
    target.tv_goods_query_shop_count = Utils.findRequiredViewAsType(source, R.id.tv_goods_query_shop_count, "field 'tv_goods_query_shop_count'", TextView.class);
    target.img_goods_query_shop_count = Utils.findRequiredViewAsType(source, R.id.img_goods_query_shop_count, "field 'img_goods_query_shop_count'", ImageView.class);
    target.layout_goods_query_shop_count = Utils.findRequiredViewAsType(source, R.id.layout_goods_query_shop_count, "field 'layout_goods_query_shop_count'", CheckableLinearLayout.class);
  }

  @Override
  public void unbind() {
    PartsMallGoodsQueryActivity target = this.target;
    // A second call lands here because the first call already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling follows the same order as binding. Every field bound in the constructor has a line
    // here, and a newly bound field needs one too.
    target.layoutTitleBarBack = null;
    target.etPartsMallInput = null;
    target.tvPartsMallCount = null;
    target.layoutPartsMallShoppingCart = null;
    target.scanImg = null;
    target.tvGoodsQueryOnlyWarehouse = null;
    target.tvGoodsQuerySort = null;
    target.layoutGoodsQuerySort = null;
    target.tvGoodsQueryBrand = null;
    target.layoutGoodsQueryBrand = null;
    target.tvGoodsQueryType = null;
    target.layoutGoodsQueryType = null;
    target.tvGoodsQueryMore = null;
    target.layoutGoodsQueryMore = null;
    target.tvGoodsQueryCarModel = null;
    target.layoutGoodsQueryCarModel = null;
    target.springView = null;
    target.recyclerView = null;
    target.tvGoodsQueryCount = null;
    target.layoutGoodsQueryShoppingCart = null;
    target.tvGodsQueryAmount = null;
    target.tvGodsQueryBuy = null;
    target.layoutScrollTop = null;
    target.cbGoodsQueryOnlyShop = null;
    target.tv_goods_query_shop_count = null;
    target.img_goods_query_shop_count = null;
    target.layout_goods_query_shop_count = null;
  }
}
