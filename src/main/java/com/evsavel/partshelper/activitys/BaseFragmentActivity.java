/*
 * Base for activities built on FragmentActivity, with the same startup path as BaseActivity. Views
 * are bound, the status bar is set to white with dark text, then getExtras, initData and
 * setListener run in order. A Notice subscription is made only when isBindRxBusHere returns true.
 * It reuses one ProgressDialog and one TextDialog, each created on first use, reports pause and
 * resume to analytics, and disposes the subscription on destroy.
 */
package com.evsavel.partshelper.activitys;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.qwj.rx.Notice;
import com.evsavel.partshelper.qwj.rx.RxBus;
import com.evsavel.partshelper.views.ProgressDialog;
import com.evsavel.partshelper.views.TextDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public abstract class BaseFragmentActivity extends FragmentActivity {
    /**
     * 获取intent中的参数
     */
    protected abstract void getExtras();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 设置监听器
     */
    protected abstract void setListener();
    private TextDialog textDialog;
    private ProgressDialog progressDialog;
    private Unbinder unbinder;
    /**
     * Set only when isBindRxBusHere returns true and null otherwise, which onDestroy checks.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding happens before super.onCreate and the hooks, so a subclass needs its content
        // view set before it calls super.onCreate.
        unbinder = ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).keyboardEnable(false).statusBarDarkFont(true).autoDarkModeEnable(true).init();     //状态栏字体是深色，不写默认为亮色
        getExtras();
        initData();
        setListener();
        // Notices are observed on the main thread and handed to dealRxbus.
        if (isBindRxBusHere()) {
            disposable = toObservable().
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Consumer<Notice>() {
                        @Override
                        public void accept(Notice notice) throws Exception {
                            dealRxbus(notice);
                        }
                    });
        }
    }

    /**
     * Defaults to false, which keeps the activity off the bus.
     */
    protected boolean isBindRxBusHere() {
        return false;
    }

    protected void dealRxbus(Notice rx) {

    }

    public Flowable<Notice> toObservable() {
        return RxBus.getDefault().toObservable(Notice.class);
    }

    /**
     * Posts to the same default RxBus instance that toObservable reads from.
     */
    public void post(Notice rx) {
        RxBus.getDefault().post(rx);
    }

    /**
     * 显示rogressDialog
     *
     * @param msg
     */
    public void showProgressDialog(String msg) {
        // One dialog per activity, created on first use and reused; the overloads without isBack
        // make it non-cancelable.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setText(msg);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void showProgressDialog(String msg, boolean isBack) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setText(msg);
        progressDialog.setCancelable(isBack);
        progressDialog.show();
    }

    public void showProgressDialog(int msgs) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setText(msgs);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void showProgressDialog(int msgs, boolean isBack) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setText(msgs);
        progressDialog.setCancelable(isBack);
        progressDialog.show();
    }

    public void cancelProgressDialog() {
        if (progressDialog != null) {
            progressDialog.setCancelable(false);
            progressDialog.cancel();
        }
    }

    /**
     * 显示TextDialog
     *
     * @param msg
     */
    public void showTextDialog(String msg) {
        // One TextDialog is created on first use and reused, with its text replaced on each call.
        if (textDialog == null) {
            textDialog = new TextDialog(this);
        }
        textDialog.setText(msg);
        textDialog.show();
    }

    public void showTextDialog(int msgs) {
        if (textDialog == null) {
            textDialog = new TextDialog(this);
        }
        textDialog.setText(msgs);
        textDialog.show();
    }

    public void cancelTextDialog() {
        if (textDialog != null) {
            textDialog.cancel();
        }
    }

    @Override
    public void finish() {
        // Both dialogs are closed before super.finish, the progress dialog through
        // cancelImmediately.
        cancelTextDialog();
        if (progressDialog != null) {
            progressDialog.cancelImmediately();
        }
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onDestroy() {
        // The subscription is disposed after super.onDestroy so dealRxbus gets no more Notices;
        // only the text dialog is cancelled here.
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        cancelTextDialog();
    }
}
