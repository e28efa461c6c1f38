/*
 * Connects ShopQRCodeActivity's view fields to its layout. The two-argument constructor looks up
 * each id under the given root and assigns the matching field, failing with an exception that
 * names the field if the view is missing or of another type. The one-argument constructor uses the
 * window's decor view as that root. unbind nulls every field and the target, so a second call
 * throws IllegalStateException.
 */
package com.evsavel.partshelper.activitys.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class ShopQRCodeActivity_ViewBinding implements Unbinder {
  private ShopQRCodeActivity target;

  @UiThread
  public ShopQRCodeActivity_ViewBinding(ShopQRCodeActivity target) {
    // The decor view spans the whole window, so ids anywhere in the content view set in onCreate
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopQRCodeActivity_ViewBinding(ShopQRCodeActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'imgQrCode'", ImageView.class);
    // tv_share is bound as an ImageView because the field is declared as one, and a different view
    // type under that id would fail here.
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", ImageView.class);
    target.tvSavePhoto = Utils.findRequiredViewAsType(source, R.id.tv_save_photo, "field 'tvSavePhoto'", TextView.class);
    target.imgShareHeader = Utils.findRequiredViewAsType(source, R.id.img_share_header, "field 'imgShareHeader'", ImageView.class);
    target.tvShareStoreName = Utils.findRequiredViewAsType(source, R.id.tv_share_store_name, "field 'tvShareStoreName'", TextView.class);
    target.tvShareStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_share_store_address, "field 'tvShareStoreAddress'", TextView.class);
    target.imgShareQrCode = Utils.findRequiredViewAsType(source, R.id.img_share_qr_code, "field 'imgShareQrCode'", ImageView.class);
    target.tvBottomShareStoreName = Utils.findRequiredViewAsType(source, R.id.tv_bottom_share_store_name, "field 'tvBottomShareStoreName'", TextView.class);
    target.tvBottomShareStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_bottom_share_store_address, "field 'tvBottomShareStoreAddress'", TextView.class);
    target.layoutSharePic = Utils.findRequiredViewAsType(source, R.id.layout_share_pic, "field 'layoutSharePic'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShopQRCodeActivity target = this.target;
    // target is non-null only between construction and the first unbind, so it doubles as the
    // bound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding no longer references the activity.
    this.target = null;

    target.titleBar = null;
    target.imgHeader = null;
    target.tvStoreName = null;
    target.tvStoreAddress = null;
    target.imgQrCode = null;
    target.tvShare = null;
    target.tvSavePhoto = null;
    target.imgShareHeader = null;
    target.tvShareStoreName = null;
    target.tvShareStoreAddress = null;
    target.imgShareQrCode = null;
    target.tvBottomShareStoreName = null;
    target.tvBottomShareStoreAddress = null;
    target.layoutSharePic = null;
  }
}
