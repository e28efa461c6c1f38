/*
 * Looks up the activity's title bar and list by id and assigns them to its fields. unbind nulls
 * both fields and throws if called a second time.
 */
package com.evsavel.partshelper.qwj.ui.marketing.experience;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class ExperienceChooseMusicActivity_ViewBinding implements Unbinder {
  private ExperienceChooseMusicActivity target;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole activity
   * layout.
   */
  public ExperienceChooseMusicActivity_ViewBinding(ExperienceChooseMusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExperienceChooseMusicActivity_ViewBinding(ExperienceChooseMusicActivity target,
      View source) {
    this.target = target;

    // The lookup fails when an id is missing or the view has another type, and the message names
    // the field.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExperienceChooseMusicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.list = null;
  }
}
