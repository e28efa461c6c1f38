/*
 * Hosts two voucher tabs, in-progress and history, as fragments swapped inside one frame by a
 * radio group. initData uses permission "I003" to decide whether the title bar's right button
 * shows, then opens the in-progress tab. setListener maps radio checks to setClick and wires the
 * back and statistics buttons. setClick reuses fragments held in the fields or found by tag, hides
 * every existing one, then adds or shows the chosen one, so hidden tabs keep their fragment
 * instead of being recreated.
 */
package com.evsavel.partshelper.activitys.voucher;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.fragments.voucher.VoucherHistoryFragment;
import com.evsavel.partshelper.fragments.voucher.VoucherUnderwayFragment;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.views.MyTitleBar;

/**
 * 功能描述：续保卡列表
 */

public class VoucherActivity extends BaseActivity {
    RadioButton rbUnderway;
    RadioButton rbHistory;
    RadioGroup rgTab;
    FrameLayout contentFrame;
    MyTitleBar titleBar;

    /**
     * Null until the tab is first opened, or until it is recovered by tag from the fragment
     * manager.
     */
    private VoucherUnderwayFragment voucherUnderwayFragment;
    private VoucherHistoryFragment voucherHistoryFragment;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_voucher);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        // The right title button, which opens the statistics screen, appears only when permission
        // code I003 is granted.
        if(CheckPermission.getPermission("I003")){
            titleBar.setRightLayoutVisibility(View.VISIBLE);
        }else{
            titleBar.setRightLayoutVisibility(View.GONE);
        }
        // Shows the in-progress tab on open without waiting for a radio change.
        setClick(0);
    }

    @Override
    protected void setListener() {
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_underway://进行中的续保卡
                        setClick(0);
                        break;
                    case R.id.rb_history://核销过的续保卡
                        setClick(1);
                        break;
                        default:break;
                }
            }
        });
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reachable only when initData made the right layout visible.
                Intent intent = new Intent(VoucherActivity.this,StatisticalDataActivity.class);
                startActivity(intent);
            }
        });
    }

    @SuppressLint("CommitTransaction")
    private void setClick(int type) {
        FragmentManager fm = getSupportFragmentManager();
        // 开启Fragment事务
        FragmentTransaction transaction = fm.beginTransaction();
        // After the activity is recreated these fields start null while the fragment manager may
        // still hold the fragments; looking them up by class-name tag stops setClick from adding a
        // second copy.
        if (voucherUnderwayFragment == null) {
            voucherUnderwayFragment = (VoucherUnderwayFragment) fm.findFragmentByTag(VoucherUnderwayFragment.class.getName());
        }
        if (voucherHistoryFragment == null) {
            voucherHistoryFragment = (VoucherHistoryFragment) fm.findFragmentByTag(VoucherHistoryFragment.class.getName());
        }
        // Hiding every existing fragment first leaves only the selected one visible after commit.
        hideFragment(transaction);
        switch (type){
            // Type 0 selects the in-progress fragment and 1 the history fragment; the first visit
            // adds it to content_frame with its class name as tag, and later visits just show it.
            case 0:
                if (voucherUnderwayFragment == null) {
                    voucherUnderwayFragment = new VoucherUnderwayFragment();
                    transaction.add(R.id.content_frame, voucherUnderwayFragment, VoucherUnderwayFragment.class.getName());
                } else {
                    transaction.show(voucherUnderwayFragment);
                }
                break;
            case 1:
                if (voucherHistoryFragment == null) {
                    voucherHistoryFragment = new VoucherHistoryFragment();
                    transaction.add(R.id.content_frame, voucherHistoryFragment, VoucherHistoryFragment.class.getName());
                } else {
                    transaction.show(voucherHistoryFragment);
                }
                break;
                // Any other type only hides both fragments, leaving the frame empty.
                default:break;
        }
        // commit schedules the transaction to run later on the main thread rather than applying it
        // immediately.
        transaction.commit();
    }
    /**
     * Only fragments that already exist are hidden; null fields are skipped.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (voucherUnderwayFragment != null) {
            transaction.hide(voucherUnderwayFragment);
        }
        if (voucherHistoryFragment != null) {
            transaction.hide(voucherHistoryFragment);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
