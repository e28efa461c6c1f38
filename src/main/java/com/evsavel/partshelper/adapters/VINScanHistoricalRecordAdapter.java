/*
 * Binds VIN scan history groups: each row shows the VIN and scan time and nests a list of vehicles
 * parsed from the row's JSON car group. Tapping any vehicle in a group opens VINQueryActivity with
 * that group's VIN in upper case. The child vehicle's own data is not passed on.
 */
package com.evsavel.partshelper.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.data_specialist.vin.VINQueryActivity;
import com.evsavel.partshelper.bean.VINBean;
import com.evsavel.partshelper.bean.VINScanHistoricalRecordChildAdapter;
import com.evsavel.partshelper.bean.VINScanRecordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class VINScanHistoricalRecordAdapter extends BaseQuickAdapter<VINScanRecordBean.ListBean, BaseViewHolder> {

    private Context mContext;
    /**
     * One Gson instance is reused for every row's parse.
     */
    private Gson gson = new Gson();
    /**
     * Overwritten on every bind, so it only ever holds the most recently bound row's vehicles.
     */
    private List<VINBean> mVINList = new ArrayList<>();

    public VINScanHistoricalRecordAdapter(Context context, int layoutResId, @Nullable List<VINScanRecordBean.ListBean> data) {
        super(layoutResId, data);
        mContext = context;

    }


    @Override
    protected void convert(BaseViewHolder helper, final VINScanRecordBean.ListBean item) {

        helper.setText(R.id.tv_vin_scan_group_vin, "VIN: " + item.getVin());
        // Drops the last three characters of the time, so a value ending in hh:mm:ss shows as
        // hh:mm; the string needs at least three characters.
        helper.setText(R.id.tv_vin_scan_group_time, item.getCreateTime().substring(0, item.getCreateTime().length() - 3));

        Log.d("convert: ", item.getCarGroup());

        // The car group is a JSON array of VINBean, and TypeToken keeps the generic List type for
        // Gson.
        mVINList = gson.fromJson(item.getCarGroup(), new TypeToken<List<VINBean>>() {
        }.getType());
        VINScanHistoricalRecordChildAdapter childAdapter = new VINScanHistoricalRecordChildAdapter(R.layout.item_vin_scan_child_historical, mVINList);
        RecyclerView recyclerViewScanRecord = helper.getView(R.id.recyclerView_vin_scan_group);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Nested scrolling is off so the inner list scrolls with the outer one instead of on its
        // own.
        recyclerViewScanRecord.setNestedScrollingEnabled(false);
        recyclerViewScanRecord.setLayoutManager(linearLayoutManager);
        recyclerViewScanRecord.setAdapter(childAdapter);
        childAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(mContext, VINQueryActivity.class);
                // Passes the group's VIN upper-cased, whichever child position was tapped.
                intent.putExtra("VINResult", item.getVin().toUpperCase());
                ActivityUtils.startActivity(intent);
            }
        });


    }


}
