/*
 * Shows a custom-styled dialog with two choices as soon as it is constructed. Each choice is
 * guarded against double taps, dismisses the dialog and reports to IDialogInterface.onConfirm with
 * an empty first argument and a tag of "relenish" or "choose".
 */
package com.evsavel.partshelper.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;

public class RelenishChooseDialog {

    private Dialog dialog;
    private IDialogInterface iDialogInterface;

    public RelenishChooseDialog(Context context, IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
        init(context);
    }

    private void init(Context context) {
        dialog = new Dialog(context, R.style.customDialog);
        View layout = View.inflate(context, R.layout.dialog_relenish, null);
        TextView relenishTxt = layout.findViewById(R.id.txt_relenish);
        TextView chooseTxt = layout.findViewById(R.id.txt_choose);
        relenishTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The dialog is dismissed before the listener runs, so the listener's reaction
                // happens after it has closed.
                dialog.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm("","relenish");
                }
            }
        });
        chooseTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                dialog.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm("","choose");
                }
            }
        });

        // The width is changed after show and setContentView: display width minus the text_55dp
        // offset. For example, 1080 px minus 165 px gives 915 px.
        dialog.show();
        dialog.setContentView(layout);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelOffset(R.dimen.text_55dp);
        dialog.getWindow().setAttributes(attributes);
    }
}
