/*
 * Connects SettingAkaroaActivity's ten view fields to the views in its layout and detaches them
 * again. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root. Each lookup uses Butter Knife's
 * findRequiredViewAsType, which throws if the id is missing or the view has another type, naming
 * the quoted field in the message. unbind sets every field back to null and clears target.
 */
package com.evsavel.partshelper.activitys.akaroa;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.youth.banner.Banner;

public class SettingAkaroaActivity_ViewBinding implements Unbinder {
  private SettingAkaroaActivity target;

  public SettingAkaroaActivity_ViewBinding(SettingAkaroaActivity target) {
    // The decor view is the window's root, so every view id in the activity's content can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public SettingAkaroaActivity_ViewBinding(SettingAkaroaActivity target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvProjectDescribe = Utils.findRequiredViewAsType(source, R.id.tv_project_describe, "field 'tvProjectDescribe'", TextView.class);
    target.tvApplicableModels = Utils.findRequiredViewAsType(source, R.id.tv_applicableModels, "field 'tvApplicableModels'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    target.etAlaroaPrice = Utils.findRequiredViewAsType(source, R.id.et_alaroa_price, "field 'etAlaroaPrice'", EditText.class);
    target.etAkaroaNum = Utils.findRequiredViewAsType(source, R.id.et_akaroa_num, "field 'etAkaroaNum'", EditText.class);
    target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
  }

  @Override
  public void unbind() {
    SettingAkaroaActivity target = this.target;
    // A null target marks bindings already released, so unbind works once per binding and a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvProjectName = null;
    target.tvPrice = null;
    target.tvProjectDescribe = null;
    target.tvApplicableModels = null;
    target.tvServiceTime = null;
    target.etAlaroaPrice = null;
    target.etAkaroaNum = null;
    target.tvPreview = null;
    target.titleBar = null;
  }
}
