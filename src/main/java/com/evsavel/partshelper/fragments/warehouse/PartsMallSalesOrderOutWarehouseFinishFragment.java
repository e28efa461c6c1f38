/*
 * Shows a paged, pull-to-refresh list of parts mall orders with status "2". It asks the presenter
 * for sales orders when mOrderType is 1 and for return orders otherwise. Requests go out through
 * requestOrder and onUserVisible, and every answer comes back through loadData or loadFail keyed
 * by a tag string. After each list page arrives, a second query sends all loaded order numbers so
 * each row's isIn flag can be filled in. Row clicks record clickPostion, so a later single-order
 * reload or isIn lookup targets that same row.
 */
package com.evsavel.partshelper.fragments.warehouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.parts_mall.order.PartsMallOrderOneKeyWarehouseActivity;
import com.evsavel.partshelper.activitys.parts_mall.warehouse.PartsMallSalesOrderDetailsActivity;
import com.evsavel.partshelper.activitys.parts_mall.warehouse.PartsMallSalesOrderReturnGoodsActivity;
import com.evsavel.partshelper.adapters.PartsMallSalesOrderWarehouseAdapter;
import com.evsavel.partshelper.bean.PartsMallSalesOrderWarehouseBean;
import com.evsavel.partshelper.bean.PartsMallSalesOrderWarehouseDetailsBean;
import com.evsavel.partshelper.qwj.base.BaseMvpFragment;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.ZncPresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

//已完成  状态为：2
public class PartsMallSalesOrderOutWarehouseFinishFragment extends BaseMvpFragment<ZncPresenter> implements ILoadView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView springView;

    /**
     * Page number the next list request will ask for. It is reset to 1 on refresh and advanced
     * only after a non-empty page arrives, so an empty page leaves it unchanged.
     */
    private int mPage = 1;
    /**
     * Created with no data; rows come only from loadData through setNewData, addData, setData or
     * remove.
     */
    private PartsMallSalesOrderWarehouseAdapter mPartsMallSalesOrderWarehouseAdapter = new PartsMallSalesOrderWarehouseAdapter(R.layout.item_parts_mall_sales_order_warehouse, null);
    private int mOrderType;         //订单类型
    /**
     * Set by both click listeners and read by onUserVisible and loadData cases 1 and 4 to address
     * the row last opened; it defaults to 0 before any click.
     */
    private int clickPostion = 0;   //点击Item位置
    private String orderId;

    @Override
    protected ZncPresenter createPresenter() {
        return new ZncPresenter(this, getContext());
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_parts_mall_sales_order_out_warehouse_finish;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Only a present key overwrites mOrderType; without it the value stays 0, which
        // requestOrder and onUserVisible treat as a return order list.
        if (extras.containsKey("mOrderType")){
            mOrderType = extras.getInt("mOrderType");
        }
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        springView.setHeader(new DefaultHeader(getActivity()));
        // Bottom paging is done by the adapter's load-more listener instead of a SpringView
        // footer.
        springView.setEnableFooter(false);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the reply replace the list through setNewData rather
                // than append to it.
                mPage = 1;
                requestOrder(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mPartsMallSalesOrderWarehouseAdapter);
        // The first load shows a loading indicator; later refreshes and load-more requests pass
        // false.
        requestOrder(true);
    }

    /**
     * 请求列表
     */
    public void requestOrder(boolean isShowLoading) {
        Map<String, Object> map = new HashMap<>();
        // mPage is not advanced here; loadData does that once a non-empty page arrives, so a
        // failed request asks for the same page again.
        map.put("page",mPage);
        map.put("limit",20);
        map.put("customer_id", ShareUtils.getErpId());
        map.put("shop_user_id",ShareUtils.getUserId());
        if (mOrderType == 1) {  //销售订单
            map.put("status", "2");
            mvpPresenter.sellOrderList(mPage, map, isShowLoading);
        } else {    //退货单
            map.put("status", "2");
            mvpPresenter.sellReturnOrderList(mPage, map, isShowLoading);
        }
    }

    /**
     * @description 暂无订单
     */
    private void setEmptyLayout() {
        // Reached only when the first page comes back empty.
        mPartsMallSalesOrderWarehouseAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        mPartsMallSalesOrderWarehouseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before any navigation so that onUserVisible can reload this row when the
                // user comes back.
                clickPostion = position;
                Bundle bundle = new Bundle();
                bundle.putString("id", mPartsMallSalesOrderWarehouseAdapter.getItem(position).getId());
                bundle.putInt("orderType", mOrderType);
                switch (view.getId()) {
                    case R.id.tv_warehouse_goods:        //一键出库
                        orderId = mPartsMallSalesOrderWarehouseAdapter.getItem(position).getId();
                        // Starts the one-key warehouse screen keyed by the order's order_sn rather
                        // than its id, with a fixed type 2 and purchaseType "2".
                        Intent intent = new Intent(getContext(), PartsMallOrderOneKeyWarehouseActivity.class);
                        intent.putExtra("orderCode", mPartsMallSalesOrderWarehouseAdapter.getItem(position).getOrder_sn());
                        intent.putExtra("type", 2);
                        intent.putExtra("purchaseType", "2");
                        startActivity(intent);
                        break;
                    case R.id.layout_top:       //销售订单详情
                        readyGo(PartsMallSalesOrderDetailsActivity.class, bundle);
                        break;
                    case R.id.tv_return_goods: //退货
                        readyGo(PartsMallSalesOrderReturnGoodsActivity.class, bundle);
                        break;
                    default:
                        break;
                }
            }
        });

        //打开订单详情
        mPartsMallSalesOrderWarehouseAdapter.setSalesOrderWarehouseGoodsOnClickListener(new PartsMallSalesOrderWarehouseAdapter.SalesOrderWarehouseGoodsInterface() {
            @Override
            public void salesOrderWarehouseGoods(int position) {
                // Records the row just like the child click handler, so returning from the detail
                // screen refreshes the same row.
                clickPostion = position;
                Bundle bundle = new Bundle();
                bundle.putString("id", mPartsMallSalesOrderWarehouseAdapter.getItem(position).getId());
                bundle.putInt("orderType", mOrderType);
                readyGo(PartsMallSalesOrderDetailsActivity.class, bundle);
            }
        });

        mPartsMallSalesOrderWarehouseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses the current mPage, which already points one past the last page received.
                requestOrder(false);
            }
        }, recyclerView);
    }

    @Override
    public void loadData(Object data, String tag) {
        // Tags are first mapped to case numbers; an unknown tag leaves -1 and matches no case, so
        // its data is ignored.
        int mCase = -1;
        switch (tag) {
            case "list":
                mCase = 0;
                break;
            case "item":
                mCase = 1;
                break;
            case "cancel":
                mCase = 2;
                break;
            case "intell":
                mCase = 3;
                break;
            case "intellSingle":
                mCase = 4;
                break;
            default:
                break;
        }
        switch (mCase){
            case 0:
                if (springView != null){
                    // Stops the pull-to-refresh animation for both refresh and load-more replies;
                    // the null check covers replies that arrive after unbind has cleared
                    // springView.
                    springView.onFinishFreshAndLoad();
                }
                PartsMallSalesOrderWarehouseBean mEntity = (PartsMallSalesOrderWarehouseBean) data;
                mPartsMallSalesOrderWarehouseAdapter.setOrderType(mOrderType);
                List<PartsMallSalesOrderWarehouseBean.ItemsBean> mList = mEntity.getList();
                if (mList.size() > 0) {
                    if (mPage == 1) {
                        mPartsMallSalesOrderWarehouseAdapter.setNewData(mList);
                    } else {
                        mPartsMallSalesOrderWarehouseAdapter.addData(mList);
                        // Paging ends when the loaded row count equals the server total. For
                        // example, a total of 45 with limit 20 ends after the third page brings
                        // the count to 45.
                        if (mEntity.getTotal() == mPartsMallSalesOrderWarehouseAdapter.getData().size()) {
                            mPartsMallSalesOrderWarehouseAdapter.loadMoreEnd();
                        } else {
                            mPartsMallSalesOrderWarehouseAdapter.loadMoreComplete();
                        }
                    }
                    // Advanced for both the first and later pages, so a refresh that returns rows
                    // leaves mPage at 2.
                    mPage++;
                } else {
                    // An empty first page still clears the old rows before showing the empty view;
                    // an empty later page just stops load-more.
                    if (mPage == 1) {
                        mPartsMallSalesOrderWarehouseAdapter.setNewData(mList);
                        setEmptyLayout();
                    } else {
                        mPartsMallSalesOrderWarehouseAdapter.loadMoreEnd();
                    }
                }
                //按订单号查询 isIn 状态
                List<PartsMallSalesOrderWarehouseBean.ItemsBean> mSalesData = mPartsMallSalesOrderWarehouseAdapter.getData();
                // Looks up isIn for every loaded order, not only the new page, joining their
                // order_sn values with CommonUtils.listToString.
                if (mSalesData.size() > 0) {
                    List<String> numbers = new ArrayList<>();
                    for (PartsMallSalesOrderWarehouseBean.ItemsBean res : mSalesData) {
                        numbers.add(res.getOrder_sn());
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("erpPurchaseCode", CommonUtils.listToString(numbers));
                    mvpPresenter.queryIntelligentPurchaseList(map);
                }
                break;
            case 1:
                // Handles a reply for the single row at clickPostion. An empty list removes that
                // row; otherwise the first item replaces it and its isIn is queried on its own.
                PartsMallSalesOrderWarehouseBean mSalesOrderWarehouse = (PartsMallSalesOrderWarehouseBean) data;
                List<PartsMallSalesOrderWarehouseBean.ItemsBean> mItemsData = mSalesOrderWarehouse.getList();
                if (mItemsData == null || mItemsData.size() == 0) {
                    mPartsMallSalesOrderWarehouseAdapter.remove(clickPostion);
                } else {
                    mPartsMallSalesOrderWarehouseAdapter.setData(clickPostion, mItemsData.get(0));
                    mPartsMallSalesOrderWarehouseAdapter.notifyDataSetChanged();
                    Map<String, Object> map = new HashMap<>();
                    map.put("erpPurchaseCode", mItemsData.get(0).getOrder_sn());
                    mvpPresenter.queryIntelligentPurchaseList(map, true);
                }
                break;
            case 2:
                // Reloads from page 1 so the whole list is rebuilt.
                mPage = 1;
                requestOrder(false);
                break;
            case 3:
                //按订单号更新各项的 isIn 状态
                ArrayList<PartsMallSalesOrderWarehouseDetailsBean> mIsIn = (ArrayList<PartsMallSalesOrderWarehouseDetailsBean>) data;
                List<PartsMallSalesOrderWarehouseBean.ItemsBean> mSale = mPartsMallSalesOrderWarehouseAdapter.getData();
                // Matches each row to detail beans by comparing code with order_sn. With n rows
                // and m results this makes n times m comparisons, and a later match overwrites an
                // earlier one for the same row.
                if (mSale != null && mSale.size() > 0 && mIsIn != null && mIsIn.size() > 0) {
                    for (PartsMallSalesOrderWarehouseBean.ItemsBean res : mSale) {
                        for (PartsMallSalesOrderWarehouseDetailsBean result : mIsIn) {
                            if (result.getCode().equals(res.getOrder_sn())) {
                                res.setIn(result.getIsIn());
                            }
                        }
                    }
                }
                mPartsMallSalesOrderWarehouseAdapter.notifyDataSetChanged();
                break;
            case 4:
                ArrayList<PartsMallSalesOrderWarehouseDetailsBean> mIsIn1 = (ArrayList<PartsMallSalesOrderWarehouseDetailsBean>) data;
                // An empty result leaves the row unchanged; otherwise only the first bean's isIn
                // is applied to the row at clickPostion, and only that row is redrawn.
                if (mIsIn1 == null || mIsIn1.size() == 0){
                    return;
                }
                PartsMallSalesOrderWarehouseDetailsBean mDetailsBean = mIsIn1.get(0);
                mPartsMallSalesOrderWarehouseAdapter.getItem(clickPostion).setIn(mDetailsBean.getIsIn());
                mPartsMallSalesOrderWarehouseAdapter.notifyItemChanged(clickPostion);
                break;
        }
    }

    @Override
    public void loadFail(String msg, String tag) {
        // Only list failures are handled; failures for other tags leave the screen as it is.
        if (tag.equals("list")) {
            if (springView != null){
                springView.onFinishFreshAndLoad();
            }
            // Puts the adapter's load-more footer into its failed state.
            mPartsMallSalesOrderWarehouseAdapter.loadMoreFail();
        }
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // The first showing is handled by onFirstUserVisible, so only later returns send this
        // query.
        if (isFirstVisible()){
            return;
        }
        PartsMallSalesOrderWarehouseBean.ItemsBean mItem = mPartsMallSalesOrderWarehouseAdapter.getItem(clickPostion);
        // getItem gives null when the position has no row, for example when the list is empty, so
        // nothing is reloaded.
        if (mItem == null){
            return;
        }
        Map<String, Object> maps = new HashMap<>();
        // Asks for one order by id and passes page -1 to the presenter, leaving mPage untouched so
        // paging is not disturbed.
        maps.put("page", 1);
        maps.put("id", mItem.getId());
        maps.put("limit", 20);
        maps.put("customer_id", ShareUtils.getErpId());
        maps.put("shop_user_id", ShareUtils.getUserId());
        if (mOrderType == 1) {  //销售订单
            maps.put("status", "2");
            mvpPresenter.sellOrderList(-1, maps, false);
        } else {    //退货单
            maps.put("status", "2");
            mvpPresenter.sellReturnOrderList(-1, maps, false);
        }
    }

}
