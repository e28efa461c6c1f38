/*
 * Binds ShopRemarkActivity's title bar, remark field and save text to views found by id under a
 * source view, and clears them on unbind. A missing view or a wrong type throws during
 * construction. A second unbind throws IllegalStateException.
 */
package com.evsavel.partshelper.activitys.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class ShopRemarkActivity_ViewBinding implements Unbinder {
  private ShopRemarkActivity target;

  public ShopRemarkActivity_ViewBinding(ShopRemarkActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public ShopRemarkActivity_ViewBinding(ShopRemarkActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.etShopRemark = Utils.findRequiredViewAsType(source, R.id.et_shop_remark, "field 'etShopRemark'", EditText.class);
    target.tvShopRemarkSave = Utils.findRequiredViewAsType(source, R.id.tv_shop_remark_save, "field 'tvShopRemarkSave'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopRemarkActivity target = this.target;
    // Clearing target first is what makes a repeated unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etShopRemark = null;
    target.tvShopRemarkSave = null;
  }
}
