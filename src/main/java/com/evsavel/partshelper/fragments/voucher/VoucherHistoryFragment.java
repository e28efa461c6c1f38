/*
 * Lists vouchers page by page from queryVoucherList with isDelete set to "1", with pull-to-refresh
 * and load-more through a SpringView. initData only prepares the views and an empty adapter. The
 * first load happens in onResume, which restarts at page 1 every time the fragment resumes, such
 * as when returning from the details screen. Tapping a voucher whose getAlreadyLed count is above
 * zero opens GetTheDetailsActivity for it; otherwise a message is shown.
 */
package com.evsavel.partshelper.fragments.voucher;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.voucher.GetTheDetailsActivity;
import com.evsavel.partshelper.adapters.VoucherhistoryAdapter;
import com.evsavel.partshelper.bean.VoucherBean;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class VoucherHistoryFragment extends BaseFragment {


    RecyclerView recyclerView;
    SpringView mSpringView;
    private BaseObserver<VoucherBean> voucherBeanBaseObserver;
    private VoucherhistoryAdapter voucherhistoryAdapter;
    /**
     * Shared by onResume, refresh, load-more and the response handler; only a non-empty response
     * advances it.
     */
    private int page = 1;
    private int limit = 10;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_voucher_history;
    }

    @Override
    protected void getExtras() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting here means each resume reloads from the first page and replaces the list
        // rather than appending to it.
        page = 1;
        queryVoucher();
    }

    @Override
    protected void initData() {
        mSpringView.setHeader(new DefaultHeader(getContext()));
        mSpringView.setFooter(new DefaultFooter(getContext()));
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        // Starts with no data; the request made in onResume supplies the first items.
        voucherhistoryAdapter = new VoucherhistoryAdapter(R.layout.item_voucher_history, null);
        recyclerView.setAdapter(voucherhistoryAdapter);

    }

    private void queryVoucher() {
        // Any earlier observer is destroyed before the field is pointed at the new request's
        // observer.
        if (this.voucherBeanBaseObserver != null) this.voucherBeanBaseObserver.destroy();
        voucherBeanBaseObserver = new BaseObserver<VoucherBean>(getContext(), true) {
            @Override
            public void onSuccess(VoucherBean voucherBean) {
                // mSpringView can be null here once unbind has cleared it, when the response
                // outlives the view.
                if (mSpringView != null)
                    mSpringView.onFinishFreshAndLoad();
                // Example: with limit 10, a first page of 10 items sets page to 2. An empty page 2
                // keeps those 10 items, shows a no-more-data message and leaves page at 2.
                if (voucherBean.getItems().size() == 0) {
                    if (page == 1) {
                        voucherhistoryAdapter.setNewData(voucherBean.getItems());
                        setEmptyLayout();
                    } else
                        showTextDialog("没有更多数据");
                } else {
                    if (page == 1)
                        voucherhistoryAdapter.setNewData(voucherBean.getItems());
                    else
                        voucherhistoryAdapter.addData(voucherBean.getItems());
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
        // Unlike the customer lists, no id is sent; the map carries only the filter and paging
        // values.
        map.put("isDelete", "1");
        map.put("page", page);
        map.put("limit", limit);
        RetrofitUtil.getInstance().getApiService()
                .queryVoucherList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(voucherBeanBaseObserver);
    }

    /**
     * 设置空页面
     */
    private void setEmptyLayout() {
        voucherhistoryAdapter.setEmptyView(showEmptyView());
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
        // Uses the adapter built in initData, so initData must have run before setListener.
        voucherhistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (voucherhistoryAdapter.getData().get(position).getAlreadyLed() > 0) {
                    Intent intent = new Intent(getContext(), GetTheDetailsActivity.class);
                    intent.putExtra("id", voucherhistoryAdapter.getData().get(position).getID());
                    intent.putExtra("createTime", voucherhistoryAdapter.getData().get(position).getCreateTime());
                    // The details screen receives the voucher's id, its creation time and this
                    // true flag.
                    intent.putExtra("isDelete", true);
                    startActivity(intent);
                }else {
                    showTextDialog("该代金券还没人领取哦~");
                }

            }
        });
    }
}
