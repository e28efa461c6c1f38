/*
 * Shows a paged list of commission totals for a date range. Each request goes through
 * commissionSummary, which sends pageNo, a page size of 20 and the stime/etime range, which is
 * empty until a range is picked. A pull refresh and a new range both reset to page 1, while the
 * adapter's load-more callback advances the page. Results arrive in loadData under the tag "data",
 * and loadFail rolls the page back so the same page is requested again.
 */
package com.evsavel.partshelper.qwj.ui.operate.form;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.CommissionSummaryListObject;
import com.evsavel.partshelper.bean.operate.CommissionSummaryObject;
import com.evsavel.partshelper.qwj.adapter.operate.CommissionSummaryAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.TimerDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;

public class CommissionSummaryActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.txt_date)
    TextView dateTxt;
    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;

    private String stime = "";
    private String etime = "";
    /**
     * This is a 1-based page index shared by refresh, range change and load-more. It is
     * incremented before a load-more request and decremented when a request fails.
     */
    private int pageNo = 1;
    private int PAGESIZE = 20;
    private CommissionSummaryAdapter adapter = new CommissionSummaryAdapter();

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_commission_summary);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Only the pull-down header is used; paging comes from the adapter's load-more instead of
        // the SpringView footer.
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The first load passes showFlag as true, and every later request passes false.
        commissionSummary(true);
    }

    private void commissionSummary(boolean showFlag) {
        Map<String, Object> values = new HashMap<>();
        values.put("page", pageNo);
        values.put("limit", PAGESIZE);
        values.put("startTime", stime);
        values.put("endTime", etime);
        mvpPresenter.commissionSummary(pageNo, values, showFlag);
    }

    @Override
    public void loadData(Object o, String tag) {
        // Null-checked because unbind sets refreshLayout to null.
        if (refreshLayout != null)
            refreshLayout.onFinishFreshAndLoad();
        switch (tag) {
            case "data":
                CommissionSummaryObject obj = (CommissionSummaryObject) o;
                ArrayList<CommissionSummaryListObject> listObjects = obj.getItems();
                // The returned page replaces the adapter's data, and a null or empty page shows
                // the empty view.
                adapter.setNewData(listObjects);
                if (listObjects == null || listObjects.size() == 0)
                    adapter.setEmptyView(showEmptyView());
                // Load-more ends when the page is null or its size equals the total. For example,
                // a total of 20 with 20 items ends paging, while a total of 45 with 20 items
                // allows another request.
                int count = Integer.parseInt(CommonUtils.getNumber(obj.getTotalSize()));
                if (listObjects == null || count == listObjects.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
        }
    }

    @Override
    public void loadFail(String tag, String msg) {
        if (refreshLayout != null)
            refreshLayout.onFinishFreshAndLoad();
        // This undoes the increment from onLoadMoreRequested, so a retry requests the same page.
        // After a failed refresh, page 1 stays 1.
        if (pageNo > 1)
            pageNo--;
        adapter.loadMoreFail();
    }

    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_date:
                // The dialog starts from the current range text. On confirm, the map's "start" and
                // "end" values become the new range, which is shown joined by "-", and the list
                // reloads from page 1.
                new TimerDialog(this, dateTxt.getText().toString(), new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String tag) {
                        Map<String, String> times = (Map<String, String>) o;
                        stime = times.get("start");
                        etime = times.get("end");
                        dateTxt.setText(stime + "-" + etime);
                        pageNo = 1;
                        commissionSummary(false);
                    }
                });
                break;
        }
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                commissionSummary(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        // Passing list lets the adapter request the next page when scrolling reaches the end.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {   //加载更多
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                commissionSummary(false);
            }
        }, list);
    }
}
