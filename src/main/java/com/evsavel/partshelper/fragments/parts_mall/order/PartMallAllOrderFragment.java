/*
 * Shows a paged list of parts-mall orders and lets the user act on each row: cancel, delete,
 * reorder, pay, confirm receipt, rate, call the supplier or open details. Loading follows
 * visibility. setUserVisibleHint, onResume and onPause all pass through dispatchUserVisibleHint,
 * which loads page 1 when the fragment becomes visible with isFirst set and stops the list request
 * when it is hidden. Every list request goes through setOrderData, which reads and advances the
 * shared mPage. Pull-to-refresh and the order actions reset mPage to 1 first, while the adapter's
 * load-more uses the current value. Returning from details with result 100 refreshes only the
 * clicked row.
 */
package com.evsavel.partshelper.fragments.parts_mall.order;

import android.content.Intent;
import android.os.Bundle;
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
import com.evsavel.partshelper.qwj.ui.pay.JXMonthPaymentMethodActivity;
import com.evsavel.partshelper.qwj.ui.pay.PartsMallPaymentMethodActivity;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.OrderTypeUtils;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 配件商城订单页
 */
public class PartMallAllOrderFragment extends BaseFragment {

    RecyclerView recyclerView;
    SpringView springView;

    /**
     * Next page number to request; 1 means the response replaces the list instead of being
     * appended.
     */
    private int mPage = 1;
    private Intent mIntent;
    private PartMallAllOrderAdapter mPartMallAllOrderAdapter;
    private Map<String, Object> mMap;
    /**
     * Order type from the host activity's intent extra "orderType" (0 when absent); it is sent
     * with every query and passed to the adapter and the details screen.
     */
    private int mOrderType;
    /**
     * Adapter position of the row last opened in details; onActivityResult and getItemData use it
     * to refresh or remove that row.
     */
    private int clickPostion;

    //观察者量
    private BaseObserver<PartsMallOrderBean> mPartsMallOrderObserver;
    private BaseObserver<Object> mOrderDelObserver;
    private BaseObserver<Object> mOrderCancelObserver;
    private BaseObserver<Object> mOrderSignObserver;


    @Override
    protected void getExtras() {
        // Reads the activity's intent, not fragment arguments, so every instance of this fragment
        // in one activity gets the same order type.
        mIntent = getActivity().getIntent();
        mOrderType = mIntent.getIntExtra("orderType", 0);
    }

    /**
     * True while a page-1 load is due on the next visible dispatch; setOrderData clears it,
     * onResume sets it again, and it is also passed to the list observer.
     */
    private boolean isFirst = true;//首次进入
    /**
     * While this is false, visibility hints are ignored; it is true only between initData and
     * onDestroyView.
     */
    private boolean isViewCreated = false;
    /**
     * Last visibility passed to dispatchUserVisibleHint, used to skip repeated calls with the same
     * value.
     */
    private boolean isCurrentVisibleState = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Only real changes are forwarded: a visible hint while already visible, or a hidden hint
        // while already hidden, does nothing.
        if (isViewCreated) {
            if (isVisibleToUser && !isCurrentVisibleState) {//显示

                dispatchUserVisibleHint(true);

            } else if (isCurrentVisibleState && !isVisibleToUser) {//隐藏

                dispatchUserVisibleHint(false);
            }
        }
    }

    private void dispatchUserVisibleHint(boolean isCurrentVisibleState) {

        // Same state as before returns early, so repeated visible or hidden dispatches do not
        // reload or stop twice.
        if (this.isCurrentVisibleState == isCurrentVisibleState)
            return;
        //重置状态
        this.isCurrentVisibleState = isCurrentVisibleState;

        if (isCurrentVisibleState) {

            // Becoming visible reloads only when isFirst is set, so returning to an already loaded
            // list keeps its rows unless onResume has set isFirst again.
            if (isFirst) {
                onFragmentLoad();
            }

        } else {

            onFragmentLoadStop();
        }
    }

    /**
     * 停止
     */
    public void onFragmentLoadStop() {
        // Only the list request is stopped; delete, cancel, sign and single-item requests keep
        // running.
        if (mPartsMallOrderObserver != null) {
            mPartsMallOrderObserver.destroy();
        }
    }


    /**
     * 初始加载
     */
    public void onFragmentLoad() {

        mPage = 1;
        setOrderData();
    }

    @Override
    protected void initData() {

        // Must be set before the setUserVisibleHint call below, or that call would be ignored and
        // the first load would not start.
        isViewCreated = true;

        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }

        springView.setHeader(new DefaultHeader(getActivity()));
        // The footer is off and onLoadmore is empty, so paging comes only from the adapter's
        // load-more listener in setListener.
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
        // Starts with no data; rows arrive through setNewData or addData in setOrderData.
        mPartMallAllOrderAdapter = new PartMallAllOrderAdapter(R.layout.item_parts_mall_all_order_title, null);
        recyclerView.setAdapter(mPartMallAllOrderAdapter);
    }

    /**
     * 获得全部订单数据
     */
    private void setOrderData() {

        mMap = new HashMap<>();
        // The status filter is fixed to OrderTypeUtils.OrderType(0) and the keyword is empty, so
        // only the page changes between calls, at 10 rows per page.
        mMap.put("status", OrderTypeUtils.OrderType(0));
        mMap.put("kw", "");
        mMap.put("orderType", mOrderType);
        mMap.put("page", mPage);
        mMap.put("count", 10);

        // Replaces the field, so onFragmentLoadStop and onDestroyView can only reach this newest
        // request. Any earlier list request is stopped first.
        onFragmentLoadStop();
        mPartsMallOrderObserver = new BaseObserver<PartsMallOrderBean>(getActivity(), isFirst) {

            @Override
            public void onSuccess(PartsMallOrderBean bean) {
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mPartMallAllOrderAdapter.setOrderType(mOrderType);

                // When rows come back, page 1 replaces the list and later pages append. Example:
                // total 23 with pages of 10; page 3 returns 3 rows, the adapter then holds 23,
                // which equals the total, so loadMoreEnd stops further requests.
                if (bean.getList().size() > 0) {
                    if (mPage == 1) {
                        mPartMallAllOrderAdapter.setNewData(bean.getList());
                    } else {
                        mPartMallAllOrderAdapter.addData(bean.getList());
                        // 判断是否是最后一页
                        if (bean.getTotal() == mPartMallAllOrderAdapter.getData().size()) {
                            mPartMallAllOrderAdapter.loadMoreEnd();
                        } else {
                            mPartMallAllOrderAdapter.loadMoreComplete();
                        }
                    }

                    // Advanced only when rows came back, so a failed page is asked for again.
                    mPage = mPage + 1;

                } else {

                    // No rows on page 1 shows the empty view, and no rows on a later page ends
                    // load-more; in both cases mPage is not advanced.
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
                // Marks the load-more as failed so the adapter can offer a retry; because mPage
                // was not advanced, the retry asks for the same page.
                mPartMallAllOrderAdapter.loadMoreFail();
                showTextDialog(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mPartMallAllOrderAdapter.loadMoreFail();
                showTextDialog("服务器错误");
            }
        };

        RetrofitUtil.getInstance().getApiService()
                .queryPartsMallOrder(mMap).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallOrderObserver);
        // Cleared right after subscribing, not on success, so a failed first load is not repeated
        // by visibility changes until onResume sets isFirst again.
        isFirst = false;
    }

    private void setEmptyLayout() {
        mPartMallAllOrderAdapter.setEmptyView(showEmptyView());
    }

    /**
     * 删除订单
     */
    private void setOrderDel(String id) {
        mMap = new HashMap<>();
        mMap.put("id", id);
        // On success the list is reloaded from page 1, so the deleted order drops out and paging
        // restarts.
        mOrderDelObserver = new BaseObserver<Object>(getActivity(), true) {

            @Override
            public void onSuccess(Object data) {
                mPage = 1;
                setOrderData();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryPartsMallOrderDel(mMap).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOrderDelObserver);
    }

    /**
     * 取消订单
     */
    private void setOrderCancel(String id) {
        mMap = new HashMap<>();
        mMap.put("id", id);
        // As with delete, a successful cancel reloads from page 1 so the row shows its new status.
        mOrderCancelObserver = new BaseObserver<Object>(getActivity(), true) {

            @Override
            public void onSuccess(Object data) {
                mPage = 1;
                setOrderData();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryPartsMallOrderCancel(mMap).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOrderCancelObserver);
    }

    /**
     * 确认收货
     */
    private void setOrderSign(String id, final int position) {
        mMap = new HashMap<>();
        mMap.put("id", id);
        mOrderSignObserver = new BaseObserver<Object>(getActivity(), true) {

            @Override
            public void onSuccess(Object data) {
                // The row is read at the captured position after the request returns; if isExist
                // is false, the one-key warehouse screen opens with the order number, otherwise
                // page 1 is reloaded.
                if(!mPartMallAllOrderAdapter.getItem(position).isExist()){
                    mIntent = new Intent(getActivity(), PartsMallOrderOneKeyWarehouseActivity.class);
                    mIntent.putExtra("orderCode",  mPartMallAllOrderAdapter.getItem(position).getOrder_sn());
                    startActivity(mIntent);
                }else{
                    mPage = 1;
                    setOrderData();
                }
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryPartsMallOrderSign(mMap).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOrderSignObserver);
    }


    @Override
    protected void setListener() {

        mPartMallAllOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Cancel and delete go through a confirmation dialog; sign and goods-more only
                // break here and are handled by the if blocks below.
                switch (view.getId()) {
                    case R.id.tv_order_details_cancel://取消
                        orderShowDialog(true, position);
                        break;

                    case R.id.tv_order_details_del://删除
                        orderShowDialog(false, position);
                        break;

                    case R.id.tv_order_details_again://再次进货
                        mIntent = new Intent(getActivity(), PartsMallConfirmOrderActivity.class);
                        mIntent.putExtra("orderId", mPartMallAllOrderAdapter.getItem(position).getId());
                        // Here orderType is the string "againIn", unlike the int orderType used
                        // elsewhere in this fragment.
                        mIntent.putExtra("orderType", "againIn");
                        startActivity(mIntent);
                        break;

                    case R.id.tv_order_details_pay: //立即支付
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mPartMallAllOrderAdapter.getItem(position).getId());
                        bundle.putString("orderSn", mPartMallAllOrderAdapter.getItem(position).getOrder_sn());
                        bundle.putString("money", mPartMallAllOrderAdapter.getItem(position).getTotal_amount());
                        bundle.putString("intentType", "mall");
                        // The payment screen depends on CommonUtils.isLsd or isJx; both screens
                        // get the same bundle, with "intentType" set to "mall".
                        if (CommonUtils.isLsd() || CommonUtils.isJx()) {
                            intent.setClass(getActivity(), JXMonthPaymentMethodActivity.class);
                        } else {
                            intent.setClass(getActivity(), PartsMallPaymentMethodActivity.class);
                        }
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;

                    case R.id.tv_order_details_sign://确认收货
                    case R.id.layout_goods_more: //查看更多
                        break;

                    case R.id.item_layout_parts_mall_title_shop_name://打供应商电话
                        // Dials the supplier_mobile of the tapped row.
                        PhoneUtils.dial(mPartMallAllOrderAdapter.getItem(position).getSupplier_mobile());
                        break;
                }
                //评价
                    if (view.getId() == R.id.tv_order_details_comment) {

                        mIntent = new Intent(getActivity(), PartsMallOrderCommentActivity.class);
                        mIntent.putExtra("id", mPartMallAllOrderAdapter.getItem(position).getId());
                        startActivity(mIntent);

                    }

                //确认收货
                if(view.getId() == R.id.tv_order_details_sign ){   //只有待收货的订单 才会确认收货  否则就是一键入库
                    // For status "5" or "6" no sign request is sent: the warehouse screen opens
                    // only when isExist is false, and otherwise nothing happens. Any other status
                    // sends setOrderSign.
                    if( mPartMallAllOrderAdapter.getItem(position).getStatus().equals("5") ||  mPartMallAllOrderAdapter.getItem(position).getStatus().equals("6") ){
                        if(!mPartMallAllOrderAdapter.getItem(position).isExist()){
                            //去入库
                            mIntent = new Intent(getActivity(), PartsMallOrderOneKeyWarehouseActivity.class);
                            mIntent.putExtra("orderCode",  mPartMallAllOrderAdapter.getItem(position).getOrder_sn());
                            startActivity(mIntent);
                        }
                    }else{
                        setOrderSign( mPartMallAllOrderAdapter.getItem(position).getId() , position);
                    }
                }
                //查看更多
                if (view.getId() == R.id.layout_goods_more) {
                    // Stored before the permission check so onActivityResult knows which row to
                    // refresh.
                    clickPostion = position;
                    // Without mall permission "B001", only a toast is shown and details do not
                    // open.
                    if (!CheckPermission.getMallPermission("B001")) {
                        ToastUtils.showShort("权限不足");
                    } else {
                        mIntent = new Intent(getContext(), PartsMallOrderDetailsActivity.class);
                        mIntent.putExtra("id", mPartMallAllOrderAdapter.getItem(position).getId());
                        mIntent.putExtra("orderType", mOrderType);
                        // Request code 0; onActivityResult checks only the result code.
                        startActivityForResult(mIntent, 0);
                    }

                }
            }
        });
        //上拉加载
        mPartMallAllOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Skips load-more while the list is empty, and requests mPage as already advanced
                // by the last successful load.
                if (mPartMallAllOrderAdapter.getData().size() > 0) {
                    setOrderData();
                }
            }
        }, recyclerView);
    }

    /**
     * Dialog
     */
    public void orderShowDialog(final boolean isCancel, final int position) {
        final MyMessageDialog dialog = new MyMessageDialog(getContext());
        dialog.setTitle("提示");
        dialog.setMessage(isCancel ? "确认取消？" : "确定删除？");
        dialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });

        dialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // position was captured when the dialog opened, and the row is read again when the
                // user confirms.
                if (isCancel) {
                    setOrderCancel(mPartMallAllOrderAdapter.getItem(position).getId());
                } else {
                    setOrderDel(mPartMallAllOrderAdapter.getItem(position).getId());
                }
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 from details refreshes only the row at clickPostion instead of reloading
        // the whole list.
        if (resultCode == 100) {
            getItemData(mPartMallAllOrderAdapter.getItem(clickPostion).getId());
        }
    }

    /**
     * @param id 获得单个Item数据
     */
    private void getItemData(String id) {
        mMap = new HashMap<>();
        mMap.put("status", OrderTypeUtils.OrderType(0));
        mMap.put("kw", "");
        mMap.put("orderType", mOrderType);
        mMap.put("page", 1);
        mMap.put("count", 10);
        mMap.put("id", id);
        // Sends the same parameters as a page-1 load plus the id; the observer is local, not
        // stored in a field, so onFragmentLoadStop and onDestroyView do not stop it.
        BaseObserver mOrderDelObserver=new BaseObserver<PartsMallOrderBean>(getActivity(),false){
            @Override
            public void onSuccess(PartsMallOrderBean bean) {
                List<PartsMallOrderBean.ListBean> beanlist = bean.getList();
                // An empty or null result removes the row at clickPostion; otherwise the first
                // returned order replaces it and only that row is redrawn.
                if (beanlist == null || beanlist.size() == 0) {
                    mPartMallAllOrderAdapter.remove(clickPostion);
                } else {
                    mPartMallAllOrderAdapter.setData(clickPostion,beanlist.get(0));
                    mPartMallAllOrderAdapter.notifyItemChanged(clickPostion);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryPartsMallOrder(mMap).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOrderDelObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets isFirst again and dispatches visible, so page 1 reloads.
        if (getUserVisibleHint()) {
            isFirst = true;
            // Before the view exists the dispatch is skipped, and the load waits for the
            // setUserVisibleHint call in initData, which finds isFirst set.
            if (isViewCreated) {
                dispatchUserVisibleHint(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        /**
         * 执行UserVisibleHint()方法, fragment不可见时处理
         */
        if (getUserVisibleHint()) {

            // Dispatching hidden resets isCurrentVisibleState and stops the list request, so the
            // visible dispatch in onResume is not skipped as a duplicate.
            dispatchUserVisibleHint(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hints are ignored from here until initData runs again, and the list request is stopped
        // as in onFragmentLoadStop.
        isViewCreated = false;
        if (mPartsMallOrderObserver != null) {
            mPartsMallOrderObserver.destroy();
        }
    }

    @Override
    protected int initLayoutId() {
        // This layout must contain the recyclerView and springView ids that
        // PartMallAllOrderFragment_ViewBinding requires.
        return R.layout.fragment_parts_mall_order_all;
    }
}
