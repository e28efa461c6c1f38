/*
 * Registers the user id as the JPush alias, or clears it by setting an empty alias, through one
 * static main-looper handler. setAlias and cancleAlias each remove the other's pending message
 * before queuing their own, so the later call wins over a queued retry. Each message carries its
 * sending instance, and the handler reads that instance's context, userId and callback. When the
 * SDK reports code 6002, the matching callback queues the same operation again after 60 seconds;
 * other codes are only logged.
 */
package com.evsavel.partshelper.jpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;

import java.util.Set;

/**
 * 设置别名工具类
 */
public class JpushSetTagAndAlias {
    private static final int MSG_SET_ALIAS_AND_TAG = 1000;
    private static final int CANCLE_SET_ALIAS_AND_TAG = 1001;

    private Context mContext;
    private String userId;

    public JpushSetTagAndAlias(Context mContext) {
        this.mContext = mContext;
    }

    // 别名设置
    public void setAlias() {
        userId = ShareUtils.getUserId();
        // Hyphens are removed before the empty check, so an id made only of hyphens counts as
        // empty and nothing is queued.
        userId = userId.replace("-", "");
        if (StringUtils.isEmpty(userId)) return;
        // Drops a pending clear, including a delayed retry, so it cannot remove this alias
        // afterwards.
        handler.removeMessages(CANCLE_SET_ALIAS_AND_TAG);
        // msg.obj carries this instance so the static handler can reach its fields.
        handler.sendMessage(handler.obtainMessage(MSG_SET_ALIAS_AND_TAG, this));
    }


    public void cancleAlias() {
        // Drops a pending set or its retry, so the alias is not restored after clearing.
        handler.removeMessages(MSG_SET_ALIAS_AND_TAG);
        handler.sendMessage(handler.obtainMessage(CANCLE_SET_ALIAS_AND_TAG, this));
    }

    /**
     * 说明： JPush 推送别名设置回调 Handler
     * Shared by every instance, so a set or clear removes the retries that other instances queued.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            JpushSetTagAndAlias jpush = (JpushSetTagAndAlias) msg.obj;
            switch (msg.what) {
                case MSG_SET_ALIAS_AND_TAG:
                    // userId was captured when setAlias ran, so a retry reuses that same value.
                    JPushInterface.setAlias(jpush.mContext, jpush.userId, jpush.mAliasCallback);
                    break;
                case CANCLE_SET_ALIAS_AND_TAG:
                    // Passing an empty alias is what clears the alias here.
                    JPushInterface.setAlias(jpush.mContext, "", jpush.cancleCallback);
                    break;
            }
        }
    };
    //设置成功和失败的回调
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.e("TAG", "Set tag and alias success极光推送别名设置成功");
                    break;
                case 6002:
                    Log.e("TAG", "Failed to set alias and tags due to timeout. Try again after 60s.极光推送别名设置失败，60秒后重试");
                    // 1000 * 60 ms is 60 s. The retry goes through the shared handler, so a later
                    // cancleAlias can still remove it before it runs.
                    handler.sendMessageDelayed(handler.obtainMessage(MSG_SET_ALIAS_AND_TAG, JpushSetTagAndAlias.this), 1000 * 60);
                    break;
                default:
                    Log.e("TAG", "极光推送设置失败，Failed with errorCode = " + code);
                    break;
            }
        }
    };

    //取消 设置成功和失败的回调
    private final TagAliasCallback cancleCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.e("TAG", "Set tag and alias success极光推送别名设置成功");
                    break;
                case 6002:
                    Log.e("TAG", "Failed to set alias and tags due to timeout. Try again after 60s.极光推送别名设置失败，60秒后重试");
                    handler.sendMessageDelayed(handler.obtainMessage(CANCLE_SET_ALIAS_AND_TAG, JpushSetTagAndAlias.this), 1000 * 60);
                    break;
                default:
                    Log.e("TAG", "极光推送设置失败，Failed with errorCode = " + code);
                    break;
            }
        }
    };
}
