/*
 * Shows the details of one car model chosen on an earlier screen and sends the user on to a parts
 * screen. getExtras reads groupId, the model JSON, the summary lines and vin from the incoming
 * intent. initData parses the JSON into QuestionAnsweringModelBean to fill the labels and the
 * title. The two part-type cards forward the same extras to the gearbox screen or the parts list.
 * The title bar's right button opens a popup with three shortcuts and dims the window while it is
 * open.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.car_model;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.data_specialist.CheckMatchingActivity;
import com.evsavel.partshelper.bean.QuestionAnsweringModelBean;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.PermissionsMangerUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SupportPopupWindow;
import com.google.gson.Gson;
import com.kernal.smartvision.activity.SmartvisionCameraActivity;

import java.util.ArrayList;

/**
 * Function: 车型配件类型选择
 ***/
public class CarModelPartsTypeActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_car_model_name) TextView tvCarModelName;
    @BindView(R.id.tv_parts_type_car_year) TextView tvPartsTypeCarYear;
    @BindView(R.id.tv_parts_type_car_sales_name) TextView tvPartsTypeCarSalesName;
    @BindView(R.id.tv_parts_type_car_chassis_number) TextView tvPartsTypeCarChassisNumber;
    @BindView(R.id.tv_parts_type_car_variator) TextView tvPartsTypeCarVariator;
    @BindView(R.id.tv_parts_type_car_gear_number) TextView tvPartsTypeCarGearNumber;
    @BindView(R.id.tv_parts_type_car_year_start_stop) TextView tvPartsTypeCarYearStartStop;
    @BindView(R.id.tv_parts_type_car_fuel_type) TextView tvPartsTypeCarFuelType;
    @BindView(R.id.tv_parts_type_car_engine_number) TextView tvPartsTypeCarEngineNumber;
    @BindView(R.id.tv_parts_type_car_MAX_power) TextView tvPartsTypeCarMAXPower;
    @BindView(R.id.linear_parts_type_01) LinearLayout linearPartsType01;
    @BindView(R.id.linear_parts_type_02) LinearLayout linearPartsType02;

    private Gson gson;
    /**
     * Holds the incoming intent after getExtras and is later overwritten by the outgoing intents
     * from onViewClicked and the camera callback.
     */
    private Intent intent;
    private ArrayList<String> CarModelList;
    /**
     * When this screen is opened from the car model search list, no vin extra is sent, so vin
     * stays null and is forwarded as null to PartsListQueryActivity.
     */
    private String groupId,carModelContent,vin;
    private SupportPopupWindow mPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_car_model_parts_type);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        groupId = intent.getStringExtra("groupId");
        carModelContent = intent.getStringExtra("carModelContent");
        CarModelList = intent.getStringArrayListExtra("CarModelList");
        vin = intent.getStringExtra("vin");
    }

    @Override
    protected void initData() {
        gson = new Gson();
        // Every label below is filled from this parsed model, so carModelContent must be JSON of a
        // QuestionAnsweringModelBean.
        QuestionAnsweringModelBean modelBean = gson.fromJson(carModelContent, QuestionAnsweringModelBean.class);
        tvCarModelName.setText(modelBean.getManufactor() +" " + modelBean.getCar_model() + " (" + modelBean.getProduction_year() + "-"
                + modelBean.getDiscontinuation_year() + ")");
        // Names longer than 15 characters are cut for the title bar. For example, a 20-character
        // name shows its first 14 characters plus "...", so 17 in all; a name of exactly 15
        // characters is shown whole.
        if(tvCarModelName.getText().toString().length()>15){
            titleBar.setTitle(tvCarModelName.getText().toString().substring(0,14)+"...");
        }else {
            titleBar.setTitle(tvCarModelName.getText().toString());
        }
        tvPartsTypeCarYear.setText(modelBean.getAnnual_money()+"款 ");
        tvPartsTypeCarSalesName.setText(modelBean.getSale_name());
        // The chassis number and engine model rows are hidden when StringUtils.isEmpty reports the
        // value empty; the other labels are always filled, even if a value is empty.
        if (!StringUtils.isEmpty(modelBean.getChassis_num())){
            tvPartsTypeCarChassisNumber.setText(modelBean.getChassis_num());
            tvPartsTypeCarChassisNumber.setVisibility(View.VISIBLE);
        }else {
            tvPartsTypeCarChassisNumber.setVisibility(View.GONE);
        }
        tvPartsTypeCarVariator.setText(modelBean.getTransmission_description());
        tvPartsTypeCarGearNumber.setText("模拟"+ modelBean.getGears_num()+"档");
        tvPartsTypeCarYearStartStop.setText("(" + modelBean.getProduction_year() + "-"
                + modelBean.getDiscontinuation_year() + ")");
        tvPartsTypeCarFuelType.setText(modelBean.getFuel_type());
        if (!StringUtils.isEmpty(modelBean.getEngine_model())){
            tvPartsTypeCarEngineNumber.setText(modelBean.getEngine_model());
            tvPartsTypeCarEngineNumber.setVisibility(View.VISIBLE);
        }else {
            tvPartsTypeCarEngineNumber.setVisibility(View.GONE);
        }
        tvPartsTypeCarMAXPower.setText(modelBean.getMax_power()+"KW");
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window is dimmed to half opacity before the popup shows; the dismiss
                // listener below restores it to 1 however the popup closes.
                backgroundAlpha(0.5f);
                // Each press creates a new local popup, which the inner click listeners capture so
                // they can dismiss it.
                final PopupWindow mPopupWindow = new PopupWindow();
                mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                // With a background drawable set and focusable true, a touch outside the popup or
                // the back key dismisses it.
                mPopupWindow.setBackgroundDrawable(new BitmapDrawable());    //设置空白背景
                mPopupWindow.setFocusable(true);    //设置焦点选中状态
                ViewGroup contentView = (ViewGroup) LayoutInflater.from(CarModelPartsTypeActivity.this).inflate(R.layout.popup_parts_list_convert,null);
                mPopupWindow.setContentView(contentView);
                // Anchored directly below the title bar's right image, with no offset.
                mPopupWindow.showAsDropDown(titleBar.getRightImage(),0,0);

                TextView tvPopupVin = contentView.findViewById(R.id.tv_popup_VIN);
                TextView tvPopupCarModel = contentView.findViewById(R.id.tv_popup_carModel);
                TextView tvPopupGoods = contentView.findViewById(R.id.tv_popup_goods);

                tvPopupGoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each shortcut ignores a click that NoDoubleClickUtils reports as a
                        // repeat, so a fast double tap opens only one screen.
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        mPopupWindow.dismiss();
                        // All open activities are finished before CheckMatchingActivity starts, so
                        // it is left as the only screen in the task.
                        ActivityUtils.finishAllActivities();
                        Intent intent = new Intent(CarModelPartsTypeActivity.this, CheckMatchingActivity.class);
                        startActivity(intent);
                    }
                });

                tvPopupVin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        mPopupWindow.dismiss();
                        // The camera screen starts only from the callback passed to
                        // PermissionsMangerUtils for the "camera" permission.
                        new PermissionsMangerUtils(CarModelPartsTypeActivity.this, "camera", () -> {
                            intent = new Intent(CarModelPartsTypeActivity.this, SmartvisionCameraActivity.class);
                            startActivity(intent);
                        });
                    }
                });

                tvPopupCarModel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        mPopupWindow.dismiss();
                        // Opens CarModelActivity with no extras, so the user picks a car model
                        // again there.
                        Intent intent = new Intent(CarModelPartsTypeActivity.this, CarModelActivity.class);
                        startActivity(intent);
                    }
                });

                mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                });
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha 透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Alpha applies to the whole activity window, from 0.0 (invisible) to 1.0 (opaque); the
        // callers here use 0.5 to dim and 1 to restore.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * The first card opens the gearbox screen with groupId, the model JSON and the summary lines.
     * The second opens the parts list with the same extras plus vin. A repeat click is ignored.
     */
    @OnClick({R.id.linear_parts_type_01, R.id.linear_parts_type_02})
    public void onViewClicked(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.linear_parts_type_01:
                intent = new Intent(this, PartsTypeGearboxActivity.class);
                intent.putExtra("groupId", groupId);
                intent.putExtra("carModelContent", carModelContent);
                intent.putStringArrayListExtra("CarModelList", CarModelList);
                startActivity(intent);
                break;
            case R.id.linear_parts_type_02:
                intent = new Intent(this, PartsListQueryActivity.class);
                intent.putExtra("carModelContent", carModelContent);
                intent.putExtra("groupId", groupId);
                intent.putExtra("vin", vin);
                intent.putStringArrayListExtra("CarModelList", CarModelList);
                startActivity(intent);
                break;
        }
    }

}
