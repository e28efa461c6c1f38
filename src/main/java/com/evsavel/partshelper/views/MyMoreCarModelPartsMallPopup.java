/*
 * Shows a full-width list popup of PartsMallVINMoreCarModelBean results and dims the host activity
 * window to half opacity while it is open. showPopupWindow inflates the layout, writes the result
 * count into a header, fills a RecyclerView with the list, and shows the popup centred on the
 * anchor view. Picking a row hands that bean to the PopupCallBack and dismisses the popup, and the
 * dismiss listener restores full opacity.
 */
package com.evsavel.partshelper.views;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.adapters.PopupMoreCarModelChangeAdapter;
import com.evsavel.partshelper.bean.PartsMallVINMoreCarModelBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class MyMoreCarModelPartsMallPopup {
    /**
     * VIN 一车多码
     */
    private View view;
    private Activity activity;
    private List<PartsMallVINMoreCarModelBean> list;


    /**
     * The callback is read on each row tap. It can be set before or after showPopupWindow, but it
     * must be set before the user picks a row.
     */
    public void setClickListener(PopupCallBack popupCallBack) {
        this.popupCallBack = popupCallBack;
    }

    private PopupCallBack popupCallBack;

    public MyMoreCarModelPartsMallPopup(Activity activity, View view, List<PartsMallVINMoreCarModelBean> list) {
        this.view = view;
        this.activity = activity;
        this.list = list;
    }

    public void showPopupWindow() {
        backgroundAlpha(0.5f);
        //设置contentView
        View contentView = LayoutInflater.from(activity).inflate(R.layout.item_popup_more_car_model, null);
        // The popup fills the width while its height wraps the list.
        final PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // It is focusable, touchable outside and has a background drawable, so an outside tap or
        // the back key dismisses it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);

        TextView tv_popup_more_car_model_total = contentView.findViewById(R.id.tv_popup_more_car_model_total);
        // The header shows the list size; for example, three beans give 共3条查询结果.
        tv_popup_more_car_model_total.setText("共" + list.size() + "条查询结果");
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView_popup_more_car_model);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Passes 1 directly, whereas MyMoreCarModelPopup converts 1 dp with dp2px.
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        final PopupMoreCarModelChangeAdapter modelAdapter = new PopupMoreCarModelChangeAdapter(R.layout.item_vin_more_car_model, list);
        recyclerView.setAdapter(modelAdapter);

        //显示PopupWindow
        if (view == null) {
            mPopupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        } else {
            mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
        // Registered after showing but before any tap can dismiss the popup, so every dismissal
        // restores the window alpha.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 这里是监听popwindow的关闭事件，当popwindow关闭，整个activity的透明度恢复不透明
                backgroundAlpha(1f);
            }
        });
        modelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback runs before dismiss, so it receives the chosen bean while the popup
                // is still showing.
                popupCallBack.data(modelAdapter.getItem(position));
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the activity window's alpha and reapplies the attributes. The value 0.5 dims the
        // window during the popup and 1 restores it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }


    public  interface PopupCallBack {
        void data(PartsMallVINMoreCarModelBean partsMallVINMoreCarModelBean);
    }
}
