/*
 * Lists the goods a car or customer has bought before, with paging and a search by product code or
 * name, and loads its first page only once its view exists and it is visible. getExtras reads a
 * car ID, a customer ID, a type and a construction flag from the host activity's intent. These
 * choose the row layout, the ID sent in the query and which of three endpoints setHistoryGoodsData
 * calls. Refresh and search restart at page 1, while pull-up requests the current mPage, which
 * advances after each non-empty page.
 */
package com.evsavel.partshelper.fragments.operate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.adapters.OperateHistoryGoodsAdapter;
import com.evsavel.partshelper.bean.OperateHistoryGoodsListBean;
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

public class OperateHistoryGoodsFragment extends BaseFragment {

    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView springView;

    private OperateHistoryGoodsAdapter mOperateHistoryGoodsAdapter;
    private Map<String, Object> map;
    private Intent intent;
    /**
     * Read from the host activity's intent. A non-empty intentType selects the first endpoint and
     * is passed to the adapter as a flag.
     */
    private String mCarId = "", mCustomerId = "", intentType;
    private boolean isUIVisible;//当前界面可见
    private boolean isViewCreated;//是否加载 Viewl
    private boolean isFirstVisible = true;
    private int mPage = 1;
    private BaseObserver<OperateHistoryGoodsListBean> mObjectBaseObserver;
    private boolean isFirst = true;
    private boolean isConstruct = false;//是否施工商品

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            if (isFirstVisible) {//第一次加载
                lazyLoad();
                isFirstVisible = false;
            }
        } else {
            isUIVisible = false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Marks the view as created and tries lazyLoad, which loads only if the page is already
        // visible.
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        lazyLoad();
    }

    /**
     * Resets to page 1 and loads only when both the view exists and the page is visible.
     */
    private void lazyLoad() {
        mPage = 1;
        if (isViewCreated && isUIVisible) {
            Log.e("onResume0: ", "" + getUserVisibleHint());
            setHistoryGoodsData();
            isFirst = false;
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_operate_history_goods;
    }

    @Override
    protected void getExtras() {
        intent = getActivity().getIntent();
        mCarId = intent.getStringExtra("id");
        mCustomerId = intent.getStringExtra("customerId");
        intentType = intent.getStringExtra("type");
        isConstruct = intent.getBooleanExtra("construct", false);
        etInput.setHint("商品编码、名称");
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The construction flag picks the row layout; the third argument tells the adapter whether
        // a type was given.
        if (isConstruct) {
            mOperateHistoryGoodsAdapter = new OperateHistoryGoodsAdapter(R.layout.item_operate_construct_goods, null, !StringUtils.isEmpty(intentType));
        } else {
            mOperateHistoryGoodsAdapter = new OperateHistoryGoodsAdapter(R.layout.item_operate_history_goods, null, !StringUtils.isEmpty(intentType));
        }
        recyclerView.setAdapter(mOperateHistoryGoodsAdapter);

        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
        // Here SpringView drives both directions: pull-down reloads page 1 and pull-up requests
        // mPage.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                setHistoryGoodsData();
            }

            @Override
            public void onLoadmore() {
                setHistoryGoodsData();
            }
        });
    }

    private void setHistoryGoodsData() {
        map = new HashMap<>();
        map.put("page", mPage);
        map.put("limit", 10);
        // The customer ID takes precedence; carID is sent only when no customer ID was given.
        if (!StringUtils.isEmpty(mCustomerId))
            map.put("customerID", mCustomerId);
        else
            map.put("carID", mCarId);
        map.put("name", etInput.getText().toString().trim());
        // Destroys any previous observer so an older response cannot land after this one.
        if (mObjectBaseObserver != null)
            mObjectBaseObserver.destroy();
        mObjectBaseObserver = new BaseObserver<OperateHistoryGoodsListBean>(getActivity(), isFirst) {
            @Override
            public void onSuccess(OperateHistoryGoodsListBean operateHistoryGoodsListBean) {
                if (springView != null)
                    springView.onFinishFreshAndLoad();
                // Non-empty pages replace (page 1) or append and then advance mPage. An empty
                // later page shows a "no more data" dialog and leaves mPage unchanged.
                if (operateHistoryGoodsListBean.getItems().size() > 0) {
                    if (mPage == 1) {
                        mOperateHistoryGoodsAdapter.setNewData(operateHistoryGoodsListBean.getItems());
                    } else {
                        mOperateHistoryGoodsAdapter.addData(operateHistoryGoodsListBean.getItems());
                    }
                    mPage++;
                } else {
                    if (mPage == 1) {
                        mOperateHistoryGoodsAdapter.setNewData(operateHistoryGoodsListBean.getItems());
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                }
            }

            // Errors and failures only stop the spring animation; the list and mPage are kept.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null)
                    springView.onFinishFreshAndLoad();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (springView != null)
                    springView.onFinishFreshAndLoad();
            }
        };
        // The endpoint is chosen by priority: type first, then customer, then car. For example,
        // with an empty type and a customer ID, the customer history query runs with customerID.
        if (!StringUtils.isEmpty(intentType)) {
            RetrofitUtil.getInstance().getApiService()
                    .queryOperateCustomerOldHistoryGoodsList(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mObjectBaseObserver);
        } else if (!StringUtils.isEmpty(mCustomerId)) {
            RetrofitUtil.getInstance().getApiService()
                    .queryOperateCustomerHistoryGoodsList(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mObjectBaseObserver);
        } else {
            RetrofitUtil.getInstance().getApiService()
                    .queryOperateHistoryGoodsList(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mObjectBaseObserver);
        }

    }

    private void setEmptyLayout() {
        mOperateHistoryGoodsAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // A keyboard search action restarts at page 1 with isFirst set.
                mPage = 1;
                isFirst = true;
                setHistoryGoodsData();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the pending request's observer when the fragment goes away.
        if (mObjectBaseObserver != null)
            mObjectBaseObserver.destroy();
    }
}
