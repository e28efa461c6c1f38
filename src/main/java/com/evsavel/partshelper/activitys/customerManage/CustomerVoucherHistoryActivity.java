/*
 * Shows a customer's vouchers under two tabs, each backed by its own fragment in the content
 * frame. The customer id from the launching intent is published as a sticky EventBus event, so
 * fragments that register afterwards can still read it. The radio group drives setClick, which
 * hides every fragment it already knows of and then shows, or first adds, the one for the chosen
 * tab; initData starts on tab 0.
 */
package com.evsavel.partshelper.activitys.customerManage;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.bean.EventBean;
import com.evsavel.partshelper.fragments.voucher.CustomVoucherOverdueFragment;
import com.evsavel.partshelper.fragments.voucher.CustomVoucherUsedFragment;
import com.evsavel.partshelper.views.MyTitleBar;

import org.greenrobot.eventbus.EventBus;

/**
 *  描述        客户优惠券
 */
public class CustomerVoucherHistoryActivity extends BaseActivity {
    RadioButton rbUnderway;
    RadioButton rbHistory;
    RadioGroup rgTab;
    FrameLayout contentFrame;
    MyTitleBar titleBar;
    private CustomVoucherUsedFragment customVoucherUsedFragment;
    private CustomVoucherOverdueFragment customVoucherOverdueFragment;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so it already exists when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_customer_voucher);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        id = getIntent().getStringExtra("id");
        EventBean eventBean=new EventBean();
        eventBean.setMsg(id);
        // postSticky keeps this latest EventBean, so subscribers that register later, such as
        // after the fragments are created, still receive the id; a missing extra is posted as a
        // null message.
        EventBus.getDefault().postSticky(eventBean);
    }

    @Override
    protected void initData() {
        setClick(0);
    }

    @Override
    protected void setListener() {
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_underway://进行中
                        setClick(0);
                        break;
                    case R.id.rb_history://历史记录
                        setClick(1);
                        break;
                }
            }
        });

        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * type 0 selects the fragment for the first radio button and 1 the one for the second; any
     * other value hides both and shows nothing. Example: setClick(0) on a fresh activity adds
     * "used"; setClick(1) then hides it and adds "overdue"; a later setClick(0) hides both and
     * shows the existing "used" one.
     */
    private void setClick(int type) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // After the activity is recreated these fields are null while the FragmentManager may
        // still hold the fragments under their tags, so looking them up first avoids adding a
        // second copy.
        if (customVoucherUsedFragment == null) {
            customVoucherUsedFragment = (CustomVoucherUsedFragment) supportFragmentManager.findFragmentByTag("used");
        }
        if (customVoucherOverdueFragment == null) {
            customVoucherOverdueFragment = (CustomVoucherOverdueFragment) supportFragmentManager.findFragmentByTag("overdue");
        }
        // Hiding before showing in the same transaction means only the chosen fragment is visible
        // once commit runs.
        hideFragment(transaction);
        switch (type) {
            case 0:
                if (customVoucherUsedFragment == null) {
                    customVoucherUsedFragment = new CustomVoucherUsedFragment();
                    transaction.add(R.id.content_frame, customVoucherUsedFragment, "used");
                } else {
                    transaction.show(customVoucherUsedFragment);
                }
                break;
            case 1:
                if (customVoucherOverdueFragment == null) {
                    customVoucherOverdueFragment = new CustomVoucherOverdueFragment();
                    transaction.add(R.id.content_frame, customVoucherOverdueFragment, "overdue");
                } else {
                    transaction.show(customVoucherOverdueFragment);
                }
                break;
        }
        transaction.commit();
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (customVoucherUsedFragment != null) {
            transaction.hide(customVoucherUsedFragment);
        }
        if (customVoucherOverdueFragment != null) {
            transaction.hide(customVoucherOverdueFragment);
        }
    }
}
