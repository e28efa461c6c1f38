/*
 * Shows one brand's header (logo, name, intro) and a paged list of that brand's goods, filtered by
 * an optional category id and an "only warehouse" checkbox. Every request rebuilds mMap from the
 * current filter fields and goes through MallPresenter, and the results come back to loadData or
 * loadFail keyed by the tags "goodsList", "goodsCategory" and "addMallCart". The category popup
 * lets the user drill down through categories: a horizontal breadcrumb sits on top, the children
 * of the current level sit below, and the chosen id ends up in mGoodsTypeId for the next list
 * request. A sticky EventBus event can also set the category filter and reload page 1.
 */
package com.evsavel.partshelper.activitys.parts_mall.mall;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.adapters.PartsMallGoodsQueryAdapter;
import com.evsavel.partshelper.adapters.PartsMallGoodsTypeBottomAdapter;
import com.evsavel.partshelper.adapters.PartsMallGoodsTypeTopAdapter;
import com.evsavel.partshelper.bean.MallCategoryBrandListBean;
import com.evsavel.partshelper.bean.PartsMallGoodsListBean;
import com.evsavel.partshelper.bean.PartsMallGoodsListTypeBean;
import com.evsavel.partshelper.bean.operate.OperateGoodsObject;
import com.evsavel.partshelper.fragments.parts_mall.MallFragment;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.MallPresenter;
import com.evsavel.partshelper.qwj.ui.operate.goods.OperateGoodsStockPriceActivity;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.PartsMallGoodsAddPopup;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @类名：MallGoodsBrandActivity
 * @描述：商城-品牌-商品
 */
public class MallGoodsBrandActivity extends BaseMvpActivity<MallPresenter> implements ILoadView {

    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layout_goods_category)
    LinearLayout layoutGoodsCategory;
    @BindView(R.id.tv_goods_category)
    TextView tvGoodsCategory;
    /**
     * Its checked state is read on every list and category request and sent as warehouse "1" or
     * "0".
     */
    @BindView(R.id.tv_goods_query_only_warehouse)
    CheckBox tvGoodsQueryOnlyWarehouse;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Starts with null data; loadData either replaces its items on page 1 or appends them on later
     * pages.
     */
    private PartsMallGoodsQueryAdapter mMallGoodsListAdapter;
    private Intent mIntent;
    @BindView(R.id.springView)
    SpringView springView;
    /**
     * Number of the next page to request. It is reset to 1 whenever the filter changes, and
     * loadData increments it after each non-empty page.
     */
    private int mPage = 1;
    /**
     * Replaced with a new map on every request, so entries from one request type never carry over
     * into another.
     */
    private Map<String, Object> mMap;
    private MallCategoryBrandListBean.ListBean mBrandBean;
    /**
     * Passed to the presenter as the show-dialog flag. Pull-to-refresh and load-more set it to
     * false, and it stays false until setEvent sets it back to true.
     */
    private boolean isShowDialog = true;
    private PartsMallGoodsListBean mGoodsBean;
    /**
     * Breadcrumb of chosen categories. Index 0 is the root "全部" entry (id "", parentId "0"), and
     * each deeper pick is appended after it.
     */
    private List<PartsMallGoodsListTypeBean> mPartsMallGoodsListTypeListTop;
    /**
     * Child categories of the level being browsed. setGoodsCategory puts a synthetic "全部" row at
     * index 0.
     */
    private List<PartsMallGoodsListTypeBean> mPartsMallGoodsListTypeList;
    private int mIsBottom = 0;
    /**
     * Category whose children the next category request asks for; "0" means the root level.
     */
    private String mPid = "0";
    private PartsMallGoodsTypeTopAdapter mTypeTopAdapter;
    private PartsMallGoodsTypeBottomAdapter mTypeBottomAdapter;
    private String mGoodsTypeId = "";
    /**
     * Label shown in tvGoodsCategory once a selection is applied; an empty value shows "全部".
     */
    private String mGoodsTypeName = "";
    /**
     * While true, the next non-empty category response builds its "全部" row in first-load mode,
     * which can give it parentId "0".
     */
    private boolean isFirst = true;
    private PopupWindow mPopupWindow;
    /**
     * While true and the breadcrumb goes deeper than the root, opening the popup resets mPid to
     * the last crumb's id. The dismiss listener clears it, and applying a selection sets it again.
     */
    private boolean isGoodTypePopupShow = true;
    private Map<String, Boolean> mCheckMap;
    /**
     * Kept so the AppBarLayout offset listener can re-tint the status bar while the header
     * collapses.
     */
    private ImmersionBar mImmersionBar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_mall_brand_info)
    TextView tvMallBrandInfo;
    @BindView(R.id.layout_tv_mall_brand_info)
    LinearLayout layoutTvMallBrandInfo;
    @BindView(R.id.img_mall_brand_logo)
    ImageView imgMallBrandLogo;
    @BindView(R.id.tv_mall_brand_name)
    TextView tvMallBrandName;

    /**
     * This activity is passed as the ILoadView, so the presenter's results arrive in loadData and
     * loadFail.
     */
    @Override
    protected MallPresenter createPresenter() {
        //初始化MvpPresenter
        return new MallPresenter(this, this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views bound before super.onCreate, so any hook the base class runs
        // from there (getBundleExtras, initData, setListener) finds its bound views ready.
        setContentView(R.layout.activity_mall_goods_brand);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        mImmersionBar = ImmersionBar.with(this);
        // The status bar is transparent and the window does not fit system windows, so content
        // draws under the status bar.
        mImmersionBar.transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        CollapsingToolbarLayout.LayoutParams lp = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        // Pushes the toolbar down by the status bar height so it is not hidden under the
        // transparent status bar.
        lp.topMargin = ImmersionBar.getStatusBarHeight(this);
        toolbar.setLayoutParams(lp);
        //订阅
        EventBus.getDefault().register(this);
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The caller must put a serializable brand bean under "bean". Its id becomes the brandId
        // of every goods list request, and a missing extra leaves the field null, so the next line
        // throws.
        mBrandBean = (MallCategoryBrandListBean.ListBean) extras.getSerializable("bean");
        RequestOptions options = new RequestOptions();
        options.fallback(R.mipmap.goods_icon_default);//url为空的时候,显示的图片
        options.error(R.mipmap.goods_icon_default);//图片加载失败后，显示的图片
        options.placeholder(R.mipmap.goods_icon_default);//图片加载出来前，显示的图片
        // Glide loads the brand image asynchronously into the header logo, using the default goods
        // icon in each fallback case.
        Glide.with(this).load(mBrandBean.getApp_img()).apply(options).into(imgMallBrandLogo);
        tvMallBrandName.setText(mBrandBean.getName_cn());
        tvMallBrandInfo.setText(mBrandBean.getApp_content());
    }

    @Override
    protected void initData() {

        mPartsMallGoodsListTypeListTop = new ArrayList<>();
        mPartsMallGoodsListTypeList = new ArrayList<>();
        mCheckMap = new HashMap<>();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(1f)));
        // No items yet; the first request at the end of initData fills the list.
        mMallGoodsListAdapter = new PartsMallGoodsQueryAdapter(R.layout.item_parts_malll_goods_query, null);
        recyclerView.setAdapter(mMallGoodsListAdapter);

        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down starts again from page 1 without the blocking dialog; SpringView's
                // own header shows progress instead.
                isShowDialog = false;
                mPage = 1;
                //商品列表
                setGoodsListData();
            }

            @Override
            public void onLoadmore() {
                // mPage is left as it is because loadData already advanced it past the last page
                // received.
                isShowDialog = false;
                //商品列表
                setGoodsListData();
            }
        });
        //商品列表
        setGoodsListData();
    }

    /**
     * 商品列表
     */
    private void setGoodsListData() {
        // Builds the list query from the current filters: the user and shop ids from ShareUtils,
        // the warehouse checkbox, the category in mGoodsTypeId ("" for none), this page's brand,
        // and mPage with 10 items per page.
        mMap = new HashMap<>();
        mMap.put("customer_id", ShareUtils.getErpId());
        mMap.put("warehouse", tvGoodsQueryOnlyWarehouse.isChecked() ? "1" : "0");
        mMap.put("buy_org_id", ShareUtils.getShopId());
        mMap.put("isStore", "0");
        mMap.put("user_id", ShareUtils.getUserId());
        mMap.put("query", "");
        mMap.put("categoryId", mGoodsTypeId);
        mMap.put("brandId", mBrandBean.getId());
        mMap.put("page", mPage);
        mMap.put("count", 10);//默认每页10条
        // Adapter load-more is switched off while the request is in flight.
        mMallGoodsListAdapter.setEnableLoadMore(false);
        mvpPresenter.goodsList(mPage, mMap, isShowDialog);

    }

    private void setGoodsCategoryData() {
        // Asks for the child categories of mPid. The reply arrives in loadData under
        // "goodsCategory" and goes on to setGoodsCategory.
        mMap = new HashMap<>();
        mMap.put("pid", mPid);
        mMap.put("customer_id", ShareUtils.getErpId());
        mMap.put("warehouse", tvGoodsQueryOnlyWarehouse.isChecked() ? "1" : "0");
        mvpPresenter.goodsCategory(mMap, isShowDialog);
    }

    private void setAddCartData(String dbGoodsID, String goodsID, String qty, String goodsImg) {
        // Only the goods ids, quantity and image are filled; all vehicle fields are sent empty.
        // The reply shows a dialog from loadData under "addMallCart".
        mMap = new HashMap<>();
        mMap.put("dBGoodsID", dbGoodsID);
        mMap.put("goodsID", goodsID);
        mMap.put("qty", qty);
        mMap.put("goodsImg", goodsImg);
        mMap.put("vIN", "");
        mMap.put("carGroupID", "");
        mMap.put("brand", "");
        mMap.put("manufactor", "");
        mMap.put("carSeries", "");
        mMap.put("carModel", "");
        mvpPresenter.addMallCart(mMap, true);
    }

    @Override
    protected void setListener() {

        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MallGoodsBrandActivity.this.finish();
            }
        });
        tvGoodsQueryOnlyWarehouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NoDoubleClickUtils drops rapid repeat taps so the same list request is not sent
                // twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Changing the warehouse filter invalidates loaded pages, so loading starts again
                // from page 1.
                mPage = 1;
                //商品列表
                setGoodsListData();
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The fraction is |verticalOffset| / totalScrollRange. For example, an offset of
                // -150 with a scroll range of 300 gives 0.5, a half-opaque app colour; fully
                // collapsed gives 1.
                toolbar.setBackgroundColor(MallFragment.changeAlpha(getResources().getColor(R.color.app), Math.abs(verticalOffset * 1f) / appBarLayout.getTotalScrollRange()));
                //沉浸式 状态栏渐变
                if (mImmersionBar == null) {
                    return;
                }
                // Applies the same alpha to the status bar so it fades in together with the
                // toolbar.
                mImmersionBar.transparentStatusBar()
                        .statusBarColorInt(MallFragment.changeAlpha(getResources().getColor(R.color.app), Math.abs(verticalOffset * 1f) / appBarLayout.getTotalScrollRange()))
                        .keyboardEnable(false)
                        .statusBarDarkFont(true)
                        .autoDarkModeEnable(true)
                        .init();
            }
        });

        mMallGoodsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The logo and top area both open the details screen, which receives the goods
                    // id, images, db id and an OperateGoodsObject with the four stock fields.
                    case R.id.item_layout_goods_query_logo:
                    case R.id.item_layout_goods_query_details_top:
                        //详情
                        mIntent = new Intent(MallGoodsBrandActivity.this, PartsMallGoodsDetailsActivity.class);
                        mIntent.putExtra("id", mMallGoodsListAdapter.getItem(position).getId());
                        mIntent.putExtra("image", mMallGoodsListAdapter.getItem(position).getImgs());
                        mIntent.putExtra("dbId", mMallGoodsListAdapter.getItem(position).getDbGoodsId());
                        OperateGoodsObject item = new OperateGoodsObject();
                        item.setCompany_stock(mMallGoodsListAdapter.getItem(position).getCompany_stock());
                        item.setDmsQty(mMallGoodsListAdapter.getItem(position).getDmsQty());
                        item.setIs_company(mMallGoodsListAdapter.getItem(position).getIs_company());
                        item.setShopQry(mMallGoodsListAdapter.getItem(position).getShopQry());
                        mIntent.putExtra("data", item);
                        startActivity(mIntent);
                        break;
                    case R.id.item_layout_parts_mall_add:
                        //加入购物车
                        String is_add_car = mMallGoodsListAdapter.getItem(position).getIs_add_car();
                        // Status "2" or "3" blocks adding to the cart; any other value goes on to
                        // the quantity popup.
                        if (is_add_car.equals("2")) {
                            ToastUtils.showShort("商品未上架，无法加入购物车");
                            return;
                        } else if (is_add_car.equals("3")) {
                            ToastUtils.showShort("商品未上架，无法加入购物车");
                            return;
                        }

                        // imgs is a comma-separated list and its first entry is shown in the
                        // popup. For example, "a.jpg,b.jpg" shows "a.jpg". A string made only of
                        // commas splits to length 0, and the popup then gets "".
                        String[] split = mMallGoodsListAdapter.getItem(position).getImgs().split(",");
                        //弹出popupWindow
                        PartsMallGoodsAddPopup popup = new PartsMallGoodsAddPopup(MallGoodsBrandActivity.this,
                                split.length > 0 ? split[0] : "",
                                mMallGoodsListAdapter.getItem(position).getPrice(),
                                mMallGoodsListAdapter.getItem(position).getUnit_name());
                        popup.showPopupWindow();
                        // The quantity chosen in the popup is sent as a string, together with the
                        // ids and image string of the row at the captured position.
                        popup.setAddGoodsOnClickListener(new PartsMallGoodsAddPopup.AddGoodsOnClickListener() {
                            @Override
                            public void addGoods(String goodsName, int quantity) {
                                //加入购物车
                                setAddCartData(mMallGoodsListAdapter.getItem(position).getDbGoodsId(), mMallGoodsListAdapter.getItem(position).getId(), quantity + "", mMallGoodsListAdapter.getData().get(position).getImgs());
                            }
                        });
                        break;
                    case R.id.item_layout_goods_query_details_bottom:
                        //库存价格
                        PartsMallGoodsListBean.ListBean item1 = mMallGoodsListAdapter.getItem(position);
                        mIntent = new Intent(MallGoodsBrandActivity.this, OperateGoodsStockPriceActivity.class);
                        mIntent.putExtra("erpId", item1.getId());
                        // Title for the stock and price screen: two lines, code plus name, then
                        // brand plus factory code.
                        mIntent.putExtra("name", item1.getCode() + " " + item1.getName_cn() + "\n" + item1.getBrand_name() + " " + item1.getFactory_code());
                        startActivity(mIntent);
                        break;
                    default:
                        break;
                }
            }
        });
        layoutGoodsCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //商品分类
                startActivity(new Intent(MallGoodsBrandActivity.this, PartsMallCategoryAllActivity.class));
            }
        });
        //购物车
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MallGoodsBrandActivity.this, PartsMallShoppingCartActivity.class));
            }
        });
        layoutTvMallBrandInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // With no brand introduction text, a dialog is shown instead of the details
                // screen.
                if (mBrandBean.getApp_content().isEmpty()) {
                    showTextDialog("暂无品牌介绍");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", mBrandBean);
                mIntent = new Intent(MallGoodsBrandActivity.this, MallGoodsBrandDetailsActivity.class);
                mIntent.putExtras(bundle);
                startActivity(mIntent);
            }
        });
    }

    /**
     * 商品分类选择类型
     */
    private void setGoodTypePopup() {
        // Makes the first category reply after opening build its "全部" row in first-load mode.
        isFirst = true;
        if (isGoodTypePopupShow) {
            // Resumes browsing at the last crumb's level when the breadcrumb goes past the root.
            // The inner size-1 branch cannot run inside this size > 1 check.
            if (mPartsMallGoodsListTypeListTop.size() > 1) {
                if (mPartsMallGoodsListTypeListTop.size() == 1) {
                    mPid = mPartsMallGoodsListTypeListTop.get(mPartsMallGoodsListTypeListTop.size() - 1).getParentId();
                } else {
                    mPid = mPartsMallGoodsListTypeListTop.get(mPartsMallGoodsListTypeListTop.size() - 1).getId();
                }
            }
        }
        // The category request is sent before the popup is built, and its reply fills
        // mTypeBottomAdapter through setGoodsCategory.
        setGoodsCategoryData();
        // Dims the activity window while the popup is open; the dismiss listener restores full
        // opacity.
        backgroundAlpha(0.5f);
        View view = View.inflate(this, R.layout.popup_layout_parts_goods_type, null);
        // The popup is 80% of the screen width and as tall as the screen, minus the navigation bar
        // height when one is detected.
        int screenHeight = isNavigationBarExist(MallGoodsBrandActivity.this) ? ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight() : ScreenUtils.getScreenHeight();
        mPopupWindow = new PopupWindow(view, (int) (0.8 * ScreenUtils.getScreenWidth()), screenHeight);
        // A background drawable together with focusable lets touches outside the popup and the
        // back key close it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
        // Anchored to the top-right corner, and with clipping disabled it can extend under the
        // status bar.
        mPopupWindow.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                // Leaving the popup deeper than the root clears the resume flag, so the next
                // opening keeps whatever mPid currently holds.
                if (mPartsMallGoodsListTypeListTop.size() > 1) {
                    isGoodTypePopupShow = false;
                }

            }
        });
        // On first use the breadcrumb is seeded with the root "全部" crumb, which top-item clicks
        // rely on at index 0.
        if (mPartsMallGoodsListTypeListTop.size() == 0) {
            PartsMallGoodsListTypeBean bean = new PartsMallGoodsListTypeBean();
            bean.setId("");
            bean.setParentId("0");
            bean.setNameCn("全部");
            mPartsMallGoodsListTypeListTop.add(bean);
        }
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView_top);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MallGoodsBrandActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mTypeTopAdapter = new PartsMallGoodsTypeTopAdapter(R.layout.item_popup_parts_goods_type_top, mPartsMallGoodsListTypeListTop);
        recyclerView.setAdapter(mTypeTopAdapter);

        RecyclerView recyclerViewBottom = view.findViewById(R.id.recyclerView_bottom);
        recyclerViewBottom.setLayoutManager(new LinearLayoutManager(MallGoodsBrandActivity.this));
        //bottom
        mTypeBottomAdapter = new PartsMallGoodsTypeBottomAdapter(R.layout.item_popup_parts_goods_type_bottom, mPartsMallGoodsListTypeList);
        recyclerViewBottom.setAdapter(mTypeBottomAdapter);
        mTypeTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a crumb makes its level the current one and trims every crumb after it.
                // For example, with [全部, A, B, C], tapping A (position 1) removes indexes 3 and 2,
                // leaving [全部, A] with mPid set to A's id.
                if (position == 0) {
                    mPid = "0";
                } else {
                    mPid = mTypeTopAdapter.getItem(position).getId();
                }
                for (int i = mPartsMallGoodsListTypeListTop.size() - 1; i > 0; i--) {
                    if (position < i) {
                        mPartsMallGoodsListTypeListTop.remove(i);
                    }
                }
                mTypeTopAdapter.setNewData(mPartsMallGoodsListTypeListTop);
                setGoodsCategoryData();
            }
        });
        mTypeBottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // For the synthetic "全部" row the id is "", so mPid becomes "".
                mPid = mTypeBottomAdapter.getItem(position).getId();
                // A real category is appended to the breadcrumb as a copy. "全部" rows are never
                // appended.
                if (!mTypeBottomAdapter.getData().get(position).getNameCn().equals("全部")) {
                    mGoodsTypeName = mTypeBottomAdapter.getData().get(position).getNameCn();
                    PartsMallGoodsListTypeBean bean = new PartsMallGoodsListTypeBean();
                    bean.setId(mTypeBottomAdapter.getItem(position).getId());
                    bean.setParentId(mTypeBottomAdapter.getItem(position).getParentId());
                    bean.setNameCn(mTypeBottomAdapter.getItem(position).getNameCn());
                    mPartsMallGoodsListTypeListTop.add(bean);
                    mTypeTopAdapter.setNewData(mPartsMallGoodsListTypeListTop);
                }
                mGoodsTypeId = "";
                // "全部" applies the current level as the filter. A parentId of "0" means the root,
                // so there is no category filter; otherwise the parent category id is used.
                if (mTypeBottomAdapter.getItem(position).getNameCn().equals("全部")) {
                    if (mTypeBottomAdapter.getItem(position).getParentId().equals("0")) {
                        mGoodsTypeId = "";
                        mGoodsTypeName = "";
                    } else {
                        mGoodsTypeId = mTypeBottomAdapter.getItem(position).getParentId();
                    }
                    // When the user has drilled down, the label comes from the deepest crumb.
                    if (mPartsMallGoodsListTypeListTop.size() > 1) {
                        mGoodsTypeName = mPartsMallGoodsListTypeListTop.get(mPartsMallGoodsListTypeListTop.size() - 1).getNameCn();
                    }
                    tvGoodsCategory.setText(!StringUtils.isEmpty(mGoodsTypeName) ? mGoodsTypeName : "全部");
                    mIsBottom = 0;
                    mPage = 1;
                    isFirst = true;
                    //请求刷新
                    setGoodsListData();
                    // Applies the selection: page 1 is requested and the popup closes.
                    mPopupWindow.dismiss();
                    // Set after dismiss so it wins over the false that the dismiss listener may
                    // have just stored.
                    isGoodTypePopupShow = true;
                } else {
                    // A real category is made the pending filter, and its children are requested.
                    // If it has none, setGoodsCategory applies this filter and closes the popup.
                    mGoodsTypeName = mTypeBottomAdapter.getData().get(position).getNameCn();
                    mGoodsTypeId = mPid;
                    mIsBottom = 1;
                    setGoodsCategoryData();
                }
            }
        });
    }

    /**
     * 控制Activity背景颜色的透明度的方法
     *
     * @param alpha 要控制的透明度 0f~1f
     */
    public void backgroundAlpha(float alpha) {
        // Changes the alpha of the whole activity window, from 0f (transparent) to 1f (opaque).
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 判断是否存在虚拟按键
     */
    public static boolean isNavigationBarExist(Activity activity) {
        // Looks for a direct child of the decor view whose resource entry name is
        // "navigationBarBackground", and treats its presence as a visible navigation bar.
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // Views without an id (-1) are skipped, since they have no resource entry name.
                if (vp.getChildAt(i).getId() != -1) {
                    String id = activity.getResources().getResourceEntryName(vp.getChildAt(i).getId());
                    if ("navigationBarBackground".equals(id)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void setGoodsCategory(Object data) {
        // The old list is cleared before the field is re-pointed at the response list, which the
        // bottom adapter receives below with its "全部" row.
        mPartsMallGoodsListTypeList.clear();
        mPartsMallGoodsListTypeList = (List<PartsMallGoodsListTypeBean>) data;
        // No child categories means a leaf was reached: the pending filter is applied, page 1 is
        // loaded and the popup closes.
        if (mPartsMallGoodsListTypeList.size() == 0) {
            mPage = 1;
            isFirst = true;
            setGoodsListData();
            mPopupWindow.dismiss();
            isGoodTypePopupShow = true;
            tvGoodsCategory.setText(!StringUtils.isEmpty(mGoodsTypeName) ? mGoodsTypeName : "全部");
            // The leaf's crumb, appended by the bottom click, is taken off so the breadcrumb ends
            // at the level that was browsed.
            if (mPartsMallGoodsListTypeListTop.size() > 1) {
                mPartsMallGoodsListTypeListTop.remove(mPartsMallGoodsListTypeListTop.remove(mPartsMallGoodsListTypeListTop.size() - 1));
            }
        } else {
            //添加全部
            PartsMallGoodsListTypeBean bean = new PartsMallGoodsListTypeBean();
            // The "全部" row normally takes the first child's parentId, which is the level being
            // browsed, so choosing it filters by that level.
            if (!isFirst) {
                bean.setId("");
                bean.setParentId(mPartsMallGoodsListTypeList.get(0).getParentId());
                bean.setNameCn("全部");
            } else {
                isFirst = false;
                bean.setId("");
                bean.setNameCn("全部");
                // On the first reply after opening at the root, the row gets parentId "0", so
                // choosing it clears the category filter.
                if (mPartsMallGoodsListTypeListTop.size() > 1) {
                    bean.setParentId(mPartsMallGoodsListTypeList.get(0).getParentId());
                } else {
                    bean.setParentId("0");
                }
            }
            mPartsMallGoodsListTypeList.add(0, bean);
            mTypeBottomAdapter.setNewData(mPartsMallGoodsListTypeList);
        }

    }

    @Override
    public void loadData(Object data, String loadTag) {
        // A "goodsList" reply stops the SpringView animation, then replaces the list on page 1 or
        // appends on later pages.
        if (loadTag.equals("goodsList")) {
            mGoodsBean = (PartsMallGoodsListBean) data;
            if (springView != null) {
                springView.onFinishFreshAndLoad();
            }
            if (mGoodsBean.getList().size() > 0) {
                if (mPage == 1) {
                    mMallGoodsListAdapter.setNewData(mGoodsBean.getList());
                } else {
                    mMallGoodsListAdapter.addData(mGoodsBean.getList());
                    // The total must parse as an integer. Load-more ends when the adapter holds
                    // every item; for example, with a total of "25", the end comes after the third
                    // page brings the size to 25.
                    if (Integer.parseInt(mGoodsBean.getTotal()) == mMallGoodsListAdapter.getData().size()) {
                        mMallGoodsListAdapter.loadMoreEnd();
                    } else {
                        mMallGoodsListAdapter.loadMoreComplete();
                    }
                }
                // Advanced only when a page brought items, so an empty later page is requested
                // again on the next load-more.
                mPage++;
            } else {
                if (mPage == 1) {
                    mMallGoodsListAdapter.setNewData(mGoodsBean.getList());
                    // An empty first page clears the list and shows the empty view.
                    setEmptyLayout();
                } else {
                    if (Integer.parseInt(mGoodsBean.getTotal()) == mMallGoodsListAdapter.getData().size()) {
                        mMallGoodsListAdapter.loadMoreEnd();
                    } else {
                        mMallGoodsListAdapter.loadMoreComplete();
                    }
                }
            }
        } else if (loadTag.equals("goodsCategory")) {
            setGoodsCategory(data);
        } else if (loadTag.equals("addMallCart")) {
            showTextDialog("已加入购物车");
        }
    }

    @Override
    public void loadFail(String msg, String loadTag) {
        // Only list failures are handled here: refresh stops and the adapter shows its load-more
        // failure state. Other tags are ignored.
        if (loadTag.equals("goodsList")) {
            if (springView != null) {
                springView.onFinishFreshAndLoad();
            }
            mMallGoodsListAdapter.loadMoreFail();
        }
    }

    private void setEmptyLayout() {
        mMallGoodsListAdapter.setEmptyView(showEmptyView());
    }

    /**
     * 订阅方法
     *
     * @param brandListBean 选中的分类
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void setEvent(MallCategoryBrandListBean.ListBean brandListBean) {
        // Sticky delivery means an event posted before register() in onCreate arrives right away.
        // The chosen category becomes the filter and page 1 reloads with the dialog shown.
        if (brandListBean != null) {
            mGoodsTypeId = brandListBean.getId();
            tvGoodsCategory.setText(brandListBean.getName_cn());
            mIsBottom = 1;
            mPage = 1;
            isShowDialog = true;
            //商品列表
            setGoodsListData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // removeAllStickyEvents clears sticky events of every type on the default bus, not only
        // the brand events this class subscribes to.
        if (EventBus.getDefault().isRegistered(this)) {
            //移除事件缓存，这样，以后就不能粘性分发了
            EventBus.getDefault().removeAllStickyEvents();
            //订阅者解除注册
            //事件处理完成后，切记要在onDestroy()中解除注册，否则容易引发内存泄漏
            EventBus.getDefault().unregister(this);
        }
    }
}
