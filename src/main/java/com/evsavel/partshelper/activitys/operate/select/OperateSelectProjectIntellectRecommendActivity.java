/*
 * Shows the repair-order car passed in by the caller, requests recommended projects for that car
 * and its mileage, and lets the user tick projects before moving on to recommended goods.
 * getExtras reads the extras, initData builds the list adapter and fires the request, and
 * setListener attaches click handlers. setListener uses the adapter, so it depends on initData
 * having run. The selection lives in mCheckMap, keyed by item id: the request seeds each returned
 * id with false, row clicks flip entries, and the confirm button turns the true entries back into
 * beans and starts OperateSelectProjectRecommendGoodsActivity with them.
 */
package com.evsavel.partshelper.activitys.operate.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperateSelectProjectIntellectRecommendAdapter;
import com.evsavel.partshelper.bean.OperateProjectIntellectListBean;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateSelectProjectIntellectRecommendActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.img_operate_project_car_brand_logo)
    ImageView imgOperateProjectCarBrandLogo;
    @BindView(R.id.tv_operate_car_model)
    TextView tvOperateCarModel;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_operate_project_ok)
    TextView tvOperateProjectOk;

    /**
     * Starts as the launching intent and is overwritten with the outgoing intent when the confirm
     * button opens the goods screen.
     */
    private Intent intent;
    private BaseObserver<List<OperateProjectIntellectListBean>> mProjectIntellectListObserver;
    private OperateSelectProjectIntellectRecommendAdapter mOperateSelectProjectAdapter;
    private Map<String, Object> map;

    /**
     * Item id to checked state; keys come from the loaded list, so items that share an id share
     * one entry.
     */
    private Map<String, Boolean> mCheckMap;
    private OperateRepairOrderCarListBean mBean;
    /**
     * Replaced in getExtras by the "mileage" extra; it must be numeric text because
     * setProjectListData parses it.
     */
    private String mileage = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Layout and view binding come before super.onCreate, so anything run from the base
        // class's onCreate already sees the bound fields.
        setContentView(R.layout.activity_operate_select_project_intellect_recommend);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        mileage = intent.getStringExtra("mileage");
        // Later steps dereference mBean, so the caller must supply a "data" extra of this type.
        mBean = (OperateRepairOrderCarListBean) intent.getSerializableExtra("data");

        // The logo is circle-cropped at 35 dp, and the same default car icon is shown while
        // loading, on a load error, and when the model passed to Glide is null.
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);

        Glide.with(this)
                .load(StringUtils.getNullOrString(mBean.getBrandLogo()))
                .apply(options)
                .into(imgOperateProjectCarBrandLogo);

        tvOperateCarModel.setText(StringUtils.getNullOrString(mBean.getCarModel()));
    }

    @Override
    protected void initData() {
        mCheckMap = new HashMap<>();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(20));

        // Starts with no data; the list is filled only when the request in setProjectListData
        // succeeds.
        mOperateSelectProjectAdapter = new OperateSelectProjectIntellectRecommendAdapter(R.layout.item_operate_select_project_intellect, null);
        recyclerView.setAdapter(mOperateSelectProjectAdapter);

        setProjectListData();
    }

    private void setProjectListData() {
        map = new HashMap<>();
        map.put("liyangId", StringUtils.getNullOrString(mBean.getNLevelID()));
        // Mileage is sent as a whole number: DecimalFormat("0") rounds half-even, so "12345.67"
        // becomes "12346" and "2.5" becomes "2". A non-numeric mileage throws
        // NumberFormatException here, before any request is made.
        map.put("mileage", new DecimalFormat("0").format(Double.parseDouble(mileage)));
        map.put("carTypeID", StringUtils.getNullOrString(mBean.getCarTypeID()));
        map.put("levelID", StringUtils.getNullOrString(mBean.getLevelID()));

        mProjectIntellectListObserver = new BaseObserver<List<OperateProjectIntellectListBean>>(this, true) {

            @Override
            public void onSuccess(List<OperateProjectIntellectListBean> list) {
                // Each returned id starts unchecked; a repeated id collapses to one entry.
                for (int i = 0; i < list.size(); i++) {
                    mCheckMap.put(list.get(i).getItemID(), false);
                }
                // The check map is handed over before setNewData so rows bound from the new data
                // can read their state.
                mOperateSelectProjectAdapter.setCheckMap(mCheckMap);
                mOperateSelectProjectAdapter.setNewData(list);
                // BaseQuickAdapter shows its empty view only while its data list is empty, so
                // setting it after a successful load still leaves a non-empty list visible.
                setEmptyLayout();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setEmptyLayout();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                setEmptyLayout();
            }
        };

        // The request runs and is disposed on the IO scheduler, and results arrive on the main
        // thread, where the adapter and views are touched.
        RetrofitUtil.getInstance().getApiService()
                .queryOperateSelectProjectIntellectList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mProjectIntellectListObserver);
    }

    private void setEmptyLayout() {
        mOperateSelectProjectAdapter.setEmptyView(showEmptyView());
    }


    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mOperateSelectProjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's checkbox is read from its current view and toggled, and the new state
                // is written under that row's item id so it survives rebinding.
                CheckBox check = (CheckBox) mOperateSelectProjectAdapter.getViewByPosition(recyclerView, position, R.id.item_cb_project_intellect_state);
                if (check.isChecked()) {
                    check.setChecked(false);
                    mCheckMap.put(mOperateSelectProjectAdapter.getData().get(position).getItemID(), false);
                } else {
                    check.setChecked(true);
                    mCheckMap.put(mOperateSelectProjectAdapter.getData().get(position).getItemID(), true);
                }
                mOperateSelectProjectAdapter.setCheckMap(mCheckMap);
                // A full refresh makes every row rebind from the updated check map.
                mOperateSelectProjectAdapter.notifyDataSetChanged();
            }
        });

        tvOperateProjectOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated taps within the double-click window are ignored so the goods screen is
                // not opened twice.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                List<OperateProjectIntellectListBean> list = new ArrayList<>();
                // Collects each bean whose id maps to true, scanning the whole data list for each
                // key. The result follows HashMap key order, not list order, and two beans sharing
                // a checked id are both added. For example, with A and B checked out of A, B and
                // C, the list holds the A and B beans in whatever order the map yields those keys.
                for (String key : mCheckMap.keySet()) {
                    for (OperateProjectIntellectListBean bean : mOperateSelectProjectAdapter.getData()) {
                        if (bean.getItemID().equals(key) && mCheckMap.get(key)) {
                            list.add(bean);
                        }
                    }
                }
                // Only the car bean is forwarded with the selected projects; the mileage extra is
                // not passed on. With nothing checked, a dialog asks the user to choose a project
                // instead.
                if (list.size() > 0) {
                    intent = new Intent(OperateSelectProjectIntellectRecommendActivity.this, OperateSelectProjectRecommendGoodsActivity.class);
                    intent.putExtra("project_data", (Serializable) list);
                    intent.putExtra("data", mBean);
                    startActivity(intent);
                } else {
                    showTextDialog("请选择项目");
                }
            }
        });

    }

}
