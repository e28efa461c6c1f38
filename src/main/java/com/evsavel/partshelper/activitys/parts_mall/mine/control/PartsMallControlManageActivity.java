/*
 * Lists permission groups ten per page, using a SpringView for pull-to-refresh and load-more.
 * Every resume reloads page 1, so groups added or changed in the add and update screens show up on
 * return. Each response either replaces or extends the adapter data depending on mPage, and mPage
 * advances only when a page brings items. The title bar's right button opens the add screen, and
 * tapping a row opens the update screen for that group's id.
 */
package com.evsavel.partshelper.activitys.parts_mall.mine.control;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.PartsMallControlManageAdapter;
import com.evsavel.partshelper.bean.PartsMallControlBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 权限界面
 */
public class PartsMallControlManageActivity extends BaseActivity {
    MyTitleBar titleBar;
    RecyclerView recyclerView;
    SpringView springView;
    private Map<String, Object> mMap;
    private PartsMallControlManageAdapter mPartsMallControlManageAdapter;
    private BaseObserver<PartsMallControlBean> mPartsMallControlObserver;
    private List<PartsMallControlBean.ItemsBean> mPartsMallControlList;
    /**
     * Next page to request; it starts at 1, is reset to 1 by refresh and resume, and grows only
     * after a non-empty page.
     */
    private int mPage = 1;
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_parts_mall_control_manage);
        ButterKnife.bind(this); //绑定views
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        mPartsMallControlList = new ArrayList<>();

        // The header and footer provide the pull-down refresh and pull-up load-more gestures that
        // the listener below handles.
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the response replace the list instead of appending to it.
                mPage = 1;
                setControlManageData();
            }

            @Override
            public void onLoadmore() {
                // mPage already points past the last loaded page, so this fetches the following
                // one.
                setControlManageData();
            }
        });

        // 设置RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(1)));
        // Starts with no data; the first response fills it through setNewData.
        mPartsMallControlManageAdapter = new PartsMallControlManageAdapter(R.layout.item_parts_mall_control_manage, null);
        recyclerView.setAdapter(mPartsMallControlManageAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading from page 1 on every return drops appended pages and shows fresh data.
        mPage = 1;
        setControlManageData();
    }

    /**
     * 加载权限组列表数据
     */
    private void setControlManageData() {
        mMap = new HashMap<>();
        mMap.put("page", mPage);
        // Page size of 10 items per request.
        mMap.put("limit", 10);

        mPartsMallControlObserver = new BaseObserver<PartsMallControlBean>(this,true) {
            @Override
            public void onSuccess(PartsMallControlBean bean) {
                // Stops whichever refresh or load-more animation started this request; the null
                // check covers a callback arriving while the field is unset.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }

                mPartsMallControlList = bean.getItems();
                // Trace: page 1 brings 10 items, so setNewData runs and mPage becomes 2; load-more
                // brings 3, so addData runs and mPage becomes 3; load-more brings 0, so a "no more
                // data" dialog appears and mPage stays 3. An empty page 1 clears the list and
                // shows the empty view.
                if (mPartsMallControlList.size() > 0) {
                    if (mPage == 1) {
                        mPartsMallControlManageAdapter.setNewData(mPartsMallControlList);
                    }else {
                        mPartsMallControlManageAdapter.addData(mPartsMallControlList);
                    }

                    mPage++;
                }else {
                    if (mPage == 1) {
                        mPartsMallControlManageAdapter.setNewData(mPartsMallControlList);
                        setEmptyLayout();
                    }else {
                        showTextDialog("没有更多数据");
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                // On failure or error only the animation is stopped; the list and mPage keep their
                // values, so the next pull retries the same page.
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
        RetrofitUtil.getInstance().getApiService().queryPartsMallControl(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallControlObserver);
    }

    private void setEmptyLayout() {
        // Uses the base class's empty view, which the adapter shows while its data is empty.
        mPartsMallControlManageAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntent = new Intent(PartsMallControlManageActivity.this, PartsMallControlAddActivity.class);
                startActivity(mIntent);
            }
        });

        mPartsMallControlManageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mIntent = new Intent(PartsMallControlManageActivity.this, PartsMallControlUpdateActivity.class);
                // Passes the tapped group's id as the "id" extra for the update screen.
                mIntent.putExtra("id", mPartsMallControlManageAdapter.getItem(position).getId());
                startActivity(mIntent);
            }
        });
    }
}
