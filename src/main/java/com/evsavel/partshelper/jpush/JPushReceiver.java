/*
 * Handles JPush broadcasts by their action string. A received notification may be read aloud, and
 * an opened one starts a screen chosen by the payload's type. Both paths parse the bundle's
 * "cn.jpush.android.EXTRA" JSON into a JpushBean with Gson and branch on its type number.
 * onReceive is the entry point: it dispatches to notification or openNotification and catches any
 * exception, so a malformed payload ends the broadcast with only a log line. The other actions
 * (registration, custom message, rich push callback, connection change) are only logged.
 */
package com.evsavel.partshelper.jpush;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.LoginActivity;
import com.evsavel.partshelper.activitys.message.MessageDetailsActivity;
import com.evsavel.partshelper.activitys.parts_mall.message.PartsMallMessageActivity;
import com.evsavel.partshelper.bean.JpushBean;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.ui.operate.check.OperateCheckDetailActivity;
import com.evsavel.partshelper.qwj.ui.operate.construct.ConstructListActivity;
import com.evsavel.partshelper.qwj.ui.operate.construct.NewConstructListActivity;
import com.evsavel.partshelper.qwj.ui.operate.form.DeductionActivity;
import com.evsavel.partshelper.qwj.ui.operate.reservation.OperateReservationOrderDetailsActivity;
import com.evsavel.partshelper.qwj.ui.promotion.SalesPromotionWebActivity;
import com.evsavel.partshelper.qwj.utils.SystemTTS;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.google.gson.Gson;

/**
 * 自定义接收器
 */
public class JPushReceiver extends BroadcastReceiver {
    /**
     * Log tag for the receiver's own debug lines; the error paths log under other tags.
     */
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception from the branches below is caught and logged here, so it does not escape
        // onReceive. This covers parsing the extra JSON and reading from a null bundle.
        try {
            Bundle bundle = intent.getExtras();
            Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundle);

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // Read only for the log line below.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                // Runs before the ID is logged, so an exception inside it skips that log line.
                notification(context, bundle);

                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                // Where this leads depends on the stored shop id; see openNotification.
                openNotification(context, bundle);
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Falls back to false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.d(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            Log.e("onReceiveException: ", String.valueOf(e.getMessage()));
        }

    }

    /**
     * Speaks the alert text only when three conditions hold: the payload type is 24 to 28, the
     * user has speech switched on, and the payload's voiceState is 1. For example, type 25 with
     * voiceState 0 stays silent, and type 12 never speaks.
     */
    public void notification(Context context, Bundle bundle) {
        String message = bundle.getString("cn.jpush.android.MESSAGE");
        String extra = bundle.getString("cn.jpush.android.EXTRA");
        String alert = bundle.getString("cn.jpush.android.ALERT");
        Log.e("ceshi", "openNotification: " + extra + "\n " + message+"\nalert  "+alert);
        // extra is the custom JSON payload. Both type and voiceState come from it, so a payload
        // without extra JSON cannot be checked.
        JpushBean bean = new Gson().fromJson(extra, JpushBean.class);
        if (bean.getType() == 24 || bean.getType() == 25 || bean.getType() == 26 || bean.getType() == 27 || bean.getType() == 28) {
            if (ShareUtils.getSpeechOpen() && bean.getVoiceState() == 1) {
                SystemTTS.getInstance(context).playText(alert);
            }
        }

    }

    // 将自定义消息显示为通知
    private void processCustomMessage(Context context, Bundle bundle) {
        // Posts a local notification built from the custom message's title and text.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        String message = bundle.getString("cn.jpush.android.MESSAGE");
        String title = bundle.getString("cn.jpush.android.TITLE");
        // setAutoCancel makes the notification disappear when tapped.
        builder.setAutoCancel(true).setContentText(message).setContentTitle(title).setSmallIcon(R.mipmap.app_icon);
        // The fixed id 2 means each new notification posted here replaces the previous one.
        notificationManager.notify(2, builder.build());
    }

    //打开自定义的Activity
    private void openNotification(Context context, Bundle bundle) {
        // An empty stored shop id counts as not logged in, so the login screen opens instead of
        // the message target.
        if (StringUtils.isEmpty(ShareUtils.getShopId())) {
            ActivityUtils.startActivity(new Intent(context, LoginActivity.class));
        } else {
            String extra = bundle.getString("cn.jpush.android.EXTRA");
            Log.e("ceshi", "openNotification: " + extra);
            JpushBean bean = new Gson().fromJson(extra, JpushBean.class);
            // This is the default target. Types 1 to 13 only set its "flag" extra, for example
            // type 9 gives flag 3, and an unmatched type opens it with no flag.
            Intent intent = new Intent(context, MessageDetailsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            switch (bean.getType()) {
                case 1:
                case 2:
                case 3:
                    intent.putExtra("flag", 1);
                    break;
                case 4:
                case 5:
                case 6:
                case 7:
                    intent.putExtra("flag", 2);
                    break;
                case 8:
                case 9:
                case 10:
                case 11:
                    intent.putExtra("flag", 3);
                    break;
                case 12:
                    intent.putExtra("flag", 4);
                    break;
                case 13:
                    intent.putExtra("flag", 5);
                    break;
                case 24://工单
                    // Work-shop accounts open the newer construct list. The return skips the
                    // shared start at the end, so this path starts its screen through
                    // ActivityUtils instead.
                    if (ShareUtils.getISWorkShop()){
                        ActivityUtils.startActivity(new Intent(context, NewConstructListActivity.class));
                    }else {
                        ActivityUtils.startActivity(new Intent(context, ConstructListActivity.class));
                    }
                    return;
                case 25://预约
                    intent = new Intent(context, OperateReservationOrderDetailsActivity.class);
                    // The incoming push bundle itself becomes the extras. The target therefore
                    // receives every JPush key plus "sheetId" taken from the payload's bizId.
                    bundle.putString("sheetId", bean.getBizId());
                    intent.putExtras(bundle);
                    break;
                case 26://检车
                    intent = new Intent(context, OperateCheckDetailActivity.class);
                    // Reuses the push bundle in the same way, with the bizId under "id".
                    bundle.putString("id", bean.getBizId());
                    intent.putExtras(bundle);
                    break;
                case 27://扣减
                    intent = new Intent(context, DeductionActivity.class);
                    break;
                case 28://电子报价单详情
                    intent = new Intent(context, SalesPromotionWebActivity.class);
                    // Opens a web page whose query carries the token, the user id, a fixed
                    // quanxian of 1, and the URL-encoded bizId.
                    intent.putExtra("webUrl", RetrofitUtil.guestWEbBaseUrl + "pages/europeOrder/eorderDetail?token=" + ShareUtils.getToken() + "&uid=" + ShareUtils.getUserId() + "&quanxian=" + 1
                            + "&id=" + Uri.encode(bean.getBizId()));
                    break;
                case 50://商城消息
                case 51:
                case 52:
                case 53:
                    // Mall message types 50 to 53 all open the same screen with flag 6 and index
                    // 1.
                    intent = new Intent(context, PartsMallMessageActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("flag", 6);
                    intent.putExtra("index", 1);
                    break;
                default:
                    break;
            }
            // Applies to every branch that reaches this point. A receiver's context is not an
            // activity, so starting an activity from it needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
