/*
 * Connects karoaPublishSuccessActivity's title bar and three share buttons to their layout views,
 * searching the decor view when given only the activity. Each lookup throws if the id is absent or
 * the view has another type. unbind nulls the four fields and clears target, so a second call
 * throws IllegalStateException.
 */
package com.evsavel.partshelper.activitys.akaroa;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class karoaPublishSuccessActivity_ViewBinding implements Unbinder {
  private karoaPublishSuccessActivity target;

  public karoaPublishSuccessActivity_ViewBinding(karoaPublishSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public karoaPublishSuccessActivity_ViewBinding(karoaPublishSuccessActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvShareFriends = Utils.findRequiredViewAsType(source, R.id.tv_share_friends, "field 'tvShareFriends'", TextView.class);
    target.tvShareMoments = Utils.findRequiredViewAsType(source, R.id.tv_share_moments, "field 'tvShareMoments'", TextView.class);
    target.tvGeneratePoster = Utils.findRequiredViewAsType(source, R.id.tv_generate_poster, "field 'tvGeneratePoster'", TextView.class);
  }

  @Override
  public void unbind() {
    karoaPublishSuccessActivity target = this.target;
    // A cleared target means unbind has already run for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvShareFriends = null;
    target.tvShareMoments = null;
    target.tvGeneratePoster = null;
  }
}
