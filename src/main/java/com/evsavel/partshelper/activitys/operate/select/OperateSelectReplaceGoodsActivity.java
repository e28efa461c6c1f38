/*
 * Shows a searchable, paged list of parts for a given car type and returns the part the user taps
 * to the calling screen as a replacement. The view fields are filled by
 * OperateSelectReplaceGoodsActivity_ViewBinding. getExtras reads the car type id, initData sets up
 * the list and pull-to-refresh and starts loading, and setListener hooks up search, the filters
 * and item taps. Every query goes through setGoodsListData, which builds its request from shared
 * state: mPage, mCarTypeId, mBizTagId, isStockId and the search text. Two popups change the
 * business-type and stock filters, and each change, like a search, restarts from page 1.
 */
package com.evsavel.partshelper.activitys.operate.select;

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

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperateBusinessTypeAdapter;
import com.evsavel.partshelper.adapters.OperateSelectReplaceGoodsAdapter;
import com.evsavel.partshelper.bean.OperateRepairOrderBusinessTypeBean;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.bean.SelectPopupTypeBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SupportPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择替代配件
 */

public class OperateSelectReplaceGoodsActivity extends BaseActivity {
    /**
     * View fields, assigned from the layout ids by the binding class and set back to null by its
     * unbind.
     */
    MyTitleBar titleBar;
    EditText etInput;
    LinearLayout layoutInputOperateBg;
    TextView tvOperateGoodsType;
    ImageView imgOperateGoodsType;
    LinearLayout layoutOperateGoodsType;
    TextView tvOperateGoodsStock;
    ImageView imgOperateGoodsStock;
    LinearLayout layoutOperateGoodsStock;
    RecyclerView recyclerView;
    SpringView springView;

    private Intent mIntent;
    /**
     * 业务类型
     */
    private List<OperateRepairOrderBusinessTypeBean> mBusinessTypeList;
    private OperateSelectReplaceGoodsAdapter mOperateGoodsManageAdapter;
    /**
     * Overwritten with each response's items, so it holds only the latest page; the adapter keeps
     * the accumulated rows.
     */
    private List<OperateSelectGoodsBean.ItemsBean> mGoodsList;
    /**
     * 接收外部传入的车型id
     */
    private String mCarTypeId = "";
    /**
     * 业务类型id
     */
    private String mBizTagId = "";
    /**
     * 库存筛选id
     */
    private String isStockId = "0";
    /**
     * Kept so the next goods request can destroy this observer before replacing it.
     */
    private BaseObserver<OperateSelectGoodsBean> mOperateGoodsListObserver;
    private BaseObserver<List<OperateRepairOrderBusinessTypeBean>> mOperateBusinessTypeObserver;
    /**
     * 当前页数
     */
    private int mPage = 1;
    /**
     * Passed to each goods observer's constructor. It is true for the first load, a search or a
     * filter change, and reset to false as soon as that observer is built, so pull-to-refresh and
     * load-more pass false.
     */
    private boolean isFirst = true;
    /**
     * Last request parameters; only setGoodsListData assigns it.
     */
    private Map<String, Object> map;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate is called, so it is already in place during the
        // base class's creation.
        setContentView(R.layout.activity_operate_replace_goods);
        super.onCreate(savedInstanceState);
    }


    /**
     * 获取 传递的值
     */
    @Override
    protected void getExtras() {
        // Uses etInput, so the views must already be bound when this runs. A missing carTypeId
        // extra leaves mCarTypeId null, and setGoodsListData passes it through
        // StringUtils.getNullOrString.
        etInput.setHint("名称编码、规格型号、出厂编码、品牌、适用车牌号");
        mIntent = getIntent();
        mCarTypeId = mIntent.getStringExtra("carTypeId");
    }

    /**
     * 初始化列表与刷新
     */
    @Override
    protected void initData() {
        mGoodsList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; rows arrive through setNewData or addData in the goods
        // observer.
        mOperateGoodsManageAdapter = new OperateSelectReplaceGoodsAdapter(R.layout.item_operate_select_replace_goods, null);
        recyclerView.setAdapter(mOperateGoodsManageAdapter);

        //设置刷新
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        // Refresh restarts at page 1. Load-more reuses mPage, which the last non-empty response
        // has already moved to the next page. Example: after page 1 returns rows, mPage is 2, so
        // load-more asks for page 2.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                setGoodsListData();
            }
            @Override
            public void onLoadmore() {
                setGoodsListData();
            }
        });
        // The first goods load runs with isFirst still true. Business types are requested right
        // after, so the type popup can list them later.
        setGoodsListData();
        setBusinessTypeData();
        isFirst = false;
    }

    /**
     * 获取商品列表 数据 并刷新列表 数据
     */
    private void setGoodsListData() {
        // A new map on every call, so bizTagID and IsExitQty are sent only while their filter is
        // active. An empty mBizTagId (the 全部 entry) or an isStockId of "0" leaves the key out.
        map = new HashMap<>();
        //页码
        map.put("page", mPage);
        //10条数据
        map.put("limit", 10);
        //车型id
        map.put("carTypeId", StringUtils.getNullOrString(mCarTypeId));
        //业务类型id
        if (!StringUtils.isEmpty(mBizTagId)) {
            map.put("bizTagID", mBizTagId);
        }
        //只查有库存的配件
        if (StringUtils.isEquals(isStockId, "1")) {
            map.put("IsExitQty", isStockId);
        }
        //名称编码等
        map.put("condition", etInput.getText().toString());
        // Destroy the previous observer before replacing it, so the field always refers to the
        // newest goods request.
        if (mOperateGoodsListObserver != null) {
            mOperateGoodsListObserver.destroy();
        }
        // The observer gets the value isFirst has at this moment. The flag is cleared right after,
        // so later pages and refreshes are built with false.
        mOperateGoodsListObserver = new BaseObserver<OperateSelectGoodsBean>(this, isFirst) {
            @Override
            public void onSuccess(OperateSelectGoodsBean operateGoodsListBean) {
                // Checked for null because a response can arrive after unbind has cleared the view
                // fields.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mGoodsList = operateGoodsListBean.getItems();
                // Non-empty response: page 1 replaces the rows, later pages append, and mPage
                // moves on. Empty on page 1: the list is cleared and the empty view is set. Empty
                // on a later page: mPage stays put and a no-more-data dialog appears, so the next
                // load-more asks for the same page again.
                if (mGoodsList.size() > 0) {
                    if (mPage == 1) {
                        mOperateGoodsManageAdapter.setNewData(mGoodsList);
                    } else {
                        mOperateGoodsManageAdapter.addData(mGoodsList);
                    }
                    mPage++;
                } else {
                    if (mPage == 1) {
                        mOperateGoodsManageAdapter.setNewData(mGoodsList);
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                }
            }

            // Failure and error both stop the refresh animation and set the empty view. mPage does
            // not change, so a retry requests the same page.
            @Override
            public void onFailure(String msg) {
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
        isFirst = false;
        // The request runs on the io scheduler, and results come back on the main thread, where
        // the adapter is updated.
        RetrofitUtil.getInstance().getApiService().queryOperateSelectGoods(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateGoodsListObserver);
    }

    /**
     * 获取业务类型 数据
     */
    private void setBusinessTypeData() {
        // Only fills mBusinessTypeList; nothing reads it until the type popup opens.
        mOperateBusinessTypeObserver = new BaseObserver<List<OperateRepairOrderBusinessTypeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderBusinessTypeBean> list) {
                //为 业务类型 集合赋值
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
     * 设置业务类型 展示popupWindow
     */
    private void setBusinessTypePopupWindow() {
        // The arrow is turned while the popup is open; the dismiss listener turns it back to 0.
        imgOperateGoodsType.setRotation(180);
        List<SelectPopupTypeBean> typeBeanList = new ArrayList<>();
        SelectPopupTypeBean selectPopupTypeBean = new SelectPopupTypeBean();
        // 全部 uses an empty id. That matches the initial mBizTagId and makes setGoodsListData leave
        // bizTagID out.
        selectPopupTypeBean.setId("");
        selectPopupTypeBean.setName("全部");
        typeBeanList.add(selectPopupTypeBean);
        // Check flags keyed by id, rebuilt each time the popup opens. The entry whose id equals
        // mBizTagId starts checked, and entries that share an id share one flag.
        Map<String, Boolean> mCheckMap = new HashMap<>();
        mCheckMap.put(selectPopupTypeBean.getId(), false);
        //业务类型可能尚未加载完成
        if (mBusinessTypeList != null) {
            for (int i = 0; i < mBusinessTypeList.size(); i++) {
                mCheckMap.put(mBusinessTypeList.get(i).getId(), false);
                SelectPopupTypeBean selectPopupTypeBean1 = new SelectPopupTypeBean();
                selectPopupTypeBean1.setId(mBusinessTypeList.get(i).getId());
                selectPopupTypeBean1.setName(mBusinessTypeList.get(i).getName());
                typeBeanList.add(selectPopupTypeBean1);
            }
        }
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
        final SupportPopupWindow popupWindow = new SupportPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // The popup fills the screen below the type filter row; tapping its background view
        // dismisses it.
        popupWindow.showAsDropDown(layoutOperateGoodsType, 0, 0);
        //背景布局
        View bgView = view.findViewById(R.id.view_popup_bg);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final OperateBusinessTypeAdapter mOperateBusinessTypeAdapter = new OperateBusinessTypeAdapter(R.layout.item_operate_select_popup_type, null);
        recyclerView.setAdapter(mOperateBusinessTypeAdapter);
        mOperateBusinessTypeAdapter.setCheckMap(mCheckMap);
        mOperateBusinessTypeAdapter.setNewData(typeBeanList);
        mOperateBusinessTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Flips the tapped entry's flag in the map. The popup is dismissed right after,
                // and the next opening rebuilds the map from mBizTagId.
                if (mOperateBusinessTypeAdapter.getCheckMap().get(mOperateBusinessTypeAdapter.getData().get(i).getId())) {
                    mCheckMap.put(mOperateBusinessTypeAdapter.getData().get(i).getId(), false);
                } else {
                    mCheckMap.put(mOperateBusinessTypeAdapter.getData().get(i).getId(), true);
                }
                mOperateBusinessTypeAdapter.setCheckMap(mCheckMap);
                mOperateBusinessTypeAdapter.setNewData(typeBeanList);
                // The tapped id becomes the filter, and the list reloads from page 1 with isFirst
                // true.
                mBizTagId = mOperateBusinessTypeAdapter.getData().get(i).getId();
                tvOperateGoodsType.setText(mOperateBusinessTypeAdapter.getData().get(i).getName());
                mPage = 1;
                isFirst = true;
                setGoodsListData();
                popupWindow.dismiss();
            }
        });
        bgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps reported by NoDoubleClickUtils are ignored.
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
     * 设置库存 展示popupWindow
     */
    private void setStockPopupWindow() {
        // Same popup pattern as the type filter, with two fixed entries: "0" (全部) leaves IsExitQty
        // out, and "1" (有库存) sends IsExitQty=1.
        imgOperateGoodsStock.setRotation(180);
        List<SelectPopupTypeBean> typeBeanList = new ArrayList<>();
        SelectPopupTypeBean selectPopupTypeBean = new SelectPopupTypeBean();
        selectPopupTypeBean.setId("0");
        selectPopupTypeBean.setName("全部");
        typeBeanList.add(selectPopupTypeBean);
        SelectPopupTypeBean selectPopupTypeBean1 = new SelectPopupTypeBean();
        selectPopupTypeBean1.setId("1");
        selectPopupTypeBean1.setName("有库存");
        typeBeanList.add(selectPopupTypeBean1);
        Map<String, Boolean> mCheckMap = new HashMap<>();
        // Each id is put as false before the comparison, so the matching key is already in the map
        // when it is set to true. With the initial isStockId of "0", 全部 starts checked.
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
        final SupportPopupWindow popupWindow = new SupportPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAsDropDown(layoutOperateGoodsStock, 0, 0);
        //背景布局
        View bgView = view.findViewById(R.id.view_popup_bg);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final OperateBusinessTypeAdapter mOperateBusinessTypeAdapter = new OperateBusinessTypeAdapter(R.layout.item_operate_select_popup_type, null);
        recyclerView.setAdapter(mOperateBusinessTypeAdapter);
        mOperateBusinessTypeAdapter.setCheckMap(mCheckMap);
        mOperateBusinessTypeAdapter.setNewData(typeBeanList);
        mOperateBusinessTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (mOperateBusinessTypeAdapter.getCheckMap().get(mOperateBusinessTypeAdapter.getData().get(i).getId())) {
                    mCheckMap.put(mOperateBusinessTypeAdapter.getData().get(i).getId(), false);
                } else {
                    mCheckMap.put(mOperateBusinessTypeAdapter.getData().get(i).getId(), true);
                }
                mOperateBusinessTypeAdapter.setCheckMap(mCheckMap);
                mOperateBusinessTypeAdapter.setNewData(typeBeanList);
                // Stores the chosen id as the stock filter and reloads from page 1.
                isStockId = mOperateBusinessTypeAdapter.getData().get(i).getId();
                tvOperateGoodsStock.setText(mOperateBusinessTypeAdapter.getData().get(i).getName());
                mPage = 1;
                isFirst = true;
                setGoodsListData();
                popupWindow.dismiss();
            }
        });
        bgView.setOnClickListener(new View.OnClickListener() {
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
                imgOperateGoodsStock.setRotation(0);
            }
        });
    }

    /**
     * 设置 空布局
     */
    private void setEmptyLayout() {
        // The empty view comes from showEmptyView, and the adapter displays it while it has no
        // rows.
        mOperateGoodsManageAdapter.setEmptyView(showEmptyView());
    }


    @Override
    protected void setListener() {
        // The title bar's left action finishes without setting a result.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The keyboard search action restarts the query from page 1 with the current text.
        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                mPage = 1;
                isFirst = true;
                setGoodsListData();
            }
        });
        // Needs initData to have created the adapter first.
        mOperateGoodsManageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent();
                // Returns the tapped part to the caller under "replace_data" with result code 400;
                // the cast requires the item bean to be Serializable.
                intent.putExtra("replace_data", (Serializable) mOperateGoodsManageAdapter.getData().get(i));
                setResult(400, intent);
                finish();
            }
        });
        // Each tap opens a new popup; rapid repeat taps are dropped by NoDoubleClickUtils.
        layoutOperateGoodsType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setBusinessTypePopupWindow();
            }
        });
        layoutOperateGoodsStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setStockPopupWindow();
            }
        });
    }
}
