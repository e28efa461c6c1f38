/*
 * Shows a pull-to-refresh, paged list of parts-mall orders and lets the user open, stock, scan,
 * edit or cancel each one. The order type from the arguments decides whether each list and cancel
 * request goes to the sales or the sales-return presenter methods. Results come back through
 * loadData and loadFail, keyed by tag: "list" fills or extends the adapter, "item" replaces or
 * drops the row last clicked, and "cancel" reloads from page one. The clicked position is stored
 * before another screen opens, so coming back to the fragment can re-fetch just that order.
 */
package com.evsavel.partshelper.fragments.warehouse;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.parts_mall.warehouse.PartsMallSalesOrderDetailsActivity;
import com.evsavel.partshelper.activitys.parts_mall.warehouse.PartsMallSalesOrderOutOrInWarehouseActivity;
import com.evsavel.partshelper.activitys.parts_mall.warehouse.PartsMallSalesOrderUpdateActivity;
import com.evsavel.partshelper.adapters.PartsMallSalesOrderWarehouseAdapter;
import com.evsavel.partshelper.bean.PartsMallSalesOrderWarehouseBean;
import com.evsavel.partshelper.qwj.base.BaseMvpFragment;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.ZncPresenter;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class PartsMallSalesOrderUnOutWarehouseFragment extends BaseMvpFragment<ZncPresenter> implements ILoadView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView springView;
    /**
     * Set from the "mOrderType" argument. 1 selects the sales calls; any other value, including
     * the default 0 when the argument is absent, selects the sales-return calls.
     */
    private int mOrderType;
    /**
     * Next page to request. It is reset to 1 before a fresh load and advanced in loadData only
     * after a non-empty page arrives.
     */
    private int mPage = 1;
    private PartsMallSalesOrderWarehouseAdapter mPartsMallSalesOrderWarehouseAdapter = new PartsMallSalesOrderWarehouseAdapter(R.layout.item_parts_mall_sales_order_warehouse, null);
    //记录当前点击的item
    private int clickPostion = 0;

    @Override
    protected ZncPresenter createPresenter() {
        return new ZncPresenter(this,getContext());
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // When the key is missing, the field keeps its previous value.
        if (extras.containsKey("mOrderType")) {
            mOrderType = extras.getInt("mOrderType");
        }
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Setup and the first request happen only on the first visible pass; later returns go
        // through onUserVisible instead.
        springView.setHeader(new DefaultHeader(getActivity()));
        // Paging is driven by the adapter's load-more listener, so the SpringView footer stays off
        // and onLoadmore is left empty.
        springView.setEnableFooter(false);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1, so loadData replaces the rows instead of
                // appending to them.
                mPage = 1;
                requestOrder(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mPartsMallSalesOrderWarehouseAdapter);
        // Only this first fetch passes true; refresh, paging and the reload after a cancel pass
        // false.
        requestOrder(true);
    }

    /**
     * 请求订单列表
     */
    public void requestOrder(boolean isLoading) {
        // Both branches send the same map with 20 rows per page, and mPage goes in twice: as the
        // call argument and as the "page" entry.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", mPage);
        map.put("limit", 20);
        map.put("customer_id", ShareUtils.getErpId());
        map.put("shop_user_id", ShareUtils.getUserId());
        map.put("status", "1");
        if (mOrderType == 1) {
            //销售
            mvpPresenter.sellOrderList(mPage, map, isLoading);
        } else {
            //销售退货
            mvpPresenter.sellReturnOrderList(mPage, map, isLoading);
        }
    }

    /**
     * 设置空布局
     */
    private void setEmptyLayout() {
        // Called only when the first page comes back empty.
        mPartsMallSalesOrderWarehouseAdapter.setEmptyView(showEmptyView());
    }

    /**
     * Only the "cancel" case in loadData reloads the list after this request.
     */
    private void SalesOrderCancelData(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("customer_id", ShareUtils.getErpId());
        map.put("dms_user_name", ShareUtils.getUserName());
        if (mOrderType == 1) {
            //销售
            mvpPresenter.cancelSellOrder(map, true);
        } else {
            //销售退货
            mvpPresenter.cancelSellReturnOrder(map, true);
        }
    }

    /**
     * Only the yes button sends the cancel; both buttons dismiss the dialog.
     */
    private void setHint(final String id) {
        final MyMessageDialog myMessageDialog = new MyMessageDialog(getActivity());
        myMessageDialog.setTitleGone(false);
        myMessageDialog.setMessage("您确定要取消订单吗？");
        myMessageDialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                SalesOrderCancelData(id);
                myMessageDialog.dismiss();
            }
        });
        myMessageDialog.setNoOnclickListener("否", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
            }
        });
        myMessageDialog.show();
    }

    @Override
    protected void setListener() {
        mPartsMallSalesOrderWarehouseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //记录当前点击的item
                clickPostion = position;
                // Each target screen gets the order id and type. Clicks on child ids not listed in
                // the switch do nothing.
                Bundle bundle = new Bundle();
                bundle.putString("id", mPartsMallSalesOrderWarehouseAdapter.getItem(position).getId());
                bundle.putInt("orderType", mOrderType);
                switch (view.getId()) {
                    case R.id.layout_top:
                        readyGo(PartsMallSalesOrderDetailsActivity.class, bundle);
                        break;
                    case R.id.tv_in_warehouse:
                        readyGo(PartsMallSalesOrderOutOrInWarehouseActivity.class, bundle);
                        break;
                    case R.id.txt_scan:
                        //扫码出入库
                        bundle.putBoolean("isScan", true);
                        readyGo(PartsMallSalesOrderOutOrInWarehouseActivity.class, bundle);
                        break;
                    case R.id.tv_update:
                        // Return orders also pass the linked sales id under "orderId"; sales
                        // orders send only id and orderType.
                        if(mOrderType == 2) {
                            bundle.putString("orderId", mPartsMallSalesOrderWarehouseAdapter.getItem(position).getSales_id());
                        }
                        readyGo(PartsMallSalesOrderUpdateActivity.class, bundle);
                        break;
                    case R.id.tv_cancel:
                        setHint(mPartsMallSalesOrderWarehouseAdapter.getItem(position).getId());
                        break;
                }
            }
        });
        // A goods tap inside a row opens the same details screen as layout_top and also records
        // the position.
        mPartsMallSalesOrderWarehouseAdapter.setSalesOrderWarehouseGoodsOnClickListener(new PartsMallSalesOrderWarehouseAdapter.SalesOrderWarehouseGoodsInterface() {
            @Override
            public void salesOrderWarehouseGoods(int position) {
                //记录当前点击的item
                clickPostion = position;
                Bundle bundle = new Bundle();
                bundle.putString("id", mPartsMallSalesOrderWarehouseAdapter.getItem(position).getId());
                bundle.putInt("orderType", mOrderType);
                readyGo(PartsMallSalesOrderDetailsActivity.class, bundle);
            }
        });
        //上拉加载更多
        mPartsMallSalesOrderWarehouseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            // Uses the same request path as refresh, but without resetting mPage.
            @Override
            public void onLoadMoreRequested() {
                // Page number was already advanced when the previous page loaded.
                requestOrder(false);
            }
        }, recyclerView);
    }

    @Override
    public void loadData(Object data, String tag) {
        switch (tag) {
            case "list":
                PartsMallSalesOrderWarehouseBean salesOrderWarehouseBean = (PartsMallSalesOrderWarehouseBean) data;
                // The null check skips the SpringView reset once the view binding has been
                // cleared.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mPartsMallSalesOrderWarehouseAdapter.setOrderType(mOrderType);
                List<PartsMallSalesOrderWarehouseBean.ItemsBean> items = salesOrderWarehouseBean.getList();
                if (items.size() > 0) {
                    if (mPage == 1) {
                        mPartsMallSalesOrderWarehouseAdapter.setNewData(items);
                    } else {
                        mPartsMallSalesOrderWarehouseAdapter.addData(items);
                        // Example with total 45: page 1 brings 20 rows through setNewData; page 2
                        // appends 20 to reach 40, which is not 45, so loadMoreComplete; page 3
                        // appends 5 to reach exactly 45, so loadMoreEnd.
                        if (salesOrderWarehouseBean.getTotal() == mPartsMallSalesOrderWarehouseAdapter.getData().size()) {
                            mPartsMallSalesOrderWarehouseAdapter.loadMoreEnd();
                        } else {
                            mPartsMallSalesOrderWarehouseAdapter.loadMoreComplete();
                        }
                    }
                    // An empty page leaves mPage unchanged, so the next request asks for the same
                    // page again.
                    mPage++;
                } else {
                    // An empty first page clears the old rows before the empty view is shown; an
                    // empty later page just stops paging.
                    if (mPage == 1) {
                        mPartsMallSalesOrderWarehouseAdapter.setNewData(items);
                        setEmptyLayout();
                    } else {
                        mPartsMallSalesOrderWarehouseAdapter.loadMoreEnd();
                    }
                }
                break;
            case "item":
                // This is the answer to the single-order fetch filtered by id. An empty result
                // removes the row at clickPostion; otherwise the first entry replaces it.
                PartsMallSalesOrderWarehouseBean salesOrderWarehouseItem = (PartsMallSalesOrderWarehouseBean) data;
                List<PartsMallSalesOrderWarehouseBean.ItemsBean> itemLists = salesOrderWarehouseItem.getList();
                if (itemLists == null || itemLists.size() == 0) {
                    //移除点击的一项
                    mPartsMallSalesOrderWarehouseAdapter.remove(clickPostion);
                } else {
                    //更新点击的一项
                    mPartsMallSalesOrderWarehouseAdapter.setData(clickPostion,itemLists.get(0));
                    mPartsMallSalesOrderWarehouseAdapter.notifyDataSetChanged();
                }
                break;
            case "cancel":
                // Reloading from page 1 replaces the whole list rather than editing a single row.
                mPage = 1;
                //重新刷新列表
                requestOrder(false);
                break;
        }
    }

    @Override
    public void loadFail(String string, String tag) {
        switch (tag) {
            // Only list failures are handled. Closing the refresh header and marking load-more as
            // failed lets the user try again; other tags are ignored.
            case "list":
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mPartsMallSalesOrderWarehouseAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // The first visible pass is handled by onFirstUserVisible, so this code runs only on later
        // returns.
        if(isFirstVisible()){
            return;
        }
        // Reads the row at the last clicked position, which is 0 before any click.
        // BaseQuickAdapter.getItem returns null for a position out of range, for example when the
        // list is empty.
        final PartsMallSalesOrderWarehouseBean.ItemsBean item = mPartsMallSalesOrderWarehouseAdapter.getItem(clickPostion);
        if(item == null){
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // Uses the same filters as requestOrder plus the order id, always at page 1, and passes -1
        // as the page argument instead of mPage.
        map.put("page", 1);
        map.put("id", item.getId());
        map.put("limit", 20);
        map.put("customer_id", ShareUtils.getErpId());
        map.put("shop_user_id", ShareUtils.getUserId());
        map.put("status", "1");
        if (mOrderType == 1) {
            //销售
            mvpPresenter.sellOrderList(-1, map, false);
        } else {
            //销售退货
            mvpPresenter.sellReturnOrderList(-1, map, false);
        }
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_parts_mall_sales_order_un_out_warehouse;
    }

}
