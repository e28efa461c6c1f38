/*
 * Lists inventory-count bills page by page and lets the user filter, search, refresh and open one.
 * Each user action sets or moves pageNo, then calls stockManageList, which builds the query map
 * from the search box and the filter fields and hands it to the presenter. Replies come back later
 * through loadData or loadFail, chosen by a tag. The index of the row last opened is kept so that,
 * on returning from the detail screen, onRestart can fetch just that bill again and loadData can
 * update or drop its row.
 */
package com.evsavel.partshelper.qwj.ui.operate.inventory;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.SiftObject;
import com.evsavel.partshelper.bean.operate.InventoryItemObject;
import com.evsavel.partshelper.bean.operate.InventoryListObject;
import com.evsavel.partshelper.qwj.adapter.operate.InventoryBillManageAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.InventorySiftDialog;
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

/**
 * 盘点单管理
 */
public class InventoryBillManageActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.edt_input)
    EditText inputEdt;
    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Page number sent as "page", starting at 1. Filter, refresh and search reset it to 1,
     * load-more raises it, and loadFail lowers it again when a load-more request fails.
     */
    private int pageNo = 1;
    private int PAGESIZE = 20;
    private String stime = "";//起始时间
    private String etime = "";//结束时间
    private String checkStatus = "";//审核状态
    private String warehouseId = "";//仓库id
    private String warehouse = "";//仓库名称
    /**
     * Holds the last confirmed filter choices and is passed back into the dialog, so the dialog
     * opens showing them.
     */
    private SiftObject siftObject = new SiftObject();//筛选对象
    private InventoryBillManageAdapter adapter = new InventoryBillManageAdapter();
    /**
     * Index of the last opened row. onRestart and the "item" branch of loadData both use it, so it
     * must still point at the same bill when they run.
     */
    private int clickPostion = 0;//点击点
    /**
     * True while a load-more request is waiting for its reply.
     */
    private boolean loadingMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the superclass call, so anything super.onCreate does already
        // sees this layout's views.
        setContentView(R.layout.activity_inventory_bill_manager);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void initData() {
        titleView.getRightImage().setColorFilter(getResources().getColor(R.color.blue));
        refreshLayout.setHeader(new DefaultHeader(this));
        // The pull-up footer is off; paging comes from the adapter's load-more callback instead.
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The first page loads with isAnim true; the later refresh and load-more calls pass false.
        stockManageList(true);
    }

    /**
     * 列表网络请求
     */
    public void stockManageList(boolean isAnim) {
        // The search text goes in as "code", with an empty string when the box is empty. Results
        // are sorted by stock-take time, newest first.
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("limit", PAGESIZE);
        params.put("code", (StringUtils.isEmpty(inputEdt.getText().toString())) ? "" : inputEdt.getText()
                .toString());
        params.put("orderBy", "sts.StockTakeTime");
        //升序或降序
        params.put("order", "desc");
        //仓库ID
        params.put("storageID", !StringUtils.isEmpty(warehouseId) ? warehouseId : "");
        //开始时间
        params.put("auditTimeStart", stime);
        //盘点状态
        params.put("inventoryState", checkStatus);
        //结束时间
        params.put("auditTimeEnd", etime);
        // Nothing is returned here; the result arrives later through loadData or loadFail.
        mvpPresenter.stockManageList(pageNo, params, isAnim);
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
                InventorySiftDialog dialog = new InventorySiftDialog(InventoryBillManageActivity.this,
                                                                     InventoryBillManageActivity.this,
                                                                     siftObject,
                                                                     new IDialogInterface() {
                                                                                 @Override
                                                                                 public void onConfirm(Object data, String tag) {
                                                                                     // Keeps the confirmed object for the next dialog,
                                                                                     // copies its fields into the query fields and
                                                                                     // reloads from page 1.
                                                                                     siftObject = (SiftObject) data;
                                                                                     stime = siftObject.getStime();
                                                                                     etime = siftObject.getEtime();
                                                                                     checkStatus = siftObject.getStatus();
                                                                                     warehouseId = siftObject.getId();
                                                                                     pageNo = 1;
                                                                                     stockManageList(true);
                                                                                 }
                                                                             });
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down refresh reloads page 1 without the animation flag.
                pageNo = 1;
                stockManageList(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        KeyboardSearchUtils setInput = new KeyboardSearchUtils(inputEdt);
        setInput.setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // The keyboard search action starts a new search from page 1.
                pageNo = 1;
                stockManageList(true);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is stored before opening details so that onRestart knows which row
                // to refresh.
                clickPostion = position;
                InventoryItemObject inventoryItemObject = (InventoryItemObject) adapter.getItem(
                        position);
                Bundle bundle = new Bundle();
                bundle.putString("id", inventoryItemObject.getID());
                readyGo(InventoryBillDetailActivity.class, bundle);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The flag lets loadFail tell this request apart from a refresh or search, so it
                // can undo the pageNo increase.
                loadingMore = true;
                pageNo++;
                stockManageList(false);
            }
        }, list);
    }


    @Override
    public void loadData(Object object, String sort) {
        // The null check covers a reply that arrives after unbind has set the view fields to null.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (sort) {
            case "list":
                // The "list" reply replaces the adapter's whole data set with this page's items
                // and shows an empty view when there are none.
                loadingMore = false;
                InventoryListObject inventoryListObject = (InventoryListObject) object;
                ArrayList<InventoryItemObject> inventoryItemObjects = inventoryListObject.getItems();
                adapter.setNewData(inventoryItemObjects);
                if (inventoryItemObjects == null || inventoryItemObjects.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                // Integer.parseInt throws NumberFormatException if the text is not a plain
                // integer. For example, a total of 20 with 20 items ends load-more, while a total
                // of 45 with 20 items leaves it open.
                int count1 = Integer.parseInt(CommonUtils.getNumber(inventoryListObject.getTotalSize()));
                if (inventoryItemObjects == null || count1 == inventoryItemObjects.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
            // The "item" reply refreshes one row: the row is removed if no bill comes back, and
            // otherwise the fresh copy replaces it at the same index.
            case "item":
                InventoryListObject inventoryListObject1 = (InventoryListObject) object;
                ArrayList<InventoryItemObject> data = inventoryListObject1.getItems();
                if (data == null || data.size() == 0) {
                    adapter.remove(clickPostion);
                } else {
                    adapter.setData(clickPostion, data.get(0));
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }


    @Override
    public void loadFail(String msg, String tag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // Only a failed load-more rolls the page back, for example from 3 to 2, so the next
        // attempt asks for the same page. A failed refresh or search leaves pageNo as it is.
        if (loadingMore && pageNo > 1) {
            loadingMore = false;
            pageNo--;
        }
        // Called on every failure, including a failed refresh or search.
        adapter.loadMoreFail();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // getItem gives null when no row is at that index, for example when the list is empty, and
        // then nothing is fetched.
        InventoryItemObject inventoryItemObject = (InventoryItemObject) adapter.getItem(clickPostion);
        if (inventoryItemObject == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", inventoryItemObject.getID());
        params.put("page", 1);
        params.put("limit", 1);
        // Asks for one bill by id on a one-row page. -1 is passed in place of pageNo, and the
        // paging state is left untouched.
        mvpPresenter.stockManageList(-1, params, false);
    }
}
