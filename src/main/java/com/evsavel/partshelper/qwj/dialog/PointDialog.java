/*
 * Builds and immediately shows a reminder dialog. The constructors only set optional state (icon
 * visibility, message text, carId) before sharing the same init. Tapping the main text dismisses
 * the dialog and reports "main". The close area, shown only when carId is non-empty, reports
 * "close" but leaves the dialog open. Cancelling the dialog also reports "close". Every report
 * goes through IDialogInterface.onConfirm with an empty first argument.
 */
package com.evsavel.partshelper.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;

/**
 * 类描述：提醒框
 */
public class PointDialog {

    private Dialog dialog;
    private IDialogInterface iDialogInterface;
    /**
     * Defaults to true, so the title-only constructor shows the image.
     */
    private boolean isShowImg = true;
    private String content;
    /**
     * Only checked for emptiness: any non-empty value makes the close area visible; its content is
     * never read.
     */
    private String carId;


    public PointDialog(Context context, String title, IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
        init(context, title);
    }

    /**
     * @param context
     * @param title
     * @param isShowImg
     * @param content   内容提示
     */
    public PointDialog(Context context, String title, boolean isShowImg, String content, IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
        this.isShowImg = isShowImg;
        this.content = content;
        init(context, title);
    }

    /**
     * @param carId 不为空时显示关闭按钮
     */
    public PointDialog(Context context, String title, boolean isShowImg, String content, String carId, IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
        this.isShowImg = isShowImg;
        this.content = content;
        this.carId = carId;
        init(context, title);
    }

    private void init(Context context, String title) {
        dialog = new Dialog(context, R.style.customDialog);
        View view = View.inflate(context, R.layout.dialog_point, null);
        TextView titleTxt = (TextView) view.findViewById(R.id.txt_title);
        ImageView imgView = (ImageView) view.findViewById(R.id.img);
        TextView mainTxt = (TextView) view.findViewById(R.id.txt_main);
        LinearLayout cancel = (LinearLayout) view.findViewById(R.id.layout_cancel);
        if (isShowImg) {
            imgView.setVisibility(View.VISIBLE);
        } else {
            imgView.setVisibility(View.GONE);
        }
        // Content uses the project's StringUtils, while title and carId use TextUtils; an empty
        // content keeps the layout's default message.
        if (!StringUtils.isEmpty(content)) {
            mainTxt.setText(content);
        }
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }
        if (!TextUtils.isEmpty(carId)) {
            cancel.setVisibility(View.VISIBLE);
        }
        // This looks up the same txt_main view as mainTxt, so the message itself is the confirm
        // button.
        view.findViewById(R.id.txt_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                dialog.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm("", "main");
                }
            }
        });
        // This handler does not dismiss the dialog; after receiving "close", the caller has to
        // close it.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm("", "close");
                }
            }
        });
        // Cancelling is not disabled here, so for example the back key cancels and dismisses the
        // dialog and then reports "close", the same value as the close area.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm("", "close");
                }
            }
        });
        dialog.show();
        // As in the two-option prompt, the content and a width of screen width minus text_100dp
        // are set after show().
        dialog.setContentView(view);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelOffset(R.dimen.text_100dp);
        dialog.getWindow().setAttributes(attributes);
    }
}
