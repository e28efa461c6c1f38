/*
 * Looks up the five views of GoodsCarModelActivity's layout by id and assigns them to its
 * package-private fields. unbind nulls them again and throws if it is called a second time. No
 * listeners are attached, so the target is the only reference held.
 */
package com.evsavel.partshelper.qwj.ui.mall;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.work.widget.CustomExpandableListView;

public class GoodsCarModelActivity_ViewBinding implements Unbinder {
  private GoodsCarModelActivity target;

  public GoodsCarModelActivity_ViewBinding(GoodsCarModelActivity target) {
    // The window's decor view serves as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsCarModelActivity_ViewBinding(GoodsCarModelActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is of another type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.goodsTitleTxt = Utils.findRequiredViewAsType(source, R.id.txt_goods_title, "field 'goodsTitleTxt'", TextView.class);
    target.goodsCodeTxt = Utils.findRequiredViewAsType(source, R.id.txt_goods_code, "field 'goodsCodeTxt'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", CustomExpandableListView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GoodsCarModelActivity target = this.target;
    // The target is cleared first, so a repeated unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.goodsTitleTxt = null;
    target.goodsCodeTxt = null;
    target.list = null;
    target.emptyLayout = null;
  }
}
