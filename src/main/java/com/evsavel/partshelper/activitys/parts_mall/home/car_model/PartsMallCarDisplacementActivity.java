/*
 * Shows a displacement picker for a car already narrowed to brand, manufacturer and series. Those
 * values and a logo URL arrive as intent extras, and the header shows the logo plus brand and
 * series. A request for that car fills a list with displacement entries. Tapping an entry opens
 * the car model screen with the same four values plus the chosen entry. getExtras, initData and
 * setListener share the string fields, and setListener also needs the adapter that initData
 * creates.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.car_model;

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
import com.evsavel.partshelper.adapters.PartsMallCarDisplacementAdapter;
import com.evsavel.partshelper.bean.PartsMallCarBrandSeriesModelBean;
import com.evsavel.partshelper.httputils_data.BaseObserver;
import com.evsavel.partshelper.httputils_data.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * @description: 选择排量
 */
public class PartsMallCarDisplacementActivity extends BaseActivity {

    MyTitleBar titleBar;
    ImageView imgCarBrandLogo;//车品牌LOGO
    TextView tvCarBrand;//车系  品牌
    RecyclerView recyclerView;

    private Intent mIntent;
    //适配器
    private PartsMallCarDisplacementAdapter mPartsMallCarDisplacementAdapter;
    //接口
    private BaseObserver<PartsMallCarBrandSeriesModelBean> mPartsMallCarBrandSeriesModelObserver;
    /**
     * These start as empty strings, but getStringExtra replaces each one with null when its extra
     * is missing.
     */
    private String mCarBrandLogo = "",mCarBrand = "", mCarFactor = "", mCarSeries = "";
    private Map<String, Object> mMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_parts_mall_car_displacement);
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

        // The logo is center-cropped to a square of 35 dp in pixels. The car icon shows while
        // loading, when loading fails and when the URL is null.
        RequestOptions options = new RequestOptions()  //配置加载LOGO的一些信息
                .centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        Glide.with(this)
                .load(mCarBrandLogo)
                .apply(options)
                .into(imgCarBrandLogo);

        // A missing brand or series shows the word null here, since string concatenation prints
        // null references that way.
        tvCarBrand.setText(mCarBrand + " " + mCarSeries);
    }

    @Override
    protected void initData() {
        //RecyclerView初始化
        recyclerView.setLayoutManager(new LinearLayoutManager(this));//设置布局管理器
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        // The adapter starts with no data; the request's success callback fills it.
        mPartsMallCarDisplacementAdapter = new PartsMallCarDisplacementAdapter(R.layout.item_parts_mall_car_displacement, null);
        //适配器
        recyclerView.setAdapter(mPartsMallCarDisplacementAdapter);


        //设置获取到的数据
        setPartsMallCarBrandSeriesModelData();
    }

    private void setPartsMallCarBrandSeriesModelData() {
        // A new map is built on each call; its keys are the request parameter names, and
        // displacement is sent as an empty string.
        mMap = new HashMap<>();
        mMap.put("brand", mCarBrand);
        mMap.put("manufactor", mCarFactor);
        mMap.put("carSeries", mCarSeries);
        mMap.put("displacement", "");
        mPartsMallCarBrandSeriesModelObserver = new BaseObserver<PartsMallCarBrandSeriesModelBean>(this,true) {
            @Override
            public void onSuccess(PartsMallCarBrandSeriesModelBean partsMallCarBrandSeriesModelBean) {
                // Replaces the adapter's whole list with the reply's displacement list. This runs
                // on the main thread because of the observeOn below.
                mPartsMallCarDisplacementAdapter.setNewData(partsMallCarBrandSeriesModelBean.getDisplacementList());

            }
        };

        // The request runs and is unsubscribed on the io scheduler, while results are delivered on
        // the main thread, where the adapter may be touched.
        RetrofitUtil.getInstance().getApiService()
                .queryPartsMallCarBrandSeriesModel(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallCarBrandSeriesModelObserver);
    }

    @Override
    protected void setListener() {
        // Back closes only this screen. The close action below also finishes the brand-and-history
        // screen, so it leaves the whole selection flow.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //关闭
        titleBar.setLeftLayoutCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                ActivityUtils.finishActivity(PartsMallCarBrandAndQueryHistoryActivity.class);
                finish();
            }
        });

        //选择排量(跳到车型)
        mPartsMallCarDisplacementAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mIntent = new Intent(
                        PartsMallCarDisplacementActivity.this,
                        PartsMallCarModelActivity.class);
                mIntent.putExtra("carBrandLogo", mCarBrandLogo);
                mIntent.putExtra("carBrand", mCarBrand);
                mIntent.putExtra("carFactor", mCarFactor);
                mIntent.putExtra("carSeries", mCarSeries);
                // Passes the tapped item as it is; which putExtra overload is used depends on the
                // adapter item's type.
                mIntent.putExtra("carDisplacement", mPartsMallCarDisplacementAdapter.getItem(position));
                startActivity(mIntent);
            }
        });
    }
}
