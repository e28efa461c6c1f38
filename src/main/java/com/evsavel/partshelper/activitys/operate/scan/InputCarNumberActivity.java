/*
 * Lets the user enter a licence plate on a popup plate keyboard, or pick a camera scanner for a
 * plate, a vehicle licence card or a VIN, then asks the server whether a customer already exists
 * for that plate or VIN. The keyboard's input listener enables the confirm button and stores the
 * completed plate in mNumber. Both the confirm button and onActivityResult lead into
 * setOldCustomerData, which sends the query on an IO thread and handles the reply on the main
 * thread. A match is copied into an OperateRepairOrderCarListBean and shown in
 * ScanResultOldCustomerActivity; with no match the flow goes to a scan-result screen or to
 * OperateAddCarActivity, depending on whether the input came from a scan and on its import flag.
 * mImagePath and mResultBean carry scan output from onActivityResult into the reply handler, and
 * the scanned image file is deleted in onDestroy.
 */
package com.evsavel.partshelper.activitys.operate.scan;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.operate.OperateInputVINActivity;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateAddCarActivity;
import com.evsavel.partshelper.bean.CardScanResultBean;
import com.evsavel.partshelper.bean.OperateOldCustomerBean;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.PermissionsMangerUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.MyTopPopup;
import com.kernal.passportreader.sdk.CardsCameraActivity;
import com.kernal.plateid.activity.PlateidCameraActivity;
import com.kernal.smartvision.activity.SmartvisionCameraActivity;
import com.parkingwang.keyboard.KeyboardInputController;
import com.parkingwang.keyboard.OnInputChangedListener;
import com.parkingwang.keyboard.PopupKeyboard;
import com.parkingwang.keyboard.view.InputView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class InputCarNumberActivity extends BaseActivity {
    /**
     * Created in setListener, so it is null until that runs; onDestroy checks for null before
     * dismissing it.
     */
    private PopupKeyboard mPopupKeyboard;
    /**
     * Last complete plate from the keyboard; stays empty until onChanged reports a completed
     * plate, and the manual path sends this value, not a scanned one.
     */
    private String mNumber = "";
    /**
     * The four view fields are package-private so InputCarNumberActivity_ViewBinding, in the same
     * package, can assign and clear them.
     */
    MyTitleBar titleBar;

    Button btChangeCar;


    InputView inputView;

    Button btChangeOk;
    /**
     * Request parameters, rebuilt on every query, holding a single key: "vin" or "plateNumber".
     */
    private Map<String, Object> map;

    /**
     * Replaced on each query, so only the observer of the latest request is held here.
     */
    private BaseObserver<OperateOldCustomerBean> mOldCustomerObserver;
    /**
     * Shared by the reply handler and the scanner popup; each path builds a fresh Intent before
     * using it.
     */
    private Intent intent;
    /**
     * Image path from the most recent scan result; each scan overwrites it, and onDestroy deletes
     * the file it names.
     */
    private String mImagePath = "";
    /**
     * Set only by a licence-card scan (request code 1) and sent as the "data" extra for type 1.
     */
    private CardScanResultBean mResultBean = null;

    /**
     * The layout is set and the views bound before super.onCreate, so whatever the base class does
     * in its own onCreate already sees non-null view fields.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        setContentView(R.layout.activity_input_car_number);
        ButterKnife.bind(this);
        super.onCreate(bundle);
    }

    @Override
    protected void getExtras() {

    }

    /**
     * Focuses the first character cell and keeps the confirm button disabled until the keyboard
     * reports a complete plate.
     */
    @Override
    protected void initData() {
        inputView.performFirstFieldView();
        btChangeOk.setEnabled(false);

    }

    /**
     * type:0车牌  1行驶证  2vin
     */
    private void setOldCustomerData(boolean isImport, boolean isScan, int type, String number) {
        // Types 0 and 1 both query by plate number; for type 1 the number passed in is the plate
        // read from the licence card.
        map = new HashMap<>();
        if (type == 2) {
            map.put("vin", number);
        } else {
            map.put("plateNumber", number);
        }
        // Built per call so the reply handler captures this call's isImport, isScan, type and
        // number.
        mOldCustomerObserver = new BaseObserver<OperateOldCustomerBean>(InputCarNumberActivity.this, true) {
            @Override
            public void onSuccess(OperateOldCustomerBean operateOldCustomerBean) {
                Log.e("onSuccess: ", operateOldCustomerBean.toString() + "nhao");
                // A non-null ID means the server found an existing customer; otherwise the
                // no-match branch below runs.
                if (operateOldCustomerBean.getID() != null) {
                    // Copies the reply field by field: the customer ID comes from getID, the phone
                    // fills both mobilePhone and mobilePhoneReal, and name takes getUserName while
                    // customerName takes getCustomerName.
                    OperateRepairOrderCarListBean bean = new OperateRepairOrderCarListBean();

                    bean.setBrandLogo(operateOldCustomerBean.getBrandLogo());
                    bean.setCardCode(operateOldCustomerBean.getCardCode());
                    bean.setCarID(operateOldCustomerBean.getCarId());
                    bean.setNLevelID(operateOldCustomerBean.getNLevelID());
                    bean.setCardID(operateOldCustomerBean.getCardID());
                    bean.setCarModel(operateOldCustomerBean.getCarModel());
                    bean.setCarTypeID(operateOldCustomerBean.getCarTypeID());
                    bean.setCommercialInsuranceDate(operateOldCustomerBean.getCommercialInsuranceDate());
                    bean.setCompulsoryInsuranceDate(operateOldCustomerBean.getCompulsoryInsuranceDate());
                    bean.setCustomerID(operateOldCustomerBean.getID());
                    bean.setCustomerName(operateOldCustomerBean.getCustomerName());
                    bean.setInsuranceCompanyID(operateOldCustomerBean.getInsuranceCompanyID());
                    bean.setInsuranceCompanyName(operateOldCustomerBean.getInsuranceCompany());
                    bean.setVIN(operateOldCustomerBean.getVIN());
                    bean.setInsuranceExpireDate(operateOldCustomerBean.getInsuranceExpireDate());
                    bean.setNextCareDate(operateOldCustomerBean.getNextCareDate());
                    bean.setLevelID(operateOldCustomerBean.getLevelID());
                    bean.setLevelName(operateOldCustomerBean.getLevelName());
                    bean.setMobilePhone(operateOldCustomerBean.getMobilePhone());
                    bean.setMobilePhoneReal(operateOldCustomerBean.getMobilePhone());
                    bean.setPlateNumber(operateOldCustomerBean.getPlateNumber());
                    bean.setName(operateOldCustomerBean.getUserName());

                    bean.setLastTime(operateOldCustomerBean.getLastTime());
                    bean.setCheckoutMoneyLast(operateOldCustomerBean.getCheckoutMoneyLast());
                    bean.setNextCareMilage(operateOldCustomerBean.getNextCareMilage());
                    bean.setNextAuditDate(operateOldCustomerBean.getNextAuditDate());
                    bean.setMilage(operateOldCustomerBean.getMilage());
                    bean.setManagerID(operateOldCustomerBean.getManagerID());
                    bean.setSongCarRen(operateOldCustomerBean.getSongCarRen());
                    bean.setSongCarRenPhone(operateOldCustomerBean.getSongCarRenPhone());
                    bean.setShopID(operateOldCustomerBean.getShopID());
                    //获取到结果, 查询到老客户
                    if (isScan) {
                        // With or without the import flag, a scanned match opens the old-customer
                        // screen with the scan's type, and this activity stays open underneath.
                        if (isImport) {
                            intent = new Intent(InputCarNumberActivity.this, ScanResultOldCustomerActivity.class);
                            //将老客户详情传递
                            intent.putExtra("data", bean);
                            intent.putExtra("type", type);
                            startActivity(intent);
                        } else {
                            intent = new Intent(InputCarNumberActivity.this, ScanResultOldCustomerActivity.class);
                            //将老客户详情传递
                            intent.putExtra("data", bean);
                            intent.putExtra("type", type);
                            startActivity(intent);
                        }
                    } else {
                        // Manual entry needs operate permission "A002"; without it a short
                        // "insufficient permission" toast appears and nothing opens.
                        if (!CheckPermission.getOperatePermission("A002")) {
                            ToastUtils.showShort("权限不足");
                            return;
                        }

                        intent = new Intent(InputCarNumberActivity.this, ScanResultOldCustomerActivity.class);
                        //将老客户详情传递
                        intent.putExtra("data", bean);
                        // The manual path always sends type 1, and finish() closes this screen so
                        // Back does not return to the keyboard.
                        intent.putExtra("type", 1);
                        startActivity(intent);
                        finish();
                    }
                } else {//没查询到老客户

                    // No match from a scan with the import flag set: show the result screen for
                    // the scan type; a card scan (type 1) also sends the parsed mResultBean.
                    if (isScan) {
                        if (isImport) {
                            //拿到扫描结果传递出去
                            switch (type) {
                                case 0:
                                    intent = new Intent(InputCarNumberActivity.this, CarNumberScanResultActivity.class);
                                    intent.putExtra("content", number);
                                    intent.putExtra("image", mImagePath);
                                    startActivity(intent);
                                    break;
                                case 1:
                                    intent = new Intent(InputCarNumberActivity.this, CardScanResultActivity.class);
                                    intent.putExtra("content", number);
                                    intent.putExtra("image", mImagePath);
                                    intent.putExtra("data", mResultBean);
                                    startActivity(intent);
                                    break;
                                case 2:
                                    intent = new Intent(InputCarNumberActivity.this, VINScanResultActivity.class);
                                    intent.putExtra("content", number);
                                    intent.putExtra("image", mImagePath);
                                    startActivity(intent);
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            // No match from a scan without the import flag: operate permission
                            // "B002" is needed before the new-car screen opens.
                            if (!CheckPermission.getOperatePermission("B002")) {
                                ToastUtils.showShort("权限不足");
                                return;
                            }
                            //没查询到老客户--》去开单
                            intent = new Intent(InputCarNumberActivity.this, OperateAddCarActivity.class);
                            // The extra key depends on the scan type, e.g. a plate scan sends
                            // "carNumber" and a VIN scan sends "vin"; a card scan sends the whole
                            // parsed bean instead.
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
                                default:
                                    break;
                            }
                            startActivity(intent);
                        }
                    } else {
                        // Manual entry with no match also needs "B002", then opens the new-car
                        // screen with mNumber, the same value the confirm button passed in.
                        if (!CheckPermission.getOperatePermission("B002")) {
                            ToastUtils.showShort("权限不足");
                            return;
                        }
                        //去开单--手动输入
                        intent = new Intent(InputCarNumberActivity.this, OperateAddCarActivity.class);
                        intent.putExtra("carNumber", mNumber);
                        startActivity(intent);
                    }
                }
            }
        };
        // Subscribes on the IO scheduler and observes on the Android main thread, so onSuccess can
        // touch views and start activities directly.
        RetrofitUtil.getInstance().getApiService().queryOperateOldCustomerBean(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOldCustomerObserver);
    }

    /**
     * Wires the title bar, the popup plate keyboard, the confirm button and the camera menu; the
     * keyboard has to be attached to inputView before its controller listeners are added.
     */
    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NoDoubleClickUtils drops a second tap arriving too soon, so the VIN screen is
                // not opened twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(InputCarNumberActivity.this, OperateInputVINActivity.class);
                startActivity(intent);
            }
        });
        // 创建弹窗键盘
        mPopupKeyboard = new PopupKeyboard(InputCarNumberActivity.this);
        // 附加到 输入框
        mPopupKeyboard.attach(inputView, InputCarNumberActivity.this);

        // 获取键盘内核，不隐藏确定键
        mPopupKeyboard.getKeyboardEngine().setHideOKKey(false);

        // 绑定 切换类型响应
        mPopupKeyboard.getController().bindLockTypeProxy(new KeyboardInputController.ButtonProxyImpl(btChangeCar) {
            // super keeps the proxy's own handling of the type change; the override only relabels
            // the button as normal or new-energy vehicle.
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

        //输入变化的回调
        mPopupKeyboard.getController().addOnInputChangedListener(new OnInputChangedListener() {

            // Each change first disables the confirm button and shows the disabled image; only a
            // completed plate re-enables it and updates mNumber, so editing a complete plate
            // disables the button again while mNumber keeps the last complete value.
            @Override
            public void onChanged(String number, boolean isCompleted) {
                btChangeOk.setBackgroundResource(R.mipmap.btn_enter_disable);
                btChangeOk.setEnabled(false);
                if (isCompleted) {
                    btChangeOk.setEnabled(true);
                    //获取到输入的车牌号
                    mNumber = number;
                    btChangeOk.setBackgroundResource(R.mipmap.btn_enter);
                    mPopupKeyboard.dismiss(InputCarNumberActivity.this);
                }
            }

            // Completion only hides the keyboard; mNumber and the button are handled in onChanged.
            @Override
            public void onCompleted(String number, boolean isAutoCompleted) {
                Log.e("onCompleted: ", number);
                mPopupKeyboard.dismiss(InputCarNumberActivity.this);
            }
        });
        //点确定，查询是否有老客户
        btChangeOk.setOnClickListener(new View.OnClickListener() {
            // Sends (false, false, 0, mNumber), which selects the manual-entry branches of the
            // reply handler.
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //点击了确定

                setOldCustomerData(false, false, 0, mNumber);

            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requests the camera permission through PermissionsMangerUtils; the scanner menu
                // is shown from the callback passed to it.
                new PermissionsMangerUtils(InputCarNumberActivity.this, "camera", () -> {
                    setMyTopPopup();
                });
            }
        });
    }

    /**
     * The menu is anchored to the title bar's second right image, and each position uses the
     * request code equal to the type code setOldCustomerData expects: 0 plate, 1 licence card, 2
     * VIN.
     */
    private void setMyTopPopup() {
        MyTopPopup popup = new MyTopPopup(InputCarNumberActivity.this, titleBar.getRightImage2());
        popup.setClickListener(new MyTopPopup.PopupCallBack() {
            @Override
            public void position(int position) {
                switch (position) {
                    case 0:
                        startActivityForResult(new Intent(InputCarNumberActivity.this, PlateidCameraActivity.class), 0);
                        break;
                    case 1:
                        startActivityForResult(new Intent(InputCarNumberActivity.this, CardsCameraActivity.class), 1);
                        break;
                    case 2:
                        intent = new Intent(InputCarNumberActivity.this, SmartvisionCameraActivity.class);
                        // The VIN scanner is started with type "operate".
                        intent.putExtra("type", "operate");
                        startActivityForResult(intent, 2);
                        break;
                }
            }
        });
        popup.showPopupWindow();
    }

    /**
     * Only results with resultCode 666 are handled; any other code, a cancel included, is ignored,
     * and a missing "import" extra counts as true.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 666) {

            switch (requestCode) {
                case 0:
                    if (data.getStringExtra("content") != null) {
                        String result = data.getStringExtra("content");
                        mImagePath = data.getStringExtra("image");
                        boolean isImport = data.getBooleanExtra("import", true);
                        // Shows the scanned plate in the input cells before querying.
                        inputView.updateNumber(result);
                        setOldCustomerData(isImport, true, 0, result);
                    }
                    break;
                case 1:
                    if (data.getStringExtra("content") != null) {
                        String result = data.getStringExtra("content");
                        // Drops the last character, then splits on commas; each field is
                        // "label:value" and the value is the text after the first colon, e.g.
                        // "x:ABC" gives "ABC", while a field with no colon keeps its whole text
                        // because indexOf returns -1 and -1 + 1 = 0.
                        result = result.substring(0, result.length() - 1);
                        String[] cardData = result.split(",");
                        // Fewer than ten fields means indices 1 to 9 cannot all be read, so no
                        // query is sent and mResultBean is left as it was.
                        if (cardData.length < 10) {
                            break;
                        }
                        mResultBean = new CardScanResultBean();
                        for (int i = 0; i < cardData.length; i++) {
                            Log.e("onActivityResult: ", cardData[i].substring(cardData[i].indexOf(":") + 1));
                            mResultBean.setCarNumber(cardData[1].substring(cardData[1].indexOf(":") + 1));
                            mResultBean.setCarType(cardData[2].substring(cardData[2].indexOf(":") + 1));
                            mResultBean.setName(cardData[3].substring(cardData[3].indexOf(":") + 1));
                            mResultBean.setAddress(cardData[4].substring(cardData[4].indexOf(":") + 1));
                            mResultBean.setCarBrandModel(cardData[5].substring(cardData[5].indexOf(":") + 1));
                            mResultBean.setVin(cardData[6].substring(cardData[6].indexOf(":") + 1));
                            mResultBean.setEngineNumber(cardData[7].substring(cardData[7].indexOf(":") + 1));
                            mResultBean.setRegisterDate(cardData[8].substring(cardData[8].indexOf(":") + 1));
                            mResultBean.setIssueDate(cardData[9].substring(cardData[9].indexOf(":") + 1));
                        }
                        Log.e("onActivityResult: ", result);
                        mImagePath = data.getStringExtra("image");
                        boolean isImport = data.getBooleanExtra("import", true);
                        // Queries by the plate read from field 1 of the card, with type 1.
                        setOldCustomerData(isImport, true, 1, mResultBean.getCarNumber());
                    }
                    break;
                case 2:
                    if (data.getStringExtra("content") != null) {
                        String result = data.getStringExtra("content");
                        mImagePath = data.getStringExtra("image");
                        boolean isImport = data.getBooleanExtra("import", true);
                        // The VIN text is queried as is, under the "vin" key.
                        setOldCustomerData(isImport, true, 2, result);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Deletes the last scanned image, if any, and passes its path to
     * CommonUtils.updateFileFromDatabase; it also hides the keyboard if it was created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!StringUtils.isEmpty(mImagePath)) {
            FileUtils.delete(mImagePath);
            CommonUtils.updateFileFromDatabase(InputCarNumberActivity.this, mImagePath);
        }
        if (mPopupKeyboard != null) {
            mPopupKeyboard.dismiss(InputCarNumberActivity.this);
        }
    }
}
