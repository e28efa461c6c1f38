/*
 * Binds the login screen's views to LoginActivity's fields. Each field is filled with the view of
 * its id, found under the given root, and unbind sets them all back to null. It is built once per
 * activity, and unbind may run only once.
 */
package com.evsavel.partshelper.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with that id is missing or has another type. The
    // quoted field name is used in that error message, so a layout missing any of these ids fails
    // at bind time.
    target.accountLayout = Utils.findRequiredViewAsType(source, R.id.layout_account, "field 'accountLayout'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.imgClearAccount = Utils.findRequiredViewAsType(source, R.id.img_clear_account, "field 'imgClearAccount'", ImageView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.imgLookPassword = Utils.findRequiredViewAsType(source, R.id.img_look_password, "field 'imgLookPassword'", ImageView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.codeLayout = Utils.findRequiredViewAsType(source, R.id.layout_code, "field 'codeLayout'", LinearLayout.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEdt'", EditText.class);
    target.codeEd = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'codeEd'", EditText.class);
    target.codeTxt = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'codeTxt'", TextView.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'phoneTxt'", TextView.class);
    target.applyTxt = Utils.findRequiredViewAsType(source, R.id.txt_apply, "field 'applyTxt'", TextView.class);
    target.tvLoginAboutPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_login_about_privacyPolicy, "field 'tvLoginAboutPrivacyPolicy'", TextView.class);
    target.tvLoginAboutServiceAgreement = Utils.findRequiredViewAsType(source, R.id.tv_login_about_serviceAgreement, "field 'tvLoginAboutServiceAgreement'", TextView.class);
    target.layoutLoginAboutCompany = Utils.findRequiredViewAsType(source, R.id.layout_login_aboutCompany, "field 'layoutLoginAboutCompany'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, so they are not used after
    // unbinding.
    target.accountLayout = null;
    target.layout = null;
    target.etAccount = null;
    target.imgClearAccount = null;
    target.etPassword = null;
    target.imgLookPassword = null;
    target.tvLogin = null;
    target.codeLayout = null;
    target.phoneEdt = null;
    target.codeEd = null;
    target.codeTxt = null;
    target.phoneTxt = null;
    target.applyTxt = null;
    target.tvLoginAboutPrivacyPolicy = null;
    target.tvLoginAboutServiceAgreement = null;
    target.layoutLoginAboutCompany = null;
  }
}
