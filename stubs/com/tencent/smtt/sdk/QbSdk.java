/*
 * Stand-in for com.tencent.smtt.sdk.QbSdk (X5 web kernel SDK, not served). The kernel here is the
 * system WebView, which needs no download or install: init reports it ready at once.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class QbSdk {
    private static boolean sDownloadWithoutWifi;

    private QbSdk() {
    }

    public static void setDownloadWithoutWifi(boolean enable) {
        sDownloadWithoutWifi = enable;
    }

    /** Nothing is ever being installed. */
    public static boolean getTBSInstalling() {
        return false;
    }

    public static void initX5Environment(Context context, final PreInitCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(true);
            }
        });
    }

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }
}
