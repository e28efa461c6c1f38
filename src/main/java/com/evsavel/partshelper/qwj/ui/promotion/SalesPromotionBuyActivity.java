/*
 * Runs the screen for placing or editing an order under a sales promotion: it loads the
 * promotion's goods groups and tiered rules, lets the user change item counts and gifts, works out
 * which rule applies, and submits the order. Data comes in through loadData (goods detail, default
 * address, submit reply) and through RxBus notices (goods picked on the add-goods screen, gifts
 * picked on the gift screen). Each goods count change runs judgement, which recomputes totals,
 * checks group multiples and matches a rule. The matched rule sits in salesPromotionRulesObject,
 * per-item rules for same-item promotions sit in sameRulesMap, and clearGift empties giftObjects
 * whenever the matched rule key changes. save validates that state, turns groups and rule into
 * JSON and calls the presenter's add or edit request, whose "add" reply opens a payment screen or
 * simply closes the screen for a draft.
 */
package com.evsavel.partshelper.qwj.ui.promotion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.parts_mall.order.MineReceivingGoodsAddressActivity;
import com.evsavel.partshelper.bean.PartsMallReceivingGoodsBean;
import com.evsavel.partshelper.bean.promotion.SalesPromotionAddSuccesObject;
import com.evsavel.partshelper.bean.promotion.SalesPromotionDetailObject;
import com.evsavel.partshelper.bean.promotion.SalesPromotionGiftObject;
import com.evsavel.partshelper.bean.promotion.SalesPromotionGoodObject;
import com.evsavel.partshelper.bean.promotion.SalesPromotionGoodsGroupObject;
import com.evsavel.partshelper.bean.promotion.SalesPromotionGoodsGroupSubObject;
import com.evsavel.partshelper.bean.promotion.SalesPromotionRulesItemObject;
import com.evsavel.partshelper.bean.promotion.SalesPromotionRulesObject;
import com.evsavel.partshelper.bean.promotion.SalesPromotionRulesSubObject;
import com.evsavel.partshelper.qwj.adapter.promotion.SalesPromotionBuyAdapter;
import com.evsavel.partshelper.qwj.adapter.promotion.SalesPromotionGiftAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.BottomChooselDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.PromotionPresenter;
import com.evsavel.partshelper.qwj.rx.Notice;
import com.evsavel.partshelper.qwj.rx.NoticeCode;
import com.evsavel.partshelper.qwj.ui.pay.JXMonthPaymentMethodActivity;
import com.evsavel.partshelper.qwj.ui.pay.JXPaymentMethodActivity;
import com.evsavel.partshelper.qwj.ui.pay.PartsMallPaymentMethodActivity;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.AmountDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.work.widget.CustomExpandableListView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Receives presenter replies in loadData by tag: "address" for the user's addresses, "goods" for
 * the promotion detail and "add" for the result of adding or editing an order.
 */
public class SalesPromotionBuyActivity extends BaseMvpActivity<PromotionPresenter> implements ILoadView {


    @BindView(R.id.titleView)
    MyTitleBar titleView;
    @BindView(R.id.txt_group_count)
    TextView groupCountTxt;
    @BindView(R.id.elv_goods)
    CustomExpandableListView goodsList;
    @BindView(R.id.txt_gift_type)
    TextView giftTypeTxt;
    @BindView(R.id.txt_gift_number)
    TextView numberTxt;
    @BindView(R.id.txt_gift_content)
    TextView giftContentTxt;
    @BindView(R.id.txt_gift_choose)
    TextView giftChooseTxt;
    @BindView(R.id.txt_total)
    TextView totalTxt;
    @BindView(R.id.ll_choose)
    LinearLayout chooseLayout;
    @BindView(R.id.rv_gift)
    RecyclerView giftList;
    @BindView(R.id.txt_divide_list)
    TextView divideListTxt;
    @BindView(R.id.layout_address)
    LinearLayout addressLayout;
    @BindView(R.id.layout_address_empty)
    LinearLayout addressEmptyLayout;
    @BindView(R.id.txt_delivery_address_name)
    TextView addressNameTxt;
    @BindView(R.id.txt_delivery_address_mobile)
    TextView addressTelTxt;
    @BindView(R.id.txt_delivery_address_detail)
    TextView addressDetailTxt;
    @BindView(R.id.edt_remarks)
    EditText remarksTxt;

    @BindView(R.id.iv_paymethod)
    ImageView paymethodImg;
    @BindView(R.id.tv_confirm_order_paymethod)
    TextView tvConfirmOrderPaymethod;

    LinearLayout giftLayout;

    //普通进入参数
    private String id;//活动id
    private String orderId;//订单id

    //详情传过来的信息
    private SalesPromotionDetailObject detailObject;
    private ArrayList<SalesPromotionGoodsGroupObject> goodsObjects;
    private ArrayList<SalesPromotionRulesObject> promotionRules;

    //加紧处理
    private String urgent = "1";
    private SalesPromotionGiftAdapter giftAdapter = new SalesPromotionGiftAdapter();
    /**
     * Gift rows. Several methods reassign this to the gift adapter's own list, so clearing or
     * counting it acts on the rows on screen.
     */
    private ArrayList<SalesPromotionGoodObject> giftObjects = new ArrayList<>();
    private SalesPromotionBuyAdapter goodsAdapter = new SalesPromotionBuyAdapter();


    //当前选中的规则如果不同则要删除赠品
    private String lastRulesId = "-1";
    /**
     * Maps a part id to the rule that item currently earns in same-item mode. rules() keeps at
     * most one entry per part and drops it once the part no longer qualifies, and save requires
     * one entry per selected item.
     */
    private Map<String, SalesPromotionRulesObject> sameRulesMap = new HashMap<>();


    //保存计算总数和总额
    private int totalCount;
    /**
     * Sum of original price times count over all selected items, set by total().
     */
    private double totalAmount;
    /**
     * Payable total shown on screen. It equals totalAmount unless a discount tier applies; for
     * example 300 at a rate of 90 gives 270.
     */
    private double discountTotalAmount;
    /**
     * Rule currently met in mixed-group mode, or the rule of the last processed item in same-item
     * mode. Null means no rule is met, which blocks save and the gift chooser.
     */
    private SalesPromotionRulesObject salesPromotionRulesObject;
    /**
     * Give counts of the last rule, captured once when goods load and before any echelon method
     * overwrites that rule's give counts. Scaling therefore always starts from the base values.
     */
    private int ruleOne, ruleTwo;

    //1为提交 0为暂存
    private String subMark;


    /**
     * Index 0 is monthly settlement and index 1 is online payment. The chooser dialog returns an
     * index into this list.
     */
    private ArrayList<String> jxPaymethods = new ArrayList<>();

    @Override
    protected PromotionPresenter createPresenter() {
        return new PromotionPresenter(this, this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before the base onCreate runs, so any view use during that call finds
        // them set.
        setContentView(R.layout.activity_sales_promotion_buy);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Either key may be missing. A missing orderId stays null, and the rest of the class
        // treats that as a new order.
        if (extras.containsKey("id")) {
            id = extras.getString("id");
        }
        if (extras.containsKey("orderId")) {
            orderId = extras.getString("orderId");
        }

    }

    @Override
    protected void initData() {
        giftList.setLayoutManager(new LinearLayoutManager(this));
        giftList.setAdapter(giftAdapter);
        goodsList.setGroupIndicator(null);
        goodsList.setAdapter(goodsAdapter);


        // order_id is sent as an empty string, not null, for a new order. When editing, the
        // returned detail also carries the saved consignee and remark that loadOrderData shows.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("customer_id", ShareUtils.getErpId());
        map.put("order_id", StringUtils.isEmpty(orderId) ? "" : orderId);
        mvpPresenter.salesPromotionGoods(map);


        // Only a new order asks for the default address. An edited order takes its consignee from
        // the goods detail in loadOrderData.
        if (StringUtils.isEmpty(orderId)) {
            //不是修改进入的
            mvpPresenter.reqAddress();
        }


        //加载付款方式
        loadPaymethod();
    }

    /**
     * 加载付款信息
     */
    private void loadPaymethod() {
        jxPaymethods.add("月结");
        jxPaymethods.add("在线支付");
        paymethodImg.setVisibility(View.GONE);
        if (CommonUtils.isJx())
            paymethodImg.setVisibility(View.VISIBLE);

        // The method shown by default is monthly settlement when CommonUtils.isJx() or isLsd() is
        // true, and online payment otherwise. Only isJx can change it, through the chooser wired
        // in setListener, and the label text later decides the payment screen.
        if (CommonUtils.isJx() || CommonUtils.isLsd())
            tvConfirmOrderPaymethod.setText("月结");
        else
            tvConfirmOrderPaymethod.setText("在线支付");

    }


    @Override
    public void loadData(Object data, String tag) {
        switch (tag) {
            case "address":
                // Picks the address flagged as default. If several are flagged, the last one wins
                // because the loop does not stop at the first match. No list, or no default, shows
                // the empty-address prompt instead.
                PartsMallReceivingGoodsBean addressBean = (PartsMallReceivingGoodsBean) data;
                List<PartsMallReceivingGoodsBean.ItemsBean> lists = addressBean.getItems();
                if (lists != null && lists.size() != 0) {
                    PartsMallReceivingGoodsBean.ItemsBean bean = null;
                    for (int i = 0; i < lists.size(); i++) {
                        if (lists.get(i).isIsDefault()) {
                            bean = lists.get(i);
                        }
                    }
                    if (bean == null) {
                        addressNull();
                    } else {
                        loadAddressData(bean);
                    }
                } else {
                    addressNull();
                }
                break;
            case "goods":
                detailObject = (SalesPromotionDetailObject) data;
                goodsObjects = detailObject.getPromotion_parts_group();
                promotionRules = detailObject.getPromotion_rules();
                // The guard skips capturing base give counts when the promotion has no rules.
                if (promotionRules.size() > 0) {
                    // Base give counts are read from the last rule here, before judgement runs and
                    // before any echelon method rescales that rule.
                    ruleOne = Integer.parseInt(CommonUtils.getNumber(promotionRules.get(promotionRules.size() - 1).getGive_num_one()));
                    ruleTwo = Integer.parseInt(CommonUtils.getNumber(promotionRules.get(promotionRules.size() - 1).getGive_num_two()));
                }
                loadHeaderGroupCount();
                // Mixed-group promotions first show the first rule's type and full threshold as
                // the hint. loadGoodsData then runs judgement, which may replace that text.
                if (!detailObject.getIs_same().equals("1"))
                    loadSalesType(detailObject.getPromotion_rules().get(0));
                loadGoodsData();

                //传过来加载下单数据
                if (!StringUtils.isEmpty(orderId)) {

                    // When editing a gift promotion whose rule is met, the gifts saved on the rule
                    // are rebuilt into the gift list. This has to come after loadGoodsData,
                    // because judgement is what sets salesPromotionRulesObject.
                    if ((detailObject.getIs_same().equals("2") & salesPromotionRulesObject != null) & detailObject.getPromotion_rules_two().equals("2")) {
                        loadGiftData();
                        giftAdapter.setType(detailObject.getIs_same());
                        giftAdapter.setNewData(giftObjects);
                    }
                    loadOrderData();
                }
                break;
            case "add":
                // onClick sets subMark before save. A value of "0" is a draft, so the screen only
                // confirms and closes.
                if (subMark.equals("0")) {
                    ToastUtils.showShort("暂存成功");

                } else {
                    // The payment label on screen picks the next screen. Online payment goes to
                    // the JX or the parts-mall payment screen depending on CommonUtils.isJx(), and
                    // monthly settlement goes to the month payment screen. money carries the
                    // formatted payable total from totalTxt.
                    String paymethod = tvConfirmOrderPaymethod.getText().toString();
                    SalesPromotionAddSuccesObject object = (SalesPromotionAddSuccesObject) data;
                    ToastUtils.showShort("提交成功");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", object.getSales_order_id());
                    bundle.putString("orderSn", object.getOrder_sn());
                    bundle.putString("money", totalTxt.getText().toString());
                    bundle.putString("intentType", "sales");
                    bundle.putBoolean("readyDetail", true);
                    if (paymethod.equals("在线支付")) {
                        if (CommonUtils.isJx()) {
                            readyGo(JXPaymentMethodActivity.class, bundle);
                        } else {
                            readyGo(PartsMallPaymentMethodActivity.class, bundle);
                        }
                    } else if (paymethod.equals("月结")) {
                        readyGo(JXMonthPaymentMethodActivity.class, bundle);
                    }

                }
                // The screen closes after either reply, draft or submit.
                finish();
                break;
        }
    }

    /**
     * Fills the address block from the edited order instead of from the user's default address.
     */
    private void loadOrderData() {
        addressLayout.setVisibility(View.VISIBLE);
        addressEmptyLayout.setVisibility(View.GONE);
        addressNameTxt.setText(detailObject.getConsignee_name());
        addressTelTxt.setText(detailObject.getConsignee_mobile());
        addressDetailTxt.setText(detailObject.getConsignee_address());
        remarksTxt.setText(detailObject.getRemark());
    }


    private void loadAddressData(PartsMallReceivingGoodsBean.ItemsBean bean) {
        addressLayout.setVisibility(View.VISIBLE);
        addressEmptyLayout.setVisibility(View.GONE);
        addressNameTxt.setText(bean.getName());
        addressTelTxt.setText(bean.getMobilePhone());
        // Region and detail address are joined with no separator.
        addressDetailTxt.setText(bean.getAddress() + bean.getDAddress());
    }

    private void addressNull() {
        addressLayout.setVisibility(View.GONE);
        addressEmptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the gift list from the three gift ways stored on the matched rule. Way-one gifts
     * are capped per group at give_num_one times that group's parts_count, for example 2 times 3
     * gives 6, while ways two and three are capped at give_num_two. The type tags "1", "2" and "3"
     * are what save and the count checks use to tell them apart.
     */
    private void loadGiftData() {
        giftObjects.clear();
        SalesPromotionRulesItemObject items = salesPromotionRulesObject.getPartsIdArr();
        int giveNumberOne = Integer.parseInt(CommonUtils.getNumber(salesPromotionRulesObject.getGive_num_one()));
        int giveNumberTwo = Integer.parseInt(CommonUtils.getNumber(salesPromotionRulesObject.getGive_num_two()));
        ArrayList<SalesPromotionGiftObject> select_one_way = items.getSelect_one_way();

        if (select_one_way.size() > 0) {
            for (SalesPromotionGiftObject giftObject : select_one_way) {
                int parts_count = Integer.parseInt(CommonUtils.getNumber(giftObject.getGroupInfo().getParts_count()));
                // This local list shadows the field, which is why the add below writes to
                // this.giftObjects.
                ArrayList<SalesPromotionGoodObject> giftObjects = giftObject.getGiftList();
                if (giftObjects.size() > 0) {
                    for (SalesPromotionGoodObject goodIsObject : giftObjects) {
                        goodIsObject.setType("1");
                        goodIsObject.setMaxCount(giveNumberOne * parts_count + "");
                        goodIsObject.setGroupId(giftObject.getGroupInfo().getId());
                        this.giftObjects.add(goodIsObject);
                    }
                }
            }
        }

        ArrayList<SalesPromotionGoodObject> select_three_way = items.getSelect_three_way();
        if (select_three_way.size() > 0) {
            for (SalesPromotionGoodObject giftObject : select_three_way) {
                giftObject.setType("3");
                giftObject.setMaxCount(giveNumberTwo + "");
                giftObjects.add(giftObject);
            }
        }
        ArrayList<SalesPromotionGoodObject> select_two_way = items.getSelect_two_way();
        if (select_two_way.size() > 0) {
            for (SalesPromotionGoodObject giftObject : select_two_way) {
                giftObject.setType("2");
                giftObject.setMaxCount(giveNumberTwo + "");
                giftObjects.add(giftObject);
            }
        }
    }

    /**
     * Central recalculation after a goods change. It refreshes totals, then either runs same-item
     * mode or, for mixed groups, checks each group's minimum, the count ceiling and equal
     * multiples before matching a rule, and finally shows the totals. Order matters: isCountSet
     * stores each group's multiple and remainder, which the later checks and the rule methods
     * read.
     */
    private void judgement() {
        // total() must run first, because the limit check and every rule method read totalCount or
        // totalAmount.
        total();
        if (detailObject.getIs_same().equals("1")) {
            //商品相同
            chooseLayout.setVisibility(View.GONE);
            sameGoods();
        } else {
            chooseLayout.setVisibility(View.VISIBLE);
            // isCountSet is false while any group holds fewer units than its parts_count.
            if (isCountSet()) {
                //达到起订量

                if (!isCountLimit()) {
                    //最大最小采购量
                    if (isFillMuiltipe() & isRemainder()) {
                        //满足倍数
                        salesRules();


                    } else {
                        // Either the multiples differ or a group is short of its next multiple, so
                        // no rule applies. For gift promotions the gift list is cleared unless the
                        // key is already "-1".
                        giftContentTxt.setText("每组商品不满足相同的倍数");
                        salesPromotionRulesObject = null;
                        if (detailObject.getPromotion_rules_two().equals("2")) {
                            clearGift("-1");
                        }
                    }
                } else {
                    // Over the count ceiling the method returns here, so neither the adapter
                    // refresh nor loadTotal below runs for this change.
                    return;
                }
            } else {
                // Below the minimum, the hint falls back to the first rule's starting text and no
                // rule is held.
                loadSalesType(detailObject.getPromotion_rules().get(0));
                salesPromotionRulesObject = null;
                if (detailObject.getPromotion_rules_two().equals("2")) {
                    clearGift("-1");
                }
            }
            goodsAdapter.notifyDataSetChanged();
        }

        loadTotal();
    }

    /**
     * Same-item mode: each selected item in group 0 earns its own rule from how many whole
     * parts_count multiples it holds; for example 7 units with parts_count 3 give multiple 2. The
     * result is written into the item (description, sameCount, rule id) and into sameRulesMap.
     * changeGift then lists each item with a positive sameCount as a gift.
     */
    private void sameGoods() {
        ArrayList<SalesPromotionGoodObject> giftsObject = goodsObjects.get(0).getSelectPartsList();
        int parts_count = Integer.parseInt(CommonUtils.getNumber(goodsObjects.get(0).getParts_count()));
        if (giftsObject.size() > 0) {
            for (SalesPromotionGoodObject object : giftsObject) {
                //倍数
                int number = Integer.parseInt(CommonUtils.getNumber(object.getSales_count())) / parts_count;
                // Only the last rule's is_echelon flag decides between the repeating echelon path
                // and the tiered path.
                SalesPromotionRulesObject rulesObject = promotionRules.get(promotionRules.size() - 1);
                String is_echelon = rulesObject.getIs_echelon();
                if (is_echelon.equals("1")) {
                    //阶梯规则
                    sameGroupGiveEchelon(number, rulesObject, object);
                } else {
                    sameGroupPresents(number, object);
                }
                // Same-item gifts keep the payable total at the original amount.
                discountTotalAmount = totalAmount;
            }
        }
        changeGift();
    }

    /**
     * Tier lookup for one item. getCurrentPos gives -1 below the first threshold (no gift,
     * sameCount 0, entry removed from sameRulesMap), -2 at or above the last threshold (the last
     * rule's give_num_one groups), and otherwise the met tier plus the next one for the hint.
     * sameCount is groups times parts_count, so 2 groups with parts_count 3 is 6 units.
     */
    private void sameGroupPresents(int number, SalesPromotionGoodObject object) {
        int pos = getCurrentPos(number);
        int parts_count = Integer.parseInt(CommonUtils.getNumber(goodsObjects.get(0).getParts_count()));
        if (pos == -1) {
            SalesPromotionRulesObject object1 = promotionRules.get(0);
            int num = Integer.parseInt(CommonUtils.getNumber(object1.getNumber()));
            // num - number is the shortfall to the first threshold; for example threshold 3 and
            // multiple 1 give 2.
            object.setDes("再买" + (num - number) + "倍，就可以获得同品" + object1.getGive_num_one() + "组");
            object.setSameCount("0");
            discountTotalAmount = totalAmount;
            salesPromotionRulesObject = null;
            // Passing null clears the item's rule id and its sameRulesMap entry.
            rules(object, salesPromotionRulesObject);
            //置0 最小的数量不达标
        } else if (pos == -2) {
            SalesPromotionRulesObject rulesObject = promotionRules.get(promotionRules.size() - 1);
            int num = Integer.parseInt(CommonUtils.getNumber(rulesObject.getNumber()));
            int reduceCount = Integer.parseInt(CommonUtils.getNumber(rulesObject.getGive_num_one()));
            int count = reduceCount * parts_count;
            salesPromotionRulesObject = rulesObject;
            object.setDes("已满" + salesPromotionRulesObject.getNumber() + "倍可选同品" + reduceCount + "组");
            object.setSameCount(count + "");
            rules(object, salesPromotionRulesObject);
        } else {
            SalesPromotionRulesObject salesobject = promotionRules.get(pos);
            SalesPromotionRulesObject newObject = promotionRules.get(pos + 1);
            salesPromotionRulesObject = salesobject;
            int newRate = Integer.parseInt(CommonUtils.getNumber(salesobject.getNumber()));
            int giveCount = Integer.parseInt(CommonUtils.getNumber(salesobject.getGive_num_one()));
            int rate = Integer.parseInt(CommonUtils.getNumber(newObject.getNumber()));
            // The "再买" amount here is the gap between the current multiple and the next threshold.
            object.setDes("已满" + salesPromotionRulesObject.getNumber() + "倍可选同品" + salesPromotionRulesObject.getGive_num_one() + "组，再买" + (rate - number) + "倍，就可以获得同品" + newObject.getGive_num_one() + "组");
            object.setSameCount(giveCount * parts_count + "");
            rules(object, salesPromotionRulesObject);
        }
    }

    /**
     * In same-item mode the gift rows are the goods rows themselves, tagged "4", and save later
     * copies their sameCount into new_sales_count. The divider shows only when at least one item
     * earns a gift.
     */
    private void changeGift() {
        giftObjects.clear();
        //展示在表格列表的赠品
        ArrayList<SalesPromotionGoodObject> promotionGoodsObjects = goodsObjects.get(0).getSelectPartsList();
        if (promotionGoodsObjects.size() > 0) {
            for (int i = 0; i < promotionGoodsObjects.size(); i++) {
                SalesPromotionGoodObject object = promotionGoodsObjects.get(i);
                int count = Integer.parseInt(CommonUtils.getNumber(object.getSameCount()));
                if (count > 0) {
                    object.setType("4");
                    giftObjects.add(object);
                }
            }
        }
        if (giftObjects.size() == 0) {
            divideListTxt.setVisibility(View.GONE);
        } else {
            divideListTxt.setVisibility(View.VISIBLE);
        }

        giftAdapter.setNewData(giftObjects);
    }


    /**
     * Repeating reward against the last rule. result is how many whole times the threshold fits:
     * threshold 5 and multiple 12 give result 2, so twice the base give count is granted and the
     * hint asks for 15 - 12 = 3 more multiples to reach three times. The rule object itself is
     * rewritten with the scaled counts. Below the threshold, the tiered path runs instead.
     */
    private void sameGroupGiveEchelon(int number, SalesPromotionRulesObject object, SalesPromotionGoodObject objectSame) {
        int parts_count = Integer.parseInt(CommonUtils.getNumber(goodsObjects.get(0).getParts_count()));
        int maxNumber = Integer.parseInt(CommonUtils.getNumber(object.getNumber()));
        // Copied from the fields captured at load, because the rule's own give counts may already
        // have been scaled by an earlier call.
        int ruleOne = this.ruleOne;
        int ruleTwo = this.ruleTwo;
        if (number >= maxNumber) {
            int result = number / maxNumber;

            int resultBit = result + 1;
            salesPromotionRulesObject = object;

            salesPromotionRulesObject.setGive_num_one(ruleOne * result + "");
            salesPromotionRulesObject.setGive_num_two(ruleTwo * result + "");

            objectSame.setDes("已满" + maxNumber * result + "倍可选同品" + salesPromotionRulesObject.getGive_num_one() + "组，再买" + (maxNumber * resultBit - number) + "倍，就可以获得同品" + ruleOne * resultBit + "组");
            // Gift units are base groups times result times parts_count; for example 1 times 2
            // times 3 gives 6.
            objectSame.setSameCount(ruleOne * result * parts_count + "");
            rules(objectSame, salesPromotionRulesObject);

        } else {
            sameGroupPresents(number, objectSame);
        }
    }

    /**
     * Records which rule an item earns. It sets the item's give id (an empty string for null) and
     * keeps at most one sameRulesMap entry per parts_id: any old entry is removed, and a new one
     * is added only when a rule is given.
     */
    public void rules(SalesPromotionGoodObject promotionGoodsObject, SalesPromotionRulesObject ruleObject) {

        if (ruleObject == null) {
            promotionGoodsObject.setParts_promotion_rules_give_id("");
        } else {
            promotionGoodsObject.setParts_promotion_rules_give_id(ruleObject.getId());
        }

        if (sameRulesMap.size() > 0) {
            for (Iterator<Map.Entry<String, SalesPromotionRulesObject>> it = sameRulesMap.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, SalesPromotionRulesObject> items = it.next();
                if (items.getKey().equals(promotionGoodsObject.getParts_id())) {
                    it.remove();
                }
            }
        }
        if (ruleObject != null) {
            sameRulesMap.put(promotionGoodsObject.getParts_id(), ruleObject);
        }

    }

    private boolean isSameCountSet() {
        //相同的总数大于起订量
        int parts_count = Integer.parseInt(CommonUtils.getNumber(goodsObjects.get(0).getParts_count()));

        ArrayList<SalesPromotionGoodObject> object = goodsObjects.get(0).getSelectPartsList();
        if (object.size() > 0) {
            for (SalesPromotionGoodObject obj : object) {
                if (parts_count > Integer.parseInt(CommonUtils.getNumber(obj.getSales_count()))) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Only when is_money is "2", a count ceiling, is the summed count checked against maximum;
     * going over shows a toast and returns true. An amount ceiling is not checked here, whereas
     * isMax covers both kinds.
     */
    private boolean isCountLimit() {
        if (detailObject.getIs_money().equals("2")) {
            int maxCount = Integer.parseInt(CommonUtils.getNumber(detailObject.getMaximum()));
            if (totalCount > Integer.parseInt(CommonUtils.getNumber(detailObject.getMaximum()))) {
                ToastUtils.showShort("不能超过最大采购量采购数量" + maxCount + "件");
                return true;
            }
        }
        return false;
    }


    /**
     * Same-item save check: each selected item must hold a positive whole multiple of group 0's
     * parts_count. With parts_count 3, counts 3 and 6 pass while 0 and 7 fail, and an empty
     * selection passes.
     */
    private boolean isSameMuiltipe() {

        //判断是否达到起订量
        ArrayList<SalesPromotionGoodObject> goods = goodsObjects.get(0).getSelectPartsList();
        int parts_count = Integer.parseInt(CommonUtils.getNumber(goodsObjects.get(0).getParts_count()));
        if (goods.size() > 0) {
            for (int i = 0; i < goods.size(); i++) {
                int count = Integer.parseInt(CommonUtils.getNumber(goodsObjects.get(0).getSelectPartsList().get(i).getSales_count()));
                if (count % parts_count != 0 || count / parts_count == 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Compares the multiples stored by isCountSet pair by pair, so the result is current only
     * after isCountSet has run. A single group always passes.
     */
    private boolean isFillMuiltipe() {
        //判断倍数是否相同
        if (goodsObjects.size() > 1) {
            for (int i = 0; i < goodsObjects.size() - 1; i++) {
                if (goodsObjects.get(i).getMultiple() != goodsObjects.get(i + 1).getMultiple()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Every group, a single one included, must have a remainder of 0.
     */
    private boolean isRemainder() {
        //判断余数 是否为0
        if (goodsObjects.size() > 0) {
            for (int i = 0; i < goodsObjects.size(); i++) {
                if (goodsObjects.get(i).getRemainder() != 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * For each group, sums the selected counts and stores the whole multiple plus the units still
     * missing to the next multiple. For example, parts_count 4 and 10 units give multiple 2 and
     * remainder 4 - 10 % 4 = 2, an exact multiple stores 0, and an empty group stores 0 and 0.
     * Every group is processed even after one fails, so all groups get fresh values.
     */
    private boolean isCountSet() {
        boolean isSet = true;
        for (SalesPromotionGoodsGroupObject object : goodsObjects) {
            int parts_count = Integer.parseInt(CommonUtils.getNumber(object.getParts_count()));
            ArrayList<SalesPromotionGoodObject> partsObjects = object.getSelectPartsList();
            int count = 0;
            if (partsObjects.size() > 0) {
                for (SalesPromotionGoodObject o : partsObjects) {
                    count += Integer.parseInt(CommonUtils.getNumber(o.getSales_count()));
                }
                int multiple = count / parts_count;
                int remainder = count % parts_count;
                object.setMultiple(multiple);
                object.setRemainder(remainder == 0 ? remainder : (parts_count - remainder));
            } else {
                object.setMultiple(0);
                object.setRemainder(0);
            }
            // The result is false if any group, empty ones included, holds fewer units than its
            // parts_count.
            if (isSet && (count < parts_count)) {
                isSet = false;
            }
        }
        return isSet;
    }


    //计算总价
    private void total() {
        // Sums original price times count: 2 items at 12.5 and 3 at 10 give 55.0 and count 5. It
        // also resets the payable total to that sum, which a rule method may lower afterwards.
        totalAmount = 0.00;
        totalCount = 0;
        for (SalesPromotionGoodsGroupObject object : goodsObjects) {
            ArrayList<SalesPromotionGoodObject> partsObjects = object.getSelectPartsList();
            if (partsObjects.size() > 0) {
                for (SalesPromotionGoodObject o : partsObjects) {
                    totalAmount += Double.parseDouble(CommonUtils.getNumber(o.getSales_price_original())) *
                            Integer.parseInt(CommonUtils.getNumber(o.getSales_count()));
                    totalCount += Integer.parseInt(CommonUtils.getNumber(o.getSales_count()));
                }
            }
        }
        discountTotalAmount = totalAmount;
    }


    /**
     * Builds the top hint from each group's position and parts_count. Same-item mode names only
     * the counts, while mixed mode also says the groups must share one multiple. save reuses this
     * text as its error toast.
     */
    public void loadHeaderGroupCount() {
        ArrayList<String> groupPos = new ArrayList<>();
        ArrayList<String> countPos = new ArrayList<>();
        for (int i = 0; i < goodsObjects.size(); i++) {
            groupPos.add((i + 1) + "");
            countPos.add(CommonUtils.getNumber(goodsObjects.get(i).getParts_count()));
        }
        if (detailObject.getIs_same().equals("1")) {
            groupCountTxt.setText("每条商品总数需为" + CommonUtils.listToString(countPos) + "的整数倍");
        } else {
            groupCountTxt.setText("组" + CommonUtils.listToString(groupPos) + "内商品总数需分别为" + CommonUtils.listToString(countPos) + "的整数倍，且每组需满足相同的倍数");
        }
    }

    //加载促销类型
    private void loadSalesType(SalesPromotionRulesObject object) {
        // promotion_rules_one picks multiple-based ("1") or amount-based ("2") hints, and
        // promotion_rules_two picks discount ("1"), gift ("2") or special price ("3"), as the
        // labels below show. Only the gift types show the gift chooser. The number shown is the
        // rule's full threshold, and any other combination leaves the texts unchanged.
        String rateOne = detailObject.getPromotion_rules_one();
        String rateTwo = detailObject.getPromotion_rules_two();
        String number = CommonUtils.getNumber(object.getNumber());
        String rate = object.getDiscount_rate();
        //折扣
        if (rateOne.equals("1") & rateTwo.equals("1")) {
            giftChooseTxt.setVisibility(View.GONE);
            giftTypeTxt.setText("满组打折");
            giftContentTxt.setText("加油哦，还差" + number + "倍，就可以享受" + rate + "折优惠");
        } else if (rateOne.equals("2") & rateTwo.equals("1")) {
            giftChooseTxt.setVisibility(View.GONE);
            giftTypeTxt.setText("满额打折");
            giftContentTxt.setText("加油哦，还差" + number + "元，就可以享受" + rate + "折优惠");
        } else if (rateOne.equals("1") & rateTwo.equals("2")) {
            giftChooseTxt.setVisibility(View.VISIBLE);
            giftTypeTxt.setText("满组赠送");
            giftContentTxt.setText("加油哦，还差" + number + "倍，就可以获得赠品");
        } else if (rateOne.equals("2") & rateTwo.equals("2")) {
            giftChooseTxt.setVisibility(View.VISIBLE);
            giftTypeTxt.setText("满额赠送");
            giftContentTxt.setText("加油哦，还差" + number + "元，就可以获得赠品");
        } else if (rateOne.equals("1") & rateTwo.equals("3")) {
            giftChooseTxt.setVisibility(View.GONE);
            giftTypeTxt.setText("满组特价");
            giftContentTxt.setText("加油哦，还差" + number + "倍，就可以享受特价促销");
        } else if (rateOne.equals("2") & rateTwo.equals("3")) {
            giftChooseTxt.setVisibility(View.GONE);
            giftTypeTxt.setText("满额特价");
            giftContentTxt.setText("加油哦，还差" + number + "元，就可以享受特价促销");
        }
    }


    /**
     * Hands the groups to the adapter, recalculates, then expands every group so all items show.
     * It runs on first load and whenever the add-goods screen sends back new groups.
     */
    private void loadGoodsData() {
        goodsAdapter.setData(goodsObjects, detailObject.getIs_same());
        goodsAdapter.notifyDataSetChanged();
        judgement();
        for (int i = 0; i < goodsAdapter.getGroupCount(); i++) {
            goodsList.expandGroup(i);
        }
    }


    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Tapping a group header opens the goods picker with all groups. Returning true consumes
        // the click, so the group does not collapse, and the new selection comes back as a
        // SALEO_PROMOTION_ADD_GOODS notice.
        goodsList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                SalesPromotionGoodsGroupObject object = goodsObjects.get(groupPosition);
                Bundle bundle = new Bundle();
                bundle.putString("groupId", object.getId());
                bundle.putParcelableArrayList("data", goodsObjects);
                readyGo(SalesPromotionAddGoodsActivity.class, bundle);
                return true;
            }
        });

        // Each item action ends in judgement and a refresh. "change" also runs isMax to warn about
        // the ceiling, and save checks the ceiling again before submitting. "delete" drops the
        // item's sameRulesMap entry so the same-item check in save compares matching counts.
        goodsAdapter.setOnItemClickListener(new SalesPromotionBuyAdapter.IExpandAdapterItemInterface() {
            @Override
            public void onItemChanged(int groupPosition, int childPosition, int count, String action) {
                ArrayList<SalesPromotionGoodObject> objects = goodsObjects.get(groupPosition).getSelectPartsList();
                SalesPromotionGoodObject object = objects.get(childPosition);
                switch (action) {
                    case "dialog":
                        showDialog(object, "goods");
                        break;
                    case "change":
                        object.setSales_count(count + "");
                        isMax();
                        break;
                    case "delete":
                        objects.remove(childPosition);
                        sameRulesMap.remove(object.getParts_id());
                        break;
                }
                judgement();
                goodsAdapter.notifyDataSetChanged();
            }
        });

        // Gift row buttons: the number opens the amount dialog, plus goes through addGiftCount's
        // cap check, and minus lowers the count, removing the row when it reaches 0. giftObjects
        // is pointed at the adapter's list first so later checks read the rows on screen.
        giftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //点击赠品
                giftObjects = (ArrayList<SalesPromotionGoodObject>) adapter.getData();

                SalesPromotionGoodObject salesPromotionGoodObject = (SalesPromotionGoodObject) adapter.getItem(position);

                int count = Integer.parseInt(CommonUtils.getNumber(salesPromotionGoodObject.getSales_count()));

                switch (view.getId()) {
                    case R.id.txt_goods_number:
                        showDialog(salesPromotionGoodObject, "gift");
                        break;
                    case R.id.img_goods_add:
                        addGiftCount(salesPromotionGoodObject, count);
                        break;
                    case R.id.img_goods_del:
                        count--;
                        if (count == 0) {
                            adapter.remove(position);
                        } else {
                            salesPromotionGoodObject.setSales_count(count + "");
                            adapter.notifyItemChanged(position);
                        }
                        break;
                }

            }
        });
        // Only isJx users get the method chooser; others keep the default set in loadPaymethod.
        // NoDoubleClickUtils drops rapid repeat taps.
        tvConfirmOrderPaymethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                if (CommonUtils.isJx()) {
                    new BottomChooselDialog(SalesPromotionBuyActivity.this, jxPaymethods, new IDialogInterface() {
                        @Override
                        public void onConfirm(Object o, String isAttribute) {
                            // The dialog returns the picked index, which reads the label back from
                            // jxPaymethods.
                            tvConfirmOrderPaymethod.setText(jxPaymethods.get((Integer) o));
                        }
                    });
                }
            }
        });
    }

    /**
     * 自定义dialog
     *
     * @param object 要修改数量的商品或赠品
     * @param type   "goods" 或 "gift"
     */
    private void showDialog(SalesPromotionGoodObject object, String type) {
        new AmountDialog(SalesPromotionBuyActivity.this, CommonUtils.getNumber(object.getSales_count())).setAmount(new AmountDialog.AmountInterface() {
            @Override
            public void setAmount(String number) {
                // A goods count recalculates the same way as the stepper's change action, while a
                // gift count goes through changeGiftCount's cap.
                int count = Integer.parseInt(CommonUtils.getNumber(number));
                if (type.equals("goods")) {
                    object.setSales_count(count + "");
                    judgement();
                    goodsAdapter.notifyDataSetChanged();
                    isMax();
                } else if (type.equals("gift")) {
                    changeGiftCount(object, count);
                }
            }
        });
    }

    /**
     * Validates in order and stops at the first failure with a toast: multiples (plus per-item
     * rules in same-item mode, or a matched rule otherwise), then the purchase ceiling, then a
     * chosen address. It then builds the request map, adds JSON for the groups and the matched
     * rule, and sends an add for a new order or an edit carrying order_id. onClick must already
     * have set subMark.
     */
    public void save() {

        if (detailObject.getIs_same().equals("1")) {

            if (!isSameMuiltipe()) {
                //不是可以整除
                ToastUtils.showShort(groupCountTxt.getText().toString());
                return;
            }
            // Each selected item must have earned a rule, that is, have an entry in sameRulesMap.
            if (sameRulesMap.size() != goodsObjects.get(0).getSelectPartsList().size()) {
                ToastUtils.showShort("每个商品都需要满足一条促销规则");
                return;
            }

        } else {
            // These checks read the multiples and remainders stored by the last judgement run.
            if (!(isFillMuiltipe() & isRemainder())) {
                //不是可以整除
                ToastUtils.showShort(groupCountTxt.getText().toString());
                return;
            }
            //判断是否购买满
            if (salesPromotionRulesObject == null) {
                ToastUtils.showShort("至少需要满足一条促销规则");
                return;
            }
        }

        if (isMax()) {
            return;
        }
        if (StringUtils.isEmpty(addressNameTxt.getText().toString().trim())) {
            ToastUtils.showShort("请选择收货地址");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("parts_promotion_id", id);
        map.put("shop_user_id", ShareUtils.getUserId());
        map.put("shop_org_id", ShareUtils.getShopId());
        map.put("shop_user_name", ShareUtils.getUserName());
        map.put("customer_id", ShareUtils.getErpId());
        map.put("sales_count_total", totalCount);
        // total_amount is the formatted payable total shown on screen, not the raw double.
        map.put("total_amount", totalTxt.getText().toString());
        map.put("buy_type", "2");
        map.put("buy_org_id", ShareUtils.getErpId());
        map.put("subMark", subMark);
        map.put("emergency_status", urgent);
        map.put("consignee_id", "");
        map.put("consignee_name", addressNameTxt.getText().toString());
        map.put("consignee_mobile", addressTelTxt.getText().toString());
        map.put("consignee_address", addressDetailTxt.getText().toString());

        String remark = remarksTxt.getText().toString().trim();
        map.put("remark", StringUtils.isEmpty(remark) ? "" : remark);

        //处理数据
        ArrayList<SalesPromotionGoodsGroupSubObject> groupObjects = new ArrayList<>();
        // Groups are re-read from the adapter, and only id, parts_count and the selected items are
        // sent.
        goodsObjects = goodsAdapter.getData();
        for (int i = 0; i < goodsObjects.size(); i++) {
            SalesPromotionGoodsGroupObject object = goodsObjects.get(i);
            SalesPromotionGoodsGroupSubObject subObject = new SalesPromotionGoodsGroupSubObject();
            subObject.setSelectPartsList(object.getSelectPartsList());
            subObject.setId(object.getId());
            subObject.setParts_count(object.getParts_count());
            groupObjects.add(subObject);
        }

        ArrayList<SalesPromotionGoodObject> giftobjects = (ArrayList<SalesPromotionGoodObject>) giftAdapter.getData();

        // Same-item gifts go into group 0, with their sameCount sent as new_sales_count.
        if (detailObject.getIs_same().equals("1")) {
            if (giftobjects.size() > 0) {
                for (SalesPromotionGoodObject giftObject : giftobjects) {
                    giftObject.setNew_sales_count(giftObject.getSameCount());
                }
                groupObjects.get(0).setSelectGiftPartsList(giftobjects);
            }
        }

        String newObjects = new Gson().toJson(groupObjects);

        map.put("promotion_parts_group", newObjects);
        ArrayList<SalesPromotionRulesSubObject> subObjectArrayList = new ArrayList<>();


        // Mixed mode sends the one matched rule. All gifts are filed under the way named by the
        // first gift's type, and the other two ways are sent empty; with no gifts, the ways object
        // goes with none of them set.
        if (!detailObject.getIs_same().equals("1")) {
            SalesPromotionRulesSubObject rulesSubObject = new SalesPromotionRulesSubObject();
            rulesSubObject.setIs_same(salesPromotionRulesObject.getIs_same());
            rulesSubObject.setId(salesPromotionRulesObject.getId());
            SalesPromotionRulesSubObject.SalesPRomotionRulestSubItemObject objects = new SalesPromotionRulesSubObject.SalesPRomotionRulestSubItemObject();
            if (giftObjects.size() > 0) {
                String type = giftObjects.get(0).getType();
                if (type.equals("1")) {
                    objects.setSelect_one_way(giftObjects);
                    objects.setSelect_two_way(new ArrayList<SalesPromotionGoodObject>());
                    objects.setSelect_three_way(new ArrayList<SalesPromotionGoodObject>());
                } else if (type.equals("2")) {
                    objects.setSelect_two_way(giftObjects);
                    objects.setSelect_one_way(new ArrayList<SalesPromotionGoodObject>());
                    objects.setSelect_three_way(new ArrayList<SalesPromotionGoodObject>());
                } else if (type.equals("3")) {
                    objects.setSelect_three_way(giftObjects);
                    objects.setSelect_two_way(new ArrayList<SalesPromotionGoodObject>());
                    objects.setSelect_one_way(new ArrayList<SalesPromotionGoodObject>());
                }
            }
            rulesSubObject.setPartsIdArr(objects);
            subObjectArrayList.add(rulesSubObject);
        }

        // In same-item mode this is an empty array, since each item carries its own rule id.
        String string = new Gson().toJson(subObjectArrayList);
        map.put("promotion_rules", string);
        if (StringUtils.isEmpty(orderId)) {
            mvpPresenter.salePromotionOrderAdd(map);
        } else {
            map.put("order_id", orderId);
            mvpPresenter.salePromotionOrderEdit(map);
        }


    }

    /**
     * Recomputes totals, then checks the maximum: is_money "1" compares the original amount, and
     * any other value compares the total count. For example, a maximum of 100 with 120 units shows
     * a dialog and returns true.
     */
    private boolean isMax() {
        total();
        String maximum = CommonUtils.getNumber(detailObject.getMaximum());
        if (detailObject.getIs_money().equals("1")) {
            if (totalAmount > Double.parseDouble(maximum)) {
                showTextDialog("不能超过最大采购金额" + Double.parseDouble(maximum) + "元");
                return true;
            }
        } else {
            if (totalCount > Integer.parseInt(maximum)) {
                showTextDialog("不能超过最大采购数量" + Integer.parseInt(maximum) + "件");
                return true;
            }
        }
        return false;
    }

    /**
     * Finds the tier for a multiple, treating the first rule as the lowest threshold and the last
     * as the highest. It returns -1 below the first, -2 at or above the last, and otherwise the
     * index of the highest threshold not above the multiple. With thresholds 2, 5 and 10: 1 gives
     * -1, 3 gives 0, 5 gives 1, 7 gives 1 and 10 gives -2. A single rule yields only -1 or -2.
     */
    public int getCurrentPos(int number) {

        int pos = 0;
        if (number < Integer.parseInt(CommonUtils.getNumber(promotionRules.get(0).getNumber()))) {
            //置0 最小的数量不达标
            pos = -1;
        } else if (number < Integer.parseInt(CommonUtils.getNumber(promotionRules.get(promotionRules.size() - 1).getNumber()))) {
            //满足范围  允许运算
            for (int i = 0; i < promotionRules.size(); i++) {
                int num = Integer.parseInt(CommonUtils.getNumber(promotionRules.get(i).getNumber()));
                if (number <= num) {
                    if (number < num) {
                        pos = i - 1;
                    } else if (number == num) {
                        pos = i;
                    }
                    break;
                }

            }
        } else {
            //满足阶梯优惠
            pos = -2;
        }

        return pos;
    }

    /**
     * Turns a percentage-style discount_rate into a factor rounded to two decimals, so 85 gives
     * 0.85; the discount methods multiply it into the total.
     */
    public double getRate(double a) {
        double number = 1.00;
        number = a / 100;
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        return Double.parseDouble(decimalFormat.format(number));
    }

    /**
     * Same tier search as the int version, but against totalAmount; thresholds 100 and 500 with a
     * total of 300 give 0. Equality uses exact double comparison.
     */
    public int getCurrentPos() {
        int pos = 0;
        if (totalAmount < Double.parseDouble(CommonUtils.getNumber(promotionRules.get(0).getNumber()))) {
            //置0 最小的数量不达标
            pos = -1;
        } else if (totalAmount < Double.parseDouble(CommonUtils.getNumber(promotionRules.get(promotionRules.size() - 1).getNumber()))) {
            //满足范围  允许运算
            for (int i = 0; i < promotionRules.size(); i++) {
                double num = Double.parseDouble(CommonUtils.getNumber(promotionRules.get(i).getNumber()));
                if (totalAmount <= num) {
                    if (totalAmount < num) {
                        pos = i - 1;
                    } else if (totalAmount == num) {
                        pos = i;
                    }
                    break;
                }

            }
        } else {
            //满足阶梯优惠
            pos = -2;
        }

        return pos;
    }


    private void salesRules() {
        String rateOne = detailObject.getPromotion_rules_one();
        String rateTwo = detailObject.getPromotion_rules_two();
        // Group 0's multiple stands for all groups, since judgement checked that the multiples are
        // equal before calling here.
        int allocationMultipl = goodsObjects.get(0).getMultiple();


        // Gift promotions try the repeating echelon path when the last rule has is_echelon "1",
        // and tiers otherwise. Discounts use tiers, and special prices look only at the first
        // rule.
        if (rateTwo.equals("2")) {
            //计算阶梯的规则，有可能计算不出来那就在转换  优先计算阶梯规则
            SalesPromotionRulesObject newPromotionRules = detailObject.getPromotion_rules().get(detailObject.getPromotion_rules().size() - 1);

            String is_echelon = newPromotionRules.getIs_echelon();
            //赠送
            if (is_echelon.equals("1")) {
                if (rateOne.equals("1")) {
                    fillGroupGiveEchelon(allocationMultipl, newPromotionRules);
                } else {
                    fillMoneyGiveEchelon(newPromotionRules);
                }
            } else {
                if (rateOne.equals("1")) {
                    fillGroupPresents(allocationMultipl);
                } else {
                    fillMoneyPresents();
                }
            }
            // The gift branch leaves the payable total at the original amount.
            discountTotalAmount = totalAmount;
            //折扣
        } else if (rateTwo.equals("1")) {
            if (rateOne.equals("1")) {
                fillGroupDiscount(promotionRules, allocationMultipl);
            } else {
                fillMoneyDiscount(promotionRules);
            }
        } else {
            //特价
            if (rateOne.equals("1")) {
                fillGroupSpecial(promotionRules, allocationMultipl);
            } else {
                //成金额
                fillMoneySpecial(promotionRules);
            }
        }
    }

    /**
     * Special price checks only the first rule's threshold, and the payable total stays the
     * original amount either way; only the held rule changes. Threshold 3 with multiple 1 shows 2
     * short.
     */
    private void fillGroupSpecial(ArrayList<SalesPromotionRulesObject> salesPromotionRulesObjects, int rules) {
        SalesPromotionRulesObject object = salesPromotionRulesObjects.get(0);
        int number = Integer.parseInt(CommonUtils.getNumber(object.getNumber()));

        if (rules < number) {
            giftContentTxt.setText("加油哦，还差" + (number - rules) + "倍，就可以享受特价!");
            discountTotalAmount = totalAmount;
            salesPromotionRulesObject = null;
        } else {
            giftContentTxt.setText("已满" + number + "倍，可以享受特价");
            discountTotalAmount = totalAmount;
            salesPromotionRulesObject = salesPromotionRulesObjects.get(0);
        }
    }

    /**
     * Amount version: a total of 80 against threshold 100 shows 20.0 short, and reaching the
     * threshold holds the first rule.
     */
    private void fillMoneySpecial(ArrayList<SalesPromotionRulesObject> salesPromotionRulesObjects) {
        SalesPromotionRulesObject object = salesPromotionRulesObjects.get(0);
        Double number = Double.parseDouble(CommonUtils.getNumber(object.getNumber()));

        if (totalAmount < number) {
            giftContentTxt.setText("加油哦，还差" + (number - totalAmount) + "元，就可以享受特价!");
            discountTotalAmount = totalAmount;
            salesPromotionRulesObject = null;
        } else {
            giftContentTxt.setText("已满" + number + "元，可以享受特价");
            discountTotalAmount = totalAmount;
            salesPromotionRulesObject = salesPromotionRulesObjects.get(0);
        }
    }


    //成金额阶梯赠送
    private void fillMoneyGiveEchelon(SalesPromotionRulesObject object) {
        // With threshold 500 and a total of 1200, result is 2 and the hint asks for 500 * 3 - 1200
        // = 300 more to get three times the base gifts. The rule is rewritten with twice each base
        // give count.
        Double number = Double.parseDouble(CommonUtils.getNumber(object.getNumber()));
        int ruleOne = this.ruleOne;
        int ruleTwo = this.ruleTwo;
        if (totalAmount >= number) {
            int result = (int) (totalAmount / number);
            int resultBit = result + 1;

            Double reduce = number * resultBit - totalAmount;
            salesPromotionRulesObject = object;

            salesPromotionRulesObject.setGive_num_one(ruleOne * result + "");
            salesPromotionRulesObject.setGive_num_two(ruleTwo * result + "");
            // The gift key is id + 1, which needs a numeric id, unlike the plain id the tier path
            // uses for the same rule. Switching between the echelon and tier paths therefore
            // clears chosen gifts, while a change in result alone keeps them.
            int newID = Integer.parseInt(object.getId()) + 1;
            salesPromotionRulesObject.setNewId(newID + "");
            if (object.getIs_same().equals("1")) {
                giftContentTxt.setText("已满" + number * result + "元可选同组品" + salesPromotionRulesObject.getGive_num_one() + "组或者其他赠品" + salesPromotionRulesObject.getGive_num_two() + "个，再买" + reduce + "元，就可以获得同组品" + ruleOne * resultBit + "组或者其他赠品" + ruleTwo * resultBit + "个");
            } else {
                giftContentTxt.setText("已满" + number * result + "元可选其他赠品1：" + salesPromotionRulesObject.getGive_num_one() + "个或者其他赠品2：" + salesPromotionRulesObject.getGive_num_two() + "个，再买" + reduce + "元，就可以获得其他赠品1：" + ruleOne * resultBit + "个或者其他赠品2：" + ruleTwo * resultBit + "个");
            }
            clearGift(salesPromotionRulesObject.getNewId());
        } else {
            // Below the threshold, the last rule's give counts are put back to the base values
            // before the tier path shows them.
            object.setGive_num_one(ruleOne + "");
            object.setGive_num_two(ruleTwo + "");
            fillMoneyPresents();
        }
    }


    //成金额满组赠送
    private void fillMoneyPresents() {
        SalesPromotionRulesObject object;
        String is_same;
        // Tiers by amount. Below the first threshold no rule is held and gifts are cleared; at or
        // above the last threshold that rule applies; in between, loadMoneyGiftCount shows the met
        // tier and the next one. Hint wording follows each rule's is_same: same-group goods or two
        // other gift options.
        int pos = getCurrentPos();
        if (pos == -1) {
            //置0 最小的数量不达标
            object = promotionRules.get(0);
            Double num = Double.parseDouble(CommonUtils.getNumber(object.getNumber()));
            is_same = object.getIs_same();
            if (is_same.equals("1")) {
                giftContentTxt.setText("加油哦，还差" + (num - totalAmount) + "元，就可以获得同组品" + object.getGive_num_one() + "组或者其他赠品" + object.getGive_num_two() + "个");
            } else {
                giftContentTxt.setText("加油哦，还差" + (num - totalAmount) + "元，就可以获得其他赠品1：" + object.getGive_num_one() + "个或者其他赠品2：" + object.getGive_num_two() + "个");
            }
            discountTotalAmount = totalAmount;
            salesPromotionRulesObject = null;
            // Gifts are kept only while the rule key stays the same; "-1" marks that no rule is
            // met.
            clearGift("-1");
        } else if (pos == -2) {
            //最大值
            salesPromotionRulesObject = promotionRules.get(promotionRules.size() - 1);
            is_same = salesPromotionRulesObject.getIs_same();
            if (is_same.equals("1")) {
                giftContentTxt.setText("已满" + salesPromotionRulesObject.getNumber() + "元可选同组品" + salesPromotionRulesObject.getGive_num_one() + "组或者其他赠品" + salesPromotionRulesObject.getGive_num_two() + "个");
            } else {
                giftContentTxt.setText("已满" + salesPromotionRulesObject.getNumber() + "元可选其他赠品1：" + salesPromotionRulesObject.getGive_num_one() + "个或者其他赠品2：" + salesPromotionRulesObject.getGive_num_two() + "个");
            }
            clearGift(salesPromotionRulesObject.getId());
        } else {
            SalesPromotionRulesObject firstObject = promotionRules.get(pos);
            loadMoneyGiftCount(firstObject, promotionRules.get(pos + 1));
        }
    }


    /**
     * Holds the lower tier and builds a two-part hint: what that tier grants, then how much more
     * money reaches the next tier. A next threshold of 500 with a total of 320 gives 180.0.
     */
    private void loadMoneyGiftCount(SalesPromotionRulesObject firstObject, SalesPromotionRulesObject lastObject) {
        salesPromotionRulesObject = firstObject;
        String firstContent;
        String lastContent;
        if (salesPromotionRulesObject.getIs_same().equals("1")) {
            firstContent = "已满" + salesPromotionRulesObject.getNumber() + "元可选同组品" + salesPromotionRulesObject.getGive_num_one() + "组或者其他赠品" + salesPromotionRulesObject.getGive_num_two() + "个，再买";
        } else {
            firstContent = "已满" + salesPromotionRulesObject.getNumber() + "元可选其他赠品1：" + salesPromotionRulesObject.getGive_num_one() + "个或者其他赠品2：" + salesPromotionRulesObject.getGive_num_two() + "个，再买";
        }
        Double rate = Double.parseDouble(CommonUtils.getNumber(lastObject.getNumber()));
        if (lastObject.getIs_same().equals("1")) {
            lastContent = (rate - totalAmount) + "元，就可以获得同组品" + lastObject.getGive_num_one() + "组或者其他赠品" + lastObject.getGive_num_two() + "个";
        } else {
            lastContent = (rate - totalAmount) + "元，就可以获得其他赠品1：" + lastObject.getGive_num_one() + "个或者其他赠:2：" + lastObject.getGive_num_two() + "个";
        }
        giftContentTxt.setText(firstContent + lastContent);
        // The chosen gifts survive only while the met tier's id stays the same.
        clearGift(salesPromotionRulesObject.getId());
    }


    private void fillGroupGiveEchelon(int number, SalesPromotionRulesObject object) {
        // Multiple-based twin of fillMoneyGiveEchelon: threshold 5 and multiple 12 give result 2
        // and 3 more multiples to reach three times the base gifts, with gifts keyed by id + 1.
        int maxNumber = Integer.parseInt(CommonUtils.getNumber(object.getNumber()));
        int ruleOne = this.ruleOne;
        int ruleTwo = this.ruleTwo;
        if (number >= maxNumber) {

            int result = number / maxNumber;

            int resultBit = result + 1;

            int reduce = maxNumber * resultBit - number;
            salesPromotionRulesObject = object;

            salesPromotionRulesObject.setGive_num_one(ruleOne * result + "");
            salesPromotionRulesObject.setGive_num_two(ruleTwo * result + "");
            salesPromotionRulesObject.setNewId(Integer.parseInt(object.getId()) + 1 + "");
            if (object.getIs_same().equals("1")) {
                giftContentTxt.setText("已满" + maxNumber * result + "倍可选同组品" + salesPromotionRulesObject.getGive_num_one() + "组或者其他赠品" + salesPromotionRulesObject.getGive_num_two() + "个，再买" + reduce + "倍，就可以获得同组品" + ruleOne * resultBit + "组或者其他赠品" + ruleTwo * resultBit + "个");
            } else {
                giftContentTxt.setText("已满" + maxNumber * result + "倍可选其他赠品1：" + salesPromotionRulesObject.getGive_num_one() + "个或者其他赠品2：" + salesPromotionRulesObject.getGive_num_two() + "个，再买" + reduce + "倍，就可以获得其他赠品1：" + ruleOne * resultBit + "个或者其他赠品2：" + ruleTwo * resultBit + "个");
            }
            clearGift(salesPromotionRulesObject.getNewId());
        } else {
            // Below the threshold, the last rule's give counts return to the base values before
            // the tier path shows them.
            object.setGive_num_one(ruleOne + "");
            object.setGive_num_two(ruleTwo + "");
            fillGroupPresents(number);
        }
    }


    private void fillGroupPresents(int rulesNumber) {
        SalesPromotionRulesObject object;
        String is_same;
        // Multiple-based twin of fillMoneyPresents, tiered on the group multiple; a first
        // threshold of 3 with multiple 1 shows 2 short.
        int pos = getCurrentPos(rulesNumber);
        if (pos == -1) {
            //置0 最小的数量不达标
            object = promotionRules.get(0);
            int num = Integer.parseInt(CommonUtils.getNumber(object.getNumber()));
            is_same = object.getIs_same();
            if (is_same.equals("1")) {
                giftContentTxt.setText("加油哦，还差" + (num - rulesNumber) + "倍，就可以获得同组品" + object.getGive_num_one() + "组或者其他赠品" + object.getGive_num_two() + "个");
            } else {
                giftContentTxt.setText("加油哦，还差" + (num - rulesNumber) + "倍，就可以获得其他赠品1：" + object.getGive_num_one() + "个或者其他赠品2：" + object.getGive_num_two() + "个");
            }
            discountTotalAmount = totalAmount;
            salesPromotionRulesObject = null;
            clearGift("-1");
        } else if (pos == -2) {
            //最大值
            salesPromotionRulesObject = promotionRules.get(promotionRules.size() - 1);
            is_same = salesPromotionRulesObject.getIs_same();
            if (is_same.equals("1")) {
                giftContentTxt.setText("已满" + salesPromotionRulesObject.getNumber() + "倍可选同组品" + salesPromotionRulesObject.getGive_num_one() + "组或者其他赠品" + salesPromotionRulesObject.getGive_num_two() + "个");
            } else {
                giftContentTxt.setText("已满" + salesPromotionRulesObject.getNumber() + "倍可选其他赠品1：" + salesPromotionRulesObject.getGive_num_one() + "个或者其他赠品2：" + salesPromotionRulesObject.getGive_num_two() + "个");
            }
            clearGift(salesPromotionRulesObject.getId());
        } else {
            SalesPromotionRulesObject firstObject = promotionRules.get(pos);
            loadGroupGiftCount(firstObject, promotionRules.get(pos + 1));
        }
    }


    /**
     * The multiple still to buy is the next threshold minus the current multiple. For example,
     * a multiple of 3 and a next threshold of 5 give 2.
     */
    private void loadGroupGiftCount(SalesPromotionRulesObject firstObject, SalesPromotionRulesObject lastObject) {
        salesPromotionRulesObject = firstObject;
        String firstContent;
        String lastContent;
        if (salesPromotionRulesObject.getIs_same().equals("1")) {
            firstContent = "已满" + salesPromotionRulesObject.getNumber() + "倍可选同组品" + salesPromotionRulesObject.getGive_num_one() + "组或者其他赠品" + salesPromotionRulesObject.getGive_num_two() + "个，再买";
        } else {
            firstContent = "已满" + salesPromotionRulesObject.getNumber() + "倍可选其他赠品1：" + salesPromotionRulesObject.getGive_num_one() + "个或者其他赠品2：" + salesPromotionRulesObject.getGive_num_two() + "个，再买";
        }
        // Reads the current multiple from group 0 as stored by isCountSet, not from a parameter.
        int rateOne = goodsObjects.get(0).getMultiple();
        int rateTwo = Integer.parseInt(CommonUtils.getNumber(lastObject.getNumber()));
        if (lastObject.getIs_same().equals("1")) {
            lastContent = (rateTwo - rateOne) + "倍，就可以获得同组品" + lastObject.getGive_num_one() + "组或者其他赠品" + lastObject.getGive_num_two() + "个";
        } else {
            lastContent = (rateTwo - rateOne) + "倍，就可以获得其他赠品1：" + lastObject.getGive_num_one() + "个或者其他赠:2：" + lastObject.getGive_num_two() + "个";
        }
        giftContentTxt.setText(firstContent + lastContent);
        clearGift(salesPromotionRulesObject.getId());
    }


    /**
     * Empties the gift list only when the rule key differs from the last one, comparing
     * null-safely, and then remembers the new key. Keys 7 then 7 keep the chosen gifts, while 7
     * then 8 clear them. Since lastRulesId starts at "-1", a first call with "-1" changes nothing.
     */
    private void clearGift(String id) {
        if (id == null ? lastRulesId != null : !id.equals(lastRulesId)) {
            if (giftObjects.size() > 0) {
                giftObjects.clear();
                giftAdapter.notifyDataSetChanged();
            }
            lastRulesId = id;
        }
    }

    /**
     * Tiered discount by multiple. Below the first threshold there is no discount; at or above the
     * last threshold its rate applies; in between, the lower tier's rate applies and the hint
     * gives the gap between the two thresholds. With thresholds 2 and 5 at rates 90 and 80,
     * multiple 3 and a total of 300, the payable total is 270 and the hint says 3 more.
     */
    private void fillGroupDiscount(ArrayList<SalesPromotionRulesObject> salesPromotionRulesObjects, int rules) {
        int pos = getCurrentPos(rules);
        if (pos == -1) {
            //置0 最小的数量不达标
            SalesPromotionRulesObject object = salesPromotionRulesObjects.get(0);
            int num = Integer.parseInt(CommonUtils.getNumber(object.getNumber()));
            double rate = Double.parseDouble(CommonUtils.getNumber(object.getDiscount_rate()));
            giftContentTxt.setText("加油哦，还差" + (num - rules) + "倍，就可以享受" + rate + "折优惠");
            discountTotalAmount = totalAmount;
            salesPromotionRulesObject = null;
        } else if (pos == -2) {
            //最大值
            SalesPromotionRulesObject object = salesPromotionRulesObjects.get(salesPromotionRulesObjects.size() - 1);
            int num1 = Integer.parseInt(CommonUtils.getNumber(object.getNumber()));
            double rate1 = Double.parseDouble(CommonUtils.getNumber(object.getDiscount_rate()));
            giftContentTxt.setText("已满" + num1 + "倍，可以享受" + rate1 + "折优惠");
            discountTotalAmount = totalAmount * getRate(rate1);
            salesPromotionRulesObject = object;
        } else {
            SalesPromotionRulesObject firstObject = salesPromotionRulesObjects.get(pos);
            SalesPromotionRulesObject lastObject = salesPromotionRulesObjects.get(pos + 1);
            int rateOne = Integer.parseInt(CommonUtils.getNumber(firstObject.getNumber()));
            int rateTwo = Integer.parseInt(CommonUtils.getNumber(lastObject.getNumber()));
            double firstRate = Double.parseDouble(CommonUtils.getNumber(firstObject.getDiscount_rate()));
            double lastRate = Double.parseDouble(CommonUtils.getNumber(lastObject.getDiscount_rate()));
            giftContentTxt.setText("已满" + rateOne + "倍，可以享受" + firstRate + "折优惠," + "再买" + (rateTwo - rateOne) + "倍，可以享受" + lastRate + "折优惠");
            discountTotalAmount = totalAmount * getRate(firstRate);
            salesPromotionRulesObject = firstObject;
        }
    }

    private void fillMoneyDiscount(ArrayList<SalesPromotionRulesObject> salesPromotionRulesObjects) {
        // Amount version of fillGroupDiscount. Thresholds 100 and 500 at rates 90 and 80 with a
        // total of 200 pay 180, and the hint names 400 more, the gap between the thresholds.
        int pos = getCurrentPos();

        if (pos == -1) {
            //置0 最小的数量不达标
            SalesPromotionRulesObject object = salesPromotionRulesObjects.get(0);
            double num = Double.parseDouble(CommonUtils.getNumber(object.getNumber()));
            double rate = Double.parseDouble(CommonUtils.getNumber(object.getDiscount_rate()));
            giftContentTxt.setText("加油哦，还差" + (num - totalAmount) + "元，就可以享受" + rate + "折优惠");
            discountTotalAmount = totalAmount;
            salesPromotionRulesObject = null;
        } else if (pos == -2) {
            //最大值
            SalesPromotionRulesObject object = salesPromotionRulesObjects.get(salesPromotionRulesObjects.size() - 1);
            double num1 = Double.parseDouble(CommonUtils.getNumber(object.getNumber()));
            double rate1 = Double.parseDouble(CommonUtils.getNumber(object.getDiscount_rate()));
            giftContentTxt.setText("已满" + num1 + "元，可以享受" + rate1 + "折优惠");
            discountTotalAmount = totalAmount * getRate(rate1);
            salesPromotionRulesObject = object;
        } else {
            //区间
            SalesPromotionRulesObject firstObject = salesPromotionRulesObjects.get(pos);
            SalesPromotionRulesObject lastObject = salesPromotionRulesObjects.get(pos + 1);
            double rateOne = Double.parseDouble(CommonUtils.getNumber(firstObject.getNumber()));
            double rateTwo = Double.parseDouble(CommonUtils.getNumber(lastObject.getNumber()));
            double firstRate = Double.parseDouble(CommonUtils.getNumber(firstObject.getDiscount_rate()));
            double lastRate = Double.parseDouble(CommonUtils.getNumber(lastObject.getDiscount_rate()));
            giftContentTxt.setText("已满" + rateOne + "元，可以享受" + firstRate + "折优惠," + "再买" + (rateTwo - rateOne) + "元，可以享受" + lastRate + "折优惠");
            discountTotalAmount = totalAmount * getRate(firstRate);
            salesPromotionRulesObject = firstObject;
        }
    }


    /**
     * Raises a gift by one if there is still room under its cap. Way-one gifts sum only rows of
     * the same group, while any other type sums every row. maxCount - sum must be positive: a cap
     * of 6 with 5 used allows one more, and 6 used shows the toast. The adapter refreshes either
     * way.
     */
    public void addGiftCount(SalesPromotionGoodObject salesPromotionGoodObject, int count) {
        int maxCount = Integer.parseInt(CommonUtils.getNumber(salesPromotionGoodObject.getMaxCount()));
        int sumCount = 0;
        giftObjects = (ArrayList<SalesPromotionGoodObject>) giftAdapter.getData();

        for (int j = 0; j < giftObjects.size(); j++) {
            int resultCount;
            if (salesPromotionGoodObject.getType().equals("1")) {
                if (salesPromotionGoodObject.getGroupId().equals(giftObjects.get(j).getGroupId())) {
                    resultCount = Integer.parseInt(CommonUtils.getNumber(giftObjects.get(j).getSales_count()));
                } else {
                    continue;
                }
            } else {
                resultCount = Integer.parseInt(CommonUtils.getNumber(giftObjects.get(j).getSales_count()));
            }
            sumCount += resultCount;
        }

        if (maxCount - sumCount > 0) {
            salesPromotionGoodObject.setSales_count((count + 1) + "");
        } else {
            ToastUtils.showShort("所选数量不能大于" + maxCount);
        }

        giftAdapter.notifyDataSetChanged();
    }

    /**
     * Sets a gift count if it fits the cap once the row's own current count is left out. Only rows
     * of the same type, and of the same group for way one, are summed. With a cap of 6 and a
     * same-type total of 5, of which this row holds 2, the others use 3, so up to 3 is accepted.
     */
    public void changeGiftCount(SalesPromotionGoodObject salesPromotionGoodObject, int count) {

        int maxCount = Integer.parseInt(CommonUtils.getNumber(salesPromotionGoodObject.getMaxCount()));

        int sumCount = 0;

        giftObjects = (ArrayList<SalesPromotionGoodObject>) giftAdapter.getData();
        for (int j = 0; j < giftObjects.size(); j++) {
            int resultCount = 0;
            if (salesPromotionGoodObject.getType().equals(giftObjects.get(j).getType())) {
                if (salesPromotionGoodObject.getType().equals("1")) {
                    if (salesPromotionGoodObject.getGroupId().equals(giftObjects.get(j).getGroupId())) {
                        resultCount = Integer.parseInt(CommonUtils.getNumber(giftObjects.get(j).getSales_count()));
                    } else {
                        continue;
                    }
                } else {
                    resultCount = Integer.parseInt(CommonUtils.getNumber(giftObjects.get(j).getSales_count()));
                }
                sumCount += resultCount;
            }
        }

        if (maxCount - (sumCount - Integer.parseInt(CommonUtils.getNumber(salesPromotionGoodObject.getSales_count()))) >= count) {
            salesPromotionGoodObject.setSales_count(count + "");
        } else {
            ToastUtils.showShort("所选数量不能大于" + maxCount);
        }
        giftAdapter.notifyDataSetChanged();

    }

    private void loadTotal() {
        // Shows the payable total with two decimals, so 270 becomes 270.00, and the original
        // amount and total count beside it.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        totalTxt.setText(decimalFormat.format(discountTotalAmount));
        numberTxt.setText("原价" + decimalFormat.format(totalAmount) + " 总数量" + totalCount);
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    /**
     * SALEO_PROMOTION_ADD_GOODS replaces the goods groups and reruns the whole calculation.
     * CHOOSE_GIFT replaces the chosen gifts.
     */
    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        switch (notice.type) {
            case NoticeCode.SALEO_PROMOTION_ADD_GOODS:
                goodsObjects = (ArrayList<SalesPromotionGoodsGroupObject>) notice.content;
                loadGoodsData();
                break;
            case NoticeCode.CHOOSE_GIFT:
                // The same list becomes both the field and the adapter data, so later cap checks
                // and save see the chosen gifts.
                giftObjects = (ArrayList<SalesPromotionGoodObject>) notice.content;
                giftAdapter.setNewData(giftObjects);
                break;
        }
    }

    public void giftCount() {
        Map<String, Integer> map = new HashMap<>();
        if (giftObjects != null & giftObjects.size() > 0) {
            for (SalesPromotionGoodObject object : giftObjects) {
                int count = 0;
                if (object.getType().equals("1")) {
                    map.put(object.getGroupId(), Integer.parseInt(CommonUtils.getNumber(object.getMaxCount())));
                }
                count = Integer.parseInt(CommonUtils.getNumber(object.getSales_count()));
            }

            if (map.size() > 0) {

            }
        }
    }

    @Override
    public void loadFail(String tag, String mesage) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 is the one readyGoAddressList uses. The picked address replaces the shown
        // one, and a missing extra leaves the address as it was.
        if (resultCode == 260 && requestCode == 3) {
            PartsMallReceivingGoodsBean.ItemsBean addressBean = (PartsMallReceivingGoodsBean.ItemsBean) data.getSerializableExtra("addressBean");
            if (addressBean != null) {
                loadAddressData(addressBean);
            }
        }
    }

    /**
     * Save sets subMark "0" and submit sets "1" before calling save, and loadData reads it when
     * the reply arrives. The gift chooser opens only for a gift promotion with a matched rule that
     * offers at least one gift of either kind. It receives the rule, the current gifts and the
     * type label, and the picks come back as a CHOOSE_GIFT notice.
     */
    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.txt_save:
                subMark = "0";
                save();
                break;
            case R.id.txt_sbumit:
                subMark = "1";
                save();
                break;
            case R.id.txt_gift_choose:
                if (salesPromotionRulesObject != null & detailObject.getPromotion_rules_two().equals("2")) {
                    if (!(Integer.parseInt(CommonUtils.getNumber(salesPromotionRulesObject.getGive_num_one())) == 0 &
                            Integer.parseInt(CommonUtils.getNumber(salesPromotionRulesObject.getGive_num_two())) == 0)) {
                        ArrayList<SalesPromotionGoodObject> objects = (ArrayList<SalesPromotionGoodObject>) giftAdapter.getData();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("data", salesPromotionRulesObject);
                        bundle.putParcelableArrayList("goods", objects);
                        bundle.putString("type", giftTypeTxt.getText().toString().trim());
                        readyGo(SalesPromotionChooseGiftActivity.class, bundle);
                    } else {
                        ToastUtils.showShort("可选赠品数量为0");
                    }
                } else {
                    ToastUtils.showShort("当前不满足条件，无法查看赠品");
                }
                break;
            case R.id.layout_address:
                readyGoAddressList();
                break;
            case R.id.layout_address_empty:
                readyGoAddressList();
                break;
        }

    }

    private void readyGoAddressList() {
        Intent intent = new Intent(this, MineReceivingGoodsAddressActivity.class);
        // actionType 0 is passed as given, and the result comes back in onActivityResult under
        // request code 3.
        intent.putExtra("actionType", 0);
        startActivityForResult(intent, 3);
    }
}
