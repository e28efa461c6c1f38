/*
 * Hosts the parts-mall screen, where a four-tab bar switches among four fragments in one frame.
 * Each fragment is created on first selection and afterwards only hidden or shown. The starting
 * tab comes from the launching intent's "index" extra, and later switches can also arrive as
 * EventBus string events. On every resume it asks the server for the newest version; when that is
 * higher than the installed one, it shows a prompt that downloads the apk, checks its signing
 * certificates against the running app and hands it to the installer. initData empties the
 * download folder once a downloaded apk's version code matches the installed one.
 */
package com.evsavel.partshelper.activitys.parts_mall.mall;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseFragmentActivity;
import com.evsavel.partshelper.bean.MyTab;
import com.evsavel.partshelper.bean.NewVersionUpdateBean;
import com.evsavel.partshelper.filedownload.DownloadFile;
import com.evsavel.partshelper.filedownload.DownloadProgressHandler;
import com.evsavel.partshelper.filedownload.RetrofitHelper;
import com.evsavel.partshelper.fragments.parts_mall.HomeFragment;
import com.evsavel.partshelper.fragments.parts_mall.MallFragment;
import com.evsavel.partshelper.fragments.parts_mall.MineFragment;
import com.evsavel.partshelper.fragments.parts_mall.PartsMallOrderFragment;
import com.evsavel.partshelper.fragments.parts_mall.ShoppingCartFragment;
import com.evsavel.partshelper.httputils.ApiService;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.AppUtil;
import com.evsavel.partshelper.utils.PermissionsMangerUtils;
import com.evsavel.partshelper.utils.appInfo.AppInfoUtils;
import com.evsavel.partshelper.views.MyAppUpdateDialog;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PartsMallMainActivity extends BaseFragmentActivity {

    /**
     * Index of the tab currently shown. It is static, so it is shared by all instances, outlives
     * this activity and is readable from other classes. setClick rewrites it on every switch.
     */
    public static int isMallShowIndex = 0;

    private ArrayList<CustomTabEntity> CustomTabList;
    /**
     * Cached tab fragments. Each stays null until it is first shown or found again by tag after
     * the activity is recreated.
     */
    private HomeFragment mHomeFragment;
    private MallFragment mMallFragment;
    private ShoppingCartFragment mShoppingCartFragment;
    private MineFragment mMineFragment;

    @BindView(R.id.content_frame)
    FrameLayout contentFrame;
    @BindView(R.id.commonTabLayout)
    CommonTabLayout commonTabLayout;

    private PartsMallOrderFragment mPartsMallOrderFragment;
    private Intent mIntent;
    /**
     * Created in onResume; upDateApp uses it without a null check, relying on that.
     */
    ProgressDialog mProgressDialog;
    private BaseObserver<NewVersionUpdateBean> mUpdateBeanBaseObserver;
    /**
     * The update prompt; onResume checks whether it is showing before requesting the version
     * again.
     */
    private MyAppUpdateDialog myMessageDialog;
    private boolean manageData = false;
    /**
     * Folder on the external storage root that receives downloaded apks; initData may empty it
     * entirely.
     */
    public final String DOWNLOAD_APK_PATH = Environment.getExternalStorageDirectory() + File.separator + "downloadApk";

    /**
     * Full apk path, such as the download folder plus "/" plus the app name plus ".apk".
     * checkUpDate's success callback recomputes it.
     */
    private String APP_INSTALL_PATH = DOWNLOAD_APK_PATH + "/" + AppUtils.getAppName() + ".apk";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //初始化布局，必须放在onCreate,否则代注解的布局初始化会绑定不成功
        setContentView(R.layout.activity_parts_mall_main);
        //butterKnife绑定当前activity
        ButterKnife.bind(this);
        //初始化Init前的操作可以放在super里面，但必须放在初始化布局的后面
        super.onCreate(savedInstanceState);
        //判断EventBus是否进行注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void getExtras() {
        mIntent = this.getIntent();
        // A missing extra falls back to 0, the first tab.
        isMallShowIndex = mIntent.getIntExtra("index", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // One progress dialog is reused for the whole activity. The check below skips the version
        // request while a download is showing progress or the update prompt is still up, so
        // resuming in those states does not open a second prompt.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        //在这里判断更新
        if (mProgressDialog != null && !mProgressDialog.isShowing()
                && (myMessageDialog == null || !myMessageDialog.isShowing())) {
            //请求已发布版本的信息，本地版本号小于云端版本号则弹出更新的dialog
            checkUpDate();
        }
    }

    @Override
    protected void initData() {
        CustomTabList = new ArrayList<>();
        // These are the same tags setClick adds fragments under. After recreation with saved
        // state, the restored fragments are reused instead of being added a second time.
        mMallFragment = (MallFragment) getSupportFragmentManager().findFragmentByTag("mall");
        mHomeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("home");
        mShoppingCartFragment = (ShoppingCartFragment) getSupportFragmentManager().findFragmentByTag("cart");
        mMineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag("mine");
        setCommonTabData();
        //如果已下载的apk版本与当前版本相同，就删除下载目录里的apk文件
        if (FileUtils.isFileExists(APP_INSTALL_PATH)
                && AppInfoUtils.getApkFileInfo(this, APP_INSTALL_PATH) != null
                && AppInfoUtils.getApkFileInfo(this, APP_INSTALL_PATH).getAppVersionCode() == AppUtils.getAppVersionCode()) {
            // This runs only when the stored apk parses and its version code equals the running
            // app's version code. It clears the whole folder, not just that file.
            FileUtils.deleteAllInDir(DOWNLOAD_APK_PATH);
        }
    }

    @Override
    protected void setListener() {

    }

    private void setCommonTabData() {
        // List order fixes the positions 0 to 3 that setClick switches on. Position 0 shows the
        // fragment tagged "mall" and position 1 the one tagged "home".
        CustomTabList.add(new MyTab("首页", R.mipmap.nav_home_pre, R.mipmap.nav_home_nor));
        CustomTabList.add(new MyTab("查适配", R.mipmap.table_icon_car_blue, R.mipmap.table_icon_car));
        CustomTabList.add(new MyTab("购物车", R.mipmap.nav_cart_pre, R.mipmap.nav_cart_nor));
        CustomTabList.add(new MyTab("我的", R.mipmap.nav_my_pre, R.mipmap.nav_my_nor));
        commonTabLayout.setTabData(CustomTabList);
        commonTabLayout.setCurrentTab(isMallShowIndex);
        // The listener is attached only after this, so the initial fragment is put on screen by
        // this direct call alone.
        setClick(isMallShowIndex);
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setClick(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Each call hides all existing fragments in one transaction, then either adds the chosen
     * fragment under its tag or shows the cached one. An index outside 0 to 3 leaves everything
     * hidden. Only positions 1 and 3 reconfigure the status bar, so positions 0 and 2 keep
     * whichever style was applied last.
     */
    private void setClick(int position) {
        isMallShowIndex = position;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragment(transaction);
        switch (position) {
            case 0:
                if (mMallFragment == null) {
                    mMallFragment = new MallFragment();
                    transaction.add(R.id.content_frame, mMallFragment, "mall");

                } else {
                    transaction.show(mMallFragment);
                }
                break;
            case 1:
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeFragment();
                    transaction.add(R.id.content_frame, mHomeFragment, "home");

                } else {
                    transaction.show(mHomeFragment);
                }
                //设置PartsMallMainActivity的沉浸式状态栏，小部分布局预留状态栏高度
                ImmersionBar.with(this).keyboardEnable(false)
                        .fitsSystemWindows(true)
                        .autoDarkModeEnable(true)
                        .statusBarColor(R.color.white)
                        .init();
                break;
            case 2:
                if (mShoppingCartFragment == null) {
                    mShoppingCartFragment = new ShoppingCartFragment();
                    transaction.add(R.id.content_frame, mShoppingCartFragment, "cart");
                } else {
                    transaction.show(mShoppingCartFragment);
                }
                break;
            case 3:
                if (mMineFragment == null) {
                    mMineFragment = new MineFragment();
                    transaction.add(R.id.content_frame, mMineFragment, "mine");
                } else {
                    transaction.show(mMineFragment);
                }
                //设置PartsMallMainActivity的沉浸式状态栏，小部分布局预留状态栏高度
                ImmersionBar.with(this).transparentStatusBar().keyboardEnable(false).fitsSystemWindows(false).autoDarkModeEnable(true).init();
                break;
        }
        // This lets a switch go through after onSaveInstanceState, for example one posted by an
        // EventBus event, without an IllegalStateException. The cost is that the change may not be
        // restored.
        transaction.commitAllowingStateLoss();
    }

    @SuppressLint("WrongConstant")
    private void hideFragment(FragmentTransaction transaction) {
        // The null checks skip fragments that have not been created or found yet.
        if (mHomeFragment != null) {
            transaction.hide(mHomeFragment);
        }
        if (mMallFragment != null) {
            transaction.hide(mMallFragment);
        }
        if (mShoppingCartFragment != null) {
            transaction.hide(mShoppingCartFragment);
        }
        if (mMineFragment != null) {
            transaction.hide(mMineFragment);
        }
    }

    private void checkUpDate() {
        // A fresh observer is built for each check. For example, installed version code 12 against
        // server code 13 opens the prompt, while 13 against 13 does nothing.
        mUpdateBeanBaseObserver = new BaseObserver<NewVersionUpdateBean>(this, false) {
            @Override
            public void onSuccess(NewVersionUpdateBean bean) {
                APP_INSTALL_PATH = DOWNLOAD_APK_PATH + "/" + AppUtils.getAppName() + ".apk";
                //在服务器上查询最新版本号，和本地版本号比较
                try {
                    if (AppUtil.getAppVersionCode(PartsMallMainActivity.this) < bean.getVersionUpdate().getCode()) {
                        //弹出更新
                        upDate(bean);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // A lookup failure on the app's own package is only logged, and no prompt
                    // appears.
                    e.printStackTrace();
                }
            }
        };
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // which onSuccess needs in order to show the dialog.
        RetrofitUtil.getInstance().getApiService().queryNewVersion().subscribeOn(Schedulers.io())//将被观察者的生命周期放在io线程中
                .unsubscribeOn(Schedulers.io())//放在子线程中
                .observeOn(AndroidSchedulers.mainThread())//在主线程中运行
                .subscribe(mUpdateBeanBaseObserver);
    }

    private void upDate(NewVersionUpdateBean appUpdateBean) {
        myMessageDialog = new MyAppUpdateDialog(this);
        myMessageDialog.setMessage(appUpdateBean.getVersionUpdate().getRemark());
        myMessageDialog.setTitle("检测到新版本");
        // A necessary value of "1" hides the cancel button. Together with setCancelable(false)
        // below, the prompt can then be left only through the update button.
        if (appUpdateBean.getVersionUpdate().getNecessary().equals("1")) {
            myMessageDialog.setBtnNoGone(true);
        }
        myMessageDialog.setYesOnclickListener("立即更新", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                //下载APP,下载完成后安装
                //先请求权限再做操作
                new PermissionsMangerUtils(PartsMallMainActivity.this, "file", () -> {
                    upDateApp(appUpdateBean);
                });
            }
        });
        myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.cancel();
            }
        });
        myMessageDialog.setCancelable(false);
        myMessageDialog.show();
    }

    private void upDateApp(NewVersionUpdateBean bean) {
        FileUtils.createOrExistsDir(DOWNLOAD_APK_PATH);
        if (myMessageDialog != null) {
            myMessageDialog.dismiss();
        }
        // The user cannot dismiss the progress dialog; only onCompleted or onError close it. While
        // it shows, onResume skips the version check.
        mProgressDialog.setMessage("正在下载新版本...0%");
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();

        //调用下载
        DownloadFile.downloadFile(RetrofitHelper.getInstance().getApiService(ApiService.class).queryDownloadFile(bean.getVersionUpdate().getNewUrl()),
                DOWNLOAD_APK_PATH,
                AppUtils.getAppName() + ".apk",
                new DownloadProgressHandler() {
                    @Override
                    public void onProgress(int progress, long total, long bytesPerSecond) {
                        // The progress value is shown as an integer percent, so 42 gives "...42%".
                        mProgressDialog.setMessage("正在下载新版本..." + progress + "%");
                    }

                    @Override
                    public void onCompleted(File file) {
                        LogUtils.i("下载apk文件成功");
                        mProgressDialog.dismiss();
                        // The apk is installed only when its certificates match this app's. On a
                        // mismatch the file is deleted and nothing is installed.
                        if (!isSignedAsThisApp(file)) {
                            LogUtils.e("下载的apk文件签名与当前应用不一致");
                            FileUtils.delete(file);
                            return;
                        }
                        AppUtils.installApp(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("下载apk文件异常", e);
                        // Nothing is retried here. Because both dialogs are now closed, the next
                        // onResume checks for an update again.
                        mProgressDialog.dismiss();
                    }
                });
    }

    /**
     * Returns true only when the archive parses, carries signatures, has this app's package name,
     * and its signature array equals the installed app's, element by element and in the same
     * order. Any other case, including a failed lookup of the installed package, returns false.
     */
    private boolean isSignedAsThisApp(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 根据事件中的下标切换tab
     */
    @SuppressLint("WrongConstant")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEvent(String event) {
        // The event must be a decimal tab index such as "2"; a non-numeric string makes parseInt
        // throw. Every String posted on the default bus reaches this method.
        setClick(Integer.parseInt(event));
        // setClick has already stored the index; this call moves the tab bar indicator to match.
        commonTabLayout.setCurrentTab(isMallShowIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //判断EventBus是否进行注册
        if (EventBus.getDefault().isRegistered(this)) {
            // Unregistering means the default bus no longer holds a reference to the destroyed
            // activity.
            EventBus.getDefault().unregister(this);
        }
    }
}
