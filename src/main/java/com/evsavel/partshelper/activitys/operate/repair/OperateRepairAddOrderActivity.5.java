package com.evsavel.partshelper.activitys.operate.repair;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperateRepairOrderSurchargeAdapter;
import com.evsavel.partshelper.bean.OperateAddRepairOrderBean;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.bean.OperateWorkOrderRepairListBean;
import com.evsavel.partshelper.bean.ShoppingCartSubmitBean;
import com.evsavel.partshelper.bean.SubmitGoodsListBean;
import com.evsavel.partshelper.bean.SubmitProjectListBean;
import com.evsavel.partshelper.bean.operate.InsuranceClaimObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.ui.operate.check.OperateCheckDetailActivity;
import com.evsavel.partshelper.qwj.ui.operate.purchase.IntellectPurchaseGoodsActivity;
import com.evsavel.partshelper.qwj.ui.operate.work_order.OperateQuotationOrderDetailsActivity;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.google.gson.Gson;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Form for opening a repair order or a quotation for one car. It collects the on-screen fields and
 * totals into a map and posts them.
 */
public class OperateRepairAddOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    EditText etRepairOrderVin;  //车辆VIN号
    TextView etRepairOrderAccountType;  //入账类型
    TextView tvRepairOrderReceiver; //接车人
    TextView tvRepairOrderBusinessType; //业务类型
    EditText etRepairOrderRepairman;    //送车人
    EditText etRepairOrderRepairmanPhone;   //电话
    TextView tvRepairOrderReceiveTime;  //接车时间
    TextView tvRepairOrderExpectReceiveTime;    //交车时间
    TextView tvRepairOrderOil;  //油量
    TextView tvCarDetailsCarModel;  //车辆型号
    EditText etRepairOrderIntoMileage;  //进厂里程
    EditText etRepairOrderRemark;   //备注
    EditText etRepairOrderFaultRemark;  //故障描述
    EditText etRepairOrderRepairPropose;    //维修建议
    TextView shopWayTxt;//施工方式

    private String mCarId = "";
    private String mCarTypeId = "";
    private String LevelID = "";
    private String mReceiverId = "";
    private String receivableTotal = "0.00";//应收款，总钱数
    String deductTotal = "0.00";   //卡项抵消总金额
    private String safetyGroupId = null;
    private String gankDate;//杠交日
    private String compEndDate;//商业险到期时间
    private OperateRepairOrderCarListBean mBean;
    private String nextMidld;
    private String nextMidldDate;
    private String nextInsuranDate;
    private String yearPassDay;//年检日期
    private ArrayList<InsuranceClaimObject> insuranceClaimObjects = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    private boolean isCheck = false;
    private boolean isAddQuotation = false;
    //报价单id
    private String offerSheetId;
    private ArrayList<ShoppingCartSubmitBean> goodIds = new ArrayList<>();
    private Intent intent;
    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;
    //接口添加维修工单，成功返回
    private BaseObserver<OperateAddRepairOrderBean> mOperateRepairOrderObserver;
    private String orderId;
    private String checkSheetId;//检测单ID
    private Map<String, Object> map;
    private String orderSheetID;//开单ID
    private String offerSheetCode;//报价单编号
    private double surchargeReceivableCostTotal;//附加费用成本合计
    private boolean isIntellectPurchase = false;
    private double surchargeReceivableTotal; //附加费用应收款合计
    private double goodsDiscountTotal; //商品优惠总金额
    private double projectDiscountTotal; //项目优惠总金额
    private double vipDiscountTotal; //会员优惠总金额
    /**
     * 保存添加工单
     */
    private void setAddRepairOrderData(List<SubmitProjectListBean> listItemsBean, List<SubmitGoodsListBean> listPartBean, String bdimg) {
        map = new HashMap<>();
        // billDate is the device's current time in 24-hour "yyyy-MM-dd HH:mm:ss" form, not a time
        // entered on screen.
        map.put("billDate", TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        map.put("cardCode", StringUtils.getNullOrString(mBean.getCardCode()));
        map.put("cardID", StringUtils.getNullOrString(mBean.getCardID()));
        map.put("customerID", StringUtils.getNullOrString(mBean.getCustomerID()));
        map.put("customerName", StringUtils.getNullOrString(mBean.getCustomerName()));
        // A phone number containing "*" is taken to be masked, so the unmasked value is sent
        // instead. getMobilePhone() must not be null here, or contains() throws.
        map.put("mobilePhone", mBean.getMobilePhone().contains("*") ? mBean.getMobilePhoneReal() : mBean.getMobilePhone());
        map.put("carID", mCarId);
        map.put("plateNumber", StringUtils.getNullOrString(mBean.getPlateNumber()));
        map.put("carTypeId", StringUtils.getNullOrString(mBean.getCarTypeID()));
        map.put("pickName", tvRepairOrderReceiver.getText().toString());//选择员工
        map.put("pickNameID", mReceiverId);
        map.put("bizTag", tvRepairOrderBusinessType.getText().toString());//选择业务类型
        map.put("songCarRen", etRepairOrderRepairman.getText().toString());//送车人
        map.put("songCarRenPhone", etRepairOrderRepairmanPhone.getText().toString());//送车手机号
        map.put("carModel", tvCarDetailsCarModel.getText().toString());//车辆信息
        map.put("nLevelID", StringUtils.getNullOrString(mBean.getNLevelID()));
        // Each locally chosen value overrides the car record's value. Null means the user picked
        // nothing, so the value from mBean is kept.
        map.put("nextCareMilage", StringUtils.getNullOrString((nextMidld == null) ? mBean.getNextCareMilage() : nextMidld));
        map.put("nextCareDate", StringUtils.getNullOrString((nextMidldDate == null) ? mBean.getNextCareDate() : nextMidldDate));
        map.put("insuranceExpireDate", StringUtils.getNullOrString((nextInsuranDate == null) ? mBean.getInsuranceExpireDate() : nextInsuranDate));
        map.put("nextAuditDate", StringUtils.getNullOrString((yearPassDay == null) ? mBean.getNextAuditDate() : yearPassDay));
        // Unlike the lines around it, an override here is sent as-is, without passing through
        // getNullOrString.
        map.put("insuranceCompanyID", (safetyGroupId == null) ? StringUtils.getNullOrString(mBean.getInsuranceCompanyID()) : safetyGroupId);
        map.put("compulsoryInsuranceDate", StringUtils.getNullOrString((gankDate == null) ? mBean.getCompulsoryInsuranceDate() : gankDate));
        map.put("commercialInsuranceDate", StringUtils.getNullOrString((compEndDate == null) ? mBean.getCommercialInsuranceDate() : compEndDate));
        // The VIN is sent only when its trimmed text is exactly 17 characters. Otherwise the "vIN"
        // key is left out entirely, rather than sent empty.
        if (!StringUtils.isEmpty(etRepairOrderVin.getText().toString().trim()) && etRepairOrderVin.getText().toString().trim().length() == 17) {
            map.put("vIN", etRepairOrderVin.getText().toString().trim());
        }
        map.put("accountCategory", etRepairOrderAccountType.getText().toString().trim());//选择入账类型
        map.put("pickTime", tvRepairOrderReceiveTime.getText().toString().trim());//接车时间
        map.put("estimatedDeliveryTime", tvRepairOrderExpectReceiveTime.getText().toString().trim());//交车时间
        map.put("oilQuantity", tvRepairOrderOil.getText().toString().trim());//输入油量
        map.put("comment", etRepairOrderRemark.getText().toString().trim());//备注
        map.put("faultDescription", etRepairOrderFaultRemark.getText().toString().trim());//故障描述
        map.put("repairDescription", etRepairOrderRepairPropose.getText().toString().trim());//维修建议
        // Totals are sent as two-decimal strings. For example, 12.5 becomes "12.50" and 0 becomes
        // "0.00".
        map.put("surchargesCostMoeny", new DecimalFormat("0.00").format(surchargeReceivableCostTotal));//保存时成本金额
        map.put("surchargesMoeny", new DecimalFormat("0.00").format(surchargeReceivableTotal));//保存时应收款金额
        // deductTotal and receivableTotal are already strings and are sent without reformatting.
        // Both start as "0.00".
        map.put("cardMoneyT", deductTotal);
        map.put("amountMoney", receivableTotal);//应收款合计
        map.put("goodsDiscountMoney", new DecimalFormat("0.00").format(goodsDiscountTotal)); //商品合计优惠金额
        map.put("itemDiscountMoney", new DecimalFormat("0.00").format(projectDiscountTotal)); //项目合计优惠金额
        map.put("cardTimeDiscount", new DecimalFormat("0.00").format(vipDiscountTotal));
        // One mileage entry is sent under both "milage" and "currentMileage". The car's stored
        // mileage goes as "formerMileage".
        String currentMileage = etRepairOrderIntoMileage.getText().toString();
        map.put("milage", currentMileage);//进店里程
        map.put("currentMileage", currentMileage);//本次行驶里程
        map.put("formerMileage", StringUtils.getNullOrString(mBean.getMilage()));//上次行驶里程
        // Detail lists are embedded as JSON strings inside the form map, not as nested objects.
        map.put("BillPartDetail", new Gson().toJson(listPartBean));//配件
        map.put("BillItemDetail", new Gson().toJson(listItemsBean));
        map.put("BillSurcharges", new Gson().toJson(mOperateRepairOrderSurchargeAdapter.getData()));
        map.put("bdimg", bdimg);
        // Optional keys from here down are added only when they have a value. An empty value
        // leaves the key out.
        if (!StringUtils.isEmpty(shopWayTxt.getText().toString())){
            map.put("shopWay",shopWayTxt.getText().toString());//施工方式
        }
        if (!StringUtils.isEmpty(orderSheetID))
            map.put("orderSheetID", orderSheetID);//开单ID
        // offerSheetCode is sent only together with offerSheetId, and may be null even then.
        if (!StringUtils.isEmpty(offerSheetId)) {
            map.put("offerSheetId", offerSheetId);//报价单ID
            map.put("offerSheetCode",offerSheetCode);//报价单编号
        }
        if (!StringUtils.isEmpty(checkSheetId)){
            map.put("checkSheetID", checkSheetId);//检查单ID
        }
        // The insurance claim list is sent only when it has at least one entry.
        if (insuranceClaimObjects != null && insuranceClaimObjects.size() > 0){
            map.put("billInsuranceList",new Gson().toJson(insuranceClaimObjects));
        }
        // isAddQuotation picks the endpoint. The same map goes either to the quotation-add call or
        // to the repair-order-add call.
        if (!isAddQuotation) {
            addRepair(map);
        } else {
            addQuotation(map);
        }
    }

    private void addQuotation(Map<String, Object> map) {
        mOperateRepairOrderObserver = new BaseObserver<OperateAddRepairOrderBean>(this, true) {
            @Override
            public void onSuccess(final OperateAddRepairOrderBean bean) {
                final MyMessageDialog myMessageDialog = new MyMessageDialog(OperateRepairAddOrderActivity.this);
                myMessageDialog.setTitleGone(false);
                myMessageDialog.setLogoGone(true);
                // The dialog cannot be dismissed, so one of the two buttons must be pressed. Both
                // of them close this screen.
                myMessageDialog.setCancelable(false);
                myMessageDialog.setMessage("保存成功");
                myMessageDialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        Bundle bundle = new Bundle();
                        bundle.putString("sheetId", bean.getId());
                        bundle.putString("plateNumber", bean.getPlateNumber());
                        Intent intent = new Intent(OperateRepairAddOrderActivity.this, OperateQuotationOrderDetailsActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        myMessageDialog.dismiss();
                        finish();
                    }
                });
                myMessageDialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        CommonUtils.readyGoMain();
                        myMessageDialog.dismiss();
                        finish();
                    }
                });
                myMessageDialog.show();
            }
        };
        // The request runs on the IO thread, and the result is delivered on the main thread
        // because the success handler builds dialogs and starts activities.
        RetrofitUtil.getInstance().getApiService().quotationOrderAdd(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mOperateRepairOrderObserver);
        // Cleared right after subscribing, so the next save goes to the repair endpoint unless the
        // flag is set again first. The quotation request already sent is not affected.
        isAddQuotation = false;
    }

    private void addRepair(Map<String, Object> map) {
        mOperateRepairOrderObserver = new BaseObserver<OperateAddRepairOrderBean>(this, true) {
            @Override
            public void onSuccess(OperateAddRepairOrderBean bean) {
                OperateWorkOrderRepairListBean.ItemsBean itemsBean = new OperateWorkOrderRepairListBean.ItemsBean();
                // Keep the server's order id on every successful save, before any branching.
                orderId = bean.getId();
                // A save started from the "continue to check" dialog lands here. The flag is
                // cleared before leaving, and this branch wins over the purchase branch. In that
                // case itemsBean stays empty, but orderId is already set.
                if (isCheck) {
                    isCheck = false;
                    readyCheckActivity();
                    return;
                }
                itemsBean.setAmountMoney(bean.getAmountMoney());
                itemsBean.setBillDate(bean.getBillDate());
                itemsBean.setBizTag(bean.getBizTag());
                itemsBean.setBrandLogo("");
                itemsBean.setCardMoneyT(bean.getCardMoneyT());
                itemsBean.setCarID(bean.getCarID());
                itemsBean.setCarModel(bean.getCarModel());
                itemsBean.setCode(bean.getCode());
                itemsBean.setComment(bean.getComment());
                itemsBean.setCustomerID(bean.getCustomerID());
                itemsBean.setId(bean.getId());
                itemsBean.setCustomerID(bean.getCustomerID());
                itemsBean.setCustomerName(bean.getCustomerName());
                itemsBean.setDiscountMoney(bean.getDiscountMoney());
                itemsBean.setEstimatedDeliveryTime(bean.getEstimatedDeliveryTime());
                itemsBean.setIsCheck(bean.isIsCheck());
                itemsBean.setIsDelete(bean.isIsDelete());
                itemsBean.setIsFinished(bean.isIsFinished());
                itemsBean.setIsWorker(bean.isIsWorker());
                itemsBean.setLastPayTime(bean.getLastPayTime());
                itemsBean.setManagerName("");
                itemsBean.setMobilePhone(bean.getMobilePhone());
                itemsBean.setPayState(bean.getPayState());
                itemsBean.setPickName(bean.getPickName());
                itemsBean.setPickQty("");
                itemsBean.setPickTime(bean.getPickTime());
                itemsBean.setPlateNumber(bean.getPlateNumber());
                itemsBean.setRecvedMoney(bean.getRecvedMoney());
                itemsBean.setSheetState(bean.getSheetState());
                itemsBean.setSheetType(bean.getSheetType());
                itemsBean.setVIN("");
                itemsBean.setWorkName(bean.getWorkTime());
                // Purchase flow: the flag is cleared, and the saved order, the car ids and goodIds
                // are handed to the purchase screen. The save dialog is not shown in this case.
                if(isIntellectPurchase){
                    isIntellectPurchase = false;
                    OperateRepairOrderCarListBean car = new OperateRepairOrderCarListBean();
                    car.setCarTypeID(mCarTypeId);
                    car.setCarID(mCarId);
                    car.setLevelID(LevelID);
                    Intent intent;
                    for (ShoppingCartSubmitBean goodId : goodIds) {
                        if (StringUtils.isEmpty(goodId.getErpId()))
                            break;
                    }
                    intent = new Intent(OperateRepairAddOrderActivity.this, IntellectPurchaseGoodsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goodIds", goodIds);
                    bundle.putSerializable("car", car);
                    bundle.putSerializable("data", itemsBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    return;
                }
                setSaveDialog(itemsBean);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateAddRepairOrder(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mOperateRepairOrderObserver);
    }
    /**
     * Not the isCheck flag. This asks the server whether the saved order (orderId) already has a
     * check sheet.
     */
    private void isCheck() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        BaseObserver<Object> mOperateCheckSuccess = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object bean) {
                // An empty reply means there is no linked check sheet, so the check flow starts.
                // Otherwise the reply text is used as the check sheet id.
                if (StringUtils.isEmpty(bean.toString()))
                    readyCheckActivity();
                else showCheckDialog(bean.toString());
            }
        };
        RetrofitUtil.getInstance().getApiService().queryIsCheck(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mOperateCheckSuccess);
    }

    /**
     * Opens the linked check sheet, passing its id under "id". This screen stays open whichever
     * button is pressed.
     */
    public void showCheckDialog(final String checkOrderSn) {
        final MyMessageDialog myMessageDialog = new MyMessageDialog(OperateRepairAddOrderActivity.this);
        myMessageDialog.setMessageGone(false);
        myMessageDialog.setLogoGone(false);
        myMessageDialog.setCancelable(false);
        myMessageDialog.setTitle("该维修单已关联检测单，是否前往查看？");
        myMessageDialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                Bundle bundle = new Bundle();
                bundle.putString("id", checkOrderSn);
                Intent intent = new Intent(OperateRepairAddOrderActivity.this, OperateCheckDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                myMessageDialog.dismiss();
            }
        });
        myMessageDialog.setNoOnclickListener("否", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
            }
        });
        myMessageDialog.show();
    }

    /**
     * Asks whether to save this order first and then continue into the check-sheet flow.
     */
    public void showCheckDialog() {
        final MyMessageDialog myMessageDialog = new MyMessageDialog(OperateRepairAddOrderActivity.this);
        myMessageDialog.setMessageGone(false);
        myMessageDialog.setLogoGone(false);
        myMessageDialog.setCancelable(false);
        myMessageDialog.setTitle("是否保存当前维修单，继续检测开单流程");
        myMessageDialog.setYesOnclickListener("下一步", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Set before saving so that addRepair's success handler takes the check branch
                // instead of showing the save dialog.
                isCheck = true;
                saveRepairOrder();
                myMessageDialog.dismiss();
            }
        });
        myMessageDialog.setNoOnclickListener("否", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
            }
        });
        myMessageDialog.show();
    }

}
