/*
 * Shows a paged list of reservation sheets, filtered by the radio group and by the code typed in
 * the search box, and keeps each shown row in step with the server. Every query is built from
 * pageNo, sheetState and the input text, then sent to the presenter. Replies come back through
 * loadData under the tag "list" or "item". Refresh, search and a filter change restart at page 1,
 * while load-more works out the next page from the rows already shown. clickPostion is shared by
 * three steps: the row tap sets it, onRestart re-queries that row by id, and the "item" branch
 * updates or removes that row.
 */
package com.evsavel.partshelper.qwj.ui.operate.reservation;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.ReservationItemObject;
import com.evsavel.partshelper.bean.operate.ReservationManageObject;
import com.evsavel.partshelper.qwj.adapter.operate.ReservationManageAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @className ReservationManageActivity
 * @description 预约单管理
 */
public class ReservationManageActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    EditText inputEdt;
    RadioGroup groupView;
    RadioButton pendingView;
    RadioButton ingView;
    SpringView refreshLayout;
    RecyclerView list;
    /**
     * Page numbers start at 1, and every path that starts a fresh query sets pageNo back to 1.
     */
    private int pageNo = 1;
    /**
     * Rows asked for per request; it is also the divisor used to work out the next page in
     * load-more.
     */
    private int PAGESIZE = 20;
    private ReservationManageAdapter adapter = new ReservationManageAdapter();
    //单据状态 （空为全部 有值的时候 单据状态:0 待确认 1 预约中 2 待入库）
    private String sheetState = "";
    //点击位置
    private int clickPostion = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reservation_manager);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void initData() {
        refreshLayout.setHeader(new DefaultHeader(this));
        //设置上拉不显示
        refreshLayout.setEnableFooter(false);

        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // The first query passes isLoading true, as search and filter changes do, while
        // pull-to-refresh and load-more pass false.
        reservationManageList(true);
    }

    /**
     * 预约单管理列表
     */
    public void reservationManageList(boolean isLoading) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("limit", PAGESIZE);
        params.put("sheetState", sheetState);
        // An empty box sends "" for code; otherwise the text goes unchanged.
        params.put("code", StringUtils.isEmpty(inputEdt.getText().toString()) ? "" : inputEdt.getText().toString());
        mvpPresenter.reservationManageList(pageNo, params, isLoading);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                // Only the page is reset; sheetState and the search text stay, so a refresh
                // repeats the current filter.
                reservationManageList(false);
            }

            @Override
            public void onLoadmore() {

            }
        });

        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                pageNo = 1;
                reservationManageList(true);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickPostion = position;
                ReservationItemObject itemObject = (ReservationItemObject) adapter.getItem(position);

                Bundle bundle = new Bundle();
                bundle.putString("sheetId", itemObject.getID());
                readyGo(OperateReservationOrderDetailsActivity.class, bundle);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo follows the rows already shown, so a retry after a failed load asks for the same page.
                pageNo = adapter.getData().size() / PAGESIZE + 1;
                // With 40 rows shown, pageNo becomes 40 / 20 + 1 = 3.
                reservationManageList(false);
            }
        }, list);

        groupView.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id that matches none of the four buttons leaves sheetState as it was,
                // but the list still reloads.
                if (checkedId == R.id.view_all) {
                    sheetState = "";

                } else if (checkedId == R.id.view_pending) {
                    sheetState = "0";

                } else if (checkedId == R.id.view_ing) {
                    sheetState = "1";

                } else if (checkedId == R.id.view_store) {
                    sheetState = "2";
                }

                pageNo = 1;
                reservationManageList(true);
            }
        });
    }

    @Override
    public void loadData(Object o, String tag) {
        if (refreshLayout != null) {
            // The pull header is stopped for every reply, whatever its tag.
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (tag) {
            case "list":
                ReservationManageObject obj = (ReservationManageObject) o;
                ReservationManageObject.ReservationAddititonalObject additional = obj.getAdditional();
                // Only states 0 and 1 get a live count written into their button labels.
                pendingView.setText("待确认(" + additional.getZero() + ")");
                ingView.setText("预约中(" + additional.getOne() + ")");

                ArrayList<ReservationItemObject> items = obj.getItems();
                // The presenter hands over every page loaded so far.
                adapter.setNewData(items);

                if (items == null || items.size() == 0) {
                    // The empty view is set only when the reply has no rows; otherwise the rows
                    // are shown.
                    adapter.setEmptyView(showEmptyView());
                }

                //判断是否有更多数据
                int totalSize = Integer.parseInt(CommonUtils.getNumber(obj.getTotalSize()));
                // For example, with totalSize 45 and 40 rows, loadMoreComplete keeps load-more
                // active and the next page is 3; at 45 rows loadMoreEnd stops it.
                if (items == null || totalSize == items.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;

            //点击查询单个item
            case "item":
                ReservationManageObject currentObj = (ReservationManageObject) o;
                ArrayList<ReservationItemObject> currentItems = currentObj.getItems();
                if (currentItems == null || currentItems.size() == 0) {
                    //不存在则从列表中删除
                    adapter.remove(clickPostion);
                    // Returning here skips the full-list notify used in the update branch.
                    return;
                }
                //存在 则更新列表item
                adapter.setData(clickPostion, currentItems.get(0));
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void loadFail(String s, String text) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // Runs for every failed request, so the load-more footer goes to its failed state
        // whichever query failed.
        adapter.loadMoreFail();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 直接 从服务器中获取该数据
        ReservationItemObject itemObject = (ReservationItemObject) adapter.getItem(clickPostion);
        // getItem gives null for a position outside the data, for example when the list is empty,
        // so no request is made.
        if (itemObject == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", itemObject.getID());
        params.put("page", 1);
        params.put("limit", 1);//只需要一个
        // Passes -1 in place of pageNo, so the activity's own pageNo and the list paging stay
        // untouched.
        mvpPresenter.reservationManageList(-1, params, false);
    }
}
