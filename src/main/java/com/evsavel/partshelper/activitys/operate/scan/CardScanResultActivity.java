/*
 * Shows the result of a vehicle licence card scan as an editable form beside the scanned image.
 * getExtras fills the form and image from the launching intent's optional "content", "image" and
 * "data" extras. Rescan starts CardsCameraActivity under request code 1, and onActivityResult
 * parses the returned text into a new CardScanResultBean, refills the fields and looks up a
 * customer by plate number. A match opens ScanResultOldCustomerActivity and finishes this screen;
 * otherwise confirm sends resultBean to OperateAddCarActivity. The image file at mImagePath
 * belongs to this screen: a replaced image is deleted on rescan and the last one in onDestroy.
 */
package com.evsavel.partshelper.activitys.operate.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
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
import com.evsavel.partshelper.views.CarInputDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.RoundImageView;
import com.evsavel.partshelper.views.VinInputDialog;
import com.kernal.passportreader.sdk.CardsCameraActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The view fields are set by ButterKnife.bind in onCreate and cleared again by the binding's
 * unbind; resultBean is what confirm sends on.
 */
public class CardScanResultActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.roundImageView)
    RoundImageView roundImageView;
    @BindView(R.id.et_card_scan_carNumber)
    EditText etCardScanCarNumber;
    @BindView(R.id.et_card_scan_name)
    EditText etCardScanName;
    @BindView(R.id.et_card_scan_vin)
    EditText etCardScanVin;
    @BindView(R.id.et_card_scan_engineNumber)
    EditText etCardScanEngineNumber;
    @BindView(R.id.et_card_scan_carModel)
    EditText etCardScanCarModel;
    @BindView(R.id.et_card_scan_register_Time)
    TextView etCardScanRegisterTime;
    @BindView(R.id.img_card_scan_register_Time)
    ImageView imgCardScanRegisterTime;
    @BindView(R.id.layout_card_scan_register_Time)
    LinearLayout layoutCardScanRegisterTime;
    @BindView(R.id.et_card_scan_certificationTime)
    TextView etCardScanCertificationTime;
    @BindView(R.id.img_card_scan_certificationTime)
    ImageView imgCardScanCertificationTime;
    @BindView(R.id.layout_card_scan_certificationTime)
    LinearLayout layoutCardScanCertificationTime;
    @BindView(R.id.tv_card_scan_again)
    TextView tvCardScanAgain;
    @BindView(R.id.tv_card_scan_ok)
    TextView tvCardScanOk;
    /**
     * Set from the intent's "data" extra or from a parsed rescan, and null when neither supplied
     * one.
     */
    private CardScanResultBean resultBean;
    /**
     * Reused only for the navigation to ScanResultOldCustomerActivity after a customer match.
     */
    private Intent intent;

    /**
     * 获取扫码 传递过来的数据
     */
    private Intent mIntent;
    /**
     * Holds the launching "content" extra, set to an empty string when that text contains the
     * failure marker.
     */
    private String mContent;
    /**
     * Path of the image now shown; this activity deletes the file when a rescan replaces it and
     * again in onDestroy.
     */
    private String mImagePath;
    private BaseObserver<OperateOldCustomerBean> mOldCustomerObserver;
    /**
     * Rebuilt on every lookup, so each request carries only the plate number.
     */
    private Map<String, Object> map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so the ButterKnife fields
        // already hold views when the base class's onCreate runs.
        setContentView(R.layout.activity_card_scan_result);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // Each of the three extras is checked on its own; a missing one leaves its field and view
        // as they are.
        mIntent = getIntent();
        if (!StringUtils.isEmpty(mIntent.getStringExtra("content"))) {
            mContent = mIntent.getStringExtra("content");
            // Text carrying the recognition-failure marker is treated as no content.
            if(mContent.contains("识别失败")) {
                mContent = "";
            }
        }
        if (!StringUtils.isEmpty(mIntent.getStringExtra("image"))) {
            mImagePath = mIntent.getStringExtra("image");
            // BitmapFactory.decodeFile returns null for a file it cannot decode, which leaves the
            // image view empty instead of throwing.
            Bitmap bitmap = BitmapFactory.decodeFile(mImagePath);
            roundImageView.setImageBitmap(bitmap);
        }
        if (mIntent.getSerializableExtra("data") != null) {
            resultBean = (CardScanResultBean) mIntent.getSerializableExtra("data");
            etCardScanCarNumber.setText(resultBean.getCarNumber());
            etCardScanName.setText(resultBean.getName());
            etCardScanVin.setText(resultBean.getVin());
            etCardScanEngineNumber.setText(resultBean.getEngineNumber());
            etCardScanCarModel.setText(resultBean.getCarBrandModel());
            etCardScanRegisterTime.setText(resultBean.getRegisterDate());
            etCardScanCertificationTime.setText(resultBean.getIssueDate());
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * 按车牌号查询老客户信息
     */
    private void setOldCustomerData(String plateNumber) {
        // Posts the plate number to the customer query; the UI changes only when the server
        // reports an existing customer.
        map = new HashMap<>();
        map.put("plateNumber", plateNumber);
        mOldCustomerObserver = new BaseObserver<OperateOldCustomerBean>(this, true) {
            @Override
            public void onSuccess(OperateOldCustomerBean operateOldCustomerBean) {
                // A response with a null ID is treated as no match and ignored. Field names differ
                // between the two beans: getID becomes customerID, getUserName becomes name,
                // getInsuranceCompany becomes insuranceCompanyName and getCarId becomes carID.
                if (operateOldCustomerBean.getID() != null) {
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
                    // Finishing after the start keeps back navigation from returning here, and the
                    // finish runs onDestroy, which deletes the scan image because it is not passed
                    // on.
                    intent = new Intent(CardScanResultActivity.this, ScanResultOldCustomerActivity.class);
                    intent.putExtra("data", bean);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    finish();
                }
            }
        };
        // The request runs on an IO thread and the result is delivered on the main thread, so
        // onSuccess can start activities and finish this one.
        RetrofitUtil.getInstance().getApiService().queryOperateOldCustomerBean(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOldCustomerObserver);
    }

    @Override
    protected void setListener() {
        // 返回
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // 确定添加
        tvCardScanOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap right after an earlier tap is dropped, so one confirm cannot open two
                // add-car screens.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Confirm needs the operate permission code "B002"; without it only a short toast
                // is shown and nothing opens.
                if (CheckPermission.getOperatePermission("B002")) {
                    Intent intent = new Intent(CardScanResultActivity.this, OperateAddCarActivity.class);
                    // This sends the bean from the launching intent or the latest rescan, which is
                    // null if neither gave one.
                    intent.putExtra("data", resultBean);
                    // This screen stays open underneath, so its image is kept until it is
                    // destroyed.
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("权限不足");
                }
            }
        });
        // 重新扫描
        tvCardScanAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The camera opens only once the camera permission is granted, and request code 1
                // is the one onActivityResult checks.
                new PermissionsMangerUtils(CardScanResultActivity.this, "camera",
                        () -> startActivityForResult(new Intent(CardScanResultActivity.this, CardsCameraActivity.class), 1));
            }
        });
        // 行驶证注册时间
        layoutCardScanRegisterTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The arrow stays turned while the picker is open; setTime's dismiss listener
                // turns it back to 0.
                imgCardScanRegisterTime.setRotation(180);
                setTime(etCardScanRegisterTime, imgCardScanRegisterTime);
            }
        });
        // 行驶证认证时间
        layoutCardScanCertificationTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                imgCardScanCertificationTime.setRotation(180);
                setTime(etCardScanCertificationTime, imgCardScanCertificationTime);
            }
        });
        // 车架码输入
        etCardScanVin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                KeyboardUtils.hideSoftInput(CardScanResultActivity.this);
                // The dialog starts with the current VIN trimmed of spaces, and the value it
                // returns replaces the whole field.
                VinInputDialog businessCenter = new VinInputDialog(context, etCardScanVin.getText().toString().trim());
                businessCenter.setAmount(new VinInputDialog.AmountInterface() {
                    @Override
                    public void setAmount(String amount) {
                        etCardScanVin.setText(amount);
                    }
                });
            }
        });
        // 牌照
        etCardScanCarNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                KeyboardUtils.hideSoftInput(CardScanResultActivity.this);
                // The plate dialog starts with the untrimmed field text and is shown as a
                // fragment; its returned value replaces the field.
                CarInputDialog businessCenter = new CarInputDialog(etCardScanCarNumber.getText().toString());
                businessCenter.setAmount(new CarInputDialog.AmountInterface() {
                    @Override
                    public void setAmount(String amount) {
                        etCardScanCarNumber.setText(amount);
                    }
                });
                businessCenter.show(getSupportFragmentManager());
            }
        });
    }

    /**
     * 时间选择
     */
    private void setTime(TextView tv, ImageView img) {
        // Builds a picker with only year, month and day columns; a selection is written to tv as a
        // four-digit year with two-digit month and day, joined by hyphens.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                tv.setText(format.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText("选择时间")
                .setTitleColor(getResources().getColor(R.color.blue))
                .setLabel("年", "月", "日", null, null, null)
                .isDialog(false)
                .build();
        pvTime.show();
        // The listener is set right after show, and dismissing the picker, whether or not a date
        // was chosen, turns the arrow back.
        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                img.setRotation(0);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 666 for request code 1 is handled; a cancelled camera or any other
        // result leaves the screen unchanged.
        if (resultCode == 666 && requestCode == 1) {
            // A result without a "content" extra changes neither the image nor the fields.
            if (data.getStringExtra("content") != null) {
                String content = data.getStringExtra("content");
                // A rescan deletes the previous image before replacing mImagePath, so onDestroy
                // deletes the most recent image.
                if (!StringUtils.isEmpty(mImagePath) && !mImagePath.equals(data.getStringExtra("image"))) {
                    FileUtils.delete(mImagePath);
                    CommonUtils.updateFileFromDatabase(CardScanResultActivity.this, mImagePath);
                }
                mImagePath = data.getStringExtra("image");
                data.getBooleanExtra("import", true);
                Bitmap bitmap = BitmapFactory.decodeFile(mImagePath);
                roundImageView.setImageBitmap(bitmap);
                // Drops the last character of content, then splits the rest on commas. Each part
                // is read from the text after its first colon; a part without a colon is kept
                // whole, since indexOf returns -1 and substring starts at 0. Part 0 is skipped.
                // Parts 1 to 9 map to plate, car type, name, address, model, VIN, engine number,
                // register date and issue date. Empty or failed content, or fewer than ten parts,
                // is ignored.
                if (content.isEmpty() || content.contains("识别失败")) {
                    return;
                }
                // String.split drops trailing empty strings, so text ending in empty parts can
                // give fewer than ten entries and be ignored.
                String str = content.substring(0, content.length() - 1);
                String[] splits = str.split(",");
                // Reading splits[9] needs at least ten parts; with nine, the return keeps the
                // index from throwing ArrayIndexOutOfBoundsException.
                if (splits.length < 10) {
                    return;
                }
                CardScanResultBean bean = new CardScanResultBean();
                // Every part is logged, but the bean is filled only from the fixed indexes 1 to 9,
                // so extra parts after the tenth are logged and otherwise unused.
                for (int i = 0; i < splits.length; i++) {
                    Log.e("onActivityResult: ", splits[i].substring(splits[i].indexOf(":") + 1));
                    bean.setCarNumber(splits[1].substring(splits[1].indexOf(":") + 1));
                    bean.setCarType(splits[2].substring(splits[2].indexOf(":") + 1));
                    bean.setName(splits[3].substring(splits[3].indexOf(":") + 1));
                    bean.setAddress(splits[4].substring(splits[4].indexOf(":") + 1));
                    bean.setCarBrandModel(splits[5].substring(splits[5].indexOf(":") + 1));
                    bean.setVin(splits[6].substring(splits[6].indexOf(":") + 1));
                    bean.setEngineNumber(splits[7].substring(splits[7].indexOf(":") + 1));
                    bean.setRegisterDate(splits[8].substring(splits[8].indexOf(":") + 1));
                    bean.setIssueDate(splits[9].substring(splits[9].indexOf(":") + 1));
                }
                // The scanned data is shown and kept for confirm; the plate number is used to look
                // up an existing customer.
                resultBean = bean;
                etCardScanCarNumber.setText(bean.getCarNumber());
                etCardScanName.setText(bean.getName());
                etCardScanVin.setText(bean.getVin());
                etCardScanEngineNumber.setText(bean.getEngineNumber());
                etCardScanCarModel.setText(bean.getCarBrandModel());
                etCardScanRegisterTime.setText(bean.getRegisterDate());
                etCardScanCertificationTime.setText(bean.getIssueDate());
                // The lookup runs after the fields are filled, so with no match the user keeps
                // editing the scanned values here.
                setOldCustomerData(bean.getCarNumber());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 删除本地图片
        if (!StringUtils.isEmpty(mImagePath)) {
            FileUtils.delete(mImagePath);
            // 刷新图库
            CommonUtils.updateFileFromDatabase(CardScanResultActivity.this, mImagePath);
        }
    }
}
