/*
 * Shows a paged list of profit-share detail rows for a date range, which starts as the first of
 * the current month through today. initData sets up the list and sends the first request.
 * profitDefinite builds the query from the shared pageNo, pageSize, stime and etime fields and
 * hands it to the presenter, which answers through loadData or loadFail. Pull-to-refresh, the
 * adapter's load-more callback and the date dialog each change those fields before calling
 * profitDefinite, and loadFail moves pageNo back so a failed page is requested again.
 */
package com.evsavel.partshelper.qwj.ui.operate.form;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.ProfitDefiniteListObject;
import com.evsavel.partshelper.bean.operate.ProfitDetailObject;
import com.evsavel.partshelper.qwj.adapter.operate.DeductionDefiniteAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.TimerDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 分红明细
 */
public class ProfitDefiniteActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.txt_date)
    TextView dateTxt;
    @BindView(R.id.list_flag)
    RecyclerView flayList;
    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * One-based page index sent as "page". It is reset to 1 on refresh or when a new date range is
     * chosen, and raised by one on each load-more request.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Both are yyyy-MM-dd strings sent as "startTime" and "endTime". They stay empty until
     * initData fills them.
     */
    private String stime = "", etime = "";//开始时间，结束时间
    private DeductionDefiniteAdapter adapter = new DeductionDefiniteAdapter();

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before the base onCreate runs, so the layout is in place before
        // any setup done by the base class.
        setContentView(R.layout.activity_deduction_definite);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        titleBar.setTitle("分红明细");
        refreshLayout.setHeader(new DefaultHeader(this));
        // The second RecyclerView in this layout is not used on this screen, so it is hidden.
        flayList.setVisibility(View.GONE);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is switched to its "profit" type before it is attached to the list.
        adapter.setType("profit");
        list.setAdapter(adapter);

        // Appending "-01" to the year-month makes the start the first day of the current month.
        // The end is today's full date, so the default range covers the month so far.
        stime = new SimpleDateFormat("yyyy-MM").format(new Date()) + "-01";
        etime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The label joins both dates with a hyphen. This same text is later passed to the date
        // dialog as its starting value.
        dateTxt.setText(stime + "-" + etime);
        profitDefinite(true);
    }

    /**
     * The map is rebuilt on every call, so it always carries the latest page and range. pageNo is
     * passed both inside the map and as a separate argument.
     */
    private void profitDefinite(boolean isRefresh) {
        Map map = new HashMap();
        map.put("page", pageNo);
        map.put("limit", pageSize);
        map.put("endTime", etime);
        map.put("startTime", stime);
        mvpPresenter.profitDefinite(pageNo, map, isRefresh);
    }

    @Override
    public void loadData(Object entity, String tag) {
        // The refresh header is stopped on every reply, whatever its tag. The null check covers a
        // reply that arrives after unbind has cleared the views.
        if (refreshLayout != null)
            refreshLayout.onFinishFreshAndLoad();
        switch (tag) {
            case "definite": {
                ProfitDefiniteListObject object = (ProfitDefiniteListObject) entity;
                ArrayList<ProfitDetailObject> items = object.getItems();
                // The received page replaces the adapter's contents, and a missing or empty page
                // shows the empty view.
                adapter.setNewData(items);
                if (items == null || items.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                // Loading stops once the server total equals the number of rows received. With
                // totalSize "20" and 20 items, loadMoreEnd is called; with "45" and 20 items,
                // loadMoreComplete leaves the footer ready to ask for the next page.
                if (items == null || Integer.parseInt(object.getTotalSize()) == items.size())
                    adapter.loadMoreEnd();
                else
                    adapter.loadMoreComplete();
                break;
            }
        }
    }

    @Override
    public void loadFail(String tag, String message) {
        if (refreshLayout != null)
            refreshLayout.onFinishFreshAndLoad();
        // Undoes the increment made by the load-more listener. If page 3 fails, pageNo returns to
        // 2, so the next attempt asks for page 3 again; page 1 is never lowered.
        if (pageNo > 1)
            pageNo--;
        // Puts the load-more footer into its failed state, so loading more can be tried again.
        adapter.loadMoreFail();
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A pull restarts from the first page with the current range.
                pageNo = 1;
                profitDefinite(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request, so profitDefinite sends the next page.
                // loadFail lowers it again if that request fails.
                pageNo++;
                profitDefinite(false);
            }
        }, list);
    }

    @OnClick({
            R.id.txt_date
    })
    public void onClick(View view) {
        // Taps that NoDoubleClickUtils reports as repeats are ignored.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_date:
                new TimerDialog(this, dateTxt.getText().toString(), new IDialogInterface() {
                    @Override
                    public void onConfirm(Object obj, String tag) {
                        // The dialog returns a map whose "start" and "end" entries become the new
                        // range. Paging then restarts at 1 and the list reloads with the new
                        // bounds.
                        Map<String, String> map = (Map<String, String>) obj;
                        stime = map.get("start");
                        etime = map.get("end");
                        dateTxt.setText(stime + "-" + etime);
                        pageNo = 1;
                        profitDefinite(true);
                    }
                });
                break;
        }
    }
}
