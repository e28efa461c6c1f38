/*
 * Looks up the four views of ExpandRewardActivity by id under a root view, stores them in the
 * activity's fields, and clears them on unbind. Each lookup uses Butter Knife's required-view
 * check, so a missing id or a view of another type throws at bind time rather than later.
 */
package com.evsavel.partshelper.activitys.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class ExpandRewardActivity_ViewBinding implements Unbinder {
  private ExpandRewardActivity target;

  public ExpandRewardActivity_ViewBinding(ExpandRewardActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ExpandRewardActivity_ViewBinding(ExpandRewardActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.imgExpandRewardJoin = Utils.findRequiredViewAsType(source, R.id.img_expand_reward_join, "field 'imgExpandRewardJoin'", ImageView.class);
    target.imgExpandRewardLog = Utils.findRequiredViewAsType(source, R.id.img_expand_reward_log, "field 'imgExpandRewardLog'", ImageView.class);
    target.layoutImgExpandRewardLog = Utils.findRequiredViewAsType(source, R.id.layout_img_expand_reward_log, "field 'layoutImgExpandRewardLog'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExpandRewardActivity target = this.target;
    // A second unbind throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imgExpandRewardJoin = null;
    target.imgExpandRewardLog = null;
    target.layoutImgExpandRewardLog = null;
  }
}
