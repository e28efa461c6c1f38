/*
 * Shows a fixed-width dialog containing a QR code image that Glide loads from a server URL. The
 * URL is built from the base URL, the shop and union IDs read from ShareUtils, and the customer
 * ID. isPrivate switches to a different endpoint and title. The close button dismisses the dialog
 * and calls onConfirm with two empty strings. The caller therefore only learns that the dialog was
 * closed, not any result of binding.
 */
package com.evsavel.partshelper.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;

public class BindWechatDialog {

    private Context context;
    private Dialog dialog;

    public BindWechatDialog(Context context, boolean isPrivate, String customerId, final IDialogInterface iDialogInterface) {
        this.context = context;
        setContentView(isPrivate, customerId, iDialogInterface);
    }

    private void setContentView(boolean isPrivate, String customerId, final IDialogInterface iDialogInterface) {
        dialog = new Dialog(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bind_wechat, null);
        TextView mTxtTitle = view.findViewById(R.id.txt_title);
        // The default URL carries the shop ID, customer ID and union ID. The private variant below
        // uses the wxV2 path, omits the shop ID, and names the union parameter unionID.
        String url = RetrofitUtil.baseUrl + "createQrCode?type=bindWx&shopId=" + ShareUtils.getShopId() + "&customerId=" + customerId + "&unionId=" + ShareUtils.getUnionId();
        if (isPrivate) {
            mTxtTitle.setText("绑定微信（私）");
            url = RetrofitUtil.baseUrl + "wxV2/createQrCode?type=bindWx&customerId=" + customerId + "&unionID=" + ShareUtils.getUnionId();
        }
        ImageView mImgCode = view.findViewById(R.id.img_code);
        // The QR code is not generated locally; the image is whatever the server returns for this
        // URL.
        Glide.with(context).load(url).into(mImgCode);
        view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                dialog.dismiss();

                // This is the only callback the dialog makes, and it fires on every close tap that
                // passes the double-click guard.
                if (iDialogInterface != null) iDialogInterface.onConfirm("", "");
            }
        });
        dialog.show();
        dialog.getWindow().setContentView(view);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = context.getResources().getDimensionPixelOffset(R.dimen.text_270dp);
        dialog.getWindow().setAttributes(attributes);
    }

}
