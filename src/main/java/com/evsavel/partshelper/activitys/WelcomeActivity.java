/*
 * Acts as the launch screen. It deletes a folder of saved images on external storage, logs a
 * launch event, and then sends the user to login or to the mall main screen depending on whether a
 * shop id is stored. On the first run, tracked by a stored flag, it checks whether notifications
 * are enabled. If they are not, it shows a one-time dialog that can open the notification
 * settings. The settings intent is built differently for each API level range.
 */
package com.evsavel.partshelper.activitys;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.view.animation.Animation;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.evsavel.partshelper.activitys.parts_mall.mall.PartsMallMainActivity;
import com.evsavel.partshelper.jpush.JpushSetTagAndAlias;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.CleanDataUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;

public class WelcomeActivity extends BaseActivity {

    /**
     * The path is built once, when the class loads, from the external storage root.
     */
    public static final String saveImgPath = Environment.getExternalStorageDirectory().getPath() + "/alpha/VinCode/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made transparent with dark icons, and content is not padded to fit
        // under it.
        ImmersionBar.with(this).transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true).init();
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        //删除照片
        if (new File(saveImgPath).exists() && new File(saveImgPath).isDirectory()) {
            FileUtils.delete(saveImgPath);
        }
        checkPermission();
        CommonUtils.sendEnevt(this, "android_event_lauch");
    }

    public void checkPermission() {
        // The flag becomes true once the first-run check has run (see saveSecond below), so later
        // launches go straight on.
        boolean first = ShareUtils.getSecond();
        if (first) {
            goNext();
        } else {
            //第一次使用app，提示开通通知权限
            boolean notification = isNotificationEnabled(this);
            // With notifications already on, the dialog is skipped.
            if (notification) {
                goNext();
            } else {
                MyMessageDialog myMessageDialog = new MyMessageDialog(this);
                myMessageDialog.setTitle("提示");
                myMessageDialog.setMessage("您未开通通知权限,将无法收到推送的消息,并且该提示仅有一次,确定去开通吗?");
                myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        myMessageDialog.dismiss();
                        // goNext starts the next screen and finishes this one before the settings
                        // screen is opened.
                        goNext();
                        gotoSet();
                    }
                });
                myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        myMessageDialog.dismiss();
                        goNext();
                    }
                });
                myMessageDialog.show();
            }
            // The flag is saved right after the dialog is shown, before the user answers, so the
            // prompt appears at most once.
            ShareUtils.saveSecond(true);
        }

    }

    private boolean isNotificationEnabled(Context context) {
        boolean isOpened = false;
        try {
            // Any exception counts as notifications disabled, because isOpened stays false.
            isOpened = NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOpened;
    }

    private void gotoSet() {
        Intent intent = new Intent();
        //这种方案适用于 API 26, 即8.0（含8.0）以上可以用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and above, the documented EXTRA_APP_PACKAGE extra selects this app.
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());

            //这种方案适用于 API21——25，即 5.0——7.1 之间的版本可以使用
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // On API 21 to 25, the same action is used with "app_package" and "app_uid" extras
            // instead.
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);

            // 这种方案适用于 API 21 以下的版本
        } else {
            // Below API 21, it falls back to the app details screen, addressed by a package URI.
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The settings screen is opened as a new task with request code 100.
        startActivityForResult(intent, 100);
    }

    private void goNext() {
        // An empty stored shop id sends the user to login. Either branch finishes this screen so
        // that back does not return here.
        if (StringUtils.isEmpty(ShareUtils.getShopId())) {
            startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
            finish();
        } else {
            startActivity(new Intent(WelcomeActivity.this, PartsMallMainActivity.class));
            finish();
        }
    }

    /**
     * Asks the user to log in again. Confirming cancels the push alias, clears user fields and
     * cached data, closes all activities and opens login. Cancelling only dismisses the dialog.
     */
    private void exitLogin() {
        final MyMessageDialog myMessageDialog = new MyMessageDialog(this);
        myMessageDialog.setTitle("提示");
        myMessageDialog.setMessage("当前缺少部分更新文件,需要重新登录\n否则将影响您的使用");
        myMessageDialog.setYesOnclickListener("重新登录", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                myMessageDialog.dismiss();
                new JpushSetTagAndAlias(WelcomeActivity.this).cancleAlias();
                // 关闭当前的页面
                finish();
                ShareUtils.clearUserParts();
                // 清除所有缓存的数据
                CleanDataUtils.clearAllCache(WelcomeActivity.this);
                // 关闭掉所有的页面
                ActivityUtils.finishAllActivities();
                // 打开登录页面
                startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
            }
        });
        myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
            }
        });
        myMessageDialog.show();
    }

    @Override
    protected void setListener() {
    }

    /**
     * Runs the first-run and notification check when an attached animation ends.
     */
    public class StartAnimationListener implements Animation.AnimationListener {
        public void onAnimationEnd(Animation animation) {
            checkPermission();
        }

        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }
    }

}
