/*
 * Looks up each view of the account page's layout by resource id and stores it in the matching
 * field of the given fragment, then clears those fields on unbind. The constructor assigns
 * seventeen fields from source, and unbind nulls the same seventeen and drops its own reference to
 * the fragment, so each binding can be unbound only once.
 */
package com.evsavel.partshelper.fragments.changeModule;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;

public class ChangeModuleMineFragment_ViewBinding implements Unbinder {
    private ChangeModuleMineFragment target;

    /**
     * Utils.findRequiredViewAsType throws IllegalStateException when an id is absent from source
     * or the view is not of the requested class. The layout must therefore hold all seventeen ids
     * with compatible types, and the quoted field names serve only that error message.
     */
    public ChangeModuleMineFragment_ViewBinding(ChangeModuleMineFragment target, View source) {
        this.target = target;

        target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
        target.tvStoreLoginName = Utils.findRequiredViewAsType(source, R.id.tv_store_login_name, "field 'tvStoreLoginName'", TextView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        // Although the field name starts with tv, the layout element is requested as a
        // LinearLayout and must be one.
        target.tvStoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_store_info, "field 'tvStoreInfo'", LinearLayout.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
        target.tvMyError = Utils.findRequiredViewAsType(source, R.id.tv_my_error, "field 'tvMyError'", TextView.class);
        target.tvMyScanRecord = Utils.findRequiredViewAsType(source, R.id.tv_my_scan_record, "field 'tvMyScanRecord'", TextView.class);
        target.tvUpdatePassword = Utils.findRequiredViewAsType(source, R.id.tv_update_password, "field 'tvUpdatePassword'", TextView.class);
        target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
        // Here and for qrcodeTxt below, the id and the field are named differently: txt_version
        // fills versionTxt and tv_mine_QRCode fills qrcodeTxt. Renaming either side requires
        // updating this line.
        target.versionTxt = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'versionTxt'", TextView.class);
        target.clearTxt = Utils.findRequiredViewAsType(source, R.id.txt_clear, "field 'clearTxt'", TextView.class);
        target.tvServiceCenter = Utils.findRequiredViewAsType(source, R.id.tv_service_center, "field 'tvServiceCenter'", TextView.class);
        target.tvMineShopQRCode = Utils.findRequiredViewAsType(source, R.id.tv_mine_shop_QRCode, "field 'tvMineShopQRCode'", TextView.class);
        target.tvMineUserQRCode = Utils.findRequiredViewAsType(source, R.id.tv_mine_user_QRCode, "field 'tvMineUserQRCode'", TextView.class);
        target.qrcodeTxt = Utils.findRequiredViewAsType(source, R.id.tv_mine_QRCode, "field 'qrcodeTxt'", TextView.class);
        target.tvMineAbout = Utils.findRequiredViewAsType(source, R.id.tv_mine_about, "field 'tvMineAbout'", TextView.class);
        target.speechTxt = Utils.findRequiredViewAsType(source, R.id.txt_speech, "field 'speechTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        ChangeModuleMineFragment target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment's view fields are null, so listener code that runs
        // after unbind would see null views.
        target.imgHeader = null;
        target.tvStoreLoginName = null;
        target.tvStoreName = null;
        target.tvStoreInfo = null;
        target.layoutTitle = null;
        target.tvMyError = null;
        target.tvMyScanRecord = null;
        target.tvUpdatePassword = null;
        target.tvLogout = null;
        target.versionTxt = null;
        target.clearTxt = null;
        target.tvServiceCenter = null;
        target.tvMineShopQRCode = null;
        target.tvMineUserQRCode = null;
        target.qrcodeTxt = null;
        target.tvMineAbout = null;
        target.speechTxt = null;
    }
}
