/*
 * Shows a paged, searchable list of deposits and keeps it in step with the detail screen. initData
 * sets up the views and asks for page 1; pull-to-refresh, the keyboard search action and load-more
 * each change pageNo and call depositManageList. Results come back through loadData: type "list"
 * fills the adapter, and type "item" replaces or removes the row that was last tapped. onRestart
 * asks for that one row again by id so that changes made on the detail screen show in the list.
 * pageNo and clickPostion are shared by these paths.
 */
package com.evsavel.partshelper.qwj.ui.operate.customer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.vip.OperateVipMeteringActivity;
import com.evsavel.partshelper.bean.operate.DepositManageListObject;
import com.evsavel.partshelper.bean.operate.DepositManageObject;
import com.evsavel.partshelper.qwj.adapter.operate.DepositManageAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DepositManageActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.edt_input)
    EditText inputEdt;
    @BindView(R.id.layout_service)
    LinearLayout serviceLayout;
    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;

    //页索引、条数
    private int pageNo = 1, PAGESIZE = 20;
    //当前选中的客户经理Id
    private String serviceId = "";
    //列表条目的点击位置
    private int clickPostion = 0;

    //列表
    private DepositManageAdapter adapter = new DepositManageAdapter();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_deposit_inquiry);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void initData() {
        // The right button, which opens the create screen, is shown only when the permission check
        // for this code passes.
        titleView.getRightImage().setVisibility(CheckPermission.getOperatePermission("B053") ? View.VISIBLE : View.GONE);
        titleView.setTitle("定金管理");
        // The manager filter row is hidden, which matches serviceId never being set.
        serviceLayout.setVisibility(View.GONE);
        inputEdt.setHint("请输入单号、姓名、手机号搜索");
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // The first load passes true, so the loading indicator is shown; refresh and load-more
        // pass false.
        depositManageList(true);
    }

    //定金列表
    public void depositManageList(boolean isShowLoading) {
        Map<String, Object> data = new HashMap<>();
        data.put("page", pageNo);
        data.put("limit", PAGESIZE);
        // Sends the search box text as the keyword, or an empty string when nothing is typed.
        data.put("where", StringUtils.isEmpty(inputEdt.getText().toString()) ? "" : inputEdt.getText().toString());
        data.put("userID", serviceId);

        // pageNo goes to the presenter together with the request map.
        mvpPresenter.depositManageList(pageNo, data, isShowLoading);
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
            public void onClick(View v) {
                Intent intent = new Intent(DepositManageActivity.this, OperateVipMeteringActivity.class);
                // These two extras tell the shared create screen to work in deposit mode.
                intent.putExtra("operate", "deposit");
                intent.putExtra("type", 6);
                startActivity(intent);
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh and search both start again from page 1, so results from earlier pages
                // are not kept.
                pageNo = 1;
                depositManageList(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        //键盘事件
        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                pageNo = 1;
                depositManageList(true);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved so that onRestart can refresh this row after the detail screen closes.
                clickPostion = position;
                DepositManageListObject quoteListObject = (DepositManageListObject) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", quoteListObject.getId());
                readyGo(DepositDetailActivity.class, bundle);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request is sent. If the request fails, loadFail
                // moves it back, for example from 3 to 2, so the next try asks for page 3 again.
                pageNo++;
                depositManageList(false);
            }
        }, list);
    }

    @Override
    public void loadData(Object obj, String type) {
        // Stops the pull-to-refresh animation whichever request finished.
        if (refreshLayout != null)
            refreshLayout.onFinishFreshAndLoad();

        switch (type) {
            case "list":    //定金列表
                DepositManageObject depositMObject = (DepositManageObject) obj;
                ArrayList<DepositManageListObject> manageArray = depositMObject.getItems();
                adapter.setNewData(manageArray);

                if (manageArray == null || manageArray.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }

                // Compares the server's total count with the rows in this response. For example, a
                // total of 15 with 15 rows ends load-more, and a total of 45 with 20 rows lets it
                // continue.
                int TotalSize = Integer.parseInt(CommonUtils.getNumber(depositMObject.getTotalSize()));
                if (TotalSize == manageArray.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
            case "item":    //列表点击后单条信息刷新
                DepositManageObject itemObject = (DepositManageObject) obj;
                ArrayList<DepositManageListObject> itemArray = itemObject.getItems();
                if (itemArray == null || itemArray.size() == 0) {
                    // If the single-row request returns no record, the tapped row is taken out of
                    // the list.
                    adapter.remove(clickPostion);
                } else {
                    adapter.setData(clickPostion, itemArray.get(0));
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void loadFail(String type, String error) {
        if (refreshLayout != null)
            refreshLayout.onFinishFreshAndLoad();

        // Steps pageNo back only when the failed request came from load-more.
        if (adapter.isLoading() && pageNo > 1)
            pageNo--;

        adapter.loadMoreFail();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returns when there is no item at clickPostion. Otherwise it asks for one record by id
        // (page 1, limit 1) and passes -1 in place of a page number.
        DepositManageListObject manageListObject = (DepositManageListObject) adapter.getItem(clickPostion);
        if (manageListObject == null)
            return;
        Map<String, Object> data = new HashMap<>();
        data.put("id", manageListObject.getId());
        data.put("page", 1);
        data.put("limit", 1);
        mvpPresenter.depositManageList(-1, data, false);
    }
}
