/*
 * Shows a customer's counted service packs as an expandable two-level list, with each pack as a
 * group row and its entries as child rows. Loading is lazy: setUserVisibleHint, onViewCreated and
 * onResume all call lazyLoad, which requests data only once the view exists and the fragment has
 * been marked visible. The request goes through RetrofitUtil on an IO thread. On the main thread,
 * its observer reshapes the response into Level0ItemBean and Level1ItemBean items for the adapter.
 */
package com.evsavel.partshelper.fragments.operate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.adapters.OperateVIPTimesCountAdapter;
import com.evsavel.partshelper.bean.Level0ItemBean;
import com.evsavel.partshelper.bean.Level1ItemBean;
import com.evsavel.partshelper.bean.OperateTimesCountDetailsBean;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateTimesCountFragment extends BaseFragment {
    /**
     * Makes setUserVisibleHint call lazyLoad only the first time the page becomes visible; later
     * reloads come from onResume.
     */
    private boolean isFirstVisible = true;
    /**
     * lazyLoad requests only when this and isViewCreated are both true. Only setUserVisibleHint
     * sets it, so a fragment that never gets a visibility hint of true never loads.
     */
    private boolean isUIVisible;
    private boolean isViewCreated;
    private int mPage = 1;
    @BindView(R.id.springView)
    SpringView springView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private OperateVIPTimesCountAdapter mOperateVIPTimesCountAdapter;
    private Intent intent;
    private BaseObserver<List<OperateTimesCountDetailsBean>> mOperateTimesCountDetailsObserver;
    private Map<String, Object> map;

    private boolean isFirst = true;
    private String mCustomerId = "";

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            if (isFirstVisible) {
                // If the view does not exist yet, this call returns early, and the lazyLoad call
                // in onViewCreated does the load instead.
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
        // mPage is reset before the guard, so it is reset even when nothing is requested;
        // setStoreDetailsData sends no page number.
        mPage = 1;
        if (!isViewCreated || !isUIVisible) {
            return;
        }
        Log.e("onResume0: ", getUserVisibleHint() + "");
        //开始数据加载
        setStoreDetailsData();
        isFirst = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads whenever the view exists and the page is visible, so coming back to this screen
        // fetches the list again.
        isFirst = true;
        lazyLoad();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_operate_store;
    }

    @Override
    protected void getExtras() {
        // The customer id comes from the host activity's intent, not from fragment arguments. A
        // missing "id" extra leaves mCustomerId null, and that null is sent in the request map.
        intent = getActivity().getIntent();
        mCustomerId = intent.getStringExtra("id");
    }

    @Override
    protected void setListener() {


    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data; rows arrive through setNewData in the observer.
        mOperateVIPTimesCountAdapter = new OperateVIPTimesCountAdapter(null);
        recyclerView.setAdapter(mOperateVIPTimesCountAdapter);
        mOperateVIPTimesCountAdapter.expandAll();
    }

    protected void setStoreDetailsData() {
        map = new HashMap<>();
        map.put("id", mCustomerId);
        // Any earlier observer is passed to destroy() before the new one replaces it in the field.
        if (mOperateTimesCountDetailsObserver != null) {
            mOperateTimesCountDetailsObserver.destroy();
        }
        mOperateTimesCountDetailsObserver = new BaseObserver<List<OperateTimesCountDetailsBean>>(getActivity(), true) {
            @Override
            public void onSuccess(List<OperateTimesCountDetailsBean> operateTimesCountDetailsBeans) {
                // Example: two packs, the first with three entries in getMaps() and the second
                // with none, give two Level0ItemBean groups. The first holds three Level1ItemBean
                // children copied field by field, and the second holds none.
                List list = new ArrayList<>();
                for (int i = 0; i < operateTimesCountDetailsBeans.size(); i++) {
                    Level0ItemBean level0ItemBean = new Level0ItemBean();
                    level0ItemBean.setPackId(operateTimesCountDetailsBeans.get(i).getPackId());
                    level0ItemBean.setShopName(operateTimesCountDetailsBeans.get(i).getShopName());
                    level0ItemBean.setPackName(operateTimesCountDetailsBeans.get(i).getPackName());
                    for (int j = 0; j < operateTimesCountDetailsBeans.get(i).getMaps().size(); j++) {
                        Level1ItemBean level1ItemBean = new Level1ItemBean();
                        level1ItemBean.setAmountQty(operateTimesCountDetailsBeans.get(i).getMaps().get(j).getAmountQty());
                        level1ItemBean.setApplyShopID(operateTimesCountDetailsBeans.get(i).getMaps().get(j).getApplyShopID());
                        level1ItemBean.setBizTag(operateTimesCountDetailsBeans.get(i).getMaps().get(j).getBizTag());
                        level1ItemBean.setCardDetailID(operateTimesCountDetailsBeans.get(i).getMaps().get(j).getCardDetailID());
                        level1ItemBean.setDiscountMoney(operateTimesCountDetailsBeans.get(i).getMaps().get(j).getDiscountMoney());
                        level1ItemBean.setExpireTime(operateTimesCountDetailsBeans.get(i).getMaps().get(j).getExpireTime());
                        level1ItemBean.setFlowCode(operateTimesCountDetailsBeans.get(i).getMaps().get(j).getFlowCode());
                        level1ItemBean.setFlowName(operateTimesCountDetailsBeans.get(i).getMaps().get(j).getFlowName());
                        level1ItemBean.setFlowPrice(operateTimesCountDetailsBeans.get(i).getMaps().get(j).getFlowPrice());
                        level1ItemBean.setFlowType(operateTimesCountDetailsBeans.get(i).getMaps().get(j).getFlowType());
                        level1ItemBean.setGCommone(operateTimesCountDetailsBeans.get(i).getMaps().get(j).getGCommone());
                        level1ItemBean.setGoodsID(operateTimesCountDetailsBeans.get(i).getMaps().get(j).getGoodsID());
                        level1ItemBean.setIComment(operateTimesCountDetailsBeans.get(i).getMaps().get(j).getIComment());
                        level1ItemBean.setItemID(operateTimesCountDetailsBeans.get(i).getMaps().get(j).getItemID());
                        level1ItemBean.setPackID(operateTimesCountDetailsBeans.get(i).getMaps().get(j).getPackID());
                        level1ItemBean.setPackName(operateTimesCountDetailsBeans.get(i).getMaps().get(j).getPackName());
                        level1ItemBean.setSaleManName(operateTimesCountDetailsBeans.get(i).getMaps().get(j).getSaleManName());
                        level1ItemBean.setShopName(operateTimesCountDetailsBeans.get(i).getMaps().get(j).getShopName());
                        level1ItemBean.setTotalMoney(operateTimesCountDetailsBeans.get(i).getMaps().get(j).getTotalMoney());
                        level1ItemBean.setTotalQty(operateTimesCountDetailsBeans.get(i).getMaps().get(j).getTotalQty());
                        level1ItemBean.setUnitPrice(operateTimesCountDetailsBeans.get(i).getMaps().get(j).getUnitPrice());
                        level1ItemBean.setWorkerName(operateTimesCountDetailsBeans.get(i).getMaps().get(j).getWorkerName());
                        level1ItemBean.setWorkHours(operateTimesCountDetailsBeans.get(i).getMaps().get(j).getWorkHours());
                        level0ItemBean.addSubItem(level1ItemBean);
                    }
                    list.add(level0ItemBean);


                }
                // expandAll after setNewData opens every group, so the children show without a
                // tap.
                mOperateVIPTimesCountAdapter.setNewData(list);
                mOperateVIPTimesCountAdapter.expandAll();
                // An empty response still replaces the data with an empty list before the empty
                // view is installed.
                if (operateTimesCountDetailsBeans.size() == 0) {
                    setEmptyLayout();
                }
            }

        };
        // subscribeOn and unsubscribeOn put the network call and its disposal on the IO scheduler.
        // observeOn delivers onSuccess on the main thread, where the adapter may be changed.
        RetrofitUtil.getInstance().getApiService().queryOperateTimesCountDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateTimesCountDetailsObserver);
    }

    /**
     * 空页面
     */
    private void setEmptyLayout() {
        mOperateVIPTimesCountAdapter.setEmptyView(showEmptyView());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The observer is null here if no request was ever made.
        if (mOperateTimesCountDetailsObserver != null) {
            mOperateTimesCountDetailsObserver.destroy();
        }
    }


}
