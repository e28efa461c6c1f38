/*
 * Lists vehicles and customers in two tabs and starts the flows for adding a car or customer,
 * either by hand or from a camera scan. The scan button, through a camera-permission callback,
 * opens a three-choice popup that launches a plate, driving-licence or VIN camera with request
 * codes 0, 1 and 2. onActivityResult reads the returned content, stores the image path and parsed
 * licence in fields, and calls setOldCustomerData. That method queries the server, then opens a
 * result, order or add-car screen depending on whether an existing customer comes back and on the
 * import flag.
 */
package com.evsavel.partshelper.activitys.operate.car_customer;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseFragmentActivity;
import com.evsavel.partshelper.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.evsavel.partshelper.activitys.operate.scan.CarNumberScanResultActivity;
import com.evsavel.partshelper.activitys.operate.scan.CardScanResultActivity;
import com.evsavel.partshelper.activitys.operate.scan.ScanResultOldCustomerActivity;
import com.evsavel.partshelper.activitys.operate.scan.VINScanResultActivity;
import com.evsavel.partshelper.bean.CardScanResultBean;
import com.evsavel.partshelper.bean.OperateOldCustomerBean;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.fragments.operate.OperateCarFragment;
import com.evsavel.partshelper.fragments.operate.OperateCustomerFragment;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.PermissionsMangerUtils;
import com.evsavel.partshelper.views.MyTopPopup;
import com.flyco.tablayout.SlidingTabLayout;
import com.kernal.passportreader.sdk.CardsCameraActivity;
import com.kernal.plateid.activity.PlateidCameraActivity;
import com.kernal.smartvision.activity.SmartvisionCameraActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OperateCustomerManageActivity extends BaseFragmentActivity {


    LinearLayout layoutCustomerManageBack;
    LinearLayout layoutCustomerManageScan;
    LinearLayout layoutCustomerManageAdd;
    SlidingTabLayout tabLayout;
    ViewPager viewPager;

    /**
     * Request parameters for the old-customer query. Each call to setOldCustomerData replaces it
     * with a fresh map, so it holds either a vin key or a plateNumber key, never both.
     */
    private Map<String, Object> map;
    /**
     * Shared by the scan popup and the query callback; each use assigns a new Intent before
     * starting an activity, so no extras carry over between launches.
     */
    private Intent intent;
    private BaseObserver<OperateOldCustomerBean> mOldCustomerObserver;
    /**
     * Set from the "image" extra of each scan result and read later in the query callback, so it
     * must be set before setOldCustomerData runs; the new-customer result screens receive it.
     */
    private String mImagePath = "";//图片保存路径
    /**
     * Filled only by a driving-licence result (request code 1), and forwarded to the licence
     * result screen or the add-car screen when the type is 1.
     */
    private CardScanResultBean mResultBean = null;
    private ArrayList<Fragment> mFragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated before super.onCreate, so its views already exist when the super
        // call runs.
        setContentView(R.layout.activity_operate_customer_manage);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        setTabLayout();
    }


    @Override
    protected void setListener() {
        layoutCustomerManageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click handler here returns early when NoDoubleClickUtils.isDoubleClick()
                // reports true, so that tap does nothing.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                finish();
            }
        });
        layoutCustomerManageAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                showPopupWindow();
            }
        });

        layoutCustomerManageScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The scan popup is built only inside the callback handed to
                // PermissionsMangerUtils with the "camera" key, not directly in this click
                // handler.
                new PermissionsMangerUtils(OperateCustomerManageActivity.this, "camera", () -> {
                    setMyTopPopup();
                });

            }
        });
    }

    private void setMyTopPopup() {
        // Anchored to the scan button. The chosen position becomes both the request code here and
        // the type later passed to setOldCustomerData, where 0 means plate, 1 licence and 2 VIN;
        // any other position launches nothing.
        MyTopPopup mMyTopPopup = new MyTopPopup(this, layoutCustomerManageScan);
        mMyTopPopup.setClickListener(new MyTopPopup.PopupCallBack() {
            @Override
            public void position(int position) {

                switch (position) {
                    case 0:// 识别车牌
                        //  0:扫描车牌（启动拍摄器）
                        startActivityForResult(new Intent(OperateCustomerManageActivity.this, PlateidCameraActivity.class), 0);
                        break;
                    case 1:// 识别行驶证-主
                        //1:扫描行驶证主页(启动拍摄器)
                        startActivityForResult(new Intent(OperateCustomerManageActivity.this, CardsCameraActivity.class), 1);
                        break;
                    case 2:  //识别车架号
                        // 启动车架号OCR识别(智能模式)摄像头
                        intent = new Intent(OperateCustomerManageActivity.this, SmartvisionCameraActivity.class);
                        // The VIN camera is the only one given an extra: "type" set to "operate".
                        intent.putExtra("type", "operate");
                        startActivityForResult(intent, 2);
                        break;
                    default:
                        break;
                }
            }
        });
        mMyTopPopup.showPopupWindow();
    }


    /*扫一扫页面处理*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result code of 666 is acted on. For request codes 0 and 2 the content string is
        // the plate number or VIN itself, and a null content does nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 666) {
            switch (requestCode) {
                case 0:
                    // 车牌号
                    if (data.getStringExtra("content") != null) {
                        String content = data.getStringExtra("content");//车牌号
                        mImagePath = data.getStringExtra("image");//图像的保存地址
                        // A missing "import" flag counts as true, which routes an unknown customer
                        // to the scan result screens instead of the add-car screen.
                        boolean isImport = data.getBooleanExtra("import", true);
                        setOldCustomerData(isImport, true, 0, content);
                    }
                    break;
                case 1:
                    // 行驶证主页
                    if (data.getStringExtra("content") != null) {
                        String content = data.getStringExtra("content");
                        // The licence content is a comma-separated list of "label:value" pieces.
                        // The last character is cut off first, then each piece keeps the text
                        // after its first colon. Example: piece "plate:AB123" has its colon at
                        // index 5, so substring(6) gives "AB123"; a piece with no colon gives
                        // indexOf -1 and substring(0), the whole piece.
                        String sub = content.substring(0, content.length() - 1);
                        //"字段1:"+字段1+","+"字段2:"+字段2 +","+"字段3:"+字段3
                        String[] my = sub.split(",");
                        mResultBean = new CardScanResultBean();
                        for (int i = 0; i < my.length; i++) {
                            // The value computed here is only logged.
                            String substring = my[i].substring(my[i].indexOf(":") + 1);
                            Log.e("onActivityResult: ", substring);
                            // Pieces 1 to 9 fill plate number, car type, owner name, address,
                            // brand model, VIN, engine number, registration date and issue date;
                            // piece 0 is not stored. With fewer than ten pieces, my[9] throws
                            // ArrayIndexOutOfBoundsException.
                            mResultBean.setCarNumber(my[1].substring(my[1].indexOf(":") + 1));
                            mResultBean.setCarType(my[2].substring(my[2].indexOf(":") + 1));
                            mResultBean.setName(my[3].substring(my[3].indexOf(":") + 1));
                            mResultBean.setAddress(my[4].substring(my[4].indexOf(":") + 1));
                            mResultBean.setCarBrandModel(my[5].substring(my[5].indexOf(":") + 1));
                            mResultBean.setVin(my[6].substring(my[6].indexOf(":") + 1));
                            mResultBean.setEngineNumber(my[7].substring(my[7].indexOf(":") + 1));
                            mResultBean.setRegisterDate(my[8].substring(my[8].indexOf(":") + 1));
                            mResultBean.setIssueDate(my[9].substring(my[9].indexOf(":") + 1));
                        }
                        Log.e("onActivityResult: ", sub);
                        mImagePath = data.getStringExtra("image");

                        boolean isImport = data.getBooleanExtra("import", true);
                        // The licence lookup goes by the plate number taken from piece 1, not by
                        // the VIN.
                        setOldCustomerData(isImport, true, 1, mResultBean.getCarNumber());
                    }
                    break;
                case 2:
                    // 车架号
                    if (data.getStringExtra("content") != null) {
                        String content = data.getStringExtra("content");
                        mImagePath = data.getStringExtra("image");//图像的保存地址
                        boolean isImport = data.getBooleanExtra("import", true);
                        setOldCustomerData(isImport, true, 2, content);
                    }
                    break;

            }

        }
    }

    private void setTabLayout() {
        // Titles and fragments are matched by index, so tab 0 shows OperateCarFragment and tab 1
        // OperateCustomerFragment; both arrays must keep the same length and order.
        String[] mTitles = new String[]{"车辆", "客户"};
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new OperateCarFragment());
        mFragmentList.add(new OperateCustomerFragment());
        tabLayout.setViewPager(viewPager, mTitles, this, mFragmentList);
    }

    /**
     * 查询是否为老客户并跳转对应页面
     *
     * @param isImport 是否是导入
     * @param isScan   是否是扫描  true-扫描  false-新增
     * @param type     识别类型
     * @param number   车牌号/车架号
     */
    private void setOldCustomerData(boolean isImport, boolean isScan, int type, String number) {
        // Type 2 (VIN scan) queries by "vin". Types 0 and 1 both query by "plateNumber", because
        // the licence result has been reduced to its plate number.
        map = new HashMap<>();
        if (type == 2)
            map.put("vin", number);
        else
            map.put("plateNumber", number);

        // A new observer is made for each query so that its callback captures this call's isScan,
        // isImport, type and number.
        mOldCustomerObserver = new BaseObserver<OperateOldCustomerBean>(this, true) {
            @Override
            public void onSuccess(OperateOldCustomerBean bean) {
                // ID不为空的时候是老客户
                if (bean.getID() != null) {
                    OperateRepairOrderCarListBean carBean = new OperateRepairOrderCarListBean();
                    carBean.setBrandLogo(bean.getBrandLogo());
                    carBean.setCardCode(bean.getCardCode());
                    carBean.setCarID(bean.getCarId());
                    carBean.setNLevelID(bean.getNLevelID());
                    carBean.setCardID(bean.getCardID());
                    carBean.setCarModel(bean.getCarModel());
                    carBean.setCarTypeID(bean.getCarTypeID());
                    carBean.setCommercialInsuranceDate(bean.getCommercialInsuranceDate());
                    carBean.setCompulsoryInsuranceDate(bean.getCompulsoryInsuranceDate());
                    carBean.setCustomerID(bean.getID());
                    carBean.setCustomerName(bean.getCustomerName());
                    carBean.setInsuranceCompanyID(bean.getInsuranceCompanyID());
                    carBean.setInsuranceCompanyName(bean.getInsuranceCompany());
                    carBean.setVIN(bean.getVIN());
                    carBean.setInsuranceExpireDate(bean.getInsuranceExpireDate());
                    carBean.setNextCareDate(bean.getNextCareDate());
                    carBean.setLevelID(bean.getLevelID());
                    carBean.setLevelName(bean.getLevelName());
                    carBean.setMobilePhone(bean.getMobilePhone());
                    carBean.setPlateNumber(bean.getPlateNumber());
                    carBean.setName(bean.getUserName());
                    carBean.setLastTime(bean.getLastTime());
                    carBean.setCheckoutMoneyLast(bean.getCheckoutMoneyLast());
                    carBean.setNextCareMilage(bean.getNextCareMilage());
                    carBean.setNextAuditDate(bean.getNextAuditDate());
                    carBean.setMilage(bean.getMilage());
                    carBean.setManagerID(bean.getManagerID());
                    carBean.setSongCarRen(bean.getSongCarRen());
                    carBean.setSongCarRenPhone(bean.getSongCarRenPhone());
                    carBean.setShopID(bean.getShopID());
                    // isScan扫描为true,除去扫描又分为导入和新增,其中包括新客户和老客户
                    if (isScan) {
                        // isImport为true导入,此时为老客户
                        if (isImport) {
                            intent = new Intent(OperateCustomerManageActivity.this, ScanResultOldCustomerActivity.class);
                            intent.putExtra("data", carBean);
                            intent.putExtra("type", type);
                            startActivity(intent);
                        }
                        // isImport为false新增,但是此时是老客户,所以也是跳转到老用户的界面
                        else {
                            intent = new Intent(OperateCustomerManageActivity.this, ScanResultOldCustomerActivity.class);
                            intent.putExtra("data", carBean);
                            intent.putExtra("type", type);
                            startActivity(intent);
                        }
                    }
                    // isScan为false即没有扫描,直接手动新增,老客户
                    else {
                        // Opening a repair order for a known customer needs the "A002" permission;
                        // without it a short toast shows and nothing is started.
                        if (!CheckPermission.getOperatePermission("A002")) {
                            ToastUtils.showShort("权限不足");
                            return;
                        }
                        intent = new Intent(OperateCustomerManageActivity.this, OperateRepairAddOrderActivity.class);
                        intent.putExtra("id", bean.getCarId());
                        intent.putExtra("bean", carBean);
                        startActivity(intent);
                    }
                } else {
                    // ID为空,新客户
                    if (isScan) {
                        // isImport为true导入,此时为新客户
                        if (isImport) {
                            //跳转到 车牌号/行驶证信息/车架号
                            switch (type) {
                                case 0:
                                    intent = new Intent(OperateCustomerManageActivity.this, CarNumberScanResultActivity.class);
                                    intent.putExtra("content", number);
                                    intent.putExtra("image", mImagePath);
                                    startActivity(intent);
                                    break;
                                case 1:
                                    intent = new Intent(OperateCustomerManageActivity.this, CardScanResultActivity.class);
                                    intent.putExtra("content", number);
                                    intent.putExtra("image", mImagePath);
                                    intent.putExtra("data", mResultBean);
                                    startActivity(intent);
                                    break;
                                case 2:
                                    intent = new Intent(OperateCustomerManageActivity.this, VINScanResultActivity.class);
                                    intent.putExtra("content", number);
                                    intent.putExtra("image", mImagePath);
                                    startActivity(intent);
                                    break;
                            }
                        }
                        // isImport为false,新增,此时为新客户 跳转到addCarActivity界面
                        else {
                            // Adding a car for an unknown customer needs "B002". Depending on
                            // type, the add-car screen gets the plate under "carNumber", the
                            // parsed licence under "data" or the VIN under "vin".
                            if (!CheckPermission.getOperatePermission("B002")) {
                                ToastUtils.showShort("权限不足");
                                return;
                            }
                            intent = new Intent(OperateCustomerManageActivity.this, OperateAddCarActivity.class);
                            switch (type) {
                                case 0:
                                    //车牌号
                                    intent.putExtra("carNumber", number);
                                    break;
                                case 1:
                                    intent.putExtra("data", mResultBean);
                                    //行驶证
                                    break;
                                case 2:
                                    //车架号
                                    intent.putExtra("vin", number);
                                    break;
                            }
                            startActivity(intent);
                        }
                    }
                    // isScan为false,手动新增,直接跳转到addCarActivity界面
                    else {
                        // A manual add opens the add-car screen with no prefilled extras, behind
                        // the same "B002" check.
                        if (!CheckPermission.getOperatePermission("B002")) {
                            ToastUtils.showShort("权限不足");
                            return;
                        }
                        intent = new Intent(OperateCustomerManageActivity.this, OperateAddCarActivity.class);
                        startActivity(intent);
                    }
                }
            }
        };

        // The query runs on an IO thread and the observer is called on the main thread, which the
        // callback needs because it starts activities and shows toasts.
        RetrofitUtil.getInstance().getApiService().queryOperateOldCustomerBean(map).
                subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOldCustomerObserver);
    }

    private void showPopupWindow() {
        // Without the "B002" permission the add popup is not shown at all.
        if (!CheckPermission.getOperatePermission("B002")) {
            ToastUtils.showShort("权限不足");
            return;
        }
        final PopupWindow mPopupWindow = new PopupWindow();
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // An empty background drawable with focus enabled lets the popup close on an outside touch
        // or the back key. Closing it that way also fires the dismiss listener below.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        View view = LayoutInflater.from(this).inflate(R.layout.item_popup_customer_manage, null);
        TextView tvAddCar = view.findViewById(R.id.tv_popup_manage_add_car);
        TextView tvAddCustomer = view.findViewById(R.id.tv_popup_manage_add_customer);
        mPopupWindow.setContentView(view);
        // Shown directly under the add button with no offset. The activity window is then dimmed
        // to half opacity until the popup closes.
        mPopupWindow.showAsDropDown(layoutCustomerManageAdd, 0, 0);
        backgroundAlpha(0.5f);

        tvAddCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(OperateCustomerManageActivity.this, OperateAddCarActivity.class);
                startActivity(intent);
                // Dismissing after the launch runs the dismiss listener, so the window opacity is
                // back to 1.0 when this screen is seen again.
                mPopupWindow.dismiss();
            }
        });

        tvAddCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(OperateCustomerManageActivity.this, OperateAddCustomerActivity.class);
                startActivity(intent);
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity however the popup closes, whether by a choice or by an
                // outside touch.
                backgroundAlpha(1.0f);
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window, where 0.0 is fully transparent and 1.0
        // opaque. The changed attributes take effect only once passed back through setAttributes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }
}
