/*
 * Shows a filter panel for transfer records as a PopupWindow at the top-right of the activity,
 * dims the activity while it is open, and restores full opacity on dismiss. The SiftObject passed
 * in is edited in place: warehouse and store picks are written to it as soon as they are chosen
 * from lists fetched over the network. Dates, the recorder name, the grid status positions and the
 * settlement flags are copied into it only when the confirm button is pressed, after which
 * onConfirm receives it and the panel closes. The reset button only clears the on-screen date,
 * recorder, grid and settlement inputs.
 */
package com.evsavel.partshelper.qwj.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateProcureNameBean;
import com.evsavel.partshelper.bean.OperateSelectStorageBean;
import com.evsavel.partshelper.bean.SiftObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.TimerDialogUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.BottomWheelView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：状态筛选
 */
public class TransferUnionSiftDialog {
    private Activity activity;
    private Context context;
    private PopupWindow mPopupWindow;
    private IDialogInterface iDialogInterface;
    /**
     * Selected grid positions stored as strings such as "0" and "2"; written back into the status
     * field as one string on confirm.
     */
    private ArrayList<String> checks = new ArrayList<>();
    /**
     * Replaced by the constructor argument, so the caller's object receives every change.
     */
    private SiftObject siftObject = new SiftObject();
    private String[] state1Str = new String[]{"请选择", "未出库", "已出库"};
    private String[] state2Str = new String[]{"请选择", "未入库", "已入库"};

    public TransferUnionSiftDialog(Context context, Activity activity, SiftObject sift, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        // The caller's object is kept, not copied, so edits made before confirm, such as a picked
        // warehouse, are visible to the caller even if the panel is dismissed without confirming.
        this.siftObject = sift;
        initView(iDialogInterface);
    }

    private void initView(final IDialogInterface iDialogInterface) {
        // Dims first, then shows the popup and binds the views; the popup's dismiss listener
        // undoes the dimming.
        backgroundAlpha(0.5f);
        View dialogView = View.inflate(context, R.layout.dialog_transfer_union_sift, null);
        loadDialog(dialogView);
        loadView(dialogView);
    }

    private void loadView(View dialogView) {
        if (!StringUtils.isEmpty(siftObject.getStatus())) {
            // Restores previously selected positions from the comma-separated status string.
            checks = CommonUtils.stringToList(siftObject.getStatus(), ",");
        }
        // 调出仓库
        final TextView outHouseTxt = (TextView) dialogView.findViewById(R.id.txt_warehouse);
        if (!StringUtils.isEmpty(siftObject.getWarehouseId())) {
            // The warehouse name is displayed only when an id is present.
            outHouseTxt.setText(siftObject.getWarehouse());
        }
        outHouseTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //仓库
                unionTranferWarehouseList(outHouseTxt);
            }
        });
        // 调入门店/公司
        final TextView inStoreTxt = (TextView) dialogView.findViewById(R.id.txt_store);
        if (!StringUtils.isEmpty(siftObject.getStoreId())) {
            inStoreTxt.setText(siftObject.getStore());
        }
        inStoreTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //门店
                unionTranferStoreList(inStoreTxt);
            }
        });
        // 出库
        final TextView stateTxt = (TextView) dialogView.findViewById(R.id.txt_state1);
        if (!StringUtils.isEmpty(siftObject.getIsAudit())) {
            // Any value other than "1" is shown as "未出库".
            stateTxt.setText(siftObject.getIsAudit().equals("1") ? "已出库" : "未出库");
        }
        stateTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStateDialog(1, stateTxt);
            }
        });
        //////////////////日期//////////////////////
        final TextView stimeTxt = (TextView) dialogView.findViewById(R.id.txt_stime);
        if (!StringUtils.isEmpty(siftObject.getStime())) {
            stimeTxt.setText(siftObject.getStime());
        }
        final TextView etimeTxt = (TextView) dialogView.findViewById(R.id.txt_etime);
        if (!StringUtils.isEmpty(siftObject.getEtime())) {
            etimeTxt.setText(siftObject.getEtime());
        }
        stimeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both date fields make the same call and pass both text views.
                TimerDialogUtil.showTimerDialog(context, stimeTxt, etimeTxt);
            }
        });
        etimeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimerDialogUtil.showTimerDialog(context, stimeTxt, etimeTxt);
            }
        });
        // 录单人
        final TextView userTxt = (TextView) dialogView.findViewById(R.id.txt_user);
        if (!StringUtils.isEmpty(siftObject.getValue())) {
            userTxt.setText(siftObject.getValue());
        }
        userTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryOperateProcureName(userTxt);
            }
        });
        /////////////////RecyclerView////////////////
        RecyclerView mRecyclerView = (RecyclerView) dialogView.findViewById(R.id.list);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        ArrayList<String> list = new ArrayList<>();
        // Adapter shared with NewConstructSiftDialog; the checks list decides which items show as
        // selected.
        final NewConstructSiftDialog.SiftAdapter adapter = new NewConstructSiftDialog.SiftAdapter(list);
        adapter.setChecks(checks);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Toggles the clicked position: a second tap removes it, so a position never
                // appears twice in checks.
                if (checks.contains("" + position)) {
                    checks.remove("" + position);
                } else {
                    checks.add("" + position);
                }
                adapter.setChecks(checks);
                adapter.notifyDataSetChanged();
            }
        });
        ///////////////结算//////////////////////
        final CheckBox no = (CheckBox) dialogView.findViewById(R.id.view_check1);
        final CheckBox not = (CheckBox) dialogView.findViewById(R.id.view_check2);
        final CheckBox yes = (CheckBox) dialogView.findViewById(R.id.view_check3);
        String jiesuan = siftObject.getSettleStatus();
        if (!StringUtils.isEmpty(jiesuan)) {
            // Restores flags by substring test: a stored "0,2" checks the first and third boxes.
            if (jiesuan.contains("0"))
                no.setChecked(true);
            if (jiesuan.contains("1"))
                not.setChecked(true);
            if (jiesuan.contains("2"))
                yes.setChecked(true);
        }
        //////////////////button//////////////////
        dialogView.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Clears only these inputs and the grid and settlement choices; the warehouse,
                // store and state texts and the SiftObject itself stay as they are, and the panel
                // stays open.
                stimeTxt.setText("");
                etimeTxt.setText("");
                userTxt.setText("");
                checks.clear();
                adapter.setChecks(checks);
                adapter.notifyDataSetChanged();
                no.setChecked(false);
                not.setChecked(false);
                yes.setChecked(false);
            }
        });
        dialogView.findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Empty text fields are written as empty strings, which clears the corresponding
                // filter values.
                siftObject.setStime(stimeTxt.getText().toString());
                siftObject.setEtime(etimeTxt.getText().toString());
                siftObject.setValue(userTxt.getText().toString());
                StringBuilder stringBuilder = new StringBuilder();
                if (no.isChecked())
                    stringBuilder.append("0,");
                if (not.isChecked())
                    stringBuilder.append("1,");
                if (yes.isChecked())
                    stringBuilder.append("2,");
                // Example: first and third boxes checked build "0,2,", and the trailing comma is
                // cut to give "0,2"; with none checked the status becomes "".
                if (StringUtils.isEmpty(stringBuilder)) {
                    siftObject.setSettleStatus("");
                } else {
                    siftObject.setSettleStatus(stringBuilder.substring(0, stringBuilder.length() - 1));
                }
                // Grid positions are joined back into the status string that loadView splits next
                // time.
                siftObject.setStatus(CommonUtils.listToString(checks));
                if (iDialogInterface != null) {
                    // Passes the same SiftObject given to the constructor, with an empty tag.
                    iDialogInterface.onConfirm(siftObject, "");
                }

                mPopupWindow.dismiss();
            }
        });
    }


    //仓库
    public void unionTranferWarehouseList(final TextView textView) {
        // Handles the warehouse list on the main thread; a null or empty list only shows a toast
        // and no picker opens.
        BaseObserver<List<OperateSelectStorageBean>> subscriber = new BaseObserver<List<OperateSelectStorageBean>>(context, true) {
            @Override
            public void onSuccess(final List<OperateSelectStorageBean> list) {
                if (list == null || list.size() == 0) {
                    ToastUtils.showShort("调出仓库为空");
                    return;
                }
                ArrayList<String> array = new ArrayList<String>();
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        array.add(list.get(i).getStorageName());
                    }
                }
                // The picked position indexes straight into list, so array must keep the same
                // order; the name and id are written to siftObject immediately, not on confirm.
                new BottomWheelView(TransferUnionSiftDialog.this.context, "调出仓库", textView, array).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String value, int position) {
                        siftObject.setWarehouse(value);
                        siftObject.setWarehouseId(list.get(position).getId());
                    }
                });
            }
        };
        // The request runs on the io scheduler and results are delivered on the Android main
        // thread, where the views can be touched.
        RetrofitUtil.getInstance().getApiService().unionTranferWarehouseList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    //门店
    public void unionTranferStoreList(final TextView textView) {
        // Same flow as the warehouse list, but showing shop names and writing the store name and
        // id.
        BaseObserver<List<OperateSelectStorageBean>> subscriber = new BaseObserver<List<OperateSelectStorageBean>>(context, true) {
            @Override
            public void onSuccess(final List<OperateSelectStorageBean> list) {
                if (list == null || list.size() == 0) {
                    ToastUtils.showShort("调入门店为空");
                    return;
                }
                ArrayList<String> array = new ArrayList<String>();
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        array.add(list.get(i).getShopName());
                    }
                }
                new BottomWheelView(TransferUnionSiftDialog.this.context, "调入门店", textView, array).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String value, int position) {
                        siftObject.setStore(value);
                        siftObject.setStoreId(list.get(position).getId());
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService().unionTranferStoreList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    //录单人
    public void queryOperateProcureName(final TextView textView) {
        BaseObserver<List<OperateProcureNameBean>> subscriber = new BaseObserver<List<OperateProcureNameBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateProcureNameBean> list) {
                // Index 0 is the "请选择" placeholder, which clears the field when picked.
                ArrayList<String> array = new ArrayList<String>();
                // Because the placeholder sits at index 0, each name is shifted one position from
                // its index in list. No pick listener is set here; siftObject's value is read from
                // userTxt's text when confirm is pressed.
                array.add("请选择");
                for (int i = 0; i < list.size(); i++) {
                    array.add(list.get(i).getName());
                }
                new BottomWheelView(TransferUnionSiftDialog.this.context, "录单人", textView, array);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateProcureName()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    private void showStateDialog(final int flag, final TextView textView) {
    }

    // 显示弹出框
    private void loadDialog(View dialogView) {
        int height;
        // Height excludes the navigation bar when one is detected, so the panel stops above it.
        if (isNavigationBarExist(activity)) {
            height = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        } else {
            height = ScreenUtils.getScreenHeight();
        }
        // Width is 80% of the screen width; for example, a 1080-pixel-wide screen gives an
        // 864-pixel panel.
        mPopupWindow = new PopupWindow(dialogView, (int) (ScreenUtils.getScreenWidth() * 0.8), height);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        // Clipping is disabled so the window may extend outside the normal screen bounds when
        // placed at offset 0,0.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
        mPopupWindow.showAtLocation(dialogView, Gravity.TOP | Gravity.RIGHT, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity whichever way the popup closes.
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Alpha applies to the whole activity window: 0.5 while the panel is open, 1 after it
        // closes.
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 判断是否存在NavigationBar
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            // Detects the navigation bar by looking for a direct decor child whose resource entry
            // name is "navigationBarBackground"; children whose id is -1 are skipped before the
            // name lookup.
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != -1) {
                    String id = activity.getResources().getResourceEntryName(vp.getChildAt(i).getId());
                    if ("navigationBarBackground".equals(id)) {
                        return true;
                    }
                }
            }
        }
        // Also returned when the decor view is null or no child matches.
        return false;
    }
}
