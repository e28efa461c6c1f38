/*
 * Shows the parts-mall orders whose status comes from OrderTypeUtils.OrderType(4) as a paged list
 * with pull-to-refresh and load-more, and lets the user sign an order, dial its supplier or open
 * its details. Loading follows visibility: setUserVisibleHint, onResume and onPause all go through
 * dispatchUserVisibleHint, which reloads page 1 when the fragment becomes visible and destroys the
 * running list request when it becomes hidden. Every list request goes through setOrderData, which
 * shares mPage, mMap and mPartsMallOrderObserver with the refresh and load-more listeners. When
 * the details screen returns result code 100, getItemData fetches only the clicked row by id and
 * replaces or removes it.
 */
package com.evsavel.partshelper.fragments.parts_mall.order;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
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

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartMallAllUnTakeGoodsOrderFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView springView;
    private PartMallAllOrderAdapter mPartMallAllOrderAdapter;
    private Intent mIntent;
    private Map<String, Object> mMap;
    private int mOrderType;//订单类型
    private int mPage = 1;//页码
    private boolean isFirst = true;//是否是第一次加载
    private boolean isViewCreated = false;//标记页面View已创建
    private boolean isCurrentVisibleState = false;//是否用户可见

    /**
     * Holds the list request in flight, so a new load, a hide or view destruction can destroy it.
     */
    private BaseObserver<PartsMallOrderBean> mPartsMallOrderObserver;
    private BaseObserver<Object> mObjectSignObserver;
    /**
     * Row index of the last "view more" tap; onActivityResult and getItemData use it to find that
     * row again.
     */
    private int clickPostion;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_parts_mall_order_all;
    }

    @Override
    protected void getExtras() {
        mIntent = getActivity().getIntent();
        // Defaults to 0 when the host activity's intent has no orderType extra; the value goes
        // into every query and also to the adapter and the details screen.
        mOrderType = mIntent.getIntExtra("orderType", 0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before initData sets isViewCreated are ignored, and initData replays a
        // visible hint once the view exists; only real changes between hidden and visible are
        // dispatched.
        if (isViewCreated) {
            if (isVisibleToUser && !isCurrentVisibleState) {
                dispatchUserVisibleHint(true);
            } else if (isCurrentVisibleState && !isVisibleToUser) {
                dispatchUserVisibleHint(false);
            }
        }
    }

    private void dispatchUserVisibleHint(boolean isCurrentVisibleState) {
        //可见状态未变化时不重复处理
        if (this.isCurrentVisibleState == isCurrentVisibleState) {
            return;
        }
        this.isCurrentVisibleState = isCurrentVisibleState;
        if (isCurrentVisibleState) {
            //加载数据 相当于Fragment的resume
            onFragmentLoad();
        } else {
            //停止加载
            onFragmentLoadStop();
        }
    }

    public void onFragmentLoadStop() {
        if (mPartsMallOrderObserver != null) {
            mPartsMallOrderObserver.destroy();
        }
    }

    public void onFragmentLoad() {
        // Becoming visible always restarts from page 1, so the adapter's current rows are
        // replaced.
        mPage = 1;
        setOrderData();
    }

    @Override
    protected void initData() {
        isViewCreated = true; //标识自己的View 已经创建
        // A visible hint that came before the view existed was dropped, so it is replayed here;
        // isCurrentVisibleState is still false at this point, so the load starts.
        if (getUserVisibleHint()) { //检测是否对用户可见
            setUserVisibleHint(true);
        }
        springView.setHeader(new DefaultHeader(getActivity()));
        // Only the pull-down header is used; paging comes from the adapter's load-more listener,
        // not from a SpringView footer.
        springView.setEnableFooter(false);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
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

    //获取订单数据
    private void setOrderData() {
        // The previous list observer is destroyed before a new one is created, so the field only
        // ever holds the newest request.
        if (mPartsMallOrderObserver != null) {
            mPartsMallOrderObserver.destroy();
        }
        mMap = new HashMap<>();
        mMap.put("status", OrderTypeUtils.OrderType(4));
        mMap.put("kw", "");
        mMap.put("orderType", mOrderType);
        mMap.put("page", mPage);
        // Page size is 10, and it sets the step in which mPage advances.
        mMap.put("count", 10);
        // isFirst is passed as BaseObserver's second argument; it is true only for the first list
        // request after creation or after onResume.
        mPartsMallOrderObserver = new BaseObserver<PartsMallOrderBean>(getActivity(), isFirst) {
            @Override
            public void onSuccess(PartsMallOrderBean bean) {
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mPartMallAllOrderAdapter.setOrderType(mOrderType);
                if (bean.getList().size() > 0) {
                    if (mPage == 1) {
                        mPartMallAllOrderAdapter.setNewData(bean.getList());
                    } else {
                        mPartMallAllOrderAdapter.addData(bean.getList());
                        // Example with total 23: page 1 replaces the data and mPage becomes 2;
                        // page 2 appends 10 rows (size 20, not 23) and completes; page 3 appends 3
                        // rows (size 23) and ends load-more.
                        if (bean.getTotal() == mPartMallAllOrderAdapter.getData().size()) {
                            mPartMallAllOrderAdapter.loadMoreEnd();
                        } else {
                            mPartMallAllOrderAdapter.loadMoreComplete();
                        }
                    }
                    // mPage moves forward only when a non-empty page arrives, so an empty page
                    // leaves it unchanged.
                    mPage++;//每页加载成功后，页数加一
                } else {
                    // An empty first page clears the list and shows the empty view, while an empty
                    // later page only ends load-more.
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
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // mPage is not advanced on failure, so a retried load-more asks for the same page
                // again.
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
        RetrofitUtil.getInstance().getApiService()
                .queryPartsMallOrder(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallOrderObserver);
        // Cleared after the first request, so later pages and refreshes pass false until onResume
        // sets it to true again.
        isFirst = false;
    }

    //设置空白布局
    private void setEmptyLayout() {
        mPartMallAllOrderAdapter.setEmptyView(showEmptyView());
    }

    //签收
    private void setOrderSign(String id, final int position) {
        mMap = new HashMap<>();
        mMap.put("id", id);
        mObjectSignObserver = new BaseObserver<Object>(getActivity(), true) {
            @Override
            public void onSuccess(Object result) {
                // The row is read by the position captured at tap time, but only after the request
                // has returned.
                if (mPartMallAllOrderAdapter.getItem(position).isExist()) {
                    mPage = 1;
                    setOrderData();
                } else {
                    mIntent = new Intent(getActivity(), PartsMallOrderOneKeyWarehouseActivity.class);
                    mIntent.putExtra("orderCode", mPartMallAllOrderAdapter.getItem(position).getOrder_sn());
                    startActivity(mIntent);
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                showTextDialog(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showTextDialog("服务器错误");
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryPartsMallOrderSign(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObjectSignObserver);
    }

    @Override
    protected void setListener() {
        mPartMallAllOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_order_details_sign://签收
                        setOrderSign(mPartMallAllOrderAdapter.getItem(position).getId(), position);
                        break;
                    case R.id.item_layout_parts_mall_title_shop_name://店铺电话
                        PhoneUtils.dial(mPartMallAllOrderAdapter.getItem(position).getSupplier_mobile());
                        break;
                    case R.id.layout_goods_more://查看更多
                        // Stored before the permission check, so the position is recorded even
                        // when the "B001" check then stops the navigation.
                        clickPostion = position;
                        if (!CheckPermission.getMallPermission("B001")) {
                            ToastUtils.showShort("权限不足");
                            return;
                        }
                        mIntent = new Intent(getContext(), PartsMallOrderDetailsActivity.class);
                        mIntent.putExtra("id", mPartMallAllOrderAdapter.getItem(position).getId());
                        mIntent.putExtra("orderType", mOrderType);
                        // onActivityResult ignores request code 0 and reacts only to resultCode
                        // 100.
                        startActivityForResult(mIntent, 0);
                        break;
                    default:
                        break;
                }
            }
        });
        mPartMallAllOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pages only when the list already has rows, so load-more cannot fire before page
                // 1 has filled the adapter; it asks for the current mPage.
                if (mPartMallAllOrderAdapter.getData().size() > 0) {
                    setOrderData();
                }
            }
        }, recyclerView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only the row the user opened, by its id, instead of reloading the whole list.
        if (resultCode == 100) {
            getItemData(mPartMallAllOrderAdapter.getItem(clickPostion).getId());
        }
    }

    /**
     * Uses the same endpoint and filters as the list, plus the order id, and takes the first
     * result as the new state of row clickPostion: a null or empty list removes the row, otherwise
     * the row is replaced and redrawn.
     */
    private void getItemData(String id) {
        mMap = new HashMap<>();
        mMap.put("status", OrderTypeUtils.OrderType(4));
        mMap.put("kw", "");
        mMap.put("orderType", mOrderType);
        mMap.put("page", 1);
        mMap.put("count", 10);
        mMap.put("id", id);
        // Kept in a local variable, not in mPartsMallOrderObserver, so a list reload or hide does
        // not destroy it.
        BaseObserver<PartsMallOrderBean> observer = new BaseObserver<PartsMallOrderBean>(getActivity(), false) {
            @Override
            public void onSuccess(PartsMallOrderBean bean) {
                List<PartsMallOrderBean.ListBean> list = bean.getList();
                if (list == null || list.size() == 0) {
                    mPartMallAllOrderAdapter.remove(clickPostion);
                } else {
                    mPartMallAllOrderAdapter.setData(clickPostion, list.get(0));
                    mPartMallAllOrderAdapter.notifyItemChanged(clickPostion);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryPartsMallOrder(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes the next list request pass true to BaseObserver again; dispatchUserVisibleHint
        // reloads only if the stored state was hidden, for example after onPause.
        if (getUserVisibleHint()) {
            isFirst = true;
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a visible fragment dispatches hidden, which destroys the running list request and
        // lets the next onResume reload.
        if (getUserVisibleHint()) {
            dispatchUserVisibleHint(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the flag cleared, setUserVisibleHint ignores hints until initData runs again for a
        // new view.
        isViewCreated = false;
        if (mPartsMallOrderObserver != null) {
            mPartsMallOrderObserver.destroy();
        }
    }
}
