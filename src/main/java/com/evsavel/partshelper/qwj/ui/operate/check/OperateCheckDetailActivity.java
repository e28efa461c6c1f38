/*
 * Shows one inspection sheet and drives its workflow. Every onResume requests the sheet by id
 * through the presenter. The "detail" result fills the header views, sets the per-category counts
 * and flattens the sheet's sections into the adapter's list. The sheet state ("0", "1" or "2")
 * sets the labels of the action buttons in loadStatus, and onClick routes on the same state.
 * Finishing an inspection needs every listed item to have a valueType; the user then picks one of
 * two options in a bottom dialog, and that index goes to checkFinish. The "finish" result either
 * reloads the sheet or opens the web report.
 */
package com.evsavel.partshelper.qwj.ui.operate.check;

import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.data_specialist.car_model.SlidingBigPictureActivity;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.evsavel.partshelper.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.bean.check.OperateCheckDetailObject;
import com.evsavel.partshelper.bean.check.OperateCheckNumberObject;
import com.evsavel.partshelper.bean.check.OperateCheckObject;
import com.evsavel.partshelper.bean.check.OperateCheckSectionListObject;
import com.evsavel.partshelper.bean.check.OperateCheckSectionObject;
import com.evsavel.partshelper.qwj.adapter.check.OperateCheckDetailAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.BottomChooselDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.OperateCheckPresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 功能：检测单详情
 */

public class OperateCheckDetailActivity extends BaseMvpActivity<OperateCheckPresenter> implements ILoadView {
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.details_type_txt)
    TextView detailsTypeTxt;
    @BindView(R.id.state_img)
    ImageView stateImg;
    @BindView(R.id.state_txt)
    TextView stateTxt;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.car_number_txt)
    TextView carNumberTxt;
    @BindView(R.id.car_info_txt)
    TextView carInfoTxt;
    @BindView(R.id.customername_txt)
    TextView customernameTxt;
    @BindView(R.id.customertel_txt)
    TextView customertelTxt;
    @BindView(R.id.details_sn_txt)
    TextView detailsSnTxt;
    @BindView(R.id.details_vin_txt)
    TextView detailsVinTxt;
    @BindView(R.id.details_person_txt)
    TextView detailsPersonTxt;
    @BindView(R.id.details_service_person_txt)
    TextView detailsServicePersonTxt;
    @BindView(R.id.details_enter_mileage_txt)
    TextView detailsEnterMileageTxt;
    @BindView(R.id.details_enter_need_txt)
    TextView detailsEnterNeedTxt;
    @BindView(R.id.details_oil_txt)
    TextView detailsOilTxt;
    @BindView(R.id.details_time_txt)
    TextView detailsTimeTxt;
    @BindView(R.id.details_expect_receive_time_txt)
    TextView detailsExpectReceiveTimeTxt;
    @BindView(R.id.details_reoairman_txt)
    TextView detailsReoairmanTxt;
    @BindView(R.id.details_reoairmanphone_txt)
    TextView detailsReoairmanphoneTxt;
    @BindView(R.id.show_detail_txt)
    TextView showDetailTxt;
    @BindView(R.id.show_detail_img)
    ImageView showDetailImg;
    @BindView(R.id.details_hidden_layout)
    LinearLayout detailHiddenLayout;
    @BindView(R.id.detailsUrgentTxt)
    TextView detailsUrgentTxt;
    @BindView(R.id.detailsIntimateTxt)
    TextView detailsIntimateTxt;
    @BindView(R.id.detailsFineTxt)
    TextView detailsFineTxt;
    @BindView(R.id.detailsUncheckedTxt)
    TextView detailsUncheckedTxt;
    @BindView(R.id.click1_txt)
    TextView click1Txt;
    @BindView(R.id.click2_txt)
    TextView click2Txt;
    @BindView(R.id.click3_txt)
    TextView click3Txt;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Sheet id taken from the "id" extra and stays null if that key is absent. It is sent as "id"
     * in the detail request, as "sheetID" when finishing, and as both "id" and "sheetId" to the
     * construct-project screen.
     */
    private String id;
    private OperateCheckDetailAdapter adapter = new OperateCheckDetailAdapter();
    /**
     * Latest "detail" response, null until the first one arrives. This is why the car, click1 and
     * click2 handlers show an error toast and return while it is null.
     */
    private OperateCheckObject checkObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets a thread policy that permits everything for the calling thread. It is applied
        // before the layout is inflated.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // The content view is set before super.onCreate, so the layout is already in place when
        // the base class's onCreate runs.
        setContentView(R.layout.activity_operate_check_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperateCheckPresenter createPresenter() {
        return new OperateCheckPresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The id is only overwritten when the key exists, so a missing extra leaves id null and
        // checkDetail sends a null "id".
        if (extras.containsKey("id")) {
            id = extras.getString("id");
        }
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .autoDarkModeEnable(true)
                .init();
        // The status bar is transparent and fitsSystemWindows is false, so content draws under it.
        // Pushing the title bar down by the status bar height keeps it visible. The cast requires
        // the title bar's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        params.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(params);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    /**
     * Raw map with the single key "id". It is called from every onResume and after a plain finish,
     * so the screen reloads in both cases.
     */
    private void checkDetail() {
        Map map = new HashMap();
        map.put("id", id);
        mvpPresenter.checkSheetDetail(map);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(view -> finish());
        titleBar.setRightLayoutClickListener(view -> CommonUtils.readyGoMain());
        // Any child click in a row opens the picture viewer at index 0 with that row's photoPath
        // as "images". The cast holds because getList only puts OperateCheckSectionListObject
        // items into the adapter.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            OperateCheckSectionListObject item = (OperateCheckSectionListObject) adapter1.getItem(position);
            Intent it_image = new Intent(OperateCheckDetailActivity.this, SlidingBigPictureActivity.class);
            it_image.putExtra("position", 0);
            it_image.putExtra("images", item.getPhotoPath());
            startActivity(it_image);
        });
    }

    /**
     * Dispatches on the method tag; tags other than "detail" and "finish" are ignored.
     */
    @Override
    public void loadData(Object obj, String method) {
        switch (method) {
            case "detail":
                checkObject = (OperateCheckObject) obj;
                OperateCheckDetailObject checkDetailObject = checkObject.getCheckSheet();
                // Sets the state image, the state text and the button labels before the rest of
                // the fields are filled.
                loadStatus(checkDetailObject.getSheetState());
                CommonUtils.loadCheckCarImg(this, checkDetailObject.getBrandLogo(), img);
                carNumberTxt.setText(checkDetailObject.getPlateNumber());

                // An empty car model is replaced by the placeholder text instead of leaving the
                // view blank.
                carInfoTxt.setText(StringUtils.isEmpty(checkDetailObject.getCarModel()) ? "暂无" : checkDetailObject.getCarModel());
                customernameTxt.setText(checkDetailObject.getCustomerName());
                customertelTxt.setText(checkDetailObject.getMobilePhone());

                // Without permission "B008" the trimmed phone is masked when it has exactly 11
                // characters, keeping the first 3 and the last 4. For example "12345678901"
                // becomes "123" + "****" + "8901". Other lengths are shown as they are, and an
                // empty value shows the placeholder. With the permission, the untrimmed value set
                // above stays.
                if (!CheckPermission.getOperatePermission("B008")) {
                    String phone = checkDetailObject.getMobilePhone().trim();
                    if (phone.length() == 11) {
                        customertelTxt.setText(!StringUtils.isEmpty(phone) ? phone.substring(0, 3) + "****" + phone.substring(7) : "暂无");
                    } else {
                        customertelTxt.setText(StringUtils.isEmpty(phone) ? "暂无" : phone);
                    }
                }

                detailsSnTxt.setText(checkDetailObject.getSheetCode());
                detailsVinTxt.setText(checkDetailObject.getvIN());
                detailsPersonTxt.setText(checkDetailObject.getPickName());
                detailsServicePersonTxt.setText(checkDetailObject.getWorkerName());
                detailsEnterMileageTxt.setText(checkDetailObject.getCurrentMileage());
                detailsEnterNeedTxt.setText(checkDetailObject.getDemand());
                detailsTypeTxt.setText(checkDetailObject.getBizTag());
                detailsOilTxt.setText(checkDetailObject.getOilQuantity());
                detailsTimeTxt.setText(checkDetailObject.getPickTime());
                detailsExpectReceiveTimeTxt.setText(checkDetailObject.getEstimatedDeliveryTime());
                detailsReoairmanTxt.setText(checkDetailObject.getSongCarRen());
                detailsReoairmanphoneTxt.setText(checkDetailObject.getSongCarRenPhone());
                // The counts are mapped in reverse order: value3 goes to the urgent view, value2
                // to the intimate view, value1 to the fine view, and noValue to the unchecked
                // view.
                OperateCheckNumberObject numberObject = checkObject.getNumInfo();
                detailsUrgentTxt.setText(numberObject.getValue3());
                detailsIntimateTxt.setText(numberObject.getValue2());
                detailsFineTxt.setText(numberObject.getValue1());
                detailsUncheckedTxt.setText(numberObject.getNoValue());

                // Replaces the whole list, so a reload never appends duplicate rows.
                adapter.setNewData(getList(checkObject));


                break;
            case "finish":
                ToastUtils.showShort("检测完成");
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                // The result's string form picks the path. "0" reloads the sheet in place, and
                // anything else opens the web report for this id. The toast is shown in both
                // cases.
                if (obj.toString().equals("0")) {
                    //直接完工
                    checkDetail();
                } else {
                    //生成网络报告
                    readyGo(OperateCheckWebReportActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * Flattens the sheet's sections into adapter rows in their original order. Types "1" and "2"
     * each add their single sheetSection. Type "0" expands its sectionList, and a null or empty
     * list adds nothing. Any other type adds nothing. For example, sections [type "0" with 3
     * items, type "1", type "5"] give 4 rows. An empty details list gives an empty result.
     */
    public ArrayList<OperateCheckSectionListObject> getList(OperateCheckObject bean) {
        ArrayList<OperateCheckSectionListObject> list = new ArrayList<>();
        ArrayList<OperateCheckSectionObject> checkSectionObjects = bean.getDetails();
        if (checkSectionObjects.size() >= 0) {
            for (OperateCheckSectionObject checkSectionObject : checkSectionObjects) {
                if (checkSectionObject.getSectionType().equals("2")) {
                    list.add(checkSectionObject.getSheetSection());
                } else if (checkSectionObject.getSectionType().equals("0")) {
                    ArrayList<OperateCheckSectionListObject> sectionLists = checkSectionObject.getSectionList();
                    if (sectionLists != null && sectionLists.size() > 0) {
                        for (OperateCheckSectionListObject sectionListObject : sectionLists) {
                            list.add(sectionListObject);
                        }
                    }
                } else if (checkSectionObject.getSectionType().equals("1")) {
                    list.add(checkSectionObject.getSheetSection());
                }
            }
        }
        return list;
    }

    private void loadStatus(String sheetState) {
        // click3 is hidden first and made visible again only for state "2". Without this it would
        // stay visible after a state change on reload.
        click3Txt.setVisibility(View.GONE);
        // An unrecognised state leaves the image, the status text and the button labels as they
        // were before.
        switch (sheetState) {
            case "0"://待检测
                stateImg.setImageResource(R.mipmap.icon_status_wait_jc);
                stateTxt.setText("待检测");
                click1Txt.setText("修改");
                click2Txt.setText("检测完成");
                break;
            case "1"://待施工
                stateImg.setImageResource(R.mipmap.icon_status_wait);
                stateTxt.setText("待施工");
                click1Txt.setText("检测报告");
                click2Txt.setText("确认施工");
                break;
            case "2"://已完工
                stateImg.setImageResource(R.mipmap.icon_status_ed);
                stateTxt.setText("已完工");
                click1Txt.setText("检测报告");
                click2Txt.setText("开工单");
                click3Txt.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.layout_car, R.id.layout_details_show, R.id.txt_click1, R.id.txt_click2, R.id.txt_click3})
    public void onClick(View v) {
        // Repeated taps inside the guard window are dropped, so screens and the finish dialog are
        // not opened twice.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Every readyGo target below receives the sheet id under "id".
        Bundle bundle = new Bundle();
        bundle.putString("id", this.id);
        switch (v.getId()) {
            case R.id.layout_car://查看车辆详情
                if (checkObject == null) {
                    ToastUtils.showShort("请求出错");
                    return;
                }
                Intent intent = new Intent(OperateCheckDetailActivity.this, OperateCarDetailsActivity.class);
                intent.putExtra("id", checkObject.getCheckSheet().getCarID());
                startActivity(intent);
                break;
            case R.id.layout_details_show://点击展示更多
                // Toggles the extra detail rows. The arrow is rotated 180 degrees while they are
                // collapsed and 0 degrees while expanded, and the label changes with them.
                if (detailHiddenLayout.getVisibility() == View.VISIBLE) {
                    showDetailTxt.setText("查看更多");
                    showDetailImg.setRotation(180);
                    detailHiddenLayout.setVisibility(View.GONE);
                } else {
                    showDetailTxt.setText("收起");
                    showDetailImg.setRotation(0);
                    detailHiddenLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.txt_click1://修改/检测报告
                if (checkObject == null) {
                    ToastUtils.showShort("请求出错");
                    return;
                }
                String sheetState = checkObject.getCheckSheet().getSheetState();
                // States "1" and "2" both open the web report, and state "0" opens the input
                // screen to edit the sheet. Any other state does nothing.
                switch (sheetState) {
                    case "0"://修改检测单
                        readyGo(OperateCheckInputReportActivity.class, bundle);
                        break;
                    case "1"://检测报告
                        readyGo(OperateCheckWebReportActivity.class, bundle);
                        break;
                    case "2"://检测报告
                        readyGo(OperateCheckWebReportActivity.class, bundle);
                        break;
                }
                break;
            case R.id.txt_click2://检测完成/确认施工/开工单
                if (checkObject == null) {
                    ToastUtils.showShort("请求出错");
                    return;
                }
                sheetState = checkObject.getCheckSheet().getSheetState();
                switch (sheetState) {
                    case "0"://检测完成
                        // Finishing is only offered when getAllCheck finds no item without a
                        // valueType. Otherwise a toast says unchecked items remain.
                        if (getAllCheck()) {
                            Map map = new HashMap();
                            map.put("sheetID", this.id);
                            showDialog(map);
                        } else {
                            ToastUtils.showShort("存在未检测项，无法完工");
                        }
                        break;
                    case "1"://确认施工
                        readyGo(OperateCheckConstructActivity.class, bundle);
                        break;
                    case "2"://开工单
                        // Opens a new repair order for this car. It passes the car id, this
                        // sheet's id as "checkSheetId", and a car bean built by getCarList.
                        intent = new Intent(OperateCheckDetailActivity.this, OperateRepairAddOrderActivity.class);
                        intent.putExtra("id", checkObject.getCheckSheet().getCarID());
                        intent.putExtra("checkSheetId", this.id);
                        intent.putExtra("bean", getCarList(checkObject.getCheckSheet()));
                        startActivity(intent);
                        break;
                }
                break;
            case R.id.txt_click3://施工项目
                // Adds "sheetId" next to the existing "id"; both hold the same value.
                bundle.putString("sheetId", this.id);
                readyGo(CheckConstructProjectActivity.class, bundle);
                break;
        }
    }

    /**
     * Copies the sheet's car, customer, insurance and maintenance fields into a repair-order car
     * bean. currentMileage goes into the bean's milage field, and the nLevelID and vIN getters map
     * to setNLevelID and setVIN.
     */
    private OperateRepairOrderCarListBean getCarList(OperateCheckDetailObject bean) {
        OperateRepairOrderCarListBean carBean = new OperateRepairOrderCarListBean();
        carBean.setCardCode(bean.getCardCode());
        carBean.setCardID(bean.getCardID());
        carBean.setCarID(bean.getCarID());
        carBean.setCarModel(bean.getCarModel());
        carBean.setCustomerID(bean.getCustomerID());
        carBean.setCustomerName(bean.getCustomerName());
        carBean.setMilage(bean.getCurrentMileage());
        carBean.setBrandLogo(bean.getBrandLogo());
        carBean.setSongCarRen(bean.getSongCarRen());
        carBean.setSongCarRenPhone(bean.getSongCarRenPhone());
        carBean.setPlateNumber(bean.getPlateNumber());
        carBean.setCarTypeID(bean.getCarTypeID());
        carBean.setVIN(bean.getvIN());
        carBean.setMobilePhone(bean.getMobilePhone());
        carBean.setNLevelID(bean.getnLevelID());
        carBean.setNextCareMilage(bean.getNextCareMilage());
        carBean.setNextCareDate(bean.getNextCareDate());
        carBean.setNextAuditDate(bean.getNextAuditDate());
        carBean.setInsuranceExpireDate(bean.getInsuranceExpireDate());
        carBean.setInsuranceCompanyID(bean.getInsuranceCompanyID());
        carBean.setCompulsoryInsuranceDate(bean.getCompulsoryInsuranceDate());
        carBean.setCommercialInsuranceDate(bean.getCommercialInsuranceDate());
        return carBean;
    }


    /**
     * Offers two options whose list index becomes the second argument of checkFinish. Index 0 is
     * plain confirm and index 1 is confirm and send the report. The cast to int requires the
     * dialog to pass an Integer index.
     */
    private void showDialog(Map map) {
        ArrayList<String> list = new ArrayList<>();
        list.add("确定");
        list.add("确定并发送报告");
        new BottomChooselDialog(this, list, "检测完成后，本单将无法修改，是否确定？", new IDialogInterface() {
            @Override
            public void onConfirm(Object obj, String method) {
                switch ((int) obj) {
                    case 0://确定
                        mvpPresenter.checkFinish(map, 0);
                        break;
                    case 1://确定并发送报告
                        mvpPresenter.checkFinish(map, 1);
                        break;
                }
            }
        });
    }

    /**
     * Returns false at the first adapter row whose valueType is empty, and true when all rows have
     * one. An empty list also gives true. The double cast through a raw ArrayList requires getData
     * to return an ArrayList instance.
     */
    private boolean getAllCheck() {
        boolean isCheck = true;
        ArrayList<OperateCheckSectionListObject> list = (ArrayList<OperateCheckSectionListObject>) (ArrayList) adapter.getData();
        for (OperateCheckSectionListObject bean : list) {
            if (StringUtils.isEmpty(bean.getValueType())) {
                isCheck = false;
                break;
            }
        }
        return isCheck;
    }

    /**
     * Failures are not handled here, so the views and checkObject keep whatever the last
     * successful "detail" set.
     */
    @Override
    public void loadFail(String res, String method) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recreates the presenter if it is null before using it. The reload runs on every resume,
        // so returning from the edit, construct or report screens shows the current state of the
        // sheet.
        if (mvpPresenter == null) {
            mvpPresenter = new OperateCheckPresenter(this, this);
        }
        checkDetail();
    }

}
