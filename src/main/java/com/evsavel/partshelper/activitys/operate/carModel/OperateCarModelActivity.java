/*
 * Last step of the car picker. It shows the brand logo with the brand, series and displacement,
 * asks the server for the car models matching all four filters, and lists the returned groups.
 * Tapping a group packs its model details, together with the carried brand data, into an
 * EventCarInfoBean and posts it on the default EventBus. It then closes this screen along with
 * OperateCarBrandActivity and OperateCarDisplacementActivity. As in the displacement step,
 * setListener needs the adapter that initData creates.
 */
package com.evsavel.partshelper.activitys.operate.carModel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.PartsMallCarModelAdapter;
import com.evsavel.partshelper.bean.EventCarInfoBean;
import com.evsavel.partshelper.bean.PartsMallCarBrandSeriesModelBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OperateCarModelActivity extends BaseActivity {

    MyTitleBar titleBar;
    ImageView imgCarBrandLogo;
    TextView tvCarBrand;
    RecyclerView recyclerView;

    private Intent mIntent;
    private String mCarBrandLogo = "";
    private String mCarBrand = "";
    private String mCarFactor = "";
    private String mCarSeries = "";
    /**
     * Comes from the previous screen, and it is null if that screen put a non-String item under
     * this key.
     */
    private String mCarDisplacement = "";
    private BaseObserver<PartsMallCarBrandSeriesModelBean> mPartsMallCarBrandSeriesModelObserver;
    private PartsMallCarModelAdapter mPartsMallCarModelAdapter;
    private Map<String,Object> mMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_parts_mall_car_model);
        ButterKnife.bind(this);
        // Runs after binding, so the view fields are set if BaseActivity's onCreate calls
        // getExtras, initData or setListener.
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

        // 35dp is converted to pixels and applied to both width and height. The default icon
        // stands in while loading, on error, and when the logo URL is null.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .override(ConvertUtils.dp2px(35.0F))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);

        Glide.with(this)
                .load(mCarBrandLogo)
                .apply(requestOptions)
                .into(imgCarBrandLogo);

        // A missing extra shows up here as the text "null".
        tvCarBrand.setText(mCarBrand + " " + mCarSeries + " " + mCarDisplacement);
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        // Starts with no rows. setListener relies on this field already holding the adapter.
        mPartsMallCarModelAdapter = new PartsMallCarModelAdapter(R.layout.item_parts_mall_car_model, null);
        recyclerView.setAdapter(mPartsMallCarModelAdapter);

        setPartsMallCarBrandSeriesModelData();

    }

    private void setPartsMallCarBrandSeriesModelData() {

        // Same request as the displacement screen, except that displacement is now filled in, so
        // the server can narrow the result down to model groups.
        mMap = new HashMap<>();
        mMap.put("brand",mCarBrand);
        mMap.put("manufactor",mCarFactor);
        mMap.put("carSeries",mCarSeries);
        mMap.put("displacement",mCarDisplacement);

        mPartsMallCarBrandSeriesModelObserver = new BaseObserver<PartsMallCarBrandSeriesModelBean>(this, true) {
            @Override
            public void onSuccess(PartsMallCarBrandSeriesModelBean partsMallCarBrandSeriesModelBean) {
                // The rows come from the response's car group list, not its displacement list.
                mPartsMallCarModelAdapter.setNewData(partsMallCarBrandSeriesModelBean.getCarGroupList());
            }
        };
        // Fetched on the IO scheduler and delivered on the main thread, so setNewData runs on the
        // UI thread.
        RetrofitUtil.getInstance().getApiService()
                .queryPartsMallCarBrandSeriesModel(mMap)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mPartsMallCarBrandSeriesModelObserver);


    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar.setLeftLayoutCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Finishes the two earlier picker screens before this one, so the whole picker
                // flow closes.
                ActivityUtils.finishActivity(OperateCarBrandActivity.class);
                ActivityUtils.finishActivity(OperateCarDisplacementActivity.class);
                finish();
            }
        });

        mPartsMallCarModelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // getItem(position) is called again for each field below. Every call returns the
                // same tapped group.
                String content = mPartsMallCarModelAdapter.getItem(position).getValue();

                // The event mixes values carried from earlier screens (manufacturer, brand,
                // series, logo) with the tapped group's carModelInfo. Its displacement comes from
                // carModelInfo, not from mCarDisplacement.
                EventCarInfoBean event = new EventCarInfoBean();
                event.setManufactor(mCarFactor);
                event.setCarModel(mPartsMallCarModelAdapter.getItem(position).getCarModelInfo().getCarModel());
                event.setModelYear(mPartsMallCarModelAdapter.getItem(position).getCarModelInfo().getModelYear());
                event.setSaleName(mPartsMallCarModelAdapter.getItem(position).getCarModelInfo().getSalesName());
                event.setProductionYear(mPartsMallCarModelAdapter.getItem(position).getCarModelInfo().getProductionYear());
                event.setDiscontinuationYear(mPartsMallCarModelAdapter.getItem(position).getCarModelInfo().getDiscontinuationYear());
                event.setBrandLogo(mCarBrandLogo);
                event.setLevelID(mPartsMallCarModelAdapter.getItem(position).getCarModelInfo().getNLevelID());
                event.setGuidePrice(mPartsMallCarModelAdapter.getItem(position).getCarModelInfo().getGuidePrice());
                // Group id and car model id are both set from the same getId() value.
                event.setGroupId(mPartsMallCarModelAdapter.getItem(position).getId());
                event.setCarSeries(mCarSeries);
                event.setCarBrand(mCarBrand);
                event.setCarModelId(mPartsMallCarModelAdapter.getItem(position).getId());
                event.setChassisNum(mPartsMallCarModelAdapter.getItem(position).getCarModelInfo().getChassisNum());
                event.setCylinderNum(mPartsMallCarModelAdapter.getItem(position).getCarModelInfo().getCylinderNum());
                event.setDisplacement(mPartsMallCarModelAdapter.getItem(position).getCarModelInfo().getDisplacement());
                event.setDrivingForm(mPartsMallCarModelAdapter.getItem(position).getCarModelInfo().getDrivingForm());
                event.setEngineModel(mPartsMallCarModelAdapter.getItem(position).getCarModelInfo().getEngineModel());
                event.setTransmissionType(mPartsMallCarModelAdapter.getItem(position).getCarModelInfo().getTransmissionType());
                event.setContent(content);
                // Posted before any screen is finished, so the data is handed out even though all
                // three picker screens close right after.
                EventBus.getDefault().post(event);

                // Same closing sequence as the close button, but without the double-click guard.
                ActivityUtils.finishActivity(OperateCarBrandActivity.class);
                ActivityUtils.finishActivity(OperateCarDisplacementActivity.class);
                finish();

            }
        });
    }

}
