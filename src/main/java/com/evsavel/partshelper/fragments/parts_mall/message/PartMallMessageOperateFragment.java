/*
 * Shows a paged list of operate messages inside a pull-to-refresh SpringView and opens a detail
 * screen when an item is tapped. initData sets up the header, footer, list and adapter, then loads
 * the first page. Pulling down reloads from page 1, and pulling up requests the page held in
 * mPage. Each request runs queryPartsMarkingMessageList on an IO thread and delivers to a
 * BaseObserver on the main thread, which replaces or appends adapter data and advances mPage.
 * setListener routes taps by the item's type code to one of five screens.
 */
package com.evsavel.partshelper.fragments.parts_mall.message;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.adapters.PartsMallMessageTimeAdapter;
import com.evsavel.partshelper.bean.PartsMallMessageListBean;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.ui.operate.check.OperateCheckDetailActivity;
import com.evsavel.partshelper.qwj.ui.operate.construct.ConstructListActivity;
import com.evsavel.partshelper.qwj.ui.operate.construct.NewConstructListActivity;
import com.evsavel.partshelper.qwj.ui.operate.form.DeductionActivity;
import com.evsavel.partshelper.qwj.ui.operate.reservation.OperateReservationOrderDetailsActivity;
import com.evsavel.partshelper.qwj.ui.promotion.SalesPromotionWebActivity;
import com.evsavel.partshelper.utils.ShareUtils;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class PartMallMessageOperateFragment extends BaseFragment {


    /**
     * recyclerView and springView are filled by PartMallMessageOperateFragment_ViewBinding and set
     * back to null when it unbinds.
     */
    RecyclerView recyclerView;

    SpringView springView;

    private Map<String, Object> mMap;
    private BaseObserver<PartsMallMessageListBean> mPartsMallMessageListObserver;
    private PartsMallMessageTimeAdapter mPartsMallMessageTimeAdapter;
    /**
     * Next page to request, starting at 1. It advances only after a non-empty page arrives, so an
     * empty load-more result leaves it pointing at the same page.
     */
    private int mPage = 1;
    private Intent mIntent;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_parts_mall_message_mall;
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPartsMallMessageTimeAdapter = new PartsMallMessageTimeAdapter(R.layout.item_parts_mall_message_time,
                null);
        mPartsMallMessageTimeAdapter.setType("operate");
        recyclerView.setAdapter(mPartsMallMessageTimeAdapter);

        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts paging, so the response replaces the list instead of
                // appending to it.
                mPage = 1;
                setMessageMallData();
            }

            @Override
            public void onLoadmore() {
                setMessageMallData();
            }
        });
        setMessageMallData();
    }

    /**
     * Builds a new query map (the current page and a limit of 10) and a new observer on every
     * call, so each request carries the mPage value from the moment it was sent.
     */
    private void setMessageMallData() {
        mMap = new HashMap<>();
        mMap.put("page", mPage);
        mMap.put("limit", 10);
        mPartsMallMessageListObserver = new BaseObserver<PartsMallMessageListBean>(getActivity(), true) {
            @Override
            public void onSuccess(final PartsMallMessageListBean partsMallMessageListBean) {
                // springView is null once the view binding has been cleared, so a response that
                // arrives after that skips the spinner reset.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // Example: the first load returns 10 items, setNewData shows them and mPage
                // becomes 2. A pull-up then requests page 2, appends its items and moves mPage to
                // 3. An empty page 3 would only show a dialog and keep mPage at 3.
                if (partsMallMessageListBean.getItems().size() > 0) {
                    if (mPage == 1) {
                        mPartsMallMessageTimeAdapter.setNewData(partsMallMessageListBean.getItems());
                    } else {
                        mPartsMallMessageTimeAdapter.addData(partsMallMessageListBean.getItems());
                    }
                    mPage++;
                } else {
                    if (mPage == 1) {
                        mPartsMallMessageTimeAdapter.setNewData(partsMallMessageListBean.getItems());
                        // An empty first page still replaces any old items with the empty list
                        // before the empty view is attached.
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's own error handling runs first, and the pull state ends
                // afterwards, so the spinner stops whether the request errors or fails.
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onFailure(String s) {
                super.onFailure(s);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsMarkingMessageList(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallMessageListObserver);
    }

    private void setEmptyLayout() {
        mPartsMallMessageTimeAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        // Uses mPartsMallMessageTimeAdapter, which initData creates, so this must run after
        // initData. Type codes other than 24 to 28 fall through all branches and do nothing.
        mPartsMallMessageTimeAdapter.setPartsMallMessageOnClickListener(new PartsMallMessageTimeAdapter.PartsMallMessageInterface() {
            @Override
            public void setPosition(int positions, int type, String id) {
                if (type == 24) {
                    // Type 24 ignores the id. It opens the newer construction list when
                    // ShareUtils.getISWorkShop() is true and the older one otherwise.
                    if (ShareUtils.getISWorkShop()) {
                        startActivity(new Intent(getContext(),NewConstructListActivity.class));
                    } else {
                        startActivity(new Intent(getContext(), ConstructListActivity.class));
                    }
                }  else if (type == 25) {
                    Intent intent = new Intent(getActivity(), OperateReservationOrderDetailsActivity.class);
                    Bundle operateOrderListBundle = new Bundle();
                    // Types 25 and 26 pass the same id under different extra keys: sheetId here
                    // and id for the check detail screen.
                    operateOrderListBundle.putString("sheetId", id);
                    intent.putExtras(operateOrderListBundle);
                    startActivity(intent);
                } else if (type == 26) {
                    Intent intent = new Intent(getActivity(), OperateCheckDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (type == 27) {
                    startActivity(new Intent(getActivity(), DeductionActivity.class));
                } else if (type == 28) {
                    Intent intent = new Intent(getActivity(), SalesPromotionWebActivity.class);
                    // The id is percent-encoded with Uri.encode, so an id containing & or = stays
                    // a single query value.
                    String url = RetrofitUtil.guestWEbBaseUrl + "pages/europeOrder/eorderDetail?token=" + ShareUtils.getToken() + "&uid=" + ShareUtils.getUserId() + "&quanxian=1" + "&id=" + Uri.encode(id);
                    intent.putExtra("webUrl", url);
                    startActivity(intent);
                }
            }
        });
    }
}
