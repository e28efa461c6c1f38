/*
 * Shows recommended goods for a repair order's car and a set of chosen service projects, and lets
 * the user pick quantities before returning both to the caller. Picking a project in the
 * horizontal list loads its parts. Picking a part, together with car model info fetched once at
 * start, drives a paged goods request. Quantities chosen in the goods list are kept in a map keyed
 * by goods ID, so they survive paging, refreshes and part switches and are put back onto each
 * newly loaded page. The bottom bar counts selected goods and opens a popup to edit or clear them.
 * The confirm button prices projects and goods, posts them over EventBus and closes this screen
 * and the project screen.
 */
package com.evsavel.partshelper.activitys.operate.select;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperatePopupGoodsIntellectAdapter;
import com.evsavel.partshelper.adapters.OperateProjectIntellectPartsAdapter;
import com.evsavel.partshelper.adapters.OperateSelectGoodsIntellectRecommendAdapter;
import com.evsavel.partshelper.adapters.OperateSelectProjectIntellectAdapter;
import com.evsavel.partshelper.bean.EventIntellectRecommendProjectBean;
import com.evsavel.partshelper.bean.OperateGetCarModelInfoBean;
import com.evsavel.partshelper.bean.OperateGoodsIntellectRecommendBean;
import com.evsavel.partshelper.bean.OperateProjectIntellectListBean;
import com.evsavel.partshelper.bean.OperateProjectIntellectPartsListBean;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.bean.operate.OperateStockPerssionObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.ui.operate.goods.OperateGoodsStockPriceActivity;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: （商品_智能推荐界面）
 */
public class OperateSelectProjectRecommendGoodsActivity extends BaseActivity {

    @BindView(R.id.myTitleBar)
    MyTitleBar titleBar;
    @BindView(R.id.img_operate_project_car_brand_logo)
    ImageView imgOperateProjectCarBrandLogo;
    @BindView(R.id.tv_operate_car_model)
    TextView tvOperateCarModel;
    @BindView(R.id.recyclerViewProject)
    RecyclerView recyclerViewProject;
    @BindView(R.id.recyclerViewParts)
    RecyclerView recyclerViewParts;
    @BindView(R.id.springView)
    SpringView springView;
    @BindView(R.id.recyclerViewGoods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.view_bottom_top)
    View viewBottomTop;
    @BindView(R.id.layout_goods_empty)
    LinearLayout layoutGoodsEmpty;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    @BindView(R.id.img_count_image)
    ImageView imgCountImage;
    @BindView(R.id.tv_count_amount)
    TextView tvCountAmount;
    @BindView(R.id.tv_count_type)
    TextView tvCountType;
    @BindView(R.id.layout_count_left)
    LinearLayout layoutCountLeft;
    @BindView(R.id.tv_count_save)
    TextView tvCountSave;
    @BindView(R.id.layout_count_right)
    LinearLayout layoutCountRight;
    @BindView(R.id.layout_bottom_count)
    LinearLayout layoutBottomCount;
    @BindView(R.id.img_data_empty)
    ImageView imgDataEmpty;
    @BindView(R.id.tv_data_empty)
    TextView tvDataEmpty;

    /**
     * Observer for the parts request; a new one is assigned on every call of setProjectPartData.
     */
    private BaseObserver<OperateProjectIntellectPartsListBean> mOperateProjectIntellectPartsObserver;
    private OperateSelectProjectIntellectAdapter mProjectIntellectAdapter;
    private OperateProjectIntellectPartsAdapter mProjectPartsAdapter;
    private OperateSelectGoodsIntellectRecommendAdapter mOperateSelectGoodsIntellectRecommendAdapter;

    /**
     * Held so the previous goods observer can be destroyed before the next goods request
     * subscribes.
     */
    private BaseObserver<List<OperateGoodsIntellectRecommendBean>> mGoodsIntellectObserver;
    private BaseObserver<OperateGetCarModelInfoBean> mCarModelInfoObserver;
    private Intent intent;
    /**
     * Request parameters; each request method builds a fresh map here before it subscribes, so
     * entries from one request never mix into another.
     */
    private Map<String, Object> map;
    private OperateRepairOrderCarListBean mBean;
    /**
     * mGoodsList holds the page last returned; mSaveList is rebuilt by setBottomCount from
     * mSaveMap and is what the popup shows and the confirm button sends.
     */
    private List<OperateGoodsIntellectRecommendBean> mGoodsList, mSaveList;
    /**
     * Selected goods keyed by ID, kept across page loads and part switches; entries whose quantity
     * reaches 0 are removed or skipped.
     */
    private Map<String, OperateGoodsIntellectRecommendBean> mSaveMap;
    private List<OperateProjectIntellectListBean> mProjectList;
    private PopupWindow mPopupWindow;
    /**
     * Selection flags by list position for the project list and the parts list; after a click only
     * the clicked position is true.
     */
    private Map<Integer, Boolean> mCheckProjectMap, mCheckProjectPartsMap;
    /**
     * Current project cloud ID and part component code; the component code stays empty until a
     * parts response with at least one item arrives.
     */
    private String mProjectId = "", mComponentCode = "";
    /**
     * mPage is the next page index to request: reset to 1 on refresh or on a selection change, and
     * incremented after each non-empty page.
     */
    private int mGoodsCount = 0, mPage = 1;
    /**
     * Null until the car model request succeeds; setGoodsIntellectData returns early while it is
     * null.
     */
    private OperateGetCarModelInfoBean mCarModelInfoBean;
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content is set and views are bound before super.onCreate; getExtras and initData write
        // to bound views, so they must not run before this binding.
        setContentView(R.layout.activity_operate_select_project_recommend_goods);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        mCheckProjectMap = new HashMap<>();
        mCheckProjectPartsMap = new HashMap<>();
        // Both extras are needed: the project list must hold at least one item, because the first
        // is checked and its cloud ID read below, and the car bean supplies logo, model and IDs
        // for every request.
        mProjectList = (List<OperateProjectIntellectListBean>) intent.getSerializableExtra("project_data");
        mBean = (OperateRepairOrderCarListBean) intent.getSerializableExtra("data");
        //车型品牌logo
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        // The logo is circle-cropped at 35dp; placeholder, error and null-source cases all show
        // the default car icon.
        Glide.with(this).load(StringUtils.getNullOrString(mBean.getBrandLogo())).apply(options).into(imgOperateProjectCarBrandLogo);
        tvOperateCarModel.setText(StringUtils.getNullOrString(mBean.getCarModel()));
        // Only position 0 starts checked, matching mProjectId, which is taken from the first
        // project.
        for (int i = 0; i < mProjectList.size(); i++) {
            if (i == 0) mCheckProjectMap.put(i, true);
            else mCheckProjectMap.put(i, false);
        }
        mProjectId = mProjectList.get(0).getCloudID();
    }

    @Override
    protected void initData() {
        tvCountSave.setText("确定");
        mSaveList = new ArrayList<>();
        mGoodsList = new ArrayList<>();
        mSaveMap = new HashMap<>();
        //服务分类列表
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewProject.setLayoutManager(manager);
        mProjectIntellectAdapter = new OperateSelectProjectIntellectAdapter(R.layout.item_operate_select_project_intellect_hor, mProjectList);
        mProjectIntellectAdapter.setCheckMap(mCheckProjectMap);
        recyclerViewProject.setAdapter(mProjectIntellectAdapter);
        //项目列表
        recyclerViewParts.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; setProjectPartData fills it when the parts response arrives.
        mProjectPartsAdapter = new OperateProjectIntellectPartsAdapter(R.layout.item_operate_select_project_intellect_parts, null);
        recyclerViewParts.setAdapter(mProjectPartsAdapter);
        // Parts and car model info are requested at the same time, and both success handlers call
        // setGoodsIntellectData. If car info arrives first, a goods request goes out with an empty
        // component code and is replaced when the parts arrive. If the parts arrive first, their
        // call returns early and the car handler issues the request.
        setProjectPartData();
        setCarModelInfoData();
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewGoods.addItemDecoration(new SpacesItemDecoration(1));
        mOperateSelectGoodsIntellectRecommendAdapter = new OperateSelectGoodsIntellectRecommendAdapter(R.layout.item_operate_select_project_intellect_goods, null);
        recyclerViewGoods.setAdapter(mOperateSelectGoodsIntellectRecommendAdapter);
        // The permission result only sets flags on the goods adapter and redraws it, so it may
        // arrive before or after goods data.
        getPersionn();
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down reloads from page 1; pull-up requests mPage, which already points at
                // the next page not yet loaded.
                mPage = 1;
                setGoodsIntellectData();
            }

            @Override
            public void onLoadmore() {
                setGoodsIntellectData();
            }
        });
    }

    private void getPersionn() {
        // Queries stock permissions once per screen; the response configures how the goods adapter
        // shows stock.
        BaseObserver<OperateStockPerssionObject> giftObserver = new BaseObserver<OperateStockPerssionObject>(this, true) {
            @Override
            public void onSuccess(OperateStockPerssionObject bean) {
                // The first flag is true when intellStatus equals "1", the second when an ERP
                // customer ID is present.
                mOperateSelectGoodsIntellectRecommendAdapter.setStockPersssion(bean.getIntellStatus().equals("1"), !StringUtils.isEmpty(bean.getErpCustomerID()));
                mOperateSelectGoodsIntellectRecommendAdapter.notifyDataSetChanged();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryStockPerssion()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(giftObserver);
    }

    //请求项目配件列表
    private void setProjectPartData() {
        // Loads the parts of the current project (mProjectId), checks the first part, takes its
        // component code, and then reloads goods from page 1.
        map = new HashMap<>();
        map.put("itemID", mProjectId);
        mOperateProjectIntellectPartsObserver = new BaseObserver<OperateProjectIntellectPartsListBean>(this, true) {
            @Override
            public void onSuccess(OperateProjectIntellectPartsListBean bean) {
                // Only part 0 is marked checked, so the highlighted part matches the component
                // code taken from the first item below.
                if (bean.getList() != null && bean.getList().size() > 0) {
                    for (int i = 0; i < bean.getList().size(); i++) {
                        if (i == 0) mCheckProjectPartsMap.put(i, true);
                        else mCheckProjectPartsMap.put(i, false);
                    }
                }
                if (bean.getList() != null && bean.getList().size() > 0) {
                    mComponentCode = bean.getList().get(0).getComponentid();
                    // With parts present the goods area is shown; with none, the empty placeholder
                    // replaces it and mComponentCode keeps its previous value.
                    layoutGoodsEmpty.setVisibility(View.VISIBLE);
                    layoutEmpty.setVisibility(View.GONE);
                } else {
                    layoutGoodsEmpty.setVisibility(View.GONE);
                    layoutEmpty.setVisibility(View.VISIBLE);
                    tvDataEmpty.setText("暂无数据");
                    imgDataEmpty.setBackgroundResource(R.mipmap.pic_empty_def);
                }
                // Goods are reloaded from page 1 on every parts success, including an empty parts
                // list.
                mPage = 1;
                mProjectPartsAdapter.setCheckedMap(mCheckProjectPartsMap);
                mProjectPartsAdapter.setNewData(bean.getList());
                setGoodsIntellectData();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateSelectProjectIntellectPartsList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateProjectIntellectPartsObserver);
    }

    //请求车型和车型信息
    private void setCarModelInfoData() {
        // Fetches car model info by level ID and car ID; the group ID it returns is sent with
        // every goods request.
        map = new HashMap<>();
        map.put("liyangid", mBean.getNLevelID());
        map.put("carId", mBean.getCarID());
        mCarModelInfoObserver = new BaseObserver<OperateGetCarModelInfoBean>(this, true) {
            @Override
            public void onSuccess(OperateGetCarModelInfoBean bean) {
                // Storing the bean lifts the guard in setGoodsIntellectData, which is then called
                // from page 1.
                mCarModelInfoBean = bean;
                mPage = 1;
                setGoodsIntellectData();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateGetCarModelInfo(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCarModelInfoObserver);
    }

    //请求商品列表
    private void setGoodsIntellectData() {
        //车型信息尚未返回时不请求，由车型信息回调再次触发
        if (mCarModelInfoBean == null) {
            // Ending the refresh animation here stops a pull gesture from spinning while car info
            // is still pending.
            if (springView != null)
                springView.onFinishFreshAndLoad();
            return;
        }
        // Page size is fixed at 10 and brands is sent empty; pageIndex is the value of mPage when
        // the call is made.
        map = new HashMap<>();
        map.put("groupId", mCarModelInfoBean.getGroupId());
        map.put("componentCode", mComponentCode);
        map.put("levelID", StringUtils.getNullOrString(mBean.getLevelID()));
        map.put("brands", "");
        map.put("carTypeId", mBean.getCarTypeID());
        map.put("pageIndex", mPage);
        map.put("pageSize", 10);
        // Only one goods observer is held: the earlier one is destroyed before its replacement is
        // built and subscribed.
        if (mGoodsIntellectObserver != null) {
            mGoodsIntellectObserver.destroy();
        }
        mGoodsIntellectObserver = new BaseObserver<List<OperateGoodsIntellectRecommendBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateGoodsIntellectRecommendBean> bean) {
                if (springView != null)
                    springView.onFinishFreshAndLoad();
                // Each returned item's quantity is first reset to 0 and then overwritten by the
                // saved quantity of the map entry with the same ID. Example: map {G7: qty 3}; a
                // page with G7 and G8 shows G7 at 3 and G8 at 0.
                mGoodsList = bean;
                if (mGoodsList.size() > 0) {
                    for (int i = 0; i < mGoodsList.size(); i++) {
                        //先默认为0
                        mGoodsList.get(i).setSaleQty("0");
                        if (mSaveMap.size() > 0) {
                            for (String s : mSaveMap.keySet()) {
                                if (s.equals(mGoodsList.get(i).getID())) {
                                    //提交修改为map中获取的
                                    mGoodsList.get(i).setSaleQty(mSaveMap.get(s).getSaleQty());
                                }
                            }
                        }
                    }
                }
                // A non-empty page 1 replaces the list and later pages append; either way mPage
                // advances, so after a first page of 10 items the next load-more asks for page 2.
                if (mGoodsList.size() > 0) {
                    if (mPage == 1)
                        mOperateSelectGoodsIntellectRecommendAdapter.setNewData(mGoodsList);
                    else
                        mOperateSelectGoodsIntellectRecommendAdapter.addData(mGoodsList);
                    mPage++;
                } else {
                    // An empty first page clears the list and shows the placeholder; an empty
                    // later page keeps the list, only reports that there is no more data, and does
                    // not advance mPage.
                    if (mPage == 1) {
                        mOperateSelectGoodsIntellectRecommendAdapter.setNewData(mGoodsList);
                        setEmptyLayout();
                    } else showTextDialog("没有更多数据");
                }
            }

            @Override
            public void onFailure(String msg) {
                // Failure and error both stop the spring animation and set the empty view; mPage
                // is left unchanged, so the next load-more asks for the same page again.
                super.onFailure(msg);
                if (springView != null)
                    springView.onFinishFreshAndLoad();
                setEmptyLayout();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null)
                    springView.onFinishFreshAndLoad();
                setEmptyLayout();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateGoodsIntellectRecommend(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mGoodsIntellectObserver);
    }

    //请求数据为空时候显示的占位图
    private void setEmptyLayout() {
        // The empty view comes from the base class's showEmptyView.
        mOperateSelectGoodsIntellectRecommendAdapter.setEmptyView(showEmptyView());
    }

    //设置底部信息
    private List<OperateGoodsIntellectRecommendBean> setBottomCount() {
        // Rebuilds the selection from scratch. mGoodsCount sums the quantities of the loaded rows,
        // while the badge shows how many distinct goods are saved across all pages and parts.
        // Example: loaded rows A=2, B=0, C=3 plus a saved D=1 from another part give mGoodsCount
        // 5, mSaveMap {A, C, D} and a badge of 3.
        mGoodsCount = 0;
        mSaveList.clear();
        //界面上选中的商品数量
        for (int i = 0; i < mOperateSelectGoodsIntellectRecommendAdapter.getData().size(); i++) {
            mGoodsCount += Integer.parseInt(mOperateSelectGoodsIntellectRecommendAdapter.getData().get(i).getSaleQty());
            // Only nonzero rows are stored or refreshed here; rows set to 0 are removed from the
            // map by the quantity callbacks, not by this loop.
            if (!mOperateSelectGoodsIntellectRecommendAdapter.getData().get(i).getSaleQty().equals("0")){
                mSaveMap.put(mOperateSelectGoodsIntellectRecommendAdapter.getData().get(i).getID(),mOperateSelectGoodsIntellectRecommendAdapter.getData().get(i));
            }
        }
        //保存的map中对数量不为0的添加至list
        for (String s:mSaveMap.keySet()){
            // Map entries still at 0 are skipped, so mSaveList ends up holding the nonzero saved
            // goods in map iteration order.
            if (!mSaveMap.get(s).getSaleQty().equals("0")){
                mSaveList.add(mSaveMap.get(s));
            }
        }
        tvCountAmount.setText(mSaveList.size() + "");

        return mSaveList;
    }

    //设置底部购物车弹窗
    private void setBottomPopup(List<OperateGoodsIntellectRecommendBean> mSaveList1) {
        // Dims the activity window while the popup is open; the dismiss listener restores full
        // opacity.
        bgAlpha(0.5f);
        View popupView = View.inflate(this, R.layout.popup_operate_selece_project, null);
        // A local popup half the screen tall; the listeners below capture this local, not the
        // mPopupWindow field.
        PopupWindow mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        // Measuring with unspecified specs yields the content's natural width, which is used to
        // center the popup horizontally.
        popupView.measure(0, 0);
        int popupHeight = popupView.getMeasuredHeight();
        int popupWidth = popupView.getMeasuredWidth();
        //计算要显示的位置，满足x轴居中y轴居上;取得当前View的坐标
        int[] location = new int[2];
        layoutBottomCount.getLocationOnScreen(location);
        // x centers the popup over the bottom bar, and y puts its bottom edge on the bar's top
        // using the fixed half-screen height. Example: bar at (0, 1700), 1080 wide, popup 1080
        // wide and 960 tall gives x=0, y=740.
        mPopupWindow.showAtLocation(layoutBottomCount, Gravity.NO_GRAVITY,
                (location[0] + layoutBottomCount.getWidth() / 2) - popupWidth / 2,
                location[1] - mPopupWindow.getHeight());
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
        TextView titleView = popupView.findViewById(R.id.tv_popup_title);
        TextView clearView = popupView.findViewById(R.id.tv_popup_clear);
        RecyclerView popupRecycler = popupView.findViewById(R.id.recyclerView);
        popupRecycler.setMinimumHeight(ScreenUtils.getScreenHeight() / 2);
        OperatePopupGoodsIntellectAdapter projectAdapter = new OperatePopupGoodsIntellectAdapter(R.layout.item_popup_order, mSaveList1);
        popupRecycler.setLayoutManager(new LinearLayoutManager(this));
        popupRecycler.addItemDecoration(new SpacesItemDecoration(1));
        popupRecycler.setAdapter(projectAdapter);
        titleView.setText("已选商品");
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing zeroes every loaded row and drops all saved goods, including those from
                // other pages or parts, then refreshes the list and badge and closes the popup.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                mSaveList.clear();
                mSaveMap.clear();
                for (int i = 0; i < mOperateSelectGoodsIntellectRecommendAdapter.getData().size(); i++) {
                    mOperateSelectGoodsIntellectRecommendAdapter.getData().get(i).setSaleQty("0");
                }
                mOperateSelectGoodsIntellectRecommendAdapter.setNewData(mOperateSelectGoodsIntellectRecommendAdapter.getData());
                setBottomCount();
                mPopupWindow.dismiss();
            }
        });
        projectAdapter.setPopupChangeGoods(new OperatePopupGoodsIntellectAdapter.PopupChangeGoodsInterface() {
            @Override
            public void setChangeGoods(int position, String number) {
                // A quantity edit in the popup is copied onto the goods list row with the same ID
                // when that row is loaded; at 0 the item also leaves the saved map and the popup
                // list.
                projectAdapter.getData().get(position).setSaleQty(number);
                for (int i = 0; i < mOperateSelectGoodsIntellectRecommendAdapter.getData().size(); i++) {
                    if (projectAdapter.getData().get(position).getID().equals(mOperateSelectGoodsIntellectRecommendAdapter.getData().get(i).getID()))
                        mOperateSelectGoodsIntellectRecommendAdapter.getData().get(i).setSaleQty(projectAdapter.getData().get(position).getSaleQty());
                }
                if (projectAdapter.getData().get(position).getSaleQty().equals("0")){
                    mSaveMap.remove(projectAdapter.getData().get(position).getID());
                    projectAdapter.getData().remove(position);
                }
                projectAdapter.setNewData(projectAdapter.getData());
                mOperateSelectGoodsIntellectRecommendAdapter.setNewData(mOperateSelectGoodsIntellectRecommendAdapter.getData());
                // Recounting rebuilds mSaveList from the map; the popup closes once its own list
                // has no rows left.
                setBottomCount();
                if (projectAdapter.getData().size() == 0) mPopupWindow.dismiss();
            }
        });
    }

    /**
     * desc   : 设置背景透明度
     */
    private void bgAlpha(float f) {
        // The alpha applies to the whole activity window, and FLAG_DIM_BEHIND is added on every
        // call, including the restore to 1f.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mProjectIntellectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a click on an unselected project switches mProjectId and reloads its parts,
                // which in turn reloads goods; clicking the selected one just redraws. Every other
                // position is set to false.
                for (Integer i : mCheckProjectMap.keySet()) {
                    if (i == position) {
                        if (!mCheckProjectMap.get(i)) {
                            mCheckProjectMap.put(i, true);
                            mProjectId = mProjectIntellectAdapter.getItem(position).getCloudID();
                            setProjectPartData();
                        }
                    } else mCheckProjectMap.put(i, false);
                }
                mProjectIntellectAdapter.setCheckMap(mCheckProjectMap);
                mProjectIntellectAdapter.notifyDataSetChanged();
            }
        });
        mProjectPartsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The same rule holds for parts: a newly selected part sets the component code and
                // reloads goods from page 1.
                for (Integer i : mCheckProjectPartsMap.keySet()) {
                    if (i == position) {
                        if (!mCheckProjectPartsMap.get(i)) {
                            mCheckProjectPartsMap.put(i, true);
                            mComponentCode = mProjectPartsAdapter.getItem(position).getComponentid();
                            mPage = 1;
                            setGoodsIntellectData();
                        }
                    } else mCheckProjectPartsMap.put(i, false);
                }
                mProjectPartsAdapter.setCheckedMap(mCheckProjectPartsMap);
                mProjectPartsAdapter.notifyDataSetChanged();
            }
        });
        mOperateSelectGoodsIntellectRecommendAdapter.setChangeGoodsInterface(new OperateSelectGoodsIntellectRecommendAdapter.ChangeGoodsInterface() {
            @Override
            public void setChangeGoods(int position, String data) {
                // The row's new quantity arrives as a string; "0" removes the goods from the saved
                // map, otherwise setBottomCount adds or updates it.
                mOperateSelectGoodsIntellectRecommendAdapter.getData().get(position).setSaleQty(data);
                if (mOperateSelectGoodsIntellectRecommendAdapter.getData().get(position).getSaleQty().equals("0")){
                    mSaveMap.remove(mOperateSelectGoodsIntellectRecommendAdapter.getData().get(position).getID());
                }
                setBottomCount();
            }
        });
        mOperateSelectGoodsIntellectRecommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the stock and price screen for the tapped goods; the name extra has two
                // lines, code and name, then brand, spec and factory code.
                OperateGoodsIntellectRecommendBean bean = mOperateSelectGoodsIntellectRecommendAdapter.getData().get(position);
                Intent intent = new Intent(OperateSelectProjectRecommendGoodsActivity.this, OperateGoodsStockPriceActivity.class);
                intent.putExtra("carId", mBean.getCarID());
                intent.putExtra("id", bean.getID());
                intent.putExtra("erpId", bean.getErpID());
                intent.putExtra("name", bean.getGoodsCode() + " " + bean.getGoodsName() + "\n" + bean.getBrandName() + " " + bean.getSpec() + " " + bean.getFactoryCode());
                startActivity(intent);
            }
        });
        layoutCountLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup opens only when mSaveList, as last rebuilt by setBottomCount, has
                // entries.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                //已选择的商品列表
                if (mSaveList.size() == 0) {
                    showTextDialog("请选择商品");
                } else {
                    setBottomPopup(mSaveList);
                }
            }
        });
        tvCountSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                //计算数量单价、折扣、总金额给服务单详情
                for (int i = 0; i < mSaveList.size(); i++) {
                    // For each selected goods, total = unit price × quantity, the discount number
                    // is read as a percentage d, discount price = total − total × d/100, and
                    // amount = total − discount price. Example: price 50, qty 2, d 20 give total
                    // 100, discount price 80.00 and amount 20.00. A unit price whose string form
                    // is empty counts as 0.00.
                    double goodsTotalMoney = Double.parseDouble(StringUtils.isEmpty(mSaveList.get(i).getUnitPrice() + "") ? "0.00" : mSaveList.get(i).getUnitPrice()) * Double.parseDouble(mSaveList.get(i).getSaleQty());
                    double multiplyNumber = Double.parseDouble(mSaveList.get(i).getDiscountNumber());
                    double goodsDiscountPrice = goodsTotalMoney - goodsTotalMoney * (multiplyNumber / 100);
                    mSaveList.get(i).setDiscountPrice(new DecimalFormat("0.00").format(goodsDiscountPrice));//折扣价
                    mSaveList.get(i).setAmount(new DecimalFormat("0.00").format(goodsTotalMoney - goodsDiscountPrice));//折扣金额
                }
                for (int i = 0; i < mProjectList.size(); i++) {
                    // Projects use the same formula with work hours in place of quantity, and
                    // every project in the passed list is priced, not only the checked one.
                    double projectTotalMoney = Double.parseDouble(StringUtils.isEmpty(mProjectList.get(i).getUnitPrice() + "") ? "0.00" : mProjectList.get(i).getUnitPrice()) * Double.parseDouble(mProjectList.get(i).getWorkHours());
                    double multiplyNumber = Double.parseDouble(mProjectList.get(i).getDiscountNumber());
                    double projectDiscountPrice = projectTotalMoney - projectTotalMoney * (multiplyNumber / 100);
                    mProjectList.get(i).setDiscountPrice(new DecimalFormat("0.00").format(projectDiscountPrice));//折扣价
                    mProjectList.get(i).setAmount(new DecimalFormat("0.00").format(projectTotalMoney - projectDiscountPrice));//折扣金额
                }
                // Both lists are sent in one EventBus event, then the project recommendation
                // screen and this screen are closed.
                EventIntellectRecommendProjectBean bean = new EventIntellectRecommendProjectBean();
                bean.setProject_intellect_data((Serializable) mProjectList);
                bean.setGoods_intellect_data((Serializable) mSaveList);
                EventBus.getDefault().post(bean);
                ActivityUtils.finishActivity(OperateSelectProjectIntellectRecommendActivity.class);
                ActivityUtils.finishActivity(OperateSelectProjectRecommendGoodsActivity.class);
            }
        });
    }
}
