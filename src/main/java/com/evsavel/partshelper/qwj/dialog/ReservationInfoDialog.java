/*
 * Shows a reservation confirmation dialog with the chosen time and a remarks field, and builds and
 * shows it as soon as the constructor runs. Tapping the time text opens ReservationDateDialog,
 * whose callback replaces the stored time. On confirm, that stored time is split into date and
 * time and passed with the remarks to the caller's IDialogInterface as a map tagged affrim.
 */
package com.evsavel.partshelper.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description:预约时间、备注提示窗口
 */

public class ReservationInfoDialog {
    private Dialog dialog;
    private IDialogInterface iDialogInterface;
    /**
     * Holds the current reservation text. It is seeded from the constructor and replaced each time
     * the date picker confirms; empty means nothing has been chosen yet.
     */
    private String time;

    public ReservationInfoDialog(final Context context,String time, IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
        init(context,time);
    }

    private void init(final Context context,String time) {
        dialog = new Dialog(context, R.style.inputDialog);
        View view = View.inflate(context, R.layout.dialog_reservation_info, null);
        final TextView dateTxt = view.findViewById(R.id.txt_date);
        final EditText remarksEdt = view.findViewById(R.id.edt_remarks);
        this.time = time;
        dateTxt.setText(this.time);

        view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                dialog.dismiss();
            }
        });

        //修改预约时间
        dateTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // The picker reports its choice through onConfirm, and its object is turned into a
                // string that is both stored and displayed, so confirm always reads the latest
                // pick.
                new ReservationDateDialog(context, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String result) {
                        ReservationInfoDialog.this.time = object.toString();
                        dateTxt.setText(ReservationInfoDialog.this.time);
                    }
                });
            }
        });

        //预约事项备注提交
        view.findViewById(R.id.txt_affrim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                String time = ReservationInfoDialog.this.time;
                // An empty time stops the confirm with a toast and leaves the dialog open.
                if (StringUtils.isEmpty(time)) {
                    ToastUtils.showShort("请选择预约时间");
                    return;
                }

                if (null != iDialogInterface) {
                    Map<String,String>map = new HashMap<>();
                    // The text is split at its first space: the part before it becomes date and
                    // everything after becomes time, so "X Y Z" gives date "X" and time "Y Z".
                    map.put("date",time.substring(0,time.indexOf(" ")));
                    map.put("time",time.substring(time.indexOf(" ")+1));
                    map.put("remarks",remarksEdt.getText().toString());
                    iDialogInterface.onConfirm(map, "affrim");
                    dialog.dismiss();
                }
            }
        });

        // The width is set once the dialog is shown and has its view: screen width less a 55dp
        // margin, so a 1080px screen with 55dp at 165px gives 915px.
        dialog.show();
        // Keeps the soft keyboard down for the remarks field as the dialog opens.
        KeyboardUtils.hideSoftInput(remarksEdt);
        dialog.setContentView(view);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelOffset(R.dimen.text_55dp);
        dialog.getWindow().setAttributes(params);
    }
}
