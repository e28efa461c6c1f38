/*
 * Builds the "mine" tab of the parts mall: it shows the user's avatar, name, shop and app version,
 * plus grids of order counts, promotion counts, payment items and shortcut entries, and opens the
 * matching screen when a cell or header link is tapped. BaseFragment drives it through getExtras,
 * initData, setListener and initLayoutId. initData must attach the adapters before any network
 * result arrives. Each time the tab becomes visible (onResume or onHiddenChanged with the mall
 * index at 3), three requests run: setOrderCountData, payAcp and setPayManageData. Their observers
 * write the counts into string fields, rebuild the adapter lists and toggle layouts, red dots and
 * the refresh header.
 */
package com.evsavel.partshelper.fragments.parts_mall;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.LoginActivity;
import com.evsavel.partshelper.activitys.parts_mall.mall.PartsMallMainActivity;
import com.evsavel.partshelper.activitys.parts_mall.mine.control.PartsMallControlManageActivity;
import com.evsavel.partshelper.activitys.parts_mall.mine.shop.MallServiceShopActivity;
import com.evsavel.partshelper.activitys.parts_mall.mine.staff.PartsMallStaffManageActivity;
import com.evsavel.partshelper.activitys.parts_mall.order.MineReceivingGoodsAddressActivity;
import com.evsavel.partshelper.activitys.parts_mall.order.PartsMallOrderCommentDetailsActivity;
import com.evsavel.partshelper.activitys.parts_mall.order.PartsMallOrderMainActivity;
import com.evsavel.partshelper.activitys.parts_mall.order.PartsMallSupplierOrderMainActivity;
import com.evsavel.partshelper.activitys.parts_mall.warehouse.PartsMallSalesOrderActivity;
import com.evsavel.partshelper.adapters.MineDataAdapter;
import com.evsavel.partshelper.bean.MineDataBean;
import com.evsavel.partshelper.bean.PartsMallOrderCountBean;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.ErpBaseObserver;
import com.evsavel.partshelper.httputils.ErpRetrofitUtil;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.jpush.JpushSetTagAndAlias;
import com.evsavel.partshelper.qwj.ui.mall.CheckPaymentActivity;
import com.evsavel.partshelper.qwj.ui.mall.PaymentBillActivity;
import com.evsavel.partshelper.qwj.ui.promotion.SalesPromotionOrderActivity;
import com.evsavel.partshelper.qwj.ui.znc.PurchaseActivity;
import com.evsavel.partshelper.qwj.ui.znc.PurchasingApplyActivity;
import com.evsavel.partshelper.qwj.ui.znc.StockCheckActivity;
import com.evsavel.partshelper.qwj.ui.znc.StockCheckRecordActivity;
import com.evsavel.partshelper.qwj.ui.znc.StockInquireActivity;
import com.evsavel.partshelper.utils.AppUtil;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.CleanDataUtils;
import com.evsavel.partshelper.utils.GridSpacingItemDecoration;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fragment behind the mall's "mine" tab; every bound view must exist in
 * R.layout.fragment_parts_mall_mine or the layout binding fails.
 */
public class MineFragment extends BaseFragment{
    @BindView(R.id.iv_logo)
    ImageView imgLogo;

    @BindView(R.id.layout_mine_title)
    LinearLayout layoutMineTitle;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.tv_mine_shop)
    TextView tvMineShop;

    @BindView(R.id.img_warehouse_all)
    TextView imgPartsMallAll;
    @BindView(R.id.layout_warehouse)
    LinearLayout layoutWarehouse;
    @BindView(R.id.recycler_view_warehouse)
    RecyclerView recyclerViewWarehouse;

    @BindView(R.id.img_parts_mall_all)
    TextView imgPartsMallSupplierAll;
    @BindView(R.id.recycler_view_parts_mall)
    RecyclerView recyclerViewMall;

    @BindView(R.id.img_parts_mall_supplier_all)
    TextView saleAllTxt;
    TextView saleTxt;
    @BindView(R.id.recycler_view_parts_mall_supplier)
    RecyclerView recyclerViewSupplier;

    @BindView(R.id.sales_promotion_list)
    RecyclerView salesPromotionList;

    @BindView(R.id.recycler_view_parts_mall_other)
    RecyclerView recyclerViewOther;
    @BindView(R.id.refresh_layout)
    SpringView refreshLayout;
    @BindView(R.id.layout_sales_order)
    LinearLayout layoutSalesOrder;
    @BindView(R.id.tv_sales_order_unoutwarehouse)
    TextView tvSalesOrderUnOutWarehouse;
    @BindView(R.id.view_sales_order_unoutwarehouse)
    View viewSalesOrderUnOutWarehouse;

    @BindView(R.id.layout_sales_order_return)
    LinearLayout layoutSalesOrderReturn;
    @BindView(R.id.tv_sales_order_return)
    TextView tvSalesOrderReturn;
    @BindView(R.id.view_sales_order_return)
    View viewSalesOrderReturn;

    @BindView(R.id.layout_purchase)
    LinearLayout layoutPurchase;
    @BindView(R.id.tv_purchase_return)
    TextView tvPurchaseReturn;
    @BindView(R.id.view_purchase_return)
    View viewPurchaseReturn;

    @BindView(R.id.layout_purchase_return)
    LinearLayout layoutPurchaseReturn;
    @BindView(R.id.tv_purchase_return_unoutwarehouse)
    TextView tvPurchaseReturnUnOutWarehouse;
    @BindView(R.id.view_purchase_return_unoutwarehouse)
    View viewPurchaseReturnUnOutWarehouse;

    @BindView(R.id.layout_service_shop)
    LinearLayout layoutServiceShop;

    @BindView(R.id.version_txt)
    TextView versionTxt;
    @BindView(R.id.check_layout)
    LinearLayout checkLayout;
    @BindView(R.id.money_layout)
    LinearLayout moneyLayout;
    @BindView(R.id.pay_list)
    RecyclerView payList;
    @BindView(R.id.money_txt)
    TextView moneyTxt;


    /**
     * Holds the launching Intent after getExtras, then gets overwritten by every click handler
     * that starts a screen; it is only a reusable local, not lasting state.
     */
    private Intent mIntent;
    private MineDataAdapter mMineDataWarehouseAdapter;
    private MineDataAdapter mMineDataMallAdapter;
    private MineDataAdapter mMineDataSupplierAdapter;
    private MineDataAdapter mMineDataOtherAdapter;
    private MineDataAdapter salesPromotionAdapter;
    private MineDataAdapter payListAdapter;
    /**
     * Scratch list that each section fills and hands to an adapter; it is replaced with a new
     * ArrayList before every section, so no two adapters receive the same list instance.
     */
    List<MineDataBean> mMineDataBeanList;
    /**
     * Reassigned once per grid in initData so that each RecyclerView gets its own manager, since
     * one GridLayoutManager cannot be attached to two RecyclerViews.
     */
    private GridLayoutManager mGridLayoutManager;

    /**
     * Rebuilt on every setOrderCountData call, so each request subscribes with a fresh observer.
     */
    private BaseObserver<PartsMallOrderCountBean> mPartsMallOrderCountObserver;

    private PartsMallOrderFragment mPartsMallOrderFragment;
    /**
     * Request parameter map shared by the three request methods; each one assigns a new HashMap
     * before filling it, so one call's parameters never leak into another.
     */
    HashMap<String, Object> mMap;

    /**
     * Mall order counts kept as strings exactly as the server sends them; they start at "0" and
     * keep their last value when a response omits that status.
     */
    private String mUnConfirmCart = "0";    //待确认
    private String mUnPaidCart = "0";       //待付款
    private String mUnSendCart = "0";       //待发货
    private String mUnTakeCart = "0";       //待收货
    private String mUnCommentCart = "0";    //待评价

    /**
     * Counts for the partner-shop orders, filled from the busin array with the same status codes
     * as the mall counts.
     */
    private String mUnConfirmSupplier = "0";    //对接店-待确认
    private String mUnPaidSupplier = "0";       //对接店-待付款
    private String mUnSendSupplier = "0";       //对接店-待发货
    private String mUnTakeSupplier = "0";       //对接店-待收货
    private String mUnCommentSupplier = "0";    //对接店-待评价

    /**
     * Promotion counts filled from proOrder by status "0", "1" and "2"; they stay "0" when
     * proOrder is null.
     */
    private String proUnSubmit = "0";       //营销活动-待提交
    private String proSubmit = "0";         //营销活动-已提交
    private String proCancle = "0";         //营销活动-已取消

    /**
     * Refreshes the page only when the mall activity's selected tab index is 3, so resuming while
     * another tab is in front sends no requests.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(PartsMallMainActivity.isMallShowIndex == 3){
            Log.e("onResume: ","MineFragment");
            // Makes the status bar transparent with dark icons for this page; it runs on every
            // refresh because the other tabs may set their own bar style.
            ImmersionBar.with(this).transparentStatusBar()
                    .keyboardEnable(false)
                    .statusBarDarkFont(true)
                    .autoDarkModeEnable(true).init();
            //订单状态
            setOrderCountData();
            //付款管理
            payAcp();
            // payAcp runs before setPayManageData, but both are async and their observers touch
            // different views, so the order in which their responses arrive does not matter.
            setPayManageData();
            //设置版本号
            try {
                // Shows the version as "V" plus the package version name; if the package lookup
                // throws NameNotFoundException, the trace is printed and the old text stays.
                versionTxt.setText("V"+AppUtil.getAppVersionName(getContext()));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Covers switching between tabs with show/hide, which does not call onResume; it repeats the
     * onResume refresh when the fragment is shown and the tab index is 3.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden && PartsMallMainActivity.isMallShowIndex == 3){
            Log.e("onHiddenChanged: ","MineFragment");
            ImmersionBar.with(this).transparentStatusBar()
                    .keyboardEnable(false)
                    .statusBarDarkFont(true)
                    .autoDarkModeEnable(true).init();
            //订单状态
            setOrderCountData();
            //付款管理
            payAcp();
            setPayManageData();
            //设置版本号
            try {
                versionTxt.setText("V"+AppUtil.getAppVersionName(getContext()));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void getExtras() {
        // Keeps the host activity's Intent; the click handlers overwrite it later.
        mIntent = getActivity().getIntent();

        // Name and shop name come from ShareUtils and are set once here, not on each refresh.
        tvMineName.setText(ShareUtils.getUserName());
        tvMineShop.setText(ShareUtils.getShopName());
    }

    /**
     * Sets up the refresh header, the grids and their adapters; setListener and the refresh
     * methods all rely on these adapters being non-null afterwards.
     */
    @Override
    protected void initData() {
        // Only pull-down refresh is used, so the footer (load more) is turned off.
        refreshLayout.setHeader(new DefaultHeader(getContext()));
        refreshLayout.setEnableFooter(false);
        // The warehouse section stays hidden until a count response reports intell_status "1".
        layoutWarehouse.setVisibility(View.GONE);
        //智能仓库
        mGridLayoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerViewWarehouse.setLayoutManager(mGridLayoutManager);
        recyclerViewWarehouse.addItemDecoration(new GridSpacingItemDecoration(4, 10, false));
        // Every grid uses the same cell layout item_section_content through MineDataAdapter; the
        // real lists are supplied later through setNewData.
        mMineDataWarehouseAdapter = new MineDataAdapter(R.layout.item_section_content, mMineDataBeanList);
        recyclerViewWarehouse.setAdapter(mMineDataWarehouseAdapter);

        //商城
        mGridLayoutManager = new GridLayoutManager(getActivity(), 5);
        // Five columns, so the five mall order states built in setOrderData fit one row.
        recyclerViewMall.setLayoutManager(mGridLayoutManager);
        recyclerViewMall.addItemDecoration(new GridSpacingItemDecoration(5, 10, false));
        mMineDataMallAdapter = new MineDataAdapter(R.layout.item_section_content, mMineDataBeanList);
        recyclerViewMall.setAdapter(mMineDataMallAdapter);

        //对接店
        mGridLayoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerViewSupplier.setLayoutManager(mGridLayoutManager);
        // The supplier grid has four columns while its spacing decoration gets a span count of 5;
        // change the two together if the spacing must match.
        recyclerViewSupplier.addItemDecoration(new GridSpacingItemDecoration(5, 10, false));
        mMineDataSupplierAdapter = new MineDataAdapter(R.layout.item_section_content, mMineDataBeanList);
        recyclerViewSupplier.setAdapter(mMineDataSupplierAdapter);

        //营销活动
        mGridLayoutManager = new GridLayoutManager(getActivity(), 4);
        salesPromotionList.setLayoutManager(mGridLayoutManager);
        salesPromotionList.addItemDecoration(new GridSpacingItemDecoration(5, 10, false));
        salesPromotionAdapter = new MineDataAdapter(R.layout.item_section_content, mMineDataBeanList);
        salesPromotionList.setAdapter(salesPromotionAdapter);

        //付款管理
        mGridLayoutManager = new GridLayoutManager(getActivity(), 3);
        // Three columns for the payment cells; setPayManageData supplies two of them.
        payList.setLayoutManager(mGridLayoutManager);
        payList.addItemDecoration(new GridSpacingItemDecoration(5, 10, false));
        payListAdapter = new MineDataAdapter(R.layout.item_section_content, mMineDataBeanList);
        payList.setAdapter(payListAdapter);

        //其他
        mGridLayoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerViewOther.setLayoutManager(mGridLayoutManager);
        recyclerViewOther.addItemDecoration(new GridSpacingItemDecoration(4, 10, false));
        mMineDataOtherAdapter = new MineDataAdapter(R.layout.item_section_content, mMineDataBeanList);
        recyclerViewOther.setAdapter(mMineDataOtherAdapter);

        // The warehouse list gets at most one entry, and only when the H001 warehouse permission
        // is present; with no permission the grid stays empty.
        mMineDataBeanList = new ArrayList<>();
        Log.i("qwj", "code          "+ShareUtils.getMallPermission());
        if (CheckPermission.getZncPermission("H001")) {
            mMineDataBeanList.add(new MineDataBean("my_icon_sell_1", "智能仓库存", "0"));
        }
        // The entry title here must match a case in the warehouse click switch, because clicks are
        // routed by title.
        mMineDataWarehouseAdapter.setNewData(mMineDataBeanList);

    }

    /**
     * Loads the avatar and requests the order counts; the response fills the count fields,
     * rebuilds the mall, supplier, promotion and other grids, and sets the warehouse badges and
     * section visibility.
     */
    private void setOrderCountData() {
        // The avatar is cropped to a circle, and the default avatar is shown while it loads, on a
        // load error and when the URL is null.
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .placeholder(R.mipmap.pic_def_ava)
                .error(R.mipmap.pic_def_ava)
                .fallback(R.mipmap.pic_def_ava);
        Glide.with(getContext()).load(ShareUtils.getUserAvatar()).apply(options).into(imgLogo);
        // The count request sends an empty parameter map.
        mMap = new HashMap<>();
        // Unlike setPayManageData, this observer does not end the pull-down refresh animation;
        // only the payment request does that.
        mPartsMallOrderCountObserver = new BaseObserver<PartsMallOrderCountBean>(getActivity(), true) {
            @Override
            public void onSuccess(PartsMallOrderCountBean bean) {
                // All four warehouse red dots are hidden first, so a dot shown on an earlier
                // refresh goes away when its count drops to "0".
                viewSalesOrderUnOutWarehouse.setVisibility(View.GONE);
                viewSalesOrderReturn.setVisibility(View.GONE);
                viewPurchaseReturn.setVisibility(View.GONE);
                viewPurchaseReturnUnOutWarehouse.setVisibility(View.GONE);
                // Maps each shop status to its field: "0" confirm, "1" pay, "2" send, "3" take,
                // "5" comment. Other codes, such as "4", are ignored. For example, status "1" with
                // num "2" sets mUnPaidCart to "2".
                for (PartsMallOrderCountBean.ShopBean shopBean : bean.getShop()) {
                    switch (shopBean.getStatus()) {
                        case "0":
                            mUnConfirmCart = shopBean.getNum();
                            break;
                        case "1":
                            mUnPaidCart = shopBean.getNum();
                            break;
                        case "2":
                            mUnSendCart = shopBean.getNum();
                            break;
                        case "3":
                            mUnTakeCart = shopBean.getNum();
                            break;
                        case "5":
                            mUnCommentCart = shopBean.getNum();
                            break;
                    }
                }

                // The same status mapping, applied to the partner-shop counts from
                // bean.getBusin().
                for (PartsMallOrderCountBean.BusinBean busin : bean.getBusin()) {
                    switch (busin.getStatus()) {
                        case "0":
                            mUnConfirmSupplier = busin.getNum();
                            break;
                        case "1":
                            mUnPaidSupplier = busin.getNum();
                            break;
                        case "2":
                            mUnSendSupplier = busin.getNum();
                            break;
                        case "3":
                            mUnTakeSupplier = busin.getNum();
                            break;
                        case "5":
                            mUnCommentSupplier = busin.getNum();
                            break;
                    }
                }

                // proOrder may be absent, so it is null-checked; shop and busin are iterated
                // directly and must be present in the response.
                if(bean.getProOrder()!=null){
                    for (PartsMallOrderCountBean.BusinBean busin : bean.getProOrder()) {
                        switch (busin.getStatus()) {
                            case "0": proUnSubmit = busin.getNum();break;
                            case "1": proSubmit = busin.getNum();break;
                            case "2": proCancle = busin.getNum();break;
                        }
                    }
                }

                // Rebuilds the grids after all count fields are updated so that the cells show
                // this response's numbers.
                setOrderData();
                // Each badge text joins the label and the raw count, e.g. num "3" gives "待出库3",
                // and the red dot is shown only when the count is not the string "0".
                tvSalesOrderUnOutWarehouse.setText("待出库" + bean.getIntell_sales().getNum());
                if (!bean.getIntell_sales().getNum().equals("0"))
                    viewSalesOrderUnOutWarehouse.setVisibility(View.VISIBLE);
                tvSalesOrderReturn.setText("待入库" + bean.getIntell_sales_return().getNum());
                if (!bean.getIntell_sales_return().getNum().equals("0"))
                    viewSalesOrderReturn.setVisibility(View.VISIBLE);
                tvPurchaseReturn.setText("待入库" + bean.getIntell_purchase().getNum());
                if (!bean.getIntell_purchase().getNum().equals("0"))
                    viewPurchaseReturn.setVisibility(View.VISIBLE);
                tvPurchaseReturnUnOutWarehouse.setText("待出库" + bean.getIntell_purchase_return().getNum());
                if (!bean.getIntell_purchase_return().getNum().equals("0"))
                    viewPurchaseReturnUnOutWarehouse.setVisibility(View.VISIBLE);
                // The warehouse section is shown only when intell_status is exactly "1"; any other
                // value hides it.
                if (bean.getIntell_status().equals("1")) {
                    layoutWarehouse.setVisibility(View.VISIBLE);
                } else {
                    layoutWarehouse.setVisibility(View.GONE);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsMallOrderCount(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallOrderCountObserver);
    }

    /**
     * Builds a new list for each section from the current count fields and pushes it with
     * setNewData; the list order fixes the position-based orderIndex values used by the click
     * handlers.
     */
    private void setOrderData() {
        //商城订单数量
        mMineDataBeanList = new ArrayList<>();
        // Order is pay, confirm, send, take, comment; the mall click sends position + 1, so
        // tapping the first cell (待付款) sends orderIndex 1.
        mMineDataBeanList.add(new MineDataBean("my_icon_2", "待付款", mUnPaidCart));
        mMineDataBeanList.add(new MineDataBean("my_icon_1", "待确认", mUnConfirmCart));
        mMineDataBeanList.add(new MineDataBean("my_icon_3", "待发货", mUnSendCart));
        mMineDataBeanList.add(new MineDataBean("my_icon_4", "待收货", mUnTakeCart));
        mMineDataBeanList.add(new MineDataBean("my_icon_5", "待评价", mUnCommentCart));
        mMineDataMallAdapter.setNewData(mMineDataBeanList);
        //对接店订单数量
        mMineDataBeanList = new ArrayList<>();
        // Three supplier cells in the order pay, confirm, send; the supplier click maps positions
        // 0, 1 and 2 to orderIndex 2, 1 and 3.
        mMineDataBeanList.add(new MineDataBean("gys_icon_1", "待付款", mUnPaidSupplier));
        mMineDataBeanList.add(new MineDataBean("gys_icon_1", "待确认", mUnConfirmSupplier));
        mMineDataBeanList.add(new MineDataBean("gys_icon_1", "待发货", mUnSendSupplier));
        mMineDataSupplierAdapter.setNewData(mMineDataBeanList);
        //营销活动数量
        mMineDataBeanList = new ArrayList<>();
        // Two promotion cells; the click sends currentIndex position + 1, so 待提交 sends 1 and 已提交
        // sends 2, and the header link sends 0.
        mMineDataBeanList.add(new MineDataBean("activity_icon_1", "待提交", proUnSubmit));
        mMineDataBeanList.add(new MineDataBean("activity_icon_2", "已提交", proSubmit));
        salesPromotionAdapter.setNewData(mMineDataBeanList);
        //其他数量
        mMineDataBeanList = new ArrayList<>();
        // Shortcut cells with a fixed count of "0"; their titles are matched literally in the
        // "other" click switch, so editing a title here needs the same edit there.
        mMineDataBeanList.add(new MineDataBean("my_icon_staff", "员工管理", "0"));
        mMineDataBeanList.add(new MineDataBean("my_icon_quanx", "权限组管理", "0"));
        mMineDataBeanList.add(new MineDataBean("my_icon_addr", "收货地址", "0"));
        mMineDataBeanList.add(new MineDataBean("my_icon_review", "我的评价", "0"));
        mMineDataOtherAdapter.setNewData(mMineDataBeanList);
    }

    //付款管理数据
    private void setPayManageData(){
        // The payment request is keyed by the user's ERP customer id from ShareUtils.
        mMap = new HashMap<>();
        mMap.put("customer_id", ShareUtils.getErpId());

        // Ends the pull-down refresh on both success and failure, since the refresh listener calls
        // this method along with setOrderCountData.
        ErpBaseObserver<PartsMallOrderCountBean> observer = new ErpBaseObserver<PartsMallOrderCountBean>(getActivity(),true) {
            @Override
            public void onSuccess(PartsMallOrderCountBean bean) {
                // refreshLayout is null-checked because the response can arrive after the view
                // binding is gone.
                if(refreshLayout!=null)refreshLayout.onFinishFreshAndLoad();
                // The used credit limit is shown as the raw string from the response.
                moneyTxt.setText(bean.getUsed_credit_limit());
                mMineDataBeanList = new ArrayList<>();
                // Only "付款中" carries a live count (task_pay_count); "付款单" always shows "0". The
                // click handler sends payStatus by these titles.
                mMineDataBeanList.add(new MineDataBean("activity_icon_pay", "付款中", bean.getTask_pay_count()));
                mMineDataBeanList.add(new MineDataBean("activity_icon_manage", "付款单", "0"));
                payListAdapter.setNewData(mMineDataBeanList);
            }

            @Override
            protected void onFail(String msg) {
                // super.onFail keeps the base observer's failure handling before the refresh
                // header is closed.
                super.onFail(msg);
                if(refreshLayout!=null)refreshLayout.onFinishFreshAndLoad();
            }
        };

        ErpRetrofitUtil.getInstance().getApiService().queryPartsMallPayManageCount(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //是否能付款
    private void payAcp(){
        // Checks with the ERP service, by the same customer id, whether payment review applies; it
        // is run on tab show but not on pull-down refresh.
        mMap = new HashMap<>();
        mMap.put("customer_id", ShareUtils.getErpId());

        ErpBaseObserver<PartsMallOrderCountBean> observer = new ErpBaseObserver<PartsMallOrderCountBean>(getActivity(),false) {
            @Override
            public void onSuccess(PartsMallOrderCountBean bean) {
                // checkLayout is shown only when pay_acp is exactly "1", otherwise hidden.
                if(bean.getPay_acp().equals("1")){
                    checkLayout.setVisibility(View.VISIBLE);
                }else {
                    checkLayout.setVisibility(View.GONE);
                }
            }
        };
        ErpRetrofitUtil.getInstance().getApiService().payAcp(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Wires the refresh header and every cell and header link. Each click checks its permission
     * code before starting a screen and shows "权限不足" when the check fails.
     */
    @Override
    protected void setListener() {
        // Pull-down refresh reloads the order counts and payment data; onLoadmore stays empty
        // because the footer is disabled in initData.
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                //订单状态
                setOrderCountData();
                //付款管理
                setPayManageData();
            }

            @Override
            public void onLoadmore() {

            }
        });
        mMineDataOtherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Routes by the cell title rather than the position, so the order of cells in
                // setOrderData does not matter here, but the titles must match exactly.
                switch (mMineDataOtherAdapter.getData().get(position).getTitle()) {
                    case "员工管理":
                        if (!CheckPermission.getMallPermission("C001")){
                            ToastUtils.showShort("权限不足");
                            return;
                        }
                        startActivity(new Intent(getActivity(), PartsMallStaffManageActivity.class));
                        break;
                    case "权限组管理":
                        if (!CheckPermission.getMallPermission("C002")){
                            ToastUtils.showShort("权限不足");
                            return;
                        }
                        startActivity(new Intent(getActivity(), PartsMallControlManageActivity.class));
                        break;
                    case "收货地址":
                        if (!CheckPermission.getMallPermission("C003")){
                            ToastUtils.showShort("权限不足");
                            return;
                        }
                        mIntent = new Intent(getActivity(), MineReceivingGoodsAddressActivity.class);
                        // actionType 1 is passed to the address screen when opened from here.
                        mIntent.putExtra("actionType", 1);
                        startActivity(mIntent);
                        break;
                    case "我的评价":
                        startActivity(new Intent(getActivity(), PartsMallOrderCommentDetailsActivity.class));
                        break;
                }
            }
        });
        mMineDataWarehouseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int arg2) {
                Bundle bundle = new Bundle();
                switch (mMineDataWarehouseAdapter.getData().get(arg2).getTitle()) {
                    // Both titles share one branch and open the stock inquiry screen; initData
                    // only ever adds 智能仓库存.
                    case "智能仓库存":
                    case "库存查询":
                        mIntent = new Intent(getActivity(), StockInquireActivity.class);
                        startActivity(mIntent);
                        break;
                    case "库存盘点":
                        mIntent = new Intent(getActivity(), StockCheckActivity.class);
                        startActivity(mIntent);
                        break;
                    case "盘点记录":
                        mIntent = new Intent(getActivity(), StockCheckRecordActivity.class);
                        startActivity(mIntent);
                        break;
                    case "采购申请":
                        mIntent = new Intent(getActivity(), PurchasingApplyActivity.class);
                        startActivity(mIntent);
                        break;
                }
            }
        });

        imgPartsMallAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Header links skip taps that come too quickly after the last one via
                // NoDoubleClickUtils; the grid item clicks have no such guard.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The mall orders link checks B023 through getZncPermission, while the supplier
                // and promotion links use getMallPermission.
                if (!CheckPermission.getZncPermission("B023")){
                    ToastUtils.showShort("权限不足");
                    return;
                }
                mIntent = new Intent(getActivity(), PartsMallOrderMainActivity.class);
                mIntent.putExtra("orderType", 0);
                mIntent.putExtra("index", 1);
                mIntent.putExtra("orderIndex", 0);
                startActivity(mIntent);
            }
        });
        // Same target as the "all" link; only orderIndex differs, taken from the tapped position
        // plus one.
        mMineDataMallAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int arg2) {
                if (!CheckPermission.getZncPermission("B023")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                mIntent = new Intent(getActivity(), PartsMallOrderMainActivity.class);
                mIntent.putExtra("orderType", 0);
                mIntent.putExtra("index", 1);
                mIntent.putExtra("orderIndex", arg2 + 1);
                startActivity(mIntent);
            }
        });

        // Opens supplier orders with orderType 1 and orderIndex 0 after the B011 check.
        imgPartsMallSupplierAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!CheckPermission.getMallPermission("B011")){
                    ToastUtils.showShort("权限不足");
                    return;
                }
                mIntent = new Intent(getActivity(), PartsMallSupplierOrderMainActivity.class);
                mIntent.putExtra("orderType", 1);
                mIntent.putExtra("index", 1);
                mIntent.putExtra("orderIndex", 0);
                startActivity(mIntent);
            }
        });
        mMineDataSupplierAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int arg2) {
                if (!CheckPermission.getMallPermission("B011")){
                    ToastUtils.showShort("权限不足");
                    return;
                }
                mIntent = new Intent(getActivity(), PartsMallSupplierOrderMainActivity.class);
                mIntent.putExtra("orderType", 1);
                mIntent.putExtra("index", 1);
                // The supplier list order (pay, confirm, send) does not follow the target's tab
                // order, so positions are mapped explicitly: 0→2, 1→1, 2→3.
                if (arg2 == 0) {
                    mIntent.putExtra("orderIndex", 2);
                } else if (arg2 == 1) {
                    mIntent.putExtra("orderIndex", 1);
                } else {
                    mIntent.putExtra("orderIndex", 3);
                }
                startActivity(mIntent);
            }
        });

        // The promotion header link checks B008 while the promotion cells check B007; denial shows
        // a toast and returns without opening a screen.
        saleAllTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if(!CheckPermission.getMallPermission("B008")){
                    ToastUtils.showShort("权限不足");
                }else {
                    mIntent = new Intent(getActivity(), SalesPromotionOrderActivity.class);
                    mIntent.putExtra("currentIndex",0);
                    startActivity(mIntent);
                }
            }
        });
        salesPromotionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(!CheckPermission.getMallPermission("B007")){
                    ToastUtils.showShort("权限不足");
                }else {
                    mIntent = new Intent(getActivity(), SalesPromotionOrderActivity.class);
                    mIntent.putExtra("currentIndex",position+1);
                    startActivity(mIntent);
                }
            }
        });

        // Sales orders and sales returns open the same activity and differ only by orderType 1 or
        // 2, both at orderIndex 0.
        layoutSalesOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mIntent = new Intent(getActivity(), PartsMallSalesOrderActivity.class);
                mIntent.putExtra("orderType", 1);
                mIntent.putExtra("orderIndex", 0);
                startActivity(mIntent);
            }
        });
        layoutSalesOrderReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mIntent = new Intent(getActivity(), PartsMallSalesOrderActivity.class);
                mIntent.putExtra("orderType", 2);
                mIntent.putExtra("orderIndex", 0);
                startActivity(mIntent);
            }
        });

        // Purchase and purchase return share PurchaseActivity; purType "purchase" or "return"
        // picks the mode, guarded by E001 and F001.
        layoutPurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!CheckPermission.getZncPermission("E001")){
                    ToastUtils.showShort("权限不足");
                    return;
                }
                mIntent = new Intent(getActivity(), PurchaseActivity.class);
                mIntent.putExtra("purType","purchase");
                startActivity(mIntent);
            }
        });

        layoutPurchaseReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!CheckPermission.getZncPermission("F001")){
                    ToastUtils.showShort("权限不足");
                    return;
                }
                mIntent = new Intent(getActivity(), PurchaseActivity.class);
                mIntent.putExtra("purType","return");
                startActivity(mIntent);
            }
        });

        // The service shop and credit links have no permission or double-tap check.
        layoutServiceShop.setOnClickListener(view1 -> {
            mIntent = new Intent(getActivity(), MallServiceShopActivity.class);
            startActivity(mIntent);
        });
        moneyLayout.setOnClickListener(view2 -> startActivity(new Intent(getActivity(), CheckPaymentActivity.class)));

        payListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mIntent = new Intent(getActivity(), PaymentBillActivity.class);
                Bundle bundle = new Bundle();
                // Maps the payment cell to payStatus "0" for 付款中 and "1" for 付款单; an unmatched
                // title starts PaymentBillActivity with an empty bundle.
                switch (payListAdapter.getData().get(position).getTitle()){
                    case "付款中":
                        bundle.putString("payStatus","0");
                        break;
                    case "付款单":
                        bundle.putString("payStatus","1");
                        break;
                }
                mIntent.putExtras(bundle);
                startActivity(mIntent);
            }
        });

        // Logout asks for confirmation first through exitLogin.
        tvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                exitLogin();
            }
        });
    }

    /**
     * Shows a confirm dialog; on confirm it cancels the push alias, finishes the host activity,
     * clears the stored user data and the cache, closes all activities and opens the login screen.
     * Cancel only dismisses the dialog.
     */
    private void exitLogin() {
        final MyMessageDialog myMessageDialog = new MyMessageDialog(getContext());
        myMessageDialog.setTitle("提示");
        myMessageDialog.setMessage("是否退出登录");
        myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // The dialog is dismissed before the activities are finished.
                myMessageDialog.dismiss();
                //清除jpush别名
                JpushSetTagAndAlias jpushSetTagAndAlias = new JpushSetTagAndAlias(MineFragment.this.getContext());
                // The push alias is cancelled through JpushSetTagAndAlias using this fragment's
                // context.
                jpushSetTagAndAlias.cancleAlias();
                getActivity().finish();
                // Stored user data and cached files are cleared before the login screen starts, so
                // it opens with no session left over.
                ShareUtils.clearUserParts();
                CleanDataUtils.clearAllCache(getActivity());
                ActivityUtils.finishAllActivities();  //结束掉所有activity，然后打开登录页面
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        });
        myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
            }
        });
        // Nothing runs until the user picks a button.
        myMessageDialog.show();
    }

    /**
     * Layout that BaseFragment inflates; it must contain every view bound above.
     */
    @Override
    protected int initLayoutId() {
        return R.layout.fragment_parts_mall_mine;
    }

    /**
     * Only delegates to the superclass; the observers are not unsubscribed here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
