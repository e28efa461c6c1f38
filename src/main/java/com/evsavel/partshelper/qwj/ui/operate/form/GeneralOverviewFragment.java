/*
 * Shows one month of store figures in two two-column grids. The first grid has eight monthly
 * items, each with a current value, a previous value and a rate. The second has nine running
 * totals, each with a unit. The month starts from the "date" argument, is replaced by the
 * stores_analysis_date preference on first display, and is later replaced by the content of each
 * STORE_ANALYSIS_DATE notice. generalOverview sends the month to OperatePresenter as "years", and
 * the result comes back through loadData with flag "data", which resets the header text and both
 * grids. Requests run on first display, each time the page becomes visible again, on
 * pull-to-refresh and on every month notice.
 */
package com.evsavel.partshelper.qwj.ui.operate.form;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.GeneralOverviewItemObject;
import com.evsavel.partshelper.bean.operate.GeneralOverviewObject;
import com.evsavel.partshelper.qwj.adapter.operate.GeneralOverviewAdapter;
import com.evsavel.partshelper.qwj.adapter.operate.GeneralOverviewMonthAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpFragment;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.rx.Notice;
import com.evsavel.partshelper.qwj.rx.NoticeCode;
import com.evsavel.partshelper.qwj.utils.CustomItemDecoration;
import com.evsavel.partshelper.utils.DateUtils;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GeneralOverviewFragment extends BaseMvpFragment<OperatePresenter> implements ILoadView {

    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.txt_date)
    TextView dateTxt;
    @BindView(R.id.list_month)
    RecyclerView monthList;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Both adapters are created once with the fragment and reused; each load replaces their rows
     * through setNewData.
     */
    private GeneralOverviewMonthAdapter monthAdapter = new GeneralOverviewMonthAdapter();
    private GeneralOverviewAdapter adapter = new GeneralOverviewAdapter();

    /**
     * Holds the month in "yyyy-MM" form. loadData compares it with the current month in the same
     * form, and it stays empty until an argument, the preference or a notice sets it.
     */
    private String date = "";

    /**
     * Labels for the monthly grid. Their order must match the three value arrays in loadMonthData
     * position by position.
     */
    private String[] monthTitles = {"销售收入", "成本支出",  "其他收入", "其他支出", "销售利润", "新增客户", "接车台次", "客单价"};
    /**
     * titles and titleUnits are paired by index and must follow the value order in loadAllData.
     * For example, index 1 pairs 总车辆数 with 辆, and index 3 pairs 充值余额 with 元.
     */
    private String[] titles = {"总客户数", "总车辆数", "90天未消费客户", "充值余额", "库存金额", "90天未流转商品", "未流转金额", "本年累计销售收入", "本年累计应收收入"};
    private String[] titleUnits = {"个", "辆", "个", "元", "元", "个", "元", "元", "元"};

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_general_overview;
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, getContext());
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();

        refreshLayout.setHeader(new DefaultHeader(getActivity()));

        monthList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The 0.5 dp divider width is converted to pixels for the current screen density before it
        // is handed to the decoration.
        monthList.addItemDecoration(CustomItemDecoration.createVertical(getContext(), ConvertUtils.dp2px(0.5f)));
        monthList.setAdapter(monthAdapter);
        list.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        list.addItemDecoration(CustomItemDecoration.createVertical(getContext(), ConvertUtils.dp2px(0.5f)));
        list.setAdapter(adapter);

        // The preference wins over the argument, so a month picked before this page was first
        // shown is still used.
        date = SPUtils.getInstance("UserParts").getString("stores_analysis_date");
        generalOverview(true);

    }

    @Override
    protected void setListener() {

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                generalOverview(false);
            }
            @Override
            public void onLoadmore() { }
        });

    }

    @Override
    public void loadData(Object t, String flag) {
        // refreshLayout can be null when a response arrives after the view fields were cleared, so
        // stopping the animation is guarded.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (flag) {
            case "data":

                // If date matches the current month, the header reads 本月; any other month shows
                // the stored "yyyy-MM" text as it is.
                if (date.equals(DateUtils.currentTime(new SimpleDateFormat("yyyy-MM")))) {
                    dateTxt.setText("本月");
                } else {
                    dateTxt.setText(date);
                }

                // The "data" flag is taken to mean that t is a GeneralOverviewObject; another type
                // here would throw ClassCastException.
                GeneralOverviewObject object = (GeneralOverviewObject) t;
                loadMonthData(object);
                loadAllData(object);

                break;
        }
    }

    private void loadMonthData(GeneralOverviewObject object) {

        ArrayList<GeneralOverviewItemObject> list = new ArrayList<>();

        // The getters ending in 1 fill money, those ending in 2 fill lastMoney, and those ending
        // in Per fill rate, all in monthTitles order.
        String[] monthValues = new String[]{object.getXiaoshou1(), object.getCostMoneySum1(),
                object.getOtherIn1(), object.getOtherOut1(), object.getProfit1(), object.getNewCustomer1(),
                object.getBillCount1(), object.getUnitPrice1()};

        String[] monthLastValues = new String[]{object.getXiaoshou2(), object.getCostMoneySum2(),
                object.getOtherIn2(), object.getOtherOut2(), object.getProfit2(), object.getNewCustomer2(),
                object.getBillCount2(), object.getUnitPrice2()};

        String[] monthRateValues = new String[]{object.getXiaoshouPer(), object.getCostMoneySumPer(),
                object.getOtherInPer(), object.getOtherOutPer(), object.getProfitPer(), object.getNewCustomerPer(),
                object.getBillCountPer(), object.getUnitPricePer()};

        // Loops over monthTitles, so each of the three value arrays needs at least eight entries;
        // each has exactly eight.
        for (int i = 0; i < monthTitles.length; i++) {
            GeneralOverviewItemObject itemObject = new GeneralOverviewItemObject();
            itemObject.setTitle(monthTitles[i]);
            itemObject.setMoney(monthValues[i]);
            itemObject.setLastMoney(monthLastValues[i]);
            itemObject.setRate(monthRateValues[i]);
            list.add(itemObject);
        }

        monthAdapter.setNewData(list);

    }

    private void loadAllData(GeneralOverviewObject object) {

        ArrayList<GeneralOverviewItemObject> list = new ArrayList<>();

        String[] values = new String[]{object.getTotalCustomer(), object.getTotalCar(), object.getUnconsume(),
                object.getCardLastAmount(), object.getStorageItemPrice(), object.getUnoutgoods(),
                object.getUnoutgoodsMoney(), object.getTotalMoneyYear(), object.getTotalAmountMoneyYear()};

        // Loops over titles, so values and titleUnits need at least nine entries; each has exactly
        // nine.
        for (int i = 0; i < titles.length; i++) {
            GeneralOverviewItemObject itemObject = new GeneralOverviewItemObject();
            itemObject.setTitle(titles[i]);
            itemObject.setMoney(values[i]);
            itemObject.setUnit(titleUnits[i]);
            list.add(itemObject);
        }

        adapter.setNewData(list);

    }

    /**
     * On failure only the refresh animation stops, and both grids keep the rows from the last
     * successful load.
     */
    @Override
    public void loadFail(String msg, String flag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();

        // A null presenter is rebuilt here so that the request below always has one to call.
        if (mvpPresenter == null) mvpPresenter = new OperatePresenter(this, getContext());

        generalOverview(true);

    }

    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        switch (notice.type) {
            // analysis month changed
            case NoticeCode.STORE_ANALYSIS_DATE:
                // This page takes the month straight from the notice and reloads even when hidden,
                // whereas the rate pages reread the preference.
                date = (String) notice.content;
                generalOverview(true);
                break;
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // date is overwritten only when the argument is present; otherwise it stays empty until
        // onFirstUserVisible reads the preference.
        if (extras.containsKey("date")) {
            date = extras.getString("date");
        }
    }

    /**
     * Only the month is sent. showloading is true for loads on visibility and on notices, and
     * false on pull-to-refresh, where the spring header already shows progress.
     */
    private void generalOverview(boolean showloading) {
        Map<String, String> map = new HashMap<>();
        map.put("years", date);
        mvpPresenter.generalOverview(map, showloading);
    }

}
