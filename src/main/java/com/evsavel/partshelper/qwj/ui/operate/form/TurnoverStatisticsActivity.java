/*
 * Shows turnover figures for a date range: total receipts, gross profit, margin, and seven groups
 * of four labelled values in a list. The range starts as the first day of the current month
 * through today, and a TimerDialog opened from txt_date can change it. The initial load,
 * pull-to-refresh and each confirmed range all call turnoverStatistics, which sends the range to
 * the presenter. The presenter answers through loadData with tag "data", or through loadFail.
 */
package com.evsavel.partshelper.qwj.ui.operate.form;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.BindBankCardInfoItemBean;
import com.evsavel.partshelper.bean.operate.TurnoverStatisticsObject;
import com.evsavel.partshelper.qwj.adapter.operate.TurnoverStatisticsAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.TimerDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 营业额数据分析
 */
public class TurnoverStatisticsActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleBar;
    TextView dateTxt;
    TextView totalTxt;
    TextView grossTxt;
    TextView grossmarginTxt;
    SpringView refreshLayout;
    RecyclerView list;

    private TurnoverStatisticsAdapter adapter = new TurnoverStatisticsAdapter();
    /**
     * Start and end dates as "yyyy-MM-dd" strings; together they form the checkOutTime request
     * value.
     */
    private String stime = "", etime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_turnover_statistics);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void initData() {
        // The start date is built by formatting the year and month and appending "-01", which
        // gives the first day of the current month.
        stime = new SimpleDateFormat("yyyy-MM").format(new Date()) + "-01";
        etime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        dateTxt.setText(stime + " - " + etime);

        refreshLayout.setHeader(new DefaultHeader(this));
        // The footer is off, and onLoadmore is empty, so only a pull-down refresh triggers
        // loading.
        refreshLayout.setEnableFooter(false);

        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        turnoverStatistics();
    }

    private void turnoverStatistics() {
        Map<String, Object> params = new HashMap<>();
        // The two dates are joined with another dash, so the value has the shape
        // yyyy-MM-dd-yyyy-MM-dd.
        params.put("checkOutTime", stime + "-" + etime);
        mvpPresenter.turnoverStatistics(params);
    }

    @Override
    public void loadData(Object ob, String tag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (tag) {
            case "data":
                TurnoverStatisticsObject data = (TurnoverStatisticsObject) ob;

                totalTxt.setText(CommonUtils.thousandSeparator(data.getTotalReceiptsMoney()));
                grossTxt.setText(CommonUtils.thousandSeparator(data.getProfit()));
                grossmarginTxt.setText(data.getProfitRate() + "%");

                // Each inner list is one group of four entries; the adapter receives seven groups
                // in the fixed order built below.
                List<List<BindBankCardInfoItemBean>> itemArray = new ArrayList<>();

                List<BindBankCardInfoItemBean> items = new ArrayList<>();

                items.add(new BindBankCardInfoItemBean("维修金额", data.getReceiptsMoneyR()));
                items.add(new BindBankCardInfoItemBean("洗车金额", data.getReceiptsMoneyW()));
                items.add(new BindBankCardInfoItemBean("销售金额(含退货)", data.getReceiptsMoneyS()));
                items.add(new BindBankCardInfoItemBean("工单成本(含退货)", data.getCostMoney()));

                itemArray.add(items);

                items = new ArrayList<>();

                // This group takes both values of each entry from the data, with no fixed text
                // label.
                items.add(new BindBankCardInfoItemBean(data.getCardTimesLastMoney(), data.getCardTimesLastNum()));
                items.add(new BindBankCardInfoItemBean(data.getCardMoneyLastMoney(), data.getCardMoneyLastNum()));
                items.add(new BindBankCardInfoItemBean(data.getCardTimesBuyMoney(), data.getCardTimesBuyNum()));
                items.add(new BindBankCardInfoItemBean(data.getCardmoneyBuyMoney(), data.getCardmoneyBuyNum()));

                itemArray.add(items);

                items = new ArrayList<>();
                items.add(new BindBankCardInfoItemBean("维修开单金额", data.getRepairMoney()));
                items.add(new BindBankCardInfoItemBean("维修完工金额", data.getRepairCompleteMoney()));
                items.add(new BindBankCardInfoItemBean("维修结算金额", data.getRepairCheckOutMoney()));
                items.add(new BindBankCardInfoItemBean("维修未完工金额", data.getRepairUnCompleteMoney()));

                itemArray.add(items);

                items = new ArrayList<>();
                items.add(new BindBankCardInfoItemBean("维修进厂台次", data.getRepairInNum()));
                items.add(new BindBankCardInfoItemBean("维修完工台次", data.getRepairCompleteNum()));
                items.add(new BindBankCardInfoItemBean("维修结算台次", data.getRepairCheckOutNum()));
                items.add(new BindBankCardInfoItemBean("维修在厂台次", data.getRepairNowNum()));

                itemArray.add(items);

                items = new ArrayList<>();
                items.add(new BindBankCardInfoItemBean("洗车进厂台次", data.getWashInNum()));
                items.add(new BindBankCardInfoItemBean("客单价", data.getUnitPrice()));
                items.add(new BindBankCardInfoItemBean("客单价（仅维修）", data.getUnitPriceR()));
                items.add(new BindBankCardInfoItemBean("客单价（不含洗车）", data.getUnitPriceUnWash()));

                itemArray.add(items);

                items = new ArrayList<>();
                items.add(new BindBankCardInfoItemBean("当前客户总数", data.getCustomerInfoNum()));
                items.add(new BindBankCardInfoItemBean("当前车辆总数", data.getCarNum()));
                items.add(new BindBankCardInfoItemBean("当前时间段新增客户数量", data.getNewCustomerNum()));
                items.add(new BindBankCardInfoItemBean("当前时间段新增车辆数量", data.getNewCarNum()));

                itemArray.add(items);

                items = new ArrayList<>();
                items.add(new BindBankCardInfoItemBean("当前活跃客户数", data.getActiveCustomerNum()));
                items.add(new BindBankCardInfoItemBean("当前流失客户数", data.getAwayCustomerNum()));
                items.add(new BindBankCardInfoItemBean("当前会员总数", data.getCardInfoNum()));
                items.add(new BindBankCardInfoItemBean("当前库存金额", data.getInventoryAmount()));

                itemArray.add(items);

                // Replaces all groups at once, so a refresh never appends to the old figures.
                adapter.setNewData(itemArray);

                break;
        }
    }

    @Override
    public void loadFail(String tag, String msg) {
        // A failure only stops the refresh; the figures from the last successful load stay on
        // screen.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                turnoverStatistics();
            }

            @Override
            public void onLoadmore() {
            }
        });
    }

    public void onClick(View v) {
        // Rapid repeated taps are ignored, which stops a second dialog from opening.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.txt_date:

                // The dialog receives the current range in the same joined format. On confirm it
                // returns a Map whose "start" and "end" keys replace the range, update the label
                // and trigger a reload. A missing key would set that date to null.
                new TimerDialog(this, stime + "-" + etime, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object obj, String tag) {
                        Map<String, Object> time = (Map<String, Object>) obj;
                        stime = (String) time.get("start");
                        etime = (String) time.get("end");
                        dateTxt.setText(stime + " - " + etime);
                        turnoverStatistics();
                    }
                });

                break;
        }
    }
}
