/*
 * Shows the parts list for one car model, filtered by a two-level component category picked in a
 * side popup and then narrowed on the device by brand and by two stock checkboxes. Start-up reads
 * the car extras. querySort then loads the first-level categories, selects the first one, builds
 * its second-level entries through setTwoComponentData and requests the list with
 * setPartsMallListData. Each list response is kept unfiltered in mPartsMallList, and
 * setGoodsChange rebuilds the brand choices and the brand-grouped rows from it, so brand and
 * checkbox changes never send a new request. Other popups show 4S prices and maintenance topics,
 * and list rows open details, stock prices or an add-to-cart dialog whose success refreshes the
 * cart badge.
 */
package com.evsavel.partshelper.activitys.parts_mall.mall;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.parts_mall.home.error.ErrorRecoveryActivity;
import com.evsavel.partshelper.adapters.PartsMallBrandAdapter;
import com.evsavel.partshelper.adapters.PartsMallGoods4SAdapter;
import com.evsavel.partshelper.adapters.PartsMallListAdapter;
import com.evsavel.partshelper.adapters.PartsOneComponentAdapter;
import com.evsavel.partshelper.adapters.PartsTwoComponentAdapter;
import com.evsavel.partshelper.bean.EventCarInfoBean;
import com.evsavel.partshelper.bean.GoodsList4SPrice;
import com.evsavel.partshelper.bean.OperateGoodsTypeBean;
import com.evsavel.partshelper.bean.PartsCartGoodsCountBean;
import com.evsavel.partshelper.bean.PartsListSectionBean;
import com.evsavel.partshelper.bean.PartsMallBrandListBean;
import com.evsavel.partshelper.bean.PartsMallDetailsListBean;
import com.evsavel.partshelper.bean.PartsMallListBean;
import com.evsavel.partshelper.bean.PartsMallVINBean;
import com.evsavel.partshelper.bean.PartsMallVINMoreCarModelBean;
import com.evsavel.partshelper.bean.operate.OperateGoodsObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.ErpBaseObserver;
import com.evsavel.partshelper.httputils.ErpRetrofitUtil;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.adapter.other.MaintenanceAdapter;
import com.evsavel.partshelper.qwj.ui.operate.goods.OperateGoodsStockPriceActivity;
import com.evsavel.partshelper.qwj.ui.other.PartsMaintainActivity;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.GridSpacingItemDecoration;
import com.evsavel.partshelper.utils.MyTextView;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyMoreCarModelPartsMallPopup;
import com.evsavel.partshelper.views.PartsMallGoodsAddPopup;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 配件城
 * 车型 配件列表
 */

public class PartsMallGoodsListActivity extends BaseActivity {

    @BindView(R.id.layout_title_bar_home)
    LinearLayout layoutTitleBarHome;
    @BindView(R.id.layout_title_bar_back)
    LinearLayout layoutTitleBarBack;
    @BindView(R.id.layout_parts_mall_shopping_cart)
    RelativeLayout layoutPartsMallShoppingCart;
    @BindView(R.id.tv_parts_mall_count)
    MyTextView tvPartsMallCount;

    @BindView(R.id.img_goods_list_logo)
    ImageView imgGoodsListLogo;
    @BindView(R.id.tv_goods_list_car_model)
    TextView tvGoodsListCarModel;
    @BindView(R.id.tv_goods_list_vin)
    TextView tvGoodsListVin;
    @BindView(R.id.tv_goods_list_car_model_details)
    TextView tvGoodsListCarModelDetails;

    @BindView(R.id.tv_goods_query_type)
    TextView tvGoodsQueryType;//部件选择
    @BindView(R.id.layout_goods_query_type)
    LinearLayout layoutGoodsQueryType;//类型布局

    @BindView(R.id.tv_goods_query_brand)
    TextView tvGoodsQueryBrand;//配件城品牌选择
    @BindView(R.id.tenanceTxt)
    TextView tenanceTxt;//养护资料

    @BindView(R.id.layout_goods_query_brand)
    LinearLayout layoutGoodsQueryBrand;//品牌布局
    @BindView(R.id.layout_goods_query_only_warehouse)
    LinearLayout layoutGoodsQueryOnlyWarehouse;//仅可购买布局的

    @BindView(R.id.cb_goods_query_only_warehouse)
    CheckBox cbGoodsQueryOnlyWarehouse;
    @BindView(R.id.cb_goods_query_only_shop)
    CheckBox cbGoodsQueryOnlyShop;

    @BindView(R.id.tv_goods_list_4s)
    TextView tvGoodsList4S;

    @BindView(R.id.springView)
    SpringView springView;//刷新布局
    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerViewGoods;


    /**
     * Reused for every outgoing intent in this screen; getExtras first points it at the launching
     * intent to read the extras.
     */
    private Intent mIntent;

    private String mVin;
    private String mIds;
    private String mNLevelIds;
    /**
     * Must arrive as the "carInfo" extra: getExtras, the list request and the cart request all
     * dereference it without a null check.
     */
    private EventCarInfoBean mCarInfo;
    private List<PartsMallVINBean.CarModelListBean> mModelList;
    private PartsMallDetailsListBean mPartsMallDetails;
    /**
     * Raw goods from the last successful list request. setGoodsChange copies it before filtering
     * and never changes it, so each checkbox or brand change starts again from the full data.
     */
    private List<PartsMallListBean> mPartsMallList;
    private List<GoodsList4SPrice> mGoodsList4SPrices;

    /**
     * Shared by every popup in this screen. Each opener replaces it, so button handlers always
     * dismiss the popup opened most recently.
     */
    private PopupWindow mPopupWindow;
    /**
     * Index into componentList of the selected first-level category; querySort resets it to 0 and
     * the first-level click handler changes it.
     */
    private int mOneComponent = 0;
    private PartsMallListAdapter mPartsMallListAdapter;
    private PartsOneComponentAdapter mPartsOneComponentAdapter;
    private PartsTwoComponentAdapter mPartsTwoComponentAdapter;
    private int mTotal = 0;

    /**
     * Brand name mapped to that brand's goods, rebuilt on every setGoodsChange and read in key
     * order to lay out the sections.
     */
    private Map<String, List<PartsMallListBean>> mStringListMap;
    /**
     * Distinct brand names among the goods that pass the checkbox filters. setGoodsChange clears
     * and refills it, and the brand button checks it for emptiness before opening the panel.
     */
    private List<PartsMallBrandListBean> mPartsMallBrandList;

    private BaseObserver<List<PartsMallListBean>> mPartsMallListObserver;
    private BaseObserver<PartsMallDetailsListBean> mPartsMallDetailsObserver;
    private BaseObserver<Object> mPartsMallAddCartObserver;
    private BaseObserver<PartsCartGoodsCountBean> mPartsCartGoodsObserver;
    private com.evsavel.partshelper.httputils_data.BaseObserver<List<PartsMallVINMoreCarModelBean>> mPartsMallVINMoreCarModelObserver;
    private BaseObserver<List<GoodsList4SPrice>> m4SPriceObserver;
    private BaseObserver<List<PartsMallBrandListBean>> mPartsMallBrandObserver;
    /**
     * Each request builder assigns a new map here instead of clearing the old one, so a map
     * already passed to an earlier request is not changed by the next request.
     */
    private Map mMap;
    /**
     * Passed to the list observer's constructor. It is false only for the request started by
     * pull-to-refresh, because setPartsMallListData sets it back to true right after subscribing.
     */
    private boolean isFirst = true;
    /**
     * Selected brands joined with a trailing comma, such as "A,B,"; empty means no brand filter.
     * Pull-to-refresh, component confirmation and setGoodsChange(0) all empty it.
     */
    private String mBrandsName = "";
    /**
     * Scratch result of splitting mBrandsName, used only while the brand panel computes its check
     * states.
     */
    private String[] strBrand;
    private int mBrandIndex = 0;
    private PartsMallBrandAdapter brandAdapter;
    /**
     * First-level category code mapped to a checked flag. After querySort or a first-level tap,
     * exactly one code is true.
     */
    private HashMap<String, Boolean> mOneComponentCheckMap;
    /**
     * Brand mapped to a checked flag for the brand panel. The panel's OK button builds mBrandsName
     * from the entries that are true.
     */
    private HashMap<String, Boolean> mBrandCheckMap;
    /**
     * Maintenance topic titles, filled once in initData. The maintenance popup passes a topic's
     * position in this list to the next screen.
     */
    ArrayList<String> list = new ArrayList<>();

    private List<OperateGoodsTypeBean> componentList = new ArrayList<>();//一级部件
    private List<OperateGoodsTypeBean> componentChildenList = new ArrayList<>();//二级部件
    /**
     * componentCode joins the cate_id lists of the selected second-level entries and is sent as
     * "componentCode". dateCateId joins their ids and is sent as "data_cate_id". componentName is
     * the text shown on the category button.
     */
    private String componentCode = "";
    private String componentName = "";
    private String dateCateId = "";
    /**
     * Keys are codes and values are ids. The synthetic all entry uses its parent's code, so
     * selecting it stores the parent's code here.
     */
    private Map<String, String> twoComponentChecks = new HashMap<>();//选中的二级部件

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and ButterKnife binds the views before super.onCreate runs, so the
        // bound fields already exist for whatever the base class calls from there.
        setContentView(R.layout.activity_parts_mall_goods_list);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // Writes to the header views, so it needs the binding done in onCreate.
        mIntent = getIntent();
        mCarInfo = (EventCarInfoBean) mIntent.getSerializableExtra("carInfo");
        mVin = mIntent.getStringExtra("vin");
        mIds = mIntent.getStringExtra("ids");
        mNLevelIds = mIntent.getStringExtra("nLevelIds");

        RequestOptions options = new RequestOptions();
        // The default car icon covers loading, load failure and a null logo URL, and the image is
        // requested at 35dp.
        options.override(ConvertUtils.dp2px(35f)).placeholder(R.mipmap.icon_car_def2).error(R.mipmap.icon_car_def2).fallback(R.mipmap.icon_car_def2);
        Glide.with(this).load(mCarInfo.getBrandLogo()).apply(options).into(imgGoodsListLogo);
        tvGoodsListCarModel.setText(mCarInfo.getContent());
        // With no VIN the label shows placeholder text. setAddCartData later reads the VIN back
        // from this label, so the same text goes into cart requests.
        tvGoodsListVin.setText(StringUtils.isEmpty(mVin) ? "暂无" : mVin);
        // The model details link appears only when a VIN is present; tapping it sends the ids and
        // nLevelIds extras to setVInMoreCarModel.
        if (!StringUtils.isEmpty(mVin)) {
            tvGoodsListCarModelDetails.setVisibility(View.VISIBLE);
        } else {
            tvGoodsListCarModelDetails.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading the count here also updates the badge after the user returns from another
        // screen, such as the cart.
        setCartGoodsData();//获取购物车数量
    }

    @Override
    protected void initData() {
        // These are created before querySort runs at the end of this method, so its callbacks and
        // setGoodsChange find them ready.
        mPartsMallBrandList = new ArrayList<>();
        mOneComponentCheckMap = new HashMap<>();
        mBrandCheckMap = new HashMap<>();

        // The order of these three titles decides the position extra that the maintenance popup
        // sends.
        list.add("变速箱");
        list.add("油液信息");
        list.add("正时系统/附件系统");

        //初始化刷新布局
        springView.setHeader(new DefaultHeader(this));
        // Only pull-down refresh is used; the footer is disabled.
        springView.setEnableFooter(false);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                //接口获取数据
                PartsMallGoodsListActivity.this.strBrand = null;
                PartsMallGoodsListActivity.this.mBrandsName = "";
                PartsMallGoodsListActivity.this.tvGoodsQueryBrand.setText("品牌");
                isFirst = false;
                setPartsMallListData();
            }

            @Override
            public void onLoadmore() {

            }
        });

        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewGoods.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(1f)));
        // The adapter starts with no data. Rows come only from setGoodsChange, which mixes brand
        // header rows with goods rows.
        mPartsMallListAdapter = new PartsMallListAdapter(R.layout.item_parts_mall_list, R.layout.item_parts_mall_list_header, null);
        recyclerViewGoods.setAdapter(mPartsMallListAdapter);
        // No list can load until categories arrive, because querySort supplies the codes that the
        // list request needs.
        querySort();
    }

    /**
     * 获取配件品类
     */
    private void querySort() {
        // Categories are requested for the ERP customer id kept in ShareUtils.
        mMap = new HashMap<>();
        mMap.put("customer_id", ShareUtils.getErpId());
        ErpBaseObserver<List<OperateGoodsTypeBean>> componentObserver = new ErpBaseObserver<List<OperateGoodsTypeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateGoodsTypeBean> componentTypeList) {
                // A null or empty category list only shows a toast. No second-level data or list
                // request follows, so the list stays empty.
                if (componentTypeList == null || componentTypeList.size() == 0) {
                    ToastUtils.showShort("品类为空");
                } else {
                    componentList = componentTypeList;
                    // The first category becomes the selection: its code is marked true and every
                    // other code false. For example, codes [A, B, C] give {A:true, B:false,
                    // C:false}.
                    mOneComponent = 0;
                    if (componentList != null && componentList.size() > 0) {
                        for (int i = 0; i < componentList.size(); i++) {
                            if (i == 0) {
                                mOneComponentCheckMap.put(componentList.get(i).getCode(), true);
                                continue;
                            }
                            mOneComponentCheckMap.put(componentList.get(i).getCode(), false);
                        }
                    }
                    if (componentList != null && !componentList.isEmpty()) {
                        // setTwoComponentData must run first because it fills componentCode and
                        // dateCateId, which setPartsMallListData puts into the request.
                        setTwoComponentData();
                        setPartsMallListData();
                    }
                }
            }
        };
        ErpRetrofitUtil.getInstance().getApiService()
                .queryPartsMallComponent(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(componentObserver);
    }

    /**
     * 配件部件
     */
    private void setComponentPopup() {
        //加载背景
        backgroundAlpha(0.5f);

        View view = View.inflate(this, R.layout.item_popup_parts_component, null);
        // The panel is as tall as the screen minus the navigation bar when one exists, so it does
        // not reach under the bar.
        int screenHeight = PartsMallGoodsQueryActivity.isNavigationBarExist(this) ? (ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight()) : ScreenUtils.getScreenHeight();//屏幕高度
        // The panel is 80% of the screen width and is anchored at the top-right corner.
        mPopupWindow = new PopupWindow(view, (int) (ScreenUtils.getScreenWidth() * 0.8), screenHeight);
        // A background drawable plus focusable lets the popup take focus and close on an outside
        // touch; closing fires the dismiss listener that restores the window alpha.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);//设置不覆盖状态栏
        mPopupWindow.setAnimationStyle(R.style.PopupAnimationLeft); // 添加动画效果
        mPopupWindow.showAtLocation(view, Gravity.RIGHT | Gravity.TOP, 0, 0);

        TextView tvOk = view.findViewById(R.id.tv_ok);//确定
        RecyclerView recyclerViewOne = view.findViewById(R.id.recyclerView_one);
        RecyclerView recyclerViewTwo = view.findViewById(R.id.recyclerView_two);

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A repeated tap within NoDoubleClickUtils' window returns early; every click
                // handler in this screen uses this guard.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // OK needs a loaded second-level list and a non-empty componentCode. If every
                // second-level entry was deselected, the toast shows and the popup stays open.
                if (componentChildenList == null || componentChildenList.size() == 0) {
                    ToastUtils.showShort("请选择二级部件");
                } else {
                    if (StringUtils.isEmpty(componentCode)) {//数据为空
                        ToastUtils.showShort("请选择二级部件");
                    } else {
                        // A new category drops any brand filter because the brands come from the
                        // new list. The list response later calls setGoodsChange(0), which clears
                        // the brand state again.
                        tvGoodsQueryType.setText(componentName);

                        mBrandsName = "";
                        tvGoodsQueryBrand.setText("品牌");
                        mBrandCheckMap.clear();
                        setPartsMallListData();

                        mPopupWindow.dismiss();
                    }
                }
            }
        });

        // The check map is rebuilt from componentList to match mOneComponent; the inner loop sets
        // only that index's code to true. With codes [A, B, C] and mOneComponent 1, the result is
        // {A:false, B:true, C:false}.
        mOneComponentCheckMap.clear();
        for (int i = 0; i < componentList.size(); i++) {
            mOneComponentCheckMap.put(componentList.get(i).getCode(), false);
            for (String key : mOneComponentCheckMap.keySet()) {
                if (componentList.get(mOneComponent).getCode().equals(key)) {
                    mOneComponentCheckMap.put(componentList.get(mOneComponent).getCode(), true);
                }
            }
        }

        //一级部件
        mPartsOneComponentAdapter = new PartsOneComponentAdapter(R.layout.item_parts_component, componentList);
        // Both category grids use three columns with 10dp spacing and are set up on freshly
        // inflated views each time the popup opens.
        recyclerViewOne.setLayoutManager(new GridLayoutManager(this, 3));
        int oneSpacingInPixels = ConvertUtils.dp2px(10);
        recyclerViewOne.addItemDecoration(new GridSpacingItemDecoration(3, oneSpacingInPixels, true));
        mPartsOneComponentAdapter.setCheckMap(mOneComponentCheckMap);
        recyclerViewOne.setAdapter(mPartsOneComponentAdapter);

        //二级部件
        mPartsTwoComponentAdapter = new PartsTwoComponentAdapter(R.layout.item_parts_component, componentChildenList);
        recyclerViewTwo.setLayoutManager(new GridLayoutManager(this, 3));
        int twoSpacingInPixels = ConvertUtils.dp2px(10);
        recyclerViewTwo.addItemDecoration(new GridSpacingItemDecoration(3, twoSpacingInPixels, true));
        // The second-level grid shares twoComponentChecks with its click handler and with
        // setTwoComponentData, so a selection survives closing and reopening the popup.
        mPartsTwoComponentAdapter.setCheckMap(twoComponentChecks);
        recyclerViewTwo.setAdapter(mPartsTwoComponentAdapter);

        mPartsOneComponentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.layout_item_popup_name: {
                        // Tapping the first-level entry that is already selected is ignored, so
                        // its second-level choices stay as they are.
                        if (mOneComponent == position) {
                            return;
                        }
                        for (String key : mOneComponentCheckMap.keySet()) {
                            mOneComponentCheckMap.put(key, false);
                        }
                        mOneComponentCheckMap.put(mPartsOneComponentAdapter.getItem(position).getCode(), true);
                        mPartsOneComponentAdapter.setCheckMap(mOneComponentCheckMap);
                        mPartsOneComponentAdapter.notifyDataSetChanged();
                        mOneComponent = position;
                        // Switching parent discards the old second-level choice.
                        // setTwoComponentData then selects the new parent's all entry and updates
                        // componentCode, dateCateId and the category button text at once, before
                        // OK is pressed.
                        twoComponentChecks.clear();
                        componentCode = "";
                        componentName = "";
                        dateCateId = "";
                        if (componentList != null && componentList.size() > 0) {
                            setTwoComponentData();//获取二级相关数据
                        }
                        break;
                    }
                }
            }
        });

        //二级部件 点击之后赋值给要id
        mPartsTwoComponentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection rules by code: with nothing selected, the tapped entry is added; a
                // selected entry is removed; the all entry replaces every choice; any other entry
                // first removes the all entry. Example: from {P} (all), tapping X gives {X}, Y
                // gives {X, Y}, all gives {P}, and P again gives {}.
                OperateGoodsTypeBean bean = mPartsTwoComponentAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.layout_item_popup_name: {
                        if (twoComponentChecks.size() == 0) {
                            twoComponentChecks.put(bean.getCode(), bean.getId());
                        } else {
                            if (twoComponentChecks.containsKey(bean.getCode())) {//当前的已经存在列表中
                                twoComponentChecks.remove(bean.getCode());
                            } else {
                                if (bean.getName().equals("全部")) {//全部
                                    twoComponentChecks.clear();
                                } else {
                                    // Index 0 of the adapter data is always the all entry that
                                    // setTwoComponentData adds in front.
                                    if (twoComponentChecks.containsKey(mPartsTwoComponentAdapter.getData().get(0).getCode())) {//存在于二级部件的全部
                                        twoComponentChecks.remove(mPartsTwoComponentAdapter.getData().get(0).getCode());
                                    }
                                }
                                twoComponentChecks.put(bean.getCode(), bean.getId());
                            }
                        }
                        mPartsTwoComponentAdapter.setCheckMap(twoComponentChecks);
                        mPartsTwoComponentAdapter.notifyDataSetChanged();

                        // The request fields and label are rebuilt from every selected code:
                        // cate_id lists go into componentCode, names into componentName and ids
                        // into dateCateId. HashMap iteration order is unspecified, so the joined
                        // order need not follow tap order.
                        List<String> cates = new ArrayList<>();
                        List<String> Names = new ArrayList<>();
                        List<String> ids = new ArrayList<>();
                        for (String key : twoComponentChecks.keySet()) {
                            for (OperateGoodsTypeBean cateBean : componentChildenList) {
                                if (key.equals(cateBean.getCode())) {
                                    cates.add(CommonUtils.listToString(cateBean.getCate_id()));
                                    Names.add(cateBean.getName());
                                    ids.add(cateBean.getId());
                                }
                            }
                        }
                        dateCateId = CommonUtils.listToString(ids);
                        componentName = CommonUtils.listToString(Names);
                        componentCode = CommonUtils.listToString(cates);
                        break;
                    }
                }

            }
        });

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the dimming applied when the popup opened.
                backgroundAlpha(1f);
            }
        });

    }

    /**
     * 获取二级部件数据
     */
    private void setTwoComponentData() {
        // A new list is built from the selected parent's children, with an all entry added at
        // index 0. That entry carries the parent's second_ids as its id, the parent's code, and
        // the parent's comma-separated cate_ids split by stringToList.
        componentChildenList = new ArrayList<>();
        componentChildenList.addAll(componentList.get(mOneComponent).getChildren());//二级部件children

        //二级部件添加“全部”
        OperateGoodsTypeBean allBean = new OperateGoodsTypeBean();
        allBean.setId(componentList.get(mOneComponent).getSecond_ids());
        allBean.setName("全部");
        allBean.setCode(componentList.get(mOneComponent).getCode());
        allBean.setCate_id(stringToList(componentList.get(mOneComponent).getCate_ids()));
        componentChildenList.add(0, allBean);

        if (componentChildenList != null && componentChildenList.size() > 0) {
            // The all entry is marked selected. The map is not cleared here: the first-level click
            // clears it beforehand, and on the first load from querySort it is still empty.
            twoComponentChecks.put(componentChildenList.get(0).getCode(), componentChildenList.get(0).getId());
        }

        // The adapter exists only after the component popup has opened. Before that, only the
        // fields are set, and the popup reads them when it builds its grids.
        if (mPartsTwoComponentAdapter != null) {
            mPartsTwoComponentAdapter.setCheckMap(twoComponentChecks);
            mPartsTwoComponentAdapter.setNewData(componentChildenList);
        }
        if (componentChildenList != null && componentChildenList.size() > 0) {
            // The button shows the parent's name, and the request fields start from the all entry,
            // so a newly chosen parent queries all of its categories.
            componentName = componentList.get(mOneComponent).getName();
            if (componentName.equals("全部")) {
                componentName = componentChildenList.get(0).getName();
            }
            tvGoodsQueryType.setText(componentName);

            componentCode = CommonUtils.listToString(componentChildenList.get(0).getCate_id());
            dateCateId = componentChildenList.get(0).getId();
        }

    }

    /**
     * Splits a comma-separated string and drops empty pieces; for example, "12,,34" gives [12,
     * 34]. Pieces are not trimmed, and str must not be null because split is called on it
     * directly.
     */
    public static List<String> stringToList(String str) {
        List<String> list = new ArrayList<String>();
        String[] strs = str.split(",");
        for (int i = 0; i < strs.length; i++) {
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(strs[i])) {
                list.add(strs[i]);
            }
        }
        return list;
    }

    /**
     * 设置屏幕背景透明度
     *
     * @param bgAplpa 透明度
     */
    public void backgroundAlpha(float bgAplpa) {
        // Dims or restores the whole activity window behind a popup. Openers pass 0.5, and every
        // dismiss listener passes 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAplpa; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 配件城列表
     */
    private void setPartsMallListData() {
        // Requests the goods for the car group and the selected categories. No brand is sent,
        // because brand filtering happens locally in setGoodsChange; brandSort is fixed at 1.
        mMap = new HashMap<>();
        // The full list is always requested. setGoodsChange filters on dmsQty locally, so
        // toggling the warehouse box takes effect without a new request.
        mMap.put("onlyLocal", 0);
        mMap.put("groupId", mCarInfo.getGroupId());
        mMap.put("brandSort", 1);

        mMap.put("componentCode", componentCode);//配件分组code，传递cate_id信息集合
        mMap.put("data_cate_id", dateCateId);//选中二级部件的id


        // Any observer left from a previous list request is destroyed before the new one is made,
        // so this field only ever holds the latest.
        if (mPartsMallListObserver != null) {
            mPartsMallListObserver.destroy();
        }
        mPartsMallListObserver = new BaseObserver<List<PartsMallListBean>>(this, isFirst) {//isFirst是否需要加载动画
            @Override
            public void onSuccess(List<PartsMallListBean> data) {
                // The raw response is stored unfiltered and shown through setGoodsChange(0). That
                // also resets the brand selection, since the new list may contain different
                // brands.
                mPartsMallList = data;
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                setGoodsChange(0);
            }

            @Override
            public void onFailure(String errorMsg) {
                // On failure or error, the previous mPartsMallList and rows stay as they were.
                // Only the refresh indicator stops and the adapter is told the load failed.
                super.onFailure(errorMsg);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mPartsMallListAdapter.loadMoreFail();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mPartsMallListAdapter.loadMoreFail();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryPartsMallList(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallListObserver);

        // Reset right after subscribing, so only the call made from onRefresh ever passes false.
        isFirst = true;
    }

    /**
     * 设置空布局
     */
    private void setEmptyLayout(int type) {
        // Type 1 uses the base activity's empty view with a message. Any other type inflates a
        // view whose error link opens the correction screen with the current car and category.
        if (type == 1) {
            mPartsMallListAdapter.setEmptyView(showEmptyView("暂无匹配商品"));
        } else {
            //加载空布局
            View emptyView = LinearLayout.inflate(this, R.layout.vin_data_empty_layout, null);
            ImageView imgEmpty = (ImageView) emptyView.findViewById(R.id.img_dataEmpty);
            imgEmpty.setBackgroundResource(R.mipmap.search_pic_empty);
            TextView tvContentEmpty = (TextView) emptyView.findViewById(R.id.tv_Empty_content);
            TextView tvmatchError = (TextView) emptyView.findViewById(R.id.tv_vinEmpty_error);
            tvContentEmpty.setText("暂无匹配商品");
            mPartsMallListAdapter.setEmptyView(emptyView);
            tvmatchError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NoDoubleClickUtils.isDoubleClick()) {
                        return;
                    }
                    mIntent = new Intent(PartsMallGoodsListActivity.this, ErrorRecoveryActivity.class);
                    mIntent.putExtra("errorType", "匹配关系纠错");
                    mIntent.putExtra("vin", mVin);
                    // The category is reported as the first-level name, a dash, and the current
                    // second-level label.
                    mIntent.putExtra("categoryName", componentList.get(mOneComponent).getName() + "-" + componentName);
                    mIntent.putExtra("goodsName", "无匹配结果");
                    mIntent.putExtra("parts_id", "");
                    mIntent.putExtra("carmodelGroupId", mCarInfo.getGroupId());
                    mIntent.putExtra("mCarModelContent", mCarInfo.getContent());
                    startActivity(mIntent);
                }
            });

        }
    }

    /**
     * Opens the brand panel. Check states are recomputed from mBrandsName against the current
     * mPartsMallBrandList. OK turns the checked brands back into mBrandsName and refilters locally
     * with setGoodsChange(1), without a new request.
     */
    private void setBrandPopup() {
        View view = View.inflate(this, R.layout.item_popup_parts_mall_brand, null);
        int screenHeight = PartsMallGoodsQueryActivity.isNavigationBarExist(this) ? (ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight()) : ScreenUtils.getScreenHeight();//屏幕高度
        mPopupWindow = new PopupWindow(view, (int) (ScreenUtils.getScreenWidth() * 0.8), screenHeight);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);//设置不覆盖状态栏
        mPopupWindow.setAnimationStyle(R.style.PopupAnimationLeft); // 添加动画效果
        mPopupWindow.showAtLocation(view, Gravity.RIGHT | Gravity.TOP, 0, 0);

        //取消
        TextView tvCancel = view.findViewById(R.id.tv_popup_brand_cancel);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_popup_brand_ok);

        //加载背景
        backgroundAlpha(0.5f);

        //确定
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Checked keys are joined with a trailing comma, and the label drops the last
                // character. Checks {A:true, B:true} give mBrandsName "A,B," in the map's
                // iteration order and the label "A,B". With nothing checked, the label returns to
                // its default text, which the checkbox handlers compare against.
                mPopupWindow.dismiss();
                strBrand = null;
                mBrandsName = "";
                for (String key : mBrandCheckMap.keySet()) {
                    if (mBrandCheckMap.get(key) == true) {
                        mBrandsName += key + ",";
                    }
                }
                if (com.blankj.utilcode.util.StringUtils.isTrimEmpty(mBrandsName)) {
                    tvGoodsQueryBrand.setText("品牌");
                } else {
                    tvGoodsQueryBrand.setText(mBrandsName.substring(0, mBrandsName.length() - 1));
                }

                // typeID 1 keeps mBrandsName while the checkbox filters and grouping run again.
                setGoodsChange(1);
            }
        });

        // Each brand starts unchecked and becomes checked if it appears in the comma-split
        // mBrandsName. With mBrandsName "A,B," (split to [A, B]) and brands [A, C], the map gives
        // {A:true, C:false}.
        strBrand = null;
        strBrand = mBrandsName.split(",");

        for (int i = 0; i < mPartsMallBrandList.size(); i++) {
            mBrandCheckMap.put(mPartsMallBrandList.get(i).getBrand(), false);

            strBrand = mBrandsName.split(",");
            for (int j = 0; j < strBrand.length; j++) {
                if (mPartsMallBrandList.get(i).getBrand().equals(strBrand[j])) {
                    mBrandCheckMap.put(mPartsMallBrandList.get(i).getBrand(), true);
                }
            }

        }
        //品牌
        brandAdapter = new PartsMallBrandAdapter(R.layout.item_parts_component, mPartsMallBrandList);
        // Three columns with 20dp spacing, bound to mBrandCheckMap so taps and redraws share one
        // state.
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        int brandSpacingInPixels = ConvertUtils.dp2px(20);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, brandSpacingInPixels, true));
        brandAdapter.setCheckMap(mBrandCheckMap);
        recyclerView.setAdapter(brandAdapter);

        brandAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.layout_item_popup_name: {
                        // Each tap flips that brand's flag, and the adapter redraws from the same
                        // map.
                        if (mBrandCheckMap.get(mPartsMallBrandList.get(position).getBrand())) {//当前选中状态
                            mBrandCheckMap.put(mPartsMallBrandList.get(position).getBrand(), false);
                        } else {
                            mBrandCheckMap.put(mPartsMallBrandList.get(position).getBrand(), true);
                        }
                        brandAdapter.setCheckMap(mBrandCheckMap);
                        brandAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        });


        brandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        //取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Cancel unchecks every listed brand and empties mBrandsName, but the popup stays
                // open and the list is unchanged until OK is pressed. Splitting the empty string
                // gives one empty piece, so a brand is checked again only if its own name is
                // empty.
                mBrandsName = "";
                strBrand = null;
                strBrand = mBrandsName.split(",");
                for (int i = 0; i < mPartsMallBrandList.size(); i++) {
                    mBrandCheckMap.put(mPartsMallBrandList.get(i).getBrand(), false);

                    strBrand = mBrandsName.split(",");
                    for (int j = 0; j < strBrand.length; j++) {
                        if (mPartsMallBrandList.get(i).getBrand().equals(strBrand[j])) {
                            mBrandCheckMap.put(mPartsMallBrandList.get(i).getBrand(), true);
                        }
                    }
                }
                brandAdapter.setCheckMap(mBrandCheckMap);
                brandAdapter.notifyDataSetChanged();
            }
        });

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

    }


    /**
     * 配件城 商品明细 批量
     */
    private void setPartsDetailsData() {
        mMap = new HashMap<>();
        mMap.put("onlyLocal", 0);
        mMap.put("groupId", mCarInfo.getGroupId());
        if (componentChildenList.size() > 0) {//二级部件
            mMap.put("componentCode", componentCode);//类型Code，当前选中的
        }
        if (mPartsMallDetailsObserver != null) {
            mPartsMallDetailsObserver.destroy();
        }
        mPartsMallDetailsObserver = new BaseObserver<PartsMallDetailsListBean>(this, true) {
            @Override
            public void onSuccess(PartsMallDetailsListBean data) {
                mPartsMallDetails = data;
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryPartsMallDetailsList(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallDetailsObserver);
    }


    /**
     * 添加到购物车
     */
    private void setAddCartData(String dbGoodsId, String goodsId, String qty, String goodsImg) {
        // Sends one add-to-cart request with the goods ids, quantity and image, plus the car
        // details from mCarInfo. vIN is read from the header label, so it carries whatever
        // getExtras put there.
        mMap = new HashMap<>();
        mMap.put("dBGoodsID", dbGoodsId);
        mMap.put("goodsID", goodsId);
        mMap.put("qty", qty);
        mMap.put("goodsImg", goodsImg);
        mMap.put("vIN", tvGoodsListVin.getText().toString());
        mMap.put("carGroupID", mCarInfo.getGroupId());
        mMap.put("brand", mCarInfo.getCarBrand());
        mMap.put("manufactor", mCarInfo.getManufactor());
        mMap.put("carSeries", mCarInfo.getCarSeries());
        mMap.put("carModel", mCarInfo.getCarModel());

        mPartsMallAddCartObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object data) {
                // Success shows a message and reloads the cart count so the badge matches.
                showTextDialog("已加入购物车");
                setCartGoodsData();
            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                showTextDialog("添加失败");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showTextDialog("添加失败");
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
     * 获取购物车
     */
    private void setCartGoodsData() {
        // type is fixed at 0. This observer's second constructor argument is false, while the
        // other requests in this screen pass true or isFirst.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 0);
        mPartsCartGoodsObserver = new BaseObserver<PartsCartGoodsCountBean>(this, false) {
            @Override
            public void onSuccess(PartsCartGoodsCountBean bean) {
                //购物车数量
                if (!bean.getCount().equals("0")) {
                    // The count arrives as a string, and the badge is hidden only when that string
                    // equals "0".
                    tvPartsMallCount.setText(bean.getCount());
                    tvPartsMallCount.setVisibility(View.VISIBLE);
                } else {
                    tvPartsMallCount.setVisibility(View.GONE);
                }
                tvPartsMallCount.postInvalidate();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryPartsCartGoodsCount(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsCartGoodsObserver);
    }


    /**
     * VIN匹配多个车型 根据IDs获取车型信息
     */
    private void setVInMoreCarModel(String Ids, String nLevelIds) {
        // ids and nLevelIds are the extras read in getExtras. This request goes through the
        // httputils_data client, as the 4S price request does.
        mMap = new HashMap<>();
        mMap.put("ids", Ids);
        mMap.put("nLevelIDs", nLevelIds);
        mPartsMallVINMoreCarModelObserver = new com.evsavel.partshelper.httputils_data.BaseObserver<List<PartsMallVINMoreCarModelBean>>(this, true) {
            @Override
            public void onSuccess(List<PartsMallVINMoreCarModelBean> data) {
                // With several matching models, a chooser is shown and the selection forwards the
                // picked model's NLevelIDs. With exactly one match, that model's own NLevelIDs is used.
                // With none, nothing happens.
                if (data.size() > 1) {//弹框
                    MyMoreCarModelPartsMallPopup partsMallPopup = new MyMoreCarModelPartsMallPopup(PartsMallGoodsListActivity.this, null, data);
                    partsMallPopup.setClickListener(new MyMoreCarModelPartsMallPopup.PopupCallBack() {
                        @Override
                        public void data(PartsMallVINMoreCarModelBean bean) {
                            // Both branches open the model details screen with only the nLevelIds
                            // extra.
                            mIntent = new Intent(PartsMallGoodsListActivity.this, PartsMallCarModelDetailsActivity.class);
                            mIntent.putExtra("nLevelIds", bean.getNLevelIDs());
                            startActivity(mIntent);
                        }
                    });
                    partsMallPopup.showPopupWindow();
                } else if (data.size() > 0) {
                    mIntent = new Intent(PartsMallGoodsListActivity.this, PartsMallCarModelDetailsActivity.class);
                    mIntent.putExtra("nLevelIds", data.get(0).getNLevelIDs());
                    startActivity(mIntent);
                }
            }
        };
        com.evsavel.partshelper.httputils_data.RetrofitUtil.getInstance().getApiService()
                .queryPartsMallVINMoreCarModel(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallVINMoreCarModelObserver);
    }

    /**
     * 4S Price
     */
    private void set4SData() {
        // 4S prices for the car group are fetched on each tap. The popup is opened only from
        // onSuccess, so it appears only once data has arrived.
        mMap = new HashMap<>();
        mMap.put("groupIds", mCarInfo.getGroupId());
        m4SPriceObserver = new BaseObserver<List<GoodsList4SPrice>>(this, true) {
            @Override
            public void onSuccess(List<GoodsList4SPrice> data) {
                mGoodsList4SPrices = data;
                set4SPricePopup();
            }
        };
        com.evsavel.partshelper.httputils_data.RetrofitUtil.getInstance().getApiService()
                .query4SPrice(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(m4SPriceObserver);
    }

    /**
     * 4S Price Popup
     */
    private void set4SPricePopup() {
        //加载背景
        backgroundAlpha(0.5f);
        View view = View.inflate(this, R.layout.item_popup_parts_4s, null);
        // The popup is centered, 96% of the screen width and 70% of its height, with a
        // three-column grid over mGoodsList4SPrices.
        mPopupWindow = new PopupWindow(view, (int) (ScreenUtils.getScreenWidth() * 0.96), (int) (ScreenUtils.getScreenHeight() * 0.7));
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);//设置不覆盖状态栏
        mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        LinearLayout layoutClose = (LinearLayout) view.findViewById(R.id.layout_close);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        PartsMallGoods4SAdapter goods4SAdapter = new PartsMallGoods4SAdapter(R.layout.item_parts_mall_goods_4s, mGoodsList4SPrices);
        recyclerView.setAdapter(goods4SAdapter);

        layoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

    }

    /**
     * Every handler below first checks NoDoubleClickUtils and returns on a repeated tap.
     */
    @Override
    protected void setListener() {
        //主页
        layoutTitleBarHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // Home finishes every tracked activity whose local class name contains neither of
                // the two listed names, this screen included, so only those kept activities stay
                // open.
                List<Activity> list = ActivityUtils.getActivityList();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getLocalClassName().contains("ChangeModuleActivity") ||
                            list.get(i).getLocalClassName().contains("PartsMallMainActivity")) {
                    } else {
                        ActivityUtils.finishActivity(list.get(i));
                    }
                }
            }
        });
        //返回
        layoutTitleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                finish();
            }
        });
        //车型详情
        tvGoodsListCarModelDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The link is shown only when a VIN is present, so this lookup always runs with
                // the ids that came with a VIN.
                setVInMoreCarModel(mIds, mNLevelIds);
            }
        });

        //购物车
        layoutPartsMallShoppingCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                startActivity(new Intent(PartsMallGoodsListActivity.this, PartsMallShoppingCartActivity.class));
            }
        });

        //部件
        tvGoodsQueryType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setComponentPopup();
            }
        });
        //品牌
        tvGoodsQueryBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The brand panel opens only when the current list produced at least one brand;
                // otherwise a message is shown.
                if (mPartsMallBrandList.size() > 0) {
                    setBrandPopup();
                } else {
                    showTextDialog("暂无品牌");
                }

            }
        });
        tenanceTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setMaintenancePopup();
            }
        });

        //4S
        tvGoodsList4S.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                set4SData();
            }
        });


        // setGoodsChange builds header rows from a brand name and goods rows from a bean. The
        // handlers below read the bean back through t.
        mPartsMallListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.layout_car_left://进入商品详情
                    case R.id.item_layout_parts_mall_details_top:
                    case R.id.item_layout_parts_mall_logo: {
                        // All three tap targets open the goods details with id, image and db id,
                        // plus an object carrying the stock fields shown in the list.
                        mIntent = new Intent(PartsMallGoodsListActivity.this, PartsMallGoodsDetailsActivity.class);
                        mIntent.putExtra("id", mPartsMallListAdapter.getItem(position).t.getId());
                        mIntent.putExtra("image", mPartsMallListAdapter.getItem(position).t.getImg());
                        mIntent.putExtra("dbId", mPartsMallListAdapter.getItem(position).t.getDbID());

                        OperateGoodsObject goodsBean = new OperateGoodsObject();
                        goodsBean.setCompany_stock(mPartsMallListAdapter.getItem(position).t.getCompany_stock());
                        goodsBean.setDmsQty(mPartsMallListAdapter.getItem(position).t.getDmsQty());
                        goodsBean.setIs_company(mPartsMallListAdapter.getItem(position).t.getIs_company());
                        goodsBean.setShopQry(mPartsMallListAdapter.getItem(position).t.getShopQty());
                        mIntent.putExtra("data", goodsBean);

                        startActivity(mIntent);
                        break;
                    }
                    case R.id.item_layout_parts_mall_add: {  //加入购物车
                        // Rows without a bean are ignored.
                        if (mPartsMallListAdapter.getItem(position).t == null) {
                            return;
                        }
                        String isAddCar = mPartsMallListAdapter.getItem(position).t.getIs_add_car();//是否可加入购物车
                        // is_add_car values "2" and "3" both block adding with the same message;
                        // other values go on to the quantity dialog.
                        if (isAddCar.equals("2")) {
                            ToastUtils.showShort("商品未上架，无法加入购物车");
                            return;
                        } else if (isAddCar.equals("3")) {
                            ToastUtils.showShort("商品未上架，无法加入购物车");
                            return;
                        }

                        // Only the first of the comma-separated images is shown in the dialog,
                        // while the full image string is sent with the cart request.
                        String[] imgSt = StringUtils.getNullOrString(mPartsMallListAdapter.getItem(position).t.getImg()).split(",");
                        PartsMallGoodsAddPopup addPopup = new PartsMallGoodsAddPopup(PartsMallGoodsListActivity.this,
                                imgSt.length > 0 ? imgSt[0] : "",
                                mPartsMallListAdapter.getItem(position).t.getPrice(),
                                mPartsMallListAdapter.getItem(position).t.getUnit_name());
                        addPopup.showPopupWindow();
                        addPopup.setAddGoodsOnClickListener(new PartsMallGoodsAddPopup.AddGoodsOnClickListener() {
                            @Override
                            public void addGoods(String goodsPrice, int goodsNum) {
                                // The quantity chosen in the dialog is sent as the qty string,
                                // together with the row's ids.
                                setAddCartData(mPartsMallListAdapter.getItem(position).t.getDbID(),
                                        mPartsMallListAdapter.getItem(position).t.getId(),
                                        goodsNum + "", mPartsMallListAdapter.getData().get(position).t.getImg());
                            }
                        });
                        break;
                    }
                    case R.id.item_layout_goods_query_details_bottom:
                        // The stock price screen gets the goods id as erpId and a two-line title:
                        // code and Chinese name, then brand name and factory code.
                        PartsMallListBean oneDmsBean = mPartsMallListAdapter.getItem(position).t;
                        mIntent = new Intent(PartsMallGoodsListActivity.this, OperateGoodsStockPriceActivity.class);
                        mIntent.putExtra("erpId", oneDmsBean.getId());
                        mIntent.putExtra("name", oneDmsBean.getCode() + " " + oneDmsBean.getName_cn() + "\n" + oneDmsBean.getBrand_name() + " " + oneDmsBean.getFactory_code());
                        startActivity(mIntent);
                        break;
                    default:
                        break;
                }
            }
        });


        //仅可购买
        cbGoodsQueryOnlyWarehouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Both checkboxes refilter the kept list locally. A brand button still showing its
                // default text means no brand is chosen, so typeID 0 resets the brand state;
                // otherwise typeID 1 keeps the chosen brands.
                if (tvGoodsQueryBrand.getText().toString().equals("品牌")) {
                    setGoodsChange(0);
                } else {
                    setGoodsChange(1);
                }

            }
        });
        cbGoodsQueryOnlyShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (tvGoodsQueryBrand.getText().toString().equals("品牌")) {
                    setGoodsChange(0);
                } else {
                    setGoodsChange(1);
                }
            }
        });

    }

    /**
     * Reuses the 4S popup layout with a new title and a 220dp height to list the maintenance
     * topics held in list.
     */
    private void setMaintenancePopup() {
        //加载背景
        backgroundAlpha(0.5f);
        View view = View.inflate(this, R.layout.item_popup_parts_4s, null);
        mPopupWindow = new PopupWindow(view, (int) (ScreenUtils.getScreenWidth() * 0.96), getResources().getDimensionPixelOffset(R.dimen.text_220dp));
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);//设置不覆盖状态栏
        mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        TextView title = view.findViewById(R.id.txt_title);
        title.setText("养护资料");
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        MaintenanceAdapter adapter = new MaintenanceAdapter(list);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position, with the car, VIN and id extras, goes to the maintenance
                // screen, and the popup is dismissed after it starts.
                mIntent = new Intent(PartsMallGoodsListActivity.this, PartsMaintainActivity.class);
                mIntent.putExtra("carInfo", mCarInfo);
                mIntent.putExtra("vin", mVin);
                mIntent.putExtra("ids", mIds);
                mIntent.putExtra("nLevelIds", mNLevelIds);
                mIntent.putExtra("position", position);
                startActivity(mIntent);
                mPopupWindow.dismiss();
            }
        });

        LinearLayout layoutClose = (LinearLayout) view.findViewById(R.id.layout_close);
        layoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 重置了品牌，更改adapter数据，并且仅可购买，仅可配送都要执行
     */
    private void setGoodsChange(int typeID) {//0：重置品牌
        // Rebuilds the visible rows from mPartsMallList in four steps: checkbox filters, brand
        // list rebuild, brand filter and grouping into sections. typeID 0 also clears the brand
        // selection, and typeID 1 keeps it; mPartsMallList itself is only copied.
        List<PartsMallListBean> goodsList = new ArrayList<>();
        if (mPartsMallList != null && mPartsMallList.size() > 0) {

            goodsList.addAll(mPartsMallList);
            // Only-warehouse drops goods whose dmsQty is 0 or less. After a removal, i steps back
            // so the item that shifted into slot i is still checked; otherwise two stock-less
            // neighbours would leave the second one in place.
            if (cbGoodsQueryOnlyWarehouse.isChecked() == true) {
                for (int i = 0; i < goodsList.size(); i++) {
                    if (goodsList.get(i).getDmsQty() <= 0) {
                        goodsList.remove(i);
                        i--;
                    }
                }
            }
            if (cbGoodsQueryOnlyShop.isChecked() == true) {
                for (int i = 0; i < goodsList.size(); i++) {
                    // Only-shop compares the shop quantity as text and drops goods whose value is
                    // exactly "0" or "0.00".
                    if (goodsList.get(i).getShopQty().equals("0") || goodsList.get(i).getShopQty().equals("0.00")) {
                        goodsList.remove(i);
                        i--;
                    }
                }
            }


            // The brand list comes after the checkbox filters but before the brand filter, so the
            // brand panel offers every brand among the goods still eligible.
            mPartsMallBrandList.clear();
            if (typeID == 0) {
                strBrand = null;
                mBrandsName = "";
                mBrandCheckMap.clear();
            }
            List<String> list1 = new ArrayList<>();
            List<String> list2 = new ArrayList<>();
            // Collects distinct brand names in order of first appearance; for example, brands [A,
            // B, A, C] give [A, B, C].
            for (int i = 0; i < goodsList.size(); i++) {
                list1.add(goodsList.get(i).getBrand_name());

                for (String brandName : list1) {
                    if (!list2.contains(brandName)) {
                        list2.add(brandName);
                    }
                }
            }

            for (String brandName : list2) {
                PartsMallBrandListBean brandBean = new PartsMallBrandListBean();
                brandBean.setBrand(brandName);
                mPartsMallBrandList.add(brandBean);
            }

            // The brand adapter exists only after the brand popup has opened once. It is refreshed
            // so the panel matches the new brands.
            if (brandAdapter != null) {
                brandAdapter.setCheckMap(mBrandCheckMap);
                brandAdapter.setNewData(mPartsMallBrandList);
            }
            List<PartsMallListBean> dataList = new ArrayList<>();
            // With brands chosen, a goods item is kept if its brand matches one of them; for
            // example, mBrandsName "A,C," keeps the A and C items. With none chosen, the
            // checkbox-filtered list is used as is.
            if (!StringUtils.isEmpty(mBrandsName)) {
                String[] brandName = mBrandsName.split(",");
                for (int i = 0; i < goodsList.size(); i++) {
                    for (int j = 0; j < brandName.length; j++) {
                        if (goodsList.get(i).getBrand_name().equals(brandName[j])) {
                            dataList.add(goodsList.get(i));
                        }
                    }
                }
            } else {
                dataList = goodsList;
            }
            // Rows go brand by brand: a header row, then that brand's goods. Items x(A), y(B),
            // z(A) give rows [A, x, z, B, y].
            mStringListMap = setListConvertMap(dataList);//按品牌分组
            List<PartsListSectionBean> partsList = new ArrayList<>();
            for (String key : mStringListMap.keySet()) {
                partsList.add(new PartsListSectionBean(true, key));
                for (PartsMallListBean bean : mStringListMap.get(key)) {
                    partsList.add(new PartsListSectionBean(bean));
                }
            }
            mPartsMallListAdapter.setNewData(partsList);
            // If the filters removed every item, the empty view with its message is shown.
            if (mPartsMallListAdapter.getData().isEmpty()) {
                setEmptyLayout(1);
            }
        } else {
            // With no data at all, the brand list and the rows are cleared and the empty view is
            // shown.
            mPartsMallBrandList.clear();
            mPartsMallListAdapter.setNewData(null);
            //加载空布局
            setEmptyLayout(1);
        }
    }

    /**
     * Groups goods by brand name. LinkedHashMap keeps brands in the order they first appear, which
     * fixes the section order, and each brand's goods keep their list order.
     */
    private Map<String, List<PartsMallListBean>> setListConvertMap(List<PartsMallListBean> lists) {
        Map<String, List<PartsMallListBean>> map = new LinkedHashMap<>();
        for (PartsMallListBean bean : lists) {
            if (map.containsKey(bean.getBrand_name())) {
                map.get(bean.getBrand_name()).add(bean);
            } else {
                List<PartsMallListBean> dataList = new ArrayList<>();
                dataList.add(bean);
                map.put(bean.getBrand_name(), dataList);
            }
        }
        return map;
    }

}
