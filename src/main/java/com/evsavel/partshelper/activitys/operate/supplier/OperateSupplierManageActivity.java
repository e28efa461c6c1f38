/*
 * Shows a searchable, pull-to-refresh list of suppliers loaded page by page from the supplier list
 * API, and opens a detail screen for a tapped row. Every list fetch goes through
 * setSupplierListData, which builds the request from mPage and the search text, destroys the
 * previous observer before creating a new one, and advances mPage only after a non-empty page
 * arrives. The initial load, pull-to-refresh and text edits first reset mPage to 1, so their
 * response replaces the adapter data, while load-more keeps mPage and appends. When the screen is
 * restarted, onRestart re-queries the last tapped supplier by id and patches only that row.
 */
package com.evsavel.partshelper.activitys.operate.supplier;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperateSupplierManageAdapter;
import com.evsavel.partshelper.bean.OperateSupplierListBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.ui.operate.purchase.AddSuppliersActivity;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//经营_供应商管理界面
public class OperateSupplierManageActivity extends BaseActivity {

    /**
     * View fields are assigned by OperateSupplierManageActivity_ViewBinding by layout id and set
     * back to null by its unbind.
     */
    MyTitleBar titleBar;
    RecyclerView recyclerView;
    SpringView springView;
    EditText etInput;
    private OperateSupplierManageAdapter mOperateSupplierManageAdapter;
    /**
     * Holds the latest list observer; each new request destroys the previous one before replacing
     * it, and onDestroy destroys the last one.
     */
    private BaseObserver<OperateSupplierListBean> mOperateSupplierListObserver;
    /**
     * Request parameters, rebuilt as a new map on every request rather than reused between calls.
     */
    private Map<String, Object> map;
    /**
     * Next page to request, counting from 1; reset to 1 before a fresh load and incremented only
     * after a response with at least one item.
     */
    private int mPage = 1;
    private Intent intent;
    /**
     * Passed to each new observer; only the very first list request gets true, since both initData
     * and setSupplierListData set it to false afterwards.
     */
    private boolean isFirst = true;//请求数据是要展示aloading动画
    /**
     * Adapter position of the last tapped row, read in onRestart; it starts at 0, so returning
     * from the add screen before any tap refreshes the first row if the list has one.
     */
    private int clickPostion = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the views already exist if the base class
        // touches them during its creation.
        setContentView(R.layout.activity_operate_supplier_manage);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // Placeholder only; the item click listener replaces it with a real intent before starting
        // the detail screen.
        intent = new Intent();
        etInput.setHint("名称、联系人、手机号、电话、主营业务、备注");


    }

    @Override
    protected void initData() {

        // Without operate permission F019 the title bar's right button, which opens the
        // add-supplier screen in setListener, is hidden.
        if (!CheckPermission.getOperatePermission("F019")) {
            titleBar.setRightLayoutVisibility(View.GONE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the first successful response fills it through setNewData.
        mOperateSupplierManageAdapter = new OperateSupplierManageAdapter(R.layout.item_operate_supplier_manage, null);
        recyclerView.setAdapter(mOperateSupplierManageAdapter);

        springView.setHeader(new DefaultHeader(this));
        // The SpringView footer is off because paging is driven by the adapter's own load-more
        // listener registered in setListener.
        springView.setEnableFooter(false);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                setSupplierListData();
            }

            @Override
            public void onLoadmore() {
            }
        });
        mPage = 1;
        setSupplierListData();
        isFirst = false;
    }

    /**
     * 供应商数据
     */
    private void setSupplierListData() {
        // The current search box text is sent as supplierName on every page request, so load-more
        // keeps the same filter; an empty box sends an empty string.
        map = new HashMap<>();
        map.put("page", mPage);
        map.put("limit", 10);
        map.put("supplierName", etInput.getText().toString());
        if (mOperateSupplierListObserver != null) {
            mOperateSupplierListObserver.destroy();
        }
        mOperateSupplierListObserver = new BaseObserver<OperateSupplierListBean>(OperateSupplierManageActivity.this, isFirst) {
            @Override
            public void onSuccess(OperateSupplierListBean operateSupplierListBean) {
                // springView is checked because unbind can set it to null before a late response
                // arrives.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // A non-empty page either replaces the list (page 1) or is appended; example with
                // totalSize 23 and limit 10: page 1 sets 10 rows, page 2 appends to 20 and 20 !=
                // 23 gives loadMoreComplete, page 3 appends 3 and 23 == 23 gives loadMoreEnd.
                if (operateSupplierListBean.getItems().size() > 0) {
                    if (mPage == 1) {
                        mOperateSupplierManageAdapter.setNewData(operateSupplierListBean.getItems());
                    } else {
                        mOperateSupplierManageAdapter.addData(operateSupplierListBean.getItems());
                        if (operateSupplierListBean.getTotalSize() == mOperateSupplierManageAdapter.getData().size()) {
                            mOperateSupplierManageAdapter.loadMoreEnd();
                        } else {
                            mOperateSupplierManageAdapter.loadMoreComplete();
                        }
                    }
                    // Advancing here, only after items arrived, means an empty response retries
                    // the same page on the next load-more.
                    mPage++;
                } else {
                    if (mPage == 1) {
                        // An empty first page, for example a search with no match, clears the old
                        // rows before the empty view is installed.
                        mOperateSupplierManageAdapter.setNewData(operateSupplierListBean.getItems());
                        setEmptyLayout();
                    } else {
                        // An empty later page still settles the load-more state by comparing the
                        // server total with the rows already held.
                        if (operateSupplierListBean.getTotalSize() == mOperateSupplierManageAdapter.getData().size()) {
                            mOperateSupplierManageAdapter.loadMoreEnd();
                        } else {
                            mOperateSupplierManageAdapter.loadMoreComplete();
                        }
                    }
                }


            }

            @Override
            public void onFailure(String errorMessage) {
                super.onFailure(errorMessage);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // Failure marks load-more as failed so the adapter can offer a retry, and installs
                // the empty view, which the adapter displays only while its data list is empty.
                mOperateSupplierManageAdapter.loadMoreFail();
                setEmptyLayout();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mOperateSupplierManageAdapter.loadMoreFail();
                setEmptyLayout();
            }
        };

        // The request runs on the io scheduler and callbacks are delivered on the main thread, so
        // onSuccess and the failure handlers may update views directly.
        RetrofitUtil.getInstance()
                .getApiService()
                .queryOperateSupplierList(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSupplierListObserver);
        isFirst = false;
    }

    private void setEmptyLayout() {
        mOperateSupplierManageAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coming back from the add screen triggers onRestart, which refreshes only the row
                // at clickPostion rather than reloading the list.
                startActivity(new Intent(OperateSupplierManageActivity.this, AddSuppliersActivity.class));
            }
        });


        mOperateSupplierManageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered so onRestart can re-query this supplier when the user returns from
                // the detail screen.
                clickPostion = position;
                intent = new Intent(OperateSupplierManageActivity.this, OperateSupplierManageDetailsActivity.class);
                // Sent under the key "id", the extra that OperateSupplierManageDetailsActivity
                // reads in getExtras.
                intent.putExtra("id", mOperateSupplierManageAdapter.getItem(position).getId());
                startActivity(intent);
            }
        });

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit, down to a single typed character, restarts at page 1 and sends a new
                // request with the updated text.
                mPage = 1;
                setSupplierListData();
            }
        });
        mOperateSupplierManageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses the current mPage, which the last non-empty response already advanced to
                // the next page.
                setSupplierListData();
            }
        }, recyclerView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOperateSupplierListObserver != null) {
            mOperateSupplierListObserver.destroy();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // BaseQuickAdapter.getItem returns null for a position outside the data, for example after
        // a search shrank the list, and then nothing is re-queried.
        if (mOperateSupplierManageAdapter.getItem(clickPostion) == null) {
            return;
        }
        //返回列表时重新查询刚才点击的供应商并更新该条目
        map = new HashMap<>();
        // The list endpoint is reused as a single-row lookup: one page of one item filtered by the
        // supplier id.
        map.put("limit", 1);
        map.put("page", 1);
        map.put("id", mOperateSupplierManageAdapter.getItem(clickPostion).getId());
        if (mOperateSupplierListObserver != null) {
            mOperateSupplierListObserver.destroy();
        }
        // Only onSuccess is overridden, so failures are left to the base observer; the shared
        // observer field is reused, so this request and a list request cannot both stay active.
        mOperateSupplierListObserver = new BaseObserver<OperateSupplierListBean>(this, isFirst) {
            @Override
            public void onSuccess(OperateSupplierListBean operateSupplierListBean) {
                List<OperateSupplierListBean.ItemsBean> itemsBeanList = operateSupplierListBean.getItems();
                if (itemsBeanList == null || itemsBeanList.size() == 0) {
                    return;
                }
                // The first returned item overwrites whatever row now sits at clickPostion, and
                // notifyDataSetChanged redraws the list.
                mOperateSupplierManageAdapter.setData(clickPostion, itemsBeanList.get(0));
                mOperateSupplierManageAdapter.notifyDataSetChanged();
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryOperateSupplierList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSupplierListObserver);
    }
}
