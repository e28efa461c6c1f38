/*
 * Opens an inventory filter as a right-side PopupWindow over a dimmed activity, filled from a
 * SiftObject with a start and end date, a warehouse and a checked/unchecked status. The caller's
 * object is only read; confirm builds a new SiftObject and passes it to
 * IDialogInterface.onConfirm. Picking a warehouse takes two steps. Tapping the field calls
 * warehouse(), which fetches the list on an IO thread. Its onSuccess then runs on the main thread
 * and hands the names to showDialog, which opens a BottomWheelView. warehouseId and clickPos are
 * the state shared by those steps and the confirm handler.
 */
package com.evsavel.partshelper.qwj.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.SiftObject;
import com.evsavel.partshelper.bean.operate.WarehouseObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.utils.TimerDialogUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.BorderTextView;
import com.evsavel.partshelper.views.BottomWheelView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 *  库存管理筛选
 */

public class InventorySiftDialog {

    private Activity activity;
    private Context context;
    /**
     * Id of the chosen warehouse, kept apart from warehouseTxt because only the name is displayed.
     * The reset button does not clear it.
     */
    private String warehouseId = "";
    /**
     * Wheel index to preselect. It starts at 0, so when no stored warehouse is matched the first
     * entry is preselected.
     */
    private int clickPos = 0;
    /**
     * Held as a field because showDialog, outside initView, passes it to BottomWheelView.
     */
    private TextView warehouseTxt;

    public InventorySiftDialog(Context context, Activity activity, SiftObject siftobject, IDialogInterface intserface) {
        this.activity = activity;
        this.context = context;
        initView(siftobject,intserface);
    }

    private void initView(SiftObject siftobject, final IDialogInterface intserface) {
        backgroundAlpha(0.5f);
        View popupView = View.inflate(context, R.layout.dialog_inventory_sift, null);
        // Local and final so the confirm listener below can dismiss it; no field keeps a
        // reference.
        final PopupWindow mPopupWindow;
        int height;
        // Width is 80% of the screen width; height is the full screen height less the navigation
        // bar when isNavigationBarExist finds one.
        if (isNavigationBarExist(activity)){
            height = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        }else {
            height = ScreenUtils.getScreenHeight();
        }

        int width = (int) (ScreenUtils.getScreenWidth()*0.8);
        mPopupWindow = new PopupWindow(popupView, width,height);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);

        mPopupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
        mPopupWindow.showAtLocation(popupView, Gravity.RIGHT| Gravity.TOP,0,0);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        final BorderTextView stimeTxt = popupView.findViewById(R.id.txt_start_time);
        final BorderTextView etimeTxt = popupView.findViewById(R.id.txt_end_time);
        warehouseTxt = popupView.findViewById(R.id.txt_warehouse);
        final RadioButton uncheckBtn = popupView.findViewById(R.id.view_uncheck);
        final RadioButton checkBtn = popupView.findViewById(R.id.view_check);

        TextView cancelTxt = popupView.findViewById(R.id.txt_cancel);
        TextView okTxt = popupView.findViewById(R.id.txt_ok);
        if (!StringUtils.isEmpty(siftobject.getStime())){
            stimeTxt.setText(siftobject.getStime());
        }
        if (!StringUtils.isEmpty(siftobject.getEtime())){
            etimeTxt.setText(siftobject.getEtime());
        }

        // The stored id is only taken together with a non-empty name, so an id without a display
        // value is ignored.
        if (!StringUtils.isEmpty(siftobject.getValue())){
            warehouseTxt.setText(siftobject.getValue());
            warehouseId = siftobject.getId();
        }
        // Status "1" checks checkBtn and "0" checks uncheckBtn; any other value leaves both
        // unchecked.
        String status = siftobject.getStatus();
        if (!StringUtils.isEmpty(status)){
            if (status.equals("1")){
                checkBtn.setChecked(true);
            }
            if (status.equals("0")){
                uncheckBtn.setChecked(true);
            }
        }

        stimeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                TimerDialogUtil.showDateAccurateDay(context,stimeTxt,true);
            }
        });

        etimeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                TimerDialogUtil.showDateAccurateDay(context,etimeTxt,true);
            }
        });

        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // Reset clears the inputs and both radio buttons but not warehouseId or clickPos.
                // Confirm reads the id only when the warehouse text is non-empty, so a cleared
                // field sends no id.
                stimeTxt.setText("");
                etimeTxt.setText("");
                warehouseTxt.setText("");
                uncheckBtn.setChecked(false);
                checkBtn.setChecked(false);
            }
        });

        warehouseTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                warehouse();
            }
        });

        okTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                String stime = stimeTxt.getText().toString();
                String etime = etimeTxt.getText().toString();
                // When an end date is set, both dates are compared at day precision. A start and end on the same day pass;
                // only a start later than the end is rejected, and the popup stays open.
                long l1 = TimeUtils.string2Millis(stime, new SimpleDateFormat("yyyy-MM-dd"));
                long l2 = TimeUtils.string2Millis(etime, new SimpleDateFormat("yyyy-MM-dd"));
                // With an empty end date the range check is skipped entirely and any start date is
                // accepted.
                if (!StringUtils.isEmpty(etime) && l1 > l2){
                    ToastUtils.showShort("开始时间不能大于结束时间");
                    return;
                }
                // A fresh object is returned rather than the one passed in, so the caller's
                // original filter stays unchanged unless it adopts the callback.
                SiftObject callback = new SiftObject();
                callback.setStime(stime);
                callback.setEtime(etime);
                String warehouse = warehouseTxt.getText().toString();
                if (!StringUtils.isEmpty(warehouse)){
                    callback.setId(warehouseId);
                    callback.setValue(warehouse);
                }
                // Status defaults to "" and is overwritten by whichever button is checked. With
                // both cleared the callback carries an empty status.
                callback.setStatus("");
                if (uncheckBtn.isChecked()){
                    callback.setStatus("0");
                }
                if (checkBtn.isChecked()){
                    callback.setStatus("1");
                }
                if (intserface != null){
                    intserface.onConfirm(callback,"");
                }
                mPopupWindow.dismiss();
            }
        });

    }

    public void warehouse(){
        BaseObserver<ArrayList<WarehouseObject>> observer
                = new BaseObserver<ArrayList<WarehouseObject>>(context,true) {
            @Override
            public void onSuccess(final ArrayList<WarehouseObject> acs) {
                ArrayList<String> names = new ArrayList<>();
                // A null or empty list shows a toast and opens no wheel, leaving the current
                // selection untouched.
                if (acs != null && acs.size() != 0){
                    for (int i = 0;i<acs.size();i++){
                        // Finds the index of the warehouse already chosen so the wheel opens on
                        // it. If no id matches, clickPos keeps whatever value it held before.
                        if (!StringUtils.isEmpty(warehouseId) && acs.get(i).getId().equals(warehouseId)){
                            clickPos = i;
                        }
                        names.add(acs.get(i).getStorageName());
                    }
                    showDialog(names,acs);
                }else {
                    ToastUtils.showShort("暂无仓库");
                }
            }
        };

        // Subscribes on the IO scheduler and observes on the main thread, so onSuccess can open
        // the wheel and update views directly.
        RetrofitUtil.getInstance().getApiService()
                .warehouseList().subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * names and acs are built in the same order, so a wheel position indexes both lists: position
     * 2 is the third name and the id of acs.get(2).
     */
    public void showDialog(ArrayList<String> names, final ArrayList<WarehouseObject> acs){
        new BottomWheelView(context,warehouseTxt,null,names,clickPos).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(final String result, int position) {
                // Only the id and index are recorded here. The confirm handler reads the displayed
                // name from warehouseTxt, which is handed to BottomWheelView.
                warehouseId = acs.get(position).getId();
                clickPos = position;
            }
        });
    }

    /**
     *  设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Dims the activity window while the popup is visible; the dismiss listener in initView
        // restores it to 1.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            // Looks for a decor child whose resource entry name is navigationBarBackground,
            // skipping children with id -1.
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
