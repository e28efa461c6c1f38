/*
 * Abstract base for the app's activities. onCreate binds annotated views, sets a white status bar
 * with dark text, runs the subclass hooks getExtras, initData and setListener in that order,
 * optionally subscribes to the shared RxBus Notice stream, and may request a runtime permission.
 * It keeps one ProgressDialog and one TextDialog per activity, each created on first use, and
 * finish and onDestroy close them. It also hides the soft keyboard when a touch lands outside the
 * focused EditText, and shares analytics pause and resume calls plus a few string and empty-view
 * helpers with subclasses.
 */
package com.evsavel.partshelper.activitys;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.app.SkinAppCompatDelegateImpl;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.qwj.rx.Notice;
import com.evsavel.partshelper.qwj.rx.RxBus;
import com.evsavel.partshelper.utils.MyLifeCycleObserver;
import com.evsavel.partshelper.utils.SoftHideKeyBoardUtil;
import com.evsavel.partshelper.views.ProgressDialog;
import com.evsavel.partshelper.views.TextDialog;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Arrays;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * 上下文
     */
    public Context context;

    /**
     * Holds the view bindings made at the start of onCreate; onDestroy releases them after
     * super.onDestroy.
     */
    Unbinder unbinder;
    private ProgressDialog progressDialog;
    private TextDialog textDialog;
    /**
     * Set only when isBindRxBusHere returns true and stays null otherwise, which onDestroy checks
     * before disposing.
     */
    private Disposable disposable;
    /**
     * 获取intent中的参数
     */
    protected abstract void getExtras();
    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 设置监听器
     */
    protected abstract void setListener();
    /**
     * Runtime permissions for setPermissions to request; setPermissions fills this only when the
     * concrete class name contains ShopAddressActivity, and then with coarse location alone.
     */
    String[] permissions;
    /**
     * Label chosen from permissions and used in the tip dialog and the denial toast, and to decide
     * whether a grant runs initData and setListener again.
     */
    String permissionsName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding runs before super.onCreate and before any hook, so a subclass must call
        // setContentView before calling super.onCreate, or the bound views are not found when
        // getExtras or initData use them.
        unbinder = ButterKnife.bind(this);
        context = this;
        super.onCreate(savedInstanceState);
        getLifecycle().addObserver(new MyLifeCycleObserver(context));
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).keyboardEnable(false).statusBarDarkFont(true).autoDarkModeEnable(true).init();     //状态栏字体是深色，不写默认为亮色
        // Subclass hooks run in a fixed order: getExtras, then initData, then setListener; a
        // location grant in setPermissions runs the last two again.
        getExtras();
        initData();
        setListener();
        SoftHideKeyBoardUtil.assistActivity(this);
        // A subscription is made only for subclasses that override isBindRxBusHere to return true;
        // each Notice is then handed to dealRxbus on the main thread.
        if (isBindRxBusHere()) {
            disposable = toObservable().
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Consumer<Notice>() {
                        @Override
                        public void accept(Notice notice) throws Exception {
                            dealRxbus(notice);
                        }
                    });
        }
        // The permission request comes last, after every hook has run once.
        setPermissions();
    }

    /**
     * Defaults to false, so there is no subscription and dealRxbus is not called unless a subclass
     * overrides this.
     */
    protected boolean isBindRxBusHere() {
        return false;
    }

    /**
     * Empty default; subclasses that join the bus override it to react to each Notice.
     */
    protected void dealRxbus(Notice rx) {

    }

    public Flowable<Notice> toObservable() {
        return RxBus.getDefault().toObservable(Notice.class);
    }

    /**
     * Posts to the same default RxBus instance that toObservable reads from.
     */
    public void post(Notice rx) {
        RxBus.getDefault().post(rx);
    }

    /**
     * Writes the value straight into the window attributes as the whole window's alpha, e.g. 0.5f
     * makes it half transparent and 1f restores full opacity.
     */
    public void bgAlphaFormBase(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
    @Override
    public AppCompatDelegate getDelegate() {
        // Returns the delegate from SkinAppCompatDelegateImpl in place of the default
        // AppCompatActivity delegate, so this activity's AppCompat work goes through it.
        return SkinAppCompatDelegateImpl.get(this,this);
    }

    @Override
    protected void onDestroy() {
        // Dialogs are closed before super.onDestroy, the progress dialog through cancelImmediately
        // rather than cancel.
        cancelTextDialog();
        if (progressDialog != null) {
            progressDialog.cancelImmediately();
        }
        super.onDestroy();
        // Views are unbound after super.onDestroy, and the bus subscription is disposed so no
        // Notice reaches dealRxbus afterwards.
        unbinder.unbind();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }


    /**
     * 显示rogressDialog
     *
     * @param msg
     */
    public void showProgressDialog(String msg) {
        // Created once and reused by every overload; the overloads without isBack make the dialog
        // non-cancelable.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setText(msg);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * isBack is passed straight to setCancelable, so true lets the user dismiss the dialog.
     */
    public void showProgressDialog(String msg, boolean isBack) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setText(msg);
        progressDialog.setCancelable(isBack);
        progressDialog.show();
    }

    /**
     * Same as the String overload but takes a string resource id.
     */
    public void showProgressDialog(int msgs) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setText(msgs);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void showProgressDialog(int msgs, boolean isBack) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setText(msgs);
        progressDialog.setCancelable(isBack);
        progressDialog.show();
    }

    public void cancelProgressDialog() {
        if (progressDialog != null) {
            progressDialog.setCancelable(false);
            progressDialog.cancel();
        }
    }

    /**
     * 显示TextDialog
     *
     * @param msg
     */
    public void showTextDialog(String msg) {
        // Created on first use and reused; a call while it is showing only replaces its text and
        // calls show again.
        if (textDialog == null) {
            textDialog = new TextDialog(this);
        }
        textDialog.setText(msg);
        textDialog.show();
    }

    public void showTextDialog(int msgs) {
        if (textDialog == null) {
            textDialog = new TextDialog(this);
        }
        textDialog.setText(msgs);
        textDialog.show();
    }

    public void cancelTextDialog() {
        if (textDialog != null) {
            textDialog.cancel();
        }
    }

    @Override
    public void finish() {
        // Dialogs are closed here as well as in onDestroy, before super.finish runs.
        cancelTextDialog();
        if (progressDialog != null) {
            progressDialog.cancelImmediately();
        }
        super.finish();
    }

    /**
     * 点击空白区域隐藏键盘.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ActivityUtils.getActivityList();
        // Only ACTION_DOWN is inspected, so moves and releases never hide the keyboard; every
        // event still goes on to super.dispatchTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {//只针对有EditText的页面
            View v = getCurrentFocus();
            // v is null when nothing has focus; isShouldHideKeyboard then returns false, so v is
            // dereferenced only when it is non-null.
            if (isShouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘<br>
     * 因为当用户点击EditText时没必要隐藏
     *
     * @param v
     * @param event
     * @return
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            // Example: an EditText at window position (100, 200) sized 300 by 50 spans x 100 to
            // 400 and y 200 to 250, so a touch at (150, 220) keeps the keyboard and one at (50,
            // 220) hides it.
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge, such as x equal to left,
            // counts as outside and hides the keyboard.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {//点击的是输入框以外的区域，隐藏键盘
                return true;
            }
        }
        return false;//焦点不是EditText时不处理
    }
    public boolean selectDefalutStr(String str) {
        // Null, empty and the placeholder text 请选择 all count as no selection; text made only of
        // whitespace counts as a selection.
        if (str == null || str.isEmpty() || TextUtils.equals("请选择", str)) {//为空或者等于“请选择”
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uses the default empty text and resource id 0, which selects the default picture.
     */
    protected View showEmptyView() {
        return showEmptyView("暂无数据", 0);
    }

    protected View showEmptyView(String text) {
        return showEmptyView(text, 0);
    }

    /**
     * Inflates a new empty_layout on each call with no parent, so the caller must attach it; id 0
     * selects pic_empty and any other id is used as given.
     */
    protected View showEmptyView(String emptyText, int resourceiId) {
        View inflate =
                RelativeLayout.inflate(this, R.layout.empty_layout, null);
        TextView view = inflate.findViewById(R.id.tv_dataEmpty);
        view.setText(emptyText);//textview of empty
        ImageView img = inflate.findViewById(R.id.img_dataEmpty);
        if (resourceiId == 0) {
            img.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            img.setBackgroundResource(resourceiId);
        }
        return inflate;
    }

    /**
     * Maps null to an empty string and returns any other value unchanged, empty or blank text
     * included.
     */
    public String defaultNullString(String text) {
        if (text == null) {
            return "";
        } else {
            return text;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Analytics resume and pause are paired with the activity's own resume and pause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    private void setPermissions() {
        String[] PERMISSIONS_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        String[] PERMISSIONS_STORAGE1 = {Manifest.permission.CAMERA};
        String[] PERMISSIONS_STORAGE2 = {Manifest.permission.READ_PHONE_STATE};
        String[] PERMISSIONS_STORAGE3 = {Manifest.permission.ACCESS_COARSE_LOCATION};
        // A substring test on the fully qualified class name, so any class whose name contains
        // ShopAddressActivity gets the location request.
        if (getClass().getName().contains("ShopAddressActivity")) {//店铺定位
            permissions = PERMISSIONS_STORAGE3;
        }

        // Arrays.toString(null) yields the string null, so with no permissions none of these tests
        // match and permissionsName stays null; when several match, the last one wins.
        if (Arrays.toString(permissions).contains("WRITE_EXTERNAL_STORAGE"))
            permissionsName = "存储权限";
        if (Arrays.toString(permissions).contains("CAMERA"))
            permissionsName = "相机&相册";
        if (Arrays.toString(permissions).contains("READ_PHONE_STATE"))
            permissionsName = "手机";
        if (Arrays.toString(permissions).contains("ACCESS_COARSE_LOCATION"))
            permissionsName = "位置";
        // Nothing is requested while permissions is null.
        if (permissions != null) {
            PermissionsUtil.TipInfo tipInfo = new PermissionsUtil.TipInfo("提示:", String.format("需要访问您的%s权限", permissionsName), "返回", "打开权限");
            PermissionsUtil.requestPermission(this, new PermissionListener() {
                @Override
                public void permissionGranted(String[] permissions) {
                    // Only the location grant runs initData and setListener again, so that
                    // activity runs those hooks twice; other grants do nothing.
                    if (permissionsName.equals("位置")) {
                        initData();
                        setListener();
                    }
                }

                @Override
                public void permissionDenied(String[] permissions) {
                    // On denial a toast names the permission, and finish closes the activity along
                    // with its dialogs.
                    ToastUtils.showShort(String.format("您拒绝了读取%s", permissionsName) + "权限");
                    finish();
                }
            }, permissions, true, tipInfo);
        }
    }
}
