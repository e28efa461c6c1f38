/*
 * Logs each lifecycle event (create, start, resume, pause, stop, destroy) with the class name of
 * the stored context, once added as an observer to a Lifecycle. It keeps a reference to that
 * context for as long as the observer lives.
 */
package com.evsavel.partshelper.utils;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.util.Log;

public class MyLifeCycleObserver implements LifecycleObserver {
    private static String TAG = "MyLifeCycleObserver";
    public Context mContext;

    public MyLifeCycleObserver(Context context) {
        mContext = context;
    }

    //OnLifecycleEvent 注解标记方法的调用时机
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void OnCreate() {
        Log.e(TAG, "OnCreate: >>>" + mContext.getClass().getName());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void OnResume() {
        Log.e(TAG, "OnResume: >>>" + mContext.getClass().getName());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void OnPause() {
        Log.e(TAG, "OnPause: >>>" + mContext.getClass().getName());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void OnStart() {
        Log.e(TAG, "OnStart: >>>" + mContext.getClass().getName());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void OnStop() {
        // Logs the Class object itself, so this line prints "class " before the name, unlike the
        // other events.
        Log.e(TAG, "OnStop: >>>" + mContext.getClass());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void OnDestroy() {
        Log.e(TAG, "OnDestroy: >>>" + mContext.getClass().getName());
    }

}
