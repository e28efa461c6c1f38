/*
 * Runs the screen where staff sell a count-based service package to a customer, either opening a
 * new member card or recharging an existing one. Each resume reloads the customer profile by car
 * id or customer id into mBean, and setInitViewStatus and setCustomerData turn that bean into
 * visible rows. The package comes back from OperateVipCardTimeListActivity through
 * onActivityResult, which sets packID, the prices and applyShopID. Sales person, settlement time,
 * payment rows and ticked cars are then collected in fields and adapters. submitData validates all
 * of it and builds one request, fetching the package content rows first when they are not cached,
 * then shows a success dialog with the returned sheet id.
 */
package com.evsavel.partshelper.activitys.operate.vip;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.operate.OperateMainActivity;
import com.evsavel.partshelper.adapters.OperateCardTimeCarAdapter;
import com.evsavel.partshelper.adapters.OperatePayMethodAdapter;
import com.evsavel.partshelper.adapters.OperateVipCardTimeContentListAdapter;
import com.evsavel.partshelper.bean.CartsPerfectStateObejct;
import com.evsavel.partshelper.bean.OperateCarCustomerDetailsBean;
import com.evsavel.partshelper.bean.OperateCarDetailsBean;
import com.evsavel.partshelper.bean.OperateCardTimeContentListBean;
import com.evsavel.partshelper.bean.OperateCardTimeSubmitSucBean;
import com.evsavel.partshelper.bean.OperateCustomerCarListBean;
import com.evsavel.partshelper.bean.OperatePayMethodBean;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.bean.OperateSaleUsersBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.WechatBindUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 办理计次业务
 */
public class OperateVipMeteringTransactActivity extends BaseActivity {
    MyTitleBar titleBar;
    LinearLayout layoutProjectTop;
    TextView tvRepairCustomerName, customerLevelTxt, tvRepairManagerName, tvRepairCustomerPhone, tvAddCardTime, tvAddCarCustomerShiftShow, tvRepairSaleName, tvAddCarEndDate, tvPayMethod, tvBottomSave;
    EditText etAddCardNumber, etPassword, etPassword01, etCardPrice, etCardOriginalPrice, etPracticalMoney, etPayeeName, etRepairCardComment;
    RecyclerView recyclerView, recyclerViewCar, recyclerViewPayMethod;
    LinearLayout wechatLayout, layoutAddCardCustomerShiftShow, layoutCardNumber, layoutPasswordCheckbox, layoutPayMethodBtn, layoutPassword01, layoutPassword02, layoutRepairOrderCarInfo, layoutBottomConfirm;
    ImageView wechat2Img, imgAddCarCustomerShiftShow;
    TextView wechatTxt;
    /**
     * When ticked while opening a new card, the two password rows are shown and submitData
     * requires both entries to match. When mBean already has a card id, its row is hidden and it
     * is never read.
     */
    CheckBox checkbox;


    private Intent intent;
    private int type;
    private String mCarId, mCustomerID;
    /**
     * Request parameters for the details and car-list lookups. Each of those methods replaces it
     * with a new map before use, so one lookup never sees another's keys.
     */
    private Map<String, Object> map;
    private BaseObserver<OperateCarDetailsBean> mOperateCarDetailsObserver;
    private BaseObserver<List<OperateCardTimeContentListBean>> mOperateCardTimeContentListObserver;
    private OperateVipCardTimeContentListAdapter mOperateVipCardTimeContentListAdapter;
    private BaseObserver<OperateCarCustomerDetailsBean> mOperateCustomerDetailsObserver;
    private BaseObserver<List<OperateCustomerCarListBean>> mOperateCustomerCarObserver;
    /**
     * Customer and card data for the current screen. Each details lookup replaces it with a
     * freshly built bean. An empty getCardID() selects the open-new-card path in setInitViewStatus
     * and submitData, and a non-empty one selects recharge.
     */
    private OperateRepairOrderCarListBean mBean;
    private OperateCardTimeCarAdapter mOperateCardTimeCarAdapter;
    private BaseObserver<List<OperateSaleUsersBean>> mOperateSaleUsersObserver;
    List<OperateSaleUsersBean> mSaleList = new ArrayList<>();
    List<String> mStrSaleList = new ArrayList<>();
    /**
     * Position last chosen in the sales wheel. It is passed back to BottomWheelView as the
     * preselected row and updated from the wheel's resultCode.
     */
    private int mSaleIndex = 0;
    /**
     * Id of the chosen sales person, sent as saleManID. It stays an empty string until the wheel's
     * OK callback sets it.
     */
    private String mSaleId = "";
    private BaseObserver<List<OperatePayMethodBean>> mOperatePayMethodObserver;
    List<OperatePayMethodBean> mPayMethodList = new ArrayList<>();
    List<String> mStrPayMethodList = new ArrayList<>();
    private OperatePayMethodAdapter mOperatePayMethodAdapter;
    /**
     * Initial wheel position handed to the payment-method BottomWheelView. Nothing in this class
     * changes it from 0.
     */
    private int mPayMethodIndex = 0;
    private BaseObserver<Object> mOperateCardTimeObserver;
    /**
     * Id of the chosen package. It is set only in onActivityResult and stays null until a package
     * has been picked. Both the details toggle and the content queries depend on it.
     */
    private String packID;
    private String mCarList = "";
    /**
     * Maps each of the customer's car ids to whether it is ticked. CustomerCarList fills it with
     * false for every car, item clicks flip single entries, and submitData joins the true keys
     * into carList.
     */
    private Map<String, Boolean> mCheckMap = new HashMap<>();
    /**
     * Cached content rows of the current package, sent as cardTimesDetail. It is set to null
     * whenever a new package is picked, so submitData fetches fresh rows instead of sending the
     * previous package's.
     */
    private List<OperateCardTimeContentListBean> mOperateCardTimeContentListBeans;
    /**
     * Passed as the second BaseObserver constructor argument for both content-list queries. It is
     * not reassigned anywhere in this class, so it stays true.
     */
    private boolean isFirst = true;
    /**
     * False until setInitViewStatus first runs. Later runs then leave the checkbox and settlement
     * time as the user left them.
     */
    private boolean mViewStatusInited = false;
    private String applyShopID;//销售与结算门店id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate runs. Any work the base
        // class does inside onCreate therefore already finds the bound views.
        setContentView(R.layout.activity_operate_vip_metering_transact);
        ButterKnife.bind(OperateVipMeteringTransactActivity.this);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false).statusBarDarkFont(true).autoDarkModeEnable(true).init();
        // The status bar is made transparent and content is not fitted to system windows, so the
        // layout would start under the status bar. Setting the title bar's top margin to the
        // status bar height pushes it back below.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams(); //取titleBar当前的布局参数
        linearParams.topMargin = ImmersionBar.getStatusBarHeight(this);// 顶部外边距设为状态栏高度
        titleBar.setLayoutParams(linearParams);  //使设置好的布局参数应用到titleBar
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both lookups run on every resume, including the return from the package picker. Each
        // rebuilds mBean and calls setInitViewStatus, which unticks the password checkbox and
        // resets the settlement time to now only on the first load.
        customerCartsPerfectState();
        // A null customer id means the screen was opened from a car, so details are looked up by
        // mCarId. Otherwise they are looked up by the customer id.
        if (mCustomerID == null) {
            carCustomerDetailsData();
        } else {
            CustomerDetailsData();
        }
    }

    /**
     * With an existing card, the card-number and all password rows are hidden because only a
     * recharge is possible. Without one, the checkbox is unticked and the password rows hidden
     * only on the first run, so a later resume keeps what the user set.
     */
    private void setInitViewStatus() {
        if (!StringUtils.isEmpty(mBean.getCardID())) {
            layoutCardNumber.setVisibility(View.GONE);
            layoutPasswordCheckbox.setVisibility(View.GONE);
            layoutPassword01.setVisibility(View.GONE);
            layoutPassword02.setVisibility(View.GONE);
        } else if (!mViewStatusInited) {
            checkbox.setChecked(false);
            layoutPassword01.setVisibility(View.GONE);
            layoutPassword02.setVisibility(View.GONE);
        }
        // The price, original-price, received-amount and payee fields cannot take keyboard focus.
        // Their values come from the package result and the stored user name, not from typing.
        etCardPrice.setFocusable(false);
        etCardPrice.setFocusableInTouchMode(false);
        etCardOriginalPrice.setFocusable(false);
        etCardOriginalPrice.setFocusableInTouchMode(false);
        etPracticalMoney.setFocusable(false);
        etPracticalMoney.setFocusableInTouchMode(false);
        etPayeeName.setFocusable(false);
        etPayeeName.setFocusableInTouchMode(false);
        etPayeeName.setText(ShareUtils.getUserName());
        // The settlement time defaults to the current time only once. A time picked with setTime
        // therefore survives later resumes, for example the return from the package picker.
        if (!mViewStatusInited) {
            long ms = TimeUtils.getNowMills();
            tvAddCarEndDate.setText(TimeUtils.date2String(new Date(ms), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        }
        mViewStatusInited = true;
        // Masks the two password inputs. This runs on every call, whichever branch above was
        // taken.
        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        etPassword01.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        type = intent.getIntExtra("type", -1);
        mCarId = intent.getStringExtra("id");
        mCustomerID = intent.getStringExtra("customer_id");
        // The serialized bean from the launching screen. It is the mBean that CustomerCarList
        // reads for its customer id until a details lookup replaces it.
        mBean = (OperateRepairOrderCarListBean) intent.getSerializableExtra("bean");
    }

    @Override
    protected void initData() {
        // All three lists start with no data. They are filled later by the content query, the
        // payment-method wheel and CustomerCarList.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mOperateVipCardTimeContentListAdapter = new OperateVipCardTimeContentListAdapter(R.layout.item_operate_vip_card_content, null);
        recyclerView.setAdapter(mOperateVipCardTimeContentListAdapter);

        recyclerViewPayMethod.setLayoutManager(new LinearLayoutManager(this));
        mOperatePayMethodAdapter = new OperatePayMethodAdapter(R.layout.item_operate_pay_method, null);
        recyclerViewPayMethod.setAdapter(mOperatePayMethodAdapter);

        recyclerViewCar.setLayoutManager(new LinearLayoutManager(this));
        mOperateCardTimeCarAdapter = new OperateCardTimeCarAdapter(R.layout.item_operate_card_time_car, null);
        recyclerViewCar.setAdapter(mOperateCardTimeCarAdapter);
        // The package-details toggle stays hidden until onActivityResult receives a package,
        // because expanding it needs packID.
        layoutAddCardCustomerShiftShow.setVisibility(View.GONE);
        CustomerCarList();
    }

    /**
     * Sends both ids, run through getNullOrString, to the completeness check. When the response's
     * isPerfectCustomer() is true, a dialog asks the user to complete the customer's information
     * for that car and customer.
     */
    private void customerCartsPerfectState() {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", StringUtils.getNullOrString(mCustomerID));
        params.put("carId", StringUtils.getNullOrString(mCarId));
        BaseObserver<CartsPerfectStateObejct> observer = new BaseObserver<CartsPerfectStateObejct>(this, true) {
            @Override
            public void onSuccess(CartsPerfectStateObejct cartsPerfectStateObejct) {
                if (cartsPerfectStateObejct.isPerfectCustomer()) {
                    CommonUtils.showPointDialogUpdateCar(OperateVipMeteringTransactActivity.this, "客户信息不完整请先完善信息", false, "去完善",
                            StringUtils.getNullOrString(mCarId), StringUtils.getNullOrString(mCustomerID));
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().customerCartsPerfectState(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Looks up the car record by mCarId and copies it into a new mBean. Text fields go through
     * getNullOrString, while the three WeChat fields are copied as received. setInitViewStatus
     * runs before setCustomerData, so row visibility is settled before the values are shown.
     */
    private void carCustomerDetailsData() {
        map = new HashMap<>();
        map.put("id", mCarId);
        mOperateCarDetailsObserver = new BaseObserver<OperateCarDetailsBean>(this, true) {
            @Override
            public void onSuccess(OperateCarDetailsBean bean) {
                mBean = new OperateRepairOrderCarListBean();
                mBean.setCarTypeID(StringUtils.getNullOrString(bean.getCarTypeID()));
                mBean.setLevelID(StringUtils.getNullOrString(bean.getLevelID()));
                mBean.setLevelName(StringUtils.getNullOrString(bean.getLevelName()));
                mBean.setCustomerID(StringUtils.getNullOrString(bean.getCustomerID()));
                mBean.setBrandLogo(StringUtils.getNullOrString(bean.getBrandLogo()));
                mBean.setPlateNumber(StringUtils.getNullOrString(bean.getPlateNumber()));
                mBean.setCarModel(StringUtils.getNullOrString(bean.getCarModel()));
                mBean.setCustomerName(StringUtils.getNullOrString(bean.getCustomerName()));
                mBean.setMobilePhoneReal(StringUtils.getNullOrString(bean.getMobilePhoneReal()));
                mBean.setMobilePhone(StringUtils.getNullOrString(bean.getMobilePhone()));
                mBean.setMilage(StringUtils.getNullOrString(bean.getMilage()));
                mBean.setCustomerName(StringUtils.getNullOrString(bean.getCustomerName()));
                mBean.setVIN(StringUtils.getNullOrString(bean.getVIN()));
                mBean.setCardID(StringUtils.getNullOrString(bean.getCardID()));
                mBean.setCardCode(StringUtils.getNullOrString(bean.getCardCode()));
                mBean.setName(StringUtils.getNullOrString(bean.getUsersName()));
                mBean.setWxOpenID(bean.getWxOpenID());//微信
                mBean.setWxNickName(bean.getWxNickName());//微信
                mBean.setWxMiniV2OpenID(bean.getWxMiniV2OpenID());//微信小程序
                setInitViewStatus();
                setCustomerData();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateCarDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCarDetailsObserver);
    }

    /**
     * Looks up the customer record by mCustomerID. It builds mBean with the same fields as
     * carCustomerDetailsData, but there is no car context here, so the car type, logo, plate,
     * model, mileage and VIN are set to empty strings.
     */
    private void CustomerDetailsData() {
        map = new HashMap<>();
        map.put("id", mCustomerID);
        mOperateCustomerDetailsObserver = new BaseObserver<OperateCarCustomerDetailsBean>(this, true) {
            @Override
            public void onSuccess(OperateCarCustomerDetailsBean bean) {
                mBean = new OperateRepairOrderCarListBean();
                mBean.setCarTypeID("");
                mBean.setLevelID(StringUtils.getNullOrString(bean.getCustomerInfo().getLevelID()));
                mBean.setLevelName(StringUtils.getNullOrString(bean.getCustomerInfo().getLevelName()));
                mBean.setCustomerID(StringUtils.getNullOrString(bean.getCustomerInfo().getId()));
                mBean.setBrandLogo("");
                mBean.setPlateNumber("");
                mBean.setCarModel("");
                mBean.setCustomerName(StringUtils.getNullOrString(bean.getCustomerInfo().getCustomerName()));
                mBean.setMobilePhoneReal(StringUtils.getNullOrString(bean.getCustomerInfo().getMobilePhoneReal()));
                mBean.setMobilePhone(StringUtils.getNullOrString(bean.getCustomerInfo().getMobilePhone()));
                mBean.setMilage("");
                mBean.setName(StringUtils.getNullOrString(bean.getCustomerInfo().getUsersName()));
                mBean.setVIN("");
                mBean.setCardID(StringUtils.getNullOrString(bean.getCustomerInfo().getCardID()));
                mBean.setCardCode(StringUtils.getNullOrString(bean.getCustomerInfo().getCardCode()));
                mBean.setWxOpenID(bean.getCustomerInfo().getWxOpenID());//微信
                mBean.setWxNickName(bean.getCustomerInfo().getWxNickName());//微信
                mBean.setWxMiniV2OpenID(bean.getCustomerInfo().getWxMiniV2OpenID());//微信小程序
                setInitViewStatus();
                setCustomerData();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateCarCustomerDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCustomerDetailsObserver);
    }


    /**
     * Loads every car of the customer named in mBean, as it stands when called, into the car list.
     * Every car starts unticked.
     */
    private void CustomerCarList() {
        map = new HashMap<>();
        map.put("customerId", StringUtils.getNullOrString(mBean.getCustomerID()));
        mOperateCustomerCarObserver = new BaseObserver<List<OperateCustomerCarListBean>>(this, false) {
            @Override
            public void onSuccess(List<OperateCustomerCarListBean> list) {
                // The map is cleared first, so ids from an earlier load cannot reach carList in a
                // later submit.
                mCheckMap.clear();
                for (OperateCustomerCarListBean bean : list) {
                    mCheckMap.put(bean.getId(), false);
                }
                mOperateCardTimeCarAdapter.setCheckMap(mCheckMap);
                mOperateCardTimeCarAdapter.setNewData(list);
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryCustomerCarList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCustomerCarObserver);
    }


    /**
     * Fills the customer header from mBean. The level label is hidden when the level name is
     * empty, and the manager row shows the placeholder text when there is no name.
     */
    private void setCustomerData() {
        tvRepairCustomerName.setText(mBean.getCustomerName());

        String levelIDbeanVal = mBean.getLevelName();
        customerLevelTxt.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(levelIDbeanVal)) {
            customerLevelTxt.setVisibility(View.VISIBLE);
            customerLevelTxt.setText(mBean.getLevelName());
        }

        tvRepairManagerName.setText(StringUtils.isEmpty(mBean.getName()) ? "暂无" : mBean.getName());
        tvRepairCustomerPhone.setText(mBean.getMobilePhone());
        // With no phone number, the method returns here and the WeChat indicators below are left
        // as they were.
        if (StringUtils.isEmpty(mBean.getMobilePhone())) {
            return;
        }
        // A phone number containing "*" is a masked one. In that case the real number from
        // getMobilePhoneReal() is shown instead.
        if (mBean.getMobilePhone().contains("*")) {
            tvRepairCustomerPhone.setText(mBean.getMobilePhoneReal());
        }
        // With this setting on, the label shows the nickname when a WeChat open id exists and the
        // bind prompt otherwise. The icon is grey when no open id exists.
        if (ShareUtils.getWeixinDisabled()) {
            wechatTxt.setVisibility(View.VISIBLE);
            wechatTxt.setText(StringUtils.isEmpty(mBean.getWxOpenID()) ? "绑定" : mBean.getWxNickName());
            Drawable drawable = getResources().getDrawable(StringUtils.isEmpty(mBean.getWxOpenID()) ? R.mipmap.icon_wechat_hui : R.mipmap.icon_wechat);
            wechatTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        if (ShareUtils.getWxMinV2()) {
            //微信小程序
            wechat2Img.setVisibility(View.VISIBLE);
            // Shows the colored icon when a mini-program open id exists and the grey one
            // otherwise.
            wechat2Img.setImageResource(!StringUtils.isEmpty(mBean.getWxMiniV2OpenID()) ? R.mipmap.icon_wechat1 : R.mipmap.icon_wechat_hui1);
        }
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //绑定公众号
                new WechatBindUtils(context).wechatCode(mBean.getCustomerID(), wechatTxt);
            }
        });

        wechat2Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //绑定微信小程序
                new WechatBindUtils(context).wechatCodeV2(mBean.getCustomerID(), wechat2Img);
            }
        });

        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The password rows follow the checkbox state after the click, so unticking hides
                // them. Whatever was typed stays in the fields but is ignored by submitData.
                if (checkbox.isChecked()) {
                    layoutPassword01.setVisibility(View.VISIBLE);
                    layoutPassword02.setVisibility(View.VISIBLE);
                } else {
                    layoutPassword01.setVisibility(View.GONE);
                    layoutPassword02.setVisibility(View.GONE);
                }
            }
        });

        //选择计次套餐
        tvAddCardTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Opens the package picker. onActivityResult matches the reply by resultCode 521,
                // not by this request code 0. The details list is collapsed at once, so stale rows
                // are hidden while a new package is chosen.
                startActivityForResult(new Intent(OperateVipMeteringTransactActivity.this, OperateVipCardTimeListActivity.class), 0);
                recyclerView.setVisibility(View.GONE);
                tvAddCarCustomerShiftShow.setText("查看套餐详情");
                imgAddCarCustomerShiftShow.setRotation(180);
            }
        });

        //点击查看套餐详情
        layoutAddCardCustomerShiftShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The expanded or collapsed state is kept only in the label text. A label equal to
                // the collapse text means the list is open. Expanding needs a picked package and
                // queries the content rows again on each expand.
                if (tvAddCarCustomerShiftShow.getText().toString().equals("收起")) {
                    recyclerView.setVisibility(View.GONE);
                    tvAddCarCustomerShiftShow.setText("查看套餐详情");
                    imgAddCarCustomerShiftShow.setRotation(180);
                } else {
                    if (!StringUtils.isEmpty(packID)) {
                        recyclerView.setVisibility(View.VISIBLE);
                        tvAddCarCustomerShiftShow.setText("收起");
                        imgAddCarCustomerShiftShow.setRotation(0);
                        getCardTimeContentData();
                    } else {
                        showTextDialog("请选择计次套餐");
                    }
                }

            }
        });

        //选择销售人员
        tvRepairSaleName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setSaleUsersData();
            }
        });

        //选择结算时间
        tvAddCarEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setTime(tvAddCarEndDate, "选择结算时间");
            }
        });

        layoutPayMethodBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                addPayMethodData();
            }
        });

        mOperatePayMethodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes the row from the adapter's own data list and rebinds it. Payment totals
                // are not kept anywhere else; submitData sums whatever rows remain.
                switch (view.getId()) {
                    case R.id.img_pay_method_del:
                        List<OperatePayMethodBean> list = mOperatePayMethodAdapter.getData();
                        list.remove(position);
                        mOperatePayMethodAdapter.setNewData(list);
                        break;
                }
            }
        });

        layoutBottomConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                submitData();
            }
        });

        mOperateCardTimeCarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the tick of the clicked car in mCheckMap and redraws only that row. The
                // adapter reads ticks from the same map.
                if (mCheckMap.get(mOperateCardTimeCarAdapter.getData().get(position).getId())) {
                    mCheckMap.put(mOperateCardTimeCarAdapter.getData().get(position).getId(), false);
                } else {
                    mCheckMap.put(mOperateCardTimeCarAdapter.getData().get(position).getId(), true);
                }
                mOperateCardTimeCarAdapter.setCheckMap(mCheckMap);
                mOperateCardTimeCarAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply with result code 521 changes anything. Any other result, such as backing
        // out of the picker, keeps the current package and prices.
        if (resultCode == 521) {
            String packName = data.getStringExtra("packName");
            tvAddCardTime.setText(packName);

            packID = data.getStringExtra("packId");
            // The previous package's content rows are dropped, so submitData must fetch the rows
            // of the package just picked.
            mOperateCardTimeContentListBeans = null;
            // The package price fills both the price field and the received-amount field, and
            // payment rows must later add up to that amount. packMoney fills the original price.
            etCardPrice.setText(data.getStringExtra("packPrice"));
            etCardOriginalPrice.setText(data.getStringExtra("packMoney"));
            etPracticalMoney.setText(data.getStringExtra("packPrice"));

            applyShopID = data.getStringExtra("applyShopID");//销售与结算门店id
            layoutAddCardCustomerShiftShow.setVisibility(View.VISIBLE);
            imgAddCarCustomerShiftShow.setRotation(180);
        }
    }


    //查询表体信息
    private void getCardTimeContentData() {
        // The content observer field is shared with getCardTimeContentDataAndSubmitData. Starting
        // either query destroys whichever observer is pending before replacing it.
        Map<String, Object> map = new HashMap<>();
        map.put("PackID", packID);
        if (mOperateCardTimeContentListObserver != null) {
            mOperateCardTimeContentListObserver.destroy();
        }
        mOperateCardTimeContentListObserver = new BaseObserver<List<OperateCardTimeContentListBean>>(this, isFirst) {
            @Override
            public void onSuccess(List<OperateCardTimeContentListBean> bean) {
                // Both branches show the result, but only a non-empty list is cached. After an
                // empty result the cache stays null, so submitData queries again.
                if (bean.size() > 0) {
                    mOperateVipCardTimeContentListAdapter.setNewData(bean);
                    mOperateCardTimeContentListBeans = bean;
                } else {
                    mOperateVipCardTimeContentListAdapter.setNewData(bean);
                }
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateCardTimeContentList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCardTimeContentListObserver);
    }

    //查询销售人员
    private void setSaleUsersData() {
        // Fetches the sales staff on every tap and replaces mSaleList. The wheel's resultCode is
        // an index into that list. For example, choosing the third name gives 2, so mSaleId
        // becomes mSaleList.get(2).getId() and mSaleIndex preselects that row next time.
        mOperateSaleUsersObserver = new BaseObserver<List<OperateSaleUsersBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateSaleUsersBean> list) {
                mSaleList = list;
                mStrSaleList.clear();
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        mStrSaleList.add(list.get(i).getName());
                    }
                }
                // No wheel is shown for an empty list, so the current choice and mSaleId stay
                // unchanged.
                if (mStrSaleList.size() == 0) {
                    ToastUtils.showShort("暂无销售人员");
                    return;
                }
                new BottomWheelView(OperateVipMeteringTransactActivity.this, tvRepairSaleName, null, mStrSaleList, mSaleIndex).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String text, int resultCode) {
                        tvRepairSaleName.setText(text);
                        mSaleIndex = resultCode;
                        mSaleId = mSaleList.get(resultCode).getId();
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateSaleUsers()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSaleUsersObserver);
    }

    /**
     * 选择时间
     */
    private void setTime(final TextView textView, String title) {
        // The picker shows year through second. The chosen date is written in the same "yyyy-MM-dd
        // HH:mm:ss" pattern as the default, so payeeTime has one format either way.
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(OperateVipMeteringTransactActivity.this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {// 选中事件回调
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                textView.setText(format.format(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, true}) // 年月日时分秒全部显示
                .setTitleText(title)
                .setTitleColor(getResources().getColor(R.color.blue))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false);
        pickerBuilder.build().show();
    }

    //查询支付方式
    private void addPayMethodData() {
        // Fetches the payment methods on each tap. The wheel receives the method adapter, the
        // fetched list, their names, the start position and the current received amount as text.
        mOperatePayMethodObserver = new BaseObserver<List<OperatePayMethodBean>>(this, true) {
            @Override
            public void onSuccess(List<OperatePayMethodBean> list) {
                mPayMethodList = list;
                mStrPayMethodList.clear();
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        mStrPayMethodList.add(list.get(i).getPayName());
                    }
                }
                // With no methods returned, no wheel is opened and the existing rows stay as they
                // are.
                if (mStrPayMethodList.size() == 0) {
                    ToastUtils.showShort("暂无销售人员");
                    return;
                }
                new BottomWheelView(OperateVipMeteringTransactActivity.this, mOperatePayMethodAdapter, mPayMethodList, mStrPayMethodList, mPayMethodIndex, etPracticalMoney.getText().toString());
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperatePayMethod()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperatePayMethodObserver);
    }

    //提交办理计次业务
    private void submitData() {
        // Checks run in a fixed order and stop at the first failure with a dialog: card data,
        // package, sales person, then payment. Nothing is sent and the button is not disabled
        // until all checks pass.
        Map<String, Object> query = new HashMap<>();
        //会员卡部分{开卡需要传一个cardID为空，换个字段传卡号过来，充次则传cardID有值的，字段cardID，cardCode（卡号）}
        if (StringUtils.isEmpty(mBean.getCardID())) {
            if (StringUtils.isEmpty(etAddCardNumber.getText().toString())) {
                showTextDialog("请输入会员卡号");
                return;
            }
            query.put("cardID", "");
            query.put("newcardID", etAddCardNumber.getText().toString().trim());
            query.put("cardCode", etAddCardNumber.getText().toString().trim());
            //开会员卡是否设置卡密码
            String password = "";
            // Both entries are trimmed, must be non-empty and must match. An unticked checkbox
            // sends an empty password.
            if (checkbox.isChecked()) {
                String pw1 = etPassword.getText().toString().trim();
                String pw2 = etPassword01.getText().toString().trim();
                if (StringUtils.isEmpty(pw1)) {
                    showTextDialog("请输入密码");
                    return;
                }
                if (StringUtils.isEmpty(pw2)) {
                    showTextDialog("请确认密码");
                    return;
                }
                if (!pw1.equals(pw2)) {
                    showTextDialog("两次输入的密码不一致");
                    return;
                }
                password = pw1;
                query.put("password", password);
            } else {
                query.put("password", "");
            }
        } else {
            // Recharging an existing card sends its id and code from mBean. newcardID and password
            // are sent empty.
            query.put("cardID", mBean.getCardID());
            query.put("newcardID", "");
            query.put("password", "");
            query.put("cardCode", mBean.getCardCode());

        }

        // The package and sales checks only test the label text. A sales name set in the label
        // without a wheel choice still passes, and mSaleId is then sent empty.
        if (StringUtils.isEmpty(tvAddCardTime.getText().toString())) {
            showTextDialog("请选择计次套餐");
            return;
        }
        if (StringUtils.isEmpty(tvRepairSaleName.getText().toString())) {
            showTextDialog("请选择销售人员");
            return;
        }

        //收款方式选择
        StringBuilder payMethod = new StringBuilder();
        BigDecimal mechinaCount = new BigDecimal(0);
        List<Map<String, String>> list = new ArrayList<>();
        if (mOperatePayMethodAdapter.getData().size() > 0) {
            for (int index = 0; index < mOperatePayMethodAdapter.getData().size(); index++) {
                Map<String, String> val = new HashMap<>();
                // Rows with a null amount or exactly "0.00" are left out of the total, the name
                // list and payTypeDetail. A row reading "0" is kept.
                if (mOperatePayMethodAdapter.getData().get(index).getPayMoney() != null && !mOperatePayMethodAdapter.getData().get(index).getPayMoney().equals("0.00")) {
                    payMethod.append(mOperatePayMethodAdapter.getData().get(index).getPayName()).append(",");
                    mechinaCount = mechinaCount.add(new BigDecimal(mOperatePayMethodAdapter.getData().get(index).getPayMoney()));

                    val.put("payMoney", mOperatePayMethodAdapter.getData().get(index).getPayMoney());
                    val.put("payMethod", mOperatePayMethodAdapter.getData().get(index).getPayName());
                    list.add(val);
                }
            }
            // The total is rounded to two places and compared as a string with the received-amount
            // field. For rows 100.00 and 50.5 the total is 150.50, so a field reading "150.5"
            // fails the check.
            BigDecimal valBig = mechinaCount.setScale(2, RoundingMode.HALF_UP);
            if (!etPracticalMoney.getText().toString().equals(valBig.toString())) {
                showTextDialog("收款方式的金额合计不等于实收金额");
                return;
            }
            // Sent as a JSON array with one payMoney and payMethod object per counted row.
            query.put("payTypeDetail", new Gson().toJson(list));
        } else {
            showTextDialog("请选择付款方式");
            return;
        }

        query.put("customerID", mBean.getCustomerID());
        query.put("packID", packID);
        query.put("saleManID", StringUtils.getNullOrString(mSaleId));
        query.put("saleName", tvRepairSaleName.getText().toString());
        query.put("comment", etRepairCardComment.getText().toString().trim());
        query.put("packMoney", etCardOriginalPrice.getText().toString());
        query.put("recvedMoney", etPracticalMoney.getText().toString());
        query.put("customerName", mBean.getCustomerName());
        query.put("customerPhone", mBean.getMobilePhone());
        query.put("packName", tvAddCardTime.getText().toString());
        query.put("packPrice", etCardPrice.getText().toString());
        query.put("payeeName", etPayeeName.getText().toString());
        query.put("payeeTime", tvAddCarEndDate.getText().toString());//结算时间
        query.put("applyShopID", StringUtils.getNullOrString(applyShopID));//销售与结算门店id
        // Names of the counted rows, each followed by a comma, for example "A,B,". The trailing
        // comma is kept.
        query.put("payMethod", payMethod.toString());
        //carList 充次选择车辆
        mCarList = "";
        // The ticked car ids are joined with commas. HashMap iteration order is not defined, so
        // their order in carList is arbitrary. With cars 7 and 9 ticked, mCarList may be "9,7,"
        // and carids becomes "9,7".
        if (!mCheckMap.isEmpty()) {
            for (String key : mCheckMap.keySet()) {
                Boolean isBool = mCheckMap.get(key);
                if (isBool)
                    mCarList = mCarList + key + ",";
            }
        }
        String carids = "";
        // The last character is cut only when something was ticked. With no ticks carList is sent
        // as an empty string.
        if (!StringUtils.isEmpty(mCarList)) {
            carids = mCarList.substring(0, mCarList.length() - 1);
        }
        query.put("carList", carids);
        // The button stays disabled until the save request reports back, or until the content
        // query ends without sending it. Those callbacks enable it again.
        layoutBottomConfirm.setEnabled(false);
        //计次套餐内容
        if (mOperateCardTimeContentListBeans == null) {
            getCardTimeContentDataAndSubmitData(query);
        } else {
            query.put("cardTimesDetail", new Gson().toJson(mOperateCardTimeContentListBeans));
            submitData(query);

        }
    }

    /**
     * Sends the save request. The untyped response is converted to JSON and back into
     * OperateCardTimeSubmitSucBean to read its sheet id, and every outcome enables the confirm
     * button again.
     */
    private void submitData(Map<String, Object> query) {
        mOperateCardTimeObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object val) {
                OperateCardTimeSubmitSucBean bean = new Gson().fromJson(new Gson().toJson(val), OperateCardTimeSubmitSucBean.class);
                // The dialog opens before the button is enabled again. The dialog cannot be
                // cancelled, so the user still has to choose one of its two actions.
                setSaveDialog(bean.getSheetID());
                layoutBottomConfirm.setEnabled(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                layoutBottomConfirm.setEnabled(true);
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                layoutBottomConfirm.setEnabled(true);
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .saveOperateCardTime(query)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCardTimeObserver);
    }


    //查询表体信息并提交
    private void getCardTimeContentDataAndSubmitData(Map<String, Object> mapQuery) {
        // Fetches the package content rows for submission. The request map from submitData is
        // captured, so rows that arrive are added to it as cardTimesDetail before sending. They
        // are also cached and shown in the details list.
        Map<String, Object> map = new HashMap<>();
        map.put("PackID", packID);
        // Destroys any pending content observer, including one started by expanding the details
        // list, before replacing the shared field.
        if (mOperateCardTimeContentListObserver != null) {
            mOperateCardTimeContentListObserver.destroy();
        }
        mOperateCardTimeContentListObserver = new BaseObserver<List<OperateCardTimeContentListBean>>(this, isFirst) {
            @Override
            public void onSuccess(List<OperateCardTimeContentListBean> bean) {
                // The save is sent only when the package has at least one content row. An empty
                // result clears the list and enables the button again.
                if (bean.size() > 0) {
                    mOperateVipCardTimeContentListAdapter.setNewData(bean);
                    mOperateCardTimeContentListBeans = bean;
                    mapQuery.put("cardTimesDetail", new Gson().toJson(mOperateCardTimeContentListBeans));
                    submitData(mapQuery);
                } else {
                    mOperateVipCardTimeContentListAdapter.setNewData(bean);
                    layoutBottomConfirm.setEnabled(true);
                }
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                layoutBottomConfirm.setEnabled(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                layoutBottomConfirm.setEnabled(true);
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateCardTimeContentList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCardTimeContentListObserver);
    }


    //提交成功弹窗
    private void setSaveDialog(String id) {
        // Shows the result of a successful save. The dialog cannot be cancelled, so the screen is
        // left only through one of its two actions.
        MyMessageDialog dialog = new MyMessageDialog(this);
        dialog.setTitleGone(false);
        dialog.setLogoGone(true);
        dialog.setCancelable(false);
        dialog.setMessage("办理成功");
        dialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dialog.dismiss();
                // The completion screen receives the sheet id returned by the save, and this
                // screen finishes so the form cannot be sent again with Back.
                intent = new Intent(OperateVipMeteringTransactActivity.this, OperateVipCardTimeTransactCompleteActivity.class);
                intent.putExtra("sheetId", id);
                startActivity(intent);
                finish();
            }
        });
        dialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
                // All open activities are finished first. The main screen is then started from
                // this activity as its context.
                ActivityUtils.finishAllActivities();
                startActivity(new Intent(OperateVipMeteringTransactActivity.this, OperateMainActivity.class));
            }
        });
        dialog.show();
    }
}
