/*
 * Binds the fourteen views StoreQRcodeActivity uses and clears them all on unbind. Each view is
 * looked up by id in a source view and assigned to the matching field. Each lookup passes the name
 * of the field it fills, so a view that is missing or has the wrong type fails with that field's
 * name in the error. The binding keeps a reference to the activity until unbind, which may run
 * only once.
 */
package com.evsavel.partshelper.activitys.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class StoreQRcodeActivity_ViewBinding implements Unbinder {
  private StoreQRcodeActivity target;

  /**
   * This constructor uses the window's decor view as the source, so the layout must already be
   * set; onCreate does this before binding.
   */
  public StoreQRcodeActivity_ViewBinding(StoreQRcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreQRcodeActivity_ViewBinding(StoreQRcodeActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to match the field's type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'imgQrCode'", ImageView.class);
    // tv_share is bound as an ImageView, matching the field's declared type rather than its
    // prefix.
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
    StoreQRcodeActivity target = this.target;
    // Because target is cleared first, a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the activity stops holding references to its views after
    // unbinding.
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
