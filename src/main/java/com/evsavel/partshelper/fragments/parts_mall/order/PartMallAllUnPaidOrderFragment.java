/*
 * Shows a paged list of parts-mall orders filtered by one status and by the host activity's order
 * type. It reloads page 1 whenever the fragment becomes visible and appends further pages as the
 * list scrolls. setUserVisibleHint, onResume and onPause all funnel into dispatchUserVisibleHint,
 * which starts a load on becoming visible and destroys the pending list observer on becoming
 * hidden. Row clicks dial the supplier, open the order details, cancel the order or start payment.
 * Coming back from the details screen with result code 100 refreshes only the clicked row.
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
import com.evsavel.partshelper.activitys.parts_mall.order.PartsMallOrderDetailsActivity;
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

public class PartMallAllUnPaidOrderFragment extends BaseFragment {

    RecyclerView recyclerView;
    SpringView springView;
    /**
     * Rebuilt for every request, so parameters from one query never leak into the next.
     */
    private Map<String, Object> mMap;
    /**
     * First holds the host activity's intent, then is reused for the details intent.
     */
    private Intent mIntent;
    /**
     * Next page to request. It goes back to 1 on refresh, on becoming visible and after a cancel,
     * and rises by one only after a non-empty page arrives.
     */
    private int mPage = 1;
    private PartMallAllOrderAdapter mPartMallAllOrderAdapter;
    /**
     * Taken from the host activity's "orderType" extra, defaulting to 0, and sent with every query
     * and to the details screen.
     */
    private int mOrderType;
    /**
     * Passed to the list observer for the first request only. It is cleared after each request and
     * set again in onResume.
     */
    private boolean isFirst = true; //页面是否第一次加载
    private boolean isViewCreated = false; // 界面是否已创建完成
    private boolean isCurrentVisibleState = false; // 当前fragment是否可见
    /**
     * Row whose details were opened, kept so onActivityResult can refresh that same row.
     */
    private int clickPostion;
    /**
     * Kept so that a hide or view teardown can destroy the list request still in flight.
     */
    private BaseObserver<PartsMallOrderBean> mPartsMallOrderObserver;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_parts_mall_order_all;
    }

    @Override
    protected void getExtras() {
        // getExtras runs against the activity's intent, so the order type comes from the screen
        // that hosts this fragment.
        mIntent = getActivity().getIntent();
        mOrderType = mIntent.getIntExtra("orderType", 0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints arriving before initData are ignored here; initData replays the hint once the
        // views exist.
        if (isViewCreated) {
            if (isVisibleToUser && !isCurrentVisibleState) {
                dispatchUserVisibleHint(true);
            } else if (isCurrentVisibleState && !isVisibleToUser) {
                dispatchUserVisibleHint(false);
            }
        }
    }

    private void dispatchUserVisibleHint(boolean b) {
        // 可见状态未变化时直接返回
        if (isCurrentVisibleState == b) {
            return;
        }
        isCurrentVisibleState = b;
        if (b) {
            onFragmentLoad();
        } else {
            onFragmentLoadStop();
        }
    }

    public void onFragmentLoadStop(){
        if(mPartsMallOrderObserver != null){
            mPartsMallOrderObserver.destroy();
        }
    }

    public void onFragmentLoad(){
        // Each time the fragment becomes visible it starts over from page 1, replacing the list
        // rather than appending to it.
        mPage = 1;
        setOrderData();
    }

    @Override
    protected void initData() {
        isViewCreated = true;
        // Replays a hint that came before the view existed, so a fragment that starts out visible
        // still loads.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
        springView.setHeader(new DefaultHeader(getActivity()));
        // The footer is turned off because paging comes from the adapter's load-more listener, not
        // from SpringView.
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

    private void setOrderData() {
        mMap = new HashMap<>();
        mMap.put("status", OrderTypeUtils.OrderType(2));
        mMap.put("kw", "");
        mMap.put("orderType", mOrderType);
        mMap.put("page", mPage);
        // Captured at request time so the callback compares against the page that was actually
        // asked for, even if mPage changes meanwhile.
        final int page = mPage;
        mMap.put("count", 10);
        mPartsMallOrderObserver = new BaseObserver<PartsMallOrderBean>(getActivity(), isFirst) {
            @Override
            public void onSuccess(PartsMallOrderBean partMallOrderTitleBean) {
                if (springView != null){
                    springView.onFinishFreshAndLoad();
                }
                mPartMallAllOrderAdapter.setOrderType(mOrderType);
                // Example: page 1 returns 10 orders, so the list is replaced and mPage becomes 2.
                // Page 2 then returns 5 more with a total of 15; the adapter now holds 15 rows, so
                // loadMoreEnd stops further paging.
                if (partMallOrderTitleBean.getList().size() > 0) {
                    if (page == 1) {
                        mPartMallAllOrderAdapter.setNewData(partMallOrderTitleBean.getList());
                    } else {
                        mPartMallAllOrderAdapter.addData(partMallOrderTitleBean.getList());
                        if (partMallOrderTitleBean.getTotal() == mPartMallAllOrderAdapter.getData().size()) {
                            mPartMallAllOrderAdapter.loadMoreEnd();  //显示无数据
                        } else {
                            mPartMallAllOrderAdapter.loadMoreComplete();
                        }
                    }
                    mPage = page + 1;
                } else {
                    // An empty first page clears any old rows before the empty view is shown. An
                    // empty later page just ends paging.
                    if (page == 1) {
                        //空布局
                        mPartMallAllOrderAdapter.setNewData(partMallOrderTitleBean.getList());
                        setEmptyLayout();
                    } else {
                        mPartMallAllOrderAdapter.loadMoreEnd();  //显示无数据
                    }
                }
            }

            @Override
            public void onFailure(String err) {
                super.onFailure(err);
                if (springView != null){
                    springView.onFinishFreshAndLoad();
                }
                // A failed request still stops the pull-to-refresh animation and marks load-more
                // as failed.
                mPartMallAllOrderAdapter.loadMoreFail(); //显示网络请求失败
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (springView != null){
                    springView.onFinishFreshAndLoad();
                }
                mPartMallAllOrderAdapter.loadMoreFail(); //显示网络请求失败
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsMallOrder(mMap)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallOrderObserver);

        // Every request after this one passes false to its observer.
        isFirst = false;
    }

    private void setEmptyLayout() {
        mPartMallAllOrderAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {

        mPartMallAllOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {

                switch (view.getId()) {
                    case R.id.item_layout_parts_mall_title_shop_name:
                        PhoneUtils.dial(mPartMallAllOrderAdapter.getItem(i).getSupplier_mobile());
                        break;
                    case R.id.layout_goods_more:  // 跳转订单详情
                        // Stored even when permission is denied. It is only read back once the
                        // details screen returns a result.
                        clickPostion = i;
                        if (CheckPermission.getMallPermission("B001")){
                            mIntent = new Intent(getContext(), PartsMallOrderDetailsActivity.class);
                            mIntent.putExtra("id", mPartMallAllOrderAdapter.getItem(i).getId());
                            mIntent.putExtra("orderType",mOrderType);
                            startActivityForResult(mIntent, 0);
                        }else {
                            ToastUtils.showShort("权限不足");
                        }
                        break;
                    case R.id.tv_order_details_cancel:
                        orderShowDialog(i);
                        break;
                    case R.id.tv_order_details_pay:
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mPartMallAllOrderAdapter.getItem(i).getId());
                        bundle.putString("orderSn", mPartMallAllOrderAdapter.getItem(i).getOrder_sn());
                        bundle.putString("money", mPartMallAllOrderAdapter.getItem(i).getTotal_amount());
                        bundle.putString("intentType", "mall");
						// The payment screen depends on the CommonUtils checks, while the bundle
						// is the same in both cases.
						if (CommonUtils.isLsd() || CommonUtils.isJx()) {
                            intent.setClass(getActivity(), JXMonthPaymentMethodActivity.class);
                        } else {
                            intent.setClass(getActivity(), PartsMallPaymentMethodActivity.class);
                        }
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });
        mPartMallAllOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // Skips load-more on an empty list, where page 1 has already shown the empty view.
                if (mPartMallAllOrderAdapter.getData().size() > 0) {
                    setOrderData();
                }
            }
        }, recyclerView);
    }

    public void orderShowDialog(final int position) {
        final MyMessageDialog dialog = new MyMessageDialog(getContext());
        dialog.setTitle("提示"); //设置标题
        dialog.setMessage("确认取消？"); // 设置信息
        dialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Looks the row up by position when confirmed, not when the dialog opens.
                setOrderCancel(mPartMallAllOrderAdapter.getItem(position).getId());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves the list unchanged.
        if (resultCode == 100) {
            getItemData(mPartMallAllOrderAdapter.getItem(clickPostion).getId());
        }
    }

    private void getItemData(String id) {
        mMap = new HashMap<>();
        // Looks up a single order by id, with the list's status OrderType(2).
        mMap.put("status", OrderTypeUtils.OrderType(2));
        mMap.put("kw", "");
        mMap.put("orderType", mOrderType);
        mMap.put("page", 1);
        mMap.put("count", 10);
        mMap.put("id", id);
        final BaseObserver<PartsMallOrderBean> observer = new BaseObserver<PartsMallOrderBean>(getActivity(), false) {
            @Override
            public void onSuccess(PartsMallOrderBean partMallOrderTitleBean) {
                List<PartsMallOrderBean.ListBean> partMallOrderBeanList = partMallOrderTitleBean.getList();
                if (partMallOrderBeanList == null || partMallOrderBeanList.size() == 0) {
                    // If the lookup returns no order, the row is dropped; otherwise the fresh
                    // order replaces it in place.
                    mPartMallAllOrderAdapter.remove(clickPostion);
                } else {
                    mPartMallAllOrderAdapter.setData(clickPostion, partMallOrderBeanList.get(0));
                    mPartMallAllOrderAdapter.notifyItemChanged(clickPostion);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsMallOrder(mMap)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume shows the first request again with isFirst set and reloads page 1. The
        // matching onPause hides the fragment so that this dispatch is not skipped.
        if (getUserVisibleHint()) {
            isFirst = true;
            dispatchUserVisibleHint(true);
        }
    }

    private void setOrderCancel(String id) {
        mMap = new HashMap<>();
        mMap.put("id", id);
        BaseObserver<Object> observer = new BaseObserver<Object>(getActivity(), true) {
            @Override
            public void onSuccess(Object o) {
                // A successful cancel reloads from page 1 instead of editing the row locally.
                mPage = 1;
                setOrderData();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsMallOrderCancel(mMap)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the fragment hidden, which destroys the pending list request.
        if (getUserVisibleHint()) {
            dispatchUserVisibleHint(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hint changes after this are ignored until initData runs for a new view.
        isViewCreated = false;
        if(mPartsMallOrderObserver != null ){
            mPartsMallOrderObserver.destroy();
        }
    }
}
