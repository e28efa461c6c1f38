/*
 * Handles RxJava responses wrapped in ErpBaseBean. errCode "1000" passes the data to onSuccess;
 * any other code shows errMsg through onFailure, then calls onFail. Every bean is serialized with
 * Gson and logged before dispatch. onError maps transport exceptions to a message and shows it,
 * but does not call onFail. The constructor shows the progress dialog only when asked and only if
 * the Activity is not finishing.
 */
package com.evsavel.partshelper.httputils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.evsavel.partshelper.Config;
import com.evsavel.partshelper.bean.ErpBaseBean;
import com.evsavel.partshelper.qwj.utils.FileUtils;
import com.evsavel.partshelper.views.ProgressDialog;
import com.evsavel.partshelper.views.TextDialog;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import retrofit2.HttpException;

public abstract class ErpBaseObserver<T> implements Observer<ErpBaseBean<T>> {
    
    private Disposable disposable;
    private Context mContext;
    
    private ProgressDialog progressDialog;
    private TextDialog textDialog;
    
    private final String SUCCESS_CODE = "1000";
    private final String FALL_CODE = "1003";
    private final String QUIT = "503";

    public ErpBaseObserver(Context context, boolean reach) {
        mContext = context;
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        Activity activity = (Activity) context;
        // The non-short-circuit & evaluates both operands. The dialog appears only when the
        // activity is still alive and reach is true.
        if (!activity.isFinishing() & reach){
            showProgressDialog("加载中");
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    @Override
    public void onNext(ErpBaseBean<T> tBaseBean) {
        cancelProgressDialog();

        // The whole response bean is logged as JSON under the tag "data".
        Log.i("data","      "+new Gson().toJson(tBaseBean));
        try{
            // A null errCode throws here, and the catch only prints it. No failure callback runs
            // in that case.
            switch (tBaseBean.getErrCode()) {
                case SUCCESS_CODE:
                    onSuccess(tBaseBean.getData());
                    break;
                default:
                    onFailure(tBaseBean.getErrMsg());
                    onFail(tBaseBean.getErrMsg());
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        cancelProgressDialog();
        if(Config.IS_DEBUG)
            LogUtils.eTag(getClass().getName(),e.getMessage() == null?e.toString():e.getMessage());
        String msg = "出错了，请重试，如无法解决请联系我们";
        // Same mapping order as the other observer: the timeout is checked before the broader
        // IOException branch.
        if(e instanceof HttpException) {
            msg = ((HttpException) e).getMessage();
        } else if (e instanceof SocketTimeoutException) {
            msg = "服务器响应超时，请重试";
        } else if (e instanceof RuntimeException) {
            msg = "数据异常，请联系我们";
            FileUtils.saveCrashInfoToFile(e);
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException
                || e instanceof UnknownServiceException
                || e instanceof IOException) {
            msg = "网络连接异常，请检查网络";
        }
        // Unlike onNext's failure path, errors reported here do not reach onFail.
        showTextDialog(msg);
    }
    

    @Override
    public void onComplete() {
        cancelProgressDialog();
    }
    
    public abstract void onSuccess(T result);
    /**
     * Shows errMsg as-is, with no empty-text fallback and no suppressed messages.
     */
    public void onFailure(String errorMessage){
        showTextDialog(errorMessage);
    }

    /**
     * Only the progress dialog is closed. An open text dialog stays until cancelTextDialog is
     * called.
     */
    public void destroy() {
        disposable.dispose();
        cancelProgressDialog();
    }

    public void showProgressDialog(String text) {
        if (progressDialog==null)
            progressDialog = new ProgressDialog(mContext);
        progressDialog.setText(text);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void cancelProgressDialog() {
        if (progressDialog!=null){
            progressDialog.setCancelable(false);
            progressDialog.cancel();
        }
    }

    /**
     * Posted to the main looper so it works from any callback thread. One dialog is created lazily
     * and reused.
     */
    public void showTextDialog(final String text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (textDialog==null)
                    textDialog = new TextDialog(mContext);
                textDialog.setText(text);
                textDialog.show();
            }
        });

    }
    public void cancelTextDialog(){
        try {
            if(textDialog!=null) {
                textDialog.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called with errMsg for every non-success code; does nothing by default.
     */
    protected void onFail(String msg) {

    }
}
