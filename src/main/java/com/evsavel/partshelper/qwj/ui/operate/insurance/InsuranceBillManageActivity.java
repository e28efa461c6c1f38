/*
 * Shows a paged list of insurance sales orders, filtered by the search box and by date ranges
 * chosen in a filter dialog. Each search, filter confirm, pull-to-refresh or load-more builds a
 * query map in insuranceManageList and hands it to the presenter, which answers through loadData
 * or loadFail. The tag passed to loadData decides whether the whole list is replaced or only one
 * row is patched. Tapping a row records its position and opens the detail screen; on return,
 * onRestart fetches only that order again so its row can be updated or removed.
 */
package com.evsavel.partshelper.qwj.ui.operate.insurance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.InsuranceManageObject;
import com.evsavel.partshelper.bean.operate.OperateWorkOrderSiftObject;
import com.evsavel.partshelper.qwj.adapter.operate.InsuranceBillManageAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.InsuranceBillSiftDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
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

public class InsuranceBillManageActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    MyTitleBar titleView;
    EditText inputEdt;
    SpringView refreshLayout;
    RecyclerView list;

    /**
     * Page number of the next request, starting at 1; every new search, filter or refresh resets
     * it to 1, and load-more increments it.
     */
    private int pageNo = 1;
    private int PAGESIZE = 20;
    private InsuranceBillManageAdapter adapter = new InsuranceBillManageAdapter();
    /**
     * Position of the last tapped row, used by onRestart and the "item" branch of loadData to find
     * the row to refresh or remove.
     */
    private int clickPostion = 0;

    //储存保险单子筛选条件
    private OperateWorkOrderSiftObject siftObject = new OperateWorkOrderSiftObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate runs, so the views already exist when the base
        // class continues its setup.
        setContentView(R.layout.activity_inventory_bill_manager);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void initData() {
        titleView.setTitle("保险销售单管理");
        inputEdt.setHint("保险公司、车牌号、客户姓名、手机号、VIN");
        refreshLayout.setHeader(new DefaultHeader(this));
        // The spring footer is off because paging comes from the adapter's load-more listener
        // instead.
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        insuranceManageList(true);
    }

    /**
     * isShow is false for pull-to-refresh and load-more, which already show their own progress,
     * and true for searches and filter changes.
     */
    public void insuranceManageList(boolean isShow){
        Map<String, Object> maps = new HashMap<>();
        maps.put("page", pageNo);
        maps.put("limit", PAGESIZE);
        maps.put("name", StringUtils.isEmpty(inputEdt.getText().toString()) ? "" : inputEdt.getText().toString());
        // Each unset date becomes an empty string; a set one gets a time suffix, start of day for
        // start dates and end of day for end dates, so the whole day is included.
        maps.put("createTimeStart", StringUtils.isEmpty(siftObject.getBillDateStartTime()) ? "" : siftObject.getBillDateStartTime() + "00:00:00");
        maps.put("createTimeEnd", StringUtils.isEmpty(siftObject.getBillDateEndTime()) ? "" : siftObject.getBillDateEndTime() + "23:59:59");
        maps.put("effectiveDateStart", StringUtils.isEmpty(siftObject.getLastPayTimeStartTime()) ? "" : siftObject.getLastPayTimeStartTime() + "00:00:00");
        maps.put("effectiveDateEnd", StringUtils.isEmpty(siftObject.getLastPayTimeEndTime()) ? "" : siftObject.getLastPayTimeEndTime() + "23:59:59");
        maps.put("dueDateStart", StringUtils.isEmpty(siftObject.getFinishedTimeStartTime()) ? "" : siftObject.getFinishedTimeStartTime() + "00:00:00");
        maps.put("dueDateEnd", StringUtils.isEmpty(siftObject.getFinishedTimeEndTime()) ? "" : siftObject.getFinishedTimeEndTime() + "23:59:59");
        maps.put("beInsuredName", siftObject.getComment());
        // The page number is passed on next to the map; onRestart uses -1 here for a one-row
        // lookup.
        mvpPresenter.insuranceManageList(pageNo, maps, isShow);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new InsuranceBillSiftDialog(InsuranceBillManageActivity.this, InsuranceBillManageActivity.this, siftObject, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String anInt) {
                        siftObject = (OperateWorkOrderSiftObject) object;
                        // A new filter always starts again from the first page.
                        pageNo = 1;
                        insuranceManageList(true);
                    }
                });
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                insuranceManageList(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        //监听软件盘search回车事件
        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                pageNo = 1;
                insuranceManageList(true);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int postion) {
                clickPostion = postion;
                InsuranceManageObject.InsuranceManageItemObject item = (InsuranceManageObject.InsuranceManageItemObject) adapter.getItem(postion);
                Bundle bundle = new Bundle();
                bundle.putString("sheetId", item.getId());
                readyGo(OperateInsuranceOrderDetailsActivity.class, bundle);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moves to the next page before asking; loadFail moves it back if the request
                // fails.
                pageNo++;
                insuranceManageList(false);
            }
        }, list);
    }

    @Override
    public void loadData(Object object, String anInt) {
        // Ends the refresh animation on every response, even before the tag is checked.
        if (null != refreshLayout) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (anInt) {
            case "list":
                InsuranceManageObject waitObject = (InsuranceManageObject) object;
                ArrayList<InsuranceManageObject.InsuranceManageItemObject> waitList = waitObject.getItems();
                // Whatever page came back replaces the adapter's data.
                adapter.setNewData(waitList);
                if (null == waitList || waitList.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                // Paging stops when the reported total equals the number of rows returned, for
                // example a total of 15 with 15 rows; a total of 45 with 20 rows leaves load-more
                // on.
                if (Integer.parseInt(CommonUtils.getNumber(waitObject.getTotalSize())) == (null == waitList ? 0 : waitList.size())) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
            case "item":
                //修改，只更新某一条数据
                InsuranceManageObject list = (InsuranceManageObject) object;
                ArrayList<InsuranceManageObject.InsuranceManageItemObject> modifyList = list.getItems();
                // An empty answer for the single-order lookup means the order no longer matches,
                // so its row is dropped.
                if (null == modifyList || modifyList.size() == 0) {
                    //移除这一条数据
                    adapter.remove(clickPostion);
                    return;
                }
                //更新数据
                adapter.setData(clickPostion, modifyList.get(0));
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void loadFail(String val, String anInt) {
        if (null != refreshLayout) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // Only a failed load-more goes back a page. For example, page 3 failing sets pageNo to 2,
        // so the next load-more asks for page 3 again.
        if (adapter.isLoading() && pageNo > 1) {
            pageNo--;
        }
        adapter.loadMoreFail();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // No row has been tapped yet, or the row no longer exists, when this item is null, so
        // there is nothing to refresh.
        InsuranceManageObject.InsuranceManageItemObject item = (InsuranceManageObject.InsuranceManageItemObject) adapter.getItem(clickPostion);
        if (null == item) {
            return;
        }
        //重新调用一次订单列表
        Map<String, Object> maps = new HashMap<>();
        // Asks for just the tapped order by id, one row on page 1, and the answer comes back
        // through the "item" branch.
        maps.put("id", item.getId());
        maps.put("page", 1);
        maps.put("limit", 1);
        mvpPresenter.insuranceManageList(-1, maps, false);
    }
}
