/*
 * Shows a pull-to-refresh, paged list of past work orders for the car whose id comes from the host
 * activity's intent, and opens the details screen for a tapped row. The first time the fragment
 * becomes visible, it reads the car id, sets up the list and asks the presenter for page one with
 * a loading indicator. Refresh resets to page one and load-more advances the page, both without
 * the indicator. The presenter replies through loadData or loadFail, and both the request paths
 * and the failure path adjust pageNo.
 */
package com.evsavel.partshelper.qwj.ui.operate.work_order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateHistoryOrderListBean;
import com.evsavel.partshelper.qwj.adapter.operate.OperateHistoryOtherAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpFragment;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateHistoryOtherFragment extends BaseMvpFragment<OperatePresenter> implements ILoadView {

    SpringView refreshLayout;

    RecyclerView list;

    private OperateHistoryOtherAdapter adapter = new OperateHistoryOtherAdapter();

    private int pageNo = 1;//第一页页码为1
    private int pageSize = 20;

    private String mCarId;//车辆编号

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, getContext());
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // If the intent is null or has no "id" extra, mCarId stays null and is sent as a null
        // carID.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mCarId = intent.getStringExtra("id");
        }
        refreshLayout.setHeader(new DefaultHeader(getActivity()));

        list.setLayoutManager(new LinearLayoutManager(getActivity()));//设置RecyclerView管理器
        list.setAdapter(adapter);//设置RecyclerView适配器

        // Only this first load passes true, so the loading indicator appears on first view but not
        // on pull-to-refresh or paging.
        historyOrderList(true);
    }

    @Override
    protected void setListener() {
        refreshLayout.setListener(new SpringView.OnFreshListener() {

            @Override
            public void onRefresh() {
                pageNo = 1;
                historyOrderList(false);
            }

            @Override
            public void onLoadmore() {
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The item is cast to ItemsBean, so the adapter must hold only that type; its ID
                // is passed to the details screen under the key "sheetId".
                OperateHistoryOrderListBean.ItemsBean itemsBean = (OperateHistoryOrderListBean.ItemsBean) adapter.getItem(position);

                Bundle bundle = new Bundle();
                bundle.putString("sheetId", itemsBean.getID());//单据ID
                readyGo(OperateHistoryOrderDetailsActivity.class, bundle);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                historyOrderList(false);
            }
        }, list);
    }

    private void historyOrderList(boolean isShowLoading) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);//页数
        params.put("limit", pageSize);//每页显示条数
        params.put("carID", mCarId);//车辆ID
        // The page number goes to the presenter both inside the map and as a separate argument.
        mvpPresenter.queryOperateHistoryOrder(pageNo, params, isShowLoading);
    }

    @Override
    public void loadData(Object obj, String msg) {
        // Stops the spring view's refresh animation on every reply; the null check covers a reply
        // that arrives after the views have been unbound.
        if (refreshLayout != null)
            refreshLayout.onFinishFreshAndLoad();
        switch (msg) {
            case "list":
                OperateHistoryOrderListBean historyOrderListBean = (OperateHistoryOrderListBean) obj;

                List<OperateHistoryOrderListBean.ItemsBean> list = historyOrderListBean.getItems();

                // The presenter hands over every page loaded so far.
                adapter.setNewData(list);

                if (list == null || list.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }

                //判断是否还有数据
                if (list == null || historyOrderListBean.getTotalSize() == list.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
        }
    }

    @Override
    public void loadFail(String code, String msg) {
        if (refreshLayout != null)
            refreshLayout.onFinishFreshAndLoad();
        // Undoes the increment from a failed load-more, so a retry asks for the same page again.
        // If page 3 fails, pageNo returns to 2 and the next request is again for 3; a failed first
        // page or refresh stays at 1.
        if (pageNo > 1) {
            pageNo--;
        }
        adapter.loadMoreFail();
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_refresh_list;
    }


}
