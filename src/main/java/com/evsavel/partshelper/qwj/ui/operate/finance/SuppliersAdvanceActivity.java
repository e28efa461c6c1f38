/*
 * Lists supplier prepayment balances page by page, filtered by the text in the search box.
 * initData loads the first page. Pull-to-refresh and the keyboard search action reset to page 1,
 * and the adapter's load-more callback moves pageNo forward before it requests. All of these paths
 * share pageNo, and loadFail steps it back so a failed page is asked for again. Each "list"
 * response goes to the adapter, which also shows an empty view and decides whether more pages
 * remain.
 */
package com.evsavel.partshelper.qwj.ui.operate.finance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.procure.OperateProcureSelectSupplierActivity;
import com.evsavel.partshelper.bean.operate.SuppliersPayManagerObject;
import com.evsavel.partshelper.qwj.adapter.operate.SuppliersAdvanceAdapter;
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
 * 预付款余额
 */
public class SuppliersAdvanceActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.input_edt)
    EditText inputEdt;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.titleView)
    MyTitleBar titleView;
    /**
     * Page number sent as "page", starting at 1. Only refresh, search, load-more and loadFail
     * change it.
     */
    private int pageNo = 1;
    /**
     * Page size sent as "limit".
     */
    private int PAGESIZE = 20;
    private SuppliersAdvanceAdapter adapter = new SuppliersAdvanceAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reuses the inventory bill manager layout. initData sets the title and the search hint
        // for this screen.
        setContentView(R.layout.activity_inventory_bill_manager);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void initData() {
        titleView.setTitle("预付款余额");
        titleView.setRightLayoutVisibility(View.GONE);
        inputEdt.setHint("请输入供应商名称、联系人、手机号");
        refreshLayout.setHeader(new DefaultHeader(this));
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // The first page is requested with a progress dialog as soon as the views are ready.
        suppliersAdvance(true);
    }

    public void suppliersAdvance(boolean showProgress) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("limit", PAGESIZE);
        // When StringUtils.isEmpty reports the input as empty, an empty supplierName is sent.
        // Otherwise the text is sent as typed.
        params.put("supplierName", StringUtils.isEmpty(inputEdt.getText().toString()) ? "" : inputEdt.getText().toString());
        // pageNo is passed on its own as well as inside params. The response comes back through
        // loadData or loadFail.
        mvpPresenter.suppliersAdvance(pageNo, params, showProgress);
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
                // initData hides the right title area, so this runs only if that area is made
                // visible again.
                Intent supplierIntent = new Intent(SuppliersAdvanceActivity.this, OperateProcureSelectSupplierActivity.class);
                supplierIntent.putExtra("type", "pay");
                startActivity(supplierIntent);
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again from page 1 without a progress dialog, since the header
                // shows progress.
                pageNo = 1;
                suppliersAdvance(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // A keyboard search starts again from page 1 with the current text and shows a
                // progress dialog.
                pageNo = 1;
                suppliersAdvance(true);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo moves forward before the request, and loadFail undoes this if the page
                // fails.
                pageNo++;
                suppliersAdvance(false);
            }
        }, list);

    }

    @Override
    public void loadData(Object t, String action) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (action) {
            case "list":
                SuppliersPayManagerObject data = (SuppliersPayManagerObject) t;
                ArrayList<SuppliersPayManagerObject.SuppliersPayManagerItemObject> items = data.getItems();
                adapter.setNewData(items);
                // A null or empty page shows the view returned by showEmptyView.
                if (items == null || items.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                // Paging ends when items is null or when the parsed total equals the number of
                // items in this response. For example, a total of 45 with 45 items ends load-more,
                // while a total of 45 with 20 items keeps it enabled.
                if (items == null || Integer.parseInt(CommonUtils.getNumber(data.getTotalSize())) == items.size()) {
                    adapter.loadMoreEnd();
                } else
                    adapter.loadMoreComplete();
                break;
        }

    }

    @Override
    public void loadFail(String code, String msg) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // Steps back a page that load-more had moved forward, so the retry asks for the same page.
        // For example, a failed page 3 puts pageNo back to 2 and the retry requests 3 again.
        // pageNo is never lowered below 1.
        if (pageNo > 1) {
            pageNo--;
        }
        // Marks load-more as failed, so the adapter shows its failed state instead of waiting.
        adapter.loadMoreFail();
    }
}
