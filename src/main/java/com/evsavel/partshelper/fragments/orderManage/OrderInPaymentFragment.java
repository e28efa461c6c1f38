/*
 * Shows a paged list of orders fetched with sheetState 1 and an optional sheetTime filter, inside
 * a pager that reports visibility through setUserVisibleHint. lazyLoad fetches only after both
 * onViewCreated and visibility have happened, whichever order they arrive in. Refresh restarts at
 * page 1 and load-more appends, with the page counter advanced only by a non-empty response. Item
 * taps open details or dial the customer, and the tapped row is refreshed by id when the page is
 * shown again. A sticky String event sets the time filter and forces a reload.
 */
package com.evsavel.partshelper.fragments.orderManage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.PhoneUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.orderManage.OrderManageDetailsActivity;
import com.evsavel.partshelper.adapters.OrderManageAdapter;
import com.evsavel.partshelper.bean.OrderManageBean;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderInPaymentFragment extends BaseFragment {

    /**
     * Holds the host activity's intent until a details tap replaces it with a new one.
     */
    private Intent intent;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView springView;
    /**
     * Latest page request's observer, destroyed before the next request and in onDestroyView.
     */
    private BaseObserver<OrderManageBean> mOrderManageObserver;

    private List<OrderManageBean.ItemsBean> mOrderManageList;
    private OrderManageAdapter mOrderManageAdapter;

    /**
     * Next page to fetch, starting at 1. Refresh and lazyLoad reset it, and only a page with items
     * increments it.
     */
    private int mPageNum = 1;
    /**
     * Sent as "sheetState" in each list query; 1 here, while OrderInAppointmentFragment sends 2.
     */
    private int sheetState = 1;
    private HashMap<String, Object> map;

    private boolean isFirstVisible = true;//是否第一次可见
    private boolean isUIVisible = false;//是否对用户可见
    private boolean isViewCreated = false;//视图是否加载完毕
    /**
     * Set on every child tap and read when the single-row refresh response arrives.
     */
    private int clickPostion;//点击的pos
    /**
     * Sent as "sheetTime" with every list query; it stays empty until Event supplies one.
     */
    private String mSheetTime = "";

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first visible call does the full load. Later calls refresh only the last tapped row,
        // which may have changed on the details screen.
        if (isVisibleToUser) {
            isUIVisible = true;
            if (isFirstVisible) {
                lazyLoad();
                isFirstVisible = false;
            } else {
                // 刷新上次点击的条目
                OrderManageBean.ItemsBean item = mOrderManageAdapter == null ? null : mOrderManageAdapter.getItem(clickPostion);
                // Skipped if the adapter does not exist yet or nothing is found at clickPostion.
                if (item != null) {
                    getItemData(item.getId());
                }
            }
        } else {
            isUIVisible = false;
        }
    }

    /**
     * Uses the list endpoint with just id, page 1 and limit 10. The row at clickPostion is
     * replaced by the first result or removed when the result is null or empty.
     */
    private void getItemData(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("page", 1);
        map.put("limit", 10);

        BaseObserver<OrderManageBean> observer = new BaseObserver<OrderManageBean>(getActivity(), false) {
            @Override
            public void onSuccess(OrderManageBean onwLoad) {
                List<OrderManageBean.ItemsBean> itemList = onwLoad.getItems();
                if (itemList != null && itemList.size() != 0) {
                    mOrderManageAdapter.setData(clickPostion, itemList.get(0));
                    mOrderManageAdapter.notifyItemChanged(clickPostion);
                } else {
                    mOrderManageAdapter.remove(clickPostion);
                }
            }
        };
        // The network call runs on an IO thread, and the callback runs on the main thread where
        // the adapter may be changed.
        RetrofitUtil.getInstance().getApiService()
                .queryOrderManage(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setUserVisibleHint may arrive before the view exists, so this call completes a load that
        // was waiting for it.
        isViewCreated = true;
        lazyLoad();
    }

    private void lazyLoad() {
        // Resetting here means any load started through lazyLoad begins again at page 1.
        mPageNum = 1;
        if (isViewCreated && isUIVisible) {
            Log.e("onResume2: ", getUserVisibleHint() + "");
            setOrderManage();
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_order_inpayment;
    }

    @Override
    protected void getExtras() {
        intent = getActivity().getIntent();
    }

    @Override
    protected void initData() {
        // A sticky sheetTime posted earlier reaches Event during this call; the matching
        // unregister is in onDestroyView.
        EventBus.getDefault().register(this);

        mOrderManageList = new ArrayList<>();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // setListener dereferences this adapter and depends on initData running before it.
        mOrderManageAdapter = new OrderManageAdapter(R.layout.item_order_manage, mOrderManageList);
        recyclerView.setAdapter(mOrderManageAdapter);

        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Load-more does not change mPageNum, because it already names the next unfetched
                // page.
                mPageNum = 1;
                setOrderManage();
            }

            @Override
            public void onLoadmore() {
                setOrderManage();
            }
        });
    }

    private void setOrderManage() {
        // Any earlier list observer is destroyed before the field takes the new one.
        if (mOrderManageObserver != null) mOrderManageObserver.destroy();
        map = new HashMap<>();
        map.put("page", mPageNum);
        map.put("limit", 10);
        map.put("sheetState", sheetState);
        map.put("sheetTime", mSheetTime);

        mOrderManageObserver = new BaseObserver<OrderManageBean>(getActivity(), true) {
            @Override
            public void onSuccess(OrderManageBean onwLoad) {
                // springView becomes null when bindings are cleared, so late responses skip it.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mOrderManageList = onwLoad.getItems();
                // No items on page 1 means an empty list and the empty view; on later pages it
                // only shows a message.
                if (mOrderManageList.size() == 0) {
                    if (mPageNum == 1) {
                        mOrderManageAdapter.setNewData(mOrderManageList);
                        setEmptyLayout();
                    } else {
                        showTextDialog("沒有更多数据");
                    }
                } else {
                    if (mPageNum == 1) {
                        mOrderManageAdapter.setNewData(mOrderManageList);
                    } else {
                        mOrderManageAdapter.addData(mOrderManageList);
                    }
                    // Example: page 1 returns 10 items and mPageNum becomes 2. An empty page 2
                    // leaves it at 2, so the next load-more asks for page 2 again.
                    mPageNum++;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onFailure(String errMsg) {
                super.onFailure(errMsg);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
            }
        };

        RetrofitUtil.getInstance().getApiService()
                .queryOrderManage(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOrderManageObserver);
    }

    private void setEmptyLayout() {
        mOrderManageAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        mOrderManageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // It is recorded for every child tap, including the call button, before the view
                // id is checked.
                clickPostion = position;
                switch (view.getId()) {
                    case R.id.layout_item_order_top:
                    case R.id.layout_item_order_bottom:
                        intent = new Intent(getActivity(), OrderManageDetailsActivity.class);
                        intent.putExtra("id", mOrderManageAdapter.getItem(position).getId());
                        startActivity(intent);
                        break;
                    case R.id.tv_item_order_call:
                        PhoneUtils.dial(mOrderManageAdapter.getItem(position).getCustomerPhone());
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, sticky events no longer reach a fragment without a view.
        EventBus.getDefault().unregister(this);
        if (mOrderManageObserver != null) mOrderManageObserver.destroy();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(String sheetTime) {
        this.mSheetTime = sheetTime;
        isFirstVisible = true;
        lazyLoad();
    }
}
