package com.evsavel.partshelper.activitys.operate.repair;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.bean.CartsPerfectStateObejct;
import com.evsavel.partshelper.bean.OperateCarDetailsBean;
import com.evsavel.partshelper.bean.OperateRepairOrderBuilderListBean;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.bean.OperateSaleUsersBean;
import com.evsavel.partshelper.bean.OperateWorkOrderDetailsBean;
import com.evsavel.partshelper.bean.check.OperateUnCheckObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for opening or editing a repair order. It loads the car and customer, fills the form, and
 * warns about incomplete records or unsettled orders.
 */
public class OperateRepairAddOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    private String sheetId;
    private int type;
    TextView tvRepairOrderBusinessType;//业务类型
    TextView shopWayTxt;
    TextView wechatTxt;//客户微信
    ImageView wechat2Img;//客户小程序
    TextView tvRepairOrderReceiveTime;//接车时间
    TextView tvRepairOrderExpectReceiveTime;//预计交车时间
    private Map<String, Object> map;
    private OperateRepairOrderCarListBean mBean;
    TextView tvRepairOrderReceiver;//接车人
    EditText etRepairOrderIntoMileage;//进店里程
    EditText etRepairOrderRepairman;//送车人
    EditText etRepairOrderRepairmanPhone;//送车人电话
    ImageView imgCarDetailsLogo;
    TextView tvCarDetailsCarModel;//车型
    TextView tvRepairOrderNumber;//车辆车牌号
    TextView tvRepairOrderName;//客户姓名
    TextView tvRepairOrderPhone;//客户手机号
    TextView tvRepairOrderLastMileage;//上次公里数
    EditText etRepairOrderVin;//底盘号
    private String mCarId = "";
    private String mCarTypeId = "";
    private BaseObserver<OperateCarDetailsBean> mOperateCarDetailsObserver;
    private OperateRepairOrderBuilderListBean mBuilderListBean;
    private String LevelID = "";
    private String mCustomerId = "";
    private BaseObserver<OperateRepairOrderBuilderListBean> mOperateRepairOrderBuilderObserver;
    TextView etRepairOrderAccountType;//核算类别
    TextView tvRepairOrderOil;//油量
    EditText etRepairOrderRemark;//备注
    EditText etRepairOrderFaultRemark;//故障描述
    EditText etRepairOrderRepairPropose;//维修建议
    private String mReceiverId = "";
    private List<OperateSaleUsersBean> salesListBeans = new ArrayList<>();
    private List<String> salesLists = new ArrayList<>();
    private boolean isDetailsFlag = false;

    private List<String> list = new ArrayList<>();

    private void queryOperateRepairOrderSalerList() {
        BaseObserver<List<OperateSaleUsersBean>> o = new BaseObserver<List<OperateSaleUsersBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateSaleUsersBean> beans) {
                // The list is replaced by the response, which may be null. salesLists is rebuilt
                // in the same order, so index i in both lists refers to the same person.
                salesListBeans = beans;
                salesLists.clear();
                if (beans != null && beans.size() != 0) {
                    for (OperateSaleUsersBean b : beans) {
                        salesLists.add(b.getName());
                    }
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateSaleUsers()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    private Intent intent;

    private OperateWorkOrderDetailsBean workOrderDetailsBean = null;


    /***
     * 查询当前客户是否存在未结算工单
     * 若存在是否前往查看或者继续开单
     */
    private void queryUnCheckOutOrder() {
        BaseObserver<List<OperateUnCheckObject>> o = new BaseObserver<List<OperateUnCheckObject>>(this, true) {
            @Override
            public void onSuccess(List<OperateUnCheckObject> list) {
                // The dialog appears only when at least one unsettled order exists. An empty or
                // null result does nothing.
                if (list != null && list.size() > 0) {
                    final MyMessageDialog myMessageDialog = new MyMessageDialog(context);
                    myMessageDialog.setTitle("当前客户存在未结算维修单");
                    myMessageDialog.setMessageGone(false);
                    myMessageDialog.setYesOnclickListener("前往查看", new MyMessageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            myMessageDialog.dismiss();
                            Bundle bundle = new Bundle();
                            bundle.putString("customerID", mCustomerId);
                            // The list screen gets the same customer and sheet type that were used
                            // for this query.
                            bundle.putString("sheetType", "1");
                            final Intent intent = new Intent(context, OperateUnCheckListActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);

                        }
                    });
                    // "继续开单" only closes the dialog and leaves the form as filled.
                    myMessageDialog.setNoOnclickListener("继续开单", new MyMessageDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            myMessageDialog.dismiss();

                        }
                    });
                    myMessageDialog.show();
                }
            }
        };
        Map<String, Object> map = new HashMap<>();
        map.put("customerID", mCustomerId);
        map.put("sheetType", "1");//1是维修单
        RetrofitUtil.getInstance().getApiService().queryUnCheckOutOrder(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    private void
    customerCartsPerfectState() {
        Map<String, Object> map = new HashMap<>();
        // Both ids go through StringUtils.getNullOrString before being sent, since they may still
        // be empty when the car has not loaded yet.
        map.put("customerId", StringUtils.getNullOrString(mCustomerId));
        map.put("carId", StringUtils.getNullOrString(mCarId));
        BaseObserver<CartsPerfectStateObejct> o = new BaseObserver<CartsPerfectStateObejct>(this, true) {
            @Override
            public void onSuccess(CartsPerfectStateObejct data) {
                if (data.isPerfectCar() || data.isPerfectCustomer()) {
                    // Setting the flag makes the next onResume reload the car details, so edits
                    // made on the completion screen appear here.
                    isDetailsFlag = true;
                    CommonUtils.showPointDialogUpdateCar(OperateRepairAddOrderActivity.this, "客户车辆信息不完整请先完善信息", false, "去完善", mCarId, mCustomerId);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().customerCartsPerfectState(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The car details are fetched again when the info prompt set isDetailsFlag, or when type
        // is not -1. The completeness check runs on every resume, so the prompt comes back until
        // both parts report complete.
        if (isDetailsFlag || type != -1) {
            carCustomerDetailsData();
        }
        customerCartsPerfectState();
    }

    private void carCustomerDetailsData() {
        // This replaces the shared map field on every call.
        map = new HashMap<>();
        map.put("id", mCarId);
        mOperateCarDetailsObserver = new BaseObserver<OperateCarDetailsBean>(this, true) {
            @Override
            public void onSuccess(OperateCarDetailsBean beans) {
                // A new bean is built for each response, so values from the previous load do not
                // carry over.
                mBean = new OperateRepairOrderCarListBean();
                mCarTypeId = StringUtils.getNullOrString(beans.getCarTypeID());
                mBean.setCarTypeID(StringUtils.getNullOrString(beans.getCarTypeID()));
                mBean.setLevelID(StringUtils.getNullOrString(beans.getLevelID()));
                mBean.setCustomerID(StringUtils.getNullOrString(beans.getCustomerID()));
                mBean.setBrandLogo(StringUtils.getNullOrString(beans.getBrandLogo()));
                mBean.setPlateNumber(StringUtils.getNullOrString(beans.getPlateNumber()));
                mBean.setCarModel(StringUtils.getNullOrString(beans.getCarModel()));
                mBean.setCustomerName(StringUtils.getNullOrString(beans.getCustomerName()));
                mBean.setMobilePhoneReal(StringUtils.getNullOrString(beans.getMobilePhoneReal()));
                mBean.setMobilePhone(StringUtils.getNullOrString(beans.getMobilePhone()));
                mBean.setMilage(StringUtils.getNullOrString(beans.getMilage()));
                mBean.setVIN(StringUtils.getNullOrString(beans.getVIN()));
                mBean.setCarID(StringUtils.getNullOrString(beans.getId()));
                mBean.setWxNickName(beans.getWxNickName());
                mBean.setWxOpenID(beans.getWxOpenID());
                mBean.setWxMiniV2OpenID(beans.getWxMiniV2OpenID());

                mBean.setNextCareMilage(beans.getNextCareMilage());
                mBean.setNextCareDate(beans.getNextCareDate());
                mBean.setInsuranceCompanyID(beans.getInscId());
                mBean.setInsuranceCompanyName(beans.getInscName());

                mBean.setCompulsoryInsuranceDate(beans.getCompulsoryInsuranceDate());
                mBean.setNextAuditDate(beans.getNextAuditDate());
                mBean.setCommercialInsuranceDate(beans.getCommercialInsuranceDate());
                mBean.setInsuranceExpireDate(beans.getInsuranceExpireDate());
                mBean.setManagerID(beans.getManagerID());
                mBean.setName(beans.getUsersName());
                setCarData();
                // Cleared only after a successful reload. If the request fails, the flag stays set
                // and the next resume tries again.
                isDetailsFlag = false;
            }
        };
        // The request runs on the io scheduler and results are delivered on the main thread,
        // because onSuccess writes to views.
        RetrofitUtil.getInstance().getApiService().queryOperateCarDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCarDetailsObserver);
    }

    private void setCarData() {
        // These ids must be copied before the two queries below, because queryUnCheckOutOrder
        // sends mCustomerId.
        mCarTypeId = mBean.getCarTypeID();
        mCustomerId = mBean.getCustomerID();
        LevelID = mBean.getLevelID();
        queryCustomerMoney();
        queryUnCheckOutOrder();
        // The same default car icon is used while loading, on load error and when the logo URL is
        // null. The image is resized to 35dp.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        Glide.with(this).load(mBean.getBrandLogo()).apply(options).into(imgCarDetailsLogo);
        // Receiver priority: the car's manager first, then the logged-in user when
        // ShareUtils.getManager() is 1. Otherwise the field is left blank and mReceiverId keeps
        // its previous value.
        if (!StringUtils.getNullOrString(mBean.getManagerID()).isEmpty()) {
            mReceiverId = StringUtils.getNullOrString(mBean.getManagerID());
            tvRepairOrderReceiver.setText(StringUtils.getNullOrString(mBean.getName()));
        } else {
            if (ShareUtils.getManager() == 1) {
                tvRepairOrderReceiver.setText(ShareUtils.getUserName());
                mReceiverId = StringUtils.getNullOrString(ShareUtils.getUserId());
            } else {
                tvRepairOrderReceiver.setText("");
            }
        }
        // The sender is prefilled only when there is no sheetId. Later lines override earlier
        // ones: customer name and phone, then the real phone if the shown one is masked with "*",
        // then any saved sender name and phone.
        if (StringUtils.isEmpty(sheetId)) {
            etRepairOrderRepairman.setText(mBean.getCustomerName());
            etRepairOrderRepairmanPhone.setText(mBean.getMobilePhone());
            if (mBean.getMobilePhone().contains("*")) {
                etRepairOrderRepairmanPhone.setText(mBean.getMobilePhoneReal());
            }
            if (!(mBean.getSongCarRen() == null || mBean.getSongCarRen().isEmpty())) {
                etRepairOrderRepairman.setText(mBean.getSongCarRen());
            }
            if (!(mBean.getSongCarRenPhone() == null || mBean.getSongCarRenPhone().isEmpty())) {
                etRepairOrderRepairmanPhone.setText(mBean.getSongCarRenPhone());
            }
        }

        // This block runs after the prefill, so values from an existing work order win, including
        // a non-empty sender and sender phone.
        if (workOrderDetailsBean != null) {
            OperateWorkOrderDetailsBean.BillSheetBean bean = workOrderDetailsBean.getBillSheet();
            tvRepairOrderBusinessType.setText(bean.getBizTag());
            shopWayTxt.setText(bean.getShopWay());
            tvRepairOrderReceiveTime.setText(bean.getPickTime());
            tvRepairOrderExpectReceiveTime.setText(bean.getEstimatedDeliveryTime());
            etRepairOrderIntoMileage.setText(bean.getCurrentMileage());
            etRepairOrderAccountType.setText(bean.getAccountCategory());
            tvRepairOrderOil.setText(bean.getOilQuantity());
            etRepairOrderRemark.setText(bean.getComment());
            etRepairOrderFaultRemark.setText(bean.getFaultDescription());
            etRepairOrderRepairPropose.setText(bean.getRepairDescription());
            if (!(bean.getSongCarRen() == null || bean.getSongCarRen().isEmpty())) {
                etRepairOrderRepairman.setText(bean.getSongCarRen());
            }
            if (!(bean.getSongCarRenPhone() == null || bean.getSongCarRenPhone().isEmpty())) {
                etRepairOrderRepairmanPhone.setText(bean.getSongCarRenPhone());
            }
        }
        tvRepairOrderNumber.setText(mBean.getPlateNumber());
        tvCarDetailsCarModel.setText(StringUtils.isEmpty(mBean.getCarModel()) ? "暂无" : mBean.getCarModel());
        tvRepairOrderName.setText(mBean.getCustomerName());
        tvRepairOrderPhone.setText(mBean.getMobilePhone());
        if (ShareUtils.getWeixinDisabled()){
            wechatTxt.setVisibility(View.VISIBLE);
            // An empty WeChat openId shows "绑定" with the grey icon. Otherwise the nickname is
            // shown with the normal icon.
            wechatTxt.setText(StringUtils.isEmpty(mBean.getWxOpenID()) ? "绑定" : mBean.getWxNickName());
            Drawable drawable= getResources().getDrawable(StringUtils.isEmpty(mBean.getWxOpenID()) ? R.mipmap.icon_wechat_hui : R.mipmap.icon_wechat);
            wechatTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        if (ShareUtils.getWxMinV2()){
            wechat2Img.setVisibility(View.VISIBLE);
            // The same rule applies to the mini-program id, but only the icon changes.
            wechat2Img.setImageResource(StringUtils.isEmpty(mBean.getWxMiniV2OpenID()) ? R.mipmap.icon_wechat_hui1 : R.mipmap.icon_wechat1);
        }
        // Without B008 this overwrites the phone set above. An 11-digit number keeps its first 3
        // and last 4 digits, e.g. "13812345678" becomes "138****5678". Any other length is shown
        // as is, or as "暂无" when empty.
        if (!CheckPermission.getOperatePermission("B008")) {
            String newPhone = mBean.getMobilePhone().trim();
            if (newPhone.length() == 11) {
                tvRepairOrderPhone.setText(!StringUtils.isEmpty(newPhone) ? newPhone.substring(0, 3) + "****" + newPhone.substring(7) : "暂无");
            } else {
                tvRepairOrderPhone.setText(StringUtils.isEmpty(newPhone) ? "暂无" : newPhone);
            }
        }
        // An empty mileage still shows the label and unit: "上次里程：km".
        String milage = !StringUtils.isEmpty(mBean.getMilage()) ? mBean.getMilage() : "";
        tvRepairOrderLastMileage.setText("上次里程：" + milage + "km");

        etRepairOrderVin.setText(mBean.getVIN());
    }


    private void setBuilderData() {
        // The builder list is only stored here. Nothing on screen changes when it arrives.
        mOperateRepairOrderBuilderObserver = new BaseObserver<OperateRepairOrderBuilderListBean>(this, true) {
            @Override
            public void onSuccess(OperateRepairOrderBuilderListBean beans) {
                mBuilderListBean = beans;

            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderBuilderList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderBuilderObserver);
    }


}
