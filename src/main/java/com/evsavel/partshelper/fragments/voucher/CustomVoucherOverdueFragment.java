/*
 * Shows a paged, pull-to-refresh list of customer vouchers, requesting each page from the API with
 * isDelete set to "2" and the customer id taken from a sticky EventBean. initData registers with
 * EventBus, configures the SpringView and adapter, then loads the first page. setListener makes
 * refresh restart at page 1 and load-more ask for the current page. The page counter is shared
 * state: it advances only after a non-empty response, so a failed or empty load-more is retried
 * with the same page number.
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

public class CustomVoucherOverdueFragment extends BaseFragment {


    RecyclerView recyclerView;
    SpringView mSpringView;
    private BaseObserver<CustomerVoucherBean> voucherBeanBaseObserver;
    /**
     * Next page to request; starts at 1 and is reset to 1 by refresh.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Customer id sent with each request; stays empty unless an EventBean arrives first.
     */
    private String id = "";
    private CustomerVoucherAdapter customerVoucherAdapter;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_custom_voucher_history;
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        // Registered before queryVoucher so a pending sticky EventBean can set id before the first
        // request is built.
        EventBus.getDefault().register(this);
        mSpringView.setHeader(new DefaultHeader(getContext()));
        mSpringView.setFooter(new DefaultFooter(getContext()));
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        customerVoucherAdapter = new CustomerVoucherAdapter(R.layout.item_custom_voucher_overder, null);
        recyclerView.setAdapter(customerVoucherAdapter);
        queryVoucher();

    }

    private void queryVoucher() {
        // Only one request observer is kept; the previous one is destroyed before the field is
        // reassigned.
        if (this.voucherBeanBaseObserver != null) this.voucherBeanBaseObserver.destroy();
        voucherBeanBaseObserver = new BaseObserver<CustomerVoucherBean>(getContext(), true) {
            @Override
            public void onSuccess(CustomerVoucherBean customerVoucherBean) {
                // unbind sets this view field to null, so a response that arrives after the view
                // is gone skips the spinner reset.
                if (mSpringView != null)
                    mSpringView.onFinishFreshAndLoad();
                // Example: page 1 with 10 items replaces the list and sets page to 2. Load-more
                // then asks for page 2, and if that page is empty a no-more-data message appears
                // and page stays 2.
                if (customerVoucherBean.getItems().size() == 0) {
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
                    page++;
                }

            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mSpringView != null)
                    mSpringView.onFinishFreshAndLoad();
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        map.put("isDelete", "2");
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
        // Removing the sticky event keeps its id from reaching subscribers that register later.
        EventBus.getDefault().removeStickyEvent(EventBean.class);
        EventBus.getDefault().unregister(this);
        if (voucherBeanBaseObserver != null) this.voucherBeanBaseObserver.destroy();
    }
}
