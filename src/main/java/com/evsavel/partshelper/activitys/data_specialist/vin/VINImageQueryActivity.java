/*
 * Shows a VIN photo next to the VIN read from it, lets the user edit that VIN and lists the car
 * models found for it. setData is the single query path. initData calls it for the starting VIN,
 * and the text watcher calls it whenever the trimmed, upper-cased text differs from mVIN, the last
 * VIN handled. Each call drops the previous observer, and a VIN under 17 characters clears the
 * list and shows a warning instead of querying. A row tap opens VINQueryActivity with mVIN, and
 * onDestroy deletes the photo file.
 */
package com.evsavel.partshelper.activitys.data_specialist.vin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.VINQueryAdapter;
import com.evsavel.partshelper.bean.VINBean;
import com.evsavel.partshelper.httputils_data.BaseObserver;
import com.evsavel.partshelper.httputils_data.RetrofitUtil;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

/**
 * VIN照片识别结果. Shows the photo in "imagePath" beside the VIN read from it ("VINResult"), which
 * the user can correct; each complete VIN lists its car models, and a row opens VINQueryActivity
 * for that VIN.
 */
public class VINImageQueryActivity extends BaseActivity {

    /**
     * Bound by VINImageQueryActivity_ViewBinding in BaseActivity.onCreate.
     */
    MyTitleBar titleBar;
    ImageView imgVinImage;
    EditText etVinImageResult;
    TextView tvVinImageCount;
    RecyclerView recyclerView;
    TextView tvVinWarn;

    private String mVIN;
    private String imagePath;
    private VINQueryAdapter mVinQueryAdapter;
    private BaseObserver<List<VINBean>> mBaseObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_vin_image_query);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Intent intent = getIntent();
        // The VIN is trimmed and upper-cased the same way the watcher does it, so the two compare
        // equal.
        mVIN = StringUtils.null2Length0(intent.getStringExtra("VINResult")).trim().toUpperCase();
        // This file is deleted in onDestroy.
        imagePath = intent.getStringExtra("imagePath");
    }

    @Override
    protected void initData() {
        // Without a path no photo is loaded, but the VIN is still queried.
        if (!StringUtils.isEmpty(imagePath)) {
            Glide.with(this).load(new File(imagePath)).into(imgVinImage);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mVinQueryAdapter = new VINQueryAdapter(R.layout.item_vin, null);
        recyclerView.setAdapter(mVinQueryAdapter);
        // At most 17 characters fit, so only a VIN of exactly 17 characters passes the length
        // check in setData.
        etVinImageResult.setFilters(new InputFilter[]{new InputFilter.LengthFilter(17)});
        // Setting the text runs the query through the watcher added in setListener.
        etVinImageResult.setText(mVIN);
        // This call runs the first query for the starting VIN and stores it in mVIN.
        setData(mVIN);
    }

    /**
     * A complete VIN is queried; a shorter one clears the list and shows the warning.
     */
    private void setData(String vin) {
        if (mBaseObserver != null) {
            mBaseObserver.destroy();
        }
        // mVIN is updated before the length check, so the watcher compares later edits against
        // this value and a row tap uses it.
        mVIN = vin;
        // For example, with 16 characters the list is emptied, the count hidden and the warning
        // shown, and no request is made.
        if (vin.length() < 17) {
            mVinQueryAdapter.setNewData(null);
            tvVinImageCount.setVisibility(View.GONE);
            tvVinWarn.setVisibility(View.VISIBLE);
            tvVinWarn.setText("VIN不能少于17位，请核对识别结果");
            return;
        }
        mBaseObserver = new BaseObserver<List<VINBean>>(this, true) {
            @Override
            public void onSuccess(List<VINBean> vinBeans) {
                mVinQueryAdapter.setNewData(vinBeans);
                // An empty or null reply shows the no-model warning; 3 models show 共3条查询结果.
                if (vinBeans == null || vinBeans.size() == 0) {
                    tvVinImageCount.setVisibility(View.GONE);
                    tvVinWarn.setVisibility(View.VISIBLE);
                    tvVinWarn.setText("未查询到车型，请核对识别结果");
                } else {
                    tvVinWarn.setVisibility(View.GONE);
                    tvVinImageCount.setVisibility(View.VISIBLE);
                    tvVinImageCount.setText("共" + vinBeans.size() + "条查询结果");
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryVIN(vin)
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
        etVinImageResult.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text equal to mVIN is skipped, so setting the same VIN again starts no duplicate
                // request.
                String vin = s.toString().trim().toUpperCase();
                if (!vin.equals(mVIN)) {
                    setData(vin);
                }
            }
        });
        mVinQueryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row opens the query for the current VIN in mVIN, not for data taken from
                // the row.
                Intent intent = new Intent(VINImageQueryActivity.this, VINQueryActivity.class);
                intent.putExtra("VINResult", mVIN);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!StringUtils.isEmpty(imagePath)) {
            // The photo is removed after use, and then CommonUtils.updateFileFromDatabase is
            // called with the same path.
            FileUtils.delete(imagePath);
            CommonUtils.updateFileFromDatabase(this, imagePath);
        }
        // The last model observer is destroyed along with the screen.
        if (mBaseObserver != null) {
            mBaseObserver.destroy();
        }
    }
}
