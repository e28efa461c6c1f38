/*
 * Shows the details of one car model that arrives as JSON, and offers ways to move on from it.
 * getExtras reads the group id, model JSON, model list and VIN from the launching intent. initData
 * parses the JSON and fills the header and detail rows. setListener wires the title bar, whose
 * right button opens a dimmed drop-down menu for VIN scanning, model selection or matching checks.
 * onViewClicked is reached through the two layout clicks set up by the generated binding and
 * forwards the same extras to the next screen.
 */
package com.evsavel.partshelper.activitys.data_specialist.car_model;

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

public class CarModelPartsTypeActivity extends BaseActivity {
    
        /**
         * Assigned by the generated view binding from layout ids. They are null before that
         * binding runs and after it is unbound.
         */
        MyTitleBar titleBar;
        TextView tvCarModelName;
        TextView tvPartsTypeCarYear;
        TextView tvPartsTypeCarSalesName;
        TextView tvPartsTypeCarChassisNumber;
        TextView tvPartsTypeCarVariator;
        TextView tvPartsTypeCarGearNumber;
        TextView tvPartsTypeCarYearStartStop;
        TextView tvPartsTypeCarFuelType;
        TextView tvPartsTypeCarEngineNumber;
        TextView tvPartsTypeCarMAXPower;
        LinearLayout linearPartsType01;
        LinearLayout linearPartsType02;

        /**
         * Reused for every outgoing launch. After any navigation it holds the last intent built
         * here, not the one that started this screen.
         */
        private Intent intent;
        private Gson gson;
        private String groupId;
        private String carModelContent;
        /**
         * vin and CarModelList are only carried through to the next screens; this class never
         * reads their contents.
         */
        private String vin;
        private ArrayList<String> CarModelList;
        private SupportPopupWindow mPopupWindow;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                // The layout is set before super.onCreate is called, so it is in place whatever
                // the base class's onCreate does.
                setContentView(R.layout.activity_car_model_parts_type);
                super.onCreate(savedInstanceState);
        }

        @Override
        protected void getExtras() {
                // An extra the caller did not supply comes back null. carModelContent must hold a
                // JSON object, because initData uses the parsed bean without a null check.
                intent = getIntent();
                groupId = intent.getStringExtra("groupId");
                carModelContent = intent.getStringExtra("carModelContent");
                CarModelList = intent.getStringArrayListExtra("CarModelList");
                vin = intent.getStringExtra("vin");
        }

        @Override
        protected void initData() {
                gson = new Gson();
                QuestionAnsweringModelBean questionAnsweringModelBean = gson.fromJson(carModelContent, QuestionAnsweringModelBean.class);
                tvCarModelName.setText(questionAnsweringModelBean.getManufactor() + " " + questionAnsweringModelBean.getCar_model() + " (" + questionAnsweringModelBean.getProduction_year() + "-" + questionAnsweringModelBean.getDiscontinuation_year() + ")");
                // Names longer than 15 characters are cut to their first 14 plus "..." for the
                // title bar only. For example, a 20-character name shows as 14 characters and the
                // ellipsis, while one of exactly 15 is shown whole. The full name stays in
                // tvCarModelName.
                if (tvCarModelName.getText().toString().length() > 15) {
                        titleBar.setTitle(tvCarModelName.getText().toString().substring(0, 14) + "...");
                } else {
                        titleBar.setTitle(tvCarModelName.getText().toString());
                }
                // Year, gear count and max power are wrapped in fixed text, with max power getting
                // a KW unit. Any getter that returns null prints as "null" through string
                // concatenation.
                tvPartsTypeCarYear.setText(questionAnsweringModelBean.getAnnual_money() + "款 ");
                tvPartsTypeCarSalesName.setText(questionAnsweringModelBean.getSale_name());
                // The chassis number and engine model rows are hidden, rather than left blank,
                // when StringUtils.isEmpty reports the bean value as empty.
                if (!StringUtils.isEmpty(questionAnsweringModelBean.getChassis_num())) {
                        tvPartsTypeCarChassisNumber.setText(questionAnsweringModelBean.getChassis_num());
                        tvPartsTypeCarChassisNumber.setVisibility(View.VISIBLE);
                } else {
                        tvPartsTypeCarChassisNumber.setVisibility(View.GONE);
                }
                tvPartsTypeCarVariator.setText(questionAnsweringModelBean.getTransmission_description());
                tvPartsTypeCarGearNumber.setText("模拟" + questionAnsweringModelBean.getGears_num() + "档");
                tvPartsTypeCarYearStartStop.setText("(" + questionAnsweringModelBean.getProduction_year() + "-" + questionAnsweringModelBean.getDiscontinuation_year() + ")");
                tvPartsTypeCarFuelType.setText(questionAnsweringModelBean.getFuel_type());
                if (!StringUtils.isEmpty(questionAnsweringModelBean.getEngine_model())) {
                        tvPartsTypeCarEngineNumber.setText(questionAnsweringModelBean.getEngine_model());
                        tvPartsTypeCarEngineNumber.setVisibility(View.VISIBLE);
                } else {
                        tvPartsTypeCarEngineNumber.setVisibility(View.GONE);
                }
                tvPartsTypeCarMAXPower.setText(questionAnsweringModelBean.getMax_power() + "KW");
        }

        @Override
        protected void setListener() {
                titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                finish();
                        }
                });
                titleBar.setRightLayoutClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                // Dims the window to half opacity while the menu is open. The
                                // dismiss listener below restores full opacity, so any way the
                                // popup closes undoes the dimming.
                                backgroundAlpha(0.5f);
                                final PopupWindow mPopupWindow = new PopupWindow();
                                mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                                mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                                // A background drawable together with focusability lets a touch
                                // outside the popup or the back key dismiss it, which then
                                // triggers the alpha reset.
                                mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                                mPopupWindow.setFocusable(true);
                                ViewGroup mView = (ViewGroup) LayoutInflater.from(CarModelPartsTypeActivity.this).inflate(R.layout.popup_parts_list_convert, null);
                                mPopupWindow.setContentView(mView);
                                mPopupWindow.showAsDropDown(titleBar.getRightImage(), 0, 0);
                                TextView tvPopupVin = (TextView) mView.findViewById(R.id.tv_popup_VIN);
                                TextView tvPopupCarModel = (TextView) mView.findViewById(R.id.tv_popup_carModel);
                                TextView tvPopupGoods = (TextView) mView.findViewById(R.id.tv_popup_goods);
                                tvPopupGoods.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                                // Each menu item ignores a click that
                                                // NoDoubleClickUtils reports as a double click, then
                                                // closes the menu before navigating.
                                                if (NoDoubleClickUtils.isDoubleClick()) {
                                                        return;
                                                }
                                                mPopupWindow.dismiss();
                                                // Finishes every activity on the stack, this one
                                                // included, before starting CheckMatchingActivity,
                                                // so pressing back there does not return here.
                                                ActivityUtils.finishAllActivities();
                                                startActivity(new Intent(CarModelPartsTypeActivity.this, CheckMatchingActivity.class));
                                        }
                                });
                                tvPopupVin.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                                if (NoDoubleClickUtils.isDoubleClick()) {
                                                        return;
                                                }
                                                mPopupWindow.dismiss();
                                                // The camera screen opens only from the callback
                                                // handed to PermissionsMangerUtils for the "camera"
                                                // request. That callback overwrites the shared
                                                // intent field with the launch intent.
                                                new PermissionsMangerUtils(CarModelPartsTypeActivity.this, "camera", () -> {
                                                        intent = new Intent(CarModelPartsTypeActivity.this, SmartvisionCameraActivity.class);
                                                        intent.putExtra("type", "operate");
                                                        startActivity(intent);
                                                });
                                        }
                                });
                                tvPopupCarModel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                                if (NoDoubleClickUtils.isDoubleClick()) {
                                                        return;
                                                }
                                                mPopupWindow.dismiss();
                                                // Unlike the goods entry, this keeps the current
                                                // stack, so pressing back returns to this screen.
                                                startActivity(new Intent(CarModelPartsTypeActivity.this, CarModelActivity.class));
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

        public void backgroundAlpha(float bgAlpha) {
                // Changes the alpha of the whole activity window, title bar included. The change
                // takes effect only once the attributes are passed back through setAttributes.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = bgAlpha; //0.0-1.0
                getWindow().setAttributes(lp);
        }

        /**
         * Click target for the two parts-type layouts, called by the generated binding's
         * listeners. Both branches pass groupId, carModelContent and CarModelList, and only the
         * parts list query also receives vin. Any other view id matches no case and does nothing.
         */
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
