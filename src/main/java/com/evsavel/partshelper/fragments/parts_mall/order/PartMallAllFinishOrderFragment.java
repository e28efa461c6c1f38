/*
 * Shows a paged list of parts-mall orders for one order status, loaded through
 * queryPartsMallOrder, and loads only while the fragment's view exists and the fragment is
 * visible. Visibility changes from setUserVisibleHint, onResume and onPause all pass through
 * dispatchUserVisibleHint. Becoming visible starts a fresh page-1 load; becoming hidden destroys
 * the current list observer. setOrderData builds each request from mOrderType and mPage, and its
 * observer replaces, appends to or ends the list. Row buttons open other order screens, and when
 * the details screen returns result code 100, getItemData refetches that one order and updates or
 * removes its row.
 */
package com.evsavel.partshelper.fragments.parts_mall.order;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.parts_mall.order.PartsMallConfirmOrderActivity;
import com.evsavel.partshelper.activitys.parts_mall.order.PartsMallOrderCommentActivity;
import com.evsavel.partshelper.activitys.parts_mall.order.PartsMallOrderDetailsActivity;
import com.evsavel.partshelper.activitys.parts_mall.order.PartsMallOrderOneKeyWarehouseActivity;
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

public class PartMallAllFinishOrderFragment extends BaseFragment {
    RecyclerView recyclerView;
    SpringView springView;

    /**
     * Rebuilt as a new map for every request, so the list query and the single-order query never
     * share keys such as id.
     */
    private Map<String, Object> mMap;
    private Intent mIntent;
    private PartMallAllOrderAdapter mPartMallAllOrderAdapter;
    /**
     * Read from the host activity's "orderType" extra, defaulting to 0, and sent with every query
     * and to the adapter.
     */
    private int mOrderType;
    /**
     * Next page to request: reset to 1 on each visible load and refresh, and advanced only after a
     * non-empty page arrives.
     */
    private int mPage = 1;
    /**
     * Latest list observer, kept so it can be destroyed on hide, on refresh and in onDestroyView.
     */
    private BaseObserver<PartsMallOrderBean> mPartsMallOrderObserver;
    /**
     * Passed to each new list observer; set true on resume and cleared once a list request is
     * sent.
     */
    private boolean isFirst = true;
    /**
     * Keeps visibility dispatch from loading before initData has run or after onDestroyView.
     */
    private boolean isViewCreated = false;
    /**
     * Last visibility state dispatched, used to drop repeated show or hide events.
     */
    private boolean isCurrentVisibleState = false;
    /**
     * Row whose details screen was opened, read again when that screen returns.
     */
    private int clickPostion;

    @Override
    protected void getExtras() {
        // Read from the host activity's intent, so every instance in the same activity gets the
        // same order type.
        mIntent = getActivity().getIntent();
        mOrderType = mIntent.getIntExtra("orderType", 0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists, the hint is only recorded by the superclass; initData replays it
        // once the view is ready.
        if (isViewCreated) {
            if (isVisibleToUser && !isCurrentVisibleState) {
                dispatchUserVisibleHint(true);
            } else if (isCurrentVisibleState && !isVisibleToUser) {
                dispatchUserVisibleHint(false);
            }
        }
    }

    private void dispatchUserVisibleHint(boolean isCurrentVisibleState) {
        // A state that is already current is ignored, so a visible hint followed by onResume loads
        // only once.
        if (this.isCurrentVisibleState == isCurrentVisibleState) {
            return;
        }
        this.isCurrentVisibleState = isCurrentVisibleState;

        if (isCurrentVisibleState) {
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

    /**
     * Always starts again from page 1, so becoming visible again replaces the list instead of
     * appending to it.
     */
    public void onFragmentLoad() {
        // 加载数据
        mPage = 1 ;
        setOrderData();
    }

    @Override
    protected void initData() {
        // Set before replaying the hint, because setUserVisibleHint dispatches only once the view
        // is marked as created.
        isViewCreated = true;
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
        springView.setHeader(new DefaultHeader(getActivity()));
        // Paging is handled by the adapter's load-more listener, not by a SpringView footer.
        springView.setEnableFooter(false);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The previous list observer is destroyed before the page-1 request starts.
                onFragmentLoadStop();
                mPage = 1;
                setOrderData();
            }

            @Override
            public void onLoadmore() {
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPartMallAllOrderAdapter = new PartMallAllOrderAdapter(R.layout.item_parts_mall_all_order_title, null);
        recyclerView.setAdapter(mPartMallAllOrderAdapter);
    }

    private void setOrderData() {
        mMap = new HashMap<>();

        // Status filter comes from OrderTypeUtils for code 6; getItemData sends the same value.
        mMap.put("status", OrderTypeUtils.OrderType(6));
        mMap.put("kw", "");
        mMap.put("orderType", mOrderType);
        mMap.put("page", mPage);
        // Pages hold 10 rows; paging stops when the loaded rows reach bean.getTotal() or a later
        // page comes back empty.
        mMap.put("count", 10);

        mPartsMallOrderObserver = new BaseObserver<PartsMallOrderBean>(getActivity(), isFirst) {
            @Override
            public void onSuccess(PartsMallOrderBean bean) {
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mPartMallAllOrderAdapter.setOrderType(mOrderType);
                // Example with a total of 25: page 1 sets 10 rows; page 2 appends up to 20 and
                // calls loadMoreComplete; page 3 appends 5, so 25 equals the total and loadMoreEnd
                // is called.
                if (bean.getList().size() > 0) {
                    if (mPage == 1) {
                        mPartMallAllOrderAdapter.setNewData(bean.getList());
                    } else {
                        mPartMallAllOrderAdapter.addData(bean.getList());
                        if (bean.getTotal() == mPartMallAllOrderAdapter.getData().size()) {
                            mPartMallAllOrderAdapter.loadMoreEnd();
                        } else {
                            mPartMallAllOrderAdapter.loadMoreComplete();
                        }
                    }
                    // Advanced only on non-empty results, so after a failure the next load-more
                    // asks for the same page number.
                    mPage++;
                } else {
                    // An empty first page clears the rows and shows the empty view; an empty later
                    // page only ends load-more.
                    if (mPage == 1) {
                        mPartMallAllOrderAdapter.setNewData(bean.getList());
                        setEmptyLayout();
                    } else {
                        mPartMallAllOrderAdapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                // unbind sets springView to null, so it is checked before use.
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

        // The request runs on the IO scheduler and results arrive on the main thread, where the
        // adapter and SpringView are changed.
        RetrofitUtil.getInstance().getApiService().queryPartsMallOrder(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallOrderObserver);

        // Cleared after sending, so later requests pass false until the next onResume sets it
        // again.
        isFirst = false;
    }

    private void setEmptyLayout() {
        mPartMallAllOrderAdapter.setEmptyView(showEmptyView("暂无相关订单"));
    }

    @Override
    protected void setListener() {
        mPartMallAllOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Tapping the shop name dials that row's supplier mobile number.
                    case R.id.item_layout_parts_mall_title_shop_name:
                        PhoneUtils.dial(mPartMallAllOrderAdapter.getItem(position).getSupplier_mobile());
                        break;
                    case R.id.layout_goods_more:
                        // Only this case sets clickPostion, and only the details screen is started
                        // for a result.
                        clickPostion = position;

                        // Without the B001 mall permission, a toast is shown and the details
                        // screen is not opened.
                        if (!CheckPermission.getMallPermission("B001")) {
                            ToastUtils.showShort("权限不足");
                            return;
                        }
                        // 点击该订单的详情
                        mIntent = new Intent(getContext(), PartsMallOrderDetailsActivity.class);
                        mIntent.putExtra("id", mPartMallAllOrderAdapter.getItem(position).getId());
                        mIntent.putExtra("orderType", mOrderType);
                        startActivityForResult(mIntent, 0);
                        break;
                    case R.id.tv_order_details_again:
                        // 再次购买
                        mIntent = new Intent(getActivity(), PartsMallConfirmOrderActivity.class);
                        mIntent.putExtra("orderId", mPartMallAllOrderAdapter.getItem(position).getId());
                        mIntent.putExtra("orderType", "againIn");
                        startActivity(mIntent);
                        break;
                    case R.id.tv_order_details_comment:
                        // 交易评价
                        mIntent = new Intent(getActivity(), PartsMallOrderCommentActivity.class);
                        mIntent.putExtra("id",mPartMallAllOrderAdapter.getItem(position).getId());
                        startActivity(mIntent);
                        break;
                    case R.id.tv_order_details_sign:
                        // 一键入库
                        mIntent = new Intent(getActivity(), PartsMallOrderOneKeyWarehouseActivity.class);
                        mIntent.putExtra("orderCode",mPartMallAllOrderAdapter.getItem(position).getOrder_sn());
                        startActivity(mIntent);
                        break;
                }
            }
        });
        mPartMallAllOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more is ignored while the list is empty, so only a page-1 load can fill an
                // empty list.
                if (mPartMallAllOrderAdapter.getData().size() > 0) {
                    setOrderData();
                }
            }
        }, recyclerView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The request code is not checked: result 100 from any screen refreshes the row at
        // clickPostion by its order id.
        if (resultCode == 100) {
            getItemData(mPartMallAllOrderAdapter.getItem(clickPostion).getId());
        }
    }

    /**
     * Sends the list query with page 1 and the order id added, then patches the single row at
     * clickPostion.
     */
    private void getItemData(String id) {
        mMap = new HashMap<>();

        mMap.put("status", OrderTypeUtils.OrderType(6));
        mMap.put("kw", "");
        mMap.put("orderType", mOrderType);
        mMap.put("page", 1);
        mMap.put("count", 10);
        mMap.put("id", id);

        // Not stored in a field, so hiding the fragment or destroying its view does not destroy
        // this observer.
        BaseObserver itemObserver = new BaseObserver<PartsMallOrderBean>(getActivity(), false) {
            @Override
            public void onSuccess(PartsMallOrderBean bean) {
                List<PartsMallOrderBean.ListBean> list = bean.getList();
                // The first returned order replaces the row and redraws it; a null or empty result
                // removes the row.
                if (list != null && list.size() != 0) {
                    mPartMallAllOrderAdapter.setData(clickPostion, list.get(0));
                    mPartMallAllOrderAdapter.notifyItemChanged(clickPostion);
                } else {
                    mPartMallAllOrderAdapter.remove(clickPostion);
                }
            }
        };

        RetrofitUtil.getInstance().getApiService().queryPartsMallOrder(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(itemObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the fragment currently marked visible reacts to resume and pause, so hidden pages
        // do not load.
        if (getUserVisibleHint()) {
            // Set before dispatch so the reload passes true to its new observer.
            isFirst = true;
            if (isViewCreated) {
                dispatchUserVisibleHint(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dispatching false destroys the list observer and resets the visible state, so the next
        // resume reloads page 1.
        if (getUserVisibleHint()) {
            dispatchUserVisibleHint(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops later visibility changes from starting loads for a view that no longer exists.
        isViewCreated = false;
        if (mPartsMallOrderObserver != null) {
            mPartsMallOrderObserver.destroy();
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_parts_mall_order_all;
    }
}
