/*
 * Shows a paged, pull-to-refresh list of customer vouchers fetched with isDelete set to "1". It
 * uses the same request, paging and event flow as the overdue list, with a different layout and
 * item layout. The customer id comes from a sticky EventBean received through EventBus, and
 * initData registers for it before the first request. Refresh resets the page to 1 and load-more
 * requests the current page; a page counts as loaded only when it returns items.
 */
package com.evsavel.partshelper.fragments.voucher;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.adapters.CustomerVoucherAdapter;
import com.evsavel.partshelper.bean.CustomerVoucherBean;
import com.evsavel.partshelper.bean.EventBean;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomVoucherUsedFragment extends BaseFragment {


    RecyclerView recyclerView;
    SpringView mSpringView;
    private BaseObserver<CustomerVoucherBean> voucherBeanBaseObserver;
    /**
     * Page number for the next request; incremented after each non-empty result.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Empty until the sticky EventBean handler stores its message here.
     */
    private String id = "";
    private CustomerVoucherAdapter customerVoucherAdapter;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_custom_voucher_underway;
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        mSpringView.setHeader(new DefaultHeader(getContext()));
        mSpringView.setFooter(new DefaultFooter(getContext()));
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        // Created with null data; the list is filled by setNewData or addData once results arrive.
        customerVoucherAdapter = new CustomerVoucherAdapter(R.layout.item_custom_voucher_used, null);
        recyclerView.setAdapter(customerVoucherAdapter);
        queryVoucher();
    }
    private void queryVoucher() {
        // The earlier observer, if any, is destroyed before the field is reassigned to the new
        // one.
        if (this.voucherBeanBaseObserver != null) this.voucherBeanBaseObserver.destroy();
        voucherBeanBaseObserver = new BaseObserver<CustomerVoucherBean>(getContext(), true) {
            @Override
            public void onSuccess(CustomerVoucherBean customerVoucherBean) {
                // Guarded because unbind sets mSpringView to null when the view is torn down
                // before the response arrives.
                if (mSpringView != null)
                    mSpringView.onFinishFreshAndLoad();
                if (customerVoucherBean.getItems().size() == 0) {
                    // An empty first page clears the list and shows the empty view. An empty later
                    // page only shows a no-more-data message and keeps the items already loaded.
                    if (page == 1) {
                        customerVoucherAdapter.setNewData(customerVoucherBean.getItems());
                        setEmptyLayout();
                    } else
                        showTextDialog("没有更多数据");
                } else {
                    if (page == 1)
                        customerVoucherAdapter.setNewData(customerVoucherBean.getItems());
                    else
                        customerVoucherAdapter.addData(customerVoucherBean.getItems());
                    // Example: after pages 1 and 2 return items, page is 3, so the next load-more
                    // requests page 3.
                    page++;
                }

            }
            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                // Ends the refresh or load-more animation on error too. page is unchanged, so the
                // same page is asked for again.
                if (mSpringView != null)
                    mSpringView.onFinishFreshAndLoad();
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        map.put("isDelete", "1");
        map.put("page", page);
        map.put("limit", limit);
        map.put("id", id);
        RetrofitUtil.getInstance().getApiService()
                .listCustomerVoucherById(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(voucherBeanBaseObserver);
    }

    /**
     * 设置空页面
     */
    private void setEmptyLayout() {
        customerVoucherAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                queryVoucher();
            }

            @Override
            public void onLoadmore() {
                queryVoucher();
            }
        });
    }
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(EventBean bean) {
        id = bean.getMsg();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().removeStickyEvent(EventBean.class);
        EventBus.getDefault().unregister(this);
        if (voucherBeanBaseObserver != null) this.voucherBeanBaseObserver.destroy();
    }
}
