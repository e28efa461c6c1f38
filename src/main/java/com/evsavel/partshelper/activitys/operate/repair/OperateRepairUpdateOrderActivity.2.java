package com.evsavel.partshelper.activitys.operate.repair;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectGoodsIntellectRecommendActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectProjectActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectProjectIntellectRecommendActivity;
import com.evsavel.partshelper.bean.OperateCarDetailsBean;
import com.evsavel.partshelper.bean.OperateRepairDetailsOrderBean;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.bean.operate.InsuranceClaimObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.StringUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateRepairUpdateOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    TextView cardTxt;
    TextView moneyTxt;
    TextView owemoneyTxt;
    TextView desmoneyTxt;
    private OperateRepairDetailsOrderBean mBean;
    EditText etRepairOrderIntoMileage;
    private Intent intent;
    private Map<String, Object> map;
    private boolean isDetailsFlag = false;
    private BaseObserver<ArrayList<InsuranceClaimObject>> mInsuranceClaimObserver;
    /**
     * The same list instance is kept for the activity's life. Its contents are replaced on each
     * successful claim fetch.
     */
    private ArrayList<InsuranceClaimObject> insuranceClaimObjects = new ArrayList<>();
    private List<String> list = new ArrayList<>();

    private String mSheetId = "";
    private String mCarTypeId = "";
    private String LevelID = "";
    private String mCustomerId = "";// 车主ID

    /**
     * Opens goods recommendation only once the vehicle level (NLevelID) is known. Otherwise it
     * asks the user to enter a VIN to look up the model.
     */
    private void intellectGoods() {
        if (!StringUtils.isEmpty(mBean.getNLevelID())) {
            // Copies the order's vehicle and owner fields into a car-list bean for the picker.
            // Fields the order bean does not carry are sent as empty strings.
            OperateRepairOrderCarListBean bean = new OperateRepairOrderCarListBean();
            bean.setBrandLogo(mBean.getBrandLogo());
            bean.setCardCode(mBean.getCardCode());
            bean.setCarID(mBean.getCarID());
            bean.setNLevelID(mBean.getNLevelID());
            bean.setCardID(mBean.getCardID());
            bean.setCarModel(mBean.getCarModel());
            bean.setCarTypeID(mBean.getCarTypeId());
            bean.setCommercialInsuranceDate(mBean.getCommercialInsuranceDate());
            bean.setCompulsoryInsuranceDate(mBean.getCompulsoryInsuranceDate());
            bean.setCustomerID(mBean.getCustomerID());
            bean.setCustomerName(mBean.getCustomerName());
            bean.setInsuranceCompanyID(mBean.getInsuranceCompanyID());
            bean.setInsuranceCompanyName("");
            bean.setVIN(mBean.getVIN());
            bean.setInsuranceExpireDate(mBean.getInsuranceExpireDate());
            bean.setNextCareDate(mBean.getNextCareDate());
            bean.setLevelID(mBean.getLevelID());
            bean.setLevelName("");
            bean.setMobilePhone(mBean.getMobilePhone());
            bean.setPlateNumber(mBean.getPlateNumber());
            bean.setName(mBean.getName());
            bean.setLastTime("");
            bean.setCheckoutMoneyLast("");
            bean.setNextCareMilage(mBean.getNextCareMilage());
            bean.setNextAuditDate(mBean.getNextAuditDate());
            bean.setManagerID("");
            // All three pickers launch with request code 0, so the request code alone does not
            // tell which one returned.
            intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateSelectGoodsIntellectRecommendActivity.class);
            intent.putExtra("data", bean);
            startActivityForResult(intent, 0);
        } else {
            showTextDialog("请输入VIN,查询车型");
        }
    }

    private void chooseProject() {
        // Checks the mCarTypeId field rather than the order bean, so that field must be filled
        // before project selection works.
        if (!StringUtils.isEmpty(mCarTypeId)) {
            intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateSelectProjectActivity.class);
            intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
            intent.putExtra("levelID", LevelID);
            startActivityForResult(intent, 0);
        } else {
            showTextDialog("车辆的车辆类型信息缺失，请先完善车辆信息。");
        }
    }

    /**
     * Checks run in order: vehicle level, then a non-blank mileage, then mileage above 0. Only
     * when all pass is the recommendation screen opened.
     */
    private void intellectProject() {
        if (StringUtils.isEmpty(mBean.getNLevelID())) {
            showTextDialog("请输入VIN,查询车型");
        } else if (StringUtils.isEmpty(etRepairOrderIntoMileage.getText().toString().trim())) {
            showTextDialog("进厂里程，必须大于0");
        } else if (Double.parseDouble(etRepairOrderIntoMileage.getText().toString().trim()) > 0) {
            OperateRepairOrderCarListBean bean = new OperateRepairOrderCarListBean();
            bean.setBrandLogo(mBean.getBrandLogo());
            bean.setCardCode(mBean.getCardCode());
            bean.setCarID(mBean.getCarID());
            bean.setNLevelID(mBean.getNLevelID());
            bean.setCardID(mBean.getCardID());
            bean.setCarModel(mBean.getCarModel());
            bean.setCarTypeID(mBean.getCarTypeId());
            bean.setCommercialInsuranceDate(mBean.getCommercialInsuranceDate());
            bean.setCompulsoryInsuranceDate(mBean.getCompulsoryInsuranceDate());
            bean.setCustomerID(mBean.getCustomerID());
            bean.setCustomerName(mBean.getCustomerName());
            bean.setInsuranceCompanyID(mBean.getInsuranceCompanyID());
            bean.setInsuranceCompanyName("");
            bean.setVIN(mBean.getVIN());
            bean.setInsuranceExpireDate(mBean.getInsuranceExpireDate());
            bean.setNextCareDate(mBean.getNextCareDate());
            bean.setLevelID(mBean.getLevelID());
            bean.setLevelName("");
            bean.setMobilePhone(mBean.getMobilePhone());
            bean.setPlateNumber(mBean.getPlateNumber());
            bean.setName(mBean.getName());
            bean.setLastTime("");
            bean.setCheckoutMoneyLast("");
            bean.setNextCareMilage(mBean.getNextCareMilage());
            bean.setNextAuditDate(mBean.getNextAuditDate());
            bean.setManagerID("");
            intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateSelectProjectIntellectRecommendActivity.class);
            intent.putExtra("data", bean);
            // Mileage is passed to the recommendation screen as text, not as the parsed number.
            intent.putExtra("mileage", etRepairOrderIntoMileage.getText().toString());
            startActivityForResult(intent, 0);
        } else {
            showTextDialog("进厂里程，必须大于0");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once isDetailsFlag is set, the order details reload every time the screen becomes
        // visible again, including after returning from a picker.
        if (isDetailsFlag) {
            setOrderDetailsData();
        }
    }

    /**
     * 保险理赔列表数据
     */
    private void setInsuranceClaimData() {
        // This replaces the shared map field on every call.
        map = new HashMap<>();
        map.put("sheetID", mSheetId);
        mInsuranceClaimObserver = new BaseObserver<ArrayList<InsuranceClaimObject>>(OperateRepairUpdateOrderActivity.this, false) {
            @Override
            public void onSuccess(ArrayList<InsuranceClaimObject> insuranceClaimObjects) {
                // Clear-then-addAll keeps this list object and only swaps its contents, so
                // anything holding a reference sees the new data. Because of observeOn, this runs
                // on the main thread.
                OperateRepairUpdateOrderActivity.this.insuranceClaimObjects.clear();
                OperateRepairUpdateOrderActivity.this.insuranceClaimObjects.addAll(insuranceClaimObjects);
            }
        };
        RetrofitUtil.getInstance().getApiService().insuranceClaimList(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mInsuranceClaimObserver);
    }

    /**
     * 查询车主卡券及余额信息
     */
    private void queryCustomerMoney() {
        BaseObserver o = new BaseObserver<OperateCarDetailsBean>(OperateRepairUpdateOrderActivity.this, false) {
            @Override
            public void onSuccess(OperateCarDetailsBean operateCarDetailsBean) {
                // Runs on the main thread because of observeOn, which is required for setting
                // TextView text.
                cardTxt.setText("可用：" + StringUtils.getNullOrStringNum(operateCarDetailsBean.getCoupon()) + "张");
                moneyTxt.setText("¥" + StringUtils.getNullOrStringNum(operateCarDetailsBean.getMoney()));
                owemoneyTxt.setText("¥" + StringUtils.getNullOrStringNum(operateCarDetailsBean.getStayInMoney()));
                desmoneyTxt.setText("¥" + StringUtils.getNullOrStringNum(operateCarDetailsBean.getDepositMoney()));
            }
        };
        // This local map shadows the field, so the insurance-claim request map is left untouched.
        Map<String, Object> map = new HashMap<>();
        map.put("customerID", mCustomerId);
        RetrofitUtil.getInstance().getApiService().queryCustomerMoney(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }
}
