/*
 * Shows a searchable, pull-to-refresh list of cloud goods and hands the picked one back to the
 * caller. initData builds the list and runs the first query. The search key and pull-down reset
 * mPage and call selectCloudGoods, whose observer either replaces or appends rows depending on
 * mPage and then advances it. A row click stores the row in item and calls queryCloudGoodsIfBind.
 * That call either reports that the good is already downloaded, or packs the row's fields plus the
 * response's typeId, typeName and erpId into a result intent with code 1 and closes. Both requests
 * run on the IO scheduler and deliver on the main thread.
 */
package com.evsavel.partshelper.activitys.operate.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperateSelectCloudGoodsAdapter;
import com.evsavel.partshelper.bean.OperateCloudGoodListBean;
import com.evsavel.partshelper.bean.OperateIsBindCloudBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class OperateSelectCloudGoodsActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView springView;

    /**
     * Starts with no rows; setListener registers its item click, so it must be created before
     * setListener runs.
     */
    private OperateSelectCloudGoodsAdapter mOperateSelectCloudGoodsAdapter;
    /**
     * Page counter that only steers replace versus append in the list observer. 1 means the next
     * non-empty response replaces the rows, anything higher means it is appended. It goes up by
     * one after each non-empty response, and the request map carries only the name.
     */
    private int mPage = 1;
    /**
     * Request parameters, rebuilt on each list query.
     */
    private Map<String, Object> map;
    private BaseObserver<OperateCloudGoodListBean> mOperateCloudGoodsListObserver;
    /**
     * Row clicked most recently; queryCloudGoodsIfBind reads it to build the request and again
     * when the response arrives to fill the result intent.
     */
    private OperateCloudGoodListBean.ListBean item;
    private BaseObserver<OperateIsBindCloudBean> mOperateCloudGoodsBindBeanObserver;
    /**
     * Passed to the list observer: true only for the query started from initData, false for all
     * later ones.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the content view already exists while the
        // base class's onCreate runs.
        setContentView(R.layout.activity_operate_select_cloud_goods);
        super.onCreate(savedInstanceState);
    }



    @Override
    protected void getExtras() {

        // Only the search hint is set; no extras are read from the starting intent.
        etInput.setHint("名称、编码、规格型号");
    }

    @Override
    protected void initData() {

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With null data the adapter starts empty; rows arrive through setNewData or addData.
        mOperateSelectCloudGoodsAdapter = new OperateSelectCloudGoodsAdapter(R.layout.item_operate_select_cloud_goods, null);
        recyclerView.setAdapter(mOperateSelectCloudGoodsAdapter);
        springView.setHeader(new DefaultHeader(this));
        // Only the pull-down header is enabled, so refresh is the gesture this screen offers.
        springView.setEnableFooter(false);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {

                // Resetting to 1 makes the next response replace the rows instead of appending to
                // them.
                mPage = 1;
                selectCloudGoods();
            }

            @Override
            public void onLoadmore() {

                // Keeps mPage, so a non-empty response is appended after the existing rows.
                selectCloudGoods();
            }
        });

        selectCloudGoods();
        // The first observer has already captured true; the request itself finishes
        // asynchronously, and later queries build observers with false.
        isFirst = false;
    }


    // 查询云商品
    private void selectCloudGoods() {

        map = new HashMap<>();
        // Current search text, sent as typed, empty when nothing was entered.
        map.put("name", etInput.getText().toString());
        mOperateCloudGoodsListObserver = new BaseObserver<OperateCloudGoodListBean>(this, isFirst) {
            @Override
            public void onSuccess(OperateCloudGoodListBean bean) {

                // The view binding's unbind sets springView to null, so a response arriving after
                // that must not touch it.
                if (springView != null) {

                    springView.onFinishFreshAndLoad();
                }

                // Example: mPage 1 and 5 rows replaces the list, so mPage becomes 2. The next
                // non-empty response appends, so mPage becomes 3. An empty response at mPage 3
                // keeps the rows and shows the dialog.
                if (bean.getList().size() > 0) {

                    if (mPage == 1) {

                        mOperateSelectCloudGoodsAdapter.setNewData(bean.getList());
                    } else {

                        mOperateSelectCloudGoodsAdapter.addData(bean.getList());
                    }

                    mPage += 1;
                } else {

                    if (mPage == 1) {

                        // Setting the empty list clears rows from an earlier search before the
                        // empty view is set.
                        mOperateSelectCloudGoodsAdapter.setNewData(bean.getList());

                        setEmptyLayout();
                    } else {

                        showTextDialog("没有更多数据");
                    }
                }
            }

            @Override
            public void onFailure(String s) {
                super.onFailure(s);

                if (springView != null) {

                    springView.onFinishFreshAndLoad();
                }

                // Rows already loaded are left in the adapter; only the empty view is set.
                setEmptyLayout();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                if (springView != null) {

                    springView.onFinishFreshAndLoad();
                }

                setEmptyLayout();
            }
        };

        // The network call runs on IO, and callbacks come back on the main thread so they can
        // update the adapter and show dialogs.
        RetrofitUtil.getInstance().getApiService().queryOperateCloudGoodBeanList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCloudGoodsListObserver);
    }


    // 设置空布局
    private void setEmptyLayout() {

        mOperateSelectCloudGoodsAdapter.setEmptyView(showEmptyView());
    }


    @Override
    protected void setListener() {

        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        // Keyboard search action restarts from page 1 with the current text.
        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {

                mPage = 1;
                selectCloudGoods();
            }
        });

        mOperateSelectCloudGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Stored in the field because the bind query and its response both read it.
                item = mOperateSelectCloudGoodsAdapter.getItem(position);
                queryCloudGoodsIfBind();
            }
        });
    }


    // 查询云商品是否绑定
    private void queryCloudGoodsIfBind() {

        // This local map shadows the field, so the list query's parameters are left untouched.
        Map<String, Object> map = new HashMap<>();
        map.put("cloudID", item.getId());
        map.put("typeName", item.getCategoryTwo());
        mOperateCloudGoodsBindBeanObserver = new BaseObserver<OperateIsBindCloudBean>(this, true) {
            @Override
            public void onSuccess(OperateIsBindCloudBean bean) {

                Log.e("onSuccess: ", bean.toString());
                // An already downloaded good keeps the screen open and only shows a dialog.
                if (bean.getIsDownLoad()) {

                    showTextDialog("该云商品已下载，无法重复下载");
                } else {

                    // Text fields come from the clicked row, while typeId, typeName and erpId come
                    // from the bind response.
                    Intent intent = new Intent();
                    intent.putExtra("cloudID", item.getId());
                    intent.putExtra("brand", item.getBrand());
                    intent.putExtra("goodName", item.getName());
                    intent.putExtra("goodCode", item.getPartsCode());
                    intent.putExtra("oe", item.getOeCode());
                    intent.putExtra("factoryNumber", item.getFactoryNumber());
                    intent.putExtra("spec", item.getSpecificationModel());
                    intent.putExtra("unit", item.getMeasurementUnit());
                    intent.putExtra("typeId", bean.getTypeId());
                    intent.putExtra("typeName", bean.getTypeName());
                    intent.putExtra("erpId", bean.getErpId());
                    // Result code 1 is not RESULT_OK (-1), so the caller has to test for 1.
                    setResult(1, intent);
                    finish();
                }
            }
        };

        RetrofitUtil.getInstance().getApiService().queryCloudGoodsIfBind(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCloudGoodsBindBeanObserver);
    }
}
