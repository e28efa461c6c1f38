/*
 * Shows a given text, such as a full car model, in a fixed-size dialog with a close button; the
 * constructor builds and shows it at once.
 */
package com.evsavel.partshelper.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;

/**
 * @Description:车型太长,全
 */

public class ShowCarModelDialog {
    private Context context;
    private Dialog dialog;

    public ShowCarModelDialog(Context context, String msg) {
        this.context = context;
        setContentView(msg);
    }

    private void setContentView(String msg) {
        dialog = new Dialog(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_carmodel, null);
        TextView msgTxt = view.findViewById(R.id.txt_msg);
        msgTxt.setText(msg);

        view.findViewById(R.id.txt_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NoDoubleClickUtils drops repeated quick taps before the dialog is dismissed.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                dialog.dismiss();
            }
        });

        dialog.show();
        // The view is set on the window after show, and the window is then sized to the 270dp by
        // 200dp dimension values, converted to whole pixels.
        dialog.getWindow().setContentView(view);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        int width = context.getResources().getDimensionPixelOffset(R.dimen.text_270dp);
        int height = context.getResources().getDimensionPixelOffset(R.dimen.text_200dp);
        params.width = width;
        params.height = height;
        dialog.getWindow().setAttributes(params);
    }
}
