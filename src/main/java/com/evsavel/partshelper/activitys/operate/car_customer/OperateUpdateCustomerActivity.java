/*
 * Lets a user edit an existing customer record: it loads the customer by the id passed in the
 * launching intent, fills the form, lets each field be changed, and posts the whole form back.
 * Rank, source, unit, adviser and store pickers each fetch their option list from the server on
 * every tap and then open a bottom wheel. Each pick writes a label into a view and an id into a
 * field. A popup walks province, city and area levels to build the region. Photos are picked,
 * uploaded, and kept in customerfiles. On save, the form is checked and the ids, view texts and
 * joined photo list are sent.
 */
package com.evsavel.partshelper.activitys.operate.car_customer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.MyImageDialog;
import com.evsavel.partshelper.adapters.PartsMallGridViewImageMax6Adapter;
import com.evsavel.partshelper.adapters.ShopPopupAdapter;
import com.evsavel.partshelper.bean.OperateAdviserBean;
import com.evsavel.partshelper.bean.OperateCustomerDetailsBean;
import com.evsavel.partshelper.bean.OperateCustomerRankBean;
import com.evsavel.partshelper.bean.OperateCustomerSourceBean;
import com.evsavel.partshelper.bean.OperateCustomerUnitBean;
import com.evsavel.partshelper.bean.ShopSettingAddressBean;
import com.evsavel.partshelper.bean.StoreBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.interfaces.IUpdateImageInterface;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.PictureUtils;
import com.evsavel.partshelper.qwj.utils.UploadImageUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.MoneyValueFilter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.utils.TextViewChangeUtils;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyBottomPopup;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车主车管界面修改客户信息
 */
public class OperateUpdateCustomerActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate assigns the view fields below; they stay null until then, so no
     * code may use them earlier.
     */
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.layout_operate_update_customer_shift_show)
    LinearLayout layoutUpdateCustomerShiftShow;
    @BindView(R.id.iv_operate_update_customer_shift_show)
    ImageView imgUpdateCustomerShiftShow;
    @BindView(R.id.tv_operate_update_customer_shift_show)
    TextView tvUpdateCustomerShiftShow;
    @BindView(R.id.tv_operate_update_customer_birthday)
    TextView tvUpdateCustomerBirthday;
    @BindView(R.id.tv_operate_update_customer_end_date)
    TextView tvUpdateCustomerEndDate;
    @BindView(R.id.et_operate_update_customer_remark)
    EditText etUpdateCustomerRemark;
    @BindView(R.id.tv_update_customer_rank)
    TextView tvUpdateCustomerRank;
    @BindView(R.id.tv_update_customer_adviser)
    TextView tvUpdateCustomerAdviser;
    @BindView(R.id.tv_update_customer_source)
    TextView tvUpdateCustomerSource;
    @BindView(R.id.rg_update_customer_type)
    RadioGroup rgUpdateCustomerType;
    @BindView(R.id.rb_update_customer_personal)
    RadioButton rbUpdateCustomerPersonal;
    @BindView(R.id.rb_update_customer_company)
    RadioButton rbUpdateCustomerCompany;
    @BindView(R.id.layout_update_company_name)
    LinearLayout layoutUpdateCompanyName;
    @BindView(R.id.tv_update_customer_company_name)
    TextView tvUpdateCustomerCompanyName;
    @BindView(R.id.img_clear_content_end_date)
    ImageView imgClearContentEndDate;
    @BindView(R.id.img_clear_content_birthday)
    ImageView imgClearContentBirthday;
    @BindView(R.id.et_operate_update_customer_name)
    EditText etUpdateCustomerName;
    @BindView(R.id.et_operate_update_customer_phone)
    EditText etUpdateCustomerPhone;
    @BindView(R.id.layout_operate_update_customer_show)
    LinearLayout layoutUpdateCustomerShow;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    /**
     * Credit is bound as a TextView even though its id names an edit box; initData gives it the
     * money filter and may disable it.
     */
    @BindView(R.id.et_operate_update_customer_credit)
    TextView etUpdateCustomerCredit;
    @BindView(R.id.tv_add_customer_store)
    TextView addCustomerStoreTxt;
    /**
     * Only the joined region names are shown here; the matching ids are kept in mProvince, mCity
     * and mArea and sent at save.
     */
    @BindView(R.id.tv_operate_add_customer_area)
    TextView areaTxt;          //地区
    @BindView(R.id.edit_operate_add_customer_address)
    EditText addressEdt;       //街道地址
    @BindView(R.id.tv_add_customer_certificate)
    TextView certificateTxt;   //证件类型
    @BindView(R.id.et_add_customer_certificate)
    EditText certificateEdt;   //证件号码

    /**
     * Grid of customer photos, backed by customerfiles through customerimageAdapter.
     */
    @BindView(R.id.customer_grid)
    MyGridView customerimgsView;

    /**
     * Each observer field holds the subscriber of its most recent request; a new one is built on
     * every call, so the field points only to the latest.
     */
    private BaseObserver<List<OperateCustomerRankBean>> mOperateRankObserver;
    private BaseObserver<List<OperateCustomerSourceBean>> mOperateSourceObserver;
    private BaseObserver<List<OperateCustomerUnitBean>> mOperateUnitObserver;
    private BaseObserver<List<OperateAdviserBean>> mOperateAdviserObserver;
    private BaseObserver<OperateCustomerDetailsBean> mOperateCustomerDetailsObserver;
    private BaseObserver<Object> mOperateUpdateCustomerObserver;
    /**
     * mRankList keeps the beans from the last rank response and mStrRankList their names in the
     * same order, so a wheel index picks the bean whose id becomes mRankId.
     */
    List<OperateCustomerRankBean> mRankList = new ArrayList<>();
    List<String> mStrRankList = new ArrayList<>();
    private String mRankId = "";
    /**
     * The wheel opens at mRankIndex, which starts at 0 and changes only when the user picks; it is
     * not derived from the loaded customer's rank. The source, unit and adviser indices work the
     * same way.
     */
    private int mRankIndex = 0;
    List<OperateCustomerSourceBean> mSourceList = new ArrayList<>();
    List<String> mStrSourceList = new ArrayList<>();
    private String mSourceId = "";
    private int mSourceIndex = 0;
    /**
     * Unit beans and names, paired by position like the rank lists; mUnitId is sent only when the
     * customer type is company.
     */
    List<OperateCustomerUnitBean> mUnitList = new ArrayList<>();
    List<String> mStrUnitList = new ArrayList<>();
    private String mUnitId = "";
    private int mUnitIndex = 0;
    List<OperateAdviserBean> mAdviserList = new ArrayList<>();
    List<String> mStrAdviserList = new ArrayList<>();
    private String mAdviserId = "";
    /**
     * Set from the detail's shop id and replaced by a store pick; save sends it under the
     * "shopName" key.
     */
    private String storeId = "";    //所属门店
    private int mAdviserIndex = 0;
    /**
     * 1 means personal and 2 means company, as set by the radio group listener; save reads it to
     * decide whether the unit id is sent.
     */
    private int mCustomerType = 1;     //客户类型
    /**
     * Empty means initData stops before loading anything.
     */
    private String mCustomerId = "";
    private Intent intent;
    /**
     * Reused: first for the detail query, then rebuilt from scratch at save.
     */
    private Map<String, Object> map;
    /**
     * Labels for the photo source popup; showPopupWindow treats position 0 as camera and position
     * 1 as album, so this order must match.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Photo entries as returned by the upload helper. The list is replaced on detail load,
     * appended to after uploads, trimmed on delete, and joined into one string at save.
     */
    private List<Object> customerfiles = new ArrayList<>();    //客户图片
    private MyBottomPopup myBottomPopup;
    private PartsMallGridViewImageMax6Adapter customerimageAdapter;

    /**
     * Id type labels for the certificate wheel, filled once by initCertificate.
     */
    private ArrayList<String> certificateList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_update_customer);
        ButterKnife.bind(this);
        // The layout is set and views are bound before the base onCreate is called, so the bound
        // fields are assigned before any code in the base class's onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        // The customer id is read from the launching intent's "id" extra; initData skips all
        // loading when it is empty.
        mCustomerId = intent.getStringExtra("id");
    }

    @Override
    protected void initData() {
        //限制输入金额
        etUpdateCustomerCredit.setFilters(new InputFilter[]{new MoneyValueFilter()});
        //权限
        if (!CheckPermission.getOperatePermission("B007")) {
            // Without operate permission "B007" the credit field is disabled: the loaded value
            // still shows and is still sent at save, but it cannot be edited.
            etUpdateCustomerCredit.setEnabled(false);
        }
        // Starts with the extra section collapsed, using the same three values as the collapsed
        // branch of the toggle listener.
        isHide();
        // With no customer id nothing is fetched, and neither the photo grid adapter nor the id
        // type list is set up.
        if (StringUtils.isEmpty(mCustomerId)) {
            return;
        }
        // This call only subscribes the request; onSuccess runs later on the main thread, after
        // initImageView below has created the adapter it updates.
        setCustomerDetailsData();   //客户信息
        initImageView();
        initCertificate();
    }

    private void initCertificate(){
        // The chosen label is sent as the idType text exactly as shown.
        String[] strings = new String[]{"身份证","军官证","警官证","士兵证","护照","台胞证","回乡证"};
        for (int i = 0;i<strings.length;i++){
            certificateList.add(strings[i]);
        }
    }

    /**
     * 图片初始化
     */
    private void initImageView() {
        // These two labels feed MyBottomPopup, and their positions are the ones showPopupWindow
        // switches on.
        list.add("拍照");
        list.add("从相册选择");
        // 10 is the photo limit given to the adapter, and the same 10 that showPopupWindow uses to
        // work out how many more photos may be picked.
        customerimageAdapter = new PartsMallGridViewImageMax6Adapter(this, customerfiles, 10);
        customerimgsView.setAdapter(customerimageAdapter);

    }

    //隐藏部分内容
    private void isHide() {
        layoutUpdateCustomerShow.setVisibility(View.GONE);
        // A rotation of 180 flips the arrow for the collapsed state; the toggle sets it back to 0
        // when expanding.
        imgUpdateCustomerShiftShow.setRotation(180);
        tvUpdateCustomerShiftShow.setText("展开更多");
    }

    /**
     * 获取修改详情数据
     */
    private void setCustomerDetailsData() {
        map = new HashMap<>();
        // The detail query takes only the customer id.
        map.put("id", mCustomerId);
        mOperateCustomerDetailsObserver = new BaseObserver<OperateCustomerDetailsBean>(this, true) {
            @Override
            public void onSuccess(OperateCustomerDetailsBean detailsBean) {
                // Every form field is overwritten from the response. The ids behind the pickers
                // (adviser, store, rank, source, unit, region) are set next to their labels, so
                // saving without changes sends the loaded ids back.
                etUpdateCustomerPhone.setText(detailsBean.getMobilePhone());
                etUpdateCustomerName.setText(detailsBean.getCustomerName());
                mAdviserId = detailsBean.getManagerID();
                tvUpdateCustomerAdviser.setText(detailsBean.getUserName());
                storeId = detailsBean.getShopID();
                addCustomerStoreTxt.setText(detailsBean.getShopName());
                mRankId = detailsBean.getLevelID();
                tvUpdateCustomerRank.setText(detailsBean.getLevelName());
                // When the customer has no level, the stored default level id and name are used
                // instead, so the rank check at save passes without a pick.
                if (StringUtils.getNullOrString(mRankId).isEmpty()) {
                    mRankId = ShareUtils.getCustomerLevelId();
                    tvUpdateCustomerRank.setText(ShareUtils.getCustomerLevelName());
                }
                mSourceId = detailsBean.getCustomerTagID();
                tvUpdateCustomerSource.setText(detailsBean.getName());
                // Type 2 selects company and any other value selects personal. If the group's
                // listener is registered by then, check triggers it, and it sets mCustomerType and
                // the company row's visibility.
                if (detailsBean.getCusromerType() == 2) {
                    rgUpdateCustomerType.check(R.id.rb_update_customer_company);
                } else {
                    rgUpdateCustomerType.check(R.id.rb_update_customer_personal);
                }
                // The unit id is passed through StringUtils.getNullOrString before it is kept.
                mUnitId = StringUtils.getNullOrString(detailsBean.getCustomerUnitID());
                tvUpdateCustomerCompanyName.setText(detailsBean.getUnitName());
                etUpdateCustomerCredit.setText(detailsBean.getCreditMoney());
                // Only the first ten characters of the stay-in time and birthday are kept, which
                // is the length of the yyyy-MM-dd text setTime writes; empty values show as blank.
                tvUpdateCustomerEndDate.setText(StringUtils.isEmpty(detailsBean.getStayInTime()) ? "" : detailsBean.getStayInTime().substring(0, 10));
                tvUpdateCustomerBirthday.setText(!StringUtils.isEmpty(detailsBean.getBirthday()) ? detailsBean.getBirthday().substring(0, 10) : "");
                etUpdateCustomerRemark.setText(detailsBean.getComment());
                //客户图片
                customerfiles = CommonUtils.stringToList(detailsBean.getImgs());
                customerimageAdapter.update(customerfiles);

                // Region ids and names are kept as separate fields and sent unchanged at save
                // unless the region picker rewrites them.
                mProvince = detailsBean.getProvince();
                provinceName = detailsBean.getProvinceName();
                mCity = detailsBean.getCity();
                cityName = detailsBean.getCityName();
                mArea = detailsBean.getArea();
                areaName = detailsBean.getAreaName();

                // title joins the names and area joins the ids, each with single spaces; neither
                // gets the trailing space that picker taps add.
                title = StringUtils.null2Length0(provinceName) + " " + StringUtils.null2Length0(cityName) + " " + StringUtils.null2Length0(areaName);
                area = mProvince + " " + mCity + " " + mArea;
                areaTxt.setText(title);
                addressEdt.setText(detailsBean.getAddress());
                certificateTxt.setText(detailsBean.getIdType());
                certificateEdt.setText(detailsBean.getIdCode());
            }
        };
        // The request runs on the io scheduler and the result is delivered on the main thread, so
        // onSuccess may touch views. The other requests in this class use the same chain.
        RetrofitUtil.getInstance().getApiService().queryOperateCustomerDetails(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mOperateCustomerDetailsObserver);
    }

    //获取来源数据
    private void setCustomerSourceData() {
        // Each tap fetches the source list again, and the wheel opens only once the response
        // arrives.
        mOperateSourceObserver = new BaseObserver<List<OperateCustomerSourceBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateCustomerSourceBean> customerSourceBean) {
                // The bean list is kept so a wheel index can be mapped to an id; the name list is
                // cleared first so repeated taps do not stack duplicates.
                mSourceList = customerSourceBean;
                mStrSourceList.clear();
                if (customerSourceBean.size() > 0) {
                    for (int i = 0; i < customerSourceBean.size(); i++) {
                        mStrSourceList.add(customerSourceBean.get(i).getName());
                    }
                }
                // An empty list shows a toast and no wheel, and the current source stays as it
                // was.
                if (mStrSourceList.size() == 0) {
                    ToastUtils.showShort("暂无客户来源");
                    return;
                }
                new BottomWheelView(OperateUpdateCustomerActivity.this, tvUpdateCustomerSource, null, mStrSourceList, mSourceIndex)
                        .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                            @Override
                            public void ok(String s, int index) {
                                tvUpdateCustomerSource.setText(s);
                                // The index points into mSourceList, the same response the names
                                // were built from, so name and id stay paired.
                                mSourceId = mSourceList.get(index).getId();
                                mSourceIndex = index;
                                Log.e("ok: ", mSourceId);
                            }
                        });
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCustomerSource()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mOperateSourceObserver);
    }

    //获取等级数据
    private void setCustomerRankData() {
        // Rank is gated twice, here and in its click listener; without "B006" the user only sees a
        // toast and no request is made.
        if (!CheckPermission.getOperatePermission("B006")) {
            ToastUtils.showShort("权限不足");
            return;
        }
        mOperateRankObserver = new BaseObserver<List<OperateCustomerRankBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateCustomerRankBean> customerRankBean) {
                // Same pattern as sources: keep the beans, rebuild the names in the same order,
                // and show nothing when the list is empty.
                mRankList = customerRankBean;
                mStrRankList.clear();
                if (customerRankBean.size() > 0) {
                    for (int i = 0; i < customerRankBean.size(); i++) {
                        mStrRankList.add(customerRankBean.get(i).getLevelName());
                    }
                }
                if (mStrRankList.size() == 0) {
                    ToastUtils.showShort("暂无客户等级");
                    return;
                }
                new BottomWheelView(OperateUpdateCustomerActivity.this, tvUpdateCustomerRank, null, mStrRankList, mRankIndex)
                        .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                            @Override
                            public void ok(String s, int index) {
                                tvUpdateCustomerRank.setText(s);
                                // The picked rank's id replaces whatever came from the detail or
                                // from the stored default.
                                mRankId = mRankList.get(index).getId();
                                mRankIndex = index;
                                Log.e("ok: ", mRankId);
                            }
                        });
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCustomerRank()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mOperateRankObserver);
    }

    //获取公司名称
    private void setCustomerUnitData() {
        mOperateUnitObserver = new BaseObserver<List<OperateCustomerUnitBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateCustomerUnitBean> customerUnitBean) {
                // The unit list is fetched the same way; the row that opens it is visible only
                // while the company type is checked.
                mUnitList = customerUnitBean;
                mStrUnitList.clear();
                if (customerUnitBean.size() > 0) {
                    for (int i = 0; i < customerUnitBean.size(); i++) {
                        mStrUnitList.add(customerUnitBean.get(i).getName());
                    }
                }
                if (mStrUnitList.size() == 0) {
                    ToastUtils.showShort("暂无客户单位");
                    return;
                }
                new BottomWheelView(OperateUpdateCustomerActivity.this, tvUpdateCustomerCompanyName, null, mStrUnitList, mUnitIndex)
                        .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                            @Override
                            public void ok(String s, int index) {
                                tvUpdateCustomerCompanyName.setText(s);
                                // The unit id is kept even if the type later switches to personal,
                                // but save sends it only for the company type.
                                mUnitId = mUnitList.get(index).getId();
                                mUnitIndex = index;
                                Log.e("ok: ", mUnitId);
                            }
                        });
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCustomerUnit()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mOperateUnitObserver);
    }

    //获取服务顾问
    private void setCustomerAdviserData() {
        mOperateAdviserObserver = new BaseObserver<List<OperateAdviserBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateAdviserBean> adviserBean) {
                // This adviser list is reached only after the click listener's "B005" permission
                // check.
                mAdviserList = adviserBean;
                mStrAdviserList.clear();
                if (adviserBean.size() > 0) {
                    for (int i = 0; i < adviserBean.size(); i++) {
                        mStrAdviserList.add(adviserBean.get(i).getName());
                    }
                }
                if (mStrAdviserList.size() == 0) {
                    ToastUtils.showShort("暂无服务顾问");
                    return;
                }
                new BottomWheelView(OperateUpdateCustomerActivity.this, tvUpdateCustomerAdviser, null, mStrAdviserList, mAdviserIndex)
                        .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                            @Override
                            public void ok(String s, int index) {
                                tvUpdateCustomerAdviser.setText(s);
                                // The adviser bean's id accessor is getID, unlike the getId used
                                // by the other beans.
                                mAdviserId = mAdviserList.get(index).getID();
                                mAdviserIndex = index;
                                Log.e("ok: ", mAdviserId);
                            }
                        });
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateAdviser()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mOperateAdviserObserver);
    }

    //修改客户信息
    private void setUpdateCustomerData() {
        // Checks run in this order; the first failure shows a dialog and returns, so no request is
        // sent.
        if (StringUtils.isEmpty(etUpdateCustomerPhone.getText().toString())) {
            showTextDialog("请输入手机号");
            return;
        }
        // Only length is checked: a ten-character number is rejected, while eleven characters or
        // more pass on to the name check.
        if (etUpdateCustomerPhone.getText().toString().length() < 11) {
            showTextDialog("请输入正确的手机号");
            return;
        }
        if (StringUtils.isEmpty(etUpdateCustomerName.getText().toString())) {
            showTextDialog("请输入姓名");
            return;
        }
        // A rank id is required; it may come from the detail, the stored default, or a pick.
        if (StringUtils.isEmpty(mRankId)) {
            showTextDialog("请选择客户等级");
            return;
        }
        // A fresh map, so no key from the detail query carries over.
        map = new HashMap<>();
        map.put("mobilePhone", etUpdateCustomerPhone.getText().toString());
        map.put("customerName", etUpdateCustomerName.getText().toString());
        // Credit is added only when it is non-empty, so a cleared field leaves the key out instead
        // of sending an empty string.
        if (!StringUtils.isEmpty(etUpdateCustomerCredit.getText().toString())) {
            map.put("creditMoney", etUpdateCustomerCredit.getText().toString());
        }
        map.put("levelID", StringUtils.getNullOrString(mRankId));
        map.put("customerTagID", StringUtils.getNullOrString(mSourceId));
        // The type goes out as an integer under the key spelled "cusromerType", the same spelling
        // as the detail bean's getter.
        map.put("cusromerType", mCustomerType);
        // Dates are sent as the text shown: yyyy-MM-dd from the picker or the load, or empty after
        // the clear icon is tapped.
        map.put("birthday", StringUtils.getNullOrString(tvUpdateCustomerBirthday.getText().toString()));
        map.put("comment", etUpdateCustomerRemark.getText().toString());
        map.put("managerID", StringUtils.getNullOrString(mAdviserId));
        map.put("shopName", storeId);
        map.put("id", StringUtils.getNullOrString(mCustomerId));
        map.put("stayInTime", tvUpdateCustomerEndDate.getText().toString());
        // Photos are joined back into one string with CommonUtils.listToString, the counterpart of
        // the stringToList used on load.
        map.put("imgs", CommonUtils.listToString(customerfiles));
        // For the personal type the unit goes out as an empty string while mUnitId keeps its
        // value, so switching back to company before saving sends that unit again.
        if (mCustomerType == 2) {
            map.put("customerUnitID", mUnitId);
        } else {
            map.put("customerUnitID", "");
        }

        // Id type and code, street address and the six region fields are read at save time from
        // their views and fields, whatever their source.
        map.put("idType",certificateTxt.getText().toString());
        map.put("idCode",certificateEdt.getText().toString());
        map.put("address",addressEdt.getText().toString());
        map.put("province",mProvince);
        map.put("city",mCity);
        map.put("area",mArea);
        map.put("provinceName",provinceName);
        map.put("cityName",cityName);
        map.put("areaName",areaName);
        // On success a toast is shown and the screen closes; failures are left to BaseObserver.
        mOperateUpdateCustomerObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showShort("修改成功");
                finish();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateAddCustomer(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mOperateUpdateCustomerObserver);
    }

    @Override
    protected void setListener() {
        // Back closes the screen without saving.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        layoutUpdateCustomerShiftShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // NoDoubleClickUtils drops taps that come too soon after the previous one; most
                // listeners here start with this guard.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Toggles the extra section between shown and hidden, and keeps the arrow rotation
                // and label in step with it.
                if (layoutUpdateCustomerShow.getVisibility() == View.VISIBLE) {
                    layoutUpdateCustomerShow.setVisibility(View.GONE);
                    imgUpdateCustomerShiftShow.setRotation(180);
                    tvUpdateCustomerShiftShow.setText("展开更多");
                } else {
                    layoutUpdateCustomerShow.setVisibility(View.VISIBLE);
                    imgUpdateCustomerShiftShow.setRotation(0);
                    tvUpdateCustomerShiftShow.setText("收起");
                }
            }
        });

        //选择服务顾问
        tvUpdateCustomerAdviser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Adviser picking needs operate permission "B005"; without it no request is made.
                if (!CheckPermission.getOperatePermission("B005")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                setCustomerAdviserData();
            }
        });

        // Maps the checked button to mCustomerType and shows the company name row only for company
        // customers.
        rgUpdateCustomerType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_update_customer_personal:
                        layoutUpdateCompanyName.setVisibility(View.GONE);
                        mCustomerType = 1;
                        break;
                    case R.id.rb_update_customer_company:
                        layoutUpdateCompanyName.setVisibility(View.VISIBLE);
                        mCustomerType = 2;
                        break;
                }
            }
        });
        //选择等级
        tvUpdateCustomerRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!CheckPermission.getOperatePermission("B006")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                setCustomerRankData();
            }
        });
        //选择来源
        tvUpdateCustomerSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setCustomerSourceData();
            }
        });
        //选择单位
        tvUpdateCustomerCompanyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setCustomerUnitData();
            }
        });

        layoutBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
            }
        });

        //滚轮日期选择
        tvUpdateCustomerEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The picked date is written straight into this view as yyyy-MM-dd.
                setTime(tvUpdateCustomerEndDate);
            }
        });

        //滚轮类型选择
        certificateTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The wheel is given certificateTxt, and its listener adds nothing more; save
                // reads idType back from certificateTxt's text.
                new BottomWheelView(OperateUpdateCustomerActivity.this,"证件类型", certificateTxt, certificateList)
                        .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                            @Override
                            public void ok(String value, int index) {

                            }
                        });
            }
        });

        //地区
        areaTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Opens the region popup, which rewrites the region fields only when a pick
                // finishes.
                setAddress();
            }
        });

        //滚轮日期选择
        tvUpdateCustomerBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setTime(tvUpdateCustomerBirthday);
            }
        });

        //修改客户信息
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setUpdateCustomerData();
            }
        });
        // Each date gets a clear icon; tapping it empties the text, and save then sends the date
        // as empty.
        textChange(imgClearContentEndDate, tvUpdateCustomerEndDate);
        textChange(imgClearContentBirthday, tvUpdateCustomerBirthday);

        addCustomerStoreTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Fetches the store list and opens the store wheel.
                storeList();
            }
        });
        // Registered last because it needs customerimageAdapter, which initImageView creates.
        setImageViewListener();
    }

    /**
     * The open region popup; loadArea reads this field to close it.
     */
    private PopupWindow popupWindow;
    /**
     * Items of the current region level, shown through shopAdapter and replaced by each level's
     * response.
     */
    private List<ShopSettingAddressBean> provinceItems = new ArrayList<>();
    private BaseObserver<List<ShopSettingAddressBean>> mAddressObserver;
    private ShopPopupAdapter shopAdapter;
    private String province = "0";
    /**
     * Number of levels picked in the current popup, from 0 to 3; setAddress resets it.
     */
    private int areaClickCount = 0;
    private String area;           //地区拼接 用来传参
    private String title;          //地区拼接  用来显示
    private String mProvince = "";
    private String provinceName = "";
    private String mCity = "";
    private String cityName = "";
    private String mArea = "";
    private String areaName = "";

    /**
     * Loads the children of provinceId ("0" for the top level) into the popup list.
     */
    private void setProvinceData(String provinceId) {
        // Any earlier observer is destroyed before the next level is requested.
        if (mAddressObserver != null) {
            mAddressObserver.destroy();
        }
        mAddressObserver = new BaseObserver<List<ShopSettingAddressBean>>(this, true) {
            @Override
            public void onSuccess(List<ShopSettingAddressBean> shopAddressList) {
                provinceItems = shopAddressList;
                shopAdapter.setNewData(provinceItems);
                // An empty response means the tapped item has no deeper level, so the pick
                // finishes with what was chosen so far. For example, when a city has no areas, the
                // popup closes after two taps.
                if (areaClickCount == 3 || shopAdapter.getData().size() == 0) {
                    loadArea();
                }
                Log.i("qwj", "area     " + area + "\ntitle       " + title);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryShopAddress(provinceId)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mAddressObserver);
    }

    /**
     * Closes the popup and, if anything was picked, rewrites the region label and all six region
     * fields from the accumulated strings.
     */
    public void loadArea() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            if (!StringUtils.isEmpty(title)) {
                // Strips the trailing space that every pick appends, then splits on single spaces.
                // Index i of the id list pairs with index i of the name list. With fewer than
                // three picks, the remaining levels are left empty.
                title = title.substring(0, title.length() - 1);
                areaTxt.setText(title);
                area = area.substring(0, area.length() - 1);
                // Example: picks with ids 11 and 1101 give area "11 1101 ", which trims to "11
                // 1101" and splits into two parts, so mProvince becomes "11", mCity "1101", and
                // mArea stays empty.
                String[] areas = area.split(" ");
                String[] airs = title.split(" ");
                // All six fields are reset first, so levels not reached in this pick end up empty
                // instead of keeping their loaded values.
                mProvince = "";
                provinceName = "";
                mCity = "";
                cityName = "";
                mArea = "";
                areaName = "";
                for (int i = 0; i < areas.length; i++) {
                    switch (i) {
                        case 0:
                            mProvince = areas[0];
                            provinceName = airs[0];
                            break;
                        case 1:
                            mCity = areas[1];
                            cityName = airs[1];
                            break;
                        case 2:
                            mArea = areas[2];
                            areaName = airs[2];
                            break;
                    }
                }
            }
        }
    }

    /**
     * Opens a three-level region picker: province, then city, then area. It starts from the top
     * level with parent id "0" and clears the accumulated strings before any click can
     * append to them. The request is observed on the main thread and this method also runs there,
     * so onSuccess cannot arrive before shopAdapter is assigned further down.
     */
    private void setAddress() {
        setProvinceData("0");
        areaClickCount = 0;
        title = "";
        area = "";
        View popupWindowView = View.inflate(this, R.layout.item_popup_shop_address, null);
        TextView address = (TextView) popupWindowView.findViewById(R.id.tv_popup_address);
        TextView cancelTxt = (TextView) popupWindowView.findViewById(R.id.tv_popup_cancel);
        View bgView = popupWindowView.findViewById(R.id.view_popup_bg);
        RecyclerView recyclerView = (RecyclerView) popupWindowView.findViewById(R.id.recyclerView);
        // The popup covers the whole screen; bgView is its backdrop, and tapping the backdrop
        // closes it.
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with any items left from an earlier load; they are replaced when the
        // top-level response arrives.
        shopAdapter = new ShopPopupAdapter(R.layout.item_shop_address, provinceItems);
        recyclerView.setAdapter(shopAdapter);
        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap counts one level and appends the name and id, each with a trailing
                // space; the header shows the path picked so far.
                areaClickCount++;
                title += shopAdapter.getItem(position).getName() + " ";
                area += shopAdapter.getItem(position).getId() + " ";
                address.setText(title);
                // Below three levels, the tapped item's children are fetched and replace the list;
                // the third tap finishes directly without a request.
                if (areaClickCount != 3) {
                    setProvinceData(shopAdapter.getItem(position).getId());
                } else {
                    loadArea();
                }
            }
        });
        // Making the popup focusable lets it take touch and key events while it is shown.
        popupWindow.setFocusable(true);
        popupWindow.getAnimationStyle();
        popupWindow.showAtLocation(cancelTxt, Gravity.BOTTOM, 0, 0);
        //取消地址选择
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Cancelling or tapping the background clears the pending name and id strings and
                // closes the popup. loadArea is not run, so the region text shown is not rewritten.
                title = "";
                area = "";
                popupWindow.dismiss();
            }
        });
        //关闭地址选择
        bgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Same reset as cancel: nothing picked in this popup is applied.
                title = "";
                area = "";
                popupWindow.dismiss();
            }
        });
    }

    private void setImageViewListener() {
        //进入大图轮播
        customerimgsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to the photo count is the cell after the last photo, which
                // opens the add menu; any other position previews that photo.
                if (position == customerfiles.size()) {
                    showPopupWindow();
                } else {
                    new MyImageDialog(OperateUpdateCustomerActivity.this, customerfiles.get(position)).show();
                }
                // The soft keyboard is hidden after either action.
                KeyboardUtils.hideSoftInput(OperateUpdateCustomerActivity.this);
            }
        });

        customerimageAdapter.setDelImg(new PartsMallGridViewImageMax6Adapter.delImg() {
            @Override
            public void del(int position) {
                // Removes the entry at the adapter's position from customerfiles and refreshes the
                // grid; save sends whatever remains.
                customerfiles.remove(position);
                customerimageAdapter.update(customerfiles);
            }
        });
    }


    public void showPopupWindow() {
        // A new popup is built on each tap from the two labels in list.
        myBottomPopup = new MyBottomPopup(OperateUpdateCustomerActivity.this, list);
        myBottomPopup.showPopWindow();
        myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // Both the camera and the album use request code 17, which
                        // onActivityResult checks for.
                        PictureUtils.openCamera(OperateUpdateCustomerActivity.this, OperateUpdateCustomerActivity.this, 17);
                        myBottomPopup.dismissPop();
                        break;
                    case 1:
                        PictureUtils.openPicture(OperateUpdateCustomerActivity.this, OperateUpdateCustomerActivity.this,
                                10 - customerfiles.size(), 17, false);
                        myBottomPopup.dismissPop();
                        break;
                }
            }
        });

    }

    //门店列表
    public void storeList() {
        BaseObserver o = new BaseObserver<List<StoreBean>>(context, true) {
            @Override
            public void onSuccess(final List<StoreBean> s) {
                // A null or empty list shows a toast and no wheel, and storeId stays as it was.
                if (s == null || s.size() == 0) {
                    ToastUtils.showShort("暂无所属门店");
                } else {
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < s.size(); i++) {
                        list.add(s.get(i).getShopName());
                    }
                    // This wheel always starts at index 0 and builds its names from s, so the ok
                    // callback can index s directly.
                    new BottomWheelView(OperateUpdateCustomerActivity.this, addCustomerStoreTxt, null, list, 0).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                        @Override
                        public void ok(String value, int index) {
                            // The wheel always opens at the first store. The chosen store's id
                            // comes from the same list the names were built from, so index lines
                            // up.
                            storeId = s.get(index).getShopID();
                        }
                    });
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().storeList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);

    }

    /**
     * Links a date view with its clear icon.
     */
    private void textChange(final ImageView img, final TextView txt) {
        // The icon's first visibility comes from the text at registration time; later changes go
        // through TextViewChangeUtils, which is given the icon.
        if (!txt.getText().toString().isEmpty()) {
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
        }
        txt.addTextChangedListener(new TextViewChangeUtils(img));

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Tapping the icon empties the date text.
                txt.setText("");
            }
        });
    }

    private void setTime(final TextView txt) {
        // Builds a date-only picker that writes its result into txt.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // yyyy-MM-dd, the same ten-character form the load cuts stored dates down to.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                txt.setText(format.format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText("选择时间")
                .setTitleColor(ContextCompat.getColor(this, R.color.blue))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false).build();
        pvTime.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results for request 17, the request code both picker calls use, are
        // handled. Any other result is ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (requestCode == 17 && data != null) {
                // An empty selection returns without uploading.
                ArrayList<ImageItem> results = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (results.size() == 0) {
                    return;
                }
                loadImages(results);
            }
        }
    }

    /**
     * Collects the local file paths of the picked images and hands them to the upload helper.
     */
    private void loadImages(ArrayList<ImageItem> data) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            list.add(data.get(i).path);
        }
        new UploadImageUtils(this).uploadImages(list, new IUpdateImageInterface() {
            @Override
            public void onUpdateFinish(List<?> jsons) {
                // The entries returned by the upload are appended after the existing photos, and
                // the grid is refreshed from the same list.
                customerfiles.addAll(jsons);
                customerimageAdapter.update(customerfiles);
            }
        });
    }
}
