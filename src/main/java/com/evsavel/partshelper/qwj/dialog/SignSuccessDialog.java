/*
 * Shows a non-cancelable result dialog from the dialog_sign layout and reports which of its text
 * buttons was tapped. One constructor takes a message and a type and relabels txt_todo for in or
 * out. The other fills the title, txt_todo and detail texts and hides the image. Every tap on
 * those buttons goes through onClick, which dismisses the dialog and passes a result key with an
 * empty object to the caller's IDialogInterface.
 */
package com.evsavel.partshelper.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;

public class SignSuccessDialog implements View.OnClickListener{
    private Dialog dialog;
    private IDialogInterface iDialogInterface;
    /**
     * Only the message constructor sets this; onClick returns it as the result for the txt_todo
     * button.
     */
    private String type;

    //出入库提交成功提示窗口
    public SignSuccessDialog(Context context, String msg,String type, IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
        this.type = type;
        init(context,msg);
    }

    public SignSuccessDialog(Context context, String todo,String main,String detail,IDialogInterface iDialogInterface){
        this.iDialogInterface = iDialogInterface;
        init(context,todo,main,detail);
    }

    private void init(Context context, String todo,String main,String detail) {
        dialog = new Dialog(context, R.style.customDialog);
        View view = View.inflate(context, R.layout.dialog_sign, null);
        ImageView img = view.findViewById(R.id.img);
        img.setVisibility(View.GONE);
        TextView titleTxt = view.findViewById(R.id.txt_title);
        titleTxt.setText(todo);
        TextView todoTxt = view.findViewById(R.id.txt_todo);
        todoTxt.setText(main);
        TextView mainTxt = view.findViewById(R.id.txt_main);
        mainTxt.setVisibility(main.equals("已完成支付") ? View.GONE : View.VISIBLE);
        TextView detailTxt = view.findViewById(R.id.txt_detail);
        detailTxt.setText(detail);
        detailTxt.setTextColor(context.getResources().getColor(R.color.black999));

        todoTxt.setOnClickListener(this);
        mainTxt.setOnClickListener(this);
        detailTxt.setOnClickListener(this);

        dialog.show();
        dialog.setContentView(view);
        // The back key and outside touches cannot close the dialog, so it ends only through a
        // button tap handled in onClick.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelOffset(R.dimen.text_100dp);
        dialog.getWindow().setAttributes(params);
    }

    /**
     * type must be non-null here because equals is called on it. Any value other than in or out
     * keeps the layout's own txt_todo label, and an empty msg keeps the layout's title.
     */
    private void init(Context context, String msg) {
        dialog = new Dialog(context, R.style.customDialog);
        View view = View.inflate(context, R.layout.dialog_sign, null);
        TextView titleTxt = view.findViewById(R.id.txt_title);
        TextView todoTxt = view.findViewById(R.id.txt_todo);
        TextView mainTxt = view.findViewById(R.id.txt_main);
        TextView detailTxt = view.findViewById(R.id.txt_detail);
        if (!TextUtils.isEmpty(msg)) titleTxt.setText(msg);
        if (type.equals("in")){
            todoTxt.setText("立即入库");
        } else if (type.equals("out")){
            todoTxt.setText("立即出库");
        }
        todoTxt.setOnClickListener(this);
        mainTxt.setOnClickListener(this);
        detailTxt.setOnClickListener(this);

        dialog.show();
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelOffset(R.dimen.text_100dp);
        dialog.getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        String result = "";
        switch (v.getId()) {
            case R.id.txt_todo:
                // txt_todo gives the type, such as in or out, or look when type is empty; an id
                // outside the three cases leaves the result as an empty string.
                result = StringUtils.isEmpty(type)?"look":type;
                break;
            case R.id.txt_main:

                result = "main";
                break;
            case R.id.txt_detail:

                result = "detail";
                break;
        }
        // The dialog is dismissed before the callback runs, so the callback fires with it already
        // closing.
        dialog.dismiss();
        if (null != iDialogInterface) iDialogInterface.onConfirm("", result);
    }
}
