/*
 * Shows a vehicle's attributes as a list of label/value rows. onCreate sets the layout and binds
 * the views before calling super.onCreate. getExtras stores the nLevelIds extra, which setData
 * needs beforehand. initData attaches an empty adapter to the RecyclerView and then calls setData,
 * which sends that id to the detail query. On success the observer turns the returned bean into 24
 * key/value rows and hands them to the adapter.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.vin;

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
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VINDetailsActivity extends BaseActivity {

    private Intent intent;
    /**
     * Comes from the launching Intent's "nLevelIds" extra. It is null if the extra is absent, and
     * is then put into the request map unchanged.
     */
    private String mNLevelIds;
    private VinDetailsAdapter mVinQueryAdapter;
    /**
     * Created once in initData and only appended to, so any later success adds another set of rows
     * after the first.
     */
    private List<DetailBean.DataBean> mVinDetailsList;
    private Map<String, Object> mMap;
    private BaseObserver<VinDetailsBean> mBaseObserver;
    private LinearLayoutManager linearLayoutManager;

    MyTitleBar titleBar;
    TextView tvDetailsTitle;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding searches the decor view, so the content view has to be set first. The bound
        // fields are filled before super.onCreate runs.
        setContentView(R.layout.activity_vin_details);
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
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(2));
        // Starts with no data; rows reach the adapter only through setNewData in the success
        // callback.
        mVinQueryAdapter = new VinDetailsAdapter(R.layout.item_vin_details, null);
        recyclerView.setAdapter(mVinQueryAdapter);

        setData();
    }

    private void setData() {
        mMap = new HashMap<>();
        // The request key is "nLevelIDs", spelled differently from the extra name "nLevelIds", and
        // each must match its own side exactly.
        mMap.put("nLevelIDs", mNLevelIds);

        mBaseObserver = new BaseObserver<VinDetailsBean>(this,true) {
            @Override
            public void onSuccess(VinDetailsBean bean) {
                // Rows are built only when the bean's toString is non-empty. Otherwise the adapter
                // gets the list as it stands, which is empty on a first response.
                if (bean.toString().length()>0){
                    // Labels and values pair by index, so labels[i] names values[i]. Both hold 24
                    // entries in the same order. A shorter values array throws
                    // ArrayIndexOutOfBoundsException, because the loop runs to labels.length.
                    String labels[] = {"厂家","品牌","车型","排量","底盘号","燃油类型","发动机型号","发动机启停技术","变速器描述","档位数","上市年份","停产年份","排放标准","进气形式","气缸容积","最大功率","最大马力","驱动形式","变速器类型","车身形式","车门数","气缸排列形式","气缸数","国产合资进口类型"};
                    String values[] = {bean.getManufactor(), bean.getBrand(), bean.getCarModel(), bean.getDisplacement(), bean.getChassisNum(), bean.getFuelType(), bean.getEngineModel(), bean.getStartStop(), bean.getTransmissionDescription(), bean.getGearsNum(),bean.getProductionYear(),bean.getDiscontinuationYear(), bean.getEmissionStandard(), bean.getIntakeForm(), bean.getCylinderVolume(), bean.getMaxPower(), bean.getMaxHorsepower(), bean.getDrivingForm(),bean.getTransmissionType(),bean.getBodyType(),bean.getDoorsNum(), bean.getCylinderArrangement(), bean.getCylinderNum(), bean.getDomesticJointventureImportedType()};
                    for (int i = 0; i < labels.length; i++) {
                        // For i = 0 the first label pairs with getManufactor(), and for i = 23 the
                        // last label pairs with getDomesticJointventureImportedType(). Null getter
                        // results are stored as the row value unchanged.
                        DetailBean.DataBean dataBean = new DetailBean.DataBean();
                        dataBean.setKey(labels[i]);
                        dataBean.setValue(values[i]);
                        mVinDetailsList.add(dataBean);
                    }

                    // Passes the same list instance that the loop filled, not a copy.
                    mVinQueryAdapter.setNewData(mVinDetailsList);
                }else {
                    mVinQueryAdapter.setNewData(mVinDetailsList);
                }

            }
        };

        // The request runs on the io scheduler and the callback on the main thread, which the
        // adapter update needs because it changes the RecyclerView.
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
        // Tapping the title bar's right layout ends the activity.
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
