/*
 * Shows a searchable, filterable, paged list of goods that is kept in step with the server. Each
 * filter change (search text, business type popup, enable-status popup, stock dialog) writes its
 * value into a field, resets mPage to 1 and calls setGoodsListData. That method builds the request
 * from all those fields and either replaces or appends the adapter's data depending on the page.
 * Pull-to-refresh and the adapter's load-more listener reuse the same method, so mPage, the filter
 * fields and mOperateSupplierListObserver are state they all share. Coming back to the screen
 * refreshes either the whole list or only the row last opened, unless the return is from the
 * barcode scanner, whose result replaces the list with the scanned matches.
 */
package com.evsavel.partshelper.activitys.operate.goods;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperateBusinessTypeAdapter;
import com.evsavel.partshelper.adapters.OperateGoodsManageAdapter;
import com.evsavel.partshelper.bean.OperateGoodsListBean;
import com.evsavel.partshelper.bean.OperateRepairOrderBusinessTypeBean;
import com.evsavel.partshelper.bean.SelectPopupTypeBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.dialog.PullDownSingleChooseDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.PermissionsMangerUtils;
import com.evsavel.partshelper.views.SupportPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.yzq.zxinglibrary.android.CaptureActivity;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateGoodsManageActivity extends BaseActivity {

    @BindView(R.id.layout_customer_manage_back)
    LinearLayout layoutCustomerManageBack;
    @BindView(R.id.layout_customer_manage_scan)
    LinearLayout layoutCustomerManageScan;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_operate_goods_type)
    TextView tvOperateGoodsType;
    @BindView(R.id.img_operate_goods_type)
    ImageView imgOperateGoodsType;
    @BindView(R.id.layout_operate_goods_type)
    LinearLayout layoutOperateGoodsType;
    @BindView(R.id.tv_operate_goods_enable)
    TextView tvOperateGoodsEnable;
    @BindView(R.id.img_operate_goods_enable)
    ImageView imgOperateGoodsEnable;
    @BindView(R.id.layout_operate_goods_enable)
    LinearLayout layoutOperateGoodsEnable;
    @BindView(R.id.springView)
    SpringView springView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_customer_manage_add)
    LinearLayout layoutCustomerManageAdd;
    @BindView(R.id.stockTxt)
    TextView stockTxt;
    @BindView(R.id.stockEnableImg)
    ImageView stockEnableImg;
    @BindView(R.id.stockLayout)
    LinearLayout stockLayout;

    /**
     * Backs the main list. It is created in initData and used by the listeners registered in
     * setListener, so initData must run before setListener.
     */
    private OperateGoodsManageAdapter mOperateGoodsManageAdapter;
    /**
     * Request parameters, replaced with a fresh HashMap for every request (list page, single-row
     * refresh, scan), so one request's keys never carry over into the next.
     */
    private Map<String, Object> map;
    private Intent intent;
    /**
     * Observer of the most recent list request; both the list path and the single-row path destroy
     * the previous one before replacing it.
     */
    private BaseObserver<OperateGoodsListBean> mOperateSupplierListObserver;
    /**
     * Filled asynchronously by setBusinessTypeData. It stays null until that response arrives, and
     * until then the type popup offers only the "All" entry.
     */
    private List<OperateRepairOrderBusinessTypeBean> mBusinessTypeList;
    private BaseObserver<List<OperateRepairOrderBusinessTypeBean>> mOperateBusinessTypeObserver;
    private String mBizTagId = "";                                      // 查询业务类型
    private String isEnableId = "0";                                    // 启用状态
    /**
     * Next page to request. It is reset to 1 for a new search and incremented after each non-empty
     * page, so load-more continues from where the last page ended.
     */
    private int mPage = 1;

    /**
     * Passed as the second BaseObserver argument. It is true only for a request that starts a new
     * search from initData, a popup choice or the keyboard search; setGoodsListData clears it
     * after subscribing, so pull-to-refresh and load-more pass false.
     */
    private boolean isFirst = true;
    /**
     * Adapter index of the row last opened for details, -1 until a row is tapped. It is never set
     * back to -1, so after the first tap every later onRestart refreshes that single row instead
     * of the whole list.
     */
    private int clickPostion = -1;
    /**
     * Labels for the stock dialog; their order must match the index-to-isExitQty mapping in
     * showPullDialog.
     */
    private ArrayList<String> stockData = new ArrayList<>();
    //(为0:全部 有库存isExitQty=”1” 无库存 isExitQty=”0”)
    private String isExitQty="";
    /**
     * Index last chosen in the stock dialog, handed back to the dialog as its selected position.
     */
    private int stockPos=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate runs, so any setup the base class does there
        // already has this screen's views to work with.
        setContentView(R.layout.activity_operate_goods_manage);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // Kept in the shared intent field, which the add and detail click handlers later overwrite
        // with their own intents.
        intent = getIntent();
        etInput.setHint("商品名称、编码、规格型号、出厂编码、品牌");
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mOperateGoodsManageAdapter = new OperateGoodsManageAdapter(R.layout.item_operate_goods_manage, null);
        recyclerView.setAdapter(mOperateGoodsManageAdapter);
        springView.setHeader(new DefaultHeader(this));
        // Only the pull-down header is used. Paging at the bottom comes from the adapter's
        // load-more listener in setListener, and onLoadmore below does nothing.
        springView.setEnableFooter(false);

        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 but leaves isFirst false.
                mPage = 1;
                setGoodsListData();
            }

            @Override
            public void onLoadmore() {

            }
        });
        // The first list load and the business-type load start together; the type list is only
        // read later, when its popup opens.
        mPage = 1;
        isFirst = true;
        setGoodsListData();
        setBusinessTypeData();
        // Indexes 0, 1 and 2 map to isExitQty "", "1" and "0" in showPullDialog.
        stockData.add("全部");
        stockData.add("有库存");
        stockData.add("无库存");
    }

    /**
     * 获取商品列表数据
     */
    private void setGoodsListData() {
        // Every call sends all current filters plus the search text, so a load-more page uses the
        // same filters as the page before it unless they changed in between.
        map = new HashMap<>();
        map.put("page", mPage);
        // Page size 10; totalSize is compared with the adapter's row count to tell when the last
        // page has arrived.
        map.put("limit", 10);
        map.put("bizTagID", mBizTagId);
        map.put("isEnable", isEnableId);
        map.put("isExitQty",isExitQty);
        map.put("condition", etInput.getText().toString());

        // Destroys the previous list observer before a new one takes its place.
        if (mOperateSupplierListObserver != null) {
            mOperateSupplierListObserver.destroy();
        }
        mOperateSupplierListObserver = new BaseObserver<OperateGoodsListBean>(OperateGoodsManageActivity.this, isFirst) {
            @Override
            public void onSuccess(OperateGoodsListBean goodsListBean) {
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }

                if (goodsListBean.getItems().size() > 0) {

                    // Page 1 replaces the list; later pages append. With totalSize 23: page 1
                    // gives 10 rows and mPage becomes 2; page 2 brings the adapter to 20, and
                    // since 20 != 23 loadMoreComplete runs; page 3 adds 3, 23 == 23, so
                    // loadMoreEnd stops further requests.
                    if (mPage == 1) {
                        mOperateGoodsManageAdapter.setNewData(goodsListBean.getItems());
                    } else {
                        mOperateGoodsManageAdapter.addData(goodsListBean.getItems());
                        if (goodsListBean.getTotalSize() == mOperateGoodsManageAdapter.getData().size()) {
                            mOperateGoodsManageAdapter.loadMoreEnd();
                        } else {
                            mOperateGoodsManageAdapter.loadMoreComplete();
                        }
                    }

                    // Advances only after a non-empty page, so an empty response leaves the same
                    // page to be requested next time.
                    mPage++;

                } else {

                    // An empty first page clears the list and shows the empty view; an empty later
                    // page only settles the load-more state with the same total comparison.
                    if (mPage == 1) {
                        mOperateGoodsManageAdapter.setNewData(goodsListBean.getItems());
                        setEmptyLayout();
                    } else {
                        if (goodsListBean.getTotalSize() == mOperateGoodsManageAdapter.getData().size()) {
                            mOperateGoodsManageAdapter.loadMoreEnd();
                        } else {
                            mOperateGoodsManageAdapter.loadMoreComplete();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);

                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // Ends the pending load-more in its failed state, then installs the empty view.
                mOperateGoodsManageAdapter.loadMoreFail();
                setEmptyLayout();
            }

            @Override
            public void onError(Throwable t) {
                // Handled the same way as onFailure.
                super.onError(t);

                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mOperateGoodsManageAdapter.loadMoreFail();
                setEmptyLayout();
            }
        };

        // The request runs on the io scheduler and its result is delivered on the main thread,
        // since the callbacks touch views and the adapter.
        RetrofitUtil.getInstance().getApiService().queryOperateGoodsList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSupplierListObserver);
        isFirst = false;

    }

    private void setEmptyLayout() {
        // showEmptyView comes from the base class; the list paths all install the empty view
        // through this method.
        mOperateGoodsManageAdapter.setEmptyView(showEmptyView());
    }

    /**
     * 设置业务类型
     */
    private void setBusinessTypeData() {
        // mBusinessTypeList is assigned only in onSuccess, so after a failed request it keeps
        // whatever value it had.
        mOperateBusinessTypeObserver = new BaseObserver<List<OperateRepairOrderBusinessTypeBean>>(
                OperateGoodsManageActivity.this, true
        ) {
            @Override
            public void onSuccess(List<OperateRepairOrderBusinessTypeBean> list) {
                mBusinessTypeList = list;
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderBusinessType()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateBusinessTypeObserver);
    }

    /**
     * 设置业务类型弹窗
     */
    private void setBusinessTypePopupWindow() {
        // Flips the arrow while the popup is open; the dismiss listener turns it back to 0.
        imgOperateGoodsType.setRotation(180);

        // The options always start with an "All" entry whose id is the empty string, which matches
        // the initial mBizTagId, so "All" is checked until a type is chosen.
        List<SelectPopupTypeBean> typeBeans = new ArrayList<>();
        SelectPopupTypeBean beanALl = new SelectPopupTypeBean();
        beanALl.setId("");
        beanALl.setName("全部");
        typeBeans.add(beanALl);

        // Check state keyed by id. Every entry starts false, and then the entry whose id equals
        // mBizTagId is set true; entries with the same id share one key.
        final Map<String, Boolean> mCheckMap = new HashMap<>();
        mCheckMap.put(beanALl.getId(), false);

        if (mBusinessTypeList != null && mBusinessTypeList.size() > 0) {
            for (int i = 0; i < mBusinessTypeList.size(); i++) {
                mCheckMap.put(mBusinessTypeList.get(i).getId(), false);

                SelectPopupTypeBean typeBean = new SelectPopupTypeBean();
                typeBean.setId(mBusinessTypeList.get(i).getId());
                typeBean.setName(mBusinessTypeList.get(i).getName());
                typeBeans.add(typeBean);
            }
        }
        // Example: with mBizTagId "" only the "All" key becomes true; if no entry matches
        // mBizTagId, nothing is checked.
        for (int i = 0; i < typeBeans.size(); i++) {
            if (typeBeans.get(i).getId().equals(mBizTagId)) {
                for (String key : mCheckMap.keySet()) {
                    if (key.equals(typeBeans.get(i).getId())) {
                        mCheckMap.put(key, true);
                    }
                }
            }
        }

        View contentView = View.inflate(this, R.layout.item_popup_business_type, null);
        final SupportPopupWindow popupWindow = new SupportPopupWindow(
                contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // A full-size popup dropped below the type filter bar; view_popup_bg is the area that
        // closes it when tapped.
        popupWindow.showAsDropDown(layoutOperateGoodsType, 0, 0);

        View viewPopupBg = contentView.findViewById(R.id.view_popup_bg);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        OperateBusinessTypeAdapter mOperateBusinessTypeAdapter = new OperateBusinessTypeAdapter(
                R.layout.item_operate_select_popup_type, null
        );
        recyclerView.setAdapter(mOperateBusinessTypeAdapter);
        mOperateBusinessTypeAdapter.setCheckMap(mCheckMap);
        mOperateBusinessTypeAdapter.setNewData(typeBeans);
        mOperateBusinessTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the tapped entry's check, hands the map back to the adapter and redraws.
                // The previous choice stays true in this map, but the map is rebuilt from
                // mBizTagId the next time the popup opens.
                if (mOperateBusinessTypeAdapter.getCheckMap().get(
                        mOperateBusinessTypeAdapter.getData().get(position).getId())) {
                    mCheckMap.put(mOperateBusinessTypeAdapter.getData().get(position).getId(), false);
                } else {
                    mCheckMap.put(mOperateBusinessTypeAdapter.getData().get(position).getId(), true);
                }
                mOperateBusinessTypeAdapter.setCheckMap(mCheckMap);
                mOperateBusinessTypeAdapter.setNewData(typeBeans);
                // The tapped entry's id becomes the bizTagID filter and its name becomes the
                // label.
                mBizTagId = mOperateBusinessTypeAdapter.getData().get(position).getId();
                tvOperateGoodsType.setText(mOperateBusinessTypeAdapter.getData().get(position).getName());
                // A new filter restarts paging at page 1 with isFirst true.
                mPage = 1;
                isFirst = true;
                setGoodsListData();
                // Dismissing also fires the dismiss listener, which resets the arrow.
                popupWindow.dismiss();
            }
        });
        viewPopupBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * 设置启用状态弹窗
     */
    private void setStockPopupWindow() {
        // Same popup flow as setBusinessTypePopupWindow, but with a fixed list of three options
        // and isEnableId as the selected value.
        imgOperateGoodsEnable.setRotation(180);

        // Ids are "" for all, "0" for enabled and "1" for disabled, sent as isEnable. Because
        // isEnableId starts at "0", the enabled entry is checked until the user picks another.
        List<SelectPopupTypeBean> typeBeans = new ArrayList<>();
        SelectPopupTypeBean beanALl = new SelectPopupTypeBean();
        beanALl.setId("");
        beanALl.setName("全部");
        typeBeans.add(beanALl);

        SelectPopupTypeBean beanStatusOne = new SelectPopupTypeBean();
        beanStatusOne.setId("0");
        beanStatusOne.setName("启用");
        typeBeans.add(beanStatusOne);

        SelectPopupTypeBean beanStatusTwo = new SelectPopupTypeBean();
        beanStatusTwo.setId("1");
        beanStatusTwo.setName("禁用");
        typeBeans.add(beanStatusTwo);

        final Map<String, Boolean> mCheckMap = new HashMap<>();
        // The map is filled and checked in one pass. The inner key loop finds the id just
        // inserted, so only the entry equal to isEnableId ends up true.
        for (int i = 0; i < typeBeans.size(); i++) {
            mCheckMap.put(typeBeans.get(i).getId(), false);
            if (typeBeans.get(i).getId().equals(isEnableId)) {
                for (String key : mCheckMap.keySet()) {
                    if (key.equals(typeBeans.get(i).getId())) {
                        mCheckMap.put(key, true);
                    }
                }
            }
        }

        View contentView = View.inflate(this, R.layout.item_popup_business_type, null);
        final SupportPopupWindow popupWindow = new SupportPopupWindow(
                contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAsDropDown(layoutOperateGoodsEnable, 0, 0);

        View viewPopupBg = contentView.findViewById(R.id.view_popup_bg);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        OperateBusinessTypeAdapter mOperateBusinessTypeAdapter = new OperateBusinessTypeAdapter(
                R.layout.item_operate_select_popup_type, null
        );
        recyclerView.setAdapter(mOperateBusinessTypeAdapter);
        mOperateBusinessTypeAdapter.setCheckMap(mCheckMap);
        mOperateBusinessTypeAdapter.setNewData(typeBeans);
        mOperateBusinessTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mOperateBusinessTypeAdapter.getCheckMap().get(
                        mOperateBusinessTypeAdapter.getData().get(position).getId())) {
                    mCheckMap.put(mOperateBusinessTypeAdapter.getData().get(position).getId(), false);
                } else {
                    mCheckMap.put(mOperateBusinessTypeAdapter.getData().get(position).getId(), true);
                }
                mOperateBusinessTypeAdapter.setCheckMap(mCheckMap);
                mOperateBusinessTypeAdapter.setNewData(typeBeans);

                // The tapped id becomes the isEnable filter, followed by the same page-1 reload as
                // the type popup.
                isEnableId = mOperateBusinessTypeAdapter.getData().get(position).getId();
                tvOperateGoodsEnable.setText(mOperateBusinessTypeAdapter.getData().get(position).getName());
                mPage = 1;
                isFirst = true;
                setGoodsListData();
                popupWindow.dismiss();
            }
        });
        viewPopupBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgOperateGoodsEnable.setRotation(0);
            }
        });
    }

    @Override
    protected void setListener() {

        layoutCustomerManageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                finish();
            }
        });

        layoutCustomerManageAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The add screen opens only when CheckPermission grants "F002"; otherwise a short
                // toast shows and nothing else happens.
                if(!CheckPermission.getOperatePermission("F002")){
                    ToastUtils.showShort("权限不足");
                    return;
                }
                intent = new Intent(OperateGoodsManageActivity.this, OperateAddGoodsActivity.class);
                startActivity(intent);
            }
        });
        layoutCustomerManageScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //检查相机权限
                new PermissionsMangerUtils(OperateGoodsManageActivity.this,"camera", () -> {
                    // The scanner starts only inside the permission callback. isScanGoods is set
                    // before it starts, and request code 26 must match the check in
                    // onActivityResult.
                    Intent intent = new Intent(OperateGoodsManageActivity.this, CaptureActivity.class);
                    isScanGoods = true;
                    startActivityForResult(intent, 26);
                });
            }
        });


        mOperateGoodsManageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembers the tapped index so onRestart can refresh that one row after the
                // detail screen closes.
                clickPostion = position;
                intent = new Intent(OperateGoodsManageActivity.this, OperateGoodsManageDetailsActivity.class);
                intent.putExtra("id", mOperateGoodsManageAdapter.getItem(position).getID());
                startActivity(intent);
            }
        });

        // The keyboard search action starts a fresh search from page 1 with the text currently in
        // etInput.
        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                mPage = 1;
                isFirst = true;
                setGoodsListData();
            }
        });

        layoutOperateGoodsType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setBusinessTypePopupWindow();
            }
        });

        layoutOperateGoodsEnable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setStockPopupWindow();
            }
        });

        // The adapter calls this when the list is scrolled to its end. It requests mPage with the
        // current filters, and setGoodsListData appends the result.
        mOperateGoodsManageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                setGoodsListData();
            }
        }, recyclerView);

        stockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                showPullDialog();
            }
        });
    }

    /**
     * Opens the stock dropdown under stockLayout with stockPos as the selected position, and
     * applies the confirmed index as isExitQty.
     */
    private void showPullDialog() {
        stockEnableImg.setRotation(180);
        new PullDownSingleChooseDialog(this,stockLayout, stockData, stockPos, new IDialogInterface() {

            @Override
            public void onConfirm(Object position, String msg) {
                stockEnableImg.setRotation(0);
                stockPos=(int)position;
                // Mapping: 0 gives "" (all), 1 gives "1" (in stock), and any other index gives "0"
                // (out of stock).
                if(stockPos==0){
                    isExitQty="";
                }else if(stockPos==1){
                    isExitQty="1";
                }else{
                    isExitQty="0";
                }
                stockTxt.setText(stockData.get(stockPos));
                // Restarts at page 1 but leaves isFirst as it is, unlike the popup filters.
                mPage = 1;
                setGoodsListData();
            }
        });
    }

    /**
     * Set when the scanner is opened. The onRestart on coming back from it clears it and skips its
     * refresh, so the scan results are not replaced by that restart.
     */
    private boolean isScanGoods = false;

    @Override
    protected void onRestart() {
        super.onRestart();
        if (isScanGoods) {
            isScanGoods = false;
            return;
        }
        // No row has been opened yet, so the first page is reloaded with the current filters.
        if (clickPostion == -1) {
            mPage = 1;
            setGoodsListData();
            return;
        }

        // Skips the refresh when the adapter returns no item at that index.
        if (mOperateGoodsManageAdapter.getItem(clickPostion) == null) {
            return;
        }

        // Requests only the opened goods by id, one row on page 1; the other filters are not sent.
        map = new HashMap<>();
        map.put("limit", 1);
        map.put("page", 1);
        map.put("id", mOperateGoodsManageAdapter.getItem(clickPostion).getID());

        if (mOperateSupplierListObserver != null) {
            mOperateSupplierListObserver.destroy();
        }
        mOperateSupplierListObserver = new BaseObserver<OperateGoodsListBean>(OperateGoodsManageActivity.this, isFirst) {
            @Override
            public void onSuccess(OperateGoodsListBean goodsListBean) {
                List<OperateGoodsListBean.ItemsBean> list = goodsListBean.getItems();
                if (list == null || list.size() == 0) {
                    return;
                }
                // Replaces only that row, leaving the rest of the list and mPage untouched.
                mOperateGoodsManageAdapter.setData(clickPostion, list.get(0));
                mOperateGoodsManageAdapter.notifyDataSetChanged();
            }
        };

        RetrofitUtil.getInstance().getApiService().queryOperateGoodsList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSupplierListObserver);
    }

    /**
     * 扫一扫回调处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanner's request code 26 is handled here.
        if (requestCode == 26) {

            switch (resultCode) {
                case RESULT_OK:
                    if (data != null) {
                        // The scanner returns the decoded text in the codedContent extra; a null
                        // data intent is ignored.
                        scanGoods(data.getStringExtra("codedContent"));
                    }
                    break;
                case RESULT_CANCELED:
                    ToastUtils.showShort("扫描已取消");
                    break;
                default:
                    ToastUtils.showShort("扫描失败");
                    break;
            }
        }
    }

    /**
     * 扫一扫查看商品
     */
    private void scanGoods(String scanCode) {
        // Sends only scanCode, independent of the list filters and paging.
        map = new HashMap<>();
        map.put("scanCode", scanCode);

        BaseObserver<List<OperateGoodsListBean.ItemsBean>> observer = new BaseObserver<List<OperateGoodsListBean.ItemsBean>>(OperateGoodsManageActivity.this, true) {
            @Override
            public void onSuccess(List<OperateGoodsListBean.ItemsBean> itemsBean) {
                if (itemsBean == null || itemsBean.size() == 0) {
                    ToastUtils.showShort("未查询到相关商品");
                    return;
                }
                // Each result's qty is copied into its inventory field before display.
                for(OperateGoodsListBean.ItemsBean bean:itemsBean){
                    bean.setInventory(bean.getQty());
                }
                // The scan matches replace the list, and loadMoreEnd keeps load-more from
                // appending a page of the regular list under them.
                mOperateGoodsManageAdapter.setNewData(itemsBean);
                mOperateGoodsManageAdapter.loadMoreEnd();
            }
        };

        RetrofitUtil.getInstance().getApiService().queryOperateGoodsScan(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
