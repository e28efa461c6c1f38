/*
 * Shows a full-width bottom sheet for a sheet ID, loads its payment records from the server into a
 * list, and reports a choice between two options. The constructor calls setContentView, which
 * starts the settlePayInfo request before building the view. The response is delivered on the main
 * thread and replaces the data of the shared adapter field, so the list can be empty until it
 * arrives. Confirm dismisses and reports "1" if the settle radio button is checked, otherwise "2".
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
import android.widget.RadioButton;

import com.blankj.utilcode.util.ScreenUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperateAntiSettlePayObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.adapter.operate.AntiSettlePayAdapter;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AntiSettleDialog {

    private Context context;
    private Dialog dialog;
    /**
     * The adapter is created at field initialization, before the constructor body runs. This lets
     * the request started in setContentView target it before it is attached to the RecyclerView.
     */
    private AntiSettlePayAdapter adapter = new AntiSettlePayAdapter();
    private RecyclerView list;

    public AntiSettleDialog(Context context, String sheetID, final IDialogInterface iDialogInterface) {
        this.context = context;
        setContentView(sheetID, iDialogInterface);
    }

    private void setContentView(String sheetID, final IDialogInterface iDialogInterface) {
        dialog = new Dialog(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_anti_settle, null);

        // The request is started before the list is set up. This works because the result only
        // touches the already-existing adapter.
        settlePayInfo(sheetID);

        RadioButton mRdoSettle = view.findViewById(R.id.view_settle);

        list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);

        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                dialog.dismiss();

                // The choice is encoded as a string: "1" when the settle radio button is checked,
                // "2" for any other state.
                if (iDialogInterface != null) iDialogInterface.onConfirm(mRdoSettle.isChecked() ? "1" : "2", "");
            }
        });
        dialog.show();
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = ScreenUtils.getScreenWidth();
        // Integer division happens before the multiply. For a height of 1921, 1921 / 5 = 384 and
        // 384 * 3 = 1152, so the result rounds down to a multiple of 3.
        attributes.height = ScreenUtils.getScreenHeight() / 5 * 3;
        dialog.getWindow().setAttributes(attributes);
    }

    /**
     * The call is public, so it can be repeated to reload; each success replaces the list contents
     * through setNewData. The network work runs on the io scheduler and the result is observed on
     * the Android main thread.
     */
    public void settlePayInfo(String sheetID) {
        Map<String, Object> params = new HashMap<>();
        params.put("sheetID", sheetID);
        BaseObserver<List<OperateAntiSettlePayObject>> subscriber = new BaseObserver<List<OperateAntiSettlePayObject>>(
                context, false) {
            @Override
            public void onSuccess(List<OperateAntiSettlePayObject> data) {
                adapter.setNewData(data);
            }
        };
        RetrofitUtil.getInstance().getApiService().settlePayInfo(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
