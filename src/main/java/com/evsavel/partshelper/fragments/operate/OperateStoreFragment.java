/*
 * Lists the stored-value records of one customer, whose id comes from the hosting activity's "id"
 * intent extra. Loading waits until the view exists and the fragment is visible to the user.
 * setUserVisibleHint and onViewCreated each call lazyLoad, and onResume calls it again. Each load
 * replaces the adapter's data, and an empty result shows the base fragment's empty view.
 */
package com.evsavel.partshelper.fragments.operate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.adapters.OperateVIPStoreAdapter;
import com.evsavel.partshelper.bean.OperateStoredListBean;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateStoreFragment extends BaseFragment {
    SpringView springView;
    RecyclerView recyclerView;

    private BaseObserver<List<OperateStoredListBean>> mOperateStoredListObserver;

    private OperateVIPStoreAdapter mOperateVIPStoredAdapter;

    private Map<String, Object> map;

    private String mCustomerId = "";

    private Intent intent;

    /**
     * lazyLoad needs both of these flags to be true before it requests data.
     */
    private boolean isViewCreated;         // 界面是否已创建完成
    private boolean isUIVisible;           // 是否可见状态
    private boolean isFirstVisible = true;
    private int mPage = 1;


    private boolean isFirst = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            isUIVisible = true;
            if(isFirstVisible ){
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
        isViewCreated = true;
        lazyLoad();
    }

    private void lazyLoad() {
        mPage = 1;
        if(isViewCreated && isUIVisible) {
            Log.e("onResume1: ", getUserVisibleHint() + "");
            setStoredData();
            isFirst = false;
        }

    }



    @Override
    protected int initLayoutId() {
        return R.layout.fragment_operate_times_count;
    }

    @Override
    protected void getExtras() {
        intent = getActivity().getIntent();
        mCustomerId = intent.getStringExtra("id");
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Starts with null data; setNewData fills it when the response arrives.
        mOperateVIPStoredAdapter = new OperateVIPStoreAdapter(R.layout.item_operate_vip_stored, null);
        recyclerView.setAdapter(mOperateVIPStoredAdapter);

    }

    @Override
    public void onResume() {
        // Reloads on every resume, but only while the fragment is visible.
        super.onResume();
        isFirst = true;
        lazyLoad();
    }

    private void setStoredData() {

        map = new HashMap<>();
        map.put("id", mCustomerId);

        // Destroys the previous observer before starting a new request.
        if (mOperateStoredListObserver != null) {
            mOperateStoredListObserver.destroy();
        }
        mOperateStoredListObserver = new BaseObserver<List<OperateStoredListBean>>(getActivity(), true) {
            @Override
            public void onSuccess(List<OperateStoredListBean> operateSubAccountBeanList) {
                mOperateVIPStoredAdapter.setNewData(operateSubAccountBeanList);
                // An empty response shows the empty view instead of an empty list.
                if(operateSubAccountBeanList.size() == 0){
                    setEmptyLayout();
                }
            }
        };

        RetrofitUtil.getInstance().getApiService()
                .queryOperateStoredList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateStoredListObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mOperateStoredListObserver != null) {
            mOperateStoredListObserver.destroy();
        }
    }

    @Override
    protected void setListener() {

    }

    private void setEmptyLayout(){
        mOperateVIPStoredAdapter.setEmptyView(showEmptyView());
    }
}
