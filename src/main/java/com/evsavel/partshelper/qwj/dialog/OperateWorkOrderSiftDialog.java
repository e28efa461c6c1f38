/*
 * Shows a filter panel for work orders as a PopupWindow on the right of the activity. The panel is
 * filled from the filter object passed in, and the user's choices are written back into that same
 * object when they confirm. The constructor does everything in order: it dims the activity window,
 * inflates the layout, shows the popup, then binds the fields. Three selector fields each fetch an
 * option list from the API on every tap and open a BottomWheelView whose first entry is a
 * placeholder. Three start/end pairs open TimerDialogUtil. Reset clears only the on-screen fields;
 * confirm copies them into the object, calls onConfirm and dismisses, and dismissal restores the
 * window alpha.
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
import com.evsavel.partshelper.bean.OperateRepairOrderBusinessTypeBean;
import com.evsavel.partshelper.bean.OperateRepairOrderReceiverBean;
import com.evsavel.partshelper.bean.operate.OperateWorkOrderSiftObject;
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

public class OperateWorkOrderSiftDialog {

    private PopupWindow mPopupWindow;
    private Activity activity;
    private Context context;
    private IDialogInterface iDialogInterface;
    /**
     * The initializer is overwritten by the constructor argument, so the caller's object is the
     * one read and mutated; it must be non-null, because loadView calls its getters right away.
     */
    private OperateWorkOrderSiftObject siftObject = new OperateWorkOrderSiftObject();

    /**
     * Constructing the object is enough to show the panel; no separate show call exists. The
     * context is used for inflation and network observers, and the activity for the window alpha
     * and the navigation-bar check.
     */
    public OperateWorkOrderSiftDialog(Context context, Activity activity, OperateWorkOrderSiftObject siftObject, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.siftObject = siftObject;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {
        // Dimming happens before the popup exists and is undone only by the dismiss listener set
        // in loadPopup.
        backgroundAlpha(0.5f);
        View view = View.inflate(context, R.layout.dialog_operate_work_order_sift, null);
        // The popup is shown before its views are bound; both calls work on the same inflated view
        // tree, so binding afterwards still affects what is displayed.
        loadPopup(view);
        loadView(view);
    }

    private void loadView(View view) {
        TextView biztagTxt = view.findViewById(R.id.txt_biztag);//业务类型
        // Only non-empty stored values are copied in, so an empty field keeps whatever text the
        // layout defines.
        if (!StringUtils.isEmpty(siftObject.getBizTags())) {
            biztagTxt.setText(siftObject.getBizTags());
        }
        biztagTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sends a fresh request; the wheel opens only after the response arrives
                // and is given this TextView.
                setBusinessTypeData(biztagTxt);
            }
        });

        TextView showwayTxt = view.findViewById(R.id.txt_showway);//进店途径
        if (!StringUtils.isEmpty(siftObject.getShopWay())) {
            showwayTxt.setText(siftObject.getShopWay());
        }
        showwayTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryShopWayList(showwayTxt);
            }
        });

        TextView payeerTxt = view.findViewById(R.id.txt_payeer);//收款人员
        if (!StringUtils.isEmpty(siftObject.getLastPayeeName())) {
            payeerTxt.setText(siftObject.getLastPayeeName());
        }
        payeerTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryCashier(payeerTxt);
            }
        });
        TextView stime1Txt = view.findViewById(R.id.txt_stime1);//单据开始时间
        if (!StringUtils.isEmpty(siftObject.getBillDateStartTime())) {
            stime1Txt.setText(siftObject.getBillDateStartTime());
        }
        TextView etime1Txt = view.findViewById(R.id.txt_etime1);//单据结束时间
        if (!StringUtils.isEmpty(siftObject.getBillDateEndTime())) {
            etime1Txt.setText(siftObject.getBillDateEndTime());
        }
        // One helper wires all three date pairs, so each pair's start and end views share the same
        // date dialog call.
        timeListener(stime1Txt, etime1Txt);

        TextView stime2Txt = view.findViewById(R.id.txt_stime2);//收款开始时间
        if (!StringUtils.isEmpty(siftObject.getLastPayTimeStartTime())) {
            stime2Txt.setText(siftObject.getLastPayTimeStartTime());
        }
        TextView etime2Txt = view.findViewById(R.id.txt_etime2);//收款结束时间
        if (!StringUtils.isEmpty(siftObject.getLastPayTimeEndTime())) {
            etime2Txt.setText(siftObject.getLastPayTimeEndTime());
        }
        timeListener(stime2Txt, etime2Txt);

        TextView stime3Txt = view.findViewById(R.id.txt_stime3);//完工开始时间
        if (!StringUtils.isEmpty(siftObject.getFinishedTimeStartTime())) {
            stime3Txt.setText(siftObject.getFinishedTimeStartTime());
        }
        TextView etime3Txt = view.findViewById(R.id.txt_etime3);//完工结束时间
        if (!StringUtils.isEmpty(siftObject.getFinishedTimeEndTime())) {
            etime3Txt.setText(siftObject.getFinishedTimeEndTime());
        }
        timeListener(stime3Txt, etime3Txt);

        EditText remarkdEdt = view.findViewById(R.id.edt_remarks);//备注
        if (!StringUtils.isEmpty(siftObject.getComment())) {
            remarkdEdt.setText(siftObject.getComment());
        }
        // Reset clears what is on screen but leaves siftObject and the popup untouched; nothing is
        // saved until confirm is pressed.
        TextView close = view.findViewById(R.id.txt_cancel);//重置
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                stime1Txt.setText("");
                etime1Txt.setText("");
                stime2Txt.setText("");
                etime2Txt.setText("");
                stime3Txt.setText("");
                etime3Txt.setText("");
                biztagTxt.setText("");
                showwayTxt.setText("");
                payeerTxt.setText("");
                remarkdEdt.setText("");
            }
        });
        TextView confirm = view.findViewById(R.id.txt_ok);//确定
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Every field is copied from the screen, so a cleared field becomes an empty
                // string in the object instead of keeping its earlier value.
                siftObject.setBizTags(biztagTxt.getText().toString());
                siftObject.setShopWay(showwayTxt.getText().toString());
                siftObject.setLastPayeeName(payeerTxt.getText().toString());
                siftObject.setBillDateStartTime(stime1Txt.getText().toString());
                siftObject.setBillDateEndTime(etime1Txt.getText().toString());
                siftObject.setLastPayTimeStartTime(stime2Txt.getText().toString());
                siftObject.setLastPayTimeEndTime(etime2Txt.getText().toString());
                siftObject.setFinishedTimeStartTime(stime3Txt.getText().toString());
                siftObject.setFinishedTimeEndTime(etime3Txt.getText().toString());
                siftObject.setComment(remarkdEdt.getText().toString());
                if (iDialogInterface != null) {
                    // The same instance the caller supplied is passed back after being changed in
                    // place; the second argument is always empty here.
                    iDialogInterface.onConfirm(siftObject, "");
                }
                // Dismissing fires the listener from loadPopup, which sets the window alpha back
                // to 1.
                mPopupWindow.dismiss();
            }
        });
    }


    /**
     * Despite the parameter names, this is used for all three start/end pairs. Both views get the
     * same handler, so the date dialog receives both ends no matter which one was tapped.
     */
    private void timeListener(TextView stime1Txt, TextView etime1Txt) {
        stime1Txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimerDialogUtil.showTimerDialog(context, stime1Txt, etime1Txt);
            }
        });
        etime1Txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimerDialogUtil.showTimerDialog(context, stime1Txt, etime1Txt);
            }
        });
    }


    /**
     * 收银人员列表
     */
    private void queryCashier(TextView textView) {
        BaseObserver<List<OperateRepairOrderReceiverBean>> observerService = new BaseObserver<List<OperateRepairOrderReceiverBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderReceiverBean> bean) {
                // The option list always begins with the "请选择" placeholder, followed by server
                // names in order: two cashiers A and B give ["请选择", "A", "B"], and an empty
                // response gives only the placeholder.
                List<String> mOptionsItems = new ArrayList<>();
                mOptionsItems.add("请选择");
                if (bean.size() > 0) {
                    for (int i = 0; i < bean.size(); i++) {
                        mOptionsItems.add(bean.get(i).getName());
                    }
                }
                new BottomWheelView(context, "收银人员", textView, mOptionsItems);
            }
        };

        // Work is subscribed on the io scheduler and observed on the main thread, which onSuccess
        // needs because it creates a view.
        RetrofitUtil.getInstance().getApiService().queryCashier()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerService);
    }

    /**
     * 进店途径
     */
    private void queryShopWayList(TextView textView) {
        BaseObserver<List<OperateRepairOrderReceiverBean>> observerService = new BaseObserver<List<OperateRepairOrderReceiverBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderReceiverBean> bean) {
                List<String> mOptionsItems = new ArrayList<>();
                mOptionsItems.add("请选择");
                if (bean.size() > 0) {
                    for (int i = 0; i < bean.size(); i++) {
                        // Store-entry options reuse the receiver bean type and read each entry
                        // through getname().
                        mOptionsItems.add(bean.get(i).getname());
                    }
                }
                // Same placeholder-first list as the cashier query, shown under the "进店途径" title.
                new BottomWheelView(context, "进店途径", textView, mOptionsItems);
            }
        };

        RetrofitUtil.getInstance().getApiService().queryShopWayList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerService);
    }

    /**
     * 业务类型数据
     */
    private void setBusinessTypeData(TextView textView) {
        BaseObserver<List<OperateRepairOrderBusinessTypeBean>> observerService = new BaseObserver<List<OperateRepairOrderBusinessTypeBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderBusinessTypeBean> bean) {
                List<String> mOptionsItems = new ArrayList<>();
                mOptionsItems.add("请选择");
                if (bean.size() > 0) {
                    for (int i = 0; i < bean.size(); i++) {
                        mOptionsItems.add(bean.get(i).getName());
                    }
                }
                // Same placeholder-first list, built from business-type beans.
                new BottomWheelView(context, "业务类型", textView, mOptionsItems);
            }
        };

        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderBusinessType()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerService);
    }

    private void loadPopup(View view) {
        // The height is the full screen height, minus the navigation bar when one is detected. The
        // width is 80% of the screen width, truncated: a 1080 px wide screen gives 864 px.
        int popupHeight;
        if (isNavigationBarExist(activity)) {
            popupHeight = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        } else {
            popupHeight = ScreenUtils.getScreenHeight();
        }
        mPopupWindow = new PopupWindow(view, (int) (ScreenUtils.getScreenWidth() * 0.8), popupHeight);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        // Focusable lets the popup receive input, including the back key. Disabling clipping lets
        // it reach the screen edges.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
        // Anchored to the top-right corner with no offset, so the panel fills the right side at
        // the computed height.
        mPopupWindow.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, 0, 0);
        //添加pop窗口关闭事件
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {

        // Alpha applies to the whole activity window: 0.5 dims everything behind the popup, and 1
        // restores it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }


    /**
     * Scans only the decor view's direct children for one whose resource entry name is
     * "navigationBarBackground". It returns false when no such child exists, for example before
     * that view has been added.
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // Children without an id are skipped before the lookup, because
                // getResourceEntryName throws for an id it cannot resolve.
                if (vp.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity
                        .getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

}
