/*
 * Builds and shows a dialog with a single text field, whose title, hint and keyboard type depend
 * on a numeric type code, and passes the confirmed text to an AmountInterface callback. Both
 * constructors fix the type before init runs, and init shows the dialog at once, so setAmount must
 * be called before the user taps OK. isNumber is a standalone static check that the dialog itself
 * does not call.
 */
package com.evsavel.partshelper.views;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.utils.MoneyValueFilter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * 输入金额
 */
public class AmountDialog {
    private Dialog mDialog;
    private AmountInterface mAmountInterface;
    // 1 金额 ；2 密码 ；3 税率 ；4 施工备注 ；其他 数量
    private long type = 10;
    private EditText et_message;

    public AmountDialog(Context context, String paramName) {
        // A value containing a dot is treated as a money amount, and any other value as a
        // quantity. For example, "12.50" gives type 1 and "3" keeps type 10.
        if (paramName.contains(".")) {
            type = 1;
        }
        init(context, paramName);
    }

    /**
     * @param paramType //0 数量 ；1 金额 ；2 密码 ；3 税率;4备注
     */
    public AmountDialog(Context context, String paramName, int paramType) {
        this.type = paramType;
        init(context, paramName);
    }

    private void init(Context context, String paramName) {
        mDialog = new Dialog(context, R.style.inputDialog);
        View view = View.inflate(context, R.layout.parts_mall_amount_dialog, null);
        TextView tv_dialog_title = view.findViewById(R.id.tv_dialog_title);
        et_message = view.findViewById(R.id.et_dialog_message);
        TextView tv_dialog_cancel = view.findViewById(R.id.tv_dialog_cancel);
        TextView tv_dialog_ok = view.findViewById(R.id.tv_dialog_ok);
        mDialog.setContentView(view);
        et_message.setMaxLines(9);
        if (type == 1) {
            tv_dialog_title.setText("输入金额");
            et_message.setHint("输入金额");
            et_message.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        } else if (type == 2) {
            et_message.setMaxLines(20);
            tv_dialog_title.setText("输入密码");
            et_message.setHint("输入密码");
            et_message.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else if (type == 3) {
            tv_dialog_title.setText("输入税率");
            et_message.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            et_message.setHint("输入税率");
        } else if (type == 4) {
            tv_dialog_title.setText("输入施工备注");
            et_message.setHint("输入施工备注");
            et_message.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            tv_dialog_title.setText("输入数量");
            et_message.setHint("输入数量");
            et_message.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        }
        // A zero value leaves the field empty so the hint shows and the user types from scratch.
        if (paramName.equals("0") || paramName.equals("0.00")) {
            et_message.setText("");
        } else {
            et_message.setText(paramName);
            // Puts the caret after the prefilled text.
            et_message.setSelection(paramName.length());
        }
        //设置保留2位小数
        MoneyValueFilter mMoneyValueFilter = new MoneyValueFilter();
        mMoneyValueFilter.setDigits(2);
        // The two-decimal filter is set for every type except 4, the construction remark.
        if (type != 4) {
            et_message.setFilters(new InputFilter[]{mMoneyValueFilter});
        }
        //取消
        tv_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mDialog.dismiss();
            }
        });
        tv_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // An empty field returns the original value unchanged. For example, if the dialog
                // opens with "0.00", shows an empty field, and the user confirms without typing,
                // the callback gets "0.00".
                if (StringUtils.isEmpty(et_message.getText().toString())) {
                    mAmountInterface.setAmount(paramName);
                } else if (type == 1) {
                    // Amounts are normalised to two decimals. For example, "12.5" becomes "12.50"
                    // and "7" becomes "7.00".
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    String strNumber = decimalFormat.format(Double.parseDouble(et_message.getText().toString()));
                    mAmountInterface.setAmount(strNumber);
                } else {
                    mAmountInterface.setAmount(et_message.getText().toString());
                }
                mDialog.dismiss();
                // Hides the keyboard that init opened for the field.
                KeyboardUtils.hideSoftInput(view);
            }
        });
        mDialog.show();
        KeyboardUtils.showSoftInput(et_message);
    }

    //验证是否为数字
    public static boolean isNumber(String str) {
        if (str == null) {
            return false;
        }
        // Accepts an optional leading minus, then digits, then an optional fraction with at least
        // one digit. For example, "-3.5" matches, while "3." and ".5" do not.
        Pattern pattern = Pattern.compile("^-?\\d+(\\.\\d+)?$");
        return pattern.matcher(str).matches();
    }

    /**
     * Receives the confirmed text, or the original value when the field was left empty.
     */
    public interface AmountInterface {
        void setAmount(String amount);
    }

    public void setAmount(AmountInterface amountInterface) {
        this.mAmountInterface = amountInterface;
    }

}
