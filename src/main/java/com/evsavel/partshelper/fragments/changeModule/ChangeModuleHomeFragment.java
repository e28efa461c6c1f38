/*
 * Home screen of the module switcher. Each time it becomes visible while the static
 * ChangeModuleActivity.isShowIndex is 0, it styles the status bar, shows the shortened current
 * shop name and starts four independent requests: banner images, unread mall message count,
 * switchable shops and module availability. Tapping a module tile queries availability again
 * through setAvailable(int), whose type code picks the flags to check before opening that module.
 * Switching shop goes from the wheel dialog to getIsDmsNew and then to login, which stores the new
 * session and refreshes the screen. A QR scan started with request code 13 comes back through
 * onActivityResult.
 */
package com.evsavel.partshelper.fragments.changeModule;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.evsavel.partshelper.ChangeModuleActivity;
import com.evsavel.partshelper.MainActivity;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.WebConfig;
import com.evsavel.partshelper.activitys.LoginActivity;
import com.evsavel.partshelper.activitys.data_specialist.CheckMatchingActivity;
import com.evsavel.partshelper.activitys.data_specialist.web.DataSpecialistWebActivity;
import com.evsavel.partshelper.activitys.operate.OperateMainActivity;
import com.evsavel.partshelper.activitys.parts_mall.mall.PartsMallMainActivity;
import com.evsavel.partshelper.activitys.parts_mall.message.PartsMallMessageActivity;
import com.evsavel.partshelper.bean.AvailableBean;
import com.evsavel.partshelper.bean.HomeDataBean;
import com.evsavel.partshelper.bean.LoginBean;
import com.evsavel.partshelper.bean.ShopShiftBean;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.jpush.JpushSetTagAndAlias;
import com.evsavel.partshelper.qwj.ui.other.ScanLoginActivity;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.CleanDataUtils;
import com.evsavel.partshelper.utils.LogInSaveDataUtils;
import com.evsavel.partshelper.utils.MyTextView;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.PermissionsMangerUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.BottomDialog;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.gyf.immersionbar.ImmersionBar;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 模块切换---首页
 * */
public class ChangeModuleHomeFragment extends BaseFragment {

    /**
     * Filled and started by startBanner once queryOperateHomeBanner returns its list of image
     * URLs.
     */
    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.layout_manage_operate)
    LinearLayout layoutManageOperate;  //运营

    @BindView(R.id.img_scan)
    ImageView scanImg;  //扫一扫

    /**
     * Badge for the unread mall message count set in getHomeData; it is hidden whenever the count
     * is zero or negative.
     */
    @BindView(R.id.tv_parts_mall_info_count)
    MyTextView tvPartsMallInfoCount;

    @BindView(R.id.layout_parts_mall_info)
    RelativeLayout layoutPartsMallInfo;  //商城消息

    @BindView(R.id.layout_manage_data)
    LinearLayout layoutManageData;  //数据检测

    @BindView(R.id.layout_manage_marketing)
    LinearLayout layoutManageMarketing; //营销

    @BindView(R.id.manage_carmodel_layout)
    LinearLayout manageCarmodelLayout; //车型检索

    @BindView(R.id.layout_manage_shopping)
    LinearLayout layoutManageShopping;  //零件商城

    @BindView(R.id.layout_manage_train)
    LinearLayout layoutManageTrain;   //学习培训

    @BindView(R.id.tv_shop_name)
    TextView tvShopName;

    /**
     * Arrow next to the shop name. It is turned 180 degrees while the shop picker dialog is open
     * and reset to 0 when the dialog is dismissed.
     */
    @BindView(R.id.img_shop_name)
    ImageView imgShopName;

    @BindView(R.id.layout_shop_name)
    LinearLayout layoutShopName;//店切换

    /**
     * Shared by setAvailable(int) and getEpcWebAppUrl. Each success path assigns a fresh Intent
     * before starting an activity, so nothing from an earlier navigation carries over.
     */
    private Intent intent = new Intent();

    /**
     * Replaced as a whole by each banner response rather than appended to, so the banner shows
     * only the latest list.
     */
    private List<String> imageUrls = new ArrayList<>();

    /**
     * Observers are kept in fields so that onDestroy can destroy them. Each new request overwrites
     * its field, so only the most recent observer of each kind is reachable there.
     */
    private BaseObserver<HomeDataBean> homeDataBeanBaseObserver;
    private BaseObserver<List<String>> mOperateHomeBannerObserver;
    private BaseObserver<LoginBean> loginBeanBaseObserver;
    private BaseObserver<AvailableBean> availableObserver;

    private BaseObserver<ShopShiftBean> mShopShiftObserver;
    /**
     * Shop display names, index-aligned with mShopShiftList. Both stay null until the first shop
     * list response, and the shop-name click treats null as not loaded yet.
     */
    private List<String> mStateList;
    private List<ShopShiftBean.ListBean> mShopShiftList;
    private BottomDialog bottomDialog;
    /**
     * stateIndex is the wheel position picked while the dialog is open. stateIndexOk is the index
     * of the shop in effect, set from the shop id match in setData or after a successful DMS
     * check. Example: three shops where entry 2 has the stored shop id gives 2 for both.
     */
    private int stateIndex = 0;
    private int stateIndexOk = 0;
    private int isShowIndex=0;
    @Override
    protected int initLayoutId() {
        // Layout inflated by BaseFragment for this screen.
        return R.layout.fragment_change_module_home;
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        // Everything after the guard below runs on each resume, so the data reloads every time the
        // host activity returns to the foreground with this page active.
        super.onResume();
        // Any value other than 0 in ChangeModuleActivity.isShowIndex skips both the status bar
        // styling and the data refresh on resume.
        if (ChangeModuleActivity.isShowIndex==0){
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .statusBarColor(R.color.white)
                .init();
        // Names longer than 15 characters are cut to their first 15 plus "...": a 20-character
        // name shows 15 characters and the ellipsis, while exactly 15 shows in full. getIsDmsNew
        // applies the same rule.
        if (ShareUtils.getShopName().length() > 15) {
            tvShopName.setText(ShareUtils.getShopName().substring(0,15)+"...");
        } else {
            tvShopName.setText(ShareUtils.getShopName());
        }

        // These four requests run in parallel on the io scheduler, and their callbacks can arrive
        // on the main thread in any order.
        setBannerData();
        getHomeData();
        setData();
        setAvailable();
        }

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // show and hide do not trigger onResume, so the same styling and refresh are repeated here
        // when the fragment is shown again under the same isShowIndex guard.
        if (!hidden&&ChangeModuleActivity.isShowIndex==0) {
            ImmersionBar.with(this)
                    .keyboardEnable(false)
                    .fitsSystemWindows(true)
                    .autoDarkModeEnable(true)
                    .statusBarColor(R.color.white)
                    .init();
            if (ShareUtils.getShopName().length() > 15) {
                tvShopName.setText(ShareUtils.getShopName().substring(0,15)+"...");
            } else {
                tvShopName.setText(ShareUtils.getShopName());
            }

            setBannerData();
            getHomeData();
            setData();
            setAvailable();

        }
    }

    private void getHomeData() {
        homeDataBeanBaseObserver = new BaseObserver<HomeDataBean>(getContext(), false) {
            @Override
            public void onSuccess(HomeDataBean homeDataBean) {
                // A positive count is written into the badge and shown. Zero or less hides the
                // badge entirely (GONE), so it takes no space.
                if (homeDataBean.getMessage() > 0) {
                    tvPartsMallInfoCount.setText(homeDataBean.getMessage() + "");
                    tvPartsMallInfoCount.setVisibility(View.VISIBLE);
                } else {
                    tvPartsMallInfoCount.setVisibility(View.GONE);
                }
                // Asks the custom text view to redraw after its text or visibility changed.
                tvPartsMallInfoCount.postInvalidate();
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);

            }
        };

        // Results are observed on the main thread because onSuccess writes to views.
        RetrofitUtil.getInstance().getApiService().queryRealMoneyByShopId().subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(homeDataBeanBaseObserver);
    }

    private void setBannerData() {
        mOperateHomeBannerObserver = new BaseObserver<List<String>>(getActivity(), false) {
            @Override
            public void onSuccess(List<String> stringList) {
                // The response list becomes the banner source, and startBanner reconfigures and
                // restarts the banner on every refresh.
                imageUrls = stringList;
                startBanner();
            }
        };

        RetrofitUtil.getInstance().getApiService().queryOperateHomeBanner().subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateHomeBannerObserver);
    }

    private void setData() {
        mShopShiftObserver = new BaseObserver<ShopShiftBean>(getActivity(), false) {
            @Override
            public void onSuccess(ShopShiftBean shopShiftBean) {
                // The display list is rebuilt from scratch on each response, so shops removed on
                // the server disappear from the picker.
                mShopShiftList = shopShiftBean.getList();
                mStateList = new ArrayList<>();
                // When the list is empty, mStateList stays empty but non-null, so the shop-name
                // click shows its no-shops toast instead of opening the dialog.
                if (mShopShiftList.size() > 0) {
                    for (int i = 0; i < mShopShiftList.size(); i++) {
                        // Removes each double-newline sequence from the name, while single
                        // newlines stay. For example "A\n\nB" becomes "AB".
                        mStateList.add(mShopShiftList.get(i).getShopName().replaceAll("\n\n", ""));
                        // If several entries match the stored shop id, the last one wins. If none
                        // matches, both indexes keep their previous values, which start at 0.
                        if (StringUtils.isEquals(mShopShiftList.get(i).getId(), ShareUtils.getShopId())) {
                            stateIndex = i;
                            stateIndexOk = i;
                        }
                    }

                }
            }
        };

        RetrofitUtil.getInstance().getApiService().queryShopShift()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mShopShiftObserver);

    }

    /**
     * The stateIndex parameter shadows the field and carries the wheel position picked when OK was
     * pressed. The request sends the id under the key "shopID".
     */
    private void getIsDmsNew(String shopId, String shopName, int stateIndex) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopID", shopId);
        BaseObserver<Object> dmsObserver = new BaseObserver<Object>(getActivity(), true) {
            @Override
            public void onSuccess(Object isDms) {

                // The response type is not fixed, so it is compared as text after passing through
                // CommonUtils.getNumber.
                String str = isDms.toString();

                // Only a result of "1" commits the switch: the label, stateIndexOk and a new
                // login. Any other result shows a toast and leaves the label, the committed index
                // and the stored shop unchanged.
                if (!StringUtils.isEmpty(str) && CommonUtils.getNumber(str).equals("1")) {
                    if (shopName.length() > 15) {
                        tvShopName.setText(shopName.substring(0,15)+"...");
                    } else {
                        tvShopName.setText(shopName);
                    }
                    stateIndexOk = stateIndex;
                    login(shopId);
                } else {
                    ToastUtils.showShort("未开通DMS");
                }
            }
        };

        RetrofitUtil.getInstance().getApiService().getIsDmsNew(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dmsObserver);

    }

    /**
     * Decides only whether the car model search tile is visible. It is shown when isEpc is true
     * and otherwise GONE.
     */
    private void setAvailable() {
        BaseObserver<AvailableBean> observer = new BaseObserver<AvailableBean>(getActivity(), false) {
            @Override
            public void onSuccess(AvailableBean availableBean) {
                manageCarmodelLayout.setVisibility(availableBean.isEpc() ? View.VISIBLE : View.GONE);
            }
        };

        RetrofitUtil.getInstance().getApiService().queryAvailable().subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Logs in again for the chosen shop, sending the id under the key "shopId". On success the
     * bean goes to LogInSaveDataUtils, then the banner, message count and availability reload. The
     * shop list is not requested again here.
     */
    private void login(String shopId) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        loginBeanBaseObserver = new BaseObserver<LoginBean>(getActivity(), true) {
            @Override
            public void onSuccess(LoginBean loginBean) {
                new LogInSaveDataUtils(getActivity(), loginBean);
                setBannerData();
                getHomeData();
                setAvailable();
            }
        };
        RetrofitUtil.getInstance().getApiService().login(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginBeanBaseObserver);
    }

    /**
     * Type codes map to tiles: 0 operations, 1 marketing, 2 parts mall, 3 data check and 4 car
     * model search. Availability is fetched at click time, so the decision uses the latest server
     * flags. Most cases check an enabled flag first and a time flag second: a failed first check
     * shows the not-opened message, a failed second check shows the expired message. A type
     * outside 0 to 4 does nothing.
     */
    private void setAvailable(int type) {
        availableObserver = new BaseObserver<AvailableBean>(getActivity(), true) {
            @Override
            public void onSuccess(AvailableBean availableBean) {
                switch (type) {
                    case 0:
                        if (availableBean.isIsDms()) {
                            if (availableBean.isDmsTime()) {
                                intent = new Intent();
                                intent.setClass(getActivity(), OperateMainActivity.class);
                                startActivity(intent);
                            } else {
                                showTextDialog("该模块已过期，如需开通，请联系您的销售经理");
                            }

                        } else {
                            showTextDialog("您尚未开通该模块，如需开通，请联系您的销售经理");
                        }
                        break;

                    case 1:
                        if (availableBean.isIsMarketing()) {
                            if (availableBean.isMarketingTime()) {
                                intent = new Intent();
                                intent.setClass(getActivity(), MainActivity.class);
                                startActivity(intent);
                            } else {
                                showTextDialog("该模块已过期，如需开通，请联系您的销售经理");
                            }


                        } else {
                            showTextDialog("您尚未开通该模块，如需开通，请联系您的销售经理");
                        }
                        break;

                    // The parts mall has no time check. It needs a non-empty stored base URL, and
                    // when that URL is missing the user is offered a fresh login through
                    // exitLogin.
                    case 2:
                        if (availableBean.isMallDisabled()) {
                            if (ShareUtils.getBaseUrl() != null && !ShareUtils.getBaseUrl().isEmpty()) {
                                intent = new Intent();
                                intent.setClass(getActivity(), PartsMallMainActivity.class);
                                startActivity(intent);
                            } else {
                                exitLogin();
                            }
                        } else {
                            showTextDialog("您尚未开通该模块，如需开通，请联系您的销售经理");
                        }

                        break;

                    case 3:
                        // Also requires a stored web token. An empty token shows the not-opened
                        // message even when the module flag is set.
                        if (availableBean.isIsBigDate() && !StringUtils.isEmpty(ShareUtils.getWebToken())) {
                            if (availableBean.isBigDateTime()) {
                                intent = new Intent();
                                intent.setClass(getActivity(), CheckMatchingActivity.class);
                                intent.putExtra("manageData", true);
                                startActivity(intent);
                            } else {
                                showTextDialog("该模块已过期，如需开通，请联系您的销售经理");
                            }
                        } else {
                            showTextDialog("您尚未开通该模块，如需开通，请联系您的销售经理");
                        }
                        break;

                    case 4:
                        // Adds isEpc to the data check conditions. When all checks pass, the web
                        // app URL is fetched first rather than opening an activity directly.
                        if (availableBean.isIsBigDate() && !StringUtils.isEmpty(ShareUtils.getWebToken()) && availableBean.isEpc()) {
                            if (availableBean.isBigDateTime()) {
                                getEpcWebAppUrl();
                            } else {
                                showTextDialog("该模块已过期，如需开通，请联系您的销售经理");
                            }
                        } else {
                            showTextDialog("您尚未开通该模块，如需开通，请联系您的销售经理");
                        }
                }
            }
        };

        RetrofitUtil.getInstance().getApiService().queryAvailable()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(availableObserver);
    }

    /**
     * Uses the server reply as the base URL, stores it, and appends the home page path with the
     * query values. Example: a reply of "X/" gives "X/pages/mobile/homePage?url=" followed by
     * RetrofitUtil.epcAppUrl, then "&token=", the token, "&uid=" and the user id. The path is
     * joined directly, so the base needs its own trailing slash.
     */
    private void getEpcWebAppUrl() {
        BaseObserver<Object> observer = new BaseObserver<Object>(getActivity(), true) {
            @Override
            public void onSuccess(Object obj) {
                intent = new Intent(getActivity(), DataSpecialistWebActivity.class);
                ShareUtils.saveEpcWebAppUrl(obj.toString());
                String webUrl = obj.toString() + "pages/mobile/homePage?url=" + RetrofitUtil.epcAppUrl + "&token=" + ShareUtils.getToken() + "&uid=" + ShareUtils.getUserId();
                intent.putExtra("webUrl", webUrl);
                startActivity(intent);
            }
        };

        RetrofitUtil.getInstance().getApiService().getEpcWebAppUrl().subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Every handler first asks NoDoubleClickUtils whether this is a repeated click and returns at
     * once if so.
     */
    @Override
    protected void setListener() {
        layoutManageOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // The operations tile is gated locally by getIsSignApp before any request, and the
                // refusal toast is centred on screen.
                if (!ShareUtils.getIsSignApp()) {
                    ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
                    ToastUtils.showShort("您没有访问权限");
                    return;
                }
                setAvailable(0);
            }
        });

        scanImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The scanner is started only from the permission callback. Request code 13 must
                // match the check in onActivityResult.
                new PermissionsMangerUtils(getActivity(), "camera", () -> {
                    //跳转到二维码识别界面
                    Intent intent = new Intent(getContext(), CaptureActivity.class);
                    /*ZxingConfig是配置类  可以设置是否显示底部布局，闪光灯，相册
                     *   是否播放提示音  震动
                     *   设置扫描框颜色等
                     * */
                    ZxingConfig config = new ZxingConfig();
                    config.setORCode(true);//设置是否只用彩色扫描二维码，可扫描彩色
                    intent.putExtra("zxingConfig", config);
                    // The scan result returns to onActivityResult under code 13.
                    startActivityForResult(intent, 13);
                });

            }
        });

        layoutManageData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setAvailable(3);
            }
        });

        layoutManageMarketing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setAvailable(1);
            }
        });

        manageCarmodelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setAvailable(4);
            }
        });

        layoutManageShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The mall tile is also gated locally: any mall state other than 1 shows the
                // centred refusal toast and makes no request.
                if (ShareUtils.getMallState() != 1) {
                    ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
                    ToastUtils.showShort("您没有访问权限");
                    return;
                }


                setAvailable(2);

            }
        });

        layoutManageTrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Training has no availability check and opens a fixed web address in the in-app
                // web activity.
                Intent intent = new Intent(getActivity(), DataSpecialistWebActivity.class);
                intent.putExtra("webUrl", WebConfig.STORE_COLLEGE_URL);
                startActivity(intent);
            }
        });

        layoutShopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // A null list means the shop request has not answered yet, so the click is ignored
                // with no message.
                if (mShopShiftList == null) {
                    return;
                }

                if (mShopShiftList != null && mShopShiftList.size() == 0) {
                    ToastUtils.showShort("没有可切换店铺");
                    return;
                }

                imgShopName.setRotation(180);
                View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_order_state, null);
                WheelView wheelView = dialogView.findViewById(R.id.wheelView);
                //设置字体大小
                wheelView.setTextSize(18);
                //不启用循环
                wheelView.setCyclic(false);
                // Preselects the committed shop and resets stateIndex to match, so pressing OK
                // without scrolling resolves to the shop already in effect.
                wheelView.setCurrentItem(stateIndexOk);
                stateIndex = stateIndexOk;
                wheelView.setAdapter(new ArrayWheelAdapter<>(mStateList));
                wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // Tracks the wheel as it scrolls. The value is read only when OK is
                        // pressed.
                        stateIndex = index;
                    }
                });

                TextView tvOk = dialogView.findViewById(R.id.tv_ok);
                TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);

                tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        bottomDialog.dismiss();
                        // The display text at the picked index becomes the shop name shown if the
                        // DMS check passes.
                        String item = wheelView.getAdapter().getItem(stateIndex).toString();

                        if (mShopShiftList.size() > 0) {
                            // Picking the shop that is already stored only closes the dialog. Any
                            // other pick goes through the DMS check before the switch.
                            if (!StringUtils.isEquals(ShareUtils.getShopId(), mShopShiftList.get(stateIndex).getId())) {
                                getIsDmsNew(mShopShiftList.get(stateIndex).getId(), item, stateIndex);
                            }
                        }

                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        bottomDialog.dismiss();
                    }
                });

                // If a picker is already showing, the freshly inflated view is discarded and the
                // open dialog stays as it is.
                if (bottomDialog != null && bottomDialog.isShowing()) {
                    return;
                }
                bottomDialog = new BottomDialog(getActivity(), R.style.ActionSheetDialogStyle);
                bottomDialog.setContentView(dialogView);
                bottomDialog.show();

                // Resets the arrow on every kind of dismissal, whether by OK, cancel or touching
                // outside the dialog.
                bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        imgShopName.setRotation(0);
                    }
                });


            }
        });

        layoutPartsMallInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                Intent intent = new Intent(getActivity(), PartsMallMessageActivity.class);
                // Opens the message screen with index 0 as its starting selection.
                intent.putExtra("index", 0);
                startActivity(intent);
            }
        });
    }

    /**
     * All settings must be applied before start(). Slides auto-play every 2000 ms with a centred
     * circle indicator.
     */
    private void startBanner() {
//设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
//设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
//设置图片集合
        banner.setImages(imageUrls);
//设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
//设置自动轮播
        banner.isAutoPlay(true);
//设置轮播时间
        banner.setDelayTime(2000);
//设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
//banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * Loads each banner entry, here one string from imageUrls, into its image view with Glide.
     */
    public class GlideImageLoader extends ImageLoader {
        /**
         * 用Glide加载图片
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }

    /**
     * Offered when the mall base URL is missing. Confirming removes the push alias, finishes this
     * activity, clears the stored user data and cache, closes all activities and opens
     * LoginActivity. Cancelling only closes the dialog.
     */
    private void exitLogin() {
        MyMessageDialog myMessageDialog = new MyMessageDialog(getContext());
        myMessageDialog.setTitle("提示");
        myMessageDialog.setMessage("当前缺少部分更新文件,需要重新登录\n否则将影响您的使用");
        myMessageDialog.setYesOnclickListener("重新登录", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                myMessageDialog.dismiss();
                //解绑别名
                new JpushSetTagAndAlias(getContext()).cancleAlias();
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
                myMessageDialog.dismiss();
            }
        });
        myMessageDialog.show();
    }

    /**
     * Only the observers held in fields are destroyed here. Local observers created in
     * setAvailable(), getIsDmsNew and getEpcWebAppUrl are not kept.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mOperateHomeBannerObserver != null) {
            mOperateHomeBannerObserver.destroy();

        }

        if (loginBeanBaseObserver != null) {
            loginBeanBaseObserver.destroy();
        }

        if (homeDataBeanBaseObserver != null) {
            homeDataBeanBaseObserver.destroy();
        }

        if (availableObserver != null) {
            availableObserver.destroy();
        }

        if (mShopShiftObserver != null) {
            mShopShiftObserver.destroy();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 13 with RESULT_OK and non-null data forwards the decoded text, as the
        // "qrCode" extra, to ScanLoginActivity. An OK result with null data does nothing.
        if (requestCode == 13 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String codedContent = data.getStringExtra("codedContent");
                Bundle bundle = new Bundle();
                bundle.putString("qrCode", codedContent);
                Intent intent =  new Intent(getContext(), ScanLoginActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            ToastUtils.showShort("扫描已取消");
            // Handle cancel
        } else {
            ToastUtils.showShort("扫描失败");
        }

    }
}
