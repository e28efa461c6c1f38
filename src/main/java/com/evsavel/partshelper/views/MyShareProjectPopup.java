/*
 * Builds two identical poster trees with newPoster and takes their child views by index into
 * public fields. The first tree is the on-screen card, and the second is layout_share_view, which
 * stays detached, so the caller must fill both sets of views. The card and a save button sit in
 * root, which fills a full-screen PopupWindow that is created on the first showPopWindow and
 * reused after that. While the popup shows, the activity window is dimmed to half alpha, and its
 * dismiss listener restores it however the popup closes. A tap on root outside the card closes the
 * popup.
 */
package com.evsavel.partshelper.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;

/**
 * Poster of a project for sharing. The popup shows a preview card and a save button; the caller
 * fills the preview views and the matching tv_share_* / img_share_* views of layout_share_view,
 * a copy that is never put on screen and is drawn into the saved image. The views exist from
 * construction on; the num and package lines start hidden.
 */
public class MyShareProjectPopup {

    /**
     * Views of the on-screen card, filled by the caller before or after showing.
     */
    public ImageView img_banner;
    public TextView tv_project_name;
    public TextView tv_project_tag;
    public TextView tv_project_price;
    public TextView tv_package;
    public TextView tv_project_num;
    public ImageView img_qr_code;

    /**
     * Built like the card but never added to root, so it is not on screen.
     */
    public LinearLayout layout_share_view;
    public ImageView img_share_banner;
    public TextView tv_share_project_name;
    public TextView tv_share_project_tag;
    public TextView tv_share_project_price;
    public TextView tv_share_project_package;
    public TextView tv_share_project_num;
    public ImageView img_share_qr_code;

    /**
     * Used for resources and, only when it is an Activity, for dimming its window.
     */
    private Context mContext;
    /**
     * Cached once in the constructor and used by dp for every size.
     */
    private float density;
    /**
     * Stays null until the first showPopWindow call.
     */
    private PopupWindow mPopupWindow;
    private LinearLayout root;
    private TextView tv_complete;

    public MyShareProjectPopup(Context context) {
        this.mContext = context;
        this.density = context.getResources().getDisplayMetrics().density;

        // The child indexes below must follow the addView order in newPoster: 0 banner, 1 name, 2
        // price row (tag, price, package), 3 count, 4 QR code. Reordering there breaks these
        // casts.
        LinearLayout preview = newPoster();
        img_banner = (ImageView) preview.getChildAt(0);
        tv_project_name = (TextView) preview.getChildAt(1);
        LinearLayout priceRow = (LinearLayout) preview.getChildAt(2);
        tv_project_tag = (TextView) priceRow.getChildAt(0);
        tv_project_price = (TextView) priceRow.getChildAt(1);
        tv_package = (TextView) priceRow.getChildAt(2);
        tv_project_num = (TextView) preview.getChildAt(3);
        img_qr_code = (ImageView) preview.getChildAt(4);

        // A second call gives a separate tree, so text set on the card does not reach the saved
        // image.
        layout_share_view = newPoster();
        img_share_banner = (ImageView) layout_share_view.getChildAt(0);
        tv_share_project_name = (TextView) layout_share_view.getChildAt(1);
        LinearLayout sharePriceRow = (LinearLayout) layout_share_view.getChildAt(2);
        tv_share_project_tag = (TextView) sharePriceRow.getChildAt(0);
        tv_share_project_price = (TextView) sharePriceRow.getChildAt(1);
        tv_share_project_package = (TextView) sharePriceRow.getChildAt(2);
        tv_share_project_num = (TextView) layout_share_view.getChildAt(3);
        img_share_qr_code = (ImageView) layout_share_view.getChildAt(4);

        // Root fills the full-screen popup and centres the card and button in it.
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv_complete = new TextView(context);
        tv_complete.setText("保存图片");
        tv_complete.setGravity(Gravity.CENTER);
        tv_complete.setTextColor(context.getResources().getColor(R.color.white));
        tv_complete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        GradientDrawable buttonBg = new GradientDrawable();
        buttonBg.setColor(context.getResources().getColor(R.color.blue));
        buttonBg.setCornerRadius(dp(20));
        tv_complete.setBackground(buttonBg);
        // 280dp matches the poster content width: 300dp minimum less 10dp padding on each side.
        LinearLayout.LayoutParams completeParams = new LinearLayout.LayoutParams(dp(280), dp(40));
        completeParams.topMargin = dp(20);
        root.addView(tv_complete, completeParams);
        // Until setCompleteClick gives the button a listener, the button is not clickable, so a
        // tap on it reaches root and closes the popup. A rapid second tap is dropped by the
        // double-click check.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                dismissPop();
            }
        });
        // Taps on the card itself must not close the popup.
        preview.setClickable(true);
    }

    /**
     * One poster: banner, name, a row of tag, price and struck package price, the project count
     * and the QR code. Every size is fixed, so the poster can be measured and drawn while detached.
     */
    private LinearLayout newPoster() {
        LinearLayout poster = new LinearLayout(mContext);
        poster.setOrientation(LinearLayout.VERTICAL);
        poster.setGravity(Gravity.CENTER_HORIZONTAL);
        poster.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        poster.setPadding(dp(10), dp(10), dp(10), dp(15));
        // 10dp padding on each side plus the 280dp children gives this 300dp width.
        poster.setMinimumWidth(dp(300));

        ImageView banner = new ImageView(mContext);
        banner.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Fixed 280x160dp, and CENTER_CROP fills it whatever the bitmap ratio.
        poster.addView(banner, new LinearLayout.LayoutParams(dp(280), dp(160)));

        TextView name = newText(16, R.color.black333);
        // Long names wrap onto more lines instead of widening the poster.
        name.setMaxWidth(dp(280));
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(dp(280), ViewGroup.LayoutParams.WRAP_CONTENT);
        nameParams.topMargin = dp(10);
        poster.addView(name, nameParams);

        LinearLayout priceRow = new LinearLayout(mContext);
        priceRow.setOrientation(LinearLayout.HORIZONTAL);
        // Aligns the 12sp tag and package text with the bottom of the 18sp price.
        priceRow.setGravity(Gravity.BOTTOM);
        TextView tag = newText(12, R.color.color_FF4F00);
        TextView price = newText(18, R.color.color_FF4F00);
        price.setPadding(dp(4), 0, dp(8), 0);
        TextView packagePrice = newText(12, R.color.black999);
        packagePrice.setVisibility(View.GONE);
        priceRow.addView(tag);
        priceRow.addView(price);
        priceRow.addView(packagePrice);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(dp(280), ViewGroup.LayoutParams.WRAP_CONTENT);
        rowParams.topMargin = dp(6);
        poster.addView(priceRow, rowParams);

        TextView num = newText(13, R.color.black666);
        num.setVisibility(View.GONE);
        LinearLayout.LayoutParams numParams = new LinearLayout.LayoutParams(dp(280), ViewGroup.LayoutParams.WRAP_CONTENT);
        numParams.topMargin = dp(4);
        poster.addView(num, numParams);

        ImageView qrCode = new ImageView(mContext);
        LinearLayout.LayoutParams qrParams = new LinearLayout.LayoutParams(dp(75), dp(75));
        qrParams.topMargin = dp(12);
        poster.addView(qrCode, qrParams);
        return poster;
    }

    /**
     * Sizes in sp follow the user's font scale, and colorRes must be a colour resource id.
     */
    private TextView newText(int sp, int colorRes) {
        TextView text = new TextView(mContext);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        text.setTextColor(mContext.getResources().getColor(colorRes));
        return text;
    }

    private int dp(float value) {
        // Rounds to the nearest pixel. For example, 15dp at density 1.5 is 22.5 + 0.5 = 23.0,
        // giving 23px.
        return (int) (value * density + 0.5f);
    }

    public void showPopWindow() {
        // Created once, so later calls reuse the same window and root.
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(root, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            // The empty ColorDrawable is transparent, so only the dimmed activity shows around
            // root.
            mPopupWindow.setBackgroundDrawable(new ColorDrawable());
            // Focusable, so the back key reaches the popup and closes it.
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Runs on every close: back key, tap on root or dismissPop.
                    backgroundAlpha(1f);
                }
            });
        }
        // Skips dimming and showing again while the popup is already up.
        if (!mPopupWindow.isShowing()) {
            backgroundAlpha(0.5f);
            mPopupWindow.showAtLocation(root, Gravity.CENTER, 0, 0);
        }
    }

    public void dismissPop() {
        // Does nothing if the popup was never shown or is already closed.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Action of the save button, which usually draws layout_share_view into an image.
     */
    public void setCompleteClick(View.OnClickListener onClickListener) {
        // Replaces any earlier listener; no double-click check is added here.
        tv_complete.setOnClickListener(onClickListener);
    }

    private void backgroundAlpha(float bgAlpha) {
        // Any other context leaves the background undimmed.
        if (mContext instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
            // Alpha applies to the whole activity window behind the popup: 0.5 while shown, 1
            // after.
            lp.alpha = bgAlpha;
            ((Activity) mContext).getWindow().setAttributes(lp);
        }
    }
}
