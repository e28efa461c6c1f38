/*
 * Shows a title-and-message confirm dialog as soon as it is constructed. Affirm sends (null,
 * "affrim") to the IDialogInterface and closes. Cancel only closes. The button views are kept in
 * fields, so the chained setters can relabel them after the dialog is already visible.
 */
package com.evsavel.partshelper.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;

public class ConfirmDialog {

    private Dialog dialog;
    private Context context;
    /**
     * Stored so setAffrim and setCancel can change the labels after construction.
     */
    private TextView affirmTxt, cancelTxt;
    private IDialogInterface iDialogInterface;

    public ConfirmDialog(Context context, String title, String content, IDialogInterface iDialogInterface) {
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        etContentView(title, content);
    }

    /**
     * Leaves the listener null. setOnClickListener must be called before affirm is tapped, because
     * affirm calls the listener without a check.
     */
    public ConfirmDialog(Context context, String title, String content) {
        this.context = context;
        etContentView(title, content);
    }

    public void setOnClickListener(IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
    }

    /**
     * Returns this for chaining, for example new ConfirmDialog(ctx, t, c,
     * l).setAffrim(a).setCancel(b).
     */
    public ConfirmDialog setAffrim(String string) {
        affirmTxt.setText(string);
        return this;
    }

    public ConfirmDialog setCancel(String string) {
        cancelTxt.setText(string);
        return this;
    }

    private void etContentView(String titleValue, String contentValue) {
        dialog = new Dialog(context, R.style.dialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        TextView title = (TextView) contentView.findViewById(R.id.txt_title);
        // A null or empty title keeps the layout's own title text.
        if (!StringUtils.isEmpty(titleValue)) {
            title.setText(titleValue);
        }
        TextView content = (TextView) contentView.findViewById(R.id.txt_content);
        // The content is set without checking, unlike the title.
        content.setText(contentValue);
        affirmTxt = (TextView) contentView.findViewById(R.id.txt_affirm);
        cancelTxt = (TextView) contentView.findViewById(R.id.txt_cancel);
        affirmTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                iDialogInterface.onConfirm(null, "affrim");
                dialog.dismiss();
            }
        });
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.getWindow().setContentView(contentView);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width is the screen width minus the text_100dp dimension in pixels. For example,
        // 1080 minus 300 gives 780.
        lp.width = context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelOffset(R.dimen.text_100dp);
        dialog.getWindow().setAttributes(lp);
    }

}
