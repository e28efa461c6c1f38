/*
 * A Handler that holds its Activity weakly, logs each incoming message's obj, and passes the whole
 * message to the HandMessageInterface registered through getHandMessage. That registration must
 * happen before the first message is handled, because handleMessage calls the listener without a
 * check.
 */
package com.evsavel.partshelper.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

public class WeakHandlerUtils extends Handler {
    private WeakReference<Activity> mWeakReference;
private HandMessageInterface mHandMessageInterface;
    public WeakHandlerUtils(Activity mActivity) {
        mWeakReference = new WeakReference<Activity>(mActivity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Log.e("handleMessage: ", String.valueOf(msg.obj));
        mHandMessageInterface.setMessage(msg);
    }

    public interface HandMessageInterface {
        void setMessage(Message message);
    }
    public void getHandMessage(HandMessageInterface handMessageInterface){
    this.mHandMessageInterface = handMessageInterface;
    }
}
