/*
 * Two-tab main screen that keeps a home fragment and a mine fragment in the content frame and
 * switches between them with show and hide rather than replacing them. Fragments are added on
 * first use under their class names as tags and looked up by those tags first, so instances the
 * fragment manager already holds are reused. Tabs change either from the radio group or from a
 * String posted on EventBus, where "0" selects home and any other string selects mine. At start it
 * loads the built-in night skin, shows home and registers for events; onDestroy unregisters.
 */
package com.evsavel.partshelper.activitys.operate;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseFragmentActivity;
import com.evsavel.partshelper.fragments.operate.OperateHomeFragment;
import com.evsavel.partshelper.fragments.operate.OperateMineFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.SkinCompatManager;

public class OperateMainActivity extends BaseFragmentActivity {

    RadioButton rbHome;
    RadioButton rbMine;
    RadioGroup rgTab;
    FrameLayout contentFrame;

    /**
     * Static, so it outlives this activity; only the radio group listener sets it, to 0 or 1.
     */
    public static int isShowIndex = 0;
    private OperateHomeFragment homeFragment;
    private OperateMineFragment mineFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_main);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        SkinCompatManager.getInstance().loadSkin("night", null, SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN);
        setClick(0);
        // Registration comes after the first setClick; onDestroy unregisters only if still
        // registered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setListener() {
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_home:
                        setClick(0);
                        isShowIndex = 0;
                        break;
                    case R.id.rb_mine:
                        setClick(1);
                        isShowIndex = 1;
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void setClick(int index) {
        //开启事务
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (homeFragment == null) {
            // The tag lookup recovers a fragment the manager already holds, e.g. one restored
            // after the activity was recreated, so a second copy is not added.
            homeFragment = (OperateHomeFragment) getSupportFragmentManager().findFragmentByTag(OperateHomeFragment.class.getName());
        }
        if (mineFragment == null) {
            mineFragment = (OperateMineFragment) getSupportFragmentManager().findFragmentByTag(OperateMineFragment.class.getName());
        }
        //隐藏所有的Fragment
        hideFragment(transaction);
        // Trace: the first call with 0 adds home; choosing 1 hides home and adds mine; choosing 0
        // again hides both and shows home.
        switch (index) {
            case 0:
                //利用show和hide来控制Fragment的显示
                if (homeFragment == null) {
                    homeFragment = new OperateHomeFragment();
                    transaction.add(R.id.content_frame, homeFragment, OperateHomeFragment.class.getName());
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 1:
                if (mineFragment == null) {
                    mineFragment = new OperateMineFragment();
                    transaction.add(R.id.content_frame, mineFragment, OperateMineFragment.class.getName());
                } else {
                    transaction.show(mineFragment);
                }
                break;

            default:
                break;
        }
        // commit schedules the transaction rather than running it at once.
        transaction.commit();
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEvent(String type) {
        if (type.equals("0")) {
            setClick(0);
            // When this changes the checked button, the radio group listener also fires, which
            // repeats setClick with the same index and updates isShowIndex; the repeat only shows
            // the fragment already added.
            rbHome.setChecked(true);
            rbMine.setChecked(false);
        } else {
            setClick(1);
            rbHome.setChecked(false);
            rbMine.setChecked(true);
        }
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
