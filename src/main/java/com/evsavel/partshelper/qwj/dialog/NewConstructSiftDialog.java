/*
 * Shows a right-anchored popup for editing a SiftObject's filter: a three-column grid of
 * toggleable status chips, two settle-status radio buttons and a plate text field, all prefilled
 * from the object. Chip selections live in checks as position strings such as "0" or "3", and the
 * adapter reads that same list by reference when it binds each cell. The reset button empties
 * every control and sets settleCleared. The confirm button writes checks, settle status and text
 * back into the same SiftObject, hands it to onConfirm and dismisses. Building the dialog also
 * shows it, and the activity stays dimmed until dismissal.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.SiftObject;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class NewConstructSiftDialog {
    private Context context;
    private Activity activity;
    /**
     * Selected chip positions as decimal strings, replaced by the parsed status in initView;
     * entries keep tap order, so tapping position 2 then 0 gives ["2","0"].
     */
    private ArrayList<String> checks = new ArrayList<>();
    /**
     * Set only by the reset button; it tells confirm to blank a settle status left with neither
     * radio checked, instead of keeping the old value.
     */
    private boolean settleCleared;

    /**
     * Everything is built and shown here; there is no separate show call and no field keeps the
     * popup.
     */
    public NewConstructSiftDialog(Context context, Activity activity, SiftObject siftObject, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        initView(siftObject, iDialogInterface);
    }

    private void initView(SiftObject siftObject, IDialogInterface iDialogInterface) {
        // An empty status leaves checks as the fresh empty list; otherwise a value such as "0,2"
        // becomes ["0","2"], which checks the first and third chips.
        if (!StringUtils.isEmpty(siftObject.getStatus()))
            checks = CommonUtils.stringToList(siftObject.getStatus(),",");
        //设置背景半透明
        backgroundAlpha(0.5f);
        View view = View.inflate(context, R.layout.dialog_construct_sift, null);
        int height;
        // The popup height leaves out the navigation bar when one is detected, e.g. a 2340 px
        // screen with a 126 px bar gives 2214.
        if (isNavigationBarExist(activity))
            height = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        else height = ScreenUtils.getScreenHeight();
        // Width is 80% of the screen, truncated to int: 1080 px gives 864.
        final PopupWindow mPopupWindow = new PopupWindow(view, (int) ((double) ScreenUtils.getScreenWidth() * 0.8), height);
        // With a non-null background and focusable set, outside touches and Back dismiss the
        // popup; clipping is off so it may extend past screen edges.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
        // RIGHT|TOP with zero offsets pins the popup to the top-right corner of the window.
        mPopupWindow.showAtLocation(view, Gravity.RIGHT | Gravity.TOP, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the dimming from initView on every dismissal path, including outside
                // taps.
                backgroundAlpha(1f);
            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        ArrayList<String> list = new ArrayList<>();
        // The grid shows the five titles in array order, so a chip's adapter position is its index
        // in titles.
        for (int i = 0; i < titles.length; i++)
            list.add(titles[i]);
        final SiftAdapter siftAdapter = new SiftAdapter(list);
        siftAdapter.setChecks(checks);
        recyclerView.setAdapter(siftAdapter);
        siftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles by string value: remove(Object) drops the matching entry and add appends
                // a new one.
                if (checks.contains("" + position)) {
                    checks.remove("" + position);
                } else {
                    checks.add("" + position);
                }
                siftAdapter.setChecks(checks);
                // A full rebind makes each cell read its checked state from checks again.
                siftAdapter.notifyDataSetChanged();
            }
        });

        final RadioButton uncheckView = view.findViewById(R.id.view_uncheck);
        final RadioButton checkView = view.findViewById(R.id.view_check);
        String status = siftObject.getSettleStatus();
        // Only "2" and "0" preselect a radio; any other value leaves both unchecked.
        if (!StringUtils.isEmpty(status)) {
            if(status.equals("2"))
                checkView.setChecked(true);
            if(status.equals("0"))
                uncheckView.setChecked(true);
        }
        final EditText plateEdt = view.findViewById(R.id.edt_plate);
        plateEdt.setText(siftObject.getValue());

        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick())
                    return;
                // Reset clears the controls but keeps the popup open; siftObject is not touched
                // until confirm.
                uncheckView.setChecked(false);
                checkView.setChecked(false);
                settleCleared = true;
                checks.clear();
                siftAdapter.setChecks(checks);
                siftAdapter.notifyDataSetChanged();
                plateEdt.setText("");
            }
        });

        view.findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick())
                    return;
                // Saved as the joined chip positions in tap order.
                siftObject.setStatus(CommonUtils.listToString(checks));

                // If neither radio is checked, the settle status already on siftObject is kept,
                // unless Reset was tapped, which clears it.
                if(uncheckView.isChecked())
                    siftObject.setSettleStatus("0");
                else if(!checkView.isChecked() && settleCleared)
                    siftObject.setSettleStatus("");
                // Runs after the branch above, so a checked checkView overrides it with "2".
                if(checkView.isChecked())
                    siftObject.setSettleStatus("2");

                siftObject.setValue(plateEdt.getText().toString());
                // The callback gets the same mutated siftObject and an empty tag string; dismissal
                // then restores the background.
                if (iDialogInterface!=null)
                    iDialogInterface.onConfirm(siftObject, "");
                mPopupWindow.dismiss();
            }
        });
    }

    public static class SiftAdapter extends BaseQuickAdapter {
        private ArrayList<String> checkStatus;

        /**
         * Copies the array into a new list in the same order; an empty array gives an empty list.
         */
        public static ArrayList<String> getSiftData(String[] titles) {
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < titles.length; i++) {
                list.add(titles[i]);
            }
            return list;
        }

        public SiftAdapter(ArrayList<String> list) {
            super(R.layout.item_construct_sift, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            RadioButton view = helper.getView(R.id.view);
            view.setText(item.toString());
            // checkStatus must be set through setChecks before binding; a cell is checked when its
            // layout position, as a string, is in that list.
            if (checkStatus.size() > 0 && checkStatus.contains("" + helper.getLayoutPosition()))
                view.setChecked(true);
            else view.setChecked(false);
        }

        public void setChecks(ArrayList<String> checks) {
            // Stores the caller's list itself, not a copy, so later edits to it show on the next
            // rebind.
            this.checkStatus = checks;
        }
    }

    /**
     * 更新UI透明模式
     */
    public void backgroundAlpha(float bgAlpha) {
        // Alpha applies to the whole activity window: 0.5 dims it behind the popup and 1 restores
        // it.
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha;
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
                // -1 is View.NO_ID; children without an id are skipped because
                // getResourceEntryName needs a real resource id.
                if (vp.getChildAt(i).getId() != -1) {
                    String id = activity.getResources().getResourceEntryName(vp.getChildAt(i).getId());
                    if ("navigationBarBackground".equals(id)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Field initializers run before the constructor body, so titles is filled by the time initView
     * reads it, even though it is declared last.
     */
    private String[] titles = {"待施工", "施工中", "已完工", "已质检", "已作废"};
}
