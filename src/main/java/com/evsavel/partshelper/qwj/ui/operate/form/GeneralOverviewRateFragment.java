/*
 * Shows one ranked list of the store analysis. Its type argument, "1" to "4", selects which
 * OperatePresenter request salesRate makes, and is also given to the adapter when the list is set
 * up. Every request reads the month from the stores_analysis_date preference and sends it as
 * "years". Results arrive in loadData with flag "list" and replace the adapter rows, and an empty
 * view is shown when there are none. Loads run on first display, on each return to visibility, on
 * pull-to-refresh and on a month notice while the page is visible.
 */
package com.evsavel.partshelper.qwj.ui.operate.form;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.qwj.adapter.operate.GeneralOverviewRateRateAdapter;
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

public class GeneralOverviewRateFragment extends BaseMvpFragment<OperatePresenter> implements ILoadView {

    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Built in onFirstUserVisible with intentType, so it stays null until then; loadData relies on
     * the setup having run.
     */
    private GeneralOverviewRateRateAdapter adapter;

    private String date = "";
    private String intentType = "";

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_refresh_list;
    }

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

        refreshLayout.setHeader(new DefaultHeader(getActivity()));

        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // intentType must already hold the type argument here, since the adapter receives it at
        // construction.
        adapter = new GeneralOverviewRateRateAdapter(intentType);
        list.setAdapter(adapter);

        salesRate(true);

    }

    @Override
    protected void setListener() {

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                salesRate(false);
            }

            @Override
            public void onLoadmore() {
            }
        });

    }

    @Override
    public void loadData(Object t, String flag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (flag) {
            case "list":
                // The raw ArrayList holds whatever row objects the presenter delivers for the
                // selected type.
                ArrayList list = (ArrayList) t;
                adapter.setNewData(list);
                // The empty view is attached only when the result is null or has no rows.
                if (list == null || list.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                break;
        }
    }

    @Override
    public void loadFail(String msg, String flag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();

        if (mvpPresenter == null) mvpPresenter = new OperatePresenter(this, getContext());

        salesRate(true);

    }

    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        switch (notice.type) {
            // analysis month changed
            case NoticeCode.STORE_ANALYSIS_DATE:
                date = (String) notice.content;
                // A hidden page only stores the month. Its next visible load reads the preference
                // anyway, which the activity has already updated.
                if (getUserVisibleHint())
                    salesRate(true);
                break;
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("date")) {
            date = extras.getString("date");
        }
        if (extras.containsKey("type")) {
            // The type stays a string. Any value other than "1" to "4", including the empty
            // default, makes salesRate send no request.
            intentType = extras.getString("type");
        }
    }

    private void salesRate(boolean showloading) {
        // The month always comes from prefs, overriding values from arguments or the notice, so
        // the prefs must be written before the notice is posted.
        date = SPUtils.getInstance("UserParts").getString("stores_analysis_date");
        Map<String, String> map = new HashMap<>();
        map.put("years", date);
        // Type to request: "1" goes to customerSalesRate, "2" to purchaseCategoryRate, "3" to
        // projectSalesRate and "4" to exploitSalesRate, matching tab titles 1 to 4 in the
        // activity.
        switch (intentType) {
            case "1": mvpPresenter.customerSalesRate(map, showloading); break;
            case "2": mvpPresenter.purchaseCategoryRate(map, showloading); break;
            case "3": mvpPresenter.projectSalesRate(map, showloading); break;
            case "4": mvpPresenter.exploitSalesRate(map, showloading); break;
        }
    }

}
