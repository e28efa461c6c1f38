/*
 * Shows a searchable, paged list of orders filtered by the order number typed into the input box,
 * and lets each row start scan, update, cancel, stock-in, return or detail screens. The order kind
 * comes from the "orderType" extra: 1 selects sales-order calls and any other value selects
 * return-order calls. requestOrder builds the query from mPage and the input, and the presenter
 * answers through loadData with a tag. The "list" tag advances mPage after each non-empty page.
 * clickPostion remembers the last tapped row so that onRestart can re-query that order and
 * loadData can patch or remove just that row.
 */
package com.evsavel.partshelper.activitys.parts_mall.warehouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.adapters.PartsMallSalesOrderWarehouseAdapter;
import com.evsavel.partshelper.bean.PartsMallSalesOrderWarehouseBean;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.ZncPresenter;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 零售管理去搜索
 */
public class PartsMallSalesOrderSearchActivity extends BaseMvpActivity<ZncPresenter> implements ILoadView {
    LinearLayout layoutTitleBarBack;
    EditText etPartsMallInput;
    RecyclerView recyclerView;
    SpringView springView;
    /**
     * Next page to request; reset to 1 for refresh, search and after a cancel, and advanced only
     * in loadData when a page returns rows.
     */
    private int mPage = 1;
    private PartsMallSalesOrderWarehouseAdapter mPartsMallSalesOrderWarehouseAdapter;
    private Intent mIntent;
    /**
     * Row index of the last tapped order, used by onRestart and by the "item" case of loadData.
     */
    private int clickPostion = 0;
    /**
     * 1 means sales orders; any other value means return orders, both for list queries and for
     * cancel calls.
     */
    private int mOrderType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate because the generated binding looks the views up in the
        // window's decor view, so the layout must already be inflated.
        setContentView(R.layout.activity_parts_mall_sales_order_search);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ZncPresenter createPresenter() {
        return new ZncPresenter(this, this);
    }

    @Override
    protected void getExtras() {
        mIntent = getIntent();
        // Defaults to 1, so a launch without the extra searches sales orders.
        mOrderType = mIntent.getIntExtra("orderType", 1);

    }

    @Override
    protected void initData() {
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down refresh restarts from the first page, and loadData then replaces the
                // list rather than appending.
                mPage = 1;
                requestOrder(false);

            }

            @Override
            public void onLoadmore() {
                // Page number was already advanced when the previous page loaded.
                requestOrder(false);

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; rows arrive only through loadData.
        mPartsMallSalesOrderWarehouseAdapter = new PartsMallSalesOrderWarehouseAdapter(R.layout.item_parts_mall_sales_order_warehouse, null);
        recyclerView.setAdapter(mPartsMallSalesOrderWarehouseAdapter);
        requestOrder(true);


    }

    /**
     * Sends one page of 20 orders filtered by the trimmed order number, so an empty box queries
     * without a number filter; loading is passed through to the presenter unchanged.
     */
    public void requestOrder(boolean loading) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", mPage);
        map.put("limit", 20);
        map.put("customer_id", ShareUtils.getErpId());
        map.put("shop_user_id", ShareUtils.getUserId());
        map.put("status", "");
        map.put("order_sn", etPartsMallInput.getText().toString().trim());
        if (mOrderType == 1)
            mvpPresenter.sellOrderList(mPage, map, loading);

        else
            mvpPresenter.sellReturnOrderList(mPage, map, loading);
    }

    @Override
    protected void setListener() {
        layoutTitleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick())
                    return;
                finish();
            }
        });
        mPartsMallSalesOrderWarehouseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before navigating so onRestart can re-query this order when the user
                // comes back.
                clickPostion = position;
                Bundle bundle = new Bundle();
                bundle.putString("id", mPartsMallSalesOrderWarehouseAdapter.getItem(position).getId());
                bundle.putInt("orderType", mOrderType);
                switch (view.getId()) {
                    case R.id.txt_scan://扫描发货
                        bundle.putBoolean("isScan", true);
                        readyGo(PartsMallSalesOrderOutOrInWarehouseActivity.class, bundle);
                        break;
                    case R.id.tv_update://修改订单
                        readyGo(PartsMallSalesOrderUpdateActivity.class, bundle);
                        break;
                    case R.id.tv_cancel://取消订单
                        // Cancel goes through a confirmation dialog first; nothing is sent until
                        // the user taps yes.
                        setHint(mPartsMallSalesOrderWarehouseAdapter.getItem(position).getId());
                        break;
                    case R.id.tv_in_warehouse://入库
                        mIntent = new Intent(PartsMallSalesOrderSearchActivity.this, PartsMallSalesOrderOutOrInWarehouseActivity.class);
                        readyGo(PartsMallSalesOrderOutOrInWarehouseActivity.class, bundle);
                        break;
                    case R.id.tv_return_goods://退货
                        mIntent = new Intent(PartsMallSalesOrderSearchActivity.this, PartsMallSalesOrderReturnGoodsActivity.class);
                        readyGo(PartsMallSalesOrderReturnGoodsActivity.class, bundle);
                        break;
                    case R.id.layout_top://详情
                        readyGo(PartsMallSalesOrderDetailsActivity.class, bundle);
                        break;
                }
            }
        });
        mPartsMallSalesOrderWarehouseAdapter.setSalesOrderWarehouseGoodsOnClickListener(new PartsMallSalesOrderWarehouseAdapter.SalesOrderWarehouseGoodsInterface() {
            @Override
            public void salesOrderWarehouseGoods(int position) {
                // Same bookkeeping as a child-view tap, so returning from details also refreshes
                // this row.
                clickPostion = position;
                Bundle bundle = new Bundle();
                bundle.putString("id", mPartsMallSalesOrderWarehouseAdapter.getItem(position).getId());
                bundle.putInt("orderType", mOrderType);
                readyGo(PartsMallSalesOrderDetailsActivity.class, bundle);
            }
        });
        new KeyboardSearchUtils(etPartsMallInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // A keyboard search always starts a fresh result set from page 1.
                mPage = 1;
                requestOrder(false);
            }
        });

    }

    @Override
    public void loadData(Object obj, String tag) {
        switch (tag) {
            case "list":
                // Stops the refresh or load-more animation whether or not the page has rows.
                if (springView != null) springView.onFinishFreshAndLoad();
                PartsMallSalesOrderWarehouseBean partsMallSalesOrderWarehouseBean = (PartsMallSalesOrderWarehouseBean) obj;
                mPartsMallSalesOrderWarehouseAdapter.setOrderType(mOrderType);
                List<PartsMallSalesOrderWarehouseBean.ItemsBean> list = partsMallSalesOrderWarehouseBean.getList();
                // Example: page 1 returns 20 rows, the list is replaced and mPage becomes 2; a
                // later pull-up requests page 2 and appends. If page 2 is empty, mPage stays at 2
                // and a no-more-data dialog appears instead.
                if (list.size() > 0) {
                    if (mPage == 1) {
                        mPartsMallSalesOrderWarehouseAdapter.setNewData(list);
                    } else {
                        mPartsMallSalesOrderWarehouseAdapter.addData(list);
                    }
                    mPage++;
                } else {
                    if (mPage == 1) {
                        // An empty first page still clears the old rows before the empty view is
                        // shown, so stale results from an earlier search disappear.
                        mPartsMallSalesOrderWarehouseAdapter.setNewData(list);
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                }
                break;
            case "cancel":
                // After a cancel succeeds the whole list is reloaded from page 1, so the cancelled
                // order's new state or absence shows.
                mPage = 1;
                requestOrder(false);
                break;
            case "item":
                PartsMallSalesOrderWarehouseBean itemBean = (PartsMallSalesOrderWarehouseBean) obj;
                List<PartsMallSalesOrderWarehouseBean.ItemsBean> itemList = itemBean.getList();
                // An empty result means the order no longer matches, so its row is dropped;
                // otherwise the first returned order replaces the row at clickPostion.
                if (itemList == null || itemList.size() == 0) {
                    mPartsMallSalesOrderWarehouseAdapter.remove(clickPostion);
                } else {
                    mPartsMallSalesOrderWarehouseAdapter.setData(clickPostion, itemList.get(0));
                    mPartsMallSalesOrderWarehouseAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void loadFail(String code, String msg) {
        // Only stops the spinner; mPage is unchanged, so the next load-more retries the same page.
        if (springView != null) springView.onFinishFreshAndLoad();

    }

    /**
     * 设置类表空布局
     */
    private void setEmptyLayout() {
        mPartsMallSalesOrderWarehouseAdapter.setEmptyView(showEmptyView());
    }

    /**
     * 取消订单
     */
    private void SalesOrderCancelData(String id) {
        // Identifies the order, the customer and the acting user by name; the presenter call
        // depends on the order kind as in requestOrder.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("customer_id", ShareUtils.getErpId());
        map.put("dms_user_name", ShareUtils.getUserName());
        if (mOrderType == 1)
            mvpPresenter.cancelSellOrder(map, true);
        else
            mvpPresenter.cancelSellReturnOrder(map, true);

    }

    private void setHint(final String id) {
        final MyMessageDialog myMessageDialog = new MyMessageDialog(PartsMallSalesOrderSearchActivity.this);
        myMessageDialog.setTitleGone(false);
        myMessageDialog.setMessage("您确定要取消订单吗？");
        myMessageDialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Sends the cancel before dismissing; the list reloads later when loadData
                // receives the "cancel" tag.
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
    protected void onRestart() {
        super.onRestart();
        PartsMallSalesOrderWarehouseBean.ItemsBean itemsBean = mPartsMallSalesOrderWarehouseAdapter.getItem(clickPostion);
        // getItem yields null when clickPostion is outside the current list, such as after the
        // list emptied, so no request is sent.
        if (itemsBean == null) return;
        // Queries one order by id on page 1 with the same customer and user filters as
        // requestOrder, but without the order-number filter.
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("id", itemsBean.getId());
        map.put("limit", 20);
        map.put("customer_id", ShareUtils.getErpId());
        map.put("shop_user_id", ShareUtils.getUserId());
        map.put("status", "");
        // Passes -1 instead of mPage, leaving the paging counter untouched by this single-row
        // refresh.
        if (mOrderType == 1)
            mvpPresenter.sellOrderList(-1, map, false);
        else
            mvpPresenter.sellReturnOrderList(-1, map, false);
    }
}
