/*
 * Shows a paged list of parts-mall orders fetched through queryPartsMallOrder, using status
 * OrderTypeUtils.OrderType(5) and the orderType read from the host activity's intent. Visibility
 * drives loading. setUserVisibleHint, onResume and onPause all go through dispatchUserVisibleHint,
 * which starts a page-1 load when the fragment becomes visible and destroys the pending observer
 * when it stops being visible. Pull-to-refresh restarts at page 1, while the adapter's load-more
 * callback requests mPage, which each non-empty response advances. Row buttons open the detail,
 * reorder, comment and sign-in screens or dial the supplier, and returning from the detail screen
 * with result 100 re-queries only the tapped row.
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

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 配件商城 待评价订单子界面（子分页）
 */
public class PartMallAllUnCommentOrderFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView springView;
    /*订单列表适配器*/
    private PartMallAllOrderAdapter mPartMallAllOrderAdapter;
    /**
     * Next page number to request. Refreshes and visibility loads reset it to 1, and only a
     * response that has at least one order moves it forward.
     */
    private int mPage = 1;
    /**
     * Observer of the latest list request, kept so it can be destroyed when the fragment is hidden
     * or its view is destroyed.
     */
    private BaseObserver<PartsMallOrderBean> mPartsMallOrderObserver;
    /**
     * First holds the host activity's intent, then each click handler overwrites it with an
     * outgoing intent; mOrderType has already been copied out of it by then.
     */
    private Intent mIntent;
    private Map<String, Object> mMap;
    private int mOrderType;//配件详情中全部订单的订单类型
    /**
     * Adapter position of the last row whose details were opened; onActivityResult uses it to pick
     * the row to reload or remove.
     */
    private int clickPostion;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_parts_mall_order_all;
    }

    /*取得从上一个页面传过来的值*/
    @Override
    protected void getExtras() {
        // Reads the hosting activity's intent, so every fragment in that activity gets the same
        // "orderType" extra, with 0 when it is absent.
        mIntent = getActivity().getIntent();
        //获取该列表的类型
        mOrderType = mIntent.getIntExtra("orderType", 0);
    }

    private boolean isFirst = true;//首次请求时为true（显示加载框），请求后置为false，Resume时重新置为true
    private boolean isViewCreated = false;//判断是否创建了View
    private boolean isCurrentVisibleState = false;//判断是否可见

    /*判断切换可见*/
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Until initData sets isViewCreated, visibility changes are dropped; initData then replays
        // the hint itself.
        if (!isViewCreated) {
            return;
        }
        // Only real transitions are forwarded; for example, true while already visible does
        // nothing.
        if (isVisibleToUser && !isCurrentVisibleState) {
            dispatchUserVisibleHint(true);
        } else if (isCurrentVisibleState && !isVisibleToUser) {
            dispatchUserVisibleHint(false);
        }
    }

    /**
     * 分发可视状态事件
     *
     * @param currentVisibleState 当前是否可见
     */
    private void dispatchUserVisibleHint(boolean currentVisibleState) {
        // Repeated calls with the same state neither start a second load nor destroy the observer
        // twice.
        if (this.isCurrentVisibleState == currentVisibleState) {
            return;
        }
        this.isCurrentVisibleState = currentVisibleState;
        if (currentVisibleState) {
            onFragmentLoad();
        } else {
            onFragmentLoadStop();
        }
    }

    /*如果不加载页面 那么销毁订单请求*/
    public void onFragmentLoadStop(){
        // Stays null until the first request is made.
        if (mPartsMallOrderObserver != null) {
            mPartsMallOrderObserver.destroy();
        }
    }

    /*开始加载--页数从1开始再加载订单信息*/
    public void onFragmentLoad() {
        // A visibility load always replaces the list from the first page instead of appending to
        // it.
        mPage = 1;
        setOrderData();
    }

    /*初始化*/
    @Override
    protected void initData() {
        /*由于切换ViewPger时也可以获取订单信息了,但是由于还没有初始化 那么就奔溃了,需要加一个标识*/
        isViewCreated = true;
        // The request started here reports back through observeOn(AndroidSchedulers.mainThread()),
        // so its callbacks run after the adapter below has been assigned.
        if (getUserVisibleHint()) {//如果初始化的时候就显示，那么提前加载
            setUserVisibleHint(true);
        }
        /*下拉刷新设置*/
        springView.setHeader(new DefaultHeader(getActivity()));
        // The footer is disabled because paging goes through the adapter's load-more listener set
        // in setListener.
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
        /*初始化适配器*/
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts empty; rows arrive through setNewData or addData in the request callbacks.
        mPartMallAllOrderAdapter = new PartMallAllOrderAdapter(R.layout.item_parts_mall_all_order_title, null);
        recyclerView.setAdapter(mPartMallAllOrderAdapter);
    }

    /*连接服务器获取订单信息*/
    private void setOrderData() {
        mMap = new HashMap<>();
        mMap.put("status", OrderTypeUtils.OrderType(5));//订单状态
        mMap.put("kw", "");//关键词搜索订单
        mMap.put("orderType", mOrderType);
        // Each request asks for 10 orders.
        mMap.put("page", mPage);
        mMap.put("count", 10);
        /*设置请求回调*/
        mPartsMallOrderObserver = new BaseObserver<PartsMallOrderBean>(getActivity(), isFirst) {
            @Override
            public void onSuccess(PartsMallOrderBean bean) {
                if(springView!=null){
                    springView.onFinishFreshAndLoad();
                }
                mPartMallAllOrderAdapter.setOrderType(mOrderType);
                // Example with total 23: page 1 returns 10 rows (setNewData, mPage becomes 2),
                // page 2 returns 10 (20 ≠ 23, loadMoreComplete, mPage becomes 3), and page 3
                // returns 3 (23 equals total, loadMoreEnd).
                if (bean.getList().size() > 0) {
                    if (mPage == 1) {
                        mPartMallAllOrderAdapter.setNewData(bean.getList());
                    } else {
                        mPartMallAllOrderAdapter.addData(bean.getList());
                        if (bean.getTotal() == mPartMallAllOrderAdapter.getData().size()){
                            mPartMallAllOrderAdapter.loadMoreEnd();
                        }else {
                            mPartMallAllOrderAdapter.loadMoreComplete();
                        }

                    }
                    mPage++;
                } else {
                    // An empty first page clears the list and shows the empty view. An empty later
                    // page only ends load-more and leaves mPage unchanged.
                    if (mPage == 1) {
                        mPartMallAllOrderAdapter.setNewData(bean.getList());
                        setEmptyLayout();
                    } else {
                        mPartMallAllOrderAdapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onFailure(String responseMsg) {
                super.onFailure(responseMsg);
                if(springView!=null){
                    springView.onFinishFreshAndLoad();
                }
                // Both failure paths stop the refresh animation and mark load-more as failed;
                // mPage is left unchanged, so a retry asks for the same page.
                mPartMallAllOrderAdapter.loadMoreFail();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(springView!=null){
                    springView.onFinishFreshAndLoad();
                }
                mPartMallAllOrderAdapter.loadMoreFail();
            }
        };
/*发送请求到服务器,然后订阅并把获取的结果返回给对象*/
        RetrofitUtil.getInstance().getApiService().queryPartsMallOrder(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallOrderObserver);
        // Cleared after subscribing; onResume sets it back to true while the fragment is visible.
        isFirst = false;
    }


    @Override
    protected void setListener() {
        /*订单详情条目点击事件*/
        mPartMallAllOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.layout_goods_more://条目点击事件--进入详情，详情界面返回后刷新这一条
                        // This is recorded before the permission check, so it changes even when
                        // the check fails and nothing opens.
                        clickPostion = position;
                        //验证权限
                        if(!CheckPermission.getMallPermission("B001")){
                            ToastUtils.showShort("权限不足");
                            break;
                        }
                        mIntent = new Intent(getContext(),PartsMallOrderDetailsActivity.class);
                        mIntent.putExtra("id",mPartMallAllOrderAdapter.getItem(position).getId());
                        mIntent.putExtra("orderType",mOrderType);
                        // onActivityResult does not check request code 0; only the result code
                        // decides whether the row is refreshed.
                        startActivityForResult(mIntent,0);
                        break;
                    case R.id.item_layout_parts_mall_title_shop_name:
                        PhoneUtils.dial(mPartMallAllOrderAdapter.getItem(position).getSupplier_mobile());
                        break;
                    case R.id.tv_order_details_again://再来一单的点击事件
                        mIntent = new Intent(getActivity(), PartsMallConfirmOrderActivity.class);
                        mIntent.putExtra("orderId", mPartMallAllOrderAdapter.getItem(position).getId());
                        // Here orderType is the string "againIn", not this fragment's int order
                        // type.
                        mIntent.putExtra("orderType", "againIn");
                        startActivity(mIntent);
                        break;
                    case R.id.tv_order_details_comment://去评论的点击事件
                        mIntent = new Intent(getActivity(), PartsMallOrderCommentActivity.class);
                        mIntent.putExtra("id", mPartMallAllOrderAdapter.getItem(position).getId());
                        startActivity(mIntent);
                        break;
                    case R.id.tv_order_details_sign://签收，用于新的入库的点击事件
                        mIntent = new Intent(getActivity(), PartsMallOrderOneKeyWarehouseActivity.class);
                        mIntent.putExtra("orderCode", mPartMallAllOrderAdapter.getItem(position).getOrder_sn());
                        startActivity(mIntent);
                        break;
                    default:
                        break;
                }
            }
        });
        mPartMallAllOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more only fires a request when the list already has rows, so an empty list
                // never asks for a further page.
                if (mPartMallAllOrderAdapter.getData().size() > 0) {
                    setOrderData();
                }
            }
        },recyclerView);
    }

    private void setEmptyLayout() {
        //设置空布局
        mPartMallAllOrderAdapter.setEmptyView(showEmptyView());
    }

    /*从详情界面返回时刷新被点击的这一条*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /*由于界面传值不包括其他  那么直接根据结果判断就好了*/
        if (resultCode==100){
            // Result 100 from the details screen reloads only the row at clickPostion, looked up
            // by its order id.
            getItemData(mPartMallAllOrderAdapter.getItem(clickPostion).getId());
        }
    }

    /**
     * 查看单条单子的数据
     *
     * @param id
     */
    private void getItemData(String id) {
        mMap = new HashMap<>();
        // Like the list, this asks with OrderType(5), here for one order by id.
        mMap.put("status", OrderTypeUtils.OrderType(5));
        mMap.put("kw", "");
        mMap.put("orderType", mOrderType);
        mMap.put("page", 1);
        mMap.put("count", 10);
        // Adding "id" narrows the query to the tapped order.
        mMap.put("id", id);
        // This observer is not stored in mPartsMallOrderObserver, so onFragmentLoadStop and
        // onDestroyView do not destroy it.
        BaseObserver<PartsMallOrderBean> getItemObserver = new BaseObserver<PartsMallOrderBean>(getActivity(), false) {
            @Override
            public void onSuccess(PartsMallOrderBean bean) {
                List<PartsMallOrderBean.ListBean> list = bean.getList();
                // A null or empty list removes the row. Otherwise the first returned order
                // replaces the row and that row is redrawn.
                if (list == null || list.size() == 0) {
                    mPartMallAllOrderAdapter.remove(clickPostion);
                } else {
                    mPartMallAllOrderAdapter.setData(clickPostion, list.get(0));
                    mPartMallAllOrderAdapter.notifyItemChanged(clickPostion);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsMallOrder(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getItemObserver);

    }


    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            // Because onPause dispatched false, this dispatch is a real change, and it reloads
            // page 1 with isFirst true.
            isFirst = true;
            dispatchUserVisibleHint(true);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        /*由于可见判断的时候 对于fragment完全不可见的情况下也是可见的
        因此通过Pause和Resume的声明周期来控制*/
        if (getUserVisibleHint()) {
            // Pairs with onResume: marking the fragment hidden here makes the next resume count as
            // a change.
            dispatchUserVisibleHint(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Later visibility hints are ignored until initData runs again on a new view.
        isViewCreated = false;
        if (mPartsMallOrderObserver != null) {
            mPartsMallOrderObserver.destroy();
        }

    }
}
