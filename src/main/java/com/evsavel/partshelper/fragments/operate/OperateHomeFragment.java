/*
 * Runs the operations home screen: it fills counters, badges and a function grid from several
 * server queries, lets the user switch shops, and sends camera scans of plates, vehicle licences
 * and VINs to a customer lookup. Every query follows one pattern: a BaseObserver subclass writes
 * its result into views in onSuccess, and it is subscribed to a Retrofit observable that runs on
 * the io scheduler and is observed on the main thread, so view updates happen on the UI thread.
 * Data refreshes in onResume and onHiddenChanged, but only while OperateMainActivity.isShowIndex
 * is 0. A shop switch goes from the wheel dialog to the DMS check and then to login, which reloads
 * today's data. Scan results arrive in onActivityResult and are stored in mImagePath and
 * mResultBean, which the lookup callback in setOldCustomerData reads later.
 */
package com.evsavel.partshelper.fragments.operate;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.OperateMainActivity;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateAddCarActivity;
import com.evsavel.partshelper.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.evsavel.partshelper.activitys.operate.scan.CarNumberScanResultActivity;
import com.evsavel.partshelper.activitys.operate.scan.CardScanResultActivity;
import com.evsavel.partshelper.activitys.operate.scan.ScanResultOldCustomerActivity;
import com.evsavel.partshelper.activitys.operate.scan.VINScanResultActivity;
import com.evsavel.partshelper.activitys.operate.work_orders.OperateWorkOrdersActivity;
import com.evsavel.partshelper.adapters.GridViewOperateAdapter;
import com.evsavel.partshelper.bean.CardScanResultBean;
import com.evsavel.partshelper.bean.LoginBean;
import com.evsavel.partshelper.bean.OperateMyWorkApplyBean;
import com.evsavel.partshelper.bean.OperateOldCustomerBean;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.bean.OperateTodayDataBean;
import com.evsavel.partshelper.bean.ShopShiftBean;
import com.evsavel.partshelper.bean.operate.OperateConstructObject;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.ui.operate.GoodsQtyWarningActivity;
import com.evsavel.partshelper.qwj.ui.operate.construct.ConstructListActivity;
import com.evsavel.partshelper.qwj.ui.operate.construct.NewConstructListActivity;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.LogInSaveDataUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.PermissionsMangerUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.utils.WorkCodeUtils;
import com.evsavel.partshelper.views.BottomDialog;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyTopPopup;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.gyf.immersionbar.ImmersionBar;
import com.kernal.passportreader.sdk.CardsCameraActivity;
import com.kernal.plateid.activity.PlateidCameraActivity;
import com.kernal.smartvision.activity.SmartvisionCameraActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Home tab fragment; the views listed below are not assigned anywhere in this class, so they must
 * be bound before initData and setListener dereference them.
 */
public class OperateHomeFragment extends BaseFragment {

    LinearLayout layoutTop;
    LinearLayout layoutLeftBack;
    RelativeLayout layoutTitle;
    LinearLayout layoutRight;
    MyGridView gridView;
    LinearLayout layoutEnterFactory;
    LinearLayout layoutInFactory;
    LinearLayout layoutOutFactory;
    LinearLayout layoutWaitingConstruction;
    LinearLayout layoutInConstruction;
    LinearLayout layoutFinish;
    LinearLayout layoutQualityTest;
    /**
     * Request parameters for the old-customer lookup; setOldCustomerData replaces this map with a
     * new one on every call.
     */
    private Map<String, Object> map;
    LinearLayout warningLayout;
    TextView tvEnterFactory;
    TextView tvInFactory;
    TextView tvOutFactory;
    TextView tvTagWaitingConstruction;
    TextView tvTagInConstruction;
    TextView tvTagFinish;
    TextView tvTagQualityTest;
    /**
     * Kept as fields so onDestroy can call destroy on the today-data and menu observers.
     */
    private BaseObserver<List<OperateMyWorkApplyBean>> mOperateMyWorkApplyListObserver;
    private BaseObserver<OperateOldCustomerBean> mOldCustomerObserver;
    private BaseObserver<LoginBean> loginBeanBaseObserver;
    private BaseObserver<ShopShiftBean> mShopShiftObserver;
    private BaseObserver<OperateTodayDataBean> mOperateTodayDataObserver;
    private GridViewOperateAdapter gridViewOperateAdapter;
    /**
     * Image path from the most recent scan, set in onActivityResult before the lookup starts and
     * forwarded to the scan result screens when no customer matches.
     */
    private String mImagePath = "";
    /**
     * Parsed vehicle licence fields from a type 1 scan, forwarded as the "data" extra to
     * CardScanResultActivity or OperateAddCarActivity.
     */
    private CardScanResultBean mResultBean = null;
    /**
     * Backs the function grid; setMyWorkApplyData replaces it with each server response, and the
     * grid click handler indexes into it by position.
     */
    private List<OperateMyWorkApplyBean> myWorkApplyList;
    /**
     * One Intent field shared by every click handler and callback; each one overwrites it right
     * before startActivity.
     */
    private Intent intent;

    LinearLayout layoutShopName;
    TextView tvShopName;
    TextView constactCountTxt;
    TextView warningCountTxt;
    ImageView imgShopName;
    private BottomDialog bottomDialog;
    /**
     * Shops the user can switch to, in server order; its indexes line up with mStateList, which
     * feeds the wheel.
     */
    private List<ShopShiftBean.ListBean> mShopShiftList = new ArrayList<>();
    /**
     * Display names for the wheel. setData only appends to it, so each call adds another copy of
     * every shop name.
     */
    private List<String> mStateList = new ArrayList<>();
    /**
     * stateIndex follows the wheel while the dialog is open, and stateIndexOk is the last
     * confirmed shop. Opening the dialog resets stateIndex from stateIndexOk, so a cancelled pick
     * is dropped. stateIndexOk changes only after the DMS check passes.
     */
    private int stateIndex = 0, stateIndexOk = 0;


    LinearLayout constructLayout;

    @Override
    public void onResume() {
        super.onResume();

        // Only the home tab, index 0 in the host activity, resets the status bar style and reloads
        // the four data sets, so resuming while another tab is shown does not restyle the bar for
        // this fragment.
        if (OperateMainActivity.isShowIndex == 0) {
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .keyboardEnable(false)
                    .statusBarDarkFont(true)
                    .autoDarkModeEnable(true).init();
            setTodayData();
            setMyWorkApplyData();
            billWorkCount();
            goodsQtyWarningCount();
        }

        // Caps the shop label at 12 characters plus an ellipsis. For example, a 15-character name
        // becomes its first 12 characters followed by "...". The capped text is itself 15
        // characters, so a later resume cuts it back to the same 12 characters and the label stays
        // the same.
        if(tvShopName.getText().toString().length() >12){
            tvShopName.setText(tvShopName.getText().toString().substring(0, 12)+"...");
        } else {
            tvShopName.setText(tvShopName.getText().toString());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Switching fragments with hide and show does not call onResume, so this is the refresh
        // path when the tab becomes visible again. It runs the same four loads as onResume, in a
        // different order; the requests are independent.
        if(!hidden&&OperateMainActivity.isShowIndex == 0){
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .keyboardEnable(false)
                    .statusBarDarkFont(true)
                    .autoDarkModeEnable(true)
                    .init();

            setTodayData();
            billWorkCount();
            goodsQtyWarningCount();
            setMyWorkApplyData();
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_operate_home;
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {

        // Created before the adapter so the grid starts with an empty list. The adapter gets the
        // real data later through updata.
        myWorkApplyList = new ArrayList<>();

        // The status bar is made transparent, so the title bar is pushed down by the status bar
        // height to keep it from drawing under the bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutTitle.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(getActivity());
        layoutTitle.setLayoutParams(layoutParams);

        // Shows the locally stored shop name at once. setData then loads the list of shops the
        // user can switch to, in the background.
        tvShopName.setText(ShareUtils.getShopName());
        setData();

        gridViewOperateAdapter = new GridViewOperateAdapter(getActivity(), myWorkApplyList);
        gridView.setAdapter(gridViewOperateAdapter);

        ImmersionBar.with(this)
                .transparentStatusBar()
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true).init();

        //进货预警权限判断
        if (CheckPermission.getOperatePermission("I013")) {
            // The purchase warning entry is shown only to users with operate permission I013;
            // without it the layout is GONE and takes no space.
            warningLayout.setVisibility(View.VISIBLE);
        } else {
            warningLayout.setVisibility(View.GONE);
        }
    }


    /**
     *  设置今日待处理数据
     */
    private void setTodayData() {

        // Fills three plain counters and four corner badges. Each badge is hidden at zero or
        // below, and any count over 99 is shown as "99+". For example, 5 shows "5", 150 shows
        // "99+", and 0 hides the badge.
        mOperateTodayDataObserver = new BaseObserver<OperateTodayDataBean>(getActivity(), true) {
            @Override
            public void onSuccess(OperateTodayDataBean operateTodayDataBean) {
                tvEnterFactory.setText(operateTodayDataBean.getInCount() + "");
                tvInFactory.setText(operateTodayDataBean.getNoPaySheetCount() + "");
                tvOutFactory.setText(operateTodayDataBean.getOutCount() + "");

                if (operateTodayDataBean.getSheetWaitWork() > 0) {
                    tvTagWaitingConstruction.setText(operateTodayDataBean.getSheetWaitWork() > 99 ?
                            "99+" : operateTodayDataBean.getSheetWaitWork() + "");
                    tvTagWaitingConstruction.setVisibility(View.VISIBLE);
                } else {
                    tvTagWaitingConstruction.setVisibility(View.GONE);
                }

                if (operateTodayDataBean.getSheetWork() > 0) {
                    tvTagInConstruction.setText(operateTodayDataBean.getSheetWork() > 99 ?
                            "99+" : operateTodayDataBean.getSheetWork() + "");
                    tvTagInConstruction.setVisibility(View.VISIBLE);
                } else {
                    tvTagInConstruction.setVisibility(View.GONE);
                }

                if (operateTodayDataBean.getSheetCompleteWork() > 0) {
                    tvTagFinish.setText(operateTodayDataBean.getSheetCompleteWork() > 99 ?
                            "99+" : operateTodayDataBean.getSheetCompleteWork() + "");
                    tvTagFinish.setVisibility(View.VISIBLE);
                } else {
                    tvTagFinish.setVisibility(View.GONE);
                }

                if (operateTodayDataBean.getSheetCheck() > 0) {
                    tvTagQualityTest.setText(operateTodayDataBean.getSheetCheck() > 99 ?
                            "99+" : operateTodayDataBean.getSheetCheck() + "");
                    tvTagQualityTest.setVisibility(View.VISIBLE);
                } else {
                    tvTagQualityTest.setVisibility(View.GONE);
                }

            }
        };

        // Also called from login's callback, so today's figures reload for the new shop after a
        // switch.
        RetrofitUtil.getInstance().getApiService().queryOperateTodayData()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateTodayDataObserver);

    }

    /**
     *  开单状态统计
     */
    private void billWorkCount() {
        // Builds one line of text with the pending item count in red between two gray phrases, and
        // sets it on the construct entry's counter.
        BaseObserver baseObserver = new BaseObserver<OperateConstructObject>(getActivity(),true) {
            @Override
            public void onSuccess(OperateConstructObject data) {
                SpanUtils span = new SpanUtils()
                        .append("当前有")
                        .setForegroundColor(getResources().getColor(R.color.black999))
                        .append(data.getItemsCount())
                        .setForegroundColor(getResources().getColor(R.color.red))
                        .append("个项目待您施工")
                        .setForegroundColor(getResources().getColor(R.color.black999));
                constactCountTxt.setText(span.create());
            }
        };
        RetrofitUtil.getInstance().getApiService().billWorkCount()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     *   进货预警
     */
    private void  goodsQtyWarningCount(){
        BaseObserver baseObserver = new BaseObserver<Object>(getActivity(),false) {
            @Override
            public void onSuccess(Object data) {
                    // The raw response is turned to a string and passed through
                    // CommonUtils.getNumber before it is displayed.
                    warningCountTxt.setText(CommonUtils.getNumber(data.toString()));
            }
        };
        RetrofitUtil.getInstance().getApiService().goodsQtyWarningCount()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }



    /**
     *  设置操作菜单
     */
    private void setMyWorkApplyData() {

        // A local map that shadows the map field; the menu request always sends source "2".
        Map<String, Object> map = new HashMap<>();
        map.put("source", "2");

        mOperateMyWorkApplyListObserver = new BaseObserver<List<OperateMyWorkApplyBean>>(getActivity(), true) {
            @Override
            public void onSuccess(List<OperateMyWorkApplyBean> list) {
                // Replaces the field with the response list, so the grid click handler indexes
                // into the same list the adapter shows.
                myWorkApplyList = list;
                Iterator<OperateMyWorkApplyBean> iterator = myWorkApplyList.iterator();
                while (iterator.hasNext()) {
                    OperateMyWorkApplyBean bean = iterator.next();
                    // Removes the 我的分红 entry when the stored profits state is off. Iterator.remove
                    // is required here, because removing through the list inside this loop would
                    // throw ConcurrentModificationException.
                    if (bean.getName().equals("我的分红") && !ShareUtils.getProfitsState()) {
                        iterator.remove();
                    }
                }
                gridViewOperateAdapter.updata(myWorkApplyList);
            }
        };

        RetrofitUtil.getInstance().getApiService().queryOperateMyWorkApply(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateMyWorkApplyListObserver);
    }

    /**
     * 我的门店历史切换
     */
    private void setData() {
        mShopShiftObserver = new BaseObserver<ShopShiftBean>(getActivity(), true) {
            @Override
            public void onSuccess(ShopShiftBean shopShiftBean) {
                // Each shop's name has any double line break removed before it goes into
                // mStateList. The index of the shop whose id equals the stored shop id becomes
                // both the wheel's starting position and the confirmed position. If no shop
                // matches, both indexes stay at 0.
                mShopShiftList = shopShiftBean.getList();
                if (mShopShiftList.size() > 0) {
                    for (int i = 0; i < mShopShiftList.size(); i++) {
                        mStateList.add(mShopShiftList.get(i).getShopName().replaceAll("\n\n", ""));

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
     * DMS开通状态
     */
    private void getIsDmsNew(String id, String shopName, int i) {
        // The key here is "shopID", while login uses "shopId"; each request sends exactly the key
        // it is given.
        Map<String, Object> map = new HashMap<>();
        map.put("shopID", id);

        BaseObserver baseObserver = new BaseObserver<Object>(getActivity(), true) {
            @Override
            public void onSuccess(Object data) {
                String s = data.toString();
                // The switch is accepted only when the response is non-empty and getNumber of it
                // equals "1". Only then do the label, the confirmed index and the login change.
                // Any other value shows a toast and leaves the current shop as it is.
                if (!StringUtils.isEmpty(s)&&CommonUtils.getNumber(s).equals("1")) {
                    tvShopName.setText(shopName);
                    stateIndexOk = i;
                    login(id);
                } else {
                    ToastUtils.showShort("未开通DMS");
                }
            }
        };

        RetrofitUtil.getInstance().getApiService().getIsDmsNew(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 登录
     *
     * @param shopId
     */
    private void login(String shopId) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);

        // LogInSaveDataUtils is constructed only for its side effect of saving the new login data.
        // The today-data reload follows it, so it runs with the new shop's session.
        loginBeanBaseObserver = new BaseObserver<LoginBean>(getActivity(), true) {
            @Override
            public void onSuccess(LoginBean loginBean) {
                new LogInSaveDataUtils(getActivity(), loginBean);
                setTodayData();
            }
        };

        RetrofitUtil.getInstance().getApiService().login(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginBeanBaseObserver);
    }

    @Override
    protected void setListener() {
        layoutLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every click handler here first calls NoDoubleClickUtils.isDoubleClick and
                // returns early on a rapid repeat, so a double tap does not open a screen twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                getActivity().finish();
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // A position equal to the list size is one past the last menu entry. It switches
                // the host to tab 1 by setting isShowIndex and posting the string "1" on EventBus.
                // Any other position sends that menu bean to WorkCodeUtils, after copying its app
                // function id into its id.
                if (position == myWorkApplyList.size()) {
                    OperateMainActivity.isShowIndex = 1;
                    EventBus.getDefault().post("1");
                } else {
                    OperateMyWorkApplyBean bean = myWorkApplyList.get(position);
                    bean.setId(bean.getAppFunctionID());
                    new WorkCodeUtils(getActivity(), bean);
                    WorkCodeUtils.MenuCode();
                }
            }
        });

        //切换门店
        layoutShopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // With no shops loaded, for example before queryShopShift returns, there is
                // nothing to show on the wheel, so the handler toasts and stops.
                if (mShopShiftList.size() == 0) {
                    ToastUtils.showShort("没有可切换店铺");
                    return;
                }
                // The arrow icon is turned upside down while the dialog is open; the dismiss
                // listener turns it back to 0.
                imgShopName.setRotation(180);

                View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_order_state, null);
                WheelView wheelView = dialogView.findViewById(R.id.wheelView);
                wheelView.setTextSize(18);
                wheelView.setCyclic(false);
                // Resets the pending selection to the confirmed shop on each open, so a scroll
                // that was cancelled earlier is not carried into this dialog.
                wheelView.setCurrentItem(stateIndexOk);
                stateIndex = stateIndexOk;
                wheelView.setAdapter(new ArrayWheelAdapter<String>(mStateList));
                wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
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
                        // The selected name is read back from the wheel adapter, which is built
                        // from mStateList, so it is the same name that was shown. An unchanged
                        // shop id makes no request.
                        String selService = wheelView.getAdapter().getItem(stateIndex).toString();
                        if (mShopShiftList.size() > 0) {
                            if (!StringUtils.isEquals(ShareUtils.getShopId(), mShopShiftList.get(stateIndex).getId())) {
                                getIsDmsNew(mShopShiftList.get(stateIndex).getId(), selService, stateIndex);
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
                // If a dialog is already showing, the freshly built view is thrown away, and the
                // existing dialog and its listeners stay in place.
                if (null != bottomDialog && bottomDialog.isShowing()) {
                    return;
                }
                bottomDialog = new BottomDialog(getActivity(), R.style.ActionSheetDialogStyle);
                bottomDialog.setContentView(dialogView);
                bottomDialog.show();
                bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        imgShopName.setRotation(0);
                    }
                });
            }
        });

        //待施工
        layoutWaitingConstruction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // All four work-order status entries need operate permission A046. They open the
                // same activity and differ only in mFlag, which is 1 for waiting, 2 for in
                // construction, 3 for finished and 4 for quality test, matching the layouts they
                // are bound to.
                if (!CheckPermission.getOperatePermission("A046")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                intent = new Intent(getActivity(), OperateWorkOrdersActivity.class);
                intent.putExtra("mFlag", 1);
                startActivity(intent);
            }
        });

        //施工中
        layoutInConstruction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!CheckPermission.getOperatePermission("A046")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                intent = new Intent(getActivity(), OperateWorkOrdersActivity.class);
                intent.putExtra("mFlag", 2);
                startActivity(intent);

            }
        });

        //已完工
        layoutFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!CheckPermission.getOperatePermission("A046")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                intent = new Intent(getActivity(), OperateWorkOrdersActivity.class);
                intent.putExtra("mFlag", 3);
                startActivity(intent);
            }
        });

        //质检中
        layoutQualityTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!CheckPermission.getOperatePermission("A046")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                intent = new Intent(getActivity(), OperateWorkOrdersActivity.class);
                intent.putExtra("mFlag", 4);
                startActivity(intent);
            }
        });

        //车辆扫描
        layoutRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The scan menu opens only through PermissionsMangerUtils with "camera", in the
                // lambda it is given.
                new PermissionsMangerUtils(getActivity(), "camera", () -> {
                    setMyTopPopup();
                });
            }
        });
        //项目单
        constructLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                // The stored workshop flag chooses which construct list screen opens.
                if(ShareUtils.getISWorkShop()){
                    startActivity(new Intent(getContext(), NewConstructListActivity.class));
                }else {
                    startActivity(new Intent(getContext(), ConstructListActivity.class));
                }
            }
        });
        //进货预警列表
        warningLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                startActivity(new Intent(getContext(), GoodsQtyWarningActivity.class));
            }
        });
    }

    private void setMyTopPopup() {
        // Anchored to layoutRight. The request code of each camera screen matches the scan type
        // that onActivityResult and setOldCustomerData expect: 0 for plate, 1 for vehicle licence,
        // 2 for VIN.
        MyTopPopup topPopup = new MyTopPopup(getActivity(), layoutRight);

        topPopup.setClickListener(new MyTopPopup.PopupCallBack() {
            @Override
            public void position(int position) {
                switch (position) {
                    case 0:
                        startActivityForResult(new Intent(getActivity(), PlateidCameraActivity.class), 0);
                        break;
                    case 1:
                        intent = new Intent(getActivity(), SmartvisionCameraActivity.class);
                        intent.putExtra("type", "operate");
                        startActivityForResult(new Intent(getActivity(), CardsCameraActivity.class), 1);
                        break;
                    case 2:
                        intent = new Intent(getActivity(), SmartvisionCameraActivity.class);
                        intent.putExtra("type", "operate");
                        startActivityForResult(intent, 2);
                        break;
                }
            }
        });

        topPopup.showPopupWindow();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only result code 666 is handled. Any other code, such as a plain back press, returns
        // before intent is read.
        if (resultCode != 666) {
            return;
        }

        String cardScanResult;
        switch (requestCode) {
            case 0:
                // Each branch runs only when a "content" extra is present. The "import" extra
                // defaults to true when it is absent, which selects the scan result screens in
                // setOldCustomerData.
                if (null != intent.getStringExtra("content")) {
                    String carNumber = intent.getStringExtra("content");
                    mImagePath = intent.getStringExtra("image");
                    setOldCustomerData(intent.getBooleanExtra("import", true), true, 0, carNumber);
                }
                break;
            case 1:
                if (null != intent.getStringExtra("content")) {
                    cardScanResult = intent.getStringExtra("content");
                    // The last character is dropped before splitting on commas. Each field keeps
                    // the text after its first colon; a field with no colon gives indexOf -1, so
                    // substring starts at 0 and the whole field is kept. Indexes 1 to 9 fill the
                    // bean and index 0 is only logged, so fewer than ten fields throws
                    // ArrayIndexOutOfBoundsException.
                    cardScanResult = cardScanResult.substring(0, cardScanResult.length() - 1);
                    String[] fields = cardScanResult.split(",");
                    mResultBean = new CardScanResultBean();
                    for (int i = 0; i < fields.length; i++) {
                        Log.e("onActivityResult: ", fields[i].substring(fields[i].indexOf(":") + 1));

                        mResultBean.setCarNumber(fields[1].substring(fields[1].indexOf(":") + 1));
                        mResultBean.setCarType(fields[2].substring(fields[2].indexOf(":") + 1));
                        mResultBean.setName(fields[3].substring(fields[3].indexOf(":") + 1));
                        mResultBean.setAddress(fields[4].substring(fields[4].indexOf(":") + 1));
                        mResultBean.setCarBrandModel(fields[5].substring(fields[5].indexOf(":") + 1));
                        mResultBean.setVin(fields[6].substring(fields[6].indexOf(":") + 1));
                        mResultBean.setEngineNumber(fields[7].substring(fields[7].indexOf(":") + 1));
                        mResultBean.setRegisterDate(fields[8].substring(fields[8].indexOf(":") + 1));
                        mResultBean.setIssueDate(fields[9].substring(fields[9].indexOf(":") + 1));
                    }
                    Log.e("onActivityResult: ", cardScanResult);
                    mImagePath = intent.getStringExtra("image");
                    // The plate number parsed from the licence is the lookup key, so a type 1 scan
                    // is looked up by plate, just like a type 0 scan.
                    setOldCustomerData(intent.getBooleanExtra("import", true), true, 1, mResultBean.getCarNumber());
                }
                break;
            case 2:
                if (null != intent.getStringExtra("content")) {
                    cardScanResult = intent.getStringExtra("content");
                    mImagePath = intent.getStringExtra("image");
                    setOldCustomerData(intent.getBooleanExtra("import", true), true, 2, cardScanResult);
                }
                break;
        }
    }


    /**
     * 老客户回头/新接车
     */
    private void setOldCustomerData(boolean isImport, boolean isScan, int type, String results) {
        map = new HashMap<>();
        // Only a VIN scan, type 2, queries by "vin". Types 0 and 1 both send the result as
        // "plateNumber".
        if (type == 2) {
            map.put("vin", results);
        } else {
            map.put("plateNumber", results);
        }

        mOldCustomerObserver = new BaseObserver<OperateOldCustomerBean>(getActivity(), true) {
            @Override
            public void onSuccess(OperateOldCustomerBean operateOldCustomerBean) {
                // A non-null ID marks an existing customer. Its record is copied field by field
                // into the car list bean that the next screens take, with customer ID taken from
                // getID and name from getUserName.
                if (operateOldCustomerBean.getID() != null) {
                    OperateRepairOrderCarListBean repairOrderCarListBean = new OperateRepairOrderCarListBean();
                    repairOrderCarListBean.setBrandLogo(operateOldCustomerBean.getBrandLogo());
                    repairOrderCarListBean.setCardCode(operateOldCustomerBean.getCardCode());
                    repairOrderCarListBean.setCarID(operateOldCustomerBean.getCarId());
                    repairOrderCarListBean.setNLevelID(operateOldCustomerBean.getNLevelID());
                    repairOrderCarListBean.setCardID(operateOldCustomerBean.getCardID());
                    repairOrderCarListBean.setCarModel(operateOldCustomerBean.getCarModel());
                    repairOrderCarListBean.setCarTypeID(operateOldCustomerBean.getCarTypeID());
                    repairOrderCarListBean.setCommercialInsuranceDate(operateOldCustomerBean.getCommercialInsuranceDate());
                    repairOrderCarListBean.setCompulsoryInsuranceDate(operateOldCustomerBean.getCompulsoryInsuranceDate());
                    repairOrderCarListBean.setCustomerID(operateOldCustomerBean.getID());
                    repairOrderCarListBean.setCustomerName(operateOldCustomerBean.getCustomerName());
                    repairOrderCarListBean.setInsuranceCompanyID(operateOldCustomerBean.getInsuranceCompanyID());
                    repairOrderCarListBean.setInsuranceCompanyName(operateOldCustomerBean.getInsuranceCompany());
                    repairOrderCarListBean.setVIN(operateOldCustomerBean.getVIN());
                    repairOrderCarListBean.setInsuranceExpireDate(operateOldCustomerBean.getInsuranceExpireDate());
                    repairOrderCarListBean.setNextCareDate(operateOldCustomerBean.getNextCareDate());
                    repairOrderCarListBean.setLevelID(operateOldCustomerBean.getLevelID());
                    repairOrderCarListBean.setLevelName(operateOldCustomerBean.getLevelName());
                    repairOrderCarListBean.setMobilePhone(operateOldCustomerBean.getMobilePhone());
                    repairOrderCarListBean.setPlateNumber(operateOldCustomerBean.getPlateNumber());
                    repairOrderCarListBean.setName(operateOldCustomerBean.getUserName());
                    repairOrderCarListBean.setLastTime(operateOldCustomerBean.getLastTime());
                    repairOrderCarListBean.setCheckoutMoneyLast(operateOldCustomerBean.getCheckoutMoneyLast());
                    repairOrderCarListBean.setNextCareMilage(operateOldCustomerBean.getNextCareMilage());
                    repairOrderCarListBean.setNextAuditDate(operateOldCustomerBean.getNextAuditDate());
                    repairOrderCarListBean.setMilage(operateOldCustomerBean.getMilage());
                    repairOrderCarListBean.setManagerID(operateOldCustomerBean.getManagerID());
                    repairOrderCarListBean.setSongCarRen(operateOldCustomerBean.getSongCarRen());
                    repairOrderCarListBean.setSongCarRenPhone(operateOldCustomerBean.getSongCarRenPhone());
                    repairOrderCarListBean.setShopID(operateOldCustomerBean.getShopID());
                    // For an existing customer, a scan always opens ScanResultOldCustomerActivity
                    // with the scan type. Without a scan, the user needs permission A002, and the
                    // order screen gets the car id and the bean.
                    if (isScan) {
                        if (isImport) {
                            intent = new Intent(getActivity(), ScanResultOldCustomerActivity.class);
                            intent.putExtra("data", repairOrderCarListBean);
                            intent.putExtra("type", type);
                            startActivity(intent);
                        } else {
                            intent = new Intent(getActivity(), ScanResultOldCustomerActivity.class);
                            intent.putExtra("data", repairOrderCarListBean);
                            intent.putExtra("type", type);
                            startActivity(intent);
                        }
                    } else {
                        if (!CheckPermission.getOperatePermission("A002")) {
                            ToastUtils.showShort("权限不足");
                            return;
                        }
                        intent = new Intent(getActivity(), OperateRepairAddOrderActivity.class);
                        intent.putExtra("id", operateOldCustomerBean.getCarId());
                        intent.putExtra("bean", repairOrderCarListBean);
                        startActivity(intent);
                    }
                } else {
                    // For no match: an import scan opens the result screen for its type, with the
                    // scanned text and image path. A non-import scan needs permission B002 and
                    // opens the add-car screen, passing the plate, the parsed licence bean or the
                    // VIN by type. Without a scan, B002 opens add-car with no extras.
                    if (isScan) {
                        if (isImport) {
                            switch (type) {
                                case 0:
                                    intent = new Intent(getActivity(), CarNumberScanResultActivity.class);
                                    intent.putExtra("content", results);
                                    intent.putExtra("image", mImagePath);
                                    startActivity(intent);
                                    break;
                                case 1:
                                    intent = new Intent(getActivity(), CardScanResultActivity.class);
                                    intent.putExtra("content", results);
                                    intent.putExtra("image", mImagePath);
                                    intent.putExtra("data", mResultBean);
                                    startActivity(intent);
                                    break;
                                case 2:
                                    intent = new Intent(getActivity(), VINScanResultActivity.class);
                                    intent.putExtra("content", results);
                                    intent.putExtra("image", mImagePath);
                                    startActivity(intent);
                                    break;
                            }
                        } else {
                            if (!CheckPermission.getOperatePermission("B002")) {
                                ToastUtils.showShort("权限不足");
                                return;
                            }
                            intent = new Intent(getActivity(), OperateAddCarActivity.class);
                            switch (type) {
                                case 0:
                                    intent.putExtra("carNumber", results);
                                    break;
                                case 1:
                                    intent.putExtra("data", mResultBean);
                                    break;
                                case 2:
                                    intent.putExtra("vin", results);
                                    break;
                            }
                            startActivity(intent);
                        }
                    } else {
                        if (!CheckPermission.getOperatePermission("B002")) {
                            ToastUtils.showShort("权限不足");
                            return;
                        }
                        intent = new Intent(getActivity(), OperateAddCarActivity.class);
                        startActivity(intent);
                    }
                }
            }
        };

        // The callback reads mImagePath and mResultBean only when the response arrives, so a scan
        // that finishes before then can overwrite the values it uses.
        RetrofitUtil.getInstance().getApiService().queryOperateOldCustomerBean(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOldCustomerObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The two observers are null-checked because they are assigned only once their loads have
        // been started.
        if (mOperateTodayDataObserver != null) {
            mOperateTodayDataObserver.destroy();
        }
        if (mOperateMyWorkApplyListObserver != null) {
            mOperateMyWorkApplyListObserver.destroy();
        }
    }
}
