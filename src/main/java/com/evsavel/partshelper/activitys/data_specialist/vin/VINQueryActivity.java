/*
 * Looks up the car models that match a VIN passed in from a scan and lists them, one row per
 * model. The VIN from the intent is normalised and queried on an IO thread. A non-empty result is
 * also serialised to JSON and posted as a scan history record. An empty result, error or failure
 * shows an empty view that offers error correction. Taps inside a row open the model's parts
 * screen, the error-correction form or the details screen, depending on which child was tapped. On
 * destroy the scanned image file is deleted and both observers are released.
 */
package com.evsavel.partshelper.activitys.data_specialist.vin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.FileUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.data_specialist.car_model.CarModelPartsTypeActivity;
import com.evsavel.partshelper.activitys.data_specialist.error.ErrorRecoveryActivity;
import com.evsavel.partshelper.adapters.VINQueryAdapter;
import com.evsavel.partshelper.bean.QuestionAnsweringModelBean;
import com.evsavel.partshelper.bean.VINBean;
import com.evsavel.partshelper.httputils_data.BaseObserver;
import com.evsavel.partshelper.httputils_data.RetrofitUtil;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * VIN查询
 */
public class VINQueryActivity extends BaseActivity {

    MyTitleBar titleBar;
    TextView tvVinResult;
    TextView tvCount;
    RecyclerView recyclerView;

    //所需变量
    private Intent intent;
    private VINQueryAdapter mVinQueryAdapter;
    /**
     * Observer of the VIN list request, kept so onDestroy can release it.
     */
    private BaseObserver<List<VINBean>> mBaseObserver;
    /**
     * Created only when a non-empty result is recorded, which is why onDestroy checks it for null.
     */
    private BaseObserver<Object> mAddScanRecordObserver;
    private List<VINBean> mVINBeanList;
    /**
     * Trimmed, upper-cased VIN, reused for the history record and for every screen opened from
     * here. It is null when no VINResult extra was given.
     */
    private String mVIN;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Path of the scanned image, read only together with a non-empty VIN and deleted in onDestroy.
     */
    private String imagePath;
    private Gson mGson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_vin);
        ButterKnife.bind(this);
        // Views are bound before the base class's onCreate so the view fields are filled when it
        // runs; getExtras below writes to two of them.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        if (!StringUtils.isEmpty(intent.getStringExtra("VINResult"))) {
            // For example " abc123 " becomes "ABC123".
            mVIN = intent.getStringExtra("VINResult").trim().toUpperCase();
            imagePath = intent.getStringExtra("imagePath");
            tvVinResult.setText("VIN：" + mVIN);
            // The count line stays hidden until a non-empty result arrives.
            tvCount.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        mVINBeanList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        mVinQueryAdapter = new VINQueryAdapter(R.layout.item_vin, null);
        recyclerView.setAdapter(mVinQueryAdapter);
        // Queried only after the adapter exists, since every callback writes to it.
        setData(mVIN);

    }


    //查询VIN车辆列表
    private void setData(String VIN) {
        mBaseObserver = new BaseObserver<List<VINBean>>(this, true) {
            @Override
            public void onSuccess(List<VINBean> vinBeans) {
                // The field is replaced by the response list, so the empty ArrayList from initData
                // is dropped here.
                mVINBeanList = vinBeans;
                // An empty list still goes to the adapter first, which clears any earlier rows,
                // and then the empty view is attached.
                if (mVINBeanList.size() == 0) {
                    mVinQueryAdapter.setNewData(mVINBeanList);
                    setEmptyLayout();
                } else {
                    tvCount.setVisibility(View.VISIBLE);
                    // For example, three models give "共3条查询结果".
                    tvCount.setText("共" + mVINBeanList.size() + "条查询结果");
                    mVinQueryAdapter.setNewData(mVINBeanList);
                    mGson = new Gson();
                    // The whole result list is stored as one JSON string, and only non-empty
                    // results reach the history record.
                    String groupJson = mGson.toJson(mVINBeanList);
                    addScanRecordData(mVIN, groupJson);
                }
            }
            @Override
            public void onError(Throwable e) {
                // Errors and failures keep the base handling and then show the same empty view as
                // a zero-length result.
                super.onError(e);
                setEmptyLayout();
            }
            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                setEmptyLayout();
            }
        };
        //查询VIN列表
        RetrofitUtil.getInstance().getApiService().queryVIN(VIN)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mBaseObserver);
    }


    //未查询到VIN码
    private void setEmptyLayout() {
        // A fresh view is inflated on every call, and the adapter shows it whenever it has no
        // rows.
        View emptyView = LinearLayout.inflate(this, R.layout.vin_empty_layout, null);
        mVinQueryAdapter.setEmptyView(emptyView);
        TextView errorCorrection = emptyView.findViewById(R.id.tv_vinEmpty_error);
        errorCorrection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeated taps are ignored, so the correction form opens once.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // Only the error type and the VIN are passed from here; the row error link also
                // passes the model JSON.
                intent = new Intent(VINQueryActivity.this, ErrorRecoveryActivity.class);
                intent.putExtra("errorType", "VIN解析纠错");
                intent.putExtra("vin", mVIN);
                startActivity(intent);
            }
        });
    }


    //增加识别历史记录数据
    private void addScanRecordData(String VIN, String groupJson) {
        // Request body: the VIN under "vin" and the JSON result list under "carGroup".
        Map<String, Object> map = new HashMap<>();
        map.put("vin", VIN);
        map.put("carGroup", groupJson);
        // The response is ignored, and nothing happens on success.
        mAddScanRecordObserver = new BaseObserver<Object>(this, false) {
            @Override
            public void onSuccess(Object object) {
            }
        };

        RetrofitUtil.getInstance().getApiService().queryAddVINScanRecord(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mAddScanRecordObserver);

    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VINQueryActivity.this.finish();
            }
        });

        // One listener serves every clickable child of a row, and the tapped child is told apart
        // below.
        mVinQueryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The model fields are copied into a QuestionAnsweringModelBean up front because
                // the title and error branches both send it as JSON.
                QuestionAnsweringModelBean questionAnsweringModelBean = new QuestionAnsweringModelBean();
                questionAnsweringModelBean.setManufactor(mVinQueryAdapter.getItem(position).getManufactor());
                questionAnsweringModelBean.setBrand(mVinQueryAdapter.getItem(position).getBrand());
                questionAnsweringModelBean.setCar_model(mVinQueryAdapter.getItem(position).getCarModel());//车型名称
                questionAnsweringModelBean.setAnnual_money(mVinQueryAdapter.getItem(position).getModelYear());//车款年份
                questionAnsweringModelBean.setSale_name(mVinQueryAdapter.getItem(position).getSalesName());
                questionAnsweringModelBean.setChassis_num(mVinQueryAdapter.getItem(position).getChassisNum());
                questionAnsweringModelBean.setTransmission_description(mVinQueryAdapter.getItem(position).getTransmissionDescription());
                questionAnsweringModelBean.setGears_num(mVinQueryAdapter.getItem(position).getGearsNum());
                questionAnsweringModelBean.setProduction_year(mVinQueryAdapter.getItem(position).getProductionYear());
                questionAnsweringModelBean.setDiscontinuation_year(mVinQueryAdapter.getItem(position).getDiscontinuationYear());
                questionAnsweringModelBean.setFuel_type(mVinQueryAdapter.getItem(position).getFuelType());
                questionAnsweringModelBean.setEngine_model(mVinQueryAdapter.getItem(position).getEngineModel());
                questionAnsweringModelBean.setMax_power(mVinQueryAdapter.getItem(position).getMaxPower());



                // getViewByPosition returns the row's child with the given id. Comparing it to
                // view.findViewById(id), which yields view itself when its id matches, tells which
                // child was tapped. Branches are tried in order, so the title check wins if more
                // than one matches.
                if (adapter.getViewByPosition(recyclerView, position, R.id.linear_vin_title) == view.findViewById(R.id.linear_vin_title)) {//车辆整体布局
                    List<String> mCarModelList = new ArrayList<>();
                    // Builds four display lines for the next screen. For example, manufacturer A,
                    // model B and years 2010 and 2015 give "A B(2010-2015)", and a maxPower of 100
                    // ends the last line with "100KW".
                    mCarModelList.add(mVinQueryAdapter.getItem(position).getManufactor() + " " + mVinQueryAdapter.getItem(position).getCarModel() +
                            "(" + mVinQueryAdapter.getItem(position).getProductionYear() + "-" + mVinQueryAdapter.getItem(position).getDiscontinuationYear() + ")");
                    mCarModelList.add(mVinQueryAdapter.getItem(position).getModelYear() + "款 " + mVinQueryAdapter.getItem(position).getSalesName());
                    mCarModelList.add(mVinQueryAdapter.getItem(position).getChassisNum() + " " + mVinQueryAdapter.getItem(position).getTransmissionDescription() +
                            " 模拟" + mVinQueryAdapter.getItem(position).getGearsNum() + "档");
                    mCarModelList.add("(" + mVinQueryAdapter.getItem(position).getProductionYear() + "-" + mVinQueryAdapter.getItem(position).getDiscontinuationYear() +
                            ") " + mVinQueryAdapter.getItem(position).getFuelType() + " " + mVinQueryAdapter.getItem(position).getEngineModel() + " " +
                            mVinQueryAdapter.getItem(position).getMaxPower() + "KW");
                    // The next screen receives the model JSON, its group id, the four lines and
                    // the VIN.
                    intent = new Intent(VINQueryActivity.this, CarModelPartsTypeActivity.class);
                    intent.putExtra("carModelContent", new Gson().toJson(questionAnsweringModelBean));
                    intent.putExtra("groupId",mVinQueryAdapter.getItem(position).getGroupId());
                    // The cast holds because mCarModelList was created as an ArrayList above.
                    intent.putStringArrayListExtra("CarModelList", (ArrayList<String>) mCarModelList);
                    intent.putExtra("vin", mVIN);
                    startActivity(intent);
                } else if (adapter.getViewByPosition(recyclerView, position, R.id.tv_vin_error) == view.findViewById(R.id.tv_vin_error)) {//车辆的数据有误操作
                    intent = new Intent(VINQueryActivity.this, ErrorRecoveryActivity.class);
                    intent.putExtra("errorType", "VIN解析纠错");
                    intent.putExtra("vin", mVIN);
                    // This branch uses the key "mCarModelContent", whereas the title branch uses
                    // "carModelContent".
                    intent.putExtra("mCarModelContent", new Gson().toJson(questionAnsweringModelBean));
                    startActivity(intent);
                } else if (adapter.getViewByPosition(recyclerView, position, R.id.tv_vin_details) == view.findViewById(R.id.tv_vin_details)) {//车辆的详情
                    intent = new Intent(VINQueryActivity.this, VINDetailsActivity.class);
                    // The car model id travels as "id", which VINDetailsActivity reads and trims.
                    intent.putExtra("id", mVinQueryAdapter.getItem(position).getCarmodelId());
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The image is deleted only when a path was received, and then
        // CommonUtils.updateFileFromDatabase is called with the same path.
        if (!StringUtils.isEmpty(imagePath)) {
            FileUtils.delete(imagePath);
            CommonUtils.updateFileFromDatabase(this, imagePath);
        }
        // Observers are released after super.onDestroy. The null checks cover an observer that was
        // never created, such as the history observer when no models were found.
        if (null != mBaseObserver) {
            mBaseObserver.destroy();
        }
        if (null != mAddScanRecordObserver) {
            mAddScanRecordObserver.destroy();
        }
    }
}
