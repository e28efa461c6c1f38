package com.evsavel.partshelper.qwj.ui.operate.work_order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateHistoryConsumeActivity;
import com.evsavel.partshelper.activitys.operate.repair.OperateRepairOrderServicePackageActivity;
import com.evsavel.partshelper.activitys.operate.repair.UpKeepExcelActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectGoodsIntellectRecommendActivity;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectProjectIntellectRecommendActivity;
import com.evsavel.partshelper.adapters.OperateRepairOrderGoodsAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderProjectAdapter;
import com.evsavel.partshelper.bean.OperateProjectListBean;
import com.evsavel.partshelper.bean.OperateRepairDetailsOrderBean;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.interfaces.IUpdateImageInterface;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.UploadImageUtils;
import com.evsavel.partshelper.qwj.utils.WechatBindUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.PermissionsMangerUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;
import com.kernal.smartvision.activity.SmartvisionCameraActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Screen for adding a work order from a quotation. It launches goods, project and service package
 * pickers and collects images for upload before saving.
 */
public class OperateQuotationAddOrderActivity extends BaseMvpActivity<OperatePresenter>
        implements ILoadView, TakePhoto.TakeResultListener, InvokeListener {
    TextView tvRepairOrderReceiver;
    TextView tvRepairOrderReceiveTime;
    TextView tvRepairOrderExpectReceiveTime;
    private Intent intent;
    private boolean isDetailsFlag = false;
    private List<Object> files = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    private OperateRepairDetailsOrderBean carBean = null;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    TextView wechatTxt;
    ImageView wechat2Img;
    EditText etRepairOrderVin;
    TextView etRepairOrderAccountType;
    EditText etRepairOrderIntoMileage;
    ImageView imgRepairOrderShow;
    TextView tvRepairOrderShow;
    LinearLayout layoutRepairOrderMore;

    /**
     * Needs carBean to be set and to carry a model level ID, which comes from a VIN lookup.
     * Insurance company name, level name, last time, last checkout money and manager ID are sent
     * blank rather than copied.
     */
    private void intellectGood() {
        if (!StringUtils.isEmpty(carBean.getNLevelID())) {
            OperateRepairOrderCarListBean mBean = new OperateRepairOrderCarListBean();
            mBean.setBrandLogo(carBean.getBrandLogo());
            mBean.setCardCode(carBean.getCardCode());
            mBean.setCarID(carBean.getCarID());
            mBean.setNLevelID(carBean.getNLevelID());
            mBean.setCardID(carBean.getCardID());
            mBean.setCarModel(carBean.getCarModel());
            mBean.setCarTypeID(carBean.getCarTypeId());
            mBean.setCommercialInsuranceDate(carBean.getCommercialInsuranceDate());
            mBean.setCompulsoryInsuranceDate(carBean.getCompulsoryInsuranceDate());
            mBean.setCustomerID(carBean.getCustomerID());
            mBean.setCustomerName(carBean.getCustomerName());
            mBean.setInsuranceCompanyID(carBean.getInsuranceCompanyID());
            mBean.setInsuranceCompanyName("");
            mBean.setVIN(carBean.getVIN());
            mBean.setInsuranceExpireDate(carBean.getInsuranceExpireDate());
            mBean.setNextCareDate(carBean.getNextCareDate());
            mBean.setLevelID(carBean.getLevelID());
            mBean.setLevelName("");
            mBean.setMobilePhone(carBean.getMobilePhone());
            mBean.setPlateNumber(carBean.getPlateNumber());
            mBean.setName(carBean.getName());
            mBean.setLastTime("");
            mBean.setCheckoutMoneyLast("");
            mBean.setNextCareMilage(carBean.getNextCareMilage());
            mBean.setNextAuditDate(carBean.getNextAuditDate());
            mBean.setManagerID("");
            intent = new Intent(this, OperateSelectGoodsIntellectRecommendActivity.class);
            intent.putExtra("data", mBean);
            // Request code 0 is shared with the project and service package screens, so results
            // with code 0 can come from any of the three.
            startActivityForResult(intent, 0);
        } else {
            showTextDialog("请输入VIN,查询车型");
        }
    }

    /**
     * Needs a model level on the car and a mileage above 0. The car fields are copied the same way
     * as for goods, and the mileage is added as an extra.
     */
    private void intellectProject() {
        if (StringUtils.isEmpty(carBean.getNLevelID())) {
            showTextDialog("请输入VIN,查询车型");
        } else {
            // The empty check comes first so parseDouble never sees an empty string. Zero and
            // negative mileage are rejected below.
            if (StringUtils.isEmpty(etRepairOrderIntoMileage.getText().toString().trim())) {
                showTextDialog("进厂里程，必须大于0");
            } else {
                if (Double.parseDouble(etRepairOrderIntoMileage.getText().toString().trim()) > 0) {
                    OperateRepairOrderCarListBean mBean = new OperateRepairOrderCarListBean();
                    mBean.setBrandLogo(carBean.getBrandLogo());
                    mBean.setCardCode(carBean.getCardCode());
                    mBean.setCarID(carBean.getCarID());
                    mBean.setNLevelID(carBean.getNLevelID());
                    mBean.setCardID(carBean.getCardID());
                    mBean.setCarModel(carBean.getCarModel());
                    mBean.setCarTypeID(carBean.getCarTypeId());
                    mBean.setCommercialInsuranceDate(carBean.getCommercialInsuranceDate());
                    mBean.setCompulsoryInsuranceDate(carBean.getCompulsoryInsuranceDate());
                    mBean.setCustomerID(carBean.getCustomerID());
                    mBean.setCustomerName(carBean.getCustomerName());
                    mBean.setInsuranceCompanyID(carBean.getInsuranceCompanyID());
                    mBean.setInsuranceCompanyName("");
                    mBean.setVIN(carBean.getVIN());
                    mBean.setInsuranceExpireDate(carBean.getInsuranceExpireDate());
                    mBean.setNextCareDate(carBean.getNextCareDate());
                    mBean.setLevelID(carBean.getLevelID());
                    mBean.setLevelName("");
                    mBean.setMobilePhone(carBean.getMobilePhone());
                    mBean.setPlateNumber(carBean.getPlateNumber());
                    mBean.setName(carBean.getName());
                    mBean.setLastTime("");
                    mBean.setCheckoutMoneyLast("");
                    mBean.setNextCareMilage(carBean.getNextCareMilage());
                    mBean.setNextAuditDate(carBean.getNextAuditDate());
                    mBean.setManagerID("");
                    intent = new Intent(this, OperateSelectProjectIntellectRecommendActivity.class);
                    intent.putExtra("data", mBean);
                    // Mileage is passed as the raw field text, untrimmed, while the check above
                    // used the trimmed value.
                    intent.putExtra("mileage", etRepairOrderIntoMileage.getText().toString());
                    startActivityForResult(intent, 0);
                } else {
                    showTextDialog("进厂里程，必须大于0");
                }
            }
        }


    }

    /**
     * Gathers service pack IDs from the goods list first, then the project list, skipping null and
     * empty IDs. Duplicates are dropped and first-seen order is kept, so goods [A, B] plus
     * projects [A, C] give [A, B, C]. The package screen is opened even when no IDs are found,
     * with an empty list.
     */
    private void orderServicePackage() {
        ArrayList<String> goodIdlist = new ArrayList<>();
        //添加商品
        for (OperateSelectGoodsBean.ItemsBean mItemsBean : mOperateRepairOrderGoodsAdapter.getData()) {
            if (mItemsBean.getServicePackID() != null) {
                if (!mItemsBean.getServicePackID().equals("")) {
                    goodIdlist.add(mItemsBean.getServicePackID());
                }
            }
        }
        for (OperateProjectListBean.ItemsBean mItemsBean : mOperateRepairOrderProjectAdapter.getData()) {
            if (mItemsBean.getServicePackID() != null) {
                if (!mItemsBean.getServicePackID().equals("")) {
                    goodIdlist.add(mItemsBean.getServicePackID());
                }
            }
        }
        if (!goodIdlist.isEmpty()) {
            // This local list hides the field of the same name, so the field is left untouched.
            ArrayList<String> list = new ArrayList<>(goodIdlist.size());
            for (String cd : goodIdlist) {
                if (!list.contains(cd)) {
                    list.add(cd);
                }
            }
            goodIdlist.clear();
            goodIdlist.addAll(list);
        }
        intent = new Intent(this, OperateRepairOrderServicePackageActivity.class);
        intent.putStringArrayListExtra("packIdList", goodIdlist);
        startActivityForResult(intent, 0);
    }

    public void onTimerClick(View view) {
        switch (view.getId()) {
            case R.id.tv_repair_order_receive_time:
                showDateTimer(tvRepairOrderReceiveTime);
                break;
            case R.id.tv_repair_order_expect_receive_time:
                showDateTimer(tvRepairOrderExpectReceiveTime);
                break;
        }
    }

    /**
     * Shows a year-to-minute picker. When the field already has text, the picker starts at that
     * value.
     */
    @SuppressLint("SimpleDateFormat")
    public void showDateTimer(final TextView textView) {
        // The same pattern is used to write the picked time and to parse the field back. A value
        // set by the picker therefore reads back as the same minute.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (!com.blankj.utilcode.util.StringUtils.isEmpty(sdf.format(date))) {
                    textView.setText(sdf.format(date));
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})//显示年月日时分，不显示秒
                .setLabel("年", "月", "日", "时", "分", "秒")//各列的单位
                .setCancelColor(getResources().getColor(R.color.app))//取消按钮文字颜色
                .setSubmitColor(getResources().getColor(R.color.app))//确定按钮文字颜色
                .build();
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(textView.getText().toString())) {
            Date date = null;
            try {
                date = sdf.parse(textView.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            timePickerView.setDate(calendar);
        }
        timePickerView.show();
    }

    /**
     * The four account types are offered in this order in the "type" pull dialog, which writes the
     * choice into the account type field.
     */
    private void setAccountTypeData() {
        List<String> typeList = new ArrayList<>();
        typeList.add("客账");
        typeList.add("保险账");
        typeList.add("索赔/返修");
        typeList.add("内部账");
        if (typeList.size() == 0) {
            ToastUtils.showShort("账户类别为空");
            return;
        }
        //账户类别弹出view
        showPullDialog("type", typeList, etRepairOrderAccountType);
    }

    /**
     * Unlike the project recommendation, only a non-empty mileage is required here, not one above
     * 0. No result is expected back.
     */
    private void maintainInfo() {
        if (carBean != null && carBean.getNLevelID() != null && !TextUtils.isEmpty(carBean.getNLevelID())) {
            if (etRepairOrderIntoMileage.getText().toString().trim().isEmpty()) {
                ToastUtils.showShort("请输入进厂里程");
            } else {
                OperateRepairOrderCarListBean mBean = new OperateRepairOrderCarListBean();
                mBean.setNLevelID(carBean.getNLevelID());
                // The mileage goes both inside the bean and as a separate extra. The level ID is
                // also sent on its own.
                mBean.setMilage(etRepairOrderIntoMileage.getText().toString().trim());
                Intent intent = new Intent(this, UpKeepExcelActivity.class);
                intent.putExtra("action_form_key", mBean);
                intent.putExtra("action_midle", etRepairOrderIntoMileage.getText().toString().trim());
                intent.putExtra("action_level", carBean.getNLevelID());
                // Action and category use the same key string as the bean extra.
                intent.setAction("action_form_key");
                intent.addCategory("action_form_key");
                startActivity(intent);
            }
        } else {
            ToastUtils.showShort("请选择车型或输入VIN信息");
        }
    }

    public void onClick(View view) {
        // 防止快速在短时间内多次点击
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_wechat2:
                //添加联系人扫码
                new WechatBindUtils(context).wechatCodeV2(carBean.getCustomerID(), wechat2Img);
                break;
            case R.id.tv_repair_order_add_surcharge:
                mvpPresenter.queryOperateSelectSurcharge();
                break;
            case R.id.tv_repair_order_receiver:
                mvpPresenter.queryOperateRepairOrderReceiver();
                break;
            case R.id.txt_scan_goods:
                // A barcode scan result comes back with request code 1.
                startActivityForResult(new Intent(this, CaptureActivity.class), 1);
                break;
            case R.id.layout_order_left:
                //商品列表合计
                setBottomTotal();
                setBottomPopup();
                break;
            case R.id.layout_order_right: //提交
                //没有接待人
                if (StringUtils.isEmpty(tvRepairOrderReceiver.getText().toString())) {
                    showTextDialog("请选择接待人");
                } else if (TimeUtils.string2Millis(tvRepairOrderReceiveTime.getText().toString())
                        > TimeUtils.string2Millis(tvRepairOrderExpectReceiveTime.getText().toString())) {
                    showTextDialog("接车时间不能大于预计交车时间");
                } else if (StringUtils.isEmpty(etRepairOrderVin.getText().toString().trim())
                        || etRepairOrderVin.getText().toString().trim().length() == 17) {
                    // When there are picked images, saving waits for the upload callback and gets
                    // the uploaded list joined into one string. Without images it saves with an
                    // empty string.
                    if (files.size() > 0) {
                        new UploadImageUtils(this).uploadImages(files, new IUpdateImageInterface() {
                            @Override
                            public void onUpdateFinish(List<?> list) {
                                saveRepair(CommonUtils.listToString(list));
                            }
                        });
                    } else {
                        saveRepair("");
                    }
                } else {
                    showTextDialog("VIN输入有误");
                    cancelProgressDialog();
                }
                break;
            case R.id.tv_repair_order_maintain_info:
                //保养项目
                maintainInfo();
                break;
            case R.id.txt_shop_way:
                //销售方式
                mvpPresenter.queryShopWayList();
                break;
            case R.id.layout_car_info:
                //判断有无权限
                if (CheckPermission.getOperatePermission("B001")) {
                    isDetailsFlag = true;
                    intent = new Intent(this, OperateCarDetailsActivity.class);
                    intent.putExtra("id", carBean.getCarID());
                    startActivityForResult(intent, 12);
                } else {
                    ToastUtils.showShort("权限不足");
                }
                break;
            case R.id.tv_repair_order_history_consume:
                //历史消费
                intent = new Intent(this, OperateHistoryConsumeActivity.class);
                // The customer ID is sent empty, so history is requested by car ID.
                intent.putExtra("id", carBean.getCarID());
                intent.putExtra("customerId", "");
                startActivity(intent);
                break;
            case R.id.layout_wechat:
                new WechatBindUtils(context).wechatCode(carBean.getCustomerID(), wechatTxt);
                break;
            case R.id.tv_repair_order_business_type:
                //业务类别
                mvpPresenter.queryOperateRepairOrderBusinessType();
                break;
            case R.id.layout_repair_order_vin_scan:
                // The plate/VIN camera is started only from the permission callback, so it never
                // opens without camera access. The result uses request code 2.
                new PermissionsMangerUtils(this, "camera", () -> {
                    intent = new Intent(this, SmartvisionCameraActivity.class);
                    intent.putExtra("type", "operate");
                    startActivityForResult(intent, 2);
                });
                break;
            case R.id.layout_repair_order_show:
                // When collapsed, the arrow is turned 180 degrees and the label offers to expand.
                // When expanded, both are reset.
                if (layoutRepairOrderMore.getVisibility() == View.VISIBLE) {
                    layoutRepairOrderMore.setVisibility(View.GONE);
                    imgRepairOrderShow.setRotation(180);
                    tvRepairOrderShow.setText("展开更多");
                } else {
                    layoutRepairOrderMore.setVisibility(View.VISIBLE);
                    imgRepairOrderShow.setRotation(0);
                    tvRepairOrderShow.setText("收起");
                }
                break;
            case R.id.et_repair_order_account_type:
                //账户类别
                setAccountTypeData();
                break;
            case R.id.tv_repair_order_oil:
                //加油量
                setOil();
                break;
            default:
                break;
        }
    }
}
