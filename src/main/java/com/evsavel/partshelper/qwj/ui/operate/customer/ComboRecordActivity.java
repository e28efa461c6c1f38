/*
 * Shows a two-tab pager of combo consumption records and a popup for starting a new purchase.
 * initData builds one ComboRecordFragment per title, tagging index 0 as "card" and index 1 as
 * "time", and hands both to the SlidingTabLayout; the tab and pager fields it uses must already be
 * bound when it runs. Clicks on the back and add layouts arrive in onClick, which closes the
 * screen or opens the popup. Each popup entry checks an operate permission before it starts the
 * next screen.
 */
package com.evsavel.partshelper.qwj.ui.operate.customer;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseFragmentActivity;
import com.evsavel.partshelper.activitys.operate.vip.CardMoneyBuySelectCarListActivity;
import com.evsavel.partshelper.activitys.operate.vip.OperateVipMeteringActivity;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * consumption record 套餐 消费记录
 */
public class ComboRecordActivity extends BaseFragmentActivity  {
    SlidingTabLayout tabView;
    ViewPager viewPager;
    private PopupWindow mPopupWindow;

    /**
     * Filled once in initData in the same order as titles, so tab i shows fragments.get(i).
     */
    ArrayList<Fragment>fragments=new ArrayList<>();
    String[]titles={"储值","计次套餐"};
    /**
     * Tab selected after setup; 0 picks the first title.
     */
    int currentIndex = 0;


    @Override
    protected void getExtras() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so that any view lookup made while the base
        // class creates the screen finds these views.
        setContentView(R.layout.activity_combo_record);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        for (int i = 0; i < titles.length; i++) {
            ComboRecordFragment fragment=new ComboRecordFragment();
            Bundle bundle=new Bundle();
            // Only index 0 gets "card" and every other index gets "time"; the fragment uses this
            // value to pick which records to request and which detail screen to open.
            bundle.putString("type",i==0?"card":"time");

            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        tabView.setViewPager(viewPager,titles,this,fragments);
        tabView.setCurrentTab(currentIndex);
    }

    @Override
    protected void setListener() {

    }

    public void onClick(View v) {
        // A click that isDoubleClick reports as a repeat is dropped before any action is taken.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        } else {
            switch (v.getId()) {
                case R.id.layout_back:
                    finish();
                    break;

                case R.id.layout_add:
                    showPopupWindow(v);
                    break;
            }
        }
    }



    private void showPopupWindow(View anchorView) {
        // An open popup is dismissed first, and its dismiss listener resets the background alpha
        // to 1 just before the new popup dims it again to 0.5.
        if (mPopupWindow != null && mPopupWindow.isShowing())
            mPopupWindow.dismiss();
        mPopupWindow = new PopupWindow();
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with focusable lets the popup close on a touch outside it
        // or on back, which in turn fires the dismiss listener.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        ViewGroup v = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.item_popup_addcombo, null);
        TextView addCarView = v.findViewById(R.id.tv_popup_manage_add_car);//添加车辆
        TextView addCustomerView = v.findViewById(R.id.tv_popup_manage_add_customer);//添加客户

        mPopupWindow.setContentView(v);
        mPopupWindow.showAsDropDown(anchorView, 0, 0);

        // Dims the screen behind the popup; the dismiss listener below restores full opacity.
        CommonUtils.bgAlpha(this, 0.5f);

        addCarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                } else {
                    // Without this permission the user only sees a toast and no screen starts.
                    if (!CheckPermission.getOperatePermission("B016")) {
                        ToastUtils.showShort("权限不足");
                        return;
                    }

                    Intent intent=new Intent(ComboRecordActivity.this,CardMoneyBuySelectCarListActivity.class);
            // The receiving screen gets the type extra 4 as it stands.
            intent.putExtra("type",4);

                    startActivity(intent);
                }
            }
        });
        addCustomerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                } else {
                    if (!CheckPermission.getOperatePermission("B019")) {
                        ToastUtils.showShort("权限不足");
                        return;
                    }
                    Intent intent = new Intent(ComboRecordActivity.this, OperateVipMeteringActivity.class);
                    // Same pattern as the car entry, with its own permission code and type 5.
                    intent.putExtra("type", 5);
                    startActivity(intent);
                }
            }
        });

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, including the one forced when the popup is reopened, so
                // the screen does not stay dimmed.
                CommonUtils.bgAlpha(ComboRecordActivity.this, 1f);
            }
        });
    }




}
