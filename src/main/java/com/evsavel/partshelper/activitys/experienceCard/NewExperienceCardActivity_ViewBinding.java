/*
 * Looks up the new-experience-card screen's six views by resource id inside a root view and stores
 * them in the activity's package-visible fields, then sets those fields back to null in unbind.
 * The one-argument constructor uses the activity window's decor view as the root, so the content
 * view must already be set when it runs.
 */
package com.evsavel.partshelper.activitys.experienceCard;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class NewExperienceCardActivity_ViewBinding implements Unbinder {
  private NewExperienceCardActivity target;

  public NewExperienceCardActivity_ViewBinding(NewExperienceCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewExperienceCardActivity_ViewBinding(NewExperienceCardActivity target, View source) {
    this.target = target;

    // Every lookup is required: an id missing from the root's view tree, or a view of another
    // class, stops binding with an exception whose message names the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.etExperienceName = Utils.findRequiredViewAsType(source, R.id.et_experience_name, "field 'etExperienceName'", EditText.class);
    target.tvChoseProject = Utils.findRequiredViewAsType(source, R.id.tv_chose_project, "field 'tvChoseProject'", TextView.class);
    target.layoutChoseProject = Utils.findRequiredViewAsType(source, R.id.layout_chose_project, "field 'layoutChoseProject'", LinearLayout.class);
    target.etExperiencePrice = Utils.findRequiredViewAsType(source, R.id.et_experience_price, "field 'etExperiencePrice'", EditText.class);
    target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'tvPreview'", TextView.class);
  }

  @Override
  public void unbind() {
    NewExperienceCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any second unbind hits the null check above and
    // throws instead of running again.
    this.target = null;

    target.titleBar = null;
    target.etExperienceName = null;
    target.tvChoseProject = null;
    target.layoutChoseProject = null;
    target.etExperiencePrice = null;
    target.tvPreview = null;
  }
}
