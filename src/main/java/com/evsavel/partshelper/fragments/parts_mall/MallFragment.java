/*
 * Builds the parts-mall home page from independent network requests: banner carousel, shortcut
 * titles, category and brand grids, promotions, hot goods, an optional points-goods row and the
 * cart badge. initData creates the backing lists and adapters, and setListener then attaches tap
 * handlers to those adapters. onConnect runs on every resume and pull-to-refresh and re-issues all
 * requests when PartsMallMainActivity.isMallShowIndex is 0. Each request fills the shared mMap,
 * runs on the io scheduler and replaces its section's data on the main thread; taps open detail,
 * query or web screens, and a scan result returns through onActivityResult.
 */
package com.evsavel.partshelper.fragments.parts_mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.parts_mall.mall.MallGoodsBrandActivity;
import com.evsavel.partshelper.activitys.parts_mall.mall.PartsMallCategoryAllActivity;
import com.evsavel.partshelper.activitys.parts_mall.mall.PartsMallGoodsDetailsActivity;
import com.evsavel.partshelper.activitys.parts_mall.mall.PartsMallGoodsQueryActivity;
import com.evsavel.partshelper.activitys.parts_mall.mall.PartsMallMainActivity;
import com.evsavel.partshelper.activitys.parts_mall.mall.PartsMallShoppingCartActivity;
import com.evsavel.partshelper.activitys.parts_mall.order.PartsMallOrderMainActivity;
import com.evsavel.partshelper.adapters.CoalitionActivitiesAdapter;
import com.evsavel.partshelper.adapters.MallHomeBrandGridAdapter;
import com.evsavel.partshelper.adapters.MallHomeGridAdapter;
import com.evsavel.partshelper.adapters.MallHotGoodsAdapter;
import com.evsavel.partshelper.adapters.MallIntegralGoodsAdapter;
import com.evsavel.partshelper.adapters.MallRecommendGoodsAdapter;
import com.evsavel.partshelper.adapters.MallTitleAdapter;
import com.evsavel.partshelper.bean.CoalitionBannerBean;
import com.evsavel.partshelper.bean.CoalitionHomeStatisticsPromotionBean;
import com.evsavel.partshelper.bean.MallCategoryBrandListBean;
import com.evsavel.partshelper.bean.MallHotGoodsBean;
import com.evsavel.partshelper.bean.MallSignObject;
import com.evsavel.partshelper.bean.MallStatisticsPromotionBean;
import com.evsavel.partshelper.bean.PartsCartGoodsCountBean;
import com.evsavel.partshelper.bean.UserInfoObject;
import com.evsavel.partshelper.bean.operate.OperateGoodsObject;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.ErpBaseObserver;
import com.evsavel.partshelper.httputils.ErpRetrofitUtil;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.dialog.MallSignDialog;
import com.evsavel.partshelper.qwj.ui.points.PointConvertGoodDetailActivity;
import com.evsavel.partshelper.qwj.ui.points.PointMallActivity;
import com.evsavel.partshelper.qwj.ui.promotion.SalesPromotionActivity;
import com.evsavel.partshelper.qwj.ui.promotion.SalesPromotionDetailActivity;
import com.evsavel.partshelper.qwj.ui.promotion.SalesPromotionWebActivity;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.GridSpacingItemDecoration;
import com.evsavel.partshelper.utils.MyTextView;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyGridView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.yzq.zxinglibrary.android.CaptureActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MallFragment extends BaseFragment {
    LinearLayout layoutLeftBack;
    Banner banner;
    LinearLayout layoutMainVin;
    RelativeLayout layoutMallCart;
    LinearLayout layoutPartsType;
    LinearLayout layoutMainInfo;
    TextView tvPartsType;
    LinearLayout layoutActivities;
    RecyclerView recyclerView;
    EditText etInputMain;
    ImageView scanImg;
    ImageView imgMainCart;
    MyTextView tvPartsMallCount;
    NestedScrollView layout;
    SpringView springView;
    MyGridView gridViewTitle;
    LinearLayout layoutBrand;
    TextView tvBrand;
    MyGridView gridViewCategory;
    MyGridView gridViewBrand;
    RecyclerView recyclerViewHotGoods;
    LinearLayout layoutMallIntegral;
    TextView tvMainIntegralMore;
    TextView tvMainChangeActivitiesMore;
    TextView tvMainChangeCategoryAll;
    RecyclerView recyclerViewIntegral;
    RecyclerView recyclerViewRecommend;
    LinearLayout layoutScrollTop;
    ImageView signImg;

    ImmersionBar mImmersionBar;
    /**
     * Kept as fields only so the latest observer instance stays referenced; each request method
     * assigns a new observer before subscribing.
     */
    private BaseObserver<PartsCartGoodsCountBean> mPartsCartGoodsObserver;
    private ErpBaseObserver<MallStatisticsPromotionBean> mMainHeaderRecordObserver;
    private CoalitionActivitiesAdapter mCoalitionActivitiesAdapter;
    private ErpBaseObserver<MallCategoryBrandListBean> mMallCategoryListObserver;
    /**
     * Scratch map for request parameters. Every request method assigns a new HashMap and passes it
     * to the API call in the same method, so a later method reassigning this field does not change
     * a request already built.
     */
    private Map<String, Object> mMap;
    private List<CoalitionHomeStatisticsPromotionBean.ListBean> mPromotionList = null;
    private Intent mIntent;
    /**
     * Passed as the second constructor argument of the promotion-record observer. onConnect sets
     * it to true before issuing requests, and the pull-to-refresh handler sets it to false just
     * before calling onConnect.
     */
    private boolean isRefresh = true;
    //banner========================
    private List<CoalitionBannerBean> bannerBeanList;
    /**
     * Icon values copied from bannerBeanList in the same order, so carousel position i maps back
     * to bannerBeanList.get(i) in the banner click handler.
     */
    private ArrayList<String> images;
    private ErpBaseObserver<List<CoalitionBannerBean>> listCrmBaseObserver;

    //=======================商城首页---------------------------------------------------------------
    private List<MallCategoryBrandListBean.ListBean> mMallCategoryList, mMallBrandList, mMallIntegralList;

    private MallHomeGridAdapter mMallCategoryAdapter;
    private MallHomeBrandGridAdapter mMallBrandAdapter;
    private MallTitleAdapter mMallTitleAdapter;
    private MallRecommendGoodsAdapter mMallRecommendGoodsAdapter;
    private MallIntegralGoodsAdapter mMallIntegralGoodsAdapter;
    private MallHotGoodsAdapter mMallHotGoodsAdapter;

    /**
     * Filled locally by setGridTitle and never fetched; the title grid and the recommend grid are
     * both built over this list.
     */
    private List<MallCategoryBrandListBean.ListBean> mMallTitleList;
    private List<MallHotGoodsBean> mMallHotGoodsList;
    private ErpBaseObserver<List<MallHotGoodsBean>> mMallHotGoodsObserver;

    private int color = Color.WHITE;

    /**
     * Reapplies the same status bar styling as onConnect whenever the fragment is shown again
     * after being hidden; no data is reloaded here, only on resume or refresh.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .keyboardEnable(false)
                    .statusBarDarkFont(true)//状态栏文字颜色是否为深色
                    .autoDarkModeEnable(true)
                    .init();
        }
    }

    @Override
    public void onResume() {
        // Every resume triggers a full reload through onConnect, so returning from any screen
        // opened here refreshes the cart badge and all sections.
        super.onResume();
        onConnect();
    }

    private void onConnect() {
        // The whole reload is skipped unless the static index on PartsMallMainActivity is 0; with
        // any other value nothing below runs.
        if (PartsMallMainActivity.isMallShowIndex == 0) {
            // mImmersionBar serves as a first-pass marker: the first call creates it and shows the
            // back button, and later calls skip both.
            if (mImmersionBar == null) {
                mImmersionBar = ImmersionBar.with(this);
                layoutLeftBack.setVisibility(View.VISIBLE);
            }
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .keyboardEnable(false)
                    .statusBarDarkFont(true)//状态栏文字颜色是否为深色
                    .autoDarkModeEnable(true)
                    .init();
            scanImg.setVisibility(View.VISIBLE);

            // Set before the requests so the promotion observer built in setHeaderRecordData
            // receives true.
            isRefresh = true;
            // These requests are independent and may finish in any order; only the banner observer
            // ends the pull-to-refresh animation.
            getBanner();
            querySignStatus();
            setCartGoodsData();
            setCategoryData();
            setBrandData();
            setHeaderRecordData();
            setMallHotGoodsData();

            // Points goods are requested only when the stored role name contains "店长"; for other
            // roles layoutMallIntegral stays hidden as set in initData.
            String roleName = ShareUtils.getRoleName();
            if (!StringUtils.isEmpty(roleName) && (roleName.contains("店长"))) {
                setMallIntegralData();
            }
        }
    }

    private void querySignStatus() {
        mMap = new HashMap<>();
        mMap.put("customer_id", ShareUtils.getErpId());
        // Shows the sign-in icon only when CommonUtils.getNumber applied to the response's string
        // form equals "1"; any other result hides it.
        ErpBaseObserver<Object> observer = new ErpBaseObserver<Object>(getActivity(), true) {
            @Override
            public void onSuccess(Object value) {
                if (CommonUtils.getNumber(value.toString()).equals("1")) {
                    signImg.setVisibility(View.VISIBLE);
                } else {
                    signImg.setVisibility(View.GONE);
                }
            }
        };
        // The chain used by every request here: the call runs and is disposed on the io scheduler,
        // and results reach the observer on the main thread so it can change views directly.
        ErpRetrofitUtil.getInstance().getApiService().querySignStatus(mMap).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    protected void initData() {
        mMallTitleList = new ArrayList<>();
        mMallHotGoodsList = new ArrayList<>();
        mMallIntegralList = new ArrayList<>();
        mMallCategoryList = new ArrayList<>();
        mMallBrandList = new ArrayList<>();
        mPromotionList = new ArrayList<>();

        //输入框不响应
        etInputMain.setFocusable(false);
        // With focus disabled just above, a tap on the search box reaches its click listener,
        // which opens the category page instead of the keyboard. This page shows the cart entry
        // and hides the VIN entry.
        layoutMallCart.setVisibility(View.VISIBLE);
        layoutMainVin.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts without data; setHeaderRecordData supplies the promotion list later through
        // setNewData.
        mCoalitionActivitiesAdapter = new CoalitionActivitiesAdapter(R.layout.item_main_coalition_activities, null);
        recyclerView.setAdapter(mCoalitionActivitiesAdapter);

        // Two-column grid; the adapter holds mMallHotGoodsList until the first response replaces
        // it.
        recyclerViewHotGoods.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mMallHotGoodsAdapter = new MallHotGoodsAdapter(R.layout.item_mall_hot_goods, mMallHotGoodsList);
        recyclerViewHotGoods.setAdapter(mMallHotGoodsAdapter);

        //springView
        springView.setHeader(new AliHeader(getActivity()));
        springView.setEnableFooter(false);
        // Pull-to-refresh reruns onConnect; the footer is disabled, so onLoadmore has nothing to
        // do.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = false;
                onConnect();
            }

            @Override
            public void onLoadmore() {

            }
        });

        //全部分类=====================================================================================================================================
        mMallCategoryAdapter = new MallHomeGridAdapter(getActivity(), mMallCategoryList);
        gridViewCategory.setAdapter(mMallCategoryAdapter);

        //品牌=====================================================================================================================================
        mMallBrandAdapter = new MallHomeBrandGridAdapter(getActivity(), mMallBrandList);
        gridViewBrand.setAdapter(mMallBrandAdapter);

        //个性化标题=====================================================================================================================================
        layoutMallIntegral.setVisibility(View.GONE);
        // The points section starts hidden and only the success handler in setMallIntegralData
        // shows it. setRecommendGoods passes mMallTitleList to its adapter, so it sees the entries
        // setGridTitle has just added.
        setGridTitle();
        setRecommendGoods();
        setIntegralMall();
    }

    //个性化标题
    private void setGridTitle() {
        // Adds four fixed shortcut entries, each an icon resource name plus a label. The click
        // handler in setListener switches on the label, so removing an entry shifts positions
        // without breaking navigation.
        for (int i = 0; i < 4; i++) {
            MallCategoryBrandListBean.ListBean titleBean = new MallCategoryBrandListBean.ListBean();
            switch (i) {
                case 0:
                    titleBean.setApp_img("home_icon_cux");
                    titleBean.setName_cn("促销活动");
                    break;
                case 1:
                    titleBean.setApp_img("home_icon_car_vin");
                    titleBean.setName_cn("VIN");
                    break;
                case 2:
                    titleBean.setApp_img("home_icon_mall");
                    titleBean.setName_cn("积分商城");
                    break;
                case 3:
                    titleBean.setApp_img("home_icon_order");
                    titleBean.setName_cn("我的订单");
                    break;
            }
            mMallTitleList.add(titleBean);
        }

        // Unless the stored base URL contains "uap", index 1 (the VIN entry) is removed, leaving
        // three entries: promotions, points mall and orders.
        if (!ShareUtils.getBaseUrl().contains("uap")) {
            //非uap地址时去掉VIN
            mMallTitleList.remove(1);
        }
        mMallTitleAdapter = new MallTitleAdapter(getActivity(), mMallTitleList);
        gridViewTitle.setAdapter(mMallTitleAdapter);
    }

    //猜你喜欢
    private void setRecommendGoods() {
        // Two columns with 10 dp spacing; GridSpacingItemDecoration is given the same span count
        // as the layout manager so the gaps line up with the columns.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerViewRecommend.setLayoutManager(manager);
        recyclerViewRecommend.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(10), true));
        mMallRecommendGoodsAdapter = new MallRecommendGoodsAdapter(R.layout.item_mall_recommend_goods, mMallTitleList);
        recyclerViewRecommend.setAdapter(mMallRecommendGoodsAdapter);
    }

    //积分商城
    private void setIntegralMall() {
        // Three columns, matching the three items setMallIntegralData asks for (page 1, count 3).
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        recyclerViewIntegral.setLayoutManager(manager);
        recyclerViewIntegral.addItemDecoration(new GridSpacingItemDecoration(3, ConvertUtils.dp2px(10), true));
        mMallIntegralGoodsAdapter = new MallIntegralGoodsAdapter(R.layout.item_mall_integral_goods, mMallIntegralList);
        recyclerViewIntegral.setAdapter(mMallIntegralGoodsAdapter);
    }

    private void setCartGoodsData() {
        mMap = new HashMap<>();
        mMap.put("type", 0);
        // The count arrives as a string. Exactly "0" hides the badge, and any other value, such as
        // "12", is shown as the badge text.
        mPartsCartGoodsObserver = new BaseObserver<PartsCartGoodsCountBean>(getActivity(), false) {
            @Override
            public void onSuccess(PartsCartGoodsCountBean partsCartGoodsCountBean) {
                if (!partsCartGoodsCountBean.getCount().equals("0")) {
                    tvPartsMallCount.setText(partsCartGoodsCountBean.getCount());
                    tvPartsMallCount.setVisibility(View.VISIBLE);
                } else {
                    tvPartsMallCount.setVisibility(View.GONE);
                }
                tvPartsMallCount.postInvalidate();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsCartGoodsCount(mMap).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsCartGoodsObserver);
    }

    /**
     * banner
     */
    private void getBanner() {
        mMap = new HashMap<>();
        mMap.put("customer_id", ShareUtils.getErpId());
        // On success the beans and their icons are stored before startBanner runs; success,
        // failure and error each end the pull-to-refresh animation when springView exists, so a
        // failed banner load does not leave the spinner running.
        listCrmBaseObserver = new ErpBaseObserver<List<CoalitionBannerBean>>(getContext(), false) {
            @Override
            public void onSuccess(List<CoalitionBannerBean> beans) {
                bannerBeanList = beans;
                images = new ArrayList<>();
                // For three banners, images becomes [icon0, icon1, icon2], index-aligned with
                // bannerBeanList.
                for (int i = 0; i < beans.size(); i++) {
                    images.add(beans.get(i).getIcon());
                }
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // Runs after every successful load, so each refresh replaces the carousel's image
                // list and restarts it.
                startBanner();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
            }
        };
        ErpRetrofitUtil.getInstance().getApiService().queryCrmCoalitionBanner(mMap).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listCrmBaseObserver);
    }

    /**
     * Sets circle indicators centred under the images, the default transition and auto-play every
     * 2000 ms. The banner library expects start to be called last, after all settings.
     */
    private void startBanner() {
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(images);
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
     * Lets the banner load each entry of images through Glide; path is one of the icon values
     * collected in getBanner.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }

    /**
     * 查询视图记录（促销）
     */
    private void setHeaderRecordData() {
        mMap = new HashMap<>();
        mMap.put("customer_id", ShareUtils.getErpId());
        // Converts each MallStatisticsPromotionBean.ListBean into a
        // CoalitionHomeStatisticsPromotionBean.ListBean by copying nine fields, because the
        // activities adapter is fed mPromotionList, which holds the latter type.
        mMainHeaderRecordObserver = new ErpBaseObserver<MallStatisticsPromotionBean>(getActivity(), isRefresh) {
            @Override
            public void onSuccess(MallStatisticsPromotionBean mallStatisticsPromotionBean) {
                // Cleared first so a refresh replaces the previous promotions instead of appending
                // to them.
                mPromotionList.clear();
                //转为CoalitionHomeStatisticsPromotionBean
                List<MallStatisticsPromotionBean.ListBean> list = mallStatisticsPromotionBean.getList();
                for (MallStatisticsPromotionBean.ListBean bean : list) {
                    CoalitionHomeStatisticsPromotionBean.ListBean newBean = new CoalitionHomeStatisticsPromotionBean.ListBean();
                    newBean.setApp_image(bean.getApp_image());
                    newBean.setDistanceTxt(bean.getDistanceTxt());
                    newBean.setEnd_time(bean.getEnd_time());
                    newBean.setId(bean.getId());
                    newBean.setName(bean.getName());
                    newBean.setRules_introductions(bean.getRules_introductions());
                    newBean.setTime(bean.getTime());
                    newBean.setTimeTxt(bean.getTimeTxt());
                    newBean.setTitle(bean.getTitle());
                    mPromotionList.add(newBean);
                }
                mCoalitionActivitiesAdapter.setNewData(mPromotionList);
                // With no promotions the section is hidden and the adapter gets the empty view;
                // otherwise the section is made visible again.
                if (mCoalitionActivitiesAdapter.getData().isEmpty()) {
                    layoutActivities.setVisibility(View.GONE);
                    setEmptyLayout();
                } else {
                    layoutActivities.setVisibility(View.VISIBLE);
                }
            }
        };
        ErpRetrofitUtil.getInstance().getApiService().queryCrmMallStatisticsPromotion(mMap).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mMainHeaderRecordObserver);
    }

    /**
     * 商城类目
     */
    private void setCategoryData() {
        // Requests app categories with an empty id and is_app 1. On success mMallCategoryList is
        // replaced with the response list, so the grid click handler indexes the same list the
        // adapter shows.
        mMap = new HashMap<>();
        mMap.put("id", "");
        mMap.put("is_app", 1);
        mMap.put("customer_id", ShareUtils.getErpId());
        mMallCategoryListObserver = new ErpBaseObserver<MallCategoryBrandListBean>(getActivity(), false) {
            @Override
            public void onSuccess(MallCategoryBrandListBean mallCategoryBrandListBean) {
                mMallCategoryList = mallCategoryBrandListBean.getList();
                mMallCategoryAdapter.setNewData(mallCategoryBrandListBean.getList());
                // Setting the adapter again makes the grid rebuild its cells from the new data.
                gridViewCategory.setAdapter(mMallCategoryAdapter);
            }
        };
        ErpRetrofitUtil.getInstance().getApiService().queryCrmMallCategoryList(mMap).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mMallCategoryListObserver);
    }

    /**
     * 商城品牌列表
     */
    private void setBrandData() {
        // Same parameters and flow as setCategoryData, but against the brand endpoint. The shared
        // mMallCategoryListObserver field is overwritten, yet each subscription keeps its own
        // observer instance.
        mMap = new HashMap<>();
        mMap.put("id", "");
        mMap.put("is_app", 1);
        mMap.put("customer_id", ShareUtils.getErpId());
        mMallCategoryListObserver = new ErpBaseObserver<MallCategoryBrandListBean>(getActivity(), false) {
            @Override
            public void onSuccess(MallCategoryBrandListBean mallCategoryBrandListBean) {
                // Replacing mMallBrandList keeps brand taps aligned with the brands shown.
                mMallBrandList = mallCategoryBrandListBean.getList();
                mMallBrandAdapter.setNewData(mallCategoryBrandListBean.getList());
                gridViewBrand.setAdapter(mMallBrandAdapter);
            }
        };
        ErpRetrofitUtil.getInstance().getApiService().queryCrmMallBrandList(mMap).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mMallCategoryListObserver);
    }

    private void setMallIntegralData() {
        // Fetches the first page of three points goods; the section becomes visible only after a
        // successful response.
        mMap = new HashMap<>();
        mMap.put("customer_id", ShareUtils.getErpId());
        mMap.put("page", 1);
        mMap.put("count", 3);
        mMallCategoryListObserver = new ErpBaseObserver<MallCategoryBrandListBean>(getActivity(), false) {
            @Override
            public void onSuccess(MallCategoryBrandListBean mallCategoryBrandListBean) {
                mMallIntegralList = mallCategoryBrandListBean.getList();
                mMallIntegralGoodsAdapter.setNewData(mMallIntegralList);
                layoutMallIntegral.setVisibility(View.VISIBLE);
            }
        };
        ErpRetrofitUtil.getInstance().getApiService().queryMallIntegral(mMap).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mMallCategoryListObserver);
    }

    private void setMallHotGoodsData() {
        mMap = new HashMap<>();
        mMap.put("customer_id", ShareUtils.getErpId());
        mMallHotGoodsObserver = new ErpBaseObserver<List<MallHotGoodsBean>>(getActivity(), false) {
            @Override
            public void onSuccess(List<MallHotGoodsBean> list) {
                mMallHotGoodsList = list;
                mMallHotGoodsAdapter.setNewData(mMallHotGoodsList);
                // A null or empty result is still handed to setNewData first, and then the hot
                // goods adapter gets the view from showEmptyView.
                if (list == null || list.isEmpty()) {
                    mMallHotGoodsAdapter.setEmptyView(showEmptyView());
                }
            }
        };
        ErpRetrofitUtil.getInstance().getApiService().queryMallHotGoods(mMap).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mMallHotGoodsObserver);
    }

    //暂无活动
    private void setEmptyLayout() {
        // Called only when the promotion list comes back empty.
        mCoalitionActivitiesAdapter.setEmptyView(showEmptyView());
    }

    /**
     * 签到查询签到状态
     */
    private void querySignList() {
        // Reads today's sign-in state. When is_sign is "1" the dialog opens with the returned
        // object; otherwise the sign-in is submitted first through querySignSend.
        mMap = new HashMap<>();
        mMap.put("customer_id", ShareUtils.getErpId());
        mMap.put("shop_user_id", ShareUtils.getUserId());
        ErpBaseObserver<MallSignObject> observer = new ErpBaseObserver<MallSignObject>(getActivity(), true) {
            @Override
            public void onSuccess(MallSignObject object) {
                if (object.getIs_sign().equals("1")) {
                    new MallSignDialog(getContext(), object);
                } else {
                    querySignSend(object);
                }
            }
        };
        ErpRetrofitUtil.getInstance().getApiService().querySignList(mMap).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 签到
     */
    private void querySignSend(MallSignObject object) {
        // Submits the sign-in with the setting_id and today_add from the status response and the
        // stored customer and user ids. Only on success does the dialog open, this time with the
        // extra true argument.
        mMap = new HashMap<>();
        mMap.put("customer_id", ShareUtils.getErpId());
        mMap.put("setting_id", object.getSetting_id());
        mMap.put("today_add", object.getToday_add());
        mMap.put("shop_user_id", ShareUtils.getUserId());
        ErpBaseObserver<Object> observer = new ErpBaseObserver<Object>(getActivity(), false) {
            @Override
            public void onSuccess(Object result) {
                new MallSignDialog(getContext(), object, true);
            }
        };
        ErpRetrofitUtil.getInstance().getApiService().querySignSend(mMap).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    protected void setListener() {
        //返回
        layoutLeftBack.setOnClickListener(view -> getActivity().finish());

        //搜索
        etInputMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mIntent = new Intent(getActivity(), PartsMallCategoryAllActivity.class);
                startActivity(mIntent);
            }
        });

        //签到
        signImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the sign-in icon first queries the current state; the dialog or
                // submission follows from querySignList.
                querySignList();
            }
        });

        //扫描
        scanImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getContext(), CaptureActivity.class);
                // Request code 22 is matched in onActivityResult to read the scanned content.
                startActivityForResult(intent, 22);
            }
        });

        //购物车
        layoutMallCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mIntent = new Intent(getActivity(), PartsMallShoppingCartActivity.class);
                startActivity(mIntent);
            }
        });

        //banner
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Position indexes bannerBeanList, which lines up with images. The id string is
                // parsed as an int and only a positive id opens the promotion detail, so a banner
                // with id "0" does nothing when tapped.
                CoalitionBannerBean bean = bannerBeanList.get(position);
                if (Integer.parseInt(bean.getId()) > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.getId());
                    Intent intent = new Intent(getActivity(), SalesPromotionDetailActivity.class);
                    intent.putExtras(bundle);
                    getContext().startActivity(intent);
                }
            }
        });

        //促销活动
        mCoalitionActivitiesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the tapped promotion's id as "id", the same key the banner handler uses
                // for the detail screen.
                bundle.putString("id", mCoalitionActivitiesAdapter.getItem(position).getId());
                Intent intent = new Intent(getActivity(), SalesPromotionDetailActivity.class);
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            }
        });

        //分类====================================================================================
        gridViewCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The tapped category bean is cast to Serializable and passed as "bean" with type
                // "category".
                bundle.putSerializable("bean", (Serializable) mMallCategoryList.get(position));
                bundle.putString("type", "category");
                mIntent = new Intent(getActivity(), PartsMallGoodsQueryActivity.class);
                mIntent.putExtras(bundle);
                startActivity(mIntent);
            }
        });

        tvMainChangeCategoryAll.setOnClickListener(v -> startActivity(new Intent(getActivity(), PartsMallCategoryAllActivity.class)));

        //品牌====================================================================================
        gridViewBrand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The brand bean goes to the brand goods screen with type "brand", mirroring the
                // category handler.
                bundle.putSerializable("bean", (Serializable) mMallBrandList.get(position));
                bundle.putString("type", "brand");
                mIntent = new Intent(getActivity(), MallGoodsBrandActivity.class);
                mIntent.putExtras(bundle);
                startActivity(mIntent);
            }
        });

        //促销活动更多====================================================================================
        tvMainChangeActivitiesMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                startActivity(new Intent(getActivity(), SalesPromotionActivity.class));
            }
        });

        //标题栏====================================================================================
        gridViewTitle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dispatches on the label set in setGridTitle instead of on position, because
                // removing the VIN entry shifts the later positions.
                switch (mMallTitleAdapter.getItem(position).getName_cn()) {
                    case "促销活动":
                        // With base URL type "1", promotions open as a web page: the stored
                        // session fields are gathered into a UserInfoObject, serialised to JSON
                        // with Gson and appended to salesPromotionBaseUrl as the "webUrl" extra.
                        // Otherwise the native promotions list opens only when mall permission
                        // "I001" is granted, or a short toast is shown.
                        if (ShareUtils.getBaseUrlType().equals("1")) {
                            UserInfoObject object = new UserInfoObject();
                            object.setShopName(ShareUtils.getShopName());
                            object.setShopId(ShareUtils.getShopId());
                            object.setAccessToken(ShareUtils.getToken());
                            object.setToken(ShareUtils.getWebToken());
                            object.setUserId(ShareUtils.getUserId());
                            object.setCompanyID(ShareUtils.getCompanyID());
                            object.setId(ShareUtils.getUserId());
                            object.setErpId(ShareUtils.getErpId());
                            object.setShop_user_name(ShareUtils.getUserName());
                            object.setSystemType("1");
                            mIntent = new Intent(getActivity(), SalesPromotionWebActivity.class);
                            mIntent.putExtra("webUrl", RetrofitUtil.salesPromotionBaseUrl + new Gson().toJson(object));
                            startActivity(mIntent);
                        } else {
                            if (!CheckPermission.getMallPermission("I001")) {
                                ToastUtils.showShort("权限不足");
                            } else {
                                startActivity(new Intent(getActivity(), SalesPromotionActivity.class));
                            }
                        }
                        break;
                    case "积分商城":
                        // Same role check as onConnect: only a role name containing "店长" opens the
                        // points mall; any other role, including an empty one, gets a toast.
                        String roleName = ShareUtils.getRoleName();
                        if (!StringUtils.isEmpty(roleName) && (roleName.contains("店长"))) {
                            startActivity(new Intent(getActivity(), PointMallActivity.class));
                        } else {
                            ToastUtils.showLong("权限不足");
                        }
                        break;
                    case "VIN":
                        // The VIN shortcut opens nothing itself; it posts the sticky string event
                        // "1" on the default EventBus.
                        EventBus.getDefault().postSticky("1");
                        break;
                    case "我的订单":
                        // Opens the order screen with fixed extras: orderType 0, index 1 and
                        // orderIndex 0.
                        mIntent = new Intent(getActivity(), PartsMallOrderMainActivity.class);
                        mIntent.putExtra("orderType", 0);
                        mIntent.putExtra("index", 1);
                        mIntent.putExtra("orderIndex", 0);
                        startActivity(mIntent);
                        break;
                }
            }
        });

        //积分商城
        mMallIntegralGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mIntent = new Intent(getActivity(), PointConvertGoodDetailActivity.class);
                Bundle bundle = new Bundle();
                // Only the tapped item's id is passed to the points goods detail screen, under
                // "goodId".
                bundle.putString("goodId", mMallIntegralGoodsAdapter.getItem(position).getId());
                mIntent.putExtras(bundle);
                startActivity(mIntent);
            }
        });

        //热门配件
        mMallHotGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mIntent = new Intent(getActivity(), PartsMallGoodsDetailsActivity.class);
                // Passes the tapped item's id, image and database goods id, plus a newly
                // constructed OperateGoodsObject under "data".
                mIntent.putExtra("id", mMallHotGoodsAdapter.getItem(position).getId());
                mIntent.putExtra("image", mMallHotGoodsAdapter.getItem(position).getImg());
                mIntent.putExtra("dbId", mMallHotGoodsAdapter.getItem(position).getDbGoodsId());
                OperateGoodsObject object = new OperateGoodsObject();
                mIntent.putExtra("data", object);
                startActivity(mIntent);
            }
        });

        //积分商城更多
        tvMainIntegralMore.setOnClickListener(v -> startActivity(new Intent(getActivity(), PointMallActivity.class)));

        //返回顶部
        layoutScrollTop.setOnClickListener(v -> {
            // Scrolls the outer NestedScrollView back to the top and resets the hot goods list to
            // position 0; stopScroll halts any fling still in progress.
            layout.scrollTo(0, 0);//滚动到顶部
            recyclerViewHotGoods.scrollToPosition(0);//滚动到顶部
            recyclerViewHotGoods.stopScroll();
        });
    }

    //传入颜色值和变化率
    public static int changeAlpha(int color, float fraction) {
        // Keeps red, green and blue and scales only alpha, truncating toward zero: for 0xFF336699
        // and fraction 0.5, alpha is (int)(255 * 0.5) = 127, which gives argb(127, 51, 102, 153).
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_parts_mall_mall;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (requestCode == 22) {
            // Only request code 22 from the scan button is handled, and a null data intent is
            // ignored.
            if (data != null) {
                // The scanned text from the "codedContent" extra is forwarded as "barCode" to the
                // goods query screen.
                String sb = data.getStringExtra("codedContent");
                Intent intent = new Intent(getContext(), PartsMallGoodsQueryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("barCode", sb);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }
}
