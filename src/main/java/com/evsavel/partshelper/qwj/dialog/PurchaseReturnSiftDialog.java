/*
 * Shows a filter panel as a PopupWindow pinned to the top right of a dimmed activity, prefilled
 * from a SiftObject with a date range, a person's name, a grid of selectable status titles and
 * three settlement checkboxes. The constructor dims the activity window, inflates and shows the
 * popup, then wires its views. Selected grid positions are kept as strings in the checks list,
 * which the adapter and the click handlers share. Confirming writes every control back into the
 * same SiftObject and passes it to IDialogInterface before dismissing. Dismissal restores full
 * opacity, and tapping the name field fetches names from the server for a wheel picker.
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
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateProcureNameBean;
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

public class PurchaseReturnSiftDialog {

    /**
     * Holds the selected grid positions as strings such as "0" or "2". loadView may replace it
     * with the parsed status before handing it to the adapter, and later edits change that same
     * list in place.
     */
    private ArrayList<String> checks = new ArrayList<>();
    private Activity activity;
    private PopupWindow mPopupWindow;
    private Context context;
    private String[] titles;
    private IDialogInterface iDialogInterface;

    /**
     * Construction has visible side effects: the popup appears at once. The passed siftObject is
     * later changed in place by the confirm handler.
     */
    public PurchaseReturnSiftDialog(Context context, Activity activity, SiftObject siftObject,String[] titles,IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.titles = titles;
        this.iDialogInterface = iDialogInterface;
        initView(siftObject,iDialogInterface);
    }

    private void initView(SiftObject siftObject,IDialogInterface iDialogInterface) {
        // Halves the activity window's opacity while the popup is open; only the dismiss listener
        // set in loadDialog brings it back to 1.
        backgroundAlpha(0.5f);
        View view = View.inflate(context, R.layout.dialog_purchase_return_sift,null);
        // loadDialog assigns mPopupWindow, which the confirm handler in loadView dismisses.
        loadDialog(view);
        loadView(view,siftObject);
    }

    private void loadView(View view,SiftObject siftObject) {
        // The saved status is split on commas into checks, so previously chosen grid positions
        // reappear selected.
        if (!StringUtils.isEmpty(siftObject.getStatus())){
            checks = CommonUtils.stringToList(siftObject.getStatus(),",");
        }
        final TextView stime1Txt = view.findViewById(R.id.txt_stime);
        if (!StringUtils.isEmpty(siftObject.getStime())){
            stime1Txt.setText(siftObject.getStime());
        }
        final TextView etime1Txt = view.findViewById(R.id.txt_etime);
        if (!StringUtils.isEmpty(siftObject.getEtime())){
            etime1Txt.setText(siftObject.getEtime());
        }
        stime1Txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both date fields pass both TextViews to the same helper, so either tap works
                // with the full start/end pair.
                TimerDialogUtil.showTimerDialog(context, stime1Txt, etime1Txt);
            }
        });

        etime1Txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimerDialogUtil.showTimerDialog(context, stime1Txt, etime1Txt);
            }
        });

        final TextView userTxt = view.findViewById(R.id.txt_user);
        if (!StringUtils.isEmpty(siftObject.getValue())){
            userTxt.setText(siftObject.getValue());
        }
        userTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryOperateProcureName(userTxt);
            }
        });

        //选择项目
        RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        // This local list shadows the titles field; the array is copied into an ArrayList for the
        // adapter.
        final ArrayList<String> titles = new ArrayList<>();
        for (int i = 0;i<this.titles.length;i++){ titles.add(this.titles[i]);}
        // Reuses the adapter class nested in NewConstructSiftDialog and gives it the shared checks
        // list.
        final NewConstructSiftDialog.SiftAdapter adapter = new NewConstructSiftDialog.SiftAdapter(titles);
        adapter.setChecks(checks);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Toggles the tapped position: with checks ["0"], tapping position 1 gives
                // ["0","1"], and tapping it again gives ["0"]. The whole grid is then redrawn.
                if (checks.contains(""+position)){
                    PurchaseReturnSiftDialog.this.checks.remove(""+position);
                } else {
                    PurchaseReturnSiftDialog.this.checks.add(""+position);
                }
                adapter.setChecks(checks);
                adapter.notifyDataSetChanged();
            }
        });
        final CheckBox checkView1 = view.findViewById(R.id.view_check1);
        final CheckBox checkView2 = view.findViewById(R.id.view_check2);
        final CheckBox checkView3 = view.findViewById(R.id.view_check3);
        String settleStatus = siftObject.getSettleStatus();
        if (!StringUtils.isEmpty(settleStatus)){
            // Uses substring matching on the stored value, so "0,2" checks the first and third
            // boxes and leaves the second clear.
            if (settleStatus.contains("0")){
                checkView1.setChecked(true);
            }
            if (settleStatus.contains("1")){
                checkView2.setChecked(true);
            }
            if (settleStatus.contains("2")){
                checkView3.setChecked(true);
            }
        }

        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears every control and the selections, but leaves the popup open and the
                // SiftObject unchanged. Nothing is saved until confirm.
                if (NoDoubleClickUtils.isDoubleClick()){ return;}
                stime1Txt.setText("");
                etime1Txt.setText("");
                userTxt.setText("");
                checks.clear();
                adapter.setChecks(checks);
                adapter.notifyDataSetChanged();
                checkView1.setChecked(false);
                checkView2.setChecked(false);
                checkView3.setChecked(false);
            }
        });

        //点击完成进行查询
        view.findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()){ return;}
                siftObject.setStime(stime1Txt.getText().toString());
                siftObject.setEtime(etime1Txt.getText().toString());
                siftObject.setValue(userTxt.getText().toString());
                // Builds the settlement value from the boxes in order. With the first and third
                // checked it builds "0,2,", and the trailing comma is cut to give "0,2". With none
                // checked it stores an empty string.
                StringBuilder stringBuilder = new StringBuilder();
                if (checkView1.isChecked()){
                    stringBuilder.append("0,");
                }
                if (checkView2.isChecked()){
                    stringBuilder.append("1,");
                }
                if (checkView3.isChecked()){
                    stringBuilder.append("2,");
                }
                if (StringUtils.isEmpty(stringBuilder)){
                    siftObject.setSettleStatus("");
                } else {
                    siftObject.setSettleStatus(stringBuilder.substring(0,stringBuilder.length()-1));
                }

                //查询项目
                siftObject.setStatus(CommonUtils.listToString(checks));

                // The popup is dismissed even without a listener, which also restores the
                // background alpha.
                if (PurchaseReturnSiftDialog.this.iDialogInterface != null){
                    PurchaseReturnSiftDialog.this.iDialogInterface.onConfirm(siftObject,"");
                }
                mPopupWindow.dismiss();
            }
        });

    }

    //加载退货人列表并弹出选择
    public void queryOperateProcureName(final TextView textView) {
        // onSuccess builds the picker list with the placeholder "请选择" at index 0, followed by each
        // bean's name in server order. An empty result leaves only the placeholder.
        BaseObserver<List<OperateProcureNameBean>> observable = new BaseObserver<List<OperateProcureNameBean>>(context,true){

            @Override
            public void onSuccess(List<OperateProcureNameBean> beans) {
                ArrayList<String> lists = new ArrayList<>();
                lists.add("请选择");
                if (beans.size()>0){
                    for (int i = 0;i<beans.size();i++){
                        lists.add(beans.get(i).getName());
                    }
                }
                // The wheel view is given the target TextView; the reference is not kept here.
                BottomWheelView bottomWheelView = new BottomWheelView(context,"退货人",textView,lists);
            }
        };
        // The request is subscribed on the io scheduler and results are observed on the main
        // thread, because onSuccess creates views.
        RetrofitUtil.getInstance().getApiService().queryOperateProcureName()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observable);
    }

    /**
     * The popup is 80% of screen width and takes the full screen height, less the navigation bar
     * height when one is detected. For example, a 1920 px screen with a 126 px bar gives 1794.
     */
    private void loadDialog(View view) {
        int height = ScreenUtils.getScreenHeight();
        if (isNavigationBarExist(activity)) {
            height = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        }

        mPopupWindow = new PopupWindow(view, (int) (ScreenUtils.getScreenWidth() * 0.8), height);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        // With clipping disabled the popup is not kept inside the screen bounds, so it can sit
        // flush against the top edge.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
        // Anchored top-right at offset 0,0, so together with the left-side animation style it
        // slides in as a side panel.
        mPopupWindow.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, 0, 0);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置Pop关闭的时候恢复1f
                backgroundAlpha(1f);
            }
        });
    }

    //设置屏幕背景透明度
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, from 0.0 for transparent to 1.0 for
        // opaque. The popup is a separate window, so it keeps full opacity.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 判断是否有navigationBar
     * @param activity
     * @return
     */
    public static boolean isNavigationBarExist(Activity activity){
        // Scans only the direct children of the decor view, looking for one whose resource entry
        // name is "navigationBarBackground".
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // Children with id -1 (View.NO_ID) are skipped before the lookup, because
                // getResourceEntryName throws for an id that has no resource.
                if (vp.getChildAt(i).getId() != -1 && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }
}
