/*
 * Connects UserQRCodeActivity's four annotated view fields to views under a root view and clears
 * them again in unbind. The one-argument constructor uses the activity window's decor view as that
 * root.
 */
package com.evsavel.partshelper.activitys.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class UserQRCodeActivity_ViewBinding implements Unbinder {
  private UserQRCodeActivity target;

  public UserQRCodeActivity_ViewBinding(UserQRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserQRCodeActivity_ViewBinding(UserQRCodeActivity target, View source) {
    this.target = target;

    // Each lookup fails if its id is absent from the root or the view found is not of the
    // requested type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'imgQrCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserQRCodeActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvUserName = null;
    target.tvShopName = null;
    target.imgQrCode = null;
  }
}
