/*
 * Shows a centred dialog whose title is the given text, with one check box, built and displayed
 * from the constructor. Affirm passes the box state as a Boolean with "affrim" to the
 * IDialogInterface and closes. Cancel only closes.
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

public class ConstructDialog {

    private Dialog dialog;
    private Context context;
    private IDialogInterface iDialogInterface;

    /**
     * num becomes the title text exactly as given. dialogInterface must not be null, because
     * affirm calls it without a check.
     */
    public ConstructDialog(Context mContext, String num, IDialogInterface dialogInterface) {
        this.context = mContext;
        this.iDialogInterface = dialogInterface;
        etContentView(num);
    }

    private void etContentView(String num) {
        dialog = new Dialog(context, R.style.dialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_construct, null);
        TextView title = contentView.findViewById(R.id.txt_title);
        title.setText(num);
        TextView txt_affirm = contentView.findViewById(R.id.txt_affirm);
        TextView txt_cancel = contentView.findViewById(R.id.txt_cancel);
        CheckBox checkView = contentView.findViewById(R.id.view_check);
        txt_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The checked state is boxed to a Boolean as the first argument. For example,
                // ticked gives (true, "affrim").
                iDialogInterface.onConfirm(checkView.isChecked(), "affrim");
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
        // The dialog is shown before its content and the fixed width from the text_270dp dimension
        // are applied to its window.
        dialog.show();
        dialog.getWindow().setContentView(contentView);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = context.getResources().getDimensionPixelOffset(R.dimen.text_270dp);
        dialog.getWindow().setAttributes(lp);
    }
}
