/*
 * Shows a centered dialog listing OperateSettleCouponObject rows, with three actions that all
 * report through onConfirm. The change action sends a null object with tag "coupon" and leaves the
 * dialog open, so the caller can refill the list through setNewData. Cancel sends tag "cancel" and
 * dismisses. Give sends the joined ids of the rows currently in the adapter with a null tag, then
 * dismisses.
 */
package com.evsavel.partshelper.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperateSettleCouponObject;
import com.evsavel.partshelper.qwj.adapter.operate.OperateSettleCouponDialogAdapter;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.utils.CommonUtils;

import java.util.ArrayList;

public class OperateSettleCouponDialog {
    private Dialog dialog;
    /**
     * Created with the instance, so setNewData works at any point after construction, including
     * while the dialog is showing.
     */
    private OperateSettleCouponDialogAdapter adapter = new OperateSettleCouponDialogAdapter();
    private IDialogInterface iDialogInterface;

    public OperateSettleCouponDialog(Context context, ArrayList<OperateSettleCouponObject> list, IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
        init(context,  list);
    }

    private void init(Context context, ArrayList<OperateSettleCouponObject> list) {
        dialog = new Dialog(context, R.style.customDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_settle_coupon, null);
        RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(list);

        view.findViewById(R.id.txt_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does not dismiss; the dialog stays up so its list can be replaced.
                if (iDialogInterface!=null)
                    iDialogInterface.onConfirm(null, "coupon");
            }
        });

        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDialogInterface!=null)
                    iDialogInterface.onConfirm(null, "cancel");
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.txt_give).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDialogInterface!=null) {
                    // Reads the adapter's current data, so the ids sent are those of the rows last
                    // set through setNewData; an empty list still triggers the callback.
                    ArrayList<OperateSettleCouponObject> list = (ArrayList<OperateSettleCouponObject>) adapter.getData();
                    ArrayList<String> stringArrayList = new ArrayList<>();
                    for (OperateSettleCouponObject listObject : list) {
                        stringArrayList.add(listObject.getId());
                    }
                    iDialogInterface.onConfirm(CommonUtils.listToString(stringArrayList), null);
                }
                // Dismisses even when no listener is set.
                dialog.dismiss();
            }
        });

        dialog.show();
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Width leaves text_100dp of margin in total, height is half the screen, and the window is
        // centered.
        layoutParams.width = ScreenUtils.getScreenWidth()-context.getResources().getDimensionPixelSize(R.dimen.text_100dp);
        layoutParams.height = ScreenUtils.getScreenHeight()/2;
        dialog.getWindow().setAttributes(layoutParams);
    }

    public void setNewData(ArrayList<OperateSettleCouponObject> list) {
        adapter.setNewData(list);
    }
}
