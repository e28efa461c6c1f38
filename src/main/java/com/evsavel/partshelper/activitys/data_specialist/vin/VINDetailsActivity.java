/*
 * Shows the full specification of one car model as a list of label and value rows. The model id
 * arrives as an intent extra and is sent to the VIN details API on an IO thread. On the main
 * thread the response is unpacked into twenty-four rows for the adapter. The layout is set and
 * views are bound before the base class's onCreate runs, and the title bar's right button closes
 * the screen.
 */
package com.evsavel.partshelper.activitys.data_specialist.vin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.VinDetailsAdapter;
import com.evsavel.partshelper.bean.DetailBean;
import com.evsavel.partshelper.bean.VinDetailsBean;
import com.evsavel.partshelper.httputils_data.BaseObserver;
import com.evsavel.partshelper.httputils_data.RetrofitUtil;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * VIN查询中详情界面
 */
public class VINDetailsActivity extends BaseActivity {

    MyTitleBar titleBar;
    TextView tvDetailsTitle;
    RecyclerView recyclerView;

    //所需变量
    private Intent intent;
    private VinDetailsAdapter mVinQueryAdapter;
    private BaseObserver<VinDetailsBean> mBaseObserver;
    /**
     * Rows built in onSuccess. The list is created once in initData and only appended to, and it
     * is the same list the adapter receives.
     */
    private List<DetailBean.DataBean> mVinDetailsList;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Car model id from the "id" extra. It stays null when the extra is missing or empty, and
     * setData then passes null to the API.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and view binding come before super.onCreate, so the view fields are already
        // filled when the base class runs. ButterKnife.bind locates VINDetailsActivity_ViewBinding
        // for this class.
        setContentView(R.layout.activity_vin_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        // Only a non-empty extra is stored, trimmed of surrounding spaces; for example " 123 "
        // becomes "123".
        if (!StringUtils.isEmpty(intent.getStringExtra("id"))) {
            id = intent.getStringExtra("id").trim();
        }
    }

    @Override
    protected void initData() {
        mVinDetailsList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        SpacesItemDecoration decoration = new SpacesItemDecoration(2);
        recyclerView.addItemDecoration(decoration);
        // The adapter starts with no data. Rows arrive later through setNewData when the request
        // succeeds.
        mVinQueryAdapter = new VinDetailsAdapter(R.layout.item_vin_details, null);
        recyclerView.setAdapter(mVinQueryAdapter);
        // The request is fired last, after the recycler and adapter are ready, because onSuccess
        // writes straight into mVinQueryAdapter.
        setData(id);

    }


    //查询VIN车辆详情
    private void setData(String id) {
        mBaseObserver = new BaseObserver<VinDetailsBean>(this, true) {
            @Override
            public void onSuccess(VinDetailsBean vinDetailsBean) {
                if (vinDetailsBean.toString().length() > 0) {
                    // key2 and value2 are parallel arrays of 24 entries each, and label key2[i] is
                    // shown next to value2[i]; index 0 pairs 厂家 with getManufactor(). Adding,
                    // removing or reordering an entry in one array but not the other shifts every
                    // later label onto the wrong value.
                    String[] key2 = {"厂家", "品牌", "车型", "排量", "底盘号", "燃油类型", "发动机型号",
                            "发动机启停技术", "变速器描述", "档位数", "上市年份", "停产年份", "排放标准", "进气形式",
                            "气缸容积", "最大功率", "最大马力", "驱动形式", "变速器类型", "车身形式", "车门数",
                            "气缸排列形式", "气缸数", "国产合资进口类型"};
                    String[] value2 = {vinDetailsBean.getManufactor(), vinDetailsBean.getBrand(), vinDetailsBean.getCarModel(),
                            vinDetailsBean.getDisplacement(), vinDetailsBean.getChassisNum(), vinDetailsBean.getFuelType(),
                            vinDetailsBean.getEngineModel(), vinDetailsBean.getStartStop(), vinDetailsBean.getTransmissionDescription(),
                            vinDetailsBean.getGearsNum(),vinDetailsBean.getProductionYear(), vinDetailsBean.getDiscontinuationYear(),
                            vinDetailsBean.getEmissionStandard(),vinDetailsBean.getIntakeForm(), vinDetailsBean.getCylinderVolume(),
                            vinDetailsBean.getMaxPower(), vinDetailsBean.getMaxHorsepower(),vinDetailsBean.getDrivingForm(),
                            vinDetailsBean.getTransmissionType(), vinDetailsBean.getBodyType(),vinDetailsBean.getDoorsNum(),
                            vinDetailsBean.getCylinderArrangement(),vinDetailsBean.getCylinderNum(),
                            vinDetailsBean.getDomesticJointventureImportedType()};

                    // Each pair becomes one DetailBean.DataBean row appended to mVinDetailsList,
                    // so the list grows by 24 rows per successful response.
                    for (int i = 0; i < key2.length; i++) {

                        DetailBean.DataBean bean2 = new DetailBean.DataBean();
                        bean2.setKey(key2[i]);
                        bean2.setValue(value2[i]);
                        mVinDetailsList.add(bean2);
                    }
                    mVinQueryAdapter.setNewData(mVinDetailsList);
                } else {
                    mVinQueryAdapter.setNewData(mVinDetailsList);
                }
            }

        };
        //查询VIN详情
        RetrofitUtil.getInstance().getApiService().queryVinDetails(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mBaseObserver);
    }


    @Override
    protected void setListener() {


        // Closing is wired to the right side of the title bar here, while VINQueryActivity uses
        // the left side.
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VINDetailsActivity.this.finish();
            }
        });

    }
}
