/*
 * Attaches the views of AkaroaPreviewActivity's layout to its fields and detaches them again. The
 * one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches any given root. unbind clears the fields and the stored target, and can succeed only
 * once per instance.
 */
package com.evsavel.partshelper.activitys.akaroa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.youth.banner.Banner;

public class AkaroaPreviewActivity_ViewBinding implements Unbinder {
  private AkaroaPreviewActivity target;

  @UiThread
  public AkaroaPreviewActivity_ViewBinding(AkaroaPreviewActivity target) {
    // The decor view is the root of the whole window, so every id placed by setContentView can be
    // found from it; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AkaroaPreviewActivity_ViewBinding(AkaroaPreviewActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or the view has
    // another type, so a layout missing any of these ten views fails at bind time rather than
    // later.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvProjectOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_project_original_price, "field 'tvProjectOriginalPrice'", TextView.class);
    target.tvProjectDescribe = Utils.findRequiredViewAsType(source, R.id.tv_project_describe, "field 'tvProjectDescribe'", TextView.class);
    target.tvApplicableModels = Utils.findRequiredViewAsType(source, R.id.tv_applicableModels, "field 'tvApplicableModels'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    target.tvAkaroaNum = Utils.findRequiredViewAsType(source, R.id.tv_akaroa_num, "field 'tvAkaroaNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AkaroaPreviewActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.titleBar = null;
    target.banner = null;
    target.tvProjectName = null;
    target.tvPrice = null;
    target.tvProjectOriginalPrice = null;
    target.tvProjectDescribe = null;
    target.tvApplicableModels = null;
    target.tvServiceTime = null;
    target.tvPublish = null;
    target.tvAkaroaNum = null;
  }
}
