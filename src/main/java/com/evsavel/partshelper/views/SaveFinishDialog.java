/*
 * The constructor builds the layout in code and shows the dialog at once, so the setters fill in a
 * dialog that is already visible. addButton makes the three buttons alike except for colour, and
 * each stays hidden until bind gives it a label. A tap is dropped when NoDoubleClickUtils reports
 * a double click. Otherwise the dialog closes before the listener runs, and a null listener only
 * closes it.
 */
package com.evsavel.partshelper.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;

/**
 * Result dialog after a save, shown as soon as it is created and not cancelable: a message and up
 * to three action buttons. A button appears only once it gets a non-empty label; tapping it closes
 * the dialog and then runs its action.
 */
public class SaveFinishDialog {

    private Dialog dialog;
    private TextView messageTv;
    private TextView typeOne;
    private TextView typeTwo;
    private TextView typeThree;

    public SaveFinishDialog(Context context) {
        dialog = new Dialog(context, R.style.dialog);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (15 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(context.getResources().getColor(R.color.white));
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);

        messageTv = new TextView(context);
        messageTv.setTextColor(context.getResources().getColor(R.color.black333));
        messageTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        messageTv.setGravity(Gravity.CENTER);
        messageTv.setPadding(0, pad, 0, pad);
        root.addView(messageTv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        typeOne = addButton(context, root, R.color.color_F19D01, density);
        typeTwo = addButton(context, root, R.color.blue, density);
        typeThree = addButton(context, root, R.color.black999, density);

        dialog.setContentView(root);
        dialog.setCancelable(false);
        // The width is changed after show: screen width minus 30 dp per side, e.g. 1080 − 180 =
        // 900 px at density 3.
        dialog.show();
        dialog.getWindow().getAttributes().width = ScreenUtils.getScreenWidth() - (int) (60 * density);
        // Writing the attributes back is what makes the changed width reach the window.
        dialog.getWindow().setAttributes(dialog.getWindow().getAttributes());
    }

    /**
     * Builds one outlined, full-width pill button, 12 dp below the view above it. It starts GONE
     * until bind gives it a label.
     */
    private static TextView addButton(Context context, LinearLayout root, int colorRes, float density) {
        TextView button = new TextView(context);
        button.setTextColor(context.getResources().getColor(colorRes));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        int padV = (int) (10 * density);
        button.setPadding(0, padV, 0, padV);
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(20 * density);
        // The stroke width is the density truncated to whole pixels, for example 3 px at density 3
        // and 1 px at density 1.5.
        border.setStroke((int) density, context.getResources().getColor(colorRes));
        button.setBackground(border);
        button.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = (int) (12 * density);
        root.addView(button, params);
        return button;
    }

    public void setMessage(String message) {
        messageTv.setText(message);
    }

    public void setOnTypeOneClickListener(String label, OnTypeClickListener listener) {
        bind(typeOne, label, listener);
    }

    public void setOnTypeTwoClickListener(String label, OnTypeClickListener listener) {
        bind(typeTwo, label, listener);
    }

    public void setOnTypeThreeClickListener(String label, OnTypeClickListener listener) {
        bind(typeThree, label, listener);
    }

    private void bind(TextView button, String label, final OnTypeClickListener listener) {
        button.setText(label);
        // A null or empty label hides the button again, so a later call can also remove a button
        // shown earlier.
        button.setVisibility(label == null || label.isEmpty() ? View.GONE : View.VISIBLE);
        // Each call replaces the button's previous click listener.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The listener runs with this dialog already dismissed.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
    }

    public interface OnTypeClickListener {
        void onClick();
    }
}
