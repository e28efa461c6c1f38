/*
 * Shows a filter panel sliding in at the right edge of an activity, pre-filled from a SiftObject,
 * and writes the edited values back into that same object on confirm. The constructor dims the
 * activity window, builds and shows the popup, then binds the fields; dismissing restores full
 * window brightness. Confirm copies start time, end time, code text and settle status into the
 * object, calls IDialogInterface with it and dismisses. The reset button only clears the fields. A
 * separate method loads operator names from the server into a bottom wheel picker.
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
import android.widget.RadioButton;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateProcureNameBean;
import com.evsavel.partshelper.bean.SiftObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.utils.TimerDialogUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.BottomWheelView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PurchaseReturnChooseSiftDialog {
    private Context context;
    private IDialogInterface iDialogInterface;
    private PopupWindow mPopupWindow;
    private Activity activity;

    public PurchaseReturnChooseSiftDialog(Context context, Activity activity, SiftObject obj, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        // activity must be set before this call, because initView dims its window and loadDialog
        // sizes the popup from it.
        initView(obj, iDialogInterface);
    }

    private void initView(SiftObject obj, IDialogInterface iDialogInterface) {
        // Dimming happens before the popup is shown; the dismiss listener in loadDialog sets alpha
        // back to 1.
        backgroundAlpha(0.5f);
        View contentView = View.inflate(context, R.layout.dialog_purchase_return_choose_sift, null);
        loadDialog(contentView);
        loadView(contentView, obj);
    }

    private void loadView(View view, SiftObject obj) {
        EditText codeEdt;
        RadioButton checkView1, checkView2, checkView3;
        TextView stime1Txt = view.findViewById(R.id.txt_stime);
        if (!StringUtils.isEmpty(obj.getStime())) {
            stime1Txt.setText(obj.getStime());
        }
        TextView etime1Txt = view.findViewById(R.id.txt_etime);
        if (!StringUtils.isEmpty(obj.getEtime())) {
            etime1Txt.setText(obj.getEtime());
        }
        stime1Txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both time fields hand the same pair of TextViews to TimerDialogUtil, whichever
                // one is tapped.
                TimerDialogUtil.showTimerDialog(context, stime1Txt, etime1Txt);
            }
        });
        etime1Txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimerDialogUtil.showTimerDialog(context, stime1Txt, etime1Txt);
            }
        });

        codeEdt = view.findViewById(R.id.edt_code);
        if (!StringUtils.isEmpty(obj.getValue())) {
            codeEdt.setText(obj.getValue());
        }
        checkView1 = view.findViewById(R.id.view_check1);
        checkView2 = view.findViewById(R.id.view_check2);
        checkView3 = view.findViewById(R.id.view_check3);
        // The three radio buttons stand for settle status "0", "1" and "2". Any other stored
        // value, or an empty one, leaves all three unchecked.
        String settleStatus = obj.getSettleStatus();
        if (!StringUtils.isEmpty(settleStatus)) {
            if (settleStatus.equals("0")) {
                checkView1.setChecked(true);
            }
            if (settleStatus.equals("1")) {
                checkView2.setChecked(true);
            }
            if (settleStatus.equals("2")) {
                checkView3.setChecked(true);
            }
        }

        // Reset clears every field but keeps the panel open, and it leaves obj unchanged until
        // confirm.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                stime1Txt.setText("");
                etime1Txt.setText("");
                codeEdt.setText("");
                checkView1.setChecked(false);
                checkView2.setChecked(false);
                checkView3.setChecked(false);
            }
        };
        view.findViewById(R.id.txt_cancel).setOnClickListener(onClickListener);
        view.findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // obj is the caller's own instance, so the caller sees the new values even without
                // reading the callback argument. Empty time or code fields are written as empty
                // strings.
                obj.setStime(stime1Txt.getText().toString());
                obj.setEtime(etime1Txt.getText().toString());
                obj.setValue(codeEdt.getText().toString());
                // If no button is checked, for example after a reset, settleStatus is cleared.
                if (checkView1.isChecked()) {
                    // The first checked button, in the order 1, 2, 3, decides the value.
                    obj.setSettleStatus("0");
                } else if (checkView2.isChecked()) {
                    obj.setSettleStatus("1");
                } else if (checkView3.isChecked()) {
                    obj.setSettleStatus("2");
                } else {
                    obj.setSettleStatus("");
                }

                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(obj, "");
                }
                mPopupWindow.dismiss();
            }
        });
    }

    public void queryOperateProcureName(TextView userTxt) {
        // The list always starts with a placeholder entry, so index 0 means no choice. Server
        // names follow in their returned order, and an empty result leaves only the placeholder.
        BaseObserver observer = new BaseObserver<List<OperateProcureNameBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateProcureNameBean> result) {
                ArrayList<String> list = new ArrayList<>();
                list.add("请选择");
                if (result.size() > 0) {
                    for (int i = 0; i < result.size(); i++) {
                        list.add(result.get(i).getName());
                    }
                }
                new BottomWheelView(context, "退货人", userTxt, list);
            }
        };
        // The request runs on the io scheduler and the result is delivered on the main thread,
        // where the wheel view is created.
        RetrofitUtil.getInstance()
                .getApiService()
                .queryOperateProcureName()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void loadDialog(View view) {
        int height;
        // Height is the screen height minus the navigation bar when one is detected, otherwise the
        // full screen height. Width is 80% of the screen width, for example 864 px on a 1080 px
        // wide screen.
        if (isNavigationBarExist(activity)) {
            height = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        } else {
            height = ScreenUtils.getScreenHeight();
        }
        mPopupWindow = new PopupWindow(view, (int) (ScreenUtils.getScreenWidth() * 0.8), height);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        // Turning clipping off lets the popup window extend past the normal screen bounds. It is
        // anchored at the top-right corner with zero offsets.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
        mPopupWindow.showAtLocation(view, Gravity.RIGHT | Gravity.TOP, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Sets the alpha of the whole activity window: 0.5 dims it while the panel is open, and 1
     * restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Detects a navigation bar by scanning the decor view's direct children for one whose resource
     * entry name is navigationBarBackground.
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // Views without an id report -1 (View.NO_ID), and getResourceEntryName would throw
                // for that value, so such views are skipped first.
                if (vp.getChildAt(i).getId() != -1 && "navigationBarBackground".equals(
                        activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }
}
