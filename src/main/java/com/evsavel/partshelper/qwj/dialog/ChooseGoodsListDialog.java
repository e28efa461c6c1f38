/*
 * Shows a bottom dialog, full screen width, that lists the selected goods with a count and four
 * action areas. Every user action reaches the IDialogInterface as a (value, action) pair. A
 * removed row is sent as the item with "delete". A cancel is sent as null with "hide". The
 * check-all row, total row, delete and submit buttons close the dialog and send "check", "hide",
 * "clear" or "submit". The dialog is shown from the constructor.
 */
package com.evsavel.partshelper.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.znc.PurchasingGoodsObject;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;

import java.util.ArrayList;

public class ChooseGoodsListDialog implements View.OnClickListener {

    /**
     * Receives every action. May be null, in which case actions only change the dialog itself.
     */
    private IDialogInterface iDialogInterface;
    /**
     * Kept in a field so the shared onClick can dismiss it.
     */
    private Dialog dialog;

    public ChooseGoodsListDialog(Context context, boolean checkAll, ArrayList<PurchasingGoodsObject> list, IDialogInterface dialogInterface) {
        this.iDialogInterface = dialogInterface;
        init(context, checkAll, list);
    }

    private void init(Context mContext, boolean isChecked, ArrayList<PurchasingGoodsObject> data) {
        dialog = new Dialog(mContext, R.style.bottomDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_goods_list, null);
        LinearLayout layout_check_all = (LinearLayout) view.findViewById(R.id.layout_check_all);
        CheckBox view_check_all = (CheckBox) view.findViewById(R.id.view_check_all);
        LinearLayout layout_total = (LinearLayout) view.findViewById(R.id.layout_total);
        TextView txt_total_number = (TextView) view.findViewById(R.id.txt_total_number);
        ImageView img_total = (ImageView) view.findViewById(R.id.img_total);
        TextView txt_submit = (TextView) view.findViewById(R.id.txt_submit);
        TextView txt_delete = (TextView) view.findViewById(R.id.txt_delete);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.list);
        // The check-all box starts from the caller's flag rather than being computed from the
        // list.
        view_check_all.setChecked(isChecked);
        txt_total_number.setText(data.size() + "");
        img_total.setImageResource(R.mipmap.icon_down_arrow);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        // Fixes the list height at one third of the screen height. For example, 1920 px gives 640,
        // and longer lists scroll inside it.
        LinearLayout.LayoutParams params_list = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 3);
        list.setLayoutParams(params_list);
        GoodsListAdapter adapter = new GoodsListAdapter(data);
        list.setAdapter(adapter);
        layout_check_all.setOnClickListener(this);
        layout_total.setOnClickListener(this);
        txt_delete.setOnClickListener(this);
        txt_submit.setOnClickListener(this);
        // Only onItemChanged does anything. Plain item clicks are ignored.
        adapter.setOnItemClickInterface(new IAdapterItemInterface() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onItemChanged(int position, Object identity) {
                // After any removal the set is no longer complete, so check-all is cleared.
                view_check_all.setChecked(false);
                if (iDialogInterface != null) {
                    // The item is looked up in data and reported before the adapter removes the
                    // row.
                    iDialogInterface.onConfirm(data.get(position), "delete");
                }
                adapter.remove(position);
                int number = adapter.getItemCount();
                // Removing the last row closes the dialog. The count is still updated afterwards,
                // to 0.
                if (number == 0) {
                    dialog.dismiss();
                }
                txt_total_number.setText(number + "");
            }
        });
        // Fires on back or outside touch. The button paths call dismiss, which does not trigger
        // this listener, so they send their own action instead.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(null, "hide");
                }
            }
        });
        // The dialog is shown before its content and window attributes are set. Gravity and width
        // are applied to the window that exists after show.
        dialog.show();
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        dialog.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // Every registered view first closes the dialog. An id not listed below leaves the action
        // empty, and nothing is sent.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        String string = "";
        switch (v.getId()) {
            case R.id.layout_check_all:
                string = "check";
                break;
            case R.id.layout_total:
                string = "hide";
                break;
            case R.id.txt_delete:
                string = "clear";
                break;
            case R.id.txt_submit:
                string = "submit";
                break;
        }
        if (iDialogInterface != null & !TextUtils.isEmpty(string)) {
            iDialogInterface.onConfirm(null, string);
        }
    }
}
