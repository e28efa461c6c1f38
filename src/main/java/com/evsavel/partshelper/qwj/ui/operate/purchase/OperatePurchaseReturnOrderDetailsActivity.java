/*
 * Shows one purchase return sheet, whose id arrives as the "sheetId" extra, and requests it
 * through OperatePresenter on every resume and on each pull-to-refresh. The presenter answers
 * through loadData: tag "detail" fills the status banner, supplier block, basic info rows, goods
 * list, totals and time rows, while tag "inventory" confirms a stock-out and starts a refresh. The
 * last loaded bean is kept in detailObject so the settle screen can receive it. Which action
 * buttons appear depends on the sheet's inventory and checkout states and on operation permission
 * codes, and the arrow icons collapse or expand each section.
 */
package com.evsavel.partshelper.qwj.ui.operate.purchase;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.adapters.OperateRepairOrderDetailsBasicInfoAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderDetailsOtherInfoAdapter;
import com.evsavel.partshelper.bean.OperateProcureOrderDetailsBean;
import com.evsavel.partshelper.bean.OperateRepairOrderDetailsInfoBean;
import com.evsavel.partshelper.qwj.adapter.operate.OperatePurchseOrderDetailAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.gyf.immersionbar.ImmersionBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class OperatePurchaseReturnOrderDetailsActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    @BindView(R.id.refreshLayout)
    SpringView refreshLayout;
    @BindView(R.id.state_img)
    ImageView stateImg;
    @BindView(R.id.state_txt)
    TextView stateTxt;
    @BindView(R.id.img_order_cost_show)
    ImageView costInfoShowImg;
    @BindView(R.id.img_order_info_show)
    ImageView basicInfoShowImg;
    @BindView(R.id.img_goods_show)
    ImageView goodsShowImg;
    @BindView(R.id.img_other_info_show)
    ImageView otherInfoImg;
    @BindView(R.id.txt_supplier)
    TextView supplierTxt;
    @BindView(R.id.txt_name)
    TextView nameTxt;
    @BindView(R.id.txt_phone)
    TextView phoneTxt;
    @BindView(R.id.txt_supplier_code)
    TextView ordersnTxt;
    @BindView(R.id.txt_receiverTotal)
    TextView receiverTotalTxt;
    @BindView(R.id.txt_preferenceTotal)
    TextView preferenceTotalTxt;
    @BindView(R.id.txt_orderTotal)
    TextView orderTotalTxt;
    @BindView(R.id.order_cost_info_layout)
    LinearLayout orderCostInfoLayout;
    @BindView(R.id.basic_info_layout)
    LinearLayout basicInfoLayout;
    @BindView(R.id.basic_info_list)
    RecyclerView basicInfoList;
    @BindView(R.id.goods_layout)
    LinearLayout goodsLayout;
    @BindView(R.id.goods_list)
    RecyclerView goodsList;
    @BindView(R.id.other_info_layout)
    LinearLayout otherInfoLayout;
    @BindView(R.id.other_info_list)
    RecyclerView otherInfoList;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.titlebar)
    MyTitleBar titleBar;
    @BindView(R.id.txt_write)
    TextView writeTxt;
    @BindView(R.id.txt_inventory)
    TextView inventoryTxt;
    @BindView(R.id.txt_settle)
    TextView settleTxt;
    /**
     * Created once and attached in initData; each detail load only swaps its data with setNewData,
     * unlike the basic and other info adapters, which are rebuilt.
     */
    private OperatePurchseOrderDetailAdapter detailAdapter = new OperatePurchseOrderDetailAdapter();
    /**
     * Sent as "id" for the detail and stock-out requests and as "orderId" to the edit screen;
     * stays null when the extra is absent.
     */
    private String sheetId;
    /**
     * Holds the latest "detail" response; the settle button passes it on as the Serializable
     * "data" extra.
     */
    private OperateProcureOrderDetailsBean detailObject;
    private String carId;
    private OperateRepairOrderDetailsBasicInfoAdapter basicInfoAdapter;
    private OperateRepairOrderDetailsOtherInfoAdapter otherInfoAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it already exists when the base class's
        // onCreate runs.
        setContentView(R.layout.operate_purchase_return_order_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Without this key sheetId keeps its null default, and the requests then carry a null id.
        if (extras.containsKey("sheetId")) {
            sheetId = extras.getString("sheetId");
        }
    }

    @Override
    protected void initData() {
        // The status bar is made transparent and the window does not fit system windows, so
        // content draws beneath it; the title bar margin below compensates.
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false)   //使用该属性,必须指定状态栏颜色
                .keyboardEnable(false)
                .autoDarkModeEnable(true)
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .autoDarkModeEnable(true)  //自动状态栏字体变色，必须指定状态栏颜色才可以自动变色哦
                .init();
        //设置头部间距
        LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        // Pushes the title bar down by the status bar height so it is not covered; the cast
        // requires the title bar's parent to be a LinearLayout.
        mLayoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(mLayoutParams);

        refreshLayout.setHeader(new DefaultHeader(this));

        // The basic and other info lists get their adapters later, in loadBasicInfo and
        // loadOtherInfo, because those adapters are built from the loaded rows.
        basicInfoList.setLayoutManager(new LinearLayoutManager(this));
        goodsList.setLayoutManager(new LinearLayoutManager(this));
        goodsList.setAdapter(detailAdapter);
        otherInfoList.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * The flag goes straight to the presenter: true when called from onResume, false from
     * pull-to-refresh.
     */
    private void purchaseReturnOrderDetails(boolean show) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", sheetId);
        mvpPresenter.purchaseReturnOrderDetails(params, show);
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
                purchaseReturnOrderDetails(false);
            }

            // Left empty; only pulling down re-requests the sheet.
            @Override
            public void onLoadmore() {

            }
        });
    }

    @OnClick({R.id.img_order_cost_show, R.id.img_order_info_show, R.id.img_goods_show, R.id.img_other_info_show,R.id.txt_write, R.id.txt_inventory, R.id.txt_settle})
    public void onClick(View v) {
        // A tap that NoDoubleClickUtils counts as a repeat is dropped before any bundle is built.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // One bundle serves every case, but only the edit and settle cases fill it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.img_order_cost_show:
                laodViewVisibility(orderCostInfoLayout, costInfoShowImg);
                break;
            case R.id.img_order_info_show:
                // Toggles only the list, not basicInfoLayout, so that section's header row stays
                // visible; the cost case toggles its whole layout.
                laodViewVisibility(basicInfoList, basicInfoShowImg);
                break;
            case R.id.img_goods_show:
                laodViewVisibility(goodsList, goodsShowImg);
                break;
            case R.id.img_other_info_show:
                laodViewVisibility(otherInfoList, otherInfoImg);
                break;
            case R.id.txt_write:
                bundle.putString("orderId", sheetId);
                readyGo(OperateProcureReturnAddOrderActivity.class, bundle);
                break;
            case R.id.txt_inventory:
                // Stock-out goes through a confirmation dialog first, because after it the sheet
                // can no longer be edited.
                saveHint();
                break;
            case R.id.txt_settle:
                bundle.putSerializable("data", detailObject);
                readyGo(OperatePurchaseReturnSettleActivity.class,bundle);
                break;
        }
    }

    /**
     * On "是" the dialog sends the sheet id and the current time to purchaseReturnInventory;
     * success comes back through loadData under the "inventory" tag.
     */
    private void saveHint() {
        MyMessageDialog dialog = new MyMessageDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("出库后，本单将无法修改，是否继续？");
        dialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                Map<String, Object> params = new HashMap<>();
                params.put("id", sheetId);
                // Formatted with the device's default locale and time zone, as text like
                // "yyyy-MM-dd HH:mm:ss".
                params.put("inventoryTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .format(new Date()));

                mvpPresenter.purchaseReturnInventory(params);
                // Dismissed as soon as the request is issued, not when the answer arrives.
                dialog.dismiss();
            }
        });
        dialog.setNoOnclickListener("否", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * A visible section becomes GONE, freeing its space, and its arrow turns 180 degrees; any
     * other state (GONE or INVISIBLE) becomes VISIBLE with the arrow back at 0.
     */
    private void laodViewVisibility(View view, ImageView img) {//控制布局的展开和隐藏
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
            img.setRotation(180);
        } else {
            view.setVisibility(View.VISIBLE);
            img.setRotation(0);
        }
    }

    @Override
    public void loadData(Object obj, String tag) {
        // The refresh header is stopped for both tags, whether or not the tag is recognised.
        if (null != refreshLayout) {
            refreshLayout.onFinishFreshAndLoad();
        }

        // Tags other than "detail" and "inventory" are ignored.
        switch (tag) {
            case "detail":
                // Every section below reads the same PurchaseSheet object; loadStatus also decides
                // which action buttons show.
                detailObject = (OperateProcureOrderDetailsBean) obj;
                loadStatus(detailObject.getPurchaseSheet());
                loadSupplier(detailObject.getPurchaseSheet());
                loadBasicInfo(detailObject.getPurchaseSheet());
                detailAdapter.setNewData(detailObject.getDetailList());
                loadTotal(detailObject.getPurchaseSheet());
                loadOtherInfo(detailObject.getPurchaseSheet());
                break;
            case "inventory":
                ToastUtils.showShort("审核出库成功");
                // callFresh runs the header refresh, which triggers onRefresh and reloads the
                // sheet, so status and buttons follow the new stock-out state.
                refreshLayout.callFresh();
                break;
        }
    }

    /**
     * Builds three time rows by index, so keys and values must stay the same length; the first
     * joins time and operator with a space, the other two join them with no separator.
     */
    private void loadOtherInfo(OperateProcureOrderDetailsBean.PurchaseSheetBean purchaseSheet) {
        List<OperateRepairOrderDetailsInfoBean> otherList = new ArrayList<>();
        String[] keys = new String[]{"制单时间", "审核时间", "结算时间"};
        String[] values = new String[]{
                StringUtils.getNullOrString(purchaseSheet.getCreateTime()) + " " + StringUtils.getNullOrString(purchaseSheet.getOperator()),
                StringUtils.getNullOrString(purchaseSheet.getInventoryTime()) + StringUtils.getNullOrString(purchaseSheet.getInventoryPerson()),
                StringUtils.getNullOrString(purchaseSheet.getCheckoutTime())+StringUtils.getNullOrString( purchaseSheet.getCashier())
        };
        for (int i = 0; i < keys.length; i++) {
            OperateRepairOrderDetailsInfoBean infoListBean = new OperateRepairOrderDetailsInfoBean();
            infoListBean.setKey(keys[i]);
            infoListBean.setValue(values[i]);
            otherList.add(infoListBean);
        }
        // A new adapter replaces the previous one on each load.
        otherInfoAdapter = new OperateRepairOrderDetailsOtherInfoAdapter(R.layout.item_operate_repair_details_other_info, otherList);
        otherInfoList.setAdapter(otherInfoAdapter);
    }

    private void loadTotal(OperateProcureOrderDetailsBean.PurchaseSheetBean purchaseSheetBean) {
        // The preference total is amountMoney minus stayInMoney, worked with BigDecimal; for
        // example 120 and 100 show ¥120, ¥20 and ¥100 in the three fields.
        receiverTotalTxt.setText("¥" + purchaseSheetBean.getAmountMoney());
        preferenceTotalTxt.setText("¥" + new BigDecimal(purchaseSheetBean.getAmountMoney()).subtract(new BigDecimal(purchaseSheetBean.getStayInMoney())));
        orderTotalTxt.setText("¥" + purchaseSheetBean.getStayInMoney());
    }

    private void loadSupplier(OperateProcureOrderDetailsBean.PurchaseSheetBean purchaseSheetBean) {
        // Each field falls back to "暂无" when StringUtils.isEmpty reports it empty.
        supplierTxt.setText(StringUtils.isEmpty(purchaseSheetBean.getSupplierName()) ? "暂无" : purchaseSheetBean.getSupplierName());
        nameTxt.setText(StringUtils.isEmpty(purchaseSheetBean.getContactor()) ? "暂无" : purchaseSheetBean.getContactor());
        phoneTxt.setText(StringUtils.isEmpty(purchaseSheetBean.getContactorMobilePhone()) ? "暂无" : purchaseSheetBean.getContactorMobilePhone());
        // The label prefix is kept even when the code falls back to the placeholder.
        ordersnTxt.setText("供应商单号: " + (StringUtils.isEmpty(purchaseSheetBean.getSupplierCode()) ? "暂无" : purchaseSheetBean.getSupplierCode()));
    }

    private void loadBasicInfo(OperateProcureOrderDetailsBean.PurchaseSheetBean purchaseSheet) {
        List<OperateRepairOrderDetailsInfoBean> basicList = new ArrayList<>();
        // Keys pair with values by position: a key without a matching value throws
        // ArrayIndexOutOfBoundsException. Values are passed raw here, not through getNullOrString
        // as in the time rows.
        String[] keys = new String[]{"单号", "退货人", "退货时间", "发票号", "税率（‰）", "运费", "物流公司", "备注"};
        String[] values = new String[]{purchaseSheet.getPurchaseCode(), purchaseSheet.getBuyName(), purchaseSheet.getPurchaseTime(), purchaseSheet.getInvoiceCode(),
                purchaseSheet.getTaxRate(), purchaseSheet.getLogisticsMoney(), purchaseSheet.getLogisticsCorp(), purchaseSheet.getComment()};

        for (int i = 0; i < keys.length; i++) {
            OperateRepairOrderDetailsInfoBean infoListBean = new OperateRepairOrderDetailsInfoBean();
            infoListBean.setKey(keys[i]);
            infoListBean.setValue(values[i]);
            basicList.add(infoListBean);
        }
        basicInfoAdapter = new OperateRepairOrderDetailsBasicInfoAdapter(R.layout.item_operate_repair_details_basic_info, basicList);
        basicInfoList.setAdapter(basicInfoAdapter);
    }

    private void loadStatus(OperateProcureOrderDetailsBean.PurchaseSheetBean purchaseSheetBean) {
        String statusTip = "";
        // A switch on a String throws NullPointerException when inventoryState is null; unmatched
        // values such as "3" leave statusTip empty, so a void sheet reads just "-已作废".
        switch (purchaseSheetBean.getInventoryState()) {
            case "0":
                statusTip = "已保存";
                break;
            case "1":
                statusTip = "全部出库";
                break;
            case "2":
                statusTip = "部分出库";
                break;
        }
        // Everything is hidden first so a reload in a new state leaves no stale button visible.
        bottomLayout.setVisibility(View.GONE);
        writeTxt.setVisibility(View.GONE);
        inventoryTxt.setVisibility(View.GONE);
        settleTxt.setVisibility(View.GONE);
        // Saved but not yet out: edit needs permission C013 and stock-out needs C015.
        if (purchaseSheetBean.getInventoryState().equals("0")) {
            stateTxt.setText(statusTip + "-未结算");
            stateImg.setBackgroundResource(R.mipmap.icon_paing);
            writeTxt.setVisibility(CheckPermission.getOperatePermission("C013") ? View.VISIBLE : View.GONE);
            inventoryTxt.setVisibility(CheckPermission.getOperatePermission("C015") ? View.VISIBLE : View.GONE);
        } else if (purchaseSheetBean.getInventoryState().equals("3")) {
            stateTxt.setText(statusTip + "-已作废");
            stateImg.setBackgroundResource(R.mipmap.icon_cancled);
        } else {
            // Any other state lands here; stock-out shows again only for a partial stock-out ("2")
            // with C015.
            inventoryTxt.setVisibility(purchaseSheetBean.getInventoryState().equals("2") && CheckPermission.getOperatePermission("C015") ? View.VISIBLE : View.GONE);
            // Settle appears only for a full stock-out ("1") whose checkout state is "0" or "1",
            // with C016; for example inventory "2" with checkout "1" shows "部分出库-结算中" and no
            // settle button. An unmatched checkout state leaves the banner unchanged.
            switch (purchaseSheetBean.getCheckoutState()) {
                case "0":
                    stateTxt.setText(statusTip + "-未结算");
                    stateImg.setBackgroundResource(R.mipmap.icon_paing);
                    if (purchaseSheetBean.getInventoryState().equals("1")) {
                        settleTxt.setVisibility(CheckPermission.getOperatePermission("C016") ? View.VISIBLE : View.GONE);
                    }
                    break;
                case "1":
                    stateTxt.setText(statusTip + "-结算中");
                    stateImg.setBackgroundResource(R.mipmap.icon_status_wait);
                    if (purchaseSheetBean.getInventoryState().equals("1")) {
                        settleTxt.setVisibility(CheckPermission.getOperatePermission("C016") ? View.VISIBLE : View.GONE);
                    }
                    break;
                case "2":
                    stateTxt.setText(statusTip + "-已结算");
                    stateImg.setBackgroundResource(R.mipmap.icon_status_paysuc);
                    break;
            }
        }
        // The bottom bar appears only when at least one of the three buttons is visible.
        if (writeTxt.getVisibility() == View.VISIBLE || inventoryTxt.getVisibility() == View.VISIBLE || settleTxt.getVisibility() == View.VISIBLE) {
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only stops the refresh animation; code and msg are not shown, and previously loaded content
     * stays.
     */
    @Override
    public void loadFail(String code, String msg) {
        if (null != refreshLayout) {
            refreshLayout.onFinishFreshAndLoad();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is recreated if it is null, so the request below always has one.
        if (null == mvpPresenter) {
            mvpPresenter = new OperatePresenter(this, this);
        }
        // Reloading on every resume means returning from the edit or settle screens shows the
        // sheet's current state.
        purchaseReturnOrderDetails(true);
    }
}
