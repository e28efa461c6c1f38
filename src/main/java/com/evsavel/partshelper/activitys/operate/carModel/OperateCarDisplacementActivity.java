/*
 * Shows the chosen brand's logo with its brand and series, asks the server for the displacements
 * under that brand, manufacturer and series, and lists them. The brand data arrives as Intent
 * extras read in getExtras. initData builds the list and starts the request. setListener wires the
 * title bar and row taps, and it depends on the adapter that initData creates. A row tap forwards
 * the same extras plus the tapped displacement to OperateCarModelActivity. The close button ends
 * this screen together with OperateCarBrandActivity.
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
import com.evsavel.partshelper.adapters.PartsMallCarDisplacementAdapter;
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

public class OperateCarDisplacementActivity extends BaseActivity {

    MyTitleBar titleBar;
    ImageView imgCarBrandLogo;
    TextView tvCarBrand;
    RecyclerView recyclerView;

    /**
     * Holds the incoming Intent at first, then is reassigned to the outgoing Intent on each row
     * tap.
     */
    private Intent mIntent;
    /**
     * These empty defaults are overwritten in getExtras, and getStringExtra returns null for a
     * missing extra, so any of these fields can end up null.
     */
    private String mCarBrandLogo = "";
    private String mCarBrand = "";
    private String mCarFactor = "";
    private String mCarSeries = "";
    private BaseObserver<PartsMallCarBrandSeriesModelBean> mPartsMallCarBrandSeriesModelObserver;
    private PartsMallCarDisplacementAdapter mPartsMallCarDisplacementAdapter;
    private Map<String,Object> mMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and view bindings are set up before super.onCreate, so the view fields are
        // already filled if BaseActivity's onCreate runs the hooks below.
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

        // override(int) sets both width and height, so the 35dp becomes, for example, 105 px at
        // density 3.0. The one default icon also covers a failed load and a null URL, because
        // Glide shows the fallback when the model is null.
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

        // If either extra was missing, string concatenation prints it as "null".
        tvCarBrand.setText(mCarBrand + " " + mCarSeries);
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        // The adapter starts with no data and is filled when the request succeeds. It has to exist
        // before setListener attaches the row click listener to it.
        mPartsMallCarDisplacementAdapter = new PartsMallCarDisplacementAdapter(R.layout.item_parts_mall_car_displacement, null);
        recyclerView.setAdapter(mPartsMallCarDisplacementAdapter);

        setPartsMallCarBrandSeriesModelData();

    }

    private void setPartsMallCarBrandSeriesModelData() {

        // A new map is built for each call, and displacement is sent empty because this screen is
        // the one that picks it.
        mMap = new HashMap<>();
        mMap.put("brand",mCarBrand);
        mMap.put("manufactor",mCarFactor);
        mMap.put("carSeries",mCarSeries);
        mMap.put("displacement","");

        // On success, the adapter's rows are replaced with the response's displacement list.
        mPartsMallCarBrandSeriesModelObserver = new BaseObserver<PartsMallCarBrandSeriesModelBean>(this, true) {
            @Override
            public void onSuccess(PartsMallCarBrandSeriesModelBean partsMallCarBrandSeriesModelBean) {
                mPartsMallCarDisplacementAdapter.setNewData(partsMallCarBrandSeriesModelBean.getDisplacementList());
            }
        };
        // The request runs on the IO scheduler and the result comes back on the main thread, which
        // onSuccess needs because it touches the adapter. Disposal also happens on IO.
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
                // Returns early when NoDoubleClickUtils reports a repeated click, so a fast double
                // tap does not run the closing calls twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Finishes any open OperateCarBrandActivity, so the earlier picker step closes
                // along with this one.
                ActivityUtils.finishActivity(OperateCarBrandActivity.class);
                finish();
            }
        });

        mPartsMallCarDisplacementAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                mIntent = new Intent(OperateCarDisplacementActivity.this,OperateCarModelActivity.class);
                mIntent.putExtra("carBrandLogo",mCarBrandLogo);
                mIntent.putExtra("carBrand",mCarBrand);
                mIntent.putExtra("carFactor",mCarFactor);
                mIntent.putExtra("carSeries",mCarSeries);
                // OperateCarModelActivity reads this extra with getStringExtra, so the
                // displacement only reaches it when the adapter item is a String.
                mIntent.putExtra("carDisplacement",mPartsMallCarDisplacementAdapter.getItem(position));
                startActivity(mIntent);
            }
        });
    }

}
