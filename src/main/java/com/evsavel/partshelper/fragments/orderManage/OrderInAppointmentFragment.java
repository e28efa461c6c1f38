/*
 * Shows a paged list of orders fetched with sheetState 2 and an optional sheetTime filter, inside
 * a pager that reports visibility through setUserVisibleHint. The first load needs both a created
 * view and a visible page. onViewCreated and setUserVisibleHint both call lazyLoad, so whichever
 * comes last starts setOrderManage. Pull-down reloads page 1 and pull-up appends the next page.
 * Tapping a row opens its details or dials the customer, and when the page becomes visible again
 * that row is re-queried by id. A sticky String event replaces the time filter and reloads.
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

/**
 * 预约单
 */
public class OrderInAppointmentFragment extends BaseFragment {

    /**
     * Starts as the host activity's intent from getExtras and is overwritten each time a details
     * screen is opened.
     */
    private Intent intent;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView springView;
    /**
     * Observer of the latest page request; it is kept so it can be destroyed when a newer request
     * starts or the view is destroyed.
     */
    private BaseObserver<OrderManageBean> mOrderManageObserver;

    private List<OrderManageBean.ItemsBean> mOrderManageList;
    private OrderManageAdapter mOrderManageAdapter;

    /**
     * One-based number of the next page to request. It is reset to 1 by lazyLoad and refresh, and
     * advanced only after a page comes back with items.
     */
    private int mPageNum = 1;
    /**
     * Sent as "sheetState" on every list query; this list uses 2, while OrderInPaymentFragment
     * uses 1.
     */
    private int sheetState = 2;
    private HashMap<String, Object> map;

    private boolean isFirstVisible = true;//是否第一次可见
    private boolean isUIVisible = false;//是否对用户可见
    private boolean isViewCreated = false;//视图是否加载完毕
    /**
     * Row position of the last child tap, read later by getItemData's callback to choose which row
     * to replace or remove.
     */
    private int clickPostion;//点击的pos
    /**
     * Empty until Event delivers a value, and sent as "sheetTime" on every list query.
     */
    private String mSheetTime = "";

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Later visibility, for example after returning from the details screen, refreshes only
        // the last tapped row instead of reloading the whole list.
        if (isVisibleToUser) {
            isUIVisible = true;
            if (isFirstVisible) {
                lazyLoad();
                isFirstVisible = false;
            } else {
                // 刷新上次点击的条目
                OrderManageBean.ItemsBean item = mOrderManageAdapter == null ? null : mOrderManageAdapter.getItem(clickPostion);
                // No request is made if the adapter is not built yet or no item is found at
                // clickPostion.
                if (item != null) {
                    getItemData(item.getId());
                }
            }
        } else {
            isUIVisible = false;
        }
    }

    /**
     * Queries the list endpoint with only id, page and limit, without sheetState or sheetTime. The
     * first returned item is written into the row at clickPostion, and a null or empty result
     * removes that row.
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
        // The request runs on an IO thread and the result is delivered on the main thread, so
        // adapter changes happen on the UI thread.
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
        // A pager can call setUserVisibleHint before the view exists. This flag plus a second
        // lazyLoad call here covers that order.
        isViewCreated = true;
        lazyLoad();
    }

    private void lazyLoad() {
        // The page is reset even when nothing loads, so the next load always starts from page 1.
        mPageNum = 1;
        if (isViewCreated && isUIVisible) {
            Log.e("onResume3: ", getUserVisibleHint() + "");
            setOrderManage();
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_order_inappointment;
    }

    @Override
    protected void getExtras() {
        intent = getActivity().getIntent();
    }

    @Override
    protected void initData() {
        // Registering here delivers any sticky sheetTime already posted to Event at once;
        // onDestroyView unregisters.
        EventBus.getDefault().register(this);

        mOrderManageList = new ArrayList<>();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // setListener uses this adapter, so it relies on initData having run first.
        mOrderManageAdapter = new OrderManageAdapter(R.layout.item_order_manage, mOrderManageList);
        recyclerView.setAdapter(mOrderManageAdapter);

        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Load-more keeps mPageNum, which already points at the next page not yet fetched.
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
        // The previous page request's observer is destroyed first, so only one list observer is
        // held in the field.
        if (mOrderManageObserver != null) mOrderManageObserver.destroy();
        map = new HashMap<>();
        map.put("page", mPageNum);
        map.put("limit", 10);
        map.put("sheetState", sheetState);
        map.put("sheetTime", mSheetTime);

        mOrderManageObserver = new BaseObserver<OrderManageBean>(getActivity(), true) {
            @Override
            public void onSuccess(OrderManageBean onwLoad) {
                // springView is nulled when the bindings are cleared, so a response arriving after
                // the view is gone skips it.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mOrderManageList = onwLoad.getItems();
                // An empty first page clears the list and shows the empty view. An empty later
                // page only shows a message.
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
                    // Example: page 1 returns 10 items, so mPageNum becomes 2. If load-more then
                    // returns 0 items, it stays 2 and the next pull asks for page 2 again.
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
                // This is stored before the switch, so a call tap also marks the row to be
                // refreshed when the page is shown again.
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
        // Unregistering here stops a later sticky event from calling lazyLoad on a fragment whose
        // view is gone.
        EventBus.getDefault().unregister(this);
        if (mOrderManageObserver != null) mOrderManageObserver.destroy();
    }

    /**
     * Runs on the main thread, and lazyLoad loads only if the view exists and the page is visible.
     * isFirstVisible is reset so the next time the page is shown it does a full page-1 load rather
     * than a single-row refresh.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(String sheetTime) {
        this.mSheetTime = sheetTime;
        isFirstVisible = true;
        lazyLoad();
    }
}
