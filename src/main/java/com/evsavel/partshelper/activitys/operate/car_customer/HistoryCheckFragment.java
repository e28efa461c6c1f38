/*
 * Shows a paged list of a car's history check records, filtered by a three-way radio group, with
 * the car id read from the host activity's intent. checkList builds the query from shared pageNo,
 * status and carID state and sends it through the presenter, whose results return to loadData
 * tagged "list" or "update". Pull-to-refresh, filter changes and becoming visible again reset
 * pageNo to 1 so the next result replaces the list, while adapter load-more increments it so
 * results are appended. Tapping an item's mine or other button opens a confirm dialog, and a
 * confirmed update triggers a refresh.
 */
package com.evsavel.partshelper.activitys.operate.car_customer;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.check.OperateCheckListObject;
import com.evsavel.partshelper.bean.check.OperateHistoryCheckListObject;
import com.evsavel.partshelper.qwj.adapter.check.OperateHistoryCheckAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpFragment;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.ConstructDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HistoryCheckFragment extends BaseMvpFragment<OperatePresenter> implements ILoadView {
    private OperateHistoryCheckAdapter adapter = new OperateHistoryCheckAdapter();
    /**
     * One-based page counter; loadData replaces the list only when this is 1, so every reset path
     * must set it before calling checkList.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Sent as "changeState": "2" for the changed filter, "1" for unchanged, and "" for all.
     */
    private String status = "1";
    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.layout)
    RadioGroup layout;
    @BindView(R.id.view_all)
    RadioButton allView;
    @BindView(R.id.view_unchange)
    RadioButton unchangeView;
    @BindView(R.id.view_changed)
    RadioButton changedView;
    /**
     * Stays empty until onFirstUserVisible reads the "id" extra; a missing extra makes it null.
     */
    private String carID = "";

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, getContext());
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The activity intent must carry "id", and the adapter must be attached before the first
        // checkList so loadData has a list to fill.
        carID = getActivity().getIntent().getStringExtra("id");
        refreshLayout.setHeader(new DefaultHeader(getActivity()));
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        checkList(true);
    }

    private void checkList(boolean refresh) {
        // The checks run in order, so if several buttons report checked the all filter wins; if
        // none is checked, the previous status is reused.
        if (changedView.isChecked()) status = "2";
        if (unchangeView.isChecked()) status = "1";
        if (allView.isChecked()) status = "";
                Map<String, Object> map = new HashMap<>();
        // pageSize goes out as "limit", so each request asks for up to 20 records.
        map.put("page", pageNo);map.put("limit", pageSize);map.put("changeState", status);
        map.put("carID", carID);
        mvpPresenter.queryOperateCustomerOldHistoryCheckList(pageNo, map,refresh);
    }

    @Override
    protected void setListener() {
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                checkList(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        layout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                pageNo = 1;
                checkList(true);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Assumes every adapter item is an OperateCheckListObject; any other type fails
                // this cast.
                OperateCheckListObject mItem = (OperateCheckListObject) adapter.getItem(position);
                Map<String, String> map = new HashMap<>();
                map.put("plateNumber", mItem.getPlateNumber());
                map.put("sectionID", mItem.getSectionID());
                map.put("id", mItem.getID());
                // The same code goes both into workerState and into the dialog type: "1" for the
                // mine button, "3" for the other button; any other child view does nothing.
                int i = view.getId();
                if (i == R.id.txt_mine) {
                    map.put("workerState", "1");
                    showConstructDialog("1", map);
                } else if (i == R.id.txt_other) {
                    map.put("workerState", "3");
                    showConstructDialog("3", map);
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                checkList(false);
            }
        }, list);
    }

    private void showConstructDialog(String type, Map<String, String> data) {
        String title = "";
        // Only "1" selects the in-chain question; every other type, including "3", gets the
        // outside-chain question.
        if (type.equals("1")) {
            title = "确认已在本店或本连锁下其他门店修复？";
        } else {
            title = "确认本连锁外的其他门店修复？";
        }
        new ConstructDialog(getContext(), title, new IDialogInterface() {
            @Override
            public void onConfirm(Object o, String s) {
                // The dialog must pass a Boolean: true sends type "1" and false sends "0", added
                // to the same map built by the click handler.
                boolean is = (boolean) o;
                data.put("type", is ? "1" : "0");
                mvpPresenter.updateCheckSheet(data);
            }
        });
    }

    @Override
    public void loadData(Object data, String tag) {
        // Null once views are unbound, so stopping the spinner is skipped if a response arrives
        // late.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (tag) {
            case "list":
                OperateHistoryCheckListObject lobj = (OperateHistoryCheckListObject) data;
                ArrayList<OperateCheckListObject> items = lobj.getItems();
                // On page 1 the list is replaced even when items is null, which clears it; later
                // pages append only non-null results.
                if (pageNo == 1) adapter.setNewData(items);
                else if (items != null) adapter.addData(items);
                // The empty view appears only after a page with no items, which on later pages
                // leaves the earlier rows visible.
                if (items == null || items.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                // totalSize must be numeric text or parseInt throws. Load-more ends only when the
                // loaded item count reaches the total, e.g. "20" with 20 items; otherwise more pages
                // stay available.
                int total = Integer.parseInt(lobj.getTotalSize());
                if (items == null || adapter.getData().size() >= total) adapter.loadMoreEnd();
                else adapter.loadMoreComplete();
                break;
            case "update":
                // Restarts the pull-to-refresh path, which resets to page 1 so the updated record
                // shows its new state.
                refreshLayout.callFresh();
                break;
        }
    }

    @Override
    public void loadFail(String code, String msg) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // Marks load-more as failed so the adapter offers a retry of the same request.
        adapter.loadMoreFail();
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // Recreates the presenter if it is missing before the reload, since checkList calls it
        // directly.
        if (mvpPresenter == null) {
            mvpPresenter = new OperatePresenter(this, getContext());
        }
        // Every return to visibility reloads from page 1, dropping any pages loaded earlier.
        pageNo = 1;
        checkList(true);
    }

    @Override
    public int getContentViewLayoutID() {
        // This layout must contain every id bound above, or the binding constructor throws.
        return R.layout.fragment_history_check;
    }
}
