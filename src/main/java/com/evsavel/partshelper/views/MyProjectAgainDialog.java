/*
 * Builds a small rounded dialog in code, with a title, a number field and two buttons, and hands
 * each button press to a listener. Nothing is inflated from a layout, so the views exist once the
 * constructor returns and etVipBuyNum can be read or prefilled before show. Neither button
 * dismisses the dialog or checks the field. The listeners are read at tap time, so they may be set
 * before or after show.
 */
package com.evsavel.partshelper.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;

/**
 * Asks for the limited quantity before a snap-up activity is published again. The caller reads
 * etVipBuyNum in its yes callback and dismisses the dialog itself.
 */
public class MyProjectAgainDialog extends Dialog {

    /**
     * Public so the caller can read the entered quantity; its text may be empty, since nothing
     * here requires input.
     */
    public EditText etVipBuyNum;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public MyProjectAgainDialog(Context context) {
        super(context, R.style.dialog);
        // The sizes below are dp converted to pixels; pad is 15 dp, which is 45 px at density 3.
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (15 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(context.getResources().getColor(R.color.white));
        bg.setCornerRadius(8 * density);
        // A white drawable with 8 dp corners gives the rounded card.
        root.setBackground(bg);

        TextView title = new TextView(context);
        title.setText("重新发布活动");
        title.setTextColor(context.getResources().getColor(R.color.black333));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setGravity(Gravity.CENTER);
        title.setPadding(pad, pad, pad, pad);
        root.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        etVipBuyNum = new EditText(context);
        etVipBuyNum.setHint("请输入限量抢购数量");
        // The number input class opens a numeric keyboard for whole quantities.
        etVipBuyNum.setInputType(InputType.TYPE_CLASS_NUMBER);
        etVipBuyNum.setSingleLine(true);
        etVipBuyNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        editParams.leftMargin = pad;
        editParams.rightMargin = pad;
        editParams.bottomMargin = pad;
        root.addView(etVipBuyNum, editParams);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView no = makeButton(context, "取消", R.color.black666, pad);
        TextView yes = makeButton(context, "确定", R.color.blue, pad);
        // Zero width with weight 1 splits the row evenly, so each button gets half the width.
        buttons.addView(no, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(yes, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        // Leaves 30 dp on each side: a 1080 px screen at density 3 gives 1080 - 180 = 900 px.
        getWindow().getAttributes().width = ScreenUtils.getScreenWidth() - (int) (60 * density);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that NoDoubleClickUtils reports as repeats are dropped, so a quick second
                // tap does not call the listener twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    /**
     * Buttons are plain text views with vertical padding only; their width comes from the weighted
     * layout params.
     */
    private static TextView makeButton(Context context, String text, int colorRes, int pad) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(context.getResources().getColor(colorRes));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, pad, 0, pad);
        return button;
    }

    public void setYesOnclickListener(onYesOnclickListener onYesOnclickListener) {
        this.yesOnclickListener = onYesOnclickListener;
    }

    public void setNoOnclickListener(onNoOnclickListener onNoOnclickListener) {
        this.noOnclickListener = onNoOnclickListener;
    }

    /**
     * The callbacks take no arguments, so the caller reads etVipBuyNum itself.
     */
    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
