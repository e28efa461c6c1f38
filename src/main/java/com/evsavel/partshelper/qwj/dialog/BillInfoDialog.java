/*
 * Shows a read-only dialog listing the given bill entries through BillInfoAdapter, with a single
 * button that only dismisses it. All work happens in the constructor through init, and nothing is
 * reported back to the caller.
 */
package com.evsavel.partshelper.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.other.BillInfoObject;
import com.evsavel.partshelper.qwj.adapter.other.BillInfoAdapter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;

import java.util.ArrayList;

public class BillInfoDialog {

    private Dialog dialog;

    public BillInfoDialog(Context context, ArrayList<BillInfoObject> data) {
        init(context, data);
    }

    private void init(Context context, ArrayList<BillInfoObject> data) {
        dialog = new Dialog(context, R.style.dialog);
        View view = View.inflate(context, R.layout.dialog_bill_info, null);
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(context));
        // The caller's list is handed directly to the adapter, so the dialog shows whatever it
        // holds when the list is bound.
        BillInfoAdapter adapter = new BillInfoAdapter(data);
        list.setAdapter(adapter);

        View mTxtAffrim = view.findViewById(R.id.txt_affrim);

        mTxtAffrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;

                dialog.dismiss();
            }
        });

        // show comes first so the window exists when the content is set. The width is then set to
        // the display width minus the 60dp resource.
        dialog.show();

        dialog.setContentView(view);

        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelOffset(R.dimen.text_60dp);
        dialog.getWindow().setAttributes(attributes);
    }

}
