/*
 * Shows a two-tab screen whose tabs switch between an underway fragment and an over fragment
 * inside the content frame. The radio group listener passes 0 or 1 to setClick. setClick hides
 * every fragment it knows, then adds or shows the chosen one in a single transaction, so each
 * fragment is created once and kept alive across tab switches. The add button is visible only when
 * the permission check passes and opens ChoseProjectActivity. The title bar's right side opens
 * AkaroaExplainActivity and its left side closes the screen.
 */
package com.evsavel.partshelper.activitys.akaroa;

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
import com.evsavel.partshelper.fragments.akaroa.AkaroaOverFragment;
import com.evsavel.partshelper.fragments.akaroa.AkaroaUnderwayFragment;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;

public class AkaroaActivity extends BaseActivity {

    /**
     * These view fields are filled by AkaroaActivity_ViewBinding from their layout ids and set
     * back to null by its unbind.
     */
    MyTitleBar titleBar;
    RadioButton rbUnderway;
    RadioButton rbOver;
    RadioGroup rgTab;
    FrameLayout contentFrame;
    TextView addAkaroa;
    //进行中
    private AkaroaUnderwayFragment akaroaUnderwayFragment;
    //已结束
    private AkaroaOverFragment akaroaOverFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so its views already exist when the base
        // class's creation steps run.
        setContentView(R.layout.activity_akaroa);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        if (CheckPermission.getPermission("K001")) {
            addAkaroa.setVisibility(View.VISIBLE);
        } else {
            addAkaroa.setVisibility(View.GONE);
        }
        // The screen opens on the underway tab, flag 0.
        setClick(0);

    }

    @Override
    protected void setListener() {
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_over:
                        setClick(1);
                        break;
                    case R.id.rb_underway:
                        setClick(0);
                        break;
                }
            }
        });
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AkaroaActivity.this, AkaroaExplainActivity.class);
                startActivity(intent);
            }
        });
        addAkaroa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap the helper reports as a repeat is dropped, so quick taps do not start
                // several ChoseProjectActivity screens.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(AkaroaActivity.this, ChoseProjectActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Flag 0 shows underway and 1 shows over; any other value hides both and shows nothing. On the
     * first setClick(0) both fields are null, nothing is hidden, and underway is created and
     * added. A following setClick(1) hides underway and adds a new over. Another setClick(0) then
     * hides both and only shows the existing underway.
     */
    private void setClick(int flag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The fragment manager may already hold these fragments under their tags while the fields
        // are still null. Looking them up by tag reattaches them and keeps a second copy from
        // being added.
        if (akaroaUnderwayFragment == null) {
            akaroaUnderwayFragment = (AkaroaUnderwayFragment) fm.findFragmentByTag("akaroa_underway");
        }
        if (akaroaOverFragment == null) {
            akaroaOverFragment = (AkaroaOverFragment) fm.findFragmentByTag("akaroa_over");
        }

        // Both known fragments are hidden first, and the chosen one is shown again in the same
        // transaction, so only it ends up visible.
        hideFragment(transaction);
        switch (flag) {
            case 0:  //进行中
                if (akaroaUnderwayFragment == null) {
                    akaroaUnderwayFragment = new AkaroaUnderwayFragment();
                    transaction.add(R.id.content_frame, akaroaUnderwayFragment, "akaroa_underway");
                } else {
                    transaction.show(akaroaUnderwayFragment);
                }
                break;
            case 1:  //已结束
                if (akaroaOverFragment == null) {
                    akaroaOverFragment = new AkaroaOverFragment();
                    transaction.add(R.id.content_frame, akaroaOverFragment, "akaroa_over");
                } else {
                    transaction.show(akaroaOverFragment);
                }

                break;

            default:
                break;
        }
        transaction.commit();
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (akaroaUnderwayFragment != null) {
            transaction.hide(akaroaUnderwayFragment);
        }
        if (akaroaOverFragment != null) {
            transaction.hide(akaroaOverFragment);
        }
    }
}
