/*
 * Binds the views of the parts mall goods list screen to the activity's fields and clears them
 * again. The one-argument constructor searches the activity window's decor view. The two-argument
 * one accepts any root view. Both fill all nineteen fields in one pass. unbind nulls the same
 * fields and drops the stored activity, so a binding can be unbound only once; a second call
 * throws IllegalStateException.
 */
package com.evsavel.partshelper.activitys.parts_mall.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.utils.MyTextView;
import com.liaoinstan.springview.widget.SpringView;

public class PartsMallGoodsListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private PartsMallGoodsListActivity target;

  public PartsMallGoodsListActivity_ViewBinding(PartsMallGoodsListActivity target) {
    // The decor view is the search root, so the activity's content view must already be set when
    // this runs; otherwise the required lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  public PartsMallGoodsListActivity_ViewBinding(PartsMallGoodsListActivity target, View source) {
    // Stored first so unbind can reach the same activity later. Every lookup below is required: if
    // an id is absent under source, or the view is not of the given class, ButterKnife throws, and
    // the message names the field using the quoted description.
    this.target = target;

    target.layoutTitleBarBack = Utils.findRequiredViewAsType(source, R.id.layout_titleBar_back, "field 'layoutTitleBarBack'", LinearLayout.class);
    target.layoutTitleBarHome = Utils.findRequiredViewAsType(source, R.id.layout_titleBar_home, "field 'layoutTitleBarHome'", LinearLayout.class);
    // The cart count view is cast to the app's own MyTextView, so the layout element with this id
    // must be that class or a subclass of it.
    target.tvPartsMallCount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_count, "field 'tvPartsMallCount'", MyTextView.class);
    target.layoutPartsMallShoppingCart = Utils.findRequiredViewAsType(source, R.id.layout_parts_mall_shopping_cart, "field 'layoutPartsMallShoppingCart'", RelativeLayout.class);
    target.imgGoodsListLogo = Utils.findRequiredViewAsType(source, R.id.img_goods_list_logo, "field 'imgGoodsListLogo'", ImageView.class);
    target.tvGoodsListCarModel = Utils.findRequiredViewAsType(source, R.id.tv_goods_list_car_model, "field 'tvGoodsListCarModel'", TextView.class);
    target.tvGoodsListVin = Utils.findRequiredViewAsType(source, R.id.tv_goods_list_vin, "field 'tvGoodsListVin'", TextView.class);
    target.tvGoodsListCarModelDetails = Utils.findRequiredViewAsType(source, R.id.tv_goods_list_carModel_details, "field 'tvGoodsListCarModelDetails'", TextView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.cbGoodsQueryOnlyWarehouse = Utils.findRequiredViewAsType(source, R.id.cb_goods_query_only_warehouse, "field 'cbGoodsQueryOnlyWarehouse'", CheckBox.class);
    target.layoutGoodsQueryOnlyWarehouse = Utils.findRequiredViewAsType(source, R.id.layout_goods_query_only_warehouse, "field 'layoutGoodsQueryOnlyWarehouse'", LinearLayout.class);
    target.tvGoodsQueryType = Utils.findRequiredViewAsType(source, R.id.tv_goods_query_type, "field 'tvGoodsQueryType'", TextView.class);
    target.layoutGoodsQueryType = Utils.findRequiredViewAsType(source, R.id.layout_goods_query_type, "field 'layoutGoodsQueryType'", LinearLayout.class);
    target.tvGoodsQueryBrand = Utils.findRequiredViewAsType(source, R.id.tv_goods_query_brand, "field 'tvGoodsQueryBrand'", TextView.class);
    target.layoutGoodsQueryBrand = Utils.findRequiredViewAsType(source, R.id.layout_goods_query_brand, "field 'layoutGoodsQueryBrand'", LinearLayout.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.tvGoodsList4S = Utils.findRequiredViewAsType(source, R.id.tv_goods_list_4S, "field 'tvGoodsList4S'", TextView.class);
    // The field name and the id put their words in a different order; the binding goes by the R.id
    // reference, not by the field name.
    target.tenanceTxt = Utils.findRequiredViewAsType(source, R.id.txt_tenance, "field 'tenanceTxt'", TextView.class);
    target.cbGoodsQueryOnlyShop = Utils.findRequiredViewAsType(source, R.id.cb_goods_query_only_shop, "field 'cbGoodsQueryOnlyShop'", CheckBox.class);
  }

  @Override
  public void unbind() {
    PartsMallGoodsListActivity target = this.target;
    // Guards against a second unbind. The local copy keeps the activity reachable after
    // this.target is cleared and before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is nulled here, so a field added there needs a matching
    // line here. Any later access through these fields fails with a NullPointerException.
    target.layoutTitleBarBack = null;
    target.layoutTitleBarHome = null;
    target.tvPartsMallCount = null;
    target.layoutPartsMallShoppingCart = null;
    target.imgGoodsListLogo = null;
    target.tvGoodsListCarModel = null;
    target.tvGoodsListVin = null;
    target.tvGoodsListCarModelDetails = null;
    target.springView = null;
    target.cbGoodsQueryOnlyWarehouse = null;
    target.layoutGoodsQueryOnlyWarehouse = null;
    target.tvGoodsQueryType = null;
    target.layoutGoodsQueryType = null;
    target.tvGoodsQueryBrand = null;
    target.layoutGoodsQueryBrand = null;
    target.recyclerViewGoods = null;
    target.tvGoodsList4S = null;
    target.tenanceTxt = null;
    target.cbGoodsQueryOnlyShop = null;
  }
}
