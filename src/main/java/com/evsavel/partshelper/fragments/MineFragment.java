/*
 * Shows the store account screen: logo, store name, balance, total income and an unread-message
 * badge, plus entries for withdrawal, phone and bank-card binding, messages, service, store QR
 * code, store switching, referral rewards, password change and logout. Each resume sends the
 * sign-status and basic-info requests. A successful basic-info response then starts the
 * binding-info request, and the results fill the fields that the click handlers read later.
 * Handlers drop repeat taps, check permission codes, and then either navigate or show a dialog
 * depending on isSign or isPay.
 */
package com.evsavel.partshelper.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.LoginActivity;
import com.evsavel.partshelper.activitys.businessData.MineIncomeDetailsActivity;
import com.evsavel.partshelper.activitys.mine.BankCardActivity;
import com.evsavel.partshelper.activitys.mine.ExpandRewardActivity;
import com.evsavel.partshelper.activitys.mine.PhoneActivity;
import com.evsavel.partshelper.activitys.mine.ServiceCenterActivity;
import com.evsavel.partshelper.activitys.mine.ShopShiftActivity;
import com.evsavel.partshelper.activitys.mine.SignActivity;
import com.evsavel.partshelper.activitys.mine.StoreQRcodeActivity;
import com.evsavel.partshelper.activitys.mine.UpdatePassWordActivity;
import com.evsavel.partshelper.activitys.mine.WithdrawActivity;
import com.evsavel.partshelper.activitys.parts_mall.message.PartsMallMessageActivity;
import com.evsavel.partshelper.activitys.personnelManage.PersonnelDetailsActivity;
import com.evsavel.partshelper.bean.MineBasicInfoBean;
import com.evsavel.partshelper.bean.PhoneBankCardBindInfoBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.jpush.JpushSetTagAndAlias;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.CleanDataUtils;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.MyAppUpdateDialog;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.evsavel.partshelper.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的
 */
public class MineFragment extends BaseFragment {

    MyTitleBar titleBar;
    LinearLayout layoutMineBankCard;
    ImageView imgHeader;
    TextView tvStoreName;
    TextView tvMineMain;//跳转到个人信息
    TextView tvLogout;//退出
    TextView tvMinePhone;//电话设置跳转
    TextView tvMineShopQRCode;//门店二维码
    TextView tvAccountMoney;//可提现金额
    TextView tvIncomeDetail;//收入明细
    TextView tvWithdraw;//提现
    TextView tvAllIncome;//累计收入
    LinearLayout layoutMessageCenter;//消息中心
    TextView tvMessageCount;//未看消息
    TextView tvServiceCenter;//客服中心
    TextView tvUpdatePassword;//登录密码修改
    TextView tvSharingRewards;//推广返现
    LinearLayout layoutSharingRewards;//推广返现
    TextView tvShiftShop;//门店切换
    LinearLayout layoutMinePhoneBankCard;//手机号设置和银行卡配置总布局
    RelativeLayout layoutStoreQrcode;
    RelativeLayout tvStoreInfo;
    RelativeLayout layoutIncome;

    /**
     * Balance from the latest basic-info response. It stays 0.0 until one arrives and is sent as
     * the double extra "account".
     */
    private double currentMoney;
    /**
     * cashOutMoney comes from basic info; minMoney and rate come from binding info. All three stay
     * null until their responses arrive and are forwarded as string extras without parsing.
     */
    private String cashOutMoney;
    /**
     * Gates the phone and bank-card screens. It stays false until a binding-info response sets it,
     * so taps before then show the notice dialog.
     */
    private boolean isPay = false;
    private String minMoney;
    /**
     * Text that showBindInfo displays when isPay is false.
     */
    private String showBindMessage = "您的门店支付信息尚未认证通过，如需帮助，请联系我们。";
    private String rate;
    LinearLayout layoutMinePhone;//终端电话

    /**
     * Each request's observer is kept in a field only so onDestroy can destroy it. A new one
     * replaces the old on every request.
     */
    private BaseObserver<PhoneBankCardBindInfoBean> mBindInfoObserver;

    /**
     * Last basic-info response. It stays null until the first success, and the QR-code tap checks
     * for that before forwarding it.
     */
    private MineBasicInfoBean mineBasicInfo;

    /**
     * Assigned anew by each showBindInfo call. Its yes-listener reads this field when tapped.
     */
    private MyAppUpdateDialog myMessageDialog;//绑定信息展示

    private BaseObserver<Object> mSignStatusObserver;
    /**
     * Stays false until the sign-status response arrives, so a withdraw tap before then goes to
     * SignActivity.
     */
    private boolean isSign = false;
    private BaseObserver<MineBasicInfoBean> mineBasicInfoBeanBaseObserver;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onResume() {
        super.onResume();
        signStatus();               // 签约状态查询
        myBasicInfo();              // 获取个人基本信息；
        // Recomputed on every resume, so a change in ShareUtils.getSuper() shows or hides the
        // referral section the next time the screen comes back.
        if (ShareUtils.getSuper()) {
            layoutSharingRewards.setVisibility(View.VISIBLE);
        } else {
            layoutSharingRewards.setVisibility(View.GONE);
        }
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        // Each section shows only when its permission code passes. GONE also frees the section's
        // space in the layout.
        if (CheckPermission.getPermission("A002")) { //收入
            layoutIncome.setVisibility(View.VISIBLE);
        } else {
            layoutIncome.setVisibility(View.GONE);
        }
        if (CheckPermission.getPermission("A003")) {//手机号和银行卡
            layoutMinePhoneBankCard.setVisibility(View.VISIBLE);
        } else {
            layoutMinePhoneBankCard.setVisibility(View.GONE);
        }
    }

    private void signStatus() {
        // The response body is unboxed as a boolean, so the service must answer with a Boolean
        // value.
        mSignStatusObserver = new BaseObserver<Object>(getActivity(), true) {
            @Override
            public void onSuccess(Object baseBean) {
                isSign = (boolean) baseBean;
            }
        };
        // The request runs on the io scheduler and is observed on the main thread, so onSuccess
        // can touch views directly. The other two requests use the same chain.
        RetrofitUtil.getInstance().getApiService().querySignStatus()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSignStatusObserver);
    }

    /*
     * 个人基本信息
     * */
    private void myBasicInfo() {
        mineBasicInfoBeanBaseObserver = new BaseObserver<MineBasicInfoBean>(getContext(), false) {
            @Override
            public void onSuccess(MineBasicInfoBean mineBasicInfoBean) {
                // Money fields are stored before any views are updated, so the click handlers use
                // the newest values once this success has run.
                currentMoney = mineBasicInfoBean.getCurrentMoney();
                cashOutMoney = mineBasicInfoBean.getCashOutMoney();
                mineBasicInfo = mineBasicInfoBean;
                // Placeholder, error and fallback all use the default avatar. Glide shows the
                // fallback when getLogoPhoto() is null and the error image when the load fails.
                // circleCrop makes the logo round.
                RequestOptions options = new RequestOptions()
                        .circleCrop()
                        .placeholder(R.mipmap.avatar_def100)
                        .error(R.mipmap.avatar_def100)
                        .fallback(R.mipmap.avatar_def100);
                Glide.with(getContext())
                        .load(mineBasicInfoBean.getLogoPhoto())
                        .apply(options)
                        .into(imgHeader);
                tvStoreName.setText(mineBasicInfoBean.getShopName());
                // The balance goes through DoubleUtil.format, while the total income below is
                // concatenated exactly as returned.
                tvAccountMoney.setText(DoubleUtil.format(mineBasicInfoBean.getCurrentMoney()));
                tvAllIncome.setText("累计收入 " + mineBasicInfoBean.getTotalMoney());
                //消息数量
                if (mineBasicInfoBean.getMessageSize() > 0) {
                    tvMessageCount.setVisibility(View.VISIBLE);
                    // Example: messageSize 3 shows the badge reading "3". Zero or a negative count
                    // hides it.
                    tvMessageCount.setText(mineBasicInfoBean.getMessageSize() + "");
                } else {
                    tvMessageCount.setVisibility(View.GONE);
                }
                // Binding info is fetched only after basic info succeeds. If basic info fails,
                // isPay, minMoney and rate keep their earlier values.
                setBindInfo();
            }
        };
        RetrofitUtil.getInstance().getApiService().myBasicInfo()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mineBasicInfoBeanBaseObserver);
    }


    /*
     * 是否认证过绑定手机号和银行卡
     * */
    private void setBindInfo() {
        mBindInfoObserver = new BaseObserver<PhoneBankCardBindInfoBean>(getActivity(), false) {
            @Override
            public void onSuccess(PhoneBankCardBindInfoBean phoneBankCardBindInfoBean) {
                // Every success overwrites isPay and the withdrawal figures with the server's
                // latest values.
                isPay = phoneBankCardBindInfoBean.isPay();
                minMoney = phoneBankCardBindInfoBean.getMinMoney();
                rate = phoneBankCardBindInfoBean.getRate();
                if (phoneBankCardBindInfoBean.isIsBindPhone()) {
                    tvMinePhone.setText(phoneBankCardBindInfoBean.getPhone());
                } else {
                    // With no bound phone the label is cleared, and the phone tap later forwards
                    // this empty text.
                    tvMinePhone.setText("");
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryBindInfo()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mBindInfoObserver);
    }

    @Override
    protected void setListener() {
        // Every handler below first returns early when NoDoubleClickUtils reports a repeat tap.
        tvMineMain.setOnClickListener(new View.OnClickListener() {//个人信息
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                Intent intent = new Intent(getContext(), PersonnelDetailsActivity.class);
                // The logged-in user's id from ShareUtils is passed as "id", so the details screen
                // opens for the current user.
                intent.putExtra("id", ShareUtils.getUserId());
                startActivity(intent);
            }
        });

        tvLogout.setOnClickListener(new View.OnClickListener() {//退出
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                //退出登录
                exitLogin();
            }
        });

        tvIncomeDetail.setOnClickListener(new View.OnClickListener() {//收入明细
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                Intent intent = new Intent(getContext(), MineIncomeDetailsActivity.class);
                startActivity(intent);
            }
        });

        tvWithdraw.setOnClickListener(new View.OnClickListener() {//提现
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Permission is checked before isSign, so a user without it sees the no-permission
                // dialog whether or not the store has signed.
                if (!CheckPermission.getPermission("AA003")) {//提现
                    showTextDialog("抱歉，暂无权限");
                    return;
                }
                // Both branches send the same four extras; only the target differs. Example:
                // before any response, isSign is false and minMoney and rate are null, so
                // SignActivity gets account 0.0 and null strings.
                if (isSign) {//已签约
                    Intent intent = new Intent(getContext(), WithdrawActivity.class);
                    intent.putExtra("account", currentMoney);
                    intent.putExtra("minMoney", minMoney);
                    intent.putExtra("cashOutMoney", cashOutMoney);
                    intent.putExtra("rate", rate);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), SignActivity.class);
                    intent.putExtra("account", currentMoney);
                    intent.putExtra("minMoney", minMoney);
                    intent.putExtra("cashOutMoney", cashOutMoney);
                    intent.putExtra("rate", rate);
                    startActivity(intent);
                }
            }
        });

        //MessageCenter进入
        layoutMessageCenter.setOnClickListener(new View.OnClickListener() {//消息中心 跳转至消息列表布局
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                Intent intent = new Intent(getActivity(), PartsMallMessageActivity.class);
                // Index 0 is passed as "index"; the receiving screen decides what it selects.
                intent.putExtra("index", 0);
                startActivity(intent);
            }
        });

        tvServiceCenter.setOnClickListener(new View.OnClickListener() {//客服中心
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                Intent intent = new Intent(getContext(), ServiceCenterActivity.class);
                startActivity(intent);
            }
        });

        tvMineShopQRCode.setOnClickListener(new View.OnClickListener() {//门店二维码
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // mineBasicInfo is null until a basic-info response succeeds, so an early tap
                // shows a data-error dialog instead of opening the screen.
                if (mineBasicInfo == null) {
                    showTextDialog("数据异常,无法查看");
                } else {
                    Intent intent = new Intent(getContext(), StoreQRcodeActivity.class);
                    // Passing the bean through putExtra needs MineBasicInfoBean to be Serializable
                    // or Parcelable.
                    intent.putExtra("mineBasicInfoBean", mineBasicInfo);
                    startActivity(intent);
                }
            }
        });
        layoutMinePhone.setOnClickListener(new View.OnClickListener() {//终端电话
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                if (!CheckPermission.getPermission("AA005")) {//手机号绑定
                    showTextDialog("抱歉，暂无权限");
                    return;
                }
                // Permission is checked first, then payment verification; the same order is used
                // for the bank card below.
                if (isPay) {//已认证过
                    Intent intent = new Intent(getActivity(), PhoneActivity.class);
                    // The current label text is trimmed and sent, and is empty when no phone is
                    // bound.
                    intent.putExtra("phone", tvMinePhone.getText().toString().trim());
                    startActivity(intent);

                } else {
                    showBindInfo(showBindMessage);//您的门店支付信息尚未认证通过，如需帮助，请联系我们。
                }
            }
        });
        layoutMineBankCard.setOnClickListener(new View.OnClickListener() {//银行卡
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                if (!CheckPermission.getPermission("AA006")) {//银行卡绑定
                    showTextDialog("抱歉，暂无权限");
                    return;
                }

                if (isPay) {
                    Intent intent = new Intent(getActivity(), BankCardActivity.class);
                    startActivity(intent);
                } else {
                    showBindInfo(showBindMessage);//您的门店支付信息尚未认证通过，如需帮助，请联系我们。
                }
            }
        });

        tvShiftShop.setOnClickListener(new View.OnClickListener() {//门店切换
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                startActivity(new Intent(getActivity(), ShopShiftActivity.class));
            }
        });

        tvSharingRewards.setOnClickListener(new View.OnClickListener() {//推广返现
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                startActivity(new Intent(getActivity(), ExpandRewardActivity.class));
            }
        });


        tvUpdatePassword.setOnClickListener(new View.OnClickListener() {//登录密码修改
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                startActivity(new Intent(getActivity(), UpdatePassWordActivity.class));
            }
        });

    }

    /*
     * 显示绑定信息
     * */
    private void showBindInfo(String showString) {
        // A new dialog is built on every call and stored in the field. The yes-listener dismisses
        // whatever the field holds when it is tapped. setCancelable(true) lets the back key close
        // it too.
        myMessageDialog = new MyAppUpdateDialog(getActivity());
        myMessageDialog.setMessage(showString);
        myMessageDialog.setTitle("提示");
        myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                myMessageDialog.dismiss();
            }
        });
        myMessageDialog.setCancelable(true);
        myMessageDialog.show();


    }

    /*
     * 退出登录
     * */
    private void exitLogin() {
        // The dialog is a final local so the anonymous listeners can reach it and dismiss it.
        final MyMessageDialog myMessageDialog = new MyMessageDialog(getContext());
        myMessageDialog.setTitle("提示");
        myMessageDialog.setMessage("是否退出登录");
        myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                myMessageDialog.dismiss();
                //删除别名
                JpushSetTagAndAlias jpush = new JpushSetTagAndAlias(getContext());
                // After confirming, the push alias is cancelled first. Then the host activity is
                // finished, login data and caches are cleared, all activities are finished, and
                // LoginActivity starts.
                jpush.cancleAlias();

                // finish() does not detach the fragment at once, so getActivity() still returns
                // the activity for the calls that follow.
                getActivity().finish();
                ShareUtils.clearUserParts(); // 清空登录信息
                CleanDataUtils.clearAllCache(getActivity());//清空所有缓存
                ActivityUtils.finishAllActivities();
                startActivity(new Intent(getActivity(), LoginActivity.class));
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
    public void onDestroy() {
        super.onDestroy();
        // 销毁请求
        if (mBindInfoObserver != null){
            mBindInfoObserver.destroy();
        }
        if (mineBasicInfoBeanBaseObserver != null){
            mineBasicInfoBeanBaseObserver.destroy();
        }
        if (mSignStatusObserver != null){
            mSignStatusObserver.destroy();
        }
    }
}
