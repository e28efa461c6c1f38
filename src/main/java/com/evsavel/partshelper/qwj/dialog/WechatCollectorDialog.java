/*
 * Builds and immediately shows a bottom-anchored, screen-wide dialog filled from a
 * CollectorDetailObject: the code, plate number, customer name, phone, QR code text, item name and
 * a colored write-off state. All of this runs in the constructor through setContentView, so
 * creating the object is what displays the dialog. The confirm button dismisses the dialog and
 * then notifies the optional IDialogInterface. settlePayInfo is separate: it requests pay records
 * for a sheet ID and pushes them into the adapter field, sharing only context and adapter with the
 * dialog setup.
 */
package com.evsavel.partshelper.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.marketing.CollectorDetailObject;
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

public class WechatCollectorDialog {

    private Dialog dialog;
    private Context context;
    private RecyclerView list;
    /**
     * Filled only by settlePayInfo, which replaces its data on each successful response.
     */
    private AntiSettlePayAdapter adapter = new AntiSettlePayAdapter();

    public WechatCollectorDialog(Context context, CollectorDetailObject object, IDialogInterface iDialogInterface){
        this.context = context;
        setContentView(object, iDialogInterface);
    }

    private void setContentView(CollectorDetailObject object, IDialogInterface iDialogInterface){
        dialog=new Dialog(context, R.style.dialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_wechat_collector, null);
        ((TextView)contentView.findViewById(R.id.txt_ordersn)).setText(object.getCode());
        ((TextView)contentView.findViewById(R.id.txt_carnumber)).setText(object.getPlateNumber());
        ((TextView)contentView.findViewById(R.id.txt_name)).setText(object.getCustomerName());
        ((TextView)contentView.findViewById(R.id.txt_tel)).setText(object.getMobilePhone());
        ((TextView)contentView.findViewById(R.id.txt_code)).setText(object.getQrCode());
        ((TextView)contentView.findViewById(R.id.txt_project)).setText(object.getItemName());

        TextView txtState = contentView.findViewById(R.id.txt_state);
        // Only the exact string "1" counts as not written off and gets the red label; any other
        // value shows written off in the app color, and a null state throws NullPointerException.
        if(object.getWriteoffState().equals("1")){
            txtState.setText("未核销");
            txtState.setTextColor(context.getResources().getColor(R.color.color_FF4F00));
        }else {
            txtState.setText("已核销");
            txtState.setTextColor(context.getResources().getColor(R.color.app));
        }

        contentView.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early on a rapid second tap, so the dialog is not dismissed twice and
                // the callback does not fire twice.
                if(NoDoubleClickUtils.isDoubleClick()) return;
                dialog.dismiss();
                if(iDialogInterface != null){
                    // Both arguments are empty strings, so the callback carries no data from this
                    // dialog.
                    iDialogInterface.onConfirm("","");
                }
            }
        });


        // The dialog is shown before its window content, gravity and width are set, so those
        // changes apply to the live window; the width is the full screen width from ScreenUtils.
        dialog.show();
        dialog.getWindow().setContentView(contentView);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params=dialog.getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Posts a map with the single key sheetID and runs the request on the IO scheduler. Results
     * are delivered on the main thread, where a successful list replaces the adapter's data;
     * failures are left to BaseObserver.
     */
    public void settlePayInfo(String sheetID){
        Map<String,Object> map = new HashMap<>();
        map.put("sheetID",sheetID);
        BaseObserver subscriber=new BaseObserver<List<OperateAntiSettlePayObject>>(context, false){
            @Override
            public void onSuccess(List<OperateAntiSettlePayObject> list) {
                adapter.setNewData(list);
            }
        };
        RetrofitUtil.getInstance().getApiService().settlePayInfo(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
