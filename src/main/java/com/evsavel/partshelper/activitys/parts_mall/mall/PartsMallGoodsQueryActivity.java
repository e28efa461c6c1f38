/*
 * Runs a paged spare-parts search screen: keyword, barcode, brand, category, stock and sort
 * filters are built into one request map, and the ERP goods-list results fill a refreshable,
 * load-more list. Filter controls change shared fields such as mPage, mBrandsId, mGoodsTypeId,
 * mIsBottom and isFirst, then call setGoodsData(), which reads those fields when it builds the
 * map. loadData() either replaces or appends list rows depending on mPage, and it refills the
 * brand choices for the brand popup. A category drill-down popup keeps a breadcrumb list and a
 * child list, and a sticky EventBus event can also apply a category chosen on another screen. Cart
 * actions use a second Retrofit service, and the cart badge is refreshed on every resume and after
 * each add.
 */
package com.evsavel.partshelper.activitys.parts_mall.mall;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.PartsMallGoodsListBrandAdapter;
import com.evsavel.partshelper.adapters.PartsMallGoodsQueryAdapter;
import com.evsavel.partshelper.adapters.PartsMallGoodsTypeBottomAdapter;
import com.evsavel.partshelper.adapters.PartsMallGoodsTypeTopAdapter;
import com.evsavel.partshelper.bean.MallCategoryBrandListBean;
import com.evsavel.partshelper.bean.PartsCartGoodsCountBean;
import com.evsavel.partshelper.bean.PartsMallGoodsListBean;
import com.evsavel.partshelper.bean.PartsMallGoodsListBrandBean;
import com.evsavel.partshelper.bean.PartsMallGoodsListTypeBean;
import com.evsavel.partshelper.bean.operate.OperateGoodsObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.ErpBaseObserver;
import com.evsavel.partshelper.httputils.ErpRetrofitUtil;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.ui.operate.goods.OperateGoodsStockPriceActivity;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.MyTextView;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.WeakHandlerUtils;
import com.evsavel.partshelper.views.CheckableLinearLayout;
import com.evsavel.partshelper.views.PartsMallGoodsAddPopup;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.yzq.zxinglibrary.android.CaptureActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 配件商城-商品查询
 */
public class PartsMallGoodsQueryActivity extends BaseActivity {

    @BindView(R.id.layout_title_bar_back)
    LinearLayout layoutTitleBarBack;
    @BindView(R.id.scan_img)
    ImageView scanImg;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView springView;
    @BindView(R.id.et_parts_mall_input)
    EditText etPartsMallInput;
    @BindView(R.id.tv_god_query_buy)
    TextView tvGodsQueryBuy;
    @BindView(R.id.layout_god_query_buy)
    RelativeLayout layoutGoodsQueryShoppingCart;
    @BindView(R.id.layout_goods_query_scroll_top)
    LinearLayout layoutScrollTop;
    @BindView(R.id.tv_parts_mall_count)
    MyTextView tvPartsMallCount;
    @BindView(R.id.tv_god_query_count)
    MyTextView tvGoodsQueryCount;
    @BindView(R.id.layout_parts_mall_shopping_cart)
    RelativeLayout layoutPartsMallShoppingCart;
    @BindView(R.id.layout_goods_query_brand)
    LinearLayout layoutGoodsQueryBrand;
    @BindView(R.id.tv_goods_query_brand)
    TextView tvGoodsQueryBrand;
    @BindView(R.id.layout_goods_query_type)
    LinearLayout layoutGoodsQueryType;
    @BindView(R.id.tv_goods_query_type)
    TextView tvGoodsQueryType;
    @BindView(R.id.layout_goods_query_car_model)
    LinearLayout layoutGoodsQueryCarModel;
    @BindView(R.id.tv_goods_query_car_model)
    TextView tvGoodsQueryCarModel;
    @BindView(R.id.layout_goods_query_more)
    LinearLayout layoutGoodsQueryMore;
    @BindView(R.id.tv_goods_query_more)
    TextView tvGoodsQueryMore;
    @BindView(R.id.layout_goods_query_sort)
    LinearLayout layoutGoodsQuerySort;
    @BindView(R.id.tv_goods_query_sort)
    TextView tvGoodsQuerySort;
    @BindView(R.id.cb_goods_query_only_warehouse)
    CheckBox tvGoodsQueryOnlyWarehouse;
    @BindView(R.id.cb_goods_query_only_shop)
    CheckBox cbGoodsQueryOnlyShop;
    @BindView(R.id.tv_goods_query_amount)
    TextView tvGodsQueryAmount;
    @BindView(R.id.cb_goods_query_any_price)
    CheckableLinearLayout layout_goods_query_shop_count;
    @BindView(R.id.tv_goods_query_any_price)
    TextView tv_goods_query_shop_count;
    @BindView(R.id.img_goods_query_any_price)
    ImageView img_goods_query_shop_count;

    /*弹窗*/
    private PopupWindow mPopupWindow;
    /**
     * Reused for every outgoing navigation and first set to the launching intent in getExtras, so
     * after any item tap it no longer holds the launch extras.
     */
    private Intent mIntent;

    /*从前页传过来的参数*/
    private MallCategoryBrandListBean.ListBean mBrandBean;

    /*适配器/观察者*/
    private PartsMallGoodsQueryAdapter mPartsMallGoodsQueryAdapter;
    /**
     * Built again each time the brand popup opens, and it shares mBrandCheckMap with the activity.
     */
    private PartsMallGoodsListBrandAdapter mGoodsListBrandAdapter;
    /**
     * Replaced on every goods query, including barcode queries; the field keeps only the latest
     * observer.
     */
    private ErpBaseObserver<PartsMallGoodsListBean> mPartsMallGoodsObserver;
    private ErpBaseObserver<List<PartsMallGoodsListBrandBean>> mGoodsListBrandObserver;
    private PartsMallGoodsTypeTopAdapter mTypeTopAdapter;
    private PartsMallGoodsTypeBottomAdapter mTypeBottomAdapter;
    private ErpBaseObserver<List<PartsMallGoodsListTypeBean>> mGoodsListTypeObserver;
    private BaseObserver<Object> mPartsMallAddCartObserver;
    private BaseObserver<PartsCartGoodsCountBean> mPartsCartGoodsObserver;

    private WeakHandlerUtils mWeakHandlerUtils;

    /*类型/集合/Map*/
    private Map<String, Object> mMap;// 传参用Map
    /**
     * Maps brand id to its checked state; initBrandData and setGoodsBrandData fill every listed id
     * with false, so the popup's unboxing lookups find a value for each shown brand.
     */
    private Map<String, Boolean> mBrandCheckMap;// 品牌多选
    /**
     * Source list for the brand popup; an empty list makes the brand button show a dialog instead
     * of the popup.
     */
    private List<PartsMallGoodsListBrandBean.ListBean> mGoodsListBrandList = new ArrayList<>();
    /**
     * Children of mPid shown in the lower list of the category popup; setGoodTypeData replaces the
     * reference with each response.
     */
    private List<PartsMallGoodsListTypeBean> mPartsMallGoodsListTypeList;
    /**
     * Holds the top-level category response from setGoodTypeDataTest and is checked only for
     * emptiness before the popup opens.
     */
    private List<PartsMallGoodsListTypeBean> mPartsMallGoodsListTypeTestList;


    /**
     * Breadcrumb path shown across the top of the category popup; index 0 is a synthetic "全部"
     * root, and deeper choices are appended after it.
     */
    private List<PartsMallGoodsListTypeBean> mPartsMallGoodsListTypeListTop;


    /*数据*/
    private int mPage = 1;
    /**
     * Both this field and mTotal start at fixed values here, while paging depends on mPage and on
     * the total that each response returns.
     */
    private int mTotal = 0;
    /**
     * Sent as isBottom only while a category id is set; it becomes 1 for "全部" picks and external
     * category choices, and 0 while drilling into a child.
     */
    private int mIsBottom = 0;
    /**
     * Click counter whose parity picks the sort direction: odd sends desc, even sends asc.
     */
    private int mClickShopCount = 0;
    /**
     * Comma-joined ids and names of the checked brands; an empty id string means no brand filter,
     * and it also lets each successful load refresh the brand list.
     */
    private String mBrandsId = "", mBrandsName = "";
    /**
     * Parent id whose children the category request lists; "0" means the root level.
     */
    private String mPid = "0";
    /**
     * Category filter sent as categoryId; an empty string means no category.
     */
    private String mGoodsTypeId = "";
    private String mGoodsTypeName = "";
    /* 查询数据时是否显示Loading动画 */
    private boolean isFirst = true;
    /* 如果第一次进入Type弹窗，筛选对应的数据 */
    private boolean isGoodTypePopupShow = true;
    /* 扫描之后不刷新 */
    private boolean isScan = false;

    /**
     * Layout and view binding run before super.onCreate, so the bound fields are already set if
     * the base class calls the overridden hooks such as getExtras, initData and setListener from
     * there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_parts_mall_goods_query);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // 注册EventBus，接收分类选择事件
        EventBus.getDefault().register(this);
    }

    @Override
    protected void getExtras() {
        // 接收从外部传送过来的数据
        mIntent = getIntent();
        // Extras are optional; without them the screen starts with no keyword and no filters.
        if (mIntent.getExtras() != null) {
            Bundle bundle = mIntent.getExtras();
            if (bundle.containsKey("input")) {
                String title = bundle.getString("input");
                etPartsMallInput.setText(title);
            }
            // 扫描传参接收
            if (bundle.containsKey("barCode")) {
                String barCode = bundle.getString("barCode");
                isScan = true;
                setGoodsData(barCode);
            }

            // The "bean" extra is read whenever any extras exist, but it is used only when a
            // "type" extra is also present.
            mBrandBean = (MallCategoryBrandListBean.ListBean) mIntent.getExtras().getSerializable("bean");
            if (mIntent.getExtras().containsKey("type")) {
                // A "brand" type preselects one brand; any other type value is treated as a
                // category, with isBottom set to 1.
                if (mIntent.getExtras().getString("type").equals("brand")) {
                    mBrandsId = mBrandBean.getId();
                    tvGoodsQueryBrand.setText(mBrandBean.getName_cn());
                } else {
                    mGoodsTypeId = mBrandBean.getId();
                    tvGoodsQueryType.setText(mBrandBean.getName_cn());
                    mIsBottom = 1;
                }
            }
        }

    }

    /**
     * Runs on first show and on each return from another screen, such as the cart or a details
     * page, so the badge follows any cart changes made there.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 设置购物车商品数量
        setCartGoodsData();
    }


    /**
     * Creates the working collections before the first query, because the load callbacks and
     * popups write into them.
     */
    @Override
    protected void initData() {
        mGoodsListBrandList = new ArrayList<>();
        mPartsMallGoodsListTypeList = new ArrayList<>();
        mPartsMallGoodsListTypeTestList = new ArrayList<>();
        mPartsMallGoodsListTypeListTop = new ArrayList<>();
        mBrandCheckMap = new HashMap<>();
        // 主界面列表
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; rows arrive from loadData or the barcode query.
        mPartsMallGoodsQueryAdapter = new PartsMallGoodsQueryAdapter(R.layout.item_parts_malll_goods_query, null);
        recyclerView.setAdapter(mPartsMallGoodsQueryAdapter);
        /*加载数据*/
        setGoodsData();

        // 初始化SpringView
        springView.setHeader(new DefaultHeader(this));
        springView.setEnableFooter(false);
        // Pull-down refresh restarts at page 1, and the footer is disabled, so more rows come from
        // the adapter's load-more callback instead.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                // 设置主界面数据
                setGoodsData();
            }

            // Reached only if a footer pull happens; it requests the current mPage again without
            // moving it.
            @Override
            public void onLoadmore() {
                // 设置主界面数据
                setGoodsData();
            }
        });
    }


    /**
     * 设置主界面数据
     */
    private void setGoodsData() {
        /* 如果是扫描则直接退出 */
        if (isScan) {
            isScan = false;
            return;
        }

        mMap = new HashMap<>();
        mMap.put("page", mPage);
        mMap.put("limit", 10);
        mMap.put("customer_id", ShareUtils.getErpId());
        // Warehouse is always sent as "1" or "0", while is_stock is added only when the in-stock
        // box is checked and is otherwise left out.
        mMap.put("warehouse", tvGoodsQueryOnlyWarehouse.isChecked() ? "1" : "0");
        if (cbGoodsQueryOnlyShop.isChecked())
            mMap.put("is_stock", "1");

        /* 正序倒序 */
        if (layout_goods_query_shop_count.isChecked())
            mMap.put("is_order_by", mClickShopCount % 2 == 0 ? "asc" : "desc");

        mMap.put("categoryId", mGoodsTypeId);
        mMap.put("brandId", mBrandsId);
        mMap.put("content", etPartsMallInput.getText().toString());
        /* 查询货位号 */
        mMap.put("goodsLocation", "");
        // isBottom is sent only when a category is chosen, so mIsBottom has no effect when there
        // is no category filter.
        if (!StringUtils.isEmpty(mGoodsTypeId)) {
            mMap.put("isBottom", mIsBottom);
        }

        // Captures the page this request asked for, so that a failure only rolls back the page it
        // advanced.
        final int requestPage = mPage;
        // The second argument takes isFirst, which is set true by explicit user actions and
        // cleared after every request, so load-more pages run with it false.
        mPartsMallGoodsObserver = new ErpBaseObserver<PartsMallGoodsListBean>(this, isFirst) {
            @Override
            public void onSuccess(PartsMallGoodsListBean response) {
                loadData(response);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                // Undoes a load-more page bump on failure so the next load-more retries the same
                // page. For example, if page 3 fails while mPage is still 3, mPage becomes 2; if a
                // refresh has already reset mPage to 1, nothing changes.
                if (requestPage > 1 && mPage == requestPage)
                    mPage--;
                if (springView != null)
                    springView.onFinishFreshAndLoad();
                mPartsMallGoodsQueryAdapter.loadMoreFail();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (requestPage > 1 && mPage == requestPage)
                    mPage--;
                if (springView != null)
                    springView.onFinishFreshAndLoad();
                mPartsMallGoodsQueryAdapter.loadMoreFail();
            }
        };

        ErpRetrofitUtil.getInstance().getApiService()
                .queryPartsMallGoodsList(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallGoodsObserver);
        // Cleared after the request is sent, so later calls run with it false until an action sets
        // it true again.
        isFirst = false;
    }

    /**
     * 加载数据
     */
    private void loadData(PartsMallGoodsListBean response) {
        if (springView != null)
            springView.onFinishFreshAndLoad();

        // With a brand filter active, the brand choices and their checked states are kept rather
        // than being rebuilt from the filtered response.
        if (mBrandsId.isEmpty()) {
            initBrandData(response.getBrandList());
        }

        // Page 1 replaces the rows, which covers refreshes and new filters; later pages append to
        // the rows already loaded.
        if (mPage == 1) {
            mPartsMallGoodsQueryAdapter.setNewData(response.getList());
        } else {
            mPartsMallGoodsQueryAdapter.addData(response.getList());
        }
        List<PartsMallGoodsListBean.ListBean> dataList = mPartsMallGoodsQueryAdapter.getData();

        if (dataList == null || dataList.size() == 0) {
            setEmptyLayout();
        }
        // Ends paging once the loaded row count equals the server total; for example, with a total
        // of 23 and pages of 10, page 3 brings the count to 23 and stops further loads.
        // Integer.parseInt throws NumberFormatException if the cleaned total is not an integer.
        if (Integer.parseInt(CommonUtils.getNumber(response.getTotal())) == dataList.size()) {
            mPartsMallGoodsQueryAdapter.loadMoreEnd();
        } else {
            mPartsMallGoodsQueryAdapter.loadMoreComplete();
        }
    }

    /**
     * 主页面获取品牌数据
     */
    private void initBrandData(List<PartsMallGoodsListBrandBean> beans) {
        mGoodsListBrandList.clear();
        if (beans.size() > 0) {
            for (PartsMallGoodsListBrandBean partsMallGoodsListBrandBean : beans) {
                for (PartsMallGoodsListBrandBean.ListBean listBean : partsMallGoodsListBrandBean.getList()) {
                    mGoodsListBrandList.add(listBean);
                    mBrandCheckMap.put(listBean.getId(), false);
                }
            }
        }
    }

    /**
     * 设置空布局
     */
    private void setEmptyLayout() {
        // showEmptyView comes from the base class; it is shown only when the adapter holds no rows
        // after the update.
        mPartsMallGoodsQueryAdapter.setEmptyView(showEmptyView());
    }

    /**
     * 加入购物车
     */
    private void setAddCartData(String dbGoodId, String goodId, String qty, String imgs) {
        // Each request gets a newly created map object, so later requests that reassign mMap do
        // not change a map already passed to an earlier call.
        mMap = new HashMap<>();
        mMap.put("dBGoodsID", dbGoodId);
        mMap.put("goodsID", goodId);
        mMap.put("qty", qty);
        mMap.put("goodsImg", imgs);

        mMap.put("vIN", "");
        mMap.put("carGroupID", "");
        mMap.put("brand", "");
        mMap.put("manufactor", "");
        mMap.put("carSeries", "");
        mMap.put("carModel", "");

        // Only success is handled here; failures use whatever the base observer does.
        mPartsMallAddCartObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object response) {
                showTextDialog("已加入购物车");
                setCartGoodsData();
            }

        };
        RetrofitUtil.getInstance().getApiService()
                .queryPartsAddCart(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallAddCartObserver);
    }

    /**
     * 配件商城购物车数量
     */
    private void setCartGoodsData() {
        mMap = new HashMap<>();
        mMap.put("type", 0);

        mPartsCartGoodsObserver = new BaseObserver<PartsCartGoodsCountBean>(this, false) {
            @Override
            public void onSuccess(PartsCartGoodsCountBean response) {
                if (!response.getCount().equals("0")) {
                    tvPartsMallCount.setText(response.getCount());
                    tvPartsMallCount.setVisibility(View.VISIBLE);
                } else {
                    tvPartsMallCount.setVisibility(View.GONE);
                }
                // Forces a redraw of the custom count view after its text or visibility changes.
                tvPartsMallCount.postInvalidate();

            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryPartsCartGoodsCount(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsCartGoodsObserver);
    }

    /**
     * 设置品牌数据
     */
    private void setGoodsBrandData() {
        mMap = new HashMap<>();
        mMap.put("customer_id", ShareUtils.getErpId());
        mMap.put("warehouse", tvGoodsQueryOnlyWarehouse.isChecked() ? "1" : "0");

        mGoodsListBrandObserver = new ErpBaseObserver<List<PartsMallGoodsListBrandBean>>(this, true) {
            @Override
            public void onSuccess(List<PartsMallGoodsListBrandBean> response) {
                mGoodsListBrandList.clear();
                if (response.size() > 0) {
                    for (PartsMallGoodsListBrandBean partsMallGoodsListBrandBean : response) {
                        for (PartsMallGoodsListBrandBean.ListBean listBean : partsMallGoodsListBrandBean.getList()) {
                            mGoodsListBrandList.add(listBean);
                            mBrandCheckMap.put(listBean.getId(), false);
                        }
                    }
                }
            }
        };
        ErpRetrofitUtil.getInstance().getApiService()
                .queryPartsMallGoodsListBrand(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mGoodsListBrandObserver);
    }


    /**
     * 设置品牌多选弹窗
     */
    private void setGoodsBrandPopup() {
        // Dims the activity window while the popup is open; the dismiss listener restores full
        // opacity.
        backgroundAlpha(0.5f);
        /*获取popup布局*/
        View view = View.inflate(this, R.layout.popup_layout_parts_mall_goods_brand, null);
        /*获取popup布局大小*/
        int height;
        // The popup height excludes the on-screen navigation bar when there is one, so the bottom
        // buttons are not covered.
        if (isNavigationBarExist(this)) {
            height = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        } else {
            height = ScreenUtils.getScreenHeight();
        }
        // Width is 80% of the screen, for example 864 px on a 1080 px wide screen.
        mPopupWindow = new PopupWindow(view, (int) (ScreenUtils.getScreenWidth() * 0.8), height);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        // With clipping off, the popup can extend to the screen edges instead of being limited to
        // the window bounds.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
        mPopupWindow.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        TextView tvPopupCancel = view.findViewById(R.id.tv_popup_cancel);
        TextView tvPopupOk = view.findViewById(R.id.tv_popup_ok);
        IndexableLayout layout = view.findViewById(R.id.index_ableLayout);
        layout.setLayoutManager(new GridLayoutManager(this, 3));
        layout.setOverlayStyle_Center();
        //开启比较模式
        layout.setCompareMode(0);
        mGoodsListBrandAdapter = new PartsMallGoodsListBrandAdapter(this);
        // The adapter receives the same map instance, so toggles made here are also the state that
        // OK reads.
        mGoodsListBrandAdapter.setCheckMap(mBrandCheckMap);
        layout.setAdapter(mGoodsListBrandAdapter);
        mGoodsListBrandAdapter.setDatas(mGoodsListBrandList);
        mGoodsListBrandAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<PartsMallGoodsListBrandBean.ListBean>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, PartsMallGoodsListBrandBean.ListBean entity) {

                // Toggles the tapped brand. The lookup unboxes a Boolean, so every shown brand id
                // must already be in the map, as the brand loaders ensure.
                if (mBrandCheckMap.get(entity.getId())) {
                    mBrandCheckMap.put(entity.getId(), false);
                } else {
                    mBrandCheckMap.put(entity.getId(), true);
                }
                mGoodsListBrandAdapter.setCheckMap(mBrandCheckMap);
                mGoodsListBrandAdapter.notifyDataSetChanged();
            }
        });


        // Clears all checks and the brand id without closing the popup or reloading; the label and
        // list stay as they were until OK is pressed.
        tvPopupCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mBrandsId = "";
                for (String key : mBrandCheckMap.keySet()) {
                    if (mBrandCheckMap.get(key)) {
                        mBrandCheckMap.put(key, false);
                    }
                }
                mGoodsListBrandAdapter.setCheckMap(mBrandCheckMap);
                mGoodsListBrandAdapter.notifyDataSetChanged();
            }
        });

        tvPopupOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mBrandsId = "";
                mBrandsName = "";
                // Joins the checked ids in HashMap iteration order, not display order; each name
                // is found by scanning the adapter items for the matching id.
                for (String key : mBrandCheckMap.keySet()) {
                    if (mBrandCheckMap.get(key)) {
                        mBrandsId += key + ",";
                        /* 获取品牌的名称 */
                        List<PartsMallGoodsListBrandBean.ListBean> listBeans = mGoodsListBrandAdapter.getItems();
                        for (PartsMallGoodsListBrandBean.ListBean listBean : listBeans) {
                            if (listBean.getId().equals(key)) {
                                mBrandsName += listBean.getNameCn() + ",";
                            }
                        }
                    }
                }
                mPopupWindow.dismiss();
                // Removes the trailing comma; for example, checked ids 12 and 40 build "12,40,"
                // and become "12,40". With nothing checked, the filter stays empty.
                if (!mBrandsId.isEmpty()) {
                    mBrandsId = mBrandsId.substring(0, mBrandsId.length() - 1);
                }
                // With no names collected, the label falls back to the default "品牌" text.
                if (StringUtils.isTrimEmpty(mBrandsName)) {
                    tvGoodsQueryBrand.setText("品牌");
                } else {
                    tvGoodsQueryBrand.setText(mBrandsName.substring(0, mBrandsName.length() - 1));
                }
                // A new brand filter restarts paging at page 1 and shows the loading indicator.
                mPage = 1;
                isFirst = true;
                setGoodsData();
            }
        });
    }

    /**
     * 设置商品分类数据
     */
    private void setGoodTypeDataTest() {
        mMap = new HashMap<>();

        mMap.put("customer_id", ShareUtils.getErpId());
        mMap.put("pid", 0);
        mMap.put("warehouse", tvGoodsQueryOnlyWarehouse.isChecked() ? "1" : "0");


        mGoodsListTypeObserver = new ErpBaseObserver<List<PartsMallGoodsListTypeBean>>(this, false) {
            @Override
            public void onSuccess(List<PartsMallGoodsListTypeBean> response) {
                mPartsMallGoodsListTypeTestList = response;
                if (!mPartsMallGoodsListTypeTestList.isEmpty()) {
                    setGoodTypePopup();
                } else {
                    showTextDialog("暂无品类");
                }
            }
        };
        ErpRetrofitUtil.getInstance().getApiService()
                    .queryPartsMallGoodsListType(mMap)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mGoodsListTypeObserver);
    }

    /**
     * 设置商品分类数据
     */
    private void setGoodTypeData() {

        // The warehouse and in-stock flags are applied to the category request too, so the list
        // matches the current goods filters.
        mMap = new HashMap<>();
        mMap.put("customer_id", ShareUtils.getErpId());
        mMap.put("pid", mPid);
        mMap.put("warehouse", tvGoodsQueryOnlyWarehouse.isChecked() ? "1" : "0");
        /* 商品分类有货筛选 */
        if (cbGoodsQueryOnlyShop.isChecked())
            mMap.put("is_stock", "1");

        // The loading indicator is shown here, unlike the root-level request in
        // setGoodTypeDataTest.
        mGoodsListTypeObserver = new ErpBaseObserver<List<PartsMallGoodsListTypeBean>>(this, true) {
            @Override
            public void onSuccess(List<PartsMallGoodsListTypeBean> response) {
                mPartsMallGoodsListTypeList.clear();
                mPartsMallGoodsListTypeList = response;
                if (mPartsMallGoodsListTypeList.size() == 0) {
                    // 没有下级跳转商品列表
                    requestGoodsList();
                    mPopupWindow.dismiss();
                    isGoodTypePopupShow = true;
                    // 设置商品分类名称
                    tvGoodsQueryType.setText(!StringUtils.isEmpty(mGoodsTypeName) ? mGoodsTypeName : "全部");
                    if (mPartsMallGoodsListTypeListTop.size() > 1)
                        mPartsMallGoodsListTypeListTop.remove(mPartsMallGoodsListTypeListTop.remove(mPartsMallGoodsListTypeListTop.size() - 1));
                } else {


                    PartsMallGoodsListTypeBean listTypeBean = new PartsMallGoodsListTypeBean();
                    // isFirst is shared with the goods query, which clears it after every request,
                    // so a goods reload between category requests changes which branch runs here.
                    if (!isFirst) {
                        listTypeBean.setId("");
                        listTypeBean.setParentId(mPartsMallGoodsListTypeList.get(0).getParentId());
                        listTypeBean.setNameCn("全部");
                    } else {
                        isFirst = false;
                        listTypeBean.setId("");
                        listTypeBean.setNameCn("全部");
                        if (mPartsMallGoodsListTypeListTop.size() > 1) {
                            listTypeBean.setParentId(mPartsMallGoodsListTypeList.get(0).getParentId());
                        } else {
                            // At the root level the synthetic "全部" entry gets parent "0", which
                            // the lower-list click treats as clearing the category.
                            listTypeBean.setParentId("0");
                        }
                    }
                    // The "全部" entry always sits at index 0 of the lower list.
                    mPartsMallGoodsListTypeList.add(0, listTypeBean);
                    mTypeBottomAdapter.setNewData(mPartsMallGoodsListTypeList);
                }
            }
        };
        ErpRetrofitUtil.getInstance().getApiService()
                .queryPartsMallGoodsListType(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mGoodsListTypeObserver);
    }

    /**
     * 重设数据，请求网络
     */
    private void requestGoodsList() {
        mBrandCheckMap = new HashMap<>();
        tvGoodsQueryBrand.setText("品牌");
        mBrandsId = "";
        mPage = 1;
        isFirst = true;
        setGoodsData();
    }

    private void setGoodTypePopup() {
        // Set so that the first child load for this popup gives "全部" its parent id from the
        // response, or "0" when only the root crumb exists.
        isFirst = true;
        /* 如果第一次进入Type弹窗，筛选对应的数据 */
        if (isGoodTypePopupShow && mPartsMallGoodsListTypeListTop.size() > 1) {
            if (mPartsMallGoodsListTypeListTop.size() == 1) {
                mPid = mPartsMallGoodsListTypeListTop.get(mPartsMallGoodsListTypeListTop.size() - 1).getParentId();
            } else {
                mPid = mPartsMallGoodsListTypeListTop.get(mPartsMallGoodsListTypeListTop.size() - 1).getId();
            }
        }
        // The child request is sent before the popup views are built; its reply uses
        // mTypeBottomAdapter, which is assigned further down on the main thread before that reply
        // can be handled.
        setGoodTypeData();

        backgroundAlpha(0.5f);
        /*获取popup布局*/
        View view = View.inflate(this, R.layout.popup_layout_parts_mall_goods_type, null);
        /*获取popup布局大小*/
        int height;
        if (isNavigationBarExist(this)) {
            height = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        } else {
            height = ScreenUtils.getScreenHeight();
        }

        mPopupWindow = new PopupWindow(view, (int) (ScreenUtils.getScreenWidth() * 0.8), height);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
        mPopupWindow.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, 0, 0);
        // Closing by tapping outside or pressing back with a deeper path marks the next opening to
        // skip the mPid reset. The leaf and "全部" paths set the flag back to true right after
        // calling dismiss().
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                if (mPartsMallGoodsListTypeListTop.size() > 1)
                    isGoodTypePopupShow = false;
            }
        });
        /* 如果没有选择品类，则是全部 */
        if (mPartsMallGoodsListTypeListTop.size() == 0) {
            PartsMallGoodsListTypeBean listTypeBean = new PartsMallGoodsListTypeBean();
            listTypeBean.setId("");
            listTypeBean.setParentId("0");
            listTypeBean.setNameCn("全部");
            mPartsMallGoodsListTypeListTop.add(listTypeBean);
        }

        RecyclerView recyclerViewTop = view.findViewById(R.id.recyclerView_top);
        LinearLayoutManager top = new LinearLayoutManager(this);
        top.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewTop.setLayoutManager(top);
        // Both adapters are built on the activity's own lists, so changes to the breadcrumb list
        // carry over when the popup is opened again.
        mTypeTopAdapter = new PartsMallGoodsTypeTopAdapter(R.layout.item_popup_parts_mall_goods_type_top, mPartsMallGoodsListTypeListTop);
        recyclerViewTop.setAdapter(mTypeTopAdapter);

        RecyclerView recyclerViewBottom = view.findViewById(R.id.recyclerView_bottom);
        LinearLayoutManager bottom = new LinearLayoutManager(this);
        recyclerViewBottom.setLayoutManager(bottom);
        mTypeBottomAdapter = new PartsMallGoodsTypeBottomAdapter(R.layout.item_popup_parts_mall_goods_type_bottom, mPartsMallGoodsListTypeList);
        recyclerViewBottom.setAdapter(mTypeBottomAdapter);

        /*点击*/
        mTypeTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                /* 点击上方的类别进行筛选 */
                if (position == 0) {
                    mPid = "0";
                } else {
                    mPid = mTypeTopAdapter.getItem(position).getId();
                }

                // Trims every crumb after the tapped one and keeps index 0. For example, with [全部,
                // A, B, C], tapping position 1 removes C and B and leaves [全部, A].
                int size = mPartsMallGoodsListTypeListTop.size() - 1;
                for (int i = size; i > 0; i--) {
                    if (position < i) {
                        mPartsMallGoodsListTypeListTop.remove(i);
                    }
                }
                mTypeTopAdapter.setNewData(mPartsMallGoodsListTypeListTop);

                setGoodTypeData();
            }
        });

        mTypeBottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                /* 点击下方的类别进行筛选 */
                mPid = mTypeBottomAdapter.getItem(position).getId();

                // A real child is pushed onto the breadcrumb and its name is kept as the label;
                // "全部" entries are not pushed.
                if (!mTypeBottomAdapter.getData().get(position).getNameCn().equals("全部")) {
                    mGoodsTypeName = mTypeBottomAdapter.getData().get(position).getNameCn();
                    PartsMallGoodsListTypeBean listTypeBean = new PartsMallGoodsListTypeBean();
                    listTypeBean.setId(mTypeBottomAdapter.getItem(position).getId());
                    listTypeBean.setParentId(mTypeBottomAdapter.getItem(position).getParentId());
                    listTypeBean.setNameCn(mTypeBottomAdapter.getItem(position).getNameCn());
                    mPartsMallGoodsListTypeListTop.add(listTypeBean);
                    mTypeTopAdapter.setNewData(mPartsMallGoodsListTypeListTop);

                }


                // 点击全部时返回上一级分类
                mGoodsTypeId = "";
                // "全部" applies the current level as the filter: parent "0" clears the category
                // completely, any other parent becomes the category id, and the label uses the
                // last crumb's name when there is one past the root.
                if (mTypeBottomAdapter.getItem(position).getNameCn().equals("全部")) {
                    if (mTypeBottomAdapter.getItem(position).getParentId().equals("0")) {
                        mGoodsTypeId = "";
                        mGoodsTypeName = "";
                    } else {
                        mGoodsTypeId = mTypeBottomAdapter.getItem(position).getParentId();
                    }
                    // 点击全部时取上一级分类的名称
                    if (mPartsMallGoodsListTypeListTop.size() > 1) {
                        mGoodsTypeName = mPartsMallGoodsListTypeListTop.get(mPartsMallGoodsListTypeListTop.size() - 1).getNameCn();
                    }
                    /* 筛选数据之后修改/清空Text*/
                    // 设置商品分类名称
                    tvGoodsQueryType.setText(!StringUtils.isEmpty(mGoodsTypeName) ? mGoodsTypeName : "全部");
                    /* 再根据type请求网络 */
                    mIsBottom = 1;
                    requestGoodsList();
                    mPopupWindow.dismiss();
                    isGoodTypePopupShow = true;
                } else {
                    mGoodsTypeName = mTypeBottomAdapter.getData().get(position).getNameCn();
                    mGoodsTypeId = mPid;
                    mIsBottom = 0;
                    setGoodTypeData();
                }
            }
        });
    }


    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 判断是否存在虚拟导航栏
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != -1 && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Wires every control on the screen. Filter changes reset mPage to 1 and set isFirst before
     * reloading, so a new filter always starts from the first page and shows the loading
     * indicator.
     */
    @Override
    protected void setListener() {
        // 返回
        layoutTitleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                finish();
            }
        });

        // 置顶
        layoutScrollTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                recyclerView.scrollToPosition(0);
            }
        });
        /*子数据点击*/
        mPartsMallGoodsQueryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // 查看库存价格
                    case R.id.item_layout_goods_query_details_bottom:
                    case R.id.item_layout_goods_query_logo:
                        PartsMallGoodsListBean.ListBean goods = mPartsMallGoodsQueryAdapter.getItem(position);
                        mIntent = new Intent(PartsMallGoodsQueryActivity.this, OperateGoodsStockPriceActivity.class);
                        mIntent.putExtra("erpId", goods.getId());
                        // The title passed on is two lines: code and Chinese name, then brand name
                        // and factory code.
                        mIntent.putExtra("name", goods.getCode() + " " + goods.getName_cn() + "\n" +
                                goods.getBrand_name() + " " + goods.getFactory_code());
                        startActivity(mIntent);
                        break;
                    // 商品详情
                    case R.id.item_layout_goods_query_details_top:
                        mIntent = new Intent(PartsMallGoodsQueryActivity.this, PartsMallGoodsDetailsActivity.class);
                        mIntent.putExtra("id", mPartsMallGoodsQueryAdapter.getItem(position).getId());
                        mIntent.putExtra("image", mPartsMallGoodsQueryAdapter.getItem(position).getImgs());
                        mIntent.putExtra("dbId", mPartsMallGoodsQueryAdapter.getItem(position).getDbGoodsId());
                        // 门店库存
                        OperateGoodsObject operateGoodsObject = new OperateGoodsObject();
                        operateGoodsObject.setCompany_stock(mPartsMallGoodsQueryAdapter.getItem(position).getCompany_stock());
                        operateGoodsObject.setDmsQty(mPartsMallGoodsQueryAdapter.getItem(position).getDmsQty());
                        operateGoodsObject.setIs_company(mPartsMallGoodsQueryAdapter.getItem(position).getIs_company());
                        operateGoodsObject.setShopQry(mPartsMallGoodsQueryAdapter.getItem(position).getShopQry());
                        mIntent.putExtra("data", operateGoodsObject);
                        startActivity(mIntent);
                        break;
                    case R.id.item_layout_parts_mall_add:
                        String isAddCar = mPartsMallGoodsQueryAdapter.getItem(position).getIs_add_car();
                        // An is_add_car value of "2" or "3" stops the add with the same toast; any
                        // other value continues to the quantity popup.
                        if (isAddCar.equals("2")) {
                            ToastUtils.showShort("商品未上架，无法加入购物车");
                            return;
                        } else if (isAddCar.equals("3")) {
                            ToastUtils.showShort("商品未上架，无法加入购物车");
                            return;
                        }
                        // Only the first comma-separated image goes to the popup. For example, ","
                        // splits into an empty array, so the length check passes an empty string.
                        String[] split = mPartsMallGoodsQueryAdapter.getItem(position).getImgs().split(",");
                        PartsMallGoodsAddPopup popup = new PartsMallGoodsAddPopup(PartsMallGoodsQueryActivity.this, split.length > 0 ? split[0] : "", mPartsMallGoodsQueryAdapter.getItem(position).getPrice(), mPartsMallGoodsQueryAdapter.getItem(position).getUnit_name());
                        popup.showPopupWindow();
                        popup.setAddGoodsOnClickListener(new PartsMallGoodsAddPopup.AddGoodsOnClickListener() {
                            @Override
                            public void addGoods(String price, int num) {
                                setAddCartData(mPartsMallGoodsQueryAdapter.getItem(position).getDbGoodsId(),
                                        mPartsMallGoodsQueryAdapter.getItem(position).getId(), num + "",
                                        mPartsMallGoodsQueryAdapter.getData().get(position).getImgs());
                            }
                        });

                        break;
                }
            }
        });

        /*品牌*/
        layoutGoodsQueryBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Brand choices come only from earlier loads, so the popup stays closed until a
                // load has filled the list.
                if (mGoodsListBrandList == null || mGoodsListBrandList.size() == 0) {
                    showTextDialog("暂无品牌");
                } else {
                    setGoodsBrandPopup();
                }
            }
        });

        /*品类*/
        layoutGoodsQueryType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Category choice happens on a separate screen, and the result comes back through
                // the sticky setEvent subscription.
                startActivity(new Intent(PartsMallGoodsQueryActivity.this, PartsMallCategoryAllActivity.class));
            }
        });
        /*RecyclerView 滚动监听*/
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = null;
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager != null && manager instanceof LinearLayoutManager) {
                    layoutManager = (LinearLayoutManager) manager;
                    int firstPosition = layoutManager.findFirstVisibleItemPosition();
                    Log.e("firstPosition: ", "" + firstPosition);
                    Log.e("dy: ", "" + dy);

                    // The scroll-to-top button shows once the first visible row is index 2 or
                    // later.
                    if (firstPosition >= 0 || firstPosition <= 2) {
                        // 根据滚动的位置确定是否显示置顶的按钮
                        layoutScrollTop.setVisibility(firstPosition > 1 ? View.VISIBLE : View.GONE);
                    }


                }
            }
        });
        /*搜索监听*/
        KeyboardSearchUtils utils = new KeyboardSearchUtils(etPartsMallInput);
        // Submitting from the keyboard reruns the query from page 1 with the current text and
        // filters.
        utils.setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                mPage = 1;
                isFirst = true;
                setGoodsData();
            }
        });
        /*购物车*/
        layoutPartsMallShoppingCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                startActivity(new Intent(PartsMallGoodsQueryActivity.this, PartsMallShoppingCartActivity.class));
            }
        });

        /*扫一扫*/
        scanImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                /*
                 用户点击扫码按钮
                 */
                Intent intent = new Intent(context, CaptureActivity.class);
                // Request code 18 is the code that onActivityResult checks for a scan result.
                startActivityForResult(intent, 18);
            }
        });
        /*加载更多*/
        mPartsMallGoodsQueryAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moves to the next page before requesting it; the failure handlers in
                // setGoodsData move it back if that page fails.
                mPage++;
                if (mPage > 1) {
                    setGoodsData();
                }
            }
        }, recyclerView);

        /*仓库筛选*/
        tvGoodsQueryOnlyWarehouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // The warehouse and in-stock toggles reload goods page 1, and also reload the
                // category list when the category popup and its adapter have been created.
                mPage = 1;
                isFirst = true;
                setGoodsData();
                if (mTypeBottomAdapter != null && mPopupWindow != null)
                    setGoodTypeData();
            }
        });

        /*仅显示有货*/
        cbGoodsQueryOnlyShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                mPage = 1;
                isFirst = true;
                setGoodsData();
                if (mTypeBottomAdapter != null && mPopupWindow != null)
                    setGoodTypeData();
            }
        });

        // 排序，每次点击切换正序/倒序
        layout_goods_query_shop_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The first click turns sorting on, and after that each click flips the direction;
                // the arrow icon follows the same parity that setGoodsData uses.
                layout_goods_query_shop_count.setChecked(true);
                tv_goods_query_shop_count.setTextColor(getResources().getColor(R.color.blue));
                mClickShopCount++;
                if (mClickShopCount % 2 == 0) {
                    img_goods_query_shop_count.setBackgroundResource(R.mipmap.icon_earrow_up);
                } else {
                    img_goods_query_shop_count.setBackgroundResource(R.mipmap.icon_earrow_down);
                }
                /* 筛选倒序或正序*/
                mPage = 1;
                isFirst = true;
                setGoodsData();
            }
        });
    }

    /**
     * 拦截返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open popup and consumes the key; otherwise it finishes the activity
        // itself.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 如果弹窗显示则关闭弹窗
            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
                return true;
            } else {
                finish();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取分类的返回信息
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setEvent(MallCategoryBrandListBean.ListBean bean) {
        if (bean != null) {
            // A new category clears the brand filter label and id, but it leaves mBrandCheckMap as
            // it is.
            mBrandsId = "";
            tvGoodsQueryBrand.setText("品牌");

            mGoodsTypeId = bean.getId();
            tvGoodsQueryType.setText(bean.getName_cn());
            mIsBottom = 1;

            mPage = 1;
            isFirst = true;
            setGoodsData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWeakHandlerUtils != null) {
            mWeakHandlerUtils.removeCallbacksAndMessages(null);
        }
        // removeAllStickyEvents clears every sticky event on the default bus, so an earlier
        // category choice is not replayed to the next instance.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().removeAllStickyEvents();
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 18 with RESULT_OK runs a search; any other result shows one of the two
        // toasts, whatever its request code.
        if (requestCode == 18 && resultCode == RESULT_OK) {
            if (data != null) {
                // The scanner returns the decoded text in the "codedContent" extra.
                String barCode = data.getStringExtra("codedContent");
                /* 使用扫描的结果进行数据搜索 */
                setGoodsData(barCode);
            }
        } else if (resultCode == RESULT_CANCELED) {
            ToastUtils.showShort("扫描已取消");
        } else {
            ToastUtils.showShort("扫描失败");
        }
    }

    /**
     * 扫码请求配件
     */
    private void setGoodsData(String barCode) {
        mMap = new HashMap<>();
        mMap.put("page", 1);
        mMap.put("limit", 10);
        mMap.put("categoryId", "");
        mMap.put("brandId", "");
        mMap.put("customer_id", ShareUtils.getErpId());
        mMap.put("warehouse", "0");
        mMap.put("is_stock", "");
        mMap.put("is_order_by", "asc");
        mMap.put("bar_code", barCode);

        mPartsMallGoodsObserver = new ErpBaseObserver<PartsMallGoodsListBean>(this, true) {

            @Override
            public void onSuccess(PartsMallGoodsListBean response) {
                if (springView != null)
                    springView.onFinishFreshAndLoad();

                if (mBrandsId.isEmpty()) {
                    initBrandData(response.getBrandList());
                }
                // The scan result always replaces the list, and paging is ended, so load-more
                // never continues a barcode search.
                mPartsMallGoodsQueryAdapter.setNewData(response.getList());
                if (response.getList().size() == 0) {
                    ToastUtils.showShort("未查找到该商品");
                    mPartsMallGoodsQueryAdapter.setEmptyView(showEmptyView());
                }
                mPartsMallGoodsQueryAdapter.loadMoreEnd();
            }

            @Override
            protected void onFail(String msg) {
                // Unlike the paged query, this handles only onFail and never rolls back mPage,
                // because it does not advance the page.
                super.onFail(msg);
                if (springView != null)
                    springView.onFinishFreshAndLoad();
                mPartsMallGoodsQueryAdapter.loadMoreFail();
            }
        };

        ErpRetrofitUtil.getInstance().getApiService()
                .queryPartsMallGoodsList(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallGoodsObserver);
    }

}
