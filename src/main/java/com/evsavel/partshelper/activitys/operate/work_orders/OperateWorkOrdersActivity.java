/*
 * Hosts three order-list fragments in a swipeable tab strip and relays user actions to them
 * through the EventBus. initData builds the fragment list and hands it, with three tab titles, to
 * the SlidingTabLayout tied to the ViewPager. Clicks on the back, scan, filter and refresh views
 * arrive in onClick; scanning launches the plate-recognition camera whose result returns in
 * onActivityResult and is posted as a sticky string, refresh posts the sticky string "-1", and the
 * filter dialog's confirmed OperateWorkOrderSiftObject is posted as a normal event.
 */
package com.evsavel.partshelper.activitys.operate.work_orders;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseFragmentActivity;
import com.evsavel.partshelper.bean.operate.OperateWorkOrderSiftObject;
import com.evsavel.partshelper.fragments.operate.OperateWorkOrderRepairFragment;
import com.evsavel.partshelper.fragments.operate.OperateWorkOrderSaleFragment;
import com.evsavel.partshelper.fragments.operate.OperateWorkOrderWashCarFragment;
import com.evsavel.partshelper.qwj.dialog.OperateWorkOrderSiftDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.kernal.plateid.activity.PlateidCameraActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class OperateWorkOrdersActivity extends BaseFragmentActivity {
    /**
     * Package-visible rather than private so the view binding class can assign them; they are null
     * until binding runs and again after unbind.
     */
    MyTitleBar titleBar;
    SlidingTabLayout tabLayout;
    ViewPager viewPager;

    /**
     * Starts as an empty filter and afterwards holds the last confirmed one, which is passed into
     * each new dialog so it opens with the previous choices.
     */
    private OperateWorkOrderSiftObject siftObject = new OperateWorkOrderSiftObject();

    private ArrayList<Fragment> mFragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so the window's views already exist when the
        // base class's creation step runs.
        setContentView(R.layout.activity_operate_work_orders);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        setTabLayout();
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void setListener() {

    }


    private void setTabLayout() {

        // Titles pair with fragments by position: index 0 with the repair fragment, 1 with wash
        // car, 2 with sale.
        String[] mtitles = new String[]{"维修单", "洗车单", "销售单"};

        mFragmentList = new ArrayList<>();
        mFragmentList.add(new OperateWorkOrderRepairFragment());
        mFragmentList.add(new OperateWorkOrderWashCarFragment());
        mFragmentList.add(new OperateWorkOrderSaleFragment());
        tabLayout.setViewPager(viewPager, mtitles, OperateWorkOrdersActivity.this, mFragmentList);
    }

    public void onClick(View v){

        // Returns before any action when NoDoubleClickUtils.isDoubleClick reports true; ids not
        // listed in the switch are ignored.
        if (NoDoubleClickUtils.isDoubleClick()){
            return;
        }

        switch (v.getId()){
            case R.id.layout_customer_manage_back:
                finish();
                break;
            case R.id.layout_customer_manage_scan:
                Intent intent = new Intent(OperateWorkOrdersActivity.this, PlateidCameraActivity.class);
                intent.putExtra("isShow", false);
                // Request code 0 is the value onActivityResult checks for.
                startActivityForResult(intent, 0);
                break;
            case R.id.layout_customer_manage_add:
                showSiftDialog();
                break;
            case R.id.img_refresh:
                // Sticky, so a subscriber that registers after this post still receives the latest
                // such event.
                EventBus.getDefault().postSticky("-1");
                break;
        }

    }

    /**
     * 筛选弹框
     */
    private void showSiftDialog(){

        new OperateWorkOrderSiftDialog(OperateWorkOrdersActivity.this, OperateWorkOrdersActivity.this, siftObject,
                new IDialogInterface() {
                    @Override
                    public void onConfirm(Object data, String flag) {

                        // The dialog's data replaces the stored filter; the cast expects the
                        // dialog to hand back an OperateWorkOrderSiftObject.
                        siftObject = (OperateWorkOrderSiftObject) data;

                        // Posted non-sticky, so only subscribers registered at this moment receive
                        // it.
                        EventBus.getDefault().post(siftObject);
                    }
                });
    }


    /**
     * PlateidCameraActivity回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, 0 from the scan request and 666 as the result code; any other
        // result is ignored.
        if (resultCode == 666 && requestCode == 0) {
            if (null != data.getStringExtra("content")) {
                String carNumber = data.getStringExtra("content");

                // Goes out as a sticky String event, the same event type as the refresh marker
                // "-1".
                EventBus.getDefault().postSticky(carNumber);
            }
        }
    }

}
