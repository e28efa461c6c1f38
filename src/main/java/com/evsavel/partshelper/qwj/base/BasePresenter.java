/*
 * Holds a view, a context and an ApiService for one screen. The isErp flag picks which Retrofit
 * client supplies the service, and addSubscription runs a request on the IO scheduler with results
 * on the main thread.
 */
package com.evsavel.partshelper.qwj.base;

import android.content.Context;

import com.evsavel.partshelper.httputils.ApiService;
import com.evsavel.partshelper.httputils.ErpRetrofitUtil;
import com.evsavel.partshelper.httputils.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BasePresenter<V> {
    public V mvpView;
    public Context context;
    public final ApiService apiService;

    public BasePresenter(V view, Context context, boolean isErp) {
        this.mvpView = view;
        this.context = context;
        // The ApiService is final, so a presenter stays bound to the ERP client or the regular
        // client for its whole life.
        if(isErp) {
            this.apiService = ErpRetrofitUtil.getInstance().getApiService();
        } else {
            this.apiService = RetrofitUtil.getInstance().getApiService();
        }
    }

    public void detachView(){
        // A null mvpView is how BaseMvpFragment.processLogic recognises a detached presenter.
        this.mvpView = null;
    }

    public void addSubscription(Observable apiObservable, Observer subscriber) {
        // No Disposable is kept, so nothing here ends a running request when the view detaches.
        apiObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
