/*
 * Binds the fourteen views of AkaroaMoreDataActivity by id into its fields, including two
 * LinearLayout containers, and clears every one of them on unbind.
 */
package com.evsavel.partshelper.activitys.akaroa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class AkaroaMoreDataActivity_ViewBinding implements Unbinder {
  private AkaroaMoreDataActivity target;

  @UiThread
  public AkaroaMoreDataActivity_ViewBinding(AkaroaMoreDataActivity target) {
    // With no root given, the search starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is absent from the root or the view has a different type. A
   * layout missing any of these ids therefore fails at binding instead of later, when onSuccess
   * writes to the view.
   */
  @UiThread
  public AkaroaMoreDataActivity_ViewBinding(AkaroaMoreDataActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    // Each field name here must match the activity's field exactly as spelled there, and each id
    // must match the layout's id as spelled there. Renaming one side means changing the layout,
    // the activity field and these lines together.
    target.tvProjcetName = Utils.findRequiredViewAsType(source, R.id.tv_projcet_name, "field 'tvProjcetName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvProjcetPrice = Utils.findRequiredViewAsType(source, R.id.tv_projcet_price, "field 'tvProjcetPrice'", TextView.class);
    target.tvProjcetCrateTime = Utils.findRequiredViewAsType(source, R.id.tv_projcet_crate_time, "field 'tvProjcetCrateTime'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.layoutAllDate = Utils.findRequiredViewAsType(source, R.id.layout_all_date, "field 'layoutAllDate'", LinearLayout.class);
    target.tvTodayPrice = Utils.findRequiredViewAsType(source, R.id.tv_today_price, "field 'tvTodayPrice'", TextView.class);
    target.tvAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_attention_num, "field 'tvAttentionNum'", TextView.class);
    target.tvSuccessOrder = Utils.findRequiredViewAsType(source, R.id.tv_success_order, "field 'tvSuccessOrder'", TextView.class);
    target.tvDefeatedOrder = Utils.findRequiredViewAsType(source, R.id.tv_defeated_order, "field 'tvDefeatedOrder'", TextView.class);
    target.layoutTodayDate = Utils.findRequiredViewAsType(source, R.id.layout_today_date, "field 'layoutTodayDate'", LinearLayout.class);
    target.imgState = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'imgState'", ImageView.class);
  }

  /**
   * unbind nulls every field the constructor set. Target is cleared first, so a second call throws
   * instead of running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    AkaroaMoreDataActivity target = this.target;
    // If target is already null the bindings were released earlier, and the exception reports that
    // instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imgHeader = null;
    target.tvProjcetName = null;
    target.tvPrice = null;
    target.tvProjcetPrice = null;
    target.tvProjcetCrateTime = null;
    target.tvTime = null;
    target.layoutAllDate = null;
    target.tvTodayPrice = null;
    target.tvAttentionNum = null;
    target.tvSuccessOrder = null;
    target.tvDefeatedOrder = null;
    target.layoutTodayDate = null;
    target.imgState = null;
  }
}
