/*
 * Shows the car models that match a brand, manufacturer, series and displacement passed in through
 * the launching Intent, and opens the parts goods list once one is picked. getExtras reads those
 * values and fills the header, initData sets up the list and requests the matching models from the
 * API, and setListener wires up navigation and item taps. Tapping a model first posts a selection
 * record to the server, and only in that call's success callback is the model packed into an
 * EventCarInfoBean and handed to PartsMallGoodsListActivity. The brand, manufacturer, series and
 * logo fields feed the query, the record and the bean alike.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.car_model;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.parts_mall.mall.PartsMallGoodsListActivity;
import com.evsavel.partshelper.adapters.PartsMallCarModelAdapter;
import com.evsavel.partshelper.bean.EventCarInfoBean;
import com.evsavel.partshelper.bean.PartsMallCarBrandSeriesModelBean;
import com.evsavel.partshelper.httputils_data.BaseObserver;
import com.evsavel.partshelper.httputils_data.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class PartsMallCarModelActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.img_car_brand_logo)
    ImageView imgCarBrandLogo;
    @BindView(R.id.tv_car_brand)
    TextView tvCarBrand;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Header and query values copied from the Intent in getExtras; the empty-string defaults are
     * replaced there by whatever getStringExtra returns, which is null for an absent key.
     */
    private String mCarBrandLogo = "";
    private String mCarBrand = "";
    private String mCarFactor = "";
    private String mCarSeries = "";
    private String mCarDisplacement = "";

    private BaseObserver<PartsMallCarBrandSeriesModelBean> mPartsMallCarBrandSeriesModelObserver;
    private BaseObserver<Object> mAddCarModelRecordObserver;
    /**
     * Reused: it first holds the launching Intent and is later replaced by the Intent that opens
     * the goods list.
     */
    private Intent mIntent;
    private Map<String, Object> mMap;

    private PartsMallCarModelAdapter mPartsMallCarModelAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view and the view bindings are set up before super.onCreate runs, so the
        // annotated view fields are already assigned if the base class touches them during its own
        // onCreate.
        setContentView(R.layout.activity_parts_mall_car_model);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mIntent = getIntent();
        mCarBrandLogo = mIntent.getStringExtra("carBrandLogo");
        mCarBrand = mIntent.getStringExtra("carBrand");
        mCarFactor = mIntent.getStringExtra("carFactor");
        mCarSeries = mIntent.getStringExtra("carSeries");
        mCarDisplacement = mIntent.getStringExtra("carDisplacement");

        // The logo is loaded center-cropped into a 35dp square, and the default car icon shows
        // while loading, on a load error, and when the logo URL is null.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        Glide.with(this).load(mCarBrandLogo).apply(options).into(imgCarBrandLogo);
        // The header joins brand, series and displacement with single spaces, so A, B and 1.6L
        // give "A B 1.6L"; the manufacturer is not shown.
        tvCarBrand.setText(mCarBrand + " " + mCarSeries + " " + mCarDisplacement);
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        // The adapter starts without items; setListener registers its item click listener on this
        // instance, so the adapter has to exist before that method runs.
        mPartsMallCarModelAdapter = new PartsMallCarModelAdapter(R.layout.item_parts_mall_car_model, null);
        recyclerView.setAdapter(mPartsMallCarModelAdapter);

        //获取车系对应的车型数据
        setPartsMallCarBrandSeriesModelData();
    }


    /**
     * Queries the models for the selected brand, manufacturer, series and displacement and fills
     * the list with the returned car groups.
     */
    private void setPartsMallCarBrandSeriesModelData() {
        mMap = new HashMap<>();
        mMap.put("brand", mCarBrand);
        mMap.put("manufactor", mCarFactor);
        mMap.put("carSeries", mCarSeries);
        mMap.put("displacement", mCarDisplacement);

        mPartsMallCarBrandSeriesModelObserver = new BaseObserver<PartsMallCarBrandSeriesModelBean>(PartsMallCarModelActivity.this, true) {
            @Override
            public void onSuccess(PartsMallCarBrandSeriesModelBean partsMallCarBrandSeriesModelBean) {
                // setNewData swaps in the whole returned group list rather than appending, so a
                // repeated query does not duplicate rows.
                mPartsMallCarModelAdapter.setNewData(partsMallCarBrandSeriesModelBean.getCarGroupList());
            }

        };
        // The request runs on the IO scheduler and the result is delivered on the main thread,
        // which onSuccess needs because it updates the RecyclerView adapter.
        RetrofitUtil.getInstance().getApiService()
                .queryPartsMallCarBrandSeriesModel(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallCarBrandSeriesModelObserver);
    }

    //添加扫码车型记录
    private void addScanRecordData(int position, String groupId) {
        // The record carries the group id plus the tapped item's title, text, level id and full
        // car-model info serialised to JSON with Gson; moduleType, sourceType and queryType are
        // fixed values for this screen.
        Map<String, Object> map = new HashMap<>();
        map.put("groupIds", groupId);
        map.put("moduleType", 1);
        map.put("sourceType", 2);
        map.put("queryType", 2);
        map.put("title", mPartsMallCarModelAdapter.getItem(position).getTitle());
        map.put("carText", mPartsMallCarModelAdapter.getItem(position).getValue());
        map.put("nLevelIDs", mPartsMallCarModelAdapter.getItem(position).getCarModelInfo().getNLevelID());
        map.put("cardmodelInfo", new Gson().toJson(mPartsMallCarModelAdapter.getItem(position).getCarModelInfo()).toString());

        // Navigation lives in onSuccess, so it follows the record call rather than the tap itself,
        // and the item is read again by position when the response arrives.
        mAddCarModelRecordObserver = new BaseObserver<Object>(PartsMallCarModelActivity.this, false) {
            @Override
            public void onSuccess(Object o) {
                String value = mPartsMallCarModelAdapter.getItem(position).getValue();
                EventCarInfoBean eventCarInfo = new EventCarInfoBean();
                eventCarInfo.setManufactor(mCarFactor);
                eventCarInfo.setCarModel(mPartsMallCarModelAdapter.getItem(position).getCarModelInfo().getCarModel());
                eventCarInfo.setModelYear(mPartsMallCarModelAdapter.getItem(position).getCarModelInfo().getModelYear());
                eventCarInfo.setSaleName(mPartsMallCarModelAdapter.getItem(position).getCarModelInfo().getSalesName());
                eventCarInfo.setProductionYear(mPartsMallCarModelAdapter.getItem(position).getCarModelInfo().getProductionYear());
                eventCarInfo.setDiscontinuationYear(mPartsMallCarModelAdapter.getItem(position).getCarModelInfo().getDiscontinuationYear());
                eventCarInfo.setBrandLogo(mCarBrandLogo);
                eventCarInfo.setLevelID(mPartsMallCarModelAdapter.getItem(position).getCarModelInfo().getNLevelID());
                eventCarInfo.setGuidePrice(mPartsMallCarModelAdapter.getItem(position).getCarModelInfo().getGuidePrice());
                // The same item id is used both as the group id and, below, as the car-model id.
                eventCarInfo.setGroupId(mPartsMallCarModelAdapter.getItem(position).getId());
                eventCarInfo.setCarSeries(mCarSeries);
                eventCarInfo.setCarBrand(mCarBrand);
                eventCarInfo.setCarModelId(mPartsMallCarModelAdapter.getItem(position).getId());
                eventCarInfo.setContent(value);
                // Replaces the stored launching Intent, which getExtras has already finished
                // reading.
                mIntent = new Intent(PartsMallCarModelActivity.this, PartsMallGoodsListActivity.class);
                mIntent.putExtra("carInfo", eventCarInfo);
                mIntent.putExtra("vin", "");
                startActivity(mIntent);
            }

        };
        RetrofitUtil.getInstance().getApiService()
                .queryAddVINOrCarModelRecord(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mAddCarModelRecordObserver);
    }


    @Override
    protected void setListener() {
        // The back arrow closes only this screen.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar.setLeftLayoutCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are ignored so the close sequence runs once.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Also closes the earlier brand/history and displacement screens of this flow, so
                // the user returns past the whole car selection.
                ActivityUtils.finishActivity(PartsMallCarBrandAndQueryHistoryActivity.class);
                ActivityUtils.finishActivity(PartsMallCarDisplacementActivity.class);
                finish();
            }
        });

        mPartsMallCarModelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item's id becomes the groupIds value of the record.
                addScanRecordData(position, mPartsMallCarModelAdapter.getItem(position).getId());
            }
        });
    }
}
