/*
 * Builds a new vehicle inspection order. The screen fills in car, customer, receiver and mileage
 * details, suggests maintenance items for the entered mileage, and submits the order with a chosen
 * inspection package. Car data comes either from the launching intent's bean or from a car-details
 * request keyed by the intent's car id. Clicks, text watchers and keyboard events send queries
 * through the presenter. The ILoadView callback loadData(Object, String) then dispatches the
 * returned data by tag. Most steps read and update the shared orderCarListBean, so it must be set
 * before loadData() and the later handlers use it.
 */
package com.evsavel.partshelper.qwj.ui.operate.check;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.carModel.OperateCarBrandActivity;
import com.evsavel.partshelper.activitys.operate.repair.UpKeepExcelActivity;
import com.evsavel.partshelper.bean.CartsPerfectStateObejct;
import com.evsavel.partshelper.bean.EventCarInfoBean;
import com.evsavel.partshelper.bean.OperateCarDetailsBean;
import com.evsavel.partshelper.bean.OperateRepairCardPrePaidBuyDetailBean;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.bean.OperateRepairOrderReceiverBean;
import com.evsavel.partshelper.bean.OperateVINMoreCarModelChangeBean;
import com.evsavel.partshelper.bean.check.OperateCheckObject;
import com.evsavel.partshelper.bean.check.OperateComponentsObject;
import com.evsavel.partshelper.bean.check.OperateHistoryCheckObject;
import com.evsavel.partshelper.bean.check.OperateRecommendObejct;
import com.evsavel.partshelper.bean.operate.OperateRepairObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.adapter.check.OperateComponentAdapter;
import com.evsavel.partshelper.qwj.adapter.check.OperateComponentMileageAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.OperateComponentDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.OperateCheckPresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.utils.MoneyValueFilter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.PermissionsMangerUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyMoreCarModelPopup;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.VinInputDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.kernal.smartvision.activity.SmartvisionCameraActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The order flow is: getExtras, then initData to fill the form, then the user edits fields.
 * Tapping finish validates the form and requests packages. The "recommend" result shows a package
 * dialog, and confirming it calls saveSheet. The "sheet" result opens the report screen with the
 * new sheet id.
 */
public class OperateCheckOrderAddActivity extends BaseMvpActivity<OperateCheckPresenter> implements ILoadView {
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_check_order_car_number)
    TextView tvCheckOrderCarNumber;
    @BindView(R.id.tv_check_order_all_problem)
    TextView tvCheckOrderAllProblem;
    @BindView(R.id.et_check_order_vin)
    EditText etCheckOrderVin;
    @BindView(R.id.tv_check_order_car_model)
    TextView tvCheckOrderCarModel;
    @BindView(R.id.et_check_order_repairman)
    EditText etCheckOrderRepairman;//送车人
    @BindView(R.id.et_check_order_repairman_phone)
    EditText etCheckOrderRepairmanPhone;//送车人电话
    @BindView(R.id.tv_check_order_business_type)
    TextView tvCheckOrderBusinessType;//业务类型
    @BindView(R.id.tv_check_order_enter_factory)
    TextView tvCheckOrderEnterFactory;//进厂里程
    @BindView(R.id.tv_check_order_oil)
    TextView tvCheckOrderOil;//油量
    @BindView(R.id.tv_check_order_last_time)
    TextView tvCheckOrderLastTime;//下次保养日期
    @BindView(R.id.et_check_order_last_mileage)
    EditText etCheckOrderLastMileage;//下次保养里程
    @BindView(R.id.img_check_order_business_type)
    ImageView imgCheckOrderBusinessType;
    @BindView(R.id.img_check_order_oil)
    ImageView imgCheckOrderOil;
    @BindView(R.id.layout_check_order_more)
    LinearLayout layoutCheckOrderMore;
    @BindView(R.id.layout_check_order_show)
    LinearLayout layoutCheckOrderShow;
    @BindView(R.id.img_check_order_show)
    ImageView imgCheckOrderShow;
    @BindView(R.id.tv_check_order_show)
    TextView tvCheckOrderShow;
    @BindView(R.id.tv_check_order_receiver)
    TextView tvCheckOrderReceiver;//接待人
    @BindView(R.id.tv_check_order_service_people)
    TextView tvCheckOrderServicePeople;//服务技师
    @BindView(R.id.et_check_order_into_mileage)
    EditText etCheckOrderIntoMileage;//进厂里程
    @BindView(R.id.tv_check_order_receive_time)
    TextView tvCheckOrderReceiveTime;//接车时间
    @BindView(R.id.tv_check_order_expect_receive_time)
    TextView tvCheckOrderExpectReceiveTime;//预计交车时间
    @BindView(R.id.et_check_order_enter_demand)
    EditText etCheckOrderEnterDemand;//进店需求
    @BindView(R.id.tv_check_order_last_check)
    TextView tvCheckOrderLastCheck;//上次问诊
    @BindView(R.id.tv_check_order_shop_name)
    TextView tvCheckOrderShopName;
    @BindView(R.id.tv_check_order_problem)
    TextView tvCheckOrderProblem;
    @BindView(R.id.tv_check_order_last_project)
    TextView tvCheckOrderLastProject;//上次保养项
    @BindView(R.id.img_check_order_last_time)
    ImageView imgCheckOrderLastTime;
    @BindView(R.id.img_check_order_receive_time)
    ImageView imgCheckOrderReceiveTime;
    @BindView(R.id.img_check_order_expect_receive_time)
    ImageView imgCheckOrderExpectReceiveTime;
    @BindView(R.id.img_check_order_service_people)
    ImageView imgCheckOrderServicePeople;
    @BindView(R.id.img_check_order_receiver)
    ImageView imgCheckOrderReceiver;
    @BindView(R.id.recycler_view_mileage)
    RecyclerView recyclerViewMileage;
    @BindView(R.id.recycler_view_project)
    RecyclerView recyclerViewProject;
    @BindView(R.id.tv_check_order_maintain_project)
    TextView tvCheckOrderMaintainProject;
    @BindView(R.id.tv_check_order_finish)
    TextView tvCheckOrderFinish;
    @BindView(R.id.img_check_order_car_model)
    ImageView imgCheckOrderCarModel;
    @BindView(R.id.tv_check_order_last_mileage)
    TextView tvCheckOrderLastMileage;//上次里程
    @BindView(R.id.layout_history)
    LinearLayout historyLayout;
    @BindView(R.id.layout_history_hidden)
    LinearLayout historyHiddenLayout;
    @BindView(R.id.img_history)
    ImageView historyImg;
    @BindView(R.id.tv_check_order_maintain_book)
    TextView tvCheckOrderMaintainBook;//保养手册
    @BindView(R.id.img_check_order_vin_scan)
    ImageView imgCheckOrderVinScan;
    @BindView(R.id.layout_check_order_vin_scan)
    LinearLayout layoutCheckOrderVinScan;

    /**
     * The mileage adapter shows the mileage tiers returned under the "components" tag as a
     * four-column grid. Its setMileage value marks which tier is currently selected.
     */
    private OperateComponentMileageAdapter mileageAdapter = new OperateComponentMileageAdapter();
    /**
     * Holds the maintenance items of the selected tier. When the smart-recommendation package is
     * chosen, saveSheet reads its current data to collect component codes.
     */
    private OperateComponentAdapter componentAdapter = new OperateComponentAdapter();
    /**
     * The last tier list received under "components". The mileage grid's click handler indexes
     * into it by adapter position, so it must match the adapter's data.
     */
    private ArrayList<OperateComponentsObject> componentsObjects;
    private PopupWindow mPopupWindow;
    /**
     * carId comes from the intent's "id" extra and repairId from its "repairId" extra. carId keys
     * the car-details, history and perfect-state requests, and both are sent with the saved sheet.
     */
    private String carId = "", repairId = "";
    /**
     * Carries car and customer data for the whole screen. It is either passed in as the "bean"
     * extra or rebuilt from the car-details response. VIN, car-model and event handlers update its
     * NLevelID and carModel in place.
     */
    private OperateRepairOrderCarListBean orderCarListBean = null;
    private OperateCheckObject checkObject;
    /**
     * Comes from the "type" extra and defaults to -1 when absent. Only -1 combined with a supplied
     * bean skips the car-details request.
     */
    private int type;
    /**
     * Last wheel positions picked for each chooser. They are passed back to showBottomDialog so
     * reopening a chooser starts at the previous pick.
     */
    private int receiverPos = 0, servicePos = 0, businessPos = 0;
    /**
     * Ids matching the picked receiver, technician and business type. receiverId and serviceId are
     * sent by saveSheet as pickNameID and workerID.
     */
    private String receiverId = "", serviceId = "", businessId = "";
    private BaseObserver<OperateCarDetailsBean> mOperateCarDetailsObserver;
    /**
     * Set once the perfect-state check finds incomplete info and shows the prompt. After that,
     * every onResume re-fetches car details so edits made on the prompt's target screen are
     * reloaded.
     */
    private boolean isDetailsFlag = false;
    /**
     * Optional "work" extra. When present, loadWork pre-fills receiver, business type, mileage,
     * oil and next-care fields from it, and loadData leaves those receiver and next-care fields
     * untouched.
     */
    private OperateRepairObject workObject = null;
    /**
     * Set by any edit of the entry mileage field. It is cleared once a component query has run, so
     * closing the keyboard repeatedly triggers only one query per edit.
     */
    private boolean isMilleage = false;//判断是否输入里程

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so any view binding or setup the base class
        // runs in onCreate already has these views.
        setContentView(R.layout.activity_operate_check_order_add);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperateCheckPresenter createPresenter() {
        return new OperateCheckPresenter(this, this);
    }

    /**
     * Reads all launch extras. Any of them may be absent, leaving carId or repairId null and the
     * two serializable objects null.
     */
    @Override
    protected void getExtras() {
        Intent intent = getIntent();
        carId = intent.getStringExtra("id");
        repairId = intent.getStringExtra("repairId");
        type = intent.getIntExtra("type", -1);
        orderCarListBean = (OperateRepairOrderCarListBean) intent.getSerializableExtra("bean");
        workObject = (OperateRepairObject) intent.getSerializableExtra("work");
    }

    @Override
    protected void initData() {
        // Makes the status bar transparent and draws content under it. The title bar's top margin
        // is then set to the status bar height so it is not hidden behind it.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .autoDarkModeEnable(true)
                .init();
        LinearLayout.LayoutParams titleBarParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        titleBarParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(titleBarParams);
        // loadWork runs before loadData so that the work object's receiver and next-care values
        // are not overwritten. loadData skips those fields whenever workObject is non-null.
        loadWork();
        // A supplied bean is used directly only when no type extra was given. Every other case,
        // including type -1 without a bean, loads the car by carId, and loadData then runs from
        // the response.
        if (type == -1 && orderCarListBean != null)
            loadData();
        else
            carCustomerDetailsData();
        recyclerViewMileage.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerViewMileage.setAdapter(mileageAdapter);
        recyclerViewProject.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewProject.setAdapter(componentAdapter);
        // Applies the two-decimal filter to both mileage fields. This runs in initData, after the
        // fields were already pre-filled by loadWork.
        edtFiler();
    }

    /**
     * Copies the work object's values straight into the form. receiverId is taken from its service
     * id so that saveSheet sends a matching pickNameID.
     */
    private void loadWork() {
        if (workObject != null) {
            receiverId = workObject.getServiceId();
            tvCheckOrderReceiver.setText(workObject.getServiceName());
            tvCheckOrderBusinessType.setText(workObject.getType());
            etCheckOrderIntoMileage.setText(workObject.getNewMliige());
            tvCheckOrderOil.setText(workObject.getOil());
            tvCheckOrderLastTime.setText(workObject.getDate());
            etCheckOrderLastMileage.setText(workObject.getMillge());
        }
    }

    /**
     * Asks the server whether the car and customer records are complete. The customer id is empty
     * when no bean exists yet. This runs on every onResume, with work on the io scheduler and
     * delivery on the main thread.
     */
    private void customerCartsPerfectState() {
        Map<String, Object> map = new HashMap<>();
        if (orderCarListBean != null)
            map.put("customerId", StringUtils.getNullOrString(orderCarListBean.getCustomerID()));
        else map.put("customerId", "");
        map.put("carId", StringUtils.getNullOrString(carId));
        BaseObserver<CartsPerfectStateObejct> observer = new BaseObserver<CartsPerfectStateObejct>(this, true) {
            @Override
            public void onSuccess(CartsPerfectStateObejct bean) {
                // If either flag returned by the response is true, the prompt dialog is shown with
                // the car id and customer id. isDetailsFlag is also raised so later resumes reload
                // the car details.
                if (bean.isPerfectCar() || bean.isPerfectCustomer()) {
                    isDetailsFlag = true;
                    CommonUtils.showPointDialogUpdateCar(OperateCheckOrderAddActivity.this, "客户车辆信息不完整请先完善信息", false, "去完善", StringUtils.getNullOrString(carId), orderCarListBean == null ? "" : StringUtils.getNullOrString(orderCarListBean.getCustomerID()));
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().customerCartsPerfectState(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Request parameters for the car-details query. The field is replaced on each call to
     * carCustomerDetailsData.
     */
    private Map<String, Object> map;//车辆信息数据

    /**
     * Rebuilds orderCarListBean from the car-details response, with each value passed through
     * StringUtils.getNullOrString. The new bean gets no manager id, NLevelID, card code or card
     * id. So loadData falls back to the logged-in user for the receiver, and component queries
     * wait until a car model with a level id is chosen.
     */
    private void carCustomerDetailsData() {
        map = new HashMap<>();
        map.put("id", carId);
        mOperateCarDetailsObserver = new BaseObserver<OperateCarDetailsBean>(this, true) {
            @Override
            public void onSuccess(OperateCarDetailsBean bean) {
                orderCarListBean = new OperateRepairOrderCarListBean();
                orderCarListBean.setCarTypeID(StringUtils.getNullOrString(bean.getCarTypeID()));
                orderCarListBean.setLevelID(StringUtils.getNullOrString(bean.getLevelID()));
                orderCarListBean.setCustomerID(StringUtils.getNullOrString(bean.getCustomerID()));
                orderCarListBean.setBrandLogo(StringUtils.getNullOrString(bean.getBrandLogo()));
                orderCarListBean.setPlateNumber(StringUtils.getNullOrString(bean.getPlateNumber()));
                orderCarListBean.setCarModel(StringUtils.getNullOrString(bean.getCarModel()));
                orderCarListBean.setCustomerName(StringUtils.getNullOrString(bean.getCustomerName()));
                orderCarListBean.setMobilePhoneReal(StringUtils.getNullOrString(bean.getMobilePhoneReal()));
                orderCarListBean.setMobilePhone(StringUtils.getNullOrString(bean.getMobilePhone()));
                orderCarListBean.setSongCarRen(StringUtils.getNullOrString(bean.getSongCarRen()));
                orderCarListBean.setSongCarRenPhone(StringUtils.getNullOrString(bean.getSongCarRenPhone()));
                orderCarListBean.setMilage(StringUtils.getNullOrString(bean.getMilage()));
                orderCarListBean.setCustomerName(StringUtils.getNullOrString(bean.getCustomerName()));
                orderCarListBean.setName(StringUtils.getNullOrString(bean.getUsersName()));
                orderCarListBean.setNextCareDate(StringUtils.getNullOrString(bean.getNextCareDate()));
                orderCarListBean.setNextCareMilage(StringUtils.getNullOrString(bean.getNextCareMilage()));
                orderCarListBean.setVIN(StringUtils.getNullOrString(bean.getVIN()));
                // Fills the form only after the bean exists. The response arrives on the main
                // thread, so the view updates inside loadData are made on that thread.
                loadData();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCarDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCarDetailsObserver);
    }

    /**
     * Fills the form from orderCarListBean, which must already be non-null. This method also
     * starts the component query and the last-inspection history query.
     */
    private void loadData() {
        tvCheckOrderCarNumber.setText(orderCarListBean.getPlateNumber());
        if (workObject == null) {
            // Receiver choice: the bean's manager id and name win. Otherwise, when
            // ShareUtils.getManager() returns 1, the logged-in user is used. Otherwise the
            // receiver is left blank, and the finish check will ask for one.
            if (!StringUtils.getNullOrString(orderCarListBean.getManagerID()).isEmpty()) {
                receiverId = StringUtils.getNullOrString(orderCarListBean.getManagerID());
                tvCheckOrderReceiver.setText(StringUtils.getNullOrString(orderCarListBean.getName()));
            } else {
                if (ShareUtils.getManager() == 1) {
                    tvCheckOrderReceiver.setText(ShareUtils.getUserName());
                    receiverId = StringUtils.getNullOrString(ShareUtils.getUserId());
                } else {
                    tvCheckOrderReceiver.setText("");
                }
            }
            tvCheckOrderLastTime.setText(orderCarListBean.getNextCareDate());
            etCheckOrderLastMileage.setText(orderCarListBean.getNextCareMilage());
        }
        etCheckOrderVin.setText(orderCarListBean.getVIN());
        // Pickup time defaults to now. The expected delivery time defaults to now plus 60*60*1000
        // ms, one hour later: 09:15 gives 10:15. Both use the same minute-level pattern as
        // setTime.
        tvCheckOrderReceiveTime.setText(TimeUtils.date2String(TimeUtils.getNowDate(),
                new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        long time = TimeUtils.getNowMills();
        Date date = new Date(time + 60 * 60 * 1000);
        tvCheckOrderExpectReceiveTime.setText(TimeUtils.date2String(date,
                new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        // An empty last mileage still shows the label and unit, with nothing in between.
        String miles = StringUtils.isEmpty(orderCarListBean.getMilage()) ? "" : orderCarListBean.getMilage();
        tvCheckOrderLastMileage.setText("上次里程：" + miles + "km");
        String carModel = orderCarListBean.getCarModel();
        // A car model equal to the placeholder text is shown as empty. The finish check then still
        // requires the user to pick a model.
        if (StringUtils.isEmpty(carModel) || carModel.equals("暂无"))
            carModel = "";
        tvCheckOrderCarModel.setText(carModel);
        // The component query runs here with whatever entry mileage is already in the field, for
        // example one from the work object. It returns early when the field is empty.
        getOperateComponents();
        etCheckOrderRepairman.setText(orderCarListBean.getCustomerName());
        etCheckOrderRepairmanPhone.setText(orderCarListBean.getMobilePhone());
        // A masked phone number containing '*' is replaced by the real number, so the editable
        // field holds the full value.
        if (orderCarListBean.getMobilePhone().contains("*"))
            etCheckOrderRepairmanPhone.setText(orderCarListBean.getMobilePhoneReal());
        Map<String, Object> map = new HashMap<>();
        map.put("carID", carId);
        // Requests the last inspection for this car. The "history" branch of loadData shows it, or
        // hides the section when nothing is returned.
        mvpPresenter.queryOperateHistoryCheck(map);
    }

    /**
     * 里程输入完后，查询车辆推荐保养项目
     */
    public void getOperateComponents() {
        // The query needs three things: a non-empty mileage, a mileage above zero, and a bean with
        // an NLevelID. For example, "0" stops at the second check, while "12000.5" with a level id
        // set sends NLevelID and the mileage string.
        String miles = etCheckOrderIntoMileage.getText().toString().trim();
        if (StringUtils.isEmpty(miles))
            return;
        if (new BigDecimal(miles).compareTo(new BigDecimal(0)) <= 0)
            return;
        if (orderCarListBean == null || StringUtils.isEmpty(orderCarListBean.getNLevelID()))
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("NLevelID", StringUtils.getNullOrString(orderCarListBean.getNLevelID()));
        map.put("mileage", miles);
        mvpPresenter.queryOperateComponents(map);
    }

    /**
     * One filter instance, configured with setDigits(2), is shared by the entry mileage and
     * next-care mileage fields.
     */
    private void edtFiler() {

        MoneyValueFilter filter = new MoneyValueFilter().setDigits(2);

        etCheckOrderIntoMileage.setFilters(new InputFilter[]{filter});
        etCheckOrderLastMileage.setFilters(new InputFilter[]{filter});
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The VIN field opens a dedicated input dialog pre-filled with the current VIN. The value
        // the dialog returns is written back through setText, which fires the VIN text watcher
        // below.
        etCheckOrderVin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                KeyboardUtils.hideSoftInput(OperateCheckOrderAddActivity.this);
                VinInputDialog vinInputDialog = new VinInputDialog(context,
                        etCheckOrderVin.getText().toString().trim());
                vinInputDialog.setAmount(new VinInputDialog.AmountInterface() {
                    @Override
                    public void setAmount(String vis) {
                        etCheckOrderVin.setText(vis);
                    }


                });
            }
        });

        etCheckOrderVin.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher removes itself before rewriting the text in upper case and adds
                // itself back afterwards. Without this, setText would re-enter afterTextChanged
                // recursively. The cursor is moved to the end because setText resets it.
                etCheckOrderVin.removeTextChangedListener(this);
                etCheckOrderVin.setText(s.toString().toUpperCase());
                etCheckOrderVin.setSelection(s.toString().length());
                //重新添加
                etCheckOrderVin.addTextChangedListener(this);
                // A full 17-character VIN triggers a car-model lookup with type 3. Every edit that
                // leaves exactly 17 characters sends the query again.
                if (etCheckOrderVin.getText().toString().trim().length() == 17) {

                    Map<String, Object> map = new HashMap<>();
                    map.put("vin", etCheckOrderVin.getText().toString().trim().toUpperCase());
                    map.put("type", 3);
                    mvpPresenter.queryOperateVINMoreCarModelChange(map);

                }
            }
        });


        //监听里程输入框输入结束
        etCheckOrderIntoMileage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only marks that the mileage changed; the query itself waits for the keyboard
                // action or the keyboard closing.
                isMilleage = true;
            }
        });

        //键盘按下键时暂停输入判断
        new KeyboardSearchUtils(etCheckOrderIntoMileage).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {

                // Pressing the keyboard's action key queries components immediately and clears the
                // pending flag, so the later keyboard-hide event does not query again.
                getOperateComponents();
                isMilleage = false;
            }
        });

        //键盘收起判断
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A height of 0 means the soft keyboard has closed. The query runs only if the
                // mileage changed since the last query.
                if (height == 0 && isMilleage) {
                    getOperateComponents();
                    isMilleage = false;
                }
            }
        });

        mileageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selecting a tier marks its mileage in the grid, redraws the grid, and replaces
                // the item list with that tier's components. The header count is then read from
                // the adapter after the new data is set.
                mileageAdapter.setMileage(componentsObjects.get(position).getMileage());
                mileageAdapter.notifyDataSetChanged();
                componentAdapter.setNewData(componentsObjects.get(position).getComponents());
                tvCheckOrderMaintainProject.setText("推荐保养项（" + componentAdapter.getItemCount() + "）");
            }
        });
    }

    @Override
    public void loadData(Object data, String tag) {
        switch (tag) {
            case "receiver":
                // The three chooser tags share one pattern: toast and stop on an empty list,
                // otherwise show a wheel. Each uses its own name getter, getName for receivers,
                // getUserName for technicians and getname for business types.
                if (isEmpty(data, "暂无接待人")) {
                    return;
                }
                List<OperateRepairOrderReceiverBean> receivers = (List<OperateRepairOrderReceiverBean>) data;
                showBottomDialog(tag, imgCheckOrderReceiver, tvCheckOrderReceiver,
                        getDialogData(data), receivers, receiverPos);
                break;
            case "history":
                OperateHistoryCheckObject historyCheckObject = (OperateHistoryCheckObject) data;
                // A null object or a missing id means the car has no earlier inspection, so the
                // whole history block is hidden rather than left showing stale text.
                if (historyCheckObject == null || StringUtils.isEmpty(historyCheckObject.getId())) {
                    historyLayout.setVisibility(View.GONE);
                    return;
                }
                historyLayout.setVisibility(View.VISIBLE);
                tvCheckOrderLastCheck.setText(historyCheckObject.getBillDate());
                // A missing mileage is shown as "0km"; otherwise the value gets the "km" suffix.
                tvCheckOrderEnterFactory.setText(StringUtils.isEmpty(historyCheckObject.getCurrentMileage()) ? "0km" : historyCheckObject.getCurrentMileage() + "km");
                tvCheckOrderShopName.setText(historyCheckObject.getShopName());
                tvCheckOrderProblem.setText(historyCheckObject.getLegacy());
                tvCheckOrderLastProject.setText(historyCheckObject.getLastWorker());
                break;
            case "service":
                if (isEmpty(data, "暂无服务技师")) {
                    return;
                }
                ArrayList<String> service = new ArrayList<>();
                List<OperateRepairOrderReceiverBean> serviceList = (List<OperateRepairOrderReceiverBean>) data;
                for (OperateRepairOrderReceiverBean bean : serviceList) {
                    service.add(bean.getUserName());
                }
                showBottomDialog(tag, imgCheckOrderServicePeople, tvCheckOrderServicePeople,
                        service, serviceList, servicePos);
                break;
            case "bussiness":
                if (isEmpty(data, "暂无业务类型")) {
                    return;
                }
                ArrayList<String> bussiness = new ArrayList<>();
                List<OperateRepairOrderReceiverBean> bussinessList = (List<OperateRepairOrderReceiverBean>) data;
                for (OperateRepairOrderReceiverBean bean : bussinessList) {
                    bussiness.add(bean.getname());
                }
                showBottomDialog(tag, imgCheckOrderBusinessType, tvCheckOrderBusinessType,
                        bussiness, bussinessList, businessPos);
                break;
            case "components":
                // An empty or null list leaves the previous grid and items on screen. A non-empty
                // one selects its first tier by default and shows that tier's items.
                componentsObjects = (ArrayList<OperateComponentsObject>) data;
                if (componentsObjects == null || componentsObjects.size() == 0)
                    return;
                mileageAdapter.setMileage(componentsObjects.get(0).getMileage());
                mileageAdapter.setNewData(componentsObjects);
                componentAdapter.setNewData(componentsObjects.get(0).getComponents());
                tvCheckOrderMaintainProject.setText("推荐保养项（" + componentAdapter.getItemCount() + "）");
                break;
            case "recommend":
                // A synthetic "smart recommendation" entry with a fixed id is inserted at index 0
                // of the returned list. saveSheet recognises that same id and sends the currently
                // shown component codes instead of a package.
                ArrayList<OperateRecommendObejct> recommendObejct = (ArrayList<OperateRecommendObejct>) data;
                OperateRecommendObejct toPost = new OperateRecommendObejct();
                toPost.setPackageName("智能推荐");
                toPost.setId("00000000-0000-0000-0000-000000000000");
                recommendObejct.add(0, toPost);
                OperateComponentDialog dialog = new OperateComponentDialog(this, recommendObejct, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String from) {
                        OperateRecommendObejct obejct = (OperateRecommendObejct) o;

                        saveSheet(obejct);
                    }
                });
                break;
            case "sheet":
                // The saved sheet's id is passed to the report-entry screen, which opens through
                // readyGoThenKill.
                OperateRepairCardPrePaidBuyDetailBean detailBean = (OperateRepairCardPrePaidBuyDetailBean) data;
                Bundle bundle = new Bundle();
                bundle.putString("id", detailBean.getSheetID());
                readyGoThenKill(OperateCheckInputReportActivity.class, bundle);
                break;
            case "VIN":
                List<OperateVINMoreCarModelChangeBean> carModels = (List<OperateVINMoreCarModelChangeBean>) data;
                // Zero matches give a toast. Exactly one match is applied directly, setting the
                // title, NLevelID and carModel and then re-querying components. Several matches
                // open a chooser popup that applies the picked model the same way.
                if (carModels == null || carModels.size() == 0) {
                    ToastUtils.showShort("暂无车型");
                    return;
                } else if (carModels.size() == 1) {
                    tvCheckOrderCarModel.setText(carModels.get(0).getTitle());
                    orderCarListBean.setNLevelID(carModels.get(0).getCarModelInfo().getNLevelID());
                    orderCarListBean.setCarModel(tvCheckOrderCarModel.getText().toString().trim());
                    getOperateComponents();
                } else {
                    showCarModelDialog(carModels);
                }
                break;
        }
    }

    @Override
    public void loadFail(String position, String msg) {

    }


    /**
     * Either "1" for a server package or "2" for the synthetic smart-recommendation entry. It is
     * sent as packageType.
     */
    private String packageType;//保养项来源

    /**
     * Builds the save request from the form fields and the bean. billDate is the current time with
     * seconds, while pickTime and estimatedDeliveryTime come from the minute-level text fields.
     * The entry mileage is sent twice, as mileage and currentMileage, and the bean's last mileage
     * is sent as formerMileage.
     */
    private void saveSheet(OperateRecommendObejct obejct) {

        Map<String, Object> map = new HashMap<>();
        map.put("billDate", TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        map.put("cardCode", StringUtils.getNullOrString(orderCarListBean.getCardCode()));
        map.put("cardID", StringUtils.getNullOrString(orderCarListBean.getCardID()));
        map.put("customerID", StringUtils.getNullOrString(orderCarListBean.getCustomerID()));
        map.put("customerName", StringUtils.getNullOrString(orderCarListBean.getCustomerName()));
        // The phone sent is the real number whenever the stored one is masked with '*'.
        String tel = orderCarListBean.getMobilePhone().contains("*") ? orderCarListBean.getMobilePhoneReal() : orderCarListBean.getMobilePhone();
        map.put("mobilePhone", StringUtils.getNullOrString(tel));
        map.put("carID", carId);
        map.put("plateNumber", StringUtils.getNullOrString(orderCarListBean.getPlateNumber()));
        map.put("carTypeId", StringUtils.getNullOrString(orderCarListBean.getCarTypeID()));
        map.put("pickName", tvCheckOrderReceiver.getText().toString());
        map.put("pickNameID", receiverId);
        map.put("workerName", tvCheckOrderServicePeople.getText().toString());
        map.put("workerID", serviceId);
        map.put("bizTag", tvCheckOrderBusinessType.getText().toString());
        map.put("mileage", etCheckOrderIntoMileage.getText().toString());
        map.put("carModel", StringUtils.getNullOrString(orderCarListBean.getCarModel()));
        map.put("nLevelID", StringUtils.getNullOrString(orderCarListBean.getNLevelID()));
        map.put("vIN", etCheckOrderVin.getText().toString());
        map.put("oilQuantity", tvCheckOrderOil.getText().toString().trim());
        map.put("pickTime", tvCheckOrderReceiveTime.getText().toString().trim());
        map.put("estimatedDeliveryTime", tvCheckOrderExpectReceiveTime.getText().toString().trim());
        map.put("songCarRen", etCheckOrderRepairman.getText().toString().trim());
        map.put("songCarRenPhone", etCheckOrderRepairmanPhone.getText().toString().trim());
        map.put("nextCareDate", tvCheckOrderLastTime.getText().toString());
        map.put("nextCareMilage", etCheckOrderLastMileage.getText().toString());
        map.put("demand", etCheckOrderEnterDemand.getText().toString());
        map.put("packageName", obejct.getPackageName());
        map.put("packageID", obejct.getId());
        map.put("currentMileage", etCheckOrderIntoMileage.getText().toString());
        map.put("formerMileage", StringUtils.getNullOrString(orderCarListBean.getMilage()));
        map.put("repairId", StringUtils.getNullOrString(repairId));
        if (obejct.getId().equals("00000000-0000-0000-0000-000000000000"))
            packageType = "2";
        else packageType = "1";
        map.put("packageType", packageType);
        // For the smart entry, the request lists the component codes of the tier now shown, joined
        // by CommonUtils.listToString. If that tier has no items, nothing is saved and the user is
        // asked to pick another package. Any other package is saved directly.
        if (packageType.equals("2")) {
            ArrayList<OperateComponentsObject.OperateComponentsItemObject> list =
                    (ArrayList<OperateComponentsObject.OperateComponentsItemObject>) componentAdapter.getData();
            ArrayList<String> componentIds = new ArrayList<>();
            for (OperateComponentsObject.OperateComponentsItemObject object : list) {
                componentIds.add(object.getComponentCode());
            }
            if (componentIds.size() > 0) {
                map.put("componentIds", CommonUtils.listToString(componentIds));
                mvpPresenter.saveSheet(map);
            } else {
                ToastUtils.showShort("无推荐项，请选择其他检测套餐");
            }
        } else {
            mvpPresenter.saveSheet(map);
        }

    }

    /**
     * The chosen model from the popup updates the model text, NLevelID and carModel, then re-runs
     * the component query so the suggestions follow the new level.
     */
    private void showCarModelDialog(List<OperateVINMoreCarModelChangeBean> carModels) {
        MyMoreCarModelPopup popup = new MyMoreCarModelPopup(this, null, carModels);
        popup.setClickListener(new MyMoreCarModelPopup.PopupCallBack() {
            @Override
            public void data(OperateVINMoreCarModelChangeBean carModel) {
                tvCheckOrderCarModel.setText(carModel.getTitle());
                orderCarListBean.setNLevelID(carModel.getCarModelInfo().getNLevelID());
                orderCarListBean.setCarModel(tvCheckOrderCarModel.getText().toString().trim());
                getOperateComponents();
            }
        });
        popup.showPopupWindow();
    }


    /**
     * 判断数据是否为空
     */
    public boolean isEmpty(Object data, String msg) {
        List<OperateRepairOrderReceiverBean> list = (List<OperateRepairOrderReceiverBean>) data;
        if (list == null || list.size() == 0) {
            ToastUtils.showShort(msg);
            return true;
        }
        return false;
    }

    /**
     * Collects each bean's getName value in list order, so wheel positions line up with indexes
     * into the same data list.
     */
    public ArrayList<String> getDialogData(Object data) {
        List<OperateRepairOrderReceiverBean> list = (List<OperateRepairOrderReceiverBean>) data;
        ArrayList<String> receiver = new ArrayList<>();
        for (OperateRepairOrderReceiverBean bean : list) {
            receiver.add(bean.getName());
        }
        return receiver;
    }

    /**
     * Opens a wheel over list starting at pos. On confirm it writes the value into text, then
     * stores the position and the matching id for the given type. This depends on list and data
     * having the same order and length.
     */
    private void showBottomDialog(String type, ImageView image, TextView text, ArrayList<String> list,
                                  List<OperateRepairOrderReceiverBean> data, int pos) {
        BottomWheelView wheelView = new BottomWheelView(this, text, image, list, pos);
        wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String value, int pos) {
                text.setText(value);
                switch (type) {
                    case "receiver":
                        receiverPos = pos;
                        receiverId = data.get(receiverPos).getID();
                        break;
                    case "service":
                        servicePos = pos;
                        serviceId = data.get(servicePos).getUserID();
                        break;
                    case "bussiness":
                        businessPos = pos;
                        businessId = data.get(businessPos).getId();
                        break;
                }
            }
        });
    }


    /**
     * One handler for all annotated views, guarded against rapid repeat taps. It routes by view id
     * to permission-gated scanning, section toggles, chooser queries, navigation and the finish
     * validation.
     */
    @OnClick({R.id.layout_oil, R.id.layout_check_order_show, R.id.tv_check_order_car_model
            , R.id.tv_check_order_all_problem, R.id.layout_business_type, R.id.tv_check_order_finish,
            R.id.layout_receiver, R.id.layout_service_people, R.id.img_history, R.id.tv_check_order_maintain_book, R.id.img_check_order_vin_scan})
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_check_order_vin_scan:
                // The scan screen opens only after camera permission is granted. It uses request
                // code 2, which onActivityResult checks before accepting a scanned VIN.
                new PermissionsMangerUtils(this, "camera", () -> {
                    intent = new Intent(this, SmartvisionCameraActivity.class);
                    intent.putExtra("type", "operate");
                    startActivityForResult(intent, 2);
                });
                break;
            case R.id.img_history:
                // The arrow is rotated 0 degrees while the history details are shown and 180
                // degrees while they are hidden.
                if (historyHiddenLayout.getVisibility() == View.GONE) {
                    historyImg.setRotation(0);
                    historyHiddenLayout.setVisibility(View.VISIBLE);
                } else {
                    historyImg.setRotation(180);
                    historyHiddenLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.layout_receiver:
                mvpPresenter.queryOperateRepairOrderReceiver();
                break;
            case R.id.layout_service_people:
                mvpPresenter.queryOperateWorkList();
                break;
            case R.id.layout_business_type:
                mvpPresenter.queryOperateRepairBusinessType();
                break;
            case R.id.layout_check_order_show:
                if (layoutCheckOrderMore.getVisibility() == View.VISIBLE) {
                    layoutCheckOrderMore.setVisibility(View.GONE);
                    imgCheckOrderShow.setRotation(180);
                    tvCheckOrderShow.setText("展开更多");
                } else {
                    layoutCheckOrderMore.setVisibility(View.VISIBLE);
                    imgCheckOrderShow.setRotation(0);
                    tvCheckOrderShow.setText("收起");
                }
                break;
            case R.id.tv_check_order_all_problem:

                Bundle bundle = new Bundle();
                bundle.putSerializable("carInfo", orderCarListBean);
                readyGo(OperateCheckHistoryActivity.class, bundle);
                break;
            case R.id.tv_check_order_car_model:
                intent = new Intent(this, OperateCarBrandActivity.class);
                intent.putExtra("modelType", "operate");
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_check_order_finish:
                // Validation stops at the first missing value, in this order: receiver,
                // technician, entry mileage, car model. Only a complete form fetches the package
                // list that leads to saveSheet.
                if (StringUtils.isEmpty(tvCheckOrderReceiver.getText().toString().trim())) {
                    ToastUtils.showShort("请选择接待人员");
                    return;
                }
                if (StringUtils.isEmpty(tvCheckOrderServicePeople.getText().toString().trim())) {
                    ToastUtils.showShort("请选择服务技师");
                    return;
                }
                if (StringUtils.isEmpty(etCheckOrderIntoMileage.getText().toString().trim())) {
                    ToastUtils.showShort("请选择进厂里程");
                    return;
                }
                if (StringUtils.isEmpty(tvCheckOrderCarModel.getText().toString().trim())) {
                    ToastUtils.showShort("请选择车型");
                    return;
                }
                mvpPresenter.queryOperateRecommend();
                break;
            case R.id.layout_oil:
                setOil();
                break;
            case R.id.tv_check_order_maintain_book:

                // The manual needs a non-empty NLevelID, set from a VIN match or a model pick,
                // plus an entry mileage. Both are passed to the manual screen along with the whole
                // bean.
                boolean toastFlag = orderCarListBean == null || orderCarListBean.getNLevelID() == null ? false : true;
                if (toastFlag && !TextUtils.isEmpty(orderCarListBean.getNLevelID())) {
                    if (etCheckOrderIntoMileage.getText().toString().trim().isEmpty()) {
                        ToastUtils.showShort("请输入进厂里程");
                        return;
                    }
                    Intent intent = new Intent(this, UpKeepExcelActivity.class);
                    intent.putExtra("action_form_key", orderCarListBean);
                    intent.putExtra("action_midle", etCheckOrderIntoMileage.getText().toString().trim());
                    intent.putExtra("action_level", orderCarListBean.getNLevelID());
                    intent.setAction("action_form_key");
                    intent.addCategory("action_form_key");
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("请选择车型或输入VIN信息");
                }
                break;
        }
    }

    /**
     * Handles the three date/time fields, guarded against repeat taps. Each field's arrow turns
     * 180 degrees while its picker is open, and the picker's dismiss listener turns it back.
     */
    public void onTimeClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_check_order_last_time:
                imgCheckOrderLastTime.setRotation(180);
                setDate(tvCheckOrderLastTime, imgCheckOrderLastTime);
                break;
            case R.id.tv_check_order_receive_time:
                imgCheckOrderReceiveTime.setRotation(180);
                setTime(tvCheckOrderReceiveTime, imgCheckOrderReceiveTime);
                break;
            case R.id.tv_check_order_expect_receive_time:
                imgCheckOrderExpectReceiveTime.setRotation(180);
                setTime(tvCheckOrderExpectReceiveTime, imgCheckOrderExpectReceiveTime);
                break;
        }
    }

    /**
     * Date-only picker: the type flags enable year, month and day. The picked date is written as
     * "yyyy-MM-dd" into the given text view.
     */
    private void setDate(TextView text, ImageView image) {
        TimePickerView pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                text.setText(format.format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText("选择日期")
                .setTitleColor(getResources().getColor(R.color.blue))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)
                .build();
        pickerView.show();
        pickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                image.setRotation(0);
            }
        });
    }

    /**
     * Minute-level picker: the type flags enable year through minute. It writes the same
     * "yyyy-MM-dd HH:mm" pattern that loadData uses for the pickup defaults.
     */
    private void setTime(TextView text, ImageView image) {
        TimePickerView pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                text.setText(format.format(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setTitleText("选择时间")
                .setTitleColor(getResources().getColor(R.color.blue))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)
                .build();
        pickerView.show();
        pickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                image.setRotation(0);
            }
        });
    }

    /**
     * Shows a bottom popup, half the screen tall, with five oil levels. The window is dimmed to
     * 0.5 alpha while it is open. The level matching the current text is preselected, and picking
     * a tag writes it and closes the popup.
     */
    private void setOil() {

        bgAlpha(0.5f);

        imgCheckOrderOil.setRotation(180);

        List<String> oliList = new ArrayList<>();
        oliList.add("空");
        oliList.add("1/4");
        oliList.add("1/2");
        oliList.add("3/4");
        oliList.add("满");

        View view = View.inflate(this, R.layout.popup_operate_goods_unit, null);

        TextView title = view.findViewById(R.id.tv_popup_title);
        title.setText("选择油量");

        TagFlowLayout flowLayout = (TagFlowLayout) view.findViewById(R.id.tagFlowLayout);
        //流式布局中的适配器
        TagAdapter<String> mFlowAdapter = new TagAdapter<String>(oliList) {
            @Override
            public View getView(FlowLayout parent, int position, String entity) {
                TextView tvTag = (TextView) getLayoutInflater().
                        inflate(R.layout.item_popup_tag_operate_goods_unit, null);
                tvTag.setText(entity);
                return tvTag;
            }
        };
        for (int i=0;i<oliList.size();i++) {
            if (StringUtils.isEquals(tvCheckOrderOil.getText().toString(),oliList.get(i))) {
                mFlowAdapter.setSelectedList(i);
            }
        }
        //设置流式布局的适配器
        flowLayout.setAdapter(mFlowAdapter);
        //标签的选择监听
        flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

                // Tapping the already selected tag deselects it and yields an empty set, which
                // clears the oil text instead of keeping the old value.
                if (selectPosSet.size() > 0) {
                    tvCheckOrderOil.setText(oliList.get(selectPosSet.iterator().next()));
                } else {
                    tvCheckOrderOil.setText("");
                }

                mPopupWindow.dismiss();
            }
        });

        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (ScreenUtils.getScreenHeight() * 0.5));

        //设置PopupWindow的背景
        Drawable drawable = new BitmapDrawable();
        mPopupWindow.setBackgroundDrawable(drawable);
        //使其聚集
        mPopupWindow.setFocusable(true);
        //设置动画
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        //设置消失监听
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
                imgCheckOrderOil.setRotation(0);
            }
        });

    }

    /**
     * 获取activity窗口信息，设置透明度
     */
    private void bgAlpha(float f) {
        // Changes the whole activity window's alpha. Callers use 0.5 to dim it behind a popup and
        // 1 to restore it.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = f;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Shared by the scan and car-brand branches of onClick, which assign it before starting those
     * activities for a result.
     */
    private Intent intent;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on the result code. A 200 result sets only the model text and carModel,
        // while NLevelID changes come from onGetMessage. A 666 result is accepted only for request
        // code 2 with non-null content, and setting the VIN text fires the watcher's 17-character
        // lookup.
        switch (resultCode) {
            case 200:
                tvCheckOrderCarModel.setText(data.getStringExtra("carModel"));
                orderCarListBean.setCarModel(tvCheckOrderCarModel.getText().toString());
                getOperateComponents();
                break;
            case 666:
                if (requestCode == 2) {
                    if (data.getStringExtra("content") != null) {
                        String vis = data.getStringExtra("content");
                        etCheckOrderVin.setText(vis);
                    }
                }
                break;
        }

    }

    /**
     * Receives the chosen car model on the main thread. It updates the model text, NLevelID and
     * carModel, then re-runs the component query so the suggestions match the new level.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventCarInfoBean bean) {
        tvCheckOrderCarModel.setText(bean.getContent());
        orderCarListBean.setNLevelID(bean.getLevelID());
        orderCarListBean.setCarModel(tvCheckOrderCarModel.getText().toString());
        getOperateComponents();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is checked first because onResume runs many times. The completeness check
        // also repeats on every resume.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        customerCartsPerfectState();
        if (isDetailsFlag)
            carCustomerDetailsData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber that onResume registered, so no events are delivered to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
