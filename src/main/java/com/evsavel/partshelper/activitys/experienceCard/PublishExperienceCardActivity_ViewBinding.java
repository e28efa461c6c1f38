/*
 * Binds the publish-preview screen's title bar, card price, total price and item count labels,
 * item list and publish button from a root view into the activity's fields, and sets them back to
 * null in unbind. The one-argument constructor takes the activity window's decor view as root. A
 * second unbind throws, because target is cleared first.
 */
package com.evsavel.partshelper.activitys.experienceCard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class PublishExperienceCardActivity_ViewBinding implements Unbinder {
  private PublishExperienceCardActivity target;

  public PublishExperienceCardActivity_ViewBinding(PublishExperienceCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishExperienceCardActivity_ViewBinding(PublishExperienceCardActivity target,
      View source) {
    this.target = target;

    // Each lookup is required; an id absent from the root's tree, or bound to another view class,
    // stops binding with an exception naming the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvCardPrice = Utils.findRequiredViewAsType(source, R.id.tv_card_price, "field 'tvCardPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvItemNum = Utils.findRequiredViewAsType(source, R.id.tv_item_num, "field 'tvItemNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishExperienceCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvCardPrice = null;
    target.tvTotalPrice = null;
    target.tvItemNum = null;
    target.recyclerView = null;
    target.tvPublish = null;
  }
}
