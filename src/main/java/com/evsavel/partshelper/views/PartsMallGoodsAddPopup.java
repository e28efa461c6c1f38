/*
 * Each showPopupWindow call builds a new full-screen window: an empty view takes the space above a
 * white panel at the bottom, so tapping that space closes the sheet. The quantity lives only in
 * the EditText and is read through readCount, so minus, plus and confirm all see an empty or bad
 * entry as 1. The activity window is dimmed to half alpha while the sheet shows and restored by
 * the dismiss listener. Confirming returns the price string exactly as it was passed in, together
 * with the quantity.
 */
package com.evsavel.partshelper.views;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;

/**
 * Bottom sheet for adding mall goods: picture, price and unit of the goods and a quantity stepper
 * that starts at 1 and never goes below it. Confirming reports the price and the quantity through
 * AddGoodsOnClickListener and closes the sheet.
 */
public class PartsMallGoodsAddPopup {

    private Activity activity;
    /**
     * Picture address for Glide; null shows the default icon.
     */
    private String img;
    /**
     * Shown after "¥" and passed back unchanged on confirm.
     */
    private String price;
    private String unit;
    /**
     * May be null; confirming then only closes the sheet.
     */
    private AddGoodsOnClickListener addGoodsOnClickListener;

    public PartsMallGoodsAddPopup(Activity activity, String img, String price, String unit) {
        this.activity = activity;
        this.img = img;
        this.price = price;
        this.unit = unit;
    }

    public void setAddGoodsOnClickListener(AddGoodsOnClickListener addGoodsOnClickListener) {
        this.addGoodsOnClickListener = addGoodsOnClickListener;
    }

    public void showPopupWindow() {
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (15 * density);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        View outside = new View(activity);
        // Zero height with weight 1 takes all the height the panel leaves, which pins the panel to
        // the bottom.
        root.addView(outside, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setPadding(pad, pad, pad, pad);
        panel.setBackgroundColor(activity.getResources().getColor(R.color.white));
        root.addView(panel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout goodsRow = new LinearLayout(activity);
        goodsRow.setOrientation(LinearLayout.HORIZONTAL);
        ImageView goodsImg = new ImageView(activity);
        goodsImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        goodsRow.addView(goodsImg, new LinearLayout.LayoutParams((int) (90 * density), (int) (90 * density)));
        LinearLayout info = new LinearLayout(activity);
        info.setOrientation(LinearLayout.VERTICAL);
        info.setPadding(pad, 0, 0, 0);
        TextView priceTv = newText(18, R.color.color_FF4F00);
        // A null price shows "¥" alone.
        priceTv.setText("¥" + (price == null ? "" : price));
        info.addView(priceTv);
        TextView unitTv = newText(14, R.color.black666);
        unitTv.setText("单位：" + (unit == null ? "" : unit));
        unitTv.setPadding(0, (int) (8 * density), 0, 0);
        info.addView(unitTv);
        // Zero width with weight 1 gives the text column the width left beside the 90dp picture.
        goodsRow.addView(info, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        panel.addView(goodsRow);

        LinearLayout countRow = new LinearLayout(activity);
        countRow.setOrientation(LinearLayout.HORIZONTAL);
        countRow.setGravity(Gravity.CENTER_VERTICAL);
        countRow.setPadding(0, pad, 0, pad);
        TextView countLabel = newText(15, R.color.black333);
        countLabel.setText("购买数量");
        // The weighted label pushes the stepper to the right edge.
        countRow.addView(countLabel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        int box = (int) (32 * density);
        TextView minus = newText(18, R.color.black333);
        minus.setText("-");
        minus.setGravity(Gravity.CENTER);
        minus.setBackground(border(density));
        countRow.addView(minus, new LinearLayout.LayoutParams(box, box));
        final EditText count = new EditText(activity);
        // Number input allows digits only, so the field can be empty but cannot hold a sign.
        count.setInputType(InputType.TYPE_CLASS_NUMBER);
        count.setGravity(Gravity.CENTER);
        count.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        count.setBackground(border(density));
        count.setPadding(0, 0, 0, 0);
        count.setText("1");
        countRow.addView(count, new LinearLayout.LayoutParams((int) (60 * density), box));
        TextView plus = newText(18, R.color.black333);
        plus.setText("+");
        plus.setGravity(Gravity.CENTER);
        plus.setBackground(border(density));
        countRow.addView(plus, new LinearLayout.LayoutParams(box, box));
        panel.addView(countRow);

        TextView ok = newText(16, R.color.white);
        ok.setText("确定");
        ok.setGravity(Gravity.CENTER);
        GradientDrawable okBg = new GradientDrawable();
        okBg.setColor(activity.getResources().getColor(R.color.blue));
        okBg.setCornerRadius(20 * density);
        ok.setBackground(okBg);
        panel.addView(ok, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * density)));

        // Placeholder while loading, error on a failed load, fallback when img is null.
        Glide.with(activity).load(img)
                .apply(new RequestOptions().placeholder(R.mipmap.goods_icon_default)
                        .error(R.mipmap.goods_icon_default).fallback(R.mipmap.goods_icon_default))
                .into(goodsImg);

        // Like the sheet, the window is created per call and kept only by the listeners below.
        final PopupWindow mPopupWindow = new PopupWindow(root, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Never goes below 1: 3 becomes 2, 1 stays 1, and an empty field reads as 1 and
                // stays 1.
                int number = readCount(count);
                count.setText(String.valueOf(Math.max(1, number - 1)));
            }
        });
        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field reads as 1, so plus shows 2.
                count.setText(String.valueOf(readCount(count) + 1));
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Read before dismissing, so the number reflects what the user last entered.
                int number = readCount(count);
                mPopupWindow.dismiss();
                if (addGoodsOnClickListener != null) {
                    addGoodsOnClickListener.addGoods(price, number);
                }
            }
        });
        // Dim first, then show at the bottom of the activity's decor view.
        backgroundAlpha(0.5f);
        mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * An empty, unreadable or zero quantity counts as 1.
     */
    private static int readCount(EditText count) {
        try {
            // "0" gives max(1, 0) = 1. Text that is empty or too long for an int makes parseInt
            // throw and is caught below.
            return Math.max(1, Integer.parseInt(count.getText().toString().trim()));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private TextView newText(int sp, int colorRes) {
        TextView text = new TextView(activity);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        text.setTextColor(activity.getResources().getColor(colorRes));
        return text;
    }

    /**
     * A new drawable per call, so the minus, field and plus views do not share state.
     */
    private GradientDrawable border(float density) {
        GradientDrawable border = new GradientDrawable();
        border.setColor(activity.getResources().getColor(R.color.white));
        border.setStroke(1, activity.getResources().getColor(R.color.color_DDDDDD));
        border.setCornerRadius(2 * density);
        return border;
    }

    /**
     * Sets the alpha of the whole activity window; 1 restores full opacity.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    public interface AddGoodsOnClickListener {
        void addGoods(String price, int number);
    }
}
