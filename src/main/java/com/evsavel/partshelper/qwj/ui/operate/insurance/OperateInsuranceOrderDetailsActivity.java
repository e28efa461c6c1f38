/*
 * Shows one insurance order, identified by the sheetId extra. The screen has a car and customer
 * header, a basic-info list, a cost breakdown, a per-policy list and action buttons that depend on
 * the order's state. The detail is requested through the presenter on every resume, with a loading
 * dialog, and on every pull-to-refresh, without one. Results come back in loadData under a method
 * name: "data" fills every section, while "delete", "audit" and "revoke" answer actions the user
 * confirmed in saveHint's dialog. sheetId is sent with every request, and carId is captured from
 * each detail load for the car-row tap.
 */
package com.evsavel.partshelper.qwj.ui.operate.insurance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.evsavel.partshelper.adapters.OperateRepairOrderDetailsBasicInfoAdapter;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.bean.OperateRepairOrderDetailsInfoBean;
import com.evsavel.partshelper.bean.operate.InsuranceBillDetailObject;
import com.evsavel.partshelper.bean.operate.InsuranceBillObject;
import com.evsavel.partshelper.qwj.adapter.operate.InsuranceDetailAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.gyf.immersionbar.ImmersionBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The presenter calls back into loadData or loadFail through ILoadView, so each request made here
 * ends in one of those two methods.
 */
public class OperateInsuranceOrderDetailsActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {


    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.img_order_cost_show)
    ImageView costInfoShowImg;
    @BindView(R.id.img_order_info_show)
    ImageView basicInfoShowImg;
    @BindView(R.id.img_order_car_info)
    ImageView carImg;
    @BindView(R.id.txt_order_car_number)
    TextView orderCarNumberTxt;
    @BindView(R.id.txt_order_car_model)
    TextView orderCarModelTxt;
    @BindView(R.id.txt_order_customer_name)
    TextView customerNameTxt;
    @BindView(R.id.txt_order_customer_phone)
    TextView customerPhoneTxt;
    @BindView(R.id.img_order_info)
    ImageView orderStateImg;
    @BindView(R.id.txt_order_state)
    TextView orderStateTxt;
    @BindView(R.id.txt_order_examine)
    TextView examineTxt;
    @BindView(R.id.txt_order_update)
    TextView updateTxt;
    @BindView(R.id.txt_order_delete)
    TextView deleteTxt;
    @BindView(R.id.txt_money_receiver)
    TextView receiverTotalTxt;
    @BindView(R.id.txt_money_receiver_jqx)
    TextView receiveJqxTxt;
    @BindView(R.id.txt_money_receiver_dsccs)
    TextView receiveDsccsTxt;
    @BindView(R.id.txt_money_receiver_comm)
    TextView receiveCommTxt;
    @BindView(R.id.txt_money_preference)
    TextView preferenceTotalTxt;
    @BindView(R.id.txt_money_discount_jqx)
    TextView discountJqxTxt;
    @BindView(R.id.txt_money_discount_dsccs)
    TextView discountDsccsTxt;
    @BindView(R.id.txt_money_discount_comm)
    TextView discountCommTxt;
    @BindView(R.id.txt_money_order)
    TextView orderTotalTxt;
    @BindView(R.id.layout_order_cost_info)
    LinearLayout orderCostInfoLayout;
    @BindView(R.id.layout_receive)
    LinearLayout receiveCompulsoryLayout;
    @BindView(R.id.layout_discount_jqx)
    LinearLayout discountCompulsoryLayout;
    @BindView(R.id.list_basic_info)
    RecyclerView basicInfoList;
    @BindView(R.id.list_insurance)
    RecyclerView insuranceList;
    @BindView(R.id.layout_receive_comm)
    LinearLayout receiveCommLayout;
    @BindView(R.id.layout_discount_comm)
    LinearLayout discountCommLayout;
    @BindView(R.id.springview)
    SpringView refreshLayout;
    @BindView(R.id.layout_revoke)
    LinearLayout revokeLayout;
    @BindView(R.id.layout_bottom)
    LinearLayout bottomLayout;

    /**
     * Set only in getBundleExtras; if the extra is absent it stays null and is still put into
     * every request map.
     */
    private String sheetId;
    /**
     * Replaced with a new adapter on each detail load, since loadBasicInfo builds a fresh one
     * every time.
     */
    private OperateRepairOrderDetailsBasicInfoAdapter infoAdapter;
    /**
     * Created once and attached in initData; each detail load only swaps its data through
     * setNewData.
     */
    private InsuranceDetailAdapter detailAdapter = new InsuranceDetailAdapter();
    /**
     * Null until the first "data" result runs loadCarInfo, so tapping the car row before then
     * passes a null "id" extra.
     */
    private String carId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated before the base onCreate runs, so anything that base method does
        // with views already sees this layout.
        setContentView(R.layout.operate_insurance_order_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this,this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // A missing key leaves sheetId null rather than failing here.
        if (extras.containsKey("sheetId"))
            sheetId = extras.getString("sheetId");
    }

    @Override
    protected void initData() {
        // A transparent status bar with fitsSystemWindows(false) lets the content draw under the
        // status bar, which is why the title bar gets a top margin below.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .autoDarkModeEnable(true)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)//自动字体颜色状态栏处理
                .init();
        // The cast assumes the title bar's parent is a LinearLayout; under any other parent this
        // line throws ClassCastException.
        LinearLayout.LayoutParams  layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        // The margin equals the status bar height, so the title sits just below the bar instead of
        // under it.
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);
        refreshLayout.setHeader(new DefaultHeader(this));
        basicInfoList.setLayoutManager(new LinearLayoutManager(this));
        insuranceList.setLayoutManager(new LinearLayoutManager(this));
        // Only the insurance list gets its adapter here; the basic-info list gets a new adapter on
        // each load.
        insuranceList.setAdapter(detailAdapter);
    }


    /**
     * Builds the single-entry map {"id": sheetId}; showDialog is true from onResume and false from
     * pull-to-refresh.
     */
    private void insuranceBillDetail(boolean showDialog) {
        Map<String, String> params = new HashMap<>();
        params.put("id", sheetId);
        mvpPresenter.insuranceBillDetail(params, showDialog);
    }



    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.readyGoMain();

            }
        });

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The result, or the failure, stops the refresh header in loadData or loadFail.
                insuranceBillDetail(false);
            }

            @Override
            public void onLoadmore() {

            }
        });

    }
    @OnClick({R.id.txt_order_delete,
         R.id.img_order_cost_show, R.id.img_order_info_show,
         R.id.txt_order_update,R.id.txt_order_examine,R.id.layout_order_car_info,
         R.id.layout_revoke})
    public void onClick(View v) {
        // Taps that follow too quickly after the previous one are dropped, so a dialog or screen
        // is not opened twice.
        if (NoDoubleClickUtils.isDoubleClick()){
            return;
        }
        switch (v.getId()) {
            case R.id.txt_order_delete:
                // The second argument selects the action in saveHint: 0 delete, 1 audit, 2 revoke.
                saveHint("是否确认删除该订单？",0);
                break;
            case R.id.img_order_cost_show:
                laodViewVisibility(orderCostInfoLayout, costInfoShowImg);
                break;
            case R.id.img_order_info_show:
                laodViewVisibility(basicInfoList, basicInfoShowImg);
                break;
            case R.id.txt_order_examine:
                saveHint("是否确认提交审核？",1);
                break;
            case R.id.txt_order_update:
                // The edit screen receives the same sheetId; onResume reloads the detail when the
                // user returns.
                Bundle bundle = new Bundle();
                bundle.putString("sheetId", sheetId);
                readyGo(OperateInsuranceAddOrderActivity.class, bundle);
                break;
            case R.id.layout_order_car_info:
                // Without permission B001 the method returns early and no car screen opens.
                if (!CheckPermission.getOperatePermission("B001")){
                    ToastUtils.showShort("权限不足");
                    return;
                }
                Intent intent = new Intent(this, OperateCarDetailsActivity.class);
                intent.putExtra("id",carId);
                startActivity(intent);
                break;
            case R.id.layout_revoke:
                saveHint("是否撤销审核？",2);
                break;
        }
    }

    /**
     * Shows a confirm/cancel dialog and only sends a request on confirm. Delete sends the id under
     * "ids", while audit and revoke send it under "sheetId". Any type other than 0 or 1 falls
     * through to revoke.
     */
    private void saveHint(String hint, int type) {
        MyMessageDialog myMessageDialog = new MyMessageDialog(this);
        myMessageDialog.setTitle("提示");
        myMessageDialog.setMessage(hint);
        myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // The dialog is closed before the request, so a second confirm cannot fire from
                // the same dialog.
                myMessageDialog.dismiss();
                Map<String, String> params = new HashMap<>();
                switch (type) {
                    case 0:
                        params.put("ids", sheetId);
                        mvpPresenter.insuranceDelete(params);
                        break;
                    case 1:
                        params.put("sheetId", sheetId);
                        mvpPresenter.insuranceAudit(params);
                        break;
                    default:
                        params.put("sheetId", sheetId);
                        mvpPresenter.insuranceRevoke(params);
                        break;
                }

            }
        });

        myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
            }
        });
        myMessageDialog.show();
    }
    /**
     * 费用/基本信息 展开或收起
     */
    private void laodViewVisibility(View view, ImageView showImg) {
        // Anything not VISIBLE, including INVISIBLE, counts as collapsed and is expanded. The
        // arrow is rotated 180 degrees when collapsed and 0 when expanded.
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
            showImg.setRotation(180);
        } else {
            view.setVisibility(View.VISIBLE);
            showImg.setRotation(0);
        }
    }
    @Override
    public void loadData(Object result, String mothedName) {
        // The refresh header is stopped for every result, whatever the method name; the null check
        // guards a call that arrives after the views are gone.
        if (refreshLayout!=null)
            refreshLayout.onFinishFreshAndLoad();
        // Unknown method names change nothing but the refresh header. A null name would throw,
        // because switching on a null String does.
        switch (mothedName) {
            case "data":
                // carId is set first by loadCarInfo. The bill sheet then feeds the basic info, the
                // status buttons and the amounts, and the policy rows come from the detail object
                // itself.
                InsuranceBillDetailObject detailObject = (InsuranceBillDetailObject) result;
                loadCarInfo(detailObject.getCar());
                loadBasicInfo(detailObject.getBillSheet());
                InsuranceBillObject bill = detailObject.getBillSheet();
                loadStatus(bill.getSheetState());
                loadMoney(bill, detailObject);
                loadInsurance(detailObject);
                break;
            case "delete":
                ToastUtils.showShort("删除成功");
                // Every activity in the stack whose class name contains this screen's name is
                // finished, this one included, so stacked copies of the detail screen close too.
                for (Activity activity : ActivityUtils.getActivityList()) {
                    if (activity.getLocalClassName().contains("OperateInsuranceOrderDetailsActivity")) {
                        ActivityUtils.finishActivity(activity);
                    }
                }
                break;
            case "audit":
                ToastUtils.showShort("审核成功");
                // callFresh goes through onRefresh, so the reload runs without a dialog and
                // reapplies loadStatus, which swaps the saved-state buttons for the audited ones.
                refreshLayout.callFresh();
                break;
            case "revoke":
                ToastUtils.showShort("撤销成功");
                // As after an audit, the reload returns the order to its saved state and
                // loadStatus shows the delete, edit and audit buttons again, each subject to its
                // permission.
                refreshLayout.callFresh();
                break;
        }
    }

    /**
     * Builds at most two rows, compulsory first and then business, each copying its own code,
     * image and details. With neither flag set the list is empty and the adapter shows nothing.
     */
    private void loadInsurance(InsuranceBillDetailObject detailObject) {
        List<InsuranceBillDetailObject> insuranceList = new ArrayList<>();
        if (detailObject.isInsurance()){
            InsuranceBillDetailObject detail = new InsuranceBillDetailObject();
            detail.setTitle("交强险");
            detail.setOrderNo(detailObject.getBillSheet().getInsuranceCode());
            detail.setInsuranceImg(detailObject.getInsuranceImg());
            detail.setInsuranceDetails(detailObject.getInsuranceDetails());
            insuranceList.add(detail);
        }
        if (detailObject.isBusiness()){
            InsuranceBillDetailObject busDetail = new InsuranceBillDetailObject();
            busDetail.setTitle("商业险");
            busDetail.setOrderNo(detailObject.getBillSheet().getBusinessCode());
            busDetail.setInsuranceImg(detailObject.getBusinessImg());
            busDetail.setInsuranceDetails(detailObject.getBusinessDetails());
            insuranceList.add(busDetail);
        }
        detailAdapter.setNewData(insuranceList);
    }

    private void loadMoney(InsuranceBillObject bill, InsuranceBillDetailObject detailObject) {
        // Only the compulsory and business rows are toggled by the flags. The car rows stay as the
        // layout defines them, and hidden rows still get their text below.
        discountCommLayout.setVisibility(detailObject.isBusiness() ? View.VISIBLE : View.GONE);
        discountCompulsoryLayout.setVisibility(detailObject.isInsurance() ? View.VISIBLE : View.GONE);
        receiveCommLayout.setVisibility(detailObject.isBusiness() ? View.VISIBLE : View.GONE);
        receiveCompulsoryLayout.setVisibility(detailObject.isInsurance() ? View.VISIBLE : View.GONE);
        //receivable 应收合计，jqx 交强险，comm 商业险，preference 优惠合计, order 订单合计
        receiverTotalTxt.setText("¥" + bill.getAmountMoneyTotal());
        // Each amount is the getter's value joined after "¥" by string concatenation, with no
        // number formatting.
        receiveJqxTxt.setText("¥" + bill.getInsuranceMoneyTotal());
        receiveDsccsTxt.setText("¥" + bill.getCarMoneyTotal());
        receiveCommTxt.setText("¥" + bill.getBusinessMoneyTotal());
        preferenceTotalTxt.setText("¥" + bill.getTotalDiscountMoney());
        discountJqxTxt.setText("¥" + bill.getInsuranceDiscount());
        discountDsccsTxt.setText("¥" + bill.getCarDiscount());
        discountCommTxt.setText("¥" + bill.getBusinessDiscount());
        orderTotalTxt.setText("¥" + bill.getRealMoneyTotal());
    }

    private void loadCarInfo(OperateRepairOrderCarListBean carInfo) {
        // Kept so the car row can open the car detail screen with this id.
        carId = carInfo.getCarID();

        // The logo is center-cropped to 35dp, and the same default car icon is used while loading,
        // on error and when the URL is null.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        Glide.with(this).load(carInfo.getBrandLogo()).apply(requestOptions).into(carImg);

        orderCarNumberTxt.setText(carInfo.getPlateNumber());
        // Empty or null values show "暂无" instead of a blank field.
        orderCarModelTxt.setText(StringUtils.isEmpty(carInfo.getCarModel()) ? "暂无" : carInfo.getCarModel());
        customerNameTxt.setText(StringUtils.isEmpty(carInfo.getCustomerName()) ? "暂无" : carInfo.getCustomerName());
        customerPhoneTxt.setText(StringUtils.isEmpty(carInfo.getMobilePhone()) ? "暂无" : carInfo.getMobilePhone());
        // Without permission B008 the phone text set just above is overwritten. An 11-character
        // trimmed number is masked, so "13812345678" becomes "138****5678". Any other length is
        // shown trimmed, or as "暂无" when empty.
        if (!CheckPermission.getOperatePermission("B008")) {
            String showPhone = carInfo.getMobilePhone() == null ? "" : carInfo.getMobilePhone().trim();
            if(showPhone.length()==11){
                customerPhoneTxt.setText(!StringUtils.isEmpty(showPhone) ? showPhone.substring(0,3)+"****"+showPhone.substring(7) : "暂无");
            }else{
                customerPhoneTxt.setText(StringUtils.isEmpty(showPhone) ? "暂无" : showPhone);
            }
        }
    }


    private void loadBasicInfo(InsuranceBillObject bill) {
        List<OperateRepairOrderDetailsInfoBean> infoList = new ArrayList<>();
        String[] keys = new String[]{"单号", "销售人员", "开单时间", "保险公司", "联系人", "手机号", "投保日期", "保险生效日",
                "保险到期日", "投保人","投保人手机","证件类型","证件号码","被保人","被保人手机","证件类型","证件号码","备注"};

        // The array size must match keys.length (18), because the loop below indexes both arrays
        // by keys.length. The two "证件类型"/"证件号码" pairs belong to the policyholder (9–12) and the
        // insured (13–16).
        String[] values = new String[18];
        values[0] = bill.getSheetCode();
        values[1] = bill.getSalesPersonName();
        values[2] = bill.getBillDate();
        values[3] = bill.getInsuranceCompanyName();
        values[4] = bill.getInsuranceCompanyContactor();
        values[5] = bill.getInsuranceCompanyContactorPhone();
        // Keeps the first ten characters of the value. A value shorter than ten characters throws
        // StringIndexOutOfBoundsException, and a null one throws NullPointerException; the same
        // holds for the next two lines.
        values[6] = bill.getInsuredDate().substring(0, 10);
        values[7] = bill.getEffectiveDate().substring(0, 10);
        values[8] = bill.getDueDate().substring(0, 10);
        values[9] = bill.getInsuredName();
        values[10] = bill.getInsuredPhone();
        values[11] = bill.getInsuredIDType();
        values[12] = bill.getInsuredIDCode();
        values[13] = bill.getBeInsuredName();
        values[14] = bill.getBeInsuredPhone();
        values[15] = bill.getBeInsuredIDType();
        values[16] = bill.getBeInsuredIDCode();
        values[17] = bill.getComment();

        // Pairs each label with the value at the same index, so reordering the keys requires
        // reordering the values too.
        for (int i = 0; i < keys.length; i++) {
            OperateRepairOrderDetailsInfoBean infoBean = new OperateRepairOrderDetailsInfoBean();
            infoBean.setKey(keys[i]);
            infoBean.setValue(values[i]);
            infoList.add(infoBean);
        }
        // A new adapter is attached on every load instead of updating the old one.
        infoAdapter = new OperateRepairOrderDetailsBasicInfoAdapter(R.layout.item_operate_repair_details_basic_info, infoList);
        basicInfoList.setAdapter(infoAdapter);
    }

    /**
     * 1:已保存
     * 2:已审核
     * 3:已删除
     *
     * @param state 状态
     */
    private void loadStatus(String state) {
        // Both areas are hidden first, so a state change on reload hides the buttons of the
        // previous state. States other than "1" to "3" leave both hidden and keep the previous
        // label and icon.
        bottomLayout.setVisibility(View.GONE);
        revokeLayout.setVisibility(View.GONE);
        switch (state) {
            case "1":
                bottomLayout.setVisibility(View.VISIBLE);
                // Each saved-state button is shown only with its own permission: delete O004, edit
                // O003, audit O005.
                deleteTxt.setVisibility(CheckPermission.getOperatePermission("O004")?View.VISIBLE:View.GONE);
                updateTxt.setVisibility(CheckPermission.getOperatePermission("O003")?View.VISIBLE:View.GONE);
                examineTxt.setVisibility(CheckPermission.getOperatePermission("O005")?View.VISIBLE:View.GONE);
                orderStateTxt.setText("已保存");
                orderStateImg.setBackgroundResource(R.mipmap.icon_save);
                break;
            case "2":
                orderStateTxt.setText("已审核");
                orderStateImg.setBackgroundResource(R.mipmap.icon_reviewed);
                // Revoking an audited order needs permission O007; without it the revoke area
                // stays hidden.
                if (CheckPermission.getOperatePermission("O007")){
                    revokeLayout.setVisibility(View.VISIBLE);
                }
                break;
            case "3":
                orderStateTxt.setText("已删除");
                orderStateImg.setBackgroundResource(R.mipmap.icon_delete);
                break;
        }
    }

    @Override
    public void loadFail(String code, String msg) {
        // A failure only stops the refresh header; the views keep whatever the last successful
        // load showed.
        if (refreshLayout!=null)
            refreshLayout.onFinishFreshAndLoad();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is rebuilt if it is null, so the request below always has one to call.
        if (mvpPresenter==null){
            mvpPresenter = new OperatePresenter(this,this);
        }
        // Reloads on every resume, including the first start and returns from the edit or car
        // screens, always with the loading dialog.
        insuranceBillDetail(true);
    }
}
