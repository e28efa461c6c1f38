/*
 * Connects the operate home fragment's title bar, factory counters, status tabs, grid and alert
 * rows to views in its layout by id, and later releases them. The constructor resolves every view
 * up front, so a layout lacking any listed id fails at bind time rather than on first use. unbind
 * drops the fragment reference and nulls the same 26 fields.
 */
package com.evsavel.partshelper.fragments.operate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyGridView;

/**
 * target is non-null only between construction and unbind; a null target marks a binding already
 * released.
 */
public class OperateHomeFragment_ViewBinding implements Unbinder {
  private OperateHomeFragment target;

  /**
   * source is the root view searched; the fragment's fields are written directly, so they must
   * stay visible to this class and non-final.
   */
  public OperateHomeFragment_ViewBinding(OperateHomeFragment target, View source) {
    this.target = target;

    target.layoutLeftBack = Utils.findRequiredViewAsType(source, R.id.layout_left_back, "field 'layoutLeftBack'", LinearLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.imgShopName = Utils.findRequiredViewAsType(source, R.id.img_shop_name, "field 'imgShopName'", ImageView.class);
    target.layoutShopName = Utils.findRequiredViewAsType(source, R.id.layout_shop_name, "field 'layoutShopName'", LinearLayout.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    // Each factory count text and its enclosing layout are looked up separately, so the layout
    // must keep both ids for enter, in and out.
    target.tvEnterFactory = Utils.findRequiredViewAsType(source, R.id.tv_enterFactory, "field 'tvEnterFactory'", TextView.class);
    target.layoutEnterFactory = Utils.findRequiredViewAsType(source, R.id.layout_enterFactory, "field 'layoutEnterFactory'", LinearLayout.class);
    target.tvInFactory = Utils.findRequiredViewAsType(source, R.id.tv_inFactory, "field 'tvInFactory'", TextView.class);
    target.layoutInFactory = Utils.findRequiredViewAsType(source, R.id.layout_inFactory, "field 'layoutInFactory'", LinearLayout.class);
    target.tvOutFactory = Utils.findRequiredViewAsType(source, R.id.tv_outFactory, "field 'tvOutFactory'", TextView.class);
    target.layoutOutFactory = Utils.findRequiredViewAsType(source, R.id.layout_outFactory, "field 'layoutOutFactory'", LinearLayout.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
    // The four status containers come first and their tag texts follow in the same order: waiting,
    // in progress, finished, quality test.
    target.layoutWaitingConstruction = Utils.findRequiredViewAsType(source, R.id.layout_waitingConstruction, "field 'layoutWaitingConstruction'", LinearLayout.class);
    target.layoutInConstruction = Utils.findRequiredViewAsType(source, R.id.layout_inConstruction, "field 'layoutInConstruction'", LinearLayout.class);
    target.layoutFinish = Utils.findRequiredViewAsType(source, R.id.layout_finish, "field 'layoutFinish'", LinearLayout.class);
    target.layoutQualityTest = Utils.findRequiredViewAsType(source, R.id.layout_qualityTest, "field 'layoutQualityTest'", LinearLayout.class);
    target.tvTagWaitingConstruction = Utils.findRequiredViewAsType(source, R.id.tv_tag_waitingConstruction, "field 'tvTagWaitingConstruction'", TextView.class);
    target.tvTagInConstruction = Utils.findRequiredViewAsType(source, R.id.tv_tag_inConstruction, "field 'tvTagInConstruction'", TextView.class);
    target.tvTagFinish = Utils.findRequiredViewAsType(source, R.id.tv_tag_finish, "field 'tvTagFinish'", TextView.class);
    target.tvTagQualityTest = Utils.findRequiredViewAsType(source, R.id.tv_tag_qualityTest, "field 'tvTagQualityTest'", TextView.class);
    // The view under grid_view must be a MyGridView or subclass, or the type check fails.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", MyGridView.class);
    // Field names do not follow their ids here: constructLayout comes from layout_construct and
    // constactCountTxt from txt_constact_count, so trace these views by id.
    target.constructLayout = Utils.findRequiredViewAsType(source, R.id.layout_construct, "field 'constructLayout'", LinearLayout.class);
    target.constactCountTxt = Utils.findRequiredViewAsType(source, R.id.txt_constact_count, "field 'constactCountTxt'", TextView.class);
    target.warningLayout = Utils.findRequiredViewAsType(source, R.id.layout_warning, "field 'warningLayout'", LinearLayout.class);
    target.warningCountTxt = Utils.findRequiredViewAsType(source, R.id.txt_warning_count, "field 'warningCountTxt'", TextView.class);
    // layoutTitle is the only RelativeLayout bound; changing its tag in the layout breaks this
    // check.
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OperateHomeFragment target = this.target;
    // Calling unbind twice throws instead of silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor field for field; a field added there needs a matching line here so
    // the fragment keeps no destroyed view.
    target.layoutLeftBack = null;
    target.tvShopName = null;
    target.imgShopName = null;
    target.layoutShopName = null;
    target.layoutRight = null;
    target.tvEnterFactory = null;
    target.layoutEnterFactory = null;
    target.tvInFactory = null;
    target.layoutInFactory = null;
    target.tvOutFactory = null;
    target.layoutOutFactory = null;
    target.layoutTop = null;
    target.layoutWaitingConstruction = null;
    target.layoutInConstruction = null;
    target.layoutFinish = null;
    target.layoutQualityTest = null;
    target.tvTagWaitingConstruction = null;
    target.tvTagInConstruction = null;
    target.tvTagFinish = null;
    target.tvTagQualityTest = null;
    target.gridView = null;
    target.constructLayout = null;
    target.constactCountTxt = null;
    target.warningLayout = null;
    target.warningCountTxt = null;
    target.layoutTitle = null;
  }
}
