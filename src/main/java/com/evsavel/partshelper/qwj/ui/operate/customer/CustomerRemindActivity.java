/*
 * Shows four reminder rows, each with a count badge, and opens a reminder list for the row that is
 * tapped. initData shows only the rows whose operate permission the user holds. onResume fetches
 * the counts with a loading indicator each time the screen returns, and pull-to-refresh fetches
 * them again without one. The presenter's answer lands in loadData, which sets each badge;
 * loadFail only stops the refresh header.
 */
package com.evsavel.partshelper.qwj.ui.operate.customer;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.RemindObject;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

/**
 * 提醒界面
 */

public class CustomerRemindActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    MyTitleBar titleView;
    SpringView refreshLayout;
    LinearLayout careLayout;
    TextView careCountTxt;
    LinearLayout carLayout;
    TextView carCountTxt;
    LinearLayout checkLayout;
    TextView checkCountTxt;
    LinearLayout customerLayout;
    TextView customerCountTxt;

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so that views looked up while the base class
        // creates the screen exist.
        setContentView(R.layout.activity_customer_remind);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        refreshLayout.setHeader(new DefaultHeader(this));
        // A row without permission is set to GONE rather than INVISIBLE, so it also gives up its
        // space and cannot be tapped.
        careLayout.setVisibility(CheckPermission.getOperatePermission("H002") ? View.VISIBLE : View.GONE);
        carLayout.setVisibility(CheckPermission.getOperatePermission("H004") ? View.VISIBLE : View.GONE);
        checkLayout.setVisibility(CheckPermission.getOperatePermission("H003") ? View.VISIBLE : View.GONE);
        customerLayout.setVisibility(CheckPermission.getOperatePermission("H001") ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void setListener() {
        super.setListener();
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Silent refresh: the refresh header shows progress instead of the loading
                // indicator.
                mvpPresenter.remindCount(false);
            }

            @Override
            public void onLoadmore() {

            }
        });

    }

    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // The title is the only extra passed to CareRemindActivity and differs per row; through
        // the binding only the four row ids reach this switch.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.layout_care:
                bundle.putString("title", "保养提醒");
                break;
            case R.id.layout_car:
                bundle.putString("title", "保险提醒");
                break;
            case R.id.layout_check:
                bundle.putString("title", "车审提醒");
                break;
            case R.id.layout_customer:
                bundle.putString("title", "客户生日");
                break;
        }
        readyGo(CareRemindActivity.class, bundle);
    }

    @Override
    public void loadData(Object o, String cmd) {
        if (null != refreshLayout) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // The four counts arrive as strings.
        RemindObject remindObject = (RemindObject) o;
        String careCount = remindObject.getCountNotMaintainWarn();
        String carCount = remindObject.getCountNotInsuranceWarn();
        String checkCount = remindObject.getCountNotAuditWarn();
        String cusCount = remindObject.getCountNotBirthdayWarn();
        // A count of exactly "0" hides its badge, and any other string keeps it visible.
        careCountTxt.setVisibility(careCount.equals("0") ? View.GONE : View.VISIBLE);
        carCountTxt.setVisibility(carCount.equals("0") ? View.GONE : View.VISIBLE);
        checkCountTxt.setVisibility(checkCount.equals("0") ? View.GONE : View.VISIBLE);
        customerCountTxt.setVisibility(cusCount.equals("0") ? View.GONE : View.VISIBLE);
        // Counts above 99 are shown as "99+": "150" becomes "99+", while "7" stays "7".
        careCountTxt.setText(Integer.parseInt(careCount) > 99 ? "99+" : careCount);
        carCountTxt.setText(Integer.parseInt(carCount) > 99 ? "99+" : carCount);
        checkCountTxt.setText(Integer.parseInt(checkCount) > 99 ? "99+" : checkCount);
        customerCountTxt.setText(Integer.parseInt(cusCount) > 99 ? "99+" : cusCount);
    }

    @Override
    public void loadFail(String s, String s1) {
        if (null != refreshLayout) {
            refreshLayout.onFinishFreshAndLoad();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is created here if it is still null, so the count request below has one to
        // call.
        if(mvpPresenter==null){
            mvpPresenter=new OperatePresenter(this,this);
        }
        // Runs on every resume, so the counts update after returning from a reminder list.
        mvpPresenter.remindCount(true);
    }
}
