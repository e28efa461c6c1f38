/*
 * Fetches vehicle details for the level ids passed in the "nLevelIds" extra and lists them as
 * label/value rows. getExtras stores the id string. initData builds the RecyclerView with an empty
 * adapter and then calls setData, which sends the ids as the "nLevelIDs" request parameter. The
 * request runs on an IO thread and the response arrives on the main thread. There it becomes 24
 * rows in a fixed order, which are handed to the adapter. The title bar's left area closes the
 * screen.
 */
package com.evsavel.partshelper.activitys.parts_mall.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.VinDetailsAdapter;
import com.evsavel.partshelper.bean.DetailBean;
import com.evsavel.partshelper.bean.PartsMallVINBean;
import com.evsavel.partshelper.bean.VinDetailsBean;
import com.evsavel.partshelper.httputils_data.BaseObserver;
import com.evsavel.partshelper.httputils_data.RetrofitUtil;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 配件商城-车型详情页
 */

public class PartsMallCarModelDetailsActivity extends BaseActivity {
    MyTitleBar titleBar;
    RecyclerView recyclerView;

    private Intent intent;
    private String id;
    /**
     * Read from the "nLevelIds" extra but sent under the key "nLevelIDs". It is null if the extra
     * is absent and is put into the map as is.
     */
    private String mNLevelIds;
    private PartsMallVINBean.CarModelListBean.CarmodelInfoBean mCarModelDetails;
    private VinDetailsAdapter mVinQueryAdapter;
    /**
     * Rows are only appended to this list, never cleared. It is created in initData before the
     * request, so onSuccess always has a list to fill.
     */
    private List<DetailBean.DataBean> mVinDetailsList;
    private LinearLayoutManager linearLayoutManager;
    private Map<String, Object> mMap;
    private BaseObserver<VinDetailsBean> mBaseObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_car_model_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        mNLevelIds = intent.getStringExtra("nLevelIds");
    }

    @Override
    protected void initData() {
        mVinDetailsList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(PartsMallCarModelDetailsActivity.this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(2));
        // The adapter starts with no data, and rows appear only after the response calls
        // setNewData.
        mVinQueryAdapter = new VinDetailsAdapter(R.layout.item_vin_details, null);
        recyclerView.setAdapter(mVinQueryAdapter);
        setData();
    }


    private void setData() {
        mMap = new HashMap<>();
        mMap.put("nLevelIDs", mNLevelIds);
        mBaseObserver = new BaseObserver<VinDetailsBean>(this, true) {
            @Override
            public void onSuccess(VinDetailsBean vinDetailsBean) {
                // Both branches hand the same list to the adapter, but only this branch adds rows
                // first.
                if (vinDetailsBean.toString().length() > 0) {
                    // Labels and values are matched by index
                    String[] vinDetailsItem = {"厂家","品牌","车型","排量","底盘号","燃油类型","发动机型号","发动机启停技术","变速器描述","档位数","上市年份","停产年份","排放标准","进气形式","气缸容积","最大功率","最大马力","驱动形式","变速器类型","车身形式","车门数","气缸排列形式","气缸数","国产合资进口类型"};
                    // Values line up with the 24 labels above by position; for example, index 3
                    // pairs the fourth label with getDisplacement(). Adding or reordering an entry
                    // in one array without the other shifts every row after it. The loop runs over
                    // the label array, so this array must not be shorter.
                    String[] vindetailsvalue = {vinDetailsBean.getManufactor(),vinDetailsBean.getBrand(),vinDetailsBean.getCarModel(),vinDetailsBean.getDisplacement(),vinDetailsBean.getChassisNum(),vinDetailsBean.getFuelType(),vinDetailsBean.getEngineModel(),vinDetailsBean.getStartStop(),vinDetailsBean.getTransmissionDescription(),vinDetailsBean.getGearsNum(),vinDetailsBean.getProductionYear(),vinDetailsBean.getDiscontinuationYear(),vinDetailsBean.getEmissionStandard(),vinDetailsBean.getIntakeForm(),vinDetailsBean.getCylinderVolume(),vinDetailsBean.getMaxPower(),vinDetailsBean.getMaxHorsepower(),vinDetailsBean.getDrivingForm(),vinDetailsBean.getTransmissionType(),vinDetailsBean.getBodyType(),vinDetailsBean.getDoorsNum(),vinDetailsBean.getCylinderArrangement(),vinDetailsBean.getCylinderNum(),vinDetailsBean.getDomesticJointventureImportedType()};
                    for (int i=0;i<vinDetailsItem.length;i++){
                        DetailBean.DataBean dataBean  = new DetailBean.DataBean();
                        dataBean.setKey(vinDetailsItem[i]);
                        dataBean.setValue(vindetailsvalue[i]);
                        mVinDetailsList.add(dataBean);
                    }
                    mVinQueryAdapter.setNewData(mVinDetailsList);
                } else {
                    mVinQueryAdapter.setNewData(mVinDetailsList);
                }

            }
        };


        // Subscribing and unsubscribing happen on an IO thread while results are observed on the
        // main thread, so onSuccess can update the adapter directly.
        RetrofitUtil.getInstance()
                .getApiService()
                .queryPartsMallVinLiYangDetails(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mBaseObserver);

    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
