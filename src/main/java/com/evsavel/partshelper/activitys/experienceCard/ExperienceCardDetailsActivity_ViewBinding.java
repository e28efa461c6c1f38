/*
 * Connects the detail screen's annotated view fields to the views in a layout, and later
 * disconnects them. One constructor uses the activity window's decor view as the source, the other
 * takes any view, and both fill every bound field in one pass. unbind clears the same fields and
 * may run only once per binding.
 */
package com.evsavel.partshelper.activitys.experienceCard;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class ExperienceCardDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private ExperienceCardDetailsActivity target;

  @UiThread
  public ExperienceCardDetailsActivity_ViewBinding(ExperienceCardDetailsActivity target) {
    // Searches the whole window, so the activity's setContentView must already have run or the
    // lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExperienceCardDetailsActivity_ViewBinding(ExperienceCardDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the field's type; in Butter
    // Knife a missing view makes findRequiredViewAsType throw IllegalStateException, and the
    // quoted field description is what that message names. The lines are independent of each
    // other, so their order does not matter.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.tvCardUnderway = Utils.findRequiredViewAsType(source, R.id.tv_card_underway, "field 'tvCardUnderway'", TextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvCardPrice = Utils.findRequiredViewAsType(source, R.id.tv_card_price, "field 'tvCardPrice'", TextView.class);
    target.tvItemTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_total_price, "field 'tvItemTotalPrice'", TextView.class);
    target.layoutUnderwayCard = Utils.findRequiredViewAsType(source, R.id.layout_underway_card, "field 'layoutUnderwayCard'", LinearLayout.class);
    target.tvTodayPrice = Utils.findRequiredViewAsType(source, R.id.tv_today_price, "field 'tvTodayPrice'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvTodayNewCustom = Utils.findRequiredViewAsType(source, R.id.tv_today_new_custom, "field 'tvTodayNewCustom'", TextView.class);
    target.tvTodayOldCustom = Utils.findRequiredViewAsType(source, R.id.tv_today_old_custom, "field 'tvTodayOldCustom'", TextView.class);
    target.tvTodayVisitNum = Utils.findRequiredViewAsType(source, R.id.tv_today_visit_num, "field 'tvTodayVisitNum'", TextView.class);
    target.tvTodayCloseRate = Utils.findRequiredViewAsType(source, R.id.tv_today_close_rate, "field 'tvTodayCloseRate'", TextView.class);
    target.layoutTodayDate = Utils.findRequiredViewAsType(source, R.id.layout_today_date, "field 'layoutTodayDate'", LinearLayout.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.tvAllOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_all_order_num, "field 'tvAllOrderNum'", TextView.class);
    target.tvAllNewCustom = Utils.findRequiredViewAsType(source, R.id.tv_all_new_custom, "field 'tvAllNewCustom'", TextView.class);
    target.tvAllOldCustom = Utils.findRequiredViewAsType(source, R.id.tv_all_old_custom, "field 'tvAllOldCustom'", TextView.class);
    target.tvAllVisitNum = Utils.findRequiredViewAsType(source, R.id.tv_all_visit_num, "field 'tvAllVisitNum'", TextView.class);
    target.tvAllCloseRate = Utils.findRequiredViewAsType(source, R.id.tv_all_close_rate, "field 'tvAllCloseRate'", TextView.class);
    target.layoutAllDate = Utils.findRequiredViewAsType(source, R.id.layout_all_date, "field 'layoutAllDate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExperienceCardDetailsActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means the binding itself no longer refers to the activity.
    this.target = null;

    // Nulling the fields releases the views from the activity; code that runs afterwards, such as
    // a late network callback, sees null and must check for it, as the refresh handling in the
    // activity does.
    target.titleBar = null;
    target.refreshLayout = null;
    target.tvCardUnderway = null;
    target.tvCardName = null;
    target.tvCardPrice = null;
    target.tvItemTotalPrice = null;
    target.layoutUnderwayCard = null;
    target.tvTodayPrice = null;
    target.tvOrderNum = null;
    target.tvTodayNewCustom = null;
    target.tvTodayOldCustom = null;
    target.tvTodayVisitNum = null;
    target.tvTodayCloseRate = null;
    target.layoutTodayDate = null;
    target.tvAllPrice = null;
    target.tvAllOrderNum = null;
    target.tvAllNewCustom = null;
    target.tvAllOldCustom = null;
    target.tvAllVisitNum = null;
    target.tvAllCloseRate = null;
    target.layoutAllDate = null;
  }
}
