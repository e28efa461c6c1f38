/*
 * Builds, shows and sizes a single-field text input dialog as soon as it is constructed, then
 * passes the entered text to an IDialogInterface. Each constructor stores the listener, context
 * and optional title and then calls init. init inflates the layout, wires the confirm and cancel
 * buttons, shows the dialog and sets its window width. Confirm rejects empty input with a toast;
 * otherwise it dismisses and passes the text as the first onConfirm argument, with "" as the
 * second.
 */
package com.evsavel.partshelper.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;

public class AddBrandDialog {

    private IDialogInterface iDialogInterface;
    private Dialog dialog;
    private Context context;
    private String title;

    public AddBrandDialog(Context context, IDialogInterface listener) {
        this.iDialogInterface = listener;
        this.context = context;
        init();
    }

    /**
     * A non-empty title replaces the layout's title and swaps the input hint. Because confirm
     * toasts the hint, this also changes the empty-input warning.
     */
    public AddBrandDialog(Context context, String title, IDialogInterface listener) {
        this.iDialogInterface = listener;
        this.context = context;
        this.title = title;
        init();
    }

    private void init() {
        dialog = new Dialog(context, R.style.inputDialog);
        View view = View.inflate(context, R.layout.dialog_add_brand, null);

        TextView mTxtTitle = view.findViewById(R.id.txt_title);

        final EditText mEdtBrand = view.findViewById(R.id.edt_brand);

        // title is null when the two-argument constructor is used, so the layout's own title and
        // hint stay in place.
        if (!StringUtils.isEmpty(title)) {
            mTxtTitle.setText(title);
            mEdtBrand.setHint("请输入货位");
        }

        TextView mTxtAffrim = view.findViewById(R.id.txt_affrim);

        TextView mTxtCancel = view.findViewById(R.id.txt_cancel);

        mTxtAffrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;

                String brand = mEdtBrand.getText().toString();

                // Only zero-length text is rejected, so whitespace-only input still reaches the
                // listener. The toast reuses the field's current hint as the warning text.
                if (TextUtils.isEmpty(brand)) {
                    ToastUtils.showShort(mEdtBrand.getHint().toString());
                    return;
                }

                // The dialog is dismissed before the listener runs, so a listener that opens
                // another dialog does not stack it under this one.
                dialog.dismiss();

                if (iDialogInterface != null)
                    iDialogInterface.onConfirm(brand, "");
            }
        });

        mTxtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;

                dialog.dismiss();
            }
        });

        // The dialog is shown before the content view is set and the width changed. The layout
        // parameters are applied to the window only after it exists.
        dialog.show();

        KeyboardUtils.hideSoftInput(mEdtBrand);

        dialog.setContentView(view);

        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = context.getResources().getDimensionPixelOffset(R.dimen.text_300dp);
        dialog.getWindow().setAttributes(attributes);
    }

}
