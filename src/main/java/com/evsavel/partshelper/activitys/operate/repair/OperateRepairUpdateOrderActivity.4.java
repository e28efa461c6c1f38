package com.evsavel.partshelper.activitys.operate.repair;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperateRepairOrderSurchargeAdapter;
import com.evsavel.partshelper.bean.OperateAddRepairOrderBean;
import com.evsavel.partshelper.bean.OperateRepairDetailsOrderBean;
import com.evsavel.partshelper.bean.OperateRepairOrderBusinessTypeBean;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.bean.OperateRepairOrderReceiverBean;
import com.evsavel.partshelper.bean.OperateSaleUsersBean;
import com.evsavel.partshelper.bean.OperateWorkOrderRepairListBean;
import com.evsavel.partshelper.bean.ShoppingCartSubmitBean;
import com.evsavel.partshelper.bean.SubmitGoodsListBean;
import com.evsavel.partshelper.bean.SubmitProjectListBean;
import com.evsavel.partshelper.bean.operate.InsuranceClaimObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.ui.operate.purchase.IntellectPurchaseGoodsActivity;
import com.evsavel.partshelper.qwj.ui.operate.work_order.OperateQuotationOrderDetailsActivity;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.BottomWheelView;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This screen edits an existing repair order. When isAddQuotation is set, the same form is instead
 * submitted as a new quotation.
 */
public class OperateRepairUpdateOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    ImageView shopWayImg;
    TextView shopWayTxt;//进店途径
    TextView tvRepairOrderPhone;//电话
    TextView tvRepairOrderReceiver;//接待人
    TextView tvRepairOrderReceiveTime;//进厂时间
    TextView tvRepairOrderExpectReceiveTime;//预交车时间
    TextView tvRepairOrderBusinessType;//业务类型
    TextView etRepairOrderAccountType;//结算类型
    EditText etRepairOrderRepairman;//送车人
    EditText etRepairOrderRepairmanPhone;//送车人电话
    TextView tvCarDetailsCarModel;//车型
    TextView tvRepairOrderOil;//油量
    EditText etRepairOrderVin;//VIN码
    EditText etRepairOrderFaultRemark;//故障描述
    EditText etRepairOrderRepairPropose;//维修建议
    EditText etRepairOrderRemark;//备注信息
    ImageView imgRepairOrderReceiver;
    LinearLayout insuranceClaimLayout;//保险理赔布局
    EditText etRepairOrderIntoMileage;
    private Intent intent;
    /**客户车辆信息**/
    private OperateRepairDetailsOrderBean mBean;//详情实体类
    private String mSheetId = "";//单据id
    private String mCarTypeId = "";//车型id
    private String LevelID = "";//维保类code

    /**基本信息选项实体类及wheelview所需数据集合**/
    List<OperateRepairOrderReceiverBean> mReceiverList = new ArrayList<>();//接待人实体类集合
    List<String> mStrReceiverList = new ArrayList<>();//接待人
    private String mReceiverId = "";//接待人id
    /**
     * This is the position of the last chosen receiver in the wheel, starting at 0.
     */
    private int mReceiverIndex = 0;//接待人遍历所需

    List<OperateRepairOrderBusinessTypeBean> mBusinessTypeList = new ArrayList<>();//业务类型实体类集合
    List<String> mStrBusinessTypeList = new ArrayList<>();//业务类型
    private BaseObserver<List<OperateRepairOrderBusinessTypeBean>> mOperateBusinessTypeObserver;
    private List<OperateSaleUsersBean> salesListBeans = new ArrayList<>();
    private List<String> salesLists = new ArrayList<>();
    /**
     * These are sent as preformatted strings, so they should keep the two-decimal "0.00" form.
     */
    private String receivableTotal = "0.00";
    String deductTotal = "0.00";

    /**
     * safetyGroupId stays null until an insurance company is picked; null means the loaded value
     * is kept.
     */
    private String safetyGroupId = null;


    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;

    /**数据更新请求集合**/
    private Map<String, Object> map;

    /**
     * These surcharge totals are formatted to two decimals only when the request is built.
     */
    private double surchargeReceivableCostTotal;
    private double surchargeReceivableTotal;

    private double goodsDiscountTotal;
    private double projectDiscountTotal;
    private double vipDiscountTotal;
    /**
     * These stay null until the user changes them; null means the value from mBean is submitted.
     */
    private String nextMidld;
    private String nextMidldDate;
    private String nextInsuranDate;
    private String yearPassDay;


    private BaseObserver<OperateAddRepairOrderBean> mOperateRepairOrderObserver;
    private BaseObserver<List<OperateRepairOrderReceiverBean>> mRepairOrderReceiverObserver;

    private String gankDate;
    private String compEndDate;
    private String carColor;
    private ArrayList<InsuranceClaimObject> insuranceClaimObjects=new ArrayList<>();

    private void queryOperateRepairOrderSalerList() {
        BaseObserver<List<OperateSaleUsersBean>> listObserver = new BaseObserver<List<OperateSaleUsersBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateSaleUsersBean> operateSaleUsersBeans) {
                // salesListBeans takes the response as it is, even null. salesLists is cleared
                // first and refilled only from a non-empty list, so it may stay empty.
                salesListBeans = operateSaleUsersBeans;
                salesLists.clear();
                if (operateSaleUsersBeans != null && operateSaleUsersBeans.size() != 0) {
                    for (OperateSaleUsersBean bean : operateSaleUsersBeans) {
                        salesLists.add(bean.getName());
                    }
                }
            }
        };
        // Requests run on the IO thread and results are delivered on the main thread, so onSuccess
        // can update views directly.
        RetrofitUtil.getInstance().getApiService()
                .queryOperateSaleUsers()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listObserver);
    }




    private List<String> list=new ArrayList<>();
    private boolean isAddQuotation = false;
    /**
     * mBean must already be loaded and the surcharge adapter set before this runs, since both are
     * read here without checks.
     */
    private void setUpdateRepairOrderData(List<SubmitProjectListBean> projectList, List<SubmitGoodsListBean> goodsList, String imgs) {
        // A fresh map is built on every save, so no key from an earlier attempt carries over.
        map = new HashMap<>();
        map.put("cardCode", StringUtils.getNullOrString(mBean.getCardCode()));//卡号
        map.put("cardID", StringUtils.getNullOrString(mBean.getCardID()));//卡id
        map.put("customerID", StringUtils.getNullOrString(mBean.getCustomerID()));//客户id
        map.put("customerName", StringUtils.getNullOrString(mBean.getCustomerName()));//客户名
        map.put("mobilePhone", tvRepairOrderPhone.getText().toString());//手机号码
        map.put("carID", mBean.getCarID());//车辆id
        map.put("plateNumber", StringUtils.getNullOrString(mBean.getPlateNumber()));//车牌号码
        map.put("carTypeId", StringUtils.getNullOrString(mBean.getCarTypeId()));//车型
        map.put("pickName", tvRepairOrderReceiver.getText().toString());//接待人
        map.put("pickNameID", mReceiverId);//接待人id
        map.put("bizTag", tvRepairOrderBusinessType.getText().toString());//业务类型
        map.put("songCarRen", etRepairOrderRepairman.getText().toString());//送车人
        map.put("songCarRenPhone", etRepairOrderRepairmanPhone.getText().toString());//送车人手机号码
        map.put("carModel", tvCarDetailsCarModel.getText().toString());//适用车型
        map.put("nLevelID", StringUtils.getNullOrString(mBean.getNLevelID()));//维保类型
        // Each locally picked value wins when it is non-null; a null value falls back to what
        // mBean already held. The same rule applies to the date and insurance fields below.
        map.put("nextCareMilage", StringUtils.getNullOrString(nextMidld == null ? mBean.getNextCareMilage() : nextMidld));//下次保养里程
        map.put("nextCareDate", StringUtils.getNullOrString(nextMidldDate == null ? mBean.getNextCareDate() : nextMidldDate));//下次保养时间
        map.put("insuranceExpireDate", StringUtils.getNullOrString(nextInsuranDate == null ? mBean.getInsuranceExpireDate() : nextInsuranDate));//保险到期时间
        map.put("nextAuditDate", StringUtils.getNullOrString(yearPassDay == null ? mBean.getNextAuditDate() : yearPassDay));//年审时间
        // Unlike its neighbours, a non-null safetyGroupId is put in as it is, without going
        // through getNullOrString.
        map.put("insuranceCompanyID", safetyGroupId == null ? StringUtils.getNullOrString(mBean.getInsuranceCompanyID()) : safetyGroupId);
        map.put("compulsoryInsuranceDate", StringUtils.getNullOrString(gankDate == null ? mBean.getCompulsoryInsuranceDate() : gankDate));//交强险到期时间
        map.put("commercialInsuranceDate", StringUtils.getNullOrString(compEndDate == null ? mBean.getCommercialInsuranceDate() : compEndDate));//商业险到期时间
        // The VIN is sent only when its trimmed text is exactly 17 characters. Otherwise the "vIN"
        // key is left out of the request entirely.
        if (!StringUtils.isEmpty(etRepairOrderVin.getText().toString().trim()) && etRepairOrderVin.getText().toString().trim().length() == 17) {
            map.put("vIN", etRepairOrderVin.getText().toString().trim());//车辆vin码
        }
        map.put("accountCategory", etRepairOrderAccountType.getText().toString().trim());//结算类型
        map.put("pickTime", tvRepairOrderReceiveTime.getText().toString().trim());//接车时间
        map.put("estimatedDeliveryTime", tvRepairOrderExpectReceiveTime.getText().toString().trim());//交车时间
        map.put("oilQuantity", tvRepairOrderOil.getText().toString().trim());//油量
        map.put("comment", etRepairOrderRemark.getText().toString().trim());//备注
        map.put("faultDescription", etRepairOrderFaultRemark.getText().toString().trim());//故障描述
        map.put("repairDescription", etRepairOrderRepairPropose.getText().toString().trim());//维修建议
        //附加费成本总额
        map.put("surchargesCostMoeny", new DecimalFormat("0.00").format(surchargeReceivableCostTotal));
        //附加费应收总额
        map.put("surchargesMoeny", new DecimalFormat("0.00").format(surchargeReceivableTotal));
        //待刷卡金额
        map.put("cardMoneyT", deductTotal);
        //应收总额
        map.put("amountMoney", receivableTotal);
        //使用会员卡时的配件优惠总金额
        map.put("goodsDiscountMoney", new DecimalFormat("0.00").format(goodsDiscountTotal));
        //使用会员卡时的工时费打折总金额
        map.put("itemDiscountMoney", new DecimalFormat("0.00").format(projectDiscountTotal));
        //会员卡单次优惠金额
        map.put("cardTimeDiscount", new DecimalFormat("0.00").format(vipDiscountTotal));
        //进厂里程
        map.put("milage", etRepairOrderIntoMileage.getText().toString());
        // The previous mileage comes from the loaded order. Both "milage" and "currentMileage"
        // carry the value typed in the mileage field.
        map.put("formerMileage", StringUtils.getNullOrString(mBean.getMilage()));
        map.put("currentMileage", etRepairOrderIntoMileage.getText().toString());
        //配件数据集合
        map.put("BillPartDetail", new Gson().toJson(goodsList));
        //工时数据集合
        map.put("BillItemDetail", new Gson().toJson(projectList));
        //附加费用集合
        map.put("BillSurcharges", new Gson().toJson(mOperateRepairOrderSurchargeAdapter.getData()));
        // A null or empty colour is sent as an empty string rather than left out.
        map.put("color", StringUtils.isEmpty(carColor)?"":carColor);//车辆颜色
        //图片
        map.put("bdimg", imgs);
        //进店途径
        if(!StringUtils.isEmpty(shopWayTxt.getText().toString())){
            map.put("shopWay",shopWayTxt.getText().toString());
        }
        //理赔信息集合
        if(insuranceClaimObjects!=null&&insuranceClaimObjects.size()>0){
            map.put("billInsuranceList",new Gson().toJson(insuranceClaimObjects));
        }
        // A new quotation is stamped with the current time as billDate and carries no sheetID. An
        // update carries mSheetId instead and no billDate.
        if (isAddQuotation) {
            map.put("billDate", TimeUtils.date2String(TimeUtils.getNowDate(),new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
            addQuotation(map);
        } else {
            map.put("sheetID", mSheetId);
            updateRepair(map);
        }

    }

    private void addQuotation(Map<String, Object> map) {
        mOperateRepairOrderObserver = new BaseObserver<OperateAddRepairOrderBean>(this, true) {
            @Override
            public void onSuccess(OperateAddRepairOrderBean operateAddRepairOrderBean) {
                MyMessageDialog dialog = new MyMessageDialog(OperateRepairUpdateOrderActivity.this);
                dialog.setTitleGone(false);
                dialog.setLogoGone(true);
                // The dialog cannot be cancelled, so the user must pick one of the two buttons;
                // each button dismisses the dialog and closes this screen.
                dialog.setCancelable(false);
                dialog.setMessage("保存成功");
                dialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        Bundle bundle = new Bundle();
                        // The new quotation's id and plate number from the response are passed to
                        // the quotation details page.
                        bundle.putString("sheetId", operateAddRepairOrderBean.getId());//操作单编号
                        bundle.putString("plateNumber", operateAddRepairOrderBean.getPlateNumber());//车牌号
                        Intent intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateQuotationOrderDetailsActivity.class);//跳转报价单详情页
                        intent.putExtras(bundle);
                        startActivity(intent);
                        dialog.dismiss();
                        finish();
                    }
                });
                dialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        CommonUtils.readyGoMain();
                        dialog.dismiss();
                        finish();
                    }
                });
                dialog.show();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .quotationOrderAdd(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderObserver);
        // The flag is cleared as soon as the request is subscribed, before any response arrives. A
        // later save therefore goes down the update path unless isAddQuotation is set to true
        // again.
        isAddQuotation = false;
    }

    private void updateRepair(Map<String, Object> map) {
        mOperateRepairOrderObserver = new BaseObserver<OperateAddRepairOrderBean>(this, true) {
            @Override
            public void onSuccess(OperateAddRepairOrderBean bean) {
                // finish() only marks the activity to close, so the code after it still runs and
                // can start the purchase screen.
                finish();
                // This is only for the smart-purchase flow. The sheet id, car type, car id, level
                // and goodIds are passed to the purchase page as serializable extras.
                if (isIntellectPurchase) {
                    OperateWorkOrderRepairListBean.ItemsBean data = new OperateWorkOrderRepairListBean.ItemsBean();
                    data.setId(mSheetId);
                    OperateRepairOrderCarListBean car = new OperateRepairOrderCarListBean();
                    car.setCarTypeID(mCarTypeId);
                    car.setCarID(mBean.getCarID());
                    car.setLevelID(LevelID);
                    for(ShoppingCartSubmitBean shoppingCartSubmitBean:goodIds){
                        if(StringUtils.isEmpty(shoppingCartSubmitBean.getErpId())){
                            break;
                        }
                    }
                    Intent intent = new Intent(OperateRepairUpdateOrderActivity.this, IntellectPurchaseGoodsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goodIds", goodIds);
                    bundle.putSerializable("car", car);
                    bundle.putSerializable("data", data);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateUpdateRepairOrder(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderObserver);
    }


    /**
     * 是否是详情页进入智能采购
     */
    private boolean isIntellectPurchase = false;
    /**
     * goodIds is handed on to the purchase page only when isIntellectPurchase is true.
     */
    private ArrayList<ShoppingCartSubmitBean> goodIds = new ArrayList<>();

    private void queryShopWay() {
        BaseObserver<List<OperateRepairOrderReceiverBean>> mShopOrderReceiverObserver = new BaseObserver<List<OperateRepairOrderReceiverBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderReceiverBean> entroLists) {
                List<String> mList = new ArrayList<>();
                // entroLists is assumed to be non-null here, because size() is called on it
                // directly.
                if (entroLists.size() > 0) {
                    for (int i = 0; i < entroLists.size(); i++) {
                        mList.add(entroLists.get(i).getname());
                    }
                }
                if (mList.size() == 0) {
                    ToastUtils.showShort("暂无进店途径");
                    return;
                }
                // This wheel always opens at position 0 and does not remember an earlier choice.
                new BottomWheelView(OperateRepairUpdateOrderActivity.this, shopWayTxt, shopWayImg, mList, 0).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String option1, int index) {
                        shopWayTxt.setText(option1);
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryShopWayList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mShopOrderReceiverObserver);
    }

    private void setReceiverData() {
        mRepairOrderReceiverObserver = new BaseObserver<List<OperateRepairOrderReceiverBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderReceiverBean> bean) {
                mReceiverList = bean;//更新接待人实体类集合
                mStrReceiverList.clear();
                // bean is assumed to be non-null here, because size() is called on it directly.
                if (bean.size() > 0) {
                    for (int i = 0; i < bean.size(); i++) {
                        mStrReceiverList.add(bean.get(i).getName());
                    }
                }
                if (mStrReceiverList.size() == 0) {
                    ToastUtils.showShort("暂无接待人");
                    return;
                }
                new BottomWheelView(OperateRepairUpdateOrderActivity.this, tvRepairOrderReceiver, imgRepairOrderReceiver, mStrReceiverList, mReceiverIndex).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String option1, int index) {
                        tvRepairOrderReceiver.setText(option1);
                        //获取所选接待人id
                        mReceiverId = mReceiverList.get(index).getID();
                        // The index is kept so the wheel reopens on the last chosen receiver.
                        mReceiverIndex = index;
                        Log.e("ok: ", mReceiverId);
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateRepairOrderReceiver()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mRepairOrderReceiverObserver);
    }

    /**
     *
     * @param isDetails true 是详情 false 非详情
     * @param tvRepairOrderBusinessType 显示所选业务类型的控件
     */
    private void setBusinessTypeData(boolean isDetails,TextView tvRepairOrderBusinessType) {
        mOperateBusinessTypeObserver = new BaseObserver<List<OperateRepairOrderBusinessTypeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderBusinessTypeBean> bean) {
                mBusinessTypeList = bean;
                mStrBusinessTypeList.clear();
                // "请选择" is placed at position 0, so wheel positions are one ahead of
                // mBusinessTypeList. For example, wheel index 3 matches mBusinessTypeList.get(2).
                mStrBusinessTypeList.add("请选择");
                if (bean.size() > 0) {
                    for (int i = 0; i < bean.size(); i++) {
                        mStrBusinessTypeList.add(bean.get(i).getName());
                    }
                }
                if(mStrBusinessTypeList.size()==0){
                    return;
                }
                new BottomWheelView(OperateRepairUpdateOrderActivity.this, "业务类型", tvRepairOrderBusinessType, mStrBusinessTypeList).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String option1, int index) {
                        // In details mode, picking a business type never changes the visibility of
                        // the insurance claim layout.
                        if(!isDetails) {
                            // For other pages, the claim layout is shown only for the exact text
                            // "保险索赔" and is hidden for any other choice.
                            insuranceClaimLayout.setVisibility(option1.equals("保险索赔") ? View.VISIBLE : View.GONE);
                        }
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateRepairOrderBusinessType()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateBusinessTypeObserver);
    }


}
