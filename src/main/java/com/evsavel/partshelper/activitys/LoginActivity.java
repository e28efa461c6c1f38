/*
 * Runs the login screen. On start it asks the server for the newest version and, if that version's
 * code is higher than the installed one, offers an update: the APK is downloaded behind a progress
 * dialog, checked for this app's package name and signatures, and then installed. The user logs in
 * either with account and password or with phone and SMS code. The isPhone flag picks which input
 * block is shown, which fields loadLoginView and login read, and which login endpoint is called. A
 * shared text watcher keeps the clear icon, the show-password icon and the login button's state in
 * step with the inputs. A successful login stores the returned user data and then, depending on
 * the returned mall flag, either opens the mall screen and finishes this one or shows a dialog.
 */
package com.evsavel.partshelper.activitys;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.Config;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.mine.AboutContentActivity;
import com.evsavel.partshelper.activitys.parts_mall.mall.PartsMallMainActivity;
import com.evsavel.partshelper.bean.LoginBean;
import com.evsavel.partshelper.bean.NewVersionUpdateBean;
import com.evsavel.partshelper.bean.PhoneBankCardBindInfoBean;
import com.evsavel.partshelper.filedownload.DownloadFile;
import com.evsavel.partshelper.filedownload.DownloadProgressHandler;
import com.evsavel.partshelper.filedownload.RetrofitHelper;
import com.evsavel.partshelper.httputils.ApiService;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.ui.BaseWebActivity;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.AppUtil;
import com.evsavel.partshelper.utils.LogInSaveDataUtils;
import com.evsavel.partshelper.utils.PermissionsMangerUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.MyAppUpdateDialog;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.layout_account)
    LinearLayout accountLayout;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.img_clear_account)
    ImageView imgClearAccount;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.img_look_password)
    ImageView imgLookPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.layout_code)
    LinearLayout codeLayout;
    @BindView(R.id.et_phone)
    EditText phoneEdt;
    @BindView(R.id.et_code)
    EditText codeEd;
    @BindView(R.id.txt_code)
    TextView codeTxt;
    @BindView(R.id.txt_phone)
    TextView phoneTxt;
    @BindView(R.id.txt_apply)
    TextView applyTxt;
    @BindView(R.id.tv_login_about_privacyPolicy)
    TextView tvLoginAboutPrivacyPolicy;
    @BindView(R.id.tv_login_about_serviceAgreement)
    TextView tvLoginAboutServiceAgreement;
    @BindView(R.id.layout_login_aboutCompany)
    LinearLayout layoutLoginAboutCompany;
    /**
     * True while the password is shown as plain text; the eye icon's click handler flips it and
     * swaps the input type and the icon together.
     */
    private boolean looked;//密码是否显示
    private Intent mIntent;
    /**
     * Kept in a field so onDestroy can destroy the observer of the most recent login request.
     */
    private BaseObserver<LoginBean> loginBeanBaseObserver;
    /**
     * Picks the login mode: false (account and password) at start, and flipped by the phoneTxt
     * click. Every view update and request branch reads it.
     */
    private  boolean      isPhone = false;//是否是手机号验证码登陆
    /**
     * Resend countdown. It is null before the first code request and again after onFinish clears
     * it, so onDestroy only cancels a live one.
     */
    private CountDownTimer timer;
    /**
     * Download progress dialog, created once in initData and reused by upDateApp.
     */
    public       ProgressDialog mProgressDialog;
    /**
     * Download folder at the root of external storage; upDateApp creates it if missing before
     * saving the APK there.
     */
    public final String DOWNLOAD_APK_PATH = Environment.getExternalStorageDirectory()
            + File.separator + "downloadApk";
    /**
     * Full path of the APK named after the app, e.g. an app named Foo gives downloadApk/Foo.apk;
     * the download in upDateApp uses the same folder and file name.
     */
    private String      APP_INSTALL_PATH = DOWNLOAD_APK_PATH + "/" + AppUtils.getAppName() + ".apk";
    /**
     * Holds the current update dialog so upDateApp and the cancel button can dismiss it.
     */
    private MyAppUpdateDialog myMessageDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so any hook the base
        // class calls from there finds the view fields non-null.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Both icons start hidden; the text watcher shows them once the account or password field
        // has text.
        imgClearAccount.setVisibility(View.GONE);
        imgLookPassword.setVisibility(View.GONE);

        loadView();

        // A freshly created dialog is not showing, so on first call the update check always runs.
        // The guard only skips it while the dialog is up.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            checkUpDate();//检查更新
        }
    }
    /*
    * 检查更新
    * */
    private void checkUpDate() {
        // Observer for the version query. onSuccess runs on the main thread because of the
        // observeOn below, so it may build dialogs.
        BaseObserver<NewVersionUpdateBean> baseObserver = new BaseObserver<NewVersionUpdateBean>(LoginActivity.this,false) {
            @Override
            public void onSuccess(NewVersionUpdateBean appUpdateBean) {
                APP_INSTALL_PATH =
                        DOWNLOAD_APK_PATH + "/" + AppUtils.getAppName() + ".apk";
                try {
                    // An update is offered only when the server's version code is strictly greater
                    // than the installed one. For example, installed 12 against server 13 shows
                    // the dialog, while 13 against 13 does nothing.
                    if (AppUtil.getAppVersionCode(LoginActivity.this) < appUpdateBean.getVersionUpdate().getCode()) {
                        //有新版本
                        upDate(appUpdateBean);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // If the installed package info can't be read, the error is only printed and
                    // no dialog is shown.
                    e.printStackTrace();
                }
            }
        };
        // The request runs on the IO scheduler and its result is delivered on the main thread.
        RetrofitUtil.getInstance().getApiService().queryNewVersion()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
    /*
    * 有新版本更新
    * */
    private void upDate(NewVersionUpdateBean appUpdateBean) {
        // A new dialog is built for each offer and kept in myMessageDialog so the download step
        // and the cancel button can dismiss it.
        myMessageDialog = new MyAppUpdateDialog(this);
        myMessageDialog.setMessage(appUpdateBean.getVersionUpdate().getRemark());
        myMessageDialog.setTitle("检测到新版本");
        //判断新版本是否是必须更新
        if (appUpdateBean.getVersionUpdate().getNecessary().equals("1")) {
            // For a required update ("1") the cancel button is hidden; with Back also disabled
            // below, only the update button remains.
            myMessageDialog.setBtnNoGone(true);//false取消按钮显示，true取消按钮隐藏
        }
        myMessageDialog.setYesOnclickListener("立即更新", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // The download starts from the callback handed to the permission helper for the
                // "file" group, since the APK is written to external storage.
                new PermissionsMangerUtils(LoginActivity.this, "file", () -> {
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
        myMessageDialog.setCancelable(false);//设置是否可以通过点击Back键取消
        myMessageDialog.show();
    }

    private void upDateApp(NewVersionUpdateBean appUpdateBean) {
        // The target folder must exist before the download writes into it; an existing folder is
        // left as is.
        FileUtils.createOrExistsDir(DOWNLOAD_APK_PATH);
        if (myMessageDialog != null) {
            myMessageDialog.dismiss();
        }
        // The message starts at 0% and is rewritten by each progress callback.
        mProgressDialog.setMessage("正在下载新版本...0%");
        // 设置ProgressDialog 是否可以按退回按键取消
        mProgressDialog.setCancelable(false);
        // 设置ProgressDialog 点击外部是否可以取消
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();

        // Streams the file at the server-given URL into the download folder under the app-named
        // file, reporting through the handler below.
        DownloadFile.downloadFile(RetrofitHelper.getInstance().getApiService(ApiService.class).queryDownloadFile(appUpdateBean.getVersionUpdate().getNewUrl()),
                DOWNLOAD_APK_PATH, AppUtils.getAppName() + ".apk", new DownloadProgressHandler() {
                    // Each call replaces the percentage in the message, e.g. progress 42 ends the
                    // message with 42%.
                    @Override
                    public void onProgress(int progress, long read, long total) {
                        // 下载进度回调
                        mProgressDialog.setMessage("正在下载新版本..." + progress + "%");
                    }
                    @Override
                    public void onCompleted(File file) {
                        // 下载完成回调
                        LogUtils.i("下载apk文件成功");
                        // The dialog is closed before the check, so it never stays up whatever the
                        // check decides.
                        mProgressDialog.dismiss();
                        // A file that fails the package and signature check is deleted and not
                        // installed. The user gets no message, only a log line.
                        if (!isSignedAsInstalledApp(file)) {
                            LogUtils.e("下载apk文件签名不一致");
                            file.delete();
                            return;
                        }
                        AppUtils.installApp(file);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // 下载异常回调
                        LogUtils.e("下载apk文件异常", e);
                        // On failure the dialog is closed and the error is logged. Nothing else is
                        // shown, and the update dialog was already dismissed before the download
                        // began.
                        mProgressDialog.dismiss();
                    }
                });
    }

    /**
     * Returns true only when the APK parses, declares this app's package name, has at least one
     * signature, and its signature array equals the installed app's element by element in the same
     * order. A failure to read either package gives false.
     */
    private boolean isSignedAsInstalledApp(File apk) {
        PackageManager pm = getPackageManager();
        try {
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            // A null archive means the file could not be parsed as a package.
            if (archive == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return archive.signatures != null && archive.signatures.length > 0
                    && installed.signatures != null
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 加载View
     */
    private void loadView() {
        //设置头部高度
        layout.getLayoutParams().height = ScreenUtils.getScreenHeight() / 100 * 15;
        // The header height above is 15% of screen height, computed with integer division first: a
        // 1920 px screen gives 1920/100 = 19, and 19 times 15 = 285. Only one of the two input
        // blocks is shown, and the switch text names the other mode.
        if (isPhone) {//验证码登录
            accountLayout.setVisibility(View.GONE);
            codeLayout.setVisibility(View.VISIBLE);
            phoneTxt.setText("账号密码登录");

        } else {//普通登录
            accountLayout.setVisibility(View.VISIBLE);
            codeLayout.setVisibility(View.GONE);
            phoneTxt.setText("手机号验证码登录");
        }
        // The button state is recomputed because the newly visible fields now decide it.
        loadLoginView();
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void setListener() {
        // Each field gets its own watcher instance, but every instance reads the inputs, so a
        // change in any field re-evaluates the icons and the login button.
        etAccount.addTextChangedListener(new MyTextWatcher());
        etPassword.addTextChangedListener(new MyTextWatcher());
        phoneEdt.addTextChangedListener(new MyTextWatcher());
        codeEd.addTextChangedListener(new MyTextWatcher());
        // 清除账号
        imgClearAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires the watcher, which re-evaluates the login button.
                etAccount.setText("");
                imgClearAccount.setVisibility(View.GONE);
            }

        });
        //密码显示与隐藏
        imgLookPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding restores the text-password type; showing switches to the visible-password
                // variation.
                if (looked == true) {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etPassword.setSelection(etPassword.getText().length());//使光标的位置在密码的最后面
                    looked = false;
                    imgLookPassword.setImageResource(R.mipmap.icon_login_biyan);
                } else {
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    etPassword.setSelection(etPassword.getText().length());//使光标的位置在密码的最后面
                    looked = true;
                    imgLookPassword.setImageResource(R.mipmap.icon_login_open);
                }
            }
        });
        // 登录
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });
        //切换
        phoneTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flipping the mode keeps what was typed in both blocks; loadView only swaps
                // visibility and the button state.
                isPhone = !isPhone;
                loadView();
            }
        });
        //验证码
        codeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While the countdown runs codeTxt is not clickable, so no new code can be
                // requested until it ends.
                reqCode();
            }
        });

        //隐私政策
        tvLoginAboutPrivacyPolicy.setOnClickListener(view -> {
            mIntent = new Intent(LoginActivity.this, AboutContentActivity.class);
            mIntent.putExtra("type", 0); //0 隐私  1 服务
            startActivity(mIntent);
        });

        //服务协议
        tvLoginAboutServiceAgreement.setOnClickListener(view -> {
            mIntent = new Intent(LoginActivity.this, AboutContentActivity.class);
            mIntent.putExtra("type", 1);
            startActivity(mIntent);
        });

        //键盘监听
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height == 0) { //键盘收起时显示公司信息
                    layoutLoginAboutCompany.setVisibility(View.VISIBLE);
                } else {
                    layoutLoginAboutCompany.setVisibility(View.GONE);
                }
            }
        });
        //开店申请
        applyTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent          intent = new Intent(LoginActivity.this, BaseWebActivity.class);
                Bundle          bundle = new Bundle();
                // Opens the shop application page in the in-app web view; Config.IS_DEBUG picks
                // which address is loaded.
                bundle.putString("url", Config.IS_DEBUG?"http://203.0.113.10:8092/#/home":"http://apply.example/#/home");
                bundle.putString("title", "开店申请");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Requests an SMS code for the typed phone. Input that is empty or shorter than 11 characters
     * is rejected with a toast (10 digits fails), while 11 or more characters are sent as typed.
     * The request body is a PhoneBankCardBindInfoBean carrying only the phone, and a successful
     * reply starts the resend countdown.
     */
    public void reqCode() {
        String phone = phoneEdt.getText().toString();
        if (StringUtils.isEmpty(phone) || phone.length()<11){
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("phone",phone);
        PhoneBankCardBindInfoBean bean = new PhoneBankCardBindInfoBean();
        bean.setPhone(phone);
        BaseObserver baseObserver = new BaseObserver<Object>(this,true) {
            @Override
            public void onSuccess(Object bankCardBindInfoBean) {
                ToastUtils.showShort("验证码发送成功");
                startTimer();
            }
        };
        RetrofitUtil.getInstance().getApiService().phoneCode(bean)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 获取验证码倒计时
     */
    private void startTimer() {
        // Counts down 60 s in 1 s ticks. Each tick shows the whole seconds left, e.g. 45300 ms
        // left shows 45s, and keeps the button disabled.
        timer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                codeTxt.setText(millisUntilFinished / 1000 + "s后重新获取");
                codeTxt.setTextColor(getResources().getColor(R.color.black999));
                codeTxt.setClickable(false);

            }

            @Override
            public void onFinish() {
                codeTxt.setText("获取验证码");
                codeTxt.setTextColor(getResources().getColor(R.color.app));
                codeTxt.setClickable(true);
                // Dropping the reference lets onDestroy skip the cancel, and the next successful
                // request builds a fresh timer.
                timer.cancel();
                timer = null;
            }
        };
        timer.start();
    }

    //登录
    private void login() {
        // Fields are checked in display order, and the first empty one stops the request with a
        // dialog. Values are trimmed both for the check and for the map, so an all-space input
        // counts as empty.
        Map<String, Object> map = new HashMap<>();
        if (isPhone){//验证码
            //手机号
            if (StringUtils.isEmpty(phoneEdt.getText().toString().trim())) {
                showTextDialog("请输入手机号");
                return;
            }
            // Phone mode sends the keys phone and code; account mode sends accountName and
            // passwordCipher.
            map.put("phone", phoneEdt.getText().toString().trim());
            //验证码
            if (StringUtils.isEmpty(codeEd.getText().toString().trim())) {
                showTextDialog("请输入验证码");
                return;
            }
            map.put("code", codeEd.getText().toString().trim());

        }else {
            //账号
            if (StringUtils.isEmpty(etAccount.getText().toString().trim())) {
                showTextDialog("请输入账号");
                return;
            }
            map.put("accountName", etAccount.getText().toString().trim());
            //密码
            if (StringUtils.isEmpty(etPassword.getText().toString().trim())) {
                showTextDialog("请输入密码");
                return;
            }
            map.put("passwordCipher", etPassword.getText().toString().trim());
        }

        //网络请求
        loginBeanBaseObserver = new BaseObserver<LoginBean>(LoginActivity.this,true) {
            @Override
            public void onSuccess(LoginBean loginBean) {
                ShareUtils.saveAccount(etAccount.getText().toString().trim());
                ShareUtils.saveIsSignApp(loginBean.getUserInfo().isSignApp())    ; //设置签名是否开启
                ShareUtils.saveMallState(loginBean.getUserInfo().getMallState()); //是否开通商城免密支付
                new LogInSaveDataUtils(LoginActivity.this, loginBean);
                // A true mall flag opens the mall screen and finishes this activity, so Back does
                // not return to login; otherwise the user stays here with a dialog.
                if (loginBean.isMallDisabled()) { //是否开启商城功能
                    Intent intent = new Intent(LoginActivity.this, PartsMallMainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    showTextDialog("您所在的门店尚未开通商城功能，请联系业务经理开通。");
                }
                // 上传统计账号信息
                MobclickAgent.onProfileSignIn(ShareUtils.getUserId());  //umeng
                // The analytics sign-in and login event are sent in both branches.
                CommonUtils.sendEnevt(LoginActivity.this,"android_event_login");
            }
        };
        // The same observer handles both endpoints; only the request differs by mode.
        if (isPhone) {
            RetrofitUtil.getInstance().getApiService().phoneLogin(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(loginBeanBaseObserver);
        }else {
            RetrofitUtil.getInstance().getApiService().login(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(loginBeanBaseObserver);
        }
    }

    //使用协议和隐私政策
    private void hint() {
        MyMessageDialog myMessageDialog = new MyMessageDialog(this);
        myMessageDialog.setTitle("服务协议和隐私政策");
        myMessageDialog.setMessage("服务协议和隐私政策");
        myMessageDialog.setCancelable(false);
        myMessageDialog.setYesOnclickListener("我同意", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                ShareUtils.saveIsAgree(true);
                myMessageDialog.dismiss();
            }
        });
        myMessageDialog.setNoOnclickListener("退出", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                ShareUtils.saveIsAgree(false);
                myMessageDialog.dismiss();
                AppUtils.exitApp();
            }
        });
        myMessageDialog.show();
    }

    /**
     * 加载登录按钮
     */

    private void loadLoginView() {
        // The button is enabled with the darker background only when both inputs of the current
        // mode are non-empty after trimming. For example, a password of three spaces keeps it
        // disabled.
        if (isPhone) {//验证码登录
            String phone = phoneEdt.getText().toString().trim();
            String code = codeEd.getText().toString().trim();
            if (phone.length() > 0 && code.length() > 0) {
                tvLogin.setClickable(true);
                tvLogin.setBackground(getResources().getDrawable(R.drawable.shape_corner_5dp_00a040_bg));
            } else {
                tvLogin.setClickable(false);
                tvLogin.setBackground(getResources().getDrawable(R.drawable.shape_corner_5dp_33b366_bg));
            }

        }else {//普通登录
            String account = etAccount.getText().toString().trim();
            String password = etPassword.getText().toString().trim();
            if (account.length() > 0 && password.length() > 0) {
                tvLogin.setClickable(true);
                tvLogin.setBackground(getResources().getDrawable(R.drawable.shape_corner_5dp_00a040_bg));
            } else {
                tvLogin.setClickable(false);
                tvLogin.setBackground(getResources().getDrawable(R.drawable.shape_corner_5dp_33b366_bg));
            }
        }
    }
    //监听输入框
    public class MyTextWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
            // Icon visibility always follows the account and password fields, even when the phone
            // or code field fired the change.
            String account = etAccount.getText().toString().trim();
            String password = etPassword.getText().toString().trim();
            if (account.length() > 0) {
                imgClearAccount.setVisibility(View.VISIBLE);
            } else {
                imgClearAccount.setVisibility(View.GONE);
            }
            if (password.length() > 0) {
                imgLookPassword.setVisibility(View.VISIBLE);
            } else {
                imgLookPassword.setVisibility(View.GONE);
            }
            // Called on every keystroke in any of the four fields, so the button state never lags
            // the inputs.
            loadLoginView();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the latest login observer if one was made, and stops a running countdown so its
        // ticks no longer update codeTxt.
        if (loginBeanBaseObserver!=null) {
            loginBeanBaseObserver.destroy();
        }
        if (timer != null) {
            timer.cancel();
        }
    }
}
