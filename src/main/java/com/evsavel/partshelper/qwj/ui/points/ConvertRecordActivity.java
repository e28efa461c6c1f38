/*
 * Shows the signed-in customer's point-exchange records as a paged list with pull-to-refresh and
 * scroll-to-load-more, and opens a record's detail screen when a row is tapped. Every fetch goes
 * through pointConvertRecordList, which sends the current pageNo to PointsPresenter. The presenter
 * answers through loadData with flag "list" or through loadFail. pageNo is shared state:
 * pull-to-refresh and onResume reset it to 1, the load-more listener increments it, and a failure
 * rolls it back. The view fields are assigned by ConvertRecordActivity_ViewBinding and are used
 * directly by initData, setListener and the load callbacks.
 */
package com.evsavel.partshelper.qwj.ui.points;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.points.PointConvertRecordItemObject;
import com.evsavel.partshelper.bean.points.PointConvertRecordObject;
import com.evsavel.partshelper.qwj.adapter.points.ConvertRecordAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.PointsPresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.CustomItemDecoration;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 兑换记录
 */

public class ConvertRecordActivity extends BaseMvpActivity<PointsPresenter> implements ILoadView {

    MyTitleBar titleView;
    SpringView refreshLayout;
    RecyclerView list;

    private ConvertRecordAdapter adapter = new ConvertRecordAdapter();
    /**
     * 1-based number of the page requested next; pageSize is sent as the per-page "count".
     */
    private int pageNo = 1;
    private int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so its views already exist when the base
        // class's onCreate runs.
        setContentView(R.layout.activity_refresh_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected PointsPresenter createPresenter() {
        return new PointsPresenter(this, this);
    }

    @Override
    protected void initData() {
        titleView.setTitle("兑换记录");
        refreshLayout.setHeader(new DefaultHeader(this));
        list.setLayoutManager(new LinearLayoutManager(this));
        // Thin divider between rows: 0.5dp converted to pixels for the current screen density.
        list.addItemDecoration(CustomItemDecoration.createVertical(this, ConvertUtils.dp2px(0.5f)));
        list.setAdapter(adapter);
    }

    /**
     * Sends the page number, the page size of 20 and the ERP customer id from ShareUtils;
     * isRefresh is passed through to the presenter unchanged.
     */
    public void pointConvertRecordList(boolean isRefresh) {
        Map<String,Object> map = new HashMap<>();
        map.put("page",pageNo);
        map.put("count",pageSize);
        map.put("customer_id",ShareUtils.getErpId());
        mvpPresenter.pointConvertRecordList(pageNo,map,isRefresh);
    }
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
    }

    @Override
    public void loadData(Object object, String flag) {
        // Stops the refresh header or loading footer for any response, and the null check skips
        // this once the view fields have been cleared.
        if(refreshLayout != null)
            refreshLayout.onFinishFreshAndLoad();
        switch (flag) {
            case "list":
                PointConvertRecordObject recordObject = (PointConvertRecordObject) object;
                ArrayList<PointConvertRecordItemObject> datas = recordObject.getList();
                // setNewData replaces the adapter's rows with this response's list.
                adapter.setNewData(datas);
                if (datas == null || datas.size() == 0) adapter.setEmptyView(showEmptyView());
                // Paging ends when the server's total equals the rows received. Count "20" with 20
                // items gives loadMoreEnd, while count "45" with 20 items gives loadMoreComplete
                // so further scrolling can request the next page. A null list ends paging without
                // parsing the count.
                if (datas == null || Integer.parseInt(CommonUtils.getNumber(recordObject.getCount())) == datas.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
        }
    }

    @Override
    public void loadFail(String flag, String result) {//刷新和加载更多停止方法，失败可以在这里写各自弹框
        if(refreshLayout != null)
            refreshLayout.onFinishFreshAndLoad();
        // Undoes the increment made in onLoadMoreRequested so a retry asks for the same page. A
        // failed page 2 leaves pageNo at 1, and the next load-more raises it back to 2; a failed
        // page 1 stays at 1.
        if (pageNo > 1) pageNo--;
        adapter.loadMoreFail();
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh always restarts from the first page.
                pageNo = 1;
                pointConvertRecordList(true);
            }

            @Override
            public void onLoadmore() {
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the record id under key "id", the key ConvertRecordDetailActivity's
                // getBundleExtras reads.
                PointConvertRecordItemObject itemObject= (PointConvertRecordItemObject) adapter.getItem(position);
                Bundle bundle=new Bundle();
                bundle.putString("id",itemObject.getId());
                readyGo(ConvertRecordDetailActivity.class,bundle);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request; loadFail reverts it if the request fails.
                pageNo++;
                pointConvertRecordList(false);
            }
        }, list);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recreates the presenter if it is missing, then reloads page 1 on every resume, so
        // returning from the detail screen shows current records.
        if (mvpPresenter == null) mvpPresenter = new PointsPresenter(this, this);
        pageNo = 1;
        pointConvertRecordList(true);
    }
}
