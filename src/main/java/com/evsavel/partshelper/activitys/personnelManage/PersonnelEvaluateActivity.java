/*
 * Lists a staff member's evaluations page by page for the worker id passed in the intent, with
 * pull-to-refresh and load-more. queryEvaluate sends the current page and a fixed page size. On
 * success it replaces the list for the first page or appends to it for later pages, and advances
 * page only when items arrived. Refresh resets page to 1 before querying, while load-more queries
 * the page already stored. Both the success and failure callbacks end the refresh or load state.
 */
package com.evsavel.partshelper.activitys.personnelManage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.PersonnelEvaluateAdapter;
import com.evsavel.partshelper.bean.PersonnelEvaluateBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 员工评论列表
 */
public class PersonnelEvaluateActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView mSpringView;

    private String id;
    /**
     * The next page to request, starting at 1. It is advanced only after a non-empty response.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int limit = 10;

    private PersonnelEvaluateAdapter personnelEvaluateAdapter;
    private BaseObserver<PersonnelEvaluateBean> personnelEvaluateBeanBaseObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_personnel_evaluate);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initData() {
        mSpringView.setHeader(new DefaultHeader(PersonnelEvaluateActivity.this));
        mSpringView.setFooter(new DefaultFooter(PersonnelEvaluateActivity.this));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        personnelEvaluateAdapter = new PersonnelEvaluateAdapter(R.layout.item_evaluate_manage_replied, null);
        recyclerView.setAdapter(personnelEvaluateAdapter);

        // The first page loads once at setup; later loads come only from the pull gestures.
        queryEvaluate();
    }

    private void queryEvaluate() {
        // The previous observer is destroyed before being replaced, so the field holds the
        // observer for the latest request.
        if (personnelEvaluateBeanBaseObserver != null) {
            personnelEvaluateBeanBaseObserver.destroy();
        }
        personnelEvaluateBeanBaseObserver = new BaseObserver<PersonnelEvaluateBean>(this, true) {
            @Override
            public void onSuccess(PersonnelEvaluateBean data) {
                if (mSpringView != null) {
                    // Ends the refresh or load-more state here and in onFailure, so the gesture
                    // does not stay active after a response.
                    mSpringView.onFinishFreshAndLoad();
                }

                // An empty first page clears the list and shows the empty view. An empty later
                // page keeps the list and only reports that there is no more data.
                if (data.getItems().size() == 0) {
                    if (page == 1) {
                        personnelEvaluateAdapter.setNewData(data.getItems());
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                } else {
                    if (page == 1) {
                        personnelEvaluateAdapter.setNewData(data.getItems());
                    } else {
                        personnelEvaluateAdapter.addData(data.getItems());
                    }
                    // Example: page 1 returns 10 items and page becomes 2; a load-more gets 4
                    // items appended and page becomes 3; another load-more returns none, so page
                    // stays 3 and the message is shown.
                    page++;
                }
            }

            @Override
            public void onFailure(String message) {
                // page is left unchanged, so the next attempt asks for the same page again.
                super.onFailure(message);
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
            }
        };

        HashMap<String, Object> params = new HashMap<>();
        // The server receives the staff id as workerId, together with page and limit.
        params.put("workerId", id);
        params.put("page", page);
        params.put("limit", limit);
        RetrofitUtil.getInstance().getApiService().getScoreListForPage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(personnelEvaluateBeanBaseObserver);
    }

    private void setEmptyLayout() {
        personnelEvaluateAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from the first page, so its result replaces the list instead of
                // being appended.
                page = 1;
                queryEvaluate();
            }

            @Override
            public void onLoadmore() {
                // Load-more requests the stored page, which already points past the last page
                // received.
                queryEvaluate();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (personnelEvaluateBeanBaseObserver != null) {
            personnelEvaluateBeanBaseObserver.destroy();
        }
    }
}
