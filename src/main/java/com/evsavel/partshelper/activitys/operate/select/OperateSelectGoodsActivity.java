/*
 * Shows a paged, searchable list of goods in which the user types a quantity per row, keeps every
 * row with a non-"0" quantity in mSaveList across pages, searches and filter changes, and then
 * hands that selection on. The search box and the business-type, stock and category filters only
 * change fields; each change resets mPage to 1 and calls setGoodsListData, which rebuilds the
 * query from those fields and copies saved quantities onto the returned rows. Quantity edits, in
 * the list or in the bottom "selected" popup, update mSaveList and the bottom count. Save either
 * returns mSaveList as an activity result or opens the purchase screen with it.
 */
package com.evsavel.partshelper.activitys.operate.select;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.operate.goods.OperateAddGoodsActivity;
import com.evsavel.partshelper.adapters.OperateBusinessTypeAdapter;
import com.evsavel.partshelper.adapters.OperateGoodsTypeLeftAdapter;
import com.evsavel.partshelper.adapters.OperateGoodsTypeRightAdapter;
import com.evsavel.partshelper.adapters.OperatePopupGoodsAdapter;
import com.evsavel.partshelper.adapters.OperateSelectGoodsAdapter;
import com.evsavel.partshelper.bean.OperateGoodsTypeBean;
import com.evsavel.partshelper.bean.OperateRepairOrderBusinessTypeBean;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.bean.SelectPopupTypeBean;
import com.evsavel.partshelper.bean.operate.OperateStockPerssionObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.ui.operate.goods.OperateGoodsStockPriceActivity;
import com.evsavel.partshelper.qwj.ui.operate.purchase.OperatePurchaseGoodsActivity;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.evsavel.partshelper.views.SupportPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The screen's state lives in its fields: the filter values sent with every query, mPage for
 * paging, and mSaveList for the selection. Callbacks from the adapters, the popups and the network
 * responses all read and write these fields.
 */
public class OperateSelectGoodsActivity extends BaseActivity {
    @BindView(R.id.etInput)
    EditText etInput;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView springView;
    @BindView(R.id.layoutCountLeft)
    LinearLayout layoutCountLeft;
    @BindView(R.id.tvCountSave)
    TextView tvCountSave;
    @BindView(R.id.imgCountImage)
    ImageView imgCountImage;
    @BindView(R.id.tvCountAmount)
    TextView tvCountAmount;
    @BindView(R.id.tvCountType)
    TextView tvCountType;
    @BindView(R.id.layoutBottomCount)
    LinearLayout layoutBottomCount;
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.layoutInputOperateBg)
    LinearLayout layoutInputOperateBg;
    @BindView(R.id.layoutOperateGoodsType)
    LinearLayout layoutOperateGoodsType;
    @BindView(R.id.tvOperateGoodsType)
    TextView tvOperateGoodsType;
    @BindView(R.id.imgOperateGoodsType)
    ImageView imgOperateGoodsType;
    @BindView(R.id.layoutOperateGoodsStock)
    LinearLayout layoutOperateGoodsStock;
    @BindView(R.id.tvOperateGoodsStock)
    TextView tvOperateGoodsStock;
    @BindView(R.id.imgOperateGoodsStock)
    ImageView imgOperateGoodsStock;
    @BindView(R.id.layoutOperateGoodsCategory)
    LinearLayout layoutOperateGoodsCategory;
    @BindView(R.id.tvOperateGoodsCategory)
    TextView tvOperateGoodsCategory;

    /**
     * Holds the launching intent from getExtras; the save handler later reuses the same field for
     * the result intent.
     */
    private Intent intent;
    /**
     * Only the observer of the latest goods query is kept here, so that setGoodsListData can
     * destroy it before it starts the next query.
     */
    private BaseObserver<OperateSelectGoodsBean> mOperateGoodsListObserver;
    private BaseObserver<List<OperateRepairOrderBusinessTypeBean>> mOperateBusinessTypeObserver;
    private OperateSelectGoodsAdapter mOperateGoodsManageAdapter;
    private List<OperateRepairOrderBusinessTypeBean> mBusinessTypeList;
    /**
     * Sum of the saleQty values of the rows currently in the main list, recomputed from zero by
     * setBottomCount. The bottom bar shows mSaveList.size() instead of this sum.
     */
    private int mGoodsCount = 0;
    private String mLevelID = "";
    private String mCarTypeId = "";
    /**
     * Category filter from the category popup; it is sent as "categoryID" on every query, so an
     * empty value goes out as an empty string.
     */
    private String categoryID = "";
    /**
     * When carId is empty, tapping a row does nothing; when it is set, a tap opens the stock price
     * screen.
     */
    private String carId;
    /**
     * Shared by the bottom "selected goods" popup and the category popup, and each of them
     * overwrites it. Dismiss calls act on whichever of the two was created last.
     */
    private PopupWindow mPopupWindow;
    /**
     * Selected goods, each with a saleQty other than "0". The list lives across pages and
     * searches, and every new page copies its quantities back onto matching rows by ID.
     */
    private List<OperateSelectGoodsBean.ItemsBean> mSaveList;
    /**
     * Items of the most recent response only; the adapter keeps the accumulated rows.
     */
    private List<OperateSelectGoodsBean.ItemsBean> mGoodsList;
    /**
     * Query parameters of the latest goods request, rebuilt from scratch on each call.
     */
    private Map<String, Object> map;
    /**
     * 1 means the save handler starts OperatePurchaseGoodsActivity; any other value, including the
     * default 0, returns the selection with result code 300.
     */
    private int mType = 0;
    /**
     * Business-type filter; the empty string (the "全部" row's id) means no bizTagID parameter is
     * sent.
     */
    private String mBizTagId = "";
    /**
     * "0" is the "全部" row and "1" is "有库存"; only "1" adds IsExitQty to the query.
     */
    private String isStockId = "0"; // 是否有库存的值
    /**
     * Page number of the next request. It starts at 1 and goes up only after a non-empty page
     * arrives, so load-more asks for the page after the last one that had data.
     */
    private int mPage = 1;
    /**
     * Passed as the second argument to the goods-list BaseObserver. It is true for the first load
     * in initData and is set back to true before reloads caused by search and by the business-type
     * and stock filters.
     */
    private boolean isFirst = true;

    // 智能选件
    private OperateGoodsTypeLeftAdapter leftAdapter;
    private OperateGoodsTypeRightAdapter rightAdapter;
    private BaseObserver<List<OperateGoodsTypeBean>> mOperateGoodTypeOneBeanObserver; // 分类列表
    /**
     * Top-level categories. The same list object is handed to leftAdapter, so
     * queryCategorysOneList refills it in place instead of replacing it.
     */
    private List<OperateGoodsTypeBean> listOne = new ArrayList<>();
    /**
     * Selection state of the left category column, keyed by row position; queryCategorysOneList
     * adds one key for each returned category.
     */
    private Map<Integer, Boolean> mCheckedMapOne = new HashMap<>();
    /**
     * True from a tap on the category filter until the first second-level response arrives; that
     * response is the one that opens the category popup.
     */
    private boolean isCategoryFirst = true;
    private List<OperateGoodsTypeBean> listTwo = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate because getExtras and initData already write to
        // @BindView fields such as etInput and tvCountType.
        setContentView(R.layout.activity_operate_select_goods);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        mLevelID = intent.getStringExtra("levelID");
        // Normalised here and again when the query is built; carTypeId is normalised only at query
        // time.
        mLevelID = StringUtils.getNullOrString(mLevelID);
        mCarTypeId = intent.getStringExtra("carTypeId");
        carId = intent.getStringExtra("carId");
        mType = intent.getIntExtra("type", 0);
        etInput.setHint("名称编码、规格型号、出厂编码、品牌、适用车牌号");
        tvCountType.setText("合计种类：");
    }

    @Override
    protected void initData() {
        // The right title-bar action, which opens the add-goods screen, is shown only when the
        // user holds the "F002" operate permission.
        titleBar.setRightLayoutVisibility(CheckPermission.getOperatePermission("F002") ? View.VISIBLE : View.GONE);
        mSaveList = new ArrayList<>();
        mGoodsList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Created with no data; setGoodsListData fills it through setNewData and addData.
        mOperateGoodsManageAdapter = new OperateSelectGoodsAdapter(R.layout.item_operate_select_goods, null);
        recyclerView.setAdapter(mOperateGoodsManageAdapter);
        // 获取库存价格权限
        getPersionn();
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts again from page 1 and replaces the list. Load-more keeps
                // mPage, which already points at the next page.
                mPage = 1;
                setGoodsListData();
            }

            @Override
            public void onLoadmore() {
                setGoodsListData();
            }
        });
        // Goods and business types are requested together. The business-type popup falls back to
        // just "全部" if it is opened before that list has arrived.
        setGoodsListData();
        setBusinessTypeData();
        // Only the first goods load in initData is made with isFirst true; later refresh and
        // load-more calls pass false.
        isFirst = false;
    }

    /**
     * 获取库存价格权限
     */
    private void getPersionn() {
        BaseObserver<OperateStockPerssionObject> operateStockPerssionObjectBaseObserver =
                new BaseObserver<OperateStockPerssionObject>(this,
                        true) {
                    @Override
                    public void onSuccess(OperateStockPerssionObject operateStockPerssionObject) {
                        // Two flags: whether intellStatus equals "1", and whether an ERP customer
                        // ID is present. A null intellStatus would throw here.
                        mOperateGoodsManageAdapter.setStockPersssion(operateStockPerssionObject.getIntellStatus()
                                        .equals("1"),
                                !StringUtils.isEmpty(operateStockPerssionObject.getErpCustomerID()));
                        mOperateGoodsManageAdapter.notifyDataSetChanged();
                    }
                };
        RetrofitUtil.getInstance().getApiService()
                .queryStockPerssion()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(operateStockPerssionObjectBaseObserver);
    }

    /**
     * 商品列表数据
     */
    private void setGoodsListData() {
        // A new map each time, so a filter that has been cleared (empty bizTagID, or stock back to
        // "0") is really left out of the next request.
        map = new HashMap<>();
        map.put("page", mPage);
        map.put("limit", 10);
        // page and limit give 10 rows per page: page 1 covers rows 1–10 and page 2 covers rows
        // 11–20.
        map.put("levelID", StringUtils.getNullOrString(mLevelID));
        map.put("carTypeId", StringUtils.getNullOrString(mCarTypeId));
        if (!StringUtils.isEmpty(mBizTagId)) {
            map.put("bizTagID", mBizTagId);
        }
        if (StringUtils.isEquals(isStockId, "1")) {
            map.put("IsExitQty", isStockId);
        }
        map.put("condition", etInput.getText().toString());
        map.put("categoryID", categoryID);
        // 销毁上一次的请求
        if (mOperateGoodsListObserver != null) {
            mOperateGoodsListObserver.destroy();
        }
        mOperateGoodsListObserver = new BaseObserver<OperateSelectGoodsBean>
                (this, isFirst) {
            @Override
            public void onSuccess(OperateSelectGoodsBean operateSelectGoodsBean) {
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // 赋值已选商品，根据ID判断商品是否已经添加
                mGoodsList = operateSelectGoodsBean.getItems();
                if (mGoodsList.size() > 0) {
                    for (int i = 0; i < mGoodsList.size(); i++) {
                        mGoodsList.get(i).setSaleQty("0");
                        if (mSaveList.size() > 0) {
                            for (OperateSelectGoodsBean.ItemsBean saveGoods : mSaveList) {
                                if (saveGoods.getID().equals(mGoodsList.get(i).getID())) {
                                    mGoodsList.get(i).setSaleQty(saveGoods.getSaleQty());
                                }
                            }
                        }
                    }
                }
                // A non-empty page replaces the list on page 1 or is appended after that, and then
                // mPage moves on. Example: page 1 with 10 rows gives mPage 2, so the next
                // load-more asks for page 2.
                if (mGoodsList.size() > 0) {
                    if (mPage == 1) {
                        mOperateGoodsManageAdapter.setNewData(mGoodsList);
                    } else {
                        mOperateGoodsManageAdapter.addData(mGoodsList);
                    }
                    mPage++;
                } else {
                    // An empty first page clears the list and shows the empty view. An empty later
                    // page only shows "没有更多数据" and leaves mPage as it is, so another load-more
                    // asks for the same page again.
                    if (mPage == 1) {
                        mOperateGoodsManageAdapter.setNewData(mGoodsList);
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure or error the pull spinner is stopped and the empty view is set. Rows
                // already in the adapter are left in place.
                super.onFailure(msg);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                setEmptyLayout();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                setEmptyLayout();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateSelectGoods(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateGoodsListObserver);
    }

    /**
     * 显示空布局
     */
    private void setEmptyLayout() {
        // The empty view is shown only while the adapter has no rows.
        mOperateGoodsManageAdapter.setEmptyView(showEmptyView());
    }

    /**
     * 业务分类信息
     */
    private void setBusinessTypeData() {
        mOperateBusinessTypeObserver = new BaseObserver<List<OperateRepairOrderBusinessTypeBean>>
                (this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderBusinessTypeBean> operateRepairOrderBusinessTypeBeans) {
                // Only stored here; the list is read the next time the business-type popup is
                // built.
                mBusinessTypeList = operateRepairOrderBusinessTypeBeans;
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateRepairOrderBusinessType()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateBusinessTypeObserver);
    }

    /**
     * 业务分类筛选
     */
    private void setBusinessTypePopupWindow() {
        // The arrow is flipped while the popup is open and turned back in onDismiss.
        imgOperateGoodsType.setRotation(180);
        List<SelectPopupTypeBean> typeBeanList = new ArrayList<>();
        SelectPopupTypeBean selectPopupTypeBean = new SelectPopupTypeBean();
        selectPopupTypeBean.setId("");
        selectPopupTypeBean.setName("全部");
        // "全部" has id "", which equals the starting mBizTagId, so it is the checked row until
        // another type is chosen.
        typeBeanList.add(selectPopupTypeBean);
        Map<String, Boolean> mCheckMap = new HashMap<>();
        // Every row's id gets a key, so the Boolean unboxed in the click handler is never null.
        // Two types with the same id would share a single key.
        mCheckMap.put(selectPopupTypeBean.getId(), false);
        // Until setBusinessTypeData has filled mBusinessTypeList, only "全部" is offered.
        for (int i = 0; mBusinessTypeList != null && i < mBusinessTypeList.size(); i++) {
            mCheckMap.put(mBusinessTypeList.get(i).getId(), false);
            SelectPopupTypeBean typeBean = new SelectPopupTypeBean();
            typeBean.setId(mBusinessTypeList.get(i).getId());
            typeBean.setName(mBusinessTypeList.get(i).getName());
            typeBeanList.add(typeBean);
        }
        // Checks the row whose id equals the current mBizTagId, which shows the active filter when
        // the popup is opened again.
        for (int i = 0; i < typeBeanList.size(); i++) {
            if (typeBeanList.get(i).getId().equals(mBizTagId)) {
                for (String key : mCheckMap.keySet()) {
                    if (key.equals(typeBeanList.get(i).getId())) {
                        mCheckMap.put(key, true);
                    }
                }
            }
        }
        View view = View.inflate(this, R.layout.item_popup_business_type, null);
        SupportPopupWindow popupWindow = new SupportPopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAsDropDown(layoutOperateGoodsType, 0, 0);
        View view_bg = view.findViewById(R.id.view_popup_bg);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        OperateBusinessTypeAdapter mOperateBusinessTypeAdapter = new OperateBusinessTypeAdapter(R.layout
                .item_operate_select_popup_type, null);
        recyclerView.setAdapter(mOperateBusinessTypeAdapter);
        mOperateBusinessTypeAdapter.setCheckMap(mCheckMap);
        mOperateBusinessTypeAdapter.setNewData(typeBeanList);
        mOperateBusinessTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped id's check flag is flipped, but mBizTagId is then set to the tapped
                // id whatever the flag became. Tapping the current type therefore keeps it as the
                // filter.
                if (mOperateBusinessTypeAdapter.getCheckMap().get(mOperateBusinessTypeAdapter.getData().get(position).getId())) {
                    mCheckMap.put(mOperateBusinessTypeAdapter.getData().get(position).getId(), false);
                } else {
                    mCheckMap.put(mOperateBusinessTypeAdapter.getData().get(position).getId(), true);
                }
                mOperateBusinessTypeAdapter.setCheckMap(mCheckMap);
                mOperateBusinessTypeAdapter.setNewData(typeBeanList);
                mBizTagId = mOperateBusinessTypeAdapter.getData().get(position).getId();
                tvOperateGoodsType.setText(mOperateBusinessTypeAdapter.getData().get(position).getName());
                // A filter change starts again from page 1 so that the new results replace the
                // list instead of being appended.
                mPage = 1;
                isFirst = true;
                setGoodsListData();
                popupWindow.dismiss();
            }
        });
        // The background view covers the rest of the full-size popup; tapping it closes the popup
        // without changing the filter.
        view_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgOperateGoodsType.setRotation(0);
            }
        });
    }

    /**
     * 库存筛选
     */
    private void setStockPopupWindow() {
        imgOperateGoodsStock.setRotation(180);
        List<SelectPopupTypeBean> typeBeanList = new ArrayList<>();
        SelectPopupTypeBean selectPopupTypeBean = new SelectPopupTypeBean();
        // The ids are the values stored in isStockId: "0" for all goods and "1" for goods with
        // stock.
        selectPopupTypeBean.setId("0");
        selectPopupTypeBean.setName("全部");
        typeBeanList.add(selectPopupTypeBean);
        selectPopupTypeBean = new SelectPopupTypeBean();
        selectPopupTypeBean.setId("1");
        selectPopupTypeBean.setName("有库存");
        typeBeanList.add(selectPopupTypeBean);
        Map<String, Boolean> mCheckMap = new HashMap<>();
        // Each id is put into the map before it is compared with isStockId, so the inner loop
        // always finds the key that has just been added.
        for (int i = 0; i < typeBeanList.size(); i++) {
            mCheckMap.put(typeBeanList.get(i).getId(), false);
            if (typeBeanList.get(i).getId().equals(isStockId)) {
                for (String key : mCheckMap.keySet()) {
                    if (key.equals(typeBeanList.get(i).getId())) {
                        mCheckMap.put(key, true);
                    }
                }
            }
        }
        View view = View.inflate(this, R.layout.item_popup_business_type, null);
        SupportPopupWindow popupWindow = new SupportPopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAsDropDown(layoutOperateGoodsStock, 0, 0);
        View view_bg = view.findViewById(R.id.view_popup_bg);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        OperateBusinessTypeAdapter mOperateBusinessTypeAdapter = new OperateBusinessTypeAdapter(R.layout
                .item_operate_select_popup_type, null);
        recyclerView.setAdapter(mOperateBusinessTypeAdapter);
        mOperateBusinessTypeAdapter.setCheckMap(mCheckMap);
        mOperateBusinessTypeAdapter.setNewData(typeBeanList);
        mOperateBusinessTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mOperateBusinessTypeAdapter.getCheckMap().get(mOperateBusinessTypeAdapter.getData().get(position).getId())) {
                    mCheckMap.put(mOperateBusinessTypeAdapter.getData().get(position).getId(), false);
                } else {
                    mCheckMap.put(mOperateBusinessTypeAdapter.getData().get(position).getId(), true);
                }
                mOperateBusinessTypeAdapter.setCheckMap(mCheckMap);
                mOperateBusinessTypeAdapter.setNewData(typeBeanList);
                // The tapped id becomes the stock filter. With "1", the next query carries
                // IsExitQty=1; with "0", that parameter is left out.
                isStockId = mOperateBusinessTypeAdapter.getData().get(position).getId();
                tvOperateGoodsStock.setText(mOperateBusinessTypeAdapter.getData().get(position).getName());
                mPage = 1;
                isFirst = true;
                setGoodsListData();
                popupWindow.dismiss();
            }
        });
        view_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgOperateGoodsStock.setRotation(0);
            }
        });
    }


    /**
     * 统计商品数量，显示已选种类数
     */
    private List<OperateSelectGoodsBean.ItemsBean> setBottomCount() {
        // Quantities are parsed with Integer.parseInt, so a saleQty that is not a whole number
        // throws NumberFormatException.
        mGoodsCount = 0;
        for (int i = 0; i < mOperateGoodsManageAdapter.getData().size(); i++) {
            mGoodsCount = mGoodsCount + Integer.parseInt(mOperateGoodsManageAdapter.getData().get(i).getSaleQty());
        }
        // The bottom label is the number of distinct selected goods, not the quantity total.
        // Example: 2 of A and 5 of B shows "2".
        tvCountAmount.setText("" + mSaveList.size());
        // Returns mSaveList itself, so callers read and change the live selection.
        return mSaveList;
    }

    /**
     * 已选商品弹框
     */
    private void setBottomPopup(List<OperateSelectGoodsBean.ItemsBean> itemsBeanList) {
        // The window is dimmed to half opacity while the popup is open; onDismiss restores it to
        // 1.
        bgAlpha(0.5f);
        View view = View.inflate(this, R.layout.popup_operate_selece_project, null);
        TextView tv_popup_title = view.findViewById(R.id.tv_popup_title);
        TextView tv_popup_clear = view.findViewById(R.id.tv_popup_clear);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setMinimumHeight((ScreenUtils.getScreenHeight() / 2));
        OperatePopupGoodsAdapter mOperatePopupGoodsAdapter = new OperatePopupGoodsAdapter(R.layout.item_popup_order,
                itemsBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        recyclerView.setAdapter(mOperatePopupGoodsAdapter);
        tv_popup_title.setText("已选商品");
        // Clearing empties the selection and sets every visible row back to "0". Rows loaded later
        // also show "0", because none of them match a saved ID any more.
        tv_popup_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mSaveList.clear();
                for (int i = 0; i < mOperateGoodsManageAdapter.getData().size(); i++) {
                    mOperateGoodsManageAdapter.getData().get(i).setSaleQty("0");
                }
                // Re-setting the adapter's own list redraws the rows with the quantities that have
                // just been zeroed.
                mOperateGoodsManageAdapter.setNewData(mOperateGoodsManageAdapter.getData());
                setBottomCount();
                mPopupWindow.dismiss();
            }
        });
        mOperatePopupGoodsAdapter.setPopupChangeGoods(new OperatePopupGoodsAdapter.PopupChangeGoodsInterface() {
            @Override
            public void setChangeGoods(int position, String qty) {
                // The new quantity is written to the popup row and then copied by ID onto the main
                // list. Matching by ID also covers main-list rows that are different objects from
                // the saved ones after a reload.
                mOperatePopupGoodsAdapter.getData().get(position).setSaleQty(qty);
                for (int i = 0; i < mOperateGoodsManageAdapter.getData().size(); i++) {
                    if (mOperatePopupGoodsAdapter.getData().get(position).getID().equals(mOperateGoodsManageAdapter
                            .getData().get(i).getID())) {
                        mOperateGoodsManageAdapter.getData().get(i).setSaleQty(mOperatePopupGoodsAdapter.getData()
                                .get(position).getSaleQty());
                    }
                }
                // A quantity of "0" drops the item from the selection, using the popup position as
                // an index into mSaveList, the list passed to this popup.
                if (mOperatePopupGoodsAdapter.getData().get(position).getSaleQty().equals("0")) {
                    mSaveList.remove(position);
                }
                mOperatePopupGoodsAdapter.notifyDataSetChanged();
                mOperateGoodsManageAdapter.setNewData(mOperateGoodsManageAdapter.getData());
                setBottomCount();
                // The popup closes once it has no rows left.
                if (mOperatePopupGoodsAdapter.getData().size() == 0) {
                    mPopupWindow.dismiss();
                }
            }
        });
        // The popup is the full screen width and half the screen height.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight()  / 2);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        // 计算坐标
        view.measure(0, 0);
        view.getMeasuredHeight();
        int w = view.getMeasuredWidth();
        int[] location = new int[2];
        layoutBottomCount.getLocationOnScreen(location);
        // The popup is centred on the bottom bar and its bottom edge sits on the bar's top edge.
        // Example: with a screen height of 2000 the popup is 1000 tall, and if the bar's top is at
        // y=1800 the popup is drawn from y=800.
        mPopupWindow.showAtLocation(layoutBottomCount, Gravity.NO_GRAVITY, location[0] + layoutBottomCount.getWidth() / 2 - w / 2,
                location[1] - mPopupWindow.getHeight());
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
    }

    // 设置蒙版效果的方法
    private void bgAlpha(float alpha) {
        // 创建一个窗口精灵
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 设置窗口精灵的透明度
        lp.alpha = alpha;
        // 设置当前窗口背后变暗
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // 设置窗口精灵属性
        getWindow().setAttributes(lp);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the add-goods screen with type "operate"; this screen does not wait for a
                // result from it.
                Intent intent = new Intent(context, OperateAddGoodsActivity.class);
                intent.putExtra("type", "operate");
                startActivity(intent);
            }
        });
        // A keyboard search action uses the current text as the condition and starts again from
        // page 1.
        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                mPage = 1;
                isFirst = true;
                setGoodsListData();
            }
        });
        layoutCountLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // An empty selection only shows a prompt. Otherwise the count is refreshed and the
                // popup opens with mSaveList.
                if (setBottomCount().size() == 0) {
                    showTextDialog("请选择商品");
                } else {
                    setBottomPopup(setBottomCount());
                }
            }
        });
        mOperateGoodsManageAdapter.setChangeGoodsInterface(new OperateSelectGoodsAdapter.ChangeGoodsInterface() {
            @Override
            public void setChangeGoods(int position, String text) {
                // The row's quantity is updated in place, and the row object is then removed from
                // and added back to mSaveList. This keeps one entry per object and moves it to the
                // end. A quantity of "0" leaves it out. contains and remove rely on ItemsBean's
                // equals.
                OperateSelectGoodsBean.ItemsBean operateSelectGoodsBeans = mOperateGoodsManageAdapter.getData().get(position);
                operateSelectGoodsBeans.setSaleQty(text);
                if (mSaveList.size() > 0 && mSaveList.contains(operateSelectGoodsBeans)) {
                    mSaveList.remove(operateSelectGoodsBeans);
                }
                if (!operateSelectGoodsBeans.getSaleQty().equals("0")) {
                    mSaveList.add(operateSelectGoodsBeans);
                }
                setBottomCount();
            }
        });
        mOperateGoodsManageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a carId there is no car to price against, so the tap does nothing.
                if (StringUtils.isEmpty(carId)){
                    return;
                }
                OperateSelectGoodsBean.ItemsBean operateSelectGoodsBeans = mOperateGoodsManageAdapter.getData().get(position);
                Intent intent = new Intent(OperateSelectGoodsActivity.this, OperateGoodsStockPriceActivity.class);
                intent.putExtra("carId",carId);
                intent.putExtra("id",operateSelectGoodsBeans.getID());
                intent.putExtra("erpId",operateSelectGoodsBeans.getErpID());
                // The name passed on has two lines: "code name" on the first, and brand, spec and
                // factory code on the second.
                intent.putExtra("name",operateSelectGoodsBeans.getGoodsCode()+" "+operateSelectGoodsBeans.getGoodsName()+"\n"+operateSelectGoodsBeans.getBrandName()+" "+operateSelectGoodsBeans.getSpec()+" "+operateSelectGoodsBeans.getFactoryCode());
                startActivity(intent);
            }
        });
        tvCountSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                List<String> idList = new ArrayList<>();
                // Before leaving, each selected item gets a discounted line total and a
                // purchaseQty equal to its saleQty. Example: unit price 12.50, quantity 4 and
                // discountNumber 10 give a total of 50.00, minus 10% of 50.00, so "45.00".
                for (int i = 0; i < mSaveList.size(); i++) {
                    idList.add(mSaveList.get(i).getID());
                    double breakPrice = Double.parseDouble(StringUtils.isEmpty(mSaveList.get(i).getUnitPrice() + "") ?
                            "0.00" : mSaveList.get(i).getUnitPrice());
                    double total = breakPrice * Integer.parseInt(mSaveList.get(i).getSaleQty());
                    double disTotal = total - Double.parseDouble(mSaveList.get(i).getDiscountNumber()) / 100.0 * total;
                    String getTotal = new DecimalFormat("0.00").format(disTotal);
                    mSaveList.get(i).setDiscountPrice(getTotal);
                    mSaveList.get(i).setPurchaseQty(mSaveList.get(i).getSaleQty());
                }
                // In purchase mode an empty selection stays on this screen with a toast. Otherwise
                // the goods and their joined IDs go to the purchase screen and this screen
                // finishes.
                if (mType == 1) {
                    if (mSaveList.size() == 0) {
                        ToastUtils.showShort("请选择商品");
                    } else {
                        Intent intent = new Intent(OperateSelectGoodsActivity.this, OperatePurchaseGoodsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("goods", (Serializable) mSaveList);
                        bundle.putString("goodIds", CommonUtils.listToString(idList));
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    // In any other mode the selection is returned under "goods_data" with result
                    // code 300, even when it is empty.
                    intent = new Intent();
                    intent.putExtra("goods_data", (Serializable) mSaveList);
                    setResult(300, intent);
                    finish();
                }
            }
        });
        layoutOperateGoodsType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setBusinessTypePopupWindow();
            }
        });
        layoutOperateGoodsStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setStockPopupWindow();
            }
        });
        layoutOperateGoodsCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Setting the flag makes the first second-level response open the category popup;
                // the popup is not shown directly from this click.
                isCategoryFirst = true;
                queryCategorysOneList();
            }
        });
    }

    // 分类选择
    private void setCategoryPopupWindow() {
        View view = View.inflate(this, R.layout.popup_operate_goods_intellect, null);
        // Wrap-content height, anchored below the category filter bar. It is stored in
        // mPopupWindow so the background and the right-column handlers can dismiss it.
        mPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.showAsDropDown(layoutOperateGoodsCategory, 0, 0);
        RecyclerView recyclerView_left = view.findViewById(R.id.recyclerView_popup_left);
        RecyclerView recyclerView_right = view.findViewById(R.id.recyclerView_popup_right);
        View view_bg = view.findViewById(R.id.view_popup_bg);
        view_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });

        recyclerView_left.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_right.setLayoutManager(new LinearLayoutManager(this));

        // Both adapters are built on the field lists, and the left one shares mCheckedMapOne, so
        // changes to the map or to listOne reach the left column.
        leftAdapter = new OperateGoodsTypeLeftAdapter(R.layout.item_operate_goods_type_left, listOne);
        leftAdapter.setCheckedMap(mCheckedMapOne);
        recyclerView_left.setAdapter(leftAdapter);

        rightAdapter = new OperateGoodsTypeRightAdapter(R.layout.item_operate_goods_category_right, listTwo);
        recyclerView_right.setAdapter(rightAdapter);

        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tapped position becomes checked, and its children are fetched only if
                // it was not checked already. Every other key is unchecked. Tapping the row that
                // is already selected does nothing.
                for (Integer key : mCheckedMapOne.keySet()) {
                    if (key == position) {
                        if (!mCheckedMapOne.get(key)) {
                            mCheckedMapOne.put(key, true);
                            queryCategorysTwoList(leftAdapter.getItem(position).getId(), leftAdapter.getItem(position).getName());
                        }
                    } else {
                        mCheckedMapOne.put(key, false);
                    }
                }
                leftAdapter.setCheckedMap(mCheckedMapOne);
                leftAdapter.notifyDataSetChanged();
            }
        });
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Choosing a second-level category sets the filter and label, closes the popup and
                // reloads from page 1. isFirst is left as it is.
                categoryID = rightAdapter.getItem(position).getId();
                tvOperateGoodsCategory.setText(rightAdapter.getItem(position).getName());
                mPopupWindow.dismiss();
                mPage = 1;
                setGoodsListData();
            }
        });
    }

    private void queryCategorysOneList() {
        // Each time the popup opens, top-level categories are fetched again. The first is
        // pre-selected and its children are loaded, and that second request is what opens the
        // popup.
        mOperateGoodTypeOneBeanObserver = new BaseObserver<List<OperateGoodsTypeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateGoodsTypeBean> groupListBeans) {
                // Cleared and refilled in place because leftAdapter keeps a reference to this same
                // list.
                listOne.clear();
                for (OperateGoodsTypeBean bean : groupListBeans) {
                    listOne.add(bean);
                }
                for (int i = 0; i < listOne.size(); i++) {
                    if (i == 0) {
                        mCheckedMapOne.put(i, true);
                        queryCategorysTwoList(listOne.get(i).getId(), listOne.get(i).getName());
                    } else {
                        mCheckedMapOne.put(i, false);
                    }
                }
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryCategorysOneList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateGoodTypeOneBeanObserver);
    }

    /**
     * Fetches the children of parentID. title is not used in the request. The observer is stored
     * in the same field as the top-level one.
     */
    private void queryCategorysTwoList(String parentID, String title) {
        Map<String, Object> map = new HashMap<>();
        map.put("parentID", parentID);
        mOperateGoodTypeOneBeanObserver = new BaseObserver<List<OperateGoodsTypeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateGoodsTypeBean> groupListBeans) {
                // The popup has to be built first because it creates rightAdapter, which is used
                // below. Later left-column taps only refresh the right column.
                if (isCategoryFirst) {
                    setCategoryPopupWindow();
                }
                isCategoryFirst = false;
                for (OperateGoodsTypeBean bean : groupListBeans) {
                    listTwo.add(bean);
                }
                // The right column shows only this response's categories, because setNewData
                // replaces its data.
                rightAdapter.setNewData(groupListBeans);
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryCategorysTwoList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateGoodTypeOneBeanObserver);
    }


}
