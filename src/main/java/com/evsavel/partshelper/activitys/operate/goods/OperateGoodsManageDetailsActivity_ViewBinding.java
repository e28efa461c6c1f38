/*
 * Connects the goods-details activity's fields to the views in its layout, and later detaches
 * them. The binding keeps the activity as its target. Creating it fills eleven view fields, each
 * looked up by resource ID and cast to the field's type. unbind() drops the target and nulls every
 * one of those fields, so it can run only once per binding.
 */
package com.evsavel.partshelper.activitys.operate.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class OperateGoodsManageDetailsActivity_ViewBinding implements Unbinder {
  private OperateGoodsManageDetailsActivity target;

  @UiThread
  public OperateGoodsManageDetailsActivity_ViewBinding(OperateGoodsManageDetailsActivity target) {
    // With no root view given, the window's decor view is searched, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateGoodsManageDetailsActivity_ViewBinding(OperateGoodsManageDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the ID is absent or the view has another type, and the field
    // name in the text is used in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.tvGoodsDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_name, "field 'tvGoodsDetailsName'", TextView.class);
    target.tvGoodsDetailsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_price, "field 'tvGoodsDetailsPrice'", TextView.class);
    target.tvGoodsDetailsPriceRemark = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_price_remark, "field 'tvGoodsDetailsPriceRemark'", TextView.class);
    target.tvGoodsDetailsStock = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_stock, "field 'tvGoodsDetailsStock'", TextView.class);
    target.tvGoodsDetailsCode = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_code, "field 'tvGoodsDetailsCode'", TextView.class);
    target.tvGoodsDetailsShare = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_share, "field 'tvGoodsDetailsShare'", TextView.class);
    target.tvGoodsDetailsBrand = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_brand, "field 'tvGoodsDetailsBrand'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The image grid is found under the plain ID list and bound as the custom MyGridView, not a
    // stock grid.
    target.imgList = Utils.findRequiredViewAsType(source, R.id.list, "field 'imgList'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateGoodsManageDetailsActivity target = this.target;
    // A second call finds the target already cleared and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity stop holding its views once the bindings are released.
    target.titleBar = null;
    target.refreshLayout = null;
    target.tvGoodsDetailsName = null;
    target.tvGoodsDetailsPrice = null;
    target.tvGoodsDetailsPriceRemark = null;
    target.tvGoodsDetailsStock = null;
    target.tvGoodsDetailsCode = null;
    target.tvGoodsDetailsShare = null;
    target.tvGoodsDetailsBrand = null;
    target.recyclerView = null;
    target.imgList = null;
  }
}
