/*
 * Runs a form that creates one customer record and posts it to the server. Rank, source, unit,
 * adviser and store are each fetched from the server when their field is tapped and chosen on a
 * bottom wheel; each picker keeps the chosen id and, for most, the chosen index in fields. A popup
 * walks province, city and district levels through space-joined title and area strings, and
 * uploaded images collect in a list that the grid adapter shares. Submitting validates the inputs,
 * builds a request map from these fields and, on success, may open a follow-up screen chosen by
 * the "type" extra before finishing.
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
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.operate.vip.CardMoneyBuyActivity;
import com.evsavel.partshelper.activitys.operate.vip.OperateVipMeteringTransactActivity;
import com.evsavel.partshelper.adapters.MyImageDialog;
import com.evsavel.partshelper.adapters.PartsMallGridViewImageMax6Adapter;
import com.evsavel.partshelper.adapters.ShopPopupAdapter;
import com.evsavel.partshelper.bean.LoginBean;
import com.evsavel.partshelper.bean.OperateAdviserBean;
import com.evsavel.partshelper.bean.OperateCustomerRankBean;
import com.evsavel.partshelper.bean.OperateCustomerSourceBean;
import com.evsavel.partshelper.bean.OperateCustomerUnitBean;
import com.evsavel.partshelper.bean.ShopSettingAddressBean;
import com.evsavel.partshelper.bean.StoreBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.interfaces.IUpdateImageInterface;
import com.evsavel.partshelper.qwj.ui.operate.customer.DepositAddActivity;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.GsonTools;
import com.evsavel.partshelper.qwj.utils.PictureUtils;
import com.evsavel.partshelper.qwj.utils.UploadImageUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.MoneyValueFilter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.SoftKeyBoardListener;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.utils.TextViewChangeUtils;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyBottomPopup;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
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
 * Fields fall into three groups: views bound by ButterKnife, per-picker state that submission
 * reads, and the region picker's working strings versus the committed region values.
 */
public class OperateAddCustomerActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.et_add_customer_name)
    EditText etAddCustomerName;
    @BindView(R.id.et_add_customer_phone)
    EditText etAddCustomerPhone;
    /**
     * Declared as a TextView although it takes input; initData gives it a money input filter and
     * may disable it.
     */
    @BindView(R.id.et_add_customer_credit)
    TextView etAddCustomerCredit;
    @BindView(R.id.tv_add_customer_rank)
    TextView tvAddCustomerRank;
    @BindView(R.id.rb_add_customer_personal)
    RadioButton rbAddCustomerPersonal;
    @BindView(R.id.rb_add_customer_company)
    RadioButton rbAddCustomerCompany;
    @BindView(R.id.rg_add_customer_type)
    RadioGroup rgAddCustomerType;
    @BindView(R.id.layout_add_company_name)
    LinearLayout layoutAddCompanyName;
    @BindView(R.id.tv_add_customer_company_name)
    TextView tvAddCustomerCompanyName;
    @BindView(R.id.tv_add_customer_source)
    TextView tvAddCustomerSource;
    @BindView(R.id.tv_add_customer_adviser)
    TextView tvAddCustomerAdviser;
    @BindView(R.id.tv_add_customer_scan_license)
    TextView tvAddCustomerScanLicense;
    @BindView(R.id.layout_add_customer_shift_show)
    LinearLayout layoutAddCustomerShiftShow;
    @BindView(R.id.et_add_customer_remark)
    EditText etAddCustomerRemark;
    @BindView(R.id.tv_add_customer_end_date)
    TextView tvAddCustomerEndDate;
    @BindView(R.id.img_clear_content_end_date)
    ImageView imgClearContentEndDate;
    @BindView(R.id.tv_add_customer_birthday)
    TextView tvAddCustomerBirthday;
    @BindView(R.id.img_clear_content_birthday)
    ImageView imgClearContentBirthday;
    @BindView(R.id.img_add_customer_shift_show)
    ImageView imgAddCustomerShiftShow;
    @BindView(R.id.tv_add_customer_shift_show)
    TextView tvAddCustomerShiftShow;
    @BindView(R.id.layout_add_customer_show)
    LinearLayout layoutAddCustomerShow;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.add_customer_store_txt)
    TextView addCustomerStoreTxt;
    @BindView(R.id.certificateTxt)
    TextView certificateTxt;
    @BindView(R.id.certificateEdt)
    EditText certificateEdt;
    @BindView(R.id.areaTxt)
    TextView areaTxt;
    @BindView(R.id.addressEdt)
    EditText addressEdt;
    @BindView(R.id.customer_imgs_view)
    MyGridView customerimgsView;

    /**
     * Popup that offers the camera or album choice when the add-image tile is tapped; a new one is
     * built on each tap.
     */
    private MyBottomPopup myBottomPopup;
    private Intent mIntent;
    /**
     * Value of the "type" extra, or -1 when the extra is absent; after a successful save it picks
     * which screen, if any, opens next.
     */
    private int type;
    /**
     * Each picker below keeps the same set of fields: its observer, the beans from the last
     * response, their display strings in the same order, the chosen id, and the chosen index used
     * to reopen the wheel at the last choice.
     */
    private BaseObserver<List<OperateCustomerRankBean>> mOperateRankObserver;
    List<OperateCustomerRankBean> mRankList = new ArrayList<>();
    List<String> mStrRankList = new ArrayList<>();
    /**
     * Starts empty but is overwritten in initData with the stored default level id, so rank
     * usually passes validation without opening the picker.
     */
    private String mRankId = "";
    private int mRankIndex = 0;
    private BaseObserver<List<OperateCustomerSourceBean>> mOperateSourceObserver;
    List<OperateCustomerSourceBean> mSourceList = new ArrayList<>();
    List<String> mStrSourceList = new ArrayList<>();
    private String mSourceId = "";
    private int mSourceIndex = 0;
    private BaseObserver<List<OperateCustomerUnitBean>> mOperateUnitObserver;
    List<OperateCustomerUnitBean> mUnitList = new ArrayList<>();
    List<String> mStrUnitList = new ArrayList<>();
    private String mUnitId = "";
    private int mUnitIndex = 0;
    private BaseObserver<List<OperateAdviserBean>> mOperateAdviserObserver;
    List<OperateAdviserBean> mAdviserList = new ArrayList<>();
    List<String> mStrAdviserList = new ArrayList<>();
    private String mAdviserId = "";
    /**
     * Id of the chosen store; it is sent under the "shopName" key of the request map.
     */
    private String storeId = "";
    private int mAdviserIndex = 0;
    private BaseObserver<Object> mOperateAddCustomerObserver;
    /**
     * Request body for the add call; rebuilt from scratch on every submit that passes validation.
     */
    private Map<String, Object> map;
    /**
     * 1 for a personal customer and 2 for a company, set by the radio group; only 2 sends the
     * chosen unit id.
     */
    private int mCustomerType = 1;
    private String mCustomerId = "";

    private SoftKeyBoardListener softKeyBoardListener;
    private PartsMallGridViewImageMax6Adapter customerimageAdapter;
    /**
     * Labels for the photo source popup; index 0 must be the camera and index 1 the album to match
     * the switch in showPopupWindow.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Uploaded image results, shared by reference with the grid adapter; its size also marks the
     * grid position of the add tile.
     */
    private List<Object> customerfiles = new ArrayList<>();
    private ArrayList<String> certificateList = new ArrayList<>();
    private List<ShopSettingAddressBean> provinceItems = new ArrayList<>();
    private ShopPopupAdapter shopAdapter;
    private PopupWindow popupWindow;
    private String province = "0";
    /**
     * Ids picked in the region popup so far, each followed by a space; title holds the matching
     * names in the same order.
     */
    private String area;
    private String title;
    /**
     * Number of region levels picked in the current popup session; reaching 3 commits the choice.
     */
    private int areaClickCount = 0;
    private BaseObserver<List<ShopSettingAddressBean>> mAddressObserver;
    /**
     * Committed region ids and names that are sent on submit; prefilled from stored shop info and
     * replaced only when loadArea commits a pick.
     */
    private String mProvince = "";
    private String provinceName = "";
    private String mCity = "";
    private String cityName = "";
    private String mArea = "";
    private String areaName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate, so bound fields are already
        // in place if the base class calls the overridden hooks from there.
        setContentView(R.layout.activity_operate_add_customer);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mIntent = getIntent();
        // -1 is the default when no type was passed, which later skips all follow-up navigation.
        type = mIntent.getIntExtra("type",-1);
    }

    @Override
    protected void initData() {
        mRankId = ShareUtils.getCustomerLevelId();
        // Prefills the rank from stored values so the required rank check can pass without a
        // server call.
        tvAddCustomerRank.setText(ShareUtils.getCustomerLevelName());
        // Without this operate permission the credit field stays visible but cannot be edited, so
        // it is sent only if it already has text.
        if (!CheckPermission.getOperatePermission("B007")) {
            etAddCustomerCredit.setEnabled(false);
        }
        etAddCustomerCredit.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // The optional section starts collapsed, before the default store, adviser, image grid and
        // certificate data are filled in.
        isHide();
        defaultData();
        initImageView();
        initCertificate();
    }

    private void initCertificate() {
        // These labels fill the certificate wheel; whatever label ends up in certificateTxt is
        // sent verbatim as idType.
        String[] certificateTypes = {"身份证", "军官证", "警官证", "士兵证", "护照", "台胞证", "回乡证"};
        for (int i = 0; i < certificateTypes.length; i++) {
            certificateList.add(certificateTypes[i]);
        }
        String shopInfo = ShareUtils.getShopInfo();
        // When stored shop info exists, the shop's region becomes the default, so a submit without
        // opening the region popup sends the shop's province, city and area.
        if (!StringUtils.isEmpty(shopInfo)) {
            LoginBean.ShopInfo shopInfo1 = GsonTools.changeGsonToBean(shopInfo, LoginBean.ShopInfo.class);
            mProvince = shopInfo1.getProvince();
            provinceName = shopInfo1.getProvince_name();
            mCity = shopInfo1.getCity();
            cityName = shopInfo1.getCity_name();
            mArea = shopInfo1.getArea();
            areaName = shopInfo1.getAreaName();
            // Built without a trailing space, unlike the strings the popup builds, which loadArea
            // trims by one character.
            title = provinceName + " " + cityName + " " + areaName;
            area = mProvince + " " + mCity + " " + mArea;
            areaTxt.setText(title);
        }
    }

    private void initImageView() {
        list.add("拍照");
        list.add("从相册选择");

        // The adapter receives the same list object that uploads and deletions change, and 10 is
        // the limit that showPopupWindow also uses when it computes how many album images may
        // still be chosen.
        customerimageAdapter = new PartsMallGridViewImageMax6Adapter(this, customerfiles, 10);
        customerimgsView.setAdapter(customerimageAdapter);
    }


    private void defaultData() {
        String shopName = ShareUtils.getShopName();
        // storeId is set only when a stored shop name exists; otherwise it stays empty until a
        // store is picked.
        if(!StringUtils.isEmpty(shopName)){
            addCustomerStoreTxt.setText(shopName);
            storeId = ShareUtils.getShopId();
        }

        String roleName = ShareUtils.getRoleName();
        if(!StringUtils.isEmpty(roleName)){
            // A user whose role name contains this text is preselected as the adviser, with their
            // own id.
            if(roleName.contains("服务顾问")){
                tvAddCustomerAdviser.setText(ShareUtils.getUserName());
                mAdviserId = ShareUtils.getUserId();
            }
        }
    }

    private void isHide() {
        // Collapsed state: the section is hidden and the arrow turned 180 degrees, the same pair
        // of values the toggle listener sets.
        layoutAddCustomerShow.setVisibility(View.GONE);
        imgAddCustomerShiftShow.setRotation(180);
        tvAddCustomerShiftShow.setText("展开更多");
    }

    private void setCustomerSourceData() {
        // Fetches the sources on every tap. On success it replaces the bean list, rebuilds the
        // display strings in the same order, and shows a toast if none came back or otherwise a
        // wheel opened at the last chosen index.
        mOperateSourceObserver = new BaseObserver<List<OperateCustomerSourceBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateCustomerSourceBean> bean) {
                mSourceList = bean;
                mStrSourceList.clear();
                if (bean.size() > 0) {
                    for (int i = 0; i < bean.size(); i++) {
                        mStrSourceList.add(bean.get(i).getName());
                    }
                }
                if (mStrSourceList.size() == 0) {
                    ToastUtils.showShort("暂无客户来源");
                } else {
                    new BottomWheelView(OperateAddCustomerActivity.this, tvAddCustomerSource, null, mStrSourceList, mSourceIndex).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                        @Override
                        public void ok(String value, int index) {
                            tvAddCustomerSource.setText(value);
                            // The wheel index points into mSourceList because mStrSourceList was
                            // built from it in the same order; for example index 2 gives the third
                            // bean's id.
                            mSourceId = mSourceList.get(index).getId();
                            mSourceIndex = index;
                            Log.e("ok: ", mSourceId);
                        }
                    });
                }
            }
        };
        // The request runs on the io scheduler and results come back on the main thread, so
        // onSuccess can touch views and fields directly.
        RetrofitUtil.getInstance().getApiService().queryOperateCustomerSource()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSourceObserver);
    }

    private void setCustomerRankData() {
        // Same flow as the source picker, but for customer levels, using the level name for
        // display.
        mOperateRankObserver = new BaseObserver<List<OperateCustomerRankBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateCustomerRankBean> bean) {
                mRankList = bean;
                mStrRankList.clear();
                if (bean.size() > 0) {
                    for (int i = 0; i < bean.size(); i++) {
                        mStrRankList.add(bean.get(i).getLevelName());
                    }
                }
                if (mStrRankList.size() == 0) {
                    ToastUtils.showShort("暂无客户等级");
                } else {
                    new BottomWheelView(OperateAddCustomerActivity.this, tvAddCustomerRank, null, mStrRankList, mRankIndex).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                        @Override
                        public void ok(String value, int index) {
                            tvAddCustomerRank.setText(value);
                            // Replaces the id that was prefilled from stored values in initData.
                            mRankId = mRankList.get(index).getId();
                            mRankIndex = index;
                            Log.e("ok: ", mRankId);
                        }
                    });
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCustomerRank()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRankObserver);
    }

    private void setCustomerUnitData() {
        // Same flow, for the company units; the row that opens it is visible only when the company
        // type is checked.
        mOperateUnitObserver = new BaseObserver<List<OperateCustomerUnitBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateCustomerUnitBean> bean) {
                mUnitList = bean;
                mStrUnitList.clear();
                if (bean.size() > 0) {
                    for (int i = 0; i < bean.size(); i++) {
                        mStrUnitList.add(bean.get(i).getName());
                    }
                }
                if (mStrUnitList.size() == 0) {
                    ToastUtils.showShort("暂无客户单位");
                } else {
                    new BottomWheelView(OperateAddCustomerActivity.this, tvAddCustomerCompanyName, null, mStrUnitList, mUnitIndex).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                        @Override
                        public void ok(String value, int index) {
                            tvAddCustomerCompanyName.setText(value);
                            mUnitId = mUnitList.get(index).getId();
                            mUnitIndex = index;
                            Log.e("ok: ", mUnitId);
                        }
                    });
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCustomerUnit()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateUnitObserver);
    }

    private void setCustomerAdviserData() {
        // Same flow, for advisers; reached only after the permission check in the adviser click
        // handler.
        mOperateAdviserObserver = new BaseObserver<List<OperateAdviserBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateAdviserBean> bean) {
                mAdviserList = bean;
                mStrAdviserList.clear();
                if (bean.size() > 0) {
                    for (int i = 0; i < bean.size(); i++) {
                        mStrAdviserList.add(bean.get(i).getName());
                    }
                }
                if (mStrAdviserList.size() == 0) {
                    ToastUtils.showShort("暂无服务顾问");
                } else {
                    new BottomWheelView(OperateAddCustomerActivity.this, tvAddCustomerAdviser, null, mStrAdviserList, mAdviserIndex).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                        @Override
                        public void ok(String value, int index) {
                            tvAddCustomerAdviser.setText(value);
                            // Overwrites any adviser that defaultData preselected from the
                            // logged-in user.
                            mAdviserId = mAdviserList.get(index).getID();
                            mAdviserIndex = index;
                            Log.e("ok: ", mAdviserId);
                        }
                    });
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateAdviser()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateAdviserObserver);
    }

    private void setAddCustomerData() {
        // Checks run in this order and stop at the first failure: phone empty, phone shorter than
        // 11 characters, name empty, rank empty. A 10-digit phone is rejected, while 11 or more
        // characters pass because only a lower bound is checked.
        if (StringUtils.isEmpty(etAddCustomerPhone.getText().toString())) {
            showTextDialog("请输入手机号");
            return;
        } else if (etAddCustomerPhone.getText().toString().length() < 11) {
            showTextDialog("请输入正确的手机号");
            return;
        } else if (StringUtils.isEmpty(etAddCustomerName.getText().toString())) {
            showTextDialog("请输入姓名");
            return;
        } else if (StringUtils.isEmpty(mRankId)) {
            showTextDialog("请选择客户等级");
            return;
        }
        map = new HashMap<>();
        map.put("mobilePhone", etAddCustomerPhone.getText().toString());
        map.put("customerName", etAddCustomerName.getText().toString());
        // Credit is the one optional field left out when empty; the other optional fields are sent
        // as empty strings.
        if (!StringUtils.isEmpty(etAddCustomerCredit.getText().toString())) {
            map.put("creditMoney", etAddCustomerCredit.getText().toString());
        }
        map.put("levelID", mRankId);
        // Empty when no source was picked.
        map.put("customerTagID", mSourceId);
        map.put("cusromerType", mCustomerType);
        // Either empty or the yyyy-MM-dd text written by setTime.
        map.put("birthday", tvAddCustomerBirthday.getText().toString());
        map.put("comment", etAddCustomerRemark.getText().toString());
        map.put("managerID", mAdviserId);
        map.put("shopName", storeId);
        map.put("stayInTime", tvAddCustomerEndDate.getText().toString());
        // The uploaded image results are turned into a single value by CommonUtils before sending.
        map.put("imgs", CommonUtils.listToString(customerfiles));
        // A unit picked and then left behind by switching back to personal is not sent: mUnitId
        // keeps its value, but an empty string goes out.
        if (mCustomerType == 2) {
            map.put("customerUnitID", mUnitId);
        } else {
            map.put("customerUnitID", "");
        }
        map.put("idType",certificateTxt.getText().toString());
        map.put("idCode",certificateEdt.getText().toString());
        map.put("address",addressEdt.getText().toString());
        // Either the stored shop region from initCertificate or the last region committed by
        // loadArea.
        map.put("province",mProvince);
        map.put("city",mCity);
        map.put("area",mArea);
        map.put("provinceName",provinceName);
        map.put("cityName",cityName);
        map.put("areaName",areaName);
        // The success value is converted back to JSON and read as an array; the new customer's id
        // is the "ID" field of the first element, and the next screen needs it as customer_id.
        mOperateAddCustomerObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object object) {
                Log.e("onSuccess: ", object.toString());
                Gson gson = new Gson();
                JsonElement jsonElement = gson.fromJson(gson.toJson(object), JsonElement.class);
                JsonArray jsonArray = jsonElement.getAsJsonArray();
                JsonObject jsonObject = jsonArray.get(0).getAsJsonObject();
                JsonPrimitive id = jsonObject.getAsJsonPrimitive("ID");
                String asString = id.getAsString();
                Log.e("ID: ", asString);
                ToastUtils.showShort("添加成功");
                // 6 opens the deposit screen, 4 the card purchase screen and 5 the metering
                // screen, the last two only with their permissions. Any other type, or a failed
                // permission check, just shows the toast and finishes.
                if(type!=-1){
                    switch (type){
                        case 6:
                            //去存车
                            Intent intent = new Intent(OperateAddCustomerActivity.this, DepositAddActivity.class);
                            intent.putExtra("type", type);
                            intent.putExtra("customer_id", asString);
                            startActivity(intent);
                            break;
                        case 4:
                            //去开卡
                            if (!CheckPermission.getOperatePermission("B016")) {
                                ToastUtils.showShort("权限不足");
                                break;
                            }
                            Intent cardIntent = new Intent(OperateAddCustomerActivity.this, CardMoneyBuyActivity.class);
                            cardIntent.putExtra("type", type);
                            cardIntent.putExtra("customer_id", asString);
                            startActivity(cardIntent);
                            break;
                        case 5:
                            //储值计次
                            if (!CheckPermission.getOperatePermission("B019")) {
                                ToastUtils.showShort("权限不足");
                                break;
                            }
                            Intent meteringIntent = new Intent(OperateAddCustomerActivity.this, OperateVipMeteringTransactActivity.class);
                            meteringIntent.putExtra("type", type);
                            meteringIntent.putExtra("customer_id", asString);
                            startActivity(meteringIntent);
                            break;
                    }
                }
                // Runs on every success path, after any startActivity, so the next screen opens
                // and this form closes.
                finish();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateAddCustomer(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateAddCustomerObserver);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layoutAddCustomerShiftShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler below starts with the same guard, so a repeated tap within the
                // utility's window is ignored.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Toggles between the collapsed state that isHide sets and the expanded state with
                // the arrow at 0 degrees.
                if (layoutAddCustomerShow.getVisibility() == View.VISIBLE) {
                    layoutAddCustomerShow.setVisibility(View.GONE);
                    imgAddCustomerShiftShow.setRotation(180);
                    tvAddCustomerShiftShow.setText("展开更多");
                } else {
                    layoutAddCustomerShow.setVisibility(View.VISIBLE);
                    imgAddCustomerShiftShow.setRotation(0);
                    tvAddCustomerShiftShow.setText("收起");
                }
            }
        });
        tvAddCustomerAdviser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The adviser list is fetched only with this permission; defaultData's
                // preselection is not affected.
                if (!CheckPermission.getOperatePermission("B005")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                setCustomerAdviserData();
            }
        });
        rgAddCustomerType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // Checking company shows the unit row and sets type 2; personal hides it and
                    // sets type 1. The chosen unit is kept either way.
                    case R.id.rb_add_customer_company:
                        layoutAddCompanyName.setVisibility(View.VISIBLE);
                        mCustomerType = 2;
                        break;
                    case R.id.rb_add_customer_personal:
                        layoutAddCompanyName.setVisibility(View.GONE);
                        mCustomerType = 1;
                        break;
                }
            }
        });
        tvAddCustomerRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Without this permission the rank stays at the default from initData.
                if (!CheckPermission.getOperatePermission("B006")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                setCustomerRankData();
            }
        });
        tvAddCustomerSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setCustomerSourceData();
            }
        });
        tvAddCustomerCompanyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setCustomerUnitData();
            }
        });
        // The bottom bar is the submit button; setSoftKeyBoardListener hides it while the keyboard
        // is showing.
        layoutBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setAddCustomerData();
            }
        });
        tvAddCustomerEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setTime(tvAddCustomerEndDate);
            }
        });
        tvAddCustomerBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setTime(tvAddCustomerBirthday);
            }
        });
        // Each date field gets a clear icon that is shown only while the field has text.
        textChange(imgClearContentEndDate, tvAddCustomerEndDate);
        textChange(imgClearContentBirthday, tvAddCustomerBirthday);
        setSoftKeyBoardListener();
        addCustomerStoreTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                storeList();
            }
        });
        certificateTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //选择证件类型
                new BottomWheelView(OperateAddCustomerActivity.this, "证件类型", certificateTxt, certificateList).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String value, int index) {
                    }
                });
            }
        });
        areaTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setAddress();
            }
        });
        setImageViewListener();
    }

    private void setProvinceData(String id) {
        // Any earlier address observer is destroyed before a new request starts, and the new
        // observer then handles the level that is now being asked for.
        if (mAddressObserver != null) mAddressObserver.destroy();
        mAddressObserver = new BaseObserver<List<ShopSettingAddressBean>>(OperateAddCustomerActivity.this, true) {
            @Override
            public void onSuccess(List<ShopSettingAddressBean> list) {
                // Calling this from setAddress before shopAdapter is assigned and the count is
                // reset works because the response is delivered on the main thread only after
                // setAddress has returned.
                provinceItems = list;
                shopAdapter.setNewData(provinceItems);
                // An empty list means the picked item has no children, so the pick is committed
                // early. For example, after province and city are picked (count 2) and the city
                // returns no districts, loadArea runs with two ids.
                if (areaClickCount == 3 || shopAdapter.getData().size() == 0) {
                    loadArea();
                }
                Log.i("qwj", "area     " + area + "\n" + "title       " + title);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryShopAddress(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mAddressObserver);
    }

    /**
     * Commits the popup selection. It only acts while a popup exists, dismisses it, and when title
     * is not empty it strips the trailing space and splits the ids and names into the committed
     * fields. For example "p1 c1 a1 " becomes "p1 c1 a1" and gives three ids.
     */
    public void loadArea(){
        if (popupWindow != null) {
            popupWindow.dismiss();
            // An empty title, such as when the top level returns no items, leaves the committed
            // region exactly as it was.
            if(!StringUtils.isEmpty(title)){
                title = title.substring(0, title.length() - 1);
                areaTxt.setText(title);
                area = area.substring(0, area.length() - 1);
                // area holds ids and title holds names, in the same order and split on single
                // spaces, so index i of each array refers to the same level. If picking stopped
                // early because a level had no children, split has fewer than three parts. The ids
                // for the missing levels then stay empty.
                String[] split = area.split(" ");
                String[] split1 = title.split(" ");
                mProvince = "";
                mCity = "";
                mArea = "";
                for (int i = 0; i < split.length; i++) {
                    switch (i) {
                        case 0:
                            mProvince = split[0];
                            provinceName = split1[0];
                            break;
                        case 1:
                            mCity = split[1];
                            cityName = split1[1];
                            break;
                        case 2:
                            mArea = split[2];
                            areaName = split1[2];
                            break;
                    }
                }
            }
        }

    }

    /**
     * Opens a fresh region picker that always starts again at the top level, with id "0". The pick
     * count and the accumulated title/area are reset first, so nothing from an earlier pick leaks
     * into this one. The three ids are cleared only when a new selection is committed.
     */
    private void setAddress() {
        setProvinceData("0");
        areaClickCount = 0;
        title = "";
        area= "";
        // The popup view holds the running title text, a cancel button, a background area that
        // also cancels, and the level list.
        View view = View.inflate(this, R.layout.item_popup_shop_address, null);
        TextView address = view.findViewById(R.id.tv_popup_address);
        TextView tvCancel = view.findViewById(R.id.tv_popup_cancel);
        View viewBg = view.findViewById(R.id.view_popup_bg);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
//创建
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with whatever provinceItems held from the last fetch and switches to
        // the top-level data when that response arrives.
        shopAdapter = new ShopPopupAdapter(R.layout.item_shop_address, provinceItems);
        recyclerView.setAdapter(shopAdapter);
        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each pick appends its name and id with a trailing space, then either loads the
                // children of the picked id or, on the third pick, commits through loadArea.
                areaClickCount++;
                title = title + shopAdapter.getItem(position).getName() + " ";
                area = area + shopAdapter.getItem(position).getId() + " ";
                address.setText(title);
                if (areaClickCount != 3) {
                    setProvinceData(shopAdapter.getItem(position).getId());
                } else {
                    loadArea();
                }
            }
        });
        // A focusable popup takes focus, so the back key can dismiss it; that path keeps title and
        // area, but the next setAddress resets them.
        popupWindow.setFocusable(true);
        popupWindow.getAnimationStyle();
//设置位置
        popupWindow.showAtLocation(tvCancel, Gravity.BOTTOM, 0, 0);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Cancelling or tapping outside clears the pending title and area. The committed
                // ids and names are kept until a new selection is finished.
                title = "";
                area = "";
                popupWindow.dismiss();
            }
        });
        viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Same clearing as the cancel button, for a tap on the background outside the
                // list.
                title = "";
                area = "";
                popupWindow.dismiss();
            }
        });
    }

    private void setImageViewListener() {
        // Position equal to the list size is the add tile. With 2 images, positions 0 and 1 open a
        // preview and position 2 opens the photo source popup. The keyboard is hidden in both
        // cases.
        customerimgsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == customerfiles.size()) {
                    showPopupWindow();
                } else {
                    new MyImageDialog(OperateAddCustomerActivity.this,customerfiles.get(position)).show();
                }
                KeyboardUtils.hideSoftInput(OperateAddCustomerActivity.this);
            }
        });
        customerimageAdapter.setDelImg(new PartsMallGridViewImageMax6Adapter.delImg() {
            @Override
            public void del(int position) {
                // Removes from the shared list and refreshes the grid; the next submit sends the
                // shorter list.
                customerfiles.remove(position);
                customerimageAdapter.update(customerfiles);
            }
        });
    }

    public void showPopupWindow() {
        myBottomPopup = new MyBottomPopup(this, list);
        myBottomPopup.showPopWindow();
        myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // Both choices use request code 14, which loadImages requires before it
                        // adds results to the customer images.
                        PictureUtils.openCamera(OperateAddCustomerActivity.this, OperateAddCustomerActivity.this, 14);
                        myBottomPopup.dismissPop();
                        break;
                    case 1:
                        // The album limit is whatever is left of 10; with 3 images already added,
                        // up to 7 more can be chosen.
                        PictureUtils.openPicture(OperateAddCustomerActivity.this, OperateAddCustomerActivity.this, 10 - customerfiles.size(), 14, false);
                        myBottomPopup.dismissPop();
                        break;
                }
            }
        });
    }

    public void storeList(){
        // Fetches the stores on every tap and opens the wheel at index 0 each time; storeId is
        // taken from the chosen bean by index.
        BaseObserver<List<StoreBean>> o = new BaseObserver<List<StoreBean>>(context,true) {
            @Override
            public void onSuccess(List<StoreBean> storeBeans) {
                // A null or empty response shows a toast and opens no wheel, leaving the current
                // store unchanged.
                if (storeBeans == null || storeBeans.size() == 0) {
                    ToastUtils.showShort("暂无所属门店");
                    return;
                }
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < storeBeans.size(); i++) {
                    list.add(storeBeans.get(i).getShopName());
                }
                new BottomWheelView(OperateAddCustomerActivity.this, addCustomerStoreTxt, null, list, 0).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String value, int index) {
                        storeId = storeBeans.get(index).getShopID();
                    }
                });

            }
        };
        RetrofitUtil.getInstance().getApiService().storeList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    private void textChange(ImageView image, TextView textView) {
        // Sets the icon for the current text once; the watcher keeps it in step after that, and
        // tapping the icon empties the field, so submit sends an empty value.
        if (!textView.getText().toString().isEmpty()) {
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
        }
        textView.addTextChangedListener(new TextViewChangeUtils(image));
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                textView.setText("");
            }
        });
    }

    private void setTime(TextView textView) {
        // Only year, month and day are shown, and the pick is written as yyyy-MM-dd into the field
        // that was passed in, which is the text submit sends.
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String format = formatter.format(date);
                textView.setText(format);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText("选择时间")
                .setTitleColor(ContextCompat.getColor(this, R.color.blue))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)
                .build()
                .show();
    }

    private void setSoftKeyBoardListener() {
        // The submit bar is hidden while the soft keyboard is showing and shown again when it
        // closes.
        softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                layoutBottom.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                layoutBottom.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the image picker's result code with data is handled; an empty selection is ignored,
        // and the request code is passed on so loadImages can filter by it.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            ArrayList<ImageItem> selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (selectedImages.size() == 0) {
                return;
            }
            loadImages(selectedImages, requestCode);
        }
    }

    private void loadImages(ArrayList<ImageItem> selectedImages, int requestCode) {
        // The local paths of the picked images are uploaded. When the upload finishes, results for
        // request code 14 are appended to the shared list; with 2 existing images and 3 uploaded,
        // the grid then shows 5.
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < selectedImages.size(); i++) {
            strings.add(selectedImages.get(i).path);
        }
        new UploadImageUtils(this).uploadImages(strings, new IUpdateImageInterface() {
            @Override
            public void onUpdateFinish(List<?> files) {
                if (requestCode == 14) {
                    customerfiles.addAll(files);
                    customerimageAdapter.update(customerfiles);
                }
            }
        });
    }


}
