/*
 * Shows a paged list of past orders for one customer or one car inside a host activity, and loads
 * the first page only once the view exists and the fragment is visible. getExtras takes the ids
 * from the activity's intent, and initData wires the list to pull-to-refresh and load-more.
 * setHistoryOrderData builds the query and fills the adapter from the response. mPage is shared
 * state: the refresh and lazy-load paths reset it, and the response callback advances it. Tapping
 * a row copies its fields into the list bean for that order's type and, after a permission check,
 * opens the matching detail screen.
 */
package com.evsavel.partshelper.fragments.operate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.repair.OperateRepairOrderDetailsActivity;
import com.evsavel.partshelper.activitys.operate.sale.OperateSaleOrderDetailsActivity;
import com.evsavel.partshelper.activitys.operate.wash_car.OperateWashCarOrderDetailsActivity;
import com.evsavel.partshelper.adapters.OperateHistoryOrderAdapter;
import com.evsavel.partshelper.bean.OperateHistoryOrderListBean;
import com.evsavel.partshelper.bean.OperateWorkOrderRepairListBean;
import com.evsavel.partshelper.bean.OperateWorkOrderSaleListBean;
import com.evsavel.partshelper.bean.OperateWorkOrderWashCarListBean;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Host of the history list; its fields hold the query ids, the paging position and the lazy-load
 * flags that decide when the first request is sent.
 */
public class OperateHistoryOrderFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView springView;

    /**
     * Car id from the "id" extra; used as the query key only when no customer id is present.
     */
    private String mCarId = "";
    /**
     * Customer id from the "customerId" extra; a non-empty value takes priority over the car id
     * for both the query key and the endpoint.
     */
    private String mCustomerId = "";
    private OperateHistoryOrderAdapter mOperateHistoryOrderAdapter;
    /**
     * Query parameters, rebuilt from scratch on every request so keys from an earlier call never
     * carry over.
     */
    private Map<String, Object> map;
    /**
     * Next page to request, counting from 1. It is reset to 1 by refresh and lazy load, and it
     * goes up only after a non-empty page arrives. For example, after pages 1 and 2 have loaded it
     * is 3, so the next load-more asks for page 3.
     */
    private int mPage = 1;
    /**
     * True until the fragment is first reported visible, so the visibility hint triggers at most
     * one load.
     */
    private boolean isFirstVisible = true;
    /**
     * Current visibility as last reported through setUserVisibleHint.
     */
    private boolean isUIVisible;
    /**
     * Set once the view exists, so lazyLoad never touches the list or SpringView before they are
     * bound.
     */
    private boolean isViewCreated;
    /**
     * Cleared after the first lazy load sends its request.
     */
    private boolean isFirst = true;
    /**
     * The host activity's intent, kept after getExtras reads the extras from it.
     */
    private Intent intent;
    private String intentType;
    /**
     * Observer of the most recent request, held so onDestroy can release it; each new request
     * replaces it.
     */
    private BaseObserver<OperateHistoryOrderListBean> mObjectBaseObserver;

    /**
     * Records visibility. Only the first time the fragment becomes visible does it try a load, so
     * switching back to it later keeps the list as it is.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            // The flag is cleared even if lazyLoad did nothing because the view was not ready yet;
            // onViewCreated then performs that first load instead.
            if (isFirstVisible) {
                lazyLoad();
                isFirstVisible = false;
            }
        } else {
            isUIVisible = false;
        }
    }

    /**
     * Marks the view as ready and retries the load, which covers the case where the fragment was
     * already visible before its view existed.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        lazyLoad();
    }

    /**
     * Always starts from page 1 so the response replaces the list, but it only sends the request
     * when the view exists and the fragment is visible.
     */
    private void lazyLoad() {
        mPage = 1;
        if (isViewCreated && isUIVisible) {
            Log.e("onResume0: ", getUserVisibleHint() + "");
            setHistoryOrderData();
            isFirst = false;
        }
    }

    /**
     * Reads the car id, customer id and type from the host activity's intent; an extra that is
     * absent leaves its field null.
     */
    @Override
    protected void getExtras() {
        intent = getActivity().getIntent();
        mCarId = intent.getStringExtra("id");
        mCustomerId = intent.getStringExtra("customerId");
        intentType = intent.getStringExtra("type");
    }

    /**
     * The adapter starts with no items; the SpringView header drives refresh and its footer drives
     * load-more, and both go through setHistoryOrderData.
     */
    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mOperateHistoryOrderAdapter = new OperateHistoryOrderAdapter(R.layout.item_operate_history_order, null);
        recyclerView.setAdapter(mOperateHistoryOrderAdapter);
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the page makes the response replace the list rather than append to it.
                mPage = 1;
                setHistoryOrderData();
            }

            @Override
            public void onLoadmore() {
                // mPage is left alone because it already points at the page after the last one
                // that loaded.
                setHistoryOrderData();
            }
        });
    }

    /**
     * Requests one page of 10 orders. The customer-id check is made twice, here for the query key
     * and again below for the endpoint, so a customer query always goes to the customer endpoint
     * and a car query to the other one.
     */
    private void setHistoryOrderData() {
        map = new HashMap<>();
        map.put("page", mPage);
        map.put("limit", 10);
        if (!StringUtils.isEmpty(mCustomerId)) {
            map.put("customerID", mCustomerId);
        } else {
            map.put("carID", mCarId);
        }
        mObjectBaseObserver = new BaseObserver<OperateHistoryOrderListBean>(getActivity(), true) {
            @Override
            public void onSuccess(OperateHistoryOrderListBean entity) {
                // Stops the header or footer animation whichever way the request ends; the null
                // check skips this when the bound view is not there.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // A non-empty result fills page 1 or appends a later page, then advances mPage. A
                // short page also advances it: if page 2 returns 4 items, mPage becomes 3.
                if (entity.getItems().size() > 0) {
                    if (mPage == 1) {
                        mOperateHistoryOrderAdapter.setNewData(entity.getItems());
                    } else {
                        mOperateHistoryOrderAdapter.addData(entity.getItems());
                    }
                    mPage++;
                } else {
                    // An empty first page clears the list and shows the empty view. An empty later
                    // page only shows the "no more data" dialog and keeps mPage, so if 20 items
                    // loaded and page 3 comes back empty, the next load-more asks for page 3
                    // again.
                    if (mPage == 1) {
                        mOperateHistoryOrderAdapter.setNewData(entity.getItems());
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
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
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
            }
        };
        // Picks the endpoint with the same test used for the query key; both chains run the call
        // on the io scheduler and deliver the result on the main thread, where the adapter may be
        // touched.
        if (!StringUtils.isEmpty(mCustomerId)) {
            RetrofitUtil.getInstance().getApiService()
                    .queryOperateCustomerHistoryOrderList(map)
                    .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                    .unsubscribeOn(Schedulers.io())  //取消订阅
                    .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程更显UI
                    .subscribe(mObjectBaseObserver);
        } else {
            RetrofitUtil.getInstance().getApiService()
                    .queryOperateHistoryOrderList(map)
                    .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                    .unsubscribeOn(Schedulers.io())  //取消订阅
                    .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程更显UI
                    .subscribe(mObjectBaseObserver);
        }
    }

    /**
     * Uses the view returned by the base fragment's showEmptyView; it appears only while the
     * adapter holds no items.
     */
    private void setEmptyLayout() {
        mOperateHistoryOrderAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        // Branches on the tapped order's sheet type: 1 opens repair details, 2 sale details and 3
        // wash-car details. Any other value does nothing. Each branch copies the history item's
        // fields into the list bean that its detail screen receives as the "data" extra.
        mOperateHistoryOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                // getItem is called once per field in each branch; every call reads the same row
                // because position does not change while the handler runs.
                switch (mOperateHistoryOrderAdapter.getItem(position).getSheetType()) {
                    case 1:
                        // For repair orders, brand logo, manager name, pick quantity and VIN are
                        // set to empty strings, and the work name is filled from the history
                        // item's work time.
                        OperateWorkOrderRepairListBean.ItemsBean itemsBean = new OperateWorkOrderRepairListBean.ItemsBean();
                        itemsBean.setAmountMoney(mOperateHistoryOrderAdapter.getItem(position).getAmountMoney());
                        itemsBean.setBillDate(mOperateHistoryOrderAdapter.getItem(position).getBillDate());
                        itemsBean.setBizTag(mOperateHistoryOrderAdapter.getItem(position).getBizTag());
                        itemsBean.setBrandLogo("");
                        itemsBean.setCardMoneyT(mOperateHistoryOrderAdapter.getItem(position).getCardMoneyT());
                        itemsBean.setCarID(mOperateHistoryOrderAdapter.getItem(position).getCarID());
                        itemsBean.setCarModel(mOperateHistoryOrderAdapter.getItem(position).getCarModel());
                        itemsBean.setCode(mOperateHistoryOrderAdapter.getItem(position).getCode());
                        itemsBean.setComment(mOperateHistoryOrderAdapter.getItem(position).getComment());
                        itemsBean.setCustomerID(mOperateHistoryOrderAdapter.getItem(position).getCustomerID());
                        itemsBean.setId(mOperateHistoryOrderAdapter.getItem(position).getID());
                        itemsBean.setCustomerID(mOperateHistoryOrderAdapter.getItem(position).getCustomerID());
                        itemsBean.setCustomerName(mOperateHistoryOrderAdapter.getItem(position).getCustomerName());
                        itemsBean.setDiscountMoney(mOperateHistoryOrderAdapter.getItem(position).getDiscountMoney());
                        itemsBean.setEstimatedDeliveryTime(mOperateHistoryOrderAdapter.getItem(position).getEstimatedDeliveryTime());
                        itemsBean.setIsCheck(mOperateHistoryOrderAdapter.getItem(position).isIsCheck());
                        itemsBean.setIsDelete(mOperateHistoryOrderAdapter.getItem(position).isIsDelete());
                        itemsBean.setIsFinished(mOperateHistoryOrderAdapter.getItem(position).isIsFinished());
                        itemsBean.setIsWorker(mOperateHistoryOrderAdapter.getItem(position).isIsWorker());
                        itemsBean.setLastPayTime(mOperateHistoryOrderAdapter.getItem(position).getLastPayTime());
                        itemsBean.setManagerName("");
                        itemsBean.setMobilePhone(mOperateHistoryOrderAdapter.getItem(position).getMobilePhone());
                        itemsBean.setPayState(mOperateHistoryOrderAdapter.getItem(position).getPayState());
                        itemsBean.setPickName(mOperateHistoryOrderAdapter.getItem(position).getPickName());
                        itemsBean.setPickQty("");
                        itemsBean.setPickTime(mOperateHistoryOrderAdapter.getItem(position).getPickTime());
                        itemsBean.setPlateNumber(mOperateHistoryOrderAdapter.getItem(position).getPlateNumber());
                        itemsBean.setRecvedMoney(mOperateHistoryOrderAdapter.getItem(position).getRecvedMoney());
                        itemsBean.setSheetState(mOperateHistoryOrderAdapter.getItem(position).getSheetState());
                        itemsBean.setSheetType(mOperateHistoryOrderAdapter.getItem(position).getSheetType());
                        itemsBean.setVIN("");
                        itemsBean.setWorkName(mOperateHistoryOrderAdapter.getItem(position).getWorkTime());
                        // The permission check comes after the bean is built. If it fails, a toast
                        // is shown and the handler returns before any screen opens.
                        if (!CheckPermission.getOperatePermission("A001")) {
                            ToastUtils.showShort("权限不足");
                            return;
                        }
                        intent = new Intent(getActivity(), OperateRepairOrderDetailsActivity.class);
                        intent.putExtra("data", itemsBean);
                        startActivity(intent);
                        break;
                    case 2:
                        // For sale orders, the bean gets no brand logo, pick quantity or work
                        // name; manager name and VIN are set to empty strings.
                        OperateWorkOrderSaleListBean.ItemsBean itemsBean1 = new OperateWorkOrderSaleListBean.ItemsBean();
                        itemsBean1.setAmountMoney(mOperateHistoryOrderAdapter.getItem(position).getAmountMoney());
                        itemsBean1.setBillDate(mOperateHistoryOrderAdapter.getItem(position).getBillDate());
                        itemsBean1.setBizTag(mOperateHistoryOrderAdapter.getItem(position).getBizTag());
                        itemsBean1.setCarID(mOperateHistoryOrderAdapter.getItem(position).getCarID());
                        itemsBean1.setCarModel(mOperateHistoryOrderAdapter.getItem(position).getCarModel());
                        itemsBean1.setCode(mOperateHistoryOrderAdapter.getItem(position).getCode());
                        itemsBean1.setComment(mOperateHistoryOrderAdapter.getItem(position).getComment());
                        itemsBean1.setCustomerID(mOperateHistoryOrderAdapter.getItem(position).getCustomerID());
                        itemsBean1.setId(mOperateHistoryOrderAdapter.getItem(position).getID());
                        itemsBean1.setCustomerID(mOperateHistoryOrderAdapter.getItem(position).getCustomerID());
                        itemsBean1.setCustomerName(mOperateHistoryOrderAdapter.getItem(position).getCustomerName());
                        itemsBean1.setDiscountMoney(mOperateHistoryOrderAdapter.getItem(position).getDiscountMoney());
                        itemsBean1.setEstimatedDeliveryTime(mOperateHistoryOrderAdapter.getItem(position).getEstimatedDeliveryTime());
                        itemsBean1.setIsCheck(mOperateHistoryOrderAdapter.getItem(position).isIsCheck());
                        itemsBean1.setIsDelete(mOperateHistoryOrderAdapter.getItem(position).isIsDelete());
                        itemsBean1.setIsFinished(mOperateHistoryOrderAdapter.getItem(position).isIsFinished());
                        itemsBean1.setIsWorker(mOperateHistoryOrderAdapter.getItem(position).isIsWorker());
                        itemsBean1.setLastPayTime(mOperateHistoryOrderAdapter.getItem(position).getLastPayTime());
                        itemsBean1.setManagerName("");
                        itemsBean1.setMobilePhone(mOperateHistoryOrderAdapter.getItem(position).getMobilePhone());
                        itemsBean1.setPayState(mOperateHistoryOrderAdapter.getItem(position).getPayState());
                        itemsBean1.setPickName(mOperateHistoryOrderAdapter.getItem(position).getPickName());
                        itemsBean1.setPickTime(mOperateHistoryOrderAdapter.getItem(position).getPickTime());
                        itemsBean1.setPlateNumber(mOperateHistoryOrderAdapter.getItem(position).getPlateNumber());
                        itemsBean1.setRecvedMoney(mOperateHistoryOrderAdapter.getItem(position).getRecvedMoney());
                        itemsBean1.setSheetState(mOperateHistoryOrderAdapter.getItem(position).getSheetState());
                        itemsBean1.setSheetType(mOperateHistoryOrderAdapter.getItem(position).getSheetType());
                        itemsBean1.setVIN("");
                        // The sale branch uses its own permission code; a refusal returns early
                        // exactly as in the repair branch.
                        if (!CheckPermission.getOperatePermission("A018")) {
                            ToastUtils.showShort("权限不足");
                            return;
                        }
                        intent = new Intent(getActivity(), OperateSaleOrderDetailsActivity.class);
                        intent.putExtra("data", itemsBean1);
                        startActivity(intent);
                        break;
                    case 3:
                        // For wash-car orders, the copy matches the repair branch except that pick
                        // quantity is not set.
                        OperateWorkOrderWashCarListBean.ItemsBean itemsBean2 = new OperateWorkOrderWashCarListBean.ItemsBean();
                        itemsBean2.setAmountMoney(mOperateHistoryOrderAdapter.getItem(position).getAmountMoney());
                        itemsBean2.setBillDate(mOperateHistoryOrderAdapter.getItem(position).getBillDate());
                        itemsBean2.setBizTag(mOperateHistoryOrderAdapter.getItem(position).getBizTag());
                        itemsBean2.setBrandLogo("");
                        itemsBean2.setCarID(mOperateHistoryOrderAdapter.getItem(position).getCarID());
                        itemsBean2.setCarModel(mOperateHistoryOrderAdapter.getItem(position).getCarModel());
                        itemsBean2.setCode(mOperateHistoryOrderAdapter.getItem(position).getCode());
                        itemsBean2.setComment(mOperateHistoryOrderAdapter.getItem(position).getComment());
                        itemsBean2.setCustomerID(mOperateHistoryOrderAdapter.getItem(position).getCustomerID());
                        itemsBean2.setId(mOperateHistoryOrderAdapter.getItem(position).getID());
                        itemsBean2.setCustomerID(mOperateHistoryOrderAdapter.getItem(position).getCustomerID());
                        itemsBean2.setCustomerName(mOperateHistoryOrderAdapter.getItem(position).getCustomerName());
                        itemsBean2.setDiscountMoney(mOperateHistoryOrderAdapter.getItem(position).getDiscountMoney());
                        itemsBean2.setEstimatedDeliveryTime(mOperateHistoryOrderAdapter.getItem(position).getEstimatedDeliveryTime());
                        itemsBean2.setIsCheck(mOperateHistoryOrderAdapter.getItem(position).isIsCheck());
                        itemsBean2.setIsDelete(mOperateHistoryOrderAdapter.getItem(position).isIsDelete());
                        itemsBean2.setIsFinished(mOperateHistoryOrderAdapter.getItem(position).isIsFinished());
                        itemsBean2.setIsWorker(mOperateHistoryOrderAdapter.getItem(position).isIsWorker());
                        itemsBean2.setLastPayTime(mOperateHistoryOrderAdapter.getItem(position).getLastPayTime());
                        itemsBean2.setManagerName("");
                        itemsBean2.setMobilePhone(mOperateHistoryOrderAdapter.getItem(position).getMobilePhone());
                        itemsBean2.setPayState(mOperateHistoryOrderAdapter.getItem(position).getPayState());
                        itemsBean2.setPickName(mOperateHistoryOrderAdapter.getItem(position).getPickName());
                        itemsBean2.setPickTime(mOperateHistoryOrderAdapter.getItem(position).getPickTime());
                        itemsBean2.setPlateNumber(mOperateHistoryOrderAdapter.getItem(position).getPlateNumber());
                        itemsBean2.setRecvedMoney(mOperateHistoryOrderAdapter.getItem(position).getRecvedMoney());
                        itemsBean2.setSheetState(mOperateHistoryOrderAdapter.getItem(position).getSheetState());
                        itemsBean2.setSheetType(mOperateHistoryOrderAdapter.getItem(position).getSheetType());
                        itemsBean2.setVIN("");
                        itemsBean2.setWorkName(mOperateHistoryOrderAdapter.getItem(position).getWorkTime());
                        // The wash-car branch is checked against its own permission code before
                        // its detail screen is started.
                        if (!CheckPermission.getOperatePermission("A028")) {
                            ToastUtils.showShort("权限不足");
                            return;
                        }
                        intent = new Intent(getActivity(), OperateWashCarOrderDetailsActivity.class);
                        intent.putExtra("data", itemsBean2);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Releases only the observer of the latest request, because each request overwrites the field;
     * it is skipped when no request was ever sent.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mObjectBaseObserver != null) {
            mObjectBaseObserver.destroy();
        }
    }

    /**
     * Supplies the layout that holds the recyclerView and springView bound above.
     */
    @Override
    protected int initLayoutId() {
        return R.layout.fragment_operate_history_order;
    }
}
