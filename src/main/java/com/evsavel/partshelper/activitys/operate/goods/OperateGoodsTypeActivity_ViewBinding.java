/*
 * Connects the category-picker activity's fields to the views in its layout, and later detaches
 * them. Construction fills seven fields by resource ID, and unbind() clears the target and nulls
 * the same seven fields.
 */
package com.evsavel.partshelper.activitys.operate.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class OperateGoodsTypeActivity_ViewBinding implements Unbinder {
  private OperateGoodsTypeActivity target;

  @UiThread
  public OperateGoodsTypeActivity_ViewBinding(OperateGoodsTypeActivity target) {
    // The decor view is used as the search root, so setContentView must already have run on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateGoodsTypeActivity_ViewBinding(OperateGoodsTypeActivity target, View source) {
    this.target = target;

    // If a view is missing or has another type, the lookup fails right away, and the quoted field
    // name appears in the error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'closeImg'", ImageView.class);
    // The search results list and the left and right category lists are all bound as plain
    // RecyclerView.
    target.searchList = Utils.findRequiredViewAsType(source, R.id.list_search, "field 'searchList'", RecyclerView.class);
    target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerViewLeft, "field 'recyclerViewLeft'", RecyclerView.class);
    target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recyclerViewRight, "field 'recyclerViewRight'", RecyclerView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'titleTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateGoodsTypeActivity target = this.target;
    // A cleared target means unbind already ran, so a repeat call throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these references lets the activity stop holding its views once the bindings are
    // released.
    target.titleBar = null;
    target.inputEdt = null;
    target.closeImg = null;
    target.searchList = null;
    target.recyclerViewLeft = null;
    target.recyclerViewRight = null;
    target.titleTxt = null;
  }
}
