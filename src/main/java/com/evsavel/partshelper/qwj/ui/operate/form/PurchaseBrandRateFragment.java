/*
 * Shows the brand purchase ranking for the month stored in the "UserParts" preferences under
 * "purchase_analysis_date". The list is set up and first loaded when the fragment first becomes
 * visible. After that it reloads each time it becomes visible again, on pull-to-refresh, and on a
 * PURCHASE_ANALYSIS_DATE notice. Each fetch sends only that month, as "years", through the
 * presenter, and the reply arrives in loadData with the tag "list" or in loadFail.
 */
package com.evsavel.partshelper.qwj.ui.operate.form;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.qwj.adapter.operate.PurchaseBrandRateAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpFragment;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.rx.Notice;
import com.evsavel.partshelper.qwj.rx.NoticeCode;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;

public class PurchaseBrandRateFragment extends BaseMvpFragment<OperatePresenter> implements ILoadView {

    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;

    private PurchaseBrandRateAdapter adapter = new PurchaseBrandRateAdapter();
    /**
     * Holds the month of the latest request. Every fetch overwrites it from the preference.
     */
    private String date = "";

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, getContext());
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The header, layout manager and adapter are attached here, on first visibility, and
        // nowhere else in this class.
        refreshLayout.setHeader(new DefaultHeader(getActivity()));
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        purchaseBrandsRate(true);
    }

    private void purchaseBrandsRate(boolean isRefresh) {
        Map map = new HashMap();
        // The month is read again on each call, so the request always follows the activity's
        // latest choice.
        date = SPUtils.getInstance("UserParts").getString("purchase_analysis_date");
        map.put("years", date);
        mvpPresenter.purchaseBrandsRate(map, isRefresh);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_refresh_list;
    }

    @Override
    protected void setListener() {
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                purchaseBrandsRate(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
    }

    @Override
    public void loadData(Object entity, String tag) {
        if (refreshLayout != null)
            refreshLayout.onFinishFreshAndLoad();
        switch (tag) {
            case "list": {
                // The whole reply replaces the adapter data, and a null or empty list shows the
                // empty view.
                ArrayList list = (ArrayList) entity;
                adapter.setNewData(list);
                if (list == null || list.size() == 0)
                    adapter.setEmptyView(showEmptyView());
                break;
            }
        }
    }

    @Override
    public void loadFail(String tag, String message) {
        // On failure only the refresh header is stopped, and the rows already shown stay in place.
        if (refreshLayout != null)
            refreshLayout.onFinishFreshAndLoad();
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // The presenter is rebuilt if it is missing before this reload, since purchaseBrandsRate
        // calls it directly.
        if (mvpPresenter == null)
            mvpPresenter = new OperatePresenter(this, getContext());
        purchaseBrandsRate(true);
    }

    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        switch (notice.type) {
            case NoticeCode.PURCHASE_ANALYSIS_DATE: {
                // The stored key already holds this month because the activity writes it before
                // posting the notice.
                date = (String) notice.content;
                purchaseBrandsRate(true);
                break;
            }
        }
    }
}
