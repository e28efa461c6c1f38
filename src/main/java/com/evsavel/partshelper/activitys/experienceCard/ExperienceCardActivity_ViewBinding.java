/*
 * Binds ExperienceCardActivity's eight view fields to their layout views by id and sets them back
 * to null on unbind. The title bar is a MyTitleBar, and the others are standard widgets or a
 * SpringView. Binding must happen before the activity uses the fields, and unbind can succeed only
 * once.
 */
package com.evsavel.partshelper.activitys.experienceCard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class ExperienceCardActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set by the constructor and cleared by unbind, which uses its null value to
   * detect a repeated call.
   */
  private ExperienceCardActivity target;

  @UiThread
  public ExperienceCardActivity_ViewBinding(ExperienceCardActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExperienceCardActivity_ViewBinding(ExperienceCardActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // type. The quoted field name appears in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvExperienceName = Utils.findRequiredViewAsType(source, R.id.tv_experience_name, "field 'tvExperienceName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_price, "field 'tvItemPrice'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvAddExperienceCard = Utils.findRequiredViewAsType(source, R.id.tv_add_experience_card, "field 'tvAddExperienceCard'", TextView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
    target.layoutUnderway = Utils.findRequiredViewAsType(source, R.id.layout_underway, "field 'layoutUnderway'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperienceCardActivity target = this.target;
    // Clearing target before the fields makes a second unbind call fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, any activity callback that still runs must null-check the
    // views it touches, as the history callbacks do for mSpringView.
    target.titleBar = null;
    target.tvExperienceName = null;
    target.tvPrice = null;
    target.tvItemPrice = null;
    target.recyclerView = null;
    target.tvAddExperienceCard = null;
    target.mSpringView = null;
    target.layoutUnderway = null;
  }
}
