/*
 * Lets the user pick one of a customer's vehicles for an appointment and returns that choice to
 * the calling screen. The customer id from the launching intent drives a server query. An "add
 * vehicle" row is appended to the returned list before it reaches the adapter. Tapping that last
 * row opens a dialog that posts a new plate number and then re-runs the query. Tapping any other
 * row returns its id and plate with result code 803 and closes the screen.
 */
package com.evsavel.partshelper.activitys.orderManage;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.AppointmentCarAdapter;
import com.evsavel.partshelper.bean.AppointmentVehicleBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class AppointmentCarActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private AppointmentCarAdapter mAppointmentCarAdapter;
    /**
     * Read once from the launching intent and sent with both the list query and the add request.
     */
    private String customerId;
    /**
     * The launching intent object is kept because the same object, with the chosen vehicle added
     * to its extras, is handed back as the result.
     */
    private Intent intent;
    /**
     * Holds the server list plus the appended add row; it is set only when a query succeeds.
     */
    private List<AppointmentVehicleBean> mVehicleList;
    private HashMap<String, Object> map;

    private BaseObserver<List<AppointmentVehicleBean>> mVehicleObserver;
    /**
     * Kept so an earlier add request can be destroyed before a new one starts, and so onDestroy
     * can release it.
     */
    private BaseObserver<Object> mAddVehicleObserver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Layout and view binding happen before super.onCreate, so the bound views exist before
        // anything the base class does in its own onCreate.
        setContentView(R.layout.activity_appointment_car);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        customerId = intent.getStringExtra("customerId");
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; rows appear only when the vehicle query returns.
        mAppointmentCarAdapter = new AppointmentCarAdapter(R.layout.item_appointment_vehicle, null);
        recyclerView.setAdapter(mAppointmentCarAdapter);

        //请求数据
        setAppointmentCarData();
    }

    /**
     * Runs the vehicle query on an IO thread and handles the result on the main thread, where the
     * sentinel row is added and the adapter data is replaced. It runs on start and again after
     * each successful add.
     */
    private void setAppointmentCarData() {
        mVehicleObserver = new BaseObserver<List<AppointmentVehicleBean>>(this, true) {
            @Override
            public void onSuccess(List<AppointmentVehicleBean> appointmentVehicleBeanList) {
                mVehicleList = appointmentVehicleBeanList;
                //添加列表最后一条item
                AppointmentVehicleBean appointmentVehicleBean = new AppointmentVehicleBean();
                // The click handler recognises this row by its position as the last item, not by
                // this id or text.
                appointmentVehicleBean.setPlateNumber("添加车辆");
                appointmentVehicleBean.setId("add");
                mVehicleList.add(appointmentVehicleBean);
                //给数据给适配器
                mAppointmentCarAdapter.setNewData(mVehicleList);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryAppointmentVehicle(customerId)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mVehicleObserver);
    }

    /**
     * Sends customerId and the plate as a map, and destroys any earlier add observer first so only
     * the latest request is listened to.
     */
    private void setAddVehicleData(String plateNumber) {
        map = new HashMap();
        map.put("customerId", customerId);
        map.put("plateNumber", plateNumber);

        if (null != mAddVehicleObserver) {
            mAddVehicleObserver.destroy();
        }
        mAddVehicleObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                //调用获取列表数据接口刷新列表
                setAppointmentCarData();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryAddVehicle(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mAddVehicleObserver);
    }

    /**
     * 添加车辆dialog
     */
    private void addVehicleDialog() {
        // A new dialog is built on every call; both buttons close it through this same local
        // reference.
        final Dialog dialog = new Dialog(this, R.style.dialog);
        View view = View.inflate(this, R.layout.appointment_vehicle_dialog, null);

        TextView tvDialogTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        EditText et_message = (EditText) view.findViewById(R.id.et_dialog_message);
        TextView tvDialogCancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        TextView tvDialogOk = (TextView) view.findViewById(R.id.tv_dialog_ok);

        dialog.setContentView(view);
        tvDialogTitle.setText("添加车辆");
        tvDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps caught by the double-click guard are ignored.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                dialog.dismiss();
            }
        });
        tvDialogOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // An empty plate shows a toast and leaves the dialog open. Otherwise the text is
                // upper-cased before sending, so "ab12" becomes "AB12", and the dialog closes
                // without waiting for the response.
                if (StringUtils.isEmpty(et_message.getText().toString())) {
                    ToastUtils.showShort("请输入车牌号");
                } else {
                    setAddVehicleData(et_message.getText().toString().toUpperCase());
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

    /**
     * 点击事件
     */
    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAppointmentCarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The add row is last, so position + 1 equal to the list size means it was tapped.
                // For example, two vehicles plus the add row give size 3, and the add row sits at
                // position 2.
                if (mVehicleList.size() == position + 1) {//弹出添加车辆dialog
                    addVehicleDialog();
                } else {
                    intent.putExtra("vehicleId", mAppointmentCarAdapter.getItem(position).getId());
                    intent.putExtra("vehicleNumber", mAppointmentCarAdapter.getItem(position).getPlateNumber());
                    // The returned intent still carries customerId from the launch, alongside
                    // vehicleId and vehicleNumber.
                    setResult(803, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both observers are released when the screen is destroyed, whichever of them were
        // created.
        if (null != mAddVehicleObserver) {
            mAddVehicleObserver.destroy();
        }
        if (null != mVehicleObserver) {
            mVehicleObserver.destroy();
        }
    }
}
