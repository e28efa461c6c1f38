// Stand-in for the picker library's BasePickerView (com.bigkoo.pickerview): shows the picker's
// content in a dialog (centred when PickerOptions.isDialog, otherwise at the bottom) and tells
// the OnDismissListener when it closes.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;

public class BasePickerView {

    protected Context context;
    protected ViewGroup contentContainer;
    protected PickerOptions mPickerOptions;
    private Dialog mDialog;
    private OnDismissListener onDismissListener;

    public BasePickerView(Context context) {
        this.context = context;
    }

    /** Makes the container the subclass fills; a subclass that shows its own dialog skips it. */
    protected void initViews() {
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        contentContainer = container;
    }

    /** The stand-in shows and hides without animation. */
    protected void initAnim() {
    }

    public BasePickerView setOutSideCancelable(boolean isCancelable) {
        if (mPickerOptions != null) {
            mPickerOptions.cancelable = isCancelable;
        }
        setDialogOutSideCancelable();
        return this;
    }

    public void setDialogOutSideCancelable() {
        if (mDialog != null && mPickerOptions != null) {
            mDialog.setCancelable(mPickerOptions.cancelable);
        }
    }

    public BasePickerView setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public void show() {
        if (contentContainer == null) {
            return;
        }
        if (mDialog == null) {
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(contentContainer);
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (onDismissListener != null) {
                        onDismissListener.onDismiss(BasePickerView.this);
                    }
                }
            });
            setDialogOutSideCancelable();
        }
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window != null) {
            boolean centred = mPickerOptions != null && mPickerOptions.isDialog;
            window.setGravity(centred ? Gravity.CENTER : Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
