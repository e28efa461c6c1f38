/*
 * Shows a supplier's prepaid-balance entries page by page and lets the user pick one to hand back
 * to the caller. Extras supply the supplier id and the entries already chosen. initData sets up
 * the list and asks the presenter for page one, and the answer comes back through loadData under
 * the key "list" or through loadFail. Pull-to-refresh resets to page one, while the adapter's
 * load-more listener advances pageNo. Tapping an entry that is not already chosen and whose state
 * is "1" returns it with result code 522 and closes the screen.
 */
package com.evsavel.partshelper.qwj.ui.operate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperateDepositListObject;
import com.evsavel.partshelper.qwj.adapter.other.ProcureDepositChooseAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OtherPresenter;
import com.evsavel.partshelper.qwj.utils.CustomItemDecoration;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OperaterProcureDepositListActivity extends BaseMvpActivity<OtherPresenter> implements ILoadView {
    MyTitleBar titleView;
    EditText inputEdt;
    SpringView refreshLayout;
    RecyclerView list;

    private ProcureDepositChooseAdapter adapter = new ProcureDepositChooseAdapter();

    /**
     * Page counter shared by every request: refresh sets it to 1, load-more raises it, and a
     * failed load on a later page lowers it again.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private String supplierID;
    private String customerId;

    /**
     * Entries the caller has already chosen; their ids mark matching rows as checked, and the
     * click guard then refuses those rows.
     */
    private ArrayList<OperateDepositListObject> depositListObjects = new ArrayList<>();

    @Override
    protected OtherPresenter createPresenter() {
        return new OtherPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_repair_stored_value_card);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each value is read only if its key is present, so a missing key leaves the field at its
        // default: a null id or an empty chosen list.
        if (extras.containsKey("customerId")) {
            customerId = extras.getString("customerId");
        }
        if (extras.containsKey("supplierID")) {
            supplierID = extras.getString("supplierID");
        }
        if (extras.containsKey("data")) {
            depositListObjects = (ArrayList<OperateDepositListObject>) extras.getSerializable("data");
        }
    }

    @Override
    protected void initData() {
        titleView.setTitle("预付抵扣");

        // With no supplier id the method stops after the toast, so the list gets no layout manager
        // or adapter and no request is sent.
        if (StringUtils.isEmpty(supplierID)) {
            ToastUtils.showShort("供应商id为空");
            return;
        }
        inputEdt.setVisibility(View.GONE);
        refreshLayout.setHeader(new DefaultHeader(this));
        // The footer is off, so further pages come only from the adapter's load-more listener set
        // in setListener, not from a pull at the bottom.
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(CustomItemDecoration.createVertical(this, ConvertUtils.dp2px(0.5f)));
        list.setAdapter(adapter);

        queryOperateDepositList(true);
    }

    private void queryOperateDepositList(boolean isShowDialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("limit", pageSize);
        params.put("supplierID", supplierID);
        // The presenter gets pageNo as its own argument as well as inside params.
        mvpPresenter.queryOperateAdvanceList(pageNo, params, isShowDialog);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                queryOperateDepositList(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OperateDepositListObject object = (OperateDepositListObject) adapter.getItem(position);
                // Rows already marked as chosen, or whose state is anything but "1", ignore the
                // tap; the tapped row itself goes back in the result intent under "depositData".
                if (!object.isCheck() && object.getState().equals("1")) {
                    Intent intent = new Intent();
                    intent.putExtra("depositData", object);
                    setResult(522, intent);
                    finish();
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request goes out; loadFail steps it back if that page fails.
                pageNo++;
                queryOperateDepositList(false);
            }
        }, list);
    }

    @Override
    public void loadData(Object obj, String keyWord) {
        // Ends any refresh or load animation first, whatever the result turns out to be.
        if (null != refreshLayout) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (keyWord) {
            case "list":
                ArrayList<OperateDepositListObject> list = (ArrayList<OperateDepositListObject>) obj;
                if (list.size() > 0) {
                    if (depositListObjects.size() > 0) {
                        // Each new row is compared by id with every chosen entry, so 20 rows and 3
                        // chosen entries make 60 comparisons.
                        for (OperateDepositListObject listObj : list) {
                            for (OperateDepositListObject chosen : depositListObjects) {
                                if (listObj.getId().equals(chosen.getId())) {
                                    listObj.setCheck(true);
                                }
                            }
                        }
                    }
                }
                adapter.setNewData(list);
                if(list == null || list.size() == 0){
                    adapter.setEmptyView(showEmptyView());
                }
                // More pages are offered only when the row count equals pageNo * pageSize: on page
                // 1 with a limit of 20, 20 rows keep load-more open and 15 rows end it.
                if (pageNo * pageSize != list.size()) {
                    //数据全部加载完毕
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
        }
    }

    @Override
    public void loadFail(String keyword, String err) {
        if (null != refreshLayout) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // Page 1 is never lowered; a failure on page 3 sets pageNo back to 2, so the next
        // load-more asks for page 3 again.
        if (pageNo > 1) {
            pageNo--;
        }
        adapter.loadMoreFail();
    }
}
