/*
 * Shows one deposit slip's details and lets the user act on it. Extras supply the sheet id, plate
 * number and brand logo; every onResume asks the presenter for the detail, which comes back
 * through loadData with flag "detail" and is stored in detailsBean before it fills the status, the
 * car header, the basic-info list, the item list and the other-info list. The bottom buttons send
 * audit, undo-audit or delete requests through the presenter, or open the edit and pick-up
 * screens. A result with any other flag triggers a refresh, which reloads the detail. loadStatus,
 * CarInfo, getBundle and the car-info click read detailsBean, so they need a detail load to have
 * finished first.
 */
package com.evsavel.partshelper.qwj.ui.operate.deposit_slip;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.evsavel.partshelper.activitys.operate.repair.OperateRepairOrderDetailsActivity;
import com.evsavel.partshelper.adapters.OperateRepairOrderDetailsBasicInfoAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderDetailsOtherInfoAdapter;
import com.evsavel.partshelper.bean.OperateRepairOrderDetailsInfoBean;
import com.evsavel.partshelper.bean.OperateWorkOrderRepairListBean;
import com.evsavel.partshelper.bean.operate.DepositSlipOrderDetailObject;
import com.evsavel.partshelper.bean.operate.DepositSlipOrderListObject;
import com.evsavel.partshelper.bean.operate.DepositSlipSheetDetailObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.adapter.operate.DepositSlipDetailAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.CustomItemDecoration;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.gyf.immersionbar.ImmersionBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gets its detail data and action results through the ILoadView callbacks loadData and loadFail.
 */
public class DepositSlipOrderDetailsActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.refresh_layout)
    SpringView refreshLayout;
    @BindView(R.id.img_car_repair_order_details_logo)
    ImageView imgCarRepairOrderDetailsLogo;
    @BindView(R.id.tv_repair_order_details_number)
    TextView tvRepairOrderDetailsNumber;
    @BindView(R.id.tv_repair_order_details_car_model)
    TextView tvRepairOrderDetailsCarModel;
    @BindView(R.id.tv_repair_order_details_name)
    TextView tvRepairOrderDetailsName;
    @BindView(R.id.tv_repair_order_details_phone)
    TextView tvRepairOrderDetailsPhone;
    @BindView(R.id.tv_repair_order_details_state)
    TextView tvRepairOrderDetailsState;
    @BindView(R.id.recycler_view_basic_info)
    RecyclerView recyclerViewBasicInfo;
    @BindView(R.id.recycler_view_other_info)
    RecyclerView recyclerViewOtherInfo;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.img_repair_order_details_state)
    ImageView imgRepairOrderDetailsState;
    @BindView(R.id.recycler_view_project)
    RecyclerView recyclerViewProject;
    @BindView(R.id.txt_audit)
    TextView auditTxt;
    @BindView(R.id.txt_get)
    TextView getTxt;
    @BindView(R.id.txt_undo)
    TextView undoTxt;
    @BindView(R.id.txt_change)
    TextView changeTxt;
    @BindView(R.id.txt_delete)
    TextView deleteTxt;
    @BindView(R.id.bottomSaveLayout)
    LinearLayout bottomSaveLayout;
    /**
     * Shows the slip's item lines from detailsBean.getDetailList(); it is created once and only
     * gets new data, so it is attached in initData before any detail arrives.
     */
    private DepositSlipDetailAdapter adapter = new DepositSlipDetailAdapter();
    /**
     * Holds the key/value rows, but setOtherInfoData replaces it, so after a load it points at the
     * other-info rows and not the basic-info rows.
     */
    private List<OperateRepairOrderDetailsInfoBean> mDetailsBasicInfoList;
    private OperateRepairOrderDetailsBasicInfoAdapter mOperateRepairOrderDetailsBasicInfoAdapter;
    private OperateRepairOrderDetailsOtherInfoAdapter mOperateRepairOrderDetailsOtherInfoAdapter;
    /**
     * Sheet id from the "sheetId" extra; it is sent as "id" in every detail, audit, undo and
     * delete request.
     */
    private String orderId;
    private String plateNumber;
    private String brandLogo;
    /**
     * Latest detail response; it stays null until the first "detail" callback.
     */
    private DepositSlipOrderDetailObject detailsBean;

    /**
     * Views are bound before super.onCreate, so the bound fields are already set when the base
     * class's own onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_deposit_order_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void initData() {
        // plateNumber comes from getBundleExtras; if that extra was missing, the title is set to
        // null.
        titleBar.setTitle(plateNumber);
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false).autoDarkModeEnable(true).statusBarDarkFont(true).autoDarkModeEnable(true).init();
        // The status bar is transparent and the window does not fit system windows, so the title
        // bar is pushed down by a top margin equal to the status bar height. The cast assumes the
        // title bar's parent is a LinearLayout.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        linearParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(linearParams);

        refreshLayout.setHeader(new DefaultHeader(this));
        recyclerViewProject.setLayoutManager(new LinearLayoutManager(this));
//线性布局 ，分割线
        recyclerViewProject.addItemDecoration(CustomItemDecoration.createVertical(this, ConvertUtils.dp2px(0.5f)));
        recyclerViewProject.setAdapter(adapter);
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("sheetId")) {
            orderId = extras.getString("sheetId");
        }
        if (extras.containsKey("plateNumber")) {
            plateNumber = extras.getString("plateNumber");
        }
        if (extras.containsKey("brandLogo")) {
            brandLogo = extras.getString("brandLogo");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recreates the presenter if the base class has not set one, because the detail request
        // below goes through it.
        if (mvpPresenter == null)
            mvpPresenter = new OperatePresenter(this, this);
        // Reloads on every resume, with the loading indicator, so edits made in the edit or
        // pick-up screens show up on return.
        setOrderDetailsData(true);
    }

    /**
     * 获取寄存单详情
     */
    private void setOrderDetailsData(boolean isShowloading) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        mvpPresenter.depositSlipOrderDetail(map, isShowloading);
    }

    /**
     * Hides both bottom bars and the delete button first, because this runs on every reload and
     * must not keep visibility from an earlier state. Each button's visibility inside the bars is
     * then set from its permission code.
     */
    private void loadStatus() {
        bottomLayout.setVisibility(View.GONE);
        bottomSaveLayout.setVisibility(View.GONE);
        deleteTxt.setVisibility(View.GONE);
        auditTxt.setVisibility(CheckPermission.getOperatePermission("D062") ? View.VISIBLE : View.GONE);
        changeTxt.setVisibility(CheckPermission.getOperatePermission("D060") ? View.VISIBLE : View.GONE);
        getTxt.setVisibility(CheckPermission.getOperatePermission("D064") ? View.VISIBLE : View.GONE);
        undoTxt.setVisibility(CheckPermission.getOperatePermission("D063") ? View.VISIBLE : View.GONE);
        // Sheet state "0" shows the save bar, and delete appears only when the pick-up state is
        // "0" and D061 is granted. State "1" shows the other bar unless the pick-up state is "2".
        // Any other state leaves both bars hidden and the status label unchanged.
        switch (detailsBean.getBillSheet().getSheetState()) {
            case "0":   // 保存
                tvRepairOrderDetailsState.setText("已保存");
                imgRepairOrderDetailsState.setBackgroundResource(R.mipmap.icon_yibaocun);
                bottomSaveLayout.setVisibility(View.VISIBLE);
                if (detailsBean.getBillSheet().getGetState().equals("0") && CheckPermission.getOperatePermission("D061")) {
                    deleteTxt.setVisibility(View.VISIBLE);
                }
                break;
            case "1":   //  审核
                tvRepairOrderDetailsState.setText("已审核");
                imgRepairOrderDetailsState.setBackgroundResource(R.mipmap.icon_yishenhe);
                if (!detailsBean.getBillSheet().getGetState().equals("2")) {
                    bottomLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * 车辆车辆信息
     */
    private void CarInfo() {
        // Loads the logo at 35dp, center-cropped. The default car icon is used while loading, on
        // error, and when brandLogo is null.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        Glide.with(this).load(brandLogo).apply(options).into(imgCarRepairOrderDetailsLogo);
        tvRepairOrderDetailsNumber.setText(detailsBean.getBillSheet().getPlateNumber());
        // Empty model, name or phone values are shown as "暂无".
        tvRepairOrderDetailsCarModel.setText(StringUtils.isEmpty(detailsBean.getBillSheet().getCarModel()) ? "暂无" : detailsBean.getBillSheet().getCarModel());
        tvRepairOrderDetailsName.setText(StringUtils.isEmpty(detailsBean.getBillSheet().getCustomerName()) ? "暂无" : detailsBean.getBillSheet().getCustomerName());
        tvRepairOrderDetailsPhone.setText(StringUtils.isEmpty(detailsBean.getBillSheet().getMobilePhone()) ? "暂无" : detailsBean.getBillSheet().getMobilePhone());
        // Without permission B008 the phone is masked. An 11-character trimmed number such as
        // "13812345678" keeps characters 0–2 and 7–10, giving "138****5678". Any other length is
        // shown trimmed as is, or as "暂无" when empty.
        if (!CheckPermission.getOperatePermission("B008")) {
            // 手机号 需要处理
            String phone = detailsBean.getBillSheet().getMobilePhone() == null ? "" : detailsBean.getBillSheet().getMobilePhone().trim();
            if (phone.length() == 11) {
                phone = !StringUtils.isEmpty(phone) ? phone.substring(0, 3) + "****" + phone.substring(7) : "暂无";
                tvRepairOrderDetailsPhone.setText(phone);
            } else {
                tvRepairOrderDetailsPhone.setText(StringUtils.isEmpty(phone) ? "暂无" : phone);
            }
        }
    }

    /**
     * 设置寄存单基本信息
     */
    private void setBasicInfoData() {
        // The labels and values are parallel arrays matched by index, so both need the same length
        // and order. The bill date is read from detailsBean itself, not from the bill sheet.
        DepositSlipSheetDetailObject detailObject = detailsBean.getBillSheet();
        mDetailsBasicInfoList = new ArrayList<>();
        String[] strings = {"单号", "接待人员", "寄存时间", "寄存时长", "备注"};
        String[] strings1 = {
                detailObject.getSheetCode(),
                detailObject.getPickName(),
                detailsBean.getBillDate(),
                detailObject.getStorageTimeLen().equals("0") ? "" : detailObject.getStorageTimeLen() + "个月",
                detailObject.getComment(),
        };
        for (int j = 0; j < strings.length; j++) {
            OperateRepairOrderDetailsInfoBean bean = new OperateRepairOrderDetailsInfoBean();
            bean.setKey(strings[j]);
            bean.setValue(strings1[j]);
            mDetailsBasicInfoList.add(bean);
        }

        // A new layout manager and adapter are attached on each load, replacing the ones from the
        // previous load.
        recyclerViewBasicInfo.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderDetailsBasicInfoAdapter = new OperateRepairOrderDetailsBasicInfoAdapter(R.layout.item_operate_repair_details_basic_info, mDetailsBasicInfoList);
        recyclerViewBasicInfo.setAdapter(mOperateRepairOrderDetailsBasicInfoAdapter);
    }

    /**
     * 根据id查询工单详情
     */
    private void getItemData(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        BaseObserver<OperateWorkOrderRepairListBean.ItemsBean> baseObserver = new BaseObserver<OperateWorkOrderRepairListBean.ItemsBean>(this, false) {
            @Override
            public void onSuccess(OperateWorkOrderRepairListBean.ItemsBean itemsBean) {
                if (!CheckPermission.getOperatePermission("A001")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                Intent intent = new Intent(DepositSlipOrderDetailsActivity.this, OperateRepairOrderDetailsActivity.class);
                intent.putExtra("data", itemsBean);
                DepositSlipOrderDetailsActivity.this.startActivity(intent);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateWorkOrderRepairById(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 设置其他信息
     */
    private void setOtherInfoData() {
        // Reuses the shared list field, so the basic-info rows built earlier are no longer
        // reachable through it.
        mDetailsBasicInfoList = new ArrayList<>();
        DepositSlipSheetDetailObject detailObject = detailsBean.getBillSheet();
        // Same parallel-array pattern as the basic info: four labels matched by index to four
        // values.
        String[] strings = {"制单时间", "制单人", "审核时间 ", "操作人"};
        String[] strings1 = {
                detailObject.getCreateTime(),
                detailObject.getOperatorName(),
                detailObject.getAuditTime(),
                detailObject.getAuditorName(),
        };
        for (int j = 0; j < strings.length; j++) {
            OperateRepairOrderDetailsInfoBean bean = new OperateRepairOrderDetailsInfoBean();
            bean.setKey(strings[j]);
            bean.setValue(strings1[j]);
            mDetailsBasicInfoList.add(bean);
        }
        recyclerViewOtherInfo.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderDetailsOtherInfoAdapter = new OperateRepairOrderDetailsOtherInfoAdapter(R.layout.item_operate_repair_details_other_info, mDetailsBasicInfoList);
        recyclerViewOtherInfo.setAdapter(mOperateRepairOrderDetailsOtherInfoAdapter);
    }

    /**
     * Double taps are dropped. The same map, with the id under both "id" and "sheetId", is built
     * for every button, though only audit and undo-audit send it.
     */
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        map.put("sheetId", orderId);
        switch (view.getId()) {
            case R.id.txt_audit: // 审核
                mvpPresenter.depositSlipOrderAudit(map);
                break;
            case R.id.txt_undo: // 反审核
                mvpPresenter.depositSlipOrderUndoAudit(map);
                break;
            // Edit and pick-up both open their screen with getBundle, which needs a loaded
            // detailsBean.
            case R.id.txt_change:
                readyGo(DepositSlipAddOrderActivity.class, getBundle());
                break;
            case R.id.txt_delete:
                showDialog();
                break;
            case R.id.txt_get:
                readyGo(DepositGetDefiniteActivity.class, getBundle());
                break;
            // Opens the car details for the slip's car only when permission B001 is granted;
            // otherwise the tap does nothing.
            case R.id.layout_repair_order_details_car_info:
                if (CheckPermission.getOperatePermission("B001")) {
                    Intent intent = new Intent(this, OperateCarDetailsActivity.class);
                    intent.putExtra("id", detailsBean.getBillSheet().getCarID());
                    startActivity(intent);
                }


                break;
        }
    }

    /**
     * Passes the sheet id as "orderId" and the customer id from the loaded bill sheet as
     * "customerId".
     */
    public Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("customerId", detailsBean.getBillSheet().getCustomerID());
        return bundle;
    }

    /**
     * 显示删除确认对话框
     */
    public void showDialog() {
        final MyMessageDialog dialog = new MyMessageDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("是否删除");
        dialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                Map<String, Object> map = new HashMap<>();
                map.put("id", orderId);
                mvpPresenter.depositSlipOrderDelete(map);
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    @Override
    public void loadData(Object data, String flag) {
        if (refreshLayout != null)
            refreshLayout.onFinishFreshAndLoad();
        switch (flag) {
            case "detail":
                // The response is stored before the setters run, because each of them reads
                // detailsBean.
                detailsBean = (DepositSlipOrderDetailObject) data;
                loadStatus();  // 状态
                CarInfo();
                setBasicInfoData();
                ArrayList<DepositSlipOrderListObject> arrayList = detailsBean.getDetailList();
                adapter.setNewData(arrayList);
                setOtherInfoData();
                break;
            case "delete":
                finish();
                break;
            // Any other flag, such as an audit or undo-audit result, starts a refresh. The refresh
            // listener then reloads the detail without the loading indicator, so the state and
            // buttons update.
            default:
                refreshLayout.callFresh();
                break;
        }

    }

    @Override
    public void loadFail(String code, String errMsg) {
        if (refreshLayout != null)
            refreshLayout.onFinishFreshAndLoad();
    }

    @Override
    protected void setListener() {
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                setOrderDetailsData(false);
            }

            @Override
            public void onLoadmore() {

            }
        });

        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DepositSlipOrderDetailsActivity.this.finish();
            }
        });

        // The right title action leaves this screen for the main screen through
        // CommonUtils.readyGoMain.
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.readyGoMain();
            }
        });
    }
}
