/*
 * Shows a dialog with four actions, for opening the main view, moving stock in or out, opening
 * order details and scanning. The constructor shows it at once, and each tap reports a fixed code
 * from 0 to 3 to the WarehouseUpdateInterface before dismissing. The type argument only changes
 * the labels of the stock and scan actions. The callback must be set before the user taps.
 */
package com.evsavel.partshelper.views;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;

public class WarehouseUpdateDialog implements View.OnClickListener {

    /**
     * Filled through setMessage, which can run after construction because the view already exists.
     */
    private TextView et_message;
    private Dialog mDialog;
    private View contentView;
    private WarehouseUpdateInterface mWarehouseUpdateInterface;

    public WarehouseUpdateDialog(Context context, int type) {
        init(context, type);
    }


    private void init(Context context, int type) {
        mDialog = new Dialog(context, R.style.dialog);
        contentView = View.inflate(context, R.layout.parts_mall_warehouse_update_dialog, null);
        et_message = (TextView) contentView.findViewById(R.id.et_dialog_message);
        mDialog.setContentView(contentView);
        // Back and outside touches are ignored, so a tap on one of the four actions is the only
        // way to close the dialog.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);

        TextView textViewMain = contentView.findViewById(R.id.tv_dialog_main);
        TextView textViewOutBound = contentView.findViewById(R.id.tv_dialog_out_in_warehouse);
        TextView textViewDetails = contentView.findViewById(R.id.tv_dialog_order_details);
        LinearLayout scanLayout = contentView.findViewById(R.id.layout_scan);
        scanLayout.setVisibility(View.VISIBLE);
        TextView scanTxt = contentView.findViewById(R.id.txt_scan);

        textViewMain.setOnClickListener(this);
        textViewOutBound.setOnClickListener(this);
        textViewDetails.setOnClickListener(this);
        scanTxt.setOnClickListener(this);

        // Type 2 selects the inbound labels; any other value selects the outbound labels.
        if (type == 2) {
            textViewOutBound.setText("立即入库");
            scanTxt.setText("扫码入库");
        } else {
            textViewOutBound.setText("立即出库");
            scanTxt.setText("扫码出库");
        }
        mDialog.show();
    }

    @Override
    public void onClick(View v) {
        // A rapid second tap returns here, before both the callback and the dismiss.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Codes sent to the caller: main 0, out/in stock 1, order details 2, scan 3.
        switch (v.getId()) {
            case R.id.tv_dialog_main:
                mWarehouseUpdateInterface.setWarehouseUpdate(0);
                Log.e("mWarehouseUpdate: ", "0");
                break;
            case R.id.tv_dialog_out_in_warehouse:
                mWarehouseUpdateInterface.setWarehouseUpdate(1);
                Log.e("mWarehouseUpdate: ", "1");
                break;
            case R.id.tv_dialog_order_details:
                mWarehouseUpdateInterface.setWarehouseUpdate(2);
                Log.e("mWarehouseUpdate: ", "2");
                break;

            case R.id.txt_scan:
                mWarehouseUpdateInterface.setWarehouseUpdate(3);

                break;
        }
        mDialog.dismiss();
    }

    public void setWarehouseUpdate(WarehouseUpdateInterface mWarehouseUpdateInterface) {
        this.mWarehouseUpdateInterface = mWarehouseUpdateInterface;
    }

    public void setMessage(String message) {
        et_message.setText(message);
    }

    public interface WarehouseUpdateInterface {
        void setWarehouseUpdate(int i);
    }
}
