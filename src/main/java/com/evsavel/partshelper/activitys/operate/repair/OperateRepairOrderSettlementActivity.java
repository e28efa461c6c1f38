/*
 * Runs checkout for one work order. It loads the order's settlement figures and usable coupons,
 * and lets the user lower the payable amount with member points, a manual discount and coupons.
 * The user then spreads that amount over stored-value cards, deposits, pay methods, personal or
 * unit credit and share capital. The payable amount lives as "¥"-prefixed text in tvOrderMoney,
 * and most calculations read it back by dropping the first character. Child screens report back
 * through onActivityResult, keyed by result code, and nearly every change ends in
 * receivableBalance. createSubmitMap gathers everything for the save request or, as JSON, for the
 * QR payment screen.
 */
package com.evsavel.partshelper.activitys.operate.repair;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.StrUtil;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperateCreditUnitAdapter;
import com.evsavel.partshelper.adapters.OperateSettleCardMoneyAdapter;
import com.evsavel.partshelper.adapters.OperateSettleDepositAdapter;
import com.evsavel.partshelper.adapters.OperateSettlePayMethodAdapter;
import com.evsavel.partshelper.bean.OperateCardMoneyBean;
import com.evsavel.partshelper.bean.OperatePayMethodBean;
import com.evsavel.partshelper.bean.OperateRepairOrderSettleInitDataBean;
import com.evsavel.partshelper.bean.OperateWorkOrderRepairListBean;
import com.evsavel.partshelper.bean.OperateWorkOrderSaleListBean;
import com.evsavel.partshelper.bean.OperateWorkOrderWashCarListBean;
import com.evsavel.partshelper.bean.PayIntentObject;
import com.evsavel.partshelper.bean.SettleChooseUnitObject;
import com.evsavel.partshelper.bean.operate.OperateCouponObject;
import com.evsavel.partshelper.bean.operate.OperateDepositListObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.dialog.BottomChooselDialog;
import com.evsavel.partshelper.qwj.dialog.TextPopup;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.ui.operate.RepairDepositListActivity;
import com.evsavel.partshelper.qwj.ui.operate.RepairStoredValueCardActivity;
import com.evsavel.partshelper.qwj.ui.operate.SettleChooseUnitActivity;
import com.evsavel.partshelper.qwj.ui.operate.check.OperateCouponActivity;
import com.evsavel.partshelper.qwj.ui.pay.OperateSettlePayActivity;
import com.evsavel.partshelper.qwj.ui.pay.PayScanActivity;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.AmountDialog;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyBottomPopup;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 操作-维修结算
 */
public class OperateRepairOrderSettlementActivity extends BaseActivity {

    /**
     * ButterKnife fills the bound views below only when ButterKnife.bind runs in onCreate, so none
     * of them may be touched before that call.
     */
    @BindView(R.id.layout_project_top)
    LinearLayout layoutProjectTop;
    /**
     * Payable amount as "¥" followed by a decimal. Many methods parse it with substring(1), so
     * every text written here must keep exactly one leading character before a number BigDecimal
     * can parse.
     */
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.layout_pay_method_btn)
    LinearLayout layoutPayMethodBtn;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.recyclerView_pay_method)
    RecyclerView recyclerViewPayMethod;
    /**
     * One of four rows, with layoutCardPwd, layoutCardCode and layoutCardcodeOn, that the
     * stored-value card handling shows or hides as a group.
     */
    @BindView(R.id.layout_card_pre)
    LinearLayout layoutCardpwdOn;
    @BindView(R.id.layout_card_cardcode)
    LinearLayout layoutCardcodeOn;
    @BindView(R.id.layout_card_pre_btn)
    LinearLayout layoutCardPreBtn;
    @BindView(R.id.recyclerView_card_pre)
    RecyclerView recyclerViewCardPre;
    /**
     * Hidden when the loaded order reports no card times.
     */
    @BindView(R.id.layout_deduction)
    LinearLayout layoutDeduction;
    @BindView(R.id.layout_card_pwd)
    LinearLayout layoutCardPwd;
    @BindView(R.id.et_card_pwd)
    EditText etCardPwd;
    @BindView(R.id.layout_card_code)
    LinearLayout layoutCardCode;
    /**
     * Filled with cardCode from the settlement data, both on load and whenever a stored-value card
     * is added.
     */
    @BindView(R.id.et_card_code)
    TextView etCardCode;
    @BindView(R.id.tv_card_pre)
    TextView tvCardPre;
    @BindView(R.id.tv_bottom_save)
    TextView tvBottomSave;

    /**
     * Shows cardTimeMoney, the amount that is also subtracted when the base amount is derived.
     */
    @BindView(R.id.giving_txt)
    TextView tvGiving;
    @BindView(R.id.depositLayout)
    LinearLayout depositLayout;
    @BindView(R.id.depositTxt)
    TextView depositTxt;
    /**
     * Chosen deposits; depositMoney and createSubmitMap read the adapter's data list behind this
     * view.
     */
    @BindView(R.id.depositRecycler)
    RecyclerView depositList;
    @BindView(R.id.order_money_tv)
    TextView tvOrderCheckoutMoney;
    @BindView(R.id.project_discount_tv)
    TextView tvProjectDiscount;
    @BindView(R.id.goods_discount_tv)
    TextView tvGoodsDiscount;
    @BindView(R.id.jici_discount_tv)
    TextView tvJiciDiscount;
    @BindView(R.id.order_available_integral_tv)
    TextView tvOrderAvailableIntegral;
    @BindView(R.id.et_order_integral)
    EditText etOrderIntegral;
    /**
     * "¥"-prefixed points deduction, written only by the points watcher. getOrderMoney,
     * getOrderMoneyUnDiscount, orderMoneySubIntegral and createSubmitMap strip its first
     * character, so it must hold a prefixed number before any of them runs.
     */
    @BindView(R.id.et_order_integral_money)
    TextView etOrderIntegralMoney;
    /**
     * Points the order earns. Set only through setTheIntegral, which keeps the whole-number part,
     * and sent as "integral".
     */
    @BindView(R.id.et_the_integral)
    EditText etTheIntegral;
    /**
     * Manual discount. Empty text counts as zero wherever it is read and is submitted as
     * discountMoney 0.
     */
    @BindView(R.id.et_order_discounts_money)
    EditText etOrderDiscountsMoney;
    @BindView(R.id.coupon_layout)
    LinearLayout couponLayout;
    /**
     * Shows either the count of usable coupons or, once coupons are picked, the negative coupon
     * total.
     */
    @BindView(R.id.coupon_tv)
    TextView couponCountTxt;
    @BindView(R.id.et_order_comment)
    EditText etOrderComment;
    @BindView(R.id.recyclerView_credit_unit)
    RecyclerView creditUnitList;
    /**
     * Visible only when the settlement data's getGiveCoupon is 1; the giveCoupon flag is submitted
     * only while it is visible.
     */
    @BindView(R.id.giving_Lly)
    LinearLayout giveLayout;
    @BindView(R.id.giveTxt)
    TextView giveTxt;
    /**
     * codeTxt and payTxt below are both shown only when getIsOpenAllInPay is "1".
     */
    @BindView(R.id.codeTxt)
    TextView codeTxt;
    @BindView(R.id.payTxt)
    TextView payTxt;
    @BindView(R.id.giveCheckBox)
    CheckBox giveView;

    @BindView(R.id.demoLayout)
    LinearLayout demoLayout;
    @BindView(R.id.goodsLayout)
    LinearLayout goodsLayout;

    @BindView(R.id.paySettlementTitleBar)
    MyTitleBar titleBar;
    /**
     * Its visibility decides whether capitalEdt counts toward the totals and whether pMoney is
     * submitted. It stays hidden unless the order allows capital and a remaining capital amount is
     * present.
     */
    @BindView(R.id.captitalLayout)
    LinearLayout captitalLayout;
    @BindView(R.id.capitalEdt)
    EditText capitalEdt;
    @BindView(R.id.capitalTxt)
    TextView capitalTxt;
    /**
     * Label for the stored-value card total.
     */
    @BindView(R.id.czdkTxt)
    TextView czdkPriceTxt;
    @BindView(R.id.creditLayout)
    LinearLayout creditLayout;
    @BindView(R.id.creditTxt)
    TextView creditTxt;
    /**
     * "¥"-prefixed credit total. getSumMoney and createSubmitMap read it back with substring(1),
     * and submitSettlement asks for confirmation whenever it is not zero.
     */
    @BindView(R.id.creditPriceTxt)
    TextView creditPriceTxt;
    /**
     * While visible, unit rows count in creditMoney(). It becomes visible the first time the unit
     * option is chosen in showCreditDialog.
     */
    @BindView(R.id.creditUnitLayout)
    LinearLayout creditUnitLayout;

    @BindView(R.id.creditPersonImg)
    ImageView creditPersonImg;
    @BindView(R.id.creditPersonEdt)
    EditText creditPersonEdt;
    @BindView(R.id.creditPersonTxt)
    TextView creditPersonTxt;
    @BindView(R.id.creditPersonDate)
    TextView creditPersonDateTxt;
    /**
     * While visible and creditPersonEdt is non-empty, the personal amount counts in creditMoney()
     * and is submitted as a stayIn entry. Hiding the row drops the amount without clearing the
     * field.
     */
    @BindView(R.id.creditPersonLayout)
    LinearLayout creditPersonLayout;
    /**
     * Unassigned amount written by receivableBalance; it goes negative when more is assigned than
     * is payable.
     */
    @BindView(R.id.discountTxt)
    TextView discountTxt;
    /**
     * wechatView and smsView are submitted as "1" or "0" from their checked state.
     */
    @BindView(R.id.weChatImg)
    CheckBox wechatView;
    @BindView(R.id.smsImg)
    CheckBox smsView;


    /**
     * Holds the launching intent at first. The card and deposit clicks and the success callback
     * later overwrite it with their own outgoing intents.
     */
    private Intent mIntent;
    private BaseObserver<OperateRepairOrderSettleInitDataBean> mSettleInitDataBeanObserver;
    /**
     * Available member points as text. The points watcher parses it with Integer.valueOf and
     * writes it back into the input when the user enters more.
     */
    private String integral;//会员积分
    /**
     * Amount after item, goods and card-time discounts and card-time money, but before points,
     * coupons and the manual discount. getOrderMoney, orderMoneySubIntegral and
     * orderMoneySubDiscounts all start from it. It is null until the settlement data loads.
     */
    private String orderMoney;//实收金额
    private String cardTimeDiscountMoney;//计次卡折扣
    private String itemDiscountMoney;//项目折扣
    private String goodsDiscountMoney;//配件折扣
    /**
     * Multiplied by a payable amount to get earned points; for example 165.00 × 1 gives "165.00",
     * which is shown as 165.
     */
    private String integralAddScale;//积分赠送比例
    /**
     * Money per point. Points used × this value gives the deduction, for example 500 × 0.01 =
     * 5.00.
     */
    private String integralLevel;//积分抵扣比例
    /**
     * Personal credit deadline as a date string. The personal credit watcher compares it with
     * today at day precision.
     */
    private String stayInTime;
    /**
     * Personal credit limit as text. It may be blank, and the personal credit watcher also checks
     * that it is numeric before comparing.
     */
    private String creditMoney;
    private String cardCode;
    /**
     * Index of the unit row whose picker was opened; a result with code 520 replaces the row at
     * this index.
     */
    private int creditClickPos;
    /**
     * Sent unchanged as cardID.
     */
    private String cardId;
    private String cardTimeMoney;
    private String amountMoney;
    /**
     * Null until getInitData succeeds. The card, deposit, discount, capital and personal credit
     * handlers read it, so they rely on that load having finished.
     */
    private OperateRepairOrderSettleInitDataBean initDataBean;
    /**
     * Null until getCouponData succeeds; the coupon click treats null or empty as no coupons.
     */
    private ArrayList<OperateCouponObject> couponObjects;

    private OperateSettlePayMethodAdapter mOperatePayMethodAdapter;
    /**
     * Replaced with the server list on each pay-method fetch. mStrPayMethodList below is cleared
     * and refilled with their names in the same order.
     */
    List<OperatePayMethodBean> mPayMethodList = new ArrayList<>();
    List<String> mStrPayMethodList = new ArrayList<>();
    private OperateCreditUnitAdapter creditUnitAdapter;
    /**
     * Passed unchanged to BottomWheelView as its starting index.
     */
    private int mPayMethodIndex = 0;
    private BaseObserver<List<OperatePayMethodBean>> mOperatePayMethodObserver;
    private OperateSettleCardMoneyAdapter mSettleCardMoneyAdapter;
    /**
     * Created with the field, unlike the other three adapters, which are made in initData.
     */
    private OperateSettleDepositAdapter depositAdapter = new OperateSettleDepositAdapter();
    private BaseObserver<Object> mOperateSubmitDataObserver;
    private ArrayList<OperateCardMoneyBean> beans = new ArrayList<>();
    /**
     * Credit unit rows shown by creditUnitAdapter. showCreditDialog appends a placeholder with ID
     * "-1", and a result with code 520 replaces the clicked row with the picked unit.
     */
    private ArrayList<SettleChooseUnitObject> chooseUnitObjects = new ArrayList<>();
    private ArrayList<String> creditTypes = new ArrayList<>();
    /**
     * Coupon IDs picked on the coupon screen. They are sent back to that screen on the next open
     * and, when non-empty, submitted joined by CommonUtils.listToString together with couponMoney.
     */
    private ArrayList<String> checkIds = new ArrayList<>();
    /**
     * Coupon deduction as text. It starts at "0" so the amount subtractions work before any coupon
     * is chosen.
     */
    private String conponTotal = "0";
    private String sheetId;
    /**
     * Read from the extra "type", 0 when absent, and submitted as type.
     */
    private int sheetType;
    /**
     * The order bean arrives in one of three extras. initView picks the layout from whichever is
     * non-null, and all three are forwarded to the pay and success screens.
     */
    private OperateWorkOrderRepairListBean.ItemsBean data;
    private OperateWorkOrderWashCarListBean.ItemsBean dataWash;
    private OperateWorkOrderSaleListBean.ItemsBean dataSale;
    /**
     * QR options; their order matches the cases in showPopupWindow.
     */
    private List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate, so any view access made
        // while the base class runs finds the bound fields.
        setContentView(R.layout.activity_operate_repair_order_settlement);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // A transparent status bar without fitting system windows lets content draw under the
        // status bar; the next three lines offset the title bar for that.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        // Pushes the title bar below the status bar by using the status bar height as its top
        // margin. The cast assumes its parent is a LinearLayout.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        linearParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(linearParams);
        //初始化挂帐单位集合
        creditTypes.add("个人");
        // Order matters: showCreditDialog treats position 0, the entry added just above, as
        // personal credit and position 1 as unit credit.
        creditTypes.add("单位");
        // Indexes 0 and 1 here match the cases in showPopupWindow that set the pay type.
        list.add("微信收款码");
        list.add("支付宝收款码");
    }

    /**
     * Reads the sheet id, type and order bean. The view setup at the end must come after these
     * reads because initView checks dataWash and dataSale.
     */
    @Override
    protected void getExtras() {
        mIntent = getIntent();
        sheetId = mIntent.getStringExtra("sheetId");
        sheetType = mIntent.getIntExtra("type", 0);
        data = (OperateWorkOrderRepairListBean.ItemsBean) mIntent.getSerializableExtra("data");
        dataWash = (OperateWorkOrderWashCarListBean.ItemsBean) mIntent.getSerializableExtra("dataWash");
        dataSale = (OperateWorkOrderSaleListBean.ItemsBean) mIntent.getSerializableExtra("dataSale");
        setInitViewStatus();

        initView();
    }

    /**
     * When both dataWash and dataSale are present, the sale branch runs last and wins, leaving
     * demoLayout hidden and goodsLayout shown. With neither present, both layouts keep their
     * layout-file state.
     */
    private void initView() {
        if (dataWash != null) {//洗车计价方式
            demoLayout.setVisibility(View.VISIBLE);
            goodsLayout.setVisibility(View.GONE);
        }
        if (dataSale != null) {//销售计价方式
            demoLayout.setVisibility(View.GONE);
            goodsLayout.setVisibility(View.VISIBLE);
            goodsLayout.setGravity(Gravity.LEFT);
        }
    }

    /**
     * Labels the bottom button and masks the card password input.
     */
    private void setInitViewStatus() {
        tvBottomSave.setText("结算");
        // 隐藏EditText的文字
        etCardPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    /**
     * Sets ToastUtils' default maker to centre gravity, then shows a short toast.
     */
    public void showToast(String msg) {
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.showShort(msg);
    }

    /**
     * Each adapter starts with null data. The coupon and settlement requests are then fired
     * together and may complete in either order; only the settlement response sets the amounts.
     */
    @Override
    protected void initData() {
        // 支付方式列表
        recyclerViewPayMethod.setLayoutManager(new LinearLayoutManager(this));
        mOperatePayMethodAdapter = new OperateSettlePayMethodAdapter(R.layout.item_operate_pay_method, null);
        recyclerViewPayMethod.setAdapter(mOperatePayMethodAdapter);

        //储值卡抵扣列表
        recyclerViewCardPre.setLayoutManager(new LinearLayoutManager(this));
        mSettleCardMoneyAdapter = new OperateSettleCardMoneyAdapter(R.layout.item_operate_card_money, null);
        recyclerViewCardPre.setAdapter(mSettleCardMoneyAdapter);

        //定金
        depositList.setLayoutManager(new LinearLayoutManager(this));
        depositList.setAdapter(depositAdapter);


        creditUnitList.setLayoutManager(new LinearLayoutManager(this));
        creditUnitAdapter = new OperateCreditUnitAdapter(R.layout.item_operate_credit_unit, null);
        creditUnitList.setAdapter(creditUnitAdapter);

        // 获取初始化数据
        getCouponData();
        getInitData();

    }

    /**
     * Dispatches on resultCode, not requestCode, since several screens are started with request
     * code 0. The handled codes are 520 for a picked unit, 11 for a scan reply, 4 for coupons, 521
     * for a stored-value card and 522 for a deposit. Any other code, including a cancelled screen,
     * only reaches the balance refresh at the end.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 520: {
                // Looks for the picked unit among the current rows by ID; a match means the unit
                // is already listed.
                SettleChooseUnitObject unitData = (SettleChooseUnitObject) data.getSerializableExtra("unitData");
                boolean has = false;
                if (chooseUnitObjects.size() > 0) {
                    for (int i = 0; i < chooseUnitObjects.size(); i++) {
                        if (chooseUnitObjects.get(i).getID().equals(unitData.getID())) {
                            has = true;
                            break;
                        }
                    }
                }
                if (!has) {
                    // Replaces the clicked row in place. Example: rows [A, placeholder],
                    // creditClickPos 1, pick B; removing index 1 gives [A], and inserting at 1
                    // gives [A, B]. A one-row list becomes empty after removal and takes the add
                    // branch.
                    chooseUnitObjects.remove(creditClickPos);
                    if (chooseUnitObjects.size() == 0) {
                        chooseUnitObjects.add(unitData);
                    } else {
                        chooseUnitObjects.add(creditClickPos, unitData);
                    }
                } else {
                    // A duplicate pick leaves the rows unchanged apart from the toast.
                    showToast("已存在该记账单位");
                }
                creditUnitAdapter.setNewData(chooseUnitObjects);
                creditPriceTxt.setText("¥" + creditMoney().toString());
                break;
            }
            case 11: {
                // Scanner reply: its code and money go straight to submission, which skips the
                // credit confirmation dialog.
                String money = data.getStringExtra("money");
                submitSettlement(data.getStringExtra("code"), money);
                break;
            }
            case 4: {
                // New coupon total and selection. With no IDs picked, the label returns to the
                // usable count; couponObjects is set here because the coupon screen only opens
                // when it is non-empty.
                conponTotal = data.getStringExtra("total");
                checkIds = data.getStringArrayListExtra("checkIds");
                if (checkIds == null || checkIds.size() == 0) {
                    couponCountTxt.setText(couponObjects.size() + "张可用");
                } else {
                    // Caps the coupon total at the amount before coupons. An undiscounted 80.00
                    // with coupons worth 100 leaves conponTotal at "80.00", so getOrderMoney then
                    // yields 0.00.
                    if (new BigDecimal(getOrderMoneyUnDiscount()).compareTo(new BigDecimal(conponTotal)) < 0) {
                        conponTotal = getOrderMoneyUnDiscount();
                    }
                    couponCountTxt.setText("-¥" + conponTotal);
                }
                // Payable and earned points are recomputed with the new coupon total.
                tvOrderMoney.setText("¥" + getOrderMoney());
                setTheIntegral(new BigDecimal(getOrderMoney()).multiply(new BigDecimal(integralAddScale)).toString());
                break;
            }
            case 521:
                OperateCardMoneyBean cardMoneyBeans = (OperateCardMoneyBean) data.getSerializableExtra("cardMoneyBeans");
                // Remaining = payable minus everything already assigned. Example: payable 100 with
                // 30 assigned leaves 70; a card balance of 50 gives realMoney 50, while a balance
                // of 90 gives 70.
                BigDecimal ownMoney = new BigDecimal(tvOrderMoney.getText().toString().substring(1)).subtract(totalMoney());
                if (ownMoney.compareTo(new BigDecimal(cardMoneyBeans.getMoney())) >= 0) {
                    cardMoneyBeans.setRealMoney(cardMoneyBeans.getMoney());
                } else {
                    cardMoneyBeans.setRealMoney(ownMoney.toString());
                }
                if (beans == null || beans.size() == 0) beans.add(cardMoneyBeans);
                else {
                    boolean isExits = false;
                    // A card already listed, matched by ID, makes the method return here, before
                    // the card total and the balance refresh below.
                    for (OperateCardMoneyBean bean : beans) {
                        if (bean.getID().equals(cardMoneyBeans.getID())) isExits = true;
                    }
                    if (!isExits) {
                        beans.add(cardMoneyBeans);
                    } else return;
                }
                int pos = beans.size() == 0 ? 0 : beans.size() - 1;
                mSettleCardMoneyAdapter.setNewData(beans);
                czdkPriceTxt.setText("¥" + settleCardMoney().toString());
                // The four card rows follow whether the adapter holds any card, and the card code
                // is shown again.
                if (mSettleCardMoneyAdapter.getData().size() > 0) {
                    layoutCardPwd.setVisibility(View.VISIBLE);
                    layoutCardpwdOn.setVisibility(View.VISIBLE);
                    layoutCardCode.setVisibility(View.VISIBLE);
                    layoutCardcodeOn.setVisibility(View.VISIBLE);
                    etCardCode.setText(cardCode);
                } else {
                    layoutCardPwd.setVisibility(View.GONE);
                    layoutCardpwdOn.setVisibility(View.GONE);
                    layoutCardCode.setVisibility(View.GONE);
                    layoutCardcodeOn.setVisibility(View.GONE);
                }
                break;
            case 522: {
                OperateDepositListObject depositSlectObj = (OperateDepositListObject) data.getSerializableExtra("depositData");
                ArrayList<OperateDepositListObject> depositAdapterData = (ArrayList<OperateDepositListObject>) depositAdapter.getData();
                // A deposit is capped like a card at the still-unassigned amount and then placed
                // at the top of the list. Example: payable 100 with 40 assigned leaves 60; a
                // deposit of 25 deducts 25, and one of 80 deducts 60.
                BigDecimal deductPrice = new BigDecimal(tvOrderMoney.getText().toString().substring(1)).subtract(totalMoney());
                if (deductPrice.compareTo(new BigDecimal(depositSlectObj.getMoney())) >= 0) {
                    depositSlectObj.setDepositMoney(depositSlectObj.getMoney());
                } else {
                    depositSlectObj.setDepositMoney(deductPrice.toString());
                }
                depositAdapterData.add(0, depositSlectObj);
                depositAdapter.setNewData(depositAdapterData);
                depositTxt.setText("¥" + depositMoney().toString());
                break;
            }
        }

        // Every handled result ends by refreshing the unassigned balance; case 521 reaches it only
        // for a new card.
        receivableBalance();
    }

    /**
     * Payable = orderMoney − coupon total − points money − manual discount (when entered), floored
     * at 0.00. Example: 200 − 20 − 5 − 10 = 165; with coupons of 250 the result is 0.00.
     */
    public String getOrderMoney() {//获得实收金额
        BigDecimal orderMoney;
        if (etOrderDiscountsMoney.getText().toString().equals("")) {
            orderMoney = new BigDecimal(this.orderMoney)
                    .subtract(new BigDecimal(conponTotal))
                    .subtract(new BigDecimal(etOrderIntegralMoney.getText().toString().substring(1)));
        } else {
            orderMoney = new BigDecimal(this.orderMoney)
                    .subtract(new BigDecimal(conponTotal))
                    .subtract(new BigDecimal(etOrderIntegralMoney.getText().toString().substring(1)))
                    .subtract(new BigDecimal(etOrderDiscountsMoney.getText().toString()));
        }
        if (orderMoney.compareTo(BigDecimal.ZERO) < 0) {
            orderMoney = new BigDecimal("0.00");
        }
        return orderMoney + "";
    }

    /**
     * Same as getOrderMoney but without coupons. The coupon screen receives it as its amount, and
     * onActivityResult uses it to cap the coupon total.
     */
    public String getOrderMoneyUnDiscount() {
        BigDecimal orderMoney;
        if (etOrderDiscountsMoney.getText().toString().equals("")) {
            orderMoney = new BigDecimal(this.orderMoney).subtract(new BigDecimal(etOrderIntegralMoney.getText().toString().substring(1)));
        } else {
            orderMoney = new BigDecimal(this.orderMoney).subtract(new BigDecimal(etOrderIntegralMoney.getText().toString().substring(1)))
                    .subtract(new BigDecimal(etOrderDiscountsMoney.getText().toString()));
        }
        if (orderMoney.compareTo(BigDecimal.ZERO) < 0) {
            orderMoney = new BigDecimal("0.00");
        }
        return orderMoney + "";
    }

    /**
     * Any earlier observer is destroyed before a new one subscribes. On success the response fills
     * the fields and labels, and then the base amount and earned points are derived.
     */
    private void getInitData() {
        Map<String, Object> mapQuery = new HashMap<>();
        mapQuery.put("sheetID", sheetId);
        if (mSettleInitDataBeanObserver != null) mSettleInitDataBeanObserver.destroy();
        mSettleInitDataBeanObserver = new BaseObserver<OperateRepairOrderSettleInitDataBean>(this, true) {
            @Override
            public void onSuccess(OperateRepairOrderSettleInitDataBean bean) {
                initDataBean = bean;
                giveLayout.setVisibility(initDataBean.getGiveCoupon() == 1 ? View.VISIBLE : View.GONE);
                codeTxt.setVisibility(initDataBean.getIsOpenAllInPay().equals("1") ? View.VISIBLE : View.GONE);
                payTxt.setVisibility(initDataBean.getIsOpenAllInPay().equals("1") ? View.VISIBLE : View.GONE);
                amountMoney = bean.getAmountMoney();//应收金额
                tvOrderCheckoutMoney.setText("¥" + amountMoney);

                itemDiscountMoney = bean.getItemDiscountMoney();
                tvProjectDiscount.setText("¥" + itemDiscountMoney);
                goodsDiscountMoney = bean.getGoodsDiscountMoney();
                tvGoodsDiscount.setText("¥" + goodsDiscountMoney);
                cardTimeDiscountMoney = bean.getCardTimeDiscountMoney();
                tvJiciDiscount.setText("¥" + cardTimeDiscountMoney);

                integralAddScale = bean.getIntegralAddScale();
                stayInTime = bean.getStayInTime();
                creditMoney = bean.getCreditMoney();

                cardCode = bean.getCardCode();
                cardId = bean.getCardID();
                cardTimeMoney = bean.getCardTimeMoney();
                // Without card times, the deduction row and the four card rows are hidden; with
                // them, the card-time money and the card code are shown.
                if (bean.getHasCardTimes()) {

                    tvGiving.setText("¥" + cardTimeMoney);
                    etCardCode.setText(cardCode);
                } else {
                    layoutDeduction.setVisibility(View.GONE);
                    layoutCardPwd.setVisibility(View.GONE);
                    layoutCardpwdOn.setVisibility(View.GONE);
                    layoutCardCode.setVisibility(View.GONE);
                    layoutCardcodeOn.setVisibility(View.GONE);
                }
                integral = bean.getIntegral();
                integralLevel = bean.getIntegralDeductionScale();
                // Base amount; for example 300 − 20 item − 10 goods − 5 card-time discount − 15
                // card-time money = 250. Points, coupons and the manual discount are subtracted
                // later by the watchers and getOrderMoney.
                orderMoney = new BigDecimal(amountMoney)
                        .subtract(new BigDecimal(itemDiscountMoney))//项目折扣
                        .subtract(new BigDecimal(goodsDiscountMoney))//配件折扣
                        .subtract(new BigDecimal(cardTimeDiscountMoney))
                        .subtract(new BigDecimal(cardTimeMoney))
                        .toString();//实收金额
                tvOrderAvailableIntegral.setText("可用积分：" + integral);
                tvOrderMoney.setText("¥" + orderMoney);
                // Earned points from the base, for example 250.00 × 1 gives "250.00", shown as
                // 250.
                setTheIntegral(new BigDecimal(orderMoney).multiply(new BigDecimal(integralAddScale)).toString());
                String pRemaindMoney = bean.getpRemaindMoney();
                // The capital input stays hidden unless the order allows capital and a remaining
                // capital amount is present; & evaluates both sides.
                captitalLayout.setVisibility(View.GONE);
                if (bean.getCanUsePRemaindMoney() & !StringUtils.isEmpty(pRemaindMoney)) {
                    captitalLayout.setVisibility(View.VISIBLE);
                    capitalTxt.setText("可用股本：" + pRemaindMoney);
                }

                receivableBalance();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateOrderSettleInitData(mapQuery).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mSettleInitDataBeanObserver);

    }

    /**
     * Loads usable coupons for the sheet and shows their count. Result code 4 in onActivityResult
     * later swaps this label for the coupon total.
     */
    private void getCouponData() {
        Map<String, Object> mapQuery = new HashMap<>();
        mapQuery.put("id", sheetId);
        BaseObserver observer = new BaseObserver<ArrayList<OperateCouponObject>>(this, true) {
            @Override
            public void onSuccess(ArrayList<OperateCouponObject> operateCouponObjects) {
                couponObjects = operateCouponObjects;
                couponCountTxt.setText(couponObjects.size() + "张可用");
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCouponData(mapQuery).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    //储值抵扣
    private BigDecimal getCardMoneySumMoney() {
        // Sums realMoney over the stored-value rows, skipping null or empty values; this matches
        // settleCardMoney.
        BigDecimal totalMoney = new BigDecimal(0);
        List<OperateCardMoneyBean> data = mSettleCardMoneyAdapter.getData();
        for (OperateCardMoneyBean card : data) {
            if (card.getRealMoney() != null && !card.getRealMoney().equals(""))
                totalMoney = totalMoney.add(new BigDecimal(card.getRealMoney()));
        }
        return totalMoney;
    }

    //收款方式
    private BigDecimal getPayMethodSumMoney() {
        // Sums payMoney over the pay-method rows, skipping null or empty values; this matches
        // payMethodMoney.
        BigDecimal totalMoney = new BigDecimal(0);
        List<OperatePayMethodBean> data = mOperatePayMethodAdapter.getData();
        for (OperatePayMethodBean payMethod : data) {
            if (payMethod.getPayMoney() != null && !payMethod.getPayMoney().equals(""))
                totalMoney = totalMoney.add(new BigDecimal(payMethod.getPayMoney()));
        }
        return totalMoney;
    }

    private void setStayInTime(String money, boolean paymethod) {
        BigDecimal oweMoney;
        if (paymethod) {
            oweMoney = new BigDecimal(money);
        } else {
            oweMoney = new BigDecimal(money).subtract(getCardMoneySumMoney()).subtract(getPayMethodSumMoney());
        }
        if (!StrUtil.isBlank(stayInTime)) {
            if (DateUtil.parse(stayInTime).compareTo(DateUtil.parse(DateUtil.format(new Date(), "yyyy-MM-dd"))) >= 0) {
                if (!StrUtil.isBlank(creditMoney) && NumberUtil.isNumber(creditMoney)) {
                    if (new BigDecimal(creditMoney).compareTo(oweMoney) < 0)
                        creditPriceTxt.setText(creditMoney);
                    else if (oweMoney.compareTo(new BigDecimal(0)) < 0) {
                        creditPriceTxt.setText("¥0.00");
                    } else creditPriceTxt.setText("¥" + oweMoney.toString());
                }
            }
        } else {
            if (!StrUtil.isBlank(creditMoney) && NumberUtil.isNumber(creditMoney)) {
                if (new BigDecimal(creditMoney).compareTo(oweMoney) < 0)
                    creditPriceTxt.setText(creditMoney);
                else if (oweMoney.compareTo(new BigDecimal(0)) < 0) {
                    creditPriceTxt.setText("¥0.00");
                } else creditPriceTxt.setText("¥" + oweMoney.toString());
            } else creditPriceTxt.setText("¥0.00");
        }
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Opens the coupon screen with request code 9, passing the amount before coupons and the
        // current checkIds; its reply is handled under result code 4.
        couponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This isDoubleClick guard, repeated in every click handler here, returns early on
                // a repeated tap.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (couponObjects == null || couponObjects.size() == 0) {
                    ToastUtils.showShort("无可用优惠券");
                    return;
                }
                Intent mIntent = new Intent(OperateRepairOrderSettlementActivity.this, OperateCouponActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", sheetId);
                bundle.putString("money", getOrderMoneyUnDiscount());
                bundle.putStringArrayList("checkIds", checkIds);
                mIntent.putExtras(bundle);
                startActivityForResult(mIntent, 9);
            }
        });

        layoutCardPreBtn.setOnClickListener(new View.OnClickListener() {//储值卡
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Cards can only be picked while the payable amount, parsed as a double from the
                // label, is above zero. The screen gets the customer ID from the loaded data and
                // replies with result code 521.
                Double value = Double.parseDouble(tvOrderMoney.getText().toString().substring(1));
                if (value > 0) {
                    mIntent = new Intent(OperateRepairOrderSettlementActivity.this, RepairStoredValueCardActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("customerId", initDataBean.getCustomerID());
                    mIntent.putExtras(bundle);
                    startActivityForResult(mIntent, 0);
                } else {
                    showToast("实收金额为0不能选择储值卡");
                }


            }
        });

        depositLayout.setOnClickListener(new View.OnClickListener() {//定金
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The current deposit rows are passed to the list screen, whose reply arrives
                // under result code 522.
                ArrayList<OperateDepositListObject> depositAdapterData = (ArrayList<OperateDepositListObject>) depositAdapter.getData();
                Double value = Double.parseDouble(tvOrderMoney.getText().toString().substring(1));
                if (value > 0) {
                    mIntent = new Intent(OperateRepairOrderSettlementActivity.this, RepairDepositListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", depositAdapterData);
                    bundle.putString("customerId", initDataBean.getCustomerID());
                    mIntent.putExtras(bundle);
                    startActivityForResult(mIntent, 0);
                } else {
                    showToast("实收金额为0不能选择定金抵扣");
                }
            }
        });

        layoutPayMethodBtn.setOnClickListener(new View.OnClickListener() {//收款方式
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Pay methods are fetched only when there is something to collect.
                Double value = Double.parseDouble(tvOrderMoney.getText().toString().substring(1));
                if (value > 0) {
                    addPayMethodData();
                } else {
                    showToast("实收金额为0不能选择收款方式");
                }

            }
        });

        mOperatePayMethodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {//收款方式删除
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The delete icon removes the row. Totals are summed from adapter data on demand,
                // so refreshing the list and the balance is enough.
                if (view.getId() == R.id.img_pay_method_del) {
                    List<OperatePayMethodBean> data = mOperatePayMethodAdapter.getData();
                    data.remove(position);
                    mOperatePayMethodAdapter.setNewData(data);
                    receivableBalance();
                }
            }
        });


        etOrderIntegral.addTextChangedListener(new TextWatcher() {//会员积分
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Payable = orderMoneySubDiscounts (base − manual discount − coupons) − points ×
                // integralLevel. Example: 165 after discount, with 500 points at 0.01, gives a
                // 5.00 deduction and a payable of 160.00. Each setText here re-enters this watcher
                // with the new text before the current call continues.
                BigDecimal orderInegral = new BigDecimal(0);
                if (!etOrderIntegral.getText().toString().equals("")) {//积分不为空
                    // Input above the available points is replaced with the available count, which
                    // re-enters the watcher. This outer call then continues with the same capped
                    // deduction.
                    if (Integer.valueOf(etOrderIntegral.getText().toString()) <= Integer.valueOf(integral)) {
                        orderInegral = new BigDecimal(integralLevel).multiply(new BigDecimal(etOrderIntegral.getText().toString()));
                    } else {
                        etOrderIntegral.setText(integral);
                        orderInegral = new BigDecimal(integralLevel).multiply(new BigDecimal(integral));
                        showToast("剩余积分不足");
                    }
                    // A deduction larger than the amount clears the field. The nested call for the
                    // empty text has already reset the deduction label and balance, so this call
                    // returns early.
                    if (orderMoneySubDiscounts().compareTo(orderInegral) < 0) {
                        etOrderIntegral.setText("");
                        tvOrderMoney.setText("¥" + String.valueOf(orderMoneySubDiscounts()));
                        setTheIntegral(orderMoneySubDiscounts()
                                .multiply(new BigDecimal(integralAddScale)).toString());
                        showToast("抵扣金额不可大于结算金额");
                        return;
                    }
                    // An exact match leaves nothing payable and no points earned.
                    if (orderMoneySubDiscounts().compareTo(orderInegral) == 0) {
                        tvOrderMoney.setText("¥0.00");
                        setTheIntegral("0.00");
                    } else {
                        tvOrderMoney.setText("¥" + orderMoneySubDiscounts().subtract(orderInegral));
                        setTheIntegral(orderMoneySubDiscounts().subtract(orderInegral).multiply(new BigDecimal(integralAddScale)).toString());
                    }
                    etOrderIntegralMoney.setText("¥" + orderInegral);
                } else {
                    etOrderIntegralMoney.setText("¥0.00");
                    tvOrderMoney.setText("¥" + orderMoneySubDiscounts().toString());
                    setTheIntegral(orderMoneySubDiscounts().multiply(new BigDecimal(integralAddScale)).toString());
                }

                receivableBalance();

            }
        });

        etOrderDiscountsMoney.addTextChangedListener(new TextWatcher() {//优惠金额
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Maximum discount percent from the settlement data. The base here is
                // orderMoneySubIntegral (base − points money − coupons), so this watcher and the
                // points watcher arrive at the same combined payable.
                BigDecimal discountMinValue = new BigDecimal(initDataBean.getUserDiscountsSheet());
                BigDecimal orderMoneySubIntegral = orderMoneySubIntegral();

                BigDecimal discountShopMoney = orderMoneySubIntegral;
                // Below 100, the discount is capped at that percent of the base, rounded to cents.
                // Example: base 200 and limit 10 give 200 / 100 = 2.0000 × 10 = 20.00, so entering
                // 25 is rejected. At 100 or more, the cap is the whole base.
                if (discountMinValue.compareTo(new BigDecimal(100)) < 0) {
                    discountShopMoney = orderMoneySubIntegral.divide(new BigDecimal(100), 4, BigDecimal.ROUND_HALF_UP).multiply(discountMinValue).setScale(2, BigDecimal.ROUND_HALF_UP);
                }
                if (!etOrderDiscountsMoney.getText().toString().equals("")) {
                    BigDecimal ownEtMoney = new BigDecimal(etOrderDiscountsMoney.getText().toString());
                    // Either limit clears the field, which re-enters this watcher with empty text
                    // and shows the undiscounted base again.
                    if (discountShopMoney.compareTo(ownEtMoney) < 0) {
                        etOrderDiscountsMoney.setText("");
                        tvOrderMoney.setText("¥" + orderMoneySubIntegral);
                        setTheIntegral(orderMoneySubIntegral.multiply(new BigDecimal(integralAddScale)).toString());
                        showToast("优惠金额不可大于应收的" + initDataBean.getUserDiscountsSheet() + "%");
                    } else if (orderMoneySubIntegral.compareTo(ownEtMoney) < 0) {
                        etOrderDiscountsMoney.setText("");
                        tvOrderMoney.setText("¥" + orderMoneySubIntegral);
                        setTheIntegral(orderMoneySubIntegral.multiply(new BigDecimal(integralAddScale)).toString());
                        showToast("优惠金额不可大于结算金额");
                    } else if (orderMoneySubIntegral.compareTo(ownEtMoney) == 0) {
                        tvOrderMoney.setText("¥0.00");
                        setTheIntegral("0.00");
                    } else {
                        tvOrderMoney.setText("¥" + orderMoneySubIntegral.subtract(ownEtMoney));
                        setTheIntegral(orderMoneySubIntegral.subtract(ownEtMoney).multiply(new BigDecimal(integralAddScale)).toString());
                    }
                } else {
                    tvOrderMoney.setText("¥" + orderMoneySubIntegral.toString());
                    setTheIntegral(orderMoneySubIntegral.multiply(new BigDecimal(integralAddScale)).toString());
                }

                receivableBalance();
            }
        });

        // onItemClick refreshes the card total label and hides the four card rows; onItemChanged
        // opens the amount dialog for that row with its current value.
        mSettleCardMoneyAdapter.setCardMoneyChanged(new IAdapterItemInterface() {
            @Override
            public void onItemClick(int position) {
                czdkPriceTxt.setText("¥" + String.valueOf(settleCardMoney()));
                layoutCardPwd.setVisibility(View.GONE);
                layoutCardpwdOn.setVisibility(View.GONE);
                layoutCardCode.setVisibility(View.GONE);
                layoutCardcodeOn.setVisibility(View.GONE);
            }

            @Override
            public void onItemChanged(int layoutPosition, Object obj) {
                showAmountDialog(layoutPosition, obj.toString());

            }
        });

        // onItemClick refreshes the deposit total and balance; onItemChanged opens an amount
        // dialog for that deposit row.
        depositAdapter.setCardMoneyChanged(new IAdapterItemInterface() {
            @Override
            public void onItemClick(int position) {
                depositTxt.setText("¥" + String.valueOf(depositMoney()));
                receivableBalance();
            }

            @Override
            public void onItemChanged(int layoutPosition, Object obj) {

                new AmountDialog(context, obj.toString(), 1).setAmount(new AmountDialog.AmountInterface() {
                    @Override
                    public void setAmount(String amount) {
                        // The new deduction is stored first and checked afterwards. When payable ≤
                        // the deposit's balance, only the overall total is checked: payable 50,
                        // balance 60, nothing else assigned, entering 55 gives 55 > 50, so the
                        // entry is cleared. Otherwise the entry is held to the balance: payable
                        // 100, balance 60, entering 80 gives 60.
                        OperateDepositListObject depositObj = depositAdapter.getItem(layoutPosition);
                        depositObj.setDepositMoney(amount);

                        BigDecimal tvMoney = new BigDecimal(tvOrderMoney.getText().toString().substring(1));
                        BigDecimal money = new BigDecimal(depositObj.getMoney());
                        if (tvMoney.compareTo(money) <= 0) {
                            if (new BigDecimal(tvOrderMoney.getText().toString().substring(1)).compareTo(totalMoney()) < 0) {
                                showToast("定金抵扣金额不能大于实收金额");
                                depositObj.setDepositMoney("");
                            }
                        } else {
                            if (money.compareTo(new BigDecimal(amount)) < 0) {
                                showToast("定金抵扣金额不能大于余额");
                                depositObj.setDepositMoney(depositObj.getMoney());
                            }
                        }
                        depositAdapter.notifyItemChanged(layoutPosition);
                        depositTxt.setText("¥" + String.valueOf(depositMoney()));
                        receivableBalance();
                    }
                });
            }
        });

        mOperatePayMethodAdapter.setPayMoneyChanged(new OperateSettlePayMethodAdapter.PayMoneyInterface() {
            @Override
            public void position(int position, String s) {
                // Stores the typed amount, then clears it if all assigned amounts together exceed
                // the payable amount. Example: payable 100, 70 assigned elsewhere and 40 typed
                // gives 110, so the entry is cleared.
                mOperatePayMethodAdapter.getData().get(position).setPayMoney(s);
                BigDecimal ownMoney = totalMoney();
                if (new BigDecimal(tvOrderMoney.getText().toString().substring(1)).compareTo(ownMoney) < 0) {
                    showToast("输入总金额不能大于实收金额");
                    mOperatePayMethodAdapter.getData().get(position).setPayMoney("");
                    try {
                        mOperatePayMethodAdapter.setNewData(mOperatePayMethodAdapter.getData());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                receivableBalance();
            }
        });

        capitalEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty input only refreshes the balance. When payable ≤ remaining capital, the
                // overall total (capital included while visible) is checked: remaining 500,
                // payable 300, others 100, input 250 gives 350, so it is cleared. When payable
                // exceeds remaining capital, the input is capped: remaining 50, input 80 gives 50,
                // and this watcher re-enters.
                if (StringUtils.isEmpty(capitalEdt.getText().toString())) {

                } else {
                    BigDecimal ownMoney = new BigDecimal(initDataBean.getpRemaindMoney());
                    BigDecimal inputMoney = new BigDecimal(capitalEdt.getText().toString());
                    BigDecimal orderMoney = new BigDecimal(tvOrderMoney.getText().toString().substring(1));
                    if (orderMoney.compareTo(ownMoney) <= 0) {
                        if (orderMoney.compareTo(totalMoney()) < 0) {
                            capitalEdt.setText("");
                            showToast("输入总金额不可大于结算金额");
                        }
                    } else {
                        if (ownMoney.compareTo(inputMoney) < 0) {
                            capitalEdt.setText(ownMoney + "");
                            showToast("输入金额不可大于剩余股本金额");
                        }
                    }
                }
                receivableBalance();
            }
        });
        creditTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The credit type picker opens only while something is payable.
                Double value = Double.parseDouble(tvOrderMoney.getText().toString().substring(1));
                if (value > 0) {
                    showCreditDialog();
                } else {
                    showToast("实收金额为0不能选择记账方式");
                }
            }
        });

        creditPersonImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Hiding the personal credit row removes its amount from creditMoney() without
                // clearing the field. showCreditDialog refills the field only when the row is
                // hidden, so reopening it overwrites the old value.
                creditPersonLayout.setVisibility(View.GONE);
                creditPriceTxt.setText("¥" + String.valueOf(creditMoney()));
                receivableBalance();
            }
        });

        creditPersonEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty input skips the checks; the credit total and balance are refreshed in
                // every case at the end.
                if (StringUtils.isEmpty(creditPersonEdt.getText().toString())) {
                } else {
                    BigDecimal ownMoney = new BigDecimal(creditPersonEdt.getText().toString());
                    BigDecimal orderMoney = new BigDecimal(tvOrderMoney.getText().toString().substring(1));
                    // A blank or past deadline means credit is closed, so input is cleared. Limit
                    // checks run only while the deadline is today or later, compared at day precision.
                    if (!StrUtil.isBlank(stayInTime)) {
                        if (DateUtil.parse(stayInTime).compareTo(DateUtil.parse(DateUtil.format(new Date(), "yyyy-MM-dd"))) >= 0) {
                            if (!StrUtil.isBlank(creditMoney) && NumberUtil.isNumber(creditMoney)) {
                                // With payable ≤ limit, only the overall total is checked.
                                // Otherwise the input is capped at the limit; for example limit
                                // 50, payable 100 and input 80 give 50.
                                if (orderMoney.compareTo(new BigDecimal(creditMoney)) <= 0) {
                                    if (orderMoney.compareTo(totalMoney()) < 0) {
                                        creditPersonEdt.setText("");
                                        showToast("输入总金额不可大于结算金额");
                                    }
                                } else {
                                    if (new BigDecimal(creditMoney).compareTo(ownMoney) < 0) {
                                        creditPersonEdt.setText(creditMoney + "");
                                        showToast("输入金额不可大于可用额度");
                                    }
                                }
                            } else {
                                // A blank or non-numeric limit clears the input.
                                creditPersonEdt.setText("");
                                showToast("可用额度为空，无法记账");
                            }
                        } else {
                            showToast("记账已截止，无法记账");
                            creditPersonEdt.setText("");
                        }
                    } else {
                        showToast("记账已截止，无法记账");
                        creditPersonEdt.setText("");
                    }
                }
                creditPriceTxt.setText("¥" + String.valueOf(creditMoney()));
                receivableBalance();
            }
        });

        creditUnitAdapter.setCardMoneyChanged(new IAdapterItemInterface() {
            @Override
            public void onItemClick(int position) {
                // Remembers the clicked row so the unit picked under result code 520 replaces it;
                // position -1 only refreshes the credit total.
                creditClickPos = position;
                if (position == -1) {
                    creditPriceTxt.setText("¥" + creditMoney());
                } else {
                    Intent intent = new Intent(OperateRepairOrderSettlementActivity.this, SettleChooseUnitActivity.class);
                    startActivityForResult(intent, 0);
                }
                receivableBalance();
            }

            @Override
            public void onItemChanged(int layoutPosition, Object obj) {
                // An amount can only be entered once the row has a unit name.
                if (StringUtils.isEmpty(creditUnitAdapter.getData().get(layoutPosition).getUnitName())) {
                    showToast("请先选择记账单位");
                } else
                    showCreditAmountDialog(layoutPosition, obj.toString());

            }
        });

        codeTxt.setOnClickListener(new View.OnClickListener() {//支付码
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Remainder = payable rounded to cents − getSumMoney. Example: payable 100.00 with
                // 70.00 assigned offers the QR choice for 30.00; nothing left, or more assigned
                // than payable, gives the toast instead.
                BigDecimal paymentMoney = new BigDecimal(tvOrderMoney.getText().toString().substring(1)).setScale(2, BigDecimal.ROUND_HALF_UP);
                if (getSumMoney().compareTo(paymentMoney) < 0) {
                    showPopupWindow(paymentMoney.subtract(getSumMoney()) + "");
                } else ToastUtils.showShort("收款金额必须大于0");
            }
        });

        payTxt.setOnClickListener(new View.OnClickListener() {//扫码收款
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The same remainder goes to the scan screen with request code 100. Its reply
                // under result code 11 submits with the returned code and money.
                BigDecimal paymentMoney = new BigDecimal(tvOrderMoney.getText().toString().substring(1)).setScale(2, BigDecimal.ROUND_HALF_UP);
                if (getSumMoney().compareTo(paymentMoney) < 0) {
                    Intent intent = new Intent(OperateRepairOrderSettlementActivity.this, PayScanActivity.class);
                    intent.putExtra("money", paymentMoney.subtract(getSumMoney()) + "");
                    startActivityForResult(intent, 100);
                } else ToastUtils.showShort("收款金额必须大于0");
            }
        });

        tvBottomSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Saving requires the assigned sum to equal the payable amount exactly at cents;
                // for example 100.00 against 99.99 is refused.
                BigDecimal paymentMoney = new BigDecimal(tvOrderMoney.getText().toString().substring(1)).setScale(2, BigDecimal.ROUND_HALF_UP);//实收金额
                if (getSumMoney().compareTo(paymentMoney) != 0) {
                    showToast("收款金额不等于实收金额");
                    return;
                }
                submitSettlement("", "");
            }
        });
        giveTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Shows an explanatory popup anchored to the tapped view.
                new TextPopup(context, view, "勾选后，将发送符合工单消费赠送条件的优惠券给车主。");
            }
        });
    }

    public BigDecimal getSumMoney() {
        // Sums cards, pay methods, deposits and the credit label value, rounds to cents, then adds
        // capital while its row is visible and filled. Unlike totalMoney, it reads credit from
        // creditPriceTxt instead of recomputing it, and it rounds before capital is added.
        BigDecimal sumPrice = new BigDecimal(0)
                .add(getCardMoneySumMoney())//储值抵扣+
                .add(getPayMethodSumMoney())//收款方式+
                .add(depositMoney())//定金抵扣+
                .add(new BigDecimal(creditPriceTxt.getText().toString().substring(1)))//记账方式+
                .setScale(2, BigDecimal.ROUND_HALF_UP);
        return captitalLayout.getVisibility() == View.VISIBLE & !StringUtils.isEmpty(capitalEdt.getText().toString()) ? sumPrice.add(new BigDecimal(capitalEdt.getText().toString())) : sumPrice;
    }

    /**
     * 显示收款码选择弹窗
     */
    public void showPopupWindow(String money) {
        // Submission parameters are serialized when the popup opens, so later edits are not
        // included. The chosen index sets the pay type, and the pay screen gets the three order
        // beans plus this object through startActivity, with no result coming back here.
        MyBottomPopup myBottomPopup = new MyBottomPopup(this, list);
        myBottomPopup.showPopWindow();
        PayIntentObject intentObject = new PayIntentObject();
        intentObject.setBizID(sheetId);//订单id
        intentObject.setAmount(money);//订单金额
        intentObject.setParamInfo(new Gson().toJson(createSubmitMap()));//支付参数
        myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0:
                        intentObject.setPayType("微信");
                        break;
                    case 1:
                        intentObject.setPayType("支付宝");
                        break;
                }
                myBottomPopup.dismissPop();
                Intent mIntent = new Intent(OperateRepairOrderSettlementActivity.this, OperateSettlePayActivity.class);
                mIntent.putExtra("data", data);
                mIntent.putExtra("dataWash", dataWash);
                mIntent.putExtra("dataSale", dataSale);
                mIntent.putExtra("pay", intentObject);
                startActivity(mIntent);
            }
        });

    }

    /**
     * 构建提交数据
     */
    private Map createSubmitMap() {
        // Builds the save parameters from the current views and adapters. Amount fields are read
        // from "¥"-prefixed labels with substring(1), and empty points or discount inputs become
        // 0.
        Map<String, Object> mapQuery = new HashMap<>();
        mapQuery.put("wxNotice", wechatView.isChecked()?"1":"0");//微信通道
        mapQuery.put("smsNotice", smsView.isChecked()?"1":"0");//短信通道
        // The giveCoupon flag is sent only while its row is visible.
        if (giveLayout.getVisibility() == View.VISIBLE)
            mapQuery.put("giveCoupon", giveView.isChecked() ? "1" : "0");//赠送优惠券
        mapQuery.put("sheetID", sheetId);//工单id
        // The sheet id doubles as bizID.
        mapQuery.put("bizID", sheetId);//支付id
        mapQuery.put("type", sheetType);//工单/支付类型
        mapQuery.put("integralMoney", etOrderIntegralMoney.getText().toString().substring(1));//工单积分抵扣金额
        if (etOrderIntegral.getText().toString().equals("")) {
            mapQuery.put("integralConsume", 0);//工单使用积分
        } else {
            mapQuery.put("integralConsume", etOrderIntegral.getText().toString());//工单使用积分
        }
        mapQuery.put("integral", etTheIntegral.getText().toString());//本单积分

        mapQuery.put("cardID", cardId);


        mapQuery.put("comment", etOrderComment.getText().toString());//备注
        // Coupon money and IDs are sent only when at least one coupon is selected.
        if (checkIds.size() > 0) {
            mapQuery.put("couponMoney", conponTotal);
            mapQuery.put("couponCustomerDetailID", CommonUtils.listToString(checkIds));
        }
        BigDecimal payMoney = new BigDecimal(0);
        List<Map<String, String>> list = new ArrayList<>();
        if (mOperatePayMethodAdapter.getData().size() > 0) {//收款方式
            for (int i = 0; i < mOperatePayMethodAdapter.getData().size(); i++) {
                Map<String, String> payDetailList = new HashMap<>();
                // Pay rows with a null, empty or "0.00" amount are left out of payDetailList; the
                // rest become payMoney/payMethod pairs.
                if (mOperatePayMethodAdapter.getData().get(i).getPayMoney() != null && !mOperatePayMethodAdapter.getData().get(i).getPayMoney().equals("0.00") && !mOperatePayMethodAdapter.getData().get(i).getPayMoney().equals("")) {
                    payMoney = payMoney.add(new BigDecimal(mOperatePayMethodAdapter.getData().get(i).getPayMoney()));
                    payDetailList.put("payMoney", mOperatePayMethodAdapter.getData().get(i).getPayMoney());//支付方式支付金额
                    payDetailList.put("payMethod", mOperatePayMethodAdapter.getData().get(i).getPayName());//支付方式
                    list.add(payDetailList);
                }
            }
            payMoney = payMoney.setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        mapQuery.put("payDetailList", new Gson().toJson(list));

        List<Map<String, String>> cardPrePayDetails = new ArrayList<>();

        BigDecimal cardMoney = new BigDecimal(0);
        if (mSettleCardMoneyAdapter.getData().size() > 0) {//储值抵扣
            for (int i = 0; i < mSettleCardMoneyAdapter.getData().size(); i++) {
                Map<String, String> cardPrePayDetail = new HashMap<>();
                // Card rows use the same filter and are sent as cardMoney/cardMoneyDetailID pairs.
                if (mSettleCardMoneyAdapter.getData().get(i).getRealMoney() != null && !mSettleCardMoneyAdapter.getData().get(i).getRealMoney().equals("") && !mSettleCardMoneyAdapter.getData().get(i).getRealMoney().equals("0.00")) {
                    cardMoney = cardMoney.add(new BigDecimal(mSettleCardMoneyAdapter.getData().get(i).getRealMoney()));
                    cardPrePayDetail.put("cardMoney", mSettleCardMoneyAdapter.getData().get(i).getRealMoney());
                    cardPrePayDetail.put("cardMoneyDetailID", mSettleCardMoneyAdapter.getData().get(i).getID());
                    cardPrePayDetails.add(cardPrePayDetail);
                }
            }
            cardMoney = cardMoney.setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        mapQuery.put("cardPrePayDetailList", new Gson().toJson(cardPrePayDetails));
        //添加挂帐
        mapQuery.put("stayInMoney", creditPriceTxt.getText().toString().substring(1));

        //添加定金列表
        ArrayList<OperateDepositListObject> depositAdapterData = (ArrayList<OperateDepositListObject>) depositAdapter.getData();
        // Each deposit object gets its id copied into depositID, and then the whole list is
        // serialized along with the deposit label total.
        if (depositAdapterData.size() > 0) {
            for (OperateDepositListObject depositLocalObj : depositAdapterData) {
                depositLocalObj.setDepositID(depositLocalObj.getId());
            }
            mapQuery.put("depositList", new Gson().toJson(depositAdapterData));
            mapQuery.put("depositSum", depositTxt.getText().toString().substring(1));
        }
        List<Map<String, String>> stayInDetails = new ArrayList<>();
        //个人
        if (creditPersonLayout.getVisibility() == View.VISIBLE & !StringUtils.isEmpty(creditPersonEdt.getText().toString())) {
            // Personal credit is sent with the customer ID as stayInUnitId, only while its row is
            // visible and filled.
            Map<String, String> stayInDetail = new HashMap<>();
            stayInDetail.put("stayInMoney", creditPersonEdt.getText().toString());
            stayInDetail.put("stayInUnitId", initDataBean.getCustomerID());
            stayInDetails.add(stayInDetail);
        }
        //单位
        if (creditUnitLayout.getVisibility() == View.VISIBLE && creditUnitAdapter.getData().size() > 0) {
            // Unit rows are sent only when they have both an amount and a stayInTime; rows lacking
            // either are skipped.
            for (int i = 0; i < creditUnitAdapter.getData().size(); i++) {
                Map<String, String> stayInDetail = new HashMap<>();
                if (!StringUtils.isEmpty(creditUnitAdapter.getData().get(i).getRealMoney()) && !StringUtils.isEmpty(creditUnitAdapter.getData().get(i).getStayInTime())) {
                    stayInDetail.put("stayInMoney", creditUnitAdapter.getData().get(i).getRealMoney());
                    stayInDetail.put("stayInUnitId", creditUnitAdapter.getData().get(i).getID());
                    stayInDetails.add(stayInDetail);
                }
            }

        }
        mapQuery.put("stayInList", new Gson().toJson(stayInDetails));

        //股本单独算
        if (captitalLayout.getVisibility() == View.VISIBLE & !StringUtils.isEmpty(capitalEdt.getText().toString())) {
            // pMoney is sent only while the capital row is visible and filled.
            mapQuery.put("pMoney", capitalEdt.getText().toString());
        }
        mapQuery.put("checkoutMoney", tvOrderMoney.getText().toString().substring(1));//结算金额

        mapQuery.put("discountDescription", "");//折扣说明
        mapQuery.put("integralDeductionScale", integralLevel);//积分抵扣比例
        mapQuery.put("integralAddScale", integralAddScale);//积分赠送比例
        if (etOrderDiscountsMoney.getText().toString().equals("")) {
            mapQuery.put("discountMoney", 0);
        } else {
            mapQuery.put("discountMoney", etOrderDiscountsMoney.getText().toString());
        }
        // payTime is the moment the map is built, taken from DateUtil.now().
        mapQuery.put("payTime", DateUtil.now());
        return mapQuery;
    }

    /**
     * 结算提交
     */
    private void submitSettlement(String authCode, String authMoney) {
        // Without an auth code (the bottom button), a nonzero credit label asks for confirmation
        // first and shows the credit amount. With an auth code (the scan reply), the scan's code
        // and money are added and the request goes straight out.
        Map<String, Object> mapQuery = createSubmitMap();
        if (StringUtils.isEmpty(authCode)) {
            BigDecimal creditPrice = new BigDecimal(creditPriceTxt.getText().toString().substring(1));
            if (creditPrice.compareTo(BigDecimal.ZERO) != 0) {
                setSaveDialog("记账金额为" + creditPrice + "，是否确认收款", mapQuery);
            } else {
                submitData(mapQuery);
            }
        } else {
            mapQuery.put("authMoney", authMoney);
            mapQuery.put("authCode", authCode);
            submitData(mapQuery);
        }
    }

    private void showCreditAmountDialog(final int layoutPosition, String money) {
        new AmountDialog(this, money, 1).setAmount(new AmountDialog.AmountInterface() {
            @Override
            public void setAmount(String amount) {
                SettleChooseUnitObject unitObj = creditUnitAdapter.getData().get(layoutPosition);
                unitObj.setRealMoney(amount);
                if (!StringUtils.isEmpty(unitObj.getRealMoney()) & !unitObj.getID().equals("-1")) {//排除添加空项目
                    BigDecimal inputMoney = new BigDecimal(unitObj.getRealMoney());
                    String stayInTime = unitObj.getStayInTime();
                    BigDecimal creditMoney;
                    // Unit limit = its credit limit minus what it already owes, floored at 0, with
                    // empty values counted as 0; for example 1000 − 800 gives 200. This local
                    // creditMoney shadows the field and is separate from the creditMoney() method.
                    String cm = unitObj.getCreditMoney();
                    String cM = StringUtils.isEmpty(cm) ? "0" : cm;
                    String sim = unitObj.getStayInMoney();
                    String sIM = StringUtils.isEmpty(sim) ? "0" : sim;
                    if ((Double.parseDouble(cM)) - Double.parseDouble(sIM) > 0) {
                        creditMoney = new BigDecimal(cM).subtract(new BigDecimal(sIM));
                    } else {
                        creditMoney = new BigDecimal(0);
                    }
                    BigDecimal orderMoney = new BigDecimal(tvOrderMoney.getText().toString().substring(1));
                    // With payable ≤ the unit limit, only the overall total is checked; otherwise
                    // the amount is capped at the unit limit.
                    if (orderMoney.compareTo(creditMoney) <= 0) {
                        if (orderMoney.compareTo(totalMoney()) < 0) {
                            creditUnitAdapter.getData().get(layoutPosition).setRealMoney("");
                            showToast("输入总金额不可大于结算金额");
                        }
                    } else {
                        if (creditMoney.compareTo(inputMoney) < 0) {
                            creditUnitAdapter.getData().get(layoutPosition).setRealMoney(creditMoney + "");
                            showToast("输入金额不可大于可用额度");
                        }
                    }
                }
                creditUnitAdapter.notifyItemChanged(layoutPosition);
                creditPriceTxt.setText("¥" + String.valueOf(creditMoney()));
                receivableBalance();
            }
        });
    }

    /**
     * Unassigned amount = payable rounded to cents − getSumMoney, shown without a currency sign.
     * Example: 100.00 − 70.00 gives "30.00".
     */
    private void receivableBalance() {
        BigDecimal balance = new BigDecimal(tvOrderMoney.getText().toString().substring(1)).setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal discount = balance.subtract(getSumMoney());
        discountTxt.setText(discount + "");
    }

    private void showAmountDialog(final int layoutPosition, String money) {
        new AmountDialog(this, money, 1).setAmount(new AmountDialog.AmountInterface() {
            @Override
            public void setAmount(String amount) {
                // Stored-value edits follow the deposit rules. Within the card balance, only the
                // overall total is checked; when payable exceeds the balance, the entry is held to
                // it. Example: payable 100, balance 60 and entry 80 give 60.
                OperateCardMoneyBean moneyObj = mSettleCardMoneyAdapter.getData().get(layoutPosition);
                moneyObj.setRealMoney(amount);
                BigDecimal tvMoney = new BigDecimal(tvOrderMoney.getText().toString().substring(1));
                BigDecimal money = new BigDecimal(moneyObj.getMoney());
                if (tvMoney.compareTo(money) <= 0) {
                    if (new BigDecimal(tvOrderMoney.getText().toString().substring(1)).compareTo(totalMoney()) < 0) {
                        showToast("输入总金额不能大于实收金额");
                        mSettleCardMoneyAdapter.getData().get(layoutPosition).setRealMoney("");
                    }
                } else {
                    if (money.compareTo(new BigDecimal(amount)) < 0) {
                        showToast("储值抵扣金额不能大于余额");
                        mSettleCardMoneyAdapter.getData().get(layoutPosition).setRealMoney(moneyObj.getMoney());
                    }
                }
                mSettleCardMoneyAdapter.notifyItemChanged(layoutPosition);
                czdkPriceTxt.setText("¥" + String.valueOf(settleCardMoney()));
                receivableBalance();
            }
        });
    }

    //总金额
    private BigDecimal totalMoney() {
        // Everything assigned so far: credit, pay methods, cards, deposits and, while its row is
        // visible, capital. It sets how much a new card, deposit or pay method may still take and
        // rejects entries that overshoot the payable amount. The result is not rounded.
        BigDecimal num = creditMoney().add(payMethodMoney()).add(settleCardMoney());//挂帐金额+收款方式金额+储值抵扣金额
        String edt = etOrderDiscountsMoney.getText().toString();
        num = num.add(depositMoney());//加上定金
        if (captitalLayout.getVisibility() == View.VISIBLE) {
            String captit = capitalEdt.getText().toString();
            if (!StringUtils.isEmpty(captit)) {
                num = num.add(new BigDecimal(captit));
            }
        }

        return num;
    }

    //定金抵扣总额
    private BigDecimal depositMoney() {
        //定金列表
        ArrayList<OperateDepositListObject> depositAdapterData = (ArrayList<OperateDepositListObject>) depositAdapter.getData();
        // Sums the non-empty deposit amounts across the deposit rows.
        BigDecimal money = new BigDecimal(0);
        if (depositAdapterData.size() > 0) {
            for (OperateDepositListObject depositLocalObj : depositAdapterData) {
                if (!StringUtils.isEmpty(depositLocalObj.getDepositMoney())) {
                    money = money.add(new BigDecimal(depositLocalObj.getDepositMoney()));
                }
            }
        }
        return money;
    }

    //计算挂账
    private BigDecimal creditMoney() {
        // Unit rows count only while the unit layout is visible, skipping placeholders and empty
        // amounts. The personal field is then added while its row is visible and filled.
        BigDecimal num = new BigDecimal(0);
        if (creditUnitLayout.getVisibility() == View.VISIBLE) {
            for (SettleChooseUnitObject unit : creditUnitAdapter.getData()) {
                // Boolean.FALSE is unboxed in this comparison, so the test holds exactly when the
                // row has an amount and is not a placeholder.
                if (Boolean.FALSE == (StringUtils.isEmpty(unit.getRealMoney()) || unit.getID().equals("-1")))
                    num = num.add(new BigDecimal(unit.getRealMoney()));
                else {
                    num = num.add(new BigDecimal(0));
                }
            }
        }
        num = creditPersonLayout.getVisibility() == View.VISIBLE & !StringUtils.isEmpty(creditPersonEdt.getText().toString()) ? num.add(new BigDecimal(creditPersonEdt.getText().toString())) : num;
        return num;
    }

    //收款方式总额
    private BigDecimal payMethodMoney() {
        // Null or empty pay amounts count as zero.
        BigDecimal num = new BigDecimal(0);
        for (OperatePayMethodBean payMethod : mOperatePayMethodAdapter.getData()) {
            if (payMethod.getPayMoney() == null || payMethod.getPayMoney().equals(""))
                num = num.add(new BigDecimal(0));
            else
                num = num.add(new BigDecimal(payMethod.getPayMoney()));
        }
        return num;
    }

    //储值抵扣
    private BigDecimal settleCardMoney() {
        // Null or empty card amounts count as zero.
        BigDecimal num = new BigDecimal(0);
        for (OperateCardMoneyBean card : mSettleCardMoneyAdapter.getData()) {
            if (card.getRealMoney() == null || card.getRealMoney().equals(""))
                num = num.add(new BigDecimal(0));
            else
                num = num.add(new BigDecimal(card.getRealMoney()));
        }
        return num;
    }

    private void showCreditDialog() {
        new BottomChooselDialog(this, creditTypes, new IDialogInterface() {
            @Override
            public void onConfirm(Object pos, String str) {
                int position = (Integer) pos;
                // Remaining = payable − totalMoney. On first opening, personal credit is prefilled
                // with the smaller of the remaining amount and the limit, or 0 when there is no
                // limit: remaining 70 with limit 50 gives 50, and with limit 200 gives 70. The
                // prefill then runs through the personal credit watcher.
                BigDecimal ownPrice = new BigDecimal(tvOrderMoney.getText().toString().substring(1)).subtract(totalMoney());
                switch (position) {
                    case 0:
                        if (creditPersonLayout.getVisibility() != View.VISIBLE) {
                            creditPersonLayout.setVisibility(View.VISIBLE);
                            BigDecimal price;
                            if (StringUtils.isEmpty(creditMoney)) {
                                price = new BigDecimal(0);
                            } else if (ownPrice.compareTo(new BigDecimal(creditMoney)) >= 0) {
                                price = new BigDecimal(creditMoney);
                            } else {
                                price = ownPrice;
                            }
                            creditPersonEdt.setText(price.toString());
                            creditPersonTxt.setText("可用额度：" + (StringUtils.isEmpty(creditMoney) ? "0" : creditMoney));
                            String date = initDataBean.getStayInTime();
                            // A present deadline keeps its first 11 characters.
                            date = StringUtils.isEmpty(date) ? date : date.substring(0, 11);
                            creditPersonDateTxt.setText("记账截止日期:" + date);
                        }
                        break;
                    case 1:
                        if (creditUnitLayout.getVisibility() != View.VISIBLE) {
                            creditUnitLayout.setVisibility(View.VISIBLE);
                        }
                        // Each unit choice appends a placeholder row with ID "-1". It holds no
                        // amount, so creditMoney() and the submit map leave it out until a unit
                        // and an amount are set.
                        SettleChooseUnitObject unitObject = new SettleChooseUnitObject();
                        unitObject.setID("-1");
                        chooseUnitObjects.add(unitObject);
                        creditUnitAdapter.setNewData(chooseUnitObjects);
                        break;
                }
                receivableBalance();
            }
        });
    }

    private void submitData(Map<String, Object> mapQuery) {
        // On success, opens the success screen with the three order beans and closes this one.
        // Errors and failures run the base handling first and then show the message in a dialog.
        mOperateSubmitDataObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object initDataBean) {
                mIntent = new Intent(OperateRepairOrderSettlementActivity.this, OperateOrderSettleSucActivity.class);
                mIntent.putExtra("data", data);
                mIntent.putExtra("dataWash", dataWash);
                mIntent.putExtra("dataSale", dataSale);
                startActivity(mIntent);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showTextDialog(e.getMessage());
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                showTextDialog(msg);
            }
        };

        RetrofitUtil.getInstance().getApiService().saveOperateOrderSettle(mapQuery).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mOperateSubmitDataObserver);
    }

    /**
     * Confirm dismisses the dialog and submits the prepared map; cancel only dismisses it, leaving
     * everything editable.
     */
    private void setSaveDialog(String title, Map<String, Object> mapQuery) {
        final MyMessageDialog myMessageDialog = new MyMessageDialog(this);
        myMessageDialog.setTitle(title);
        myMessageDialog.setLogoGone(false);
        myMessageDialog.setMessageGone(false);
        myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                myMessageDialog.dismiss();
                submitData(mapQuery);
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

    private BigDecimal orderMoneySubIntegral() {
        // base − points money − coupons, not floored; this is the base the discount watcher works
        // from.
        return new BigDecimal(orderMoney)
                .subtract(new BigDecimal(etOrderIntegralMoney.getText().toString().substring(1)))
                .subtract(new BigDecimal(conponTotal));
    }

    private BigDecimal orderMoneySubDiscounts() {
        // base − manual discount − coupons, not floored; this is the base the points watcher works
        // from.
        BigDecimal money = null;
        if (etOrderDiscountsMoney.getText().toString().equals("")) {
            money = new BigDecimal(orderMoney).subtract(new BigDecimal(conponTotal));

        } else {
            money = new BigDecimal(orderMoney).subtract(new BigDecimal(etOrderDiscountsMoney.getText().toString())).subtract(new BigDecimal(conponTotal));
        }
        return money;
    }

    private void setTheIntegral(String i) {
        // Keeps the part before the first "." and requires the input to contain one. Callers pass
        // BigDecimal strings with a fractional part, for example "165.500" gives "165".
        etTheIntegral.setText(i.substring(0, i.indexOf(".")));
    }

    private void addPayMethodData() {
        // Fetches pay methods on each call and rebuilds the name list; with none, it only shows a
        // toast. Otherwise it opens BottomWheelView with the pay-method adapter, both lists, the
        // start index and the remaining amount (payable − totalMoney) as text.
        mOperatePayMethodObserver = new BaseObserver<List<OperatePayMethodBean>>(this, true) {

            @Override
            public void onSuccess(List<OperatePayMethodBean> payMethodBeans) {
                mPayMethodList = payMethodBeans;
                mStrPayMethodList.clear();
                if (payMethodBeans.size() > 0) {
                    for (int i = 0; i < payMethodBeans.size(); i++) {
                        mStrPayMethodList.add(payMethodBeans.get(i).getPayName());
                    }
                }
                if (mStrPayMethodList.size() == 0) {
                    showToast("暂无收款方式");
                    return;
                }
                BigDecimal ownMoney = new BigDecimal(tvOrderMoney.getText().toString().substring(1)).subtract(totalMoney());
                BottomWheelView bottomWheelView = new BottomWheelView(OperateRepairOrderSettlementActivity.this, mOperatePayMethodAdapter, mPayMethodList, mStrPayMethodList, mPayMethodIndex, ownMoney.toString());
                bottomWheelView.setSettleWheelViewOKListener(new BottomWheelView.SettleWheelViewOk() {
                    @Override
                    public void ok() {

                    }
                });
            }
        };

        RetrofitUtil.getInstance().getApiService().queryOperatePayMethod().subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mOperatePayMethodObserver);
    }

}
