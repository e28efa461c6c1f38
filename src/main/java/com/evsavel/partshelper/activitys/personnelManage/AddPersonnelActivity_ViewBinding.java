/*
 * Connects an AddPersonnelActivity to the views of its layout and later disconnects it, under
 * ButterKnife's Unbinder contract. The constructor looks up twenty-three views by resource id
 * under one root view and writes each into a package-visible field of the activity. unbind()
 * writes null into the same fields. Calls must come in that order and only once: the held target
 * links the two steps, and a second unbind finds it gone and throws. Both constructors are
 * annotated for the UI thread.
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

public class AddPersonnelActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It stays non-null from construction until the first
   * unbind(), and that null is what marks the binding as spent.
   */
  private AddPersonnelActivity target;

  @UiThread
  public AddPersonnelActivity_ViewBinding(AddPersonnelActivity target) {
    // With no explicit root, the search covers the activity's whole window through its decor view,
    // so the content view must already be set or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPersonnelActivity_ViewBinding(AddPersonnelActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's Utils throws IllegalStateException, naming the field
    // from the description string, if the id is absent under source or the view is not of the
    // given type. Fields are assigned in this order, so a failure leaves the earlier fields set
    // and the later ones untouched.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TagFlowLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.layoutChoseSex = Utils.findRequiredViewAsType(source, R.id.layout_chose_sex, "field 'layoutChoseSex'", LinearLayout.class);
    target.tvAgeLimit = Utils.findRequiredViewAsType(source, R.id.tv_age_limit, "field 'tvAgeLimit'", TextView.class);
    target.layoutAgeLimit = Utils.findRequiredViewAsType(source, R.id.layout_age_limit, "field 'layoutAgeLimit'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvPermission = Utils.findRequiredViewAsType(source, R.id.tv_permission, "field 'tvPermission'", TextView.class);
    target.layoutChosePermission = Utils.findRequiredViewAsType(source, R.id.layout_chose_permission, "field 'layoutChosePermission'", LinearLayout.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.layoutChosePost = Utils.findRequiredViewAsType(source, R.id.layout_chose_post, "field 'layoutChosePost'", LinearLayout.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.tvEntryTime = Utils.findRequiredViewAsType(source, R.id.tv_entry_time, "field 'tvEntryTime'", TextView.class);
    target.layoutEntryTime = Utils.findRequiredViewAsType(source, R.id.layout_entry_time, "field 'layoutEntryTime'", LinearLayout.class);
    target.tvServiceShop = Utils.findRequiredViewAsType(source, R.id.tv_service_shop, "field 'tvServiceShop'", TextView.class);
    target.layoutChoseServiceShop = Utils.findRequiredViewAsType(source, R.id.layout_chose_service_shop, "field 'layoutChoseServiceShop'", LinearLayout.class);
    target.tvViewsShop = Utils.findRequiredViewAsType(source, R.id.tv_views_shop, "field 'tvViewsShop'", TextView.class);
    target.layoutChoseViewsShop = Utils.findRequiredViewAsType(source, R.id.layout_chose_views_shop, "field 'layoutChoseViewsShop'", LinearLayout.class);
    target.tvLoginShop = Utils.findRequiredViewAsType(source, R.id.tv_login_shop, "field 'tvLoginShop'", TextView.class);
    target.layoutChoseLoginShop = Utils.findRequiredViewAsType(source, R.id.layout_chose_login_shop, "field 'layoutChoseLoginShop'", LinearLayout.class);
    // The photo picker is the only ImageView bound here. The other targets are the flow layout,
    // the custom title bar, two EditTexts, and several TextViews and LinearLayouts.
    target.imgChosePhoto = Utils.findRequiredViewAsType(source, R.id.img_chose_photo, "field 'imgChosePhoto'", ImageView.class);
    target.layoutChosePhoto = Utils.findRequiredViewAsType(source, R.id.layout_chose_photo, "field 'layoutChosePhoto'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before any view is released, so a
    // repeated call fails fast instead of touching the activity again.
    AddPersonnelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here. A lookup added above without a matching
    // line here would leave that view referenced by the activity after unbinding.
    target.tabLayout = null;
    target.titleBar = null;
    target.etName = null;
    target.tvSex = null;
    target.layoutChoseSex = null;
    target.tvAgeLimit = null;
    target.layoutAgeLimit = null;
    target.etPhone = null;
    target.tvPermission = null;
    target.layoutChosePermission = null;
    target.tvPost = null;
    target.layoutChosePost = null;
    target.tvComplete = null;
    target.tvEntryTime = null;
    target.layoutEntryTime = null;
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
