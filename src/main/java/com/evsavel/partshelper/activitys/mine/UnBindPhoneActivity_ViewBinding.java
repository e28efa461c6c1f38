/*
 * Connects UnBindPhoneActivity's five annotated view fields to the views under a root view and
 * clears them again in unbind. The one-argument constructor uses the activity window's decor view
 * as that root.
 */
package com.evsavel.partshelper.activitys.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class UnBindPhoneActivity_ViewBinding implements Unbinder {
  private UnBindPhoneActivity target;

  public UnBindPhoneActivity_ViewBinding(UnBindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnBindPhoneActivity_ViewBinding(UnBindPhoneActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing from the root or the view found has another type,
    // so the layout must contain all five views.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'tvBindPhone'", TextView.class);
    target.etBindCode = Utils.findRequiredViewAsType(source, R.id.et_bind_code, "field 'etBindCode'", EditText.class);
    target.tvBindSendCode = Utils.findRequiredViewAsType(source, R.id.tv_bind_send_code, "field 'tvBindSendCode'", TextView.class);
    target.tvUnBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_unBind_phone, "field 'tvUnBindPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    UnBindPhoneActivity target = this.target;
    // A second call to unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvBindPhone = null;
    target.etBindCode = null;
    target.tvBindSendCode = null;
    target.tvUnBindPhone = null;
  }
}
