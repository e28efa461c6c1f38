/*
 * Shows one supplier's details, loaded by the id passed in the launching intent.
 * setSupplierDetailsData requests the details, writes the header fields straight into text views,
 * and turns six further fields into key/value rows for the recycler view. Pull-to-refresh repeats
 * the same request without the loading animation, and any empty value is shown as 暂无.
 */
package com.evsavel.partshelper.activitys.operate.supplier;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperateSupplierManageDetailsAdapter;
import com.evsavel.partshelper.bean.OperateSupplierDetailsBean;
import com.evsavel.partshelper.bean.OperateSupplierManageDetailsBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateSupplierManageDetailsActivity extends BaseActivity {

    MyTitleBar titleBar;
    SpringView refreshLayout;
    TextView tvSupplierDetailsName;
    TextView tvSupplierDetailsArrears;
    TextView tvSupplierDetailsShare;
    TextView tvSupplierDetailsEnable;
    TextView tvSupplierDetailsPeople;
    TextView tvSupplierDetailsPhone;
    TextView tvSupplierDetailsTel;
    RecyclerView recyclerView;
    private OperateSupplierManageDetailsAdapter mOperateSupplierManageDetailsAdapter;
    /**
     * The same list object is given to the adapter at construction and again through setNewData,
     * so the adapter always shows this list.
     */
    private List<OperateSupplierManageDetailsBean> mSupplierManageDetailsBeanList;
    private int mPage = 1;
    private BaseObserver<OperateSupplierDetailsBean> mOperateSupplierDetailsObserver;
    private Map<String, Object> map;
    /**
     * Supplier id from the "id" extra set by the list screen; it is sent as is in every details
     * request.
     */
    private String id;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the views already exist if the base class
        // touches them during its creation.
        setContentView(R.layout.activity_operate_supplier_manage_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        id = intent.getStringExtra("id");
    }

    @Override
    protected void initData() {
        refreshLayout.setHeader(new DefaultHeader(this));
        // The footer is off because a single supplier's details have no further pages to load.
        refreshLayout.setEnableFooter(false);

        mSupplierManageDetailsBeanList = new ArrayList<>();
        setRecyclerView();
        // true makes the first load show the loading animation; refresh passes false.
        setSupplierDetailsData(true);
    }

    private void setRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        mOperateSupplierManageDetailsAdapter = new OperateSupplierManageDetailsAdapter(R.layout.item_operate_customer_manage_details, mSupplierManageDetailsBeanList);
        recyclerView.setAdapter(mOperateSupplierManageDetailsAdapter);
    }

    /**
     * isFirst is passed to BaseObserver and decides whether this request shows the loading
     * animation.
     */
    private void setSupplierDetailsData(boolean isFirst) {
        map = new HashMap<>();
        map.put("id", id);

        // A new observer is built for each call and stored in the field.
        mOperateSupplierDetailsObserver = new BaseObserver<OperateSupplierDetailsBean>(this, isFirst) {
            @Override
            public void onSuccess(OperateSupplierDetailsBean operateSupplierDetailsBean) {
                // refreshLayout is checked because unbind can set it to null before a late
                // response arrives.
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
                tvSupplierDetailsName.setText(StringUtils.isEmpty(operateSupplierDetailsBean.getSupplierName()) ? "暂无" : operateSupplierDetailsBean.getSupplierName());
                tvSupplierDetailsArrears.setText(StringUtils.isEmpty(operateSupplierDetailsBean.getMoney()) ? "暂无" : operateSupplierDetailsBean.getMoney());
                // Only a skyIdFlag equal to "1" shows the share label; other values hide it.
                if (StringUtils.isEquals(operateSupplierDetailsBean.getSkyIdFlag(), "1")) {
                    tvSupplierDetailsShare.setVisibility(View.VISIBLE);
                } else {
                    tvSupplierDetailsShare.setVisibility(View.GONE);
                }
                // A deleted supplier is labelled 禁用 (disabled) and any other is labelled 启用
                // (enabled).
                if (operateSupplierDetailsBean.isIsDeleted()) {
                    tvSupplierDetailsEnable.setText("禁用");
                } else {
                    tvSupplierDetailsEnable.setText("启用");
                }
                tvSupplierDetailsPeople.setText(StringUtils.isEmpty(operateSupplierDetailsBean.getContactor()) ? "暂无" : operateSupplierDetailsBean.getContactor());
                tvSupplierDetailsPhone.setText(StringUtils.isEmpty(operateSupplierDetailsBean.getMobilePhone()) ? "暂无" : operateSupplierDetailsBean.getMobilePhone());
                tvSupplierDetailsTel.setText(StringUtils.isEmpty(operateSupplierDetailsBean.getTelePhone()) ? "暂无" : operateSupplierDetailsBean.getTelePhone());
                // keyArray and valueArray are parallel: index i of one labels index i of the
                // other, so a new row must be added to both at the same position, and the loop
                // below walks keyArray.length, here 6.
                String keyArray[] = {"主营业务", "详细地址", "传真", "开户银行", "银行账号", "备注"};
                String[] valueArray = {
                        StringUtils.isEmpty(operateSupplierDetailsBean.getBizScope()) ? "暂无" : operateSupplierDetailsBean.getBizScope(),
                        StringUtils.isEmpty(operateSupplierDetailsBean.getAddress()) ? "暂无" : operateSupplierDetailsBean.getAddress(),
                        StringUtils.isEmpty(operateSupplierDetailsBean.getFax()) ? "暂无" : operateSupplierDetailsBean.getFax(),
                        StringUtils.isEmpty(operateSupplierDetailsBean.getBankName()) ? "暂无" : operateSupplierDetailsBean.getBankName(),
                        StringUtils.isEmpty(operateSupplierDetailsBean.getBankCode()) ? "暂无" : operateSupplierDetailsBean.getBankCode(),
                        StringUtils.isEmpty(operateSupplierDetailsBean.getComment()) ? "暂无" : operateSupplierDetailsBean.getComment(),

                };
                // 下拉刷新时先清空旧的条目，避免重复显示
                mSupplierManageDetailsBeanList.clear();
                for (int i = 0; i < keyArray.length; i++) {
                    OperateSupplierManageDetailsBean operateSupplierManageDetailsBean = new OperateSupplierManageDetailsBean();
                    operateSupplierManageDetailsBean.setKey(keyArray[i]);
                    operateSupplierManageDetailsBean.setValue(valueArray[i]);
                    mSupplierManageDetailsBeanList.add(operateSupplierManageDetailsBean);
                }

                // Passing the already refilled list again makes the adapter redraw the six rows.
                mOperateSupplierManageDetailsAdapter.setNewData(mSupplierManageDetailsBeanList);
            }

            // Beyond the base handling, failure only stops the refresh animation; the previous
            // text and rows stay on screen.
            @Override
            protected void onFail(String errorMessage) {
                super.onFail(errorMessage);
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryOperateSupplierDetails(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSupplierDetailsObserver);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Passing false reloads without the loading animation, since the pull-down header
                // already shows progress.
                setSupplierDetailsData(false);
            }

            @Override
            public void onLoadmore() {
            }
        });

    }
}
