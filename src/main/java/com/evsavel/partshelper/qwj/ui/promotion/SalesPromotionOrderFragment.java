/*
 * Shows a paged list of sales promotion orders filtered by status and keyword, and lets the user
 * open, fill in or delete an order. requestOrderList builds the query from the shared pageNo,
 * pageSize, search and status fields and hands it to the presenter. Results come back through
 * loadData, keyed by the tag "list", "delete" or "submit". Pull-to-refresh and the search notice
 * reset pageNo to 1, while the adapter's load-more hook increments it. clickPostion remembers the
 * row opened for a result, so onActivityResult can patch that row's status in place.
 */
package com.evsavel.partshelper.qwj.ui.promotion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.promotion.SalesPromotionOrderListObject;
import com.evsavel.partshelper.bean.promotion.SalesPromotionOrderObject;
import com.evsavel.partshelper.qwj.adapter.promotion.SalesPromotionOrderAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpFragment;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.ConfirmDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.PromotionPresenter;
import com.evsavel.partshelper.qwj.rx.Notice;
import com.evsavel.partshelper.qwj.rx.NoticeCode;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 类别：促销单
 */

public class SalesPromotionOrderFragment extends BaseMvpFragment<PromotionPresenter> implements ILoadView {
    /**
     * Set by the view binding class and cleared again on unbind, which is why the callbacks below
     * check refreshLayout for null before using it.
     */
    SpringView refreshLayout;
    RecyclerView list;

    /**
     * Holds the rows on screen; its positions are the ones used by the click handlers, the confirm
     * dialog and clickPostion.
     */
    private SalesPromotionOrderAdapter adapter = new SalesPromotionOrderAdapter();
    /**
     * One-based page number, sent as "page". Refresh and search set it to 1, and load-more
     * increments it before requesting.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Keyword sent as "app_kw". It is read from the "sales" preferences on first show and replaced
     * by the search notice.
     */
    private String search = "";
    /**
     * Taken from the "type" argument. If that argument is absent it stays null and is still put
     * into the query map.
     */
    private String status;
    /**
     * Row position of the last plain item click, read back in onActivityResult.
     */
    private int clickPostion;

    @Override
    protected PromotionPresenter createPresenter() {
        // The presenter receives this fragment as its ILoadView, so its responses arrive in
        // loadData and loadFail.
        return new PromotionPresenter(this, getContext());
    }

    @Override
    protected boolean isBindRxBusHere() {
        // Returning true makes dealRxbus receive notices such as the search keyword.
        return true;
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Views are set up on first visibility, and the first request shows the loading dialog.
        refreshLayout.setHeader(new DefaultHeader(getActivity()));
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);

        //获取搜索条件
        search = SPUtils.getInstance("sales").getString("search");

        requestOrderList(true);
    }

    /**
     * 获取订单列表
     */
    private void requestOrderList(boolean isShowDialog){
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("count", pageSize);
        // Without mall permission "B008" the query is limited to the current user's orders through
        // shop_user_id. With it, no user filter is sent.
        if (!CheckPermission.getMallPermission("B008")){
            map.put("shop_user_id", ShareUtils.getUserId());
        }
        // An empty or null keyword is sent as "".
        map.put("app_kw",StringUtils.isEmpty(search) ? "" : search);
        map.put("status", status);
        map.put("customer_id", ShareUtils.getErpId());
        // pageNo is passed both as its own argument and inside the map.
        mvpPresenter.salesPromotionOrderList(pageNo, map,isShowDialog);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("type")) {
            this.status = extras.getString("type");
        }
    }

    @Override
    protected void setListener() {
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Reloads from the first page without the loading dialog.
                pageNo = 1;
                requestOrderList(false);
            }

            @Override
            public void onLoadmore() {

            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before leaving so the result handler can update this same row.
                clickPostion = position;
                SalesPromotionOrderListObject object = (SalesPromotionOrderListObject) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("orderId", object.getId());
                // Started with request code 0; onActivityResult handles the reply by result code.
                readyGoForResult(SalesPromotionOrderDetailActivity.class,0,bundle);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SalesPromotionOrderListObject item = (SalesPromotionOrderListObject) adapter.getItem(position);
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    // Opens the detail screen without asking for a result, so onActivityResult
                    // does not patch the row afterwards.
                    case R.id.txt_status_submit://详情
                        bundle.putString("orderId", item.getId());
                        readyGo(SalesPromotionOrderDetailActivity.class, bundle);
                        break;

                    case R.id.txt_status_delete://删除
                        // The "delete" type selects the delete branch when the dialog is
                        // confirmed.
                        showDialog("删除提示", "是否确认删除促销订单", "delete", position);
                        break;

                    case R.id.txt_status_write://填单
                        bundle.putString("orderId", item.getId());
                        // The fill-in screen receives the order id and, under "id", the promotion
                        // id.
                        bundle.putString("id", item.getParts_promotion_id());
                        readyGo(SalesPromotionBuyActivity.class, bundle);
                        break;
                }
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                requestOrderList(false);
            }
        },list);
    }

    /**
     * The item is looked up at postion only when the user confirms. The type picks the presenter
     * request, and the position goes along with it.
     */
    private void showDialog(String title, String message, final String type, final int postion) {
        ConfirmDialog dialog = new ConfirmDialog(getContext(), title, message, new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String flag) {
                SalesPromotionOrderListObject item = (SalesPromotionOrderListObject) adapter.getItem(postion);
                Map<String, Object> map = new HashMap<>();
                map.put("order_id", item.getId());
                switch (type) {
                    case "delete"://删除
                        // A delete also sends the current user's id and name as the closer.
                        map.put("shop_close_id", ShareUtils.getUserId());
                        map.put("shop_close_name", ShareUtils.getUserName());
                        mvpPresenter.salesPromontionDelteOrder(map, postion);
                        break;

                    case "submit"://提交
                        mvpPresenter.salesPromotionSubmit(map,postion);
                        break;
                }
            }
        });
    }

    @Override
    public void loadData(Object obj, String tag) {
        // Stops the refresh and load-more indicators whatever the tag is.
        if (refreshLayout != null){
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (tag){
            case "list"://订单列表
                SalesPromotionOrderObject object = (SalesPromotionOrderObject) obj;
                ArrayList<SalesPromotionOrderListObject> lists = object.getList();
                adapter.setNewData(lists);
                //空数据显示
                if (lists == null || lists.size() == 0){
                    // An empty or null page shows the empty view.
                    adapter.setEmptyView(showEmptyView());
                }
                // Load-more ends when the server total equals the rows in this response, or when
                // the list is null. For example, total "20" with 20 rows ends it, while total "45"
                // with 20 rows keeps it open. getTotal must parse as an int.
                if (lists == null || Integer.parseInt(object.getCount().getTotal()) == lists.size()) {
                    adapter.loadMoreEnd();
                }else {
                    adapter.loadMoreComplete();
                }
                break;

            case "delete"://删除
                if (refreshLayout != null) {
                    // callFresh triggers onRefresh, which reloads page 1 so the deleted order
                    // disappears.
                    refreshLayout.callFresh();
                }
                showTextDialog("删除成功");
                break;

            case "submit"://提交
                // After a submit the list also reloads from page 1 to show the new status.
                showTextDialog("提交成功");
                if (refreshLayout != null) {
                    refreshLayout.callFresh();
                }
                break;
        }
    }

    @Override
    public void loadFail(String tag, String response) {
        if (refreshLayout != null){
            refreshLayout.onFinishFreshAndLoad();
        }
        if ("list".equals(response) && pageNo > 1) {
            pageNo--;
        }
        // Marks load-more as failed for every tag.
        adapter.loadMoreFail();
    }

    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        switch (notice.type){
            // The notice carries the new search keyword. The list reloads from page 1 with the
            // loading dialog.
            case NoticeCode.SALES_ORDER_SEARCE://搜索
                search = (String) notice.content;
                pageNo = 1;
                requestOrderList(true);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 110 is handled. Its intent must carry "status", which replaces the
        // status of the row at clickPostion and redraws just that row.
        switch (resultCode){
            case 110:
                String status = data.getStringExtra("status");
                SalesPromotionOrderListObject item = (SalesPromotionOrderListObject) adapter.getItem(clickPostion);
                item.setStatus(status);
                adapter.notifyItemChanged(clickPostion);
                break;
        }
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_mine_order_list;
    }
}
