/*
 * Looks up the eighteen views of the staff-add screen by resource id and stores each one in the
 * matching field of a PartsMallStaffAddActivity. unbind later clears those same fields. The
 * one-argument constructor searches the activity's window decor view, so it must run after the
 * activity's content view is set. unbind may succeed only once per instance.
 */
package com.evsavel.partshelper.activitys.parts_mall.mine.staff;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class PartsMallStaffAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private PartsMallStaffAddActivity target;

  /**
   * Uses the whole window decor view as the search root, so every id below must already exist in
   * the layout set on the activity.
   */
  public PartsMallStaffAddActivity_ViewBinding(PartsMallStaffAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, so the views can be looked up under any view hierarchy, not only the
   * activity window.
   */
  public PartsMallStaffAddActivity_ViewBinding(PartsMallStaffAddActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws an IllegalStateException naming the field if the
    // id is absent under source or the found view is not of the given class. A layout change that
    // drops or retypes any of these eighteen views therefore fails here, at bind time, instead of
    // later.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.layoutChoseSex = Utils.findRequiredViewAsType(source, R.id.layout_chose_sex, "field 'layoutChoseSex'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvPermission = Utils.findRequiredViewAsType(source, R.id.tv_permission, "field 'tvPermission'", TextView.class);
    target.layoutChosePermission = Utils.findRequiredViewAsType(source, R.id.layout_chose_permission, "field 'layoutChosePermission'", LinearLayout.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.tvEntryTime = Utils.findRequiredViewAsType(source, R.id.tv_entry_time, "field 'tvEntryTime'", TextView.class);
    target.layoutEntryTime = Utils.findRequiredViewAsType(source, R.id.layout_entry_time, "field 'layoutEntryTime'", LinearLayout.class);
    target.tvServiceShop = Utils.findRequiredViewAsType(source, R.id.tv_service_shop, "field 'tvServiceShop'", TextView.class);
    target.layoutChoseServiceShop = Utils.findRequiredViewAsType(source, R.id.layout_chose_service_shop, "field 'layoutChoseServiceShop'", LinearLayout.class);
    target.tvViewsShop = Utils.findRequiredViewAsType(source, R.id.tv_views_shop, "field 'tvViewsShop'", TextView.class);
    target.layoutChoseViewsShop = Utils.findRequiredViewAsType(source, R.id.layout_chose_views_shop, "field 'layoutChoseViewsShop'", LinearLayout.class);
    target.tvLoginShop = Utils.findRequiredViewAsType(source, R.id.tv_login_shop, "field 'tvLoginShop'", TextView.class);
    target.layoutChoseLoginShop = Utils.findRequiredViewAsType(source, R.id.layout_chose_login_shop, "field 'layoutChoseLoginShop'", LinearLayout.class);
    target.imgChosePhoto = Utils.findRequiredViewAsType(source, R.id.img_chose_photo, "field 'imgChosePhoto'", ImageView.class);
    target.layoutChosePhoto = Utils.findRequiredViewAsType(source, R.id.layout_chose_photo, "field 'layoutChosePhoto'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The binder copies target to a local and nulls this.target before resetting the fields. A
    // repeated call then hits the null check and throws instead of clearing twice.
    PartsMallStaffAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the activity drop its references to the view tree. Any activity
    // code that reads these fields after unbind gets null.
    target.titleBar = null;
    target.etName = null;
    target.tvSex = null;
    target.layoutChoseSex = null;
    target.etPhone = null;
    target.tvPermission = null;
    target.layoutChosePermission = null;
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
