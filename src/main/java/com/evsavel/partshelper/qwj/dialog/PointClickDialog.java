/*
 * Builds and immediately shows a two-option prompt that cannot be cancelled. Tapping either option
 * dismisses it and reports the choice through IDialogInterface.onConfirm, with an empty first
 * argument and "main" or "detail" as the second.
 */
package com.evsavel.partshelper.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;

/**
 * 类描述：两个选项的提示框
 */
public class PointClickDialog {

    private Dialog dialog;
    private IDialogInterface iDialogInterface;


    public PointClickDialog(Context context, String title,IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
        init(context, title);
    }

    private void init(Context context, String title) {
        dialog = new Dialog(context, R.style.customDialog);
        View view = View.inflate(context, R.layout.dialog_point_choose, null);
        TextView titleTxt = (TextView) view.findViewById(R.id.txt_title);
        TextView mainTxt = (TextView) view.findViewById(R.id.txt_main);
        TextView detailTxt = (TextView) view.findViewById(R.id.txt_detail);

        // An empty or null title keeps the layout's default title text.
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }
        mainTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The dialog closes before the callback runs, and the callback is skipped without
                // error when no listener was given.
                dialog.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm("", "main");
                }
            }
        });
        detailTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                dialog.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm("", "detail");
                }
            }
        });
        // The content view and width are applied after show(). The width is the screen width minus
        // the text_100dp dimension, leaving a margin on both sides.
        dialog.show();
        dialog.setContentView(view);
        // With both back-key and outside-touch cancel turned off, the two options are the only way
        // to close this dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelOffset(R.dimen.text_100dp);
        dialog.getWindow().setAttributes(attributes);
    }
}
