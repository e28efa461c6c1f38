/*
 * Stand-in for cn.jpush.android.service.JCommonService (push service SDK, not served): the service
 * the push SDK runs in. Without a push connection it does nothing and accepts no binding.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
