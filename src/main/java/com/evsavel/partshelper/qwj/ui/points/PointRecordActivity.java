/*
 * Lists the customer's points history page by page, with pull-to-refresh and load-more.
 * pointRecordList sends pageNo, a page size of 20 and the customer_id to the presenter. The reply
 * comes back in loadData as "list", which shows the balance, fills the adapter and tells it
 * whether more pages remain. Refresh resets pageNo to 1, the load-more callback increments it, and
 * loadFail steps it back so the failed page is requested again.
 */
package com.evsavel.partshelper.qwj.ui.points;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.points.PointGoodsObject;
import com.evsavel.partshelper.bean.points.PointRecordObject;
import com.evsavel.partshelper.qwj.adapter.points.PointRecordAdapter;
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
import java.util.List;

/**
 * 积分记录
 */

public class PointRecordActivity extends BaseMvpActivity<PointsPresenter> implements ILoadView {
    MyTitleBar titleView;
    TextView pointTxt;
    SpringView refreshLayout;
    RecyclerView list;
    private PointRecordAdapter adapter = new PointRecordAdapter();
    /**
     * pageNo is 1-based and is shared by the refresh, load-more and failure paths.
     */
    private int pageNo = 1, pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_point_collect);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected PointsPresenter createPresenter() {
        return new PointsPresenter(this, this);
    }

    @Override
    protected void initData() {
        refreshLayout.setHeader(new DefaultHeader(this));
        list.setLayoutManager(new LinearLayoutManager(this));
        // Adds a half-dp divider between rows, converted to pixels.
        list.addItemDecoration(CustomItemDecoration.createVertical(this, ConvertUtils.dp2px(0.5f)));
        list.setAdapter(adapter);
        // Loads the first page at start-up with the loading indicator shown.
        pointRecordList(true);
    }


    public void pointRecordList(boolean showLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("count", pageSize);
        map.put("customer_id", ShareUtils.getErpId());
        // pageNo is passed both as its own argument and inside the map under "page".
        mvpPresenter.pointRecordList(pageNo, map, showLoading);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
    }

    @Override
    public void loadData(Object object, String type) {
        // Stops the refresh animation whatever the result. The null check covers a reply that
        // arrives after unbind has cleared the field.
        if (refreshLayout != null) refreshLayout.onFinishFreshAndLoad();
        switch (type) {
            case "list":
                PointRecordObject result = (PointRecordObject) object;
                pointTxt.setText(result.getIntegral_balance());
                ArrayList<PointGoodsObject> list = result.getList();
                adapter.setNewData((List) list);
                if (list == null || list.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                // A count that is not an integer string after CommonUtils.getNumber makes parseInt
                // throw. Loading stops when count equals the list size: a count of 35 with 35 rows
                // ends it, while 20 rows keeps load-more open. A null list also ends it.
                int count = Integer.parseInt(CommonUtils.getNumber(result.getCount()));
                if (list == null || count == list.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
        }
    }

    @Override
    public void loadFail(String type, String err) {
        if (refreshLayout != null) refreshLayout.onFinishFreshAndLoad();
        // pageNo never goes below 1. For example, a load-more from 2 to 3 that fails resets it to
        // 2, so the next load-more asks for page 3 again.
        if (pageNo > 1) pageNo--;
        // Marks the load-more as failed so the user can retry it.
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
                pageNo = 1;
                pointRecordList(true);
            }

            // Paging is driven by the adapter's load-more listener below, not by this callback.
            @Override
            public void onLoadmore() {
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request; loadFail undoes this on error.
                pageNo++;
                // false hides the loading indicator for load-more requests.
                pointRecordList(false);
            }
        }, list);
    }
}
