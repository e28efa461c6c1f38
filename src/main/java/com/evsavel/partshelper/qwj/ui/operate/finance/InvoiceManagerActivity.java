/*
 * Shows a paged, filterable list of invoice records in one of two modes, chosen by the "type"
 * extra. "manager" gives the invoice-management list with an add button, and any other value gives
 * the invoice-detail list. The filters are the search text, invoice type, sheet state and date
 * range, kept in fields. A refresh, search, filter change or onResume resets pageNo to 1, and
 * load-more increments it; each then calls invoiceManager, which sends the filters to the
 * presenter. Results are handled in loadData under the tag "list", and loadFail rolls pageNo back
 * after a failed load-more.
 */
package com.evsavel.partshelper.qwj.ui.operate.finance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.InvoiceManagerItemObject;
import com.evsavel.partshelper.bean.operate.InvoiceManagerObject;
import com.evsavel.partshelper.qwj.adapter.operate.InvoiceDefiniteAdapter;
import com.evsavel.partshelper.qwj.adapter.operate.InvoiceManagerAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.PullDownSingleChooseDialog;
import com.evsavel.partshelper.qwj.dialog.TimerDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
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

/**
 * 发票管理 发票明细
 */
public class InvoiceManagerActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    /**
     * View fields are package-visible because InvoiceManagerActivity_ViewBinding assigns them and
     * sets them back to null in unbind.
     */
    MyTitleBar titleView;
    EditText inputEdt;
    TextView typeTxt;
    TextView statusTxt;
    TextView dateTxt;
    SpringView refreshLayout;
    RecyclerView list;

    /**
     * Read from the "type" extra in getBundleExtras, then compared with "manager" in initData,
     * invoiceManager and loadData to pick the title, adapter and request.
     */
    private String intentType;//manager开票管理  其他为开票明细
    /**
     * 1-based page index sent as "page". Refreshes and filter changes reset it to 1, load-more
     * raises it, and loadFail lowers it again.
     */
    private int pageNo = 1;
    private int PAGESIZE = 20;

    private String rType = "";//发票类型 ：1增值税普通发票，2增值税专用发票 不填为全部
    private String sheetState = "";//工单状态：1已保存，2已审核 不填为全部
    /**
     * Date range bounds taken from the TimerDialog "start" and "end" entries; both stay empty
     * strings until a range is chosen.
     */
    private String rTimeStart = "";
    private String rTimeEnd = "";

    /**
     * Both adapters live as long as the activity, but initData attaches only one to the list;
     * setListener registers listeners on both.
     */
    private InvoiceManagerAdapter managerAdapter = new InvoiceManagerAdapter();//开票管理适配器
    private InvoiceDefiniteAdapter definiteAdapter = new InvoiceDefiniteAdapter();//开票明细适配器
    /**
     * A label's index is also its filter code: position 0 clears the filter, so these arrays must
     * stay in step with the codes noted on rType and sheetState.
     */
    private String[] rTypes = new String[]{"全部", "增值税普通发票", "增值税专用发票"};
    private String[] rSheetStates = new String[]{"全部", "已保存", "已审核"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invoice_manager);
        super.onCreate(savedInstanceState);
    }
    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("type"))
            intentType = extras.getString("type");
    }
    @Override
    protected void initData() {
        refreshLayout.setHeader(new DefaultHeader(this));
        list.setLayoutManager(new LinearLayoutManager(this));
        // Only manager mode shows the title bar's right image, which opens the add screen.
        if (intentType.equals("manager")) {//开票管理
            titleView.getRightImage().setVisibility(View.VISIBLE);
            titleView.setTitle("开票管理");
            list.setAdapter(managerAdapter);
        } else {//开票明细
            titleView.getRightImage().setVisibility(View.GONE);
            titleView.setTitle("开票明细");
            list.setAdapter(definiteAdapter);
        }
        invoiceManager(true);
    }
    /**
     * 发票管理 发票明细
     */
    public void invoiceManager(boolean showLoading) {
        // Every filter is sent on each request, with empty strings for unset ones; for example,
        // after choosing 已审核 the map holds sheetState "2" and rType "".
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("page", pageNo);
        paramMap.put("limit", PAGESIZE);
        // Empty search text is sent as an empty string rather than left out.
        paramMap.put("name", StringUtils.isEmpty(inputEdt.getText().toString()) ? "" : inputEdt.getText().toString());
        paramMap.put("rTimeStart", rTimeStart);
        paramMap.put("rTimeEnd", rTimeEnd);
        paramMap.put("sheetState", sheetState);
        paramMap.put("rType", rType);
        if (intentType.equals("manager")) {//开票管理
            // pageNo goes to the presenter as its own argument as well as inside the map under
            // "page".
            mvpPresenter.invoiceManager(pageNo, paramMap, showLoading);
        } else {
            mvpPresenter.invoiceDefiniteList(pageNo, paramMap, showLoading);
        }
    }
    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //添加
        titleView.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding needs the E030 operate permission; without it the user only sees a toast.
                if (!CheckPermission.getOperatePermission("E030")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                readyGo(InvoiceAddOrderActivity.class);
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page 1 without the loading indicator.
                pageNo = 1;
                invoiceManager(false);
            }
            @Override
            public void onLoadmore() {
            }
        });

        // The keyboard search action restarts from page 1 using the current input text.
        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                pageNo = 1;
                invoiceManager(true);
            }
        });
        //开票管理 加载更多
        managerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo is advanced before the request; loadFail undoes this if the request
                // fails.
                pageNo++;
                invoiceManager(false);
            }
        }, list);
        //开票管理 item点击监听
        managerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped record's ID is handed to readyGoDetailActivity to open its details.
                InvoiceManagerItemObject item = (InvoiceManagerItemObject) managerAdapter.getItem(position);
                readyGoDetailActivity(item.getID());
            }
        });
        //开票明细 加载更多
        definiteAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                invoiceManager(false);
            }
        }, list);
    }

    /**
     * Passes the sheet ID to the detail screen under the "sheetId" key.
     */
    private void readyGoDetailActivity(String sheetId) {
        Bundle bundle = new Bundle();
        bundle.putString("sheetId", sheetId);
        readyGo(InvoiceOrderDetailsActivity.class, bundle);
    }
    /**
     * Bound to the three filter layouts by InvoiceManagerActivity_ViewBinding; each current label
     * text is passed to the dialog as the selected item.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_type:
                showStatusDialog(view, true, typeTxt.getText().toString());
                break;
            case R.id.layout_status:
                showStatusDialog(view, false, statusTxt.getText().toString());
                break;
            case R.id.layout_date:
                showTimeDialog();
                break;
        }
    }
    /**
     * 状态弹窗
     */
    private void showStatusDialog(View view, boolean isRType, String selectItem) {
        // isRType picks both the label array shown and which filter field the confirmed index
        // updates.
        new PullDownSingleChooseDialog(this, view,
                isRType ? rTypes : rSheetStates, selectItem, new IDialogInterface() {
            @Override
            public void onConfirm(Object item, String s) {
                // The dialog returns the chosen position. Picking 增值税专用发票 gives 2, so rType
                // becomes "2" and typeTxt shows that label; position 0 sets the filter to "".
                int cur = (int) item;
                if (isRType) {//发票类型
                    rType = (cur == 0) ? "" : cur + "";
                    typeTxt.setText(rTypes[cur]);
                } else {//状态
                    sheetState = (cur == 0) ? "" : cur + "";
                    statusTxt.setText(rSheetStates[cur]);
                }
                // A changed filter makes the loaded pages stale, so paging restarts at 1.
                pageNo = 1;
                invoiceManager(true);
            }
        });
    }
    private void showTimeDialog() {
        new TimerDialog(context, new IDialogInterface() {
            @Override
            public void onConfirm(Object bean, String s) {
                // The dialog result is a raw map whose "start" and "end" strings become the date
                // filter and are shown joined by a hyphen.
                Map map = (Map) bean;
                rTimeStart = (String) map.get("start");
                rTimeEnd = (String) map.get("end");
                dateTxt.setText(rTimeStart + "-" + rTimeEnd);
                pageNo = 1;
                invoiceManager(true);
            }
        });
    }
    @Override
    public void loadData(Object result, String tag) {
        // Refresh and load-more progress is stopped for every result, whatever its tag.
        if (refreshLayout != null)
            refreshLayout.onFinishFreshAndLoad();
        ArrayList<InvoiceManagerItemObject> listBean;
        // Only the "list" tag is handled; any other tag is ignored.
        switch (tag) {
            case "list":
                InvoiceManagerObject data = (InvoiceManagerObject) result;
                listBean = data.getItems();
                if (intentType.equals("manager")) {//开票管理
                    managerAdapter.setNewData(listBean);
                    if (listBean == null || listBean.size() == 0)
                        managerAdapter.setEmptyView(showEmptyView());
                    // Load-more ends when the reported total, parsed as text through
                    // CommonUtils.getNumber, equals this response's item count. For example, a
                    // total of 15 with 15 items calls loadMoreEnd, while a total of 45 with 20
                    // items keeps load-more open.
                    if (Integer.parseInt(CommonUtils.getNumber(data.getTotalSize()) )== listBean.size()) {//全部加载
                        managerAdapter.loadMoreEnd();
                    } else {
                        managerAdapter.loadMoreComplete();
                    }
                } else {
                    // Detail mode applies the same handling to definiteAdapter.
                    definiteAdapter.setNewData(listBean);
                    if (listBean == null || listBean.size() == 0)
                        definiteAdapter.setEmptyView(showEmptyView());
                    if (Integer.parseInt(CommonUtils.getNumber(data.getTotalSize()) )== listBean.size()) {//全部加载
                        definiteAdapter.loadMoreEnd();
                    } else {
                        definiteAdapter.loadMoreComplete();
                    }
                }
                break;
        }

    }

    @Override
    public void loadFail(String code, String msg) {
        if (refreshLayout != null)
            refreshLayout.onFinishFreshAndLoad();
        // Rolls back the increment made by load-more so a retry asks for the same page; when
        // pageNo is 1 it stays at 1.
        if (pageNo > 1)
            pageNo--;

        // Both adapters are told of the failure, so the attached one stops its load-more spinner.
        managerAdapter.loadMoreFail();
        definiteAdapter.loadMoreFail();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recreates the presenter if it is missing, before reloading.
        if (mvpPresenter == null)
            mvpPresenter = new OperatePresenter(this, this);
        // Coming back to this screen, for example from the add or detail activity, reloads from
        // page 1 with the loading indicator.
        pageNo = 1;
        invoiceManager(true);
    }

}
