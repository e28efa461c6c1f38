/*
 * Shows a paged list of transfer orders whose direction comes from the "type" bundle extra. Each
 * request builds filter parameters from the search box and a SiftObject and sends them through the
 * presenter, which answers with loadData or loadFail. The "type" value must be read into status
 * before onFirstUserVisible gives it to the adapter and makes the first request. The keyboard
 * search action, pull-to-refresh, the adapter's load-more callback and loadFail all share pageNo,
 * which the failure path winds back.
 */
package com.evsavel.partshelper.qwj.ui.operate.inventory;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.SiftObject;
import com.evsavel.partshelper.bean.operate.TranferOrderListObject;
import com.evsavel.partshelper.bean.operate.TranferOrderObject;
import com.evsavel.partshelper.qwj.adapter.operate.TransferOrderListAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpFragment;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.ui.operate.check.OperateCheckDetailActivity;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;

/**
 * 调拨单 列表
 */
public class TransferOrderListFragment extends BaseMvpFragment<OperatePresenter> implements ILoadView {
    @BindView(R.id.edt_input)
    EditText inputEdt;
    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * One adapter instance lives as long as the fragment; each "list" response replaces its data
     * rather than appending to it.
     */
    private TransferOrderListAdapter adapter = new TransferOrderListAdapter();
    /**
     * Page index starting at 1. Search and pull-to-refresh reset it to 1, load-more raises it
     * before requesting, and loadFail lowers it again.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Filter values; this class only reads them, so every request sends whatever this SiftObject
     * holds.
     */
    private SiftObject siftObject = new SiftObject();
    /**
     * Stays "" unless the extras carry "type". "0" selects the outgoing filter keys in
     * requestList, and any other value, including "", selects the incoming set.
     */
    private String status = "";

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, getContext());
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        inputEdt.setHint("请输入单号、备注");
        refreshLayout.setHeader(new DefaultHeader(getActivity()));
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets the type before it is attached, so rows are bound knowing the
        // direction.
        adapter.setType(status);
        list.setAdapter(adapter);
        requestList(true);
    }

    /**
     * Builds a fresh map on every call, so no filter value lingers from a previous request.
     * isRefresh is passed through unchanged: the search action passes true, while pull-to-refresh
     * and load-more pass false.
     */
    private void requestList(boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("limit", pageSize);
        params.put("code", StringUtils.getNullOrString(inputEdt.getText().toString()));
        // Outgoing orders filter by source warehouse, void state, destination shop, audit and
        // inventory flags. The incoming branch sends a smaller set, and its key names InStorageID
        // and OutShopId are sent with exactly this casing.
        if (status.equals("0")){
            params.put("outStorageID", siftObject.getWarehouseId());//调出仓库id
            params.put("sheetTimeStart", siftObject.getStime());//开始时间
            params.put("sheetTimeEnd", siftObject.getEtime());//结束时间
            params.put("outIsVoid", siftObject.getStatus());//状态code
            params.put("inShopID", siftObject.getStoreId());//调入门店id
            params.put("isAudit", siftObject.getIsAudit());
            params.put("isInventory", siftObject.getIsInventory());
        }else {
            params.put("InStorageID", siftObject.getWarehouseId());//仓库id
            params.put("sheetTimeStart", siftObject.getStime());//开始时间
            params.put("sheetTimeEnd", siftObject.getEtime());//结束时间
            params.put("OutShopId", siftObject.getStoreId());
            params.put("isInventory", siftObject.getIsInventory());
        }
        // status and pageNo travel beside params, even though params already hold the page.
        mvpPresenter.unionTranferOrderList(status,pageNo, params, isRefresh);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Without the key, status keeps its "" default and the incoming parameter branch is used.
        if (extras.containsKey("type")) {
            status = extras.getString("type");
        }
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_operate_check_list;
    }

    @Override
    protected void setListener() {
        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // A new search starts again from the first page.
                pageNo = 1;
                requestList(true);
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                // Pull-to-refresh also goes back to page 1, but passes false where the search
                // passes true.
                requestList(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TranferOrderListObject object = (TranferOrderListObject) adapter.getItem(position);
                Bundle bundle = new Bundle();
                readyGo(OperateCheckDetailActivity.class, bundle);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request; if it fails, loadFail lowers it so the
                // retry asks for the same page.
                pageNo++;
                requestList(false);
            }
        }, list);
    }

    @Override
    public void loadData(Object object, String tag) {
        // The binding's unbind sets refreshLayout to null, so a response arriving after the view
        // is gone would otherwise throw here.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (tag) {
            case "list":
                TranferOrderObject response = (TranferOrderObject) object;
                ArrayList<TranferOrderListObject> list = response.getItems();
                // The presenter hands over every page loaded so far, so this list replaces the
                // adapter's data.
                adapter.setNewData(list);
                if (list == null || list.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                // Paging stops when the loaded count reaches the server total: with totalSize
                // "45", 45 items call loadMoreEnd, while 40 items call loadMoreComplete so the
                // next scroll asks for another page. A null list also ends paging.
                if (list == null || Integer.parseInt(response.getTotalSize()) == list.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
        }
    }

    @Override
    public void loadFail(String tag, String msg) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // A failed load-more page is asked for again on retry.
        if (pageNo > 1) {
            pageNo--;
        }
        // Puts the adapter's footer into its failed state, so the user can trigger the same page
        // again.
        adapter.loadMoreFail();
    }
}
