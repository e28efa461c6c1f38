/*
 * Shows the result of a VIN camera scan, putting the recognized text in an input field and the
 * captured picture in an image view, so the user can correct the VIN, scan again or continue.
 * Launch extras fill the screen first. A rescan comes back through onActivityResult, which
 * refreshes both views and looks the VIN up on the server, and a match with a customer ID opens
 * the existing-customer screen and closes this one. Confirming a VIN of at least 17 characters
 * opens the add-car screen if the permission check passes. The screen deletes its scan image file
 * when a new scan replaces it and when the screen is destroyed.
 */
package com.evsavel.partshelper.activitys.operate.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateAddCarActivity;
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
import com.evsavel.partshelper.views.VinInputDialog;
import com.kernal.smartvision.activity.SmartvisionCameraActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class VINScanResultActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.roundImageView)
    ImageView roundImageView;
    @BindView(R.id.et_vin_scan_input)
    EditText etVinScanInput;
    @BindView(R.id.tv_vin_scan_ok)
    TextView tvVinScanOk;
    @BindView(R.id.tv_vin_scan_again)
    TextView tvVinScanAgain;
    /**
     * Shared by the existing-customer launch and the camera launch, while the confirm button
     * builds its own local intent.
     */
    private Intent intent;
    private BaseObserver<OperateOldCustomerBean> mOldCustomerObserver;
    private Map<String, Object> map;
    private String mContent;
    private Intent mIntent;
    /**
     * Path of the image currently shown in roundImageView, and the file this screen deletes on
     * replacement and in onDestroy.
     */
    private String mImagePath;

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_vin_scan);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // Writes into etVinScanInput and roundImageView, so it must run only after the bound view
        // fields have been assigned.
        mIntent = getIntent();
        if (!StringUtils.isEmpty(mIntent.getStringExtra("content"))) {
            mContent = mIntent.getStringExtra("content");
            // A failed scan carries its failure text in content, which is blanked here so the
            // field starts empty instead of showing the message.
            if (mContent.contains("识别失败")) {
                mContent = "";
            }
            etVinScanInput.setText(mContent);
        }
        if (!StringUtils.isEmpty(mIntent.getStringExtra("image"))) {
            mImagePath = mIntent.getStringExtra("image");
            // decodeFile returns null for a path it cannot decode, and that simply leaves the
            // image view empty.
            Bitmap image = BitmapFactory.decodeFile(mImagePath);
            roundImageView.setImageBitmap(image);
        }
    }

    /**
     * Sends the VIN to the server as the single "vin" entry of the request map and reacts to the
     * customer record that comes back.
     */
    private void setOldCustomerData(String content) {
        map = new HashMap<>();
        map.put("vin", content);
        mOldCustomerObserver = new BaseObserver<OperateOldCustomerBean>(VINScanResultActivity.this, true) {
            @Override
            public void onSuccess(OperateOldCustomerBean operateOldCustomerBean) {
                // A null ID means no existing customer matched this VIN, so nothing happens and
                // the user stays here to add the car.
                if (operateOldCustomerBean.getID() != null) {
                    // Copies the server record field by field into the bean the next screen reads,
                    // mapping the record's ID to customerID and its user name to the contact name.
                    OperateRepairOrderCarListBean carBean = new OperateRepairOrderCarListBean();
                    carBean.setBrandLogo(operateOldCustomerBean.getBrandLogo());//品牌车标
                    carBean.setCardCode(operateOldCustomerBean.getCardCode());//会员卡号
                    carBean.setCarID(operateOldCustomerBean.getCarId());//车辆ID
                    carBean.setNLevelID(operateOldCustomerBean.getNLevelID());//会员等级
                    carBean.setCardID(operateOldCustomerBean.getCardID());//会员卡ID
                    carBean.setCarModel(operateOldCustomerBean.getCarModel());//车系
                    carBean.setCarTypeID(operateOldCustomerBean.getCarTypeID());//车型ID
                    carBean.setCommercialInsuranceDate(operateOldCustomerBean.getCommercialInsuranceDate());//有效期至（商业险）
                    carBean.setCompulsoryInsuranceDate(operateOldCustomerBean.getCompulsoryInsuranceDate());//有效期至（交强险）
                    carBean.setCustomerID(operateOldCustomerBean.getID());//联系人ID
                    carBean.setCustomerName(operateOldCustomerBean.getCustomerName());//客户名称
                    carBean.setInsuranceCompanyID(operateOldCustomerBean.getInsuranceCompanyID());//保险公司ID
                    carBean.setInsuranceCompanyName(operateOldCustomerBean.getInsuranceCompany());//保险公司
                    carBean.setVIN(operateOldCustomerBean.getVIN());//vin号
                    carBean.setInsuranceExpireDate(operateOldCustomerBean.getInsuranceExpireDate());//保险到期时间
                    carBean.setNextCareDate(operateOldCustomerBean.getNextCareDate());//保养时间
                    carBean.setLevelID(operateOldCustomerBean.getLevelID());//车辆等级ID
                    carBean.setLevelName(operateOldCustomerBean.getLevelName());//车辆等级名称
                    carBean.setMobilePhone(operateOldCustomerBean.getMobilePhone());//手机号
                    carBean.setPlateNumber(operateOldCustomerBean.getPlateNumber());//车牌号
                    carBean.setName(operateOldCustomerBean.getUserName());//联系人名称
                    carBean.setLastTime(operateOldCustomerBean.getLastTime());//上次进厂时间
                    carBean.setCheckoutMoneyLast(operateOldCustomerBean.getCheckoutMoneyLast());//上次消费
                    carBean.setNextCareMilage(operateOldCustomerBean.getNextCareMilage());//下次保养里程
                    carBean.setNextAuditDate(operateOldCustomerBean.getNextAuditDate());//下次审车时间
                    carBean.setMilage(operateOldCustomerBean.getMilage());//上次进厂里程数
                    carBean.setManagerID(operateOldCustomerBean.getManagerID());
                    carBean.setSongCarRen(operateOldCustomerBean.getSongCarRen());//送修人
                    carBean.setSongCarRenPhone(operateOldCustomerBean.getSongCarRenPhone());//送修人电话
                    carBean.setShopID(operateOldCustomerBean.getShopID());//门店
                    intent = new Intent(VINScanResultActivity.this, ScanResultOldCustomerActivity.class);
                    intent.putExtra("data", carBean);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                    // Finishing removes this screen from the back stack, and its onDestroy then
                    // deletes the scan image.
                    finish();
                }
            }
        };
        // The request runs on an IO thread and the result arrives on the main thread, where
        // onSuccess can start activities and finish this one.
        RetrofitUtil.getInstance().getApiService()
                .queryOperateOldCustomerBean(map)
                .subscribeOn(Schedulers.io())               //在 Scheduler 执行
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  //回调在主线程执行
                .subscribe(mOldCustomerObserver);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvVinScanOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Only a lower bound is checked, against the standard VIN length of 17: a
                // 16-character entry shows the error dialog, while one of 17 or more continues.
                if (etVinScanInput.getText().length() < 17) {
                    showTextDialog("请输入正确的VIN码");
                } else {
                    // This check follows the length check, so a too-short VIN reports the format
                    // error even when the permission is missing.
                    if (!CheckPermission.getOperatePermission("B002")) {
                        ToastUtils.showShort("权限不足");
                        return;
                    }
                    Intent intent = new Intent(VINScanResultActivity.this, OperateAddCarActivity.class);
                    intent.putExtra("vin", etVinScanInput.getText().toString().trim());
                    startActivity(intent);
                }
            }
        });
        tvVinScanAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The camera screen is started from the callback given to the permission helper
                // for "camera", and its request code 2 is the one onActivityResult matches.
                new PermissionsMangerUtils(VINScanResultActivity.this, "camera", () -> {
                    intent = new Intent(VINScanResultActivity.this, SmartvisionCameraActivity.class);
                    intent.putExtra("type", "operate");
                    startActivityForResult(intent, 2);
                });
            }
        });
        etVinScanInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The soft keyboard is hidden so it does not stay open behind the dialog, which is
                // pre-filled with the current trimmed text and writes the chosen value back into
                // the field.
                KeyboardUtils.hideSoftInput(VINScanResultActivity.this);
                new VinInputDialog(context, etVinScanInput.getText().toString().trim())
                        .setAmount(new VinInputDialog.AmountInterface() {
                            @Override
                            public void setAmount(String amount) {
                                etVinScanInput.setText(amount);
                            }
                        });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 666 on request code 2, the rescan launch, is handled, and any other
        // result leaves the screen unchanged.
        if (resultCode == 666) {
            if (requestCode == 2) {
                if (data.getStringExtra("content") != null) {
                    String carNumber = data.getStringExtra("content");
                    // The new image path replaces the old one. The earlier scan image is deleted
                    // first, so onDestroy only has the most recent one left to delete.
                    String newImagePath = data.getStringExtra("image");
                    // The equality check keeps the file when the camera returned the same path,
                    // because deleting it would remove the image just received.
                    if (!StringUtils.isEmpty(mImagePath) && !mImagePath.equals(newImagePath)) {
                        FileUtils.delete(mImagePath);
                        CommonUtils.updateFileFromDatabase(VINScanResultActivity.this, mImagePath);
                    }
                    mImagePath = newImagePath;
                    boolean isImport = data.getBooleanExtra("import", true);
                    etVinScanInput.setText(carNumber);
                    Bitmap image = BitmapFactory.decodeFile(mImagePath);
                    roundImageView.setImageBitmap(image);
                    // A lookup is sent for each rescan that returns content, whereas the VIN given
                    // at launch in getExtras is never looked up.
                    setOldCustomerData(carNumber);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This cleanup also runs after the finish in the lookup success path, so the last scan
        // image is removed together with this screen.
        if (!StringUtils.isEmpty(mImagePath)) {
            FileUtils.delete(mImagePath);
            CommonUtils.updateFileFromDatabase(VINScanResultActivity.this, mImagePath);
        }
    }
}
