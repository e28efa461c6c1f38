/*
 * Lists supplier prepayment records page by page, with keyword search, pull-down refresh and
 * load-more, and opens a record's detail screen on tap. pageNo is shared state: refresh and search
 * reset it to 1, load-more increments it, and a failed load-more steps it back. Replies come
 * through loadData. Tag "list" fills the adapter and decides whether more pages remain. Tag "item"
 * updates or removes the row last tapped, which onRestart fetches again when the user comes back.
 * A title button, shown with permission "E023", opens supplier selection for a new prepayment.
 */
package com.evsavel.partshelper.qwj.ui.operate.finance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.procure.OperateProcureSelectSupplierActivity;
import com.evsavel.partshelper.bean.operate.SuppliersPayManagerObject;
import com.evsavel.partshelper.qwj.adapter.operate.SuppliersPayManagerAdapter;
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

public class SuppliersPayManagerActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    EditText inputEdt;
    SpringView refreshLayout;
    RecyclerView list;

    /**
     * 1-based page number sent as "page"; changed by refresh, search, load-more and loadFail.
     */
    private int pageNo = 1;
    /**
     * Rows per request, sent as "limit".
     */
    private int PAGESIZE = 20;
    private SuppliersPayManagerAdapter adapter = new SuppliersPayManagerAdapter();
    /**
     * Index of the last tapped row, read by onRestart and the "item" branch. It starts at 0, so
     * before any tap onRestart targets the first row.
     */
    private int clickPostion = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reuses the inventory bill manager layout; the binding looks up the title, search box,
        // refresh container and list in it by id.
        setContentView(R.layout.activity_inventory_bill_manager);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(SuppliersPayManagerActivity.this, this);
    }

    @Override
    protected void initData() {
        //设置标题栏
        titleView.setTitle("供应商预付");
        titleView.setRightImageResource(R.mipmap.icon_nav_add);
        //显示title右边按钮
        titleView.setRightLayoutVisibility(CheckPermission.getOperatePermission("E023") == true ? View.VISIBLE : View.GONE);
        //设置下拉刷新
        refreshLayout.setHeader(new DefaultHeader(this));
        //设置列表布局管理器
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // Loads the first page with a progress indicator as soon as the screen is set up.
        suppliersPayManager(true);
    }

    /**
     *供应商预付单据列表
     */
    public void suppliersPayManager(boolean showProgress){
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("page", pageNo);
        requestMap.put("limit", PAGESIZE);
        // An empty search box sends "" as the filter.
        requestMap.put("where",StringUtils.isEmpty(inputEdt.getText().toString())?"":inputEdt.getText().toString());
        // pageNo is passed to the presenter on its own as well as inside the map.
        mvpPresenter.suppliersPayManager(pageNo, requestMap, showProgress);
    }

    @Override
    protected void setListener() {
        //设置返回
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //设置title添加
        titleView.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens supplier selection with the extra type="pay".
                Intent intent = new Intent(SuppliersPayManagerActivity.this, OperateProcureSelectSupplierActivity.class);
                intent.putExtra("type","pay");
                startActivity(intent);


            }
        });
        //设置下拉监听
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Resets to the first page before fetching, so the reply starts the list again.
                pageNo = 1;
                suppliersPayManager(false);
            }

            @Override
            public void onLoadmore() {


            }
        });
        //设置搜索
        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // A new search also restarts from page 1 with the current box text.
                pageNo = 1;
                suppliersPayManager(true);
            }
        });
        //设置条目监听
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Recorded before navigating, so onRestart can fetch this row again after the
                // detail screen closes.
                clickPostion = position;

                SuppliersPayManagerObject.SuppliersPayManagerItemObject data = (SuppliersPayManagerObject.SuppliersPayManagerItemObject) adapter.getItem(position);
                //创建携带对象
                Bundle extras = new Bundle();
                // "sheetId" is the key SuppliersPayDetailsActivity reads in getBundleExtras.
                extras.putString("sheetId", data.getID());
                //跳转到供应商预付单据详情
                readyGo(SuppliersPayDetailsActivity.class,extras);
            }
        });
        //设置更多监听
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request; loadFail undoes it if the request fails.
                pageNo++;
                suppliersPayManager(false);
            }
        },list);
    }

    @Override
    public void loadData(Object data, String tag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }

        switch (tag) {
            case "list":    //供应商预付单据列表
                SuppliersPayManagerObject suppliersPayManagerObject = (SuppliersPayManagerObject) data;
                ArrayList<SuppliersPayManagerObject.SuppliersPayManagerItemObject> dataList = suppliersPayManagerObject.getItems();
                // setNewData replaces the adapter's contents with this reply's items.
                adapter.setNewData(dataList);
                // The empty view is set only when the reply has no rows.
                if (dataList == null || dataList.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                // The reported total decides the load-more state. Example: total 20 with 20 items
                // received calls loadMoreEnd; total 45 with 20 items calls loadMoreComplete. A
                // null list also ends loading.
                int size = Integer.parseInt(CommonUtils.getNumber(suppliersPayManagerObject.getTotalSize()));
                if (dataList == null || size == dataList.size()) {
                    //数据全部加载完毕
                    adapter.loadMoreEnd();
                } else {
                    //成功获取更多数据
                    adapter.loadMoreComplete();
                }
                break;
            case "item":
                SuppliersPayManagerObject suppliersPayManagerObject2 = (SuppliersPayManagerObject) data;
                ArrayList<SuppliersPayManagerObject.SuppliersPayManagerItemObject> dataList2 = suppliersPayManagerObject2.getItems();
                // An empty reply means the record no longer matches, so its row is removed.
                if (dataList2 == null || dataList2.size() == 0) {
                    //清除条目
                    adapter.remove(clickPostion);
                } else {
                    //刷新指定条目
                    adapter.setData(clickPostion, dataList2.get(0));
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void loadFail(String tag, String message) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }

        // Only an in-progress load-more is rolled back. Example: page 3 fails, pageNo drops to 2,
        // and the next load-more asks for page 3 again.
        if (adapter.isLoading() && pageNo > 1) {
            pageNo--;
        }
        // Called on every failure, including refresh and search.
        adapter.loadMoreFail();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // getItem returns null when clickPostion is outside the current list (for example, an
        // empty list), and the refetch is then skipped.
        SuppliersPayManagerObject.SuppliersPayManagerItemObject curData = (SuppliersPayManagerObject.SuppliersPayManagerItemObject) adapter.getItem(clickPostion);
        if (curData == null) {
            return;
        }
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("id", curData.getID());
        requestMap.put("page", 1);
        requestMap.put("limit", 1);
        // Fetches just that record by id, one row on page 1, and passes -1 instead of pageNo
        // unlike the paged calls.
        mvpPresenter.suppliersPayManager(-1, requestMap, false);
    }
}
