/*
 * Lists the given stock entries in a dialog, each row drawn by StockErrorHintAdapter, with one
 * button that only closes it; the constructor builds and shows it at once.
 */
package com.evsavel.partshelper.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperateRepairPickStockObject;
import com.evsavel.partshelper.qwj.adapter.operate.StockErrorHintAdapter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;

import java.util.ArrayList;

/**
 * @Description:库存不足提示
 */

public class StockErrorHintDialog {
    private Dialog dialog;

    public StockErrorHintDialog(Context context,ArrayList<OperateRepairPickStockObject> data){
        init(context,data);
    }

    private void init(Context context,ArrayList<OperateRepairPickStockObject> data){
        dialog = new Dialog(context, R.style.dialog);
        View view = View.inflate(context,R.layout.dialog_stock_error,null);
        RecyclerView listView = view.findViewById(R.id.list);
        listView.setLayoutManager(new LinearLayoutManager(context));
        // data must be non-null. With more than four entries, the list is fixed at 160dp high so
        // it scrolls inside the dialog; four or fewer keep the layout's own height. For example, 5
        // entries get 160dp and 3 do not.
        if (data.size()>4) listView.getLayoutParams().height = context.getResources().getDimensionPixelSize(R.dimen.text_160dp);
        listView.setAdapter(new StockErrorHintAdapter(data));

        view.findViewById(R.id.txt_affrim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                dialog.dismiss();
            }
        });

        dialog.show();
        dialog.setContentView(view);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is screen width less 60dp, so a 1080px screen with 60dp at 180px gives 900px.
        int width = context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelOffset(R.dimen.text_60dp);
        params.width = width;
        dialog.getWindow().setAttributes(params);
    }
}
