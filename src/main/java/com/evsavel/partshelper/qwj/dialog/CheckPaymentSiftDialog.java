/*
 * Shows a filter panel as a PopupWindow pinned to the top-right, 80% of the screen wide, and dims
 * the host activity until it closes. The constructor fills the panel from a SiftObject: a start
 * date, an end date, and a comma-separated status string whose "0" and "1" tick the two check
 * boxes. Tapping a date field opens a day picker that writes into that field. Cancel clears the
 * inputs but leaves the panel open. Confirm checks the date range, builds a new SiftObject, passes
 * it to the IDialogInterface and then dismisses the panel.
 */
package com.evsavel.partshelper.qwj.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.SiftObject;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.utils.TimerDialogUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.BorderTextView;

import java.text.SimpleDateFormat;

public class CheckPaymentSiftDialog {

    private Context context;
    private Activity activity;
    /**
     * Optional mode flag. When it is null or empty the status check boxes are shown. Any non-empty
     * value hides them and relabels the date row.
     */
    private String payStatus;

    /**
     * Leaves payStatus null, so the status section stays visible. The panel is built and shown
     * inside the constructor, so callers never call a separate show method.
     */
    public CheckPaymentSiftDialog(Context context, Activity activity, SiftObject siftObject, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        initView(siftObject, iDialogInterface);
    }

    public CheckPaymentSiftDialog(Context context, Activity activity, String payStatus, SiftObject siftObject, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.payStatus = payStatus;
        initView(siftObject, iDialogInterface);
    }

    /**
     * Builds and shows the popup in one pass. Every listener captures these local views and this
     * popup, so each instance manages only its own panel.
     */
    private void initView(SiftObject siftObject, IDialogInterface iDialogInterface) {
        // Sets the activity window to half opacity. The dismiss listener sets it back to 1f, so
        // any way of closing the popup (outside tap, back key, confirm) removes the dim.
        backgroundAlpha(0.5f);
        View view = View.inflate(context, R.layout.dialog_check_payment_sift, null);
        int screenHeight = ScreenUtils.getScreenHeight();
        // Takes the navigation bar height off the popup height when a bar is found, so the panel's
        // bottom edge stays visible. For example, a 1920 px screen with a 126 px bar gives a
        // height of 1794.
        if (isNavigationBarExist(activity)) {
            screenHeight = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        }
        // The width is 80% of the screen width, truncated to an int. For example, 1080 px gives
        // 864.
        PopupWindow mPopupWindow = new PopupWindow(view, (int) (ScreenUtils.getScreenWidth() * 0.8), screenHeight);
        // A non-null background together with setFocusable(true) lets outside touches and the back
        // key dismiss the popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        // With clipping disabled, the popup may be placed past the screen bounds instead of being
        // pushed inside them.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
        mPopupWindow.showAtLocation(view, Gravity.RIGHT | Gravity.TOP, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        LinearLayout layout_status = view.findViewById(R.id.layout_status);
        // Any non-empty payStatus hides the status section, so the status built on confirm can
        // then only carry whatever was ticked from the incoming SiftObject.
        layout_status.setVisibility(!StringUtils.isEmpty(payStatus) ? View.GONE : View.VISIBLE);
        TextView txt_time = view.findViewById(R.id.txt_time);
        if (!StringUtils.isEmpty(payStatus)) {
            // "0" selects the first label. Any other non-empty value selects the second.
            txt_time.setText(payStatus.equals("0") ? "付款日期" : "支付日期");
        }
        BorderTextView txt_start_time = view.findViewById(R.id.txt_start_time);
        BorderTextView txt_end_time = view.findViewById(R.id.txt_end_time);
        CheckBox view_uncheck = view.findViewById(R.id.view_uncheck);
        CheckBox view_check = view.findViewById(R.id.view_check);
        TextView txt_cancel = view.findViewById(R.id.txt_cancel);
        TextView txt_ok = view.findViewById(R.id.txt_ok);
        if (!StringUtils.isEmpty(siftObject.getStime())) {
            txt_start_time.setText(siftObject.getStime());
        }
        if (!StringUtils.isEmpty(siftObject.getEtime())) {
            txt_end_time.setText(siftObject.getEtime());
        }
        String status = siftObject.getStatus();
        // Matching uses contains, so "0,1" ticks both boxes, "1" ticks only the check box, and a
        // null or empty status ticks neither.
        if (!StringUtils.isEmpty(status)) {
            if (status.contains("1")) {
                view_check.setChecked(true);
            }
            if (status.contains("0")) {
                view_uncheck.setChecked(true);
            }
        }
        txt_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a tap that NoDoubleClickUtils treats as a repeat, so one quick double
                // tap cannot open two pickers. Every button in this panel uses the same guard.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                TimerDialogUtil.showDateAccurateDay(context, txt_start_time, true);
            }
        });
        txt_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                TimerDialogUtil.showDateAccurateDay(context, txt_end_time, true);
            }
        });
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Resets the inputs only. The panel stays open, and the cleared filter is applied
                // only when confirm is tapped.
                txt_start_time.setText("");
                txt_end_time.setText("");
                view_uncheck.setChecked(false);
                view_check.setChecked(false);
            }
        });
        txt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                String startTime = txt_start_time.getText().toString();
                String endTime = txt_end_time.getText().toString();
                // The range is checked only when both dates are filled. If either one is empty,
                // the check is skipped. Both dates are parsed as yyyy-MM-dd, so equal days pass
                // and only a start strictly later than the end is rejected.
                if (!StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(endTime)
                        && TimeUtils.string2Millis(startTime, new SimpleDateFormat("yyyy-MM-dd")) > TimeUtils.string2Millis(endTime, new SimpleDateFormat("yyyy-MM-dd"))) {
                    ToastUtils.showShort("开始时间不能大于结束时间");
                    return;
                }
                SiftObject object = new SiftObject();
                object.setStime(startTime);
                object.setEtime(endTime);
                // Builds the status in a fixed order, "0" before "1", and then drops the trailing
                // comma. With both boxes ticked, "0,1," becomes "0,1". With none ticked, the
                // status is "".
                StringBuilder builder = new StringBuilder();
                if (view_uncheck.isChecked()) {
                    builder.append("0,");
                }
                if (view_check.isChecked()) {
                    builder.append("1,");
                }
                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }
                object.setStatus(builder.toString());
                // The listener is optional. Its second argument is always an empty string here.
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(object, "");
                }
                // Dismissing fires the dismiss listener, which restores full window opacity.
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window, not just the popup. Callers pass 0.5f to dim
     * and 1f to restore.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Scans the decor view's direct children for one whose resource entry name is
     * navigationBarBackground. Children with id -1 are skipped because they have no resource name.
     * Returns false when no such child exists.
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != -1 && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }


}
