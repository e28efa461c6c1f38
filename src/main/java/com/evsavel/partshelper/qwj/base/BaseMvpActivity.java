/*
 * Base for screens with a presenter. onCreate makes the presenter through createPresenter before
 * BaseActivity's set-up, getExtras passes the intent extras to getBundleExtras, and onDestroy
 * detaches the presenter's view. The readyGo methods start screens with an optional Bundle,
 * optionally finishing this one or awaiting a result.
 */
package com.evsavel.partshelper.qwj.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.evsavel.partshelper.activitys.BaseActivity;

/**
 * Base activity that creates the presenter, locks portrait orientation and passes intent extras to
 * getBundleExtras. Same contract as BaseMvpFragmentActivity, built on BaseActivity.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {
    /**
     * Set in onCreate for subclasses to use; onDestroy allows for it being null if createPresenter
     * returned null.
     */
    protected P mvpPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, because BaseActivity.onCreate runs initData, which uses
        // the presenter.
        mvpPresenter = createPresenter();

        //设置竖屏模式
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        super.onCreate(savedInstanceState);
    }

    protected abstract P createPresenter();

    /**
     * Empty by default; subclasses override it to read their own extras.
     */
    protected void getBundleExtras(Bundle extras) {}

    @Override
    protected void onDestroy() {
        // Detaching after super.onDestroy leaves the presenter attached during the base class's
        // own tear-down.
        super.onDestroy();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }

    public void readyGo(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    public void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // A null bundle starts the screen with no extras.
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void readyGoThenKill(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
        // Finishing right after starting takes this screen off the back stack, so going back from
        // the new screen does not return here.
        finish();
    }

    public void readyGoThenKill(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        finish();
    }

    public void readyGoForResult(Class<?> clazz, int requestCode) {
        Intent intent = new Intent(this, clazz);
        // The result comes back to onActivityResult with this requestCode.
        startActivityForResult(intent, requestCode);
    }

    public void readyGoForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void setListener() {}

    @Override
    protected void getExtras() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // With no extras at all, getBundleExtras is not called and subclass fields keep their
        // defaults.
        if (null != bundle) {
            getBundleExtras(bundle);
        }
    }
}
