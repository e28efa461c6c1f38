/*
 * Lets the user set a stock count with plus and minus buttons or by typing, add remarks, and
 * confirm. The field starts with the given stock after DoubleUtil.getNumber. On confirm, the
 * caller's IDialogInterface gets a map tagged affrim with the new stock text and the remarks, but
 * only when that text differs from the original stock string. The dialog closes either way.
 */
package com.evsavel.partshelper.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;

import java.util.HashMap;
import java.util.Map;

public class StockDialog {
    private Dialog dialog;
    private IDialogInterface iDialogInterface;
    /**
     * Holds the last value parsed from the number field; each button tap re-reads the field first,
     * so typed edits are picked up.
     */
    private int number;

    public StockDialog(Context context,String stock, IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
        init(context,stock);
    }

    private void init(Context context,final String stock) {
        dialog = new Dialog(context, R.style.inputDialog);
        View view = View.inflate(context, R.layout.dialog_stock, null);
        final ImageView addImg = view.findViewById(R.id.img_add);
        final ImageView minusImg = view.findViewById(R.id.img_minus);
        final EditText numberEdt = view.findViewById(R.id.edt_number);
        final EditText remarksEdt = view.findViewById(R.id.edt_remarks);
        TextView affirmTxt = view.findViewById(R.id.txt_affrim);
        numberEdt.setText(DoubleUtil.getNumber(stock));

        addImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // The field must hold an int. Empty or decimal text makes parseInt throw, and the tap is ignored.
                try {
                    number = Integer.parseInt(numberEdt.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                number++;
                numberEdt.setText(number+"");
            }
        });

        // Uses the same parse rule as the add button. The count drops only while above zero, so 1
        // becomes 0 and 0 stays 0.
        minusImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                try {
                    number = Integer.parseInt(numberEdt.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                if (number>0) number--;
                numberEdt.setText(number+"");
            }
        });

        affirmTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                String stock2 = numberEdt.getText().toString();

                if (null != iDialogInterface) {
                    // This compares the field text with the stock string as passed in, not with
                    // the text first shown after DoubleUtil.getNumber, so equal numbers written
                    // differently still count as a change.
                    if (!stock.equals(stock2)){
                        Map<String,String>map = new HashMap<>();
                        map.put("stock",stock2);
                        map.put("remarks",remarksEdt.getText().toString());
                        iDialogInterface.onConfirm(map, "affrim");
                    }
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
        KeyboardUtils.hideSoftInput(remarksEdt);
        dialog.setContentView(view);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is screen width less 55dp; for example, 1080px less 165px gives 915px.
        params.width = context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelOffset(R.dimen.text_55dp);
        dialog.getWindow().setAttributes(params);
    }
}
