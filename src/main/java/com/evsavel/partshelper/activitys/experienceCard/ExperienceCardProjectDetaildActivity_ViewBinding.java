/*
 * Connects the activity's @BindView fields to views in the Butter Knife way. The constructor looks
 * up each field's id in the source view, which is the window's decor view by default, and assigns
 * the result. findRequiredViewAsType throws if a view is missing or has another type. unbind nulls
 * every bound field and forgets the target, so a second call fails.
 */
package com.evsavel.partshelper.activitys.experienceCard;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class ExperienceCardProjectDetaildActivity_ViewBinding implements Unbinder {
  private ExperienceCardProjectDetaildActivity target;

  @UiThread
  public ExperienceCardProjectDetaildActivity_ViewBinding(
      ExperienceCardProjectDetaildActivity target) {
    // Without an explicit source, views are searched from the top of the window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExperienceCardProjectDetaildActivity_ViewBinding(
      ExperienceCardProjectDetaildActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvCardPrice = Utils.findRequiredViewAsType(source, R.id.tv_card_price, "field 'tvCardPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvItemNum = Utils.findRequiredViewAsType(source, R.id.tv_item_num, "field 'tvItemNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExperienceCardProjectDetaildActivity target = this.target;
    // A null target marks an earlier unbind; this second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so the binder no longer holds the activity.
    this.target = null;

    target.titleBar = null;
    target.tvCardPrice = null;
    target.tvTotalPrice = null;
    target.tvItemNum = null;
    target.recyclerView = null;
  }
}
