package com.evsavel.partshelper.qwj.ui.operate.work_order;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.adapters.OperateRepairOrderSurchargeAdapter;
import com.evsavel.partshelper.bean.OperateRepairDetailsOrderBean;
import com.evsavel.partshelper.bean.OperateSaleUsersBean;
import com.evsavel.partshelper.bean.OperateVINMoreCarModelChangeBean;
import com.evsavel.partshelper.bean.SubmitGoodsListBean;
import com.evsavel.partshelper.bean.SubmitProjectListBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyMoreCarModelPopup;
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
 * Screen for creating or updating a quotation order for one car. A non-empty orderId means an
 * existing order is edited; otherwise a new one is created.
 */
public class OperateQuotationAddOrderActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView, TakePhoto.TakeResultListener, InvokeListener {

    ImageView imgCarDetailsLogo;//车辆信息
    TextView tvCarDetailsCarModel;
    TextView tvRepairOrderReceiver;
    EditText etRepairOrderRemark;
    TextView tvRepairOrderBusinessType;
    EditText etRepairOrderRepairman;
    EditText etRepairOrderRepairmanPhone;
    EditText etRepairOrderIntoMileage;
    TextView tvRepairOrderLastMileage;
    TextView tvRepairOrderOil;
    EditText etRepairOrderFaultRemark;
    EditText etRepairOrderRepairPropose;
    TextView tvRepairOrderExpectReceiveTime;

    TextView tvRepairOrderNumber;
    TextView tvRepairOrderName;
    TextView tvRepairOrderPhone;
    EditText etRepairOrderVin;
    TextView etRepairOrderAccountType;
    TextView tvRepairOrderReceiveTime;

    TextView wechatTxt;
    ImageView wechat2Img;
    TextView moneyTxt;
    TextView desmoneyTxt;
    TextView shopWayTxt;

    private String mCarTypeId = "";
    private String LevelID = "";
    private String mReceiverId = "";

    List<OperateSaleUsersBean> mSaleList = new ArrayList<>();
    List<String> mStrSaleList = new ArrayList<>();
    private int mSaleIndex = 0;
    private String mSaleId = "";//销售人员Id

    /**
     * Sent as-is as "amountMoney", so it stays a two-decimal string; it is "0.00" until something
     * replaces it.
     */
    private String receivableTotal = "0.00";

    private List<String> list = new ArrayList<>();
    private Map<String, Object> mMap;
    private BaseObserver<List<OperateVINMoreCarModelChangeBean>> mVINMoreCarModelObserver;

    private BaseObserver<List<OperateSaleUsersBean>> mOperateSaleUsersObserver;

    private String orderId;
    private String customerId;
    private OperateRepairDetailsOrderBean carBean = null;
    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;
    private double surchargeReceivableTotal;
    private double surchargeReceivableCostTotal;

    /**
     * Fills the form from carBean, which must be non-null before this runs.
     */
    private void setCarData() {
        mCarTypeId = carBean.getCarTypeId();
        customerId = carBean.getCustomerID();
        // customerId is assigned on the line above, so the money query uses this car's customer.
        queryCustomerMoney();
        LevelID = carBean.getLevelID();
        // The logo is drawn at 35dp converted to pixels. The default car icon covers loading, a
        // failed load and a null URL.
        RequestOptions options = new RequestOptions().centerCrop().override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2); //url为空的时候,显示的图片
        Glide.with(this).load(carBean.getBrandLogo()).apply(options).into(imgCarDetailsLogo);
        mReceiverId = StringUtils.getNullOrString(carBean.getPickNameID());
        tvRepairOrderReceiver.setText(carBean.getPickName());
        etRepairOrderRemark.setText(carBean.getComment());
        tvRepairOrderBusinessType.setText(carBean.getBizTag());
        // For a new order, the receiver comes from the car's manager if one is set. Otherwise it
        // is the current user when the manager flag is 1, else it is left blank.
        if (StringUtils.isEmpty(orderId)) {
            if (!StringUtils.getNullOrString(carBean.getManagerID()).isEmpty()) {
                mReceiverId = StringUtils.getNullOrString(carBean.getManagerID());
                tvRepairOrderReceiver.setText(StringUtils.getNullOrString(carBean.getName()));
            } else {
                if (ShareUtils.getManager() == 1) {
                    tvRepairOrderReceiver.setText(ShareUtils.getUserName());
                    mReceiverId = StringUtils.getNullOrString(ShareUtils.getUserId());
                } else {
                    tvRepairOrderReceiver.setText("");
                }
            }
            etRepairOrderRepairman.setText(carBean.getCustomerName());
            etRepairOrderRepairmanPhone.setText(carBean.getMobilePhone());
            if (carBean.getMobilePhone().contains("*")) {
                etRepairOrderRepairmanPhone.setText(carBean.getMobilePhone());
            }
            tvRepairOrderLastMileage.setText("上次里程：" + StringUtils.getNullOrString(carBean.getMilage()) + "km");
        } else {
            // An existing order shows its own mileage, and its recorded former mileage as the
            // "last mileage".
            etRepairOrderAccountType.setText(carBean.getAccountCategory());
            etRepairOrderIntoMileage.setText(StringUtils.getNullOrString(carBean.getMilage()));
            tvRepairOrderLastMileage.setText("上次里程：" + StringUtils.getNullOrString(carBean.getFormerMileage()) + "km");
        }
        tvRepairOrderOil.setText(carBean.getOilQuantity());
        etRepairOrderFaultRemark.setText(carBean.getFaultDescription());
        etRepairOrderRepairPropose.setText(carBean.getRepairDescription());
        tvRepairOrderNumber.setText(carBean.getPlateNumber());
        tvCarDetailsCarModel.setText(StringUtils.isEmpty(carBean.getCarModel()) ? "暂无" : carBean.getCarModel());
        tvRepairOrderName.setText(carBean.getCustomerName());
        tvRepairOrderPhone.setText(carBean.getMobilePhone());
        etRepairOrderVin.setText(carBean.getVIN());

        if (ShareUtils.getWeixinDisabled()) {
            wechatTxt.setVisibility(View.VISIBLE);
            wechatTxt.setText((StringUtils.isEmpty(carBean.getWxOpenID()) ? "绑定" : carBean.getWxNickName()));
            Drawable drawable = getResources().getDrawable(StringUtils.isEmpty(carBean.getWxOpenID()) ? R.mipmap.icon_wechat_hui : R.mipmap.icon_wechat);
            wechatTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        if (ShareUtils.getWxMinV2()) {
            wechat2Img.setVisibility(View.VISIBLE);
            wechat2Img.setImageResource((!StringUtils.isEmpty(carBean.getWxMiniV2OpenID()) ? R.mipmap.icon_wechat1 : R.mipmap.icon_wechat_hui1));
        }

        moneyTxt.setText("¥" + carBean.getMoney());
        desmoneyTxt.setText("¥" + carBean.getDepositMoney());

        // This runs after both branches, so a stored drop-off person and phone override the
        // customer name and phone filled in above.
        if (carBean.getSongCarRen() != null && !carBean.getSongCarRen().isEmpty()) {
            etRepairOrderRepairman.setText(carBean.getSongCarRen());
        }
        if (carBean.getSongCarRenPhone() != null && !carBean.getSongCarRenPhone().isEmpty()) {
            etRepairOrderRepairmanPhone.setText(carBean.getSongCarRenPhone());
        }
    }

    /**
     * Looks up car models for a VIN. With several matches the user picks one in a popup; a single
     * match is applied directly; an empty result changes nothing.
     */
    private void setMoreCarModelData(String vin) {
        mMap = new HashMap<>();
        mMap.put("vin", vin);
        mMap.put("type", 3);
        mVINMoreCarModelObserver = new BaseObserver<List<OperateVINMoreCarModelChangeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateVINMoreCarModelChangeBean> list) {
                if (list.size() > 1) {
                    MyMoreCarModelPopup myMoreCarModelPopup = new MyMoreCarModelPopup(OperateQuotationAddOrderActivity.this, null, list);
                    myMoreCarModelPopup.setClickListener(new MyMoreCarModelPopup.PopupCallBack() {
                        @Override
                        public void data(OperateVINMoreCarModelChangeBean bean) {
                            tvCarDetailsCarModel.setText(bean.getTitle());
                            carBean.setNLevelID(bean.getCarModelInfo().getNLevelID());
                            // The model name is taken from the text just shown, trimmed, so
                            // carBean and the label stay the same.
                            carBean.setCarModel(tvCarDetailsCarModel.getText().toString().trim());
                        }
                    });
                    myMoreCarModelPopup.showPopupWindow();
                } else if (list.size() > 0) {
                    tvCarDetailsCarModel.setText(list.get(0).getTitle());
                    carBean.setNLevelID(list.get(0).getCarModelInfo().getNLevelID());
                    carBean.setCarModel(tvCarDetailsCarModel.getText().toString().trim());
                }
            }
        };
        // The request runs on the io scheduler and results come back on the main thread, because
        // onSuccess touches views.
        RetrofitUtil.getInstance().getApiService().queryOperateVINMoreCarModelChange(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mVINMoreCarModelObserver);
    }

    /**
     * Builds the request fields for saving the order. Keys are sent exactly as spelled, so
     * renaming one changes the request.
     */
    private void setUpdateRepairOrderData(List<SubmitProjectListBean> projectList, List<SubmitGoodsListBean> goodsList, String powerDuty) {
        Map<String, Object> map = new HashMap<>();
        map.put("customerID", StringUtils.getNullOrString(carBean.getCustomerID()));
        map.put("customerName", StringUtils.getNullOrString(carBean.getCustomerName()));
        map.put("mobilePhone", tvRepairOrderPhone.getText().toString());
        map.put("carID", carBean.getCarID());
        map.put("plateNumber", StringUtils.getNullOrString(carBean.getPlateNumber()));
        map.put("carTypeId", StringUtils.getNullOrString(carBean.getCarTypeId()));
        map.put("pickName", tvRepairOrderReceiver.getText().toString());
        map.put("pickNameID", mReceiverId);
        map.put("bizTag", tvRepairOrderBusinessType.getText().toString());
        map.put("songCarRen", etRepairOrderRepairman.getText().toString());
        map.put("songCarRenPhone", etRepairOrderRepairmanPhone.getText().toString());
        // "milage" and "currentMileage" both come from the same input. "formerMileage" comes from
        // the car's stored mileage.
        map.put("milage", etRepairOrderIntoMileage.getText().toString());
        map.put("carModel", tvCarDetailsCarModel.getText().toString());
        map.put("nLevelID", StringUtils.getNullOrString(carBean.getNLevelID()));
        // The VIN is only sent when it is exactly 17 characters after trimming. Otherwise the key
        // is left out entirely.
        if (!StringUtils.isEmpty(etRepairOrderVin.getText().toString().trim()) && etRepairOrderVin.getText().toString().trim().length() == 17) {
            map.put("vIN", etRepairOrderVin.getText().toString().trim());
        }
        map.put("accountCategory", etRepairOrderAccountType.getText().toString().trim());
        map.put("pickTime", tvRepairOrderReceiveTime.getText().toString().trim());
        map.put("estimatedDeliveryTime", tvRepairOrderExpectReceiveTime.getText().toString().trim());
        map.put("oilQuantity", tvRepairOrderOil.getText().toString().trim());
        map.put("comment", etRepairOrderRemark.getText().toString().trim());
        map.put("faultDescription", etRepairOrderFaultRemark.getText().toString().trim());
        map.put("repairDescription", etRepairOrderRepairPropose.getText().toString().trim());
        // Totals are formatted to two decimals, e.g. 12.5 becomes "12.50". The decimal separator
        // follows the device's default locale.
        map.put("surchargesCostMoeny", new DecimalFormat("0.00").format(surchargeReceivableCostTotal));
        map.put("surchargesMoeny", new DecimalFormat("0.00").format(surchargeReceivableTotal));
        map.put("BillPartDetail", new Gson().toJson(goodsList));
        map.put("BillItemDetail", new Gson().toJson(projectList));
        map.put("BillSurcharges", new Gson().toJson(mOperateRepairOrderSurchargeAdapter.getData()));
        map.put("amountMoney", receivableTotal);
        map.put("currentMileage", etRepairOrderIntoMileage.getText().toString());
        map.put("formerMileage", StringUtils.getNullOrString(carBean.getMilage()));
        // shopWay is omitted when nothing was chosen, rather than sent empty.
        if (!StringUtils.isEmpty(shopWayTxt.getText().toString())) {
            map.put("shopWay", shopWayTxt.getText().toString());
        }
        map.put("cardCode", StringUtils.getNullOrString(carBean.getCardCode()));
        map.put("cardID", StringUtils.getNullOrString(carBean.getCardID()));
        // An existing order is updated by its sheetID. A new order is added with the current time
        // as billDate, e.g. "2024-01-05 09:30:00".
        if (!StringUtils.isEmpty(orderId)) {
            map.put("sheetID", orderId);
            mvpPresenter.quotationOrderUpdate(map);
        } else {
            map.put("billDate", TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
            mvpPresenter.quotationOrderAdd(map);
        }
    }

    /**
     * Loads the sales staff and opens a wheel picker on the given TextView. The chosen person's id
     * goes into mSaleId.
     */
    private void setSaleUsersData(final TextView tvRepairSaleName) {
        mOperateSaleUsersObserver = new BaseObserver<List<OperateSaleUsersBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateSaleUsersBean> mSaleList) {
                // The method parameter shadows the field, so the field is replaced explicitly. The
                // picker index in ok() must point into this same list.
                OperateQuotationAddOrderActivity.this.mSaleList = mSaleList;
                // Names are rebuilt in the same order as mSaleList, so a wheel index is also an
                // index into mSaleList.
                mStrSaleList.clear();
                if (mSaleList.size() > 0) {
                    for (int i = 0; i < mSaleList.size(); i++) {
                        mStrSaleList.add(mSaleList.get(i).getName());
                    }
                }
                // With no staff, only a toast is shown and no picker opens.
                if (mStrSaleList.size() == 0) {
                    ToastUtils.showShort("暂无销售人员");
                    return;
                }
                new BottomWheelView(OperateQuotationAddOrderActivity.this, tvRepairSaleName, null, mStrSaleList,
                        mSaleIndex).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String value, int index) {
                        tvRepairSaleName.setText(value);
                        mSaleIndex = index;
                        mSaleId = OperateQuotationAddOrderActivity.this.mSaleList.get(index).getId();
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateSaleUsers()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSaleUsersObserver);
    }

}
