/*
 * Shows the result of a licence plate scan and lets the user correct the plate, rescan it, or find
 * an existing customer by it. The scanned text and image path arrive as intent extras: getExtras
 * filters and displays them, and initData puts the plate into the InputView or shows a toast. A
 * popup plate keyboard edits that InputView. The confirm button checks the length and a permission
 * before opening the add-car screen. The rescan button launches the camera for a result, and
 * onActivityResult shows the new plate and image, then queries the server and moves to the
 * old-customer screen when a match is found.
 */
package com.evsavel.partshelper.activitys.operate.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateAddCarActivity;
import com.evsavel.partshelper.bean.OperateOldCustomerBean;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.PermissionsMangerUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.RoundImageView;
import com.kernal.smartvision.activity.SmartvisionCameraActivity;
import com.parkingwang.keyboard.OnInputChangedListener;
import com.parkingwang.keyboard.PopupKeyboard;
import com.parkingwang.keyboard.view.InputView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 车牌扫描结果页面
 */

public class CarNumberScanResultActivity extends BaseActivity {

    // 标题栏
    MyTitleBar titleBar;

    RoundImageView roundImageView;//自定义的圆角图片
    InputView inputView;//车牌号输入框
    TextView tvCarNumberScanText;
    TextView tvCarNumberScanOk;
    TextView tvCarNumberScanAgain;
    /**
     * Shared by the rescan listener and the old-customer callback; the confirm button declares its
     * own local intent instead.
     */
    private Intent intent;
    /**
     * Image path from the launching intent or from a rescan result; it is decoded into
     * roundImageView each time it changes.
     */
    private String mImagePath;

    /**
     * Plate text from the launching intent, blanked when it holds a failure marker and overwritten
     * when the keyboard reports completed input. The confirm button reads inputView directly, not
     * this field.
     */
    private String mContent;
    private Intent mIntent;
    private PopupKeyboard mPopupKeyboard;
    private BaseObserver<OperateOldCustomerBean> mOldCustomerObserver;
    /**
     * Request parameters, rebuilt on each lookup.
     */
    private Map<String, Object> map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so roundImageView and
        // inputView already exist if the base class calls getExtras, initData or setListener from
        // its onCreate.
        setContentView(R.layout.activity_car_number_scan_result);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mIntent = getIntent();
        // The isEmpty check covers a missing extra, so mContent stays null when the launcher sent
        // no content.
        if (!StringUtils.isEmpty(mIntent.getStringExtra("content"))) {
            mContent = mIntent.getStringExtra("content");
            // Text containing either escaped marker counts as a failed recognition and is blanked,
            // which sends initData to its toast branch instead of filling the input.
            if (mContent.contains("\u8bc6\u522b\u5931\u8d25") || mContent.contains("\u9519\u8bef")) {
                mContent = "";
            }
        }

        if (!StringUtils.isEmpty(mIntent.getStringExtra("image"))) {
            mImagePath = mIntent.getStringExtra("image");
            // decodeFile returns null when the path cannot be decoded; setImageBitmap then shows
            // no image.
            Bitmap bitmap = BitmapFactory.decodeFile(mImagePath);
            roundImageView.setImageBitmap(bitmap);
        }

    }

    @Override
    protected void initData() {
        // A null mContent and an empty one both take the toast branch.
        if (!StringUtils.isEmpty(mContent)) {
            //提取车牌号成功，显示车牌号
            inputView.updateNumber(mContent);
        } else {
            //提取车牌号失败，显示错误信息
            ToastUtils.showShort("\u8bc6\u522b\u5931\u8d25");
        }
    }

    //根据车牌查询老客户
    private void setOldCustomerData(String plateNumber) {
        map = new HashMap<>();
        // A null or blank plate, after getNullOrString, is replaced by the fixed escaped literal,
        // so the request carries a non-empty plateNumber.
        map.put("plateNumber", StringUtils.isEmpty(StringUtils.getNullOrString(plateNumber)) ? "\u9c81:" : plateNumber);
        mOldCustomerObserver = new BaseObserver<OperateOldCustomerBean>(this, true) {
            @Override
            public void onSuccess(OperateOldCustomerBean bean) {
                // A response without an ID is treated as no matching customer: nothing happens and
                // the user stays on this screen.
                if (bean.getID() != null){
                    //转换为车辆列表数据
                    OperateRepairOrderCarListBean carListBean = new OperateRepairOrderCarListBean();
                    // Copies the customer response field by field into the car list shape that the
                    // old-customer screen receives. Some fields are renamed, e.g. getID becomes
                    // CustomerID, getInsuranceCompany becomes InsuranceCompanyName and getUserName
                    // becomes Name.
                    carListBean.setBrandLogo(bean.getBrandLogo());
                    carListBean.setCardCode(bean.getCardCode());
                    carListBean.setCarID(bean.getCarId());
                    carListBean.setNLevelID(bean.getNLevelID());
                    carListBean.setCardID(bean.getCardID());
                    carListBean.setCarModel(bean.getCarModel());
                    carListBean.setCarTypeID(bean.getCarTypeID());
                    carListBean.setCommercialInsuranceDate(bean.getCommercialInsuranceDate());
                    carListBean.setCompulsoryInsuranceDate(bean.getCompulsoryInsuranceDate());
                    carListBean.setCustomerID(bean.getID());
                    carListBean.setCustomerName(bean.getCustomerName());
                    carListBean.setInsuranceCompanyID(bean.getInsuranceCompanyID());
                    carListBean.setInsuranceCompanyName(bean.getInsuranceCompany());
                    carListBean.setVIN(bean.getVIN());
                    carListBean.setInsuranceExpireDate(bean.getInsuranceExpireDate());
                    carListBean.setNextCareDate(bean.getNextCareDate());
                    carListBean.setLevelID(bean.getLevelID());
                    carListBean.setLevelName(bean.getLevelName());
                    carListBean.setMobilePhone(bean.getMobilePhone());
                    carListBean.setPlateNumber(bean.getPlateNumber());
                    carListBean.setName(bean.getUserName());
                    carListBean.setLastTime(bean.getLastTime());
                    carListBean.setCheckoutMoneyLast(bean.getCheckoutMoneyLast());
                    carListBean.setNextCareMilage(bean.getNextCareMilage());
                    carListBean.setNextAuditDate(bean.getNextAuditDate());
                    carListBean.setMilage(bean.getMilage());
                    carListBean.setSongCarRen(bean.getSongCarRen());
                    carListBean.setSongCarRenPhone(bean.getSongCarRenPhone());
                    carListBean.setShopID(bean.getShopID());
                    //跳转到老客户页面
                    intent = new Intent(CarNumberScanResultActivity.this, ScanResultOldCustomerActivity.class);
                    intent.putExtra("data", carListBean);
                    intent.putExtra("type", 0);
                    CarNumberScanResultActivity.this.startActivity(intent);
                    // Finishing removes this screen, so going back from the old-customer screen
                    // skips it.
                    CarNumberScanResultActivity.this.finish();
                }
            }
        };
        // Runs the request on the io scheduler and delivers results on the main thread, which the
        // UI work and startActivity in onSuccess rely on.
        RetrofitUtil.getInstance().getApiService()
                .queryOperateOldCustomerBean(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOldCustomerObserver);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //绑定键盘布局
        mPopupKeyboard = new PopupKeyboard(this);
        //绑定输入框
        mPopupKeyboard.attach(inputView, this);
        //不隐藏KEY_OK键
        mPopupKeyboard.getKeyboardEngine().setHideOKKey(false);
        // 设置输入发生变化的监听
        mPopupKeyboard.getController()
                .addOnInputChangedListener(new OnInputChangedListener() {
                    @Override
                    public void onChanged(String number, boolean isCompleted) {
                        // The number is stored in mContent and the keyboard hidden only when the
                        // controller reports the plate complete.
                        if (isCompleted) {

                            mContent = number;
                            mPopupKeyboard.dismiss(CarNumberScanResultActivity.this);
                        }

                    }

                    @Override
                    public void onCompleted(String number, boolean isAutoCompleted) {

                        Log.e("onCompleted: ", number);
                        mPopupKeyboard.dismiss(CarNumberScanResultActivity.this);
                    }
                });

        //手动添加车牌
        tvCarNumberScanOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps that NoDoubleClickUtils reports as repeats are ignored, so the add-car
                // screen is not opened twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // Fewer than 7 characters counts as incomplete: a 6-character entry shows the
                // dialog, while 7 or more moves on to the permission check.
                if (inputView.getNumber().length() < 7) {
                    showTextDialog("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u8f66\u724c\u53f7");
                } else {
                    // Opening the add-car screen requires operate permission B002; without it only
                    // a toast appears. The entered plate is passed as carNumber.
                    if (CheckPermission.getOperatePermission("B002")) {
                        //车牌号正确,跳转到添加车辆页面
                        Intent intent = new Intent(CarNumberScanResultActivity.this, OperateAddCarActivity.class);
                        intent.putExtra("carNumber", inputView.getNumber());
                        startActivity(intent);
                    } else {
                        ToastUtils.showShort("\u6743\u9650\u4e0d\u8db3");
                    }

                }
            }
        });
        tvCarNumberScanAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //再次识别
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // 申请相机权限
                new PermissionsMangerUtils(CarNumberScanResultActivity.this, "camera", () -> {
                    //车牌扫描
                    intent = new Intent(CarNumberScanResultActivity.this, SmartvisionCameraActivity.class);
                    intent.putExtra("type", "operate");
                    // Request code 0 is the value onActivityResult checks before handling the
                    // scan.
                    startActivityForResult(intent, 0);
                });



            }
        });

    }

    // 车牌识别结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 666 combined with request code 0 from the rescan launch is handled; any
        // other result is ignored.
        if (resultCode == 666) {
            if (requestCode == 0) {
                // A result without content leaves the current plate and image unchanged.
                if (data.getStringExtra("content") != null) {
                    String stringExtra = data.getStringExtra("content");
                    mImagePath = data.getStringExtra("image");
                    data.getBooleanExtra("import", true);
                    //车牌扫描成功,显示
                    inputView.updateNumber(stringExtra);
                    // The new image path replaces the earlier one before decoding. The lookup uses
                    // the raw scanned text, which bypasses the failure-marker filter applied in
                    // getExtras.
                    Bitmap bitmap = BitmapFactory.decodeFile(mImagePath);
                    roundImageView.setImageBitmap(bitmap);
                    //去查询是否是老车主
                    setOldCustomerData(stringExtra);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        StringUtils.isEmpty(mImagePath);
    }

}
