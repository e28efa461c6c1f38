/*
 * Handles RxJava responses wrapped in BaseBean by switching on the bean's code string. Code "0"
 * passes the data to the subclass's onSuccess, and "401" shows a centered toast. "403" clears the
 * push alias, finishes every activity, clears stored user data and opens LoginActivity. Any other
 * code shows the message through onFailure and then calls onFail. onError maps transport
 * exceptions to a user message, shows it in the text dialog and passes it to onFail. The optional
 * progress dialog is cancelled by the first onNext, onError or onComplete. destroy uses the
 * Disposable stored in onSubscribe, so it needs a prior subscription.
 */
package com.evsavel.partshelper.httputils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.Config;
import com.evsavel.partshelper.activitys.LoginActivity;
import com.evsavel.partshelper.bean.BaseBean;
import com.evsavel.partshelper.jpush.JpushSetTagAndAlias;
import com.evsavel.partshelper.qwj.utils.FileUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.ProgressDialog;
import com.evsavel.partshelper.views.TextDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import retrofit2.HttpException;

/**
 * Subclasses must implement onSuccess and may override onFail, or override onFailure to change how
 * server-side failures are shown.
 */
public abstract class BaseObserver<T> implements Observer<BaseBean<T>> {

    /**
     * Assigned only in onSubscribe, and dereferenced by destroy.
     */
    private Disposable disposable;
    private Context mContext;

    private ProgressDialog progressDialog;
    private TextDialog textDialog;

    /**
     * These are final fields set from literals, so they count as constants and can be used as
     * switch case labels.
     */
    private final String SUCCESS_CODE = "0";
    private final String FALL_CODE = "1";
    private final String QUIT = "503";

    /**
     * When reach is true, the loading dialog is shown at construction, before any subscription
     * exists.
     */
    public BaseObserver(Context context, boolean reach) {
        mContext = context;

        if (reach) {
            showProgressDialog("加载中");
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    @Override
    public void onNext(BaseBean<T> tBaseBean) {
        // The dialog is cancelled before the switch, so it closes whichever branch runs.
        cancelProgressDialog();
        try {
            // A null code makes the String switch throw NullPointerException. That exception, like
            // any thrown from a subclass's onSuccess, lands in the catch below as onFail("").
            switch (tBaseBean.getCode()) {
                case SUCCESS_CODE:

                    onSuccess(tBaseBean.getData());
                    break;
                case "401":

                    ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
                    ToastUtils.showShort("该模块已过期，如需开通，请联系您的销售经理");
                    break;
                case "403":


                    // Order: drop the push alias, close all screens, clear the stored user, then
                    // launch login. NEW_TASK is set because every activity has just been finished
                    // and mContext may not be an Activity.
                    JpushSetTagAndAlias jpushSetTagAndAlias = new JpushSetTagAndAlias(mContext);
                    jpushSetTagAndAlias.cancleAlias();

                    ActivityUtils.finishAllActivities();
                    ShareUtils.clearUserParts();
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    Toast.makeText(mContext, "账号已经在别处登录", Toast.LENGTH_SHORT).show();
                    mContext.startActivity(intent);
                    break;
                default:
                    // The dialog comes first, then the subclass hook receives the same server
                    // message.
                    onFailure(tBaseBean.getMsg());
                    onFail(tBaseBean.getMsg());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onFail("");
        }
    }

    /**
     * Receives the server message for failure codes, "" when onNext throws, and the mapped message
     * from onError. The default does nothing.
     */
    protected void onFail(String msg) {

    }

    @Override
    public void onError(Throwable e) {
        cancelProgressDialog();
        if (Config.IS_DEBUG)
            LogUtils.eTag(getClass().getName(), e.getMessage() == null ? e.toString() : e.getMessage());
        String msg = "出错了，请重试，如无法解决请联系我们";
        // Branch order matters: SocketTimeoutException is an IOException, so it is tested before
        // the IOException branch to get the timeout text. HttpException shows Retrofit's message,
        // "HTTP " plus the status code and reason.
        if (e instanceof HttpException) {
            msg = ((HttpException) e).getMessage();
        } else if (e instanceof SocketTimeoutException) {
            msg = "服务器响应超时，请重试";
        } else if (e instanceof RuntimeException) {
            msg = "数据异常，请联系我们";
            // Only RuntimeExceptions are also written to the crash file.
            FileUtils.saveCrashInfoToFile(e);
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException
                || e instanceof UnknownServiceException
                || e instanceof IOException) {
            msg = "网络连接异常，请检查网络";
        }
        showTextDialog(msg);
        onFail(msg);
    }


    @Override
    public void onComplete() {
        cancelProgressDialog();
    }

    public abstract void onSuccess(T result);

    /**
     * An empty message falls back to a default text. The two exact messages compared below are
     * passed silently with no dialog.
     */
    public void onFailure(String errorMessage) {

        if (StringUtils.isEmpty(errorMessage)) {
            errorMessage = "请求错误";
        }

        if (errorMessage.equals("支付未完成") || errorMessage.equals("此码无效，请扫描正确的二维码")) {

        } else {
            showTextDialog(errorMessage);
        }
    }

    /**
     * Cancels both dialogs after disposing, so no dialog outlives the screen that owns this
     * observer.
     */
    public void destroy() {
        disposable.dispose();
        cancelProgressDialog();
        cancelTextDialog();
    }

    /**
     * A single dialog instance is reused and made non-cancelable, so only cancelProgressDialog
     * closes it.
     */
    public void showProgressDialog(String text) {
        if (progressDialog == null)
            progressDialog = new ProgressDialog(mContext);
        progressDialog.setText(text);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void cancelProgressDialog() {
        if (progressDialog != null) {
            progressDialog.setCancelable(false);
            progressDialog.cancel();
        }
    }

    /**
     * Posts to the main looper so it can be called from whatever thread delivers onNext or
     * onError. The one lazily created dialog is reused, so a later message replaces the text.
     */
    public void showTextDialog(final String text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (textDialog == null)
                    textDialog = new TextDialog(mContext);
                textDialog.setText(text);
                textDialog.show();
            }
        });

    }

    /**
     * Exceptions from cancel are printed and swallowed.
     */
    public void cancelTextDialog() {
        try {
            if (textDialog != null) {
                textDialog.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
