/*
 * Lists training courses for one category in pages of ten, with pull-to-refresh from SpringView
 * and load-more from the adapter. initData builds the list and calls callFresh, whose onRefresh
 * resets mPage to 1 and calls setTrainData. The load-more listener calls setTrainData for the next
 * page. The observer replaces or appends rows, advances mPage after each non-empty page, and stops
 * paging once the adapter holds totalSize rows.
 */
package com.evsavel.partshelper.fragments.operate;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.train.OperateTrainDetailsActivity;
import com.evsavel.partshelper.adapters.OperateTrainAdapter;
import com.evsavel.partshelper.bean.OperateTrainListBean;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateTrainFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView springView;
    private String mCategoryID = "";
    private int mPage = 1;
    private Map<String, Object> mMap;
    private BaseObserver<OperateTrainListBean> mOperateTrainObserver;
    private OperateTrainAdapter mOperateTrainAdapter;
    /**
     * True only while the first request is built; its observer receives true, and later ones
     * receive false.
     */
    private boolean isFirst= false;
    /**
     * Items of the last successful response, which the load-more listener reads to decide whether
     * another page can exist.
     */
    private List<OperateTrainListBean.ItemsBean> mOperateTrainListBean;
    private Intent mIntent;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_operate_train;
    }

    @Override
    protected void getExtras() {
        // The "orderType" argument is sent to the server as categoryID.
        mCategoryID = getArguments().getString("orderType");
    }

    @Override
    protected void setListener() {
        // Uses mOperateTrainAdapter, which initData creates, so initData must run before
        // setListener.
        mOperateTrainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mIntent = new Intent(getActivity(),OperateTrainDetailsActivity.class);
                mIntent.putExtra("id",mOperateTrainAdapter.getItem(position).getId());
                startActivity(mIntent);
            }
        });
        //上拉加载的监听
        mOperateTrainAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A last page shorter than ten, the page limit, means there are no more pages, so
                // paging ends without a request.
                if (mOperateTrainListBean.size()>=10){
                    setTrainData();
                }else {
                    mOperateTrainAdapter.loadMoreEnd();
                }
            }
        },recyclerView);
    }


    @Override
    protected void initData() {
        isFirst = true;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mOperateTrainAdapter = new OperateTrainAdapter(R.layout.item_operate_train, null);
        recyclerView.setAdapter(mOperateTrainAdapter);
        springView.setHeader(new DefaultHeader(getActivity()));
        // The footer is off because the adapter's load-more does the paging, so onLoadmore stays
        // empty.
        springView.setEnableFooter(false);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                setTrainData();
            }

            @Override
            public void onLoadmore() {

            }
        });
        // Starts the first load by triggering onRefresh.
        springView.callFresh();
    }

    /**
     * 请求我的课程
     */
    private void setTrainData() {
        mMap = new HashMap<>();
        mMap.put("categoryID",mCategoryID);
        // mPage is the next page to fetch: 1 after a refresh, and one higher after every non-empty
        // page.
        mMap.put("page",mPage);
        mMap.put("limit",10);
        mOperateTrainObserver = new BaseObserver<OperateTrainListBean>(getActivity(),isFirst) {
            @Override
            public void onSuccess(OperateTrainListBean operateTrainListBean) {
                // unbind sets springView to null, so a response that arrives later skips it.
                if (springView!=null) {
                    springView.onFinishFreshAndLoad();
                }
                mOperateTrainListBean = operateTrainListBean.getItems();
                if (!operateTrainListBean.getItems().isEmpty()) {
                    if (mPage == 1) {
                        mOperateTrainAdapter.setNewData(operateTrainListBean.getItems());
                        mOperateTrainAdapter.loadMoreComplete();
                    } else {
                        mOperateTrainAdapter.addData(operateTrainListBean.getItems());
                        // Example with totalSize 23: page 1 returns 10 rows and replaces the data.
                        // Page 2 appends 10, and since 20 is not 23, loading stays open. Page 3
                        // appends 3, and since 23 equals totalSize, loadMoreEnd stops paging;
                        // mPage is then 4.
                        if (operateTrainListBean.getTotalSize() == mOperateTrainAdapter.getData().size()) {
                            mOperateTrainAdapter.loadMoreEnd();
                        } else {
                            mOperateTrainAdapter.loadMoreComplete();
                        }
                    }
                    mPage++;
                } else {
                    // An empty first page clears the list, ends paging and shows the empty view.
                    // An empty later page only compares counts.
                    if (mPage == 1) {
                        mOperateTrainAdapter.setNewData(operateTrainListBean.getItems());
                        mOperateTrainAdapter.loadMoreEnd();
                        setEmptyLayout();
                    } else {
                        if (operateTrainListBean.getTotalSize() == mOperateTrainAdapter.getData().size()) {
                            mOperateTrainAdapter.loadMoreEnd();
                        } else {
                            mOperateTrainAdapter.loadMoreComplete();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (springView!=null) {
                    springView.onFinishFreshAndLoad();
                }
                // Marks the load-more attempt as failed. mPage is unchanged, so a retry asks for
                // the same page.
                mOperateTrainAdapter.loadMoreFail();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView!=null) {
                    springView.onFinishFreshAndLoad();
                }
                mOperateTrainAdapter.loadMoreFail();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateTrainList(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateTrainObserver);
        // Cleared after the first subscribe, so later refreshes and pages pass false to
        // BaseObserver.
        isFirst=false;
    }

    /**
     * 空页面
     */
    private void setEmptyLayout() {
        mOperateTrainAdapter.setEmptyView(showEmptyView());
    }
}
