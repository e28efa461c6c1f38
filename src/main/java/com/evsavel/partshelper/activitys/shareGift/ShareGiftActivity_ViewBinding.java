/*
 * Binds ShareGiftActivity's four view fields to views in a source view and later clears them. Each
 * lookup finds the id under the source and casts it, failing at once if the view is missing or has
 * another type. Unbind may run only once per binding.
 */
package com.evsavel.partshelper.activitys.shareGift;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class ShareGiftActivity_ViewBinding implements Unbinder {
  private ShareGiftActivity target;

  public ShareGiftActivity_ViewBinding(ShareGiftActivity target) {
    // With no source given, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShareGiftActivity_ViewBinding(ShareGiftActivity target, View source) {
    this.target = target;

    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.layoutEtMoney = Utils.findRequiredViewAsType(source, R.id.layout_et_money, "field 'layoutEtMoney'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
  }

  @Override
  public void unbind() {
    ShareGiftActivity target = this.target;
    // target is nulled before the fields, so a second unbind finds it empty and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.etMoney = null;
    target.layoutEtMoney = null;
    target.titleBar = null;
  }
}
