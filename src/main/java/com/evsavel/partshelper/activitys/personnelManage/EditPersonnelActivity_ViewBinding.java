/*
 * Connects an EditPersonnelActivity to its layout's views and later disconnects it, under
 * ButterKnife's Unbinder contract. Construction looks up twenty-three views by id under one root
 * and stores each in a package-visible field of the activity. unbind() clears those fields again.
 * The held target ties the two calls together: it is set at construction and cleared on the first
 * unbind, so unbinding twice throws. Both constructors are annotated for the UI thread.
 */
package com.evsavel.partshelper.activitys.personnelManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EditPersonnelActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(). Its null state is the only record that
   * this binding has already been released.
   */
  private EditPersonnelActivity target;

  @UiThread
  public EditPersonnelActivity_ViewBinding(EditPersonnelActivity target) {
    // The root defaults to the window's decor view, which means setContentView must have run
    // before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPersonnelActivity_ViewBinding(EditPersonnelActivity target, View source) {
    this.target = target;

    // Every lookup is required. If the id is missing under source or the view has another type,
    // ButterKnife's Utils throws IllegalStateException with the description string in its message.
    // Fields assigned before the failing one keep their views.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.layoutChoseSex = Utils.findRequiredViewAsType(source, R.id.layout_chose_sex, "field 'layoutChoseSex'", LinearLayout.class);
    target.tvAgeLimit = Utils.findRequiredViewAsType(source, R.id.tv_age_limit, "field 'tvAgeLimit'", TextView.class);
    target.layoutAgeLimit = Utils.findRequiredViewAsType(source, R.id.layout_age_limit, "field 'layoutAgeLimit'", LinearLayout.class);
    target.tvEntryTime = Utils.findRequiredViewAsType(source, R.id.tv_entry_time, "field 'tvEntryTime'", TextView.class);
    target.layoutEntryTime = Utils.findRequiredViewAsType(source, R.id.layout_entry_time, "field 'layoutEntryTime'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvPermission = Utils.findRequiredViewAsType(source, R.id.tv_permission, "field 'tvPermission'", TextView.class);
    target.layoutChosePermission = Utils.findRequiredViewAsType(source, R.id.layout_chose_permission, "field 'layoutChosePermission'", LinearLayout.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.layoutChosePost = Utils.findRequiredViewAsType(source, R.id.layout_chose_post, "field 'layoutChosePost'", LinearLayout.class);
    // The tag flow layout is looked up in the middle of the list, after the post chooser row,
    // unlike the add screen's binding, where it comes first. Only the assignment order differs.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TagFlowLayout.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.tvServiceShop = Utils.findRequiredViewAsType(source, R.id.tv_service_shop, "field 'tvServiceShop'", TextView.class);
    target.layoutChoseServiceShop = Utils.findRequiredViewAsType(source, R.id.layout_chose_service_shop, "field 'layoutChoseServiceShop'", LinearLayout.class);
    target.tvViewsShop = Utils.findRequiredViewAsType(source, R.id.tv_views_shop, "field 'tvViewsShop'", TextView.class);
    target.layoutChoseViewsShop = Utils.findRequiredViewAsType(source, R.id.layout_chose_views_shop, "field 'layoutChoseViewsShop'", LinearLayout.class);
    target.tvLoginShop = Utils.findRequiredViewAsType(source, R.id.tv_login_shop, "field 'tvLoginShop'", TextView.class);
    target.layoutChoseLoginShop = Utils.findRequiredViewAsType(source, R.id.layout_chose_login_shop, "field 'layoutChoseLoginShop'", LinearLayout.class);
    // The photo view is the only ImageView. The rest are the title bar, the flow layout, two
    // EditTexts, and TextViews with their LinearLayout rows.
    target.imgChosePhoto = Utils.findRequiredViewAsType(source, R.id.img_chose_photo, "field 'imgChosePhoto'", ImageView.class);
    target.layoutChosePhoto = Utils.findRequiredViewAsType(source, R.id.layout_chose_photo, "field 'layoutChosePhoto'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking the target into a local and clearing the field first turns any repeated unbind into
    // an immediate exception rather than a second pass over the activity.
    EditPersonnelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These lines must stay in step with the constructor. A field bound above but not nulled here
    // keeps its view attached to the activity after unbinding.
    target.titleBar = null;
    target.etName = null;
    target.tvSex = null;
    target.layoutChoseSex = null;
    target.tvAgeLimit = null;
    target.layoutAgeLimit = null;
    target.tvEntryTime = null;
    target.layoutEntryTime = null;
    target.etPhone = null;
    target.tvPermission = null;
    target.layoutChosePermission = null;
    target.tvPost = null;
    target.layoutChosePost = null;
    target.tabLayout = null;
    target.tvComplete = null;
    target.tvServiceShop = null;
    target.layoutChoseServiceShop = null;
    target.tvViewsShop = null;
    target.layoutChoseViewsShop = null;
    target.tvLoginShop = null;
    target.layoutChoseLoginShop = null;
    target.imgChosePhoto = null;
    target.layoutChosePhoto = null;
  }
}
