/*
 * Shows a paged list of parts-mall orders filtered by one fixed status value, and loads it only
 * when the fragment becomes visible to the user after its view exists. Visibility changes go
 * through dispatchUserVisibleHint, which starts a page-1 request on show and cancels the pending
 * request on hide. Pull-to-refresh and the adapter's load-more hook call the same setOrderData,
 * which shares mPage with its response handler. Tapping an item's detail area opens the details
 * screen, and a result code of 100 refreshes or removes that single row via getItemData.
 */
package com.evsavel.partshelper.fragments.parts_mall.order;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.parts_mall.order.PartsMallOrderDetailsActivity;
import com.evsavel.partshelper.adapters.PartMallAllOrderAdapter;
import com.evsavel.partshelper.bean.PartsMallOrderBean;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.OrderTypeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartMallAllUnSendGoodsOrderFragment extends BaseFragment {
    /**
     * Next page to request; it is reset to 1 for a fresh load and incremented only after a
     * non-empty page arrives.
     */
    private int mPage = 1;
    private Intent mIntent;
    /**
     * Passed to each new BaseObserver and then cleared after the request; onResume sets it again
     * while the fragment is visible.
     */
    private boolean isFirst = true;

    private PartMallAllOrderAdapter mPartMallAllOrderAdapter;
    //记录当前点击的位置
    private int clickPostion;
    /**
     * Observer of the latest list request, kept so that hiding the fragment or destroying its view
     * can destroy it; each setOrderData call replaces it.
     */
    private BaseObserver<PartsMallOrderBean> mPartsMallOrderObserver;
    private Map<String, Object> mMap;
    //订单界面类型
    private int mOrderType;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_parts_mall_order_all;
    }

    @Override
    protected void getExtras() {
        mIntent = getActivity().getIntent();
        // Defaults to 0 when the host activity's intent has no orderType extra; the value is sent
        // with every request and forwarded to the details screen.
        mOrderType = mIntent.getIntExtra("orderType", 0);
    }

    /************************************ 懒加载 ************************************************/
    //界面是否已创建完成
    private boolean isViewCreated = false;
    //当前用户是否可见
    private boolean isCurrentVisibleState = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before initData runs there is no view to fill, so the hint is only recorded by the
        // superclass; initData replays it later.
        if (isViewCreated) {
            if (isVisibleToUser && !isCurrentVisibleState) {
                dispatchUserVisibleHint(true);
            } else if (isCurrentVisibleState && !isVisibleToUser) {
                dispatchUserVisibleHint(false);
            }
        }
    }

    private void dispatchUserVisibleHint(boolean isVisible) {
        // Ignoring repeats keeps one visibility period to one load, e.g. two consecutive true
        // hints start only one request.
        if (isCurrentVisibleState == isVisible) {
            return;
        }

        isCurrentVisibleState = isVisible;
        if (isVisible) {
            onFragmentLoad();
        } else {
            onFragmentLoadStop();
        }
    }

    public void onFragmentLoadStop() {
        if (mPartsMallOrderObserver != null) {
            mPartsMallOrderObserver.destroy();
        }
    }

    public void onFragmentLoad() {
        // Each time the fragment becomes visible, the list restarts from page 1 and replaces its
        // rows rather than appending to them.
        mPage = 1;
        setOrderData();
    }
    /**********************************懒加载结束***********************************************/

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView springView;

    @Override
    protected void initData() {
        isViewCreated = true;

        // Replays a visible hint that arrived before the view existed. The request starts before
        // the adapter below is created, but its callbacks run on the main thread only after
        // initData returns, so the adapter is set by then.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }


        springView.setHeader(new DefaultHeader(getActivity()));
        // SpringView handles only pull-to-refresh; paging at the bottom is done by the adapter's
        // load-more listener in setListener.
        springView.setEnableFooter(false);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                mPage = 1;
                setOrderData();
            }

            @Override
            public void onLoadmore() {
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data; rows arrive through setNewData or addData in the response handler.
        mPartMallAllOrderAdapter = new PartMallAllOrderAdapter(R.layout.item_parts_mall_all_order_title, null);
        recyclerView.setAdapter(mPartMallAllOrderAdapter);

    }

    /**
     * 获取网络数据
     */
    private void setOrderData() {
        mMap = new HashMap<>();
        mMap.put("status", OrderTypeUtils.OrderType(3));
//                未发货
        mMap.put("kw", "");
//                搜索关键字
        mMap.put("orderType", mOrderType);
        mMap.put("page", mPage);
        // Page size of 10 rows per request.
        mMap.put("count", 10);

        mPartsMallOrderObserver = new BaseObserver<PartsMallOrderBean>(getActivity(), isFirst) {
            @Override
            public void onSuccess(PartsMallOrderBean result) {
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mPartMallAllOrderAdapter.setOrderType(mOrderType);
                // Worked case: page 1 returns 10 rows and replaces the list, and mPage becomes 2;
                // page 2 returns 10 more, so the adapter holds 20, and if total is 20 loading
                // ends, otherwise the adapter may request page 3.
                int sino = result.getList().size();
                if (sino > 0) {
                    //下拉刷新
                    if (mPage == 1) {
                        mPartMallAllOrderAdapter.setNewData(result.getList());

                    } else {
                        //上拉加载
                        mPartMallAllOrderAdapter.addData(result.getList());
                        if (result.getTotal() == mPartMallAllOrderAdapter.getData().size()) {
                            mPartMallAllOrderAdapter.loadMoreEnd();
                        } else {
                            mPartMallAllOrderAdapter.loadMoreComplete();
                        }
                    }
                    mPage++;
                } else {
                    // An empty first page clears the list and shows the empty view; an empty later
                    // page only ends paging and leaves the rows as they are.
                    if (mPage == 1) {
                        mPartMallAllOrderAdapter.setNewData(result.getList());
                        setEmptyLayout();
                    } else {
                        mPartMallAllOrderAdapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // Both failure paths stop the refresh animation and mark load-more as failed;
                // mPage is unchanged, so a retry asks for the same page.
                super.onFailure(msg);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mPartMallAllOrderAdapter.loadMoreFail();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mPartMallAllOrderAdapter.loadMoreFail();
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryPartsMallOrder(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallOrderObserver);
        // Cleared right after subscribing, so only the first request after creation or a visible
        // resume passes true.
        isFirst = false;
    }

    //设置无数据时 显示的页面
    private void setEmptyLayout() {
        mPartMallAllOrderAdapter.setEmptyView(showEmptyView("暂无相关订单"));
    }

    @Override
    protected void setListener() {
        mPartMallAllOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is stored before the permission check so that onActivityResult can
                // find the row; without the B001 mall permission the details screen is not opened.
                if (view.getId() == R.id.layout_goods_more) {
                    clickPostion = position;
                    //权限判断
                    if (!CheckPermission.getMallPermission("B001")) {
                        ToastUtils.showShort("权限不足");
                        return;
                    }
                    mIntent = new Intent(getContext(), PartsMallOrderDetailsActivity.class);
                    mIntent.putExtra("id", mPartMallAllOrderAdapter.getItem(position).getId());
                    mIntent.putExtra("orderType", mOrderType);
                    startActivityForResult(mIntent, 0);
                }
            }
        });

        mPartMallAllOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more is ignored while the list is empty, so paging only continues a list
                // that page 1 has already filled.
                if (mPartMallAllOrderAdapter.getData().size() > 0) {
                    setOrderData();
                }
            }
        }, recyclerView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 from the details screen triggers a refetch of only the clicked order,
        // instead of reloading every page.
        if (resultCode == 100) {
            getItemData(mPartMallAllOrderAdapter.getItem(clickPostion).getId());
        }
    }

    /**
     * 获取item信息
     */
    private void getItemData(String id) {
        mMap = new HashMap<>();
        mMap.put("status", OrderTypeUtils.OrderType(3));
        mMap.put("kw", "");
//                搜索关键字
        mMap.put("orderType", mOrderType);
        mMap.put("page", 1);
        mMap.put("count", 10);
        // Same filters as the list query plus the order id; the handler treats the first returned
        // row as the updated order.
        mMap.put("id", id);
//                订单id

        BaseObserver<PartsMallOrderBean> observer = new BaseObserver<PartsMallOrderBean>(getActivity(), false) {
            @Override
            public void onSuccess(PartsMallOrderBean result) {
                List<PartsMallOrderBean.ListBean> orderList = result.getList();
                // An empty or missing list removes the row at clickPostion; otherwise that row is
                // replaced with the returned order and redrawn.
                if (orderList == null || orderList.size() == 0) {
                    mPartMallAllOrderAdapter.remove(clickPostion);
                } else {
                    mPartMallAllOrderAdapter.setData(clickPostion, orderList.get(0));
                    mPartMallAllOrderAdapter.notifyItemChanged(clickPostion);
                }

            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryPartsMallOrder(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 生命周期监听
     */
    @Override
    public void onResume() {
        super.onResume();
        // Only a visible fragment re-arms isFirst; no request is made here.
        if (getUserVisibleHint()) {
            isFirst = true;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            // Marks the fragment hidden and cancels its request, so the next hint that turns it
            // visible reloads page 1.
            dispatchUserVisibleHint(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hints that arrive before a new view is created are then only recorded, not dispatched.
        isViewCreated = false;
        if (mPartsMallOrderObserver != null) {
            mPartsMallOrderObserver.destroy();
        }
    }
}
