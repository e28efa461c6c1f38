/*
 * Shows a paged list of sales promotions for the customer id from ShareUtils, fetched through
 * PromotionPresenter and handed back to loadData under the type "promotionList". Pull-to-refresh
 * resets mPage to 1 and requests again, while the adapter's load-more callback requests whatever
 * page mPage already points at. A page 1 result replaces the list and later pages are appended,
 * with mPage advanced only after a non-empty page. An empty first page shows the empty view, and
 * tapping a row opens SalesPromotionDetailActivity with that row's id.
 */
package com.evsavel.partshelper.qwj.ui.promotion;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.promotion.SalesPromotionListBean;
import com.evsavel.partshelper.qwj.adapter.promotion.SalesPromotionListAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.PromotionPresenter;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.HashMap;
import java.util.Map;

/**
 * 特价促销管理
 */
public class SalesPromotionActivity extends BaseMvpActivity<PromotionPresenter> implements ILoadView {

    MyTitleBar titleBar;
    RecyclerView recyclerView;
    SpringView springView;

    private SalesPromotionListAdapter mSalesPromotionListAdapter;
    /**
     * Next page to request, starting at 1; onRefresh resets it and loadData raises it after each
     * non-empty page, so load-more never asks for a page already shown.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sales_promotion_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected PromotionPresenter createPresenter() {
        return new PromotionPresenter(this, this);
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; setNewData fills it when the first page arrives in loadData.
        mSalesPromotionListAdapter = new SalesPromotionListAdapter(R.layout.item_main_coalition_activities, null);
        recyclerView.setAdapter(mSalesPromotionListAdapter);

        springView.setHeader(new DefaultHeader(this));
        // The SpringView footer stays off because later pages come from the adapter's load-more
        // listener set in setListener, not from SpringView's onLoadmore, which is left empty.
        springView.setEnableFooter(false);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                requestDetail();
            }

            @Override
            public void onLoadmore() {
            }
        });
        // First request runs with mPage still 1, so the opening screen is page 1.
        requestDetail();
    }

    private void requestDetail() {
        // Request parameters are page = mPage, 20 rows per page and the customer id; after two
        // non-empty pages mPage is 3, so the next call asks for page 3.
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("page", mPage);
        objectMap.put("count", 20);
        objectMap.put("customer_id", ShareUtils.getErpId());
        mvpPresenter.salesPromotionList(objectMap);
    }

    @Override
    public void loadData(Object object, String type) {
        // Results under any other type are ignored here.
        if (type.equals("promotionList")) {
            if (null != springView) {
                springView.onFinishFreshAndLoad();
            }
            SalesPromotionListBean info = (SalesPromotionListBean) object;
            if (!info.getList().isEmpty()) {
                if (mPage == 1) { //刷新数据
                    mSalesPromotionListAdapter.setNewData(info.getList());
                } else {    //加载更多
                    // The total, a string, is compared with the number of rows already held before
                    // this page is appended; equal ends load-more, otherwise the adapter is told
                    // this load finished.
                    if (info.getTotal().equals("" + mSalesPromotionListAdapter.getData().size())) {
                        mSalesPromotionListAdapter.loadMoreEnd();
                    } else {
                        mSalesPromotionListAdapter.loadMoreComplete();
                    }
                    mSalesPromotionListAdapter.addData(info.getList());
                }
                mPage++;
            } else if (mPage == 1) {
                mSalesPromotionListAdapter.setNewData(info.getList());
                if (mSalesPromotionListAdapter.getData().isEmpty()) {
                    setEmptyLayout();
                }
            } else {
                if (info.getTotal().equals("" + mSalesPromotionListAdapter.getData().size())) {
                    mSalesPromotionListAdapter.loadMoreEnd();
                } else {
                    mSalesPromotionListAdapter.loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void loadFail(String errMessage, String type) {
        // Runs for every failed type, stopping the refresh animation and flagging load-more as
        // failed so the adapter can offer a retry.
        if (null != springView)
            springView.onFinishFreshAndLoad();
        if (mSalesPromotionListAdapter != null)
            mSalesPromotionListAdapter.loadMoreFail();
    }


    private void setEmptyLayout() {
        mSalesPromotionListAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The listener is attached to recyclerView, and each scroll to the end requests the page
        // mPage already names.
        mSalesPromotionListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestDetail();
            }
        }, recyclerView);

        mSalesPromotionListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped row's id is passed under the key "id" to the detail screen.
                bundle.putString("id", mSalesPromotionListAdapter.getItem(position).getId());
                readyGo(SalesPromotionDetailActivity.class, bundle);
            }
        });
    }

}
