/*
 * Creates or edits an invoice record made of header fields (operator, time, normal or special
 * type, tax rate, invoice number, title, remarks) and a list of chosen documents. With no orderId
 * the form starts blank with the current user and time; otherwise the presenter fetches the record
 * and loadData fills the form under tag "detail". Documents come back from the chooser in
 * onActivityResult and changeObject prices each one at the current rate. loadTotal re-sums the
 * totals after every change, and saveOrder sends the form, the rows as JSON and the totals, with
 * the "add" reply opening a success dialog.
 */
package com.evsavel.partshelper.qwj.ui.operate.finance;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.InvoiceDocumentItemObject;
import com.evsavel.partshelper.bean.operate.InvoiceOrderDetailObject;
import com.evsavel.partshelper.bean.operate.InvoiceOrderVerifyObject;
import com.evsavel.partshelper.qwj.adapter.operate.InvoiceOrderAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.CustomItemDecoration;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 开票单添加
 */
public class InvoiceAddOrderActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    @BindView(R.id.view_title)
    MyTitleBar titleBar;
    @BindView(R.id.txt_user)
    TextView userTxt;
    @BindView(R.id.txt_date)
    TextView dateTxt;
    @BindView(R.id.view_normal)
    RadioButton normalView;
    @BindView(R.id.view_special)
    RadioButton specialView;
    @BindView(R.id.txt_rate)
    TextView rateTxt;
    @BindView(R.id.edt_number)
    EditText numberEdt;
    @BindView(R.id.edt_header)
    EditText headerEdt;
    @BindView(R.id.edt_remarks)
    EditText remarksEdt;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.txt_money1)
    TextView money1Txt;
    @BindView(R.id.txt_money2)
    TextView money2Txt;
    @BindView(R.id.txt_money)
    TextView moneyTxt;

    /**
     * Sum of all row amounts including tax, rebuilt from scratch by loadTotal and sent by
     * saveOrder as amountMoney.
     */
    private BigDecimal total;
    /**
     * Sum of the rows' tax parts, rebuilt by loadTotal.
     */
    private BigDecimal taxMoney;
    /**
     * Sum of the rows' pre-tax parts (amount minus tax), rebuilt by loadTotal.
     */
    private BigDecimal rMoney;
    private InvoiceOrderAdapter adapter = new InvoiceOrderAdapter();
    private boolean isSave;
    /**
     * Empty means a new record; a value switches the screen to edit mode and is sent back as "id"
     * on save.
     */
    private String orderId;
    /**
     * Detail returned for an edited record; saveOrder reads its operator id so an edit keeps the
     * original operator.
     */
    private InvoiceOrderDetailObject detailsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate is called.
        setContentView(R.layout.activity_operate_invoice_add);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        super.getBundleExtras(extras);
        // The key is optional, and leaving it out keeps the screen in create mode.
        if (extras.containsKey("orderId")) {
            orderId = extras.getString("orderId");
        }
    }

    @Override
    protected void initData() {
        list.setLayoutManager(new LinearLayoutManager(this));
        // Rows are separated by a 0.5dp divider converted to pixels.
        list.addItemDecoration(CustomItemDecoration.createVertical(this, ConvertUtils.dp2px(0.5f)));
        list.setAdapter(adapter);

        if (StringUtils.isEmpty(orderId)) {
            titleBar.setTitle("新增开票");
            setEmptyLayout();
            userTxt.setText(ShareUtils.getUserName());
            // Same pattern the date picker parses, so the default time can be reopened and
            // preselected.
            dateTxt.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        } else {
            titleBar.setTitle("编辑开票");
            //获取单据详情
            setOrderDetailsData();
        }
    }

    /**
     * 获取单据详情
     */
    private void setOrderDetailsData() {
        // The detail arrives asynchronously through loadData with tag "detail".
        Map<String, String> map = new HashMap<>();
        map.put("id", orderId);
        mvpPresenter.invoiceOrderDetail(map, true);
    }

    /**
     * 保存订单
     */
    private void saveOrder() {
        // Checks run in the order of the form, and the first missing field shows a toast and
        // aborts without any request.
        if (StringUtils.isEmpty(dateTxt.getText().toString())) {
            ToastUtils.showShort("请选择开票时间");
            return;
        }
        if (StringUtils.isEmpty(rateTxt.getText().toString())) {
            ToastUtils.showShort("请选择税率");
            return;
        }
        if (StringUtils.isEmpty(numberEdt.getText().toString())) {
            ToastUtils.showShort("请输入发票号码");
            return;
        }
        if (StringUtils.isEmpty(headerEdt.getText().toString())) {
            ToastUtils.showShort("请输入发票抬头");
            return;
        }
        if (adapter.getData().size() == 0) {
            ToastUtils.showShort("请选择单据");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("operatorName", userTxt.getText().toString());
        map.put("rTime", dateTxt.getText().toString());
        // The normal radio button maps to "1" and any other choice to "2", the same codes loadData
        // reads back.
        map.put("rType", normalView.isChecked() ? "1" : "2");
        // The rate is shown with a trailing percent sign and sent without it, e.g. "13%" becomes
        // "13".
        map.put("taxRate", rateTxt.getText().toString().replace("%", ""));
        map.put("taxCode", numberEdt.getText().toString());
        map.put("taxHeader", headerEdt.getText().toString());
        map.put("comment", remarksEdt.getText().toString());
        ArrayList<InvoiceDocumentItemObject> data = (ArrayList<InvoiceDocumentItemObject>) adapter.getData();
        // Rows go out as one JSON string, including the tax and pre-tax amounts set by
        // changeObject.
        map.put("receiptDetail", new Gson().toJson(data));
        // The totals are the ones last computed by loadTotal, so every list or rate change calls
        // it first.
        map.put("rMoney", rMoney);
        map.put("taxMoney", taxMoney);
        map.put("amountMoney", total);
        if (StringUtils.isEmpty(orderId)) {
            map.put("operatorId", ShareUtils.getUserId());
        } else {
            map.put("operatorId",StringUtils.getNullOrString(detailsBean.getData1().getOperatorId()));
            map.put("id", orderId);
        }
        mvpPresenter.invoiceOrderAdd(map);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter.setOnItemClickListener(new IAdapterItemInterface() {
            @Override
            public void onItemChanged(int position, Object object) {
                // A row's change callback removes that row, and removing the last one brings back
                // the empty view before totals are recomputed.
                adapter.remove(position);
                if (adapter.getData().size() == 0) {
                    setEmptyLayout();
                }
                loadTotal();
            }

            @Override
            public void onItemClick(int position) {
                // A click only re-sums, since the adapter may have changed the row's amounts.
                loadTotal();
            }
        });
    }

    @OnClick({R.id.txt_date, R.id.txt_rate, R.id.txt_add, R.id.txt_verify, R.id.txt_save})
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any action starts.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        switch (view.getId()) {
            case R.id.txt_date:
                showDateTimer(dateTxt);
                break;
            case R.id.txt_rate:
                // Rates are fetched on each tap and come back through loadData with tag "rate".
                mvpPresenter.invoiceTaxRate();
                break;
            case R.id.txt_add:
                readyGoDecumentActivity();
                break;
            case R.id.txt_save:
                saveOrder();
                break;
        }
    }

    /**
     * 日期设置
     */
    public void showDateTimer(TextView textView) {
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The picker writes the chosen time back into the passed view in the same minute-level
        // format.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (!StringUtils.isEmpty(format.format(date)))
                    textView.setText(format.format(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setCancelColor(getResources().getColor(R.color.app))
                .setSubmitColor(getResources().getColor(R.color.app))
                .build();
        // When the view already holds a time, the picker opens on that value, otherwise on its
        // default.
        if (!StringUtils.isEmpty(textView.getText().toString())) {
            Date cDate = null;
            try {
                cDate = format.parse(textView.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(cDate);
            pvTime.setDate(calendar);
        }
        pvTime.show();
    }

    /**
     * 空白
     */
    private void setEmptyLayout() {
        View view = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView textView1 = view.findViewById(R.id.tv_empty_repair_order_text);
        TextView textView2 = view.findViewById(R.id.tv_empty_repair_order_add);
        textView1.setText("暂未添加单据");
        // The empty view is only installed while the list has no rows.
        if (adapter.getData().size() == 0)
            adapter.setEmptyView(view);
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                readyGoDecumentActivity();
            }
        });
        // With no rows this resets all three totals to 0.
        loadTotal();
    }

    /**
     * 跳转到复选
     */
    private void readyGoDecumentActivity() {
        ArrayList<InvoiceDocumentItemObject> data = (ArrayList<InvoiceDocumentItemObject>) adapter.getData();
        Bundle bundle = new Bundle();
        // The current rows go to the chooser, and request code 100 is matched in onActivityResult.
        bundle.putSerializable("data", data);
        readyGoForResult(InvoiceChooseDocumentActivity.class, bundle, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply to request 100 with result code 24 is handled, and any other result leaves
        // the list unchanged.
        if (requestCode == 100 && resultCode == 24) {
            ArrayList<InvoiceDocumentItemObject> tempData = (ArrayList<InvoiceDocumentItemObject>) data.getSerializableExtra("data");
            for (InvoiceDocumentItemObject bean : tempData) {
                String taxRate = rateTxt.getText().toString();
                // With no rate chosen yet the empty string is stored, so changeObject leaves the
                // whole amount as pre-tax.
                if (!StringUtils.isEmpty(taxRate)) {
                    taxRate = taxRate.replace("%", "");
                }
                bean.setTaxRate(taxRate);
                changeObject(bean);
            }
            // New documents are inserted at the top, ahead of existing rows.
            adapter.addData(0, tempData);
            loadTotal();
        }
    }

    /**
     * 修改数据
     */
    private InvoiceDocumentItemObject changeObject(InvoiceDocumentItemObject bean) {
        String money = bean.getAmountMoney();
        String taxRate = bean.getTaxRate();
        BigDecimal tax = new BigDecimal(0);
        if (!StringUtils.isEmpty(taxRate) && !taxRate.equals("0")) {
            tax = new BigDecimal(money).multiply(new BigDecimal(taxRate)).divide(new BigDecimal(100).add(new BigDecimal(taxRate)), 2, BigDecimal.ROUND_HALF_UP);
            money = new BigDecimal(money).subtract(tax) + "";
        }
        bean.setTaxMoney(tax + "");
        bean.setRMoney(money);
        return bean;
    }

    @Override
    public void loadData(Object object, String tag) {
        switch (tag) {
            case "rate":
                // The server's rates carry no percent sign, so one is appended for display, e.g.
                // "6" becomes "6%".
                ArrayList<String> stringList = (ArrayList<String>) object;
                if (stringList == null || stringList.size() == 0) return;
                ArrayList<String> rateList = new ArrayList<>();
                for (String rate : stringList) {
                    rateList.add(rate + "%");
                }
                showPullDialog(rateList);
                break;
            case "detail":
                detailsBean = (InvoiceOrderDetailObject) object;
                InvoiceOrderVerifyObject data1 = detailsBean.getData1();
                userTxt.setText(data1.getOperatorName());
                dateTxt.setText(data1.getrTime());
                // rType "1" checks the normal button and "2" the special one.
                normalView.setChecked(data1.getrType().equals("1"));
                specialView.setChecked(data1.getrType().equals("2"));
                rateTxt.setText(data1.getTaxRate() + "%");
                numberEdt.setText(data1.getTaxCode());
                headerEdt.setText(data1.getTaxHeader());
                remarksEdt.setText(data1.getComment());
                ArrayList<InvoiceDocumentItemObject> tempData = detailsBean.getData2();
                if (tempData.size() > 0) {
                    for (InvoiceDocumentItemObject bean : tempData) {
                        // Copies the value from getID into the id field, which other code reads,
                        // e.g. getId in the "add" branch.
                        bean.setId(bean.getID());
                    }
                }
                adapter.setNewData(tempData);
                loadTotal();
                break;
            case "add":
                InvoiceDocumentItemObject bean = (InvoiceDocumentItemObject) object;
                // The saved record's id is passed on so the dialog can open its details.
                setSaveDialog(bean.getId());
                break;
        }
    }

    @Override
    public void loadFail(String tag, String message) {

    }

    /**
     * 汇总单据金额
     */
    private void loadTotal() {
        total = new BigDecimal(0);
        taxMoney = new BigDecimal(0);
        rMoney = new BigDecimal(0);
        ArrayList<InvoiceDocumentItemObject> data = (ArrayList<InvoiceDocumentItemObject>) adapter.getData();
        // Totals are recomputed from every row's stored strings, so each row must hold amount, tax
        // and pre-tax values set by changeObject or by the server.
        if (data != null || data.size() > 0) {
            for (InvoiceDocumentItemObject bean : data) {
                total = total.add(new BigDecimal(bean.getAmountMoney()));
                taxMoney = taxMoney.add(new BigDecimal(bean.getTaxMoney()));
                rMoney = rMoney.add(new BigDecimal(bean.getRMoney()));
            }
        }

        money1Txt.setText("开票(不含税):" + rMoney);
        money2Txt.setText("税额:" + taxMoney);
        SpanUtils spanUtils = new SpanUtils()
                .append("¥ " + total).setFontSize(18, true).setForegroundColor(getResources().getColor(R.color.app))
                .append(" (含税)").setFontSize(12, true).setForegroundColor(getResources().getColor(R.color.black999));
        moneyTxt.setText(spanUtils.create());
    }

    /**
     * Non-cancelable dialog shown after a successful save; both choices close this screen, one
     * opening the record's details and the other the main screen.
     */
    private void setSaveDialog(String id) {
        MyMessageDialog myMessageDialog = new MyMessageDialog(this);
        myMessageDialog.setTitleGone(false);
        myMessageDialog.setLogoGone(true);
        myMessageDialog.setCancelable(false);
        myMessageDialog.setMessage("保存成功");
        myMessageDialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                Bundle bundle = new Bundle();
                bundle.putString("sheetId", id);
                readyGo(InvoiceOrderDetailsActivity.class, bundle);
                myMessageDialog.dismiss();
                finish();
            }
        });
        myMessageDialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                CommonUtils.readyGoMain();
                myMessageDialog.dismiss();
                finish();
            }
        });
        myMessageDialog.show();
    }

    /**
     * Wheel picker for tax rates; confirming a rate re-prices every row with it, refreshes the
     * list and re-sums the totals.
     */
    public void showPullDialog(List<String> data) {

        BottomWheelView bottomWheelView = new BottomWheelView(this, "税率", rateTxt, data);
        bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String s, int i) {
                ArrayList<InvoiceDocumentItemObject> tempData = (ArrayList<InvoiceDocumentItemObject>) adapter.getData();
                if (tempData != null || tempData.size() > 0) {
                    for (InvoiceDocumentItemObject bean : tempData) {
                        // The displayed "13%" is stored as "13", the form changeObject expects.
                        bean.setTaxRate(s.replace("%", ""));
                        changeObject(bean);
                    }
                }
                adapter.notifyDataSetChanged();
                loadTotal();
            }


        });
    }
}
