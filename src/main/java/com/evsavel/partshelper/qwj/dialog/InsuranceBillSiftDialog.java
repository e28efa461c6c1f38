/*
 * Shows a right-anchored filter panel as a PopupWindow over a dimmed activity, filling three
 * start/end date pairs and one text field from the given OperateWorkOrderSiftObject. The
 * constructor runs initView, which dims the window, inflates the layout, shows the popup through
 * loadPopup and only then wires the views in loadView, so mPopupWindow is set before any confirm
 * click can dismiss it. Confirm copies the fields back into the same object the caller passed in
 * and hands it to IDialogInterface.onConfirm. The dismiss listener restores the window alpha.
 */
package com.evsavel.partshelper.qwj.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperateWorkOrderSiftObject;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.utils.TimerDialogUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;

/**
 * 保险账单筛选
 */

public class InsuranceBillSiftDialog {

    private Activity activity;
    private PopupWindow mPopupWindow;
    private Context context;
    /**
     * The constructor replaces this default with the caller's object, and the confirm handler
     * writes into that object. A null argument fails in loadView at the first getter.
     */
    private OperateWorkOrderSiftObject siftObject = new OperateWorkOrderSiftObject();
    private IDialogInterface iDialogInterface;


    public InsuranceBillSiftDialog(Context context,  Activity activity, OperateWorkOrderSiftObject siftObject,IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.siftObject = siftObject;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {
        // Dims the whole activity window to half opacity while the popup is open; the dismiss
        // listener set in loadPopup sets it back to 1.
        backgroundAlpha(0.5f);
        View popupView = View.inflate(context, R.layout.dialog_insurance_bill_sift, null);
        loadPopup(popupView);
        loadView(popupView);
    }

    private void loadView(View popupView) {
        final TextView stime1Txt = popupView.findViewById(R.id.txt_stime1);
        // A field is only filled when its stored value is non-empty, so the layout's own initial
        // text stays for unset values.
        if (!StringUtils.isEmpty(siftObject.getBillDateStartTime())){
            stime1Txt.setText(siftObject.getBillDateStartTime());
        }
        final TextView etime1Txt = popupView.findViewById(R.id.txt_etime1);
        if (!StringUtils.isEmpty(siftObject.getBillDateEndTime())){
            etime1Txt.setText(siftObject.getBillDateEndTime());
        }
        // Each start/end pair shares one picker handler, so tapping either view of the pair opens
        // the same dialog with both views.
        timeListener(stime1Txt,etime1Txt);

        final TextView stime2Txt = popupView.findViewById(R.id.txt_stime2);
        if (!StringUtils.isEmpty(siftObject.getLastPayTimeStartTime())){
            stime2Txt.setText(siftObject.getLastPayTimeStartTime());
        }
        final TextView etime2Txt = popupView.findViewById(R.id.txt_etime2);
        if (!StringUtils.isEmpty(siftObject.getLastPayTimeEndTime())){
            etime2Txt.setText(siftObject.getLastPayTimeEndTime());
        }
        timeListener(stime2Txt,etime2Txt);

        final TextView stime3Txt = popupView.findViewById(R.id.txt_stime3);
        if (!StringUtils.isEmpty(siftObject.getFinishedTimeStartTime())){
            stime3Txt.setText(siftObject.getFinishedTimeStartTime());
        }
        final TextView etime3Txt = popupView.findViewById(R.id.txt_etime3);
        if (!StringUtils.isEmpty(siftObject.getFinishedTimeEndTime())){
            etime3Txt.setText(siftObject.getFinishedTimeEndTime());
        }
        timeListener(stime3Txt,etime3Txt);

        final EditText userEdt = popupView.findViewById(R.id.edt_user);
        if (!StringUtils.isEmpty(siftObject.getComment())){
            userEdt.setText(siftObject.getComment());
        }

        View cancelTxt = popupView.findViewById(R.id.txt_cancel);
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Reset only clears the visible fields. The popup stays open and siftObject is
                // unchanged until confirm is pressed, which then stores the cleared values as
                // empty strings.
                stime1Txt.setText("");
                etime1Txt.setText("");
                stime2Txt.setText("");
                etime2Txt.setText("");
                stime3Txt.setText("");
                etime3Txt.setText("");
                userEdt.setText("");
            }
        });

        View okTxt = popupView.findViewById(R.id.txt_ok);
        okTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Every field is written back, including empty ones, so a cleared date overwrites
                // the previous filter with "" rather than keeping it.
                siftObject.setBillDateStartTime(stime1Txt.getText().toString());
                siftObject.setBillDateEndTime(etime1Txt.getText().toString());
                siftObject.setLastPayTimeStartTime(stime2Txt.getText().toString());
                siftObject.setLastPayTimeEndTime(etime2Txt.getText().toString());
                siftObject.setFinishedTimeStartTime(stime3Txt.getText().toString());
                siftObject.setFinishedTimeEndTime(etime3Txt.getText().toString());
                siftObject.setComment(userEdt.getText().toString());
                if (iDialogInterface != null){
                    // The same mutated object is passed back with an empty second argument. The
                    // popup closes whether or not a listener was given.
                    iDialogInterface.onConfirm(siftObject,"");
                }
                mPopupWindow.dismiss();
            }
        });

    }

    /**
     * Both views get the identical call, so from here the picker is not told which end of the
     * range was tapped.
     */
    private void timeListener(final TextView stime1Txt, final TextView etime1Txt) {
        stime1Txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimerDialogUtil.showTimerDialog(context,stime1Txt,etime1Txt);
            }
        });
        etime1Txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimerDialogUtil.showTimerDialog(context,stime1Txt,etime1Txt);
            }
        });
    }


    private void loadPopup(View contentView){
        int height;
        // Height is the screen height minus the navigation bar when one is found: a 2340 px screen
        // with a 126 px bar gives 2214 px. Width is 80% of the screen width, so 1080 px becomes
        // 864 after the int cast truncates.
        if (isNavigationBarExist(activity)){
            height = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        }else {
            height = ScreenUtils.getScreenHeight();
        }

        int width = (int) (ScreenUtils.getScreenWidth()*0.8);
        mPopupWindow = new PopupWindow(contentView, width,height);
        // A non-null background together with focus lets the back key and outside taps dismiss the
        // popup, which then runs the alpha restore below.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        // With clipping off the popup may extend to the screen edges; the top-right gravity places
        // it flush against the right edge.
        mPopupWindow.setClippingEnabled(false);

        mPopupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
        mPopupWindow.showAtLocation(contentView, Gravity.RIGHT| Gravity.TOP,0,0);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     *  设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the activity window's own attributes, so the dimming covers the whole activity,
        // not just the area behind the popup.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            // Scans the decor view's direct children for one whose resource entry name is
            // navigationBarBackground. Children with id -1 (no id) are skipped before the name
            // lookup.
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
