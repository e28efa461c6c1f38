/*
 * Shows a paged list of construction orders that can be narrowed to the current user's own orders,
 * with pull-to-refresh and adapter-driven load-more. Every fetch goes through the presenter and
 * returns in loadData as type "list", which replaces the rows and updates the filter label counts;
 * failures in loadFail roll back a load-more page. Child buttons on a row either fetch the full
 * work order and open its details after a permission check, or open the car's consumption history.
 * On returning to the screen the last clicked row is fetched again by id, and loadData's "item"
 * type replaces that row or removes it when nothing comes back.
 */
package com.evsavel.partshelper.qwj.ui.operate.construct;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateHistoryConsumeActivity;
import com.evsavel.partshelper.activitys.operate.repair.OperateRepairOrderDetailsActivity;
import com.evsavel.partshelper.bean.OperateWorkOrderRepairListBean;
import com.evsavel.partshelper.bean.operate.OperateConstructAdditionalObject;
import com.evsavel.partshelper.bean.operate.OperateConstructListObject;
import com.evsavel.partshelper.bean.operate.OperateConstructObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.adapter.operate.ConstructListAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import butterknife.BindView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ConstructListActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.view_check)
    CheckBox checkView;
    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * One-based page index sent as "page"; reset to 1 on refresh or filter change and incremented
     * on load-more.
     */
    private int pageNo = 1;
    private int PAGESIZE = 20;
    private ConstructListAdapter adapter = new ConstructListAdapter();
    /**
     * Row whose child button was last tapped; onRestart refetches it and the "item" result
     * replaces or removes it.
     */
    private int clickPostion = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_construct_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void initData() {
        // The spring footer is disabled because loading more pages is driven by the adapter's
        // load-more listener.
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        constructList(true);
    }

    /**
     * 施工列表
     */
    public void constructList(boolean isShowDialog) {
        Map<String, Object> parent = new HashMap<>();
        parent.put("page", pageNo);
        parent.put("limit", PAGESIZE);
        // The checkbox state is sent as "1" or "0" under "onlySelf".
        parent.put("onlySelf", checkView.isChecked() ? "1" : "0");
        // The page number is passed separately as well as inside the map; onRestart passes -1
        // there instead of a page.
        mvpPresenter.constructList(pageNo, parent, isShowDialog);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        checkView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Changing the filter restarts from page 1 and shows a loading dialog, unlike
                // pull-to-refresh.
                pageNo = 1;
                constructList(true);
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                constructList(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before branching so both buttons leave the position for onRestart to
                // refresh.
                clickPostion = position;
                OperateConstructListObject operateConstructListObject = (OperateConstructListObject) adapter.getItem(position);
                Intent intent;
                switch (view.getId()) {
                    case R.id.txt_detail://查看详情
                        getItemData(operateConstructListObject.getId());
                        break;
                    case R.id.txt_history://历史消费
                        intent = new Intent(ConstructListActivity.this, OperateHistoryConsumeActivity.class);
                        intent.putExtra("id", operateConstructListObject.getCarID());
                        intent.putExtra("isShow", false);
                        intent.putExtra("construct", true);
                        // The history screen is opened with an empty customer id and isShow false.
                        intent.putExtra("customerId", "");
                        startActivity(intent);
                        break;
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; loadFail steps it back if that request
                // fails.
                pageNo++;
                constructList(false);
            }
        }, list);
    }


    /**
     * 查工单点击
     */
    private void getItemData(String workOrderId) {
        Map<String, Object> parent = new HashMap<>();
        parent.put("id", workOrderId);
        BaseObserver<OperateWorkOrderRepairListBean.ItemsBean> observer = new BaseObserver<OperateWorkOrderRepairListBean.ItemsBean>(this, false) {
            @Override
            public void onSuccess(OperateWorkOrderRepairListBean.ItemsBean itemsBean) {
                // Only users holding the "A001" operate permission reach the details screen;
                // others see a toast and the fetched order is discarded.
                boolean isPermission = CheckPermission.getOperatePermission("A001");
                if (isPermission) {
                    Intent intent = new Intent(ConstructListActivity.this, OperateRepairOrderDetailsActivity.class);
                    intent.putExtra("data", itemsBean);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("权限不足");
                }

            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateWorkOrderRepairById(parent)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    @Override
    public void loadFail(String type, String msg) {
        // The view fields can be null once bindings are cleared, so each is checked before use.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // Only a failed load-more beyond the first page steps pageNo back, so retrying asks for
        // the same page again.
        if (adapter.isLoading() && pageNo > 1) {
            pageNo--;
        }
        adapter.loadMoreFail();

    }

    @Override
    public void loadData(Object obj, String type) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (type) {
            case "list"://施工列表
                OperateConstructObject operateConstructObject = (OperateConstructObject) obj;
                OperateConstructAdditionalObject additional = operateConstructObject.getAdditional();
                if (checkView != null) {
                    // The filter label shows the car count and item count reported with the list.
                    checkView.setText("仅看我负责的（" + additional.getCarCount() + "辆车，" + additional.getItemsCount() + "个项目）");
                }
                ArrayList<OperateConstructListObject> items = operateConstructObject.getItems();
                adapter.setNewData(items);
                if (items == null || items.size() == 0) {
                    // An empty result shows the empty view in place of the rows.
                    adapter.setEmptyView(showEmptyView());
                }
                // Load-more stops when the row count equals the reported total: with total 35 and
                // 20 rows it stays open, with total 35 and 35 rows it ends. A null item list also
                // ends it.
                int pageTotal = Integer.parseInt(CommonUtils.getNumber(operateConstructObject.getTotalSize()));
                if (items == null || pageTotal == items.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
            case "item"://施工列表单项
                OperateConstructObject operateConstructObject1 = (OperateConstructObject) obj;
                ArrayList<OperateConstructListObject> objects = operateConstructObject1.getItems();
                if (objects == null || objects.size() == 0) {
                    // No result for the refetched order removes its row, and nothing else in the
                    // list changes.
                    adapter.remove(clickPostion);
                    return;
                }
                // The refetched order replaces the stale row at the stored position.
                adapter.setData(clickPostion, objects.get(0));
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // BaseQuickAdapter returns null for a position outside the data, e.g. after the list
        // shrank, and then no refetch is made.
        OperateConstructListObject operateConstructListObject = (OperateConstructListObject) adapter.getItem(clickPostion);
        if (operateConstructListObject == null) {
            return;
        }
        Map<String, Object> parent = new HashMap<>();
        parent.put("id", operateConstructListObject.getId());
        // Asks for one row by id, page 1 with limit 1, without a loading dialog.
        parent.put("page", 1);
        parent.put("limit", 1);
        mvpPresenter.constructList(-1, parent, false);
    }
}
