/*
 * Shows the finished-order tab: orders queried with sheetState 9, ten per page, with SpringView
 * pull-to-refresh and load-more. lazyLoad runs the paged query only after onViewCreated and
 * setUserVisibleHint have marked the view created and visible, whichever comes last. Later
 * showings fetch only the last tapped row by id and then update or drop it. A sticky EventBus
 * String sets the sheetTime filter and triggers a full reload; the bus is joined in initData and
 * left in onDestroyView.
 */
package com.evsavel.partshelper.fragments.orderManage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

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

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * file 完成订单
 */
public class OrderFinishFragment extends BaseFragment {

    /**
     * Filled by OrderFinishFragment_ViewBinding and nulled by its unbind; the null checks around
     * springView rely on this.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView springView;

    /**
     * Observer of the current paged request; setOrderManage destroys the previous one before
     * replacing it, and onDestroyView destroys the last.
     */
    private BaseObserver<OrderManageBean> mOrderManageObserver;
    private Intent intent;
    private HashMap<String, Object> map;
    /**
     * Page to request next: 1 after lazyLoad or refresh, incremented only when a page brings
     * items; two loaded pages leave it at 3.
     */
    private int mPageNum = 1;
    private List<OrderManageBean.ItemsBean> mOrderManageList;
    private OrderManageAdapter mOrderManageAdapter;

    /**
     * Adapter index set by every child click and read when the tab is shown again.
     */
    private int clickPostion;

    private boolean isViewCreated; //界面是否已创建完成
    private boolean isUIVisible;//是否对用户可见
    /**
     * Sent as sheetState on the paged query only; the single-order query sends just id, page and
     * limit.
     */
    private int sheetState = 9; // 状态
    /**
     * Cleared after the first visible pass and set again by Event so the next showing reloads
     * everything.
     */
    private boolean isFirstVisible = true;
    /**
     * Time filter from Event, sent with every paged query; empty until an event arrives.
     */
    private String mSheetTime = "";

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Must be set before lazyLoad, which returns early while the tab is not visible.
            isUIVisible = true;
            if (isFirstVisible) {
                lazyLoad();
                // Cleared even if the view was not created yet; the load then comes from
                // onViewCreated.
                isFirstVisible = false;
            } else {
                //通知单笔订单缓存数据更新
                OrderManageBean.ItemsBean item = mOrderManageAdapter.getItem(clickPostion);
                // No row exists at clickPostion, for example before any tap on an empty list, so
                // nothing is fetched.
                if (item != null) {
                    getItemData(item.getId());
                }
            }
        } else {
            isUIVisible = false;
        }
    }

    // 通知单笔订单缓存数据更新
    private void getItemData(String id) {
        // Asks for one order by id, always from the first page, with the same limit the paged
        // query uses.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("page", 1);
        map.put("limit", 10);

        BaseObserver observer = new BaseObserver<OrderManageBean>(getActivity(), false) {
            @Override
            public void onSuccess(OrderManageBean bean) {
                // At response time the first item replaces the row at clickPostion; a null or
                // empty list removes that row instead.
                List<OrderManageBean.ItemsBean> list = bean.getItems();
                if (list != null && list.size() != 0) {
                    // 修改adapter数据
                    mOrderManageAdapter.setData(clickPostion, list.get(0));
                    mOrderManageAdapter.notifyItemChanged(clickPostion);
                } else {
                    // 删除数据
                    mOrderManageAdapter.remove(clickPostion);
                }
            }
        };

        // Work runs on the io scheduler and results come back on the main thread, where the
        // adapter is changed.
        RetrofitUtil.getInstance().getApiService().queryOrderManage(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Flag set first so this lazyLoad can pass the guard when the tab was already visible.
        isViewCreated = true;
        lazyLoad();
    }

    //加载本页面全部数据
    private void lazyLoad() {
        // Reset ahead of the guard, so a skipped call still sets page 1 for the next paged
        // request.
        mPageNum = 1;
        if (!isViewCreated || !isUIVisible) {
            return;
        }

        Log.e("onResume4: ", getUserVisibleHint() + "");
        setOrderManage();
    }

    @Override
    protected void getExtras() {
        intent = getActivity().getIntent();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_order_finish;
    }

    @Override
    protected void initData() {
        // A String posted as sticky earlier reaches Event as soon as this registration runs.
        EventBus.getDefault().register(this);
        mOrderManageList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // setListener and the single-row refresh use this adapter, so they need initData to have
        // run first.
        mOrderManageAdapter = new OrderManageAdapter(R.layout.item_order_manage, mOrderManageList);
        recyclerView.setAdapter(mOrderManageAdapter);

        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
        // Refresh goes back to page 1; load-more requests the stored mPageNum, which an empty or
        // failed page leaves unchanged.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPageNum = 1;
                setOrderManage();
            }

            @Override
            public void onLoadmore() {
                setOrderManage();
            }
        });
    }

    // 订单管理分页查询
    private void setOrderManage() {
        // Keeps at most one paged observer: the replaced one is destroyed, not just dropped.
        if (mOrderManageObserver != null) {
            mOrderManageObserver.destroy();
        }

        map = new HashMap<>();
        map.put("page", mPageNum);
        map.put("limit", 10);
        map.put("sheetState", sheetState);
        map.put("sheetTime", mSheetTime);

        mOrderManageObserver = new BaseObserver<OrderManageBean>(getActivity(), true) {
            @Override
            public void onSuccess(OrderManageBean bean) {
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mOrderManageList = bean.getItems();
                // A null item list is handled like an empty one, so page 1 shows the empty view
                // and later pages show the no-more-data dialog.
                if (mOrderManageList == null) {
                    mOrderManageList = new ArrayList<>();
                }
                if (mOrderManageList.size() == 0) { // 没有更多内容 否则提示无更多内容
                    // Example: page 1 with 10 items replaces the list and sets mPageNum to 2; page
                    // 2 with 4 items appends them and sets 3; an empty page 3 only shows the
                    // dialog.
                    if (mPageNum == 1) {
                        mOrderManageAdapter.setNewData(mOrderManageList);
                        setEmptyLayout();
                    } else {
                        showTextDialog("沒有更多数据");
                    }
                } else { //加载成功page+1，准备加载下一页
                    if (mPageNum == 1) {
                        mOrderManageAdapter.setNewData(mOrderManageList);
                    } else {
                        mOrderManageAdapter.addData(mOrderManageList);
                    }
                    mPageNum++;
                }
            }

            @Override
            public void onError(Throwable e) {
                // After an error or failure the spring animation stops and mPageNum keeps the page
                // for a retry.
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
            }
        };

        RetrofitUtil.getInstance().getApiService().queryOrderManage(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOrderManageObserver);
    }

    private void setEmptyLayout() {
        // The adapter shows this view whenever it holds no rows.
        mOrderManageAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        /* 设置子项中子控件点击事件 */
        mOrderManageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored for all child clicks, so returning from details or a call refreshes that
                // row.
                clickPostion = position;
                switch (view.getId()) {
                    case R.id.layout_item_order_bottom:
                    case R.id.layout_item_order_top:
                        // 详情
                        intent = new Intent(getActivity(), OrderManageDetailsActivity.class);
                        // The details screen receives the order id as extra "id".
                        intent.putExtra("id", mOrderManageAdapter.getItem(position).getId());
                        startActivity(intent);
                        break;
                    case R.id.tv_item_order_call:
                        // 打电话
                        PhoneUtils.dial(mOrderManageAdapter.getItem(position).getCustomerPhone());
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors the registration in initData; single-row observers are local and not destroyed
        // here.
        EventBus.getDefault().unregister(this);
        if (mOrderManageObserver != null) {
            mOrderManageObserver.destroy();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)//主线程订阅接收消息
    public void Event(String sheetTime) {
        mSheetTime = sheetTime;
        isFirstVisible = true;
        lazyLoad();
    }
}
