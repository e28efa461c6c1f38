/*
 * Shows a paged list of pick orders, 20 rows per request, that can be filtered by a horizontal row
 * of status chips and by a code typed into a search box. Requests go through OperatePresenter, and
 * the results come back through the ILoadView callbacks loadData and loadFail under a flag string.
 * Tapping a row stores its index in clickPostion and opens a detail screen. When the screen
 * restarts, only that row is queried again by id, and the "item" branch of loadData replaces or
 * removes the row at clickPostion. pageNo is reset to 1 by a refresh, a filter change or a search,
 * and raised by load-more.
 */
package com.evsavel.partshelper.qwj.ui.operate.work_order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.repair.OperateRepairOrderDetailsActivity;
import com.evsavel.partshelper.adapters.OperateWorkOrderRepairFlagAdapter;
import com.evsavel.partshelper.bean.OperateWorkOrderRepairListBean;
import com.evsavel.partshelper.qwj.adapter.operate.OperateRepairPickAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * des:领料管理
 */

public class OperateRepairPickActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {


    SpringView refreshLayout;
    MyTitleBar titleView;
    EditText inputEdt;
    RecyclerView flagList;
    RecyclerView list;
    private int pageNo = 1;//当前页数
    private int PAGESIZE = 20;//每页展示数量
    private OperateRepairPickAdapter adapter = new OperateRepairPickAdapter();
    /**
     * Index of the last tapped row, read later by onRestart and by the "item" branch of loadData.
     */
    private int clickPostion = 0;
    /**
     * Status sent as "state": empty for the first chip, otherwise the chip's position as text.
     */
    private String flag = "";

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void initData() {

        refreshLayout.setHeader(new DefaultHeader(this));
        // The pull footer is off because paging is driven by the adapter's load-more listener
        // instead.
        refreshLayout.setEnableFooter(false);

        setFlag();
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        repairPickList(true);
    }

    private void setFlag() {
        // Maps each chip position to whether it is selected; only position 0 starts selected.
        final Map<Integer, Boolean> mCheckMap = new HashMap<>();
        final List<String> mFlagList = new ArrayList<>();
        mFlagList.add("全部");
        mFlagList.add("无材料");
        mFlagList.add("未领料");
        mFlagList.add("部分领料");
        mFlagList.add("已领料");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        flagList.setLayoutManager(manager);
        final OperateWorkOrderRepairFlagAdapter mOperateWorkOrderRepairFlagAdapter = new OperateWorkOrderRepairFlagAdapter(R.layout.item_operate_work_order_repair_flag, mFlagList);
        for (int i = 0; i < mFlagList.size(); i++) {
            if (i == 0) {
                mCheckMap.put(i, true);
            } else {
                mCheckMap.put(i, false);
            }

        }
        mOperateWorkOrderRepairFlagAdapter.setCheckMap(mCheckMap);
        flagList.setAdapter(mOperateWorkOrderRepairFlagAdapter);
        mOperateWorkOrderRepairFlagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the chip that is already selected leaves it selected and sends no
                // request; a tap on any other chip clears all the other chips.
                for (Integer key : mCheckMap.keySet()) {
                    if (key == position) {
                        if (!mCheckMap.get(key)) {
                            mCheckMap.put(key, true);
                            if (position == 0) {
                                flag = "";
                            } else {
                                // For example, tapping the chip at position 2 sends state "2" and
                                // loads page 1 again.
                                flag = position + "";
                            }
                            pageNo = 1;
                            repairPickList(true);

                        }
                    } else {
                        mCheckMap.put(key, false);
                    }
                }
                mOperateWorkOrderRepairFlagAdapter.setCheckMap(mCheckMap);
                // Setting the list again makes the chips redraw using the updated check map.
                mOperateWorkOrderRepairFlagAdapter.setNewData(mFlagList);

            }
        });
    }

    /**
     * 请求领料列表
     */
    public void repairPickList(boolean isShow) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", PAGESIZE);
        map.put("state", flag);
        // An empty search box sends an empty code, so no code filter is applied.
        map.put("code", StringUtils.isEmpty(inputEdt.getText().toString()) ? "" : inputEdt.getText().toString());
        // pageNo is passed both on its own and inside the map; isShow is only forwarded to the
        // presenter.
        mvpPresenter.repairPickList(pageNo, map, isShow);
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
                repairPickList(false);
            }

            // This is left empty because the footer is disabled, so this callback is not used for
            // paging.
            @Override
            public void onLoadmore() {

            }
        });

        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                pageNo = 1;
                repairPickList(true);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                clickPostion = position;
                OperateWorkOrderRepairListBean.ItemsBean item =
                        (OperateWorkOrderRepairListBean.ItemsBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                // The child-view tap opens the pick details screen with only the row's ID.
                bundle.putString("sheetId", item.getID());
                readyGo(OperateRepairPickDetailsActivity.class, bundle);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickPostion = position;
                OperateWorkOrderRepairListBean.ItemsBean item =
                        (OperateWorkOrderRepairListBean.ItemsBean) adapter.getItem(position);
                Intent intent = new Intent(OperateRepairPickActivity.this, OperateRepairOrderDetailsActivity.class);
                // The ID is copied into the id property before the whole row is passed as the
                // "data" extra, with request code 111.
                item.setId(item.getID());
                intent.putExtra("data", item);
                startActivityForResult(intent, 111);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page number is set before the request is sent, and loadFail decrements
                // it again if that request fails.
                pageNo++;
                repairPickList(false);
            }
        }, list);
    }

    @Override
    public void loadData(Object data, String flag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // This switch reads the method's flag parameter, which hides the status filter field of
        // the same name.
        switch (flag) {
            case "list":
                OperateWorkOrderRepairListBean operateWorkOrderRepairListBean = (OperateWorkOrderRepairListBean) data;

                List<OperateWorkOrderRepairListBean.ItemsBean> list =
                        operateWorkOrderRepairListBean.getItems();
                // The returned items replace the adapter's rows rather than being appended to
                // them.
                adapter.setNewData(list);
                if (list == null || list.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                // Load-more ends when the total equals the number of rows returned; for example, a
                // total of 20 with 20 rows ends paging, while a total of 45 with 20 rows allows
                // another load.
                if (list == null || operateWorkOrderRepairListBean.getTotalSize() == list.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
            case "item":
                OperateWorkOrderRepairListBean noUpdata = (OperateWorkOrderRepairListBean) data;
                List<OperateWorkOrderRepairListBean.ItemsBean> listItemsBeans =
                        noUpdata.getItems();
                if (listItemsBeans == null || listItemsBeans.size() == 0) {
                    //刷新后查不到该单据时 从列表中移除
                    adapter.remove(clickPostion);
                    return;
                }
                // The row at clickPostion is replaced with the first record returned.
                adapter.setData(clickPostion, listItemsBeans.get(0));
                adapter.notifyDataSetChanged();
                break;

        }

    }

    @Override
    public void loadFail(String msg, String flag) {

        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // A failed load-more page is requested again on retry.
        if (adapter.isLoading() && pageNo > 1) {
            pageNo--;
        }
        adapter.loadMoreFail();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_repair_pick);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // BaseQuickAdapter returns null for an index outside its data, so an empty or shrunken
        // list skips the re-query.
        OperateWorkOrderRepairListBean.ItemsBean item = (OperateWorkOrderRepairListBean.ItemsBean) adapter.getItem(clickPostion);
        if (item == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("limit", PAGESIZE);
        map.put("id", item.getID());
        // This sends the row's id with -1 in place of pageNo, so the list's paging position is
        // left unchanged.
        mvpPresenter.repairPickList(-1, map, true);
    }
}
