/*
 * Lets the user review the bills passed in as "data" and change each bill's pay amount, then
 * creates a payment bill. initData shows the first bill's org name and the incoming payMoney, then
 * loads the bills into the adapter. total() keeps the summed label current after every edit. The
 * confirm click sums the pays with BigDecimal, collects ids and id/value pairs, and asks the
 * presenter for collection accounts. Its "account" reply takes the first account's id and calls
 * paymoneyBill, which reads the state the confirm click left. The "bill" reply sends the amount,
 * order number and method to CheckPaymentPayActivity via readyGo.
 */
package com.evsavel.partshelper.qwj.ui.mall;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.BindBankCardInfoItemBean;
import com.evsavel.partshelper.bean.mall.CheckPaymentListObject;
import com.evsavel.partshelper.bean.mall.CheckPaymentObject;
import com.evsavel.partshelper.bean.mall.CollectMoneyAccountObject;
import com.evsavel.partshelper.qwj.adapter.mall.PayMoneyAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.MallPresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.AmountDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PayMoneyActivity extends BaseMvpActivity<MallPresenter> implements ILoadView {


    MyTitleBar titleView;
    TextView nameTxt;
    TextView moneyTxt;
    TextView finalMoneyTxt;
    RecyclerView list;
    /**
     * The adapter's data as taken at confirm time. paymoneyBill reads it.
     */
    private ArrayList<CheckPaymentListObject> objects;
    /**
     * The "data" extra replaces this empty default. initData reads element 0, so the extra must
     * carry at least one bill.
     */
    private ArrayList<CheckPaymentListObject> checkObjets = new ArrayList<>();
    /**
     * The exact sum of every bill's pay string, rebuilt on each confirm.
     */
    private BigDecimal total;
    private ArrayList<String> ids;
    private  ArrayList<BindBankCardInfoItemBean> itemBeans;
    /**
     * paymentMethod is the id of the first collection account. payMoney is shown exactly as
     * received.
     */
    private String paymentMethod,payMoney;
    private PayMoneyAdapter adapter = new PayMoneyAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_money);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected MallPresenter createPresenter() {
        return new MallPresenter(this, this, true);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("data")) {
            checkObjets =(ArrayList<CheckPaymentListObject>) extras.getSerializable("data");
        }
        if (extras.containsKey("payMoney")) {
            payMoney =extras.getString("payMoney");
        }
    }

    @Override
    protected void initData() {
        //沉浸式状态栏设置
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .statusBarColor(R.color.white)
                .init();
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter.setType("pay");
        list.setAdapter(adapter);
        // Only the first bill's purchase org name is shown.
        nameTxt.setText(checkObjets.get(0).getPurchase_org_name());
        moneyTxt.setText(payMoney);
        // Dialog edits change these bill objects in place, and total() reads them back through
        // adapter.getData().
        adapter.setNewData(checkObjets);
        // The return value is unused here; only the label is updated.
        total();
    }



    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child view the adapter registers for clicks opens the amount dialog for
                // its row.
                CheckPaymentListObject object = ((CheckPaymentListObject) adapter.getItem(position));
                showChangeMoneyDialog(object, position);
            }
        });
    }

    /**
     * 修改单条账单的付款金额
     */
    private void showChangeMoneyDialog(CheckPaymentListObject detailObject, int position) {
        // The dialog starts from the bill's current pay value.
        AmountDialog amountDialog = new AmountDialog(this, detailObject.getPay());
        amountDialog.setAmount(new AmountDialog.AmountInterface() {
            @Override
            public void setAmount(String money) {
                // With uncheck "100.00", an entry of "120" is rejected as too large and "0" is
                // rejected as not above zero. An entry of "50.5" is stored, then the list and
                // total refresh.
                if (Double.parseDouble(detailObject.getUncheck()) < Double.parseDouble(money)) {
                    showTextDialog("输入金额过大请重新输入");
                } else {
                    if (Double.parseDouble(money) > 0) {
                        detailObject.setPay(money);
                        adapter.notifyDataSetChanged();
                        total();
                    } else {
                        showTextDialog("输入金额不能为0");
                    }
                }
            }
        });
    }
    /**
     * Sums the pays as doubles and formats the result with two decimals. For pays "10.1" and
     * "20.25" the label shows "30.35". The label is later sent as bank_amount.
     */
    private String total() {
        ArrayList<CheckPaymentListObject> objects = (ArrayList<CheckPaymentListObject>) adapter.getData();
        double total = 0.0;
        // An empty list leaves the label at "0.00".
        if (objects.size() != 0) {
            for (CheckPaymentListObject listObject : objects) {
                total += Double.valueOf(listObject.getPay());
            }
        }
        finalMoneyTxt.setText("" + new DecimalFormat("0.00")
                .format(total));
        return new DecimalFormat("0.00").format(total);
    }
    public void onClick(View view) {
        // An extra guard on top of the binder's debouncing, so rapid taps do not start two bills.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_affirm:
                //账户检查
                objects = (ArrayList<CheckPaymentListObject>) adapter.getData();
                if (objects.size() == 0) {
                    showTextDialog("暂无账单，无法付款");
                } else {
                    // Rebuilt from scratch on every confirm, so pressing again never adds to an
                    // old sum. new BigDecimal(String) keeps each pay exact.
                    total = new BigDecimal("0");
                    itemBeans=new ArrayList<>();
                    ids = new ArrayList<>();
                    for (CheckPaymentListObject listObject : objects) {
                        total = total.add(new BigDecimal(listObject.getPay()));
                        ids.add(listObject.getId());
                        BindBankCardInfoItemBean bean=new BindBankCardInfoItemBean();
                        bean.setId(listObject.getId());
                        bean.setValue(listObject.getPay());
                        itemBeans.add(bean);
                    }
                    // compareTo is used because equals also compares scale: "0.00" equals "0" by
                    // value but not by equals.
                    if (total.compareTo(new BigDecimal("0")) == 0) {
                        ToastUtils.showShort("金额为0无法生成订单");
                    }else{
                        // The reply is handled in loadData under the key "account".
                        mvpPresenter.colloctMoneyAccount();
                    }
                }
                break;
          default:
        }
    }


    @Override
    public void loadData(Object data, String key) {
        switch (key) {
            //收款账户
            case "account":
                ArrayList<CollectMoneyAccountObject> objects = (ArrayList<CollectMoneyAccountObject>) data;
                if (objects == null || objects.size() == 0) {
                    ToastUtils.showShort("收款账户为空");
                } else {
                    // Only the first returned account is used.
                    paymentMethod=objects.get(0).getId();
                    // This depends on objects, total, ids and itemBeans having been set by the
                    // confirm click.
                    paymoneyBill();
                }
                break;
            case "bill":
                // The payment details are taken from the response's task object.
                CheckPaymentObject object=((CheckPaymentObject) data).getTask();
                Bundle bundle=new Bundle();
                bundle.putString("money",object.getActual_total_amount());
                bundle.putString("orderSn",object.getOrder_sn());
                bundle.putString("paymentMethod",paymentMethod);
                readyGo(CheckPaymentPayActivity.class,bundle);
                break;
        }
    }

    /**
     * Failures are ignored, and nothing on screen changes.
     */
    @Override
    public void loadFail(String key, String error) {

    }



    /**
     * 创建账单
     */

    public void paymoneyBill() {
        Map map=new HashMap();
        // The BigDecimal object itself is placed in the map; the other values here are strings.
        map.put("total_amount",total);
        map.put("receivables_type","2");
        map.put("balance_amount","0");
        map.put("cash_amount","0");
        map.put("dms_realname","上海");
        map.put("rebate_way","0");
        map.put("rebate_balance_amount","0");
        // The later put under the same key replaces this value, so the request carries the
        // two-decimal label text.
        map.put("bank_amount",total);
        map.put("purchase_org_id", ShareUtils.getErpId());
        map.put("receivables_way",paymentMethod);
        // Bills of purchase type "4" use the sales org id; every other type uses the purchase org
        // id. Only the first bill decides.
        if(objects.get(0).getPurchase_type().equals("4")){
            map.put("sales_org_id",objects.get(0).getSales_org_id());
        }else{
            map.put("sales_org_id",objects.get(0).getPurchase_org_id());
        }
        map.put("bank_amount",finalMoneyTxt.getText().toString().trim());
        // The bill ids are joined by CommonUtils.listToString in the order they were shown.
        map.put("ids",CommonUtils.listToString(ids));
        // Serialized by Gson to JSON, with one id and pay value entry per bill.
        map.put("details",new Gson().toJson(itemBeans));
        map.put("is_app","1");
        mvpPresenter.paymentBill(map);
    }
}
