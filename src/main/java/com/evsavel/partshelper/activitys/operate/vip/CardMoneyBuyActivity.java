/*
 * Sells a stored-value card package to a customer and records which of the customer's cars it
 * covers. The intent extras supply a car id, a customer id and a starter bean. On each resume the
 * screen runs a completeness check, then reloads customer details (through the customer or through
 * the car) into mBean and refreshes the form from it. The user picks a package, a salesperson, an
 * expiry date, a payee time and payment rows. submitData checks them, sums the payment rows
 * against the checkout amount, builds one request map with the cars marked in mCheckMap, and posts
 * it. A result dialog opens the new sheet or returns to the main screen.
 */
package com.evsavel.partshelper.activitys.operate.vip;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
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
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.operate.OperateMainActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectCardMoneyActivity;
import com.evsavel.partshelper.adapters.OperateCardTimeCarAdapter;
import com.evsavel.partshelper.adapters.OperatePayMethodAdapter;
import com.evsavel.partshelper.bean.CartsPerfectStateObejct;
import com.evsavel.partshelper.bean.OperateCarCustomerDetailsBean;
import com.evsavel.partshelper.bean.OperateCarDetailsBean;
import com.evsavel.partshelper.bean.OperateCardTimeSubmitSucBean;
import com.evsavel.partshelper.bean.OperateCustomerCarListBean;
import com.evsavel.partshelper.bean.OperatePayMethodBean;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.bean.OperateSaleUsersBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.WechatBindUtils;
import com.evsavel.partshelper.utils.DateUtils;
import com.evsavel.partshelper.utils.MoneyValueFilter;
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
import java.util.Set;

/**
 * Shared state carries the flow from loading to submit. mBean holds the customer being served.
 * mCheckMap holds the car selections. packID and applyShopID come from the package picker, and
 * mSaleId comes from the salesperson wheel. submitData reads all of these together with the
 * visible field texts.
 */
public class CardMoneyBuyActivity extends BaseActivity {
    CheckBox checkbox, checkView;
    /**
     * reprirTimeTxt holds the date-only expiry date, and tvAddCarEndDate holds the full date-time
     * sent as the payee time.
     */
    TextView tvAddCardmoneyPackage, tvRepairSaleName, customerLevelTxt, reprirTimeTxt, tvAddCarEndDate,
            tvRepairCustomerPhone, tvRepairCustomerName, tvRepairManagerName, wechatTxt, tvPayMethod;
    LinearLayout layoutPayMethodBtn, layoutCardNumber, layoutPasswordCheckbox, layoutPassword01, layoutPassword02, layoutBottomConfirm, wechatLayout;
    EditText etAddCardNumber, etPassword, etPassword01, etCheckoutMoney, etChargeMoney, etGiftmoney, etPayeeName, etRepairCardComment;
    RecyclerView recyclerViewCar, recyclerViewPayMethod;
    MyTitleBar titleBar;
    List<OperateSaleUsersBean> mSaleList = new ArrayList<>();
    List<String> mStrSaleList = new ArrayList<>();
    /**
     * This is the last chosen position in the salesperson wheel. It is passed back as the wheel's
     * initial selection on the next open.
     */
    private int mSaleIndex = 0;
    /**
     * This stays empty until a salesperson is chosen in the wheel. submitData sends it as
     * saleManID.
     */
    private String mSaleId = "";
    List<OperatePayMethodBean> mPayMethodList = new ArrayList<>();
    List<String> mStrPayMethodList = new ArrayList<>();
    /**
     * This is passed as the payment wheel's initial index. Nothing in this class changes it from
     * 0.
     */
    private int mPayMethodIndex = 0;
    private String packID, applyShopID;
    /**
     * This comes from the package picker result. When it is false, the charge and gift amount
     * fields are disabled so the package amounts cannot be edited.
     */
    private boolean isChange = true;
    private Intent intent;
    private int type;
    private String mCarList = "", mCustomerID;
    private OperatePayMethodAdapter mOperatePayMethodAdapter;
    private OperateCardTimeCarAdapter mOperateCardTimeCarAdapter;
    /**
     * This maps each car id of the customer to whether the user has selected it. The adapter
     * receives the same instance, so toggles made here show in the list, and submitData sends only
     * the entries that are true.
     */
    private Map<String, Boolean> mCheckMap = new HashMap<>();
    /**
     * Each detail loader replaces this shared request map before its call. The card-status check
     * and submitData use their own local maps instead.
     */
    private Map<String, Object> map;
    private BaseObserver<List<OperateCustomerCarListBean>> mOperateCustomerCarObserver;
    private String mCarId = "";
    private BaseObserver<List<OperateSaleUsersBean>> mOperateSaleUsersObserver;
    private BaseObserver<List<OperatePayMethodBean>> mOperatePayMethodObserver;
    private BaseObserver<Object> mOperateCardMoneyObserver;
    private BaseObserver<OperateCarDetailsBean> mOperateCarDetailsObserver;
    private BaseObserver<OperateCarCustomerDetailsBean> mOperateCustomerDetailsObserver;
    /**
     * This starts as the bean passed in the intent. A successful detail load replaces it with one
     * built from the server response.
     */
    private OperateRepairOrderCarListBean mBean;  //车辆信息
    ImageView wechat2Img;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base class's onCreate runs, so the views exist before that
        // call.
        setContentView(R.layout.activity_vip_cardmondy_buy);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)   //状态栏字体是深色
                .autoDarkModeEnable(true)  //自动状态栏字体变色
                .init();
        // The status bar is transparent and the window does not fit system windows. Without this
        // extra top margin equal to the status bar height, the title bar would sit under the
        // status bar.
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        lp1.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(lp1);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        // "id" is the car id. It is used for the car detail lookup and the completeness check.
        mCarId = intent.getStringExtra("id");
        mCustomerID = intent.getStringExtra("customer_id");
        type = intent.getIntExtra("type", -1);
        mBean = (OperateRepairOrderCarListBean) intent.getSerializableExtra("bean");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so after the user returns from completing the customer's info
        // the check runs again, and the details reload.
        customerCartsPerfectState();
        // With no customer_id extra, the customer is reached through the car details. Otherwise
        // the customer is loaded directly. Both paths rebuild mBean and then refresh the form.
        if (mCustomerID == null) {
            carCustomerDetailsData();
        } else {
            CustomerDetailsData();
        }
    }

    @Override
    protected void initData() {
        recyclerViewPayMethod.setLayoutManager(new LinearLayoutManager(this));
        mOperatePayMethodAdapter = new OperatePayMethodAdapter(R.layout.item_operate_pay_method, null);
        recyclerViewPayMethod.setAdapter(mOperatePayMethodAdapter);
        recyclerViewCar.setLayoutManager(new LinearLayoutManager(this));
        mOperateCardTimeCarAdapter = new OperateCardTimeCarAdapter(R.layout.item_operate_card_time_car,null);
        recyclerViewCar.setAdapter(mOperateCardTimeCarAdapter);
        // The car list is keyed on the customer id of the bean passed in the intent, not on the
        // one reloaded in onResume.
        CustomerCarList();
    }

    private void CustomerCarList() {
        map = new HashMap<>();
        map.put("customerId", StringUtils.getNullOrString(mBean.getCustomerID()));
        mOperateCustomerCarObserver = new BaseObserver<List<OperateCustomerCarListBean>>(this, false) {

            @Override
            public void onSuccess(List<OperateCustomerCarListBean> beans) {
                // The map is rebuilt from scratch, so every car in the response starts unselected
                // and ids from any earlier load are dropped.
                mCheckMap.clear();
                for (OperateCustomerCarListBean bean : beans) {
                    mCheckMap.put(bean.getId(),false);
                }
                // The adapter is given the map before the new data, so rows bind with their
                // selection flags already present.
                mOperateCardTimeCarAdapter.setCheckMap(mCheckMap);
                mOperateCardTimeCarAdapter.setNewData(beans);
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryCustomerCarList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCustomerCarObserver);

    }

    private void customerCartsPerfectState() {
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", StringUtils.getNullOrString(mCustomerID));
        map.put("carId", StringUtils.getNullOrString(mCarId));
        BaseObserver baseObserver = new BaseObserver<CartsPerfectStateObejct>(this, true) {
            @Override
            public void onSuccess(CartsPerfectStateObejct obejct) {
                // When the server's flag is true, a prompt asks for the customer's information to
                // be completed. The prompt receives the car and customer ids for that step.
                if (obejct.isPerfectCustomer()) {
                    CommonUtils.showPointDialogUpdateCar(CardMoneyBuyActivity.this, "客户信息不完整请先完善信息", false, "去完善", StringUtils.getNullOrString(mCarId), StringUtils.getNullOrString(mCustomerID));
                }
            }
        };

        RetrofitUtil.getInstance().getApiService()
                .customerCartsPerfectState(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    private void carCustomerDetailsData() {
        map = new HashMap<>();
        map.put("id", mCarId);
        mOperateCarDetailsObserver = new BaseObserver<OperateCarDetailsBean>(this, true) {

            @Override
            public void onSuccess(OperateCarDetailsBean bean) {
                // The car detail response is copied field by field into a fresh bean, so any value
                // taken from the intent bean is replaced. setInitViewStatus must run before
                // setCustomerData reads the same bean.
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
                // The WeChat ids and nickname are copied as they are, without getNullOrString.
                // setCustomerData therefore checks them with StringUtils.isEmpty.
                mBean.setWxOpenID(bean.getWxOpenID());
                mBean.setWxNickName(bean.getWxNickName());
                mBean.setWxMiniV2OpenID(bean.getWxMiniV2OpenID());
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

    private void CustomerDetailsData() {
        map = new HashMap<>();
        map.put("id", mCustomerID);
        mOperateCustomerDetailsObserver = new BaseObserver<OperateCarCustomerDetailsBean>(this, true) {

            @Override
            public void onSuccess(OperateCarCustomerDetailsBean bean) {
                // A customer-only load has no car, so the car fields (type, logo, plate, model,
                // mileage, VIN) are set to empty strings. The card, level and contact fields come
                // from customerInfo.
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
                mBean.setVIN("");
                mBean.setCardID(StringUtils.getNullOrString(bean.getCustomerInfo().getCardID()));
                mBean.setCardCode(StringUtils.getNullOrString(bean.getCustomerInfo().getCardCode()));
                mBean.setName(StringUtils.getNullOrString(bean.getCustomerInfo().getUsersName()));
                mBean.setWxOpenID(bean.getCustomerInfo().getWxOpenID());
                mBean.setWxNickName(bean.getCustomerInfo().getWxNickName());
                mBean.setWxMiniV2OpenID(bean.getCustomerInfo().getWxMiniV2OpenID());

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
                // Every click handler here returns early on a repeated click, so a quick double
                // tap does not open two pickers or send two requests.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Binding uses the customer id of the current mBean. The WeChat helper writes its
                // result into the given view.
                new WechatBindUtils(context).wechatCode(mBean.getCustomerID(), wechatTxt);
            }
        });

        wechat2Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                new WechatBindUtils(context).wechatCodeV2(mBean.getCustomerID(), wechat2Img);
            }
        });

        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The two password rows follow the checkbox state. setInitViewStatus applies the
                // same rule when there is no existing card.
                if (checkbox.isChecked()) {
                    layoutPassword01.setVisibility(View.VISIBLE);
                    layoutPassword02.setVisibility(View.VISIBLE);
                } else {
                    layoutPassword01.setVisibility(View.GONE);
                    layoutPassword02.setVisibility(View.GONE);
                }
            }
        });
        tvAddCardmoneyPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(CardMoneyBuyActivity.this, OperateSelectCardMoneyActivity.class);
                // Request code 0 is not checked on return. onActivityResult acts only on result
                // code 100.
                startActivityForResult(intent, 0);
            }
        });
        tvRepairSaleName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setSaleUsersData();
            }
        });

        reprirTimeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The expiry picker shows only year, month and day and formats the date as
                // yyyy-MM-dd. submitData sends that text as expireTime.
                TimePickerView pvTime = new TimePickerBuilder(CardMoneyBuyActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        String dateString = new SimpleDateFormat("yyyy-MM-dd").format(date);
                        reprirTimeTxt.setText(dateString);
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setTitleText("选择有效期")
                        .setTitleColor(getResources().getColor(R.color.blue))
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isDialog(false)//是否显示为对话框样式
                        .build();
                pvTime.show();
            }
        });

        tvAddCarEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The payee time uses the full date-time picker in setTime. That keeps the
                // yyyy-MM-dd HH:mm:ss format that setInitViewStatus also uses for its default
                // value.
                setTime(tvAddCarEndDate, "选择结算时间");
            }
        });

        layoutPayMethodBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                addPayMethodData();
            }
        });

        mOperatePayMethodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Deleting a payment row removes it from the adapter's own data list. That row
                    // then no longer counts toward the total checked in submitData.
                    case R.id.img_pay_method_del:
                        List list = mOperatePayMethodAdapter.getData();
                        list.remove(position);
                        mOperatePayMethodAdapter.setNewData(list);
                        break;
                }
            }
        });

        layoutBottomConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                submitData();
            }
        });

        etChargeMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The checkout field cannot take focus. It follows the charge amount on every
                // edit, including edits made when a package result fills the charge field.
                etCheckoutMoney.setText(etChargeMoney.getText());
            }
        });

        mOperateCardTimeCarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a car flips its flag in mCheckMap. The Boolean is unboxed, which relies
                // on the id having been put in the map when the car list loaded. Only the tapped
                // row is redrawn.
                if (mCheckMap.get(mOperateCardTimeCarAdapter.getData().get(position).getId())) {
                    mCheckMap.put(mOperateCardTimeCarAdapter.getData().get(position).getId(),false);
                } else {
                    mCheckMap.put(mOperateCardTimeCarAdapter.getData().get(position).getId(),true);
                }
                mOperateCardTimeCarAdapter.setCheckMap(mCheckMap);
                mOperateCardTimeCarAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setCustomerData() {
        // Fills the customer header from mBean. The level label is hidden when there is no level
        // name, and the manager name falls back to a placeholder text.
        tvRepairCustomerName.setText(mBean.getCustomerName());
        String levelName = mBean.getLevelName();
        customerLevelTxt.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(levelName)) {
            customerLevelTxt.setVisibility(View.VISIBLE);
            customerLevelTxt.setText(mBean.getLevelName());
        }
        tvRepairManagerName.setText(StringUtils.isEmpty(mBean.getName()) ? "暂无" : mBean.getName());
        tvRepairCustomerPhone.setText(mBean.getMobilePhone());
        // With no phone number the method stops here, so the WeChat views keep whatever state they
        // already had.
        if (StringUtils.isEmpty(mBean.getMobilePhone()))
            return;
        // A phone containing '*' is treated as masked, and the real number is shown in its place.
        if (mBean.getMobilePhone().contains("*")) {
            tvRepairCustomerPhone.setText(mBean.getMobilePhoneReal());
        }
        // When this setting is true, the WeChat text shows the nickname and a coloured icon if an
        // openID exists. Otherwise it shows a bind label and a grey icon.
        if (ShareUtils.getWeixinDisabled()) {
            wechatTxt.setVisibility(View.VISIBLE);
            wechatTxt.setText(StringUtils.isEmpty(mBean.getWxOpenID()) ? "绑定" : mBean.getWxNickName());
            Drawable drawable = getResources().getDrawable(StringUtils.isEmpty(mBean.getWxOpenID()) ? R.mipmap.icon_wechat_hui : R.mipmap.icon_wechat);
            wechatTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        // The second WeChat icon is coloured when a mini-program openID exists and grey when it
        // does not.
        if (ShareUtils.getWxMinV2()) {
            wechat2Img.setVisibility(View.VISIBLE);
            wechat2Img.setImageResource(!StringUtils.isEmpty(mBean.getWxMiniV2OpenID()) ? R.mipmap.icon_wechat1 : R.mipmap.icon_wechat_hui1);
        }
    }

    /**
     * A customer with a card hides the card number and password rows. Otherwise the password
     * rows follow the checkbox and stay hidden until it is checked. The payee name and checkout
     * fields are filled by code and cannot take focus.
     */
    private void setInitViewStatus() {
        if (!StringUtils.isEmpty(mBean.getCardID())) {
            layoutCardNumber.setVisibility(View.GONE);
            layoutPasswordCheckbox.setVisibility(View.GONE);
            layoutPassword01.setVisibility(View.GONE);
            layoutPassword02.setVisibility(View.GONE);
        } else {
            layoutPassword01.setVisibility(checkbox.isChecked() ? View.VISIBLE : View.GONE);
            layoutPassword02.setVisibility(checkbox.isChecked() ? View.VISIBLE : View.GONE);
        }
        etPayeeName.setText(ShareUtils.getUserName());
        etPayeeName.setFocusable(false);
        etPayeeName.setFocusableInTouchMode(false);
        etCheckoutMoney.setFocusable(false);
        etCheckoutMoney.setFocusableInTouchMode(false);
        // The money filters are set again on each details load, replacing the fields' previous
        // filters rather than adding to them.
        etChargeMoney.setFilters(new InputFilter[]{new MoneyValueFilter()});
        etGiftmoney.setFilters(new InputFilter[]{new MoneyValueFilter()});
        long time = TimeUtils.getNowMills();
        // The payee time defaults to now only while it is empty. A time the user picked survives
        // later resumes that call this method again.
        if (StringUtils.isEmpty(tvAddCarEndDate.getText().toString())) {
            tvAddCarEndDate.setText(TimeUtils.date2String(new Date(time), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        }
        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        etPassword01.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 counts as a chosen package. The extras are read from data without a
        // null check in that case.
        if (resultCode == 100) {
            packID = data.getStringExtra("packID");
            tvAddCardmoneyPackage.setText(data.getStringExtra("packName"));
            etChargeMoney.setText(data.getStringExtra("chargeMoney"));
            etGiftmoney.setText(data.getStringExtra("giftMoney"));
            // The checkout amount is set to the package's charge amount, matching what the charge
            // field's watcher would copy.
            etCheckoutMoney.setText(data.getStringExtra("chargeMoney"));
            applyShopID = data.getStringExtra("applyShopId");
            isChange = data.getBooleanExtra("isChange", true);
            if (!isChange) {
                etGiftmoney.setEnabled(false);
                etChargeMoney.setEnabled(false);
            } else {
                etGiftmoney.setEnabled(true);
                etChargeMoney.setEnabled(true);
            }
            String expireNumber = data.getStringExtra("expireNumber");
            // A non-empty expireNumber other than "0" is multiplied by 30. For example, "3" passes
            // 90 to DateUtils.getDateStr, and the returned string becomes the expiry, with
            // checkView unchecked. Otherwise checkView is checked and the expiry is cleared, so
            // submitData sends an empty expireTime. parseInt throws if the text is not an integer.
            if (!StringUtils.isEmpty(expireNumber) && !expireNumber.equals("0")) {
                checkView.setChecked(false);
                String endTime = DateUtils.getDateStr(Integer.parseInt(expireNumber) * 30);
                reprirTimeTxt.setText(endTime);
            } else {
                checkView.setChecked(true);
                reprirTimeTxt.setText("");
            }
        }
    }

    private void setSaleUsersData() {
        // The salesperson list is fetched again on every click. mSaleList is replaced so that the
        // position returned by the wheel indexes the list that was actually shown.
        mOperateSaleUsersObserver = new BaseObserver<List<OperateSaleUsersBean>>(this, true) {

            @Override
            public void onSuccess(List<OperateSaleUsersBean> saleList) {
                mSaleList = saleList;
                mStrSaleList.clear();
                if (saleList.size() > 0) {
                    for (int i = 0; i < saleList.size(); i++) {
                        mStrSaleList.add(saleList.get(i).getName());
                    }
                }
                // An empty response shows a toast and opens no wheel, leaving the previous choice
                // in place.
                if (mStrSaleList.size() == 0) {
                    ToastUtils.showShort("暂无销售人员");
                    return;
                }
                new BottomWheelView(CardMoneyBuyActivity.this, tvRepairSaleName, null, mStrSaleList, mSaleIndex)
                        .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                            @Override
                            public void ok(String value, int position) {
                                // The chosen name, position and id are stored together. submitData
                                // requires the name text and sends mSaleId as saleManID.
                                tvRepairSaleName.setText(value);
                                mSaleIndex = position;
                                mSaleId = mSaleList.get(position).getId();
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

    private void setTime(TextView textView, String title) {
        // Full date-time picker that writes the selection into the given view as yyyy-MM-dd
        // HH:mm:ss.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String dateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
                textView.setText(dateString);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})
                .setTitleText(title)
                .setTitleColor(getResources().getColor(R.color.blue))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime.show();
    }

    private void addPayMethodData() {
        // The payment method list is fetched on every tap, and an empty list ends with a toast.
        mOperatePayMethodObserver = new BaseObserver<List<OperatePayMethodBean>>(this, true) {

            @Override
            public void onSuccess(List<OperatePayMethodBean> payMethodList) {
                mPayMethodList = payMethodList;
                mStrPayMethodList.clear();
                if (payMethodList.size() > 0) {
                    for (int i = 0; i < payMethodList.size(); i++) {
                        mStrPayMethodList.add(payMethodList.get(i).getPayName());
                    }
                }

                if (mStrPayMethodList.size() == 0) {
                    ToastUtils.showShort("暂无收款方式");
                    return;
                }

                // The wheel receives the payment adapter, the method list and the current checkout
                // amount. Rows that end up in that adapter are what submitData totals and sends.
                new BottomWheelView(CardMoneyBuyActivity.this, mOperatePayMethodAdapter, mPayMethodList, mStrPayMethodList, mPayMethodIndex, etCheckoutMoney.getText().toString());
            }
        };

        RetrofitUtil.getInstance().getApiService()
                .queryOperatePayMethod()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperatePayMethodObserver);
    }

    private void submitData() {
        Map<String, Object> map = new HashMap<>();
        // With no card on file, a new card number is required and is sent as both newcardID and
        // cardCode, with an empty cardID. A password is sent only when the checkbox is checked and
        // both entries match. Otherwise it is empty.
        if (StringUtils.isEmpty(mBean.getCardID())) {
            if (StringUtils.isEmpty(etAddCardNumber.getText().toString())) {
                ToastUtils.showShort("请输入会员卡号");
                return;
            } else {
                map.put("cardID", "");
                map.put("newcardID", etAddCardNumber.getText().toString().trim());
                map.put("cardCode", etAddCardNumber.getText().toString().trim());
                if (checkbox.isChecked()) {
                    String pwd = etPassword.getText().toString().trim();
                    String confirmPwd = etPassword01.getText().toString().trim();
                    if (StringUtils.isEmpty(pwd)) {
                        ToastUtils.showShort("请输入密码");
                        return;
                    }
                    if (StringUtils.isEmpty(confirmPwd)) {
                        ToastUtils.showShort("请确认密码");
                        return;
                    }
                    if (!pwd.equals(confirmPwd)) {
                        ToastUtils.showShort("两次输入的密码不一致");
                        return;
                    }
                    map.put("password", pwd);
                } else {
                    map.put("password", "");
                }
            }
        } else {
            // An existing card sends its id and code from mBean, with an empty new card id and an
            // empty password.
            map.put("cardID", mBean.getCardID());
            map.put("newcardID", "");
            map.put("password", "");
            map.put("cardCode", mBean.getCardCode());
        }
        if (StringUtils.isEmpty(tvAddCardmoneyPackage.getText().toString())) {
            ToastUtils.showShort("请选择储值套餐");
            return;
        }
        // The salesperson check looks at the displayed name, not at mSaleId.
        if (StringUtils.isEmpty(tvRepairSaleName.getText().toString())) {
            ToastUtils.showShort("请选择销售人员");
            return;
        }

        // A checked checkView means no expiry, sent as an empty string. Otherwise a date must have
        // been picked.
        if (checkView.isChecked()) {
            map.put("expireTime", "");
        } else {
            String s = reprirTimeTxt.getText().toString();
            if (StringUtils.isEmpty(s)) {
                ToastUtils.showShort("请选择有效期");
                return;
            } else {
                map.put("expireTime",s);
            }
        }

        StringBuilder sb = new StringBuilder();
        BigDecimal sum = new BigDecimal(0);
        List<Map> list = new ArrayList<>();
        if (mOperatePayMethodAdapter.getData().size() > 0) {
            // 跳过未填写金额或金额为 0.00 的收款方式
            for (int i = 0; i < mOperatePayMethodAdapter.getData().size(); i++) {
                Map<String, String> mapList = new HashMap<>();
                // Only a null amount or the exact text "0.00" is skipped. A row reading "0" is
                // still summed and sent.
                if (mOperatePayMethodAdapter.getData().get(i).getPayMoney() == null || mOperatePayMethodAdapter.getData().get(i).getPayMoney().equals("0.00")) {
                    continue;
                } else {
                    sb.append(mOperatePayMethodAdapter.getData().get(i).getPayName());
                    sb.append(",");
                    sum = sum.add(new BigDecimal(mOperatePayMethodAdapter.getData().get(i).getPayMoney()));
                    mapList.put("payMoney", mOperatePayMethodAdapter.getData().get(i).getPayMoney());
                    mapList.put("payMethod", mOperatePayMethodAdapter.getData().get(i).getPayName());
                    list.add(mapList);
                }
            }
            // The total is rounded to two places and compared with compareTo, so the scale does
            // not matter. Rows of 100.00 and 50.5 give 150.50, which equals a checkout of "150.5".
            // An empty checkout always fails. If every row is skipped, the total is 0.00 and the
            // checkout must equal zero.
            BigDecimal payMoney = sum.setScale(2, RoundingMode.HALF_UP);
            String toString = etCheckoutMoney.getText().toString();
            BigDecimal bigDecimal = StringUtils.isEmpty(toString) ? null : new BigDecimal(toString);
            if (bigDecimal == null || bigDecimal.compareTo(payMoney) != 0) {
                ToastUtils.showShort("收款方式的金额合计不等于实收金额");
                return;
            }
            // payTypeDetail is a JSON array of objects, each with payMoney and payMethod.
            map.put("payTypeDetail", new Gson().toJson(list));
        } else {
            ToastUtils.showShort("请选择付款方式");
            return;
        }

        map.put("customerID", mBean.getCustomerID());
        map.put("packID", packID);
        map.put("saleManID", StringUtils.getNullOrString(mSaleId));
        map.put("saleName", tvRepairSaleName.getText().toString());
        map.put("comment", etRepairCardComment.getText().toString().trim());
        map.put("customerName", mBean.getCustomerName());
        map.put("customerPhone", mBean.getMobilePhone());
        map.put("packName", tvAddCardmoneyPackage.getText().toString());
        map.put("recvedMoney", etCheckoutMoney.getText().toString());
        map.put("chargeMoney", etChargeMoney.getText().toString());
        map.put("giftMoney", etGiftmoney.getText().toString());
        map.put("payeeName", etPayeeName.getText().toString());
        map.put("payeeTime", tvAddCarEndDate.getText().toString());
        map.put("applyShopID", StringUtils.getNullOrString(applyShopID));
        // payMethod is the comma-joined names of the rows that were sent, with a trailing comma,
        // for example "Cash,Card,".
        map.put("payMethod", sb.toString());
        List<Map> carList = new ArrayList<>();
        // Only cars flagged true are sent, each as an object with an id. The order follows HashMap
        // key order. With nothing selected the value is an empty JSON array.
        if (!mCheckMap.isEmpty()) {
            Set<String> strings = mCheckMap.keySet();
            for (String string : strings) {
                if (mCheckMap.get(string)) {
                    Map<String,String> strMap = new HashMap<>();
                    strMap.put("id",string);
                    carList.add(strMap);
                }
            }
        }
        map.put("carList", new Gson().toJson(carList));

        // The confirm button stays disabled while the request is in flight. Each of the three
        // outcomes enables it again.
        layoutBottomConfirm.setEnabled(false);
        mOperateCardMoneyObserver = new BaseObserver<Object>(CardMoneyBuyActivity.this,  true) {
            @Override
            public void onSuccess(Object object) {
                // The untyped response is serialized back to JSON and parsed into the result bean
                // to read the sheet id shown in the dialog.
                OperateCardTimeSubmitSucBean bean = new Gson().fromJson(new Gson().toJson(object), OperateCardTimeSubmitSucBean.class);
                setSaveDialog(bean.getSheetID());
                layoutBottomConfirm.setEnabled(true);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                layoutBottomConfirm.setEnabled(true);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                layoutBottomConfirm.setEnabled(true);
            }
        };

        RetrofitUtil.getInstance().getApiService()
                .saveCardPrePaidBuy(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCardMoneyObserver);
    }

    private void setSaveDialog(String sheetID) {
        // The result dialog cannot be cancelled, so the user must choose one of its two buttons.
        MyMessageDialog myMessageDialog = new MyMessageDialog(this);
        myMessageDialog.setTitleGone(false);
        myMessageDialog.setLogoGone(true);
        myMessageDialog.setCancelable(false);
        myMessageDialog.setMessage("办理成功");
        myMessageDialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                myMessageDialog.dismiss();
                // Opens the detail screen for the new sheet and closes this one.
                intent = new Intent(CardMoneyBuyActivity.this, CardMoneyDetailActivity.class);
                intent.putExtra("sheetID", sheetID);
                startActivity(intent);
                finish();
            }
        });
        myMessageDialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
                // All open activities are finished before the main operate screen starts, so it
                // opens without the earlier screens beneath it.
                ActivityUtils.finishAllActivities();
                startActivity(new Intent(CardMoneyBuyActivity.this, OperateMainActivity.class));
            }
        });
        myMessageDialog.show();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
