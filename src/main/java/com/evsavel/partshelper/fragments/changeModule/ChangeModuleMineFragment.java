/*
 * Drives an account page that shows the user's avatar, store name, login name, app version and
 * cache size, and routes taps to password, error-correction, scan-report, service, QR-code, about
 * and speech screens. The view fields are assigned by the matching binding class. The page
 * refreshes whenever it becomes visible, through onResume or through onHiddenChanged with hidden
 * false, but only while the host activity's static isShowIndex equals 1. On refresh it restyles
 * the status bar, reloads the avatar, asks the server for basic info and rereads the version and
 * cache size. The server reply is kept in mineBasicInfo, which the shop QR-code tap requires, and
 * logout goes through a confirmation dialog that clears user data and reopens login.
 */
package com.evsavel.partshelper.fragments.changeModule;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.ChangeModuleActivity;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.LoginActivity;
import com.evsavel.partshelper.activitys.data_specialist.error.MineErrorCorrectionActivity;
import com.evsavel.partshelper.activitys.data_specialist.vin.ScanReportActivity;
import com.evsavel.partshelper.activitys.mine.AboutCompanyActivity;
import com.evsavel.partshelper.activitys.mine.ServiceCenterActivity;
import com.evsavel.partshelper.activitys.mine.ShopQRCodeActivity;
import com.evsavel.partshelper.activitys.mine.UpdatePassWordActivity;
import com.evsavel.partshelper.activitys.mine.UserQRCodeActivity;
import com.evsavel.partshelper.bean.MineBasicInfoBean;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.jpush.JpushSetTagAndAlias;
import com.evsavel.partshelper.qwj.ui.SetSpeechActivity;
import com.evsavel.partshelper.utils.AppUtil;
import com.evsavel.partshelper.utils.CleanDataUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 切换常规、切换模式
 */
public class ChangeModuleMineFragment extends BaseFragment {
    /**
     * The view fields are package-private so the binding class in the same package can assign and
     * clear them. They are null outside the bound period.
     */
    ImageView imgHeader;
    TextView tvStoreLoginName;//登录账号
    TextView tvStoreName;//门店名称
    LinearLayout tvStoreInfo;
    LinearLayout layoutTitle;
    TextView tvMyError;
    TextView tvMyScanRecord;
    TextView tvUpdatePassword;
    TextView tvLogout;
    TextView versionTxt;
    TextView clearTxt;
    TextView tvServiceCenter;//服务中心
    TextView tvMineShopQRCode;//店铺二维码
    TextView tvMineUserQRCode;//员工二维码
    TextView qrcodeTxt;
    TextView tvMineAbout;//关于公司
    TextView speechTxt;//语音助手

    /**
     * A fresh observer is created on every refresh and replaces this reference, so only the latest
     * request's observer is held here.
     */
    private BaseObserver<MineBasicInfoBean> mineBasicInfoBeanBaseObserver;
    /**
     * Stays null until the first successful basic-info reply. Until then the shop QR-code tap
     * shows an error dialog instead of opening the page.
     */
    private MineBasicInfoBean mineBasicInfo;//传给店铺二维码页面

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_change_module_mine;
    }

    @Override
    protected void initData() {
        // The QR-code entry is visible only when the stored WxMinV2 flag is true.
        boolean wxMinV2 = ShareUtils.getWxMinV2();
        qrcodeTxt.setVisibility(wxMinV2 ? View.VISIBLE : View.GONE);
        // The staff QR-code entry is shown when getWeixinDisabled returns true and hidden when it
        // returns false.
        boolean weixinDisabled = ShareUtils.getWeixinDisabled();
        tvMineUserQRCode.setVisibility(!weixinDisabled ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The refresh runs only while isShowIndex is 1. For any other value, resuming leaves the
        // page's texts and image as they were.
        if (ChangeModuleActivity.isShowIndex == 1) {
            Log.e("onResume: ", "MineFragment");
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .keyboardEnable(false)
                    .statusBarDarkFont(true)
                    .autoDarkModeEnable(true)
                    .init();
            myBasicInfo();
            try {
                // The version is prefixed with "V", so a version name of 2.3.1 displays as V2.3.1.
                // If the lookup throws, the exception is only printed, and the version and cache
                // texts keep their previous values.
                versionTxt.setText("V" + AppUtil.getAppVersionName(getContext()));
                clearTxt.setText(CleanDataUtils.getTotalCacheSize(getContext()));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {//切换到当前界面的时候刷新后台店铺名
        super.onHiddenChanged(hidden);
        // Fires when the fragment is shown or hidden without being resumed. This repeats the
        // onResume refresh only when becoming visible, so the store name and cache size are
        // current after switching back to this page.
        if (!hidden && ChangeModuleActivity.isShowIndex == 1) {
            Log.e("onHiddenChanged: ", "MineFragment");
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .keyboardEnable(false)
                    .statusBarDarkFont(true)
                    .autoDarkModeEnable(true)
                    .init();
            myBasicInfo();
            try {
                versionTxt.setText("V" + AppUtil.getAppVersionName(getContext()));
                clearTxt.setText(CleanDataUtils.getTotalCacheSize(getContext()));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 顶部个人信息接口
     */
    private void myBasicInfo() {
        // circleCrop renders the avatar round. The default avatar appears while loading, on load
        // error, and as Glide's fallback when the avatar model is null.
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .placeholder(R.mipmap.pic_def_ava)
                .error(R.mipmap.pic_def_ava)
                .fallback(R.mipmap.pic_def_ava);
        Glide.with(getContext())
                .load(ShareUtils.getUserAvatar())
                .apply(options)
                .into(imgHeader);
        mineBasicInfoBeanBaseObserver = new BaseObserver<MineBasicInfoBean>(getContext(), false) {
            @Override
            public void onSuccess(MineBasicInfoBean mineBasicInfoBean) {
                // The whole reply is stored so the shop QR-code tap can pass it on as an extra.
                mineBasicInfo = mineBasicInfoBean;
                // Every occurrence of a double newline is removed while single newlines stay, so
                // "Shop\n\nA" shows as "ShopA". A null shop name would throw here.
                tvStoreName.setText(mineBasicInfoBean.getShopName().replaceAll("\n\n", ""));
                // The login name comes from locally saved preferences, not from the server reply.
                tvStoreLoginName.setText(ShareUtils.getUserName());
            }
        };

        // The request runs on the IO scheduler and its result is delivered on the Android main
        // thread, which is required because onSuccess writes to views.
        RetrofitUtil.getInstance()
                .getApiService()
                .myBasicInfo()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mineBasicInfoBeanBaseObserver);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void setListener() {
        /**
         * 用户修改密码
         */
        tvUpdatePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                startActivity(new Intent(getActivity(), UpdatePassWordActivity.class));
            }
        });
        /**
         * 用户清除缓存
         */
        clearTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Clearing happens first and the size is then read again, so the label shows what
                // remains after clearing. A failure while reading the size leaves the old label
                // text.
                CleanDataUtils.clearAllCache(getActivity());
                try {
                    clearTxt.setText(CleanDataUtils.getTotalCacheSize(getContext()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        /**
         * 退出登录
         */
        tvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                exitLogin();
            }
        });

        /**
         * 我的故障纠错
         *
         */
        tvMyError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                startActivity(new Intent(getActivity(), MineErrorCorrectionActivity.class));
            }
        });

        /**
         * 我的扫码报告
         *
         */
        tvMyScanRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                startActivity(new Intent(getActivity(), ScanReportActivity.class));
            }
        });

        /**
         * 服务中心
         */
        tvServiceCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getContext(), ServiceCenterActivity.class);
                startActivity(intent);
            }
        });

        /**
         * 店铺二维码
         */
        tvMineShopQRCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Depends on a basic-info request having succeeded since the fragment was created.
                // Otherwise a text dialog is shown and no screen opens.
                if (mineBasicInfo == null) {
                    showTextDialog("数据异常,无法查看");
                } else {
                    Intent intent = new Intent(getContext(), ShopQRCodeActivity.class);
                    // The bean is passed whole under the key mineBasicInfoBean, so the target
                    // screen must read that same key.
                    intent.putExtra("mineBasicInfoBean", mineBasicInfo);
                    startActivity(intent);
                }
            }
        });
        /**
         * 二维码(isWxMinV2)
         */
        qrcodeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getContext(), UserQRCodeActivity.class);
                // Opens the same UserQRCodeActivity as the staff QR-code entry, but with isWxMinV2
                // set to true. The staff entry sends no extra.
                intent.putExtra("isWxMinV2", true);
                startActivity(intent);
            }
        });
        /**
         * 门店员工二维码
         */
        tvMineUserQRCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getContext(), UserQRCodeActivity.class);
                startActivity(intent);
            }
        });

        /**
         * 关于公司
         */
        tvMineAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getContext(), AboutCompanyActivity.class);
                startActivity(intent);
            }
        });

        /**
         * 设置语音默认声音(语音助手)
         */
        speechTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getContext(), SetSpeechActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 退出登录
     */
    private void exitLogin() {
        // The dialog's listeners capture myMessageDialog, so each listener dismisses the same
        // instance that was shown.
        MyMessageDialog myMessageDialog = new MyMessageDialog(getContext());
        myMessageDialog.setTitle("提示");
        myMessageDialog.setMessage("是否退出登录");
        myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // On confirm, the push alias is cancelled while getContext is still available. The
                // host activity is then finished, saved user data and the cache are cleared, every
                // activity is finished, and LoginActivity is started last.
                myMessageDialog.dismiss();
                JpushSetTagAndAlias jpushSetTagAndAlias = new JpushSetTagAndAlias(getContext());
                jpushSetTagAndAlias.cancleAlias();//取消推送别名
                getActivity().finish();
                ShareUtils.clearUserParts();
                CleanDataUtils.clearAllCache(getActivity());
                ActivityUtils.finishAllActivities();
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        });
        myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                // Cancelling only closes the dialog and leaves the login state untouched.
                myMessageDialog.dismiss();
            }
        });
        myMessageDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
