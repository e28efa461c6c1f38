/*
 * Shows a small centred dialog with two check boxes, built and displayed from the constructor.
 * Affirm reports each box as "1" or "0" to the IDialogInterface and closes. Cancel only closes.
 * The width comes from a dimension resource instead of the screen size.
 */
package com.evsavel.partshelper.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;

public class CompleteDialog {

    private Dialog dialog;
    private Context context;
    private IDialogInterface iDialogInterface;

    /**
     * dialogInterface must not be null, because affirm calls it without a check.
     */
    public CompleteDialog(Context mContext, IDialogInterface dialogInterface) {
        this.context = mContext;
        this.iDialogInterface = dialogInterface;
        etContentView();
    }

    private void etContentView() {
        dialog = new Dialog(context, R.style.dialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_complete, null);
        TextView txt_affirm = contentView.findViewById(R.id.txt_affirm);
        TextView txt_cancel = contentView.findViewById(R.id.txt_cancel);
        CheckBox view_wechat = contentView.findViewById(R.id.view_wechat);
        CheckBox view_sms = contentView.findViewById(R.id.view_sms);
        txt_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The first argument reflects the wechat box and the second the sms box. For
                // example, only sms ticked gives ("0", "1").
                iDialogInterface.onConfirm(view_wechat.isChecked() ? "1" : "0", view_sms.isChecked() ? "1" : "0");
                dialog.dismiss();
            }
        });
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                dialog.dismiss();
            }
        });
        // The dialog is shown first so its window exists, then the content and the fixed width
        // from the text_270dp dimension are applied to that window.
        dialog.show();
        dialog.getWindow().setContentView(contentView);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = context.getResources().getDimensionPixelOffset(R.dimen.text_270dp);
        dialog.getWindow().setAttributes(lp);
    }
}
