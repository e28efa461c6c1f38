/*
 * Hosts one DataHomeFragment in the content_frame container and, when the activity is destroyed,
 * empties and removes the VIN image directory on external storage. setClick adds the fragment once
 * under its class-name tag, or reuses the instance the fragment manager already holds under that
 * tag, hiding before showing within a single transaction.
 */
package com.evsavel.partshelper.activitys.data_specialist;

import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FileUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseFragmentActivity;
import com.evsavel.partshelper.fragments.changeModule.DataHomeFragment;

import java.io.File;

public class CheckMatchingActivity extends BaseFragmentActivity {
    @BindView(R.id.content_frame)
    FrameLayout contentFrame;
    @BindView(R.id.rb_check)
    RadioButton rbCheck;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    private DataHomeFragment checkMatchingFragment;

    @Override
    protected void getExtras() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and view binding run before super.onCreate, so the bound fields are already set
        // while the superclass's onCreate executes.
        setContentView(R.layout.activity_check_matching);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initData() {
        setClick(0);
    }

    @Override
    protected void setListener() {

    }

    /**
     * Only id 0 shows a fragment; any other id just hides the current one and commits.
     */
    private void setClick(int id) {//底部按钮点击事件
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (checkMatchingFragment == null) {
            // A lookup by tag finds an instance the fragment manager restored, for example after
            // rotation, so a second copy is not added on top of it.
            checkMatchingFragment = (DataHomeFragment) getSupportFragmentManager().findFragmentByTag(DataHomeFragment.class.getName());
        }
        // 隐藏所有Fragment
        hideFragment(transaction);
        if (id == 0) {
            if (checkMatchingFragment == null) {
                checkMatchingFragment = new DataHomeFragment();
                transaction.add(R.id.content_frame, checkMatchingFragment, DataHomeFragment.class.getName());
            } else {
                transaction.show(checkMatchingFragment);
            }
        }
        transaction.commit();
    }

    /**
     * 隐藏所有Fragment
     *
     * @param transaction
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (checkMatchingFragment != null) {
            transaction.hide(checkMatchingFragment);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        File file1;
        String path = Environment.getExternalStorageDirectory().toString() + "/ZCImg/VIN/";
        file1 = new File(path);
        // Runs after super.onDestroy and acts only when the path exists as a directory.
        if (file1.isDirectory() && file1.exists()) {
            // The directory is emptied first because File.delete fails on a non-empty directory.
            FileUtils.deleteAllInDir(file1);
            file1.delete();
        }
    }
}
