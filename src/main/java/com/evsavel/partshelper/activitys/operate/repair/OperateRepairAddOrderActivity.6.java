package com.evsavel.partshelper.activitys.operate.repair;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.bean.OperateRepairOrderBusinessTypeBean;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.bean.OperateRepairOrderReceiverBean;
import com.evsavel.partshelper.bean.OperateSaleUsersBean;
import com.evsavel.partshelper.bean.OperateSelectSurchargeBean;
import com.evsavel.partshelper.bean.OperateVINMoreCarModelChangeBean;
import com.evsavel.partshelper.bean.operate.OperateRepairObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.ui.operate.check.OperateCheckOrderAddActivity;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyMoreCarModelPopup;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for starting a repair order. It gathers receiver, business type, account type, mileage,
 * oil and car model, then passes them to the check-order screen.
 */
public class OperateRepairAddOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {


    private Map<String, Object> mMap;


    @BindView(R.id.et_repair_order_intoMileage)
    EditText etRepairOrderIntoMileage;
    @BindView(R.id.et_repair_order_account_type)
    TextView etRepairOrderAccountType;
    @BindView(R.id.tv_repair_order_business_type)
    TextView tvRepairOrderBusinessType;
    @BindView(R.id.tv_repair_order_oil)
    TextView tvRepairOrderOil;
    @BindView(R.id.tv_repair_order_receiver)
    TextView tvRepairOrderReceiver;
    @BindView(R.id.img_repair_order_receiver)
    ImageView imgRepairOrderReceiver;
    @BindView(R.id.insurance_claim_Layout)
    LinearLayout insuranceClaimLayout;
    @BindView(R.id.tv_shop_way)
    TextView shopWayTxt;
    @BindView(R.id.img_shop_way)
    ImageView shopWayImg;

    //保存ID，车型ID
    private OperateRepairOrderCarListBean mBean;
    //工单ID
    private String orderId;
    //下次保养 里程数  时间
    private String nextMidld, nextMidldDate;


    List<OperateRepairOrderReceiverBean> mReceiverList = new ArrayList<>();
    List<String> mStrReceiverList = new ArrayList<>();
    private BaseObserver<List<OperateRepairOrderReceiverBean>> mRepairOrderReceiverObserver;
    /**
     * Empty until a receiver is picked. readyCheckActivity passes it on as is.
     */
    private String mReceiverId = "";
    private int mReceiverIndex = 0;

    List<OperateRepairOrderBusinessTypeBean> mBusinessTypeList = new ArrayList<>();
    List<String> mStrBusinessTypeList = new ArrayList<>();
    private BaseObserver<List<OperateRepairOrderBusinessTypeBean>> mOperateBusinessTypeObserver;

    private BaseObserver<List<OperateSelectSurchargeBean>> mOperateSelectSurchargeObserver;

    /*业务员*/
    private List<OperateSaleUsersBean> salesListBeans = new ArrayList<>();
    private List<String> salesLists = new ArrayList<>();
    /**
     * Empty until a salesperson is chosen.
     */
    private String mSaleId = "";

    /*车型切换*/
    @BindView(R.id.tv_repair_car_cartitle)
    TextView tvCarDetailsCarModel;
    private BaseObserver<List<OperateVINMoreCarModelChangeBean>> mVINMoreCarModelObserver;

    /*账户类别*/
    List<String> mStrAccountTypeList = new ArrayList<>();

    private List<String> list = new ArrayList<>();



    public void readyCheckActivity() {
        OperateRepairObject o = new OperateRepairObject();
        o.setServiceName(tvRepairOrderReceiver.getText().toString());
        o.setServiceId(mReceiverId);
        o.setType(tvRepairOrderBusinessType.getText().toString());
        o.setNewMliige(etRepairOrderIntoMileage.getText().toString());
        o.setOil(tvRepairOrderOil.getText().toString().trim());
        // mBean must be set before this runs, since it supplies the car ID and the fallbacks. An
        // edited next-service mileage or date wins over the stored one only when it is non-null.
        o.setMillge(StringUtils.getNullOrString(nextMidld == null ? mBean.getNextCareMilage() : nextMidld));
        o.setDate(StringUtils.getNullOrString(nextMidldDate == null ? mBean.getNextCareDate() : nextMidldDate));

        Intent intent = new Intent(OperateRepairAddOrderActivity.this, OperateCheckOrderAddActivity.class);
        intent.putExtra("work",o);
        // "id" carries the car ID and "repairId" carries the work order ID. The receiving screen
        // reads them under these keys.
        intent.putExtra("id",mBean.getCarID());
        intent.putExtra("repairId",orderId);
        startActivity(intent);
    }

    //查询进店途径
    private void queryShopWay() {
        // Each call fetches a fresh list and always opens at position 0. Only the chosen name is
        // shown, and no ID for the entry route is kept.
        BaseObserver observer = new BaseObserver<List<OperateRepairOrderReceiverBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderReceiverBean> weChatListBeans) {
                List<String> str = new ArrayList<>();
                if (weChatListBeans.size() > 0) {
                    for (int index = 0; index < weChatListBeans.size(); index ++) {
                        str.add(weChatListBeans.get(index).getname());
                    }
                }
                // If the server returns no entries, a toast is shown and no picker opens.
                if (str.size() == 0) {
                    ToastUtils.showShort("暂无进店途径");
                    return;
                }
                new BottomWheelView(OperateRepairAddOrderActivity.this, shopWayTxt,shopWayImg, str, 0)
                        .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                            @Override
                            public void ok(String s, int index) {
                                shopWayTxt.setText(s);
                            }
                        });

            }
        };

        // The request runs on the io scheduler and its results arrive on the main thread, so
        // onSuccess may touch views directly. The other queries here follow the same pattern.
        RetrofitUtil.getInstance().getApiService().queryShopWayList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /* 选择接待人 */
    private void setReceiverData() {
        mRepairOrderReceiverObserver = new BaseObserver<List<OperateRepairOrderReceiverBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderReceiverBean> operateRepairOrderReceiverBeans) {
                // The bean list is replaced and the name list is rebuilt in the same order. This
                // keeps a wheel index valid for both lists.
                mReceiverList = operateRepairOrderReceiverBeans;
                mStrReceiverList.clear();
                if (operateRepairOrderReceiverBeans.size() > 0) {
                    for (int i = 0; i < operateRepairOrderReceiverBeans.size(); i++) {
                        mStrReceiverList.add(operateRepairOrderReceiverBeans.get(i).getName());
                    }
                }
                if (mStrReceiverList.size() == 0) {
                    ToastUtils.showShort("暂无接待人");
                    return;
                }
                // It reopens at the last chosen position, so the previous receiver stays
                // highlighted.
                new BottomWheelView(OperateRepairAddOrderActivity.this, tvRepairOrderReceiver, imgRepairOrderReceiver, mStrReceiverList, mReceiverIndex)
                        .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                            @Override
                            public void ok(String content, int index) {
                                tvRepairOrderReceiver.setText(content);
                                // The names were added with no placeholder, so the wheel index
                                // maps straight to mReceiverList.
                                mReceiverId = mReceiverList.get(index).getID();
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

    /* 业务类型 */
    private void setBusinessTypeData() {
        mOperateBusinessTypeObserver = new BaseObserver<List<OperateRepairOrderBusinessTypeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderBusinessTypeBean> operateRepairOrderBusinessTypeBeans) {
                mBusinessTypeList = operateRepairOrderBusinessTypeBeans;
                mStrBusinessTypeList.clear();
                // "请选择" sits at position 0, so every business-type name is one place behind its
                // bean. For example, wheel index 1 is mBusinessTypeList.get(0).
                mStrBusinessTypeList.add("请选择");
                if (operateRepairOrderBusinessTypeBeans.size() > 0) {
                    for (int i = 0; i < operateRepairOrderBusinessTypeBeans.size(); i++) {
                        mStrBusinessTypeList.add(operateRepairOrderBusinessTypeBeans.get(i).getName());
                    }
                }
                if (mStrBusinessTypeList.size() == 0) {
                    return;
                }
                if (StringUtils.isEmpty(tvRepairOrderBusinessType.getText().toString())) {
                    boolean equals = tvRepairOrderBusinessType.getText().toString().equals("保险索赔");
                    insuranceClaimLayout.setVisibility(equals ? View.VISIBLE : View.GONE);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateRepairOrderBusinessType()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateBusinessTypeObserver);
    }

    /* 选择业务类型 */
    private void showBusinessDialog(final boolean isDetails, TextView tvBusinessType) {
        // The wheel is filled from mStrBusinessTypeList, so setBusinessTypeData must have
        // succeeded first, or only an empty list is shown.
        new BottomWheelView(OperateRepairAddOrderActivity.this, "业务类型", tvBusinessType, mStrBusinessTypeList)
                .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String content, int index) {
                        // In details mode the insurance-claim section is left alone. Otherwise it
                        // shows only when "保险索赔" is chosen.
                        if (!isDetails)
                            insuranceClaimLayout.setVisibility(content.equals("保险索赔") ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /* 附加费 */
    private void setSurchargeData() {
        mOperateSelectSurchargeObserver = new BaseObserver<List<OperateSelectSurchargeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateSelectSurchargeBean> operateSelectSurchargeBeans) {
                // The surcharge list goes straight to the bottom popup without being stored on
                // this screen.
                setAddSurchargeBottomPopup(operateSelectSurchargeBeans);
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateSelectSurcharge()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSelectSurchargeObserver);
    }

    /* 选择账户类别 */
    private void setAccountTypeData() {
        mStrAccountTypeList.clear();
        // This is a fixed local list, with "请选择" first as a placeholder. The OK callback does
        // nothing here.
        mStrAccountTypeList.add("请选择");
        mStrAccountTypeList.add("客账");
        mStrAccountTypeList.add("保险账");
        mStrAccountTypeList.add("索赔/返修");
        mStrAccountTypeList.add("内部账");
        if (mStrAccountTypeList.size() == 0) {
            ToastUtils.showShort("账户类别");
            return;
        }
        new BottomWheelView(OperateRepairAddOrderActivity.this, "账户类别", etRepairOrderAccountType, mStrAccountTypeList)
                .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String content, int index) {
                    }
                });
    }

    /* VIN车型切换 */
    private void setMoreCarModelData(String vin) {
        // A new parameter map is built for every lookup, so earlier VIN values never carry over.
        mMap = new HashMap<>();
        mMap.put("vin", vin);
        mMap.put("type", 3);
        mVINMoreCarModelObserver = new BaseObserver<List<OperateVINMoreCarModelChangeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateVINMoreCarModelChangeBean> list) {
                // With several matching models the user picks one from a popup. With exactly one,
                // it is applied directly. With none, the current model is kept.
                if (list.size() > 1) {
                    MyMoreCarModelPopup myMoreCarModelPopup = new MyMoreCarModelPopup(OperateRepairAddOrderActivity.this, null, list);
                    myMoreCarModelPopup.setClickListener(new MyMoreCarModelPopup.PopupCallBack() {
                        @Override
                        public void data(OperateVINMoreCarModelChangeBean data) {
                            tvCarDetailsCarModel.setText(data.getTitle());
                            mBean.setNLevelID(data.getCarModelInfo().getNLevelID());
                            // The stored car model is taken from the trimmed label text, so it
                            // always matches what is shown.
                            mBean.setCarModel(tvCarDetailsCarModel.getText().toString().trim());
                        }
                    });
                    myMoreCarModelPopup.showPopupWindow();
                } else if (list.size() > 0) {
                    tvCarDetailsCarModel.setText(list.get(0).getTitle());
                    mBean.setNLevelID(list.get(0).getCarModelInfo().getNLevelID());
                    mBean.setCarModel(tvCarDetailsCarModel.getText().toString().trim());
                }
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateVINMoreCarModelChange(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mVINMoreCarModelObserver);
    }


    /* 选择业务员 */
    private void setSaleUsersData(TextView tvRepairSaleName) {
        // salesLists must be filled before this is called. If it is empty, a toast is shown
        // instead of a picker.
        if (salesLists.size() == 0) {
            ToastUtils.showShort("暂无销售人员");
            return;
        }
        new BottomWheelView(this, "销售人员", tvRepairSaleName, salesLists)
                .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String content, int index) {
                        tvRepairSaleName.setText(content);
                        // salesLists and salesListBeans must stay parallel, with the same order
                        // and length, because the wheel index is used on the bean list.
                        mSaleId = salesListBeans.get(index).getId();
                    }
                });
    }
}
