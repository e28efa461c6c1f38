/*
 * Builds and at once shows a dialog with a title and a QR code for the given url; either of two
 * close controls dismisses it.
 */
package com.evsavel.partshelper.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.yzq.zxinglibrary.encode.CodeCreator;

/**
 * 弹框展示网址二维码
 */
public class GuestCodeDialog {
    private Context context;
    private Dialog dialog;

    public GuestCodeDialog(Context context, String title, String url) {
        this.context = context;
        setContentView(title, url);
    }


    private void setContentView(String title, String url) {
        dialog = new Dialog(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_guest_code, null);
        TextView txt_title = view.findViewById(R.id.txt_title);
        ImageView img_code = view.findViewById(R.id.img_code);
        txt_title.setText(title);
        // The code bitmap is sized from the text_180dp and text_190dp dimensions, and no centre
        // logo is passed.
        Bitmap mBitmap = CodeCreator.createQRCode(url, context.getResources().getDimensionPixelOffset(R.dimen.text_180dp), context.getResources().getDimensionPixelOffset(R.dimen.text_190dp), null);
        img_code.setImageBitmap(mBitmap);
        view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops repeat taps so dismiss is not triggered twice in quick succession.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.txt_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                dialog.dismiss();
            }
        });
        // The content view and the fixed width from text_270dp are applied to the dialog's window
        // after show, which is when that window is set up for display.
        dialog.show();
        dialog.getWindow().setContentView(view);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = context.getResources().getDimensionPixelOffset(R.dimen.text_270dp);
        dialog.getWindow().setAttributes(params);
    }
}
