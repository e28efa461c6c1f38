/*
 * Hosts two fragment tabs in content_frame, one per radio button, plus an add button that opens
 * AddGroupBookingActivity. initData shows the add button only when CheckPermission grants the code
 * passed to it, and then shows tab 0. After that, the radio group's change listener calls setClick
 * with 0 or 1. setClick reuses fragments kept in the fields or found in the FragmentManager by
 * their class-name tag, hides both, and then shows the chosen one or adds it on first use, all in
 * one transaction.
 */
package com.evsavel.partshelper.activitys.groupBooking;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.fragments.groupBooking.GroupBookingOverFragment;
import com.evsavel.partshelper.fragments.groupBooking.GroupBookingUndrewayFragment;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;

public class GroupBookingActivity extends BaseActivity {


    /**
     * Package-private so code in this package can assign the views before initData and setListener
     * dereference them.
     */
    MyTitleBar titleBar;
    RadioButton rbUnderway;
    RadioButton rbOver;
    RadioGroup rgTab;
    FrameLayout contentFrame;
    TextView addGroupBooking;
    /**
     * Each fragment is created the first time its tab is used and then kept, so switching tabs
     * hides and shows the same instances rather than rebuilding them.
     */
    private GroupBookingUndrewayFragment groupBookingUndrewayFragment;
    private GroupBookingOverFragment groupBookingOverFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_booking);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        if (CheckPermission.getPermission("L001")){
            addGroupBooking.setVisibility(View.VISIBLE);
        }else {
            addGroupBooking.setVisibility(View.GONE);
        }
        // The radio listener fires only when the checked button changes, so the first tab is shown
        // here explicitly.
        setClick(0);
    }

    @Override
    protected void setListener() {
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Ids other than the two buttons match no case and leave the shown fragment
                // unchanged.
                switch (i) {
                    case R.id.rb_underway:
                        setClick(0);
                        break;
                    case R.id.rb_over:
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
        addGroupBooking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks for which isDoubleClick reports true are dropped, so a fast double tap
                // starts the add screen only once.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent=new Intent(GroupBookingActivity.this, AddGroupBookingActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Switches the visible tab. For example, opening the screen adds fragment 0. Selecting tab 1
     * then hides fragment 0 and adds fragment 1. Going back to tab 0 hides both and shows fragment
     * 0 again, which keeps each fragment's views and state.
     */
    private void setClick(int position) {
        FragmentManager fm = getSupportFragmentManager();
        // After the activity is recreated, the fields start out null while the FragmentManager may
        // still hold the fragments; looking them up by tag reuses those instead of adding a second
        // copy on top.
        if (groupBookingUndrewayFragment == null) {
            groupBookingUndrewayFragment = (GroupBookingUndrewayFragment) fm.findFragmentByTag(GroupBookingUndrewayFragment.class.getName());
        }
        if (groupBookingOverFragment == null) {
            groupBookingOverFragment = (GroupBookingOverFragment) fm.findFragmentByTag(GroupBookingOverFragment.class.getName());
        }
        FragmentTransaction transaction = fm.beginTransaction();
        // Hiding both first leaves exactly one fragment visible once the chosen one is shown or
        // added; a position other than 0 or 1 commits with both hidden.
        hideFragment(transaction);
        switch (position) {
            case 0:
                if (groupBookingUndrewayFragment == null) {
                    groupBookingUndrewayFragment = new GroupBookingUndrewayFragment();
                    // The class name serves as the tag so the lookups at the top of this method
                    // can find the fragment later.
                    transaction.add(R.id.content_frame, groupBookingUndrewayFragment, GroupBookingUndrewayFragment.class.getName());
                } else {
                    transaction.show(groupBookingUndrewayFragment);
                }
                break;
            case 1:
                if (groupBookingOverFragment == null) {
                    groupBookingOverFragment = new GroupBookingOverFragment();
                    transaction.add(R.id.content_frame, groupBookingOverFragment, GroupBookingOverFragment.class.getName());
                } else {
                    transaction.show(groupBookingOverFragment);
                }
                break;
        }
        // commit schedules the transaction instead of running it at once; because the fields are
        // already set, a second quick call shows the pending instance rather than adding another.
        transaction.commit();
    }

    /**
     * Only fragments that already exist are hidden; a tab that was never opened has no fragment
     * yet.
     */
    private void hideFragment(FragmentTransaction fragmentTransaction) {
        if (groupBookingUndrewayFragment != null) {
            fragmentTransaction.hide(groupBookingUndrewayFragment);
        }
        if (groupBookingOverFragment != null) {
            fragmentTransaction.hide(groupBookingOverFragment);
        }

    }
}
