/*
 * Lists service packages for a repair order ten at a time, filtered by the text in the search box,
 * with pull-to-refresh and scroll-to-load-more. Rows can be ticked, or expanded to load their
 * details on demand. Packages whose IDs arrive in the packIdList extra cannot be ticked. Confirm
 * joins the ticked IDs with commas, requests their conversion, and returns the reply under result
 * code 800 with key "servicePackageData". mPage and mMap are shared by all requests; mPage holds
 * the next page to fetch and rises only after a non-empty page.
 */
package com.evsavel.partshelper.activitys.operate.repair;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperateServicePackageListAdapter;
import com.evsavel.partshelper.bean.OperateServicePackageConvertBean;
import com.evsavel.partshelper.bean.OperateServicePackageDetailsBean;
import com.evsavel.partshelper.bean.OperateServicePackageListBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.BorderTextView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <br>  描述：维修工单 服务套餐页
 */

public class OperateRepairOrderServicePackageActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_ok)
    BorderTextView tvOk;
    @BindView(R.id.springView)
    SpringView springView;
    /**
     * Each field holds the latest observer for its kind of request and is replaced on every new
     * call.
     */
    private BaseObserver<List<OperateServicePackageConvertBean>> mServicePackageConvertObservable;
    private BaseObserver<List<OperateServicePackageDetailsBean>> mServicePackageDetailsObservable;
    private BaseObserver<OperateServicePackageListBean> mServicePackageListObservable;
    private OperateServicePackageListAdapter mOperateServicePackageListAdapter;
    /**
     * Rebuilt by each request method before use, so no parameters carry over between requests.
     */
    private Map<String, Object> mMap;
    private Intent mIntent;
    /**
     * Never null after getExtras, so the check at the tick handler can call isEmpty directly.
     */
    private ArrayList<String> mPackIdList;

    private int mPage = 1;
    /**
     * Passed as the second observer argument. It is true for the first load and for searches, and
     * false after a pull-to-refresh.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_repair_order_service_package);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // The input view is already bound here, before initData runs.
        etInput.setHint("请输入套餐编码/套餐名称");
        mIntent = getIntent();
        // 已添加过的套餐id列表
        mPackIdList = new ArrayList<>();
        // If the extra is absent, the empty list made above stays in place.
        if (mIntent.getStringArrayListExtra("packIdList") != null) {
            mPackIdList = mIntent.getStringArrayListExtra("packIdList");
        }

    }

    @Override
    protected void initData() {
        // 初始化 recyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mOperateServicePackageListAdapter = new OperateServicePackageListAdapter(R.layout.item_operate_service_package_list, null);
        recyclerView.setAdapter(mOperateServicePackageListAdapter);

        springView.setHeader(new DefaultHeader(this));
        // Only the pull-down header is used; paging at the bottom goes through the adapter's
        // load-more listener.
        springView.setEnableFooter(false);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the reply replace the list rather than append to it.
                mPage = 1;
                isFirst = false;
                setServicePackageData();
            }

            @Override
            public void onLoadmore() {
            }
        });

        setServicePackageData();
    }

    /**
     * Sends the current mPage with a limit of 10 and the search text as "name", so callers set
     * mPage before calling.
     */
    private void setServicePackageData() {
        mMap = new HashMap<>();
        mMap.put("page", mPage);
        mMap.put("limit", 10);
        mMap.put("name", etInput.getText().toString());


        // The observer is stored in the field before subscribing, which is what the identity check
        // in onSuccess compares against.
        mServicePackageListObservable = new BaseObserver<OperateServicePackageListBean>(this, isFirst) {
            @Override
            public void onSuccess(OperateServicePackageListBean servicePackageBeen) {
                // A reply from a request that a newer one has replaced is ignored.
                if (this != mServicePackageListObservable) return;
                // 服务套餐 请求数据成功
                if (springView != null) springView.onFinishFreshAndLoad();

                // A non-empty page 1 replaces the list, and a later page is appended. mPage then
                // moves on so the next load-more asks for the following page.
                if (!servicePackageBeen.getItems().isEmpty()) {
                    if (mPage == 1) {
                        mOperateServicePackageListAdapter.setNewData(servicePackageBeen.getItems());
                    } else {
                        mOperateServicePackageListAdapter.addData(servicePackageBeen.getItems());
                    }
                    mPage++;
                } else {
                    // An empty first page clears the list and shows the empty view. An empty later
                    // page changes nothing and leaves mPage as it is.
                    if (mPage == 1) {
                        mOperateServicePackageListAdapter.setNewData(servicePackageBeen.getItems());
                        mOperateServicePackageListAdapter.setEmptyView(showEmptyView());
                    }
                }
                // Example with a total of 23: after pages 1 and 2 the list holds 10 and 20 items,
                // so loading stays open. After page 3 it holds 23, which reaches the total and
                // ends loading. mPage is then 4.
                if (mOperateServicePackageListAdapter.getData().size() >= servicePackageBeen.getTotalSize()) {
                    mOperateServicePackageListAdapter.loadMoreEnd();
                } else {
                    mOperateServicePackageListAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                // 服务套餐 请求数据失败
                if (springView != null) springView.onFinishFreshAndLoad();
                // Lets the adapter show its failed state so the user can retry. mPage is
                // unchanged, so the retry asks for the same page.
                mOperateServicePackageListAdapter.loadMoreFail();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // 服务套餐 请求数据失败
                if (springView != null) springView.onFinishFreshAndLoad();
                mOperateServicePackageListAdapter.loadMoreFail();
            }
        };

        RetrofitUtil.getInstance().getApiService()
                .queryOperateServicePackageList(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mServicePackageListObservable);
    }

    /**
     * position is captured when the request starts, and the reply updates the item at that index.
     */
    private void setSerVicePackageDetailsData(String ID, final int position) {
        // 服务套餐 明细请求数据
        mMap = new HashMap<>();
        mMap.put("ID", ID);
        mServicePackageDetailsObservable = new BaseObserver<List<OperateServicePackageDetailsBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateServicePackageDetailsBean> detailsBeen) {
                // 服务套餐 明细请求数据成功
                if (mOperateServicePackageListAdapter.getData().get(position).isOpen()) {
                    mOperateServicePackageListAdapter.getData().get(position).setOpen(false);
                } else {
                    mOperateServicePackageListAdapter.getData().get(position).setOpen(true);
                }
                OperateServicePackageListBean.ItemsBean servicePackageBean = mOperateServicePackageListAdapter.getData().get(position);
                // The details are stored on the item so the adapter can draw them under the row. A
                // full refresh then redraws the list.
                servicePackageBean.setDetailsBeans(detailsBeen);
                mOperateServicePackageListAdapter.getData().set(position, servicePackageBean);
                mOperateServicePackageListAdapter.notifyDataSetChanged();
            }
        };

        RetrofitUtil.getInstance().getApiService()
                .queryOperateServicePackageDetails(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mServicePackageDetailsObservable);
    }

    /**
     * Takes the comma-joined ID string built by the confirm button and sends it as "packId".
     */
    private void setServicePackageConvertData(String packIdList) {
        mMap = new HashMap<>();
        mMap.put("packId", packIdList);
        mServicePackageConvertObservable = new BaseObserver<List<OperateServicePackageConvertBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateServicePackageConvertBean> convertBeen) {
                Intent intent = new Intent();
                // The list is cast to Serializable for the intent extra.
                intent.putExtra("servicePackageData", (Serializable) convertBeen);
                // The caller must match result code 800 and the "servicePackageData" key.
                setResult(800, intent);
                finish();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateServicePackageConvert(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mServicePackageConvertObservable);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;

                // Every ticked item across all loaded pages is added with a trailing comma, so
                // items "a" and "b" give "a,b,".
                StringBuffer id = new StringBuffer();
                for (OperateServicePackageListBean.ItemsBean itemsBean : mOperateServicePackageListAdapter.getData()) {
                    if (itemsBean.isCheck()) {
                        id.append(itemsBean.getId() + ",");
                    }
                }
                // Stops before the trim below, so deleteCharAt is never called on an empty buffer.
                if (id.toString().isEmpty()) {
                    showTextDialog("请选择服务套餐");
                    return;
                }
                // 删除最后一位字符
                id.deleteCharAt(id.length() - 1);
                setServicePackageConvertData(id.toString());

            }
        });

        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // A new search starts again from page 1 with the first-load flag on.
                mPage = 1;
                isFirst = true;
                setServicePackageData();
            }
        });

        mOperateServicePackageListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.layout_service_package_check:
                        // 选中
                        if (!mPackIdList.isEmpty() && mPackIdList.contains(mOperateServicePackageListAdapter.getData().get(position).getId())) {
                            showTextDialog("套餐已添加,无法重复添加");
                            return;
                        }

                        // Toggles the tick locally. Nothing is sent until confirm.
                        if (mOperateServicePackageListAdapter.getData().get(position).isCheck()) {
                            mOperateServicePackageListAdapter.getData().get(position).setCheck(false);
                        } else {
                            mOperateServicePackageListAdapter.getData().get(position).setCheck(true);
                        }
                        mOperateServicePackageListAdapter.notifyDataSetChanged();
                        break;
                    case R.id.layout_service_package_right:
                        // 展开
                        if (mOperateServicePackageListAdapter.getData().get(position).isOpen()) {
                            mOperateServicePackageListAdapter.getData().get(position).setOpen(false);
                            mOperateServicePackageListAdapter.notifyDataSetChanged();
                        } else {
                            OperateServicePackageListBean.ItemsBean item = mOperateServicePackageListAdapter.getItem(position);
                            setSerVicePackageDetailsData(item.getId(), position);
                        }
                        break;
                }
            }
        });

        mOperateServicePackageListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses mPage as the last successful page left it, so it fetches the next page.
                setServicePackageData();
            }
        }, recyclerView);
    }
}
