/*
 * Shows the goods purchase ranking for the month stored in the "UserParts" preferences under
 * "purchase_analysis_date". The list is configured and loaded when the fragment first becomes
 * visible. It then reloads each time it becomes visible again, on a pull, and on a
 * PURCHASE_ANALYSIS_DATE notice. Every fetch sends that month as "years" through the presenter,
 * and the result comes back in loadData under the tag "list", or in loadFail.
 */
package com.evsavel.partshelper.qwj.ui.operate.form;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.qwj.adapter.operate.PurchaseGoodsRateAdapter;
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

public class PurchaseGoodsRateFragment extends BaseMvpFragment<OperatePresenter> implements ILoadView {

    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;

    private PurchaseGoodsRateAdapter adapter = new PurchaseGoodsRateAdapter();
    /**
     * Month used by the latest request. Each fetch overwrites it with the stored preference.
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
        // Setup of the header, layout manager and adapter waits until the fragment is first shown;
        // no other method in this class does it.
        refreshLayout.setHeader(new DefaultHeader(getActivity()));
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        purchaseGoodsRate(true);
    }

    private void purchaseGoodsRate(boolean isRefresh) {
        Map map = new HashMap();
        // The preference is read on every call, so each request uses the month most recently
        // chosen in the activity.
        date = SPUtils.getInstance("UserParts").getString("purchase_analysis_date");
        map.put("years", date);
        mvpPresenter.purchaseGoodsRate(map, isRefresh);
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
                purchaseGoodsRate(false);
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
                // The reply replaces all adapter rows, and a null or empty list brings up the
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
        // A failed request only stops the refresh header, so the previous rows remain visible.
        if (refreshLayout != null)
            refreshLayout.onFinishFreshAndLoad();
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // A missing presenter is created again before the reload, because purchaseGoodsRate uses
        // it without a check.
        if (mvpPresenter == null)
            mvpPresenter = new OperatePresenter(this, getContext());
        purchaseGoodsRate(true);
    }

    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        switch (notice.type) {
            case NoticeCode.PURCHASE_ANALYSIS_DATE: {
                // The activity stores this month before posting the notice, so the re-read in
                // purchaseGoodsRate returns the same value.
                date = (String) notice.content;
                purchaseGoodsRate(true);
                break;
            }
        }
    }
}
