/*
 * Shows a paged, searchable list of a car's or a customer's past service projects, fetched ten
 * rows at a time. Setup reads the ids and flags from the host activity's intent, picks the row
 * layout, and connects pull-to-refresh, load more and the keyboard search action to one loader,
 * setHistoryProjectData. That loader builds the query map, creates a fresh observer and sends the
 * request to one of three endpoints. mPage holds the next page to ask for and advances only on a
 * non-empty reply. The first load waits until the view exists and the page is visible.
 */
package com.evsavel.partshelper.fragments.operate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.adapters.OperateHistoryProjectAdapter;
import com.evsavel.partshelper.bean.OperateHistoryProjectListBean;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 车辆操作记录-历史项目
 */
public class OperateHistoryProjectFragment extends BaseFragment {
    RecyclerView recyclerView;
    SpringView springView;
    EditText etInput;
    private OperateHistoryProjectAdapter mOperateHistoryProjectAdapter;
    private String mCarId = "";
    /**
     * When mCustomerId is non-empty, queries filter by customer and mCarId is not sent.
     */
    private String mCustomerId = "";
    /**
     * Next page to request, starting at 1; refresh, search and lazyLoad reset it to 1, and it
     * rises by one only after a page returns rows.
     */
    private int mPage = 1;
    /**
     * Only the newest observer; replies reaching an older one are ignored, and onDestroy destroys
     * just this one.
     */
    private BaseObserver<OperateHistoryProjectListBean> mObjectBaseObserver;
    private Intent intent;
    private boolean isFirstVisible = true;
    private Map<String,Object> map;
    /**
     * Passed as the observer's second constructor argument: true for the first load and for every
     * keyboard search, then cleared once lazyLoad has sent its request.
     */
    private boolean isFirst = true;

    /**
     * A non-empty type sets the adapter's flag and switches the request to the older-history
     * endpoint.
     */
    private String intentType;
    private boolean isConstruct = false;

    /**
     * 和懒加载有关的方法
     */
    private boolean isViewCreated; // 界面是否已创建完成  
    private boolean isUIVisible; // 是否可见状态  

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            if (isFirstVisible) {
                lazyLoad();
                isFirstVisible = false;
            }
        } else {
            isUIVisible = false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag is set before lazyLoad so its check can pass; if the page is already visible,
        // this starts the first fetch.
        isViewCreated = true;
        // 界面加载完成  
        lazyLoad();
    }

    private void lazyLoad() {
        mPage = 1;
        if (!isViewCreated || !isUIVisible) {
            return;
        }
        Log.e("onResume0: ", getUserVisibleHint() + "");
        setHistoryProjectData();
        isFirst = false;
    }

    @Override
    protected void getExtras() {
        // Relies on the host activity's intent and on etInput already being bound; a missing
        // string extra leaves the matching field null.
        intent = getActivity().getIntent();
        mCarId = intent.getStringExtra("id");
        mCustomerId = intent.getStringExtra("customerId");
        intentType = intent.getStringExtra("type");
        isConstruct = intent.getBooleanExtra("construct",false);

        etInput.setHint("项目编码、名称");
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if(isConstruct){
            // The adapter starts with null data; its flag is true exactly when intentType is
            // non-empty.
            mOperateHistoryProjectAdapter = new OperateHistoryProjectAdapter(R.layout.item_operate_construct_project, null, !StringUtils.isEmpty(intentType));
        }
        else {
            mOperateHistoryProjectAdapter = new OperateHistoryProjectAdapter(R.layout.item_operate_history_project, null, !StringUtils.isEmpty(intentType));
        }
        recyclerView.setAdapter(mOperateHistoryProjectAdapter);
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A refresh asks for page 1 so its reply replaces the list; load more keeps mPage,
                // which already points past the last page shown.
                mPage = 1;
                setHistoryProjectData();
            }

            @Override
            public void onLoadmore() {
                setHistoryProjectData();
            }
        });

    }

    /**
     * 历史项目列表
     */
    private void setHistoryProjectData() {
        map = new HashMap<>();
        map.put("page", mPage);
        map.put("limit", 10);
        if (!StringUtils.isEmpty(mCustomerId)){
            map.put("customerID", mCustomerId);
        }
        else {
            map.put("carID", mCarId);
        }
        // The search text is read at call time, so refresh and load more also apply whatever is
        // typed in the box, even if it was never submitted.
        map.put("name", etInput.getText().toString().trim());
        mObjectBaseObserver = new BaseObserver<OperateHistoryProjectListBean>(getActivity(), isFirst) {
            @Override
            public void onSuccess(OperateHistoryProjectListBean baseResultEntity) {
                // Only the latest request may update the list and mPage.
                if (this != mObjectBaseObserver) {
                    return;
                }
                // The reply can arrive after the view is torn down and the bound fields are
                // cleared, hence the null check.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }

                // Example: page 1 returns 10 rows, replacing the list and moving mPage to 2; an
                // empty reply for page 2 then leaves mPage at 2 and only shows the no-more-data
                // dialog.
                if (baseResultEntity.getItems().size() > 0) {
                    if (mPage == 1) {
                        mOperateHistoryProjectAdapter.setNewData(baseResultEntity.getItems());
                    } else {
                        mOperateHistoryProjectAdapter.addData(baseResultEntity.getItems());
                    }
                    mPage++;

                } else {
                    if (mPage == 1) {
                        // An empty first page clears rows left from an earlier search before the
                        // empty view is attached.
                        mOperateHistoryProjectAdapter.setNewData(baseResultEntity.getItems());
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Error and failure paths leave mPage and the list unchanged, so the next load
                // asks for the same page again.
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
            }
        };
        // intentType outranks mCustomerId when picking the endpoint; the map still carries
        // customerID or carID as built above.
        if (!StringUtils.isEmpty(intentType)) {
            // The request runs on the io scheduler and the reply is delivered on the main thread,
            // where the callbacks update views.
            RetrofitUtil.getInstance().getApiService().queryOperateCustomerOldHistoryProjectList(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mObjectBaseObserver);
        } else {
            if (!StringUtils.isEmpty(mCustomerId)) {
                RetrofitUtil.getInstance().getApiService().queryOperateCustomerHistoryProjectList(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(mObjectBaseObserver);
            } else {
                RetrofitUtil.getInstance().getApiService().queryOperateHistoryProjectList(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(mObjectBaseObserver);
            }
        }
    }

    private void setEmptyLayout() {
        mOperateHistoryProjectAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        // The keyboard search action restarts at page 1 with isFirst set, so a search uses the
        // same observer flag as the first load.
        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                mPage = 1;
                isFirst = true;
                setHistoryProjectData();
            }
        });
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_operate_history_project;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when no request was ever made.
        if (mObjectBaseObserver != null) {
            mObjectBaseObserver.destroy();
        }
    }

}
