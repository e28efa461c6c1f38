/*
 * Lets a user pick the vehicle for a new order of the kind given by the "type" extra, in one of
 * three ways: typing a plate on a popup plate keyboard, scanning a plate, driving licence or VIN
 * with a camera screen, or opening the vehicle list. Each typed or scanned identifier goes through
 * setOldCustomerData. That method asks the server for an existing customer by plate or VIN and, on
 * the main thread, opens the next screen. Known customers are copied into an
 * OperateRepairOrderCarListBean and sent to a scan-result or order screen; unknown vehicles go to
 * a scan-result or add-car screen. The fields intent, mImagePath and mResultBean carry scan output
 * from onActivityResult into that query's callback.
 */
package com.evsavel.partshelper.activitys.operate.select;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateAddCarActivity;
import com.evsavel.partshelper.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.evsavel.partshelper.activitys.operate.sale.OperateSaleAddOrderActivity;
import com.evsavel.partshelper.activitys.operate.scan.CarNumberScanResultActivity;
import com.evsavel.partshelper.activitys.operate.scan.CardScanResultActivity;
import com.evsavel.partshelper.activitys.operate.scan.ScanResultOldCustomerActivity;
import com.evsavel.partshelper.activitys.operate.scan.VINScanResultActivity;
import com.evsavel.partshelper.activitys.operate.wash_car.OperateWashCarAddOrderActivity;
import com.evsavel.partshelper.bean.CardScanResultBean;
import com.evsavel.partshelper.bean.OperateOldCustomerBean;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.ui.operate.check.OperateCheckOrderAddActivity;
import com.evsavel.partshelper.qwj.ui.operate.deposit_slip.DepositSlipAddOrderActivity;
import com.evsavel.partshelper.qwj.ui.operate.insurance.OperateInsuranceAddOrderActivity;
import com.evsavel.partshelper.qwj.ui.operate.reservation.OperateReservationAddOrderActivity;
import com.evsavel.partshelper.qwj.ui.operate.work_order.OperateQuotationAddOrderActivity;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.PermissionsMangerUtils;
import com.evsavel.partshelper.views.MyBottomPopup;
import com.evsavel.partshelper.views.MyTitleBar;
import com.kernal.passportreader.sdk.CardsCameraActivity;
import com.kernal.plateid.activity.PlateidCameraActivity;
import com.kernal.smartvision.activity.SmartvisionCameraActivity;
import com.parkingwang.keyboard.KeyboardInputController;
import com.parkingwang.keyboard.OnInputChangedListener;
import com.parkingwang.keyboard.PopupKeyboard;
import com.parkingwang.keyboard.view.InputView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateSelectCarActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.mInputView)
    InputView mInputView;
    @BindView(R.id.bt_changeCar)
    Button btChangeCar;
    @BindView(R.id.bt_changeOk)
    Button btChangeOk;
    @BindView(R.id.img_changeScan)
    ImageView imgChangeScan;
    @BindView(R.id.img_changeCarList)
    ImageView imgChangeCarList;
    /**
     * Read from the "type" extra in getExtras and defaults to 0 when the extra is absent. Besides
     * the listed values, setOldCustomerData also maps 8, 9 and 10 to order screens.
     */
    private int mType = 0;  // 0洗车 1维修 2销售 3单检 5预约进店 7保险招揽
    /**
     * Holds the last plate the keyboard reported as complete. It is written only in the input
     * listener when isCompleted is true, and it is the value the OK button queries.
     */
    private String mNumber = "";
    /**
     * Image path returned by the most recent scan screen. It is forwarded to the scan-result
     * screens when the scanned vehicle has no customer record.
     */
    private String mImagePath = "";

    /**
     * A single Intent reference shared by getExtras, every navigation branch and the VIN camera
     * launch. It always holds whatever was assigned last.
     */
    private Intent intent;
    /**
     * Filled from a driving-licence scan in onActivityResult, then passed on when that car turns
     * out not to be a customer yet.
     */
    private CardScanResultBean mResultBean = null;
    private PopupKeyboard mPopupKeyboard;
    /**
     * Replaced on every query, so each request gets its own callback that captures that call's
     * isImport, isScan, type and number.
     */
    private BaseObserver<OperateOldCustomerBean> mOldCustomerObserver;
    /**
     * Rebuilt for every query, so no key from an earlier plate or VIN lookup survives into the
     * next request.
     */
    private Map<String, Object> map; // 请求参数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate runs, so the @BindView
        // fields are already non-null for anything super.onCreate invokes.
        setContentView(R.layout.activity_operate_select_car);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        // Selects which order screen a known customer is sent to after a typed or listed pick.
        mType = intent.getIntExtra("type", 0);
    }

    @Override
    protected void initData() {
        // Focus starts on the first plate field. OK stays disabled until the keyboard listener
        // reports a complete plate.
        mInputView.performFirstFieldView();
        btChangeOk.setEnabled(false);
    }

    /**
     * 查询老客户信息
     *
     */
    private void setOldCustomerData(boolean isImport, boolean isScan, int type, String number) {
        // Only type 2 (a VIN scan) sends the number under "vin". Types 0 and 1 send it under
        // "plateNumber", because a licence scan passes the plate number it parsed. For example, a
        // typed plate yields a map with the single entry plateNumber=<plate>.
        map = new HashMap<>();
        if (type == 2) {
            map.put("vin", number);
        } else {
            map.put("plateNumber", number);
        }
        // The callback runs on the main thread, so it can start activities and show toasts
        // directly. A non-null ID in the reply marks an existing customer; a null ID takes the
        // unknown-vehicle branch.
        mOldCustomerObserver = new BaseObserver<OperateOldCustomerBean>(this, true) {
            @Override
            public void onSuccess(OperateOldCustomerBean bean) {
                if (bean.getID() != null) {
                    OperateRepairOrderCarListBean repairAddOrderBean = new OperateRepairOrderCarListBean();
                    // When CommonUtils.customerRoleType rejects the record's shop ID, the handler
                    // returns before copying the record or opening any screen.
                    if (!CommonUtils.customerRoleType(OperateSelectCarActivity.this, bean.getShopID(), "当前账号无权限使用当前选中车辆，请联系管理员")){
                        return;
                    }
                    // Copies the server record field by field into the bean that the next screen
                    // receives as an extra, including the shop ID used in the check above.
                    repairAddOrderBean.setBrandLogo(bean.getBrandLogo());
                    repairAddOrderBean.setCardCode(bean.getCardCode());
                    repairAddOrderBean.setCarID(bean.getCarId());
                    repairAddOrderBean.setNLevelID(bean.getNLevelID());
                    repairAddOrderBean.setCardID(bean.getCardID());
                    repairAddOrderBean.setCarModel(bean.getCarModel());
                    repairAddOrderBean.setCarTypeID(bean.getCarTypeID());
                    repairAddOrderBean.setCommercialInsuranceDate(bean.getCommercialInsuranceDate());
                    repairAddOrderBean.setCompulsoryInsuranceDate(bean.getCompulsoryInsuranceDate());
                    repairAddOrderBean.setCustomerID(bean.getID());
                    repairAddOrderBean.setCustomerName(bean.getCustomerName());
                    repairAddOrderBean.setInsuranceCompanyID(bean.getInsuranceCompanyID());
                    repairAddOrderBean.setInsuranceCompanyName(bean.getInsuranceCompany());
                    repairAddOrderBean.setVIN(bean.getVIN());
                    repairAddOrderBean.setInsuranceExpireDate(bean.getInsuranceExpireDate());
                    repairAddOrderBean.setNextCareDate(bean.getNextCareDate());
                    repairAddOrderBean.setLevelID(bean.getLevelID());
                    repairAddOrderBean.setLevelName(bean.getLevelName());
                    repairAddOrderBean.setMobilePhone(bean.getMobilePhone());
                    repairAddOrderBean.setPlateNumber(bean.getPlateNumber());
                    repairAddOrderBean.setName(bean.getUserName());
                    repairAddOrderBean.setLastTime(bean.getLastTime());
                    repairAddOrderBean.setCheckoutMoneyLast(bean.getCheckoutMoneyLast());
                    repairAddOrderBean.setNextCareMilage(bean.getNextCareMilage());
                    repairAddOrderBean.setNextAuditDate(bean.getNextAuditDate());
                    repairAddOrderBean.setMilage(bean.getMilage());
                    repairAddOrderBean.setManagerID(bean.getManagerID());
                    repairAddOrderBean.setSongCarRen(bean.getSongCarRen());
                    repairAddOrderBean.setSongCarRenPhone(bean.getSongCarRenPhone());
                    repairAddOrderBean.setShopID(bean.getShopID());

                    // 小程序相关字段
                    repairAddOrderBean.setWxMiniV2OpenID(bean.getWxMiniV2OpenID());
                    repairAddOrderBean.setWxOpenID(bean.getWxOpenID());
                    repairAddOrderBean.setWxNickName(bean.getWxNickName());
                    // 扫一扫已存在的老客户车辆
                    if (isScan) {
                        if (isImport) {
                            intent = new Intent(OperateSelectCarActivity.this, ScanResultOldCustomerActivity.class);
                            intent.putExtra("data", repairAddOrderBean);
                            intent.putExtra("type", type);
                            startActivity(intent);
                        } else {
                            intent = new Intent(OperateSelectCarActivity.this, ScanResultOldCustomerActivity.class);
                            intent.putExtra("data", repairAddOrderBean);
                            intent.putExtra("type", type);
                            startActivity(intent);
                        }
                        // 点击跳转下一个页面
                    } else {
                        // For a typed or listed pick, the order screen is chosen by mType. Each
                        // choice is gated by its own operation permission code, and a failed check
                        // shows the shortage toast and returns before any screen opens. Types 5
                        // and 8 both open the reservation screen under the same code.
                        if (mType == 0) {
                            if (! CheckPermission.getOperatePermission("A029")) {
                                ToastUtils.showShort("权限不足");
                                return;
                            }
                            intent = new Intent(OperateSelectCarActivity.this, OperateWashCarAddOrderActivity.class);
                        } else if (mType == 1) {
                            if (! CheckPermission.getOperatePermission("A002")) {
                                ToastUtils.showShort("权限不足");
                                return;
                            }
                            intent = new Intent(OperateSelectCarActivity.this, OperateRepairAddOrderActivity.class);
                        } else if (mType == 2) {
                            if (! CheckPermission.getOperatePermission("A019")) {
                                ToastUtils.showShort("权限不足");
                                return;
                            }
                            intent = new Intent(OperateSelectCarActivity.this, OperateSaleAddOrderActivity.class);
                        } else if (mType == 3) {
                            if (! CheckPermission.getOperatePermission("K001")) {
                                ToastUtils.showShort("权限不足");
                                return;
                            }
                            intent = new Intent(OperateSelectCarActivity.this, OperateCheckOrderAddActivity.class);
                        } else if (mType == 7) {
                            if (! CheckPermission.getOperatePermission("O002")) {
                                ToastUtils.showShort("权限不足");
                                return;
                            }
                            intent = new Intent(OperateSelectCarActivity.this, OperateInsuranceAddOrderActivity.class);
                        } else if (mType == 8) {
                            if (! CheckPermission.getOperatePermission("L001")) {
                                ToastUtils.showShort("权限不足");
                                return;
                            }
                            intent = new Intent(OperateSelectCarActivity.this, OperateReservationAddOrderActivity.class);
                        } else if (mType == 9) {
                            if (! CheckPermission.getOperatePermission("A063")) {
                                ToastUtils.showShort("权限不足");
                                return;
                            }
                            intent = new Intent(OperateSelectCarActivity.this, OperateQuotationAddOrderActivity.class);
                        } else if (mType == 5) {
                            if (! CheckPermission.getOperatePermission("L001")) {
                                ToastUtils.showShort("权限不足");
                                return;
                            }
                            intent = new Intent(OperateSelectCarActivity.this, OperateReservationAddOrderActivity.class);
                        } else if (mType == 10) {
                            if (! CheckPermission.getOperatePermission("D059")) {
                                ToastUtils.showShort("权限不足");
                                return;
                            }
                            intent = new Intent(OperateSelectCarActivity.this, DepositSlipAddOrderActivity.class);
                        }
                        // The chosen order screen receives the car ID and the filled bean.
                        if (intent != null) {
                            intent.putExtra("id", bean.getCarId());
                            intent.putExtra("bean", repairAddOrderBean);
                            startActivity(intent);
                        }
                    }
                } else {
                    // No customer record matched, so the vehicle is treated as new.
                    if (isScan) {
                        if (isImport) {
                            // With import requested, the raw scan text and image go to the result
                            // screen for that scan type. A licence scan (type 1) also carries the
                            // parsed mResultBean.
                            switch (type) {
                                case 0: // 车牌号
                                    intent = new Intent(OperateSelectCarActivity.this, CarNumberScanResultActivity.class);
                                    intent.putExtra("content", number);
                                    intent.putExtra("image", mImagePath);
                                    startActivity(intent);
                                    break;
                                case 1: // 行驶证
                                    intent = new Intent(OperateSelectCarActivity.this, CardScanResultActivity.class);
                                    intent.putExtra("content", number);
                                    intent.putExtra("image", mImagePath);
                                    intent.putExtra("data", mResultBean);
                                    startActivity(intent);
                                    break;
                                case 2: // VIN
                                    intent = new Intent(OperateSelectCarActivity.this, VINScanResultActivity.class);
                                    intent.putExtra("content", number);
                                    intent.putExtra("image", mImagePath);
                                    startActivity(intent);
                                    break;
                            }
                        } else {
                            // Without import, the add-car screen requires permission B002. It
                            // receives only what the scan produced: the plate for type 0, the
                            // licence bean for type 1, or the VIN for type 2. mType is always
                            // passed along.
                            if (! CheckPermission.getOperatePermission("B002")) {
                                ToastUtils.showShort("权限不足");
                                return;
                            }
                            intent = new Intent(OperateSelectCarActivity.this, OperateAddCarActivity.class);
                            switch (type) {
                                case 0:
                                    intent.putExtra("carNumber", number);
                                    break;
                                case 1:
                                    intent.putExtra("data", mResultBean);
                                    break;
                                case 2:
                                    intent.putExtra("vin", number);
                                    break;
                            }
                            intent.putExtra("type", mType);
                            startActivity(intent);
                        }
                    } else {
                        // A typed plate for an unknown vehicle goes to the add-car screen as
                        // "carNumber", behind the same B002 check.
                        if (! CheckPermission.getOperatePermission("B002")) {
                            ToastUtils.showShort("权限不足");
                            return;
                        }
                        intent = new Intent(OperateSelectCarActivity.this, OperateAddCarActivity.class);
                        intent.putExtra("carNumber", number);
                        intent.putExtra("type", mType);
                        startActivity(intent);
                    }
                }
            }
        };
        // The request is made on the io scheduler and its result is delivered on the main thread,
        // where the observer above handles it.
        RetrofitUtil.getInstance().getApiService().queryOperateOldCustomerBean(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOldCustomerObserver);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
        // Creates the plate keyboard, attaches it to the input view, and turns on its OK key,
        // which the completion listener below uses to close the keyboard.
        mPopupKeyboard = new PopupKeyboard(this);

        // 附加到当前Activity
        mPopupKeyboard.attach(mInputView, this);

        // 显示OK按钮
        mPopupKeyboard.getKeyboardEngine().setHideOKKey(false);

        // The proxy lets btChangeCar switch the keyboard between plate types. The override keeps
        // the button label in step with the current type each time it changes.
        mPopupKeyboard
                .getController().bindLockTypeProxy(
                new KeyboardInputController.ButtonProxyImpl(btChangeCar) {
                    @Override
                    public void onNumberTypeChanged(boolean isNormalType) {
                        super.onNumberTypeChanged(isNormalType);
                        if (isNormalType) {
                            btChangeCar.setText("普通车辆");
                        } else {
                            btChangeCar.setText("新能源车辆");
                        }
                    }
                });
        mPopupKeyboard
                .getController().addOnInputChangedListener(new OnInputChangedListener() {
            @Override
            public void onChanged(String number, boolean isCompleted) {
                // Every input change first resets OK to its disabled look, and only a complete
                // plate re-enables it and stores mNumber. Editing a finished plate back to an
                // incomplete one therefore disables OK again, while mNumber keeps the earlier
                // value.
                btChangeOk.setBackgroundResource(R.mipmap.btn_enter_disable);
                btChangeOk.setEnabled(false);
                if (isCompleted) {
                    btChangeOk.setEnabled(true);
                    mNumber = number;
                    btChangeOk.setBackgroundResource(R.mipmap.btn_enter);
                }
            }

            @Override
            public void onCompleted(String number, boolean isAutomatic) {
                Log.e("onCompleted: ", number);
                //当键盘输入按下确定按钮
                mPopupKeyboard.dismiss(OperateSelectCarActivity.this);
            }
        });

        // The keyboard is shown at once, so the user can type without first tapping the input.
        mPopupKeyboard.show(OperateSelectCarActivity.this);

        // 查看是否是老客户
        btChangeOk.setOnClickListener(v -> {
            if (NoDoubleClickUtils.isDoubleClick()){
                return;
            }
            // A typed plate is queried as type 0 with isScan false, which leads to the
            // order-screen or add-car path rather than the scan-result screens.
            setOldCustomerData(false, false, 0, mNumber);
        });

        // 底部弹出车牌、行驶证、VIN扫描选项
        imgChangeScan.setOnClickListener(v -> {
            if (NoDoubleClickUtils.isDoubleClick()){
                return;
            }
            // The option order fixes the list positions used in setMyBottomPopup: 0 is plate, 1 is
            // driving licence, 2 is VIN.
            List<String> strings = new ArrayList<>();
            strings.add("车牌号");
            strings.add("行驶证");
            strings.add("VIN");
            // Opening the option list is handed to PermissionsMangerUtils as a callback, together
            // with the "camera" permission name.
            new PermissionsMangerUtils(OperateSelectCarActivity.this, "camera", () -> setMyBottomPopup(strings));
        });

        // 跳转车辆库
        imgChangeCarList.setOnClickListener(v -> {
            if (NoDoubleClickUtils.isDoubleClick()){
                return;
            }
            // The vehicle list receives mType, so a pick made there can target the same order
            // kind.
            intent = new Intent(OperateSelectCarActivity.this, OperateSelectCarListActivity.class);
            intent.putExtra("type", mType);
            startActivity(intent);
        });
    }

    private void setMyBottomPopup(List<String> strings) {
        MyBottomPopup myBottomPopup = new MyBottomPopup(this, strings);
        myBottomPopup.showPopWindow();
        myBottomPopup.setLvClickListener((parent, view, position, id) -> {
            // Each list position is used as the request code. onActivityResult passes it on as the
            // scan type, so plate, licence and VIN stay numbered 0, 1 and 2 all the way into
            // setOldCustomerData.
            switch (position){
                case 0:
                    startActivityForResult(new Intent(OperateSelectCarActivity.this, PlateidCameraActivity.class), 0);
                    break;
                case 1:
                    startActivityForResult(new Intent(OperateSelectCarActivity.this, CardsCameraActivity.class), 1);
                    break;
                case 2:
                    intent = new Intent(OperateSelectCarActivity.this, SmartvisionCameraActivity.class);
                    intent.putExtra("type", "operate");
                    startActivityForResult(intent, 2);
                    break;
            }
            // The popup is dismissed after any tap, including a position with no case.
            myBottomPopup.dismissPop();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 666 is handled; any other code is ignored. Each case goes on only when
        // a "content" extra is present, and a missing "import" extra counts as true.
        if (resultCode == 666){
            switch (requestCode) {
                case 0:
                    if (data.getStringExtra("content") != null) {
                        String number = data.getStringExtra("content");
                        mImagePath = data.getStringExtra("image");
                        setOldCustomerData(data.getBooleanExtra("import", true), true, 0, number);
                    }
                    break;
                case 1:
                    if (data.getStringExtra("content") != null) {
                        String number = data.getStringExtra("content");
                        // 去掉最后一个字符
                        number = number.substring(0, number.length() - 1);
                        String[] resultList = number.split(",");
                        mResultBean = new CardScanResultBean();
                        for (int i = 0; i < resultList.length; i++) {
                            Log.e("onActivityResult: ", resultList[i].substring(resultList[i].indexOf(":") + 1));
                            // Positions 1 to 9 fill the bean, and position 0 is not used. Each
                            // value is the text after the element's first colon: "k:AB12" has its
                            // colon at index 1, so substring(2) gives "AB12". An element with no
                            // colon gives -1 + 1 = 0 and keeps its whole text.
                            mResultBean.setCarNumber(resultList[1].substring(resultList[1].indexOf(":") + 1));
                            mResultBean.setCarType(resultList[2].substring(resultList[2].indexOf(":") + 1));
                            mResultBean.setName(resultList[3].substring(resultList[3].indexOf(":") + 1));
                            mResultBean.setAddress(resultList[4].substring(resultList[4].indexOf(":") + 1));
                            mResultBean.setCarBrandModel(resultList[5].substring(resultList[5].indexOf(":") + 1));
                            mResultBean.setVin(resultList[6].substring(resultList[6].indexOf(":") + 1));
                            mResultBean.setEngineNumber(resultList[7].substring(resultList[7].indexOf(":") + 1));
                            mResultBean.setRegisterDate(resultList[8].substring(resultList[8].indexOf(":") + 1));
                            mResultBean.setIssueDate(resultList[9].substring(resultList[9].indexOf(":") + 1));
                        }
                        Log.e("onActivityResult: ", number);
                        mImagePath = data.getStringExtra("image");
                        // A licence scan is looked up by its parsed car number with type 1, so the
                        // request uses the "plateNumber" key.
                        setOldCustomerData(data.getBooleanExtra("import", true), true, 1, mResultBean.getCarNumber());
                    }
                    break;
                case 2:
                    if (data.getStringExtra("content") != null) {
                        String number = data.getStringExtra("content");
                        mImagePath = data.getStringExtra("image");
                        setOldCustomerData(data.getBooleanExtra("import", true), true, 2, number);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the plate keyboard as the activity is destroyed. The null check covers a destroy
        // that happens before setListener has created the keyboard.
        if (mPopupKeyboard != null) mPopupKeyboard.dismiss(this);
    }
}
