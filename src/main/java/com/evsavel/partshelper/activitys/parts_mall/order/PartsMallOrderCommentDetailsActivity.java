/*
 * Shows comment details as a paged list in a RecyclerView inside a SpringView that supports
 * pull-to-refresh and load-more. Every request asks for 10 items on page mPage. Refresh resets
 * mPage to 1, and each non-empty page moves it forward by one. Page 1 replaces the adapter data
 * and later pages are appended. An empty first page shows the empty view, while an empty later
 * page only shows a message.
 */
package com.evsavel.partshelper.activitys.parts_mall.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.PartsMallOrderCommentDetailsAdapter;
import com.evsavel.partshelper.bean.PartsMallCommentDetailsBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class PartsMallOrderCommentDetailsActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.spring_view)
    SpringView springView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private Map<String, Object> mMap;
    /**
     * Next page to request. It starts at 1 and rises only after a non-empty result.
     */
    private int mPage = 1;
    private PartsMallOrderCommentDetailsAdapter mPartsMallOrderCommentDetailsAdapter;
    private BaseObserver<PartsMallCommentDetailsBean> mPartsMallCommentDetailsObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_parts_mall_order_comment_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes onSuccess replace the list instead of appending.
                mPage = 1;
                setCommentDetailsData();
            }

            @Override
            public void onLoadmore() {
                setCommentDetailsData();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(10)));
        //初始化适配器
        mPartsMallOrderCommentDetailsAdapter = new PartsMallOrderCommentDetailsAdapter(R.layout.item_parts_mall_comment_details, null);
        recyclerView.setAdapter(mPartsMallOrderCommentDetailsAdapter);
        // Initial load of page 1, before any pull gesture.
        setCommentDetailsData();
    }


    private void setCommentDetailsData() {
        mMap = new HashMap<>();
        // After two loaded pages mPage is 3, so load-more asks for page 3 with count 10.
        mMap.put("page", mPage);
        mMap.put("count", 10);
        mPartsMallCommentDetailsObserver = new BaseObserver<PartsMallCommentDetailsBean>(this, true) {

            @Override
            public void onSuccess(PartsMallCommentDetailsBean bean) {
                // Ends the header or footer animation before the data is handled. The guard skips
                // this when the view field is null.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                if (bean.getList().size() > 0) {
                    if (mPage == 1) {
                        mPartsMallOrderCommentDetailsAdapter.setNewData(bean.getList());
                    } else {
                        mPartsMallOrderCommentDetailsAdapter.addData(bean.getList());
                    }
                    // Advancing only on a non-empty result means a failed or empty load-more asks
                    // for the same page again next time.
                    mPage++;
                } else {
                    // An empty first page clears old rows and shows the empty view; an empty later
                    // page keeps what is already listed.
                    if (mPage == 1) {
                        mPartsMallOrderCommentDetailsAdapter.setNewData(bean.getList());
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                // Failure and error also end the refresh animation, and they leave mPage
                // unchanged.
                super.onFailure(message);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
            }
        };

        RetrofitUtil.getInstance().getApiService().queryPartsMallCommentDetails(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallCommentDetailsObserver);
    }


    private void setEmptyLayout() {
        // Hands the adapter the empty view from showEmptyView.
        mPartsMallOrderCommentDetailsAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
