/*
 * Shows the car models the server matches to a VIN and lets the user act on each row. getExtras
 * normalises the "VINResult" extra into mVIN and shows it; initData and every accepted correction
 * call setData, which replaces the current query and fills the list with its reply. Ticking
 * cbVinQuery enables the text box. The keyboard's search key accepts a corrected VIN of at least
 * 17 characters, stores it in mVIN, unticks the box and queries again. A row's child views branch
 * by id: the title saves a query record and, on success, opens the goods for that model; the error
 * link opens a correction report for mVIN; the details link opens the model details.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.vin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.parts_mall.home.error.ErrorRecoveryActivity;
import com.evsavel.partshelper.activitys.parts_mall.mall.PartsMallGoodsListActivity;
import com.evsavel.partshelper.adapters.VINQueryAdapter;
import com.evsavel.partshelper.bean.EventCarInfoBean;
import com.evsavel.partshelper.bean.VINBean;
import com.evsavel.partshelper.httputils_data.BaseObserver;
import com.evsavel.partshelper.httputils_data.RetrofitUtil;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * VIN查询 (parts mall). Lists the car models of the VIN in "VINResult". Picking one records the
 * query and opens the goods fitting that model; a row also leads to its details or to a
 * correction report. Ticking cbVinQuery lets the VIN be corrected and searched again.
 */
public class VINQueryActivity extends BaseActivity {

    /**
     * Bound by VINQueryActivity_ViewBinding in BaseActivity.onCreate.
     */
    EditText etVinResult;
    TextView tvCount;
    RecyclerView recyclerView;
    MyTitleBar titleBar;
    CheckBox cbVinQuery;
    LinearLayout layoutVinQuery;

    /**
     * The VIN currently queried; it is also sent with records, correction reports and the goods
     * screen, and put back into the box when editing is cancelled.
     */
    private String mVIN;
    private VINQueryAdapter mVinQueryAdapter;
    /**
     * Observer of the car-model query; setData destroys it and creates a new one.
     */
    private BaseObserver<List<VINBean>> mBaseObserver;
    /**
     * Observer of the latest record save started by a title tap.
     */
    private BaseObserver<Object> mAddRecordObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mall_vin_query);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // A missing extra becomes "", and any value is trimmed and upper-cased.
        mVIN = StringUtils.null2Length0(getIntent().getStringExtra("VINResult")).trim().toUpperCase();
        // This writes to etVinResult, so it relies on the view being bound before getExtras runs.
        etVinResult.setText(mVIN);
        tvCount.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The 17-character cap, together with the minimum checked on search, means a corrected VIN
        // must be exactly 17 characters.
        etVinResult.setFilters(new InputFilter[]{new InputFilter.LengthFilter(17)});
        etVinResult.setEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mVinQueryAdapter = new VINQueryAdapter(R.layout.item_vin, null);
        recyclerView.setAdapter(mVinQueryAdapter);
        // The first query uses the extra as given; its length is not checked here, so a shorter
        // VIN is still sent.
        setData();
    }

    private void setData() {
        if (mBaseObserver != null) {
            mBaseObserver.destroy();
        }
        mBaseObserver = new BaseObserver<List<VINBean>>(this, true) {
            @Override
            public void onSuccess(List<VINBean> vinBeans) {
                mVinQueryAdapter.setNewData(vinBeans);
                // A null or empty reply hides the count and shows the empty view with the
                // not-found message.
                if (vinBeans == null || vinBeans.size() == 0) {
                    tvCount.setVisibility(View.GONE);
                    mVinQueryAdapter.setEmptyView(showEmptyView("未查询到该VIN对应的车型"));
                } else {
                    tvCount.setVisibility(View.VISIBLE);
                    // For example, two models give "共2条查询结果".
                    tvCount.setText("共" + vinBeans.size() + "条查询结果");
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryVIN(mVIN)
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
        layoutVinQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbVinQuery.setChecked(!cbVinQuery.isChecked());
            }
        });
        // Ticked: the VIN can be corrected; the keyboard's search key runs the new query.
        cbVinQuery.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                etVinResult.setEnabled(isChecked);
                if (isChecked) {
                    etVinResult.requestFocus();
                    etVinResult.setSelection(etVinResult.getText().length());
                    KeyboardUtils.showSoftInput(etVinResult);
                } else {
                    // Unticking drops any unsent edit and puts back the last queried VIN.
                    etVinResult.setText(mVIN);
                    KeyboardUtils.hideSoftInput(VINQueryActivity.this);
                }
            }
        });
        new KeyboardSearchUtils(etVinResult).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // The corrected text is normalised like the extra, so a lower-case VIN is queried
                // upper-cased.
                String vin = etVinResult.getText().toString().trim().toUpperCase();
                if (vin.length() < 17) {
                    ToastUtils.showShort("VIN不能少于17位");
                    return;
                }
                // mVIN is updated before the box is unticked, so the listener's restore writes the
                // new VIN into the box rather than the old one.
                mVIN = vin;
                cbVinQuery.setChecked(false);
                setData();
            }
        });
        mVinQueryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read for every branch, though only the title and details branches
                // use it.
                VINBean item = mVinQueryAdapter.getItem(position);
                Intent intent;
                // Child views whose id matches no case do nothing.
                switch (view.getId()) {
                    case R.id.linear_vin_title:
                        // The goods list opens only after the record has been saved successfully.
                        addRecordData(item);
                        break;
                    case R.id.tv_vin_error:
                        intent = new Intent(VINQueryActivity.this, ErrorRecoveryActivity.class);
                        // This label is the error type sent to ErrorRecoveryActivity.
                        intent.putExtra("errorType", "VIN解析纠错");
                        intent.putExtra("vin", mVIN);
                        startActivity(intent);
                        break;
                    case R.id.tv_vin_details:
                        intent = new Intent(VINQueryActivity.this, VINDetailsActivity.class);
                        // VINDetailsActivity receives the liyangId under the key "nLevelIds".
                        intent.putExtra("nLevelIds", item.getLiyangId());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Builds the display text. For example, manufacturer "A", brand "B", model "C", model year
     * "M", sales name "D", production "P" and discontinuation "Q" give "A B C M款 D(P-Q)". A null
     * getter prints as "null".
     */
    private String getCarText(VINBean item) {
        return item.getManufactor() + " " + item.getBrand() + " " + item.getCarModel() + " " + item.getModelYear() + "款 "
                + item.getSalesName() + "(" + item.getProductionYear() + "-" + item.getDiscontinuationYear() + ")";
    }

    /**
     * Saves the picked model as a VIN query record (queryType 3, as the scan report lists them),
     * then opens its goods.
     */
    private void addRecordData(final VINBean item) {
        // The model info is stored as JSON with the keys the scan report reads back.
        Map<String, String> carModelInfo = new LinkedHashMap<>();
        // LinkedHashMap keeps these keys in insertion order in the JSON.
        carModelInfo.put("manufactor", item.getManufactor());
        carModelInfo.put("brand", item.getBrand());
        carModelInfo.put("carSeries", item.getCarSeries());
        carModelInfo.put("carModel", item.getCarModel());
        carModelInfo.put("modelYear", item.getModelYear());
        carModelInfo.put("salesName", item.getSalesName());
        carModelInfo.put("productionYear", item.getProductionYear());
        carModelInfo.put("discontinuationYear", item.getDiscontinuationYear());
        carModelInfo.put("engineModel", item.getEngineModel());
        carModelInfo.put("cylinderNum", item.getCylinderNum());
        carModelInfo.put("chassisNum", item.getChassisNum());
        carModelInfo.put("drivingForm", item.getDrivingForm());
        carModelInfo.put("displacement", item.getDisplacement());
        carModelInfo.put("transmissionType", item.getTransmissionType());
        // The liyangId is stored here under "nLevelID", and the request also sends it as
        // "nLevelIDs".
        carModelInfo.put("nLevelID", item.getLiyangId());
        carModelInfo.put("guidePrice", item.getGuidePrice());
        carModelInfo.put("logo", item.getLogo());

        Map<String, Object> map = new HashMap<>();
        // The request sends the model's single groupId under the key "groupIds".
        map.put("groupIds", item.getGroupId());
        map.put("moduleType", 1);
        map.put("sourceType", 2);
        map.put("queryType", 3);
        map.put("vin", mVIN);
        map.put("title", item.getCarModel());
        map.put("carText", getCarText(item));
        map.put("nLevelIDs", item.getLiyangId());
        // The model map is sent as a JSON string under the key "cardmodelInfo", spelled as the
        // request uses it.
        map.put("cardmodelInfo", new Gson().toJson(carModelInfo));
        mAddRecordObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                // Built from the same final item the record was saved for, so the goods screen
                // gets the row the user tapped.
                EventCarInfoBean carInfoBean = new EventCarInfoBean();
                carInfoBean.setManufactor(item.getManufactor());
                carInfoBean.setCarModel(item.getCarModel());
                carInfoBean.setModelYear(item.getModelYear());
                carInfoBean.setSaleName(item.getSalesName());
                carInfoBean.setProductionYear(item.getProductionYear());
                carInfoBean.setDiscontinuationYear(item.getDiscontinuationYear());
                carInfoBean.setBrandLogo(item.getLogo());
                carInfoBean.setLevelID(item.getLiyangId());
                carInfoBean.setGuidePrice(item.getGuidePrice());
                carInfoBean.setGroupId(item.getGroupId());
                carInfoBean.setCarSeries(item.getCarSeries());
                carInfoBean.setCarBrand(item.getBrand());
                // The groupId serves as both the group id and the car model id.
                carInfoBean.setCarModelId(item.getGroupId());
                carInfoBean.setContent(getCarText(item));
                Intent intent = new Intent(VINQueryActivity.this, PartsMallGoodsListActivity.class);
                // The bean goes in as an intent extra, which putExtra accepts only for a
                // Serializable or Parcelable type.
                intent.putExtra("carInfo", carInfoBean);
                intent.putExtra("vin", mVIN);
                intent.putExtra("ids", item.getGroupId());
                intent.putExtra("nLevelIds", item.getLiyangId());
                startActivity(intent);
            }
        };
        // The save runs on an io thread; onSuccess and the screen change run on the main thread.
        RetrofitUtil.getInstance().getApiService().queryAddVINOrCarModelRecord(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mAddRecordObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both the model query and the latest record save are destroyed with the screen.
        if (mBaseObserver != null) {
            mBaseObserver.destroy();
        }
        if (mAddRecordObserver != null) {
            mAddRecordObserver.destroy();
        }
    }
}
