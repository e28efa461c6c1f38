/*
 * Shows one customer's profile, their cars, stored-value cards and times cards, reloading
 * everything from the server whenever the screen resumes or the user pulls to refresh. getExtras
 * reads the customer id, initData sets up the three lists, and onResume starts the details
 * request. A successful response fills the views, keeps the full car list beside a copy trimmed to
 * three, and stores the customer bean and shop id; it then starts the stored-value and times-card
 * requests. The click handlers in setListener read that shared state, check permissions and double
 * taps, then open other screens or the bottom sale popup. onDestroy releases whichever observers
 * exist.
 */
package com.evsavel.partshelper.activitys.operate.car_customer;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.operate.OperateMainActivity;
import com.evsavel.partshelper.activitys.operate.vip.CardMoneyBuyActivity;
import com.evsavel.partshelper.activitys.operate.vip.OperateVipMeteringTransactActivity;
import com.evsavel.partshelper.adapters.OperateCarDetailsStoredAdapter;
import com.evsavel.partshelper.adapters.OperateCarDetailsTimesCountAdapter;
import com.evsavel.partshelper.adapters.OperateCustomerCarListAdapter;
import com.evsavel.partshelper.bean.OperateCarCustomerDetailsBean;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.bean.OperateStoredListBean;
import com.evsavel.partshelper.bean.OperateTimesCountDetailsBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.WechatBindUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SupportPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OperateCustomerDetailsActivity extends BaseActivity {
    /**
     * ButterKnife fills these view fields in onCreate; every lifecycle hook below that touches
     * them depends on that binding having happened first.
     */
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.refreshLayout)
    SpringView refreshLayout;
    @BindView(R.id.tvCarDetailsCustomerUpdate)
    LinearLayout tvCarDetailsCustomerUpdate;
    @BindView(R.id.layoutCarDetailsCustomer)
    LinearLayout layoutCarDetailsCustomer;
    @BindView(R.id.layoutCarDetailsCustomerAdvisor)
    LinearLayout layoutCarDetailsCustomerAdvisor;
    @BindView(R.id.layoutCarDetailsAdd)
    LinearLayout layoutCarDetailsAdd;
    @BindView(R.id.tvCarDetailsCustomerName)
    TextView tvCarDetailsCustomerName;
    @BindView(R.id.tvCarDetailsCustomerRank)
    TextView tvCarDetailsCustomerRank;
    @BindView(R.id.tvCarDetailsCustomerAdvisor)
    TextView tvCarDetailsCustomerAdvisor;
    @BindView(R.id.tvCarDetailsCustomerPhone)
    TextView tvCarDetailsCustomerPhone;
    @BindView(R.id.wechatTxt)
    TextView wechatTxt;
    @BindView(R.id.wechatLayout)
    LinearLayout wechatLayout;
    @BindView(R.id.tvCatDetailsLastInShop)
    TextView tvCatDetailsLastInShop;
    @BindView(R.id.tvCatDetailsLastConsume)
    TextView tvCatDetailsLastConsume;
    @BindView(R.id.tvCatDetailsCumulativeConsume)
    TextView tvCatDetailsCumulativeConsume;
    @BindView(R.id.tvCatDetailsCumulativeInShop)
    TextView tvCatDetailsCumulativeInShop;
    @BindView(R.id.tvCatDetailsResidualAccount)
    TextView tvCatDetailsResidualAccount;
    @BindView(R.id.carDetailAddTxt)
    TextView carDetailAddTxt;
    @BindView(R.id.layoutCarMoreShow)
    LinearLayout layoutCarMoreShow;
    @BindView(R.id.imgCarMoreShow)
    ImageView imgCarMoreShow;
    @BindView(R.id.tvCarMoreShow)
    TextView tvCarMoreShow;
    @BindView(R.id.recyclerViewCar)
    RecyclerView recyclerViewCar;
    @BindView(R.id.recyclerViewStored)
    RecyclerView recyclerViewStored;
    @BindView(R.id.recyclerViewTimesCount)
    RecyclerView recyclerViewTimesCount;
    @BindView(R.id.tvCarDetailsStoredShow)
    TextView tvCarDetailsStoredShow;
    @BindView(R.id.tvCarDetailsTimesCountShow)
    TextView tvCarDetailsTimesCountShow;
    @BindView(R.id.tvCarDetailsHistoricalConsume)
    TextView tvCarDetailsHistoricalConsume;
    @BindView(R.id.layoutTimesCount)
    LinearLayout layoutTimesCount;
    @BindView(R.id.layoutStored)
    LinearLayout layoutStored;
    @BindView(R.id.layoutHistoricalConsume)
    LinearLayout layoutHistoricalConsume;
    @BindView(R.id.layoutCustomerDetailsCar)
    LinearLayout layoutCustomerDetailsCar;
    @BindView(R.id.wechat2Img)
    ImageView wechat2Img;
    @BindView(R.id.layoutBottom)
    RelativeLayout layoutBottom;

    /**
     * One Intent field reused by most navigation handlers; each handler replaces it before
     * starting its screen.
     */
    private Intent intent;
    /**
     * Starts as an empty string and is sent as the "id" extra when the popup opens the
     * stored-value or times-card purchase screens.
     */
    private String mCarId = "";
    /**
     * Filled from the customer info on each successful load and passed to
     * CommonUtils.customerRoleType before edit and sale actions; while empty, those checks run
     * against an empty shop id.
     */
    private String shopId = "";//门店ID
    private String mCustomerId = "";//客户ID
    /**
     * Request parameters, rebuilt before each of the three calls; each call receives the map it
     * was built with, so replacing the field later does not change a request already sent.
     */
    private HashMap<String, Object> map;
    /**
     * Observer fields are kept so onDestroy can release the most recent instance of each request.
     */
    private BaseObserver<OperateCarCustomerDetailsBean> mOperateCarDetailsObserver;
    private BaseObserver<List<OperateStoredListBean>> mOperateStoredListObserver;
    private BaseObserver<List<OperateTimesCountDetailsBean>> mOperateTimesCountListObserver;
    /**
     * Null until the first successful details load; the WeChat, add-car and popup handlers read
     * it.
     */
    private OperateCarCustomerDetailsBean.CustomerInfoBean mCustomerInfoBean;//客户
    private OperateCustomerCarListAdapter mOperateCustomerCarListAdapter;//车辆
    private OperateCarDetailsStoredAdapter mOperateCarDetailsStoredAdapter;//储值
    private OperateCarDetailsTimesCountAdapter mOperateCarDetailsTimesCountAdapter;//次数
    /**
     * Holds every car from the last response; the expand toggle shows this list.
     */
    private List<OperateCarCustomerDetailsBean.MapBean> mapBeanList;//车辆列表
    /**
     * A separate ArrayList with the same elements as mapBeanList, trimmed to the first three; the
     * collapsed view shows this one.
     */
    private List<OperateCarCustomerDetailsBean.MapBean> mChangeMapBeanList;//车辆列表(最多显示3辆)
    /**
     * Kept so a new popup can dismiss the previous one before it is built.
     */
    private SupportPopupWindow mPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content is set and views are bound before super.onCreate, so that getExtras, initData
        // and setListener, which all dereference bound views, find them populated.
        setContentView(R.layout.activity_operate_customer_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Makes the status bar transparent and lets the layout draw beneath it, with dark status
        // icons.
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false)
                .statusBarDarkFont(true).autoDarkModeEnable(true).init();
        // Because the content now starts under the status bar, the title bar is pushed down by
        // exactly the status bar height; the cast requires titleBar's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        // The customer id arrives as the "id" extra and is the key for all three requests and for
        // most outgoing screens.
        mCustomerId = intent.getStringExtra("id");
        // Starting at 180 degrees matches the collapsed car list; the toggle is hidden until a
        // load returns more than three cars.
        imgCarMoreShow.setRotation(180);
        layoutCarMoreShow.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        refreshLayout.setHeader(new DefaultHeader(this));
        // Only pull-down refresh is used, which is why onLoadmore below has an empty body.
        refreshLayout.setEnableFooter(false);
        mapBeanList = new ArrayList<>();
        mChangeMapBeanList = new ArrayList<>();
        // The add-car entry is shown only when permission code B002 is granted; this check runs
        // once, when the screen is created.
        carDetailAddTxt.setVisibility(CheckPermission.getOperatePermission("B002") ? View.VISIBLE : View.GONE);
        //车辆
        recyclerViewCar.setLayoutManager(new LinearLayoutManager(this));
        // Adapters start with no data and are filled by setNewData once the responses arrive.
        mOperateCustomerCarListAdapter = new OperateCustomerCarListAdapter(R.layout.item_operate_customer_details_car_list, null);
        recyclerViewCar.setAdapter(mOperateCustomerCarListAdapter);
        //储值
        recyclerViewStored.setLayoutManager(new LinearLayoutManager(this));
        mOperateCarDetailsStoredAdapter = new OperateCarDetailsStoredAdapter(R.layout.item_operate_car_details_store, null);
        recyclerViewStored.setAdapter(mOperateCarDetailsStoredAdapter);
        //次卡
        recyclerViewTimesCount.setLayoutManager(new LinearLayoutManager(this));
        mOperateCarDetailsTimesCountAdapter = new OperateCarDetailsTimesCountAdapter(R.layout.item_operate_car_details_times_count, null);
        recyclerViewTimesCount.setAdapter(mOperateCarDetailsTimesCountAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means changes made on the edit, add-car or sale screens show
        // up on return; pull-to-refresh makes the same call with false instead of true.
        carCustomerDetailsData(true);
    }

    //顾客和车辆的数据
    private void carCustomerDetailsData(boolean flag) {
        // Builds a new request and observer on each call, so the observer field always points at
        // the latest request.
        map = new HashMap<>();
        map.put("id", mCustomerId);
        mOperateCarDetailsObserver = new BaseObserver<OperateCarCustomerDetailsBean>(OperateCustomerDetailsActivity.this, flag) {
            @Override
            public void onSuccess(OperateCarCustomerDetailsBean operateCarCustomerDetailsBean) {
                if (refreshLayout != null) {
                    // Stops the pull-to-refresh animation on success as well as on failure; the
                    // null check covers a view field that is not set when the response arrives.
                    refreshLayout.onFinishFreshAndLoad();
                }
                mCustomerInfoBean = operateCarCustomerDetailsBean.getCustomerInfo();
                shopId = mCustomerInfoBean.getShopID();
                // Both lists are cleared and refilled from the same response, so a reload never
                // mixes old cars with new ones.
                mapBeanList.clear();
                mChangeMapBeanList.clear();
                mapBeanList.addAll(operateCarCustomerDetailsBean.getMap());
                mChangeMapBeanList.addAll(operateCarCustomerDetailsBean.getMap());
                //车辆
                if (mChangeMapBeanList.size() > 3) {
                    layoutCarMoreShow.setVisibility(View.VISIBLE);
                    // Removes from the end so the earlier indices do not shift: with five cars, i
                    // is 4 and then 3, leaving indices 0 to 2. The loop stops at i > 2, so exactly
                    // three remain.
                    for (int i = mChangeMapBeanList.size() - 1; i > 2; i--) {
                        mChangeMapBeanList.remove(i);
                    }
                } else {
                    layoutCarMoreShow.setVisibility(View.GONE);
                }
                // The collapsed list is always shown after a load, and the toggle label and arrow
                // are reset to match, even if the user had expanded the list before refreshing.
                mOperateCustomerCarListAdapter.setNewData(mChangeMapBeanList);
                tvCarMoreShow.setText("所有车辆");
                imgCarMoreShow.setRotation(180);

                //顾客信息
                tvCarDetailsCustomerName.setText(operateCarCustomerDetailsBean.getCustomerInfo().getCustomerName());
                // Level and advisor fall back to the "暂无" placeholder when empty; name and phone
                // are shown as returned.
                tvCarDetailsCustomerRank.setText(StringUtils.isEmpty(operateCarCustomerDetailsBean.getCustomerInfo().getLevelName()) ? "暂无" : operateCarCustomerDetailsBean.getCustomerInfo().getLevelName());
                tvCarDetailsCustomerAdvisor.setText(StringUtils.isEmpty(operateCarCustomerDetailsBean.getCustomerInfo().getUsersName()) ? "暂无" : operateCarCustomerDetailsBean.getCustomerInfo().getUsersName());
                tvCarDetailsCustomerPhone.setText(operateCarCustomerDetailsBean.getCustomerInfo().getMobilePhone());
                //是否显示微信
                if (ShareUtils.getWeixinDisabled()) {
                    wechatLayout.setVisibility(View.VISIBLE);
                    wechatTxt.setText(StringUtils.isEmpty(operateCarCustomerDetailsBean.getCustomerInfo().getWxOpenID()) ? "绑定" : operateCarCustomerDetailsBean.getCustomerInfo().getWxNickName());
                    Drawable imgDrawable = getResources().getDrawable(StringUtils.isEmpty(operateCarCustomerDetailsBean.getCustomerInfo().getWxOpenID()) ? R.mipmap.icon_wechat_hui : R.mipmap.icon_wechat);
                    wechatTxt.setCompoundDrawablesWithIntrinsicBounds(imgDrawable, null, null, null);
                }
                // The second WeChat icon is coloured when the mini-program OpenID is present and
                // grey when it is empty.
                if (ShareUtils.getWxMinV2()) {
                    wechat2Img.setVisibility(View.VISIBLE);
                    String wxMiniV2OpenID = operateCarCustomerDetailsBean.getCustomerInfo().getWxMiniV2OpenID();
                    wechat2Img.setImageResource(!StringUtils.isEmpty(wxMiniV2OpenID) ? R.mipmap.icon_wechat1 : R.mipmap.icon_wechat_hui1);
                }
                // Shows only the first ten characters of the last-visit time, so a non-empty value
                // must be at least ten characters long.
                tvCatDetailsLastInShop.setText(StringUtils.isEmpty(operateCarCustomerDetailsBean.getCustomerInfo().getLastTime()) ? "暂无" : operateCarCustomerDetailsBean.getCustomerInfo().getLastTime().substring(0, 10));
                tvCatDetailsLastConsume.setText(StringUtils.isEmpty(operateCarCustomerDetailsBean.getCustomerInfo().getCheckoutMoneyLast()) ? "暂无" : operateCarCustomerDetailsBean.getCustomerInfo().getCheckoutMoneyLast());
                tvCatDetailsCumulativeConsume.setText(StringUtils.isEmpty(operateCarCustomerDetailsBean.getCustomerInfo().getCheckoutMoneySum()) ? "暂无" : CommonUtils.getDecimalFormat(operateCarCustomerDetailsBean.getCustomerInfo().getCheckoutMoneySum()));
                // Visit count and remaining balance are shown as raw strings; only the cumulative
                // spend is passed through CommonUtils.getDecimalFormat.
                tvCatDetailsCumulativeInShop.setText(StringUtils.isEmpty(operateCarCustomerDetailsBean.getCustomerInfo().getBillSheetCount()) ? "暂无" : operateCarCustomerDetailsBean.getCustomerInfo().getBillSheetCount());
                tvCatDetailsResidualAccount.setText(StringUtils.isEmpty(operateCarCustomerDetailsBean.getCustomerInfo().getStayInMoney()) ? "暂无" : operateCarCustomerDetailsBean.getCustomerInfo().getStayInMoney());
                // When the visit count is empty, neither branch runs and the history row keeps its
                // previous state. A non-empty value must parse as a number, and any non-zero
                // count, for example "3", turns the row into a blue "查看更多" link with a right
                // arrow.
                if (!StringUtils.isEmpty(operateCarCustomerDetailsBean.getCustomerInfo().getBillSheetCount())) {
                    if (Double.parseDouble(operateCarCustomerDetailsBean.getCustomerInfo().getBillSheetCount()) != 0) {
                        layoutHistoricalConsume.setVisibility(View.VISIBLE);
                        // This label text also serves as state: the history click handler only
                        // navigates while the text equals "查看更多", so both places must change
                        // together.
                        tvCarDetailsHistoricalConsume.setText("查看更多");
                        tvCarDetailsHistoricalConsume.setTextColor(getResources().getColor(R.color.blue));
                        tvCarDetailsHistoricalConsume.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        Drawable imgDrawable = getResources().getDrawable(R.mipmap.icon_edit_arrow);
                        tvCarDetailsHistoricalConsume.setCompoundDrawablePadding(8);
                        tvCarDetailsHistoricalConsume.setCompoundDrawablesWithIntrinsicBounds(null, null, imgDrawable, null);
                    } else {
                        layoutHistoricalConsume.setVisibility(View.GONE);
                        // A zero count hides the row and sets "暂无", which makes the history click
                        // handler do nothing.
                        tvCarDetailsHistoricalConsume.setText("暂无");
                    }
                }
                //储值卡
                setStoredData();
                //次数卡
                setTimesCountData();
            }

            @Override
            protected void onFail(String errorMsg) {
                // The base observer handles the failure first; this override only stops the
                // refresh animation.
                super.onFail(errorMsg);
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
            }
        };
        // The request runs on the IO scheduler and delivers results on the main thread, so
        // onSuccess can update views directly.
        RetrofitUtil.getInstance().getApiService().queryOperateCarCustomerDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCarDetailsObserver);
    }

    //储值卡列表
    private void setStoredData() {
        map = new HashMap<>();
        map.put("id", mCustomerId);
        // Always passes true, unlike the details request, whose flag depends on whether the load
        // came from onResume or from pull-to-refresh.
        mOperateStoredListObserver = new BaseObserver<List<OperateStoredListBean>>(OperateCustomerDetailsActivity.this, true) {
            @Override
            public void onSuccess(List<OperateStoredListBean> operateStoredListBeans) {
                // A non-empty list fills the adapter, shows the stored-value section and hides the
                // empty notice; an empty list does the reverse and leaves the adapter holding its
                // previous data.
                if (operateStoredListBeans.size() > 0) {
                    mOperateCarDetailsStoredAdapter.setNewData(operateStoredListBeans);
                    layoutStored.setVisibility(View.VISIBLE);
                    tvCarDetailsStoredShow.setVisibility(View.GONE);
                } else {
                    layoutStored.setVisibility(View.GONE);
                    tvCarDetailsStoredShow.setVisibility(View.VISIBLE);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateStoredList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateStoredListObserver);
    }

    //次卡列表
    private void setTimesCountData() {
        map = new HashMap<>();
        map.put("id", mCustomerId);
        mOperateTimesCountListObserver = new BaseObserver<List<OperateTimesCountDetailsBean>>(OperateCustomerDetailsActivity.this, true) {
            @Override
            public void onSuccess(List<OperateTimesCountDetailsBean> operateTimesCountDetailsBeans) {
                // Same show or hide rule as the stored-value list, applied to the times-card
                // section and its empty notice.
                if (operateTimesCountDetailsBeans.size() > 0) {
                    mOperateCarDetailsTimesCountAdapter.setNewData(operateTimesCountDetailsBeans);
                    layoutTimesCount.setVisibility(View.VISIBLE);
                    tvCarDetailsTimesCountShow.setVisibility(View.GONE);
                } else {
                    layoutTimesCount.setVisibility(View.GONE);
                    tvCarDetailsTimesCountShow.setVisibility(View.VISIBLE);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateTimesCountDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateTimesCountListObserver);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes every open activity before opening the main screen, so Back does not
                // return to this screen or anything under it.
                ActivityUtils.finishAllActivities();
                startActivity(new Intent(OperateCustomerDetailsActivity.this, OperateMainActivity.class));
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Passes false, where onResume passes true; apart from that flag, the load is the
                // same as on resume.
                carCustomerDetailsData(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The double-tap guard returns early on rapid repeat taps; the same guard opens
                // most handlers here.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                WechatBindUtils wechatBindUtils = new WechatBindUtils(context);
                // Reads mCustomerInfoBean, so this handler relies on a successful load having set
                // it. The label view is handed to the helper, which receives it along with the
                // customer id.
                wechatBindUtils.wechatCode(mCustomerInfoBean.getId(), wechatTxt);
            }
        });
        wechat2Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                WechatBindUtils wechatBindUtils = new WechatBindUtils(context);
                // Same flow as the first WeChat row, but it calls the V2 binding with the icon
                // view.
                wechatBindUtils.wechatCodeV2(mCustomerInfoBean.getId(), wechat2Img);
            }
        });
        carDetailAddTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //添加车
                Intent intent = new Intent(OperateCustomerDetailsActivity.this, OperateAddCarActivity.class);
                // Sends the whole customer bean as the "customer" extra, so the add-car screen
                // gets the customer's data without another request.
                intent.putExtra("customer", mCustomerInfoBean);
                startActivity(intent);
            }
        });
        mOperateCustomerCarListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The edit button needs two checks: the shop-role check, whose message is passed
                // to CommonUtils.customerRoleType, and permission code B003. Failing either one
                // stops navigation.
                if (view.getId() == R.id.item_layout_car_details_update) {
                    if (!CommonUtils.customerRoleType(OperateCustomerDetailsActivity.this, shopId, "当前账号无权限修改当前选中车辆，请联系管理员")) {
                        return;
                    }
                    if (!CheckPermission.getOperatePermission("B003")) {
                        ToastUtils.showShort("权限不足");
                        return;
                    }
                    intent = new Intent(OperateCustomerDetailsActivity.this, OperateUpdateCarActivity.class);
                    // getItem reads the adapter's current list, whether trimmed or full, so the
                    // position maps to the row the user tapped in either state.
                    intent.putExtra("id", mOperateCustomerCarListAdapter.getItem(position).getID());
                    intent.putExtra("customerId", mCustomerId);
                    startActivity(intent);
                } else if (view.getId() == R.id.layout_item_car_details_carModel || view.getId() == R.id.layout_car_details) {
                    if (!CheckPermission.getOperatePermission("B001")) {
                        ToastUtils.showShort("权限不足");
                        return;
                    }
                    intent = new Intent(OperateCustomerDetailsActivity.this, OperateCarInfoActivity.class);
                    intent.putExtra("id", mOperateCustomerCarListAdapter.getItem(position).getID());
                    startActivity(intent);
                }
            }
        });
        tvCarDetailsCustomerUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Checks run in order: double tap, then shop role, then B003, then a non-empty
                // customer id. Each failure returns before the intent is built.
                if (!CommonUtils.customerRoleType(OperateCustomerDetailsActivity.this, shopId, "当前账号无权限修改当前客户，请联系管理员")) {
                    return;
                }
                if (!CheckPermission.getOperatePermission("B003")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                //修改客户
                if (!StringUtils.isEmpty(mCustomerId)) {
                    intent = new Intent(OperateCustomerDetailsActivity.this, OperateUpdateCustomerActivity.class);
                    intent.putExtra("id", mCustomerId);
                    startActivity(intent);
                }
            }
        });
        tvCarDetailsHistoricalConsume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The history screen is keyed to the first car in the currently shown list, or to
                // an empty id when the customer has no cars.
                List<OperateCarCustomerDetailsBean.MapBean> mapBeans = mOperateCustomerCarListAdapter.getData();
                String carId = "";
                if (mapBeans.size() > 0) {
                    carId = mapBeans.get(0).getID();
                }
                // Navigates only while the label reads "查看更多", which the load sets only when the
                // visit count is non-zero.
                if (StringUtils.isEquals("查看更多", tvCarDetailsHistoricalConsume.getText().toString())) {
                    //历史消费
                    intent = new Intent(OperateCustomerDetailsActivity.this, OperateHistoryConsumeActivity.class);
                    intent.putExtra("id", carId);
                    intent.putExtra("isShow", false);
                    intent.putExtra("customerId", mCustomerId);
                    startActivity(intent);
                }
            }
        });
        mOperateCarDetailsTimesCountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any tapped times-card row opens the same VIP screen with index 0; the row
                // position is not used.
                if (!StringUtils.isEmpty(mCustomerId)) {
                    intent = new Intent(OperateCustomerDetailsActivity.this, OperateVIPActivity.class);
                    intent.putExtra("id", mCustomerId);
                    intent.putExtra("index", 0);
                    startActivity(intent);
                }
            }
        });
        mOperateCarDetailsStoredAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //储值卡
                if (!StringUtils.isEmpty(mCustomerId)) {
                    intent = new Intent(OperateCustomerDetailsActivity.this, OperateVIPActivity.class);
                    intent.putExtra("id", mCustomerId);
                    intent.putExtra("index", 1);
                    startActivity(intent);
                }
            }
        });
        layoutCarMoreShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Guards against toggling before any cars are loaded; the toggle is normally
                // visible only when a load returned more than three cars.
                if (mChangeMapBeanList.size() == 0) {
                    return;
                }
                // The label text is the expand state. "所有车辆" means collapsed, so a tap shows the
                // full list, points the arrow to 0 degrees and changes the label to "收起"; any
                // other text collapses back to the three-car list at 180 degrees.
                if (StringUtils.isEquals("所有车辆", tvCarMoreShow.getText().toString())) {
                    tvCarMoreShow.setText("收起");
                    mOperateCustomerCarListAdapter.setNewData(mapBeanList);
                    imgCarMoreShow.setRotation(0);
                } else {
                    tvCarMoreShow.setText("所有车辆");
                    mOperateCustomerCarListAdapter.setNewData(mChangeMapBeanList);
                    imgCarMoreShow.setRotation(180);
                }
            }
        });
        // The customer block and the advisor block both open the customer info screen under
        // permission code B001.
        layoutCarDetailsCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!CheckPermission.getOperatePermission("B001")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                //客户信息
                intent = new Intent(OperateCustomerDetailsActivity.this, OperateCustomerInfoActivity.class);
                intent.putExtra("customerId", mCustomerId);
                startActivity(intent);
            }
        });
        layoutCarDetailsCustomerAdvisor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!CheckPermission.getOperatePermission("B001")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                //客户信息
                intent = new Intent(OperateCustomerDetailsActivity.this, OperateCustomerInfoActivity.class);
                intent.putExtra("customerId", mCustomerId);
                startActivity(intent);
            }
        });
        layoutCarDetailsAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Only the shop-role check gates the popup; the per-action permission codes are
                // checked inside it.
                if (!CommonUtils.customerRoleType(OperateCustomerDetailsActivity.this, shopId, "当前账号无权限，请联系管理员")) {
                    return;
                }
                setBottomPopup();
            }
        });
    }

    //售出或充值
    private void setBottomPopup() {
        // Dismisses any earlier popup so repeated opens do not stack windows.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.popup_scan_result_old_customer_banka, null);
        // Fills the screen, so the whole view, including the backdrop view, lies inside the popup.
        mPopupWindow = new SupportPopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        View bgView = view.findViewById(R.id.view_popup_bg);
        LinearLayout chuzhiLayout = (LinearLayout) view.findViewById(R.id.layout_popup_chuzhi);
        LinearLayout jiciLayout = (LinearLayout) view.findViewById(R.id.layout_popup_jici);
        ImageView cancelImg = (ImageView) view.findViewById(R.id.img_popup_cancel);
        // Gives the window a transparent background, since a ColorDrawable built with no argument
        // has colour 0.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAsDropDown(view);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopupWindow.dismiss();
            }
        });
        chuzhiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Without a loaded customer, a "数据异常" dialog is shown instead of navigating.
                if (mCustomerInfoBean == null) {
                    showTextDialog("数据异常");
                } else {
                    // A failed B016 check returns before the dismiss at the end, so the popup
                    // stays open after the "权限不足" toast; the other paths close it.
                    if (!CheckPermission.getOperatePermission("B016")) {
                        ToastUtils.showShort("权限不足");
                        return;
                    }
                    //储值
                    OperateRepairOrderCarListBean bean = new OperateRepairOrderCarListBean();
                    bean.setCustomerName(mCustomerInfoBean.getCustomerName());
                    bean.setName(mCustomerInfoBean.getUsersName());
                    bean.setMobilePhone(mCustomerInfoBean.getMobilePhone());
                    bean.setMobilePhoneReal(mCustomerInfoBean.getMobilePhoneReal());
                    bean.setCardID(mCustomerInfoBean.getCardID());
                    bean.setCardCode(mCustomerInfoBean.getCardCode());
                    bean.setCustomerID(mCustomerInfoBean.getId());
                    bean.setLevelName(mCustomerInfoBean.getLevelName());
                    intent = new Intent(OperateCustomerDetailsActivity.this, CardMoneyBuyActivity.class);
                    intent.putExtra("id", mCarId);
                    intent.putExtra("customer_id", mCustomerId);
                    intent.putExtra("bean", bean);
                    startActivity(intent);
                }
                mPopupWindow.dismiss();
            }
        });
        jiciLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (mCustomerInfoBean == null) {
                    showTextDialog("数据异常");
                } else {
                    // Same structure as the stored-value action, but gated by B019 and opening the
                    // times-card screen; a failed check likewise leaves the popup open.
                    if (!CheckPermission.getOperatePermission("B019")) {
                        ToastUtils.showShort("权限不足");
                        return;
                    }
                    //售出或充值次数卡
                    OperateRepairOrderCarListBean bean = new OperateRepairOrderCarListBean();
                    bean.setCustomerName(mCustomerInfoBean.getCustomerName());
                    bean.setName(mCustomerInfoBean.getUsersName());
                    bean.setMobilePhone(mCustomerInfoBean.getMobilePhone());
                    bean.setMobilePhoneReal(mCustomerInfoBean.getMobilePhoneReal());
                    bean.setCardID(mCustomerInfoBean.getCardID());
                    bean.setCardCode(mCustomerInfoBean.getCardCode());
                    bean.setCustomerID(mCustomerInfoBean.getId());
                    bean.setLevelName(mCustomerInfoBean.getLevelName());
                    intent = new Intent(OperateCustomerDetailsActivity.this, OperateVipMeteringTransactActivity.class);
                    intent.putExtra("id", mCarId);
                    intent.putExtra("customer_id", mCustomerId);
                    intent.putExtra("bean", bean);
                    startActivity(intent);
                }
                mPopupWindow.dismiss();
            }
        });
        // Tapping the backdrop or the cancel icon only closes the popup.
        bgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });
        cancelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Only observers that were created are destroyed. The two card observers exist only after
        // a successful details load, hence the null checks.
        super.onDestroy();
        if (mOperateCarDetailsObserver != null) {
            mOperateCarDetailsObserver.destroy();
        }
        if (mOperateStoredListObserver != null) {
            mOperateStoredListObserver.destroy();
        }
        if (mOperateTimesCountListObserver != null) {
            mOperateTimesCountListObserver.destroy();
        }
    }
}
