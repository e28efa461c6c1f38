/*
 * Shows a full-width bottom dialog that lists OperateRecommendObejct rows. Tapping a row dismisses
 * the dialog and passes that row's object to onConfirm with an empty tag; cancel only dismisses.
 * The constructor builds and shows the dialog, and a list of more than five rows gets a fixed
 * height so it scrolls.
 */
package com.evsavel.partshelper.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.check.OperateRecommendObejct;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class OperateComponentDialog {
    private ArrayList<OperateRecommendObejct> data;
    private IDialogInterface iDialogInterface;
    private Dialog dialog;

    public OperateComponentDialog(Context context, ArrayList<OperateRecommendObejct> data, IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
        this.data = data;
        init(context);
    }

    private void init(Context context) {
        dialog = new Dialog(context, R.style.bottomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_operate_component, null);
        RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter holds the caller's list, so data must be non-null; its size is read right
        // below.
        final OperateComponentAdapter adapter = new OperateComponentAdapter(data);
        recyclerView.setAdapter(adapter);

        // Six or more rows cap the list at the text_285dp height; five or fewer keep the layout's
        // own height.
        if (data.size() > 5) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelOffset(R.dimen.text_285dp));
            recyclerView.setLayoutParams(layoutParams);
        }

        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick())
                    return;
                dialog.dismiss();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OperateRecommendObejct obejct = (OperateRecommendObejct) adapter.getItem(position);
                // The dialog closes first, and only then does the chosen row's object go to
                // onConfirm.
                dialog.dismiss();
                if (iDialogInterface != null)
                    iDialogInterface.onConfirm(obejct, "");
            }
        });

        // Window attributes are changed after show and setContentView, stretching the
        // bottom-anchored dialog to the full screen width.
        dialog.show();
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth();
        dialog.getWindow().setAttributes(layoutParams);
    }
}
